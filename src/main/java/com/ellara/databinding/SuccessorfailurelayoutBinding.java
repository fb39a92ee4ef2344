/*
 * Abstract typed holder for the views of the successorfailurelayout layout, built on the data
 * binding library's ViewDataBinding. A concrete subclass fills every field through the protected
 * constructor. The static overloads that take no component fetch the default one from
 * DataBindingUtil and delegate to the deprecated overloads. Those then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. lytCommon is a
 * nested binding for an included layout, not a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SuccessorfailurelayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecound;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivThird;

  /**
   * A binding object for the included layout rather than a View; its own root view sits inside
   * this layout.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytFirst;

  @NonNull
  public final LinearLayout lytSecond;

  @NonNull
  public final LinearLayout lytThird;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSecound;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvThird;

  /**
   * _localFieldCount is how many observable fields the superclass tracks for this binding. The
   * subclass passes 1, for lytCommon.
   */
  protected SuccessorfailurelayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCall, Button btnHome, ConstraintLayout constraintLayout4, ImageView ivFirst,
      ImageView ivSecound, ImageView ivSuccess, ImageView ivThird, CommonLayoutBinding lytCommon,
      LinearLayout lytFirst, LinearLayout lytSecond, LinearLayout lytThird, TextView tvDesc,
      TextView tvFirst, TextView tvMessage, TextView tvSecound, TextView tvSendInfo,
      TextView tvThird) {
    // The superclass must be set up first, since it records the root and component that later
    // binding steps use.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnHome = btnHome;
    this.constraintLayout4 = constraintLayout4;
    this.ivFirst = ivFirst;
    this.ivSecound = ivSecound;
    this.ivSuccess = ivSuccess;
    this.ivThird = ivThird;
    this.lytCommon = lytCommon;
    this.lytFirst = lytFirst;
    this.lytSecond = lytSecond;
    this.lytThird = lytThird;
    this.tvDesc = tvDesc;
    this.tvFirst = tvFirst;
    this.tvMessage = tvMessage;
    this.tvSecound = tvSecound;
    this.tvSendInfo = tvSendInfo;
    this.tvThird = tvThird;
  }

  @NonNull
  public static SuccessorfailurelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the source of the component differs from the deprecated overload; both inflate the same
    // layout with the same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SuccessorfailurelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result come back as this type
    // without a cast.
    return ViewDataBinding.<SuccessorfailurelayoutBinding>inflateInternal(inflater, R.layout.successorfailurelayout, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessorfailurelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SuccessorfailurelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the inflated view gets no parent layout params and is
    // not added anywhere.
    return ViewDataBinding.<SuccessorfailurelayoutBinding>inflateInternal(inflater, R.layout.successorfailurelayout, null, false, component);
  }

  @NonNull
  public static SuccessorfailurelayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SuccessorfailurelayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID and casts the result back to this
    // type.
    return (SuccessorfailurelayoutBinding)bind(component, view, R.layout.successorfailurelayout);
  }
}
