package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

/**
 * Holds the views of activity_payment_methods that have ids. Each final field is fixed in the
 * constructor and never reassigned.
 */
public abstract class ActivityPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetPaymentMethods;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final ImageView ivEmptyView;

  /**
   * This field is the binding of the included common_layout, not a plain View, so the included
   * views are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout paymentMethodsParent;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvEmptyMessage;

  protected ActivityPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetPaymentMethods, ConstraintLayout emptyMessage, ImageView ivEmptyView,
      CommonLayoutBinding lytCommon, ConstraintLayout paymentMethodsParent,
      RecyclerView rvPaymentMethods, TextView tvEmptyMessage) {
    // _localFieldCount is the number of observable slots the base class tracks. The subclass
    // passes 1, the slot used for lytCommon.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPaymentMethods = bottomSheetPaymentMethods;
    this.emptyMessage = emptyMessage;
    this.ivEmptyView = ivEmptyView;
    this.lytCommon = lytCommon;
    this.paymentMethodsParent = paymentMethodsParent;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise behavior is same as
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root.
   * @param attachToRoot True if we want to attach to the given root, false otherwise.
   * @param component The DataBindingComponent.
   * @return The instance of ActivityPaymentMethodsBinding for the inflated View
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} directly,
   * DataBinding default component will be used instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the inflated view is
    // returned detached.
    return ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityPaymentMethodsBinding>inflateInternal(inflater, R.layout.activity_payment_methods, null, false, component);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} directly.
   */
  @Deprecated
  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder being looked up by this same layout id.
    return (ActivityPaymentMethodsBinding)bind(component, view, R.layout.activity_payment_methods);
  }
}
