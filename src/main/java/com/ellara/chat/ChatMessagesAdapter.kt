/*
 * Binds a fixed list of chats to RecyclerView rows, picking an incoming or outgoing layout from
 * each chat's direction. The adapter fills in the message text and a formatted timestamp. The row
 * background depends on the message type and direction. getItemViewType feeds the direction to
 * onCreateViewHolder, and ViewHolder looks up the views that onBindViewHolder fills.
 */
package com.ellara.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellara.R
import com.ellara.data.entities.Chat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChatMessagesAdapter(private var chatMessages: ArrayList<Chat>) : RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // The direction value 1 inflates the incoming layout; any other value inflates the outgoing
    // one.
    return if (viewType == 1) {
      val incoming = inflater.inflate(R.layout.item_chat_incoming, parent, false)
      ViewHolder(incoming)
    } else {
      val outgoing = inflater.inflate(R.layout.item_chat_outgoing, parent, false)
      ViewHolder(outgoing)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return this.chatMessages[position].direction
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val chat = this.chatMessages[position]
    holder.msgbody.text = chat.message
    // The pattern uses a 12-hour clock with English AM/PM, so 14:05 on 3 March 2021 shows as
    // "03/03/2021 02:05 PM".
    val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = chat.dateTime
    val time = formatter.format(calendar.time)
    holder.time_text.text = time
    // Only IM messages vary by direction.
    if (chat.messageType == Chat.MESSAGE_TYPE_IM) {
      if (chat.direction == Chat.DIRECTION_INCOMING) {
        holder.rl_chatlayout.setBackgroundResource(R.drawable.ic_chat_bubble_2)
      } else {
        holder.rl_chatlayout.setBackgroundResource(R.drawable.round_green_msg_bg)
        // ivCorner is nullable, so this line relies on the outgoing layout containing iv_corner.
        holder.ivCorner!!.setImageResource(R.drawable.ic_chat_arrow_green)
      }
    } else {
      // Non-IM messages get one background whatever their direction.
      holder.rl_chatlayout.setBackgroundResource(R.drawable.round_blue_rectangle_msg)
    }
  }

  override fun getItemCount(): Int {
    return chatMessages.size
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val msgbody: TextView = itemView.findViewById(R.id.msgbody)
    val time_text: TextView = itemView.findViewById(R.id.time_text)
    val rl_chatlayout: LinearLayout = itemView.findViewById(R.id.chatlayout)
    /**
     * Nullable because a layout may lack this view.
     */
    val ivCorner: ImageView? = itemView.findViewById(R.id.iv_corner)
  }

}
