/*
 * Exposes the single date TextView of the chat section row, R.layout.item_chat_section. The layout
 * has no bindable variables, so the class only locates the view. inflate creates the row and bind
 * wraps an existing root. Overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Callers set the date text directly on the date field.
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

public abstract class ItemChatSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * date is supplied already cast from the subclass's view lookup and stays fixed for the life of
   * the binding.
   */
  protected ItemChatSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemChatSectionBinding>inflateInternal(inflater, R.layout.item_chat_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false yield a detached row with no parent layout parameters.
    return ViewDataBinding.<ItemChatSectionBinding>inflateInternal(inflater, R.layout.item_chat_section, null, false, component);
  }

  public static ItemChatSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChatSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_chat_section.
    return (ItemChatSectionBinding)bind(component, view, R.layout.item_chat_section);
  }
}
