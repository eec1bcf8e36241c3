/*
 * Shows and saves a member's notification settings: comment and like switches, a nearby area with
 * a radius and categories, and a home area with a map pin, a radius, categories and province,
 * district and subdistrict dropdowns. On view creation it raises a loading overlay, wires every
 * view, starts six API loads and requests the two maps one after the other. Each finished load or
 * map adds to one shared counter, and checkCntInitData fills the views from memberData and
 * categorySelected only when all seven are in. After that, user edits change the 0/1 flags, the
 * is_selected flags on the category rows, the seek bars and the home fields of memberData in
 * place. Save reads all of that state back and sends it in one update call.
 */
package com.talroto.csite.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.LayoutVgNotiSettingBinding
import com.talroto.csite.databinding.LayoutVgNotiSettingHomeBinding
import com.talroto.csite.databinding.LayoutVgNotiSettingNearbyBinding
import com.talroto.csite.databinding.NotisettingFragmentBinding
import com.talroto.csite.fragment.ui.CategoryListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.CategoryNotiDataClass
import com.talroto.csite.vo.DistrictDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.ProvinceDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.talroto.csite.vo.SubDistrictDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is the map-ready callback for both map fragments and the camera-move listener for
 * both maps, so onMapReady and onCameraMove have to tell the two maps apart themselves.
 */
class NotisettingFragment : Fragment() , OnMapReadyCallback, OnCameraMoveListener {

    /**
     * The four bindings below are bound to this binding's root in onCreateView, so they all point
     * into the same inflated view tree.
     */
    private lateinit var notiSettingBinding :NotisettingFragmentBinding
    private lateinit var headerLayout :LayoutHeaderBackBinding
    private lateinit var vgNotiLayout :LayoutVgNotiSettingBinding
    private lateinit var vgNotiNearbyLayout :LayoutVgNotiSettingNearbyBinding
    private lateinit var vgNotiHomeLayout :LayoutVgNotiSettingHomeBinding

    private lateinit var tinyDB :TinyDB
    /**
     * member_id and member_token are read from TinyDB in onCreateView and passed with every API
     * call, including the save.
     */
    private var member_id = 0
    private var member_token = ""
    /**
     * These four flags hold only 0 or 1: the switch listeners flip them, checkCntInitData and the
     * set...Data methods set them from memberData, and saveNoti sends them as they are.
     */
    private var isNotiComment = 0
    private var isNotiLike = 0
    private var isShowNearby = 0
    private var isShowHome = 0

    /**
     * Counts finished initial loads toward totalInitData. It is never reset, so each load is
     * expected to finish only once per view.
     */
    private var cntInitData = 0
    /**
     * Must equal the number of requests started in loadDataList, each of which adds one to
     * cntInitData on success, plus one for the home map, which is ready last.
     */
    private val totalInitData = 7
    /**
     * Filled by initMember. The home location and area ids are then edited in place by
     * onCameraMove and the dropdown listeners, and saveNoti reads them back, so it also serves as
     * the pending save state. It is lateinit, which is why onCameraMove checks isInitialized.
     */
    private lateinit var memberData :MemberDataClass
    /**
     * Saved category choices from the server; genCategoryCheckbox uses notification_type 1 for the
     * nearby list and 2 for the home list.
     */
    private val categorySelected = mutableListOf<CategoryNotiDataClass>()


    lateinit var ctx : Context

    /**
     * Number of map-ready callbacks so far. 0 means the next onMapReady call is for the nearby
     * map; any other value means the home map.
     */
    private var cntMap = 0
    /**
     * Zoom used when a map is first placed and when a saved home is shown; the current-location
     * buttons use 12.0 instead.
     */
    private var mapZoomFocus = 8.0f

    private lateinit var mFusedLocationClient : FusedLocationProviderClient
    private lateinit var fusedLocationClient : FusedLocationProviderClient

    ///////////////////////////////////////// map nearby
    private lateinit var gMapNearby : GoogleMap
    private lateinit var markerNearby : Marker
    private lateinit var circleNearby : Circle
    private lateinit var thumbSeekbarNearby : android.view.View
    /**
     * Row 0 is a placeholder with category_id 0 that acts as "select all". Every loop that counts
     * or sends categories skips id 0.
     */
    private val catNearbyList = mutableListOf<CategoryDataClass>()
    private val catNearbyAdapter = CategoryListAdapter()
    /**
     * Starting point for the nearby map, and also for the home map, until a last known location
     * replaces it.
     */
    private var currentLocNearby = LatLng(13.736717, 100.523186)



    //////////////////////////////////////// map Home
    private lateinit var gMapHome : GoogleMap
    private lateinit var markerHome : Marker
    private lateinit var circleHome : Circle
    private lateinit var thumbSeekbarHome : android.view.View

