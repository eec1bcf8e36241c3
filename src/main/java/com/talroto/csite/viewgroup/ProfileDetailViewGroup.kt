/*
 * Wraps the generated binding for a profile detail layout, inflating it once at construction and
 * copying its picture, text and button views into public properties. The inflated root is not
 * attached to this view group, so callers place getView() in their own hierarchy. Call setActivity
 * before reading ac.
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
import com.talroto.csite.databinding.LayoutVgProfileDetailBinding
import de.hdodenhof.circleimageview.CircleImageView

class ProfileDetailViewGroup @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    var binding: LayoutVgProfileDetailBinding
    init {
        binding = LayoutVgProfileDetailBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }
    /**
     * These lateinit fields have no initializer, so the values bind() assigns during init are not
     * reset when the declarations after the init block run.
     */
    lateinit var img_profile: CircleImageView
    lateinit var txt_gender: TextView
    lateinit var txt_birthdate: TextView
    lateinit var txt_tel: TextView
    lateinit var btn_follow : ImageView
    lateinit var btn_block : ImageView
    lateinit var ac : Activity

    fun setActivity(activity : Activity){
        ac = activity
    }

    fun getView(): View = binding.root

    fun bind(){
        img_profile = binding.imgProfile
        txt_gender = binding.txtGender
        txt_birthdate = binding.txtBirthdate
        txt_tel = binding.txtTel
        btn_follow = binding.btnFollow
        btn_block = binding.btnBlock
    }

}
