/*
 * Binds a list of RecipientInfo entries to rows that show each recipient's display name, username
 * and profile image. On each bind, the entry's userNumber is resolved together with the msisdn
 * through UiUtils.getChatContactInfoForUsername, and the resulting info fills the row. Rows have
 * no click handling.
 */
package com.ellara.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellara.commons.UiUtils
import com.ellara.databinding.ItemChatDetailBinding

class ChatDetailAdapter(
    private val context: Context,
    private val msisdn: String,
    private val recipientInfo: List<RecipientInfo>,
) : RecyclerView.Adapter<ChatDetailAdapter.ChatDetailVh>() {

    /**
     * Keeps the generated binding so onBindViewHolder can reach the name, number and image views
     * directly.
     */
    class ChatDetailVh(val binding: ItemChatDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatDetailVh {
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        val binding = ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatDetailVh(binding)
    }

    override fun getItemCount(): Int = recipientInfo.size

    override fun onBindViewHolder(holder: ChatDetailVh, position: Int) {
        val info = recipientInfo[position]

        // The contact lookup runs again on every bind, including when a recycled holder is reused.
        val chatInfo = UiUtils.getChatContactInfoForUsername(context, info.userNumber, msisdn)
        holder.binding.name.text = chatInfo.displayName
        holder.binding.number.text = chatInfo.jabberUsername

        UiUtils.showContactProfileImage(
            contactName = chatInfo.displayName,
            imageUri = chatInfo.photoUri,
            imageHolder = holder.binding.image
        )
    }
}
