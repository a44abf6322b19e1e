/*
 * Shows one row per chat, built from the chat's last message. Each row has the provider's image
 * and name, the message text or an attachment label, and its time. Lists are handed to differ,
 * which diffs them off the main thread and updates the rows. onBindViewHolder reads
 * differ.currentList. A row click passes its Chat to the listener set through
 * setOnItemClickListener.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Chat

/**
 * Lists the user's chats, one row per provider, showing the chat's last message.
 */
class ChatsAdapter : RecyclerView.Adapter<ChatsAdapter.ChatViewHolder>() {

    /**
     * Null until set; clicks made before then do nothing.
     */
    private var onItemClickListener: ((chat: Chat) -> Unit)? = null

    private val differCallback = object : DiffUtil.ItemCallback<Chat>() {
        // Rows match by chat id, and contents compare by data-class equality, including the whole
        // last message.
        override fun areItemsTheSame(oldItem: Chat, newItem: Chat): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Chat, newItem: Chat): Boolean =
            oldItem == newItem
    }

    /**
     * Call differ.submitList to replace the chats; getItemCount and binding both read its
     * currentList.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.massege_item_layout, parent, false)
        return ChatViewHolder(view)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = differ.currentList[position]
        val lastMessage = chat.lastMessage

        Glide.with(holder.itemView)
            .load(lastMessage.providerImage)
            .into(holder.senderImage)
        holder.senderName.text = lastMessage.providerName
        // A message without text shows the kind of attachment it carries.
        holder.lastMessage.text = when {
            // Order matters: text wins over image, image over record and record over file. When
            // all four are empty, the line is blank.
            lastMessage.message.isNotEmpty() -> lastMessage.message
            lastMessage.image.isNotEmpty() -> holder.itemView.context.getString(R.string.image)
            lastMessage.record.isNotEmpty() -> holder.itemView.context.getString(R.string.record)
            lastMessage.file.isNotEmpty() -> holder.itemView.context.getString(R.string.file)
            else -> ""
        }
        holder.messageTime.text = lastMessage.createdAt

        // The listener is set again on each bind, so a recycled row reports the chat it now shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(chat)
        }
    }

    fun setOnItemClickListener(listener: (chat: Chat) -> Unit) {
        this.onItemClickListener = listener
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val senderImage: ImageView = itemView.findViewById(R.id.message_sender_img)
        val senderName: TextView = itemView.findViewById(R.id.message_sender_name)
        val lastMessage: TextView = itemView.findViewById(R.id.message_last)
        val messageTime: TextView = itemView.findViewById(R.id.message_time)
    }
}
