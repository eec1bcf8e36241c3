/*
 * Holds one post row: it fills the profile image, name, date, header, detail and tag from a post,
 * and wires each tappable view to a no-argument callback. bindPostData also stores the slider list
 * and indicator row in two lateinit fields that the adapter reads right afterwards, so they must
 * be set before use. getRecyclerChild and getIndicatorLayout assign the same fields without
 * binding any data.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemPostList2Binding
import com.talroto.csite.vo.PostDataClass
import com.squareup.picasso.Picasso

class PostList2ViewHolder(val binding: LayoutItemPostList2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Not initialized until bindPostData or getRecyclerChild runs, and reading it earlier throws.
     */
    lateinit var ChildRecyclerView: RecyclerView
    lateinit var indicatorsLayout: LinearLayout

    fun bindPostData(p: PostDataClass) {
        binding.run {
            // Picasso loads the profile picture asynchronously, while the text below is set at
            // once.
            Picasso.get().load(Uri.parse(p.member_img_profile)).into(imgProfile)
            // A null name, header or detail is shown as empty text.
            txtDisplayName.text = p.member_displayname ?: ""
            txtPostCreate.text = p.post_create_date_fm
            txtPostHeader.text = p.post_header ?: ""
            txtPostDetail.text = p.post_detail ?: ""
            ChildRecyclerView = this.vpPostImgArea
            indicatorsLayout = this.indicatorsArea
            // The tag is hidden with GONE, taking no space, only when tag_display is exactly
            // empty. Any other value, null included, makes the tag visible.
            if (p.tag_display != "") {
                txtPostTag.text = p.tag_display
                txtPostTag.visibility = View.VISIBLE
            } else {
                txtPostTag.visibility = View.GONE
            }
        }
    }

    fun setOnDisplayClickListener(onClick: () -> Unit) {
        binding.imgProfile.setOnClickListener { onClick() }
    }

    fun setOnDisplayNameClickListener(onClick: () -> Unit) {
        binding.txtDisplayName.setOnClickListener { onClick() }
    }

    /**
     * Like, comment, share and bookmark taps come from fLayout, sLayout, thLayout and frLayout
     * respectively.
     */
    fun setOnBtnLikeClickListener(onClick: () -> Unit) {
        binding.fLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnCommentClickListener(onClick: () -> Unit) {
        binding.sLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnShareClickListener(onClick: () -> Unit) {
        binding.thLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnBookmarkClickListener(onClick: () -> Unit) {
        binding.frLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnMoreClickListener(onClick: () -> Unit) {
        binding.btnMorePost.setOnClickListener { onClick() }
    }

    fun setOnBtnMapClickListener(onClick: () -> Unit) {
        binding.mapArea.setOnClickListener { onClick() }
    }

    fun setOnPostDetailClickListener(onClick: () -> Unit) {
        binding.txtPostDetail.setOnClickListener { onClick() }
    }

    fun getRecyclerChild() {
        binding.apply {
            ChildRecyclerView = this.vpPostImgArea
        }
    }

    fun getIndicatorLayout() {
        binding.apply {
            indicatorsLayout = this.indicatorsArea
        }
    }
}
