/*
 * Declares typed references to every view in the dialer layout, from the digit entry and country
 * flag to the twelve keypad keys and the call button, plus a bindable DialerViewModel that a
 * subclass applies. The constructor only stores the views it is passed in a fixed order.
 * setViewModel is abstract, so the subclass owns dirty tracking and rebinds. The static inflate
 * and bind overloads load R.layout.fragment_dialer and use DataBindingUtil's default component
 * when none is given.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.call.DialerViewModel;
import com.ellara.widgets.DialerView;
import com.ellara.widgets.DigitsEditText;

public abstract class FragmentDialerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addContactsNewExistingBottomSheet;

  @NonNull
  public final LinearLayout addNumberLl;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView country;

  /**
   * A DigitsEditText widget, separate from tvdigitsText, which is a plain TextView.
   */
  @NonNull
  public final DigitsEditText digitsText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivAddNumber;

  @NonNull
  public final ImageView ivFlagIcon;

  /**
   * keypad0Btn through keypad9Btn, keypadStarBtn and keypadPoundBtn all share the DialerView type,
   * so the compiler cannot catch two of them swapped in the constructor's argument order.
   */
  @NonNull
  public final DialerView keypad0Btn;

  @NonNull
  public final DialerView keypad1Btn;

  @NonNull
  public final DialerView keypad2Btn;

  @NonNull
  public final DialerView keypad3Btn;

  @NonNull
  public final DialerView keypad4Btn;

  @NonNull
  public final DialerView keypad5Btn;

  @NonNull
  public final DialerView keypad6Btn;

  @NonNull
  public final DialerView keypad7Btn;

  @NonNull
  public final DialerView keypad8Btn;

  @NonNull
  public final DialerView keypad9Btn;

  @NonNull
  public final LinearLayout keypadBackspace;

  /**
   * keypadButton and keypadCall are both ImageButtons, so the same ordering caution applies to
   * them.
   */
  @NonNull
  public final ImageButton keypadButton;

  @NonNull
  public final ImageButton keypadCall;

  @NonNull
  public final DialerView keypadPoundBtn;

  @NonNull
  public final DialerView keypadStarBtn;

  @NonNull
  public final LinearLayout padLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvdigitsText;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called, and getViewModel returns this field directly.
   */
  @Bindable
  protected DialerViewModel mViewModel;

  /**
   * Takes twenty-seven views in field order after the three ViewDataBinding arguments, and a
   * subclass must supply them in exactly this order. Each one is stored as given, and
   * _localFieldCount passes unchanged to the superclass.
   */
  protected FragmentDialerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addContactsNewExistingBottomSheet, LinearLayout addNumberLl, TextView contactName,
      TextView country, DigitsEditText digitsText, LinearLayout header, ImageView ivAddNumber,
      ImageView ivFlagIcon, DialerView keypad0Btn, DialerView keypad1Btn, DialerView keypad2Btn,
      DialerView keypad3Btn, DialerView keypad4Btn, DialerView keypad5Btn, DialerView keypad6Btn,
      DialerView keypad7Btn, DialerView keypad8Btn, DialerView keypad9Btn,
      LinearLayout keypadBackspace, ImageButton keypadButton, ImageButton keypadCall,
      DialerView keypadPoundBtn, DialerView keypadStarBtn, LinearLayout padLayout, ProgressBar progress,
      TextView tvdigitsText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactsNewExistingBottomSheet = addContactsNewExistingBottomSheet;
    this.addNumberLl = addNumberLl;
    this.contactName = contactName;
    this.country = country;
    this.digitsText = digitsText;
    this.header = header;
    this.ivAddNumber = ivAddNumber;
    this.ivFlagIcon = ivFlagIcon;
    this.keypad0Btn = keypad0Btn;
    this.keypad1Btn = keypad1Btn;
    this.keypad2Btn = keypad2Btn;
    this.keypad3Btn = keypad3Btn;
    this.keypad4Btn = keypad4Btn;
    this.keypad5Btn = keypad5Btn;
    this.keypad6Btn = keypad6Btn;
    this.keypad7Btn = keypad7Btn;
    this.keypad8Btn = keypad8Btn;
    this.keypad9Btn = keypad9Btn;
    this.keypadBackspace = keypadBackspace;
    this.keypadButton = keypadButton;
    this.keypadCall = keypadCall;
    this.keypadPoundBtn = keypadPoundBtn;
    this.keypadStarBtn = keypadStarBtn;
    this.padLayout = padLayout;
    this.progress = progress;
    this.tvdigitsText = tvdigitsText;
    this.view = view;
  }

  /**
   * Abstract, so the subclass decides how a new view model marks bindings dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DialerViewModel viewModel);

  @Nullable
  public DialerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so both paths reach inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout params,
    // and a null root gives neither.
    return ViewDataBinding.<FragmentDialerBinding>inflateInternal(inflater, R.layout.fragment_dialer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentDialerBinding>inflateInternal(inflater, R.layout.fragment_dialer, null, false, component);
  }

  public static FragmentDialerBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_dialer, since the superclass lookup is
    // keyed on that layout id.
    return (FragmentDialerBinding)bind(component, view, R.layout.fragment_dialer);
  }
}
