/*
 * Holds typed references to the delete-account sheet's two buttons, close icon, PIN field and
 * error text, and gives static ways to obtain them by inflating R.layout.sheet_delete_account or
 * binding an existing view. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which alone call
 * ViewDataBinding. The five fields are final, set once in the constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView tvError;

  /**
   * The five views must arrive already cast, in alphabetical order matching the fields.
   */
  protected SheetDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnContinue,
      ImageView ivCancel,
      EditText pin,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ivCancel = ivCancel;
    this.pin = pin;
    this.tvError = tvError;
  }

  @NonNull
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes root's layout parameters but is not added to it.
    return ViewDataBinding.<SheetDeleteAccountBinding>inflateInternal(inflater, R.layout.sheet_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view for the caller to add.
    return ViewDataBinding.<SheetDeleteAccountBinding>inflateInternal(inflater, R.layout.sheet_delete_account, null, false, component);
  }

  public static SheetDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from R.layout.sheet_delete_account; the result is cast to this
    // type.
    return (SheetDeleteAccountBinding)bind(component, view, R.layout.sheet_delete_account);
  }
}
