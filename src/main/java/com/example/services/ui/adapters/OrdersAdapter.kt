/*
 * Shows orders submitted through differ. Each row has the department name and image, the order
 * number prefixed with # and the creation date. A row click passes the Order to the listener from
 * setOnItemClickListener; without one, clicks are ignored.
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
import com.example.services.pojo.Order

/**
 * The user's orders; the list is given through differ.submitList.
 */
class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    private var onItemClickListener: ((order: Order) -> Unit)? = null

    /**
     * Same order when ids match; a change in orderStatus, hasMessages or any other field redraws
     * it.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
    }

    /**
     * Reads of currentList here reflect the last list that submitList has finished applying.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_item_layout, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = differ.currentList[position]
        holder.orderType.text = order.departName
        // Order id 42 shows as "#42".
        holder.orderNumber.text = "#${order.id}"
        holder.orderDate.text = order.createdAt
        Glide.with(holder.itemView).load(order.departImage).into(holder.orderImg)
        // Set again on each bind so a reused row reports the order it now displays.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(order)
        }
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    fun setOnItemClickListener(listener: (order: Order) -> Unit) {
        this.onItemClickListener = listener
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderImg: ImageView = itemView.findViewById(R.id.order_img)
        val orderType: TextView = itemView.findViewById(R.id.order_type)
        val orderNumber: TextView = itemView.findViewById(R.id.order_number)
        val orderDate: TextView = itemView.findViewById(R.id.order_date)
    }
}
