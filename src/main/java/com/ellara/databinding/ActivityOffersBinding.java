/*
 * Declares the offers screen binding: public final references to its views and to the included
 * common layout binding, plus the bindable model and activity variables whose setters a subclass
 * provides. The static inflate overloads inflate R.layout.activity_offers, and the bind overloads
 * wrap a view tree that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component on to the overload that takes one. Callers reach views
 * through these fields rather than looking them up.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.offers.OffersViewModel;

public abstract class ActivityOffersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView countryFilter;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivFilter;

  /**
   * A binding object for the included common_layout, not a View; the include's views are reached
   * through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytNotify;

  @NonNull
  public final LinearLayout lytSearch;

  /**
   * A SwitchButton from the com.suke.widget library, not a platform switch.
   */
  @NonNull
  public final SwitchButton notifSwitch;

  @NonNull
  public final RecyclerView promoRecyclerView;

  /**
   * Written only by the subclass's setModel; getModel returns it unchanged, so it is null until a
   * model is set.
   */
  @Bindable
  protected OffersViewModel mModel;

  /**
   * Written only by the subclass's setActivity and may be null in the same way.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * The view arguments are stored in the order given; _localFieldCount is the number of
   * observables the subclass tracks.
   */
  protected ActivityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet, TextView countryFilter, TextView emptyMessage, TextView errorMessage,
      ImageView ivDownArrow, ImageView ivFilter, CommonLayoutBinding lytCommon,
      LinearLayout lytNotify, LinearLayout lytSearch, SwitchButton notifSwitch,
      RecyclerView promoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.countryFilter = countryFilter;
    this.emptyMessage = emptyMessage;
    this.errorMessage = errorMessage;
    this.ivDownArrow = ivDownArrow;
    this.ivFilter = ivFilter;
    this.lytCommon = lytCommon;
    this.lytNotify = lytNotify;
    this.lytSearch = lytSearch;
    this.notifSwitch = notifSwitch;
    this.promoRecyclerView = promoRecyclerView;
  }

  /**
   * Abstract so that the implementation can record a dirty flag and schedule a rebind while it
   * stores the model.
   */
  public abstract void setModel(@Nullable OffersViewModel model);

  @Nullable
  public OffersViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_offers and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, null, false, component);
  }

  public static ActivityOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from activity_offers; the cast expects that
    // layout's binding to be this type.
    return (ActivityOffersBinding)bind(component, view, R.layout.activity_offers);
  }
}
