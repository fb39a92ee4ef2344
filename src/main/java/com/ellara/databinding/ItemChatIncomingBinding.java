/*
 * Gives typed access to the views of the incoming chat-message row, R.layout.item_chat_incoming,
 * together with one bindable Chat. Instances come from inflate, which builds the layout, or from
 * bind, which wraps an existing root. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The view fields are final and set
 * by the constructor. mChat is meant to change only through setChat in the concrete class, which
 * also registers it for change notification and refreshes the texts.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Chat;

public abstract class ItemChatIncomingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatlayout;

  @NonNull
  public final TextView msgbody;

  @NonNull
  public final TextView timeText;

  /**
   * Null until setChat is called; getChat hands back exactly this reference.
   */
  @Bindable
  protected Chat mChat;

  protected ItemChatIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatlayout, TextView msgbody, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatlayout = chatlayout;
    this.msgbody = msgbody;
    this.timeText = timeText;
  }

  /**
   * Setting mChat directly skips observer registration and the rebind, so callers go through this
   * method.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root. With false, root supplies only the
    // layout parameters.
    return ViewDataBinding.<ItemChatIncomingBinding>inflateInternal(inflater, R.layout.item_chat_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChatIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatIncomingBinding>inflateInternal(inflater, R.layout.item_chat_incoming, null, false, component);
  }

  public static ItemChatIncomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChatIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_chat_incoming.
    return (ItemChatIncomingBinding)bind(component, view, R.layout.item_chat_incoming);
  }
}
