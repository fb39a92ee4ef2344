/*
 * Gives typed access to the six LinearLayout sections of the activity_general_settings layout and
 * to its included common layout binding, and carries a bindable GeneralActivityViewModel. The
 * static factories either inflate the layout by its resource id or attach to an existing view. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated versions that do the work. The protected constructor takes the located views in a
 * fixed order, and setViewModel is abstract, so the subclass decides how a new model is stored.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.ui.generalSettings.GeneralActivityViewModel;

public abstract class ActivityGeneralSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callSettings;

  @NonNull
  public final LinearLayout displaySettings;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout notificationSettings;

  @NonNull
  public final LinearLayout parentMyAccountSection;

  @NonNull
  public final LinearLayout paymentSettings;

  @NonNull
  public final LinearLayout phoneSettings;

  /**
   * Registered in BR as viewModel. It stays null until set.
   */
  @Bindable
  protected GeneralActivityViewModel mViewModel;

  /**
   * Six of these parameters are LinearLayouts, so passing them in the wrong order compiles but
   * attaches the wrong section to each field.
   */
  protected ActivityGeneralSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callSettings, LinearLayout displaySettings, CommonLayoutBinding lytCommon,
      LinearLayout notificationSettings, LinearLayout parentMyAccountSection,
      LinearLayout paymentSettings, LinearLayout phoneSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callSettings = callSettings;
    this.displaySettings = displaySettings;
    this.lytCommon = lytCommon;
    this.notificationSettings = notificationSettings;
    this.parentMyAccountSection = parentMyAccountSection;
    this.paymentSettings = paymentSettings;
    this.phoneSettings = phoneSettings;
  }

  public abstract void setViewModel(@Nullable GeneralActivityViewModel viewModel);

  @Nullable
  public GeneralActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, null, false, component);
  }

  public static ActivityGeneralSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityGeneralSettingsBinding)bind(component, view, R.layout.activity_general_settings);
  }
}
