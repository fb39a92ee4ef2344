/*
 * Exposes four views of the item_payment_method layout as final typed fields: a LinearLayout
 * container, an image and two text views. It also provides static factories that inflate that
 * layout or attach to an existing view of it. Overloads lacking a component argument pass
 * DataBindingUtil's default one to the deprecated overloads, which call into ViewDataBinding. A
 * concrete subclass passes the views in through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final ImageView topUpIv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are matched to fields only by argument position, so a subclass must keep this order.
   */
  protected ItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytParent, ImageView topUpIv, TextView tvBalance, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytParent = lytParent;
    this.topUpIv = topUpIv;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a given root only supplies layout parameters and the inflated
    // view stays detached.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has default layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<ItemPaymentMethodBinding>inflateInternal(inflater, R.layout.item_payment_method, null, false, component);
  }

  public static ItemPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_payment_method layout for the cast to hold.
    return (ItemPaymentMethodBinding)bind(component, view, R.layout.item_payment_method);
  }
}
