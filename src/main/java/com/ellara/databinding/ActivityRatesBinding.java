/*
 * Declares the typed view holder for the activity_rates layout. Each final field is one view with
 * an id, and lytCommon is the binding of an included layout; the protected constructor fixes each
 * of them once. Five bindable variables (a view model, a status item, a no-bundles flag, a title
 * and the activity) sit in protected fields with getters here, while their setters are abstract so
 * the concrete subclass decides which ones trigger a rebind. The static inflate methods build the
 * layout from a LayoutInflater, and the bind methods attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ellara.commons.BaseActivity;
import com.ellara.commons.StatusItem;
import com.ellara.rates.RatesViewModel;

public abstract class ActivityRatesBinding extends ViewDataBinding {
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
   * This is the binding of an included layout rather than a plain view, so that layout's variables
   * and pending work are reached through it.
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
  public final TextView tvPopular;

  /**
   * Each variable field below is null until its setter runs, and each getter returns the stored
   * value unchanged.
   */
  @Bindable
  protected RatesViewModel mModel;

  @Bindable
  protected StatusItem mStatus;

  /**
   * This is a boxed Boolean, so null is a third state, distinct from both true and false.
   */
  @Bindable
  protected Boolean mNoBundlesFound;

  @Bindable
  protected String mTitle;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * The parameters must arrive in this fixed order because the subclass passes views by position
   * from its slot array; swapping two of the same type would compile but misassign fields.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView destinationRecycler, ImageView emptyView, EditText etSearch,
      LinearLayout itemBundles, LinearLayout itemHome, LinearLayout itemPopular, ImageView ivBundles,
      ImageView ivHome, ImageView ivPopular, ImageView ivSarch, CardView lytBottom,
      CommonLayoutBinding lytCommon, LinearLayout lytSearch, RecyclerView topBundleRecycler,
      TextView tvBundles, TextView tvHome, TextView tvPopular) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.tvPopular = tvPopular;
  }

  public abstract void setModel(@Nullable RatesViewModel model);

  @Nullable
  public RatesViewModel getModel() {
    return mModel;
  }

  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  public abstract void setNoBundlesFound(@Nullable Boolean noBundlesFound);

  @Nullable
  public Boolean getNoBundlesFound() {
    return mNoBundlesFound;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @NonNull
  @Deprecated
  public static ActivityRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_rates resource and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityRatesBinding>inflateInternal(inflater, R.layout.activity_rates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @NonNull
  @Deprecated
  public static ActivityRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRatesBinding>inflateInternal(inflater, R.layout.activity_rates, null, false, component);
  }

  /**
   * The view must have been inflated from activity_rates, since the lookup below is keyed on that
   * layout id.
   */
  public static ActivityRatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @Deprecated
  public static ActivityRatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here fixes which binding class is built for the
    // view.
    return (ActivityRatesBinding)bind(component, view, R.layout.activity_rates);
  }
}
