/*
 * Exposes the views of the sheet_order_summary layout as typed, non-null fields, so callers reach
 * them without looking up ids. The static inflate overloads build a new view tree from the layout.
 * The bind overloads wrap a view that already holds the layout. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, which calls into
 * ViewDataBinding. A concrete subclass hands every view to the protected constructor exactly once,
 * so the fields never change for the life of the binding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetOrderSummaryBinding extends ViewDataBinding {
  /**
   * Every field here is final and set only in the constructor, so a reference read once stays
   * valid for as long as the binding exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ConstraintLayout lytDetails;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The view parameters follow the fields in name order, so textView102 comes before textView70. A
   * subclass must pass its views in exactly this order. Swapping two arguments of the same type,
   * such as two TextViews, still compiles but puts the wrong view in a field.
   */
  protected SheetOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivEdit, ImageView ivFlag, ImageView ivHide, ImageView ivLogo,
      ImageView ivStar, LinearLayout linearLayout13, ConstraintLayout lytDetails,
      LinearLayout lytTop, TextView textView102, TextView textView70, TextView textView71,
      TextView tvAmount, TextView tvContact, TextView tvDelivery, TextView tvEarn, TextView tvName,
      TextView tvRewardPoints, TextView tvTotal, TextView tvTotalAmount) {
    // The superclass records the component, the root view and the count of observed local fields
    // before any view is stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivEdit = ivEdit;
    this.ivFlag = ivFlag;
    this.ivHide = ivHide;
    this.ivLogo = ivLogo;
    this.ivStar = ivStar;
    this.linearLayout13 = linearLayout13;
    this.lytDetails = lytDetails;
    this.lytTop = lytTop;
    this.textView102 = textView102;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.tvAmount = tvAmount;
    this.tvContact = tvContact;
    this.tvDelivery = tvDelivery;
    this.tvEarn = tvEarn;
    this.tvName = tvName;
    this.tvRewardPoints = tvRewardPoints;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * With attachToRoot true, the inflated tree is also added to root. With false, root only
   * supplies layout params for the layout's top element.
   */
  @NonNull
  public static SheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id to ViewDataBinding.inflateInternal, which inflates the layout and
    // returns the binding object made for it.
    return ViewDataBinding.<SheetOrderSummaryBinding>inflateInternal(inflater, R.layout.sheet_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static SheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument path ends in an inflate with a null parent and no attach. Layout params
    // declared on the layout's root element are therefore not applied until the caller adds the
    // view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned tree is detached. The caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<SheetOrderSummaryBinding>inflateInternal(inflater, R.layout.sheet_order_summary, null, false, component);
  }

  /**
   * Use this when the view tree was already inflated elsewhere, so no new views are created.
   */
  public static SheetOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // the library which binding class to build for this view.
    return (SheetOrderSummaryBinding)bind(component, view, R.layout.sheet_order_summary);
  }
}
