/*
 * Declares the public, abstract binding for the bundle-summary layout. It keeps final references
 * to its views, including a payment component view, a switch button, a progress bar and several
 * text fields. It also holds the included common layout's binding and one bindable input, the
 * TopBundle. The constructor only stores the views passed in by the subclass, which also
 * implements setBundle. Static inflate and bind overloads create or attach a binding for
 * activity_bundle_summary. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated Object-typed versions.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.suke.widget.SwitchButton;
import com.ellara.R;
import com.ellara.webservices.responses.TopBundle;

/**
 * Holds no binding logic of its own. Rebinding and dirty tracking belong to the concrete subclass.
 */
public abstract class ActivityBundleSummaryBinding extends ViewDataBinding {
  /**
   * Payment UI container typed as AdyenComponentView from the checkout library.
   */
  @NonNull
  public final AdyenComponentView adynView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivEditBundle;

  @NonNull
  public final ImageView ivEditMethod;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout lytAutoTopUp;

  /**
   * Binding of the included common layout, not a view.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LinearLayout lytPoints;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Switch widget from the com.suke.widget library.
   */
  @NonNull
  public final SwitchButton sbAutoTop;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvBundleMinutes1;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMaskedPan;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewAutoTopUp;

  @NonNull
  public final View viewBelowSbAuto;

  /**
   * Protected so the subclass's setBundle can store it. getBundle returns the last value stored,
   * which may be null.
   */
  @Bindable
  protected TopBundle mBundle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is kept as is, so the
   * order of the arguments must match the order of the parameters.
   */
  protected ActivityBundleSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdyenComponentView adynView, FrameLayout bottomSheet, Button btnConfirm, ImageView ivCardLogo,
      ImageView ivEditBundle, ImageView ivEditMethod, ImageView ivFlag, LinearLayout linearLayout7,
      LinearLayout lytAutoTopUp, CommonLayoutBinding lytCommon, LinearLayout lytParent,
      LinearLayout lytPoints, ProgressBar progressBar, SwitchButton sbAutoTop,
      TextView tvAccountBalance, TextView tvBundleMinutes1, TextView tvError,
      TextView tvMaskedPan, TextView tvPoints, TextView tvSubTotal, TextView tvSwitch,
      TextView tvTotalAmount, View viewAutoTopUp, View viewBelowSbAuto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adynView = adynView;
    this.bottomSheet = bottomSheet;
    this.btnConfirm = btnConfirm;
    this.ivCardLogo = ivCardLogo;
    this.ivEditBundle = ivEditBundle;
    this.ivEditMethod = ivEditMethod;
    this.ivFlag = ivFlag;
    this.linearLayout7 = linearLayout7;
    this.lytAutoTopUp = lytAutoTopUp;
    this.lytCommon = lytCommon;
    this.lytParent = lytParent;
    this.lytPoints = lytPoints;
    this.progressBar = progressBar;
    this.sbAutoTop = sbAutoTop;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBundleMinutes1 = tvBundleMinutes1;
    this.tvError = tvError;
    this.tvMaskedPan = tvMaskedPan;
    this.tvPoints = tvPoints;
    this.tvSubTotal = tvSubTotal;
    this.tvSwitch = tvSwitch;
    this.tvTotalAmount = tvTotalAmount;
    this.viewAutoTopUp = viewAutoTopUp;
    this.viewBelowSbAuto = viewBelowSbAuto;
  }

  /**
   * Subclasses decide whether setting the bundle triggers a rebind.
   */
  public abstract void setBundle(@Nullable TopBundle bundle);

  @Nullable
  public TopBundle getBundle() {
    return mBundle;
  }

  @NonNull
  public static ActivityBundleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBundleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bundle_summary under root. attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ActivityBundleSummaryBinding>inflateInternal(inflater, R.layout.activity_bundle_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBundleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityBundleSummaryBinding>inflateInternal(inflater, R.layout.activity_bundle_summary, null, false, component);
  }

  public static ActivityBundleSummaryBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityBundleSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_bundle_summary layout.
    return (ActivityBundleSummaryBinding)bind(component, view, R.layout.activity_bundle_summary);
  }
}
