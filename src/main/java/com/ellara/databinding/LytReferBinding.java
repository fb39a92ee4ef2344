/*
 * Wraps the lyt_refer layout: a LinearLayout root with an info image and one description text
 * view. inflate never attaches during inflation; it adds the root to the parent afterwards when
 * asked and then hands it to bind. bind resolves infoBtn and tv_des by id, in that order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class LytReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView tvDes;

  private LytReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoBtn,
      @NonNull LinearLayout lytParent, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.lytParent = lytParent;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply layout params for the root.
    // addView then attaches the root explicitly, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytReferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // The root serves as lytParent, so only the two id lookups can fail.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new LytReferBinding((LinearLayout) rootView, infoBtn, lytParent, tvDes);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // description view is reported by the name of R.id.tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
