/*
 * Typed handle for the item_message_history layout that exposes four text views, dateTv,
 * durationTv, statusTv and timeTv, and has no data variables, so callers set their text directly.
 * The static inflate and bind overloads pass the layout id to the androidx data binding helpers.
 * The overloads without a component argument use the default component from DataBindingUtil.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemMessageHistoryBinding extends ViewDataBinding {
  public final TextView dateTv;

  public final TextView durationTv;

  public final TextView statusTv;

  public final TextView timeTv;

  /**
   * Keeps the four text views found in the inflated layout so callers skip findViewById.
   */
  protected ItemMessageHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView durationTv, TextView statusTv, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.durationTv = durationTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  /**
   * root provides layout parameters; attachToRoot decides whether the row is added to it.
   */
  public static ItemMessageHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMessageHistoryBinding>inflateInternal(inflater, R.layout.item_message_history, root, attachToRoot, component);
  }

  public static ItemMessageHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageHistoryBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false: the view is created detached with no parent layout parameters.
    return ViewDataBinding.<ItemMessageHistoryBinding>inflateInternal(inflater, R.layout.item_message_history, null, false, component);
  }

  public static ItemMessageHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageHistoryBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_message_history.
    return (ItemMessageHistoryBinding)bind(component, view, R.layout.item_message_history);
  }
}
