/*
 * Keeps typed references to three views of the item_paypal_methods layout: an image, a
 * ConstraintLayout and a text view. It offers static factories that inflate that layout or bind an
 * already inflated view of it. Convenience overloads supply DataBindingUtil's default component,
 * and the deprecated overloads call ViewDataBinding directly. A concrete subclass provides the
 * views through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemPaypalMethodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvEmail;

  /**
   * Each view argument lands in the field of the same position, so a subclass must pass them in
   * this order.
   */
  protected ItemPaypalMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19, ConstraintLayout main, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.main = main;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ItemPaypalMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaypalMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only lends layout parameters and the result is not
    // added to it.
    return ViewDataBinding.<ItemPaypalMethodsBinding>inflateInternal(inflater, R.layout.item_paypal_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaypalMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaypalMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ItemPaypalMethodsBinding>inflateInternal(inflater, R.layout.item_paypal_methods, null, false, component);
  }

  public static ItemPaypalMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaypalMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_paypal_methods layout.
    return (ItemPaypalMethodsBinding)bind(component, view, R.layout.item_paypal_methods);
  }
}
