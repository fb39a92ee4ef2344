/*
 * Wraps the lyt_earn layout, whose root is a LinearLayout, and holds direct references to its info
 * image and two text views. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent only when asked, and then pass the root to bind. bind looks up each required child
 * by id and either builds the binding or throws. The root is exposed both through getRoot and as
 * lytParent.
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

public final class LytEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvPoints;

  private LytEarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoBtn,
      @NonNull LinearLayout lytParent, @NonNull TextView tvEarn, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.lytParent = lytParent;
    this.tvEarn = tvEarn;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, and then adds
    // the root explicitly so that bind always gets the layout root rather than the parent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lyt_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytEarnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // lytParent is the root itself cast to LinearLayout, so it needs no lookup and cannot be
      // missing; a root of another type throws ClassCastException here.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new LytEarnBinding((LinearLayout) rootView, infoBtn, lytParent, tvEarn, tvPoints);
    }
    // id still holds the last id tried, so the message names the first missing view: if tv_earn is
    // absent, the exception reports that id's resource name and tv_points is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
