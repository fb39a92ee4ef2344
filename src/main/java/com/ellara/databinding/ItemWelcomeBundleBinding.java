/*
 * Declares the view references and the bundle variable for the welcome bundle card layout, plus
 * static entry points that inflate that layout or bind an existing view of it. The layout includes
 * a nested layout, exposed as lytEarn through its own LytEarnBinding. Each inflate and bind goes
 * through ViewDataBinding with the item_welcome_bundle layout id. The overloads that take no
 * component pass DataBindingUtil's default component. Subclasses implement setBundle, and
 * getBundle returns the protected field they write.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.responses.bundles.WelcomeBundles;

public abstract class ItemWelcomeBundleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final TextView linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Binding for the included layout; its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final LytEarnBinding lytEarn;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvGlobalCredits;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMinutes;

  /**
   * The bundle shown in the card; it is null until setBundle is called, and getBundle returns it
   * unchanged.
   */
  @Bindable
  protected WelcomeBundles mBundle;

  protected ItemWelcomeBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnBuyNow, ImageView ivIcon, ImageView ivInfo,
                                     ImageView ivInfo2, TextView linearLayout6,
                                     LinearLayout linearLayout7, LytEarnBinding lytEarn,
                                     TextView textView47, TextView textView49, TextView tvCurrency,
                                     TextView tvGlobalCredits, TextView tvInfo, TextView tvMinutes) {
    // _localFieldCount tells the base class how many observed objects the subclass keeps
    // registration slots for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivInfo2 = ivInfo2;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.lytEarn = lytEarn;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.tvCurrency = tvCurrency;
    this.tvGlobalCredits = tvGlobalCredits;
    this.tvInfo = tvInfo;
    this.tvMinutes = tvMinutes;
  }

  public abstract void setBundle(@Nullable WelcomeBundles bundle);

  @Nullable
  public WelcomeBundles getBundle() {
    return mBundle;
  }

  @NonNull
  public static ItemWelcomeBundleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomeBundleBinding>inflateInternal(inflater, R.layout.item_welcome_bundle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelcomeBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomeBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container.
    return ViewDataBinding.<ItemWelcomeBundleBinding>inflateInternal(inflater, R.layout.item_welcome_bundle, null, false, component);
  }

  public static ItemWelcomeBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomeBundleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the cast assumes the view came
    // from item_welcome_bundle.
    return (ItemWelcomeBundleBinding)bind(component, view, R.layout.item_welcome_bundle);
  }
}
