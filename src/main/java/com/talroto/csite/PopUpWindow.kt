/*
 * Shows a title and a detail text, both passed in as extras, over a dimmed background and a
 * transparent status bar. On opening, the black overlay fades in while the bordered card goes from
 * invisible to opaque, both over 500 ms. Closing through the header icon or the back key runs the
 * reverse fades and finishes the activity only after the background fade ends.
 */
package com.talroto.csite

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.talroto.csite.databinding.ActivityPopUpWindowBinding
import com.talroto.csite.databinding.LayoutHeaderBinding

class PopUpWindow : AppCompatActivity() {

    private lateinit var acPopUpLayout : ActivityPopUpWindowBinding
    private lateinit var headerLayout : LayoutHeaderBinding

    private var popupDeatil = ""
    private var popupTitle = ""
    private var darkStatusBar : Boolean = true

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)

        // With the system transition turned off, the fades below are the only visible entry
        // animation.
        overridePendingTransition(0, 0);

        acPopUpLayout = ActivityPopUpWindowBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBinding.bind(acPopUpLayout.root)
        setContentView( acPopUpLayout.root )

        // For PopUp
        supportActionBar?.hide()

        val bundle = intent.extras
        popupDeatil = bundle?.getString("popupDeatil", "") ?: ""
        // The more_desc default applies only when extras exist without this key; if there are no
        // extras at all, the elvis gives an empty title.
        popupTitle = bundle?.getString("popupTitle", resources.getString(R.string.more_desc)) ?: ""

        headerAction()

        // PopUp Detail
        acPopUpLayout.txtExplainDetail.text = popupDeatil

        // For Transparent Staus Bar
        if (Build.VERSION.SDK_INT in 19..20) {
            setWindowFlag(this, true)
        }

        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the content draw under the status bar; on API 23 and up the block below
            // replaces this whole value.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT >= 23) {
            if(darkStatusBar) {
                // This assignment replaces the earlier flags and drops LAYOUT_STABLE, and
                // LIGHT_STATUS_BAR asks for dark status bar icons; darkStatusBar is true from its
                // initializer.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = Color.TRANSPARENT
            // The translucent flag is cleared so that the transparent statusBarColor takes effect.
            setWindowFlag(this, false)
        }

        // Popup Fade ===============================================================
        val overlayColor = ColorUtils.setAlphaComponent(Color.parseColor("#000000"), 180)
        // ArgbEvaluator blends each channel, so the background goes from fully transparent (0) to
        // black at alpha 180 of 255.
        val anim = ValueAnimator.ofObject(ArgbEvaluator(), 0, overlayColor)
        anim.duration = 500
        anim.addUpdateListener { animation -> acPopUpLayout.popupWindowBackground.setBackgroundColor(animation.animatedValue as Int) }
        anim.start()

        acPopUpLayout.popupWindowViewWithBorder.alpha = 0f
        acPopUpLayout.popupWindowViewWithBorder.animate()
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()
        // Popup Fade ===============================================================
    }

    // For PopUp ===============================================================
    private fun setWindowFlag(activity: Activity, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        } else {
            // Masking with the inverted flag clears only the translucent status bit and keeps
            // every other flag.
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        }
        win.attributes = winParams
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = popupTitle
        headerLayout.icClose.setOnClickListener {
            // Sending the close icon through onBackPressed gives it the same fade-out as the back
            // key.
            onBackPressed()
        }
    }

    public override fun onBackPressed() {
        // Popup close===============================================================
        val overlayColor = ColorUtils.setAlphaComponent(Color.parseColor("#000000"), 100)
        // The close fade runs from black at alpha 100 down to transparent, alongside the card's
        // fade to alpha 0.
        val anim = ValueAnimator.ofObject(ArgbEvaluator(), overlayColor, 0)
        anim.duration = 500
        anim.addUpdateListener { animation -> acPopUpLayout.popupWindowBackground.setBackgroundColor(animation.animatedValue as Int) }
        acPopUpLayout.popupWindowViewWithBorder.animate()
            .alpha(0f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // finish waits until the background fade ends, so the popup stays visible until
                // both 500 ms fades are done, and the zero transition after it stops the system
                // exit animation.
                finish()
                overridePendingTransition(0, 0);
            }
        })
        anim.start()
    }
}
