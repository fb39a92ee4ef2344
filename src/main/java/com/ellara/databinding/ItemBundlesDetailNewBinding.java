/*
 * Holds typed references to the views of item_bundles_detail_new and a bindable TopBundle, and
 * creates itself through inflate and bind factories keyed by R.layout.item_bundles_detail_new. One
 * field, lytEarn, is itself a binding for an embedded layout, so its views are reached through
 * that object rather than directly. The overloads without a component use DataBindingUtil's
 * default component. setBundle is left to a concrete subclass.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.TopBundle;

public abstract class ItemBundlesDetailNewBinding extends ViewDataBinding {
  /**
   * A Guideline is a layout helper that only positions other views.
   */
  @NonNull
  public final Guideline guidelineForSavingLabel;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Binding for the included earn layout; its own views and variables are reached through this
   * object.
   */
  @NonNull
  public final LytEarnBinding lytEarn;

  @NonNull
  public final ConstraintLayout parentInCardView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final Button topBuy;

  @NonNull
  public final TextView tvBundleCountryName;

  @NonNull
  public final TextView tvBundleType;

  /**
   * Despite the tv prefix this is a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout tvPrice;

  /**
   * Last TopBundle handed to setBundle and the value getBundle returns; null until then.
   */
  @Bindable
  protected TopBundle mBundle;

  /**
   * Each reference is stored once and never reassigned, since the fields are final.
   */
  protected ItemBundlesDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineForSavingLabel, ImageView imageView8, ImageView ivInfo,
      LinearLayout linearLayout7, LytEarnBinding lytEarn, ConstraintLayout parentInCardView,
      TextView textView17, TextView textView52, Button topBuy, TextView tvBundleCountryName,
      TextView tvBundleType, LinearLayout tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineForSavingLabel = guidelineForSavingLabel;
    this.imageView8 = imageView8;
    this.ivInfo = ivInfo;
    this.linearLayout7 = linearLayout7;
    this.lytEarn = lytEarn;
    this.parentInCardView = parentInCardView;
    this.textView17 = textView17;
    this.textView52 = textView52;
    this.topBuy = topBuy;
    this.tvBundleCountryName = tvBundleCountryName;
    this.tvBundleType = tvBundleType;
    this.tvPrice = tvPrice;
  }

  public abstract void setBundle(@Nullable TopBundle bundle);

  @Nullable
  public TopBundle getBundle() {
    return mBundle;
  }

  @NonNull
  public static ItemBundlesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBundlesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBundlesDetailNewBinding>inflateInternal(inflater, R.layout.item_bundles_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBundlesDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBundlesDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemBundlesDetailNewBinding>inflateInternal(inflater, R.layout.item_bundles_detail_new, null, false, component);
  }

  public static ItemBundlesDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBundlesDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_bundles_detail_new.
    return (ItemBundlesDetailNewBinding)bind(component, view, R.layout.item_bundles_detail_new);
  }
}
