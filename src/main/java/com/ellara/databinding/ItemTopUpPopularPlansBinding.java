/*
 * Holds the views of the popular top-up plan layout, item_top_up_popular_plans, as final fields,
 * with factories that inflate it or bind an existing view. Each factory delegates to the base
 * binding with that layout id. A subclass resolves the eleven views and passes them to the
 * protected constructor in declaration order.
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

/**
 * Callers use this abstract type. The subclass only decides which array slot feeds each field.
 */
public abstract class ItemTopUpPopularPlansBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ConstraintLayout lytDesc;

  @NonNull
  public final ConstraintLayout lytPopular;

  @NonNull
  public final ConstraintLayout parentInCardView;

  /**
   * Named by the layout id textView89 as it stands. Its content is not shown here.
   */
  @NonNull
  public final TextView textView89;

  @NonNull
  public final LinearLayout topBuy;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvPrice;

  /**
   * Order matters: eight of the arguments are TextView or ConstraintLayout, so a swapped pair
   * would compile and misroute views.
   */
  protected ItemTopUpPopularPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPrice, ImageView ivGift, ConstraintLayout lytDesc, ConstraintLayout lytPopular,
      ConstraintLayout parentInCardView, TextView textView89, LinearLayout topBuy,
      TextView tvDelivery, TextView tvDiscount, TextView tvPopular, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrice = btnPrice;
    this.ivGift = ivGift;
    this.lytDesc = lytDesc;
    this.lytPopular = lytPopular;
    this.parentInCardView = parentInCardView;
    this.textView89 = textView89;
    this.topBuy = topBuy;
    this.tvDelivery = tvDelivery;
    this.tvDiscount = tvDiscount;
    this.tvPopular = tvPopular;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemTopUpPopularPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpPopularPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root. With false, root only lends layout parameters.
    return ViewDataBinding.<ItemTopUpPopularPlansBinding>inflateInternal(inflater, R.layout.item_top_up_popular_plans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopUpPopularPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpPopularPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ItemTopUpPopularPlansBinding>inflateInternal(inflater, R.layout.item_top_up_popular_plans, null, false, component);
  }

  public static ItemTopUpPopularPlansBinding bind(@NonNull View view) {
    // The view must be the root of item_top_up_popular_plans.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopUpPopularPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base class to this type.
    return (ItemTopUpPopularPlansBinding)bind(component, view, R.layout.item_top_up_popular_plans);
  }
}
