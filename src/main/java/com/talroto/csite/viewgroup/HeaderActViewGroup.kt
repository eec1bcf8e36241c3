/*
 * Exposes the header layout's title text and close icon as fields, so a host can set the title and
 * attach a close action. The binding root is inflated detached, so only the view returned by
 * getView() is displayed, and ac stays unset until setActivity is called.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talroto.csite.databinding.LayoutHeaderBinding

class HeaderActViewGroup @JvmOverloads constructor(context: Context?, attrs: AttributeSet?=null, defStyleAttr:Int=0):ConstraintLayout(context!!,attrs,defStyleAttr){
    lateinit var ac:Activity

    var binding:LayoutHeaderBinding

    lateinit var txt_header_title:TextView
    lateinit var ic_close:ImageView

    init {
        binding = LayoutHeaderBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    fun setActivity(activity: Activity) {
        ac = activity
    }

    fun getView(): View {
        return binding.root
    }

    fun bind() {
        txt_header_title = binding.txtHeaderTitle
        ic_close = binding.icClose
    }
}
