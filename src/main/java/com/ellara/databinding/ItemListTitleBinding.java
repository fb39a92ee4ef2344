/*
 * Typed handle for the item_list_title layout that exposes a label, a LinearLayout and a top
 * image, and holds the title string the label shows. Its factories inflate the layout or wrap an
 * inflated view through the androidx data binding helpers. The concrete subclass implements
 * setTitle to store the string and schedule the label update.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemListTitleBinding extends ViewDataBinding {
  /**
   * Title text for the label; null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  public final TextView label;

  public final LinearLayout llCountry;

  public final ImageView topImage;

  protected ItemListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout llCountry, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.llCountry = llCountry;
    this.topImage = topImage;
  }

  /**
   * Implemented by the subclass, which marks the title dirty and requests a rebind rather than
   * writing the label at once.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  /**
   * Default binding component; root provides layout parameters and attachToRoot controls whether
   * the row is added to it.
   */
  public static ItemListTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemListTitleBinding>inflateInternal(inflater, R.layout.item_list_title, root, attachToRoot, component);
  }

  public static ItemListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTitleBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the view is created detached.
    return ViewDataBinding.<ItemListTitleBinding>inflateInternal(inflater, R.layout.item_list_title, null, false, component);
  }

  public static ItemListTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTitleBinding bind(View view, Object component) {
    // The cast assumes the view's layout is item_list_title.
    return (ItemListTitleBinding)bind(component, view, R.layout.item_list_title);
  }
}
