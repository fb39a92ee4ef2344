/*
 * Holds the single TextView of the cards_labels_item layout as a final field. The static inflate
 * and bind factories pass this layout id to ViewDataBinding; the non-deprecated forms first add
 * DataBindingUtil's default component. A subclass supplies the TextView through the protected
 * constructor.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

/**
 * Abstract; the only way in is the factories below.
 */
public abstract class CardsLabelsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDefaultCard;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  protected CardsLabelsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDefaultCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDefaultCard = tvDefaultCard;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static CardsLabelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CardsLabelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cards_labels_item and returns the binding created for it.
    return ViewDataBinding.<CardsLabelsItemBinding>inflateInternal(inflater, R.layout.cards_labels_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardsLabelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CardsLabelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and nothing attached.
    return ViewDataBinding.<CardsLabelsItemBinding>inflateInternal(inflater, R.layout.cards_labels_item, null, false, component);
  }

  public static CardsLabelsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CardsLabelsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes that layout maps to this
    // class.
    return (CardsLabelsItemBinding)bind(component, view, R.layout.cards_labels_item);
  }
}
