/*
 * Gives typed access to the views of the outgoing chat-message row, R.layout.item_chat_outgoing:
 * the chat layout, two image views and the message and time texts. It also holds one bindable
 * Chat. inflate creates the row and bind wraps an existing root. Overloads without a component
 * delegate to the deprecated ones using DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once. mChat changes through setChat in the concrete class, which also observes the
 * Chat and schedules the text refresh.
 */
package com.ellara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellara.R;
import com.ellara.data.entities.Chat;

public abstract class ItemChatOutgoingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatlayout;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final TextView msgbody;

  @NonNull
  public final ImageView rightimage;

  @NonNull
  public final TextView timeText;

  /**
   * Null until setChat runs; getChat returns it without copying.
   */
  @Bindable
  protected Chat mChat;

  /**
   * The arguments come in the order the subclass pulls them from its slot array, not the order of
   * the fields' slots. For example, ivCorner is slot 5 but comes second.
   */
  protected ItemChatOutgoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatlayout, ImageView ivCorner, TextView msgbody, ImageView rightimage,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatlayout = chatlayout;
    this.ivCorner = ivCorner;
    this.msgbody = msgbody;
    this.rightimage = rightimage;
    this.timeText = timeText;
  }

  /**
   * Callers use this rather than the field so that change observation and rebinding stay in step
   * with the value.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemChatOutgoingBinding>inflateInternal(inflater, R.layout.item_chat_outgoing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemChatOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row without parent layout parameters.
    return ViewDataBinding.<ItemChatOutgoingBinding>inflateInternal(inflater, R.layout.item_chat_outgoing, null, false, component);
  }

  public static ItemChatOutgoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChatOutgoingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of item_chat_outgoing.
    return (ItemChatOutgoingBinding)bind(component, view, R.layout.item_chat_outgoing);
  }
}
