/*
 * Holds one menu row: it loads an image URI into its image view with Picasso and forwards taps on
 * the whole row to a callback.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.databinding.LayoutItemOthermenuBinding
import com.squareup.picasso.Picasso

class OthermenuListViewHolder(val binding : LayoutItemOthermenuBinding ): RecyclerView.ViewHolder(binding.root) {

    fun setImg(s: Uri) {
        Picasso.get().load(s).into(binding.imgOtherMenu)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            onClick()
        }
    }

}
