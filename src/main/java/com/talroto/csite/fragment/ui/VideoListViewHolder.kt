/*
 * Fills one video row from an item with the profile image, poster name, date and preview image. It
 * also fills optional name and detail texts, and shows a map icon only when a location is set.
 * Each optional part is set in both branches, shown or hidden, because a recycled holder would
 * otherwise keep the previous row's state. The two click setters hand the view button and the map
 * icon to callbacks from the adapter.
 */
package com.talroto.csite.fragment.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemVdoListBinding
import com.talroto.csite.vo.MyVideoItemListDataClass
import com.squareup.picasso.Picasso

class VideoListViewHolder(val binding: LayoutItemVdoListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(v: MyVideoItemListDataClass) {

        binding.apply {

            if (v.member_img_profile != "") {
                Picasso.get().load(v.member_img_profile).into(imgProfile)
            } else {
                // Cancelling the pending load before clearing stops an earlier row's image from
                // arriving later and replacing the blank.
                Picasso.get().cancelRequest(imgProfile)
                imgProfile.setImageDrawable(null)
            }
            txtDisplayName.text = v.member_displayname

            txtVdoCreate.text = v.my_video_date_fm


            var thumbnail = v.my_video_thumbnail
            // A non-empty cover takes the place of the thumbnail. The adapter uses the same rule
            // for the image it sends to the map screen.
            if (v.my_video_cover_img != "") {
                thumbnail = v.my_video_cover_img
            }

            // If both the cover and the thumbnail are empty, nothing is loaded and the image view
            // is cleared.
            if (thumbnail != "") {
                Picasso.get().load(thumbnail).into(binding.thumbnailImage)
            } else {
                Picasso.get().cancelRequest(binding.thumbnailImage)
                binding.thumbnailImage.setImageDrawable(null)
            }

            if (v.my_video_name != "") {
                binding.videoName.text = v.my_video_name
                binding.videoName.visibility = View.VISIBLE
            }else{
                binding.videoName.visibility = View.GONE
            }

            if (v.my_video_detail != "") {
                binding.videoDetail.text = v.my_video_detail
                binding.videoDetail.visibility = View.VISIBLE
            }else{
                binding.videoDetail.visibility = View.GONE
            }

            // Hide the map icon when the video has no location
            if (v.my_video_latitude==0.0 && v.my_video_longitude==0.0){
                binding.icViewMap.visibility = View.GONE
            }else{
                binding.icViewMap.visibility = View.VISIBLE
            }
        }
    }

    fun setOnViewBtnClick(onItemViewBtnClick: () -> Unit) {
        // Each call replaces the earlier listener, so rebinding leaves only the current item's
        // action.
        binding.viewBtn.setOnClickListener {
            onItemViewBtnClick()
        }
    }
    fun setOnItemMapClick(onItemViewBtnClick: () -> Unit) {
        binding.icViewMap.setOnClickListener {
            onItemViewBtnClick()
        }
    }

}
