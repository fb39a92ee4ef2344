/*
 * Abstract data binding for the activity_add_card layout. It holds non-null references to the
 * layout's buttons, checkboxes, text fields for card, address and post code details, container
 * layouts, a progress bar, two text views and the included common layout binding. Subclasses
 * locate the views and pass them through the protected constructor. The static inflate and bind
 * overloads either fetch the default DataBindingComponent or take one as an Object, then hand the
 * layout id to ViewDataBinding to inflate or bind the tree.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Every field is final and set once in the constructor, so each one keeps pointing at the same
 * view for the life of the binding.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLookup;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final CheckBox checkboxDefault;

  @NonNull
  public final CheckBox checkboxSaveCardOrNot;

  @NonNull
  public final EditText editAddressLineOne;

  @NonNull
  public final EditText editAddressLineThree;

  @NonNull
  public final EditText editAddressLineTwo;

  @NonNull
  public final EditText editCardName;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editCountyOrProvince;

  @NonNull
  public final EditText editCvv;

  @NonNull
  public final EditText editExpiryDate;

  @NonNull
  public final EditText editPostCode;

  /**
   * etPostCode and editPostCode are separate fields, each set from its own constructor argument.
   */
  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llCountryMenuArrow;

  @NonNull
  public final LinearLayout llSelectedCountry;

  /**
   * Unlike the other fields, this is the binding of the included common_layout, so the views
   * inside it are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytLookup;

  @NonNull
  public final LinearLayout lytLookupData;

  @NonNull
  public final LinearLayout lytLookupDataArrow;

  @NonNull
  public final LinearLayout lytMainLookupData;

  @NonNull
  public final LinearLayout lytStreet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLookupData;

  @NonNull
  public final TextView tvUpdateCountryName;

  /**
   * Each parameter is assigned to the field of the same name, so a subclass must pass the views in
   * exactly this order. Swapping two EditText arguments would still compile but would wire the
   * wrong views.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLookup, Button btnMakePayment, CheckBox checkboxDefault,
      CheckBox checkboxSaveCardOrNot, EditText editAddressLineOne, EditText editAddressLineThree,
      EditText editAddressLineTwo, EditText editCardName, EditText editCardNumber,
      EditText editCity, EditText editCountyOrProvince, EditText editCvv, EditText editExpiryDate,
      EditText editPostCode, EditText etPostCode, ImageView ivCardIcon, LinearLayout linearLayout4,
      LinearLayout llCardNumber, LinearLayout llCountryMenuArrow, LinearLayout llSelectedCountry,
      CommonLayoutBinding lytCommon, LinearLayout lytLookup, LinearLayout lytLookupData,
      LinearLayout lytLookupDataArrow, LinearLayout lytMainLookupData, LinearLayout lytStreet,
      ProgressBar progressBar, TextView tvLookupData, TextView tvUpdateCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLookup = btnLookup;
    this.btnMakePayment = btnMakePayment;
    this.checkboxDefault = checkboxDefault;
    this.checkboxSaveCardOrNot = checkboxSaveCardOrNot;
    this.editAddressLineOne = editAddressLineOne;
    this.editAddressLineThree = editAddressLineThree;
    this.editAddressLineTwo = editAddressLineTwo;
    this.editCardName = editCardName;
    this.editCardNumber = editCardNumber;
    this.editCity = editCity;
    this.editCountyOrProvince = editCountyOrProvince;
    this.editCvv = editCvv;
    this.editExpiryDate = editExpiryDate;
    this.editPostCode = editPostCode;
    this.etPostCode = etPostCode;
    this.ivCardIcon = ivCardIcon;
    this.linearLayout4 = linearLayout4;
    this.llCardNumber = llCardNumber;
    this.llCountryMenuArrow = llCountryMenuArrow;
    this.llSelectedCountry = llSelectedCountry;
    this.lytCommon = lytCommon;
    this.lytLookup = lytLookup;
    this.lytLookupData = lytLookupData;
    this.lytLookupDataArrow = lytLookupDataArrow;
    this.lytMainLookupData = lytMainLookupData;
    this.lytStreet = lytStreet;
    this.progressBar = progressBar;
    this.tvLookupData = tvLookupData;
    this.tvUpdateCountryName = tvUpdateCountryName;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and carries no layout parameters
    // taken from a parent.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }

  public static ActivityAddCardBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an activity_add_card tree that is already inflated and rooted at
    // view, then casts it to this type.
    return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
  }
}
