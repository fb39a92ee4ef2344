/*
 * Exposes the Button and TextView of the rewardcenterdialogview layout as public final fields and
 * gives static factories for the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.rewardcenterdialogview, and bind casts the binding
 * found for an existing view. The overloads that lack a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class RewardcenterdialogviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView desc;

  protected RewardcenterdialogviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.desc = desc;
  }

  @NonNull
  public static RewardcenterdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form marked @Deprecated, so callers of this method avoid
    // the deprecation themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenterdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardcenterdialogviewBinding>inflateInternal(inflater, R.layout.rewardcenterdialogview, root, attachToRoot, component);
  }

  @NonNull
  public static RewardcenterdialogviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardcenterdialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view whose layout params are not taken from any
    // parent.
    return ViewDataBinding.<RewardcenterdialogviewBinding>inflateInternal(inflater, R.layout.rewardcenterdialogview, null, false, component);
  }

  public static RewardcenterdialogviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardcenterdialogviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rewardcenterdialogview, whose id is passed so the matching binding
    // class is built.
    return (RewardcenterdialogviewBinding)bind(component, view, R.layout.rewardcenterdialogview);
  }
}
