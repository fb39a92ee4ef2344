/*
 * Wraps the preview_top_up_widget layout, a RelativeLayout root with four image views and two
 * LinearLayouts. inflate creates the layout detached, adds it to the parent when attachToParent is
 * true, and passes the root to bind. bind looks up the six children by id in a fixed order and
 * stops at the first one that is absent. It then reports that id by resource name in a
 * NullPointerException; only when all six are found does it cast the root and build the binding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class PreviewTopUpWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivDialer;

  /**
   * ivProfilePic holds a LinearLayout, not an ImageView, so image methods cannot be called on it.
   */
  @NonNull
  public final LinearLayout ivProfilePic;

  @NonNull
  public final ImageView ivTopup;

  @NonNull
  public final LinearLayout nameLayout;

  private PreviewTopUpWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBag,
      @NonNull ImageView ivContacts, @NonNull ImageView ivDialer,
      @NonNull LinearLayout ivProfilePic, @NonNull ImageView ivTopup,
      @NonNull LinearLayout nameLayout) {
    this.rootView = rootView;
    this.ivBag = ivBag;
    this.ivContacts = ivContacts;
    this.ivDialer = ivDialer;
    this.ivProfilePic = ivProfilePic;
    this.ivTopup = ivTopup;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTopUpWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTopUpWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.preview_top_up_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTopUpWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order iv_bag, iv_contacts, iv_dialer, iv_profile_pic, iv_topup,
      // name_layout, and each one sets id before searching, so a break leaves id on the lookup
      // that failed.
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

      id = R.id.iv_profile_pic;
      // The generic result of findChildViewById is checked against the variable's type, so a view
      // with this id that is not a LinearLayout fails with a ClassCastException here rather than
      // at the null check.
      LinearLayout ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_topup;
      ImageView ivTopup = ViewBindings.findChildViewById(rootView, id);
      if (ivTopup == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to RelativeLayout at this
      // point.
      return new PreviewTopUpWidgetBinding((RelativeLayout) rootView, ivBag, ivContacts, ivDialer,
          ivProfilePic, ivTopup, nameLayout);
    }
    // For example, if iv_dialer is absent, iv_bag and iv_contacts have already been found, id
    // still equals R.id.iv_dialer, and the message ends with its resource name; the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
