/*
 * Exposes the sheet_send_success layout's views as typed final fields: four images, four text
 * views and two constraint layouts. Static factories inflate the layout or bind an existing view.
 * Overloads lacking a component fall back to DataBindingUtil.getDefaultComponent() and call the
 * deprecated versions, which pass the layout id to the data binding library.
 * SheetSendSuccessBindingImpl then passes the matched views, in constructor order, to the
 * protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetSendSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBundles;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivInApp;

  @NonNull
  public final ImageView ivTopUp;

  /**
   * The root of the sheet, filled from slot 0 by the implementation.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Ten views arrive in this fixed order; SheetSendSuccessBindingImpl casts slots 2, 4, 1, 6, 5,
   * 0, 3, 7, 8, 9 to line up with the parameters.
   */
  protected SheetSendSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView ivBundles, ImageView ivCancel,
      ImageView ivInApp, ImageView ivTopUp, ConstraintLayout lytParent, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivBundles = ivBundles;
    this.ivCancel = ivCancel;
    this.ivInApp = ivInApp;
    this.ivTopUp = ivTopUp;
    this.lytParent = lytParent;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @NonNull
  public static SheetSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_send_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SheetSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetSendSuccessBinding>inflateInternal(inflater, R.layout.sheet_send_success, null, false, component);
  }

  @NonNull
  public static SheetSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_send_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SheetSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetSendSuccessBinding>inflateInternal(inflater, R.layout.sheet_send_success, root, attachToRoot, component);
  }

  public static SheetSendSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SheetSendSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding the library returns for sheet_send_success.
    return (SheetSendSuccessBinding)bind(component, view, R.layout.sheet_send_success);
  }
}
