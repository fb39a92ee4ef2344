/*
 * Holds typed references to the nine views of dialog_satisfacation: an ok button, a cancel image,
 * a header layout with an image and a title, two more text views, a WebView and the containing
 * ConstraintLayout. The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.dialog_satisfacation, and the bind overloads funnel into ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() fills in when no component is given.
 * DialogSatisfacationBindingImpl supplies the views.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public abstract class DialogSatisfacationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout dialogCons;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout headerMainLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webDesc;

  /**
   * The argument order must match the subclass's super call, which passes views by their mapped
   * array slots. For example, btnOk is the first view argument and receives bindings[5]. Swapping
   * two parameters of the same type, such as desc and dialogTitle, would compile but point the
   * fields at the wrong views.
   */
  protected DialogSatisfacationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, TextView desc, ConstraintLayout dialogCons, ImageView dialogImg,
      TextView dialogTitle, LinearLayout headerMainLayout, ImageView ivCancel, TextView title,
      WebView webDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.desc = desc;
    this.dialogCons = dialogCons;
    this.dialogImg = dialogImg;
    this.dialogTitle = dialogTitle;
    this.headerMainLayout = headerMainLayout;
    this.ivCancel = ivCancel;
    this.title = title;
    this.webDesc = webDesc;
  }

  @NonNull
  public static DialogSatisfacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component, and the overload that takes a component does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSatisfacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSatisfacationBinding>inflateInternal(inflater, R.layout.dialog_satisfacation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSatisfacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSatisfacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root stays detached and gets no layout params
    // from a container.
    return ViewDataBinding.<DialogSatisfacationBinding>inflateInternal(inflater, R.layout.dialog_satisfacation, null, false, component);
  }

  public static DialogSatisfacationBinding bind(@NonNull View view) {
    // The single-argument form fills in the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSatisfacationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, which keys the lookup to dialog_satisfacation
    // before the cast.
    return (DialogSatisfacationBinding)bind(component, view, R.layout.dialog_satisfacation);
  }
}
