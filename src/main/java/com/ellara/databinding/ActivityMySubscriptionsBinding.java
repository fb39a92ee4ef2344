/*
 * Declares typed, public references to the views of the activity_my_subscriptions layout and the
 * static entry points that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the
 * inherited bind lookup. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the references it
 * is given, so the concrete subclass decides which view lands in which field.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.ellara.R;

/**
 * Abstract base that callers hold; every field is final and set once in the constructor, so none
 * can be re-pointed after binding.
 */
public abstract class ActivityMySubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetBundlesInfo;

  @NonNull
  public final Button btnExploreBundles;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final ScrollView emptyMessage;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView ivAutoTopUp;

  @NonNull
  public final ImageView ivEditAmount;

  @NonNull
  public final ImageView ivEditMethod;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final LinearLayout lytAutoTop;

  @NonNull
  public final LinearLayout lytAutoTopUp;

  /**
   * Not a view but the binding of an included layout, giving access to that layout's own views.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytInfo;

  @NonNull
  public final NestedScrollView lytParent;

  @NonNull
  public final LinearLayout lytRetry;

  @NonNull
  public final LinearLayout mySubscriptionsParent;

  @NonNull
  public final RecyclerView rvMySubscriptions;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView70;

  /**
   * Switch widget from the com.suke.widget library, exposed with its own type rather than as a
   * plain View.
   */
  @NonNull
  public final SwitchButton topupSwitch;

  @NonNull
  public final TextView tvAmountDes;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyMessageTitle;

  @NonNull
  public final TextView tvMethodDes;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvTopupAmount;

  /**
   * Parameters follow the alphabetical field order; a subclass must pass views in exactly this
   * order, because many share a type such as TextView and a swap between them would still compile.
   */
  protected ActivityMySubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetBundlesInfo, Button btnExploreBundles,
      LinearLayout btnRetry, ScrollView emptyMessage, ImageView imageCard, ImageView ivAutoTopUp,
      ImageView ivEditAmount, ImageView ivEditMethod, ImageView ivEmptyView,
      LinearLayout lytAutoTop, LinearLayout lytAutoTopUp, CommonLayoutBinding lytCommon,
      ConstraintLayout lytInfo, NestedScrollView lytParent, LinearLayout lytRetry,
      LinearLayout mySubscriptionsParent, RecyclerView rvMySubscriptions, TextView textView57,
      TextView textView66, TextView textView67, TextView textView70, SwitchButton topupSwitch,
      TextView tvAmountDes, TextView tvEmptyMessage, TextView tvEmptyMessageTitle,
      TextView tvMethodDes, TextView tvOff, TextView tvOn, TextView tvPaymentInfo,
      TextView tvTopupAmount) {
    // _localFieldCount sizes the table of observed fields kept by ViewDataBinding; the concrete
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBundlesInfo = bottomSheetBundlesInfo;
    this.btnExploreBundles = btnExploreBundles;
    this.btnRetry = btnRetry;
    this.emptyMessage = emptyMessage;
    this.imageCard = imageCard;
    this.ivAutoTopUp = ivAutoTopUp;
    this.ivEditAmount = ivEditAmount;
    this.ivEditMethod = ivEditMethod;
    this.ivEmptyView = ivEmptyView;
    this.lytAutoTop = lytAutoTop;
    this.lytAutoTopUp = lytAutoTopUp;
    this.lytCommon = lytCommon;
    this.lytInfo = lytInfo;
    this.lytParent = lytParent;
    this.lytRetry = lytRetry;
    this.mySubscriptionsParent = mySubscriptionsParent;
    this.rvMySubscriptions = rvMySubscriptions;
    this.textView57 = textView57;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView70 = textView70;
    this.topupSwitch = topupSwitch;
    this.tvAmountDes = tvAmountDes;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyMessageTitle = tvEmptyMessageTitle;
    this.tvMethodDes = tvMethodDes;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvTopupAmount = tvTopupAmount;
  }

  /**
   * Shortest path: uses the default component and inflates with no parent, so the returned root is
   * not attached to anything.
   */
  @NonNull
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the inflated root take its layout params; attachToRoot decides whether
   * the root is also added to that parent.
   */
  @NonNull
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubscriptionsBinding>inflateInternal(inflater, R.layout.activity_my_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubscriptionsBinding>inflateInternal(inflater, R.layout.activity_my_subscriptions, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityMySubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySubscriptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ActivityMySubscriptionsBinding)bind(component, view, R.layout.activity_my_subscriptions);
  }
}
