/*
 * Shows a dashboard with a slideshow pager and its dot indicators, a horizontal snapping menu
 * strip, and shortcut images that navigate through the host MainActivity. onCreateView shows the
 * loading overlay and reads the member settings from TinyDB. onViewCreated then checks
 * connectivity, wires the lists and fires two list requests whether or not a network is present.
 * Each successful response fills its adapter and bumps the shared counter cntInt, and the overlay
 * is hidden once both have arrived or when either request fails.
 */
package com.talroto.csite.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.DashboardFragmentBinding
import com.talroto.csite.databinding.DialogAnnounceBinding
import com.talroto.csite.fragment.ui.OthermenuListAdapter
import com.talroto.csite.fragment.ui.SlideshowListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.AnnounceDataClass
import com.talroto.csite.vo.OthermenuDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.SlideshowDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardFragment : Fragment() {
    lateinit var ctx: Context
    lateinit var dashboardFmLayout: DashboardFragmentBinding
    lateinit var vv: View
    var slideAdapter = SlideshowListAdapter()
    var othermenuAdapter = OthermenuListAdapter()
    /**
     * Counts finished list loads; checkCntInit hides the overlay only when it reaches 2, one for
     * the slideshow and one for the other-menu list.
     */
    var cntInt:Int = 0
    /**
     * A value of 0 is treated as not logged in by the video shortcut.
     */
    private var member_id = 0
    private var scaleFactor = 1.0f
    private var mScaleGestureDetector: ScaleGestureDetector? = null
    private var announcdData:AnnounceDataClass? = null
    private var dialogLayout: DialogAnnounceBinding? = null
    private var is_close_announce_always = false
    private var last_announce_id = 0
    private lateinit var tinyDB: TinyDB
    private var member_token = ""
    private var isNetwork = false
    private var member_img_profile = ""

    /**
     * Slide URLs containing the fixed news-detail prefix (case-sensitive) have every occurrence of
     * that prefix removed and the rest parsed as a post id, so the prefix followed by "42" opens
     * post 42 inside the app.
     */
    private val onItemClick: (SlideshowDataClass) -> Unit = {
        var url = it.slideshow_url!!
        if (url.indexOf("https://www.newsportal.example/newsdetail?id=", 0,false) > -1) {
            var id = url.replace("https://www.newsportal.example/newsdetail?id=","",false).toInt()
            (activity as MainActivity).postDetailFragment(id,"")
        } else {
            // Any other URL is handed to whichever app handles ACTION_VIEW for it.
            val webpage: Uri = Uri.parse(it.slideshow_url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        dashboardFmLayout = DashboardFragmentBinding.inflate(layoutInflater)
        // Reset so a recreated view waits for two fresh responses before hiding the overlay.
        cntInt = 0

        // The overlay stays up until checkCntInit, showLoadFailure or a menu-item click hides it.
        showLoading()
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        is_close_announce_always = tinyDB.getBoolean("is_close_announce_always")
        last_announce_id = tinyDB.getInt("last_announce_id")
        member_img_profile = tinyDB.getString("member_img_profile")
        return dashboardFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, the dialog only offers a jump to the post editor; the loads below still
        // run and end in showLoadFailure if they fail.
        isNetwork = (activity as MainActivity).isNetworkConnected()
        if(!isNetwork){
            val str_message = "${resources.getString(R.string.internet_interrupt)}"+"\n"+"${resources.getString(R.string.do_you_want_to_post)}"

            var builder = AlertDialog.Builder(ctx)
            builder.setTitle(resources.getString(R.string.txt_alert))
            builder.setMessage(str_message)
            // Opens the add/edit post screen with id 0, passing "dashboard" as the origin.
            builder.setPositiveButton(android.R.string.yes) { dialog, which ->
                (activity as MainActivity).toAddEditPostFragment(0,"dashboard")
            }
            builder.setNegativeButton(android.R.string.no) { dialog, which ->
                dialog.cancel()
            }
            builder.show()
        }

        // The slideshow adapter and its click listener are attached here, before any data arrives;
        // the menu adapter is attached later, in its response.
        setupRecyclerView()
        loadSlideshowList()
        loadOthermenuList()
    }

    /**
     * Adds one inactive dot per slide with 8px side margins, so 4 slides give 4 dots; adds nothing
     * for an empty list and returns early once the fragment is detached.
     */
    fun setupIndicators(){
        val context = context ?: return
        var indicatorsCount = slideAdapter.itemCount
        if(indicatorsCount > 0){
            val indicators = arrayOfNulls<ImageView>(indicatorsCount)
            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(8, 0, 8, 0)
            for (i in indicators.indices) {
                indicators[i] = ImageView(context)
                indicators[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        indicators[i]!!.context,
                        R.drawable.indicator_inactive
                    )
                )
                indicators[i]?.layoutParams = layoutParams
                dashboardFmLayout.indicatorsArea.addView(indicators[i])
            }
        }
    }

    /**
     * Marks the dot at idx active at 0.9 alpha and every other dot inactive at 0.5. An idx at or
     * past the child count leaves all dots inactive. Every child of indicatorsArea is cast to
     * ImageView.
     */
    fun setCurrentIndicators(idx:Int){
        val context = context ?: return
        var childCount = dashboardFmLayout.indicatorsArea.childCount

        for (i in 0 until childCount) {
            val imageView = dashboardFmLayout.indicatorsArea[i] as ImageView
            if (i == idx) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.indicator_active
                    )
                )
                imageView.alpha = .9f
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.indicator_inactive
                    )
                )
                imageView.alpha = .5f
            }
        }
    }

    private fun setupRecyclerView(){
        dashboardFmLayout.vpSlideshow.adapter = slideAdapter
        slideAdapter.setOnItemClickListener(onItemClick)

        // Horizontal list; the PagerSnapHelper below settles it on a single item after each fling.
        dashboardFmLayout.othermenuRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(dashboardFmLayout.othermenuRecycler)
        // On screens wider than 1080 pixels the strip starts at item 1, with its start edge 35
        // pixels from the list's start.
        if(getScreenWidth() > 1080){
            (dashboardFmLayout.othermenuRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 35)
        }

        // Items with an empty URL do nothing; other items hide the overlay and open the URL in the
        // in-app viewer with "dashboard" as the origin.
        othermenuAdapter.setOnItemClickListener {
            if (it.menu_url.toString() != "") {
                hideLoading()
                (activity as MainActivity).toOtherMenuViewerFragment(it.menu_url.toString(), "dashboard")
            }
        }

        // The map and post shortcuts pop the current fragment first, then open the settings
        // section named by the key.
        dashboardFmLayout.imgMap.setOnClickListener {
            (activity as MainActivity).popStackFragment()
            (activity as MainActivity).toOthersetting("explore")
        }
        dashboardFmLayout.imgPost.setOnClickListener {
            (activity as MainActivity).popStackFragment()
            (activity as MainActivity).toOthersetting("newsfeed")
        }
        dashboardFmLayout.imgVdo.setOnClickListener {
            // The video list is only reachable for a logged-in member; otherwise a short toast
            // asks the user to log in.
            if(member_id!=0){
                (activity as MainActivity).popStackFragment()
                (activity as MainActivity).toOthersetting("vdolist")
            }else{
                Toast.makeText(ctx,resources.getString(R.string.please_login),Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadSlideshowList(){
        var sType = 0
        var sStatus = 1
        // The type, status and member token are sent with the request; the callbacks below run on
        // the main thread.
        RedesignApiManager.exe().getSlideshowList(sType, sStatus, member_token)
            .enqueue(object : Callback<ResponseDataClass<SlideshowDataClass>> {
                override fun onFailure(call: Call<ResponseDataClass<SlideshowDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    // The stack trace is logged, and then the overlay and toast are handled in
                    // showLoadFailure.
                    showLoadFailure()
                }
                override fun onResponse(
                    call: Call<ResponseDataClass<SlideshowDataClass>>,
                    response: Response<ResponseDataClass<SlideshowDataClass>>
                ) {
                    var responseData = response.body()

                    // Only a non-null body fills the list and advances the counter.
                    if (responseData != null) {
                        val respData = responseData.data!!

                        // The list must be set before setupIndicators, which sizes the dots from
                        // the adapter's itemCount; dot 0 is then marked to match the first page.
                        slideAdapter.setSlideshowList(respData)
                        setupIndicators()
                        setCurrentIndicators(0)
                        // Keeps the highlighted dot in step with the page the user swipes to.
                        dashboardFmLayout.vpSlideshow.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                setCurrentIndicators(position)
                            }
                        })
                        cntInt++
                        checkCntInit()
                    }
                }
            })
    }

    private fun loadOthermenuList(){
        var sType = 0
        var sStatus = 3
        // Same flow as the slideshow load, but with status 3 and the menu adapter.
        RedesignApiManager.exe().getOthermenuList(sType, sStatus, member_token)
            .enqueue(object : Callback<ResponseDataClass<OthermenuDataClass>> {
                override fun onFailure(call: Call<ResponseDataClass<OthermenuDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    showLoadFailure()
                }
                override fun onResponse(
                    call: Call<ResponseDataClass<OthermenuDataClass>>,
                    response: Response<ResponseDataClass<OthermenuDataClass>>
                ) {
                    var responseData = response.body()
                    if (responseData != null) {
                        val respData = responseData.data!!
                        othermenuAdapter.setOthermenuList(respData)

                        // The adapter is attached only after its list is set, so the strip first
                        // appears with data.
                        dashboardFmLayout.othermenuRecycler.setAdapter(othermenuAdapter)
                        Log.d("Tag","Msg")
                        cntInt++
                        checkCntInit()
                    }
                }
            })
    }

    private fun showLoading(){
        (activity as MainActivity).showLoading()
    }

    /**
     * The safe cast lets a call made with no activity attached do nothing instead of throwing.
     */
    private fun hideLoading(){
        (activity as? MainActivity)?.hideLoading()
    }

    private fun showLoadFailure(){
        // A failure that arrives after the fragment is removed returns here, before resources or
        // ctx are touched.
        if (!isAdded) return
        hideLoading()
        Toast.makeText(ctx, resources.getString(R.string.internet_interrupt), Toast.LENGTH_SHORT).show()
    }

    fun checkCntInit() {
        // Compared for equality; each successful load adds exactly one, so the overlay hides when
        // the second response lands.
        if (cntInt == 2) {
            hideLoading()
        }
    }

    private fun getScreenWidth(): Int {
        // Reads the whole display's width in pixels from the system resources, not the app
        // window's width.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
