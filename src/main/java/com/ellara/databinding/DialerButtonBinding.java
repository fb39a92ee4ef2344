/*
 * Holds the views of the dialer_button layout, found by id: an image button and four text views
 * inside a LinearLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * each required child and either returns a filled binding or throws with the resource name of the
 * first id it could not find. The root also serves as linHeader, so rootView and linHeader refer
 * to the same LinearLayout.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class DialerButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgDialer;

  @NonNull
  public final LinearLayout linHeader;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSingleNumber;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvText;

  private DialerButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgDialer,
      @NonNull LinearLayout linHeader, @NonNull TextView tvNumber,
      @NonNull TextView tvSingleNumber, @NonNull TextView tvSpecial, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgDialer = imgDialer;
    this.linHeader = linHeader;
    this.tvNumber = tvNumber;
    this.tvSingleNumber = tvSingleNumber;
    this.tvSpecial = tvSpecial;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that is exposed as linHeader.
    return rootView;
  }

  @NonNull
  public static DialerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialerButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found and skips the return.
    missingId: {
      id = R.id.imgDialer;
      ImageButton imgDialer = ViewBindings.findChildViewById(rootView, id);
      if (imgDialer == null) {
        break missingId;
      }

      // The root itself is linHeader; this cast throws ClassCastException if the root is not a
      // LinearLayout, and it is the only step that needs no lookup.
      LinearLayout linHeader = (LinearLayout) rootView;

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSingleNumber;
      TextView tvSingleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleNumber == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialerButtonBinding((LinearLayout) rootView, imgDialer, linHeader, tvNumber,
          tvSingleNumber, tvSpecial, tvText);
    }
    // For example, if tvSpecial is absent, the block exits with id equal to R.id.tvSpecial, and
    // getResourceName turns that id into the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
