/*
 * Provides typed fields for the views of the sheet_select_operators layout, among them a
 * RecyclerView and a confirm Button. It also offers static factories that inflate that layout or
 * bind an already inflated view. Factories without a component parameter use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which ask
 * ViewDataBinding for a binding of sheet_select_operators. The library builds the concrete
 * binding, which calls the protected constructor with the views found in the tree.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class SheetSelectOperatorsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout lytMatch;

  /**
   * Only the view reference is held; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvOperators;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView tvContact;

  /**
   * Stores each view once; the fields are final, so a binding stays tied to the views it was built
   * with.
   */
  protected SheetSelectOperatorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivCancel, LinearLayout lytMatch,
      RecyclerView rvOperators, TextView textView84, TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivCancel = ivCancel;
    this.lytMatch = lytMatch;
    this.rvOperators = rvOperators;
    this.textView84 = textView84;
    this.tvContact = tvContact;
  }

  @NonNull
  public static SheetSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view group is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_select_operators, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SheetSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetSelectOperatorsBinding>inflateInternal(inflater, R.layout.sheet_select_operators, null, false, component);
  }

  @NonNull
  public static SheetSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sheet_select_operators, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SheetSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to sheet_select_operators.
    return ViewDataBinding.<SheetSelectOperatorsBinding>inflateInternal(inflater, R.layout.sheet_select_operators, root, attachToRoot, component);
  }

  public static SheetSelectOperatorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SheetSelectOperatorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base ViewDataBinding returned for the layout id is cast to this type.
    return (SheetSelectOperatorsBinding)bind(component, view, R.layout.sheet_select_operators);
  }
}
