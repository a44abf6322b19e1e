/*
 * Shows offers from differ.currentList with provider name, work time as a pluralised day count,
 * price, mean rating and photo. Each row wires three callbacks: accept, refuse and photo click.
 * Each callback is set through its own setter and receives the row's Offer. Until a setter runs,
 * that tap does nothing.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Offer

/**
 * The providers' offers on one order, each with accept and refuse buttons; the provider's image
 * opens their reviews.
 */
class OffersAdapter : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

    private var onAcceptClicked: ((offer: Offer) -> Unit)? = null
    private var onRefusedClicked: ((offer: Offer) -> Unit)? = null
    private var onImageClicked: ((offer: Offer) -> Unit)? = null

    /**
     * Rows match by offer id; a change in accepted, price or the nested provider redraws the row.
     */
    private val differCallback = object : DiffUtil.ItemCallback<Offer>() {
        override fun areItemsTheSame(oldItem: Offer, newItem: Offer) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Offer, newItem: Offer) = oldItem == newItem
    }

    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.offers_item_layout, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = differ.currentList[position]
        holder.name.text = offer.provider.name
        // workTime must be a whole-number string such as "3"; toInt throws NumberFormatException
        // otherwise.
        val days = offer.workTime.toInt()
        // getQuantityText chooses the plural form of days that the locale's rules give for the
        // count, and the number is put in front of it.
        holder.day.text =
            "$days ${holder.itemView.resources.getQuantityText(R.plurals.days, days)}"
        holder.price.text = offer.price
        // Mean of the provider's ratings, 0 with none.
        holder.ratingBar.rating =
            if (offer.provider.rate.isEmpty()) 0f
            else offer.provider.rate.map { it.rate }.sum() / offer.provider.rate.size

        // An empty personalImage falls back to the bundled avatar drawable instead of an empty
        // load.
        if (offer.provider.personalImage.isNotEmpty()) {
            Glide.with(holder.itemView).load(offer.provider.personalImage)
                .into(holder.providerImage)
        } else {
            Glide.with(holder.itemView).load(R.drawable.avatar).into(holder.providerImage)
        }

        // The three listeners are attached on every bind, so a recycled row passes the offer it
        // now shows.
        holder.acceptBtn.setOnClickListener {
            onAcceptClicked?.invoke(offer)
        }
        holder.refuseBtn.setOnClickListener {
            onRefusedClicked?.invoke(offer)
        }
        holder.providerImage.setOnClickListener {
            onImageClicked?.invoke(offer)
        }
    }

    /**
     * The count follows differ.currentList, so it changes only once a submitted list has been
     * applied.
     */
    override fun getItemCount() = differ.currentList.size

    /**
     * Each setter replaces any earlier listener; only one per action is kept.
     */
    fun setOnAcceptClicked(listener: (offer: Offer) -> Unit) {
        this.onAcceptClicked = listener
    }

    fun setOnRefusedClicked(listener: (offer: Offer) -> Unit) {
        this.onRefusedClicked = listener
    }

    fun setOnImageClicked(listener: (offer: Offer) -> Unit) {
        this.onImageClicked = listener
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val providerImage: ImageView = itemView.findViewById(R.id.providerImage)
        val name: TextView = itemView.findViewById(R.id.nameTv)
        val ratingBar: RatingBar = itemView.findViewById(R.id.rating_bar)
        val day: TextView = itemView.findViewById(R.id.tvDay)
        val price: TextView = itemView.findViewById(R.id.tvPrice)
        val acceptBtn: Button = itemView.findViewById(R.id.acceptBtn)
        val refuseBtn: Button = itemView.findViewById(R.id.refuseBtn)
    }
}
