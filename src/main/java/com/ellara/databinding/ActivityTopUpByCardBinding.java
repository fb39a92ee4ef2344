/*
 * Declares the view fields of the top-up-by-card screen and the static entry points that inflate
 * or bind the activity_top_up_by_card layout. Each inflate overload ends in inflateInternal with
 * that layout id, and bind ends in the inherited bind. The subclass chosen for the layout finds
 * the views and passes each reference to the constructor, which stores it once in a final field.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.ellara.R;

/**
 * Abstract; a subclass maps the layout's views and calls the constructor.
 */
public abstract class ActivityTopUpByCardBinding extends ViewDataBinding {
  /**
   * Payment component view from the Adyen checkout library, held like any other view.
   */
  @NonNull
  public final AdyenComponentView adynView;

  @NonNull
  public final LinearLayout btnAddNewCard;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final EditText etCcv;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout lytCcv;

  /**
   * Binding of the included common layout, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytDefaultCard;

  @NonNull
  public final LinearLayout lytOr;

  @NonNull
  public final NestedScrollView lytParent;

  @NonNull
  public final RecyclerView rvOtherCards;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDefaultCard;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvMaskedPan;

  @NonNull
  public final TextView tvOtherCard;

  @NonNull
  public final TextView tvSelect;

  /**
   * The arguments follow the field order; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityTopUpByCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdyenComponentView adynView, LinearLayout btnAddNewCard, Button btnPayment, EditText etCcv,
      ImageView ivCardLogo, ImageView ivEmptyView, LinearLayout linearLayout4, LinearLayout lytCcv,
      CommonLayoutBinding lytCommon, ConstraintLayout lytDefaultCard, LinearLayout lytOr,
      NestedScrollView lytParent, RecyclerView rvOtherCards, TextView tvCardType,
      TextView tvDefaultCard, TextView tvEmptyMessage, TextView tvError, TextView tvExpiry,
      TextView tvMaskedPan, TextView tvOtherCard, TextView tvSelect) {
    // Calls the superclass first, so it holds the root and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adynView = adynView;
    this.btnAddNewCard = btnAddNewCard;
    this.btnPayment = btnPayment;
    this.etCcv = etCcv;
    this.ivCardLogo = ivCardLogo;
    this.ivEmptyView = ivEmptyView;
    this.linearLayout4 = linearLayout4;
    this.lytCcv = lytCcv;
    this.lytCommon = lytCommon;
    this.lytDefaultCard = lytDefaultCard;
    this.lytOr = lytOr;
    this.lytParent = lytParent;
    this.rvOtherCards = rvOtherCards;
    this.tvCardType = tvCardType;
    this.tvDefaultCard = tvDefaultCard;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvError = tvError;
    this.tvExpiry = tvExpiry;
    this.tvMaskedPan = tvMaskedPan;
    this.tvOtherCard = tvOtherCard;
    this.tvSelect = tvSelect;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityTopUpByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and which binding subclass is returned.
    return ViewDataBinding.<ActivityTopUpByCardBinding>inflateInternal(inflater, R.layout.activity_top_up_by_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpByCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopUpByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpByCardBinding>inflateInternal(inflater, R.layout.activity_top_up_by_card, null, false, component);
  }

  /**
   * For a view already inflated from activity_top_up_by_card.
   */
  public static ActivityTopUpByCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpByCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind looks the binding up by this layout id.
    return (ActivityTopUpByCardBinding)bind(component, view, R.layout.activity_top_up_by_card);
  }
}
