/*
 * Gives typed, non-null access to the views of the sheet_payment_methods layout: a close icon, a
 * title and a description text, and two option buttons. The inflate overloads build the layout
 * anew, while bind wraps a tree that already holds it. Each convenience overload supplies
 * DataBindingUtil's default component to a deprecated overload that does the work through
 * ViewDataBinding. A concrete subclass passes each view once to the protected constructor, so the
 * fields never change afterwards.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoOption;

  @NonNull
  public final Button btnYesOption;

  /**
   * This is a child container. The layout root is lytParent, which is also exposed.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvMessageDescription;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Views arrive in field name order. btnNoOption comes before btnYesOption, and
   * tvMessageDescription comes before tvMessageTitle, so swapping either pair would compile but
   * mix up which button or text a caller gets.
   */
  protected SheetPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoOption, Button btnYesOption, ConstraintLayout constraintLayout,
      ImageView ivCancel, ConstraintLayout lytParent, TextView tvMessageDescription,
      TextView tvMessageTitle) {
    // The superclass stores the component, the root and the local field count before the views are
    // kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoOption = btnNoOption;
    this.btnYesOption = btnYesOption;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageTitle = tvMessageTitle;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only provides layout
   * params.
   */
  @NonNull
  public static SheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its fixed id and returns the library's binding for
    // it.
    return ViewDataBinding.<SheetPaymentMethodsBinding>inflateInternal(inflater, R.layout.sheet_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The final call passes a null parent and no attach, so the returned tree is detached and its
    // root-level layout params are not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetPaymentMethodsBinding>inflateInternal(inflater, R.layout.sheet_payment_methods, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout without creating new views.
   */
  public static SheetPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base type from ViewDataBinding.bind. The layout id picks the binding class.
    return (SheetPaymentMethodsBinding)bind(component, view, R.layout.sheet_payment_methods);
  }
}
