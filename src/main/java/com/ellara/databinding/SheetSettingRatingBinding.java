/*
 * Holds typed references to the views of the rating sheet layout and gives static ways to get
 * them, either by inflating R.layout.sheet_setting_rating or by binding a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take an Object component. Those hand the layout id to ViewDataBinding, which
 * builds the concrete binding for that layout. Every view field is final and set once in the
 * constructor, so callers read the views straight from the binding after inflation.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class SheetSettingRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already found in the inflated hierarchy. _localFieldCount tells ViewDataBinding
   * how many observed fields to track, and the implementing subclass passes 0.
   */
  protected SheetSettingRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRateNow, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, MaterialRatingBar ratingBar, TextView tvDes, TextView tvSkip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateNow = btnRateNow;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.ratingBar = ratingBar;
    this.tvDes = tvDes;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetSettingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated sheet is added to root. Otherwise root only supplies
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetSettingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetSettingRatingBinding>inflateInternal(inflater, R.layout.sheet_setting_rating, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSettingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetSettingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the sheet is inflated detached, and its root keeps only the layout parameters
    // declared in its own XML.
    return ViewDataBinding.<SheetSettingRatingBinding>inflateInternal(inflater, R.layout.sheet_setting_rating, null, false, component);
  }

  public static SheetSettingRatingBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by a dialog or an adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetSettingRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from sheet_setting_rating, because the binding is
    // looked up by that layout id.
    return (SheetSettingRatingBinding)bind(component, view, R.layout.sheet_setting_rating);
  }
}
