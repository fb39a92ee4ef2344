/*
 * Holds typed references to the views of the square widget layout, so callers reach each child
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each of the six
 * required children by ID in a fixed order and builds the holder only when all are found. If one
 * is absent, it throws an exception naming the first absent ID. The root is cast to
 * RelativeLayout, so the layout's top element must be one.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class SquareWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogoSquare;

  @NonNull
  public final LinearLayout ivProfilePic;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout widgetLayoutSquare;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private SquareWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoSquare,
      @NonNull LinearLayout ivProfilePic, @NonNull ImageView myImage, @NonNull TextView tvBalance,
      @NonNull TextView tvUserName, @NonNull LinearLayout widgetLayoutSquare) {
    this.rootView = rootView;
    this.ivLogoSquare = ivLogoSquare;
    this.ivProfilePic = ivProfilePic;
    this.myImage = myImage;
    this.tvBalance = tvBalance;
    this.tvUserName = tvUserName;
    this.widgetLayoutSquare = widgetLayoutSquare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added separately. When attaching,
    // LayoutInflater.inflate returns the parent, but root must be the inflated layout itself.
    View root = inflater.inflate(R.layout.square_widget, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. After a break out of this labeled block, id
    // still holds the ID of the view that was not found.
    missingId: {
      id = R.id.iv_logo_square;
      ImageView ivLogoSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSquare == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      LinearLayout ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.my_image;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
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

      id = R.id.widget_layout_square;
      LinearLayout widgetLayoutSquare = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayoutSquare == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child was
      // found.
      return new SquareWidgetBinding((RelativeLayout) rootView, ivLogoSquare, ivProfilePic, myImage,
          tvBalance, tvUserName, widgetLayoutSquare);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
