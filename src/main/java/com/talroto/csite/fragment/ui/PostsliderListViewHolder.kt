/*
 * Fills one post-slider row: the header text, the image loaded through Picasso, a click handler on
 * the whole row, and a badge shown only for a selected post.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemPostSliderBinding
import com.talroto.csite.vo.PostDataClass
import com.squareup.picasso.Picasso

class PostsliderListViewHolder(val binding: LayoutItemPostSliderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setPostHeader(name: String?) {
        // A null header is shown as "-" rather than as empty text.
        binding.txtPostHeaderSlider.text = name ?: "-"
    }

    fun setImg(s: Uri) {
        Picasso.get().load(s).into(binding.imgPostSlider)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            onClick()
        }
    }

    fun setSelectedPost(p:PostDataClass){
        // GONE takes the badge out of the layout entirely, so it reserves no space when the post
        // is not selected.
        binding.imgSelected.visibility = if(p.is_selected) View.VISIBLE else View.GONE
    }
}
