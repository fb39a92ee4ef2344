/*
 * Holds direct references to the views of one contact row, found by id once so callers avoid
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * fifteen required child views in a fixed order, then either returns a binding holding them all or
 * throws naming the first id it could not find. The root is kept privately and returned by
 * getRoot, while every child view is a public final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactFilteringItemViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactDetailLl;

  @NonNull
  public final CircleImageView contactImage;

  @NonNull
  public final RelativeLayout contactImageRl;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhoneNumber;

  @NonNull
  public final ImageView flagIconFirst;

  @NonNull
  public final ImageView flagIconSecond;

  @NonNull
  public final ImageView flagIconThird;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final LinearLayout rootContactCL;

  @NonNull
  public final ImageView ellaraLogo;

  @NonNull
  public final View vNumbersHeaderDivider;

  @NonNull
  public final View viewDividerContactsMain;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ContactFilteringItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactDetailLl, @NonNull CircleImageView contactImage,
      @NonNull RelativeLayout contactImageRl, @NonNull TextView contactName,
      @NonNull TextView contactPhoneNumber, @NonNull ImageView flagIconFirst,
      @NonNull ImageView flagIconSecond, @NonNull ImageView flagIconThird,
      @NonNull ImageView ivInfo, @NonNull TextView labelTextView,
      @NonNull RecyclerView numberRecyclerView, @NonNull LinearLayout rootContactCL,
      @NonNull ImageView ellaraLogo, @NonNull View vNumbersHeaderDivider,
      @NonNull View viewDividerContactsMain) {
    this.rootView = rootView;
    this.contactDetailLl = contactDetailLl;
    this.contactImage = contactImage;
    this.contactImageRl = contactImageRl;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.flagIconFirst = flagIconFirst;
    this.flagIconSecond = flagIconSecond;
    this.flagIconThird = flagIconThird;
    this.ivInfo = ivInfo;
    this.labelTextView = labelTextView;
    this.numberRecyclerView = numberRecyclerView;
    this.rootContactCL = rootContactCL;
    this.ellaraLogo = ellaraLogo;
    this.vNumbersHeaderDivider = vNumbersHeaderDivider;
    this.viewDividerContactsMain = viewDividerContactsMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFilteringItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFilteringItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout root rather than the parent, which is what bind needs. The parent is still passed so
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.contact_filtering_item_view, parent, false);
    // If attachToParent is true and parent is null, this fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFilteringItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.contact_detail_ll;
      // findChildViewById searches the views under rootView; a null result means the layout has no
      // such view.
      LinearLayout contactDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailLl == null) {
        break missingId;
      }

      id = R.id.contact_image;
      CircleImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_image_rl;
      RelativeLayout contactImageRl = ViewBindings.findChildViewById(rootView, id);
      if (contactImageRl == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      TextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.flagIcon_first;
      ImageView flagIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (flagIconFirst == null) {
        break missingId;
      }

      id = R.id.flagIcon_second;
      ImageView flagIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (flagIconSecond == null) {
        break missingId;
      }

      id = R.id.flagIcon_third;
      ImageView flagIconThird = ViewBindings.findChildViewById(rootView, id);
      if (flagIconThird == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.numberRecyclerView;
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.rootContactCL;
      LinearLayout rootContactCL = ViewBindings.findChildViewById(rootView, id);
      if (rootContactCL == null) {
        break missingId;
      }

      id = R.id.ellaraLogo;
      ImageView ellaraLogo = ViewBindings.findChildViewById(rootView, id);
      if (ellaraLogo == null) {
        break missingId;
      }

      id = R.id.v_numbers_header_divider;
      View vNumbersHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vNumbersHeaderDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_contacts_main;
      View viewDividerContactsMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerContactsMain == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so none of the arguments is null.
      return new ContactFilteringItemViewBinding((LinearLayout) rootView, contactDetailLl,
          contactImage, contactImageRl, contactName, contactPhoneNumber, flagIconFirst,
          flagIconSecond, flagIconThird, ivInfo, labelTextView, numberRecyclerView, rootContactCL,
          ellaraLogo, vNumbersHeaderDivider, viewDividerContactsMain);
    }
    // getResourceName returns the full form, for example "com.ellara:id/contact_name".
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in lookup order is named; for example, if both
    // contact_name and iv_info are absent, contact_name is reported because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
