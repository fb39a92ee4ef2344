/*
 * Exposes the views of the cart item layout as eighteen public fields: the buy button, four images
 * including the delete icon, two linear layouts, eight text views, and three plain views. The
 * static inflate and bind methods pass item_cart to the data binding library. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final LinearLayout lytEnterPhone;

  @NonNull
  public final LinearLayout lytTopup;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnterPhone;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTotal;

  /**
   * view, view6 and view7 are typed only as View, so callers get no widget-specific methods from
   * them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * The parameters mirror the fields in alphabetical order. Eight TextViews and four ImageViews
   * share types, so a subclass that supplies them out of order compiles but binds the wrong view
   * to a field.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy,
      ImageView ivCountryFlag,
      ImageView ivDelete,
      ImageView ivFlag,
      ImageView ivOperator,
      LinearLayout lytEnterPhone,
      LinearLayout lytTopup,
      TextView tvContactNo,
      TextView tvData,
      TextView tvDesc,
      TextView tvEnterPhone,
      TextView tvMins,
      TextView tvOperator,
      TextView tvSms,
      TextView tvTotal,
      View view,
      View view6,
      View view7) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.ivCountryFlag = ivCountryFlag;
    this.ivDelete = ivDelete;
    this.ivFlag = ivFlag;
    this.ivOperator = ivOperator;
    this.lytEnterPhone = lytEnterPhone;
    this.lytTopup = lytTopup;
    this.tvContactNo = tvContactNo;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvEnterPhone = tvEnterPhone;
    this.tvMins = tvMins;
    this.tvOperator = tvOperator;
    this.tvSms = tvSms;
    this.tvTotal = tvTotal;
    this.view = view;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * With attachToRoot false the caller adds the returned root view. With true, root receives it at
   * once.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id item_cart.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the four-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere. The cast in the next overload succeeds only for a
   * view from item_cart.
   */
  public static ItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
