/*
 * Fills one post row from a PostDataClass and hands click handling back to the caller.
 * bindPostData loads the profile picture with Picasso, copies the text and count fields, and sets
 * an active or inactive icon for bookmark, like and comment. It also shows or hides the tag label
 * and stores the image carousel, indicator layout and badge list in lateinit fields for the caller
 * to use. Each setOn...ClickListener method attaches one caller lambda to one view, so data
 * binding and behaviour are wired separately.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostListBinding
import com.talroto.csite.vo.PostDataClass
import com.squareup.picasso.Picasso

class PostListViewHolder(val binding: LayoutItemPostListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * Assigned by bindPostData or getRecyclerChild; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ChildRecyclerView: RecyclerView
    lateinit var indicatorsLayout: LinearLayout
    /**
     * Only bindPostData assigns this one, so it must run before the field is read.
     */
    lateinit var badgeRecyclerView: RecyclerView


    fun bindPostData(p:PostDataClass){
        val uri = Uri.parse(p.member_img_profile)
        Picasso.get().load(uri).into(binding.imgProfile)
        binding.txtDisplayName.setText(p.member_displayname ?: "")
        binding.txtPostCreate.setText(p.post_create_date_fm)
        binding.txtPostHeader.setText(p.post_header ?: "")
        binding.txtPostDetail.setText(p.post_detail ?: "")
        binding.txtLikePost.setText(p.post_like_count.toString())
        binding.txtCommentPost.setText(p.post_comment_count.toString())

        // Every branch below sets its icon, so a recycled holder never keeps the previous post's
        // bookmark, like or comment state.
        if(p.is_bookmark){
            binding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_a)
        }else{
            binding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_d)
        }

        if(p.is_like){
            binding.icLikePost.setImageResource(R.mipmap.ic_like_a)
        }else{
            binding.icLikePost.setImageResource(R.mipmap.ic_like_d)
        }

        // A count of zero or below shows the inactive comment icon; 1 or more shows the active
        // one.
        if(p.post_comment_count > 0){
            binding.icCommentPost.setImageResource(R.mipmap.ic_comment_a)
        }else{
            binding.icCommentPost.setImageResource(R.mipmap.ic_comment_d)
        }

        ChildRecyclerView = binding.vpPostImgArea

        indicatorsLayout = binding.indicatorsArea

        // Only an exactly empty string hides the tag. GONE also frees its space, and any other
        // value is shown as is.
        if (p.tag_display!="") {
            binding.txtPostTag.setText(p.tag_display)
            binding.txtPostTag.setVisibility(View.VISIBLE)
        }else{
            binding.txtPostTag.setVisibility(View.GONE)
        }

        // badgeRecycler is nullable in the binding; `!!` throws NullPointerException when it is
        // null.
        badgeRecyclerView = binding.badgeRecycler!!


    }

    /**
     * A View holds one OnClickListener, so calling any of these setters again replaces the earlier
     * lambda for that view.
     */
    fun setOnDisplayClickListener(onClick: () -> Unit) {
        binding.imgProfile.setOnClickListener { onClick() }
    }

    fun setOnDisplayNameClickListener(onClick: () -> Unit) {
        binding.txtDisplayName.setOnClickListener { onClick() }
    }

    fun setOnBtnLikeClickListener(onClick: () -> Unit) {
        binding.fLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnCommentClickListener(onClick: () -> Unit) {
        binding.sLayout.setOnClickListener { onClick() }
    }

    fun setOnBtnBookmarkClickListener(onClick: () -> Unit) {
        binding.frLayout.setOnClickListener { onClick() }
    }
    fun setOnBtnShareClickListener(onClick: () -> Unit) {
        binding.thLayout.setOnClickListener { onClick() }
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

    /**
     * Re-reads the same view that bindPostData assigns, so a caller can set the field without
     * binding post data again.
     */
    fun getRecyclerChild(){
        ChildRecyclerView = binding.vpPostImgArea
    }

    fun getIndicatorLayout(){
        indicatorsLayout = binding.indicatorsArea
    }



}
