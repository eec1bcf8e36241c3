/*
 * Provides two independent notification toggles, one for comments and one for likes, each backed
 * by its own private Boolean that starts false. bind(), run from init after inflation, attaches
 * one click listener per switch. Each listener flips only its own flag and sets btn_toggle_a when
 * the flag is true or btn_toggle_d when it is false. Nothing here exposes the flags, and no
 * visibility changes.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgNotiSettingBinding

class NotiSettingSwitchViewGroup @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ac: Activity

    var binding: LayoutVgNotiSettingBinding

    fun setActivity(activity: Activity){
        ac = activity
    }

    fun getView(): View{
        return binding.root
    }

    // Both flags start false whatever images the layout first shows, so the first tap on either
    // switch sets btn_toggle_a.
    private var isNotiComment = false
    private var isNotiLike = false

    lateinit var switch_comment: ImageView
    lateinit var switch_like: ImageView

    fun bind(){
        switch_comment = binding.switchComment
        switch_like = binding.switchLike

        switch_comment.setOnClickListener {
            isNotiComment = !isNotiComment

            if(isNotiComment){
                switch_comment.setImageResource(R.mipmap.btn_toggle_a)
            }else{
                switch_comment.setImageResource(R.mipmap.btn_toggle_d)
            }
        }

        switch_like.setOnClickListener {
            isNotiLike = !isNotiLike

            if(isNotiLike){
                switch_like.setImageResource(R.mipmap.btn_toggle_a)
            }else{
                switch_like.setImageResource(R.mipmap.btn_toggle_d)
            }
        }

    }



    init {
        binding = LayoutVgNotiSettingBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

}
