/*
 * Gives typed access to the root of the activity_add_existing_contact layout, which is a
 * ConstraintLayout and has no child views exposed. The inflate overloads build the view and then
 * pass it to bind, which wraps the root.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ellara.R;

public final class ActivityAddExistingContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAddExistingContactBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExistingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExistingContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the returned root is the layout itself and not
    // the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_existing_contact, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExistingContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new ActivityAddExistingContactBinding((ConstraintLayout) rootView);
  }
}
