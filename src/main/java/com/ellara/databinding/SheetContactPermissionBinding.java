/*
 * Exposes the views of the sheet_contact_permission layout, a yes and a no button with two text
 * views and a cancel image, as final fields. It also gives the usual static inflate and bind entry
 * points. All of them go through the data binding library with this layout's id, and the library
 * creates the concrete subclass that fills the fields through the protected constructor. Overloads
 * that leave out the component use the library's default.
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

public abstract class SheetContactPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Root container of the sheet's view tree.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  /**
   * Called once by the subclass with all seven views; each field is then fixed for the life of the
   * binding.
   */
  protected SheetContactPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNo, Button btnYes, ConstraintLayout constraintLayout,
      ImageView ivCancel, ConstraintLayout lytParent, TextView textView10, TextView textView34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.textView10 = textView10;
    this.textView34 = textView34;
  }

  /**
   * root provides layout parameters; attachToRoot decides whether the sheet is also added to it.
   */
  @NonNull
  public static SheetContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetContactPermissionBinding>inflateInternal(inflater, R.layout.sheet_contact_permission, root, attachToRoot, component);
  }

  @NonNull
  public static SheetContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate that forwards the caller's component to the library.
   */
  @NonNull
  @Deprecated
  public static SheetContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetContactPermissionBinding>inflateInternal(inflater, R.layout.sheet_contact_permission, null, false, component);
  }

  public static SheetContactPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from sheet_contact_permission, because this layout id is what the library
   * uses to build this binding type.
   */
  @Deprecated
  public static SheetContactPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetContactPermissionBinding)bind(component, view, R.layout.sheet_contact_permission);
  }
}
