/*
 * Declares the payment-history screen binding: public final references to its views and to the
 * included common layout binding. It declares no layout variables, so there are no setters or
 * getters for data. The static inflate overloads inflate R.layout.activity_payment_history, and
 * the bind overloads wrap a view tree that is already inflated. Each overload without a component
 * passes DataBindingUtil's default component on to the one that takes it.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityPaymentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetPaymentHistoryFilter;

  @NonNull
  public final Button btnTopUp;

  /**
   * A ConstraintLayout container rather than text; its text views are tvEmptyMessageTitle and
   * tvEmptyMessage.
   */
  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final ImageView ivEmptyView;

  /**
   * Typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout ivFilterPaymentHistory;

  @NonNull
  public final ConstraintLayout llFilterView;

  /**
   * A binding object for the included common_layout, through which the include's views are
   * reached.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout paymentHistoryParent;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final TextView tvApplyFilter;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyMessageTitle;

  /**
   * Only stores the view arguments in the order given; the subclass decides how many local fields
   * are observed.
   */
  protected ActivityPaymentHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetPaymentHistoryFilter, Button btnTopUp,
      ConstraintLayout emptyMessage, ImageView ivEmptyView, LinearLayout ivFilterPaymentHistory,
      ConstraintLayout llFilterView, CommonLayoutBinding lytCommon,
      ConstraintLayout paymentHistoryParent, RecyclerView rvPaymentHistory,
      TextView tvApplyFilter, TextView tvEmptyMessage, TextView tvEmptyMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetPaymentHistoryFilter = bottomSheetPaymentHistoryFilter;
    this.btnTopUp = btnTopUp;
    this.emptyMessage = emptyMessage;
    this.ivEmptyView = ivEmptyView;
    this.ivFilterPaymentHistory = ivFilterPaymentHistory;
    this.llFilterView = llFilterView;
    this.lytCommon = lytCommon;
    this.paymentHistoryParent = paymentHistoryParent;
    this.rvPaymentHistory = rvPaymentHistory;
    this.tvApplyFilter = tvApplyFilter;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyMessageTitle = tvEmptyMessageTitle;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_payment_history and returns its binding, cast to this
    // type.
    return ViewDataBinding.<ActivityPaymentHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPaymentHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_history, null, false, component);
  }

  public static ActivityPaymentHistoryBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to come from activity_payment_history, so that the cast to this type holds.
    return (ActivityPaymentHistoryBinding)bind(component, view, R.layout.activity_payment_history);
  }
}
