/*
 * Exposes each view of the activity_update_account_details layout as a public final field, and
 * holds two bindable variables: the update-account view model and the user profile. Callers get an
 * instance through inflate or bind, which return the concrete binding for that layout. That
 * subclass fills every field through the protected constructor and implements both setters. The
 * getters return whatever the setters last stored, so a caller sets the view model and profile
 * after inflating and before expecting the views to show them.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.ui.myAccount.updateAccount.UpdateAccountDetailsViewModel;
import com.ellara.webservices.responses.login.UserProfile;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUpdateAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetProfilePictureUpdate;

  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final Button btnUpdateAccount;

  @NonNull
  public final Button btnVerifyEmail;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final EditText etEnterYourEmail;

  @NonNull
  public final EditText etEnterYourName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final CircleImageView ivProfilePicture;

  @NonNull
  public final ImageView ivUpdateProfilePicture;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutCompat;

  /**
   * Unlike the other fields, this is the binding object of the included common layout, not a View,
   * so that layout's views are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytDay;

  @NonNull
  public final LinearLayout lytMonth;

  @NonNull
  public final LinearLayout lytYear;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final BetterSpinner spinnerDay;

  @NonNull
  public final BetterSpinner spinnerMonth;

  @NonNull
  public final BetterSpinner spinnerYear;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvEmailNotVerifiedLabel;

  @NonNull
  public final TextView tvEmailNotVerifiedLabel2;

  @NonNull
  public final TextView tvEnterYourEmailLabel;

  @NonNull
  public final TextView tvPercent;

  /**
   * Stored by the subclass's setViewModel and read back through getViewModel; it stays null until
   * a view model is set.
   */
  @Bindable
  protected UpdateAccountDetailsViewModel mViewModel;

  /**
   * Holds the profile that the email, name and verification views are bound from; it stays null
   * until setUserProfile runs.
   */
  @Bindable
  protected UserProfile mUserProfile;

  protected ActivityUpdateAccountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetProfilePictureUpdate,
      LinearLayout btnDeleteAccount, Button btnUpdateAccount, Button btnVerifyEmail,
      ConstraintLayout constraintLayout8, EditText etEnterYourEmail, EditText etEnterYourName,
      EditText etMobileNumber, CircleImageView ivProfilePicture, ImageView ivUpdateProfilePicture,
      LinearLayout linearLayout3, LinearLayout linearLayoutCompat, CommonLayoutBinding lytCommon,
      LinearLayout lytDay, LinearLayout lytMonth, LinearLayout lytYear, ProgressBar progress,
      ProgressBar progressBar2, BetterSpinner spinnerDay, BetterSpinner spinnerMonth,
      BetterSpinner spinnerYear, TextView textView36, TextView textView39, TextView textView44,
      TextView textView56, TextView tvEmailNotVerifiedLabel, TextView tvEmailNotVerifiedLabel2,
      TextView tvEnterYourEmailLabel, TextView tvPercent) {
    // The count of observed local fields goes to the superclass, and every view argument is stored
    // unchanged in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetProfilePictureUpdate = bottomSheetProfilePictureUpdate;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnUpdateAccount = btnUpdateAccount;
    this.btnVerifyEmail = btnVerifyEmail;
    this.constraintLayout8 = constraintLayout8;
    this.etEnterYourEmail = etEnterYourEmail;
    this.etEnterYourName = etEnterYourName;
    this.etMobileNumber = etMobileNumber;
    this.ivProfilePicture = ivProfilePicture;
    this.ivUpdateProfilePicture = ivUpdateProfilePicture;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutCompat = linearLayoutCompat;
    this.lytCommon = lytCommon;
    this.lytDay = lytDay;
    this.lytMonth = lytMonth;
    this.lytYear = lytYear;
    this.progress = progress;
    this.progressBar2 = progressBar2;
    this.spinnerDay = spinnerDay;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.textView44 = textView44;
    this.textView56 = textView56;
    this.tvEmailNotVerifiedLabel = tvEmailNotVerifiedLabel;
    this.tvEmailNotVerifiedLabel2 = tvEmailNotVerifiedLabel2;
    this.tvEnterYourEmailLabel = tvEnterYourEmailLabel;
    this.tvPercent = tvPercent;
  }

  /**
   * Left abstract so the concrete binding can both store the value and schedule a refresh of the
   * views that depend on it.
   */
  public abstract void setViewModel(@Nullable UpdateAccountDetailsViewModel viewModel);

  @Nullable
  public UpdateAccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserProfile(@Nullable UserProfile userProfile);

  @Nullable
  public UserProfile getUserProfile() {
    return mUserProfile;
  }

  @NonNull
  public static ActivityUpdateAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back detached, so the
    // caller must add binding.getRoot() to the screen itself.
    return ViewDataBinding.<ActivityUpdateAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_update_account_details, null, false, component);
  }

  @NonNull
  public static ActivityUpdateAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies the parent for inflation, and attachToRoot decides whether the new views
    // are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_update_account_details, root, attachToRoot, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating one; view must be the root of this same
   * layout.
   */
  public static ActivityUpdateAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAccountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id passed alongside, which selects the binding class that
    // bind creates.
    return (ActivityUpdateAccountDetailsBinding)bind(component, view, R.layout.activity_update_account_details);
  }
}
