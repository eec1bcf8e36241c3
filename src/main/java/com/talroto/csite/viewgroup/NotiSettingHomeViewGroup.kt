/*
 * Makes a collapsible notification section in which tapping switch_home shows or hides
 * home_main_layout. The init block inflates the layout detached and calls bind(), which fetches
 * both views and installs the click listener. isShowDetail is the only state and starts false, so
 * the first tap gives btn_toggle_a and VISIBLE, and the second gives btn_toggle_d and GONE.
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
import com.talroto.csite.databinding.LayoutVgNotiSettingHomeBinding

class NotiSettingHomeViewGroup@JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var ac: Activity

    var binding: LayoutVgNotiSettingHomeBinding

    fun setActivity(activity: Activity){
        ac = activity
    }

    fun getView(): View{
        return binding.root
    }

    lateinit var switch_home: ImageView
    // Counts taps only and is never synced with the initial visibility that the layout gives
    // home_main_layout.
    private var isShowDetail = false
    lateinit var home_main_layout: ConstraintLayout


    fun bind(){
        switch_home = binding.switchHome
        home_main_layout = binding.homeMainLayout

        switch_home.setOnClickListener {
            isShowDetail = !isShowDetail

            if(isShowDetail){
                switch_home.setImageResource(R.mipmap.btn_toggle_a)
                home_main_layout.visibility = View.VISIBLE
            }else{
                switch_home.setImageResource(R.mipmap.btn_toggle_d)
                home_main_layout.visibility = View.GONE
            }
        }
    }



    init {
        binding = LayoutVgNotiSettingHomeBinding.inflate(LayoutInflater.from(context), this, false)
        bind()
    }

}
