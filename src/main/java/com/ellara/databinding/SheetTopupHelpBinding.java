/*
 * Gives typed access to the top-up help sheet's views: four radio buttons, a send-email button, a
 * cancel image, two text views and their containers. Instances come from inflating
 * R.layout.sheet_topup_help or from binding a view inflated from it. The overloads without a
 * component forward DataBindingUtil's default component to the overloads that take an Object
 * component. Those pass the layout id to ViewDataBinding, which creates the concrete binding and
 * fills every final field through the constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetTopupHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final RadioButton rbDebitCard;

  @NonNull
  public final RadioButton rbIvrCalls;

  @NonNull
  public final RadioButton rbPaypal;

  @NonNull
  public final RadioButton rbVoucher;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  /**
   * Views arrive already looked up and cast. Fields such as linearLayout and linearLayout1 are
   * only the containers the radio buttons sit in, not separate choices.
   */
  protected SheetTopupHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendEmail, ConstraintLayout constraintLayout, ImageView ivCancel,
      LinearLayout linearLayout, LinearLayout linearLayout1, ConstraintLayout lytParent,
      RadioButton rbDebitCard, RadioButton rbIvrCalls, RadioButton rbPaypal, RadioButton rbVoucher,
      TextView textView10, TextView textView34) {
    // _localFieldCount sets how many observed fields ViewDataBinding tracks, and the implementing
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendEmail = btnSendEmail;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.lytParent = lytParent;
    this.rbDebitCard = rbDebitCard;
    this.rbIvrCalls = rbIvrCalls;
    this.rbPaypal = rbPaypal;
    this.rbVoucher = rbVoucher;
    this.textView10 = textView10;
    this.textView34 = textView34;
  }

  @NonNull
  public static SheetTopupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the sheet is added to root. When it is false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetTopupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for that layout, typed
    // here as SheetTopupHelpBinding.
    return ViewDataBinding.<SheetTopupHelpBinding>inflateInternal(inflater, R.layout.sheet_topup_help, root, attachToRoot, component);
  }

  @NonNull
  public static SheetTopupHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetTopupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The sheet is inflated detached, so its root keeps only the layout parameters in its own XML
    // until a caller adds it to a parent.
    return ViewDataBinding.<SheetTopupHelpBinding>inflateInternal(inflater, R.layout.sheet_topup_help, null, false, component);
  }

  public static SheetTopupHelpBinding bind(@NonNull View view) {
    // Binds a view that something else has already inflated, such as a dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetTopupHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from sheet_topup_help, because the binding is found by that layout id and
    // then cast.
    return (SheetTopupHelpBinding)bind(component, view, R.layout.sheet_topup_help);
  }
}
