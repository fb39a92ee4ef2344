/*
 * Exposes five views of the dialog_show_redeem layout: a ConstraintLayout container, an image, a
 * title TextView, a cancel image and a WebView. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.dialog_show_redeem. All bind overloads go through
 * ViewDataBinding.bind. Calls that omit a component get DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogShowRedeemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogCons;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WebView webDesc;

  /**
   * A subclass passes in views it has already found in the layout. The final fields keep these
   * references for the life of the binding. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected DialogShowRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogCons, ImageView dialogImg, TextView dialogTitle, ImageView ivCancel,
      WebView webDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCons = dialogCons;
    this.dialogImg = dialogImg;
    this.dialogTitle = dialogTitle;
    this.ivCancel = ivCancel;
    this.webDesc = webDesc;
  }

  @NonNull
  public static DialogShowRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the call to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowRedeemBinding>inflateInternal(inflater, R.layout.dialog_show_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that gets no layout params from a
    // container.
    return ViewDataBinding.<DialogShowRedeemBinding>inflateInternal(inflater, R.layout.dialog_show_redeem, null, false, component);
  }

  public static DialogShowRedeemBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The dialog_show_redeem id is passed with the view, which ties the binding found to this
    // class before the cast.
    return (DialogShowRedeemBinding)bind(component, view, R.layout.dialog_show_redeem);
  }
}
