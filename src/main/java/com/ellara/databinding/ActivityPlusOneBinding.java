/*
 * Declares the typed view holder for the activity_plus_one layout. Each final field holds one
 * view, or for lytCommon the binding of an included layout, and the protected constructor sets
 * each one once for a concrete subclass that has already looked the views up. The static inflate
 * methods build the layout from a LayoutInflater, and the bind methods attach to a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. The one bindable variable, the activity, is stored here with
 * its getter, while its setter is abstract so the subclass decides what a change triggers.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityPlusOneBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar apiProgressBar;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final Button btnGenerateCode;

  @NonNull
  public final Button btnInviteFriend;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final Group inviteFriendGroup;

  /**
   * This is the binding of an included layout rather than a plain view, so that layout's own
   * variables and pending work are reached through this object.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout progressMainCons;

  @NonNull
  public final TextView referFrendDes;

  @NonNull
  public final ConstraintLayout referFriendMainCons;

  @NonNull
  public final ProgressBar referFriendProgress;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView tvInviteFriendLink;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected BaseActivity mActivity;

  /**
   * The parameters must arrive in this fixed order because the subclass passes views by position;
   * swapping two of the same type would still compile but give fields the wrong views.
   * _localFieldCount is the number of observed fields the base class allocates listeners for.
   */
  protected ActivityPlusOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ProgressBar apiProgressBar, ImageView btnCopy,
      Button btnGenerateCode, Button btnInviteFriend, ImageView imageView15, ImageView imageView16,
      ImageView imageView17, Group inviteFriendGroup, CommonLayoutBinding lytCommon,
      ConstraintLayout progressMainCons, TextView referFrendDes,
      ConstraintLayout referFriendMainCons, ProgressBar referFriendProgress, TextView textView74,
      TextView textView75, TextView textView76, TextView textView77, TextView textView78,
      TextView tvInviteFriendLink, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.apiProgressBar = apiProgressBar;
    this.btnCopy = btnCopy;
    this.btnGenerateCode = btnGenerateCode;
    this.btnInviteFriend = btnInviteFriend;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.inviteFriendGroup = inviteFriendGroup;
    this.lytCommon = lytCommon;
    this.progressMainCons = progressMainCons;
    this.referFrendDes = referFrendDes;
    this.referFriendMainCons = referFriendMainCons;
    this.referFriendProgress = referFriendProgress;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.tvInviteFriendLink = tvInviteFriendLink;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPlusOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @NonNull
  @Deprecated
  public static ActivityPlusOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_plus_one resource and returns its binding, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityPlusOneBinding>inflateInternal(inflater, R.layout.activity_plus_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlusOneBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @NonNull
  @Deprecated
  public static ActivityPlusOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlusOneBinding>inflateInternal(inflater, R.layout.activity_plus_one, null, false, component);
  }

  /**
   * The view must have been inflated from activity_plus_one, since the lookup below is keyed on
   * that layout id.
   */
  public static ActivityPlusOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding Component.
   */
  @Deprecated
  public static ActivityPlusOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here fixes which binding class is built for the
    // view.
    return (ActivityPlusOneBinding)bind(component, view, R.layout.activity_plus_one);
  }
}
