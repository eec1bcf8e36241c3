/*
 * Inflates a profile settings layout through its view binding and exposes the header text and the
 * fixed-height grid as properties, which are filled once at construction. The root stays detached
 * from this view group, so callers add getView() themselves. Reading ac throws until setActivity
 * has run.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talroto.csite.databinding.LayoutVgProfileSettingBinding
import com.talroto.csite.helper.GridViewFixHeight

class ProfileSettingViewGroup @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    var binding: LayoutVgProfileSettingBinding
    init {
        binding = LayoutVgProfileSettingBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    lateinit var txt_setting_header: TextView
    lateinit var gvSettingMenu : GridViewFixHeight
    lateinit var ac : Activity

    fun setActivity(activity : Activity){
        ac = activity
    }

    fun getView(): View = binding.root

    fun bind(){
        txt_setting_header = binding.txtSettingHeader
        gvSettingMenu = binding.gvSettingMenu
    }

}
