/*
 * Wraps a layout whose root is a single ImageView, giving it a typed getRoot. An instance is made
 * only through bind, which inflate calls after inflating R.layout.shortcut_image.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellara.R;

public final class ShortcutImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ShortcutImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so adding to parent happens below, after
    // inflation.
    View root = inflater.inflate(R.layout.shortcut_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutImageBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name instead of failing later on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not an ImageView.
    return new ShortcutImageBinding((ImageView) rootView);
  }
}
