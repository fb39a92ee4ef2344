/*
 * Wraps the activity_gift_cards layout, whose only bound view is a ComposeView that hosts Jetpack
 * Compose content. The inflate overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout id to inflateInternal. bind
 * follows the same pattern with the base bind. The protected constructor stores the single view
 * for a concrete subclass.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ActivityGiftCardsBinding extends ViewDataBinding {
  /**
   * A ComposeView shows nothing until content is set on it after inflation.
   */
  @NonNull
  public final ComposeView composeView;

  protected ActivityGiftCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftCardsBinding>inflateInternal(inflater, R.layout.activity_gift_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached.
    return ViewDataBinding.<ActivityGiftCardsBinding>inflateInternal(inflater, R.layout.activity_gift_cards, null, false, component);
  }

  public static ActivityGiftCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityGiftCardsBinding)bind(component, view, R.layout.activity_gift_cards);
  }
}
