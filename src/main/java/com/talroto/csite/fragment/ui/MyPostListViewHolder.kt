/*
 * Holds one post row's binding, fills its views from a post, and routes clicks on fixed areas of
 * the row to callbacks given by the adapter. bindPostData must run before the adapter uses
 * ChildRecyclerView or indicatorsLayout, because it assigns those two late-initialized fields;
 * getRecyclerChild and getIndicatorLayout assign them as well.
 */
package com.talroto.csite.fragment.ui

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostListBinding
import com.talroto.csite.vo.PostDataClass

class MyPostListViewHolder(val binding: LayoutItemPostListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var indicatorsLayout: LinearLayout
    lateinit var ChildRecyclerView: RecyclerView
    fun bindPostData(p: PostDataClass) {
        with(binding) {
            // The profile image and display name are fixed resources, the same for every post.
            imgProfile.setImageResource(R.mipmap.ic_add_post)
            txtDisplayName.setText(itemView.context.getString(R.string.edit_post))
            txtPostCreate.setText(p.post_create_date_fm)
            txtPostHeader.setText(p.post_header ?: "")
            txtPostDetail.setText(p.post_detail ?: "")
            txtLikePost.setText(p.post_like_count.toString())
            txtCommentPost.setText(p.post_comment_count.toString())
            // Every icon is chosen on each bind from its flag, so a recycled row never keeps the
            // previous post's state. The comment icon uses ic_comment_a only when the count is
            // above zero, so a post with 0 comments shows ic_comment_d.
            if (p.is_bookmark) {
                binding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_a)
            } else {
                binding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_d)
            }
            if (p.is_like) {
                binding.icLikePost.setImageResource(R.mipmap.ic_like_a)
            } else {
                binding.icLikePost.setImageResource(R.mipmap.ic_like_d)
            }

            if (p.post_comment_count > 0) {
                binding.icCommentPost.setImageResource(R.mipmap.ic_comment_a)
            } else {
                binding.icCommentPost.setImageResource(R.mipmap.ic_comment_d)
            }
            ChildRecyclerView = vpPostImgArea
            indicatorsLayout = indicatorsArea
            // An empty tag hides the label with GONE, which frees its space. Otherwise the text is
            // set and the label is made visible again, which a recycled row may need.
            if (p.tag_display != "") {
                binding.txtPostTag.setText(p.tag_display)
                binding.txtPostTag.visibility = android.view.View.VISIBLE
            } else {
                binding.txtPostTag.visibility = android.view.View.GONE
            }
        }
    }
    /**
     * Each setter replaces the single click listener on its view, so repeated binds leave one
     * handler per view. Like, comment, bookmark and share clicks come from fLayout, sLayout,
     * frLayout and thLayout.
     */
    fun setOnDisplayClickListener(onClick: () -> Unit) {
        binding.imgProfile.setOnClickListener {
            onClick()
        }
    }

    fun setOnBtnLikeClickListener(onClick: () -> Unit) {
        binding.fLayout.setOnClickListener {
            onClick()
        }
    }

    fun setOnBtnCommentClickListener(onClick: () -> Unit) {
        binding.sLayout.setOnClickListener {
            onClick()
        }
    }

    fun setOnBtnBookmarkClickListener(onClick: () -> Unit) {
        binding.frLayout.setOnClickListener {
            onClick()
        }
    }

    fun setOnBtnShareClickListener(onClick: () -> Unit) {
        binding.thLayout.setOnClickListener {
            onClick()
        }
    }
    fun setOnBtnMoreClickListener(onClick: () -> Unit) {
        binding.btnMorePost.setOnClickListener {
            onClick()
        }
    }
    fun setOnBtnMapClickListener(onClick: () -> Unit) {
        binding.mapArea.setOnClickListener {
            onClick()
        }
    }
    fun setOnPostDetailClickListener(onClick: () -> Unit) {
        binding.txtPostDetail.setOnClickListener {
            onClick()
        }
    }

    fun getRecyclerChild() {
        ChildRecyclerView = binding.vpPostImgArea
    }
    fun getIndicatorLayout() {
        indicatorsLayout = binding.indicatorsArea
    }

}
