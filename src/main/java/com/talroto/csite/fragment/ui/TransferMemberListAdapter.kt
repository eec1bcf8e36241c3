/*
 * Shows members for transfer. setMemberList stores the list and redraws every row. Each bound row
 * shows its member and passes a tap on to the listener given through setOnItemClickListener. Until
 * a list is set the count is zero, so no rows bind.
 */
package com.talroto.csite.fragment.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemMemberBinding
import com.talroto.csite.vo.MemberTransferDataClass

class TransferMemberListAdapter : RecyclerView.Adapter<TransferMemberListViewHolder>() {
    private var memberList: List<MemberTransferDataClass>? = null


    /**
     * This field is read when a row is tapped, not when it is bound, so a listener set after
     * binding still gets the taps.
     */
    private var onItemClick: ((MemberTransferDataClass) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferMemberListViewHolder {
        val binding = LayoutItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransferMemberListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransferMemberListViewHolder, position: Int) {
        memberList?.get(position)?.let { mtdc ->
            holder.bindPostData(mtdc)
            holder.setOnItemClickListener {
                onItemClick?.invoke(mtdc)
            }
        }
    }

    override fun getItemCount(): Int {
        return memberList?.size ?: 0
    }

    fun setMemberList(mList: List<MemberTransferDataClass>) {
        memberList = mList
        // Redraws all rows, because no diff against the old list is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onClick: (MemberTransferDataClass) -> Unit) {
        onItemClick = onClick
    }
}
