/*
 * Gives typed access to the permissions_consent_activity layout: a FrameLayout bottom sheet, an
 * allow Button, a TextView used as the quit control, an image and a prompt text. The static
 * inflate and bind methods all lead into ViewDataBinding.inflateInternal or the base bind with
 * that layout id. When no component is given, they default it through
 * DataBindingUtil.getDefaultComponent(). Callers hold the abstract type; the concrete binding
 * comes back from the data binding library.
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

public abstract class PermissionsConsentActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnAllow;

  /**
   * btnQuit is a TextView rather than a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView prompt;

  /**
   * Stores the five views after the base class has taken the component, root and local field
   * count; the fields are final and are set only here.
   */
  protected PermissionsConsentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheet, Button btnAllow, TextView btnQuit,
      ImageView imageView, TextView prompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnAllow = btnAllow;
    this.btnQuit = btnQuit;
    this.imageView = imageView;
    this.prompt = prompt;
  }

  @NonNull
  public static PermissionsConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionsConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the three- and four-argument forms end here, so this is the one place where the layout
    // id is chosen for inflation with a parent.
    return ViewDataBinding.<PermissionsConsentActivityBinding>inflateInternal(inflater, R.layout.permissions_consent_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionsConsentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionsConsentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the layout comes back detached, and nothing from a
    // parent is applied to the root's layout params.
    return ViewDataBinding.<PermissionsConsentActivityBinding>inflateInternal(inflater, R.layout.permissions_consent_activity, null, false, component);
  }

  public static PermissionsConsentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionsConsentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from permissions_consent_activity, the layout id
    // handed to the base bind.
    return (PermissionsConsentActivityBinding)bind(component, view, R.layout.permissions_consent_activity);
  }
}
