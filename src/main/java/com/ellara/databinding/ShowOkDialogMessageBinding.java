/*
 * Gives typed access to an OK dialog's title, message, OK text and separator view from
 * R.layout.show_ok_dialog_message. Bindings come either from inflating that layout or from binding
 * a view already inflated from it. The overloads without a component use DataBindingUtil's default
 * component and defer to the overloads that take an Object component. Those pass the layout id to
 * ViewDataBinding, which builds the concrete binding and sets every final field once in the
 * constructor.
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

public abstract class ShowOkDialogMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView ok;

  /**
   * Typed as a plain View because the code reads nothing from it beyond what View offers.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Receives the views already found and cast. _localFieldCount goes to ViewDataBinding as the
   * count of observed fields.
   */
  protected ShowOkDialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView ok, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.ok = ok;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static ShowOkDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the dialog content is added to root. Otherwise root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ShowOkDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding made for
    // show_ok_dialog_message.
    return ViewDataBinding.<ShowOkDialogMessageBinding>inflateInternal(inflater, R.layout.show_ok_dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static ShowOkDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ShowOkDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, for example for content that a dialog attaches itself.
    return ViewDataBinding.<ShowOkDialogMessageBinding>inflateInternal(inflater, R.layout.show_ok_dialog_message, null, false, component);
  }

  public static ShowOkDialogMessageBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere from show_ok_dialog_message.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShowOkDialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from show_ok_dialog_message, because the binding is looked up
    // by that layout id.
    return (ShowOkDialogMessageBinding)bind(component, view, R.layout.show_ok_dialog_message);
  }
}
