/*
 * Binds one member row: it loads the profile image with Picasso from the member_img_profile
 * string, shows the display name and picks the action button's icon from is_following.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemFollowingBinding
import com.talroto.csite.vo.MFollowingDataClass
import com.squareup.picasso.Picasso

class FollowingListViewHolder(val binding:LayoutItemFollowingBinding):RecyclerView.ViewHolder(binding.root) {
    fun bindPostData(m: MFollowingDataClass){
        val uri = Uri.parse(m.member_img_profile)
        Picasso.get().load(uri).into(binding.imgProfile)
        binding.txtDisplayNane.setText(m.member_displayname)
        // The same button carries either icon, and its click callback gets no hint of which icon
        // is shown. A handler that must tell the two cases apart has to check the member's
        // is_following itself.
        if(m.is_following){
            binding.btnUnFollow.setImageResource(R.mipmap.btn_unfollow)
        }else{
            binding.btnUnFollow.setImageResource(R.mipmap.btn_unblock)
        }
    }
    fun setOnBtnClickListener(onClick:()->Unit){
        binding.btnUnFollow.setOnClickListener{onClick.invoke()}
    }
    fun setOnItemClickListener(onClick:()->Unit){
        itemView.setOnClickListener{onClick.invoke()}
    }

}
