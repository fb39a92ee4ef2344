/*
 * Gives typed, final access to the country filter sheet's search field, close icon and country
 * list, through inflate overloads for R.layout.sheet_countries_filter and bind overloads for a
 * view that already exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the one that takes it, which makes the
 * single call into ViewDataBinding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class SheetCountriesFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactSearchEditText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCountries;

  /**
   * Takes the views already cast and in alphabetical order; the base keeps the root and local
   * field count.
   */
  protected SheetCountriesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactSearchEditText,
      ImageView ivClose,
      RecyclerView rvCountries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSearchEditText = contactSearchEditText;
    this.ivClose = ivClose;
    this.rvCountries = rvCountries;
  }

  @NonNull
  public static SheetCountriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCountriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root; attachToRoot false returns a view sized for root but not yet added to
    // it.
    return ViewDataBinding.<SheetCountriesFilterBinding>inflateInternal(inflater, R.layout.sheet_countries_filter, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCountriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCountriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached until the caller adds it.
    return ViewDataBinding.<SheetCountriesFilterBinding>inflateInternal(inflater, R.layout.sheet_countries_filter, null, false, component);
  }

  public static SheetCountriesFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCountriesFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already built from R.layout.sheet_countries_filter and casts the result of
    // ViewDataBinding.bind.
    return (SheetCountriesFilterBinding)bind(component, view, R.layout.sheet_countries_filter);
  }
}
