/*
 * Base binding for the cart layout. It holds the top-up button, the included common_layout
 * binding, the empty-state layout, the main container, a progress bar and the cart RecyclerView.
 * It also offers static factories that inflate activity_cart or bind an existing view of it.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTopUp;

  /**
   * A nested binding for the included common_layout rather than a plain view; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytEmpty;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCart;

  /**
   * The views arrive already found by the subclass's mapping and are stored once in final fields.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTopUp, CommonLayoutBinding lytCommon, LinearLayout lytEmpty, ConstraintLayout main,
      ProgressBar progressBar, RecyclerView rvCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.lytCommon = lytCommon;
    this.lytEmpty = lytEmpty;
    this.main = main;
    this.progressBar = progressBar;
    this.rvCart = rvCart;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the caller attaches
    // the root.
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id, then narrows it to this type.
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
