/*
 * Declares the contacts screen binding: two frame containers, the nested binding of an included
 * common layout, and one bindable activity variable. The setter is abstract and left to the
 * concrete binding, while the getter returns the last stored value. Inflate and bind overloads all
 * resolve to the activity_contacts layout, using the default component unless one is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetContactSelection;

  @NonNull
  public final FrameLayout contactsContainer;

  /**
   * The included layout is exposed as its own binding, not as a View.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  /**
   * Null until a concrete setActivity stores a value; getActivity reads this field directly.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetContactSelection, FrameLayout contactsContainer,
      CommonLayoutBinding lytCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContactSelection = bottomSheetContactSelection;
    this.contactsContainer = contactsContainer;
    this.lytCommon = lytCommon;
  }

  /**
   * Concrete bindings decide whether setting this marks anything dirty or schedules a rebind.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_contacts through the given component and returns its
    // binding.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type; the view is expected to be the root of
    // activity_contacts.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
