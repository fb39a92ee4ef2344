/*
 * Holds typed references to the twelve named child views of the top-up widget layout, plus its
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up each child by ID in a
 * fixed order and builds the holder only when every one is found. If one is absent, it throws an
 * exception naming the first absent ID.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class TopUpWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivDialer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ivProfilePic;

  @NonNull
  public final ImageView ivTopup;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout widgetLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private TopUpWidgetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTopUp,
      @NonNull ImageView ivBag, @NonNull ImageView ivContacts, @NonNull ImageView ivDialer,
      @NonNull ImageView ivLogo, @NonNull LinearLayout ivProfilePic, @NonNull ImageView ivTopup,
      @NonNull ImageView myImage, @NonNull LinearLayout nameLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvUserName, @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivBag = ivBag;
    this.ivContacts = ivContacts;
    this.ivDialer = ivDialer;
    this.ivLogo = ivLogo;
    this.ivProfilePic = ivProfilePic;
    this.ivTopup = ivTopup;
    this.myImage = myImage;
    this.nameLayout = nameLayout;
    this.tvBalance = tvBalance;
    this.tvUserName = tvUserName;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added separately. When attaching,
    // LayoutInflater.inflate returns the parent, but bind needs the inflated layout itself.
    View root = inflater.inflate(R.layout.top_up_widget, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if iv_contacts is absent, btn_top_up and
    // iv_bag are found first, the break leaves id holding iv_contacts, and the message names it.
    missingId: {
      id = R.id.btn_top_up;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv_bag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_dialer;
      ImageView ivDialer = ViewBindings.findChildViewById(rootView, id);
      if (ivDialer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      LinearLayout ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_topup;
      ImageView ivTopup = ViewBindings.findChildViewById(rootView, id);
      if (ivTopup == null) {
        break missingId;
      }

      id = R.id.my_image;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.widget_layout;
      LinearLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all twelve
      // children were found.
      return new TopUpWidgetBinding((RelativeLayout) rootView, btnTopUp, ivBag, ivContacts, ivDialer,
          ivLogo, ivProfilePic, ivTopup, myImage, nameLayout, tvBalance, tvUserName, widgetLayout);
    }
    // Converts the numeric ID to its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
