/*
 * Exposes four views of the dialog_activity_info layout as final fields: a cancel image, an icon,
 * a message text and a title text. The static inflate and bind methods pass the layout id to
 * ViewDataBinding. That base class creates the layout-specific subclass and hands the found views
 * to the protected constructor, so callers never construct this type directly.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogActivityInfoBinding extends ViewDataBinding {
  public final ImageView ivCancel;

  public final ImageView ivIcon;

  public final TextView tvMessage;

  public final TextView tvTitle;

  protected DialogActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivIcon, TextView tvMessage, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_activity_info under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogActivityInfoBinding>inflateInternal(inflater, R.layout.dialog_activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<DialogActivityInfoBinding>inflateInternal(inflater, R.layout.dialog_activity_info, null, false, component);
  }

  public static DialogActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_activity_info layout.
    return (DialogActivityInfoBinding)bind(component, view, R.layout.dialog_activity_info);
  }
}
