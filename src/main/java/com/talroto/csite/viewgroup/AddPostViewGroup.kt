/*
 * Provides the form for composing a post: a three-way post-type selector plus header, detail,
 * category, tag and location inputs. Construction inflates the layout binding without attaching it
 * to this ConstraintLayout, so the host must add the view returned by getView(). bind() copies the
 * binding's children into public fields and wires the three type buttons to private setters. Each
 * setter restyles all three buttons and writes the post_publish/post_anonymous pair.
 * setBtnPostType restores a saved pair, and the detail field's touch listener lets that field
 * scroll inside a scrolling parent.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgAddPostBinding

import mabbas007.tagsedittext.TagsEditText

/**
 * A null context fails the !! during construction with a NullPointerException.
 */
class AddPostViewGroup @JvmOverloads constructor(context: Context?, attrs: AttributeSet?=null, defStyleAttr:Int=0):ConstraintLayout(context!!,attrs,defStyleAttr){
    /**
     * Must be set through setActivity before it is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ac:Activity

    lateinit var vgLayout: LayoutVgAddPostBinding
    lateinit var btn_location:ConstraintLayout
    lateinit var btn_select_place:TextView
    lateinit var spinner_category:Spinner
    lateinit var tagsEditText:TagsEditText

    init {
        vgLayout = LayoutVgAddPostBinding.inflate(LayoutInflater.from(context), this, false)
        // bind() runs inside init, before the post_publish and post_anonymous initializers further
        // down, so it only assigns lateinit views and listeners.
        bind()
    }

    fun setActivity(activity: Activity) {
        ac = activity
    }

    fun getView(): View {
        return vgLayout.root
    }

    fun bind() {
        btn_type_1 = vgLayout.btnType1
        btn_type_2 = vgLayout.btnType2
        btn_type_3 = vgLayout.btnType3
        txt_post_header = vgLayout.editTxtPostHeader
        txt_post_detail = vgLayout.editTxtPostDetail
        spinner_category = vgLayout.spinnerCategory
        tagsEditText = vgLayout.tagsEditText
        btn_location = vgLayout.locationArea
        btn_select_place = vgLayout.btnSelectPlace

        btn_type_1.setOnClickListener {
            setPostPublic()
        }

        btn_type_2.setOnClickListener {
            setPostAnonymous()
        }

        btn_type_3.setOnClickListener {
            setPostPrivate()
        }

        // Returning false at the end keeps the EditText's own touch handling.
        txt_post_detail.setOnTouchListener(OnTouchListener { v, event ->
            // Keep the parent from intercepting touches until the finger is lifted.
            if (v.id == txt_post_detail.id) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK drops the pointer-index bits so the comparison sees only the action
                // code.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
            false
        })
    }

    lateinit var btn_type_1: Button
    lateinit var btn_type_2: Button
    lateinit var btn_type_3: Button
    lateinit var txt_post_header: EditText
    lateinit var txt_post_detail: EditText
    /**
     * The pair encodes the selected type: 0/0 is public, 0/10 is anonymous, and 10/0 is private.
     */
    var post_publish = 0
    var post_anonymous = 0
    /**
     * Maps a saved pair back to its setter. Any other pair, such as 10/10, leaves both the buttons
     * and the fields unchanged.
     */
    fun setBtnPostType(p_publish: Int, p_anonymous: Int) {
        when {
            p_publish == 0 && p_anonymous == 0 -> {
                setPostPublic()
            }
            p_publish == 0 && p_anonymous == 10 -> {
                setPostAnonymous()
            }
            p_publish == 10 && p_anonymous == 0 -> {
                setPostPrivate()
            }
        }
    }

    /**
     * Each setter highlights one button with its _a drawable and white text, dims the other two
     * with _d drawables and colorPrimaryDark text, then records the pair.
     */
    private fun setPostPublic() {

        btn_type_1.setBackgroundResource(R.drawable.btn_corners_round_left_a)
        btn_type_1.setTextColor(resources.getColor(R.color.colorWhite))

        btn_type_2.setBackgroundResource(R.drawable.btn_corners_round_center_d)
        btn_type_2.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        btn_type_3.setBackgroundResource(R.drawable.btn_corners_round_right_d)
        btn_type_3.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        post_publish = 0
        post_anonymous = 0
    }

    private fun setPostAnonymous() {

        btn_type_1.setBackgroundResource(R.drawable.btn_corners_round_left_d)
        btn_type_1.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        btn_type_2.setBackgroundResource(R.drawable.btn_corners_round_center_a)
        btn_type_2.setTextColor(resources.getColor(R.color.colorWhite))

        btn_type_3.setBackgroundResource(R.drawable.btn_corners_round_right_d)
        btn_type_3.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        post_publish = 0
        post_anonymous = 10
    }

    private fun setPostPrivate() {

        btn_type_1.setBackgroundResource(R.drawable.btn_corners_round_left_d)
        btn_type_1.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        btn_type_2.setBackgroundResource(R.drawable.btn_corners_round_center_d)
        btn_type_2.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        btn_type_3.setBackgroundResource(R.drawable.btn_corners_round_right_a)
        btn_type_3.setTextColor(resources.getColor(R.color.colorWhite))

        post_publish = 10
        post_anonymous = 0
    }

}