    private val provinceList = mutableListOf<ProvinceDataClass>()
    private val districtList = mutableListOf<DistrictDataClass>()
    private val subDistricList = mutableListOf<SubDistrictDataClass>()
    /**
     * The province id the district list is filtered by; 0 means no province, so only the header
     * row is listed.
     */
    private var provinceIdFilter = 0
    private var amphurIdFilter = 0
    /**
     * The header row plus the districts of provinceIdFilter. It is rebuilt on every
     * genDropdownDistrict call, and the spinner listener indexes it by position.
     */
    private val districtListFilter = mutableListOf<DistrictDataClass>()
    private val subDistricListFilter = mutableListOf<SubDistrictDataClass>()


    private val catHomeList = mutableListOf<CategoryDataClass>()
    private val catHomeAdapter = CategoryListAdapter()
    private var currentLocHome = LatLng(13.736717, 100.523186)


    /**
     * Read from TinyDB; headerAction compares it with "my" to pick a smaller header text size.
     */
    private var curr_language = ""
    /////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // The context is kept in a field because the Retrofit callbacks and the map listeners use
        // it after onCreateView has returned.
        ctx = inflater.context




        notiSettingBinding = NotisettingFragmentBinding.inflate(layoutInflater)
        // Each of these binds to the same root, so their views are looked up inside the one layout
        // inflated above.
        headerLayout =  LayoutHeaderBackBinding.bind(notiSettingBinding.root)
        vgNotiLayout =  LayoutVgNotiSettingBinding.bind(notiSettingBinding.root)
        vgNotiHomeLayout =  LayoutVgNotiSettingHomeBinding.bind(notiSettingBinding.root)
        vgNotiNearbyLayout =  LayoutVgNotiSettingNearbyBinding.bind(notiSettingBinding.root)

        // Member id, token and language come from TinyDB storage; missing entries arrive as
        // whatever TinyDB returns for them.
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        curr_language = tinyDB.getString("curr_language")


        return notiSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The location client is created before setUpView because onMapReady may use it as soon as
        // the nearby map is ready.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(ctx)

        // The overlay stays up until checkCntInitData sees all seven loads, or until initFailed
        // takes it down.
        showLoading()

        headerAction()

