/*
 * Wraps a layout whose root is a single TextView and returns it as the typed root. Both inflate
 * overloads end in bind, which checks for null and casts the root.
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

public final class ShortcutLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ShortcutLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the label stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so adding to parent is done as a separate step.
    View root = inflater.inflate(R.layout.shortcut_label, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutLabelBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with its name, instead of being wrapped as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ShortcutLabelBinding((TextView) rootView);
  }
}
