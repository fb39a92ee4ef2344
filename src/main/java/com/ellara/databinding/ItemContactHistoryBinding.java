/*
 * Holds typed references to the five views of the item_contact_history row. It can inflate that
 * layout or wrap a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout resource, and the shorter forms fill in DataBindingUtil's
 * default component. No bindable variable is declared here, so callers set view contents through
 * the public fields.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemContactHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lytDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumber;

  /**
   * The local field count goes to the base class unchanged. The view fields are final and assigned
   * only here.
   */
  protected ItemContactHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout lytDuration, TextView tvDate, TextView tvDuration,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lytDuration = lytDuration;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root. A root can still be passed
    // without attaching, so the row's layout parameters come from it.
    return ViewDataBinding.<ItemContactHistoryBinding>inflateInternal(inflater, R.layout.item_contact_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a row that is not attached, which the caller must add to a
    // container.
    return ViewDataBinding.<ItemContactHistoryBinding>inflateInternal(inflater, R.layout.item_contact_history, null, false, component);
  }

  @NonNull
  public static ItemContactHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_contact_history layout.
    return (ItemContactHistoryBinding)bind(component, view, R.layout.item_contact_history);
  }
}
