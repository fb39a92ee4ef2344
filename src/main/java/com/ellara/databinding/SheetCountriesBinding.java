/*
 * Exposes the country sheet's search field, list and close container as final typed fields and
 * gives static ways to get them by inflating R.layout.sheet_countries or binding an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions, which alone call ViewDataBinding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class SheetCountriesBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactSearchEditText;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final LinearLayout filterCloseLl;

  /**
   * The three views must be passed already cast and in this order, and are stored once.
   */
  protected SheetCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactSearchEditText,
      RecyclerView countryRecycler,
      LinearLayout filterCloseLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSearchEditText = contactSearchEditText;
    this.countryRecycler = countryRecycler;
    this.filterCloseLl = filterCloseLl;
  }

  @NonNull
  public static SheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root; when attachToRoot is false the view gets root's layout parameters but
    // is left unattached.
    return ViewDataBinding.<SheetCountriesBinding>inflateInternal(inflater, R.layout.sheet_countries, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned binding's root is detached and must be added by the caller.
    return ViewDataBinding.<SheetCountriesBinding>inflateInternal(inflater, R.layout.sheet_countries, null, false, component);
  }

  public static SheetCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from R.layout.sheet_countries; the base bind result is cast to
    // this type.
    return (SheetCountriesBinding)bind(component, view, R.layout.sheet_countries);
  }
}
