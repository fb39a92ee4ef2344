/*
 * Holds the three text views of the item_account_bundles layout (title, remaining and expires) and
 * provides factories that inflate the layout or bind to an existing view. The layout declares no
 * variables, so callers fill these views directly through the public final fields after creating
 * the binding. Overloads without a component argument use DataBindingUtil's default component and
 * forward to the deprecated overloads, which call into ViewDataBinding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemAccountBundlesBinding extends ViewDataBinding {
  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses construct this. They pass the three views already located in the inflated
   * hierarchy, in this parameter order.
   */
  protected ItemAccountBundlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expires, TextView remaining, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expires = expires;
    this.remaining = remaining;
    this.title = title;
  }

  @NonNull
  public static ItemAccountBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAccountBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. root may be null.
    return ViewDataBinding.<ItemAccountBundlesBinding>inflateInternal(inflater, R.layout.item_account_bundles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAccountBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemAccountBundlesBinding>inflateInternal(inflater, R.layout.item_account_bundles, null, false, component);
  }

  public static ItemAccountBundlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAccountBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_account_bundles, because the layout id
    // picks the binding type.
    return (ItemAccountBundlesBinding)bind(component, view, R.layout.item_account_bundles);
  }
}
