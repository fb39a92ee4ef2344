/*
 * Abstract base for the contact detail screen binding. It holds final references to the contact
 * image, name, number list and separator, set once through the protected constructor, plus the
 * bindable activity variable. Unlike the chat screens, it has no included common layout binding.
 * Static inflate methods inflate R.layout.activity_contact_detail, and bind wraps an existing
 * view. The shorter overloads supply DataBindingUtil's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final RecyclerView numberRecycler;

  @NonNull
  public final View separator;

  /**
   * Holds the activity set by the subclass's setActivity. It is null until then, and getActivity
   * returns it unchanged.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactImage, TextView contactName, RecyclerView numberRecycler, View separator) {
    // _localFieldCount is passed straight to the parent, which uses it to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.numberRecycler = numberRecycler;
    this.separator = separator;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_contact_detail into root, attaching only when attachToRoot
    // is true, and returns the binding as this type.
    return ViewDataBinding.<ActivityContactDetailBinding>inflateInternal(inflater, R.layout.activity_contact_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot().
    return ViewDataBinding.<ActivityContactDetailBinding>inflateInternal(inflater, R.layout.activity_contact_detail, null, false, component);
  }

  public static ActivityContactDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree was inflated from activity_contact_detail.
    return (ActivityContactDetailBinding)bind(component, view, R.layout.activity_contact_detail);
  }
}
