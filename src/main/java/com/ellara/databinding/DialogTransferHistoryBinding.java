/*
 * Holds typed references to the views of the dialog_transfer_history layout, so callers can fill
 * in the dialog without looking views up by id. The static inflate methods create the layout and
 * its binding together. The bind methods attach a binding to a view tree that already exists. Both
 * paths go through ViewDataBinding with this layout's resource id, and the overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the view objects
 * and hands them to the protected constructor, which only copies them into the final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract so that a subclass does the view lookup and the rebinding work; this class only fixes
 * the public field set and the factory methods.
 */
public abstract class DialogTransferHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout dialogCons;

  @NonNull
  public final View divider4;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than to a single widget.
   */
  @NonNull
  public final Group groupPoints;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lytPlan;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFreeFee;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSubDiscount;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Views arrive by position, and many parameters share the type TextView, so the subclass must
   * pass arguments in exactly this order. Swapping two TextView arguments would still compile but
   * would bind the wrong labels. _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  protected DialogTransferHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout dialogCons, View divider4, Group groupPoints,
      ImageView imageView17, ImageView ivClose, ImageView ivFlag, ImageView ivIcon,
      LinearLayout linearLayout, LinearLayout lytPlan, TextView textView48, TextView textView61,
      TextView textView64, TextView textView65, TextView textView69, TextView textView86,
      TextView tvAmount, TextView tvContactName, TextView tvData, TextView tvDate, TextView tvFee,
      TextView tvFreeFee, TextView tvMins, TextView tvOperator, TextView tvPhone, TextView tvPin,
      TextView tvRewardPoints, TextView tvSms, TextView tvSubDiscount, TextView tvSubTotal,
      TextView tvTitle, TextView tvTotal, TextView tvTransactionId, View view6, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.dialogCons = dialogCons;
    this.divider4 = divider4;
    this.groupPoints = groupPoints;
    this.imageView17 = imageView17;
    this.ivClose = ivClose;
    this.ivFlag = ivFlag;
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.lytPlan = lytPlan;
    this.textView48 = textView48;
    this.textView61 = textView61;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView69 = textView69;
    this.textView86 = textView86;
    this.tvAmount = tvAmount;
    this.tvContactName = tvContactName;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvFee = tvFee;
    this.tvFreeFee = tvFreeFee;
    this.tvMins = tvMins;
    this.tvOperator = tvOperator;
    this.tvPhone = tvPhone;
    this.tvPin = tvPin;
    this.tvRewardPoints = tvRewardPoints;
    this.tvSms = tvSms;
    this.tvSubDiscount = tvSubDiscount;
    this.tvSubTotal = tvSubTotal;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTransactionId = tvTransactionId;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static DialogTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, typed by the explicit type argument. The component is passed through and may be
    // null.
    return ViewDataBinding.<DialogTransferHistoryBinding>inflateInternal(inflater, R.layout.dialog_transfer_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root view.
    return ViewDataBinding.<DialogTransferHistoryBinding>inflateInternal(inflater, R.layout.dialog_transfer_history, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated dialog_transfer_history layout; the view is
   * bound rather than inflated again.
   */
  public static DialogTransferHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransferHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the static ViewDataBinding.bind returning the binding for the layout id
    // it is given, which is this layout.
    return (DialogTransferHistoryBinding)bind(component, view, R.layout.dialog_transfer_history);
  }
}
