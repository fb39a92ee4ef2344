/*
 * Binds the flag_item_view layout, whose only referenced view is one ImageView. The inflate
 * overloads create the layout and its binding through ViewDataBinding, and the bind overloads
 * attach a binding to an already inflated view of this layout. Overloads that take no component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class FlagItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * A subclass finds the image view and passes it here; the constructor only stores it.
   */
  protected FlagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static FlagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends only layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlagItemViewBinding>inflateInternal(inflater, R.layout.flag_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FlagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated view detached.
    return ViewDataBinding.<FlagItemViewBinding>inflateInternal(inflater, R.layout.flag_item_view, null, false, component);
  }

  public static FlagItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of flag_item_view, because that layout id selects which
    // binding is returned.
    return (FlagItemViewBinding)bind(component, view, R.layout.flag_item_view);
  }
}
