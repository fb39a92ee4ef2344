/*
 * Declares the binding for the item_top_rates layout, which exposes no view fields and carries one
 * bindable Destination named rate. The static inflate overloads load R.layout.item_top_rates
 * through inflateInternal, and those without a component use DataBindingUtil's default one. The
 * bind pair wraps an existing view. setRate is left to the subclass, and getRate returns the
 * stored value or null.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Destination;

public abstract class ItemTopRatesBinding extends ViewDataBinding {
  /**
   * Typed as Destination even though it is named rate; the subclass setter assigns it.
   */
  @Bindable
  protected Destination mRate;

  /**
   * No views are passed up; the subclass keeps all of them privately.
   */
  protected ItemTopRatesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRate(@Nullable Destination rate);

  @Nullable
  public Destination getRate() {
    return mRate;
  }

  @NonNull
  public static ItemTopRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTopRatesBinding>inflateInternal(inflater, R.layout.item_top_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<ItemTopRatesBinding>inflateInternal(inflater, R.layout.item_top_rates, null, false, component);
  }

  public static ItemTopRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_top_rates.
    return (ItemTopRatesBinding)bind(component, view, R.layout.item_top_rates);
  }
}
