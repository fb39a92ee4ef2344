/*
 * Exposes the views of the activity_verify_phone_number_new layout as final fields and holds the
 * VerifyPhoneNumberViewModel variable that the layout's expressions read. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * resource. When the caller gives no binding component, the default one is used. The returned
 * object is the concrete subclass that implements setModel and runs the bindings. The constructor
 * only stores the views it is handed; locating them in the inflated tree is done by that subclass.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ellara.R;
import com.ellara.onboarding.VerifyPhoneNumberViewModel;

public abstract class ActivityVerifyPhoneNumberNewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline callGuideLine;

  @NonNull
  public final AppCompatImageView callLogo;

  @NonNull
  public final MaterialTextView countryCode;

  @NonNull
  public final LinearLayout countryFlag;

  @NonNull
  public final Guideline countryGuideLine;

  @NonNull
  public final TextView error;

  @NonNull
  public final AppCompatImageView icFlag;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final Guideline mobileNumberGuideLine;

  @NonNull
  public final Guideline nextGuideLine;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Guideline privacyGuideLine;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final Button verify;

  /**
   * Holds the model last passed to setModel; getModel returns it as is, and it stays null until a
   * model is set.
   */
  @Bindable
  protected VerifyPhoneNumberViewModel mModel;

  protected ActivityVerifyPhoneNumberNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline callGuideLine, AppCompatImageView callLogo,
      MaterialTextView countryCode, LinearLayout countryFlag, Guideline countryGuideLine,
      TextView error, AppCompatImageView icFlag, LinearLayout input, Guideline leftGuideLine,
      Guideline mobileNumberGuideLine, Guideline nextGuideLine, EditText phoneNumber,
      Guideline privacyGuideLine, ProgressBar progress, TextView prompt, Guideline rightGuideLine,
      TextView termsAndConditions, Button verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callGuideLine = callGuideLine;
    this.callLogo = callLogo;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryGuideLine = countryGuideLine;
    this.error = error;
    this.icFlag = icFlag;
    this.input = input;
    this.leftGuideLine = leftGuideLine;
    this.mobileNumberGuideLine = mobileNumberGuideLine;
    this.nextGuideLine = nextGuideLine;
    this.phoneNumber = phoneNumber;
    this.privacyGuideLine = privacyGuideLine;
    this.progress = progress;
    this.prompt = prompt;
    this.rightGuideLine = rightGuideLine;
    this.termsAndConditions = termsAndConditions;
    this.verify = verify;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the layout-specific update
   * logic lives only in the subclass.
   */
  public abstract void setModel(@Nullable VerifyPhoneNumberViewModel model);

  @Nullable
  public VerifyPhoneNumberViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with root's layout parameters and attaches the result only when attachToRoot is true,
   * using the default DataBindingComponent.
   */
  @NonNull
  public static ActivityVerifyPhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns the binding created for it, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneNumberNewBinding>inflateInternal(inflater, R.layout.activity_verify_phone_number_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityVerifyPhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneNumberNewBinding>inflateInternal(inflater, R.layout.activity_verify_phone_number_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the component variant relies on the view
   * coming from activity_verify_phone_number_new.
   */
  public static ActivityVerifyPhoneNumberNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneNumberNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerifyPhoneNumberNewBinding)bind(component, view, R.layout.activity_verify_phone_number_new);
  }
}
