/*
 * Exposes the eight views of the sheet_mobile_topup_enter_phone layout: the confirm button,
 * country code text, phone EditText, four images and the error LinearLayout. It also provides the
 * static inflate and bind entry points that build a binding for that layout. Inflate overloads
 * without a component argument add DataBindingUtil's default component and delegate to the
 * overloads that take one. Those pass R.layout.sheet_mobile_topup_enter_phone to
 * ViewDataBinding.inflateInternal. bind instead attaches to a view that already exists. The
 * concrete subclass locates every view and supplies it through the protected constructor, in the
 * fixed parameter order shown there.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetMobileTopupEnterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView icFlag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout lytError;

  /**
   * Parameter order is part of the contract with the subclass, which passes views positionally;
   * swapping two ImageView parameters would compile yet wire the wrong views.
   */
  protected SheetMobileTopupEnterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      TextView countryCode,
      EditText etPhone,
      ImageView icFlag,
      ImageView ivArrow,
      ImageView ivCancel,
      ImageView ivContact,
      LinearLayout lytError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.countryCode = countryCode;
    this.etPhone = etPhone;
    this.icFlag = icFlag;
    this.ivArrow = ivArrow;
    this.ivCancel = ivCancel;
    this.ivContact = ivContact;
    this.lytError = lytError;
  }

  @NonNull
  public static SheetMobileTopupEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetMobileTopupEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the inflated tree unattached, with root used only as given to the
    // inflater.
    return ViewDataBinding.<SheetMobileTopupEnterPhoneBinding>inflateInternal(inflater, R.layout.sheet_mobile_topup_enter_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SheetMobileTopupEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetMobileTopupEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached anywhere.
    return ViewDataBinding.<SheetMobileTopupEnterPhoneBinding>inflateInternal(inflater, R.layout.sheet_mobile_topup_enter_phone, null, false, component);
  }

  public static SheetMobileTopupEnterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetMobileTopupEnterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sheet_mobile_topup_enter_phone.
    return (SheetMobileTopupEnterPhoneBinding)bind(component, view, R.layout.sheet_mobile_topup_enter_phone);
  }
}
