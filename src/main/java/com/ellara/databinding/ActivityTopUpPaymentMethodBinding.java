/*
 * Holds direct references to the views of the activity_top_up_payment_method layout, plus child
 * bindings for its included common layout and refer block. An instance comes either from one of
 * the inflate overloads, which all end in ViewDataBinding.inflateInternal with this layout id, or
 * from bind on a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so the deprecated overloads carry the real
 * work.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityTopUpPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final NestedScrollView lytParent;

  /**
   * Holds a binding wrapped around the refer view, not the view itself; the subclass builds it
   * with LytReferBinding.bind only when that view was found.
   */
  @NonNull
  public final LytReferBinding lytRefers;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSatisfaction;

  /**
   * Only subclasses call this, passing views already looked up in the inflated tree;
   * _localFieldCount goes to the base class to size its table of observed fields.
   */
  protected ActivityTopUpPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHide, CommonLayoutBinding lytCommon, NestedScrollView lytParent, LytReferBinding lytRefers,
      LinearLayout lytTop, ProgressBar progressBar, RecyclerView rvMethod, TextView tvAmount,
      TextView tvSatisfaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHide = ivHide;
    this.lytCommon = lytCommon;
    this.lytParent = lytParent;
    this.lytRefers = lytRefers;
    this.lytTop = lytTop;
    this.progressBar = progressBar;
    this.rvMethod = rvMethod;
    this.tvAmount = tvAmount;
    this.tvSatisfaction = tvSatisfaction;
  }

  @NonNull
  public static ActivityTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityTopUpPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_top_up_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view gets no parent layout parameters and must be attached by the
    // caller.
    return ViewDataBinding.<ActivityTopUpPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_top_up_payment_method, null, false, component);
  }

  public static ActivityTopUpPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopUpPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopUpPaymentMethodBinding)bind(component, view, R.layout.activity_top_up_payment_method);
  }
}
