/*
 * Gives typed, non-null access to the views of the sheet_payment_history_filter layout: a close
 * icon, a header with a clear-filter label, seven checkboxes, an apply button and a guideline.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an existing tree through bind. Each convenience overload fills in DataBindingUtil's
 * default component and forwards to a deprecated overload that calls ViewDataBinding. The concrete
 * subclass supplies each view once through the protected constructor, so the fields stay fixed
 * afterwards.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetPaymentHistoryFilterBinding extends ViewDataBinding {
  /**
   * Fields are final and set only by the constructor, so they cannot be swapped out later.
   */
  @NonNull
  public final Button btnApplyFilterPaymentHistory;

  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final CheckBox checkBoxBundles;

  @NonNull
  public final CheckBox checkBoxFailedTransactions;

  @NonNull
  public final CheckBox checkBoxGiftCard;

  @NonNull
  public final CheckBox checkBoxInAppTransfers;

  @NonNull
  public final CheckBox checkBoxIntTopUps;

  @NonNull
  public final CheckBox checkBoxTopUps;

  /**
   * The layout has two ConstraintLayouts: this one is a child, while lytParent is the layout root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvFilterBy;

  /**
   * Parameters follow the fields in name order. The seven CheckBox arguments sit next to each
   * other, so passing two of them in swapped order would compile yet wire the wrong box to a
   * field. A subclass must keep this exact sequence.
   */
  protected SheetPaymentHistoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyFilterPaymentHistory, Guideline centerGuideLine,
      CheckBox checkBoxAll, CheckBox checkBoxBundles, CheckBox checkBoxFailedTransactions,
      CheckBox checkBoxGiftCard, CheckBox checkBoxInAppTransfers, CheckBox checkBoxIntTopUps,
      CheckBox checkBoxTopUps, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, TextView tvClearFilter, TextView tvFilterBy) {
    // The superclass keeps the component, the root and the local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilterPaymentHistory = btnApplyFilterPaymentHistory;
    this.centerGuideLine = centerGuideLine;
    this.checkBoxAll = checkBoxAll;
    this.checkBoxBundles = checkBoxBundles;
    this.checkBoxFailedTransactions = checkBoxFailedTransactions;
    this.checkBoxGiftCard = checkBoxGiftCard;
    this.checkBoxInAppTransfers = checkBoxInAppTransfers;
    this.checkBoxIntTopUps = checkBoxIntTopUps;
    this.checkBoxTopUps = checkBoxTopUps;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.tvClearFilter = tvClearFilter;
    this.tvFilterBy = tvFilterBy;
  }

  /**
   * With attachToRoot false, root only lends layout params. With true, the inflated tree is also
   * added to root.
   */
  @NonNull
  public static SheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout by its fixed id and returns the binding
    // the library builds for it.
    return ViewDataBinding.<SheetPaymentHistoryFilterBinding>inflateInternal(inflater, R.layout.sheet_payment_history_filter, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component. The eventual call passes a null parent and false, so the
   * tree comes back detached and the caller must add it to a container.
   */
  @NonNull
  public static SheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPaymentHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, layout params on the layout's root element are not applied at
    // inflation time.
    return ViewDataBinding.<SheetPaymentHistoryFilterBinding>inflateInternal(inflater, R.layout.sheet_payment_history_filter, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, no new views are created.
   */
  public static SheetPaymentHistoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetPaymentHistoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns. The layout id selects
    // which binding class the library creates for the view.
    return (SheetPaymentHistoryFilterBinding)bind(component, view, R.layout.sheet_payment_history_filter);
  }
}
