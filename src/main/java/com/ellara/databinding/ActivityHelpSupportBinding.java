/*
 * Gives typed access to the views of the help-and-support layout and carries one bindable
 * BaseActivity variable. The static inflate overloads build the layout from
 * R.layout.activity_help_support, and bind wraps a view that already exists; both go through
 * ViewDataBinding and return the concrete subclass. That subclass hands the already-cast views to
 * this class's constructor. setActivity is abstract, so the subclass decides what storing a new
 * activity triggers.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;
import com.ellara.commons.BaseActivity;

public abstract class ActivityHelpSupportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView textView8;

  /**
   * Only the subclass's setActivity assigns this, so getActivity returns null until that setter
   * has been called.
   */
  @Bindable
  protected BaseActivity mActivity;

  protected ActivityHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheet, CommonLayoutBinding lytCommon, ConstraintLayout lytRoot,
      RecyclerView rvCards, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.lytCommon = lytCommon;
    this.lytRoot = lytRoot;
    this.rvCards = rvCards;
    this.textView8 = textView8;
  }

  public abstract void setActivity(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, then lets the four-argument
    // overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not in any hierarchy and
    // the caller must add it.
    return ViewDataBinding.<ActivityHelpSupportBinding>inflateInternal(inflater, R.layout.activity_help_support, null, false, component);
  }

  public static ActivityHelpSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_help_support layout.
    return (ActivityHelpSupportBinding)bind(component, view, R.layout.activity_help_support);
  }
}
