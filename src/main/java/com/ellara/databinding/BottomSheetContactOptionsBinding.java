/*
 * Holds final, typed references to the views of the bottom_sheet_contact_options layout, so
 * callers reach each view without searching the tree. All static inflate and bind factories end in
 * ViewDataBinding, passing this layout id so the library builds the matching concrete binding.
 * BottomSheetContactOptionsBindingImpl's constructor fills every field here from its mapped views
 * array. The non-deprecated overloads only add DataBindingUtil's default component and call their
 * deprecated twins, so a change of layout id or cast belongs in those twins. No layout variables
 * are declared, so the binding carries views only.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so only a subclass that supplies the mapped views, such as the Impl class, can be
 * built; every field is final and set once in the constructor.
 */
public abstract class BottomSheetContactOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnTopUp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivInAppTransfer;

  @NonNull
  public final ImageView ivIntlTopUp;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final ImageView ivEllaRaIcon;

  @NonNull
  public final LinearLayoutCompat llTopHeaderLine;

  @NonNull
  public final View marginEnd;

  @NonNull
  public final ConstraintLayout outerParentWithBackground;

  @NonNull
  public final TextView tvCallText;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvInAppTransfer;

  @NonNull
  public final TextView tvInternationalTopUp;

  @NonNull
  public final TextView tvLowBalance;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvNotAvailable;

  @NonNull
  public final View viewSeparator;

  /**
   * Subclasses must pass the views in exactly this parameter order. Each argument is stored
   * unchecked in the field of the same name, so swapping two arguments of the same type, such as
   * two TextViews, still compiles but binds each field to the other view.
   */
  protected BottomSheetContactOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnTopUp, CardView cardView, ImageView ivCall,
      ImageView ivCancel, ImageView ivFlag, ImageView ivInAppTransfer, ImageView ivIntlTopUp,
      ImageView ivMessage, CircleImageView ivProfileAvatar, ImageView ivEllaRaIcon,
      LinearLayoutCompat llTopHeaderLine, View marginEnd, ConstraintLayout outerParentWithBackground,
      TextView tvCallText, TextView tvContactName, TextView tvContactNumber,
      TextView tvInAppTransfer, TextView tvInternationalTopUp, TextView tvLowBalance,
      TextView tvMessageText, TextView tvNotAvailable, View viewSeparator) {
    // The base class is set up first; _localFieldCount is how many observable local fields it
    // tracks, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.cardView = cardView;
    this.ivCall = ivCall;
    this.ivCancel = ivCancel;
    this.ivFlag = ivFlag;
    this.ivInAppTransfer = ivInAppTransfer;
    this.ivIntlTopUp = ivIntlTopUp;
    this.ivMessage = ivMessage;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivEllaRaIcon = ivEllaRaIcon;
    this.llTopHeaderLine = llTopHeaderLine;
    this.marginEnd = marginEnd;
    this.outerParentWithBackground = outerParentWithBackground;
    this.tvCallText = tvCallText;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvInAppTransfer = tvInAppTransfer;
    this.tvInternationalTopUp = tvInternationalTopUp;
    this.tvLowBalance = tvLowBalance;
    this.tvMessageText = tvMessageText;
    this.tvNotAvailable = tvNotAvailable;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Preferred entry for inflating into a parent: with attachToRoot true the new hierarchy is added
   * to root, with false root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static BottomSheetContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet_contact_options and returns the binding the
    // library creates for it; the component may be null.
    return ViewDataBinding.<BottomSheetContactOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_contact_options, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static BottomSheetContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached and no parent is consulted.
    return ViewDataBinding.<BottomSheetContactOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_contact_options, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static BottomSheetContactOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetContactOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind matches the view to this layout id and returns its binding; the cast
    // assumes that layout maps to this class.
    return (BottomSheetContactOptionsBinding)bind(component, view, R.layout.bottom_sheet_contact_options);
  }
}
