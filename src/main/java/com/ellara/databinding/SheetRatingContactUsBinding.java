/*
 * Holds the views of the sheet_rating_contact_us layout as public final fields. It exposes static
 * factories to inflate the layout or bind an existing view to it. The non-deprecated overloads
 * inject DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which pass
 * sheet_rating_contact_us to the data binding library. SheetRatingContactUsBindingImpl then
 * receives the found views and hands them to the protected constructor.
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

public abstract class SheetRatingContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The sheet's root view; the implementation fills it from slot 0 and clears its tag after
   * construction.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementation passes slots 5, 2, 1, 0, 4, 6, 3 in this parameter order, so adding or
   * reordering a view means changing both classes together.
   */
  protected SheetRatingContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRateNow, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, TextView tvDes, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateNow = btnRateNow;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.tvDes = tvDes;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SheetRatingContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_rating_contact_us, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SheetRatingContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetRatingContactUsBinding>inflateInternal(inflater, R.layout.sheet_rating_contact_us, null, false, component);
  }

  @NonNull
  public static SheetRatingContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_rating_contact_us, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SheetRatingContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<SheetRatingContactUsBinding>inflateInternal(inflater, R.layout.sheet_rating_contact_us, root, attachToRoot, component);
  }

  public static SheetRatingContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SheetRatingContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base type returned by ViewDataBinding.bind for this layout.
    return (SheetRatingContactUsBinding)bind(component, view, R.layout.sheet_rating_contact_us);
  }
}
