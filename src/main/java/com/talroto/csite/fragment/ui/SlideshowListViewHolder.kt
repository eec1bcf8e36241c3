/*
 * Fills one slideshow row with its headline and its image, and forwards taps on the whole row to a
 * callback.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemSlideshowBinding
import com.squareup.picasso.Picasso

class SlideshowListViewHolder(val binding: LayoutItemSlideshowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setHeadline(name: String?) {
        // A missing headline is shown as "-".
        binding.txtHeadline.text = name ?: "-"
    }

    fun setImg(s:Uri){
        Picasso.get().load(s).into(binding.imgSlideshow)
    }

    fun setOnClickListener(onClick:()->Unit){
        itemView.setOnClickListener {
            onClick()
        }
    }
}
