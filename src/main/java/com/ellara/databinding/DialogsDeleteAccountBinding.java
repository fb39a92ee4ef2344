/*
 * Gives typed access to the button, the container and three text views of the
 * dialogs_delete_account layout. inflate creates the layout together with its binding, and bind
 * wraps a view tree that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding. A subclass passes the
 * views it finds to the protected constructor and must follow its parameter order, since three of
 * them are TextViews.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogsDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is forwarded unchanged to the base class; the views are only stored.
   */
  protected DialogsDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ConstraintLayout lytParent, TextView textView77, TextView textView79,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lytParent = lytParent;
    this.textView77 = textView77;
    this.textView79 = textView79;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and is left unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogsDeleteAccountBinding>inflateInternal(inflater, R.layout.dialogs_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached root that has no layout parameters.
    return ViewDataBinding.<DialogsDeleteAccountBinding>inflateInternal(inflater, R.layout.dialogs_delete_account, null, false, component);
  }

  public static DialogsDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogsDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialogs_delete_account, since the cast assumes the binding
    // returned for that layout id.
    return (DialogsDeleteAccountBinding)bind(component, view, R.layout.dialogs_delete_account);
  }
}
