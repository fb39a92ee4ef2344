/*
 * Holds typed, final references to the views of the activity_mobile_topup_plans layout and offers
 * static entry points that either inflate that layout or attach to a view tree already inflated
 * from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands
 * R.layout.activity_mobile_topup_plans to ViewDataBinding, so the concrete instance comes from the
 * library's lookup for that layout id rather than from this class. A subclass sets every field
 * exactly once, through the protected constructor, and the fields cannot be reassigned afterwards.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.ellara.R;

public abstract class ActivityMobileTopupPlansBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivEditContact;

  @NonNull
  public final ImageView ivEditOperator;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer1;

  /**
   * lytCommon is a CommonLayoutBinding, not a View, so the views of the included layout are
   * reached through its own fields or its getRoot().
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytError;

  @NonNull
  public final LinearLayout lytOperator;

  @NonNull
  public final ConstraintLayout lytPlans;

  @NonNull
  public final RelativeLayout lytShowContact;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShimmerFrameLayout planShimmer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final RecyclerView rvTopUp;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvSendingTo;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view9;

  /**
   * The parameter order is the contract with subclasses: many neighbours share a type (ten plain
   * Views, four ImageViews, four TextViews, three RecyclerViews), so swapping two of them still
   * compiles but points the fields at the wrong views.
   */
  protected ActivityMobileTopupPlansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView ivEditContact, ImageView ivEditOperator,
      ImageView ivFlag, ImageView ivOperator, ShimmerFrameLayout layoutShimmer1,
      CommonLayoutBinding lytCommon, LinearLayout lytError, LinearLayout lytOperator,
      ConstraintLayout lytPlans, RelativeLayout lytShowContact, ConstraintLayout main,
      ShimmerFrameLayout planShimmer, ProgressBar progress, RelativeLayout relativeLayout3,
      RecyclerView rvData, RecyclerView rvPlans, RecyclerView rvTopUp, TabLayout tabLayout2,
      TextView textView87, TextView tvContact, TextView tvOperatorName, TextView tvSendingTo,
      View view10, View view11, View view12, View view13, View view14, View view15, View view16,
      View view17, View view18, View view9) {
    // _localFieldCount tells the base class how many observed child fields the subclass will
    // report through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.ivEditContact = ivEditContact;
    this.ivEditOperator = ivEditOperator;
    this.ivFlag = ivFlag;
    this.ivOperator = ivOperator;
    this.layoutShimmer1 = layoutShimmer1;
    this.lytCommon = lytCommon;
    this.lytError = lytError;
    this.lytOperator = lytOperator;
    this.lytPlans = lytPlans;
    this.lytShowContact = lytShowContact;
    this.main = main;
    this.planShimmer = planShimmer;
    this.progress = progress;
    this.relativeLayout3 = relativeLayout3;
    this.rvData = rvData;
    this.rvPlans = rvPlans;
    this.rvTopUp = rvTopUp;
    this.tabLayout2 = tabLayout2;
    this.textView87 = textView87;
    this.tvContact = tvContact;
    this.tvOperatorName = tvOperatorName;
    this.tvSendingTo = tvSendingTo;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view9 = view9;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityMobileTopupPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileTopupPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTopupPlansBinding>inflateInternal(inflater, R.layout.activity_mobile_topup_plans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityMobileTopupPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileTopupPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned tree is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityMobileTopupPlansBinding>inflateInternal(inflater, R.layout.activity_mobile_topup_plans, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_mobile_topup_plans, since
   * the lookup below is keyed by that layout id.
   */
  public static ActivityMobileTopupPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileTopupPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned by the library call to this binding type.
    return (ActivityMobileTopupPlansBinding)bind(component, view, R.layout.activity_mobile_topup_plans);
  }
}
