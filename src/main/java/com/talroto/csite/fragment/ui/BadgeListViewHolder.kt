/*
 * Binds one badge row by loading the badge image from its URL with Picasso and attaching the badge
 * name as a tooltip, or clearing both when the URL is empty; taps are turned into long clicks so
 * the tooltip appears.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.os.Build
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemBadgeBinding
import com.talroto.csite.vo.MemberBadgeDataClass
import com.squareup.picasso.Picasso

class BadgeListViewHolder(val binding: LayoutItemBadgeBinding)
    :RecyclerView.ViewHolder(binding.root) {

    fun bindBadgeData(b: MemberBadgeDataClass) {
        binding.run {

            // An empty URL clears the image and the tooltip for this row.
            if (b.badge_img_url != "") {
                val uri = Uri.parse(b.badge_img_url)
                Picasso.get()
                    .load(uri)
                    .into(badgeImg)

                // View.setTooltipText exists only from API 26, so older versions go through
                // TooltipCompat instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    badgeImg.tooltipText = b.badge_name
                } else {
                    TooltipCompat.setTooltipText(badgeImg, b.badge_name )
                }
            } else {
                // Holders are recycled, so a load started for an earlier badge could otherwise
                // finish later and put that badge's image into this row.
                Picasso.get().cancelRequest(badgeImg)
                badgeImg.setImageDrawable(null)
                TooltipCompat.setTooltipText(badgeImg, null)
            }


        }
    }

    // A tap shows the badge tooltip; the given callback is not invoked
    fun setOnBtnBadgeClickListener(onClick: () -> Unit) {

        binding.badgeImg.setOnClickListener {
            // Tooltips open on a long press, so simulating one is what makes a plain tap show the
            // badge name.
            binding.badgeImg.performLongClick()
        }

    }



}
