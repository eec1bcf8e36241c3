/*
 * Shows a list of menu entries as images, one row per OthermenuDataClass. The owner passes in the
 * list through setOthermenuList and a click callback through setOnItemClickListener. Each bound
 * row loads its entry's image URL and reports taps with that entry.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemOthermenuBinding
import com.talroto.csite.vo.OthermenuDataClass

class OthermenuListAdapter: RecyclerView.Adapter<OthermenuListViewHolder>() {

    /**
     * Member
     */

    private var othermenuList: List<OthermenuDataClass>? = null
    /**
     * Optional. When it is null, taps on rows do nothing.
     */
    private var onItemClick: ((OthermenuDataClass) -> Unit)? = null

    /**
     * Override Function
     */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OthermenuListViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutItemOthermenuBinding.inflate(inflater,parent,false)

        return OthermenuListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OthermenuListViewHolder, position: Int) {

        // Until a list is set, getItemCount returns 0, so this return only guards the null list.
        val odc = othermenuList?.get(position) ?: return

        val imgUrl = Uri.parse(odc.menu_img_path_url)
        holder.setImg(imgUrl)

        // The listener captures this row's entry, so rebinding a recycled holder replaces it with
        // the new entry's listener.
        holder.setOnClickListener {
            onItemClick?.invoke(odc)
        }
    }

    override fun getItemCount(): Int {
        return othermenuList?.size ?: 0
    }

    /**
     * Public Function
     */
    fun setOthermenuList(slideshowList: List<OthermenuDataClass>) {
        this.othermenuList = slideshowList
        // Redraws every row, since no finer-grained change is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: ((OthermenuDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
