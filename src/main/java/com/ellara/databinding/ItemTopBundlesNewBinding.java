/*
 * Declares the binding for the item_top_bundles_new layout: twelve public final view fields, a
 * bindable TopBundle, and the static inflate and bind factories. The constructor takes the views
 * in a fixed order and stores each in its field, so callers reach views by field rather than by id
 * lookup. The inflate overloads without a component delegate, with DataBindingUtil's default
 * component, to inflateInternal on R.layout.item_top_bundles_new, and the bind pair wraps an
 * already inflated view. The subclass supplies setBundle, and getBundle returns the last value
 * stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.TopBundle;

public abstract class ItemTopBundlesNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llSaveLabel;

  @NonNull
  public final LinearLayout llTrialInfo;

  /**
   * The subclass fills this from binding slot 0, so it is the inflated root view.
   */
  @NonNull
  public final ConstraintLayout parentInCardView;

  @NonNull
  public final TextView textView17;

  /**
   * The subclass writes the bundle price into this button's text.
   */
  @NonNull
  public final Button topBuy;

  @NonNull
  public final TextView topMins;

  @NonNull
  public final TextView tvBundleCountryName;

  @NonNull
  public final TextView tvBundleType;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTrialInfo;

  /**
   * Read by getBundle; the subclass setter assigns it.
   */
  @Bindable
  protected TopBundle mBundle;

  /**
   * Views arrive in this parameter order, which differs from the subclass's slot order; swapping
   * two same-typed arguments, such as the TextViews, would compile but bind the wrong view.
   */
  protected ItemTopBundlesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView info,
      ImageView ivInfo,
      LinearLayout llSaveLabel,
      LinearLayout llTrialInfo,
      ConstraintLayout parentInCardView,
      TextView textView17,
      Button topBuy,
      TextView topMins,
      TextView tvBundleCountryName,
      TextView tvBundleType,
      TextView tvPercentage,
      TextView tvTrialInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.ivInfo = ivInfo;
    this.llSaveLabel = llSaveLabel;
    this.llTrialInfo = llTrialInfo;
    this.parentInCardView = parentInCardView;
    this.textView17 = textView17;
    this.topBuy = topBuy;
    this.topMins = topMins;
    this.tvBundleCountryName = tvBundleCountryName;
    this.tvBundleType = tvBundleType;
    this.tvPercentage = tvPercentage;
    this.tvTrialInfo = tvTrialInfo;
  }

  public abstract void setBundle(@Nullable TopBundle bundle);

  @Nullable
  public TopBundle getBundle() {
    return mBundle;
  }

  @NonNull
  public static ItemTopBundlesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopBundlesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTopBundlesNewBinding>inflateInternal(inflater, R.layout.item_top_bundles_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopBundlesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopBundlesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<ItemTopBundlesNewBinding>inflateInternal(inflater, R.layout.item_top_bundles_new, null, false, component);
  }

  public static ItemTopBundlesNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopBundlesNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_top_bundles_new.
    return (ItemTopBundlesNewBinding)bind(component, view, R.layout.item_top_bundles_new);
  }
}
