/*
 * Gives typed access to the sixteen views of the dialog_auto_topup layout: two buttons, three
 * images, two linear and two constraint layouts, a SwitchButton, two Spinners and four text views.
 * Instances come only from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. The base class picks the concrete subclass, locates the views and passes them
 * to the protected constructor in its parameter order. Every field is final and assigned once.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.ellara.R;

public abstract class DialogAutoTopupBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnContinue;

  public final ConstraintLayout dialogCons;

  public final ImageView ivAutoTopUp;

  public final ImageView ivClose;

  public final ImageView ivInfo2;

  public final LinearLayout lytAutoTopUp;

  public final ConstraintLayout lytRefund;

  public final LinearLayout lytThreshold;

  /**
   * SwitchButton is the com.suke.widget class, not a platform widget, so its own listener API
   * applies.
   */
  public final SwitchButton sbAutoTop;

  public final Spinner spinnerAmount;

  public final Spinner spinnerThrHold;

  public final TextView textView57;

  public final TextView tvInfo;

  public final TextView tvSelect;

  public final TextView tvSwitch;

  /**
   * Parameters come in alphabetical name order, not layout order, so a subclass must cast each
   * array slot into the matching position; a mismatch throws ClassCastException or puts a view in
   * the wrong field.
   */
  protected DialogAutoTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnContinue, ConstraintLayout dialogCons, ImageView ivAutoTopUp,
      ImageView ivClose, ImageView ivInfo2, LinearLayout lytAutoTopUp, ConstraintLayout lytRefund,
      LinearLayout lytThreshold, SwitchButton sbAutoTop, Spinner spinnerAmount,
      Spinner spinnerThrHold, TextView textView57, TextView tvInfo, TextView tvSelect,
      TextView tvSwitch) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.dialogCons = dialogCons;
    this.ivAutoTopUp = ivAutoTopUp;
    this.ivClose = ivClose;
    this.ivInfo2 = ivInfo2;
    this.lytAutoTopUp = lytAutoTopUp;
    this.lytRefund = lytRefund;
    this.lytThreshold = lytThreshold;
    this.sbAutoTop = sbAutoTop;
    this.spinnerAmount = spinnerAmount;
    this.spinnerThrHold = spinnerThrHold;
    this.textView57 = textView57;
    this.tvInfo = tvInfo;
    this.tvSelect = tvSelect;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static DialogAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so this overload needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_auto_topup under root, attaches it only if attachToRoot is
    // true, and returns the subclass instance.
    return ViewDataBinding.<DialogAutoTopupBinding>inflateInternal(inflater, R.layout.dialog_auto_topup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with a null parent and no attachment, so layout params from a parent are
    // not applied at inflation.
    return ViewDataBinding.<DialogAutoTopupBinding>inflateInternal(inflater, R.layout.dialog_auto_topup, null, false, component);
  }

  public static DialogAutoTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoTopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast is valid only for the root of a dialog_auto_topup
    // layout.
    return (DialogAutoTopupBinding)bind(component, view, R.layout.dialog_auto_topup);
  }
}
