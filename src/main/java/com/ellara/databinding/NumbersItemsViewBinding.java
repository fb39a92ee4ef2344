/*
 * Exposes the views of the numbers_items_view layout through the data binding base class: a
 * contact number text view, three image views and a divider view. Each inflate overload resolves
 * to ViewDataBinding.inflateInternal with that layout, and each bind overload goes to the base
 * bind followed by a cast. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). No bindable variable is declared here, so the binding
 * only carries view references.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class NumbersItemsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView thaUserIcon;

  @NonNull
  public final View viewDivider;

  /**
   * The base constructor receives the binding component, the root and the local field count; the
   * five views are stored after it returns.
   */
  protected NumbersItemsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactNumber, ImageView imageView, ImageView ivInfo, ImageView thaUserIcon,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactNumber = contactNumber;
    this.imageView = imageView;
    this.ivInfo = ivInfo;
    this.thaUserIcon = thaUserIcon;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static NumbersItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumbersItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NumbersItemsViewBinding>inflateInternal(inflater, R.layout.numbers_items_view, root, attachToRoot, component);
  }

  @NonNull
  public static NumbersItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumbersItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached to a view group by this
    // call.
    return ViewDataBinding.<NumbersItemsViewBinding>inflateInternal(inflater, R.layout.numbers_items_view, null, false, component);
  }

  public static NumbersItemsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumbersItemsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from numbers_items_view, since the base bind is asked for that
    // layout id before the cast.
    return (NumbersItemsViewBinding)bind(component, view, R.layout.numbers_items_view);
  }
}
