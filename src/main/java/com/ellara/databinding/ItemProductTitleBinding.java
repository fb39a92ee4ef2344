/*
 * Holds typed references to six views of the item_product_title layout together with a
 * ProviderTitle value. It offers static factories that inflate that layout or bind an existing
 * view of it. The provider lives in a protected field read by getProvider, while setProvider is
 * abstract, so storing a new value is left to a concrete subclass. Views reach the fields once, by
 * position, through the protected constructor.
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

import com.ellara.R;
import com.ellara.transfer.ProviderTitle;

public abstract class ItemProductTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ivOperator;

  @NonNull
  public final ConstraintLayout productTitleLayout;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final TextView title;

  @Bindable
  protected ProviderTitle mProvider;

  /**
   * View arguments are assigned by position, so a subclass must pass them in this exact order.
   */
  protected ItemProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView ivOperator, ConstraintLayout productTitleLayout, View sep1,
      View sep2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivOperator = ivOperator;
    this.productTitleLayout = productTitleLayout;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.title = title;
  }

  /**
   * Only a subclass that writes mProvider here makes the new value visible through getProvider.
   */
  public abstract void setProvider(@Nullable ProviderTitle provider);

  @Nullable
  public ProviderTitle getProvider() {
    // Returns null until a provider has been stored.
    return mProvider;
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductTitleBinding>inflateInternal(inflater, R.layout.item_product_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ItemProductTitleBinding>inflateInternal(inflater, R.layout.item_product_title, null, false, component);
  }

  public static ItemProductTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_product_title layout for this cast to succeed.
    return (ItemProductTitleBinding)bind(component, view, R.layout.item_product_title);
  }
}
