/*
 * Declares the contacts filtering binding: a frame container for in-app transfer contacts, a
 * constraint layout container, the nested binding of an included common layout, and two bindable
 * variables for the activity and a permission flag. Both setters are abstract and left to the
 * concrete binding; the getters return the stored values. Inflate and bind overloads resolve to
 * the activity_contacts_filtering layout, using the default component unless one is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityContactsFilteringBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flInAppTransferContactsContainer;

  /**
   * The included layout is exposed as its own binding, not as a View.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout rootContainer;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * A boxed Boolean, so it can be null as well as true or false; it stays null until a setter
   * stores a value.
   */
  @Bindable
  protected Boolean mHasPermission;

  protected ActivityContactsFilteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flInAppTransferContactsContainer,
      CommonLayoutBinding lytCommon, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flInAppTransferContactsContainer = flInAppTransferContactsContainer;
    this.lytCommon = lytCommon;
    this.rootContainer = rootContainer;
  }

  /**
   * Concrete bindings decide whether setting this marks anything dirty or schedules a rebind.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * Takes the boxed value, so callers may pass null as well as true or false.
   */
  public abstract void setHasPermission(@Nullable Boolean hasPermission);

  @Nullable
  public Boolean getHasPermission() {
    return mHasPermission;
  }

  @NonNull
  public static ActivityContactsFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_contacts_filtering through the given component and returns
    // its binding.
    return ViewDataBinding.<ActivityContactsFilteringBinding>inflateInternal(inflater, R.layout.activity_contacts_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityContactsFilteringBinding>inflateInternal(inflater, R.layout.activity_contacts_filtering, null, false, component);
  }

  public static ActivityContactsFilteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsFilteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the view is expected to be the root of
    // activity_contacts_filtering.
    return (ActivityContactsFilteringBinding)bind(component, view, R.layout.activity_contacts_filtering);
  }
}
