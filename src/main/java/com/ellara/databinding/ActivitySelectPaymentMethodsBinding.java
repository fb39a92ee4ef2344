/*
 * Binds R.layout.activity_select_payment_methods without exposing any view fields. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * Overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivitySelectPaymentMethodsBinding extends ViewDataBinding {
  /**
   * Only the base state is set, since there are no view fields to store.
   */
  protected ActivitySelectPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_select_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves placement of the returned root to the caller.
    return ViewDataBinding.<ActivitySelectPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_select_payment_methods, null, false, component);
  }

  public static ActivitySelectPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an existing view and casts it to this
    // type.
    return (ActivitySelectPaymentMethodsBinding)bind(component, view, R.layout.activity_select_payment_methods);
  }
}
