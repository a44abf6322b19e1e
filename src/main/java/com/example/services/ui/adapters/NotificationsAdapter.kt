/*
 * Shows notifications handed to differ.submitList, with the diff running off the main thread. Each
 * bound row reads differ.currentList and fills three text views with the order type, header and
 * date. Rows are display-only, with no click handling.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.services.R
import com.example.services.pojo.Notification

/**
 * Lists the user's notifications: the order type, the notification text and its date.
 */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private val differCallback = object : DiffUtil.ItemCallback<Notification>() {
        // Same notification when ids match; contents are equal when all four fields match.
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean =
            oldItem == newItem
    }

    /**
     * Lists go in through submitList here, and the differ notifies the adapter of row changes.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item_layout, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = differ.currentList[position]
        // Any of these fields may be null, which leaves its TextView empty.
        holder.orderType.text = notification.orderType
        holder.header.text = notification.header
        holder.date.text = notification.date
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The order type goes into the view with id title_tv.
         */
        val orderType: TextView = itemView.findViewById(R.id.title_tv)
        val header: TextView = itemView.findViewById(R.id.notification_header)
        val date: TextView = itemView.findViewById(R.id.notification_date)
    }
}
