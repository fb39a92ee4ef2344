/*
 * Declares the rates details binding: typed handles for a bottom sheet container and a suggestions
 * RecyclerView, plus two bindable variables, a Destination and a StatusItem. The getters return
 * the stored fields. The setters are abstract, so the subclass writes the fields and schedules the
 * rebind. The inflate and bind overloads reach the activity_rates_details layout through
 * inflateInternal or bind, and use DataBindingUtil's default component when none is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.StatusItem;
import com.ellara.data.entities.Destination;

public abstract class ActivityRatesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetBundlesInfo;

  @NonNull
  public final RecyclerView rvSuggested;

  /**
   * Set through setDestination in the subclass; null is allowed, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected Destination mDestination;

  /**
   * Written by setStatus in the subclass; null is allowed, and getStatus returns it unchanged.
   */
  @Bindable
  protected StatusItem mStatus;

  protected ActivityRatesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetBundlesInfo, RecyclerView rvSuggested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBundlesInfo = bottomSheetBundlesInfo;
    this.rvSuggested = rvSuggested;
  }

  public abstract void setDestination(@Nullable Destination destination);

  @Nullable
  public Destination getDestination() {
    return mDestination;
  }

  public abstract void setStatus(@Nullable StatusItem status);

  @Nullable
  public StatusItem getStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityRatesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRatesDetailsBinding>inflateInternal(inflater, R.layout.activity_rates_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRatesDetailsBinding>inflateInternal(inflater, R.layout.activity_rates_details, null, false, component);
  }

  public static ActivityRatesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind lookup for this layout to this binding type.
    return (ActivityRatesDetailsBinding)bind(component, view, R.layout.activity_rates_details);
  }
}
