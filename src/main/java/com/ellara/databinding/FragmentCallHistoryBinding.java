/*
 * Binding for the fragment_call_history layout: a RecyclerView, a text view, and a
 * CallHistoryViewModel variable. The subclass's setViewModel stores the view model in mViewModel,
 * and getViewModel reads it back. inflate and bind reach ViewDataBinding with this layout's id,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.ellara.chat.CallHistoryViewModel;

public abstract class FragmentCallHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CallHistoryViewModel mViewModel;

  protected FragmentCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResultTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultTv = noResultTv;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass that holds the binding logic; this class only keeps the field that
   * getViewModel reads.
   */
  public abstract void setViewModel(@Nullable CallHistoryViewModel viewModel);

  @Nullable
  public CallHistoryViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root with no layout parameters.
    return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, R.layout.fragment_call_history, null, false, component);
  }

  public static FragmentCallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_call_history, since that layout id
    // decides which binding is returned.
    return (FragmentCallHistoryBinding)bind(component, view, R.layout.fragment_call_history);
  }
}
