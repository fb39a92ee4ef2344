/*
 * Exposes the views of the activity_reward_center layout as public fields, with static factories
 * that either inflate that layout or attach to a view already inflated from it. The factories
 * without a component argument fill in DataBindingUtil's default component and then delegate, so
 * both overloads of a pair end in the same base-class call. The included common layout is exposed
 * as its own binding, under the field name include.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityRewardCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  /**
   * Nested binding for the included common layout; the implementing class tracks and forwards to
   * it under this field name.
   */
  @NonNull
  public final CommonLayoutBinding include;

  @NonNull
  public final ConstraintLayout progressMainCons;

  @NonNull
  public final ConstraintLayout redeemTopManLay;

  @NonNull
  public final ConstraintLayout rewardCenterMainCosn;

  @NonNull
  public final ProgressBar rewardCenterProgressBar;

  @NonNull
  public final Spinner rewardCenterSpinner;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView tvPoints;

  /**
   * Seventeen views arrive here and are stored unchanged in the final fields of the same names;
   * the subclass takes them from its mapped view array, so their order must match this parameter
   * list.
   */
  protected ActivityRewardCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRedeem, ConstraintLayout constraintLayout6,
      ImageView imageView23, ImageView imageView24, CommonLayoutBinding include,
      ConstraintLayout progressMainCons, ConstraintLayout redeemTopManLay,
      ConstraintLayout rewardCenterMainCosn, ProgressBar rewardCenterProgressBar,
      Spinner rewardCenterSpinner, RecyclerView rewardList, TextView textView78, TextView textView80,
      TextView textView81, TextView textView82, TextView textView83, TextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.constraintLayout6 = constraintLayout6;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.include = include;
    this.progressMainCons = progressMainCons;
    this.redeemTopManLay = redeemTopManLay;
    this.rewardCenterMainCosn = rewardCenterMainCosn;
    this.rewardCenterProgressBar = rewardCenterProgressBar;
    this.rewardCenterSpinner = rewardCenterSpinner;
    this.rewardList = rewardList;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding always wraps an
    // activity_reward_center tree.
    return ViewDataBinding.<ActivityRewardCenterBinding>inflateInternal(inflater, R.layout.activity_reward_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent: the default component is filled in before
    // delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root has no parent, so the caller must
    // attach binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityRewardCenterBinding>inflateInternal(inflater, R.layout.activity_reward_center, null, false, component);
  }

  public static ActivityRewardCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_reward_center layout; the cast relies on
    // the base lookup returning this binding type for that layout id.
    return (ActivityRewardCenterBinding)bind(component, view, R.layout.activity_reward_center);
  }
}
