/*
 * Gives typed access to the seven views of the default_method_sheet layout: a save button, a
 * cancel image, two constraint layouts and three text views. Callers get an instance only through
 * the static inflate or bind methods. Those methods pass the layout id to ViewDataBinding, which
 * builds the layout-specific subclass and hands it the located views. Every field is final and set
 * once in the constructor, so each reference stays tied to the view found at binding time.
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

public abstract class DefaultMethodSheetBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ConstraintLayout constraintLayout;

  public final ImageView ivCancel;

  /**
   * Holds the root view of the layout; the subclass fills it from slot 0 of its binding array,
   * which is the root.
   */
  public final ConstraintLayout lytParent;

  public final TextView tvDes;

  public final TextView tvProceed;

  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass in
   * this package passes 0.
   */
  protected DefaultMethodSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, TextView tvDes, TextView tvProceed, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.tvDes = tvDes;
    this.tvProceed = tvProceed;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DefaultMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so callers with no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<DefaultMethodSheetBinding>inflateInternal(inflater, R.layout.default_method_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<DefaultMethodSheetBinding>inflateInternal(inflater, R.layout.default_method_sheet, null, false, component);
  }

  public static DefaultMethodSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultMethodSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to build the binding for an existing view; the cast holds
    // only when view is the root of a default_method_sheet layout.
    return (DefaultMethodSheetBinding)bind(component, view, R.layout.default_method_sheet);
  }
}
