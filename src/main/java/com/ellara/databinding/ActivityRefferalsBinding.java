/*
 * Exposes the views of the activity_refferals layout as public fields, with static factories that
 * either inflate that layout or attach to a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component and end in the same base-class call.
 * The included common layout appears as its own binding, lytCommon, rather than as a plain view.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellara.R;

public abstract class ActivityRefferalsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataParent;

  @NonNull
  public final ImageView emptyView;

  /**
   * Binding of the included common layout, so its views are reached through this object rather
   * than by id lookups on the root.
   */
  @NonNull
  public final CommonLayoutBinding lytCommon;

  @NonNull
  public final RecyclerView recycler;

  protected ActivityRefferalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataParent, ImageView emptyView, CommonLayoutBinding lytCommon,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataParent = dataParent;
    this.emptyView = emptyView;
    this.lytCommon = lytCommon;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefferalsBinding>inflateInternal(inflater, R.layout.activity_refferals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefferalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the inflated root has no parent, so the caller must
   * add binding.getRoot() to a view hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefferalsBinding>inflateInternal(inflater, R.layout.activity_refferals, null, false, component);
  }

  public static ActivityRefferalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in is expected to be the root of an activity_refferals layout; the cast relies
   * on the base lookup returning this binding type for that layout id.
   */
  @Deprecated
  public static ActivityRefferalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefferalsBinding)bind(component, view, R.layout.activity_refferals);
  }
}
