/*
 * Gives typed access to the item_offer_countries layout: an ImageView, a TextView and one bindable
 * CountryModel. setCountry is left to the subclass, while getCountry returns whatever is stored in
 * mCountry. All inflate and bind overloads resolve through R.layout.item_offer_countries, and the
 * short ones supply DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.payloads.offers.CountryModel;

public abstract class ItemOfferCountriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Null until a value is stored in it.
   */
  @Bindable
  protected CountryModel mCountry;

  /**
   * Only stores the two views the subclass located. The order must be ImageView first, then
   * TextView.
   */
  protected ItemOfferCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlag, TextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.tvCountryCode = tvCountryCode;
  }

  public abstract void setCountry(@Nullable CountryModel Country);

  @Nullable
  public CountryModel getCountry() {
    // Returns null when nothing has been stored.
    return mCountry;
  }

  @NonNull
  public static ItemOfferCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only gives layout
    // parameters.
    return ViewDataBinding.<ItemOfferCountriesBinding>inflateInternal(inflater, R.layout.item_offer_countries, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply yet.
    return ViewDataBinding.<ItemOfferCountriesBinding>inflateInternal(inflater, R.layout.item_offer_countries, null, false, component);
  }

  public static ItemOfferCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_offer_countries hierarchy for the cast to hold.
    return (ItemOfferCountriesBinding)bind(component, view, R.layout.item_offer_countries);
  }
}
