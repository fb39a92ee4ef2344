/*
 * Wraps the carousel_desc_item layout, whose root is itself a TextView, in a ViewBinding. Both
 * inflate forms inflate without attaching, then add the view to the parent only when asked, and
 * both end in bind, which checks for null and casts.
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

public final class CarouselDescItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CarouselDescItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the view can be added explicitly; a null parent with
    // attachToParent true throws NullPointerException here.
    View root = inflater.inflate(R.layout.carousel_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselDescItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new CarouselDescItemBinding((TextView) rootView);
  }
}
