/*
 * Holds typed references to the views of the sheet_bundle_info layout and gives static factories
 * that either inflate that layout or wrap a root that is already inflated. Each factory hands off
 * to the data binding library, which builds the concrete subclass and passes it the located views.
 * The fields are final and set once in the constructor, so callers read them straight after
 * inflate or bind returns. Overloads without a component argument pass the library's default
 * component.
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

public abstract class SheetBundleInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Button btnActivateBundle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Outermost container of the sheet; the implementation fills it from slot 0 of the mapped views,
   * which is the root.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvBundleCategory;

  @NonNull
  public final TextView tvBundleHeading;

  @NonNull
  public final TextView tvDescriptionMessage;

  @NonNull
  public final TextView tvTermsAndConditionMessage;

  /**
   * Only the subclass calls this, with views already found in the inflated tree; _localFieldCount
   * is how many observable fields the binding tracks, and the subclass passes zero.
   */
  protected SheetBundleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Button btnActivateBundle, ConstraintLayout constraintLayout, ImageView ivCancel,
      ImageView ivFlag, ConstraintLayout lytParent, TextView tvBundleCategory,
      TextView tvBundleHeading, TextView tvDescriptionMessage,
      TextView tvTermsAndConditionMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnActivateBundle = btnActivateBundle;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.ivFlag = ivFlag;
    this.lytParent = lytParent;
    this.tvBundleCategory = tvBundleCategory;
    this.tvBundleHeading = tvBundleHeading;
    this.tvDescriptionMessage = tvDescriptionMessage;
    this.tvTermsAndConditionMessage = tvTermsAndConditionMessage;
  }

  /**
   * root supplies the layout parameters, and when attachToRoot is true it also becomes the parent
   * of the inflated sheet.
   */
  @NonNull
  public static SheetBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetBundleInfoBinding>inflateInternal(inflater, R.layout.sheet_bundle_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the sheet has no layout parameters until a caller adds it to a
   * container.
   */
  @NonNull
  public static SheetBundleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetBundleInfoBinding>inflateInternal(inflater, R.layout.sheet_bundle_info, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from sheet_bundle_info instead of inflating a new
   * one, so the returned fields point at the existing views.
   */
  public static SheetBundleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetBundleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetBundleInfoBinding)bind(component, view, R.layout.sheet_bundle_info);
  }
}
