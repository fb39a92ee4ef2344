/*
 * Exposes the profile-picture sheet's views as final typed fields: gallery, camera and remove
 * images, each with its own label, plus a cancel image, a title text and the containers. The
 * static inflate and bind overloads get a binding either by inflating
 * R.layout.sheet_update_profile_picture or by binding an already inflated view. The overloads
 * without a component supply DataBindingUtil's default component. They then defer to the overloads
 * that take an Object component, which pass the layout id to ViewDataBinding to create the
 * concrete binding.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class SheetUpdateProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOpenGallery;

  @NonNull
  public final ImageView ivRemoveProfilePic;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvCameraText;

  @NonNull
  public final TextView tvGalleryText;

  @NonNull
  public final TextView tvRemoveText;

  /**
   * Parameters follow field name order, not screen order. The subclass supplies them from its
   * mapped slots, so each image and its label arrive as separate arguments.
   */
  protected SheetUpdateProfilePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivCamera,
      ImageView ivCancel, ImageView ivOpenGallery, ImageView ivRemoveProfilePic,
      ConstraintLayout lytParent, TextView textView10, TextView tvCameraText, TextView tvGalleryText,
      TextView tvRemoveText) {
    // _localFieldCount sets how many observed fields ViewDataBinding tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivOpenGallery = ivOpenGallery;
    this.ivRemoveProfilePic = ivRemoveProfilePic;
    this.lytParent = lytParent;
    this.textView10 = textView10;
    this.tvCameraText = tvCameraText;
    this.tvGalleryText = tvGalleryText;
    this.tvRemoveText = tvRemoveText;
  }

  @NonNull
  public static SheetUpdateProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root. Otherwise root only provides layout
    // parameters, and a null root provides none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetUpdateProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<SheetUpdateProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_update_profile_picture, root, attachToRoot, component);
  }

  @NonNull
  public static SheetUpdateProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument inflate with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SheetUpdateProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the sheet's root keeps only the layout parameters from its XML
    // until someone attaches it.
    return ViewDataBinding.<SheetUpdateProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_update_profile_picture, null, false, component);
  }

  public static SheetUpdateProfilePictureBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, for example by a bottom sheet dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SheetUpdateProfilePictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is only valid for a view inflated from sheet_update_profile_picture, since the
    // binding is looked up by that id.
    return (SheetUpdateProfilePictureBinding)bind(component, view, R.layout.sheet_update_profile_picture);
  }
}
