/*
 * Binds the one-text-view rate item layout, item_top_up_rates, exposing that view as tvAmount. Its
 * static factories either inflate the layout with the default or a given component, or bind a view
 * already inflated from it.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemTopUpRatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  /**
   * _localFieldCount is passed through unchanged to size the base class's watched-field table.
   */
  protected ItemTopUpRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ItemTopUpRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null. With false, it only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTopUpRatesBinding>inflateInternal(inflater, R.layout.item_top_up_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopUpRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root unattached and without container layout parameters.
    return ViewDataBinding.<ItemTopUpRatesBinding>inflateInternal(inflater, R.layout.item_top_up_rates, null, false, component);
  }

  public static ItemTopUpRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopUpRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_top_up_rates. The cast narrows the base result.
    return (ItemTopUpRatesBinding)bind(component, view, R.layout.item_top_up_rates);
  }
}
