/*
 * Declares the typed handles for the contact info screen: image views, text views, row layouts, a
 * tab strip with a view pager, and the nested binding of an included common layout. It declares no
 * bindable variables, so the fields serve only to give callers direct, non-null access to the
 * inflated views. Every inflate overload ends in inflateInternal with the activity_contact_info
 * layout, and bind wraps a view that already has that layout. The overloads without a component
 * use the default component from DataBindingUtil.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivInApp;

  @NonNull
  public final ImageView ivMessage;

  /**
   * The profile picture uses the CircleImageView widget from the circleimageview library instead
   * of a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivEllara;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout lytCall;

  /**
   * The included layout comes back as its own binding rather than a View, so its views are reached
   * through this field.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytInApp;

  @NonNull
  public final LinearLayout lytMessage;

  @NonNull
  public final LinearLayout lytSendTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvInApp;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass the views in this parameter order; _localFieldCount is the number of
   * observable slots the base class sets up.
   */
  protected ActivityContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCall, ImageView ivFlag, ImageView ivInApp, ImageView ivMessage,
      CircleImageView ivProfile, ImageView ivSend, ImageView ivEllara, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout lytCall, CommonLayoutBinding lytCommon,
      LinearLayout lytInApp, LinearLayout lytMessage, LinearLayout lytSendTop, TabLayout tabLayout,
      TextView tvCall, TextView tvInApp, TextView tvMessage, TextView tvName, TextView tvNumber,
      TextView tvSend, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.ivFlag = ivFlag;
    this.ivInApp = ivInApp;
    this.ivMessage = ivMessage;
    this.ivProfile = ivProfile;
    this.ivSend = ivSend;
    this.ivEllara = ivEllara;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.lytCall = lytCall;
    this.lytCommon = lytCommon;
    this.lytInApp = lytInApp;
    this.lytMessage = lytMessage;
    this.lytSendTop = lytSendTop;
    this.tabLayout = tabLayout;
    this.tvCall = tvCall;
    this.tvInApp = tvInApp;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactInfoBinding>inflateInternal(inflater, R.layout.activity_contact_info, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of activity_contact_info.
   */
  public static ActivityContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityContactInfoBinding)bind(component, view, R.layout.activity_contact_info);
  }
}
