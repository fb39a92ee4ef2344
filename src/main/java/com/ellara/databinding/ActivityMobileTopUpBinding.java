/*
 * Exposes the views of the activity_mobile_top_up layout as typed final fields, plus static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * subclass registered for that layout then fills the fields through the protected constructor.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract, so callers hold this type while a subclass finds the views; each field is final and
 * assigned once in the constructor.
 */
public abstract class ActivityMobileTopUpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemKeypad;

  @NonNull
  public final LinearLayout itemRecent;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivKeypad;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final CardView lytBottom;

  /**
   * A nested binding for an included layout rather than a View; the views inside the include are
   * reached through its own fields.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvRecent;

  protected ActivityMobileTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout itemHome, LinearLayout itemKeypad,
      LinearLayout itemRecent, ImageView ivHome, ImageView ivKeypad, ImageView ivRecent,
      CardView lytBottom, CommonLayoutBinding lytCommon, ConstraintLayout main, TextView tvHome,
      TextView tvKeypad, TextView tvRecent) {
    // _localFieldCount sizes the base class's table of observed fields. The view arguments are
    // expected to be non-null, to match the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.itemHome = itemHome;
    this.itemKeypad = itemKeypad;
    this.itemRecent = itemRecent;
    this.ivHome = ivHome;
    this.ivKeypad = ivKeypad;
    this.ivRecent = ivRecent;
    this.lytBottom = lytBottom;
    this.lytCommon = lytCommon;
    this.main = main;
    this.tvHome = tvHome;
    this.tvKeypad = tvKeypad;
    this.tvRecent = tvRecent;
  }

  @NonNull
  public static ActivityMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTopUpBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by passing null and false, so the result is detached and gets no
    // parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileTopUpBinding>inflateInternal(inflater, R.layout.activity_mobile_top_up, null, false, component);
  }

  @NonNull
  public static ActivityMobileTopUpBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_mobile_top_up instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMobileTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileTopUpBinding)bind(component, view, R.layout.activity_mobile_top_up);
  }
}
