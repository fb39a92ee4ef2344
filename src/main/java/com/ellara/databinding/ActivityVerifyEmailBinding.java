/*
 * Holds typed references to the views of the verify-email layout, including the ClickFocusEditText
 * for the address, the save button and the skip view. It also holds two bindable variables, a
 * VerifyEmailViewModel and a BaseActivity. Static inflate and bind factories tie it to
 * R.layout.activity_verify_email, and the concrete subclass implements the setters and the view
 * refresh. Views are assigned once in the constructor, so references held by callers stay the ones
 * shown on screen.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.onboarding.VerifyEmailViewModel;
import com.ellara.widgets.ClickFocusEditText;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline callGuideLine;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClickFocusEditText email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView error;

  @NonNull
  public final Guideline guidelineBottom2;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final Button saveEmail;

  @NonNull
  public final Guideline separator;

  @NonNull
  public final TextView skip;

  @Bindable
  protected VerifyEmailViewModel mModel;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Stores views the subclass has already resolved, taken in the same order as the fields above;
   * _localFieldCount tells the base class how many observed fields the subclass registers.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottom, Guideline callGuideLine, ConstraintLayout container, ClickFocusEditText email,
      TextView emailTitle, TextView error, Guideline guidelineBottom2, Guideline guidelineCenter,
      AppCompatImageView imgView, ProgressBar progress, TextView prompt, Button saveEmail,
      Guideline separator, TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.callGuideLine = callGuideLine;
    this.container = container;
    this.email = email;
    this.emailTitle = emailTitle;
    this.error = error;
    this.guidelineBottom2 = guidelineBottom2;
    this.guidelineCenter = guidelineCenter;
    this.imgView = imgView;
    this.progress = progress;
    this.prompt = prompt;
    this.saveEmail = saveEmail;
    this.separator = separator;
    this.skip = skip;
  }

  /**
   * The subclass stores the model and schedules a refresh; getModel returns the last stored value,
   * possibly null.
   */
  public abstract void setModel(@Nullable VerifyEmailViewModel model);

  @Nullable
  public VerifyEmailViewModel getModel() {
    return mModel;
  }

  /**
   * getActivity simply returns the last stored value, which is null until a caller sets it.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the result is typed as this binding.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_verify_email, since the result is cast to
    // this binding type.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
