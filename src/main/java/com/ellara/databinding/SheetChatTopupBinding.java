/*
 * Wraps the views of the sheet_chat_topup layout in final fields and offers static ways to inflate
 * that layout or bind to it once inflated. The data binding library builds the concrete subclass
 * for this layout and passes it each view through the protected constructor. The top-up control is
 * held as a LinearLayout, not a Button, and view3 is held as a plain View, so callers get only
 * those types' methods. Overloads without a component use the library's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetChatTopupBinding extends ViewDataBinding {
  /**
   * A LinearLayout, so a click listener set here covers the whole container.
   */
  @NonNull
  public final LinearLayout btnTopUp;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivInApp;

  @NonNull
  public final ImageView ivTopUp;

  /**
   * Outermost container of the sheet's view tree.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final View view3;

  /**
   * Stores the eleven views exactly as the subclass passes them; they are never reassigned.
   */
  protected SheetChatTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnTopUp, ConstraintLayout constraintLayout, ImageView ivCancel,
      ImageView ivInApp, ImageView ivTopUp, ConstraintLayout lytParent, TextView textView10,
      TextView textView11, TextView textView12, TextView tvBalance, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.ivInApp = ivInApp;
    this.ivTopUp = ivTopUp;
    this.lytParent = lytParent;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.tvBalance = tvBalance;
    this.view3 = view3;
  }

  /**
   * If attachToRoot is true, the sheet is added to root as well as taking root's layout
   * parameters.
   */
  @NonNull
  public static SheetChatTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetChatTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetChatTopupBinding>inflateInternal(inflater, R.layout.sheet_chat_topup, root, attachToRoot, component);
  }

  @NonNull
  public static SheetChatTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, using the given component.
   */
  @NonNull
  @Deprecated
  public static SheetChatTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetChatTopupBinding>inflateInternal(inflater, R.layout.sheet_chat_topup, null, false, component);
  }

  /**
   * Binds to an existing view tree inflated from sheet_chat_topup rather than inflating a new one.
   */
  public static SheetChatTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetChatTopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetChatTopupBinding)bind(component, view, R.layout.sheet_chat_topup);
  }
}
