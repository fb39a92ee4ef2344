/*
 * Holds final, typed references to the twenty-six views of the activity_promotion_detail layout
 * and offers static factories that inflate or bind that layout. The views include an EasyFlipView
 * with front and back FrameLayouts, a WebView and four separator Views. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the ones that take it. Those pass
 * R.layout.activity_promotion_detail to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityPromotionDetailBindingImpl calls the protected constructor with the views it found, so
 * each field is assigned exactly once.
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
import android.widget.ImageView;

import com.ellara.R;
import com.ellara.ui.widget.AppBoldTextView;
import com.ellara.ui.widget.AppRegularTextView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public abstract class ActivityPromotionDetailBinding extends ViewDataBinding {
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

  /**
   * flip is an EasyFlipView from an external library; promoDetailFront and promoDetailBack are
   * separate fields, so code can reach either face regardless of which one is showing.
   */
  @NonNull
  public final EasyFlipView flip;

  @NonNull
  public final AppBoldTextView operator;

  @NonNull
  public final AppBoldTextView operatorLabel;

  @NonNull
  public final AppBoldTextView promo;

  @NonNull
  public final FrameLayout promoDetailBack;

  @NonNull
  public final FrameLayout promoDetailFront;

  @NonNull
  public final AppBoldTextView promoLabel;

  @NonNull
  public final AppBoldTextView read;

  @NonNull
  public final AppBoldTextView readMore;

  /**
   * sep1 to sep4 are typed as plain View, so only View methods are available on them without a
   * cast.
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

  /**
   * status is the only AppRegularTextView; every other text field here is an AppBoldTextView.
   */
  @NonNull
  public final AppRegularTextView status;

  @NonNull
  public final AppBoldTextView textView;

  @NonNull
  public final AppBoldTextView title2;

  /**
   * webview is a platform WebView, unlike the custom text widgets around it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's. Most share the
   * AppBoldTextView type, so a swapped pair such as start and end, or amount and amountLabel,
   * compiles yet binds the wrong view. _localFieldCount goes straight to the base class as the
   * number of observed fields.
   */
  protected ActivityPromotionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBoldTextView amount, AppBoldTextView amountLabel,
      FrameLayout bonusWrapper, ImageView countryFlag, AppBoldTextView countryName,
      AppBoldTextView end, AppBoldTextView endLabel, EasyFlipView flip, AppBoldTextView operator,
      AppBoldTextView operatorLabel, AppBoldTextView promo, FrameLayout promoDetailBack,
      FrameLayout promoDetailFront, AppBoldTextView promoLabel, AppBoldTextView read,
      AppBoldTextView readMore, View sep1, View sep2, View sep3, View sep4, AppBoldTextView start,
      AppBoldTextView startLabel, AppRegularTextView status, AppBoldTextView textView,
      AppBoldTextView title2, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.bonusWrapper = bonusWrapper;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.end = end;
    this.endLabel = endLabel;
    this.flip = flip;
    this.operator = operator;
    this.operatorLabel = operatorLabel;
    this.promo = promo;
    this.promoDetailBack = promoDetailBack;
    this.promoDetailFront = promoDetailFront;
    this.promoLabel = promoLabel;
    this.read = read;
    this.readMore = readMore;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sep3 = sep3;
    this.sep4 = sep4;
    this.start = start;
    this.startLabel = startLabel;
    this.status = status;
    this.textView = textView;
    this.title2 = title2;
    this.webview = webview;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the shared default component, so callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityPromotionDetailBinding>inflateInternal(inflater, R.layout.activity_promotion_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityPromotionDetailBinding>inflateInternal(inflater, R.layout.activity_promotion_detail, null, false, component);
  }

  public static ActivityPromotionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromotionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_promotion_detail, because the
    // library selects the binding class by the layout id given here.
    return (ActivityPromotionDetailBinding)bind(component, view, R.layout.activity_promotion_detail);
  }
}
