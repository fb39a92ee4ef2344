/*
 * Declares the typed view references for the balance-threshold layout, which has a switch, a
 * label, a quantity row with minus and add icons, a currency and value text, and an included
 * common layout. The constructor assigns each final field once. Subclasses supply the views from
 * their mapped slots. The static inflate and bind methods use the default binding component when
 * none is given, and let ViewDataBinding create the concrete binding for
 * R.layout.activity_balance_threshold.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityBalanceThresholdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBalanceThreshold;

  @NonNull
  public final LinearLayoutCompat llQuantityView;

  /**
   * Holds the included layout's binding object, not a view. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchBalanceThreshold;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvAlertAt;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView tvMinus;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. The
   * subclass shown passes 1.
   */
  protected ActivityBalanceThresholdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llBalanceThreshold,
      LinearLayoutCompat llQuantityView, CommonLayoutBinding lytCommon,
      androidx.appcompat.widget.SwitchCompat switchBalanceThreshold, ImageView tvAdd,
      TextView tvAlertAt, TextView tvCurrency, ImageView tvMinus, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBalanceThreshold = llBalanceThreshold;
    this.llQuantityView = llQuantityView;
    this.lytCommon = lytCommon;
    this.switchBalanceThreshold = switchBalanceThreshold;
    this.tvAdd = tvAdd;
    this.tvAlertAt = tvAlertAt;
    this.tvCurrency = tvCurrency;
    this.tvMinus = tvMinus;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityBalanceThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it when attachToRoot is true. It
    // returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<ActivityBalanceThresholdBinding>inflateInternal(inflater, R.layout.activity_balance_threshold, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityBalanceThresholdBinding>inflateInternal(inflater, R.layout.activity_balance_threshold, null, false, component);
  }

  public static ActivityBalanceThresholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceThresholdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The result is cast, so a view from
    // another layout fails the cast.
    return (ActivityBalanceThresholdBinding)bind(component, view, R.layout.activity_balance_threshold);
  }
}
