/*
 * Declares the typed binding for the dialog_compose_message data-binding layout, exposing its two
 * id'd views as fields. Every inflate and bind overload passes this layout's resource id to the
 * data-binding library. The library then creates the concrete binding registered for that layout.
 * Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogComposeMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCompose;

  @NonNull
  public final ImageView imageView6;

  /**
   * Called by the concrete subclass, which supplies the two views already located in _root;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogComposeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout btnCompose, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompose = btnCompose;
    this.imageView6 = imageView6;
  }

  @NonNull
  public static DialogComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, so with true the inflater itself adds the
    // inflated layout to root.
    return ViewDataBinding.<DialogComposeMessageBinding>inflateInternal(inflater, R.layout.dialog_compose_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogComposeMessageBinding>inflateInternal(inflater, R.layout.dialog_compose_message, null, false, component);
  }

  public static DialogComposeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComposeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against this layout id and builds the registered binding, which
    // is why the cast to this type holds.
    return (DialogComposeMessageBinding)bind(component, view, R.layout.dialog_compose_message);
  }
}
