/*
 * Holds final references to thirty-one views of the item_payment_history layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The view types
 * are a button, images, text views, linear and constraint layouts, and plain views. Every factory
 * routes through ViewDataBinding, using either a given component or DataBindingUtil's default one.
 * A concrete subclass supplies each view once, through the protected constructor, and the fields
 * are never reassigned afterwards.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemPaymentHistoryBinding extends ViewDataBinding {
  /**
   * Each field here is annotated non-null and final, so it is meant to hold a view from the layout
   * for the binding's whole life.
   */
  @NonNull
  public final Button btnApplyPaymentAgain;

  @NonNull
  public final TextView end;

  @NonNull
  public final ConstraintLayout giftCardMainView;

  /**
   * headingShadeView, view6 and view7 are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View headingShadeView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGiftCountry;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHistoryItemIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * llSendTo is a LinearLayoutCompat, unlike lytCountry and lytPlan, which are platform
   * LinearLayouts. A subclass must supply the matching class or its cast fails.
   */
  @NonNull
  public final LinearLayoutCompat llSendTo;

  @NonNull
  public final LinearLayout lytCountry;

  @NonNull
  public final LinearLayout lytPlan;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGiftCountryName;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTransactionFailedError;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Parameters follow the fields in alphabetical order, and assignment is purely positional. If a
   * subclass swapped two TextView arguments, the code would still compile but would bind the wrong
   * views.
   */
  protected ItemPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyPaymentAgain, TextView end, ConstraintLayout giftCardMainView,
      View headingShadeView, ImageView imgGift, ImageView imgGiftCountry, ImageView ivFlag,
      ImageView ivHistoryItemIcon, ImageView ivIcon, LinearLayoutCompat llSendTo,
      LinearLayout lytCountry, LinearLayout lytPlan, TextView start, TextView tvAmount,
      TextView tvCountry, TextView tvData, TextView tvDateTime, TextView tvGiftCountryName,
      TextView tvGiftName, TextView tvHeading, TextView tvMins, TextView tvMsisdn, TextView tvOperator,
      TextView tvPin, TextView tvSendTo, TextView tvSms, TextView tvTransactionFailedError,
      TextView tvTransactionId, TextView tvViewMore, View view6, View view7) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyPaymentAgain = btnApplyPaymentAgain;
    this.end = end;
    this.giftCardMainView = giftCardMainView;
    this.headingShadeView = headingShadeView;
    this.imgGift = imgGift;
    this.imgGiftCountry = imgGiftCountry;
    this.ivFlag = ivFlag;
    this.ivHistoryItemIcon = ivHistoryItemIcon;
    this.ivIcon = ivIcon;
    this.llSendTo = llSendTo;
    this.lytCountry = lytCountry;
    this.lytPlan = lytPlan;
    this.start = start;
    this.tvAmount = tvAmount;
    this.tvCountry = tvCountry;
    this.tvData = tvData;
    this.tvDateTime = tvDateTime;
    this.tvGiftCountryName = tvGiftCountryName;
    this.tvGiftName = tvGiftName;
    this.tvHeading = tvHeading;
    this.tvMins = tvMins;
    this.tvMsisdn = tvMsisdn;
    this.tvOperator = tvOperator;
    this.tvPin = tvPin;
    this.tvSendTo = tvSendTo;
    this.tvSms = tvSms;
    this.tvTransactionFailedError = tvTransactionFailedError;
    this.tvTransactionId = tvTransactionId;
    this.tvViewMore = tvViewMore;
    this.view6 = view6;
    this.view7 = view7;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters and the inflated view
    // is not added to it.
    return ViewDataBinding.<ItemPaymentHistoryBinding>inflateInternal(inflater, R.layout.item_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemPaymentHistoryBinding>inflateInternal(inflater, R.layout.item_payment_history, null, false, component);
  }

  public static ItemPaymentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_payment_history layout for this cast to succeed.
    return (ItemPaymentHistoryBinding)bind(component, view, R.layout.item_payment_history);
  }
}
