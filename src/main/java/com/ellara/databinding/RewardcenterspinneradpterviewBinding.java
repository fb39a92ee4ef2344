/*
 * Holds the imgRewardChecked ImageView and the name and price TextViews of the
 * rewardcenterspinneradpterview layout as public final fields. The static inflate and bind methods
 * create the binding through ViewDataBinding, and the short overloads fill in DataBindingUtil's
 * default component. The protected constructor takes the views from the subclass in parameter
 * order: image, name, then price.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class RewardcenterspinneradpterviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRewardChecked;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardPrice;

  protected RewardcenterspinneradpterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRewardChecked,
      TextView tvRewardName,
      TextView tvRewardPrice) {
    // The superclass records the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewardChecked = imgRewardChecked;
    this.tvRewardName = tvRewardName;
    this.tvRewardPrice = tvRewardPrice;
  }

  @NonNull
  public static RewardcenterspinneradpterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenterspinneradpterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout params for the inflated view even if the view is
    // not attached.
    return ViewDataBinding.<RewardcenterspinneradpterviewBinding>inflateInternal(inflater, R.layout.rewardcenterspinneradpterview, root, attachToRoot, component);
  }

  @NonNull
  public static RewardcenterspinneradpterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenterspinneradpterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardcenterspinneradpterviewBinding>inflateInternal(inflater, R.layout.rewardcenterspinneradpterview, null, false, component);
  }

  public static RewardcenterspinneradpterviewBinding bind(@NonNull View view) {
    // This uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardcenterspinneradpterviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rewardcenterspinneradpterview.
    return (RewardcenterspinneradpterviewBinding)bind(component, view, R.layout.rewardcenterspinneradpterview);
  }
}
