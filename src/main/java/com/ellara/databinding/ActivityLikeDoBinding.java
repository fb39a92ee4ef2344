/*
 * Exposes the views of the activity_like_do layout as final, non-null fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component on to the
 * overload that takes one. That overload then calls into ViewDataBinding. The concrete subclass
 * that comes back fills every field once, through the protected constructor, from views found in
 * the inflated tree.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityLikeDoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCall;

  @NonNull
  public final CardView cvSendTopUp;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivSendTopUp;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvSkip;

  /**
   * Each field is assigned exactly once here, so callers can keep references to these views for
   * the life of the binding; _localFieldCount tells the base class how many observed local fields
   * it must track.
   */
  protected ActivityLikeDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCall, CardView cvSendTopUp, ImageView imageView9, ImageView ivCall,
      ImageView ivSendTopUp, TextView textView45, TextView textView46, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCall = cvCall;
    this.cvSendTopUp = cvSendTopUp;
    this.imageView9 = imageView9;
    this.ivCall = ivCall;
    this.ivSendTopUp = ivSendTopUp;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityLikeDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true the view is added to root during inflation.
    return ViewDataBinding.<ActivityLikeDoBinding>inflateInternal(inflater, R.layout.activity_like_do, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeDoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this ends up inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityLikeDoBinding>inflateInternal(inflater, R.layout.activity_like_do, null, false, component);
  }

  public static ActivityLikeDoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeDoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for view; the cast assumes
    // view came from activity_like_do.
    return (ActivityLikeDoBinding)bind(component, view, R.layout.activity_like_do);
  }
}
