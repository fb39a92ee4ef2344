/*
 * Declares the typed view handles for the help screen layout and the static ways to get a binding
 * for it. Each inflate overload ends in inflateInternal with the activity_help layout, and the
 * overloads without a component pass the default one from DataBindingUtil. bind wraps a view that
 * was already inflated from that layout. The concrete subclass supplies the views through the
 * protected constructor, which stores them in the final fields once the superclass has been set
 * up.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmail;

  /**
   * This is the binding of the included common layout, not a plain view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytFaqs;

  @NonNull
  public final LinearLayout lytPrivacy;

  @NonNull
  public final LinearLayout lytTerms;

  @NonNull
  public final LinearLayout lytUserGuide;

  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEmail, CommonLayoutBinding lytCommon, LinearLayout lytFaqs, LinearLayout lytPrivacy,
      LinearLayout lytTerms, LinearLayout lytUserGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.lytCommon = lytCommon;
    this.lytFaqs = lytFaqs;
    this.lytPrivacy = lytPrivacy;
    this.lytTerms = lytTerms;
    this.lytUserGuide = lytUserGuide;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root given and attachToRoot false, the root supplies layout params but the new view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated views get no layout params from a container and are not
    // attached.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
