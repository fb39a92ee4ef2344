/*
 * Exposes the voucher top-up layout's progress bar, button, error text and code field as final
 * fields, plus lytCommon, the binding of the included common layout. The layout declares a
 * BaseActivity variable. Every inflate and bind overload ends in ViewDataBinding with
 * activity_voucher_top_up and returns the subclass that implements setActivity.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityVoucherTopUpBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included layout, not a view; its own fields give access to
   * the views inside the include.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button topup;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final EditText voucherCode;

  /**
   * Set only through setActivity; getActivity returns null until then.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * Stores the located views and the nested binding in field order; the local field count tells
   * ViewDataBinding how many observable slots to track.
   */
  protected ActivityVoucherTopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutBinding lytCommon, ProgressBar progress, Button topup,
      TextView tvError, EditText voucherCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytCommon = lytCommon;
    this.progress = progress;
    this.topup = topup;
    this.tvError = tvError;
    this.voucherCode = voucherCode;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true, using the default
   * component.
   */
  @NonNull
  public static ActivityVoucherTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTopUpBinding>inflateInternal(inflater, R.layout.activity_voucher_top_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any container.
   */
  @NonNull
  public static ActivityVoucherTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherTopUpBinding>inflateInternal(inflater, R.layout.activity_voucher_top_up, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes it was inflated from activity_voucher_top_up.
   */
  public static ActivityVoucherTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoucherTopUpBinding)bind(component, view, R.layout.activity_voucher_top_up);
  }
}
