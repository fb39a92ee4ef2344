/*
 * Exposes the activity_what_new layout as a RecyclerView field and the binding of its included
 * common layout. Instances come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with this layout id and default the component when none is
 * passed, or from bind on an inflated view.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityWhatNewBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final RecyclerView rvNew;

  /**
   * Both references are stored as passed; _localFieldCount goes to the base class for its
   * observed-field table.
   */
  protected ActivityWhatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLayoutBinding lytCommon, RecyclerView rvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytCommon = lytCommon;
    this.rvNew = rvNew;
  }

  @NonNull
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityWhatNewBinding>inflateInternal(inflater, R.layout.activity_what_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatNewBinding>inflateInternal(inflater, R.layout.activity_what_new, null, false, component);
  }

  public static ActivityWhatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_what_new layout.
    return (ActivityWhatNewBinding)bind(component, view, R.layout.activity_what_new);
  }
}
