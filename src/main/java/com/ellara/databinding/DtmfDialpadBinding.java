/*
 * Wraps the dtmf_dialpad layout with view binding: twelve key images, a text view and the
 * ConstraintLayout that holds the keys, all under a LinearLayout root. inflate builds the view
 * tree and then calls bind. bind looks up each required view by id in a fixed order and constructs
 * the binding only when all fourteen are found. The first missing view stops the lookup and raises
 * an exception naming its id, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellara.R;

public final class DtmfDialpadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView button0Btn;

  @NonNull
  public final ImageView button1Btn;

  @NonNull
  public final ImageView button2Btn;

  @NonNull
  public final ImageView button3Btn;

  @NonNull
  public final ImageView button4Btn;

  @NonNull
  public final ImageView button5Btn;

  @NonNull
  public final ImageView button6Btn;

  @NonNull
  public final ImageView button7Btn;

  @NonNull
  public final ImageView button8Btn;

  @NonNull
  public final ImageView button9Btn;

  @NonNull
  public final ImageView buttonpoundBtn;

  @NonNull
  public final ImageView buttonstarBtn;

  @NonNull
  public final TextView dtmfTv;

  @NonNull
  public final ConstraintLayout padLayout;

  /**
   * Private, so instances only come from bind after every view has been checked for null.
   */
  private DtmfDialpadBinding(@NonNull LinearLayout rootView, @NonNull ImageView button0Btn,
      @NonNull ImageView button1Btn, @NonNull ImageView button2Btn, @NonNull ImageView button3Btn,
      @NonNull ImageView button4Btn, @NonNull ImageView button5Btn, @NonNull ImageView button6Btn,
      @NonNull ImageView button7Btn, @NonNull ImageView button8Btn, @NonNull ImageView button9Btn,
      @NonNull ImageView buttonpoundBtn, @NonNull ImageView buttonstarBtn, @NonNull TextView dtmfTv,
      @NonNull ConstraintLayout padLayout) {
    this.rootView = rootView;
    this.button0Btn = button0Btn;
    this.button1Btn = button1Btn;
    this.button2Btn = button2Btn;
    this.button3Btn = button3Btn;
    this.button4Btn = button4Btn;
    this.button5Btn = button5Btn;
    this.button6Btn = button6Btn;
    this.button7Btn = button7Btn;
    this.button8Btn = button8Btn;
    this.button9Btn = button9Btn;
    this.buttonpoundBtn = buttonpoundBtn;
    this.buttonstarBtn = buttonstarBtn;
    this.dtmfTv = dtmfTv;
    this.padLayout = padLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtmfDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtmfDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets the parent's layout
    // parameters. Attaching happens separately, through addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dtmf_dialpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the fresh root, so a layout that lacks one of the required ids fails here with
    // an exception.
    return bind(root);
  }

  @NonNull
  public static DtmfDialpadBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below it; only the
    // return inside the block skips that code.
    missingId: {
      id = R.id.button0_btn;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      ImageView button0Btn = ViewBindings.findChildViewById(rootView, id);
      if (button0Btn == null) {
        break missingId;
      }

      id = R.id.button1_btn;
      ImageView button1Btn = ViewBindings.findChildViewById(rootView, id);
      if (button1Btn == null) {
        break missingId;
      }

      id = R.id.button2_btn;
      ImageView button2Btn = ViewBindings.findChildViewById(rootView, id);
      if (button2Btn == null) {
        break missingId;
      }

      id = R.id.button3_btn;
      ImageView button3Btn = ViewBindings.findChildViewById(rootView, id);
      if (button3Btn == null) {
        break missingId;
      }

      id = R.id.button4_btn;
      ImageView button4Btn = ViewBindings.findChildViewById(rootView, id);
      if (button4Btn == null) {
        break missingId;
      }

      id = R.id.button5_btn;
      ImageView button5Btn = ViewBindings.findChildViewById(rootView, id);
      if (button5Btn == null) {
        break missingId;
      }

      id = R.id.button6_btn;
      ImageView button6Btn = ViewBindings.findChildViewById(rootView, id);
      if (button6Btn == null) {
        break missingId;
      }

      id = R.id.button7_btn;
      ImageView button7Btn = ViewBindings.findChildViewById(rootView, id);
      if (button7Btn == null) {
        break missingId;
      }

      id = R.id.button8_btn;
      ImageView button8Btn = ViewBindings.findChildViewById(rootView, id);
      if (button8Btn == null) {
        break missingId;
      }

      id = R.id.button9_btn;
      ImageView button9Btn = ViewBindings.findChildViewById(rootView, id);
      if (button9Btn == null) {
        break missingId;
      }

      id = R.id.buttonpound_btn;
      ImageView buttonpoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (buttonpoundBtn == null) {
        break missingId;
      }

      id = R.id.buttonstar_btn;
      ImageView buttonstarBtn = ViewBindings.findChildViewById(rootView, id);
      if (buttonstarBtn == null) {
        break missingId;
      }

      // For example, if every key is present but dtmf_tv is absent, the break here leaves id set
      // to R.id.dtmf_tv, and the exception message names that resource.
      id = R.id.dtmf_tv;
      TextView dtmfTv = ViewBindings.findChildViewById(rootView, id);
      if (dtmfTv == null) {
        break missingId;
      }

      id = R.id.pad_layout;
      ConstraintLayout padLayout = ViewBindings.findChildViewById(rootView, id);
      if (padLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new DtmfDialpadBinding((LinearLayout) rootView, button0Btn, button1Btn, button2Btn,
          button3Btn, button4Btn, button5Btn, button6Btn, button7Btn, button8Btn, button9Btn,
          buttonpoundBtn, buttonstarBtn, dtmfTv, padLayout);
    }
    // getResourceName returns the full name, of the form package:id/entry, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
