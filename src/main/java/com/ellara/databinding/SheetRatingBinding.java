/*
 * Gives typed access to the views of the sheet_rating layout, including a MaterialRatingBar, and
 * provides static inflate and bind factories. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call into
 * ViewDataBinding with the sheet_rating layout id. The concrete SheetRatingBindingImpl then
 * supplies the views through the protected constructor in a fixed order.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class SheetRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout lytParent;

  /**
   * Typed as MaterialRatingBar, so the implementation's cast of slot 5 fails at construction if
   * the layout declares a different view class there.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers must pass views in exactly this order; SheetRatingBindingImpl casts slots 6, 2, 1, 0,
   * 5, 4, 3 to match.
   */
  protected SheetRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRateNow, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, MaterialRatingBar ratingBar, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateNow = btnRateNow;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.ratingBar = ratingBar;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless inflate: root is null and attachToRoot is false, so the caller attaches the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_rating, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetRatingBinding>inflateInternal(inflater, R.layout.sheet_rating, null, false, component);
  }

  @NonNull
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_rating, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetRatingBinding>inflateInternal(inflater, R.layout.sheet_rating, root, attachToRoot, component);
  }

  public static SheetRatingBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component; the view must come from sheet_rating
    // for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SheetRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetRatingBinding)bind(component, view, R.layout.sheet_rating);
  }
}
