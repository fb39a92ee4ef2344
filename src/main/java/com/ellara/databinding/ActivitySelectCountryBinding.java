/*
 * Declares the country selection layout's view handles as public final fields and offers static
 * factories that inflate or bind R.layout.activity_select_country. The protected constructor fills
 * the fields once from views that a concrete subclass maps. Each inflate or bind overload either
 * fills in DataBindingUtil's default component or passes the given one through to ViewDataBinding.
 * ViewDataBinding then creates the binding for the layout, and the factory returns it typed as
 * this class.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivitySelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout selectContact;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. Each view argument is
   * stored, in order, into the matching public final field and never reassigned.
   */
  protected ActivitySelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CardView cvSearch, ImageView ivBackArrow, ImageView ivFlag,
      ImageView ivTop, TextView or, LinearLayout selectContact, TextView tvCountry,
      TextView tvHeading, TextView tvSkip, TextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cvSearch = cvSearch;
    this.ivBackArrow = ivBackArrow;
    this.ivFlag = ivFlag;
    this.ivTop = ivTop;
    this.or = or;
    this.selectContact = selectContact;
    this.tvCountry = tvCountry;
    this.tvHeading = tvHeading;
    this.tvSkip = tvSkip;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root, attaches it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the caller to add the returned root view to the
    // hierarchy.
    return ViewDataBinding.<ActivitySelectCountryBinding>inflateInternal(inflater, R.layout.activity_select_country, null, false, component);
  }

  public static ActivitySelectCountryBinding bind(@NonNull View view) {
    // Binds an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an already inflated view and casts it
    // to this type.
    return (ActivitySelectCountryBinding)bind(component, view, R.layout.activity_select_country);
  }
}
