/*
 * Declares the typed view handles for the item_global_bundle layout and the bundle it displays,
 * plus static factories that inflate that layout or wrap an already inflated view. Every inflate
 * and bind overload passes the layout id to the androidx data binding helpers, which build the
 * concrete subclass; that subclass fills the view fields and implements setBundle. Callers inflate
 * or bind first, then call setBundle, and a later rebind pushes the bundle's text into the views.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.bundles.GlobalCredit;

public abstract class ItemGlobalBundleBinding extends ViewDataBinding {
  /**
   * Bundle currently shown by this row, written by the subclass's setBundle and read through
   * getBundle; null until set.
   */
  @Bindable
  protected GlobalCredit mBundle;

  public final Button btnBuyNow;

  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final ImageView ivIcon;

  public final ImageView ivInfo;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LytEarnBinding lytEarn;

  public final TextView textView46;

  public final TextView tvGlobalCredits;

  public final TextView tvLandRate;

  public final TextView tvLandline;

  public final TextView tvMobile;

  public final TextView tvMobileRate;

  public final View view6;

  /**
   * Stores the views already located in the inflated layout so callers reach them without
   * findViewById; the local field count goes straight to the base class.
   */
  protected ItemGlobalBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyNow, Button button1, Button button2, Button button3, ImageView ivIcon,
      ImageView ivInfo, LinearLayout linearLayout, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LytEarnBinding lytEarn, TextView textView46,
      TextView tvGlobalCredits, TextView tvLandRate, TextView tvLandline, TextView tvMobile,
      TextView tvMobileRate, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.linearLayout = linearLayout;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.lytEarn = lytEarn;
    this.textView46 = textView46;
    this.tvGlobalCredits = tvGlobalCredits;
    this.tvLandRate = tvLandRate;
    this.tvLandline = tvLandline;
    this.tvMobile = tvMobile;
    this.tvMobileRate = tvMobileRate;
    this.view6 = view6;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind
   * instead of writing the views at once.
   */
  public abstract void setBundle(GlobalCredit bundle);

  public GlobalCredit getBundle() {
    return mBundle;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and attachToRoot decides
   * whether the row is added to it.
   */
  public static ItemGlobalBundleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalBundleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemGlobalBundleBinding>inflateInternal(inflater, R.layout.item_global_bundle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given parent layout parameters.
   */
  public static ItemGlobalBundleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalBundleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemGlobalBundleBinding>inflateInternal(inflater, R.layout.item_global_bundle, null, false, component);
  }

  /**
   * The cast in the component overload assumes the view was inflated from item_global_bundle.
   */
  public static ItemGlobalBundleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlobalBundleBinding bind(View view, Object component) {
    return (ItemGlobalBundleBinding)bind(component, view, R.layout.item_global_bundle);
  }
}
