/*
 * Lets the user choose a start and end point in a video and hands them back to the calling
 * activity in milliseconds. The video path arrives in the "realFile" extra, and once the VideoView
 * is prepared its duration sets the scale of both the single seek bar and the range bar and fills
 * the m:ss labels. Moving the single bar seeks the preview, while moving the range bar updates the
 * start and end labels. Save returns the selected range with RESULT_OK, and tapping the header
 * title closes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.talroto.csite

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.talroto.csite.databinding.ActivityTrimmerBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.helper.TinyDB
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class TrimmerActivity :AppCompatActivity(){
    private lateinit var headerLayout: LayoutHeaderBackBinding
    private lateinit var acTrimmerLayout: ActivityTrimmerBinding
    lateinit var ctx : Context
    lateinit var tinyDB  : TinyDB
    var member_token: String =""
    var member_id: Int = 0
    /**
     * Video length in milliseconds, which stays 0 until the prepared listener runs.
     */
    var duration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        acTrimmerLayout = ActivityTrimmerBinding.inflate(layoutInflater)
        // Binds the header to the same inflated root, so the header views must be part of the
        // activity layout.
        headerLayout = LayoutHeaderBackBinding.bind(acTrimmerLayout.root)
        setContentView(acTrimmerLayout.root)
        supportActionBar?.hide()

        ctx = this.baseContext
        tinyDB = TinyDB(this@TrimmerActivity)

        var url = intent.getStringExtra("realFile")
        val f = File(url)
        acTrimmerLayout.videoPreview.setVideoURI(Uri.parse(url))
        acTrimmerLayout.videoPreview.background = null
        acTrimmerLayout.videoPreview.seekTo(1)
        acTrimmerLayout.videoPreview.setOnPreparedListener {
            // The duration is only known after preparation, so both bars and all labels are set up
            // here and not earlier in onCreate.
            duration = acTrimmerLayout.videoPreview.duration

            acTrimmerLayout.Seekbar.setMinValue(0f)
            acTrimmerLayout.Seekbar.setMaxValue(duration.toFloat())

            acTrimmerLayout.rangeSeekbar.setMinValue(0f)
            acTrimmerLayout.rangeSeekbar.setMaxValue(duration.toFloat())
            acTrimmerLayout.rangeSeekbar.setMinStartValue(0f)
            acTrimmerLayout.rangeSeekbar.setMaxStartValue(duration.toFloat())
            // The gap is 100 divided by the whole seconds of the clip, so a 50 000 ms clip gives
            // 2f. Partial seconds are dropped before dividing, and a clip under one second counts
            // as one.
            acTrimmerLayout.rangeSeekbar.setGap(100f / (duration / 1000).coerceAtLeast(1))

            // A 125 000 ms clip gives 2 minutes and 5 seconds, shown as "2:05". Minutes are not
            // padded, and leftover milliseconds are dropped.
            val minutes = duration / 1000 / 60
            val seconds = duration / 1000 % 60
            val seconds1 = String.format("%02d", seconds)
            val timeTxt = "$minutes:$seconds1"
            acTrimmerLayout.seekEdTxt.setText(timeTxt)
            acTrimmerLayout.trimEdTxt.setText(timeTxt)
            acTrimmerLayout.trimEndVal.setText(timeTxt)
        }

        // The value is a position in milliseconds, on the scale set from duration, and it is
        // truncated to an Int before seeking.
        acTrimmerLayout.Seekbar.setOnSeekbarChangeListener {
            Log.d("xxx",it.toString())
            acTrimmerLayout.videoPreview.seekTo(it.toInt())
            val intVal = it.toInt()
            val minutes = intVal / 1000 / 60
            val seconds = intVal / 1000 % 60
            val seconds1 = String.format("%02d", seconds)
            val timeTxt = "$minutes:$seconds1"
            acTrimmerLayout.currentSeek.setText(timeTxt)

        }

        acTrimmerLayout.rangeSeekbar.setOnRangeSeekbarChangeListener{minVal, maxVal ->
            var minInt = minVal.toInt()
            var maxInt = maxVal.toInt()

            // Each thumb is formatted the same way, so 61 500 ms becomes "1:01".
            var minutes = minInt / 1000 / 60
            var seconds = minInt / 1000 % 60
            var seconds1 = String.format("%02d", seconds)
            val minText = "$minutes:$seconds1"


            minutes = maxInt / 1000 / 60
            seconds = maxInt / 1000 % 60
            seconds1 = String.format("%02d", seconds)
            val maxText = "$minutes:$seconds1"

            acTrimmerLayout.apply {
                trimStartVal.setText(minText)
                trimEndVal.setText(maxText)
            }
        }

        headerLayout.txtHeaderTitle.setText(getResources().getString(R.string.trim))
        headerLayout.txtSave.visibility = View.VISIBLE
        // Acts as the back action. No result is set, so the caller receives RESULT_CANCELED.
        headerLayout.txtHeaderTitle.setOnClickListener {
            finish()
        }
        headerLayout.txtSave.setOnClickListener {
            // These selected values are in milliseconds, on the same 0..duration scale as the
            // range bar.
            val minVal = acTrimmerLayout.rangeSeekbar.selectedMinValue
            val maxVal = acTrimmerLayout.rangeSeekbar.selectedMaxValue

            val rangeMin = minVal.toInt()
            val rangeMax = maxVal.toInt()

            val returnIntent = Intent()
            // The start and end are sent as Int extras named "minVal" and "maxVal", both in whole
            // milliseconds.
            returnIntent.putExtra("minVal",rangeMin)
            returnIntent.putExtra("maxVal",rangeMax)
            setResult(RESULT_OK,returnIntent)
            finish()
        }
    }
}
