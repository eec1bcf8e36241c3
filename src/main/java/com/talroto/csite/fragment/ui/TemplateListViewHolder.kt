/*
 * Holds one template row's binding and exposes setters for its name, detail, thumbnail and title
 * number, plus click hooks for its select and play buttons. Callers bind each row by calling these
 * setters in any order.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutTemplatelistBinding
import com.squareup.picasso.Picasso

class TemplateListViewHolder(val binding: LayoutTemplatelistBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setName(name: String?) = with(binding) {
        // A null name shows a dash, so the row never appears blank.
        nameText.text = name ?: "-"
    }

    fun setDetail(detail: String) = with(binding) {
        // An empty detail hides the view with GONE so it takes no space. The else branch resets
        // VISIBLE so a recycled row that was hidden earlier shows again.
        if (detail==""){
            detailText.visibility = View.GONE
        }else{
            detailText.visibility = View.VISIBLE
            detailText.text = detail
        }

    }

    fun setImg(s: Uri) = with(binding) {
        Picasso.get().load(s).into(thumbnailImage)
    }

    /**
     * This is the same view that setImg loads into. It is read once when the holder is built.
     */
    var thumbnailImage: ImageView = with(binding){
        thumbnailImage
    }

    fun setOnBtnClick(onItemBtnClick: () -> Unit) {
        // Each call replaces the button's earlier listener, so a rebound holder keeps only the
        // latest callback.
        binding.btnSelectVdo.setOnClickListener {
            onItemBtnClick()
        }
    }

    fun setOnThumbClick(onItemBtnClick: () -> Unit) {
        binding.btnPlayVdo.setOnClickListener {
            onItemBtnClick()
        }
    }

    /**
     * Only ever sets VISIBLE; the adapter hides the layout again for the other rows.
     */
    fun showTxtDetail(){
        binding.txtDetailLayout.visibility = View.VISIBLE
    }

    fun setTpTitleNo(txt: String) = with(binding) {
        tpTitleNo.text = txt
    }


}
