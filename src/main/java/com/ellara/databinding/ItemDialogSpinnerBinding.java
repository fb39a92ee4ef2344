/*
 * Wraps the item_dialog_spinner layout, whose root is itself the text view, so getRoot and text1
 * return the same TextView. inflate loads the layout and bind casts its root, so no lookup by id
 * is needed.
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

public final class ItemDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemDialogSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the returned root
    // is the inflated text view. Attaching this way needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSpinnerBinding bind(@NonNull View rootView) {
    // A null root fails at once with a named exception. A root that is not a TextView makes the
    // cast below throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new ItemDialogSpinnerBinding((TextView) rootView, text1);
  }
}
