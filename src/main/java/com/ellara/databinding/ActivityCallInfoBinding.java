/*
 * Holds final, typed references to the twelve views of the activity_call_info layout and offers
 * static factories that inflate or bind that layout. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its sibling that takes one. Those siblings
 * pass R.layout.activity_call_info to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityCallInfoBindingImpl supplies the views through the protected constructor, so each field
 * is set once and never reassigned.
 */
package com.ellara.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellara.R;
import com.ellara.ui.widget.AppBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCallInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBoldTextView bottomName;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final CircleImageView callerImage;

  @NonNull
  public final AppBoldTextView callerName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final AppBoldTextView number;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments arrive in the same order as the fields, which is alphabetical by name. Several share
   * a type, such as call and message or the AppBoldTextView trio, so swapping two still compiles
   * but wires the wrong view. _localFieldCount is handed to the base class as the number of
   * observed fields it tracks.
   */
  protected ActivityCallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBoldTextView bottomName, ImageView call, LinearLayout callLayout,
      CircleImageView callerImage, AppBoldTextView callerName, Guideline guideline,
      ImageView message, LinearLayout messageLayout, AppBoldTextView number, ScrollView scroller,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomName = bottomName;
    this.call = call;
    this.callLayout = callLayout;
    this.callerImage = callerImage;
    this.callerName = callerName;
    this.guideline = guideline;
    this.message = message;
    this.messageLayout = messageLayout;
    this.number = number;
    this.scroller = scroller;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, null, false, component);
  }

  public static ActivityCallInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_call_info inflation, because the
    // library resolves the binding class from the layout id passed here.
    return (ActivityCallInfoBinding)bind(component, view, R.layout.activity_call_info);
  }
}
