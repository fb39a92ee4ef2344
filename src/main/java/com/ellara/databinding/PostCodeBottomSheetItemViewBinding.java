/*
 * Binds the post_code_bottom_sheet_item_view layout, which exposes a single text view,
 * postAddresses, through the data binding base class. The inflate overloads go to
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads go to the base bind
 * plus a cast. The variants without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class PostCodeBottomSheetItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView postAddresses;

  /**
   * Only postAddresses is stored here; the root view is passed to and kept by the base class.
   */
  protected PostCodeBottomSheetItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView postAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postAddresses = postAddresses;
  }

  @NonNull
  public static PostCodeBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostCodeBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostCodeBottomSheetItemViewBinding>inflateInternal(inflater, R.layout.post_code_bottom_sheet_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static PostCodeBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row, with no parent used for layout params, by routing through the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostCodeBottomSheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostCodeBottomSheetItemViewBinding>inflateInternal(inflater, R.layout.post_code_bottom_sheet_item_view, null, false, component);
  }

  public static PostCodeBottomSheetItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostCodeBottomSheetItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from post_code_bottom_sheet_item_view, because that is the
    // layout id given to the base bind before the cast.
    return (PostCodeBottomSheetItemViewBinding)bind(component, view, R.layout.post_code_bottom_sheet_item_view);
  }
}
