/*
 * Holds typed references to the views of the activity_settings_new layout, mostly LinearLayout
 * rows and ImageView icons, plus the ClickHandler bound to them. Static factories either inflate
 * that layout or attach to a view already inflated from it. The non-deprecated overloads pass
 * DataBindingUtil's default component to deprecated twins, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. A subclass supplies
 * the views to the constructor and implements setClickHandler.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.utils.ClickHandler;

public abstract class ActivitySettingsNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout generalSettingsLabel;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFaqsSection;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llPayments;

  @NonNull
  public final LinearLayout lytMessage;

  @NonNull
  public final LinearLayout lytMyAccount;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final LinearLayout lytRateUs;

  @NonNull
  public final LinearLayout lytWhatNew;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvVersion;

  /**
   * Set only through a subclass's setClickHandler and returned by getClickHandler; it stays null
   * until a handler is set.
   */
  @Bindable
  protected ClickHandler mClickHandler;

  /**
   * No included binding appears among the arguments, only plain views, each stored unchanged in
   * its final field; _localFieldCount goes straight to the base class as its number of observer
   * slots.
   */
  protected ActivitySettingsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout generalSettingsLabel, ImageView ivChat, ImageView ivClose, ImageView ivHelp,
      ImageView ivHome, LinearLayout linearLayout, LinearLayout llFaqsSection,
      LinearLayout llLogOut, LinearLayout llNotifications, LinearLayout llPayments,
      LinearLayout lytMessage, LinearLayout lytMyAccount, ConstraintLayout lytParent,
      LinearLayout lytRateUs, LinearLayout lytWhatNew, TextView textView10, TextView textView9,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalSettingsLabel = generalSettingsLabel;
    this.ivChat = ivChat;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivHome = ivHome;
    this.linearLayout = linearLayout;
    this.llFaqsSection = llFaqsSection;
    this.llLogOut = llLogOut;
    this.llNotifications = llNotifications;
    this.llPayments = llPayments;
    this.lytMessage = lytMessage;
    this.lytMyAccount = lytMyAccount;
    this.lytParent = lytParent;
    this.lytRateUs = lytRateUs;
    this.lytWhatNew = lytWhatNew;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvVersion = tvVersion;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Passing a parent lets LayoutInflater take the root's layout params from it, and with
   * attachToRoot set the root view is also added to that parent.
   */
  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, root, attachToRoot, component);
  }

  /**
   * Inflates a detached view, because inflateInternal gets a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, null, false, component);
  }

  public static ActivitySettingsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_settings_new.
   */
  @Deprecated
  public static ActivitySettingsNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsNewBinding)bind(component, view, R.layout.activity_settings_new);
  }
}
