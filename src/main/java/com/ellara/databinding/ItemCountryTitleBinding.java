/*
 * Exposes the single title text view of the item_country_title row and creates or wraps bindings
 * for that layout. No bindable variable is declared, so callers write the title through tvTitle.
 * Each inflate and bind overload ends in ViewDataBinding with the item_country_title resource, and
 * the shorter ones default the component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemCountryTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemCountryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow the LayoutInflater rules: root supplies the layout parameters,
    // and attachToRoot decides whether the row is added to it.
    return ViewDataBinding.<ItemCountryTitleBinding>inflateInternal(inflater, R.layout.item_country_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row gets no layout parameters from a container until it is added to
    // one.
    return ViewDataBinding.<ItemCountryTitleBinding>inflateInternal(inflater, R.layout.item_country_title, null, false, component);
  }

  @NonNull
  public static ItemCountryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_country_title for the cast to hold.
    return (ItemCountryTitleBinding)bind(component, view, R.layout.item_country_title);
  }
}
