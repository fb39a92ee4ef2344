/*
 * Shows a paged chat list whose items are either Chat messages or ChatSection date headers, using
 * three row layouts. getItemViewType picks a layout for each item, onCreateViewHolder inflates
 * that layout's data binding, and onBindViewHolder fills the row only when the binding kind and
 * the item kind agree. The DiffUtil callback lets paged list updates rebind only the rows whose
 * identity or compared fields have changed.
 */
package com.ellara.chat

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.data.entities.Chat
import com.ellara.databinding.ItemChatIncomingBinding
import com.ellara.databinding.ItemChatOutgoingBinding
import com.ellara.databinding.ItemChatSectionBinding

class ChatAdapter : PagedListAdapter<ChatItem, ChatAdapter.ChatVh>(CHAT_ITEM_CALLBACK) {

    /**
     * The holder keeps the binding as a general ViewDataBinding, so onBindViewHolder has to
     * type-check it before it can set layout-specific fields.
     */
    class ChatVh(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val CHAT_ITEM_CALLBACK: DiffUtil.ItemCallback<ChatItem> = object : DiffUtil.ItemCallback<ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                // A Chat and a ChatSection never count as the same item, so a change of kind at a
                // position is handled as a removal plus an insertion.
                return if (oldItem is Chat && newItem is Chat) {
                    oldItem.packetId == newItem.packetId
                } else if (oldItem is ChatSection && newItem is ChatSection) {
                    oldItem.dateTime == newItem.dateTime
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                return if (oldItem is Chat && newItem is Chat) {
                    areSame(oldItem, newItem)
                } else if (oldItem is ChatSection && newItem is ChatSection) {
                    // A section's only compared field is also its identity, so two sections with
                    // the same identity always have the same contents.
                    oldItem.dateTime == newItem.dateTime
                } else {
                    false
                }
            }
        }

        /**
         * Only these six fields decide whether a message row is rebound, so a change to any other
         * Chat field alone does not refresh the row. For example, a deliveryStatus change from
         * SENT to ACK makes the contents differ, which rebinds the row and swaps its status icon.
         */
        private fun areSame(oldItem: Chat, newItem: Chat): Boolean {
            return (oldItem.recipient == newItem.recipient
                    && oldItem.messageType == newItem.messageType
                    && oldItem.packetId == newItem.packetId
                    && oldItem.deliveryStatus == newItem.deliveryStatus
                    && oldItem.direction == newItem.direction
                    && oldItem.dateTime == newItem.dateTime)
        }
    }

    // View types: 1 = incoming, 2 = outgoing, 3 = date section
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatVh {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type falls through to the incoming layout.
        val binding: ViewDataBinding = when (viewType) {
            2 -> ItemChatOutgoingBinding.inflate(inflater, parent, false)
            3 -> ItemChatSectionBinding.inflate(inflater, parent, false)
            else -> ItemChatIncomingBinding.inflate(inflater, parent, false)
        }
        return ChatVh(binding)
    }

    override fun onBindViewHolder(holder: ChatVh, position: Int) {
        // With placeholders, a paged list can return null for an item that has not loaded yet, and
        // the row is then left unbound.
        val item = getItem(position) ?: return

        val binding = holder.binding

        // Each branch needs both the binding kind and the item kind to match, so a mismatched pair
        // binds nothing.
        if (binding is ItemChatOutgoingBinding && item is Chat) {


            // Only the row at adapter position 0 whose status is DELIVERY_STATUS_SENT slides in.
            // It stays hidden until its first layout.
            if(position==0 && item.deliveryStatus==Chat.DELIVERY_STATUS_SENT) {
                binding.root.setVisibility(View.INVISIBLE);
                // The post defers the work until after layout, so getHeight returns the measured
                // height instead of 0. For example, a 120px row starts 120px lower and moves up to
                // 0 over 200 ms.
                binding.root.post {
                    binding.root.setTranslationY(binding.root.getHeight().toFloat());
                    binding.root.setVisibility(View.VISIBLE);

                    val anim = ObjectAnimator.ofFloat(binding.root, "translationY", 0f);
                    anim.setDuration(200L);
                    anim.setInterpolator(AccelerateDecelerateInterpolator());
                    anim.start();
                }
            }
            else {
                // A recycled view can still be INVISIBLE from an earlier animated bind, so every
                // other bind makes it visible again.
                binding.root.setVisibility(View.VISIBLE);
            }
            binding.chat = item

            // ACK and DISPLAYED each get their own icon, while every other status, SENT included,
            // shows the no-ack icon.
            when(item.deliveryStatus){

                Chat.DELIVERY_STATUS_ACK -> binding.rightimage.setBackgroundResource(R.drawable.send_chat)
                Chat.DELIVERY_STATUS_DISPLAYED -> binding.rightimage.setBackgroundResource(R.drawable.display_chat)
                else -> binding.rightimage.setBackgroundResource(R.drawable.ic_msg_no_ack)
            }

        } else if (binding is ItemChatIncomingBinding && item is Chat) {
            binding.chat = item

        } else if (binding is ItemChatSectionBinding && item is ChatSection) {
            binding.date.text = item.dateTime
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        if (item is Chat) {
            // Only DIRECTION_INCOMING maps to type 1, and every other direction uses the outgoing
            // type 2.
            return if (item.direction == Chat.DIRECTION_INCOMING) {
                1
            } else {
                2
            }

        } else if (item is ChatSection) {
           return 3
        }

        // Null placeholders and any other item kinds use the outgoing layout.
        return 2
    }
}
