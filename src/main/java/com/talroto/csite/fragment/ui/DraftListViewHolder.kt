/*
 * Fills one draft row with its date, header and detail text and exposes clicks on the row and on
 * the delete button. The adapter decides through showTitleDate whether the date line appears.
 */
package com.talroto.csite.fragment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemDraftlistBinding
import com.talroto.csite.vo.AddPostDataClass

class DraftListViewHolder(val binding: LayoutItemDraftlistBinding):RecyclerView.ViewHolder(binding.root) {
    fun bindPostData(p:AddPostDataClass){
        binding.txtDraftDate.setText(p.draft_create_date_th)
        binding.txtPostHeader.setText(p.post_header)
        binding.txtPostDetail.setText(p.post_detail)
    }
    /**
     * GONE rather than INVISIBLE removes the date line's space, so rows under the same date sit
     * without a gap.
     */
    fun showTitleDate(b:Boolean){
        if(b){
            binding.txtDraftDate.visibility = View.VISIBLE
        }
        else{
            binding.txtDraftDate.visibility = View.GONE
        }
    }
    fun setOnItemClickListener(onClick:()->Unit){
        itemView.setOnClickListener{onClick()}
    }
    fun setOnRemoveClickListener(onClick:()->Unit){
        binding.btnDraftDel.setOnClickListener{onClick()}
    }

}
