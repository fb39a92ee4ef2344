/*
 * Abstract base for the chat details screen binding. It holds final references to the layout's
 * views and to the included common layout binding, all set once by the subclass constructor, plus
 * the bindable activity variable. The inflate overloads inflate R.layout.activity_chat_details,
 * and the bind overloads wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. The subclass supplies
 * setActivity.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityChatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout radioWrapper;

  @NonNull
  public final TextView sendAsIm;

  @NonNull
  public final RadioButton sendImRadio;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final RadioButton sendRadio;

  @NonNull
  public final TextView sendSmsLabel;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setActivity and read back by getActivity. It is null until set.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityChatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView infoRecycler, CommonLayoutBinding lytCommon, ConstraintLayout radioWrapper,
      TextView sendAsIm, RadioButton sendImRadio, TextView sendLabel, RadioButton sendRadio,
      TextView sendSmsLabel, View view) {
    // _localFieldCount tells the parent how many observable fields the subclass tracks. The Impl
    // passes 1, for lytCommon.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRecycler = infoRecycler;
    this.lytCommon = lytCommon;
    this.radioWrapper = radioWrapper;
    this.sendAsIm = sendAsIm;
    this.sendImRadio = sendImRadio;
    this.sendLabel = sendLabel;
    this.sendRadio = sendRadio;
    this.sendSmsLabel = sendSmsLabel;
    this.view = view;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers can inflate without supplying one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root, attaching only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ActivityChatDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the view is inflated unattached. The caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityChatDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_details, null, false, component);
  }

  public static ActivityChatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent bind builds the binding for view under the layout id. The cast assumes view's
    // tree was inflated from activity_chat_details.
    return (ActivityChatDetailsBinding)bind(component, view, R.layout.activity_chat_details);
  }
}
