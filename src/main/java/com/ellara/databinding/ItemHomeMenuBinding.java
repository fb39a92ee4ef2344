/*
 * Typed handle for the item_home_menu layout that exposes an icon and the tvNew text view and
 * holds the HomeMenuItem the row displays. The static factories inflate the layout or wrap an
 * existing view through the androidx data binding helpers. The concrete subclass implements
 * setItem, which stores the item and schedules a rebind that writes its menu name into the row.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.home.HomeMenuItem;

public abstract class ItemHomeMenuBinding extends ViewDataBinding {
  /**
   * Item shown by the row, set through setItem and null until then.
   */
  @Bindable
  protected HomeMenuItem mItem;

  public final ImageView imageView6;

  public final TextView tvNew;

  protected ItemHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.tvNew = tvNew;
  }

  /**
   * The implementation marks the binding dirty and requests a rebind, so the menu name is written
   * on the next rebind rather than immediately.
   */
  public abstract void setItem(HomeMenuItem item);

  public HomeMenuItem getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters and attachToRoot decides whether the row is added to it; the
   * default component is used.
   */
  public static ItemHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, component);
  }

  public static ItemHomeMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenuBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the row is created detached.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, null, false, component);
  }

  public static ItemHomeMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenuBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_home_menu.
    return (ItemHomeMenuBinding)bind(component, view, R.layout.item_home_menu);
  }
}
