/*
 * Backs the home slider. setImages swaps in a list of slides and notifies the pager, and each page
 * loads its slide's image through Glide.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Slider

/**
 * The home slider's pages, one image each.
 */
class HomeViewPagerAdapter : RecyclerView.Adapter<HomeViewPagerAdapter.SliderViewHolder>() {

    /**
     * Empty until setImages runs, so the pager starts with no pages.
     */
    private var images: List<Slider> = ArrayList()

    /**
     * Replaces the slides and redraws every page.
     */
    fun setImages(images: List<Slider>) {
        this.images = images
        // No diffing happens, so every page is rebound, even slides that did not change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_image_item, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        // position indexes straight into images, so it must stay below images.size.
        Glide.with(holder.itemView).load(images[position].image).into(holder.image)
    }

    override fun getItemCount() = images.size

    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.item_image)
    }
}
