/*
 * Holds final references to the views of the bottom_sheet_countries layout: a search EditText, a
 * RecyclerView, two LinearLayouts and a TextView. Every inflate and bind factory funnels into
 * ViewDataBinding with this layout id, and the non-deprecated overloads only add DataBindingUtil's
 * default component first. BottomSheetCountriesBindingImpl supplies the views through the
 * protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

/**
 * Abstract; instances come from the factories below, and every field is set once in the
 * constructor.
 */
public abstract class BottomSheetCountriesBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactSearchEditText;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final LinearLayout filterCloseLl;

  @NonNull
  public final LinearLayout llSearchMenu;

  @NonNull
  public final TextView noResultTv;

  /**
   * Arguments are stored by position into the fields of the same name, so subclasses must keep
   * this order; the two LinearLayouts could be swapped without a compile error.
   */
  protected BottomSheetCountriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contactSearchEditText, RecyclerView countryRecycler,
      LinearLayout filterCloseLl, LinearLayout llSearchMenu, TextView noResultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSearchEditText = contactSearchEditText;
    this.countryRecycler = countryRecycler;
    this.filterCloseLl = filterCloseLl;
    this.llSearchMenu = llSearchMenu;
    this.noResultTv = noResultTv;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet_countries and returns the binding created for
    // it.
    return ViewDataBinding.<BottomSheetCountriesBinding>inflateInternal(inflater, R.layout.bottom_sheet_countries, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root has no parent layout parameters yet.
   */
  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCountriesBinding>inflateInternal(inflater, R.layout.bottom_sheet_countries, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static BottomSheetCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this class.
    return (BottomSheetCountriesBinding)bind(component, view, R.layout.bottom_sheet_countries);
  }
}
