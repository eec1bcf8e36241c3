/*
 * Binds slideshow entries into rows that show a headline and an image parsed from a path string.
 * setSlideshowList swaps in the data and redraws every row. A click callback set through
 * setOnItemClickListener is looked up only when a row is tapped, so it can be set before or after
 * binding.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemSlideshowBinding
import com.talroto.csite.vo.SlideshowDataClass

class SlideshowListAdapter: RecyclerView.Adapter<SlideshowListViewHolder>() {
    /**
     * Null until setSlideshowList is called, and getItemCount reports 0 while it is null.
     */
    private var slideshowList:List<SlideshowDataClass>? = null

    private var onItemClick: ((SlideshowDataClass) -> Unit)? = null
    private var onItemTouch: ((SlideshowDataClass) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideshowListViewHolder {
        val binding = LayoutItemSlideshowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlideshowListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideshowListViewHolder, position: Int) {
        val sdc = slideshowList?.get(position)
        // The null check only matters before any list is set; once a list is set, a position is
        // always within range.
        if (sdc != null) {
            holder.setHeadline(sdc.slideshow_headline)
            // Uri.parse does not check the string, so a bad path shows up only when Picasso fails
            // to load it.
            val imgUri = Uri.parse(sdc.slideshow_img_path)
            holder.setImg(imgUri)
            // Each bind gives the row a fresh listener bound to this entry, replacing the one from
            // its previous entry.
            holder.setOnClickListener(
                onClick = {
                    onItemClick?.invoke(sdc)
                }
            )
        }

    }

    override fun getItemCount(): Int = slideshowList?.size ?: 0

    fun setSlideshowList(slideshowList: List<SlideshowDataClass>) {
        this.slideshowList = slideshowList
        // Invalidates all rows, since the size and content of the new list are unknown.
        notifyDataSetChanged()
    }

    /**
     * Null clears the callback, so taps are then ignored.
     */
    fun setOnItemClickListener(onItemClick: ((SlideshowDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
