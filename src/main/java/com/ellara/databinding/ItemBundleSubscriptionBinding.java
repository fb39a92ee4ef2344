/*
 * Exposes typed references to the twenty-one views of the item_bundle_subscription layout together
 * with one bindable WelcomeBundles value. The constructor only stores the views it is given; a
 * concrete subclass finds them and decides what setBundle does. Callers create instances through
 * the inflate and bind factories, which pass R.layout.item_bundle_subscription to ViewDataBinding
 * helpers. The overloads without a component fill in DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ellara.R;
import com.ellara.webservices.responses.bundles.WelcomeBundles;

public abstract class ItemBundleSubscriptionBinding extends ViewDataBinding {
  /**
   * btnRetry is a LinearLayout rather than a Button, so click handling is set on the container.
   */
  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final ImageView imageCard;

  /**
   * A ConstraintLayout Barrier positions other views and shows no content of its own.
   */
  @NonNull
  public final Barrier itemBarrier;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivEditAmount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Material LinearProgressIndicator; executeBindings in the subclass never touches it, so its
   * state is set by callers through this field.
   */
  @NonNull
  public final LinearProgressIndicator loading;

  @NonNull
  public final LinearLayout lytFailed;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvUnsubscribe;

  /**
   * Holds the last bundle given to setBundle and is what getBundle returns; null until then.
   */
  @Bindable
  protected WelcomeBundles mBundle;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the subclass
   * passes 1, for the bundle.
   */
  protected ItemBundleSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnRetry, ImageView imageCard, Barrier itemBarrier, ImageView ivCalender,
      ImageView ivEditAmount, ImageView ivIcon, ImageView ivInfo, ImageView ivInfo2,
      LinearLayout linearLayout, LinearProgressIndicator loading, LinearLayout lytFailed,
      TextView textView53, TextView textView70, TextView tvCountry, TextView tvDate,
      TextView tvDescription, TextView tvInfo, TextView tvOfferName, TextView tvPaymentInfo,
      TextView tvRemaining, TextView tvUnsubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.imageCard = imageCard;
    this.itemBarrier = itemBarrier;
    this.ivCalender = ivCalender;
    this.ivEditAmount = ivEditAmount;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivInfo2 = ivInfo2;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.lytFailed = lytFailed;
    this.textView53 = textView53;
    this.textView70 = textView70;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvOfferName = tvOfferName;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvRemaining = tvRemaining;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  /**
   * Implemented by the concrete subclass, which only stores the reference.
   */
  public abstract void setBundle(@Nullable WelcomeBundles bundle);

  @Nullable
  public WelcomeBundles getBundle() {
    return mBundle;
  }

  @NonNull
  public static ItemBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBundleSubscriptionBinding>inflateInternal(inflater, R.layout.item_bundle_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemBundleSubscriptionBinding>inflateInternal(inflater, R.layout.item_bundle_subscription, null, false, component);
  }

  public static ItemBundleSubscriptionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_bundle_subscription instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBundleSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, because bind is keyed by its layout
    // id.
    return (ItemBundleSubscriptionBinding)bind(component, view, R.layout.item_bundle_subscription);
  }
}
