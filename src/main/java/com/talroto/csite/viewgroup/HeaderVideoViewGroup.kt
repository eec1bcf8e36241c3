/*
 * Builds the header form for posting a video: it inflates its layout unattached, binds the child
 * views into fields, sets the icons, and wires a public/private toggle and the detail field's
 * touch handling. The toggle stores its choice in postVdoType, 0 for public and 10 for private,
 * and swaps the two buttons' backgrounds and text colors to match. The image preview area stays
 * hidden until setPostImg or setPostImgBitmap fills it. Callers must add getView() to a parent,
 * since the inflated root is not attached here.
 */
package com.talroto.csite.viewgroup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutVgHeaderVideoBinding
import com.squareup.picasso.Picasso

class HeaderVideoViewGroup : ConstraintLayout {

    lateinit var ac: Activity
    var binding: LayoutVgHeaderVideoBinding
    /**
     * This starts at 0, the code the public button sets. bind() does not restyle the buttons, so
     * their look comes from the layout until setBtnPostVdoType runs.
     */
    var postVdoType:Int = 0

    lateinit var icInfoImg:ImageView
    lateinit var icCurLocation:ImageView
    lateinit var icImgView:ImageView
    lateinit var btnRemoveImg:ImageView
    lateinit var btnPublic:Button
    lateinit var btnPrivate:Button
    lateinit var videoName:EditText
    lateinit var videoDetail:EditText
    lateinit var locationArea:ConstraintLayout
    lateinit var btnSelectPlace:TextView
    lateinit var viewImgArea:ConstraintLayout
    lateinit var btnAddImg:LinearLayout
    lateinit var vdoImg:ImageView

    constructor(context: Context):super(context){
        // bind() reads the views from this binding, so it must run after the inflate.
        binding = LayoutVgHeaderVideoBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        binding = LayoutVgHeaderVideoBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        binding = LayoutVgHeaderVideoBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

    fun setActivity(activity: Activity)
    {
        ac = activity
    }

    fun getView():View{
        return binding.root
    }

    fun bind(){

        icInfoImg = binding.icInfoImg
        icCurLocation = binding.icCurrLocation
        icImgView = binding.icImgV
        viewImgArea = binding.viewImgArea
        btnPublic = binding.btnPublic
        btnPrivate = binding.btnPrivate
        videoName = binding.videoName
        videoDetail = binding.videoDetail
        locationArea = binding.locationArea
        btnAddImg = binding.btnAddImg
        btnRemoveImg = binding.btnRemoveImg
        vdoImg = binding.vdoImg
        btnSelectPlace = binding.btnSelectPlace

        icInfoImg.setImageResource(R.mipmap.ic_info)
        icCurLocation.setImageResource(R.mipmap.ic_current_location_for_btn)
        icImgView.setImageResource(R.mipmap.ic_img)
        btnRemoveImg.setImageResource(R.mipmap.ic_remove)
        viewImgArea.visibility = View.GONE

        btnPublic.setOnClickListener{
            setBtnPostVdoType(0)
        }
        btnPrivate.setOnClickListener{
            setBtnPostVdoType(10)
        }
        // Keep the parent from stealing touches while the detail field is being scrolled
        videoDetail.setOnTouchListener { v, event ->
            if (v.id == videoDetail.id) {
                // This is requested on every event of the gesture, including ACTION_DOWN, so the
                // parent cannot claim the drag partway through.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Lifting the finger hands interception back to the parent for the next
                    // gesture.
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it for
            // cursor placement, selection and its own scrolling.
            false
        }
    }

    fun setBtnPostVdoType(type:Int){
        // Any type other than 0 or 10 matches no branch and leaves both postVdoType and the button
        // styles unchanged.
        when(type)
        {
            0 -> {
                postVdoType = 0

                btnPublic.setBackgroundResource(R.drawable.btn_corners_round_left_a)
                btnPublic.setTextColor(resources.getColor(R.color.colorWhite))

                btnPrivate.setBackgroundResource(R.drawable.btn_corners_round_right_d)
                btnPrivate.setTextColor(resources.getColor(R.color.colorPrimary))
            }

            10 -> {
                postVdoType = 10

                btnPublic.setBackgroundResource(R.drawable.btn_corners_round_left_d)
                btnPublic.setTextColor(resources.getColor(R.color.colorPrimary))

                btnPrivate.setBackgroundResource(R.drawable.btn_corners_round_right_a)
                btnPrivate.setTextColor(resources.getColor(R.color.colorWhite))
            }
        }
    }

    fun setPostImg(s: Uri){
        viewImgArea.visibility = View.VISIBLE
        // Picasso loads the Uri asynchronously, so the area becomes visible before the image
        // arrives.
        Picasso.get().load(s).into(vdoImg)
    }

    fun setPostImgBitmap(b: Bitmap){
        viewImgArea.visibility = View.VISIBLE
        // Unlike setPostImg, this shows the bitmap at once, with no loading step.
        vdoImg.setImageBitmap(b)
    }

}
