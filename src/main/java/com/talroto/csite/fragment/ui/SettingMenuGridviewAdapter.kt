/*
 * Feeds a grid of setting-menu entries, each with an icon loaded through Picasso and two text
 * lines. Positions map directly onto menuList, which is public and mutable. Any change to it shows
 * only once the grid asks the adapter for its views again.
 */
package com.talroto.csite.fragment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.talroto.csite.databinding.LayoutItemSettingmenuBinding
import com.talroto.csite.vo.SettingMenuDataClass
import com.squareup.picasso.Picasso

class SettingMenuGridviewAdapter(context: Context, var menuList: ArrayList<SettingMenuDataClass>) : BaseAdapter() {
    var context: Context? = context

    override fun getCount(): Int {
        return menuList.size
    }

    override fun getItem(position: Int): Any {
        return menuList[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the item id, so ids are not stable if the list is reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val smdc = this.menuList[position]
        // A new row is inflated on every call rather than reusing convertView; parent must be
        // non-null because of the !!.
        val binding = LayoutItemSettingmenuBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
        // Picasso loads the icon asynchronously, so it may appear after the row is returned.
        Picasso.get().load(smdc.menu_mipmap_id).into(binding.imgSettingMenu)
        binding.txtSettingMenuT.text = smdc.menu_name_t
        binding.txtSettingMenuB.text = smdc.menu_name_b
        return binding.root
    }
}
