/*
 * Exposes the low-balance sheet's two buttons, close icon and description text as final typed
 * fields and offers static ways to obtain them, by inflating R.layout.sheet_low_balance or binding
 * an existing view. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking versions, which make the only calls to ViewDataBinding.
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

public abstract class SheetLowBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDesc;

  /**
   * The four views must be passed already cast and in this alphabetical order.
   */
  protected SheetLowBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoBack,
      Button btnTopUp,
      ImageView ivCancel,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBack = btnGoBack;
    this.btnTopUp = btnTopUp;
    this.ivCancel = ivCancel;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static SheetLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; parent and attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is sized for root but not added to it.
    return ViewDataBinding.<SheetLowBalanceBinding>inflateInternal(inflater, R.layout.sheet_low_balance, root, attachToRoot, component);
  }

  @NonNull
  public static SheetLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<SheetLowBalanceBinding>inflateInternal(inflater, R.layout.sheet_low_balance, null, false, component);
  }

  public static SheetLowBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetLowBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from R.layout.sheet_low_balance; the result of
    // ViewDataBinding.bind is cast to this type.
    return (SheetLowBalanceBinding)bind(component, view, R.layout.sheet_low_balance);
  }
}
