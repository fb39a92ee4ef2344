/*
 * Holds the three views of the activity_welcome_back layout as final fields: a get-started button,
 * an image and a message text. The layout declares no variables, so there are no setters. Every
 * inflate and bind overload ends in ViewDataBinding with that layout resource, using the default
 * component unless the caller passes one.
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

public abstract class ActivityWelcomeBackBinding extends ViewDataBinding {
  @NonNull
  public final Button getStarted;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView message;

  /**
   * Lets ViewDataBinding record the component, the root and the observable slot count, then stores
   * the views in argument order.
   */
  protected ActivityWelcomeBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getStarted, ImageView imageView9, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStarted = getStarted;
    this.imageView9 = imageView9;
    this.message = message;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBackBinding>inflateInternal(inflater, R.layout.activity_welcome_back, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any container.
   */
  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBackBinding>inflateInternal(inflater, R.layout.activity_welcome_back, null, false, component);
  }

  public static ActivityWelcomeBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_welcome_back.
   */
  @Deprecated
  public static ActivityWelcomeBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomeBackBinding)bind(component, view, R.layout.activity_welcome_back);
  }
}
