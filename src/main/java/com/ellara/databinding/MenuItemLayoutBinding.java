/*
 * Binds the menu_item_layout layout, whose root is a CircleMenuItem, to three image views and one
 * text view. inflate creates the layout detached, adds it to the parent only when asked, and hands
 * the root to bind. bind looks up image, image_selected, image_star and text in that fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. Only
 * when all four are found does it cast the root to CircleMenuItem and build the binding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;
import com.ellara.home.homecarousel.CircleMenuItem;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CircleMenuItem rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final TextView text;

  private MenuItemLayoutBinding(@NonNull CircleMenuItem rootView, @NonNull ImageView image,
      @NonNull ImageView imageSelected, @NonNull ImageView imageStar, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageSelected = imageSelected;
    this.imageStar = imageStar;
    this.text = text;
  }

  @Override
  @NonNull
  public CircleMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but attaching happens separately so
    // that bind sees the inflated root.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches the root's descendants, so each view may sit at any depth under
      // the CircleMenuItem.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root of the wrong type shows up as a
      // ClassCastException only once all children have been found.
      return new MenuItemLayoutBinding((CircleMenuItem) rootView, image, imageSelected, imageStar,
          text);
    }
    // This line is reached only through a break, so id names the lookup that failed; a layout
    // missing both image_star and text reports image_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
