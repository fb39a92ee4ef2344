/*
 * Declares the binding for a one-line text row, R.layout.item_string: a title view and a bindable
 * String, set through the abstract setString and read back by getString. The inflate overloads
 * build the view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing one. Where no component is given, DataBindingUtil.getDefaultComponent() is filled in
 * before delegating to the deprecated Object-typed versions.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemStringBinding extends ViewDataBinding {

  public final TextView title;

  /**
   * Null until setString is called, and null may also be set explicitly; getString returns it as
   * stored.
   */
  @Bindable
  protected String mString;

  protected ItemStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Left to an implementing subclass, which stores the value in mString and is expected to update
   * title from it.
   */
  public abstract void setString(@Nullable String string);

  @Nullable
  public String getString() {
    return mString;
  }

  public static ItemStringBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStringBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With a non-null root, layout parameters come from root; the row is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, root, attachToRoot, component);
  }

  public static ItemStringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStringBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemStringBinding>inflateInternal(inflater, R.layout.item_string, null, false, component);
  }

  public static ItemStringBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStringBinding bind(View view, Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns for item_string to this type.
    return (ItemStringBinding)bind(component, view, R.layout.item_string);
  }
}
