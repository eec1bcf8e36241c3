/*
 * Fills one member row with the profile image, which Picasso loads from the member's image string,
 * and the display name. A tap anywhere on the row runs the given callback.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemMemberBinding
import com.talroto.csite.vo.MemberTransferDataClass
import com.squareup.picasso.Picasso

class TransferMemberListViewHolder(val binding: LayoutItemMemberBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindPostData(m: MemberTransferDataClass) {

        binding.apply {

            val uri = Uri.parse(m.member_img_profile)
            Picasso.get().load(uri).into(imgProfile)
            txtDisplayNane.text = m.member_displayname

        }
    }

    fun setOnItemClickListener(onClick: () -> Unit) {
        // Putting the listener on itemView makes the whole row the touch target. Each call
        // replaces the earlier listener.
        itemView.setOnClickListener {
            onClick()
        }
    }
}
