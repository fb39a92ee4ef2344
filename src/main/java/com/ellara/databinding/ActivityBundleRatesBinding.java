/*
 * Declares the public, abstract face of the bundle-rates screen binding. It holds final references
 * to the views of activity_bundle_rates and to the included common layout's binding, plus three
 * bindable inputs (status, destination, activity). The inputs have getters here, while their
 * setters are abstract and left to the concrete class. Static inflate and bind overloads create a
 * binding for this layout or attach one to an existing view. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated Object-typed ones, which do the work
 * through ViewDataBinding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.commons.StatusItem;
import com.ellara.data.entities.Destination;

/**
 * Subclasses must pass every view, already cast, into the constructor, and must implement the
 * three setters.
 */
public abstract class ActivityBundleRatesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetBundlesInfoBuy;

  @NonNull
  public final RecyclerView brRecycler;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Binding of the included common layout, not a plain view.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are protected so that the concrete setters can write them. The getters below
   * return whatever was last stored, which may be null.
   */
  @Bindable
  protected StatusItem mStatus;

  @Bindable
  protected Destination mDest;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of fields the subclass
   * observes. The views are stored exactly as passed.
   */
  protected ActivityBundleRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetBundlesInfoBuy, RecyclerView brRecycler, ImageView ivBackArrow,
      ImageView ivEmpty, ImageView ivFlag, ImageView ivMenu, CommonLayoutBinding lytCommon,
      LinearLayout lytError, ProgressBar progress, TextView tvEmptyMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBundlesInfoBuy = bottomSheetBundlesInfoBuy;
    this.brRecycler = brRecycler;
    this.ivBackArrow = ivBackArrow;
    this.ivEmpty = ivEmpty;
    this.ivFlag = ivFlag;
    this.ivMenu = ivMenu;
    this.lytCommon = lytCommon;
    this.lytError = lytError;
    this.progress = progress;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * Concrete setters decide whether a change marks views for rebinding or only stores the value.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  public abstract void setDest(@Nullable Destination dest);

  @Nullable
  public Destination getDest() {
    return mDest;
  }

  @NonNull
  public static ActivityBundleRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then inflates through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBundleRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_bundle_rates under root and binds it. attachToRoot decides
    // whether the new views are added to root.
    return ViewDataBinding.<ActivityBundleRatesBinding>inflateInternal(inflater, R.layout.activity_bundle_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundleRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityBundleRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is not attached anywhere.
    return ViewDataBinding.<ActivityBundleRatesBinding>inflateInternal(inflater, R.layout.activity_bundle_rates, null, false, component);
  }

  public static ActivityBundleRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityBundleRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_bundle_rates.
    return (ActivityBundleRatesBinding)bind(component, view, R.layout.activity_bundle_rates);
  }
}
