/*
 * Binds the radio_option_row layout (a vertical guideline, an additional LinearLayout, description
 * and label texts, a radio button and a separator) and carries one bindable variable, a
 * RadioOption. Callers create or attach a row through the static methods, which reach
 * ViewDataBinding.inflateInternal or the base bind with that layout id. When no component is
 * passed, they use the default component. The row's data is handed over through setOption, while
 * getOption reads back the stored mOption.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.settings.RadioOption;

public abstract class RadioOptionRowBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glCenterVertical;

  @NonNull
  public final LinearLayout optionAdditional;

  @NonNull
  public final TextView optionDesc;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final RadioButton optionRadio;

  @NonNull
  public final View separator;

  @Bindable
  protected RadioOption mOption;

  protected RadioOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glCenterVertical, LinearLayout optionAdditional, TextView optionDesc,
      TextView optionLabel, RadioButton optionRadio, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glCenterVertical = glCenterVertical;
    this.optionAdditional = optionAdditional;
    this.optionDesc = optionDesc;
    this.optionLabel = optionLabel;
    this.optionRadio = optionRadio;
    this.separator = separator;
  }

  /**
   * Abstract here, so calling it on the instance returned by inflate or bind is how a row receives
   * its RadioOption; null is accepted.
   */
  public abstract void setOption(@Nullable RadioOption option);

  @Nullable
  public RadioOption getOption() {
    return mOption;
  }

  @NonNull
  public static RadioOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioOptionRowBinding>inflateInternal(inflater, R.layout.radio_option_row, root, attachToRoot, component);
  }

  @NonNull
  public static RadioOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the row comes back detached, and the caller must add it to
    // a list or layout.
    return ViewDataBinding.<RadioOptionRowBinding>inflateInternal(inflater, R.layout.radio_option_row, null, false, component);
  }

  public static RadioOptionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioOptionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind being asked for radio_option_row, so the view passed in
    // must come from that layout.
    return (RadioOptionRowBinding)bind(component, view, R.layout.radio_option_row);
  }
}
