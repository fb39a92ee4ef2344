/*
 * Holds typed references to the image view and three text views of the item_what_new layout, on
 * top of the data binding base class. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_what_new, and each bind overload casts the
 * result of the base bind for a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The class is abstract, so callers get the
 * concrete instance from these static methods, not from a constructor.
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

public abstract class ItemWhatNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Hands the component, root and local field count to the base class first, then stores the four
   * views in final fields that cannot change afterwards.
   */
  protected ItemWhatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSrc, TextView tvDate, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSrc = ivSrc;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWhatNewBinding>inflateInternal(inflater, R.layout.item_what_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a view group itself.
    return ViewDataBinding.<ItemWhatNewBinding>inflateInternal(inflater, R.layout.item_what_new, null, false, component);
  }

  public static ItemWhatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, so the view passed in must have
    // been inflated from R.layout.item_what_new.
    return (ItemWhatNewBinding)bind(component, view, R.layout.item_what_new);
  }
}
