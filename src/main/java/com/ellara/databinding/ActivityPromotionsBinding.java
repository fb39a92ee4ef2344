/*
 * Holds final, typed references to the twelve views of the activity_promotions layout and offers
 * static factories that inflate or bind it. The views include a ConstraintLayout content area,
 * left and right guidelines, a RecyclerView, a Switch and an error wrapper. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the component-taking ones. Those give
 * R.layout.activity_promotions to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityPromotionsBindingImpl fills every field once through the protected constructor.
 */
package com.ellara.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.ellara.R;
import com.ellara.ui.widget.AppBoldTextView;

public abstract class ActivityPromotionsBinding extends ViewDataBinding {
  /**
   * content is a ConstraintLayout inside the layout, not the root, which
   * ActivityPromotionsBindingImpl keeps separately as a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppBoldTextView countryFilter;

  @NonNull
  public final AppBoldTextView countryLabel;

  @NonNull
  public final AppBoldTextView emptyMessage;

  @NonNull
  public final AppBoldTextView errorMessage;

  @NonNull
  public final LinearLayout errorWrapper;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Switch notifSwitch;

  @NonNull
  public final RecyclerView promoRecyclerView;

  @NonNull
  public final AppBoldTextView timeFilter;

  @NonNull
  public final AppBoldTextView timeLabel;

  /**
   * Parameters follow the alphabetical field order. Same-typed pairs such as countryFilter and
   * timeFilter, emptyMessage and errorMessage, or the two Guidelines compile if swapped but bind
   * the wrong views. _localFieldCount is forwarded to the base class.
   */
  protected ActivityPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, AppBoldTextView countryFilter, AppBoldTextView countryLabel,
      AppBoldTextView emptyMessage, AppBoldTextView errorMessage, LinearLayout errorWrapper,
      Guideline guidelineLeft, Guideline guidelineRight, Switch notifSwitch,
      RecyclerView promoRecyclerView, AppBoldTextView timeFilter, AppBoldTextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.countryFilter = countryFilter;
    this.countryLabel = countryLabel;
    this.emptyMessage = emptyMessage;
    this.errorMessage = errorMessage;
    this.errorWrapper = errorWrapper;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.notifSwitch = notifSwitch;
    this.promoRecyclerView = promoRecyclerView;
    this.timeFilter = timeFilter;
    this.timeLabel = timeLabel;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated root is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ActivityPromotionsBinding>inflateInternal(inflater, R.layout.activity_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, leaving the caller to add the returned view.
    return ViewDataBinding.<ActivityPromotionsBinding>inflateInternal(inflater, R.layout.activity_promotions, null, false, component);
  }

  public static ActivityPromotionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromotionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only when view came from activity_promotions, since the binding class is
    // chosen by this layout id.
    return (ActivityPromotionsBinding)bind(component, view, R.layout.activity_promotions);
  }
}
