/*
 * Typed handle for the item_help layout that exposes its image and title views and has no data
 * variables, so callers fill the views directly after inflating or binding. Each factory passes
 * the layout id to the androidx data binding helpers, and the overloads without a component use
 * the default component from DataBindingUtil.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemHelpBinding extends ViewDataBinding {
  public final ImageView imageView6;

  public final TextView tvTitle;

  /**
   * Stores the views found in the inflated layout; with no bindable variables nothing in this
   * class triggers a rebind.
   */
  protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.tvTitle = tvTitle;
  }

  public static ItemHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
  }

  public static ItemHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the view is created detached with no parent layout
    // parameters.
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, null, false, component);
  }

  public static ItemHelpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_help.
    return (ItemHelpBinding)bind(component, view, R.layout.item_help);
  }
}
