/*
 * Repeats the home pattern for the nearby section: switch_nearby flips the private isShowDetail
 * and mirrors it in both the switch image and nearby_main_layout's visibility. Construction
 * inflates LayoutVgNotiSettingNearbyBinding without attaching it and then runs bind(). Callers add
 * getView() to their own hierarchy and may call setActivity, though ac is not read here.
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
import com.talroto.csite.databinding.LayoutVgNotiSettingNearbyBinding

class NotiSettingNearbyViewGroup @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ac: Activity

    var binding: LayoutVgNotiSettingNearbyBinding

    fun setActivity(activity: Activity){
        ac = activity
    }

    fun getView(): View{
        return binding.root
    }

    private var isShowDetail = false
    lateinit var switch_nearby: ImageView
    lateinit var nearby_main_layout: ConstraintLayout

    fun bind(){
        switch_nearby = binding.switchNearby
        nearby_main_layout = binding.nearbyMainLayout

        switch_nearby.setOnClickListener {
            // The flag flips first and the views render from it afterwards. After n taps it is
            // true when n is odd, so 3 taps show btn_toggle_a and a VISIBLE layout.
            isShowDetail = !isShowDetail

            if(isShowDetail){
                switch_nearby.setImageResource(R.mipmap.btn_toggle_a)
                nearby_main_layout.visibility = View.VISIBLE
            }else{
                switch_nearby.setImageResource(R.mipmap.btn_toggle_d)
                nearby_main_layout.visibility = View.GONE
            }
        }
    }



    init {
        // Passing false for attachToParent keeps the root detached from this ConstraintLayout.
        binding = LayoutVgNotiSettingNearbyBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

}
