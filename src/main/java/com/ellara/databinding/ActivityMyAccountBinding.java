/*
 * Exposes the views of the activity_my_account layout as final, typed fields and provides static
 * ways to inflate that layout or bind to a copy that is already inflated. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and passes it to a deprecated
 * twin. That twin hands R.layout.activity_my_account to ViewDataBinding, so the object returned is
 * whatever the library builds for that layout id. The protected constructor is the only place the
 * fields are set, and a subclass must pass its fifty field arguments in the declared order.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  /**
   * btnReload is a LinearLayout, not a Button, as is btnRetry, so click handling is attached to
   * the layout itself.
   */
  @NonNull
  public final LinearLayout btnReload;

  @NonNull
  public final LinearLayout btnRetry;

  /**
   * btnTopUp is the only real Button among the fields.
   */
  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView ivAutoTopUp;

  @NonNull
  public final ImageView ivBundles;

  /**
   * ivDateOfBirth is typed TextView despite its prefix, so it takes text rather than a drawable.
   */
  @NonNull
  public final TextView ivDateOfBirth;

  @NonNull
  public final ImageView ivEditAmount;

  @NonNull
  public final ImageView ivEditMethod;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivInvitePlusOne;

  /**
   * ivProfileAvatar is a CircleImageView, an ImageView subclass, so ImageView setters apply to it.
   */
  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lytAutoTop;

  @NonNull
  public final LinearLayout lytAutoTopUp;

  /**
   * lytCommon is a nested CommonLayoutBinding rather than a View; the included views are reached
   * through its own fields or getRoot().
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytInfo;

  @NonNull
  public final LinearLayout lytRetry;

  @NonNull
  public final ConstraintLayout parentActiveBundles;

  @NonNull
  public final ConstraintLayout parentPlusOne;

  @NonNull
  public final ConstraintLayout parentTopUp;

  /**
   * Two ProgressBar fields exist and only their names tell them apart, so confirm which one a
   * change targets.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView70;

  /**
   * topupSwitch is a SwitchButton from com.suke.widget rather than a platform switch class, so its
   * state is read and set through that type's own methods.
   */
  @NonNull
  public final SwitchButton topupSwitch;

  @NonNull
  public final TextView tvActiveText;

  @NonNull
  public final TextView tvAmountDes;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvMethodDes;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRecentText;

  @NonNull
  public final TextView tvTopupAmount;

  @NonNull
  public final TextView tvUerPin;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * userDetailsData and userDetailsDescriptions are AppCompat LinearLayoutCompat containers, not
   * platform LinearLayouts.
   */
  @NonNull
  public final LinearLayoutCompat userDetailsData;

  @NonNull
  public final LinearLayoutCompat userDetailsDescriptions;

  /**
   * Many neighbouring parameters share a type (22 TextViews, 9 ImageViews, 6 LinearLayouts, 5
   * ConstraintLayouts), so a subclass that swaps two of them still compiles but binds fields to
   * the wrong views; the order must follow the field declarations exactly.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnReload, LinearLayout btnRetry, Button btnTopUp,
      ConstraintLayout constraintLayout8, ImageView imageCard, ImageView ivAutoTopUp,
      ImageView ivBundles, TextView ivDateOfBirth, ImageView ivEditAmount, ImageView ivEditMethod,
      ImageView ivEditProfile, ImageView ivFlag, ImageView ivInvitePlusOne,
      CircleImageView ivProfileAvatar, ImageView ivTopUp, LinearLayout linearLayout3,
      LinearLayout lytAutoTop, LinearLayout lytAutoTopUp, CommonLayoutBinding lytCommon,
      ConstraintLayout lytInfo, LinearLayout lytRetry, ConstraintLayout parentActiveBundles,
      ConstraintLayout parentPlusOne, ConstraintLayout parentTopUp, ProgressBar progressBar,
      ProgressBar progressBar2, TextView textView56, TextView textView57, TextView textView66,
      TextView textView67, TextView textView70, SwitchButton topupSwitch, TextView tvActiveText,
      TextView tvAmountDes, TextView tvBalance, TextView tvBalanceAmount, TextView tvInviteText,
      TextView tvMethodDes, TextView tvMobileNumber, TextView tvOff, TextView tvOn,
      TextView tvPaymentInfo, TextView tvPercent, TextView tvRecentText, TextView tvTopupAmount,
      TextView tvUerPin, TextView tvUserEmail, TextView tvUserName,
      LinearLayoutCompat userDetailsData, LinearLayoutCompat userDetailsDescriptions) {
    // _localFieldCount tells the base class how many observed child fields the subclass reports
    // through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.btnRetry = btnRetry;
    this.btnTopUp = btnTopUp;
    this.constraintLayout8 = constraintLayout8;
    this.imageCard = imageCard;
    this.ivAutoTopUp = ivAutoTopUp;
    this.ivBundles = ivBundles;
    this.ivDateOfBirth = ivDateOfBirth;
    this.ivEditAmount = ivEditAmount;
    this.ivEditMethod = ivEditMethod;
    this.ivEditProfile = ivEditProfile;
    this.ivFlag = ivFlag;
    this.ivInvitePlusOne = ivInvitePlusOne;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivTopUp = ivTopUp;
    this.linearLayout3 = linearLayout3;
    this.lytAutoTop = lytAutoTop;
    this.lytAutoTopUp = lytAutoTopUp;
    this.lytCommon = lytCommon;
    this.lytInfo = lytInfo;
    this.lytRetry = lytRetry;
    this.parentActiveBundles = parentActiveBundles;
    this.parentPlusOne = parentPlusOne;
    this.parentTopUp = parentTopUp;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView70 = textView70;
    this.topupSwitch = topupSwitch;
    this.tvActiveText = tvActiveText;
    this.tvAmountDes = tvAmountDes;
    this.tvBalance = tvBalance;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvInviteText = tvInviteText;
    this.tvMethodDes = tvMethodDes;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPercent = tvPercent;
    this.tvRecentText = tvRecentText;
    this.tvTopupAmount = tvTopupAmount;
    this.tvUerPin = tvUerPin;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.userDetailsData = userDetailsData;
    this.userDetailsDescriptions = userDetailsDescriptions;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so this binding type always describes
    // activity_my_account.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must put getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned tree is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_my_account, because the
   * lookup below is keyed by that layout id.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned by the library call to this binding type.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
