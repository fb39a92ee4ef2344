package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

/**
 * Holds the views of activity_paypal_payment_methods that have ids. The fields are final and
 * assigned once.
 */
public abstract class ActivityPaypalPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  /**
   * This field is the binding of the included common_layout, not a View.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytOr;

  @NonNull
  public final NestedScrollView lytParent;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView tvHeading;

  protected ActivityPaypalPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, CommonLayoutBinding lytCommon, LinearLayout lytOr,
      NestedScrollView lytParent, RecyclerView rvMethod, TextView tvHeading) {
    // The base class tracks _localFieldCount observable slots. The subclass passes 1, for
    // lytCommon.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.lytCommon = lytCommon;
    this.lytOr = lytOr;
    this.lytParent = lytParent;
    this.rvMethod = rvMethod;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityPaypalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root.
   * @param attachToRoot True if we want to attach to the given root, false otherwise.
   * @param component The DataBindingComponent.
   * @return The instance of ActivityPaypalPaymentMethodsBinding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} directly,
   * DataBinding default component will be used instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPaypalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params and the view stays detached.
    return ViewDataBinding.<ActivityPaypalPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_paypal_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaypalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaypalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityPaypalPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_paypal_payment_methods, null, false, component);
  }

  @NonNull
  public static ActivityPaypalPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaypalPaymentMethodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binder being selected by this same layout id.
    return (ActivityPaypalPaymentMethodsBinding)bind(component, view, R.layout.activity_paypal_payment_methods);
  }
}
