/*
 * Exposes the settings layout's Bluetooth switch, two FrameLayout containers, two included radio
 * option row bindings and the included common layout as final fields. It also holds four bindable
 * variables: a SettingsViewModel, two RadioOption values and a BaseActivity. Callers set these
 * through abstract setters that a concrete binding implements and read them back through plain
 * getters, which return null until a value is set. The static inflate and bind overloads all
 * resolve to ViewDataBinding with R.layout.activity_settings, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.settings.RadioOption;
import com.ellara.settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat bluetoothSwitch;

  @NonNull
  public final FrameLayout internetContainer;

  /**
   * This is the binding of an included radio option row, not a plain view.
   */
  @NonNull
  public final RadioOptionRowBinding internetSettings;

  @NonNull
  public final FrameLayout localAccessContainer;

  /**
   * A second included radio option row binding, held separately from localAccessContainer.
   */
  @NonNull
  public final RadioOptionRowBinding localAccessSettings;

  /**
   * The included common layout binding.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @Bindable
  protected SettingsViewModel mModel;

  /**
   * Null until setInternetOption stores a value.
   */
  @Bindable
  protected RadioOption mInternetOption;

  /**
   * Null until setLocalAccessOption stores a value.
   */
  @Bindable
  protected RadioOption mLocalAccessOption;

  /**
   * Null until setActivity stores a value.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * Stores each view and included binding once. All four variables start out null.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat bluetoothSwitch, FrameLayout internetContainer,
      RadioOptionRowBinding internetSettings, FrameLayout localAccessContainer,
      RadioOptionRowBinding localAccessSettings, CommonLayoutBinding lytCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothSwitch = bluetoothSwitch;
    this.internetContainer = internetContainer;
    this.internetSettings = internetSettings;
    this.localAccessContainer = localAccessContainer;
    this.localAccessSettings = localAccessSettings;
    this.lytCommon = lytCommon;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored.
   */
  public abstract void setModel(@Nullable SettingsViewModel model);

  @Nullable
  public SettingsViewModel getModel() {
    // Returns the last stored model, or null before any set.
    return mModel;
  }

  /**
   * Abstract, like setModel.
   */
  public abstract void setInternetOption(@Nullable RadioOption internetOption);

  @Nullable
  public RadioOption getInternetOption() {
    return mInternetOption;
  }

  public abstract void setLocalAccessOption(@Nullable RadioOption localAccessOption);

  @Nullable
  public RadioOption getLocalAccessOption() {
    return mLocalAccessOption;
  }

  /**
   * Abstract, like setModel.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the settings layout under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an existing view and casts it.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
