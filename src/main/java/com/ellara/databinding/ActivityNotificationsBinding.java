/*
 * Holds typed handles for the notifications settings layout. These are three switches for email,
 * push and SMS, a separator view for each, a heading text, and the binding of the included common
 * layout. A subclass hands these in through the protected constructor after the superclass is set
 * up, and the final fields keep them for the binding's life. The static inflate overloads build a
 * new binding through inflateInternal with the activity_notifications layout, while bind attaches
 * one to views already inflated from it; overloads that lack a component fill in DataBindingUtil's
 * default.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat emailNotificationSwitch;

  /**
   * The separators are typed as plain View, so only View methods such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View emailNotificationSwitchSeparator;

  /**
   * The included layout is exposed as its binding, so its views are reached through lytCommon.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final SwitchCompat pushNotificationSwitch;

  @NonNull
  public final View pushNotificationSwitchSeparator;

  @NonNull
  public final SwitchCompat smsNotificationSwitch;

  @NonNull
  public final View smsNotificationSwitchSeparator;

  @NonNull
  public final TextView tvNotificationsHeading;

  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat emailNotificationSwitch, View emailNotificationSwitchSeparator,
      CommonLayoutBinding lytCommon, SwitchCompat pushNotificationSwitch,
      View pushNotificationSwitchSeparator, SwitchCompat smsNotificationSwitch,
      View smsNotificationSwitchSeparator, TextView tvNotificationsHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailNotificationSwitch = emailNotificationSwitch;
    this.emailNotificationSwitchSeparator = emailNotificationSwitchSeparator;
    this.lytCommon = lytCommon;
    this.pushNotificationSwitch = pushNotificationSwitch;
    this.pushNotificationSwitchSeparator = pushNotificationSwitchSeparator;
    this.smsNotificationSwitch = smsNotificationSwitch;
    this.smsNotificationSwitchSeparator = smsNotificationSwitchSeparator;
    this.tvNotificationsHeading = tvNotificationsHeading;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload below, which is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the result is detached and has no parent layout
    // params until the caller adds it.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
