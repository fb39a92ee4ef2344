/*
 * Gives typed access to the views of the item_adyen_card layout plus one bindable
 * StoredPaymentMethod. The static inflate and bind factories all lead to ViewDataBinding helpers
 * keyed by R.layout.item_adyen_card. The shorter overloads fill in DataBindingUtil's default
 * component. A concrete subclass returned by those helpers supplies setCard and the view updates.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.components.core.StoredPaymentMethod;
import com.ellara.R;

public abstract class ItemAdyenCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  /**
   * Last card handed to setCard, and the value getCard returns; null until one is set.
   */
  @Bindable
  protected StoredPaymentMethod mCard;

  /**
   * The subclass locates the view references and passes them in, and each is stored once;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ItemAdyenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView13, ConstraintLayout lytRoot, TextView textView36, TextView textView37,
      TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView13 = imageView13;
    this.lytRoot = lytRoot;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  /**
   * The concrete subclass implements this: it stores the card, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setCard(@Nullable StoredPaymentMethod card);

  @Nullable
  public StoredPaymentMethod getCard() {
    return mCard;
  }

  @NonNull
  public static ItemAdyenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdyenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdyenCardBinding>inflateInternal(inflater, R.layout.item_adyen_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdyenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdyenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemAdyenCardBinding>inflateInternal(inflater, R.layout.item_adyen_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_adyen_card instead of inflating a new one.
   */
  public static ItemAdyenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdyenCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdyenCardBinding)bind(component, view, R.layout.item_adyen_card);
  }
}
