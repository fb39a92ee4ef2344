/*
 * Abstract data binding for the activity_active_bundles layout. It exposes one field for each
 * identified element: an empty-message container with its title, text, image and explore button, a
 * subscriptions list with its parent, a bottom sheet frame, and an included common layout.
 * Overloads without a component fetch the default DataBindingComponent and delegate to the
 * deprecated ones, which pass the layout id to ViewDataBinding. ActivityActiveBundlesBindingImpl
 * supplies the actual views through the protected constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityActiveBundlesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetBundlesInfo;

  @NonNull
  public final Button btnExploreBundles;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final ImageView ivEmptyView;

  /**
   * lytCommon holds the binding of the included common_layout rather than a plain view, so the
   * views inside that layout are reached through it.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final ConstraintLayout mySubscriptionsParent;

  @NonNull
  public final RecyclerView rvMySubscriptions;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyMessageTitle;

  /**
   * The views arrive already located and cast by the subclass. This constructor passes the root
   * and local field count to ViewDataBinding, then only stores the views.
   */
  protected ActivityActiveBundlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomSheetBundlesInfo, Button btnExploreBundles,
      ConstraintLayout emptyMessage, ImageView ivEmptyView, CommonLayoutBinding lytCommon,
      ConstraintLayout mySubscriptionsParent, RecyclerView rvMySubscriptions,
      TextView tvEmptyMessage, TextView tvEmptyMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBundlesInfo = bottomSheetBundlesInfo;
    this.btnExploreBundles = btnExploreBundles;
    this.emptyMessage = emptyMessage;
    this.ivEmptyView = ivEmptyView;
    this.lytCommon = lytCommon;
    this.mySubscriptionsParent = mySubscriptionsParent;
    this.rvMySubscriptions = rvMySubscriptions;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyMessageTitle = tvEmptyMessageTitle;
  }

  @NonNull
  public static ActivityActiveBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // contributes layout parameters.
    return ViewDataBinding.<ActivityActiveBundlesBinding>inflateInternal(inflater, R.layout.activity_active_bundles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityActiveBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters taken from
    // a parent.
    return ViewDataBinding.<ActivityActiveBundlesBinding>inflateInternal(inflater, R.layout.activity_active_bundles, null, false, component);
  }

  public static ActivityActiveBundlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityActiveBundlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an activity_active_bundles view tree that is already inflated, then
    // casts it to this type.
    return (ActivityActiveBundlesBinding)bind(component, view, R.layout.activity_active_bundles);
  }
}
