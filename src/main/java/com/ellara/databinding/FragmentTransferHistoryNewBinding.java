/*
 * Declares the transfer history screen's binding: an empty-state text view and a history list as
 * final fields, one bindable view model whose setter a subclass supplies, and static factories for
 * the fragment_transfer_history_new layout. The short factory overloads fetch the default
 * component and pass it to the deprecated ones, which call inflateInternal or the base bind
 * method.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.transfer.history.TransferHistoryViewModelNew;

public abstract class FragmentTransferHistoryNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Returned by getModel and read by the concrete binding each time it rebinds.
   */
  @Bindable
  protected TransferHistoryViewModelNew mModel;

  protected FragmentTransferHistoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView,
      RecyclerView historyRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.historyRecycler = historyRecycler;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views update from it.
   */
  public abstract void setModel(@Nullable TransferHistoryViewModelNew model);

  @Nullable
  public TransferHistoryViewModelNew getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return ViewDataBinding.<FragmentTransferHistoryNewBinding>inflateInternal(inflater, R.layout.fragment_transfer_history_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any view.
    return ViewDataBinding.<FragmentTransferHistoryNewBinding>inflateInternal(inflater, R.layout.fragment_transfer_history_new, null, false, component);
  }

  public static FragmentTransferHistoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferHistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that is expected to come from fragment_transfer_history_new, and
    // casts the result.
    return (FragmentTransferHistoryNewBinding)bind(component, view, R.layout.fragment_transfer_history_new);
  }
}
