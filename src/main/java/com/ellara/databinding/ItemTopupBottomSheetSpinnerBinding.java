/*
 * Wraps the spinner item layout, item_topup_bottom_sheet_spinner, whose root is itself a TextView.
 * rootView and text1 end up as the same object. Inflation always builds the view detached and adds
 * it to the parent afterward, then hands the view to bind.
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

public final class ItemTopupBottomSheetSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemTopupBottomSheetSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupBottomSheetSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupBottomSheetSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. Attachment happens in the next step, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_topup_bottom_sheet_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupBottomSheetSpinnerBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated non-null, failing early with the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the layout's root view is the text view itself
    TextView text1 = (TextView) rootView;

    // The casts throw ClassCastException if the layout's root is not a TextView.
    return new ItemTopupBottomSheetSpinnerBinding((TextView) rootView, text1);
  }
}
