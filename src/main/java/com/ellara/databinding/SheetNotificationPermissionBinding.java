/*
 * Binds the sheet_notification_permission layout to typed fields for its yes and no buttons and
 * cancel image, and offers inflate and bind factories for it. The factories come in pairs: the
 * variant without a component reads DataBindingUtil.getDefaultComponent() and calls the variant
 * that takes one. The inflate variants finish in ViewDataBinding.inflateInternal with this layout
 * id, and the bind variants attach to a view that is already inflated. Subclasses supply the three
 * views through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Views arrive in the order btnNo, btnYes, ivCancel; a subclass must pass them in exactly that
   * order.
   */
  protected SheetNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo,
      Button btnYes,
      ImageView ivCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivCancel = ivCancel;
  }

  @NonNull
  public static SheetNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the layout id decides what is actually inflated.
    return ViewDataBinding.<SheetNotificationPermissionBinding>inflateInternal(inflater, R.layout.sheet_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static SheetNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<SheetNotificationPermissionBinding>inflateInternal(inflater, R.layout.sheet_notification_permission, null, false, component);
  }

  public static SheetNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view being the root of sheet_notification_permission for the cast to succeed.
    return (SheetNotificationPermissionBinding)bind(component, view, R.layout.sheet_notification_permission);
  }
}
