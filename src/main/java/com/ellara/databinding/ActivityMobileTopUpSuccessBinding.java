/*
 * Exposes the views of the activity_mobile_top_up_success layout as typed final fields, plus
 * static factories that inflate that layout or wrap a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * subclass registered for that layout then fills every field through the protected constructor.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract, so callers hold this type while a subclass finds the views; every field is final and
 * assigned once in the constructor.
 */
public abstract class ActivityMobileTopUpSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHome;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivOperator;

  /**
   * A nested binding for the included layout, not a View; the views inside the include are reached
   * through its own fields.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
   * one call shows or hides the whole set.
   */
  @NonNull
  public final Group lytError;

  @NonNull
  public final ConstraintLayout lytPinCode;

  @NonNull
  public final LinearLayout lytRedeem;

  /**
   * Another Group; like lytError, its visibility is applied to each view it references rather than
   * to a single container.
   */
  @NonNull
  public final Group lytSuccess;

  /**
   * The root ConstraintLayout, into which the shared include and all other views are placed.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransId;

  protected ActivityMobileTopUpSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHome, ConstraintLayout constraintLayout13, ImageView ivCopy,
      ImageView ivFlag, ImageView ivIcon, ImageView ivInfo, ImageView ivOperator,
      CommonLayoutBinding lytCommon, Group lytError, ConstraintLayout lytPinCode,
      LinearLayout lytRedeem, Group lytSuccess, ConstraintLayout main, TextView textView44,
      TextView textView55, TextView textView94, TextView textView97, TextView textView98,
      TextView textView99, TextView tvAmount, TextView tvCode, TextView tvContactNo,
      TextView tvErrorMsg, TextView tvName, TextView tvNetwork, TextView tvOperatorName,
      TextView tvStatus, TextView tvTitle, TextView tvTransId) {
    // _localFieldCount sizes the base class's table of observed fields. The parameter order is
    // fixed, so a subclass must pass each view in the position named here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.constraintLayout13 = constraintLayout13;
    this.ivCopy = ivCopy;
    this.ivFlag = ivFlag;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivOperator = ivOperator;
    this.lytCommon = lytCommon;
    this.lytError = lytError;
    this.lytPinCode = lytPinCode;
    this.lytRedeem = lytRedeem;
    this.lytSuccess = lytSuccess;
    this.main = main;
    this.textView44 = textView44;
    this.textView55 = textView55;
    this.textView94 = textView94;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvContactNo = tvContactNo;
    this.tvErrorMsg = tvErrorMsg;
    this.tvName = tvName;
    this.tvNetwork = tvNetwork;
    this.tvOperatorName = tvOperatorName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransId = tvTransId;
  }

  @NonNull
  public static ActivityMobileTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTopUpSuccessBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by passing null and false, so the result is detached and gets no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTopUpSuccessBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up_success, null, false, component);
  }

  @NonNull
  public static ActivityMobileTopUpSuccessBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_mobile_top_up_success instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMobileTopUpSuccessBinding)bind(component, view, R.layout.activity_mobile_top_up_success);
  }
}
