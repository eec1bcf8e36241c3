/*
 * Draws one category row and forwards taps on the whole row to an action passed in by the caller.
 */
package com.talroto.csite.fragment.ui

import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemCategoryListBinding
import com.talroto.csite.vo.CategoryDataClass

class CategoryListViewHolder(val binding: LayoutItemCategoryListBinding)
    : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: CategoryDataClass) {
        binding.run {
            txtCategoryName.text = item.category_name
            // The icon is set in both branches because a reused holder may still show the other
            // selection state from its previous row.
            if (item.is_selected) {
                icSelectCategory.setImageResource(R.mipmap.ic_check_a)
            } else {
                icSelectCategory.setImageResource(R.mipmap.ic_check_d)
            }

        }
    }

    fun setOnClickListener(onClick: () -> Unit) {

        this.itemView.setOnClickListener {
            onClick()
        }
    }

}
