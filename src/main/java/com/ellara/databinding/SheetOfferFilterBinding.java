/*
 * Holds typed references to the sheet_offer_filter layout: an apply button, a cancel image, three
 * radio buttons and a clear-filter text. It also provides the factories that create the binding.
 * Calls without a component use DataBindingUtil.getDefaultComponent() and forward to the forms
 * that take one. Those either inflate R.layout.sheet_offer_filter through
 * ViewDataBinding.inflateInternal or, for bind, wrap a view that already exists. A concrete
 * subclass hands in all six views through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetOfferFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final RadioButton rbAllPromotions;

  @NonNull
  public final RadioButton rbUpcoming;

  @NonNull
  public final TextView tvClearFilter;

  /**
   * The three RadioButton parameters share one type, so the compiler cannot catch a swapped
   * rbActive, rbAllPromotions or rbUpcoming; order matters.
   */
  protected SheetOfferFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyFilter,
      ImageView ivCancel,
      RadioButton rbActive,
      RadioButton rbAllPromotions,
      RadioButton rbUpcoming,
      TextView tvClearFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilter = btnApplyFilter;
    this.ivCancel = ivCancel;
    this.rbActive = rbActive;
    this.rbAllPromotions = rbAllPromotions;
    this.rbUpcoming = rbUpcoming;
    this.tvClearFilter = tvClearFilter;
  }

  @NonNull
  public static SheetOfferFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOfferFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attachToRoot true adds the sheet to root
    // directly.
    return ViewDataBinding.<SheetOfferFilterBinding>inflateInternal(inflater, R.layout.sheet_offer_filter, root, attachToRoot, component);
  }

  @NonNull
  public static SheetOfferFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOfferFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SheetOfferFilterBinding>inflateInternal(inflater, R.layout.sheet_offer_filter, null, false, component);
  }

  public static SheetOfferFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetOfferFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from sheet_offer_filter.
    return (SheetOfferFilterBinding)bind(component, view, R.layout.sheet_offer_filter);
  }
}
