/*
 * Feeds a list of categories into a RecyclerView, where each row shows a name and a selected or
 * unselected check icon. setCategoryList swaps in a new list and rebinds every row, and
 * setOnItemClickListener supplies the callback that receives the tapped row's category.
 */
package com.talroto.csite.fragment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemCategoryListBinding
import com.talroto.csite.vo.CategoryDataClass

class CategoryListAdapter:
    RecyclerView.Adapter<CategoryListViewHolder>() {

    private var categoryList: List<CategoryDataClass>? = null
    private var onItemClick: ((CategoryDataClass) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {
        val binding = LayoutItemCategoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return CategoryListViewHolder(binding)

    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        val cdc = categoryList?.get(position)
        cdc?.let {
            holder.bind(cdc)
            holder.setOnClickListener {
                // The callback field is read when the tap happens, not when the row is bound, so a
                // listener set or cleared later still applies to rows already on screen; a null
                // callback makes the tap do nothing.
                onItemClick?.let {
                    it(cdc)
                }
            }
        }
    }

    override fun getItemCount(): Int = categoryList?.size ?: 0

    fun setCategoryList(itemList: List<CategoryDataClass>) {
        categoryList = itemList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: ((CategoryDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }


}
