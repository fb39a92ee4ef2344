/*
 * Declares the typed view fields and five bindable variables for the activity_bundles_rates
 * layout, and leaves each variable setter abstract for a subclass to implement. The constructor
 * stores every view once in final fields, and the getters return whatever the subclass setters
 * last stored, so they return null until a setter runs. Static inflate and bind methods turn the
 * layout resource, or an already inflated view, into a binding of this type; the overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.brcommons.BundlesViewModel;
import com.ellara.commons.BaseActivity;
import com.ellara.commons.StatusItem;

public abstract class ActivityBundlesRatesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetBundlesInfo;

  @NonNull
  public final RecyclerView destinationRecycler;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout itemBundles;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemPopular;

  @NonNull
  public final ImageView ivBundles;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPopular;

  @NonNull
  public final ImageView ivSarch;

  @NonNull
  public final CardView lytBottom;

  /**
   * Binding of an included layout rather than a view; it has its own variables and rebind cycle.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytSearch;

  @NonNull
  public final RecyclerView topBundleRecycler;

  @NonNull
  public final TextView tvBundles;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final FrameLayout tvNoRecordFound;

  @NonNull
  public final TextView tvPopular;

  /**
   * Bindable variables are written only by the subclass setters and read back by the getters; each
   * may be null.
   */
  @Bindable
  protected BaseActivity mActivity;

  @Bindable
  protected BundlesViewModel mModel;

  @Bindable
  protected StatusItem mStatus;

  @Bindable
  protected String mTitle;

  /**
   * A boxed Boolean, so a caller reading it must allow for null as well as true and false.
   */
  @Bindable
  protected Boolean mNoBundlesFound;

  /**
   * The views are assigned in parameter order, so a subclass must pass its cast bindings in
   * exactly this order; _localFieldCount sets how many observer slots the base class reserves.
   */
  protected ActivityBundlesRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetBundlesInfo, RecyclerView destinationRecycler, ImageView emptyView,
      EditText etSearch, LinearLayout itemBundles, LinearLayout itemHome, LinearLayout itemPopular,
      ImageView ivBundles, ImageView ivHome, ImageView ivPopular, ImageView ivSarch,
      CardView lytBottom, CommonLayoutBinding lytCommon, LinearLayout lytSearch,
      RecyclerView topBundleRecycler, TextView tvBundles, TextView tvHome,
      FrameLayout tvNoRecordFound, TextView tvPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBundlesInfo = bottomSheetBundlesInfo;
    this.destinationRecycler = destinationRecycler;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.itemBundles = itemBundles;
    this.itemHome = itemHome;
    this.itemPopular = itemPopular;
    this.ivBundles = ivBundles;
    this.ivHome = ivHome;
    this.ivPopular = ivPopular;
    this.ivSarch = ivSarch;
    this.lytBottom = lytBottom;
    this.lytCommon = lytCommon;
    this.lytSearch = lytSearch;
    this.topBundleRecycler = topBundleRecycler;
    this.tvBundles = tvBundles;
    this.tvHome = tvHome;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvPopular = tvPopular;
  }

  /**
   * The subclass decides whether each setter marks views dirty and schedules a rebind.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  public abstract void setModel(@Nullable BundlesViewModel model);

  @Nullable
  public BundlesViewModel getModel() {
    return mModel;
  }

  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setNoBundlesFound(@Nullable Boolean noBundlesFound);

  @Nullable
  public Boolean getNoBundlesFound() {
    return mNoBundlesFound;
  }

  /**
   * Uses the default component; the root is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBundlesRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundlesRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and creates the binding for it through the
    // given component.
    return ViewDataBinding.<ActivityBundlesRatesBinding>inflateInternal(inflater, R.layout.activity_bundles_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundlesRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundlesRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityBundlesRatesBinding>inflateInternal(inflater, R.layout.activity_bundles_rates, null, false, component);
  }

  /**
   * Builds a binding for a view that is already inflated, using the default component.
   */
  public static ActivityBundlesRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBundlesRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast to this layout's type.
    return (ActivityBundlesRatesBinding)bind(component, view, R.layout.activity_bundles_rates);
  }
}
