/*
 * Holds one notification row and sets its four text fields and its two click callbacks for the
 * adapter.
 */
package com.talroto.csite.fragment.ui

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemNotiBinding

class NotiListViewHolder (val binding: LayoutItemNotiBinding): RecyclerView.ViewHolder(binding.root) {

    fun setNotiType(txt: String?) {
        // A null value clears the field to empty text so a recycled row never shows the previous
        // notification's text; the other text setters follow the same rule.
        if(txt == null)
            binding.txtNotiType.setText("")
        else
            binding.txtNotiType.setText(txt)
    }

    fun setHeader(txt: String?) {
        if(txt == null)
            binding.txtNotiHeader.setText("")
        else
            binding.txtNotiHeader.setText(txt)
    }

    fun setDetail(txt: String?) {
        if(txt == null)
            binding.txtNotiDetail.setText("")
        else
            binding.txtNotiDetail.setText(txt)
    }

    fun setNotiDate(txt: String?) {
        if(txt == null)
            binding.txtNotiDt.setText("")
        else
            binding.txtNotiDt.setText(txt)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            onClick()
        }
    }

    fun setOnBtnClick(onItemBtnClick: () -> Unit) {
        // The delete button has its own listener, separate from the whole-row listener that
        // setOnClickListener sets.
        binding.btnNotiDel.setOnClickListener {
            onItemBtnClick()
        }
    }

}
