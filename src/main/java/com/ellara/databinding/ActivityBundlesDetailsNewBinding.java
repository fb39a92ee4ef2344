/*
 * Declares the typed view fields and bindable variables for the bundle details layout, and leaves
 * the variable setters abstract for a subclass to implement. The constructor stores each view once
 * in final fields, and the getters return whatever the subclass setters last stored. Static
 * inflate and bind methods resolve the activity_bundles_details_new layout and return a binding of
 * this type; the overloads without a component pass DataBindingUtil's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.bundles.BundleDetailsViewModelNew;
import com.ellara.commons.BaseActivity;
import com.ellara.webservices.responses.Bundle;

public abstract class ActivityBundlesDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final FrameLayout info;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Binding of an included layout rather than a view; it has its own variables and rebind cycle.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final Button topBuy;

  @NonNull
  public final TextView topCountryName;

  @NonNull
  public final ImageView topImage;

  /**
   * Bindable variables are written only by the subclass setters and read back by the getters
   * below; each may be null.
   */
  @Bindable
  protected Bundle mBundle;

  @Bindable
  protected BundleDetailsViewModelNew mModel;

  @Bindable
  protected BaseActivity mActivity;

  @Bindable
  protected String mTitle;

  /**
   * The views are assigned in parameter order, so a subclass must pass its cast bindings in
   * exactly this order; _localFieldCount tells the base class how many observer slots to reserve.
   */
  protected ActivityBundlesDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, ImageView imageView8, FrameLayout info,
      ImageView ivInfo, LinearLayout linearLayout, CommonLayoutBinding lytCommon, TextView name,
      TextView price, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22, Button topBuy, TextView topCountryName,
      ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.imageView8 = imageView8;
    this.info = info;
    this.ivInfo = ivInfo;
    this.linearLayout = linearLayout;
    this.lytCommon = lytCommon;
    this.name = name;
    this.price = price;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.topBuy = topBuy;
    this.topCountryName = topCountryName;
    this.topImage = topImage;
  }

  /**
   * The subclass decides whether setting the bundle marks views dirty and schedules a rebind.
   */
  public abstract void setBundle(@Nullable Bundle bundle);

  @Nullable
  public Bundle getBundle() {
    return mBundle;
  }

  public abstract void setModel(@Nullable BundleDetailsViewModelNew model);

  @Nullable
  public BundleDetailsViewModelNew getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default component; the result's root is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityBundlesDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundlesDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and creates the binding for it through the
    // given component.
    return ViewDataBinding.<ActivityBundlesDetailsNewBinding>inflateInternal(inflater, R.layout.activity_bundles_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundlesDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundlesDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityBundlesDetailsNewBinding>inflateInternal(inflater, R.layout.activity_bundles_details_new, null, false, component);
  }

  /**
   * Builds a binding for a view that is already inflated, using the default component.
   */
  public static ActivityBundlesDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBundlesDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast to this layout's type.
    return (ActivityBundlesDetailsNewBinding)bind(component, view, R.layout.activity_bundles_details_new);
  }
}
