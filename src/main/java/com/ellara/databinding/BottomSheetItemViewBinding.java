/*
 * Holds final references to the two TextViews and two ImageViews of the bottom_sheet_item_view
 * layout. Instances come only from the static factories, which hand the layout id to
 * ViewDataBinding; the plain overloads add DataBindingUtil's default component and call the
 * deprecated ones. A concrete subclass must pass the four views to the protected constructor in
 * declared order.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract, with every field final and set once in the constructor.
 */
public abstract class BottomSheetItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView dialingCode;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivSelectedCountry;

  /**
   * Two TextViews and two ImageViews are passed positionally, so swapping either pair compiles but
   * binds each field to the other view.
   */
  protected BottomSheetItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryName, TextView dialingCode, ImageView ivCountryFlag,
      ImageView ivSelectedCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryName = countryName;
    this.dialingCode = dialingCode;
    this.ivCountryFlag = ivCountryFlag;
    this.ivSelectedCountry = ivSelectedCountry;
  }

  /**
   * attachToRoot true adds the row to root; false only uses root for layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  public static BottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet_item_view and returns the binding created for
    // it.
    return ViewDataBinding.<BottomSheetItemViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static BottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false: nothing is attached.
    return ViewDataBinding.<BottomSheetItemViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_item_view, null, false, component);
  }

  public static BottomSheetItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an inflated view of this layout; the cast assumes the layout id maps to this class.
    return (BottomSheetItemViewBinding)bind(component, view, R.layout.bottom_sheet_item_view);
  }
}
