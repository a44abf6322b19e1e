/*
 * Binds departments from ListAdapter's current list. Each row shows the name picked by
 * Prefrence.getLanguage and the department's image. A click passes the department to the
 * OnItemClick given at construction. Lists arrive through submitList, and DiffCallback decides
 * which rows change.
 */
package com.example.services.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.services.R
import com.example.services.pojo.Department
import com.example.services.sessionManager.Prefrence

/**
 * Binds the home screen's departments, named in the app's language; a click hands the department
 * to onItemClick.
 */
class DepartmentsAdapter(private val onItemClick: OnItemClick) :
    ListAdapter<Department, DepartmentsAdapter.DepartmentViewHolder>(DiffCallback) {

    /**
     * Callback the host implements to receive the clicked department.
     */
    interface OnItemClick {
        fun onItemClickListener(department: Department)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_department, parent, false)
        return DepartmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        val department = getItem(position)
        // nameAr is used only when the language is exactly "ar"; any other value gets nameEn.
        holder.title.text =
            if (Prefrence.getLanguage() == "ar") department.nameAr else department.nameEn
        Glide.with(holder.itemView).load(department.image).into(holder.image)
        // Set on each bind so a recycled row hands over the department it now shows.
        holder.itemView.setOnClickListener {
            onItemClick.onItemClickListener(department)
        }
    }

    inner class DepartmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title_tv)
    }

    /**
     * Matches rows by id and redraws one when any field, such as the names or the image, differs.
     */
    object DiffCallback : DiffUtil.ItemCallback<Department>() {
        override fun areItemsTheSame(oldItem: Department, newItem: Department) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Department, newItem: Department) =
            oldItem == newItem
    }
}
