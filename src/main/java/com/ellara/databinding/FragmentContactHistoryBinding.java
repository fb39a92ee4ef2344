/*
 * Holds typed references to the contact-history layout's empty-state LinearLayout and its
 * RecyclerView, and offers static factories that inflate R.layout.fragment_contact_history or
 * attach to an already inflated view. Every overload ends in inflateInternal or the superclass
 * bind, and the forms without a component supply DataBindingUtil's default one.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class FragmentContactHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * The views arrive already resolved by a subclass, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected FragmentContactHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytEmpty, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytEmpty = lytEmpty;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params. With
    // true, the inflated tree is added to it.
    return ViewDataBinding.<FragmentContactHistoryBinding>inflateInternal(inflater, R.layout.fragment_contact_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentContactHistoryBinding>inflateInternal(inflater, R.layout.fragment_contact_history, null, false, component);
  }

  public static FragmentContactHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_contact_history, since the superclass
    // lookup is keyed on that layout id.
    return (FragmentContactHistoryBinding)bind(component, view, R.layout.fragment_contact_history);
  }
}
