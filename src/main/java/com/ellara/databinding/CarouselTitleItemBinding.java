/*
 * Wraps the carousel_title_item layout, whose root is itself a TextView, in a ViewBinding. inflate
 * always inflates unattached, adds the view to the parent only on request, and hands it to bind,
 * which rejects null and casts.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellara.R;

public final class CarouselTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CarouselTitleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false then calling addView keeps the parent's layout parameters; a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.carousel_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException.
    return new CarouselTitleItemBinding((TextView) rootView);
  }
}
