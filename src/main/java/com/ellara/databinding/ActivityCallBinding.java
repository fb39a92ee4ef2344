/*
 * Declares the typed view fields and the bindable model for the call screen layout. It also offers
 * static factories that inflate that layout, or bind an existing view of it, and return the
 * generated subclass. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the activity_call layout id, using the default component when none is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.call.CallViewModel;

public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptCallBtn;

  @NonNull
  public final TextView callingLabel;

  @NonNull
  public final ImageView contactDefPhotoIv;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView destinationNameTv;

  @NonNull
  public final ImageView endCallBtn;

  @NonNull
  public final Button holdBtn;

  @NonNull
  public final ImageView ivFlagIcon;

  @NonNull
  public final Button keypadBtn;

  @NonNull
  public final Button microphoneBtn;

  @NonNull
  public final Button speakerBtn;

  @NonNull
  public final TextView statusTextTv;

  /**
   * Read by the click callbacks in the subclass; setModel is abstract, so the subclass decides
   * whether setting the model queues a rebind.
   */
  @Bindable
  protected CallViewModel mModel;

  /**
   * Receives views already found by the subclass's view mapping; the fields are final, so these
   * references never change after construction.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acceptCallBtn, TextView callingLabel, ImageView contactDefPhotoIv, TextView country,
      TextView destinationNameTv, ImageView endCallBtn, Button holdBtn, ImageView ivFlagIcon,
      Button keypadBtn, Button microphoneBtn, Button speakerBtn, TextView statusTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCallBtn = acceptCallBtn;
    this.callingLabel = callingLabel;
    this.contactDefPhotoIv = contactDefPhotoIv;
    this.country = country;
    this.destinationNameTv = destinationNameTv;
    this.endCallBtn = endCallBtn;
    this.holdBtn = holdBtn;
    this.ivFlagIcon = ivFlagIcon;
    this.keypadBtn = keypadBtn;
    this.microphoneBtn = microphoneBtn;
    this.speakerBtn = speakerBtn;
    this.statusTextTv = statusTextTv;
  }

  public abstract void setModel(@Nullable CallViewModel model);

  @Nullable
  public CallViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  public static ActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class for the view, which is then narrowed to
    // this type.
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
