/*
 * Binds a list of posts into slider rows, each showing the post header, the first image and a
 * selection badge. The owner supplies data through setPostList and may register a click callback,
 * which is read only when a row is tapped. Until a list is set, the adapter reports zero items.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemPostSliderBinding
import com.talroto.csite.vo.PostDataClass

class PostsliderListAdapter : RecyclerView.Adapter<PostsliderListViewHolder>() {
    /**
     * Stays null until setPostList is called; getItemCount then falls back to 0.
     */
    private var postList: List<PostDataClass>? = null

    private var onItemClick: ((PostDataClass) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsliderListViewHolder {
        val binding = LayoutItemPostSliderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PostsliderListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostsliderListViewHolder, position: Int) {
        val pdc = postList?.get(position)
        if (pdc != null) {
            holder.setPostHeader(pdc.post_header)
            // Only the first image's path is used, so every post needs at least one entry in img.
            val imgUri = Uri.parse(pdc.img[0].post_img_hd_wm_path)
            holder.setImg(imgUri)
            // The lambda captures this post, so each rebind replaces the recycled row's listener
            // with one for its new post.
            holder.setOnClickListener(
                onClick = {
                    onItemClick?.invoke(pdc)
                }
            )
            // Set on every bind so that a recycled row never keeps the previous post's badge
            // state.
            holder.setSelectedPost(pdc)
        }
    }

    override fun getItemCount(): Int = postList?.size ?: 0

    fun setPostList(postList: List<PostDataClass>) {
        this.postList = postList
        // Redraws every row, because the new list may differ in both size and content.
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the callback; taps then do nothing.
     */
    fun setOnItemClickListener(onItemClick: ((PostDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
