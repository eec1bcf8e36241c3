/*
 * Lists members, each with a profile image, a display name and one action button. setMemberList
 * replaces the list and rebinds all rows. onBindViewHolder binds each member and routes row taps
 * and button taps to the callbacks from the two setters, passing the bound member.
 */
package com.talroto.csite.fragment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemFollowingBinding
import com.talroto.csite.vo.MFollowingDataClass

class FollowingListAdapter: RecyclerView.Adapter<FollowingListViewHolder>() {
    private var memberList: List<MFollowingDataClass>? = null
    private var onItemClick: ((MFollowingDataClass)->Unit)? = null
    private var onBtnClick: ((MFollowingDataClass)->Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):FollowingListViewHolder {
        return FollowingListViewHolder(
            LayoutItemFollowingBinding.inflate(
                LayoutInflater.from(parent.context),
            parent,
            false )
        )
    }
    override fun onBindViewHolder(holder:FollowingListViewHolder, position: Int) {
        // The callbacks are looked up only when a click happens, so they can be set before or
        // after setMemberList. Clicks are ignored while a callback is unset.
        memberList?.get(position)?.run {
            holder.bindPostData(this)
            holder.setOnItemClickListener{ onItemClick?.invoke(this) }
            holder.setOnBtnClickListener { onBtnClick?.invoke(this) }
        }
    }
    override fun getItemCount(): Int {
        return memberList?.size ?: 0
    }
    fun setMemberList(mList:List<MFollowingDataClass>){
        memberList = mList
        notifyDataSetChanged()
    }
    fun setOnItemClickListener(onClick: (MFollowingDataClass) -> Unit) {
        onItemClick = onClick
    }
    fun setOnBtnClickListener(onClick: (MFollowingDataClass) -> Unit) {
        onBtnClick = onClick
    }
}
