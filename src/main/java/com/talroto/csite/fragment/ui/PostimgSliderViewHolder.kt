/*
 * Binds one carousel cell. It shows the watermarked image, plus a play icon for videos. When the
 * path is empty it shows a placeholder instead. Two setters attach caller lambdas to the play icon
 * and to the whole cell.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostImgSliderBinding
import com.talroto.csite.vo.PostImgDataClass
import com.squareup.picasso.Picasso

class PostimgSliderViewHolder(private val binding: LayoutItemPostImgSliderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun getBinding(): LayoutItemPostImgSliderBinding {
        return binding
    }

    fun setImg(s: PostImgDataClass) {
        // Hidden first because holders are recycled; a video with an empty path also ends up
        // without a play icon.
        binding.icPlayVdo.setVisibility(View.GONE)
        if (s.post_img_hd_wm_path !="") {


                if(s.is_vdo){
                    binding.icPlayVdo.setVisibility(View.VISIBLE)
                }

                val uri = Uri.parse(s.post_img_hd_wm_path)
                Picasso.get().load(uri).into(binding.postImg)


        } else {

                // Cancelling the pending load keeps an earlier request for a recycled cell from
                // replacing the placeholder when it finishes.
                Picasso.get().cancelRequest(binding.postImg)
                binding.postImg.setImageResource(R.mipmap.noimg2)

        }
    }

    fun setOnPlayBtnClick(onItemViewBtnClick: () -> Unit) {
        binding.icPlayVdo.setOnClickListener { onItemViewBtnClick() }
    }

    /**
     * The listener goes on itemView, so a tap anywhere in the cell counts, except on the play
     * icon, which has its own listener.
     */
    fun setOnImageClick(onItemViewBtnClick: () -> Unit) {
        itemView.setOnClickListener { onItemViewBtnClick() }
    }
}
