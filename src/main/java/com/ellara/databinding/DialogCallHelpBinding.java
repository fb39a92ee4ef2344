/*
 * Exposes six views of the dialog_call_help layout as final fields: a send button, a message
 * EditText, a cancel image, two constraint layouts and a text view. The static inflate and bind
 * methods forward the layout id to ViewDataBinding. That class creates the concrete subclass and
 * passes the located views to the protected constructor in its parameter order, so the fields are
 * fixed once binding completes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class DialogCallHelpBinding extends ViewDataBinding {
  public final Button btnSendEmail;

  public final ConstraintLayout constraintLayout;

  public final EditText etMessage;

  public final ImageView ivCancel;

  public final ConstraintLayout lytParent;

  public final TextView textView10;

  /**
   * Parameters come in alphabetical name order; a subclass must cast its array slots into these
   * positions.
   */
  protected DialogCallHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendEmail, ConstraintLayout constraintLayout, EditText etMessage,
      ImageView ivCancel, ConstraintLayout lytParent, TextView textView10) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendEmail = btnSendEmail;
    this.constraintLayout = constraintLayout;
    this.etMessage = etMessage;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.textView10 = textView10;
  }

  @NonNull
  public static DialogCallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent for callers without a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_call_help under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogCallHelpBinding>inflateInternal(inflater, R.layout.dialog_call_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<DialogCallHelpBinding>inflateInternal(inflater, R.layout.dialog_call_help, null, false, component);
  }

  public static DialogCallHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a dialog_call_help layout.
    return (DialogCallHelpBinding)bind(component, view, R.layout.dialog_call_help);
  }
}
