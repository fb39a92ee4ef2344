/*
 * Declares handles for the recent top-ups layout: a top-up button, an empty-state container, a
 * payment history container with its RecyclerView, and the binding of the included common layout.
 * The protected constructor lets the subclass supply these after the superclass is set up, and
 * they stay fixed for the binding's life. The static inflate overloads create a binding from
 * activity_recent_top_ups through inflateInternal, and bind wraps views already inflated from it.
 * DataBindingUtil's default component is used whenever none is passed.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityRecentTopUpsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ConstraintLayout emptyMessage;

  /**
   * This is the binding of the included layout, so that layout's views are reached through it
   * rather than directly here.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout paymentHistoryParent;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  protected ActivityRecentTopUpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTopUp, ConstraintLayout emptyMessage, CommonLayoutBinding lytCommon,
      ConstraintLayout paymentHistoryParent, RecyclerView rvPaymentHistory) {
    // The superclass has to be built first; the fields are then assigned once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.emptyMessage = emptyMessage;
    this.lytCommon = lytCommon;
    this.paymentHistoryParent = paymentHistoryParent;
    this.rvPaymentHistory = rvPaymentHistory;
  }

  @NonNull
  public static ActivityRecentTopUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentTopUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentTopUpsBinding>inflateInternal(inflater, R.layout.activity_recent_top_ups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentTopUpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentTopUpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached and no parent supplies layout params, so the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ActivityRecentTopUpsBinding>inflateInternal(inflater, R.layout.activity_recent_top_ups, null, false, component);
  }

  public static ActivityRecentTopUpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentTopUpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecentTopUpsBinding)bind(component, view, R.layout.activity_recent_top_ups);
  }
}
