/*
 * Shows saved drafts as a list grouped under date headers. setPostList stores the list and rebinds
 * every row, since each header depends on its neighbour. onBindViewHolder compares each draft's
 * date with the previous one to decide the header. It also forwards item and remove clicks, with
 * the bound draft, to the callbacks set through the two setters.
 */
package com.talroto.csite.fragment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemDraftlistBinding
import com.talroto.csite.vo.AddPostDataClass

class DraftListAdapter: RecyclerView.Adapter<DraftListViewHolder>() {
    private var postList: List<AddPostDataClass>? = null
    private var onItemClick: ((AddPostDataClass)->Unit)? = null
    private var onRemoveClick: ((AddPostDataClass)->Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):DraftListViewHolder {
        return DraftListViewHolder(
            LayoutItemDraftlistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    /**
     * Headers group correctly only when drafts sharing a date are adjacent. Dates X, X, Y show
     * headers at positions 0 and 2, while X, Y, X show three.
     */
    override fun onBindViewHolder(holder:DraftListViewHolder, position: Int) {
        var pre_date_update = ""
        if(position != 0){
           // getItemCount is zero while postList is null, so binding only runs once a list exists
           // and the !! holds.
           pre_date_update = postList!![position-1].draft_create_date_th
        }
        postList?.get(position)?.run {
            holder.bindPostData(this)
            // show the date header only when the date differs from the previous item
            if(this.draft_create_date_th != pre_date_update){
                holder.showTitleDate(true)
            }else{
                holder.showTitleDate(false)
            }
            // These lambdas read onItemClick and onRemoveClick when the click happens, so
            // listeners set after binding still apply. A null listener makes the click do nothing.
            holder.setOnItemClickListener{ onItemClick?.invoke(this) }
            holder.setOnRemoveClickListener { onRemoveClick?.invoke(this) }
        }
    }
    override fun getItemCount(): Int {
        return postList?.size ?: 0
    }
    fun setPostList(postList:List<AddPostDataClass>){
        this.postList = postList
        notifyDataSetChanged()
    }
    fun setOnItemClickListener(onItemClick: (AddPostDataClass) -> Unit) {
        this.onItemClick = onItemClick
    }
    fun setOnRemoveClickListener(onItemClick: (AddPostDataClass) -> Unit) {
        this.onRemoveClick = onItemClick
    }
}
