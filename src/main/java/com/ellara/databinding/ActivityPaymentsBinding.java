package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Holds the views of activity_payments that have ids. Its four LinearLayout rows and four
 * ImageViews are final and set once in the constructor.
 */
public abstract class ActivityPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceThreshold;

  @NonNull
  public final ImageView ivCallSettings;

  @NonNull
  public final ImageView ivDisplaySettings;

  @NonNull
  public final ImageView ivNotificationSettings;

  @NonNull
  public final ImageView ivPaymentSettings;

  /**
   * This field is the binding of the included common_layout rather than a View. Its own views are
   * reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout mySubscriptions;

  @NonNull
  public final LinearLayout paymentHistory;

  @NonNull
  public final LinearLayout paymentMethods;

  protected ActivityPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceThreshold, ImageView ivCallSettings, ImageView ivDisplaySettings,
      ImageView ivNotificationSettings, ImageView ivPaymentSettings, CommonLayoutBinding lytCommon,
      LinearLayout mySubscriptions, LinearLayout paymentHistory, LinearLayout paymentMethods) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass
    // passes 1, for lytCommon.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceThreshold = balanceThreshold;
    this.ivCallSettings = ivCallSettings;
    this.ivDisplaySettings = ivDisplaySettings;
    this.ivNotificationSettings = ivNotificationSettings;
    this.ivPaymentSettings = ivPaymentSettings;
    this.lytCommon = lytCommon;
    this.mySubscriptions = mySubscriptions;
    this.paymentHistory = paymentHistory;
    this.paymentMethods = paymentMethods;
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The inflation itself happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root.
   * @param attachToRoot True if we want to attach to the given root, false otherwise.
   * @param component The DataBindingComponent.
   * @return The instance of ActivityPaymentsBinding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} directly,
   * DataBinding default component will be used instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout params and the returned view has no
    // parent.
    return ViewDataBinding.<ActivityPaymentsBinding>inflateInternal(inflater, R.layout.activity_payments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<ActivityPaymentsBinding>inflateInternal(inflater, R.layout.activity_payments, null, false, component);
  }

  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binder is chosen by the same activity_payments layout id.
    return (ActivityPaymentsBinding)bind(component, view, R.layout.activity_payments);
  }
}
