/*
 * Holds typed references to the views of the verify-code layout and two bindable variables, a
 * VerifyCodeViewModel and a BaseActivity. Callers get an instance from the static inflate or bind
 * factories and then hand it the model and activity. The concrete subclass implements the two
 * setters and decides which views to refresh. Every view reference is assigned once in the
 * constructor and never reassigned, so a reference a caller keeps stays tied to the same on-screen
 * view for the binding's lifetime.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.chaos.view.PinView;
import com.ellara.R;
import com.ellara.commons.BaseActivity;
import com.ellara.onboarding.VerifyCodeViewModel;

/**
 * Abstract because the concrete subclass supplies setModel, setActivity and the refresh logic; the
 * constructor is protected, so instances come from the static factories.
 */
public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView error;

  @NonNull
  public final Guideline guidelineBottom1;

  @NonNull
  public final Guideline guidelineBottom2;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTop2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AppCompatImageView mobileIcon;

  @NonNull
  public final TextView msisdn;

  @NonNull
  public final PinView pin;

  @NonNull
  public final TextView pinNotReceivedHelp;

  @NonNull
  public final TextView pinResentCounter;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView verifyPinLabel;

  @Bindable
  protected VerifyCodeViewModel mModel;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * Receives views the subclass has already resolved, in the same order as the fields above, and
   * stores each one. _localFieldCount tells the base class how many observable fields the subclass
   * will register.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView error, Guideline guidelineBottom1,
      Guideline guidelineBottom2, Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineTop2, ImageView ivEdit,
      AppCompatImageView mobileIcon, TextView msisdn, PinView pin, TextView pinNotReceivedHelp,
      TextView pinResentCounter, ProgressBar progress, TextView prompt, TextView verifyPinLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.error = error;
    this.guidelineBottom1 = guidelineBottom1;
    this.guidelineBottom2 = guidelineBottom2;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.ivEdit = ivEdit;
    this.mobileIcon = mobileIcon;
    this.msisdn = msisdn;
    this.pin = pin;
    this.pinNotReceivedHelp = pinNotReceivedHelp;
    this.pinResentCounter = pinResentCounter;
    this.progress = progress;
    this.prompt = prompt;
    this.verifyPinLabel = verifyPinLabel;
  }

  /**
   * Implementations store the model and mark the views for refresh; getModel returns whatever was
   * stored last, which may be null.
   */
  public abstract void setModel(@Nullable VerifyCodeViewModel model);

  @Nullable
  public VerifyCodeViewModel getModel() {
    return mModel;
  }

  /**
   * getActivity returns the last stored value, which is null until a caller sets it.
   */
  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated, and the result is typed as this
    // binding.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; it is expected to be the root of
    // activity_verify_code, since the result is cast to this binding type.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
