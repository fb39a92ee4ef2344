/*
 * Holds typed references to the views of the activity_what_new_detail layout: a button, an image,
 * two text views and the binding of an included layout, each set once by the constructor.
 * Instances come from the inflate overloads, which inflate the layout and map its views, or from
 * bind, which maps a tree that is already inflated. Every path ends in ViewDataBinding, which
 * picks the concrete subclass for the layout id.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityWhatNewDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the concrete subclass with views it has already found in the tree; _localFieldCount
   * sets how many observable slots the base class tracks.
   */
  protected ActivityWhatNewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageView ivSrc, CommonLayoutBinding lytCommon, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivSrc = ivSrc;
    this.lytCommon = lytCommon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil's default component. With
   * attachToRoot false, root only lends layout parameters and the new view comes back unattached.
   */
  @NonNull
  public static ActivityWhatNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatNewDetailBinding>inflateInternal(inflater, R.layout.activity_what_new_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhatNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatNewDetailBinding>inflateInternal(inflater, R.layout.activity_what_new_detail, null, false, component);
  }

  public static ActivityWhatNewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatNewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is typed as a general ViewDataBinding chosen by layout id, hence the cast.
    return (ActivityWhatNewDetailBinding)bind(component, view, R.layout.activity_what_new_detail);
  }
}
