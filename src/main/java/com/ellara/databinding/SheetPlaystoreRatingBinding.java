/*
 * Exposes the views of the sheet_playstore_rating layout as typed final fields. It also offers
 * static factories that either inflate that layout or bind to a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which passes the layout id to the data binding library. The
 * library builds SheetPlaystoreRatingBindingImpl, whose constructor feeds the looked-up views into
 * the protected constructor here.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetPlaystoreRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The root view of the sheet, which the implementation takes from slot 0 of its mapped views
   * rather than from the id table.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the casts in SheetPlaystoreRatingBindingImpl; swapping two
   * same-typed arguments would still compile but wire the wrong views.
   */
  protected SheetPlaystoreRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRateNow, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, LinearLayout lytTitle, TextView tvDes, TextView tvSkip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateNow = btnRateNow;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.lytTitle = lytTitle;
    this.tvDes = tvDes;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetPlaystoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_playstore_rating, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SheetPlaystoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetPlaystoreRatingBinding>inflateInternal(inflater, R.layout.sheet_playstore_rating, null, false, component);
  }

  @NonNull
  public static SheetPlaystoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_playstore_rating, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SheetPlaystoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetPlaystoreRatingBinding>inflateInternal(inflater, R.layout.sheet_playstore_rating, root, attachToRoot, component);
  }

  public static SheetPlaystoreRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SheetPlaystoreRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library hands back the base ViewDataBinding for this layout id, so the result is
    // narrowed here.
    return (SheetPlaystoreRatingBinding)bind(component, view, R.layout.sheet_playstore_rating);
  }
}
