/*
 * Holds typed references to the activity_dialer layout's bottom navigation bar, its two frame
 * containers and the binding of its included common layout, plus a bindable activity variable. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component. They delegate to the deprecated ones, which hand the fixed layout id to the base
 * class. The protected constructor assigns every final field once, and setActivity is left
 * abstract for the concrete subclass.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityDialerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout fragmentDialerContainer;

  @NonNull
  public final FrameLayout frameKeyPad;

  /**
   * This is a nested binding rather than a view. The subclass observes it as local field 0.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  /**
   * Null until set through setActivity or through setVariable with BR.activity.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityDialerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, FrameLayout fragmentDialerContainer,
      FrameLayout frameKeyPad, CommonLayoutBinding lytCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.fragmentDialerContainer = fragmentDialerContainer;
    this.frameKeyPad = frameKeyPad;
    this.lytCommon = lytCommon;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params without adding the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialerBinding>inflateInternal(inflater, R.layout.activity_dialer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached.
    return ViewDataBinding.<ActivityDialerBinding>inflateInternal(inflater, R.layout.activity_dialer, null, false, component);
  }

  public static ActivityDialerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityDialerBinding)bind(component, view, R.layout.activity_dialer);
  }
}
