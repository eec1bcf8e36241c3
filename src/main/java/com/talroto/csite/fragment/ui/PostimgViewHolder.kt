/*
 * Shows one image in the list of images being added to a post, loading it with Picasso, and passes
 * clicks on the remove button to a callback the caller supplies.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemAddPostImgBinding
import com.squareup.picasso.Picasso

class PostimgViewHolder(val binding: LayoutItemAddPostImgBinding): RecyclerView.ViewHolder(binding.root) {

    fun setImg(s:Uri?){
        // A null Uri skips loading, so a recycled row keeps the image it showed last.
        if(s!=null){
            Picasso.get().load(s).into(binding.postImg)
        }
    }

    fun setOnRemiveClickListener(onClick:()->Unit){
        binding.btnRemoveImg.setOnClickListener {
            onClick()
        }
    }
}
