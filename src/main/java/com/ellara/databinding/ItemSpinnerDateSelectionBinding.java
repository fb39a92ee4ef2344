/*
 * Wraps the date selection spinner item, R.layout.item_spinner_date_selection, whose root is a
 * single TextView, so getRoot() and textView37 return the same view.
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

public final class ItemSpinnerDateSelectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView37;

  private ItemSpinnerDateSelectionBinding(@NonNull TextView rootView,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and the addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDateSelectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView textView37 = (TextView) rootView;

    return new ItemSpinnerDateSelectionBinding((TextView) rootView, textView37);
  }
}
