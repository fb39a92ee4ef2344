/*
 * Declares the typed binding for the dialog_data_bundle_info layout: one final field per id'd
 * view, plus a bindable DataProduct variable that the concrete subclass turns into text on several
 * of those views. Callers inflate or bind through the static methods, which all hand this layout's
 * id to the data-binding library, and then call setProduct. getProduct returns whatever was last
 * set. The views reach the constructor as already resolved objects, in the parameter order that
 * the subclass's super call must follow.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.webservices.payloads.DataProduct;

public abstract class DialogDataBundleInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final LinearLayout costParent;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView expiresLabel;

  @NonNull
  public final LinearLayout expiresParent;

  @NonNull
  public final TextView extras;

  @NonNull
  public final TextView extrasLabel;

  @NonNull
  public final LinearLayout extrasParent;

  @NonNull
  public final TextView facebook;

  /**
   * facebookLabel, instagramLabel and twitterLabel are ImageViews, while every other field ending
   * in Label is a TextView, so these three cannot be given text.
   */
  @NonNull
  public final ImageView facebookLabel;

  @NonNull
  public final LinearLayout facebookParent;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final ImageView instagramLabel;

  @NonNull
  public final LinearLayout instagramParent;

  @NonNull
  public final TextView internationalMinutes;

  @NonNull
  public final TextView internationalMinutesLabel;

  @NonNull
  public final TextView internationalSms;

  @NonNull
  public final TextView internationalSmsLabel;

  @NonNull
  public final LinearLayout intlMinutesParent;

  @NonNull
  public final LinearLayout intlSmsParent;

  @NonNull
  public final TextView localMinutes;

  @NonNull
  public final TextView localMinutesLabel;

  @NonNull
  public final TextView localSms;

  @NonNull
  public final TextView localSmsLabel;

  @NonNull
  public final LinearLayout minutesParent;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout smsParent;

  @NonNull
  public final ScrollView topLayout;

  @NonNull
  public final TextView twitter;

  @NonNull
  public final ImageView twitterLabel;

  @NonNull
  public final LinearLayout twitterParent;

  /**
   * Backing store for the product variable, null until set; the subclass shown writes it only in
   * setProduct, and its binding pass reads it.
   */
  @Bindable
  protected DataProduct mProduct;

  /**
   * Parameters after _localFieldCount follow alphabetical field order, and each is assigned
   * straight to the field of the same name. The subclass passes them by position, so inserting or
   * reordering a parameter shifts every view after it onto the wrong field.
   */
  protected DialogDataBundleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView cost, TextView costLabel,
      LinearLayout costParent, TextView detailsLabel, TextView expires, TextView expiresLabel,
      LinearLayout expiresParent, TextView extras, TextView extrasLabel, LinearLayout extrasParent,
      TextView facebook, ImageView facebookLabel, LinearLayout facebookParent, TextView instagram,
      ImageView instagramLabel, LinearLayout instagramParent, TextView internationalMinutes,
      TextView internationalMinutesLabel, TextView internationalSms,
      TextView internationalSmsLabel, LinearLayout intlMinutesParent,
      LinearLayout intlSmsParent, TextView localMinutes, TextView localMinutesLabel,
      TextView localSms, TextView localSmsLabel, LinearLayout minutesParent, TextView ok,
      LinearLayout smsParent, ScrollView topLayout, TextView twitter, ImageView twitterLabel,
      LinearLayout twitterParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cost = cost;
    this.costLabel = costLabel;
    this.costParent = costParent;
    this.detailsLabel = detailsLabel;
    this.expires = expires;
    this.expiresLabel = expiresLabel;
    this.expiresParent = expiresParent;
    this.extras = extras;
    this.extrasLabel = extrasLabel;
    this.extrasParent = extrasParent;
    this.facebook = facebook;
    this.facebookLabel = facebookLabel;
    this.facebookParent = facebookParent;
    this.instagram = instagram;
    this.instagramLabel = instagramLabel;
    this.instagramParent = instagramParent;
    this.internationalMinutes = internationalMinutes;
    this.internationalMinutesLabel = internationalMinutesLabel;
    this.internationalSms = internationalSms;
    this.internationalSmsLabel = internationalSmsLabel;
    this.intlMinutesParent = intlMinutesParent;
    this.intlSmsParent = intlSmsParent;
    this.localMinutes = localMinutes;
    this.localMinutesLabel = localMinutesLabel;
    this.localSms = localSms;
    this.localSmsLabel = localSmsLabel;
    this.minutesParent = minutesParent;
    this.ok = ok;
    this.smsParent = smsParent;
    this.topLayout = topLayout;
    this.twitter = twitter;
    this.twitterLabel = twitterLabel;
    this.twitterParent = twitterParent;
  }

  /**
   * Left abstract so the concrete subclass can store the value, mark it dirty and schedule a
   * rebind in one step.
   */
  public abstract void setProduct(@Nullable DataProduct product);

  @Nullable
  public DataProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static DialogDataBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; attachToRoot is passed on, so with true the
    // inflater adds the layout to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataBundleInfoBinding>inflateInternal(inflater, R.layout.dialog_data_bundle_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataBundleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, exactly like passing a null root and false to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataBundleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataBundleInfoBinding>inflateInternal(inflater, R.layout.dialog_data_bundle_info, null, false, component);
  }

  public static DialogDataBundleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataBundleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against this layout id and builds the registered binding, which
    // is why the cast to this type holds.
    return (DialogDataBundleInfoBinding)bind(component, view, R.layout.dialog_data_bundle_info);
  }
}
