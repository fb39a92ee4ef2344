/*
 * Holds typed references to five views of the activity_notification_premission layout. Static
 * factories either inflate that layout through ViewDataBinding.inflateInternal or attach to an
 * existing view through the inherited bind, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityNotificationPremissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnAllow;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView prompt;

  /**
   * Stores the five views exactly as given with no checks, so a subclass must pass them in this
   * parameter order.
   */
  protected ActivityNotificationPremissionBinding(Object _bindingComponent, View _root,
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
  public static ActivityNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationPremissionBinding>inflateInternal(inflater, R.layout.activity_notification_premission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationPremissionBinding>inflateInternal(inflater, R.layout.activity_notification_premission, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityNotificationPremissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationPremissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationPremissionBinding)bind(component, view, R.layout.activity_notification_premission);
  }
}
