/*
 * Exposes the views of the sheet_plan_info layout (a buy button, a close icon, an operator image,
 * and name and description texts) as typed, non-null fields. The inflate overloads create the
 * layout, while bind wraps an existing tree. Each convenience overload fills in DataBindingUtil's
 * default component and forwards to a deprecated overload that calls ViewDataBinding. The fields
 * are set once through the protected constructor and stay fixed afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetPlanInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the field name order. Swapping ivClose and ivOperator, or tvDescription and
   * tvName, would compile but bind the wrong view, so callers of this constructor must keep the
   * sequence.
   */
  protected SheetPlanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyNow, ImageView ivClose, ImageView ivOperator, TextView tvDescription,
      TextView tvName) {
    // The superclass stores the component, the root and the local field count before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.ivClose = ivClose;
    this.ivOperator = ivOperator;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static SheetPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its fixed id and returns the library's binding for
    // it.
    return ViewDataBinding.<SheetPlanInfoBinding>inflateInternal(inflater, R.layout.sheet_plan_info, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The final call uses a null parent without attaching. The returned tree is detached, and
    // root-level layout params wait until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SheetPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetPlanInfoBinding>inflateInternal(inflater, R.layout.sheet_plan_info, null, false, component);
  }

  /**
   * Use this for a tree already inflated from this layout, so no new views are created.
   */
  public static SheetPlanInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetPlanInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base type that ViewDataBinding.bind returns. The layout id tells the library
    // which binding to build.
    return (SheetPlanInfoBinding)bind(component, view, R.layout.sheet_plan_info);
  }
}
