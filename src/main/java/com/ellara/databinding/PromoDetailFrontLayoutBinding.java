/*
 * Holds typed, non-null references to the promo_detail_front_layout views, including the root
 * frame as promoDetailFront, so callers reach labels, values, the flag image and separators
 * directly. The static inflate methods build that layout and return its binding, and the bind
 * methods wrap a view already built from it. Each entry point without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work. The
 * protected constructor only stores views that a subclass has found.
 */
package com.ellara.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellara.R;
import com.ellara.ui.widget.AppBoldTextView;
import com.ellara.ui.widget.AppRegularTextView;

public abstract class PromoDetailFrontLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBoldTextView amount;

  @NonNull
  public final AppBoldTextView amountLabel;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final AppBoldTextView countryName;

  @NonNull
  public final AppBoldTextView end;

  @NonNull
  public final AppBoldTextView endLabel;

  @NonNull
  public final AppBoldTextView operator;

  @NonNull
  public final AppBoldTextView operatorLabel;

  @NonNull
  public final AppBoldTextView promo;

  /**
   * Root of the layout, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final FrameLayout promoDetailFront;

  @NonNull
  public final AppBoldTextView promoLabel;

  @NonNull
  public final AppBoldTextView readMore;

  /**
   * Separators are typed as plain View, so any view class in the layout can fill them.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sep3;

  @NonNull
  public final View sep4;

  @NonNull
  public final AppBoldTextView start;

  @NonNull
  public final AppBoldTextView startLabel;

  @NonNull
  public final AppRegularTextView status;

  @NonNull
  public final AppBoldTextView title2;

  /**
   * Takes each view in parameter order; swapping two same-typed arguments, such as start and end,
   * compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected PromoDetailFrontLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBoldTextView amount, AppBoldTextView amountLabel,
      ImageView countryFlag, AppBoldTextView countryName, AppBoldTextView end,
      AppBoldTextView endLabel, AppBoldTextView operator, AppBoldTextView operatorLabel,
      AppBoldTextView promo, FrameLayout promoDetailFront, AppBoldTextView promoLabel,
      AppBoldTextView readMore, View sep1, View sep2, View sep3, View sep4, AppBoldTextView start,
      AppBoldTextView startLabel, AppRegularTextView status, AppBoldTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.end = end;
    this.endLabel = endLabel;
    this.operator = operator;
    this.operatorLabel = operatorLabel;
    this.promo = promo;
    this.promoDetailFront = promoDetailFront;
    this.promoLabel = promoLabel;
    this.readMore = readMore;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.sep4 = sep4;
    this.start = start;
    this.startLabel = startLabel;
    this.status = status;
    this.title2 = title2;
  }

  @NonNull
  public static PromoDetailFrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailFrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal builds R.layout.promo_detail_front_layout into root, attaching only when
    // attachToRoot is true, and casts the result to this type.
    return (PromoDetailFrontLayoutBinding)ViewDataBinding.<PromoDetailFrontLayoutBinding>inflateInternal(inflater, R.layout.promo_detail_front_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PromoDetailFrontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoDetailFrontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached view; per LayoutInflater, the root
    // element's layout params are then not applied.
    return (PromoDetailFrontLayoutBinding)ViewDataBinding.<PromoDetailFrontLayoutBinding>inflateInternal(inflater, R.layout.promo_detail_front_layout, null, false, bindingComponent);
  }

  public static PromoDetailFrontLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoDetailFrontLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Gets the binding for a view inflated from R.layout.promo_detail_front_layout, cast to this
    // type.
    return (PromoDetailFrontLayoutBinding)bind(bindingComponent, view, R.layout.promo_detail_front_layout);
  }
}
