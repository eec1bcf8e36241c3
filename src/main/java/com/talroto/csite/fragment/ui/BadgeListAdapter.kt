/*
 * Shows member badges in a RecyclerView: setBadgeList stores the list and redraws all rows,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands each row's
 * badge to BadgeListViewHolder, which draws its image and tooltip.
 */
package com.talroto.csite.fragment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemBadgeBinding
import com.talroto.csite.vo.MemberBadgeDataClass

class BadgeListAdapter: RecyclerView.Adapter<BadgeListViewHolder>() {

    private var badgeList: List<MemberBadgeDataClass>? = null

    private var onBtnBadgeClick: ((MemberBadgeDataClass) -> Unit)? = null



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): BadgeListViewHolder {

        val binding = LayoutItemBadgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return BadgeListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeListViewHolder, position: Int) {
        badgeList?.let {
            val mbdc = it[position]
            mbdc?.let {
                holder.bindBadgeData(mbdc)
                holder.setOnBtnBadgeClickListener {
                    onBtnBadgeClick?.let {
                        it(mbdc)
                    }
                }
            }
        }

    }

    /**
     * Reports zero rows until setBadgeList is first called, so onBindViewHolder is never reached
     * while the list is still null.
     */
    override fun getItemCount(): Int = badgeList?.size ?: 0


    fun setBadgeList(bList: List<MemberBadgeDataClass>) {
        badgeList = bList
        // notifyDataSetChanged makes every visible row rebind, since no per-item change is worked
        // out.
        notifyDataSetChanged()
    }

}
