/*
 * GridView adapter for the images attached to a new post. getView inflates a fresh cell on every
 * call instead of reusing convertView. A tap on a cell's remove button is forwarded as an item
 * click on the grid, so the grid's item-click listener decides what removal does.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import com.talroto.csite.databinding.LayoutItemAddPostImgBinding
import com.talroto.csite.vo.FileUploadClass
import com.squareup.picasso.Picasso
import java.util.ArrayList

class PostimgAdapter(context: Context, var imageList: ArrayList<FileUploadClass>) : BaseAdapter() {

    var context: Context? = context


    override fun getCount(): Int {
        return imageList.size
    }

    override fun getItem(position: Int): Any {
       return imageList.get(position)
    }

    override fun getItemId(position: Int): Long {
       return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var fuc = imageList.get(position)

        // parent is force-unwrapped here and cast to GridView in the click listener, so this
        // adapter only works inside a GridView.
        val layoutBinding = LayoutItemAddPostImgBinding.inflate(LayoutInflater.from(parent!!.context),parent,false)

        // file_uri takes priority. file_path is used only when file_uri is null and the path is
        // non-empty; with neither, no image loads and the remove button keeps its layout
        // visibility.
        if(fuc.file_uri!=null){
            Picasso.get().load(fuc.file_uri).into(layoutBinding.postImg)
            layoutBinding.btnRemoveImg.setVisibility(View.VISIBLE)
        }else{
            if(fuc.file_path != ""){
                Picasso.get().load(fuc.file_path).into(layoutBinding.postImg)
                layoutBinding.btnRemoveImg.setVisibility(View.VISIBLE)
            }
        }

        // Reports the clicked cell's position with id 0, so the listener must identify the image
        // by position.
        layoutBinding.btnRemoveImg.setOnClickListener {
            (parent as GridView).performItemClick(it, position, 0);
        }


        return layoutBinding.root

    }
}
