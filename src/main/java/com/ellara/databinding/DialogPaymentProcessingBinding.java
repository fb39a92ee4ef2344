/*
 * Binds the dialog_payment_processing layout and exposes two views: the btnTrack Button and the
 * dialogCons LinearLayout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. Every bind overload ends in ViewDataBinding.bind with the same id. The versions
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogPaymentProcessingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrack;

  @NonNull
  public final LinearLayout dialogCons;

  /**
   * A subclass supplies the two views after locating them. They are stored in final fields, so
   * they cannot change later. _localFieldCount is forwarded to ViewDataBinding as given.
   */
  protected DialogPaymentProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTrack, LinearLayout dialogCons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrack = btnTrack;
    this.dialogCons = dialogCons;
  }

  @NonNull
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentProcessingBinding>inflateInternal(inflater, R.layout.dialog_payment_processing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it is not attached to anything and gets no layout
    // params from a container.
    return ViewDataBinding.<DialogPaymentProcessingBinding>inflateInternal(inflater, R.layout.dialog_payment_processing, null, false, component);
  }

  public static DialogPaymentProcessingBinding bind(@NonNull View view) {
    // Mirrors the inflate overloads by filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.dialog_payment_processing goes with the view, so the binding returned matches this
    // class before the cast.
    return (DialogPaymentProcessingBinding)bind(component, view, R.layout.dialog_payment_processing);
  }
}
