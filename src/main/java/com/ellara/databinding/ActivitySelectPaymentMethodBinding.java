/*
 * Binds R.layout.activity_select_payment_method without exposing any view fields. Its static
 * inflate and bind factories all resolve to ViewDataBinding's inflateInternal or bind with this
 * layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivitySelectPaymentMethodBinding extends ViewDataBinding {
  /**
   * Only the base state is set, since this layout exposes no view fields.
   */
  protected ActivitySelectPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_select_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySelectPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_select_payment_method, null, false, component);
  }

  public static ActivitySelectPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout on an existing view and casts it.
    return (ActivitySelectPaymentMethodBinding)bind(component, view, R.layout.activity_select_payment_method);
  }
}
