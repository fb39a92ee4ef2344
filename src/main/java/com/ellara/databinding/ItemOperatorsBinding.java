/*
 * Exposes four views of the item_operators layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which do the work through ViewDataBinding. A concrete subclass
 * supplies the views through the protected constructor.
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

public abstract class ItemOperatorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewVoucher;

  /**
   * View arguments are assigned by position, so a subclass must pass them in exactly this order.
   * The field count goes straight to ViewDataBinding.
   */
  protected ItemOperatorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView20, ImageView ivOperator, TextView tvName, View viewVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView20 = imageView20;
    this.ivOperator = ivOperator;
    this.tvName = tvName;
    this.viewVoucher = viewVoucher;
  }

  @NonNull
  public static ItemOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperatorsBinding>inflateInternal(inflater, R.layout.item_operators, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemOperatorsBinding>inflateInternal(inflater, R.layout.item_operators, null, false, component);
  }

  public static ItemOperatorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperatorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_operators layout for the cast to hold.
    return (ItemOperatorsBinding)bind(component, view, R.layout.item_operators);
  }
}
