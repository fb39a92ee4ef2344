/*
 * Exposes the views of the activity_request_top_up layout as public fields, with static factories
 * that either inflate the layout or attach to a view already inflated from it. Overloads lacking a
 * component argument supply DataBindingUtil's default component, so each pair of overloads ends in
 * the same base-class call. The shared common layout is reached through its own nested binding,
 * lytCommon.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRequestTopUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShareLink;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivFlag;

  /**
   * CircleImageView is an ImageView subclass from the hdodenhof library that draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Nested binding for the included common layout; its own views are reached through this object
   * instead of plain fields here.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytCopyLink;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each argument is stored unchanged in the matching final field; the subclass supplies them from
   * the view array it mapped.
   */
  protected ActivityRequestTopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnShareLink, ImageView imageView14, ImageView ivFlag,
      CircleImageView ivProfilePic, LinearLayout linearLayout5, CommonLayoutBinding lytCommon,
      LinearLayout lytCopyLink, TextView textView42, TextView textView43, TextView tvCountry,
      TextView tvPhone, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareLink = btnShareLink;
    this.imageView14 = imageView14;
    this.ivFlag = ivFlag;
    this.ivProfilePic = ivProfilePic;
    this.linearLayout5 = linearLayout5;
    this.lytCommon = lytCommon;
    this.lytCopyLink = lytCopyLink;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.tvCountry = tvCountry;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityRequestTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestTopUpBinding>inflateInternal(inflater, R.layout.activity_request_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without a parent, so the caller
    // must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityRequestTopUpBinding>inflateInternal(inflater, R.layout.activity_request_top_up, null, false, component);
  }

  public static ActivityRequestTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_request_top_up layout; the cast relies on
    // the base lookup returning this binding type for that layout id.
    return (ActivityRequestTopUpBinding)bind(component, view, R.layout.activity_request_top_up);
  }
}
