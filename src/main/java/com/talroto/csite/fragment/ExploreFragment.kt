/*
 * Shows posts fetched from the server both as round thumbnail markers on a Google map and as cards
 * in a paged slider and a grid that share one adapter. Stored member, search and category settings
 * are read when the view is created. When the map is ready, posts are loaded, directly or after
 * the category list arrives, and then markers and cards are rebuilt. Index i means the same post
 * in postList, markerList, a marker's tag and the slider page, and lastPosition marks the one
 * enlarged marker. Choosing a marker, page or grid item shrinks the old marker, enlarges the new
 * one and moves the camera. A date seekbar, a search return, clearing the search and the refresh
 * icon all reload the posts.
 */
package com.talroto.csite.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.DialogAnnounceBinding
import com.talroto.csite.databinding.ExploreFragmentBinding
import com.talroto.csite.fragment.ui.PostsliderListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.AnnounceDataClass
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostImgDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNREACHABLE_CODE")
class ExploreFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * View binding inflated in onCreateView and used by every method afterwards.
     */
    private lateinit var exploreFmLayout: ExploreFragmentBinding
    lateinit var ctx: Context
    lateinit var tinyDB: TinyDB
    /**
     * Assigned only in onMapReady, so loadDataList and every marker or camera call must come after
     * the map is ready.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Off-screen thumb layout, inflated once in setUpView and redrawn into a bitmap on each
     * seekbar change.
     */
    private lateinit var thumbSeekbarExplore : View
    /**
     * Filled by getAnnounceData before genAnnouncePopup reads it.
     */
    private lateinit var announcdData: AnnounceDataClass

    private var memberID : Int = 0
    /**
     * Read from TinyDB once in onCreateView. A ticked "don't show" box only affects later fragment
     * instances.
     */
    private var is_close_announce_always : Boolean = false
    private var last_announce_id : Int = 0
    /**
     * Zoom for the first camera position; mapZoomFocus is used when a marker or page is chosen.
     */
    private var mapZoom: Float = 6.0f
    private var mapZoomFocus: Float = 8.0f
    private var currPosition : Int = 0
    /**
     * Read and flipped by slideUpDown; onCameraMoveStarted sets it first to choose which way the
     * panel moves.
     */
    private var isPanelDown = false
    /**
     * Set whenever a selection moves the camera, and reset by the next onCameraMoveStarted.
     */
    private var isScroll = false
    private val bkk = LatLng(13.736717, 100.523186)
    /**
     * Kept in step with postList: the marker at index i belongs to the post at index i.
     */
    private val markerList = ArrayList<Marker>()
    private val postList: MutableList<PostDataClass> = mutableListOf()
    /**
     * Index of the currently enlarged marker, or -1 when none; reset to -1 on every load.
     */
    private var lastPosition = -1
    private var markerClicked : Boolean = false
    /**
     * One adapter instance feeds both the grid (slideFeedsList) and the pager (vpPostslider).
     */
    private var postSliderAdapter = PostsliderListAdapter()

    private var mapTypeId: Int = 1 // Map Type 0 = Satellite, 1 = Normal
    private var lastID : Int = 0
    private var member_token : String = ""
    /**
     * Recorded on the first non-empty load on a tablet and used by slideState; they stay 0 on
     * phones.
     */
    private var layout_map_width : Int = 0
    private var layout_grid_width : Int = 0
    /**
     * Guard so the tablet widths are captured only once.
     */
    private var cnt_reset_data : Int = 0

    //Search Param
    private var categorySelectedList = ArrayList<Int>()
    private var page : Int = 0
    /**
     * Armed by the pager's settling or idle state; onPageSelected acts only while it is true, then
     * clears it.
     */
    private var scrollEnd: Boolean = false
    private var searchTxt: String = ""
    /**
     * Replaced by the stored search_sort when that value is not empty.
     */
    private var sortType: String = "new"
    private val maxPerPage = 50
    /**
     * Dates in yyyy-MM-dd. Both empty means genDateThumbExplore still has to build the default
     * 30-day range.
     */
    private var startDt: String = ""
    private var endDt: String = ""
    private var lat:Double? = null
    private var lng:Double? = null
    /**
     * These three values are used both as screen size classes (setUpScreen) and as the layout
     * states in slideState.
     */
    private val DEVICE_SMALL_SIZE = 1
    private val DEVICE_MEDIUM_SIZE = 2
    private val DEVICE_LARGE_SIZE = 3
    private var screen_size : Int = DEVICE_SMALL_SIZE
    private var screen_height : Float = 0.0f
    private var screen_width : Float = 0.0f
    /**
     * From a boolean resource; it controls grid highlighting, width capture and whether the panel
     * slides.
     */
    private var tabletSize = false

    /**
     * Day of month shown on the seekbar thumb, set by genDateThumbExplore.
     */
    private var currentProgress : Int = 0
    private var monthYear : String = ""
    /**
     * Starts in the side-by-side state; onItemClick reads it to decide whether to open the detail
     * at once.
     */
    private var last_slide_state : Int = DEVICE_MEDIUM_SIZE

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Initialise variable
        this.ctx = inflater.context
        exploreFmLayout = ExploreFragmentBinding.inflate(layoutInflater)
        // Shown here and hidden by the load callbacks. The cast requires the host to be
        // MainActivity.
        showLoading()
        tinyDB = TinyDB(ctx)

        memberID = tinyDB.getInt("member_id")
        // The !! throws if no member_token string comes back from TinyDB.
        member_token = tinyDB.getString("member_token")!!
        is_close_announce_always = tinyDB.getBoolean("is_close_announce_always")
        last_announce_id = tinyDB.getInt("last_announce_id")
        // The query is cleared on each view creation; onResume restores the stored query only
        // after a search screen.
        searchTxt = ""
        return exploreFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Init Map
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_explore) as? SupportMapFragment
        // onMapReady runs later, and it starts the first data load.
        mapFragment?.getMapAsync(this)
        if(tinyDB.getString("search_sort")!=""){
            sortType = tinyDB.getString("search_sort")!!
        }
        setUpScreen()
        setupRecyclerView()
        // setUpView draws the first seekbar thumb, and drawing it also fills startDt and endDt for
        // the post requests.
        setUpView()
        // The flag is cleared before fetching, so the announcement is requested only once per
        // splash start.
        if (tinyDB.getBoolean("is_splash_begin")){
            tinyDB.putBoolean("is_splash_begin", false)
            getAnnounceData()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Starts at the fixed bkk point with zoom 6 before any posts are loaded.
        mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                        bkk,
                        mapZoom
                )
        )

        mMap.setOnMarkerClickListener(this)
        mMap.setOnCameraMoveStartedListener(this)
        // A stored, non-empty category selection is used as it is. Otherwise every server category
        // is fetched and selected first, and that callback then loads the posts.
        if(tinyDB.getListInt("categorySelectedList").isNotEmpty()){
            categorySelectedList = tinyDB.getListInt("categorySelectedList")
            loadDataList()
        }else{
            loadCategoryList()
        }
    }

    private fun setUpView(){
        exploreFmLayout.searchArea.visibility = View.GONE
        // The four post buttons read member_id again on each tap because login may have changed
        // it. A value of 0 means not logged in, so "explore" is stored as last_page before going
        // to login.
        exploreFmLayout.icMyPost.setOnClickListener {
            memberID = tinyDB.getInt("member_id")
            if (memberID == 0){
                Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                tinyDB.putString("last_page", "explore")
                (activity as MainActivity).toOthersetting("login")
            }else{
                (activity as MainActivity).toOthersetting("mypost")
            }
        }

        exploreFmLayout.txtMyPost.setOnClickListener {
            memberID = tinyDB.getInt("member_id")
            if (memberID == 0){
                Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                tinyDB.putString("last_page", "explore")
                (activity as MainActivity).toOthersetting("login")
            }else{
                (activity as MainActivity).toOthersetting("mypost")
            }
        }

        // Post id 0 is passed when adding a new post rather than editing one.
        exploreFmLayout.icAddPost.setOnClickListener {
            memberID = tinyDB.getInt("member_id")
            if (memberID == 0){
                Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                tinyDB.putString("last_page", "explore")
                (activity as MainActivity).toOthersetting("login")
            }else{
                (activity as MainActivity).toAddEditPostFragment(0, "explore")
            }
        }

        exploreFmLayout.txtAddPost.setOnClickListener {
            memberID = tinyDB.getInt("member_id")
            if (memberID == 0){
                Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                tinyDB.putString("last_page", "explore")
                (activity as MainActivity).toOthersetting("login")
            }else{
                (activity as MainActivity).toAddEditPostFragment(0, "explore")
            }
        }

        exploreFmLayout.btnUpDown.setOnClickListener {
            slideUpDown()
        }

        exploreFmLayout.imgMapType.setOnClickListener {
            changeMapType()
        }

        exploreFmLayout.btnClearSearch.setOnClickListener {
            clearSearch()
        }

        // Inflated without a parent. getThumb_Explore measures and draws it by hand.
        thumbSeekbarExplore = LayoutInflater.from(ctx).inflate(R.layout.layout_seekbar_thumb_map, null, false)
        // The first thumb uses progress 30, which also sets the date range as a side effect.
        exploreFmLayout.seekbarExplore.setThumb(this.getThumb_Explore(30))
        exploreFmLayout.seekbarExplore.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for both user and programmatic changes, so every progress change rebuilds the
            // thumb and the single-day range.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // updated continuously as the user slides the thumb
                seekBar.setThumb(getThumb_Explore(progress))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // called when the user first touches the SeekBar
            }

            // The reload happens only when the finger is lifted, not on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // called after the user finishes moving the SeekBar
                loadDataList()
            }
        })

        exploreFmLayout.icRefreshDate.setOnClickListener {
            refresh_explore_data_list()
        }

        // The three buttons pick the slideState layouts: list widened, side by side, and map
        // widened.
        exploreFmLayout.btnGoLeft.setOnClickListener {
            slideState(DEVICE_SMALL_SIZE)
        }

        exploreFmLayout.btnGoCenter.setOnClickListener {
            slideState(DEVICE_MEDIUM_SIZE)
        }

        exploreFmLayout.btnGoRight.setOnClickListener {
            slideState(DEVICE_LARGE_SIZE)
        }
    }

    private fun setUpScreen(){
        val resources: Resources = (activity as MainActivity).resources
        tabletSize = resources.getBoolean(R.bool.isTablet)
        val displayMetrics = resources.displayMetrics
        // Converts pixels to dp. For example, 1080 px at density 3 gives 360 dp, which counts as
        // small (<= 360). 1200 px at density 2 gives 600 dp, which counts as large.
        screen_height = displayMetrics.heightPixels / displayMetrics.density
        screen_width = displayMetrics.widthPixels / displayMetrics.density
        screen_size = when {
            screen_width >= 600 -> {
                DEVICE_LARGE_SIZE
            }
            screen_width <= 360 -> {
                DEVICE_SMALL_SIZE
            }
            else -> {
                DEVICE_MEDIUM_SIZE
            }
        }
    }

    private fun showLoading(){
        (activity as MainActivity).showLoading()
    }

    /**
     * The safe cast means nothing happens when the fragment has no activity at the time a callback
     * arrives.
     */
    private fun hideLoading(){
        (activity as? MainActivity)?.hideLoading()
    }

    private fun loadDataList(){
        // Lists are emptied and lastPosition reset before the request, so they stay empty while it
        // is in flight.
        postList.clear()
        markerList.clear()
        lastPosition = -1
        // Removes every marker from the map; markerList is only cleared, not walked.
        mMap.clear()
        postSliderAdapter.notifyDataSetChanged()
        // Sends the current search text, categories, page, page size 50, date range, sort and
        // member credentials; lat and lng are passed as they are, including null.
        RedesignApiManager.exe().getTopicListExplore(searchTxt, categorySelectedList, page, maxPerPage, startDt, endDt, sortType, lat, lng, lastID, memberID, member_token).enqueue(object :
                Callback<ResponseDataClass<PostDataClass>> {
            override fun onResponse(call: Call<ResponseDataClass<PostDataClass>>, response: Response<ResponseDataClass<PostDataClass>>?) {
                if (response != null) {
                    val rdc = response.body()
                    if (rdc != null) {
                        // The !! throws if a body arrives without data.
                        val data = rdc.data!!
                        // An empty result leaves the map and slider empty, but the loader is still
                        // hidden below.
                        if (data.isNotEmpty()) {
                            // Each post gets its index, so a grid click can find its marker and
                            // pager page.
                            for ((pos, pdc: PostDataClass) in data.withIndex()) {
                                pdc.position = pos
                                postList.add(pdc)
                            }

                            // On tablets the widths are read from the laid-out views on the first
                            // non-empty load. On phones the counter stays 0 and the check repeats.
                            if (cnt_reset_data == 0) {
                                if (tabletSize) {
                                    layout_map_width = exploreFmLayout.layoutMapExplore.width
                                    layout_grid_width = exploreFmLayout.postSliderArea.width
                                    cnt_reset_data += 1
                                }
                            }

                            // The search strip is shown only for a non-empty query; clearSearch
                            // hides it again.
                            if (searchTxt != ""){
                                exploreFmLayout.searchArea.visibility = View.VISIBLE
                                exploreFmLayout.txtSearch.text = searchTxt
                            }

                            genMarker()
                            initPostSlider()
                        }
                    }
                }
                // Reached for any response, including error or empty bodies.
                hideLoading()
            }

            override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    private fun genMarker(){
        if (postList.isNotEmpty()){
            // Drops markers left over from an earlier call before adding new ones.
            for (marker in markerList) {
                marker.remove()
            }
            markerList.clear()
            var i = 0
            //set Marker
            for (pdc: PostDataClass in postList){
                val marker: Marker = mMap.addMarker(
                        MarkerOptions()
                                .position(LatLng(
                                        pdc.post_latitude,
                                        pdc.post_longitude))
                )
                // the tag holds the post's index in postList
                marker.tag = i
                // Markers stay hidden until their thumbnail loads, so a post without a thumbnail
                // path never shows a marker.
                marker.isVisible = false
                // Each post must have at least one image, or img[0] throws.
                genMarkerIcon(marker, pdc.img[0].post_img_thumb_wm_path)
                markerList.add(marker)
                i += 1
            }
        }
    }

    private fun genMarkerIcon(marker: Marker, imgThumbUrl: String?){
        // Used as the border width in pixels.
        val radius = 5
        // Nothing is loaded for a null or empty URL, so the marker keeps its current icon and
        // visibility.
        if(imgThumbUrl!=null && imgThumbUrl!=""){
            Glide.with(this)
                    .asBitmap()
                    .load(imgThumbUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .override(150,150)
                    .into(object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmapMarker = BitmapDescriptorFactory.fromBitmap(addBorderToCircularBitmap(resource, radius, resources.getColor(R.color.colorWhite)))
                            // Any error while updating the marker is logged and then ignored.
                            try {
                                marker.setIcon(bitmapMarker)
                                marker.isVisible = true
                            } catch (e: Exception) {
                                Log.e("ExploreFragment", e.toString())
                            }
                        }
                    })
        }
    }

    /**
     * Works like genMarkerIcon but for the selected post: a 170 px image (180 px with the border)
     * with the focus border colour.
     */
    private fun genMarkerIconFocus(marker: Marker, imgThumbUrl: String?){
        val radius = 5
        if(imgThumbUrl!=null && imgThumbUrl != ""){
            Glide.with(this)
                    .asBitmap()
                    .load(imgThumbUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .override(170, 170)
                    .into(object : SimpleTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmapMarker = BitmapDescriptorFactory.fromBitmap(addBorderToCircularBitmap(resource, radius, resources.getColor(R.color.colorBorderMarkerFocus)))
                            try {
                                marker.setIcon(bitmapMarker)
                                marker.isVisible = true
                            } catch (e: Exception) {
                                Log.e("ExploreFragment", e.toString())
                            }
                        }
                    })
        }
    }

    private  fun addBorderToCircularBitmap(srcBitmap: Bitmap, borderWidth: Int, borderColor: Int): Bitmap {
        // Assumes a square source, which the circle crop and override produce. For example, 150 +
        // 2*5 = 160.
        val dstBitmapWidth = srcBitmap.width + borderWidth * 2
        val dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(dstBitmap)
            // The source is offset by the border width, so it sits centred with a margin of
            // borderWidth on every side.
            canvas.drawBitmap(srcBitmap, borderWidth.toFloat(), borderWidth.toFloat(), null)
            val paint = Paint()
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.isAntiAlias = true
            // For a 160 px canvas the centre is 80 and the radius is 80 - 5 = 75. The 5 px stroke
            // covers radii 72.5 to 77.5, so it overlaps the image edge at 75.
            canvas.drawCircle(canvas.width / 2f, canvas.width / 2f, (canvas.width / 2 - borderWidth).toFloat(), paint)
        } catch (e: Exception) {
            println("ERROR : "+e.message)
        }
        return dstBitmap
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The tag is the postList index set in genMarker; the cast throws if a marker carries
        // anything else.
        val markerPos: Int = marker.tag as Int
        markerClicked = true
        currPosition = markerPos

        // On tablets the grid highlight moves from the old post to the clicked one.
        if (tabletSize){
            if (lastPosition > -1){
                postList[lastPosition].is_selected = false
            }
            postList[currPosition].is_selected = true
            postSliderAdapter.notifyDataSetChanged()
        }

        // Shrinks the previously enlarged marker back to normal size and stacking order.
        if (lastPosition > -1){
            val mk: Marker = markerList[lastPosition]
            genMarkerIcon(mk, postList[lastPosition].img[0].post_img_thumb_wm_path)
            markerList[lastPosition].zIndex = 0.0f
        }
        // Enlarges and raises the clicked marker, centres the camera at zoom 8 and turns the pager
        // to the same index.
        if (markerPos > -1 ) {
            //set currentMarker Size Up
            genMarkerIconFocus(marker, postList[markerPos].img[0].post_img_thumb_wm_path)
            markerList[markerPos].zIndex = 1.0f
            //Set Map & Scroller
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                    postList[markerPos].post_latitude,
                    postList[markerPos].post_longitude),
                    mapZoomFocus
            ))
            // Set before setCurrentItem, so onPageSelected sees no change and does not redo the
            // marker work.
            lastPosition = markerPos
            exploreFmLayout.vpPostslider.setCurrentItem(markerPos)
            (activity as MainActivity).postDetailFragment(postList[markerPos].post_id, "")
        }
        markerClicked = false
        // Makes the next onCameraMoveStarted treat the move as a selection rather than a user pan.
        isScroll = true
        lastPosition = markerPos

        // Returning false lets the map's default marker-click behaviour run as well.
        return false
    }


    fun initPostSlider() {
        // Both views get the same adapter, so grid and pager always show the same list.
        postSliderAdapter.setPostList(postList)
        exploreFmLayout.slideFeedsList.adapter = postSliderAdapter
        exploreFmLayout.vpPostslider.adapter = postSliderAdapter
        // The pager starts on the second post, not the first.
        exploreFmLayout.vpPostslider.setCurrentItem(1)
        exploreFmLayout.vpPostslider.clipToPadding = false
        exploreFmLayout.vpPostslider.clipChildren = false
        // With clipping off and three pages kept, neighbouring cards stay visible beside the
        // current one.
        exploreFmLayout.vpPostslider.offscreenPageLimit = 3
        exploreFmLayout.vpPostslider.setPageTransformer { page, position ->

            val viewPager = page.parent.parent as ViewPager2
            // Offset is -10 px per page of distance from the centre. For example, the next page
            // (position 1) moves 10 px left, or right in RTL.
            val offset = position * -10
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        }
        exploreFmLayout.vpPostslider.setOnClickListener {
        }
        exploreFmLayout.vpPostslider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                isScroll = true
                // Acts only after a settle or idle state has armed scrollEnd, and clears it once a
                // new page is handled.
                if (scrollEnd){
                    if(position > -1 && postList.size!=0){
                        // Selecting the page that is already current, as after a marker click,
                        // changes nothing.
                        if ((lastPosition != position)){
                            if ( lastPosition > -1 ) {
                                //set previous marker back to normal size
                                val mk: Marker = markerList[lastPosition]
                                genMarkerIcon(mk, postList[lastPosition].img[0].post_img_thumb_wm_path)
                                markerList[lastPosition].zIndex = 0.0f
                            }
                            if (position > -1 && postList.size!=0) {
                                //set currentMarker Size Up
                                val mk: Marker = markerList[position]
                                genMarkerIconFocus(mk, postList[position].img[0].post_img_thumb_wm_path)
                                markerList[position].zIndex = 1.0f
                                //Set Map & Scroller
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                                        postList[position].post_latitude,
                                        postList[position].post_longitude),
                                        mapZoomFocus
                                ))
                            }
                            scrollEnd = false
                            lastPosition = position
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Settling and idle arm scrollEnd for onPageSelected; dragging only prints the
                // state.
                when (state) {
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        scrollEnd = true
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        println("#################SCROLL_STATE_DRAGGING:"+state)
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        scrollEnd = true
                    }
                }
            }
        })
    }

    /**
     * Attaches the item click handler and a two-column grid to the feed list
     */
    private fun setupRecyclerView() {
        postSliderAdapter.setOnItemClickListener(onItemClick)
        // Two columns match the side-by-side layout that slideState restores.
        exploreFmLayout.slideFeedsList.layoutManager = GridLayoutManager(ctx, 2)
    }

    /**
     * Below 600 dp a tap opens the post detail at once. On large screens the first tap selects the
     * post (marker enlarged, camera at zoom 12, grid highlight on tablets) and a second tap on the
     * same post opens it. When the list is widened, the detail also opens on the first tap.
     */
    private val onItemClick: (PostDataClass) -> Unit = { item ->
        val position = item.position
        if (screen_size != DEVICE_LARGE_SIZE){
            (activity as MainActivity).postDetailFragment(item.post_id, "")
        }else{
            if(lastPosition == position){
                lastPosition = position
                (activity as MainActivity).postDetailFragment(item.post_id, "")
            }else{
                if ( lastPosition > -1 ) {
                    // The old highlight is cleared here even on non-tablets; the new one is set
                    // only on tablets.
                    postList[lastPosition].is_selected = false
                    val mk: Marker = markerList[lastPosition]
                    genMarkerIcon(mk, postList[lastPosition].img[0].post_img_thumb_wm_path)
                    markerList[lastPosition].zIndex = 0.0f
                }
                // The position comes from the index stamped in loadDataList.
                if (position > -1) {
                    if (tabletSize){
                        item.is_selected = true
                        postSliderAdapter.notifyDataSetChanged()
                    }
                    isScroll = true
                    val mk: Marker = markerList[position]
                    genMarkerIconFocus(mk, postList[position].img[0].post_img_thumb_wm_path)
                    markerList[position].zIndex = 1.0f
                    //Set Map & Scroller
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                postList[position].post_latitude,
                                postList[position].post_longitude
                            ),
                            12.0f
                        )
                    )
                    lastPosition = position
                    if (last_slide_state == DEVICE_SMALL_SIZE)   {
                        (activity as MainActivity).postDetailFragment(item.post_id, "")
                    }
                }
            }
        }
    }


    /**
     * Toggles the panel. For example, a panel 400 px tall with a 48 px button moves down 352 px,
     * so only the button strip stays visible.
     */
    private fun slideUpDown() {
        try {
            if (isPanelDown) {
                exploreFmLayout.postSliderArea.translationY = 0F
                exploreFmLayout.btnUpDown.setImageResource(R.mipmap.ic_arrow_down)
                isPanelDown = false
            } else {
                exploreFmLayout.postSliderArea.translationY = (exploreFmLayout.postSliderArea.height.toFloat() - exploreFmLayout.btnUpDown.height)
                exploreFmLayout.btnUpDown.setImageResource(R.mipmap.ic_arrow_up)
                isPanelDown = true
            }
        } catch (e: Exception) {
            // Any failure while moving the panel is logged and the state is left as it was.
            Log.w("ExploreFragment", e.toString())
        }
    }



    /**
     * Runs only on phones and ignores the reason code. isPanelDown is preset before the toggle.
     * After a selection (isScroll) it is set true, so slideUpDown raises the panel. Otherwise it
     * takes markerClicked, and when that is false, as in a user pan, the panel is lowered.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (!tabletSize){
            isPanelDown = if (isScroll) {
                isScroll = false
                true
            }else{
                markerClicked
            }
            slideUpDown()
        }
    }

    private fun changeMapType() {
        // mapTypeId follows the current map type so that the next tap switches to the other one.
        if (mapTypeId == 0) {
            mapTypeId = 1
            mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            exploreFmLayout.imgMapType.setImageResource(R.mipmap.map_satellite)
        } else {
            mapTypeId = 0
            mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            exploreFmLayout.imgMapType.setImageResource(R.mipmap.map_road)
        }
    }

    private fun loadCategoryList(){
        RedesignApiManager.exe().getCategoryList(memberID, member_token).enqueue(object :
                Callback<ResponseDataClass<CategoryDataClass>> {
            override fun onResponse(call: Call<ResponseDataClass<CategoryDataClass>>, response: Response<ResponseDataClass<CategoryDataClass>>?) {
                if (response != null) {
                    val rdc = response.body()
                    if (rdc != null) {
                        // Replaces the selection with every category id from the server. The new
                        // list is not written back to TinyDB.
                        categorySelectedList.clear()
                        for(cdc: CategoryDataClass in rdc.data!!){
                            categorySelectedList.add(cdc.category_id)
                        }
                        loadDataList()
                        // Returns early because loadDataList will hide the loader when its own
                        // request ends.
                        return
                    }
                }
                // A null body leaves the loader hidden and no posts loaded.
                hideLoading()
            }

            override fun onFailure(call: Call<ResponseDataClass<CategoryDataClass>>, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the search screen set lastAct; the flag is cleared below so later
        // resumes skip this.
        if (tinyDB.getString("lastAct") == "searchPost"){
            for (marker in markerList) {
                marker.remove()
            }
            markerList.clear()
            tinyDB = TinyDB(context)
            memberID = tinyDB.getInt("member_id")
            // The stored query becomes the search text and is sent with the reload.
            searchTxt = tinyDB.getString("search_q")!!
            if(tinyDB.getString("search_sort")!=""){
                sortType = tinyDB.getString("search_sort")!!
            }
            showLoading()
            if(tinyDB.getListInt("categorySelectedList").isNotEmpty()){
                categorySelectedList = tinyDB.getListInt("categorySelectedList")
                loadDataList()
            }else{
                loadCategoryList()
            }
            tinyDB.putString("lastAct", "")
        }
    }

    fun getThumb_Explore(progress: Int): Drawable {
        // The thumb is drawn from the values this call sets, and the call also rewrites startDt
        // and endDt.
        genDateThumbExplore(progress)
        thumbSeekbarExplore.findViewById<TextView>(R.id.progress_val)!!.text = "" + currentProgress
        thumbSeekbarExplore.findViewById<TextView>(R.id.txt_date)!!.text = "" + monthYear
        // The view is never attached, so it is measured at its natural size and laid out by hand
        // before drawing.
        thumbSeekbarExplore.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        )
        val bitmap = Bitmap.createBitmap(
                thumbSeekbarExplore.measuredWidth,
                thumbSeekbarExplore.measuredHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        thumbSeekbarExplore.layout(
                0,
                0,
                thumbSeekbarExplore.measuredWidth,
                thumbSeekbarExplore.measuredHeight
        )
        thumbSeekbarExplore.draw(canvas)
        thumbSeekbarExplore.setBackgroundResource(R.color.colorTransparent)
        return BitmapDrawable(resources, bitmap)
    }

    private fun genDateThumbExplore(progress : Int) {
        val serverMonth : String
        val currentDate : String
        // Empty dates build the default range: end is today and start is 30 days earlier. After
        // this, both dates are non-empty, so later calls use the single-day branch until
        // refresh_explore_data_list clears them.
        if (startDt == "" && endDt == ""){
            val currDate = 30
            val endCalendar = Calendar.getInstance()
            endCalendar.add(Calendar.DAY_OF_MONTH,currDate-30)
            val endDate = endCalendar.time

            val startCalendar: Calendar = Calendar.getInstance()
            startCalendar.add(Calendar.DAY_OF_MONTH, -currDate)
            val startDate = startCalendar.time

            val dateFormat : DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            startDt = dateFormat.format(startDate)
            endDt = dateFormat.format(endDate)
            // Date.date is the day of the month (1 to 31), so the thumb shows a calendar day, not
            // the progress value.
            currentDate = endDate.date.toString()
            // The pattern gives the month abbreviation, an apostrophe and a two-digit year; the
            // doubled quote is an escaped apostrophe.
            serverMonth = SimpleDateFormat("MMM''yy", Locale.US).format(endDate)
        }else{
            // Progress p selects the single day p - 30 days from today. For example, 30 is today
            // and 25 is five days ago, and start and end are both that day.
            val currDate = progress
            val endCalendar = Calendar.getInstance()
            endCalendar.add(Calendar.DAY_OF_MONTH,currDate-30)
            val endDate = endCalendar.time

            val startDate = endDate

            val dateFormat : DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            startDt = dateFormat.format(startDate)
            endDt = dateFormat.format(startDate)
            currentDate = endDate.date.toString()
            serverMonth = SimpleDateFormat("MMM''yy", Locale.US).format(endDate)
        }
        // Always numeric, since it comes from the day of the month.
        currentProgress = currentDate.toInt()
        monthYear = serverMonth
    }

    /**
     * Dates are cleared before progress is set to 30, so the change callback rebuilds the 30-day
     * range before the reload. If progress is already 30, no change callback runs, so the range
     * is rebuilt here before the reload.
     */
    fun refresh_explore_data_list(){
        startDt = ""
        endDt = ""
        exploreFmLayout.seekbarExplore.progress = 30
        if (startDt == "" && endDt == "") exploreFmLayout.seekbarExplore.setThumb(getThumb_Explore(30))
        // Reloads with the rebuilt 30-day range whichever path rebuilt it.
        loadDataList()
    }

    // 1 = feed list widened, 2 = map and list side by side, 3 = map widened
    private fun slideState(posSled : Int){
        // Widths come from the first tablet load; on phones they are 0.
        val screenParams = exploreFmLayout.layoutMapExplore.layoutParams
        val ctlWrapParams = exploreFmLayout.postSliderArea.layoutParams
        // Width of the icon strip, used as the map's width when the list is widened.
        val wdtpad = exploreFmLayout.layoutIconSlide.width
        when(posSled){
            DEVICE_SMALL_SIZE -> {
                // Undoes the slide offsets left by the map-widened state.
                if (last_slide_state == DEVICE_LARGE_SIZE){
                    exploreFmLayout.layoutMapExplore.animate().setDuration(300L).translationX(0F)
                    exploreFmLayout.postSliderArea.animate().translationX(0F)
                }
                // For example, with a map of 800, a grid of 400 and a strip of 48, the list
                // becomes 1152 px wide with 6 columns and the map shrinks to 48 px.
                ctlWrapParams.width = (layout_map_width+layout_grid_width) - wdtpad
                exploreFmLayout.postSliderArea.layoutParams = ctlWrapParams
                exploreFmLayout.slideFeedsList.layoutManager = GridLayoutManager(ctx, 6)

                screenParams.width = wdtpad
                exploreFmLayout.layoutMapExplore.layoutParams = screenParams
                last_slide_state = DEVICE_SMALL_SIZE
            }
            DEVICE_MEDIUM_SIZE -> {
                exploreFmLayout.layoutMapExplore.animate().translationX(0F)
                exploreFmLayout.postSliderArea.animate().translationX(0F)

                screenParams.width = layout_map_width
                exploreFmLayout.layoutMapExplore.layoutParams = screenParams
                ctlWrapParams.width = layout_grid_width
                exploreFmLayout.postSliderArea.layoutParams = ctlWrapParams
                exploreFmLayout.slideFeedsList.layoutManager = GridLayoutManager(ctx, 2)

                last_slide_state = DEVICE_MEDIUM_SIZE
            }
            DEVICE_LARGE_SIZE -> {
                // For example, with a grid of 400 the map becomes map+400-6 wide and slides 200 px
                // right, while the list becomes 406 px wide and slides 400 px right.
                screenParams.width = layout_map_width + layout_grid_width - 6
                exploreFmLayout.layoutMapExplore.layoutParams = screenParams
                exploreFmLayout.layoutMapExplore.animate().translationX((layout_grid_width/2).toFloat())

                ctlWrapParams.width = layout_grid_width + 6
                exploreFmLayout.postSliderArea.layoutParams = ctlWrapParams
                exploreFmLayout.slideFeedsList.layoutManager = GridLayoutManager(ctx, 2)
                exploreFmLayout.postSliderArea.animate().translationX((layout_grid_width).toFloat())
                last_slide_state = DEVICE_LARGE_SIZE
            }
        }
    }

    private fun clearSearch(){
        showLoading()
        exploreFmLayout.searchArea.visibility = View.GONE
        // The stored query is cleared too, and the reload keeps the current categories, dates and
        // sort.
        tinyDB.putString("search_q", "")
        searchTxt = ""
        loadDataList()
    }


    private fun getAnnounceData(){
        RedesignApiManager.exe().getAnnounce(memberID, member_token).enqueue(object :
                Callback<ResponseObjDataClass<AnnounceDataClass>> {
            override fun onResponse(call: Call<ResponseObjDataClass<AnnounceDataClass>>, response: Response<ResponseObjDataClass<AnnounceDataClass>>?) {
                if (response != null) {
                    val rodc = response.body()
                    if (rodc != null) {
                        if (rodc.data != null){
                            announcdData = rodc.data!!
                            // With no stored id, the announcement is shown and stored, and the
                            // don't-show flag is reset.
                            if (last_announce_id == 0){
                                tinyDB.putInt("last_announce_id", announcdData.announce_id)
                                tinyDB.putBoolean("is_close_announce_always", false)
                                genAnnouncePopup()
                            }else{
                                // A newer announcement id than the stored one is always shown and
                                // resets the don't-show flag.
                                if (announcdData.announce_id > last_announce_id){
                                    tinyDB.putInt("last_announce_id", announcdData.announce_id)
                                    tinyDB.putBoolean("is_close_announce_always", false)
                                    genAnnouncePopup()
                                }else{
                                    // The same or an older id is shown again unless the user
                                    // ticked don't-show, as read at view creation.
                                    if(!is_close_announce_always){
                                        tinyDB.putInt("last_announce_id", announcdData.announce_id)
                                        genAnnouncePopup()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed fetch only prints the error; there is no loader or popup to undo.
            override fun onFailure(call: Call<ResponseObjDataClass<AnnounceDataClass>>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    private fun genAnnouncePopup(){
        // The box always starts unticked, whatever flag is stored.
        var is_box_checked = false
        val clView = DialogAnnounceBinding.inflate(layoutInflater)
        // The content stays hidden until the image has loaded.
        clView.announceLayout.visibility = View.GONE
        // An empty link hides the link button.
        if (announcdData.announce_link == ""){
            clView.btnAnnounceLink.visibility = View.GONE
        }
        clView.txtAnnounceName.text = announcdData.announce_name
        clView.txtAnnounceDetail.text = announcdData.announce_detail
        clView.btnAnnounceLink.text = announcdData.announce_link_text
        clView.chkAnnounceShow.setOnClickListener {
            is_box_checked = !is_box_checked
            if (is_box_checked){
                clView.chkAnnounceShow.setImageResource(R.mipmap.ic_check_a)
            }else{
                clView.chkAnnounceShow.setImageResource(R.mipmap.ic_check_d)
            }
            // Saved on every toggle and read by the next onCreateView.
            tinyDB.putBoolean("is_close_announce_always", is_box_checked)
        }

        clView.btnAnnounceLink.setOnClickListener{
            // Opens the link with whatever app handles ACTION_VIEW for it.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(announcdData.announce_link))
            startActivity(browserIntent)
        }

        // Only prepared here; the dialog is shown only when the Picasso image load succeeds, so a
        // failed image means no popup.
        val alertBuilder = AlertDialog.Builder(ctx, R.style.CustomAlertDialog)
                .setView(clView.root)
        Picasso.get()
                .load(announcdData.announce_mobile_pic_path)
                .into(clView.announceImage, (object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        clView.announceLayout.visibility = View.VISIBLE
                        val dialog = alertBuilder.show()
                        // Bound after show() because the close button needs the dialog instance.
                        clView.btnCloseAnnounce.setOnClickListener { dialog.dismiss() }
                    }
                    override fun onError(e: Exception?) {
                    }
                }))
    }
}
