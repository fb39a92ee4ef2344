/*
 * Gives typed access to the views of the item_offer layout, holds its two bindable variables, and
 * provides the static ways to create or attach the layout. The view fields are set once by the
 * constructor from views the subclass locates. The variables live in mOffer and mModel: the
 * abstract setters the subclass implements write them, and the plain getters read them back. Every
 * factory resolves through R.layout.item_offer, and the short overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.offers.OffersViewModel;
import com.ellara.webservices.payloads.offers.OfferItem;

public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReadMore;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTermsCondition;

  @NonNull
  public final View view5;

  @NonNull
  public final Barrier webBarrier;

  @NonNull
  public final WebView webView;

  /**
   * Offer whose values the subclass copies into the text and image views. It is null until
   * setOffer runs.
   */
  @Bindable
  protected OfferItem mOffer;

  /**
   * Used by the subclass only to format the offer's from and to dates.
   */
  @Bindable
  protected OffersViewModel mModel;

  /**
   * Only stores the views. Each parameter must get the slot holding that view's type, because the
   * subclass casts every slot before this call.
   */
  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReadMore, Button btnTopUp, ImageView countryFlag, TextView countryName,
      TextView textView, TextView textView2, TextView textView3, TextView textView32,
      TextView textView33, TextView textView34, TextView textView35, TextView textView4,
      TextView textView40, TextView textView41, TextView title2, TextView tvStatus,
      TextView tvTermsCondition, View view5, Barrier webBarrier, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadMore = btnReadMore;
    this.btnTopUp = btnTopUp;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.title2 = title2;
    this.tvStatus = tvStatus;
    this.tvTermsCondition = tvTermsCondition;
    this.view5 = view5;
    this.webBarrier = webBarrier;
    this.webView = webView;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind. With null, the
   * offer-driven text views get null text at the next pass, except textView2, which gets an empty
   * string.
   */
  public abstract void setOffer(@Nullable OfferItem Offer);

  @Nullable
  public OfferItem getOffer() {
    return mOffer;
  }

  /**
   * A model change alone refreshes only the two date texts. The views filled from the offer keep
   * their current values.
   */
  public abstract void setModel(@Nullable OffersViewModel Model);

  @Nullable
  public OffersViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new hierarchy.
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, matching the three-argument overload called with null and false.
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, null, false, component);
  }

  public static ItemOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_offer hierarchy, or the returned binding is not of this
    // type.
    return (ItemOfferBinding)bind(component, view, R.layout.item_offer);
  }
}
