package com.ellara.chat

import android.telephony.PhoneNumberUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellara.commons.UiUtils
import com.ellara.commons.attachClickListener
import com.ellara.commons.bindVisibility
import com.ellara.contactsync.ContactsUtils
import com.ellara.data.entities.Chat
import com.ellara.databinding.ItemChatHistoryBinding
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatHistoryAdapter : PagedListAdapter<Chat, ChatHistoryAdapter.ChatVh>(chatItemCallback) {

    companion object {
        private val chatItemCallback = object : DiffUtil.ItemCallback<Chat>() {
            override fun areItemsTheSame(oldItem: Chat, newItem: Chat) = oldItem.recipient == newItem.recipient
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat): Boolean {
                return (oldItem.message == newItem.message && oldItem.unreadCount == newItem.unreadCount)
            }

            override fun getChangePayload(
                oldItem: Chat,
                newItem: Chat
            ): Any? {
                return oldItem.recipient == newItem.recipient
            }

        }
    }

    private var onClickCallback: ((Chat) -> Unit)? = null
    private var onLongClickCallBack: ((Chat) -> Unit)? = null
    private var checkStateCallback: ((Chat, Boolean) -> Unit)? = null
    private var chooseMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatVh {
        val binding = ItemChatHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatVh(binding)
    }

    class ChatVh(val binding: ItemChatHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChatVh, position: Int) {
        val item = getItem(position) ?: return
        val binding = holder.binding
        binding.lastMsg.text = item.message
        if (item.contactInfo?.displayName != null) {
            if (item.contactInfo?.displayName.equals(UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER)) {
                binding.name.text = "Voucher Top Up"
            } else if (PhoneNumberUtils.isGlobalPhoneNumber(item.contactInfo?.displayName)) {
                // Resolve the saved contact name for a phone number
                GlobalScope.launch(Dispatchers.Main) {
                    binding.name.text = ContactsUtils.getContactName(item.contactInfo?.displayName.toString())
                }
            } else {
                binding.name.text = item.contactInfo?.displayName
            }
        } else if (item.recipient == UiUtils.VOUCHER_TOP_UP_CONTACT_NUMBER) {
            binding.name.text = "Voucher Top Up"
        } else if (item.recipient?.length!! > 0) {
            if (PhoneNumberUtils.isGlobalPhoneNumber(item.recipient)) {
                GlobalScope.launch(Dispatchers.Main) {
                    binding.name.text = ContactsUtils.getContactName(item.recipient.toString())
                }
            } else binding.name.text = item.recipient
        } else binding.name.text = "No name"
        binding.time.text = this.getFormattedDate(item.dateTime)
        binding.checkbox.isChecked = false
        binding.chooseMode = chooseMode
        if (chooseMode) {
            binding.imageSelect.visibility = View.VISIBLE
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                checkStateCallback?.invoke(item, isChecked)
            }
            binding.root.attachClickListener {
                binding.checkbox.toggle()
            }
        } else {
            binding.imageSelect.visibility = View.VISIBLE
            binding.root.attachClickListener {
                onClickCallback?.invoke(item)

            }
        }
        binding.root.setOnLongClickListener {
            onLongClickCallBack?.invoke(item)
            true
        }
        binding.count.bindVisibility(item.unreadCount != 0)
        binding.count.text = "${item.unreadCount}"
        if (!item.contactInfo?.photoUri.isNullOrEmpty()){
            UiUtils.showContactProfileImage(item.contactInfo?.displayName, item.contactInfo?.photoUri, binding.image)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                var contactUri = ContactsUtils.getContactPhotoUri(
                    item.contactInfo?.jabberUsername.toString()
                )
                item.contactInfo?.photoUri = contactUri
                UiUtils.showContactProfileImage(item.contactInfo?.displayName, item.contactInfo?.photoUri, binding.image)
            }
        }

    }

    private fun getFormattedDate(smsTimeInMillis: Long): String {
        val smsTime: Calendar = Calendar.getInstance()
        smsTime.timeInMillis = smsTimeInMillis
        val now = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        return when {
            now[Calendar.YEAR] == smsTime[Calendar.YEAR] &&
                now[Calendar.DAY_OF_YEAR] == smsTime[Calendar.DAY_OF_YEAR] -> {
                DateFormat.format("h:mm a", smsTime).toString().uppercase(Locale.ROOT)
            }
            yesterday[Calendar.YEAR] == smsTime[Calendar.YEAR] &&
                yesterday[Calendar.DAY_OF_YEAR] == smsTime[Calendar.DAY_OF_YEAR] -> {
                "Yesterday"
            }
            else -> {
                DateFormat.format("dd/MM/yyyy", smsTime).toString()
            }
        }
    }

    fun setChooseMode(chooseMode: Boolean) {
        this.chooseMode = chooseMode
        notifyDataSetChanged()
    }

    fun setClickListener(listener: (Chat) -> Unit) {
        onClickCallback = listener
    }

    fun setLongClickListener(listener: (Chat) -> Unit) {
        this.onLongClickCallBack = listener
    }

    fun setCheckStateListener(listener: (Chat, Boolean) -> Unit) {
        checkStateCallback = listener
    }
}