        setUpView()
        // Data is requested after setUpView, so the adapters and listeners already exist when the
        // callbacks fill them.
        loadDataList()
    }

    /**
     * Sets the header title, shows the Save button, and wires Back and Save.
     */
    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.noti_setting)
        headerLayout.txtSave.visibility = View.VISIBLE

        // For the "my" language the title and Save text are set to 14 (TextView.setTextSize with a
        // float uses sp units).
        if(curr_language == "my"){
            headerLayout.txtHeaderTitle.textSize = 14.0f
            headerLayout.txtSave.textSize = 14.0f
        }

        headerLayout.icBack.setOnClickListener {

            activity?.onBackPressed()
        }

        headerLayout.txtSave.setOnClickListener {
            saveNoti()
        }

    }

    /**
     * Uses a hard cast because it is only called while the fragment is attached: from
     * onViewCreated and from saveNoti.
     */
    private fun showLoading(){
        (activity as MainActivity).showLoading()
    }

    /**
     * The safe cast makes this do nothing when activity is null or is not a MainActivity, which
     * matters because it runs inside network callbacks.
     */
    private fun hideLoading(){
        (activity as? MainActivity)?.hideLoading()
    }


    private fun setUpView(){


        // Each switch flips its flag between 0 and 1 (for example 0 becomes 1) and then redraws
        // that switch from the flag, so the image always follows the stored value.
        vgNotiLayout.switchComment.setOnClickListener {
            isNotiComment = if(isNotiComment == 0){
                1
            }else{
                0
            }
            setUpNotiComment()
        }

        vgNotiLayout.switchLike.setOnClickListener {
            isNotiLike = if(isNotiLike == 0){
                1
            }else{
                0
            }
            setUpNotiLike()
        }

        vgNotiNearbyLayout.switchNearby.setOnClickListener {
            isShowNearby = if(isShowNearby == 0){
                1
            }else{
                0
            }
            setUpShowNearby()
        }

        vgNotiHomeLayout.switchHome.setOnClickListener {
            isShowHome = if(isShowHome == 0){
                1
            }else{
                0
            }
            setUpShowHome()
        }


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(ctx)
        // Only the nearby map is requested here; onMapReady requests the home map once the nearby
        // map is ready.
        setUpViewNearby()
        setUpViewHome()

    }

    /**
     * Shows the active toggle image when the flag is 1 and the inactive one for any other value.
     */
    private fun setUpNotiComment(){
        if(isNotiComment == 1){
            vgNotiLayout.switchComment.setImageResource(R.mipmap.btn_toggle_a)
        }else{
            vgNotiLayout.switchComment.setImageResource(R.mipmap.btn_toggle_d)
        }
    }

    private fun setUpNotiLike(){
        if(isNotiLike == 1){
            vgNotiLayout.switchLike.setImageResource(R.mipmap.btn_toggle_a)
        }else{
            vgNotiLayout.switchLike.setImageResource(R.mipmap.btn_toggle_d)
        }
    }

    /**
     * Besides the toggle image, this shows or hides the whole nearby section, so its map, seek bar
     * and categories are hidden while the flag is 0.
     */
    private fun setUpShowNearby(){
        if(isShowNearby == 1){
            vgNotiNearbyLayout.switchNearby.setImageResource(R.mipmap.btn_toggle_a)
            vgNotiNearbyLayout.nearbyMainLayout.visibility = View.VISIBLE
        }else{
            vgNotiNearbyLayout.switchNearby.setImageResource(R.mipmap.btn_toggle_d)
            vgNotiNearbyLayout.nearbyMainLayout.visibility = View.GONE
        }
    }

    private fun setUpShowHome(){
        if(isShowHome == 1){
            vgNotiHomeLayout.switchHome.setImageResource(R.mipmap.btn_toggle_a)
            vgNotiHomeLayout.homeMainLayout.visibility = View.VISIBLE
        }else{
            vgNotiHomeLayout.switchHome.setImageResource(R.mipmap.btn_toggle_d)
            vgNotiHomeLayout.homeMainLayout.visibility = View.GONE
        }
    }


    /**
     * The six requests run at the same time and may finish in any order. That is why each callback
     * only adds to cntInitData and leaves the view filling to checkCntInitData.
     */
    private fun loadDataList(){
        initCategory()
        initProvinceList()
        initDistrictList()
        initSubDistrictList()
        initMember()
        initMemberNoti()
    }

    /**
     * Builds two separate lists of new CategoryDataClass objects from the same response, so
     * ticking a category in the nearby list does not tick it in the home list.
     */
    private fun initCategory(){
        RedesignApiManager.exe().getCategoryList(member_id, member_token).enqueue(object :
            Callback<ResponseDataClass<CategoryDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<CategoryDataClass>>,
                response: Response<ResponseDataClass<CategoryDataClass>>?
            ) {
                // The elvis branch is taken only when the response or its body is null, because
                // the inner let returns Unit, which is not null.
                response?.body()?.let { rdc ->

                    rdc.data!!.let{ data ->


                        catNearbyList.clear()
                        // Placeholder row with id 0 and the "select category" label at index 0;
                        // the adapters and genCategoryCheckbox rely on it being first.
                        catNearbyList.add(CategoryDataClass(0, resources.getString(R.string.select_category), false))
                        for(cdc in data){
                            catNearbyList.add(CategoryDataClass(cdc.category_id, cdc.category_name,false))
                        }


                        catHomeList.clear()
                        catHomeList.add(CategoryDataClass(0, resources.getString(R.string.select_category), false))
                        for(cdc in data){
                            catHomeList.add(CategoryDataClass(cdc.category_id, cdc.category_name,false))
                        }


                        cntInitData++
                        checkCntInitData()


                    }
                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseDataClass<CategoryDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }

    private fun initProvinceList(){
        RedesignApiManager.exe().getProvinceList(member_id, member_token).enqueue(object:
            Callback<ResponseDataClass<ProvinceDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<ProvinceDataClass>>,
                response: Response<ResponseDataClass<ProvinceDataClass>>?
            ) {
                response?.body()?.let { rdc ->
                    rdc.data!!.let{ data ->


                        provinceList.clear()
                        // The header row is put at index 0, so indexofProvince returning 0 selects
                        // it.
                        provinceList.add(0,
                            ProvinceDataClass(0,
                                "",
                                resources.getString(R.string.select_province)
                            )
                        )
                        provinceList.addAll(data)

                        cntInitData++
                        checkCntInitData()

                    }
                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseDataClass<ProvinceDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }

    private fun initDistrictList(){
        RedesignApiManager.exe().getDistrictList(member_id, member_token).enqueue(object:
            Callback<ResponseDataClass<DistrictDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<DistrictDataClass>>,
                response: Response<ResponseDataClass<DistrictDataClass>>?
            ) {
                response?.body()?.let { rdc ->
                    rdc.data!!.let{ data ->


                        districtList.clear()
                        // genDropdownDistrict reads districtList[0] as its header row, so this
                        // entry has to stay first.
                        districtList.add(0,
                            DistrictDataClass(0,
                                "",
                                resources.getString(R.string.select_district),
                                0
                            )
                        )
                        districtList.addAll(data)

                        cntInitData++
                        checkCntInitData()

                    }
                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseDataClass<DistrictDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }

    private fun initSubDistrictList(){
        RedesignApiManager.exe().getSubDistrictList(member_id, member_token).enqueue(object:
            Callback<ResponseDataClass<SubDistrictDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<SubDistrictDataClass>>,
                response: Response<ResponseDataClass<SubDistrictDataClass>>?
            ) {
                response?.body()?.let { rdc ->
                    rdc.data!!.let{ data ->

                        if(data.isNotEmpty()) {


                            subDistricList.clear()
                            subDistricList.add(0,
                                SubDistrictDataClass(0,
                                    "", resources.getString(R.string.select_sub_district),
                                    0,
                                    0
                                )
                            )
                            subDistricList.addAll(rdc.data!!)
                        }

                        // The counter goes up even for an empty list, so an empty response does
                        // not hold the screen on loading.
                        cntInitData++
                        checkCntInitData()

                    }
                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseDataClass<SubDistrictDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }


    private fun initMember(){
        RedesignApiManager.exe().getMemberInfo(member_id, member_token).enqueue(object:
            Callback<ResponseObjDataClass<MemberDataClass>> {
            override fun onResponse(
                call: Call<ResponseObjDataClass<MemberDataClass>>,
                response: Response<ResponseObjDataClass<MemberDataClass>>?
            ) {
                // memberData is replaced whole here. Later edits go into this object and saveNoti
                // reads from it.
                response?.body()?.let {rodc ->

                    memberData = rodc.data!!

                    cntInitData++
                    checkCntInitData()

                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseObjDataClass<MemberDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }


    /**
     * The saved per-category choices for both areas come back in one list, told apart later by
     * notification_type.
     */
    private fun initMemberNoti(){
        RedesignApiManager.exe().getMemberNotification(member_id, member_token).enqueue(object:
            Callback<ResponseDataClass<CategoryNotiDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<CategoryNotiDataClass>>,
                response: Response<ResponseDataClass<CategoryNotiDataClass>>?
            ) {
                response?.body()?.let { rdc->
                    rdc.data!!.let{data ->

                        categorySelected.clear()
                        categorySelected.addAll(data)



                        cntInitData++
                        checkCntInitData()


                    }
                } ?: initFailed()
            }
            override fun onFailure(
                call: Call<ResponseDataClass<CategoryNotiDataClass>>,
                t: Throwable
            ) {
                t.printStackTrace()
                initFailed()
            }
        })
    }



    /**
     * A failed call or a missing body on a first load: the counter then never completes, so the
     * loading overlay comes down with the error message, and Save is hidden so that the settings
     * not loaded are not saved over.
     */
    private fun initFailed(){
        headerLayout.txtSave.visibility = View.GONE
        Toast.makeText(ctx, ctx.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
        hideLoading()
    }

    /**
     * Runs after each of the six loads in loadDataList and when the home map is ready. The block
     * waits for all of them because it reads memberData, the category lists and categorySelected
     * together and draws on both maps. A failed call or a missing body never increments the
     * counter; initFailed takes the overlay down instead.
     */
    private fun checkCntInitData(){
        if(cntInitData == totalInitData){

            // Any value other than 1 becomes 0, so the switch toggles always work on a clean 0/1
            // flag.
            isNotiComment = if(memberData.member_comment_notification == 1) 1 else 0
            isNotiLike = if(memberData.member_like_notification == 1) 1 else 0



            setUpNotiComment()
            setUpNotiLike()


            // These two draw on the maps and set the seek bars, which by now exist because the
            // home map is one of the seven counted loads.
            setViewNearbyData()
            setViewHomeData()

            hideLoading()
        }
    }





    /////////////////////////////////////////////// maps
    override fun onMapReady(googleMap: GoogleMap?) {


        // The first call comes from the nearby map fragment, because only that one is requested in
        // setUpViewNearby; the home map is requested inside this branch, so its callback always
        // takes the else branch.
        if(cntMap == 0){
            gMapNearby = googleMap!!
            gMapNearby.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocNearby, mapZoomFocus))
            markerNearby = gMapNearby.addMarker(MarkerOptions().position(currentLocNearby))
            markerNearby.tag = 0


            // The circle starts with radius 0 and gets its size only when the nearby seek bar
            // progress changes, for example when setViewNearbyData sets the saved radius.
            circleNearby = gMapNearby.addCircle(CircleOptions()
                .center(currentLocNearby)
                .radius(0.0)
                .strokeColor(resources.getColor(R.color.colorPrimary))
                .strokeWidth(4.0f)
            )

            gMapNearby.setOnCameraMoveListener(this)


            // Without either location permission the map stays at currentLocNearby. A null last
            // location is ignored in the same way.
            if(checkPermission()){
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location : Location? ->
                        location?.let{ loc->
                            currentLocNearby = LatLng(loc.latitude, loc.longitude)
                            markerNearby.position = currentLocNearby
                            circleNearby.center = currentLocNearby
                            gMapNearby.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocNearby, mapZoomFocus))
                        }
                    }
            }




            // the home map is requested only after the nearby map is ready
            cntMap++
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_home) as? SupportMapFragment
            mapFragment?.getMapAsync(this)
        }else{
            // The home map also starts at currentLocNearby; setViewHomeData moves it to the saved
            // home only when one exists.
            gMapHome = googleMap!!
            gMapHome.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocNearby, mapZoomFocus))
            markerHome = gMapHome.addMarker(MarkerOptions().position(currentLocNearby))
            markerHome.tag = 0


            circleHome = gMapHome.addCircle(CircleOptions()
                .center(currentLocNearby)
                .radius(0.0)
                .strokeColor(resources.getColor(R.color.colorPrimary))
                .strokeWidth(4.0f)
            )

            gMapHome.setOnCameraMoveListener(this)
            // The data is shown on both maps, so the home map counts as one of the initial loads.
            cntInitData++
            checkCntInitData()
        }


    }



    /**
     * The home marker and circle follow the home map's camera target, so the pin stays centred
     * while the map is dragged. The target is also written into memberData so that saveNoti sends
     * it. The first guard covers camera moves before the home map's circle exists.
     */
    override fun onCameraMove() {
        if (!::circleHome.isInitialized) return

        markerHome.position = gMapHome.cameraPosition.target
        circleHome.center = gMapHome.cameraPosition.target
        // The marker can move before initMember has finished, but the location is stored only once
        // memberData exists.
        if (!::memberData.isInitialized) return


        memberData.member_home_latitude = gMapHome.cameraPosition.target.latitude
        memberData.member_home_longitude = gMapHome.cameraPosition.target.longitude
    }


    /**
     * Draws the inflated thumb layout, with the number set in progress_val, to a bitmap and
     * returns it as the thumb drawable. The view is never attached to a window, so it is measured
     * with UNSPECIFIED (its natural size) and laid out by hand before draw; without layout it
     * would draw nothing.
     */
    private fun getThumbNearby(progress: Int): Drawable{
        val textThumbTV: TextView = thumbSeekbarNearby.findViewById(R.id.progress_val)!!
        textThumbTV.text = "" + progress
        thumbSeekbarNearby.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(thumbSeekbarNearby.measuredWidth,
            thumbSeekbarNearby.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        thumbSeekbarNearby.layout(0, 0, thumbSeekbarNearby.measuredWidth, thumbSeekbarNearby.measuredHeight)
        thumbSeekbarNearby.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    private fun setUpViewNearby(){


        val mapFragment = childFragmentManager.findFragmentById(R.id.map_nearby)
        val supportMapFragment = mapFragment as? SupportMapFragment
        supportMapFragment?.getMapAsync(this)



        val inflater = LayoutInflater.from(ctx)
        thumbSeekbarNearby = inflater.inflate(R.layout.layout_seekbar_thumb, null, false)


        // The thumb shows 0 until setViewNearbyData sets the saved radius and the listener redraws
        // it.
        vgNotiNearbyLayout.seekBarNearby.thumb = getThumbNearby(0)
        vgNotiNearbyLayout.seekBarNearby.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekBar.thumb = getThumbNearby(progress)
                // Progress is read as kilometres and the circle radius is in metres, so progress 5
                // gives a 5000.0 m circle.
                circleNearby.radius = progress*1000.0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })




        vgNotiNearbyLayout.icCurrLocationNearby.setOnClickListener {
            getCurrentLocationNearby()
        }

        vgNotiNearbyLayout.catNearbyRecycler.layoutManager = LinearLayoutManager(ctx, OrientationHelper.VERTICAL, false)
        // Flips the tapped row. Tapping the id 0 row sets every row, itself included, to its new
        // state; tapping any other row recounts the real categories and ticks the header only when
        // all of them are ticked.
        catNearbyAdapter.setOnItemClickListener { cdc: CategoryDataClass ->

                cdc.is_selected = !cdc.is_selected


                if(cdc.category_id == 0){

                    toggleAll(cdc.is_selected, 1)

                }else{
                    var totalSelected = 0
                    for(cat in catNearbyList){
                        if(cat.is_selected && (cat.category_id != 0)){
                            totalSelected++
                        }
                    }

                    // With a header and three categories the list size is 4; the header is ticked
                    // only when totalSelected reaches 3.
                    catNearbyList[0].is_selected = totalSelected == (catNearbyList.size-1)
                }

                // Rows can change besides the tapped one (all rows, or the header), so the whole
                // list is redrawn.
                catNearbyAdapter.notifyDataSetChanged()

        }
        vgNotiNearbyLayout.catNearbyRecycler.isNestedScrollingEnabled = false
        vgNotiNearbyLayout.catNearbyRecycler.adapter = catNearbyAdapter

    }

    /**
     * type 1 is the nearby list and any other value is the home list, matching the numbers passed
     * by the two click listeners.
     */
    private fun toggleAll(isSelectedAll : Boolean, type:Int){
        if(type == 1){
            for(cat in catNearbyList){
                cat.is_selected = isSelectedAll
            }
        }else{
            for(ca in catHomeList){
                ca.is_selected = isSelectedAll

            }
        }
    }

    /**
     * Same as the nearby part of onMapReady, but it zooms to 12.0 and runs when the location icon
     * is tapped.
     */
    private fun getCurrentLocationNearby(){

        if(checkPermission()){
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location : Location? ->
                    location?.let{ loc->
                        currentLocNearby = LatLng(loc.latitude, loc.longitude)
                        markerNearby.position = currentLocNearby
                        circleNearby.center = currentLocNearby
                        gMapNearby.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocNearby, 12.0f))
                    }
                }
        }

    }

    /**
     * Setting progress fires the seek bar listener when the value differs from the current one,
     * which redraws the thumb and resizes circleNearby.
     */
    private fun setViewNearbyData(){

        isShowNearby = if(memberData.member_nearby_notification == 1) 1 else 0
        setUpShowNearby()

        genCategoryCheckbox(1)


        vgNotiNearbyLayout.seekBarNearby.progress = memberData.member_nearby_radius
    }

    /**
     * For each saved entry of the matching type, ticks the first row with the same category_id and
     * counts it. Saved ids with no matching row are skipped.
     */
    private fun genCategoryCheckbox(type: Int){
        if(type == 1){
            var totalVal = 0
            for(selected in categorySelected){
                if(selected.notification_type == 1){
                    loopBlock@ for(category in catNearbyList){
                        if(selected.category_id == category.category_id){
                            category.is_selected = true
                            totalVal++
                            break@loopBlock
                        }
                    }
                }
            }
            // Example: three categories with saved ids matching all three give totalVal 3 == 4 -
            // 1, so the header is ticked as well. With no categories both sides are 0, so the
            // header is ticked then too.
            if(totalVal == (catNearbyList.size-1))catNearbyList[0].is_selected = true
            // The adapter is handed the list only here, after the flags are set, so the rows first
            // appear with the saved choices.
            catNearbyAdapter.setCategoryList(catNearbyList)
        }else{
            var totalVal = 0
            for(selected in categorySelected){
                if(selected.notification_type == 2){
                    loopBlock@ for(category in catHomeList){
                        if(selected.category_id == category.category_id){
                            category.is_selected = true
                            totalVal++
                            break@loopBlock
                        }

                    }
                }
            }
            if(totalVal == (catHomeList.size-1))catHomeList[0].is_selected = true
            catHomeAdapter.setCategoryList(catHomeList)

        }

    }




    /////////////////////////////////////////////////////// home
    private fun setUpViewHome(){
        val inflater = LayoutInflater.from(ctx)
        thumbSeekbarHome = inflater.inflate(R.layout.layout_seekbar_thumb, null, false)

        // The home seek bar also renders its thumb through getThumbNearby, re-drawn with this
        // bar's progress on each change.
        vgNotiHomeLayout.seekBarHome.thumb = getThumbNearby(0)
        vgNotiHomeLayout.seekBarHome.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                seekBar.thumb = getThumbNearby(progress)
                // Same scale as the nearby bar: progress 3 gives a 3000.0 m home circle.
                circleHome.radius = progress*1000.0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        vgNotiHomeLayout.catHomeRecycler.layoutManager = LinearLayoutManager(ctx, OrientationHelper.VERTICAL, false)
        // Same select-all rules as the nearby listener, applied to catHomeList with type 2.
        catHomeAdapter.setOnItemClickListener { cdc: CategoryDataClass ->


                cdc.is_selected = !cdc.is_selected



                if(cdc.category_id == 0){

                    toggleAll(cdc.is_selected, 2)

                }else{
                    var totalSelected = 0
                    for(cat in catHomeList){
                        if(cat.is_selected && (cat.category_id != 0)){
                            totalSelected++
                        }
                    }

                    catHomeList[0].is_selected = totalSelected == (catHomeList.size-1)
                }

                catHomeAdapter.notifyDataSetChanged()
        }
        vgNotiHomeLayout.catHomeRecycler.isNestedScrollingEnabled = false
        vgNotiHomeLayout.catHomeRecycler.adapter = catHomeAdapter

        vgNotiHomeLayout.icCurrLocationHome.setOnClickListener {
            getCurrentLocationHome()
        }
    }

    /**
     * Restores the home switch, categories, radius and saved pin, then builds the three dropdowns,
     * which read memberData's saved area ids.
     */
    private fun setViewHomeData(){
        isShowHome = if(memberData.member_home_notification == 1) 1 else 0
        setUpShowHome()

        genCategoryCheckbox(2)

        vgNotiHomeLayout.seekBarHome.progress = memberData.member_home_radius



        // only move the home map when a saved home position exists
        if(memberData.member_home_latitude != 0.0 && memberData.member_home_longitude != 0.0){
            val homeLatLng = LatLng(memberData.member_home_latitude, memberData.member_home_longitude)


            markerHome.position = homeLatLng
            circleHome.center = homeLatLng
            gMapHome.moveCamera(CameraUpdateFactory.newLatLngZoom(homeLatLng, mapZoomFocus))
        }

        // The dropdowns are built last because each one selects its saved entry from memberData,
        // and each level filters the next.
        genDropdownProvince()
    }

    /**
     * Fills the province spinner, selects the saved province, then builds the district spinner for
     * it. The listener is set only after provinceIdFilter holds the shown province, so the first
     * reported selection matches it and returns early.
     */
    private fun genDropdownProvince(){
        val provinceAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, provinceList)
        provinceAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        vgNotiHomeLayout.spinnerProvince.adapter = provinceAdapter
        // Selecting 0 first and then the saved index means that an index of 0 (nothing saved or
        // not found) shows the header row.
        vgNotiHomeLayout.spinnerProvince.setSelection(0)


        val indexofProvince = indexofProvince()

        vgNotiHomeLayout.spinnerProvince.setSelection(indexofProvince)
        // provinceIdFilter must be set before genDropdownDistrict, which filters by it.
        provinceIdFilter = provinceList[indexofProvince].PROVINCE_ID
        genDropdownDistrict()
        vgNotiHomeLayout.spinnerProvince.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // With no selection the district list drops back to the header row only.
                provinceIdFilter = 0
                genDropdownDistrict()
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // The first layout reports the province already shown. Rebuilding the districts then
                // would lose the saved district, so only a change of province goes on.
                if (provinceList[position].PROVINCE_ID == provinceIdFilter) return

                provinceIdFilter = provinceList[position].PROVINCE_ID

                // Only the province id is written here; genDropdownDistrict then selects the saved
                // district if it belongs to the new province, or the header row if not.
                memberData.member_home_province_id = provinceIdFilter


                genDropdownDistrict()

            }
        }
    }

    /**
     * Builds the district spinner from the header row plus the districts whose PROVINCE_ID equals
     * provinceIdFilter, selects the saved district, and then builds the subdistricts for it.
     */
    private fun genDropdownDistrict(){
        districtListFilter.clear()
        // districtList[0] is the header row added in initDistrictList, so this requires the
        // district load to have filled the list.
        districtListFilter.add(districtList[0])

        // With provinceIdFilter 0 no district is added and the spinner shows only the header.
        if(provinceIdFilter != 0) {
            for (ddc in districtList) {
                if (ddc.PROVINCE_ID == provinceIdFilter) {
                    districtListFilter.add(ddc)
                }
            }
        }


        val districtAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, districtListFilter)
        districtAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        vgNotiHomeLayout.spinnerDistinct.adapter = districtAdapter
        vgNotiHomeLayout.spinnerDistinct.setSelection(0)


        val indexofDistrict = indexofDistrict(districtListFilter)


        vgNotiHomeLayout.spinnerDistinct.setSelection(indexofDistrict)
        // Set before genDropdownSubDistrict, which filters by it, and before the listener, so the
        // first reported selection is seen as unchanged.
        amphurIdFilter = districtListFilter[indexofDistrict].AMPHUR_ID

        genDropdownSubDistrict()

        vgNotiHomeLayout.spinnerDistinct.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                amphurIdFilter = 0
                genDropdownSubDistrict()
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first layout reports the district already shown. Rebuilding the subdistricts
                // then would lose the saved subdistrict, so only a change of district rebuilds them.
                val changed = districtListFilter[position].AMPHUR_ID != amphurIdFilter
                amphurIdFilter = districtListFilter[position].AMPHUR_ID
                // The amphur id is written on every report, including the first one after a
                // rebuild, so memberData always holds the district that is shown.
                memberData.member_home_amphur_id = amphurIdFilter
                if (changed) genDropdownSubDistrict()
            }
        }
    }

    /**
     * Builds the subdistrict spinner from a header row plus the subdistricts whose AMPHUR_ID
     * equals amphurIdFilter, then selects the saved subdistrict.
     */
    private fun genDropdownSubDistrict(){

        subDistricListFilter.clear()
        // If the subdistrict load returned nothing, the list is empty and a new "select sub
        // district" row stands in as the header.
        subDistricListFilter.add(subDistricList.firstOrNull() ?: SubDistrictDataClass(0, "", resources.getString(R.string.select_sub_district), 0, 0))

        // With amphurIdFilter 0 the spinner lists only the header row.
        if(amphurIdFilter != 0) {
            for (sddc in subDistricList) {
                if (sddc.AMPHUR_ID == amphurIdFilter) {
                    subDistricListFilter.add(sddc)
                }
            }
        }

        val subDistrictAdapter = ArrayAdapter(ctx, R.layout.layout_spinner_item, subDistricListFilter)
        subDistrictAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        vgNotiHomeLayout.spinnerSubdistinct.adapter = subDistrictAdapter
        vgNotiHomeLayout.spinnerSubdistinct.setSelection(0)


        val indexofSubDistrict = indexofSubDistrict(subDistricListFilter)

        vgNotiHomeLayout.spinnerSubdistinct.setSelection(indexofSubDistrict)
        // The listener also fires for the first layout, which writes the shown subdistrict,
        // possibly the header row, into memberData.
        vgNotiHomeLayout.spinnerSubdistinct.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The subdistrict's DISTRICT_ID is stored as member_home_tambol_id, and saveNoti
                // sends that value.
                memberData.member_home_tambol_id = subDistricListFilter[position].DISTRICT_ID
            }
        }
    }


    /**
     * Linear search of provinceList. Example: a saved id found at the third row returns 2; a saved
     * id of 0, or one that is not in the list, returns 0, the header row.
     */
    private fun indexofProvince(): Int{
        if(memberData.member_home_province_id != 0){

            var index = 0
            for(pdc in provinceList){
                if(pdc.PROVINCE_ID == memberData.member_home_province_id){
                    return index
                }
                index++
            }

        }


        return 0
    }

    /**
     * Searches the filtered list passed in, so the index fits the district spinner's current
     * adapter; a district outside the chosen province gives 0.
     */
    private fun indexofDistrict(tmpArr : MutableList<DistrictDataClass>): Int{
        if(memberData.member_home_amphur_id != 0){
            var index = 0
            for(tmp in tmpArr){
                if(tmp.AMPHUR_ID == memberData.member_home_amphur_id){
                    return index
                }
                index++
            }
        }
        return 0
    }

    /**
     * Matches member_home_tambol_id against DISTRICT_ID in the filtered subdistrict list; 0 or no
     * match gives the header row.
     */
    private fun indexofSubDistrict(tmpArr : MutableList<SubDistrictDataClass>): Int{
        if(memberData.member_home_tambol_id != 0){
            var index = 0
            for(tmp in tmpArr){
                if(tmp.DISTRICT_ID == memberData.member_home_tambol_id){
                    return index
                }
                index++
            }
        }
        return 0
    }


    /**
     * Moves the home marker, circle and camera to the last known location at zoom 12.0. Without
     * permission, or with a null location, nothing happens.
     */
    private fun getCurrentLocationHome(){

        if(checkPermission()){
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location : Location? ->
                    location?.let{ loc->
                        currentLocHome = LatLng(loc.latitude, loc.longitude)
                        markerHome.position = currentLocHome
                        circleHome.center = currentLocHome
                        gMapHome.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocHome, 12.0f))
                    }
                }
        }

    }


    /**
     * True when either fine or coarse location is granted. This only checks the permission and
     * never asks for it.
     */
    private fun checkPermission(): Boolean{
        return if(ActivityCompat.checkSelfPermission(ctx,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(ctx,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            true
        }else{
            false
        }

    }


    /**
     * Shows the overlay, collects the ticked category ids of each list (skipping the id 0 header),
     * and sends them with the flags, radii and home fields in one update. Example: a nearby list
     * with ids 4 and 9 ticked sends [4, 9].
     */
    private fun saveNoti(){
        showLoading()

        val catNearbyParam = mutableListOf<Int>()
        for(cat in catNearbyList){
            if(cat.is_selected && (cat.category_id != 0)){
                catNearbyParam.add(cat.category_id)
            }
        }

        val catHomeParam = mutableListOf<Int>()
        for(cat in catHomeList){
            if(cat.is_selected && (cat.category_id != 0)){
                catHomeParam.add(cat.category_id)
            }
        }

        // The radii are sent as raw seek bar progress, the same kilometre number the circles
        // multiply by 1000.
        RedesignApiManager.exe().updateMemberNoti(
            member_id,
            isNotiComment,
            isNotiLike,
            isShowNearby,
            isShowHome,
            vgNotiNearbyLayout.seekBarNearby.progress,
            vgNotiHomeLayout.seekBarHome.progress,
            memberData.member_home_province_id,
            memberData.member_home_amphur_id,
            memberData.member_home_tambol_id,
            memberData.member_home_latitude,
            memberData.member_home_longitude,
            catNearbyParam,
            catHomeParam,
            member_token).enqueue(object :
            Callback<ResponseDataClass<MemberDataClass>>{
            override fun onResponse(
                call: Call<ResponseDataClass<MemberDataClass>>,
                response: Response<ResponseDataClass<MemberDataClass>>?
            ) {

                response?.body()?.let { rdc ->

                    if(rdc.status == "success"){
                        Toast.makeText(ctx, resources.getString(R.string.save_success), Toast.LENGTH_SHORT).show()
                    }else{
                        // An empty server message is replaced by the generic error text, so the
                        // toast is never blank.
                        val message = if(rdc.message != ""){
                            rdc.message
                        }else{
                            resources.getString(R.string.wrong)
                        }
                        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
                    }

                    hideLoading()
                } ?: run {
                    hideLoading()
                }
            }

            override fun onFailure(
                call: Call<ResponseDataClass<MemberDataClass>>,
                t: Throwable
            ) {
                // A network failure shows the generic error and takes the overlay down. The edited
                // values stay on screen, so Save can be pressed again.
                t.printStackTrace()
                Toast.makeText(ctx, resources.getString(R.string.wrong), Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        })
    }

}
