/*
 * Gives typed access to the views of the item_my_subscriptions layout and the static ways to
 * create or attach that layout. Each public final field holds one view from the inflated hierarchy
 * and is assigned once, in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_my_subscriptions, and every bind overload
 * ends in ViewDataBinding.bind with the same layout id. The library returns the layout's concrete
 * subclass, which is cast to this type. There is no setter or @Bindable field, so the views are
 * reached only through the fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemMySubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final LinearLayoutCompat howToCancelParent;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView ivEditAmount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout lytRetry;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final SwitchCompat switchAutoRenew;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView topCountryName;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBundleType;

  @NonNull
  public final TextView tvDaysValidity;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvHowToCancel;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvRemainingMinsLabel;

  /**
   * Only stores views that the subclass has already located. The parameter order is the field
   * order, and the subclass casts each bindings slot to the matching parameter type, so a slot in
   * the wrong position fails with ClassCastException. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected ItemMySubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyNow, LinearLayout btnRetry, LinearLayoutCompat howToCancelParent,
      ImageView imageCard, ImageView ivEditAmount, LinearLayout linearLayout,
      LinearLayout linearLayout11, LinearLayout lytRetry, View separatorLine,
      SwitchCompat switchAutoRenew, TextView textView70, TextView topCountryName,
      ImageView topImage, TextView tvAmount, TextView tvBundleType, TextView tvDaysValidity,
      TextView tvExpiryDate, TextView tvHowToCancel, TextView tvPaymentInfo,
      TextView tvRemainingMinsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.btnRetry = btnRetry;
    this.howToCancelParent = howToCancelParent;
    this.imageCard = imageCard;
    this.ivEditAmount = ivEditAmount;
    this.linearLayout = linearLayout;
    this.linearLayout11 = linearLayout11;
    this.lytRetry = lytRetry;
    this.separatorLine = separatorLine;
    this.switchAutoRenew = switchAutoRenew;
    this.textView70 = textView70;
    this.topCountryName = topCountryName;
    this.topImage = topImage;
    this.tvAmount = tvAmount;
    this.tvBundleType = tvBundleType;
    this.tvDaysValidity = tvDaysValidity;
    this.tvExpiryDate = tvExpiryDate;
    this.tvHowToCancel = tvHowToCancel;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvRemainingMinsLabel = tvRemainingMinsLabel;
  }

  @NonNull
  public static ItemMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemMySubscriptionsBinding>inflateInternal(inflater, R.layout.item_my_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout parameters until something
    // adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is the same as the three-argument overload with no parent.
    return ViewDataBinding.<ItemMySubscriptionsBinding>inflateInternal(inflater, R.layout.item_my_subscriptions, null, false, component);
  }

  public static ItemMySubscriptionsBinding bind(@NonNull View view) {
    // view must be the root of an item_my_subscriptions hierarchy. The library returns the binding
    // for that view, creating one if needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's binding subclass.
    return (ItemMySubscriptionsBinding)bind(component, view, R.layout.item_my_subscriptions);
  }
}
