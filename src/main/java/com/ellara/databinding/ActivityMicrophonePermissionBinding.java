/*
 * Exposes the views of activity_microphone_permission as final fields and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component on to the ones that take one. Those then call
 * into ViewDataBinding, which builds the concrete subclass. That subclass assigns every field once
 * through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityMicrophonePermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnAllow;

  /**
   * Typed as a TextView, not a Button, so callers get only TextView methods here without a cast.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView prompt;

  /**
   * Each field is set exactly once; _localFieldCount tells the base class how many observed local
   * fields to track.
   */
  protected ActivityMicrophonePermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheet, Button btnAllow, TextView btnLater,
      ImageView imageView, TextView prompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnAllow = btnAllow;
    this.btnLater = btnLater;
    this.imageView = imageView;
    this.prompt = prompt;
  }

  @NonNull
  public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root during inflation; false leaves that to the
    // caller, with root supplying only layout parameters.
    return ViewDataBinding.<ActivityMicrophonePermissionBinding>inflateInternal(inflater, R.layout.activity_microphone_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMicrophonePermissionBinding>inflateInternal(inflater, R.layout.activity_microphone_permission, null, false, component);
  }

  public static ActivityMicrophonePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicrophonePermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding type the base class builds; the cast assumes view came from
    // activity_microphone_permission.
    return (ActivityMicrophonePermissionBinding)bind(component, view, R.layout.activity_microphone_permission);
  }
}
