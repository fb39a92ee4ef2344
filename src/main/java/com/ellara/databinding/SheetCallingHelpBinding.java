/*
 * Gives direct access to the views of the sheet_calling_help layout, including two radio buttons
 * and an email button, and creates or attaches that layout through the data binding library. The
 * inflate overloads build a fresh view tree, while bind wraps one that exists already. Both lead
 * to the concrete subclass, which calls the protected constructor once with every view. The
 * component-free overloads fill in the library's default component.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetCallingHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Root of the sheet, taken by the implementation from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  /**
   * The pair rbFree and rbPaid are separate fields; any link between their checked states comes
   * from the layout, not from this class.
   */
  @NonNull
  public final RadioButton rbFree;

  @NonNull
  public final RadioButton rbPaid;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  /**
   * The subclass supplies all eight views; none are looked up again after this, so the fields keep
   * these exact instances.
   */
  protected SheetCallingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendEmail, ConstraintLayout constraintLayout, ImageView ivCancel,
      ConstraintLayout lytParent, RadioButton rbFree, RadioButton rbPaid, TextView textView10,
      TextView textView34) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendEmail = btnSendEmail;
    this.constraintLayout = constraintLayout;
    this.ivCancel = ivCancel;
    this.lytParent = lytParent;
    this.rbFree = rbFree;
    this.rbPaid = rbPaid;
    this.textView10 = textView10;
    this.textView34 = textView34;
  }

  /**
   * Passing a parent with attachToRoot false still gives the sheet that parent's layout parameters
   * without adding it.
   */
  @NonNull
  public static SheetCallingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetCallingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetCallingHelpBinding>inflateInternal(inflater, R.layout.sheet_calling_help, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCallingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with no parent and the component given by the caller.
   */
  @NonNull
  @Deprecated
  public static SheetCallingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetCallingHelpBinding>inflateInternal(inflater, R.layout.sheet_calling_help, null, false, component);
  }

  /**
   * Use on a view already inflated from sheet_calling_help; the layout id is what ties the tree to
   * this binding type.
   */
  public static SheetCallingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetCallingHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetCallingHelpBinding)bind(component, view, R.layout.sheet_calling_help);
  }
}
