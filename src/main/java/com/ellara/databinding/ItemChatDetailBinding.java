/*
 * Exposes the image and the name and number text views of the chat detail item layout as public
 * fields. The static inflate and bind methods pass item_chat_detail to the data binding library,
 * and each overload without a component supplies DataBindingUtil.getDefaultComponent().
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;

public abstract class ItemChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * The views arrive in field order: image, then name, then number. name and number are both
   * TextView, so swapping them compiles but mislabels the fields.
   */
  protected ItemChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView name,
      TextView number) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.number = number;
  }

  /**
   * With attachToRoot true the new view joins root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the layout id item_chat_detail.
    return ViewDataBinding.<ItemChatDetailBinding>inflateInternal(inflater, R.layout.item_chat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatDetailBinding>inflateInternal(inflater, R.layout.item_chat_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from item_chat_detail for the cast below
   * to succeed.
   */
  public static ItemChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatDetailBinding)bind(component, view, R.layout.item_chat_detail);
  }
}
