/*
 * Shows a pager of post images opened at a chosen page. The URL list and starting index come from
 * the intent, and each page's fragment comes from ImageFragmentPagerAdapter.
 */
package com.talroto.csite

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talroto.csite.databinding.ActivityPreviewPostImgBinding
import com.talroto.csite.fragment.ui.ImageFragmentPagerAdapter

class PreviewPostImgActivity : AppCompatActivity() {

    private lateinit var acPreviewImgLayout: ActivityPreviewPostImgBinding

    var imageFragmentPagerAdapter: ImageFragmentPagerAdapter? = null

    private var position : Int = 0
    private lateinit var urlList : ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        acPreviewImgLayout = ActivityPreviewPostImgBinding.inflate(layoutInflater)
        setContentView(acPreviewImgLayout.root)

        position = intent.getIntExtra("position",0)
        // The cast throws if the "urlList" extra is missing.
        urlList = intent.getStringArrayListExtra("urlList") as ArrayList<String>

        setUpView()

    }

    private fun setUpView() {
        imageFragmentPagerAdapter = ImageFragmentPagerAdapter(supportFragmentManager,urlList)
        acPreviewImgLayout.postImgPreviewRecycler.adapter = imageFragmentPagerAdapter
        // The current item is set after the adapter is attached; without an adapter the pager has
        // no pages to move to. An index past the list's end is left to the pager to handle.
        acPreviewImgLayout.postImgPreviewRecycler.currentItem = position

        acPreviewImgLayout.icClose.setOnClickListener{
            finish()
        }
    }
}
