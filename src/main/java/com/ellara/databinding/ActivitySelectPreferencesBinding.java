/*
 * Holds typed references to the views of the activity_select_preferences layout and to the
 * ClickHandler bound to them, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 * ActivitySelectPreferencesBindingImpl fills the fields through the constructor and implements
 * setClickHandler, which stores into mClickHandler and schedules a rebind.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.utils.ClickHandler;

public abstract class ActivitySelectPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout lytCard;

  /**
   * The included common_layout is exposed as its own binding rather than as a View, so its views
   * are reached through that object; the subclass registers it as a contained binding so its
   * rebinds follow this one.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final LinearLayout lytDark;

  @NonNull
  public final LinearLayout lytGrid;

  @NonNull
  public final LinearLayout lytLight;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbGrid;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvInformativeText;

  /**
   * Written only by the subclass's setClickHandler and read back by getClickHandler; while it is
   * null the clickable views get a null click listener.
   */
  @Bindable
  protected ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observer slots the base class tracks; the subclass passes 1,
   * for the included lytCommon binding. Every view argument is stored unchanged in the final field
   * of the same name.
   */
  protected ActivitySelectPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFinish, Group group, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, LinearLayout lytCard, CommonLayoutBinding lytCommon,
      LinearLayout lytDark, LinearLayout lytGrid, LinearLayout lytLight,
      ConstraintLayout lytParent, ConstraintLayout parent, TextView prompt, RadioButton rbCard,
      RadioButton rbDark, RadioButton rbGrid, RadioButton rbLight, TextView textView5,
      TextView textView6, TextView tvInformativeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.group = group;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lytCard = lytCard;
    this.lytCommon = lytCommon;
    this.lytDark = lytDark;
    this.lytGrid = lytGrid;
    this.lytLight = lytLight;
    this.lytParent = lytParent;
    this.parent = parent;
    this.prompt = prompt;
    this.rbCard = rbCard;
    this.rbDark = rbDark;
    this.rbGrid = rbGrid;
    this.rbLight = rbLight;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvInformativeText = tvInformativeText;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  /**
   * Returns whatever setClickHandler last stored, or null before the first call.
   */
  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivitySelectPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPreferencesBinding>inflateInternal(inflater, R.layout.activity_select_preferences, root, attachToRoot, component);
  }

  /**
   * With no parent, inflateInternal gets a null root and attachToRoot false, so the returned root
   * view is detached and LayoutInflater ignores its layout params.
   */
  @NonNull
  public static ActivitySelectPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPreferencesBinding>inflateInternal(inflater, R.layout.activity_select_preferences, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_select_preferences instead of inflating a new one.
   */
  public static ActivitySelectPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectPreferencesBinding)bind(component, view, R.layout.activity_select_preferences);
  }
}
