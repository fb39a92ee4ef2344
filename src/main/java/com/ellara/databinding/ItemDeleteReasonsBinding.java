/*
 * Wraps the item_delete_reasons row, which holds one check box, and offers inflate and bind entry
 * points for it. No bindable variable is declared, so callers read and set the check state through
 * checkBox directly. The short overloads add DataBindingUtil's default component and forward to
 * the longer ones. The longer ones call ViewDataBinding with the item_delete_reasons resource.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemDeleteReasonsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * The check box reference is fixed at construction, while the base class keeps the root and the
   * local field count.
   */
  protected ItemDeleteReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  @NonNull
  public static ItemDeleteReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works the same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeleteReasonsBinding>inflateInternal(inflater, R.layout.item_delete_reasons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeleteReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeleteReasonsBinding>inflateInternal(inflater, R.layout.item_delete_reasons, null, false, component);
  }

  @NonNull
  public static ItemDeleteReasonsBinding bind(@NonNull View view) {
    // Wraps a row that was already inflated, without inflating again. The view must be the root of
    // item_delete_reasons.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeleteReasonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeleteReasonsBinding)bind(component, view, R.layout.item_delete_reasons);
  }
}
