/*
 * Holds typed, non-null references to the views of the item_promotion_adapter layout, so callers
 * reach labels, values, the flag image, separators and the bonus frame without looking them up.
 * The static inflate methods build that layout and return its binding, while the bind methods wrap
 * a view already built from it. Each entry point without a component argument passes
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

public abstract class ItemPromotionAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppBoldTextView amount;

  @NonNull
  public final AppBoldTextView amountLabel;

  @NonNull
  public final FrameLayout bonusWrapper;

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
   * Takes each view in parameter order; swapping two arguments of the same type, such as start and
   * end, still compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected ItemPromotionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBoldTextView amount, AppBoldTextView amountLabel, FrameLayout bonusWrapper,
      ImageView countryFlag, AppBoldTextView countryName, AppBoldTextView end,
      AppBoldTextView endLabel, AppBoldTextView operator, AppBoldTextView operatorLabel,
      AppBoldTextView promo, AppBoldTextView promoLabel, AppBoldTextView readMore, View sep1,
      View sep2, View sep3, View sep4, AppBoldTextView start, AppBoldTextView startLabel,
      AppRegularTextView status, AppBoldTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.bonusWrapper = bonusWrapper;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.end = end;
    this.endLabel = endLabel;
    this.operator = operator;
    this.operatorLabel = operatorLabel;
    this.promo = promo;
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
  public static ItemPromotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal builds R.layout.item_promotion_adapter into root, attaching it only when
   * attachToRoot is true, and returns the binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static ItemPromotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemPromotionAdapterBinding)ViewDataBinding.<ItemPromotionAdapterBinding>inflateInternal(inflater, R.layout.item_promotion_adapter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPromotionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns a detached view; per LayoutInflater, the root
   * element's layout params are then not applied.
   */
  @Deprecated
  @NonNull
  public static ItemPromotionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemPromotionAdapterBinding)ViewDataBinding.<ItemPromotionAdapterBinding>inflateInternal(inflater, R.layout.item_promotion_adapter, null, false, bindingComponent);
  }

  public static ItemPromotionAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for a view inflated from R.layout.item_promotion_adapter, cast to this type.
   */
  @Deprecated
  public static ItemPromotionAdapterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemPromotionAdapterBinding)bind(bindingComponent, view, R.layout.item_promotion_adapter);
  }
}
