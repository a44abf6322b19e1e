/*
 * Shows a list of Message objects as chat rows, using the sent layout when isUser() returns "1"
 * and the received layout otherwise. Each row shows one kind of content: text, image, voice record
 * or file. Row, image and file clicks go to callbacks that the owner registers through the
 * setters. Voice players are collected as they start preparing, and destroyAudios releases them
 * together. Assigning a new list to messages redraws every row.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Message
import com.hugomatilla.audioplayerview.AudioPlayerView

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    /**
     * The listener fields start as null and are called with ?., so a click that comes before its
     * setter has been called does nothing.
     */
    private var onVoicePlayerClickListerner: ((message: Message) -> Unit)? = null
    private var onPdfDoawnloadClickListerner: ((message: Message) -> Unit)? = null
    private var onImageDownloadClickListerner: ((message: Message) -> Unit)? = null
    private var onItemClickListener: ((message: Message) -> Unit)? = null

    /**
     * Only assigning a new list runs this setter and its full refresh. Changing the current list
     * in place does not redraw the rows.
     */
    var messages: List<Message> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This list is shared by all rows. It holds every player that has started preparing, so
     * destroyAudios can release them all at once.
     */
    private val audios: MutableList<AudioPlayerView> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // getItemViewType returns 1 for sent messages, which get the sent layout. Any other value
        // gets the received layout.
        return if (viewType == 1) {
            MessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.sent_message_item, parent, false)
            )
        } else {
            MessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recived_message_item, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isUser() is compared as the string "1". Any other value, such as "0", gives view type 0.
        return if (messages[position].isUser() == "1") {
            1
        } else {
            0
        }
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {

        val message = messages[position]

        // The holder is kept out of the recycle pool, so the visibility set below and the audio
        // listener are not handed to another message's row.
        holder.setIsRecyclable(false)

        // Sent rows show the user image and received rows show the provider image.
        Glide.with(holder.itemView)
            .load(if (message.isUser() == "1") message.userImage else message.providerImage)
            .into(holder.profile_img)

        holder.itemView.apply {
            // The checks run in this order: text, image, record, then file. A message with both
            // text and an image shows only the text. If every field is empty, no branch runs and
            // the views keep their layout defaults.
            if (message.message.isNotEmpty()) {
                holder.messageText.apply {
                    text = message.message
                    visibility = View.VISIBLE
                }
                holder.messageImage.visibility = View.GONE
                holder.voice_card.visibility = View.GONE
            } else if (message.image.isNotEmpty()) {

                Glide.with(this).load(message.image).into(holder.messageImage)

                holder.messageImage.visibility = View.VISIBLE
                holder.voice_card.visibility = View.GONE
                holder.messageText.visibility = View.GONE
            } else if (message.record.isNotEmpty()) {
                holder.voicePlayerView.withUrl(message.record)

                holder.voice_card.visibility = View.VISIBLE
                holder.messageImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
            } else if (message.file.isNotEmpty()) {

                // The sent layout's file view is a holder field. The received one is looked up by
                // R.id.recivedPdfView on each bind.
                if (message.isUser() == "1") {
                    holder.sentPdfView.visibility = View.VISIBLE

                    holder.messageText.visibility = View.GONE
                    holder.messageImage.visibility = View.GONE
                    holder.voice_card.visibility = View.GONE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.recivedPdfView).visibility =
                        View.VISIBLE
                    holder.messageText.visibility = View.GONE
                    holder.messageImage.visibility = View.GONE
                    holder.voice_card.visibility = View.GONE
                }
            }
        }

        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(message)
        }

        holder.voicePlayerView.apply {
            // Each bind sets a new listener, which replaces the earlier one on this player.
            setOnAudioPlayerViewListener(object : AudioPlayerView.OnAudioPlayerViewListener {
                override fun onAudioPreparing() {

                    // A player is added each time it starts preparing, so the same view can appear
                    // more than once until destroyAudios clears the list.
                    audios.add(holder.voicePlayerView)

                }

                override fun onAudioReady() {
                    Glide.with(holder.itemView).load(R.drawable.ic_pause)
                        .into(holder.play_pause_btn)
                }

                // When any clip finishes, its icon goes back to play and every tracked player is
                // destroyed, not only this one.
                override fun onAudioFinished() {
                    Glide.with(holder.itemView)
                        .load(R.drawable.ic_play_arrow_white_24dp)
                        .into(holder.play_pause_btn)

                    destroyAudios()
                }
            })
        }

        if (message.isUser() == "1") {

            holder.sentPdfView.setOnClickListener {
                onPdfDoawnloadClickListerner?.invoke(message)
            }
            holder.messageImage.setOnClickListener {
                onImageDownloadClickListerner?.invoke(message)
            }

        } else {

            holder.itemView.findViewById<TextView>(R.id.recivedPdfView).setOnClickListener {
                onPdfDoawnloadClickListerner?.invoke(message)
            }
            holder.messageImage.setOnClickListener {
                onImageDownloadClickListerner?.invoke(message)
            }
        }

    }

    fun setOnVoicePlayerClickListerner(listener: (message: Message) -> Unit) {
        this.onVoicePlayerClickListerner = listener
    }

    fun setOnPdfDoawnloadClickListerner(listener: (message: Message) -> Unit) {
        this.onPdfDoawnloadClickListerner = listener
    }

    fun setOnImageDownloadClickListerner(listener: (message: Message) -> Unit) {
        this.onImageDownloadClickListerner = listener
    }

    fun setOnItemClickListener(listener: (message: Message) -> Unit) {
        this.onItemClickListener = listener
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText: TextView = itemView.findViewById(R.id.messageText)
        val messageImage: ImageView = itemView.findViewById(R.id.messageImage)

        val voice_card: CardView = itemView.findViewById(R.id.voice_card)
        val voicePlayerView: AudioPlayerView = itemView.findViewById(R.id.voicePlayerView)
        val sentPdfView: TextView = itemView.findViewById(R.id.sentPdfView)

        val play_pause_btn: ImageView = itemView.findViewById(R.id.play_pause_btn)
        val profile_img: ImageView = itemView.findViewById(R.id.profile_img)
    }

    /**
     * Each collected player is destroyed and then the list is emptied, so the next playback starts
     * tracking from nothing.
     */
    fun destroyAudios() {
        for (audio in audios)
            audio.destroy()

        audios.clear()
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
