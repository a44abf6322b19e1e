/*
 * Binds a list of Rate items into review_layout rows, with the list held in an AsyncListDiffer.
 * Callers submit new lists through differ. The diff matches items by id and compares them with ==,
 * which decides which rows are rebound. onBindViewHolder reads its item from differ.currentList
 * and fills the name, stars and comment. It loads the user image with Glide, or the avatar
 * drawable when that string is null or empty.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Rate

/**
 * A provider's reviews: who rated, the stars and the comment.
 */
class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    private val differCallback = object : DiffUtil.ItemCallback<Rate>() {
        // A review with the same id counts as the same row, so an edited review is rebound in
        // place instead of being removed and inserted.
        override fun areItemsTheSame(oldItem: Rate, newItem: Rate) = oldItem.id == newItem.id

        // Relies on Rate's equals; a row is rebound only when this returns false.
        override fun areContentsTheSame(oldItem: Rate, newItem: Rate) = oldItem == newItem
    }

    /**
     * The adapter reads only differ.currentList, so the shown rows change only through
     * differ.submitList.
     */
    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.review_layout, parent, false)
        return ReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val rate = differ.currentList[position]
        holder.name.text = rate.username
        holder.ratingBar.rating = rate.rate
        holder.review.text = rate.comment
        // Both branches load into the image, so a recycled row never keeps the previous review's
        // picture.
        if (!rate.userImage.isNullOrEmpty()) {
            Glide.with(holder.itemView).load(rate.userImage).into(holder.image)
        } else {
            Glide.with(holder.itemView).load(R.drawable.avatar).into(holder.image)
        }
    }

    /**
     * Gives 0 until a list has been submitted.
     */
    override fun getItemCount() = differ.currentList.size

    inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.reviewProviderImage)
        val name: TextView = itemView.findViewById(R.id.tvName)
        val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        val review: TextView = itemView.findViewById(R.id.tvReview)
    }
}
