/*
 * Declares the views of the rates-destination row layout and the static ways to obtain a binding
 * for it. The inflate overloads inflate R.layout.item_rates_destination through inflateInternal,
 * optionally attaching the result to a parent. bind obtains a binding for an existing view of that
 * layout. Overloads without a component pass the default component from DataBindingUtil.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemRatesDestinationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bundleIcon;

  @NonNull
  public final ImageView countryFlagIv;

  @NonNull
  public final TextView countryName;

  /**
   * Subclasses pass in the views they located; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected ItemRatesDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bundleIcon,
      ImageView countryFlagIv,
      TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleIcon = bundleIcon;
    this.countryFlagIv = countryFlagIv;
    this.countryName = countryName;
  }

  @NonNull
  public static ItemRatesDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatesDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRatesDestinationBinding>inflateInternal(inflater, R.layout.item_rates_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatesDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatesDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRatesDestinationBinding>inflateInternal(inflater, R.layout.item_rates_destination, null, false, component);
  }

  public static ItemRatesDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatesDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the shared bind returns for this layout id to this type.
    return (ItemRatesDestinationBinding)bind(component, view, R.layout.item_rates_destination);
  }
}
