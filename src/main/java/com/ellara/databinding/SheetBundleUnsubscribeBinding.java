/*
 * Exposes the views of the sheet_bundle_unsubscribe layout as final typed fields, among them
 * separate yes and no buttons and three text views. Static inflate methods create the layout
 * through the data binding library. The bind methods attach to a view tree that already exists.
 * Both paths end in the library building the concrete subclass, which fills every field once
 * through the protected constructor. Callers that omit a component get the library's default one.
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

public abstract class SheetBundleUnsubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Root of the sheet; the implementation takes it from slot 0 of its view array.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each parameter is stored unchanged; the subclass is responsible for passing views of the right
   * type in the order declared here.
   */
  protected SheetBundleUnsubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, Button btnNo, Button btnYes,
      ConstraintLayout constraintLayout, ImageView ivCancel, ImageView ivFlag,
      ConstraintLayout lytParent, TextView tvDescription, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.ivFlag = ivFlag;
    this.lytParent = lytParent;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated sheet is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SheetBundleUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBundleUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetBundleUnsubscribeBinding>inflateInternal(inflater, R.layout.sheet_bundle_unsubscribe, root, attachToRoot, component);
  }

  @NonNull
  public static SheetBundleUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, passing the given component on to the library.
   */
  @NonNull
  @Deprecated
  public static SheetBundleUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetBundleUnsubscribeBinding>inflateInternal(inflater, R.layout.sheet_bundle_unsubscribe, null, false, component);
  }

  /**
   * For a view already inflated from sheet_bundle_unsubscribe; the layout id passed below lets the
   * library build this binding type for that tree.
   */
  public static SheetBundleUnsubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBundleUnsubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetBundleUnsubscribeBinding)bind(component, view, R.layout.sheet_bundle_unsubscribe);
  }
}
