/*
 * Gives typed access to the title, message, separator and ok views of dialog_layout_ok, which has
 * no cancel view. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_layout_ok. The bind overloads reach ViewDataBinding.bind. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class DialogLayoutOkBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * The four views come from a subclass that has already found them in the layout. The fields are
   * final, so they are set only here. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected DialogLayoutOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView ok, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.ok = ok;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, and the overload that takes a component does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLayoutOkBinding>inflateInternal(inflater, R.layout.dialog_layout_ok, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLayoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is detached and gets no container layout
    // params.
    return ViewDataBinding.<DialogLayoutOkBinding>inflateInternal(inflater, R.layout.dialog_layout_ok, null, false, component);
  }

  public static DialogLayoutOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutOkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is keyed to R.layout.dialog_layout_ok, the layout id passed along with the view.
    return (DialogLayoutOkBinding)bind(component, view, R.layout.dialog_layout_ok);
  }
}
