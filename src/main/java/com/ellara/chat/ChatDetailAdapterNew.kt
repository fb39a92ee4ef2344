/*
 * Shows RecipientMeta entries as rows with a resolved display name, username and profile image,
 * and reports row taps to the caller. On each bind, the entry's number is resolved with the msisdn
 * through UiUtils.getChatContactInfoForUsername. The same resolved info fills the views and
 * supplies the value that a click passes to contactClicked.
 */
package com.ellara.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellara.call.utils.singleClickListener
import com.ellara.commons.UiUtils
import com.ellara.databinding.ItemChatDetailBinding

class ChatDetailAdapterNew(
    private val context: Context,
    private val msisdn: String,
    private val recipientInfo: List<RecipientMeta>,
    private val contactClicked: (number: String) -> Unit
) : RecyclerView.Adapter<ChatDetailAdapterNew.ChatDetailVh>() {

    class ChatDetailVh(val binding: ItemChatDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatDetailVh {
        val binding = ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatDetailVh(binding)
    }

    override fun getItemCount(): Int = recipientInfo.size

    override fun onBindViewHolder(holder: ChatDetailVh, position: Int) {
        // The meta holds only the raw number; the name and photo come from the lookup below.
        val meta = recipientInfo[position]

        val chatInfo = UiUtils.getChatContactInfoForUsername(context, meta.number, msisdn)
        holder.binding.name.text = chatInfo.displayName
        holder.binding.number.text = chatInfo.jabberUsername

        UiUtils.showContactProfileImage(
            contactName = chatInfo.displayName,
            imageUri = chatInfo.photoUri,
            imageHolder = holder.binding.image
        )

        // A new listener is set on every bind, so a recycled holder replaces the click target of
        // its earlier position.
        holder.binding.root.singleClickListener {
            // The callback gets the resolved jabberUsername, not meta.number; when it is null, the
            // tap does nothing.
            chatInfo.jabberUsername?.let { contactClicked.invoke(it) }
        }
    }
}
