/*
 * Holds typed, non-null references to the promo_detail_back_layout views: the root frame, two text
 * views and a WebView. The static inflate methods build that layout and return its binding, and
 * the bind methods wrap a view already built from it; overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.ellara.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ellara.R;
import com.ellara.ui.widget.AppBoldTextView;

public abstract class PromoDetailBackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout promoDetailBack;

  @NonNull
  public final AppBoldTextView readMore;

  @NonNull
  public final AppBoldTextView textView;

  @NonNull
  public final WebView webview;

  /**
   * Stores the views in parameter order; readMore and textView share a type, so swapping them
   * compiles but binds the wrong view.
   */
  protected PromoDetailBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout promoDetailBack, AppBoldTextView readMore, AppBoldTextView textView,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoDetailBack = promoDetailBack;
    this.readMore = readMore;
    this.textView = textView;
    this.webview = webview;
  }

  @NonNull
  public static PromoDetailBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal builds R.layout.promo_detail_back_layout into root, attaching only when
    // attachToRoot is true, and casts the result.
    return (PromoDetailBackLayoutBinding)ViewDataBinding.<PromoDetailBackLayoutBinding>inflateInternal(inflater, R.layout.promo_detail_back_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PromoDetailBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached view whose root layout params are not
    // applied.
    return (PromoDetailBackLayoutBinding)ViewDataBinding.<PromoDetailBackLayoutBinding>inflateInternal(inflater, R.layout.promo_detail_back_layout, null, false, bindingComponent);
  }

  public static PromoDetailBackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoDetailBackLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for a view inflated from R.layout.promo_detail_back_layout, cast to this
    // type.
    return (PromoDetailBackLayoutBinding)bind(bindingComponent, view, R.layout.promo_detail_back_layout);
  }
}
