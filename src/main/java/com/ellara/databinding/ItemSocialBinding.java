/*
 * Declares the social item row binding: typed references to its image and name views, plus the
 * bindable SocialAdapter.SocialItem that fills them. setItem is abstract; ItemSocialBindingImpl
 * implements it by storing the item in mItem and asking for a rebind, while getItem only reads
 * mItem back. The inflate and bind overloads create or wrap the R.layout.item_social tree through
 * ViewDataBinding, filling in DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.plusone.SocialAdapter;

public abstract class ItemSocialBinding extends ViewDataBinding {

  public final ImageView socialImage;

  public final TextView socialName;

  /**
   * Null until setItem is called, and setItem may also store null; subclasses write it, and
   * getItem reads it.
   */
  @Bindable
  protected SocialAdapter.SocialItem mItem;

  protected ItemSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView socialImage, TextView socialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialImage = socialImage;
    this.socialName = socialName;
  }

  public abstract void setItem(@Nullable SocialAdapter.SocialItem item);

  /**
   * Returns the last value given to setItem without reading anything back from the views.
   */
  @Nullable
  public SocialAdapter.SocialItem getItem() {
    return mItem;
  }

  public static ItemSocialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSocialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A non-null root supplies layout parameters; the row is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemSocialBinding>inflateInternal(inflater, R.layout.item_social, root, attachToRoot, component);
  }

  public static ItemSocialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSocialBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSocialBinding>inflateInternal(inflater, R.layout.item_social, null, false, component);
  }

  public static ItemSocialBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSocialBinding bind(View view, Object component) {
    // Narrows the general binding returned for item_social to this type.
    return (ItemSocialBinding)bind(component, view, R.layout.item_social);
  }
}
