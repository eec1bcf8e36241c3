/*
 * Pages through a list of image URLs, one fragment per page. getItem builds a SwipeFragment
 * through newInstance, which packs the position and the URL into the fragment's arguments.
 * onCreateView reads the URL back and loads it with Picasso into a zoomable TouchImageView.
 */
package com.talroto.csite.fragment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talroto.csite.R
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso

class ImageFragmentPagerAdapter(fragmentManager:FragmentManager,private val urllist:ArrayList<String>) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount() = urllist.size
    override fun getItem(position:Int,):Fragment {
        SwipeFragment()
        return SwipeFragment.newInstance(position,urllist[position])
    }
    class SwipeFragment : Fragment(), View.OnClickListener {

        companion object {
            /**
             * Passing values through arguments rather than constructor parameters lets them
             * survive when the framework recreates the fragment with its no-argument constructor.
             */
            fun newInstance(position:Int,url:String):SwipeFragment {
                val fragment = SwipeFragment()
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putString("url", url)
                fragment.arguments = bundle
                return fragment
            }
        }
        override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {

            // inflate layout
            var view = inflater.inflate(R.layout.layout_item_post_img_preview, container, false)
            var img = view.findViewById<View>(R.id.img_post_preview) as TouchImageView


            // arguments!! throws if the fragment was created without newInstance.
            val position = arguments!!.getInt("position")
            val url = arguments!!.getString("url")

            Picasso.get().load(url).into(img)

            return view
        }
        override fun onClick(v:View?) {}
    }

}
