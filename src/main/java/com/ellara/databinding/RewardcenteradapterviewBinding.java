/*
 * Declares the views of the rewardcenteradapterview layout (a Button, an ImageView and two
 * TextViews) as public final fields and offers static ways to create the binding. The inflate
 * overloads inflate R.layout.rewardcenteradapterview through ViewDataBinding.inflateInternal, and
 * bind attaches to a view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default one. RewardcenteradapterviewBindingImpl supplies the views to the
 * protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class RewardcenteradapterviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRewardbtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  protected RewardcenteradapterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRewardbtn,
      ImageView ivIcon,
      TextView tvDes,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRewardbtn = btnRewardbtn;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RewardcenteradapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenteradapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is cast to this type.
    return ViewDataBinding.<RewardcenteradapterviewBinding>inflateInternal(inflater, R.layout.rewardcenteradapterview, root, attachToRoot, component);
  }

  @NonNull
  public static RewardcenteradapterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenteradapterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached anywhere and the caller must add
    // it.
    return ViewDataBinding.<RewardcenteradapterviewBinding>inflateInternal(inflater, R.layout.rewardcenteradapterview, null, false, component);
  }

  public static RewardcenteradapterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardcenteradapterviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RewardcenteradapterviewBinding)bind(component, view, R.layout.rewardcenteradapterview);
  }
}
