/*
 * Declares the binding for the item_rates_detail layout: it exposes the rate2 text view, holds the
 * bound Rate, and offers static inflate and bind factories. The inflate overloads without a
 * component pass DataBindingUtil's default component to their component-taking twins. Those twins
 * inflate R.layout.item_rates_detail through inflateInternal, and the bind pair does the same for
 * a view that is already inflated. Storing the Rate is left to a subclass, so getRate returns
 * whatever setRate last stored, or null before any call.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.payloads.Rate;

public abstract class ItemRatesDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView rate2;

  /**
   * Protected so the concrete setRate can assign it; getRate reads it without any rebind.
   */
  @Bindable
  protected Rate mRate;

  /**
   * _localFieldCount goes up to ViewDataBinding unchanged; rate2 must be the view the subclass
   * found for that id in the inflated layout.
   */
  protected ItemRatesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rate2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rate2 = rate2;
  }

  public abstract void setRate(@Nullable Rate rate);

  @Nullable
  public Rate getRate() {
    return mRate;
  }

  @NonNull
  public static ItemRatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRatesDetailBinding>inflateInternal(inflater, R.layout.item_rates_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemRatesDetailBinding>inflateInternal(inflater, R.layout.item_rates_detail, null, false, component);
  }

  public static ItemRatesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rates_detail, the layout id passed to bind
    // here.
    return (ItemRatesDetailBinding)bind(component, view, R.layout.item_rates_detail);
  }
}
