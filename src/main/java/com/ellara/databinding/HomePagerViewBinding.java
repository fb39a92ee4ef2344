/*
 * Creates bindings for the home_pager_view layout, either by inflating the layout or by attaching
 * to a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the matching deprecated overload, which
 * hands the work to ViewDataBinding. No views are kept as fields, so callers reach the inflated
 * hierarchy through getRoot().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class HomePagerViewBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The local field count tells the base class how many observable
   * fields it must track.
   */
  protected HomePagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. root may be null.
    return ViewDataBinding.<HomePagerViewBinding>inflateInternal(inflater, R.layout.home_pager_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<HomePagerViewBinding>inflateInternal(inflater, R.layout.home_pager_view, null, false, component);
  }

  public static HomePagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomePagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_pager_view, because the layout id picks
    // the binding type.
    return (HomePagerViewBinding)bind(component, view, R.layout.home_pager_view);
  }
}
