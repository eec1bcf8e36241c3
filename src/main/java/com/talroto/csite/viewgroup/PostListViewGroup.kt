/*
 * Wraps a RecyclerView inflated from LayoutVgItemPostListBinding; bind() only captures it into
 * post_recyclerview and sets no adapter here. The root is inflated detached, so getView() must be
 * added to a parent to appear.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutVgItemPostListBinding

class PostListViewGroup @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ac: Activity

    var binding: LayoutVgItemPostListBinding

    fun setActivity(activity: Activity){
        ac = activity
    }

    fun getView(): View{
        return binding.root
    }

    // Assigned in bind() during init, so it is ready as soon as construction finishes.
    lateinit var post_recyclerview: RecyclerView

    fun bind(){
        post_recyclerview = binding.postRecyclerview
    }

    init {
        binding = LayoutVgItemPostListBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

}
