/*
 * Exposes every view of the item_top_up_plans layout as a final field, with static factories that
 * inflate the layout or attach to an existing view of it. Every factory ends in the base binding
 * class with that layout resource, so callers never look views up by id themselves. A subclass
 * finds every view once and passes them all to the protected constructor, which only stores them.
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
import com.cymenix.android.readmore.ReadMoreTextView;

/**
 * Abstract because the concrete subclass does the id-to-slot mapping; callers hold this type
 * instead.
 */
public abstract class ItemTopUpPlansBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout lytAirtime;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final LinearLayout lytMinutes;

  @NonNull
  public final ConstraintLayout lytPopular;

  @NonNull
  public final LinearLayout lytSms;

  @NonNull
  public final ConstraintLayout parentInCardView;

  @NonNull
  public final LinearLayout topBuy;

  @NonNull
  public final TextView tvAirtime;

  @NonNull
  public final TextView tvData;

  /**
   * The only field whose type is a library widget rather than a platform view or ConstraintLayout.
   */
  @NonNull
  public final ReadMoreTextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Arguments must arrive in the order the fields are declared. Swapping two views of the same
   * type, such as tvName and tvPopular, would still compile but would store each view in the wrong
   * field.
   */
  protected ItemTopUpPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPrice, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout7,
      ImageView ivGift, LinearLayout linearLayout7, LinearLayout lytAirtime, LinearLayout lytData,
      LinearLayout lytMinutes, ConstraintLayout lytPopular, LinearLayout lytSms,
      ConstraintLayout parentInCardView, LinearLayout topBuy, TextView tvAirtime, TextView tvData,
      ReadMoreTextView tvDesc, TextView tvDiscount, TextView tvMinutes, TextView tvName,
      TextView tvPopular, TextView tvSms, TextView tvValidity, View view6, View view7) {
    // _localFieldCount sizes the base class's table of watched observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrice = btnPrice;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout7 = constraintLayout7;
    this.ivGift = ivGift;
    this.linearLayout7 = linearLayout7;
    this.lytAirtime = lytAirtime;
    this.lytData = lytData;
    this.lytMinutes = lytMinutes;
    this.lytPopular = lytPopular;
    this.lytSms = lytSms;
    this.parentInCardView = parentInCardView;
    this.topBuy = topBuy;
    this.tvAirtime = tvAirtime;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvMinutes = tvMinutes;
    this.tvName = tvName;
    this.tvPopular = tvPopular;
    this.tvSms = tvSms;
    this.tvValidity = tvValidity;
    this.view6 = view6;
    this.view7 = view7;
  }

  @NonNull
  public static ItemTopUpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil, which stays null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null and receives the inflated view. With false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemTopUpPlansBinding>inflateInternal(inflater, R.layout.item_top_up_plans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopUpPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no container layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopUpPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopUpPlansBinding>inflateInternal(inflater, R.layout.item_top_up_plans, null, false, component);
  }

  public static ItemTopUpPlansBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, such as a list item. The view must be the root of
    // item_top_up_plans.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopUpPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (ItemTopUpPlansBinding)bind(component, view, R.layout.item_top_up_plans);
  }
}
