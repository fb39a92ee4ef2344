/*
 * Exposes the activity_top_up_success layout through one field, the binding of its included
 * successorfailurelayout. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, filling in the default component when none is given, and bind attaches to a view
 * that was already inflated.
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

public abstract class ActivityTopUpSuccessBinding extends ViewDataBinding {
  @NonNull
  public final SuccessorfailurelayoutBinding lytCommon;

  /**
   * The child binding is stored as given; _localFieldCount is handed to the base class, which
   * sizes its table of observed fields from it.
   */
  protected ActivityTopUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuccessorfailurelayoutBinding lytCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytCommon = lytCommon;
  }

  @NonNull
  public static ActivityTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent is used for layout parameters, and attachToRoot decides whether the new view
    // is added to it.
    return ViewDataBinding.<ActivityTopUpSuccessBinding>inflateInternal(inflater, R.layout.activity_top_up_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopUpSuccessBinding>inflateInternal(inflater, R.layout.activity_top_up_success, null, false, component);
  }

  public static ActivityTopUpSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_top_up_success.
    return (ActivityTopUpSuccessBinding)bind(component, view, R.layout.activity_top_up_success);
  }
}
