/*
 * Holds final references to the eleven views of the common_layout layout: a title bar, an error
 * panel with a retry button, a progress container and the CardView and ConstraintLayout around
 * them. All static factories pass this layout id to ViewDataBinding, and the non-deprecated forms
 * first add DataBindingUtil's default component. A subclass hands the views to the protected
 * constructor in declared order; no layout variables are declared.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract, with every field final and set once in the constructor.
 */
public abstract class CommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout lytError;

  @NonNull
  public final ConstraintLayout lytMainCl;

  @NonNull
  public final LinearLayout lytTitle;

  /**
   * Typed as a ConstraintLayout, so callers can only show or hide it as a container, not set
   * progress through this field.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored by position; the two ConstraintLayouts, two LinearLayouts, three ImageViews
   * and two TextViews could each be swapped within their type without a compile error.
   */
  protected CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, CardView cvParent, ImageView ivBackArrow, ImageView ivError, ImageView ivInfo,
      LinearLayout lytError, ConstraintLayout lytMainCl, LinearLayout lytTitle,
      ConstraintLayout progressBar, TextView tvErrorMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.cvParent = cvParent;
    this.ivBackArrow = ivBackArrow;
    this.ivError = ivError;
    this.ivInfo = ivInfo;
    this.lytError = lytError;
    this.lytMainCl = lytMainCl;
    this.lytTitle = lytTitle;
    this.progressBar = progressBar;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the layout to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.common_layout and returns the binding created for it.
    return ViewDataBinding.<CommonLayoutBinding>inflateInternal(inflater, R.layout.common_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters yet.
   */
  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false: nothing is attached.
    return ViewDataBinding.<CommonLayoutBinding>inflateInternal(inflater, R.layout.common_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static CommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on common_layout mapping to this class.
    return (CommonLayoutBinding)bind(component, view, R.layout.common_layout);
  }
}
