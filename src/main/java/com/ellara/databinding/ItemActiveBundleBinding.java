/*
 * Gives typed access to the twelve views of the item_active_bundle layout, and factories that
 * inflate the layout or bind to a view already inflated from it. Subclasses locate the views and
 * pass them in through the constructor, and they are kept in public final fields for callers to
 * fill in. The layout has no variables, so text, images, the auto-renew switch state and click
 * handling are all set by the caller. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads, which call into ViewDataBinding.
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

public abstract class ItemActiveBundleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final LinearLayout lytTitle;

  /**
   * Typed as a plain View, so only generic View methods apply to it.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final SwitchCompat switchAutoRenew;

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

  /**
   * A LinearLayoutCompat container, not a TextView, so text setters do not apply to it.
   */
  @NonNull
  public final LinearLayoutCompat tvHowToCancel;

  @NonNull
  public final TextView tvRemainingMinsLabel;

  /**
   * Only subclasses call this. The twelve views must arrive in this exact parameter order, because
   * each one is assigned by position.
   */
  protected ItemActiveBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyNow, LinearLayout lytTitle, View separatorLine, SwitchCompat switchAutoRenew,
      TextView topCountryName, ImageView topImage, TextView tvAmount, TextView tvBundleType,
      TextView tvDaysValidity, TextView tvExpiryDate, LinearLayoutCompat tvHowToCancel,
      TextView tvRemainingMinsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.lytTitle = lytTitle;
    this.separatorLine = separatorLine;
    this.switchAutoRenew = switchAutoRenew;
    this.topCountryName = topCountryName;
    this.topImage = topImage;
    this.tvAmount = tvAmount;
    this.tvBundleType = tvBundleType;
    this.tvDaysValidity = tvDaysValidity;
    this.tvExpiryDate = tvExpiryDate;
    this.tvHowToCancel = tvHowToCancel;
    this.tvRemainingMinsLabel = tvRemainingMinsLabel;
  }

  @NonNull
  public static ItemActiveBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemActiveBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. root may be null.
    return ViewDataBinding.<ItemActiveBundleBinding>inflateInternal(inflater, R.layout.item_active_bundle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemActiveBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ItemActiveBundleBinding>inflateInternal(inflater, R.layout.item_active_bundle, null, false, component);
  }

  public static ItemActiveBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemActiveBundleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_active_bundle, because the layout id picks
    // the binding type.
    return (ItemActiveBundleBinding)bind(component, view, R.layout.item_active_bundle);
  }
}
