/*
 * Holds typed references to the seven views of the auto top-up sheet and offers static ways to get
 * them, either by inflating R.layout.sheet_auto_topup or by binding a view that already exists.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, and only those twins call
 * into ViewDataBinding. The view fields are final, set once in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.suke.widget.SwitchButton;

public abstract class SheetAutoTopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout lytThreshold;

  @NonNull
  public final SwitchButton sbAutoTop;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerThrHold;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Views arrive in alphabetical field order, so a subclass must pass each already-cast view in
   * exactly this position; _localFieldCount goes straight to ViewDataBinding.
   */
  protected SheetAutoTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue,
      ImageView ivCancel,
      LinearLayout lytThreshold,
      SwitchButton sbAutoTop,
      Spinner spinner,
      Spinner spinnerThrHold,
      TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivCancel = ivCancel;
    this.lytThreshold = lytThreshold;
    this.sbAutoTop = sbAutoTop;
    this.spinner = spinner;
    this.spinnerThrHold = spinnerThrHold;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static SheetAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root; with attachToRoot false the new view takes root's layout
    // parameters but is not added to it.
    return ViewDataBinding.<SheetAutoTopupBinding>inflateInternal(inflater, R.layout.sheet_auto_topup, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAutoTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetAutoTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached, and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<SheetAutoTopupBinding>inflateInternal(inflater, R.layout.sheet_auto_topup, null, false, component);
  }

  public static SheetAutoTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetAutoTopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from R.layout.sheet_auto_topup; the result of
    // ViewDataBinding.bind is cast to this type.
    return (SheetAutoTopupBinding)bind(component, view, R.layout.sheet_auto_topup);
  }
}
