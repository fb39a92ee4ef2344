/*
 * Gives typed access to the dialing code and name views of the item_country row and carries a
 * bindable Country item. Subclasses implement setItem, which stores the item and schedules a
 * rebind. getItem only returns the stored value, which is null until set. All static inflate and
 * bind overloads resolve to the item_country layout, and the shorter ones supply the default
 * component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Country;

public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialingCode;

  @NonNull
  public final TextView name;

  @Bindable
  protected Country mItem;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialingCode, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialingCode = dialingCode;
    this.name = name;
  }

  public abstract void setItem(@Nullable Country item);

  @Nullable
  public Country getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an item_country root that already exists instead of inflating a new one. The cast
    // holds only for that layout.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
