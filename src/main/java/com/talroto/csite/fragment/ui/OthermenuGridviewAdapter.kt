/*
 * Grid adapter that serves items from menuList by position and uses each item's position as its
 * id. getView inflates a fresh binding on every call and loads the item's image into that
 * binding's image view.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.talroto.csite.databinding.LayoutItemOthermenuBinding
import com.talroto.csite.vo.OthermenuDataClass
import com.squareup.picasso.Picasso

class OthermenuGridviewAdapter(context: Context, var menuList: ArrayList<OthermenuDataClass>) : BaseAdapter() {
    var context: Context? = context

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): Any {
        return menuList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data:OthermenuDataClass = menuList[position]
        val binding = LayoutItemOthermenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Picasso is asked to load only when the URL is non-empty; otherwise the image view keeps
        // whatever the layout gives it.
        if(data.menu_img_path_url != "") {
            Picasso.get().load(data.menu_img_path_url).into(binding.imgOtherMenu)
        }

        return binding.root
    }

}
