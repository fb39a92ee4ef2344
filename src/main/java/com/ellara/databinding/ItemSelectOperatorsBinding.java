/*
 * Gives typed access to the check mark image, the operator image and the name text of the operator
 * selection item, R.layout.item_select_operators. New trees are inflated through
 * ViewDataBinding.inflateInternal, and existing ones are wrapped by bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated Object-typed
 * versions, so both creation paths share one layout id and one library entry point.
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

public abstract class ItemSelectOperatorsBinding extends ViewDataBinding {

  public final ImageView ivCheck;

  public final ImageView ivOperator;

  public final TextView tvName;

  protected ItemSelectOperatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivOperator, TextView tvName) {
    // Stores the three views in the order given; a caller must pass them as check, operator, name,
    // because they share types and a swap would not be caught when compiling.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivOperator = ivOperator;
    this.tvName = tvName;
  }

  public static ItemSelectOperatorsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectOperatorsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A non-null root gives the inflated item its layout parameters; only with attachToRoot true
    // is the item also added to root.
    return ViewDataBinding.<ItemSelectOperatorsBinding>inflateInternal(inflater, R.layout.item_select_operators, root, attachToRoot, component);
  }

  public static ItemSelectOperatorsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectOperatorsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSelectOperatorsBinding>inflateInternal(inflater, R.layout.item_select_operators, null, false, component);
  }

  public static ItemSelectOperatorsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSelectOperatorsBinding bind(View view, Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns for this layout id to this
    // type.
    return (ItemSelectOperatorsBinding)bind(component, view, R.layout.item_select_operators);
  }
}
