/*
 * Gives typed access to the six views of the activity_welcome layout: two buttons, a ViewPager2
 * for images, back and forward arrow images and a DotsIndicator for the pager. The inflate
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and delegate,
 * so all inflation ends in ViewDataBinding.inflateInternal with this layout id; bind instead wraps
 * a view already inflated.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ellara.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final DotsIndicator pagerIndicator;

  /**
   * Views arrive already resolved from the inflated tree and are stored unchanged; the base class
   * takes _localFieldCount to size its observed-field table.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetStarted, Button getStarted, ViewPager2 imagesPager, ImageView ivBackArrow,
      ImageView ivForwardArrow, DotsIndicator pagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.getStarted = getStarted;
    this.imagesPager = imagesPager;
    this.ivBackArrow = ivBackArrow;
    this.ivForwardArrow = ivForwardArrow;
    this.pagerIndicator = pagerIndicator;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view gets no parent layout parameters and is left for the caller to
    // attach.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses this layout id, so view must be the root of an inflated
    // activity_welcome layout for the cast to hold.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
