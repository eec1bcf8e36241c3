/*
 * Runs the app's single screen: footer tabs live in main_area and overlays in box_detail_area
 * above them, and both share one FragmentManager back stack. Each tab or overlay has a state
 * number. Navigation methods set fragmentState before building a transaction and fragmentCurrState
 * after committing it. onBackPressed and a back-stack listener use those numbers, with
 * lastMainFragment, to decide what Back pops and which tab is current. Footer tab switches clear
 * the stack and push one entry named after the tab, while overlays push unnamed entries, so
 * closeAllPopup can return to the tab by name. On creation it loads the stored session from
 * TinyDB, reads the last location and starts background calls whose callbacks write results back
 * to TinyDB and refresh the header.
 */
package com.talroto.csite

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.iid.FirebaseInstanceId
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.ActivityMainBinding
import com.talroto.csite.fragment.AddpostFragment
import com.talroto.csite.fragment.BlocklistFragment
import com.talroto.csite.fragment.BookmarkFragment
import com.talroto.csite.fragment.ChangepwFragment
import com.talroto.csite.fragment.ChooselanguageFragment
import com.talroto.csite.fragment.CommentlistFragment
import com.talroto.csite.fragment.DashboardFragment
import com.talroto.csite.fragment.ExploreFragment
import com.talroto.csite.fragment.ExternalviewerFragment
import com.talroto.csite.fragment.FollowFragment
import com.talroto.csite.fragment.GetlatlngmapFragment
import com.talroto.csite.fragment.HistoryFragment
import com.talroto.csite.fragment.LoginFragment
import com.talroto.csite.fragment.MypostFragment
import com.talroto.csite.fragment.MyprofileFragment
import com.talroto.csite.fragment.MyvideoFragment
import com.talroto.csite.fragment.NewsfeedFragment
import com.talroto.csite.fragment.NotiFragment
import com.talroto.csite.fragment.NotisettingFragment
import com.talroto.csite.fragment.OthermenuFragment
import com.talroto.csite.fragment.OthermenuviewerFragment
import com.talroto.csite.fragment.PointdisplayFragment
import com.talroto.csite.fragment.PostdetailFragment
import com.talroto.csite.fragment.PostdraftFragment
import com.talroto.csite.fragment.PrivacypolicyFragment
import com.talroto.csite.fragment.ProfileFragment
import com.talroto.csite.fragment.ProfileSettingFragment
import com.talroto.csite.fragment.SurveyFragment
import com.talroto.csite.fragment.TemplateFragment
import com.talroto.csite.fragment.TransfercoinFragment
import com.talroto.csite.fragment.VdolistFragment
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.NotiDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {

    private lateinit var acMainLayout: ActivityMainBinding
    /**
     * State number of what is on screen: 1 to 4 for the footer tabs, other values for overlays.
     * Navigation methods set it after committing. The back-stack listener resets it to the tab's
     * number once box_detail_area is empty. getLastPage and the footer guards read it.
     */
    var fragmentCurrState: Int = 0
    /**
     * State number that onBackPressed switches on. Navigation methods set it before their
     * transaction, and onBackPressed resets it to tabState() only when no overlay is left. The
     * listener never touches it, so after Back pops the upper of two stacked overlays it still
     * holds that overlay's value.
     */
    var fragmentState : Int = 0
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * 0 means nobody is logged in, and every login check in this class compares against 0.
     */
    private var member_id : Int = 0
    /**
     * Last known position, rounded to 8 decimals in onCreate and sent by updateLatlng. It stays
     * 0.0 until a location arrives.
     */
    private var member_lat : Double = 0.0
    private var member_lng : Double = 0.0
    /**
     * Screen size in dp (pixels divided by density), filled by setUpScreen.
     */
    private var screen_height : Float = 0f
    private var screen_width : Float = 0f
    private var tabletSize : Boolean = false
    lateinit var tinyDB : TinyDB
    var fragmantManager: FragmentManager = supportFragmentManager
    /**
     * Name of the current footer tab: "dashboard", "explore", "newsfeed" or "vdolist". It is also
     * the name of that tab's back-stack entry, which closeAllPopup pops back to, and tabState
     * turns it into 1 to 4.
     */
    var lastMainFragment : String = "explore"
    private var member_img_profile : String = ""
    private var member_token : String = ""
    private var curr_language : String = ""
    /**
     * Width buckets set by setUpScreen. Only DEVICE_LARGE_SIZE changes behaviour: it lets Explore
     * run in landscape.
     */
    private val DEVICE_SMALL_SIZE : Int = 1
    private val DEVICE_MEDIUM_SIZE : Int = 2
    private val DEVICE_LARGE_SIZE : Int = 3
    private var screen_size : Int = DEVICE_SMALL_SIZE

    /**
     * Permissions requested at start-up. permissionsList uses this set below API 33 and the second
     * set from API 33 on, where READ_MEDIA_IMAGES and READ_MEDIA_VIDEO replace the
     * external-storage pair.
     */
    private val permissionList = arrayOf(Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionListVersion33 = arrayOf(Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        acMainLayout = ActivityMainBinding.inflate(layoutInflater)
        setContentView(acMainLayout.root)
        tinyDB = TinyDB(this)
        // Session saved by earlier runs. member_id 0 marks a guest, and an empty token or picture
        // triggers getMemberToken below.
        member_id = tinyDB.getInt("member_id")
        member_img_profile = tinyDB.getString("member_img_profile")
        member_token = tinyDB.getString("member_token")
        curr_language = tinyDB.getString("curr_language")

        // requestPermissions shows its dialog asynchronously, so it does not wait for an answer.
        // On a run where location has not been granted yet, checkPermission below returns false
        // and no location is read during this onCreate.
        ActivityCompat.requestPermissions(this, permissionsList, 0)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Either fine or coarse location is enough. The last known location can be null, and then
        // nothing is stored or sent.
        if (checkPermission()){
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null){
                    // Eight places keeps, e.g., 13.7563309123 as 1375633091.23 → 1375633091 →
                    // 13.75633091.
                    member_lat = round(location.latitude,8)
                    member_lng = round(location.longitude,8)
                    tinyDB.putDouble("member_lat",member_lat)
                    tinyDB.putDouble("member_lng",member_lng)
                    // Sends the new position, but only for a logged-in member.
                    updateLatlng()
                    println("Main_member_lat : " + member_lat)
                }
            }
        }

        // These calls are only enqueued, so they finish in any order. getSurveyToken and
        // getCategoryList send the member_token read above, not the one getMemberToken may still
        // fetch.
        getSurveyToken()
        getCategoryList()
        // An empty value in either field fetches both. getMemberToken itself does nothing for a
        // guest.
        if (member_token == "" || member_img_profile == ""){
            getMemberToken()
        }
        getAlertItemList()
        setUpScreen()
        setUpView()
    }

    private fun setUpScreen(){
        // Read from a resource boolean and stored. The size bucket below comes from the dp width
        // instead.
        tabletSize = resources.getBoolean(R.bool.isTablet)
        val dm = resources.displayMetrics
        // E.g. 1080 px at density 3.0 gives 360 dp, which is small. 1200 px at 2.0 gives 600 dp,
        // which is large. 412 dp is medium.
        screen_height = dm.heightPixels / dm.density
        screen_width = dm.widthPixels / dm.density
        screen_size = when {
            screen_width >= 600 -> DEVICE_LARGE_SIZE
            screen_width <= 360 -> DEVICE_SMALL_SIZE
            else -> DEVICE_MEDIUM_SIZE
        }
    }

    private fun setUpView(){

        // The screen starts on Explore, state 2, matching the entry added below.
        fragmentState = 2
        // After re-creation the FragmentManager restores the fragments it already placed, so
        // Explore is added only when main_area is empty; otherwise a second copy would go on top.
        if (fragmantManager.findFragmentById(R.id.main_area) == null) {
            val tran = fragmantManager.beginTransaction()
            tran.add(R.id.main_area, ExploreFragment())
            tran.addToBackStack("explore")
            tran.commit()
        }
        // Runs after every back-stack change, including pops by Back, popStackFragment and
        // closeAllPopup. Once no overlay remains it returns fragmentCurrState to the tab's number,
        // but it does not redraw the footer icons.
        fragmantManager.addOnBackStackChangedListener {
            if (fragmantManager.findFragmentById(R.id.box_detail_area) == null) {
                fragmentCurrState = tabState()
            }
        }
        // Set here because no back-stack change has fired the listener yet.
        fragmentCurrState = 2
        acMainLayout.btnHeaderSearch.visibility = View.VISIBLE

        setDisplayFooter(fragmentCurrState)
        // Tapping the tab already shown does nothing. The guard reads fragmentCurrState, so with
        // an overlay open over Home (a state other than 1) the tap rebuilds Home and drops the
        // overlays.
        acMainLayout.btnFooterHome.setOnClickListener {
            if (fragmentCurrState != 1) {
                // Home is portrait only and has no search button.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                lastMainFragment = "dashboard"
                acMainLayout.btnHeaderSearch.visibility = View.GONE
                fragmentState = 1
                // popBackStack is queued, not immediate. It runs before the commit below, so the
                // previous tab's entry and any overlays above it are removed and the new tab takes
                // its place instead of stacking on top.
                fragmantManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val tran = fragmantManager.beginTransaction()
                tran.replace(R.id.main_area, DashboardFragment())
                tran.addToBackStack("dashboard")
                tran.commit()
                fragmentCurrState = 1
                setDisplayFooter(1)
            }
        }

        // Only large screens (600 dp and up) get landscape. search_q in TinyDB is emptied before
        // Explore is rebuilt.
        acMainLayout.btnFooterExplore.setOnClickListener {
            if (fragmentCurrState != 2) {
                requestedOrientation = if (screen_size == DEVICE_LARGE_SIZE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                tinyDB.putString("search_q","")
                acMainLayout.btnHeaderSearch.visibility = View.VISIBLE
                lastMainFragment = "explore"
                fragmentState = 2
                fragmantManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val tran = fragmantManager.beginTransaction()
                tran.replace(R.id.main_area, ExploreFragment())
                tran.addToBackStack("explore")
                tran.commit()
                fragmentCurrState = 2
                setDisplayFooter(2)
            }
        }

        // Same pop-then-replace sequence as Home, for Newsfeed (state 3), which keeps the search
        // button.
        acMainLayout.btnFooterFeedlist.setOnClickListener {
            if (fragmentCurrState != 3) {
                requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                tinyDB.putString("search_q","")
                acMainLayout.btnHeaderSearch.visibility = View.VISIBLE
                lastMainFragment="newsfeed"
                fragmentState = 3
                fragmantManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val tran = fragmantManager.beginTransaction()
                tran.replace(R.id.main_area, NewsfeedFragment())
                tran.addToBackStack("newsfeed")
                tran.commit()
                fragmentCurrState = 3
                setDisplayFooter(3)
            }
        }

        // A guest only sees a toast, although the orientation above is already set to portrait. A
        // member goes through toVdolistFragment, which clears the stack like the other tabs.
        acMainLayout.btnFooterVdo.setOnClickListener {
            if (fragmentCurrState != 4) {
                requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (member_id == 0){
                    Toast.makeText(this,resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                }else{
                    acMainLayout.btnHeaderSearch.visibility = View.GONE
                    toVdolistFragment()
                }
            }
        }

        // The menu opens as an overlay, not a tab, so the footer icons and lastMainFragment stay
        // as they are. When fragmentCurrState is already 5 the slide is skipped, and the tap
        // replaces the menu and pushes one more entry.
        acMainLayout.btnFooterOther.setOnClickListener {
            fragmentState = 5
            val tran = fragmantManager.beginTransaction()
            if (fragmentCurrState != fragmentState) {
                tran.setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.slide_down,
                        R.anim.slide_up,
                        R.anim.slide_down
                )
            }
            tran.replace(R.id.box_detail_area, OthermenuFragment())
            tran.addToBackStack(null)
            tran.commit()
            fragmentCurrState = 5
        }

        // Loads only when a picture URL is stored. validateMemberData loads it again after a token
        // refresh.
        if (member_img_profile != "") {
            Picasso.get().load(member_img_profile).into(acMainLayout.btnHeaderProfile)
        }

        acMainLayout.btnHeaderProfile.setOnClickListener {
            if (member_id == 0){
                Toast.makeText(this,resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                // last_page records the tab in view (see getLastPage) before the login overlay
                // opens.
                tinyDB.putString("last_page",getLastPage())
                toOthersetting("login")
            }else{
                toOthersetting("profilesetting")
            }
        }

        // A guest gets the login overlay as state 11, built here with a slide. A member gets the
        // notification list as state 7, with a fade that plays whatever the previous state was.
        acMainLayout.btnHeaderAlert.setOnClickListener {
            if (member_id == 0) {
                Toast.makeText(this,resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                tinyDB.putString("last_page",getLastPage())
                fragmentState = 11
                val tran = fragmantManager.beginTransaction()
                if (fragmentCurrState != fragmentState) {
                    tran.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.slide_down,
                            R.anim.slide_up,
                            R.anim.slide_down
                    )
                }
                tran.replace(R.id.box_detail_area, LoginFragment())
                tran.addToBackStack(null)
                tran.commit()
                fragmentCurrState = 11
            }else{
                fragmentState = 7
                val tran = fragmantManager.beginTransaction()
                tran.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                )
                tran.replace(R.id.box_detail_area, NotiFragment())
                tran.addToBackStack(null)
                tran.commit()
                fragmentCurrState = 7
            }

        }

        // Search runs in its own activity, launched with a scene transition.
        acMainLayout.btnHeaderSearch.setOnClickListener {
            startActivity(Intent(this, SearchPostActivity::class.java),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }

        // An empty click listener still makes the header clickable, so taps on it are consumed
        // instead of reaching views behind it.
        acMainLayout.headerArea.setOnClickListener {

        }

        acMainLayout.btnHeaderChangeLang.setOnClickListener {
            tinyDB.putString("last_page",getLastPage())
            toOthersetting("chooselanguage")
        }

        // The point button shows only for members. validateMemberData shows or hides it again
        // later.
        if (member_id != 0){
            acMainLayout.btnHeaderPoint.visibility = View.VISIBLE
        }

        // last_page is stored before the login check, so a guest's tap records it too.
        acMainLayout.btnHeaderPoint.setOnClickListener {
            tinyDB.putString("last_page",getLastPage())
            if (member_id==0){
                Toast.makeText(this,resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                toOthersetting("login")
            }else{
                toOthersetting("pointdisplay")
            }
        }
    }

    /** The state (1 to 4) of the tab named by lastMainFragment. */
    private fun tabState() = listOf("dashboard", "explore", "newsfeed", "vdolist").indexOf(lastMainFragment) + 1

    /**
     * Only the listed fragmentState values fall through to the default back handling. Values not
     * listed, including the footer tabs 1 to 4, consume the press without popping anything, so
     * Back on a tab with stacked entries does nothing. Once no overlay is left in box_detail_area,
     * the state is the tab's again, whichever way the overlay was closed.
     */
    override fun onBackPressed() {
        if (fragmantManager.findFragmentById(R.id.box_detail_area) == null) {
            fragmentState = tabState()
        }
        // With an empty stack the default handling runs. Every overlay state this class sets is in
        // the list below, so stacked overlays unwind one per press. E.g. a post detail over
        // Explore: fragmentState 12 pops the detail, the listener sets fragmentCurrState to 2, and
        // the next Back resets fragmentState to 2 and does nothing.
        if (fragmantManager.backStackEntryCount >= 1) {
            when (fragmentState) {
                5-> {
                    super.onBackPressed()
                }
                6-> {
                    super.onBackPressed()
                }
                7-> {
                    super.onBackPressed()
                }
                8-> {
                    super.onBackPressed()
                }
                9-> {
                    super.onBackPressed()
                }
                10-> {
                    super.onBackPressed()
                }
                101-> {
                    super.onBackPressed()
                }
                102-> {
                    super.onBackPressed()
                }
                103-> {
                    super.onBackPressed()
                }
                104-> {
                    super.onBackPressed()
                }
                105-> {
                    super.onBackPressed()
                }
                106-> {
                    super.onBackPressed()
                }
                107-> {
                    super.onBackPressed()
                }
                108-> {
                    super.onBackPressed()
                }
                109-> {
                    super.onBackPressed()
                }
                110-> {
                    super.onBackPressed()
                }
                111-> {
                    super.onBackPressed()
                }
                11-> {
                    super.onBackPressed()
                }
                12-> {
                    super.onBackPressed()
                }
                13-> {
                    super.onBackPressed()
                }
                14-> {
                    super.onBackPressed()
                }
                15 -> {
                    super.onBackPressed()
                }
                16 -> {
                    super.onBackPressed()
                }
                17, 18, 112 -> {
                    super.onBackPressed()
                }
                201 -> {
                    super.onBackPressed()
                }
                202 -> {
                    super.onBackPressed()
                }

            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Resets all four footer icons to their _d images, then lights only the one for state 1 to 4.
     * Any other state leaves all four unlit.
     */
    fun setDisplayFooter(state: Int){

        acMainLayout.btnFooterHome.setImageResource(R.mipmap.footer_home_d)
        acMainLayout.btnFooterExplore.setImageResource(R.mipmap.footer_explore_d)
        acMainLayout.btnFooterFeedlist.setImageResource(R.mipmap.footer_feedlist_d)
        acMainLayout.btnFooterVdo.setImageResource(R.mipmap.footer_vdo_d)

        when (state) {
            1-> {
                acMainLayout.btnFooterHome.setImageResource(R.mipmap.footer_home_a)
            }
            2-> {
                acMainLayout.btnFooterExplore.setImageResource(R.mipmap.footer_explore_a)
            }
            3-> {
                acMainLayout.btnFooterFeedlist.setImageResource(R.mipmap.footer_feedlist_a)
            }
            4-> {
                acMainLayout.btnFooterVdo.setImageResource(R.mipmap.footer_vdo_a)
            }
        }
    }

    /**
     * Both coordinates must be non-null: the !! casts throw before any transaction starts. The map
     * picker opens as overlay state 9.
     */
    fun selectLocationFragment(lat : Double?,lng : Double?){
        val bundle = Bundle()
        bundle.putDouble("lat",lat!!)
        bundle.putDouble("lng",lng!!)
        val detail = GetlatlngmapFragment()
        detail.arguments = bundle
        fragmentState = 9
        val tran = fragmantManager.beginTransaction()
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 9
    }

    /**
     * Making the layer clickable lets it swallow taps meant for views beneath while it is visible.
     */
    fun showLoading() {
        if (acMainLayout.layoutProgressBarMain != null) {
            acMainLayout.layoutProgressBarMain.isClickable = true
            acMainLayout.layoutProgressBarMain.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        if (acMainLayout.layoutProgressBarMain != null) {
            acMainLayout.layoutProgressBarMain.visibility = View.GONE
        }
    }

    /**
     * Opens a screen by name. The four tab names, and any unknown name (which falls to Dashboard),
     * replace main_area and update lastMainFragment and the footer. The other names open overlays
     * in box_detail_area. Unlike the footer buttons it does not pop the stack first, so a tab
     * opened here goes on top of the entries already stacked.
     */
    @SuppressLint("Recycle")
    fun toOthersetting(fName: String) {

        // Landscape only for Explore on a large screen; every other target, overlays included,
        // forces portrait.
        requestedOrientation = if (fName == "explore" && screen_size == DEVICE_LARGE_SIZE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        val tran = fragmantManager.beginTransaction()

        // Both values are still the previous navigation's, since the when below sets the new ones.
        // E.g. after a footer tap both are 2 and the slide is skipped. After Back closed a post
        // detail over Explore they are 2 and 12, so the slide plays.
        if (fragmentCurrState != fragmentState) {
            tran.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
            )
        }

        when (fName) {
            "explore" -> {
                fragmentState = 2
                fragmentCurrState = 2
                lastMainFragment = "explore"
                tran.replace(R.id.main_area, ExploreFragment())
                setDisplayFooter(fragmentCurrState)
            }
            "follow" -> {
                fragmentState = 105
                fragmentCurrState = 105
                tran.replace(R.id.box_detail_area, FollowFragment())
            }
            "mypost" -> {
                fragmentState = 102
                fragmentCurrState = 102
                tran.replace(R.id.box_detail_area, MypostFragment())
            }
            "dashboard" -> {
                fragmentState = 1
                fragmentCurrState = 1
                lastMainFragment = "dashboard"
                acMainLayout.btnHeaderSearch.visibility = View.GONE
                tran.replace(R.id.main_area, DashboardFragment())
                setDisplayFooter(fragmentCurrState)
            }
            "policy" -> {
                fragmentState = 110
                fragmentCurrState = 110
                tran.replace(R.id.box_detail_area, PrivacypolicyFragment())
            }
            "profilesetting" -> {
                fragmentState = 6
                fragmentCurrState = 6
                tran.replace(R.id.box_detail_area, ProfileSettingFragment())
            }
            "profile" -> {
                fragmentState = 108
                fragmentCurrState = 108
                tran.replace(R.id.box_detail_area, MyprofileFragment())
            }
            "chooselanguage" -> {
                fragmentState = 111
                fragmentCurrState = 111
                tran.replace(R.id.box_detail_area, ChooselanguageFragment())
            }
            "noti" -> {
                fragmentState = 107
                fragmentCurrState = 107
                tran.replace(R.id.box_detail_area, NotisettingFragment())
            }
            "postdraft" -> {
                fragmentState = 101
                fragmentCurrState = 101
                tran.replace(R.id.box_detail_area, PostdraftFragment())
            }
            "block" -> {
                fragmentState = 106
                fragmentCurrState = 106
                tran.replace(R.id.box_detail_area, BlocklistFragment())
            }
            "login" -> {
                fragmentState = 11
                fragmentCurrState = 11
                tran.replace(R.id.box_detail_area, LoginFragment())
            }
            "vdolist" -> {
                fragmentState = 4
                fragmentCurrState = 4
                lastMainFragment = "vdolist"
                tran.replace(R.id.main_area, VdolistFragment())
                setDisplayFooter(fragmentCurrState)
            }
            "history" -> {
                fragmentState = 103
                fragmentCurrState = 103
                tran.replace(R.id.box_detail_area, HistoryFragment())
            }
            "pointdisplay" -> {
                fragmentState = 112
                fragmentCurrState = 112
                tran.replace(R.id.box_detail_area, PointdisplayFragment())
            }
            "myvdolist" -> {
                fragmentState = 202
                fragmentCurrState = 202
                tran.replace(R.id.box_detail_area, MyvideoFragment())
            }
            "othermenu" -> {
                fragmentState = 5
                fragmentCurrState = 5
                tran.replace(R.id.box_detail_area, OthermenuFragment())
            }
            "newsfeed" -> {
                fragmentState = 3
                fragmentCurrState = 3
                lastMainFragment = "newsfeed"
                tran.replace(R.id.main_area, NewsfeedFragment())
                setDisplayFooter(fragmentCurrState)
            }
            "changepw" -> {
                fragmentState = 109
                fragmentCurrState = 109
                tran.replace(R.id.box_detail_area, ChangepwFragment())
            }
            "bookmark" -> {
                fragmentState = 104
                fragmentCurrState = 104
                tran.replace(R.id.box_detail_area, BookmarkFragment())
            }
            else -> {
                fragmentState = 1
                fragmentCurrState = 1
                lastMainFragment = "dashboard"
                acMainLayout.btnHeaderSearch.visibility = View.GONE
                tran.replace(R.id.main_area, DashboardFragment())
                setDisplayFooter(fragmentCurrState)
            }
        }

        // A tab's entry is named after it (lastMainFragment), so closeAllPopup can find it; an
        // overlay's entry is unnamed.
        when (fName) {
            "newsfeed" -> {
                tran.addToBackStack("newsfeed")
            }
            "explore" -> {
                tran.addToBackStack("explore")
            }
            else -> {
                // "dashboard" or an unknown name gives state 1 and an entry named "dashboard".
                // "vdolist" gives an entry named "vdolist". Every overlay gets null.
                tran.addToBackStack(if (fragmentState in 1..4) lastMainFragment else null)
            }
        }

        tran.commit()
    }

    /**
     * Overlay sequence shared by most methods below: the arguments go into a Bundle, and
     * fragmentState is set first so onBackPressed will pop this overlay. The fragment then
     * replaces box_detail_area with slide_up on entry and slide_down on exit, and an unnamed entry
     * lets Back or closeAllPopup remove it. Post detail is state 12.
     */
    fun postDetailFragment(post_id : Int,last_page : String){

        val bundle = Bundle()
        bundle.putInt("post_id", post_id)
        bundle.putString("last_page", last_page)
        fragmentState = 12
        val tran = fragmantManager.beginTransaction()
        val detail = PostdetailFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 12
    }

    /**
     * With the defaults, vdo_url is empty and post_draft_id is -1; all four values go into the
     * Bundle either way. Opens as overlay state 8.
     */
    fun toAddEditPostFragment(post_id : Int,last_frag : String,vdo_url : String = "",post_draft_id : Int = -1){

        val bundle = Bundle()
        bundle.putInt("post_id",post_id)
        bundle.putString("last_frag",last_frag)
        bundle.putString("vdo_url",vdo_url)
        bundle.putInt("post_draft_id",post_draft_id)
        fragmentState = 8
        val tran = fragmantManager.beginTransaction()
        val detail = AddpostFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 8
    }

    fun toTemplateVdoFragment(){
        fragmentState = 201
        // Removes the top entry first. The pop is queued and runs before the commit below, so the
        // template screen takes the top overlay's place instead of stacking on it.
        fragmantManager.popBackStack()
        val tran = fragmantManager.beginTransaction()
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, TemplateFragment())
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 201
    }

    /**
     * Same swap as toTemplateVdoFragment, into MyvideoFragment as state 202.
     */
    fun toMyVdoFragment(){
        fragmentState = 202
        fragmantManager.popBackStack()
        val tran = fragmantManager.beginTransaction()
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, MyvideoFragment())
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 202
    }

    /**
     * Has no login check of its own; the footer button checks member_id before calling it.
     */
    fun toVdolistFragment() {
        lastMainFragment = "vdolist"
        fragmentState = 4
        // Pops the current tab entry and any overlays above it first, then adds a new entry named
        // "vdolist".
        fragmantManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val tran = fragmantManager.beginTransaction()
        tran.replace(R.id.main_area, VdolistFragment())
        tran.addToBackStack("vdolist")
        tran.commit()
        fragmentCurrState = 4
        setDisplayFooter(4)
    }

    /**
     * Re-reads the session from TinyDB and redraws the header. A guest (id 0) gets the anonymous
     * picture, the plain alert icon and no point button. A member gets the stored picture, when
     * there is one, and the point button.
     */
    fun validateMemberData(){
        val memID = tinyDB.getInt("member_id")
        if (memID == 0){
            member_id = 0
            member_img_profile = ""
            Picasso.get().load(R.mipmap.anonymous).into(acMainLayout.btnHeaderProfile)
            acMainLayout.btnHeaderAlert.setImageResource(R.mipmap.header_alert)
            acMainLayout.btnHeaderPoint.visibility = View.GONE
        }else{
            member_id = tinyDB.getInt("member_id")
            member_img_profile = tinyDB.getString("member_img_profile")
            member_token = tinyDB.getString("member_token")
            if (member_img_profile != "") {
                Picasso.get().load(member_img_profile).into(acMainLayout.btnHeaderProfile)
            }
            acMainLayout.btnHeaderPoint.visibility = View.VISIBLE
        }
    }

    /**
     * Pops only the top entry; the listener then updates fragmentCurrState if no overlay is left.
     */
    fun popStackFragment(){
        fragmantManager.popBackStack()
    }


    /**
     * Opens as overlay state 13, with the URL and the calling page in its arguments.
     */
    fun toOtherMenuViewerFragment(menuUrl : String,lastPage : String){

        val bundle = Bundle()
        bundle.putString("menu_url",menuUrl)
        bundle.putString("last_page",lastPage)
        fragmentState = 13
        val tran = fragmantManager.beginTransaction()
        val detail = OthermenuviewerFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 13
    }

    /**
     * Turns fragmentCurrState into a tab name, e.g. 3 gives "newsfeed". Any value outside 1 to 4,
     * such as an overlay's 12, gives "dashboard".
     */
    fun getLastPage() : String{

        var lastPage = "dashboard"

        when (fragmentCurrState) {
            1-> {
                lastPage = "dashboard"
            }
            2-> {
                lastPage = "explore"
            }
            3-> {
                lastPage = "newsfeed"
            }
            4-> {
                lastPage = "vdolist"
            }
        }

        return lastPage

    }

    // Internet Connecting
    fun isNetworkConnected(): Boolean {
        // Returns false when there is no active network, and otherwise reports whether that
        // network is connected or connecting.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting
    }

    fun setNotiAlertView(){
        // cntAlert is written by getAlertItemList; any positive count shows the active bell.
        val cntAlert = tinyDB.getInt("cntAlert")
        if (cntAlert > 0) {
            acMainLayout.btnHeaderAlert.setImageResource(R.mipmap.header_alert_a)
        } else {
            acMainLayout.btnHeaderAlert.setImageResource(R.mipmap.header_alert)
        }
    }

    /**
     * Opens the comments for post_id as overlay state 14.
     */
    fun toCommentListFragment(post_id : Int){

        val bundle = Bundle()
        bundle.putInt("post_id",post_id)
        fragmentState = 14
        val tran = fragmantManager.beginTransaction()
        val detail = CommentlistFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 14
    }

    /**
     * Members only. It fetches the Firebase instance token first, then sends the id, position,
     * that token and member_token. The position fields are read when the token arrives, not when
     * this is called. The reply is only null-checked, and failures are printed.
     */
    private fun updateLatlng(){

        if (member_id != 0) {

            FirebaseInstanceId.getInstance().instanceId
                    .addOnSuccessListener { instanceIdResult ->
                        val token = instanceIdResult.token

                        println("#member_lat : " + member_lat)
                        println("#member_lng : " + member_lng)

                        val call: Call<ResponseDataClass<MemberDataClass>> =
                                RedesignApiManager.exe().updateMemberLocation(
                                        member_id,
                                        member_lat,
                                        member_lng,
                                        token,
                                        member_token
                                )
                        call.enqueue(object : Callback<ResponseDataClass<MemberDataClass>> {
                            override fun onResponse(
                                    call: Call<ResponseDataClass<MemberDataClass>>,
                                    response: Response<ResponseDataClass<MemberDataClass>>?
                            ) {
                                val respObjDataClass: ResponseDataClass<MemberDataClass>? = response?.body()
                                if (respObjDataClass != null) {
                                }
                            }
                            override fun onFailure(
                                    call: Call<ResponseDataClass<MemberDataClass>>,
                                    t: Throwable
                            ) {
                                t.printStackTrace()
                            }
                        })
                    }
        }

    }

    @SuppressLint("MissingPermission")
    private fun checkPermission() : Boolean{
        // Either location permission is enough for a true result.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun round(value : Double, places: Int): Double {
        // A negative count throws IllegalArgumentException.
        require(places >= 0)
        // E.g. places 2 gives factor 100, and 1.23456 → 123.456 → 123 → 1.23.
        val factor = Math.pow(10.0, places.toDouble()).toLong()
        return Math.round(value * factor).toDouble() / factor
    }

    /**
     * Opens the survey as overlay state 15, passing its id and type.
     */
    fun toSurveyFragment(survey_id : Int,type : String){

        val bundle = Bundle()
        bundle.putInt("survey_id",survey_id)
        bundle.putString("survey_type",type)
        fragmentState = 15
        val tran = fragmantManager.beginTransaction()
        val detail = SurveyFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 15
    }

    /**
     * Opens as overlay state 16. refreshFragment calls it with member_id and an empty last_page.
     */
    fun toProfileFragment(post_by : Int,last_page : String){
        val bundle = Bundle()
        bundle.putInt("post_by",post_by)
        bundle.putString("last_page",last_page)
        fragmentState = 16
        val tran = fragmantManager.beginTransaction()
        val detail = ProfileFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 16
    }

    /**
     * Pops every entry above the newest one named lastMainFragment and keeps that entry, so all
     * overlays close and the tab stays. The listener then resets fragmentCurrState to the tab's
     * number.
     */
    fun closeAllPopup(){
        fragmantManager.popBackStack(lastMainFragment,0)
    }

    /**
     * Empties the whole stack, the tab's own entry included, then opens frg on the bare stack. An
     * exception from either step is logged, not rethrown.
     */
    fun clearAllStackAndToFragment(frg : String){
        try {
            // Set first, then overwritten by toOthersetting for explore, dashboard, newsfeed and vdolist.
            lastMainFragment = "newsfeed"
            fragmantManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            toOthersetting(frg)
        }catch (e : Exception){
            Log.e("Exception : ",""+e.toString())
        }
    }

    /**
     * Reloads the list a deleted post was opened from. "" is the tab under the overlays; only the
     * author may delete, so "profile" is the member's own profile.
     */
    fun refreshFragment(last_page : String){
        when (last_page) {
            "" -> clearAllStackAndToFragment(lastMainFragment)
            "profile" -> toProfileFragment(member_id, "")
            else -> toOthersetting(last_page)
        }
    }

    /**
     * Sets both the JVM default locale and the given context's resources. Text already on screen
     * keeps its old language until resources are read again.
     */
    fun setCurrentLocale(context: Context, languageCode: String?) {
        val locale: Locale = Locale(languageCode)
        Locale.setDefault(locale)
        val res: Resources = context.resources
        val config = res.configuration
        config.locale = locale
        res.updateConfiguration(config, res.displayMetrics)
    }

    /**
     * From API N the detach and attach go in two separate synchronous commits, so the detach has
     * finished before the attach starts and the fragment's view is built again. Older versions do
     * both in one commit.
     */
    fun recreateFragment(fragment: Fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportFragmentManager.beginTransaction()
                    .detach(fragment)
                    .commitNow()

            supportFragmentManager.beginTransaction()
                    .attach(fragment)
                    .commitNow()
        } else {
            supportFragmentManager.beginTransaction()
                    .detach(fragment)
                    .attach(fragment)
                    .commitNow()
        }
    }

    /**
     * The intent carries no flags, and this activity is not finished here.
     */
    fun toMainAct(){
        val intent = Intent(this,MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Members only. The token is stored as survey_token. A missing body or a failure only hides
     * the loading layer; success leaves it as it is.
     */
    fun getSurveyToken() {

        if (member_id != 0) {

            val call: Call<ResponseObjDataClass<String>> =
                    RedesignApiManager.exe().updateSurveyToken(
                            member_id,
                            member_token
                    )

            call.enqueue(object : Callback<ResponseObjDataClass<String>> {
                override fun onResponse(
                        call: Call<ResponseObjDataClass<String>>,
                        response: Response<ResponseObjDataClass<String>>?
                ) {
                    val respObjDataClass: ResponseObjDataClass<String>? = response?.body()
                    if (respObjDataClass != null) {
                        // A non-null body is expected to carry data; the !! throws otherwise.
                        tinyDB.putString("survey_token", respObjDataClass.data!!)
                    } else {
                        hideLoading()
                    }
                }

                override fun onFailure(
                        call: Call<ResponseObjDataClass<String>>,
                        t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoading()
                }
            })

        }
    }

    /**
     * Also runs for guests, with member_id 0.
     */
    private fun getCategoryList(){

        val call: Call<ResponseDataClass<CategoryDataClass>> =
                RedesignApiManager.exe().getCategoryList(member_id,member_token)

        call.enqueue(object : Callback<ResponseDataClass<CategoryDataClass>> {
            override fun onResponse(
                    call: Call<ResponseDataClass<CategoryDataClass>>,
                    response: Response<ResponseDataClass<CategoryDataClass>>?
            ) {
                val respObjDataClass: ResponseDataClass<CategoryDataClass>? = response?.body()
                if (respObjDataClass != null) {
                    val respData: List<CategoryDataClass> = respObjDataClass.data!!
                    val categoryDataClass = arrayListOf<Any>()
                    // A prompt entry with id 0 goes first, so a reply of 5 categories is stored as
                    // 6 with the prompt at index 0. putListObject then overwrites the stored
                    // category_list.
                    categoryDataClass.add(CategoryDataClass(0,resources.getString(R.string.select_category),false))
                    for (cdc in respData){
                        categoryDataClass.add(cdc)
                    }
                    tinyDB.getListObject("category_list",CategoryDataClass::class.java).clear()
                    tinyDB.putListObject("category_list",categoryDataClass)
                }
            }
            override fun onFailure(
                    call: Call<ResponseDataClass<CategoryDataClass>>,
                    t: Throwable
            ) {
                t.printStackTrace()
            }
        })

    }

    /**
     * Does nothing for a guest. On success it updates both fields and TinyDB, then redraws the
     * header.
     */
    private fun getMemberToken() {

        if (member_id != 0) {

            val call: Call<ResponseObjDataClass<MemberDataClass>> =
                    RedesignApiManager.exe().getMemberToken(
                            member_id
                    )

            call.enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                        call: Call<ResponseObjDataClass<MemberDataClass>>,
                        response: Response<ResponseObjDataClass<MemberDataClass>>?
                ) {
                    val respObjDataClass: ResponseObjDataClass<MemberDataClass>? = response?.body()
                    if (respObjDataClass != null) {
                        val mdc : MemberDataClass = respObjDataClass.data!!
                        member_token = mdc.member_token
                        member_img_profile = mdc.member_img_profile
                        tinyDB.putString("member_token",mdc.member_token)
                        tinyDB.putString("member_img_profile",mdc.member_img_profile)
                        validateMemberData()
                    } else {
                        hideLoading()
                    }
                }

                override fun onFailure(
                        call: Call<ResponseObjDataClass<MemberDataClass>>,
                        t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoading()
                }
            })

        }
    }

    /**
     * Also runs for guests. The number of items returned is stored as cntAlert and the bell is
     * redrawn: e.g. 3 items light it and 0 shows the plain icon.
     */
    fun getAlertItemList() {
        val call: Call<ResponseDataClass<NotiDataClass>> =
                RedesignApiManager.exe().getNotiList(member_id,"xxx",0,member_token)
        call.enqueue(object : Callback<ResponseDataClass<NotiDataClass>> {
            override fun onResponse(
                    call: Call<ResponseDataClass<NotiDataClass>>,
                    response: Response<ResponseDataClass<NotiDataClass>>?
            ) {
                val respObjDataClass: ResponseDataClass<NotiDataClass>? = response?.body()

                if (respObjDataClass != null) {
                    val notiitemArr: List<NotiDataClass> = respObjDataClass.data!!
                    tinyDB.putInt("cntAlert",notiitemArr.size)
                    setNotiAlertView()
                }
            }

            override fun onFailure(
                    call: Call<ResponseDataClass<NotiDataClass>>,
                    t: Throwable
            ) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Chooses the permission set by the running SDK level, with TIRAMISU (API 33) as the cut-off.
     */
    private val permissionsList get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionListVersion33 else permissionList

    /**
     * Opens as overlay state 17, passing the receiving member and the post.
     */
    fun toTransferCoinFragment(receiver_member_id : Int,post_id : Int){
        val bundle = Bundle()
        bundle.putInt("receiver_member_id",receiver_member_id)
        bundle.putInt("post_id",post_id)
        fragmentState = 17
        val tran = fragmantManager.beginTransaction()
        val detail = TransfercoinFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 17
    }

    /**
     * Takes the same arguments as toOtherMenuViewerFragment but opens ExternalviewerFragment as
     * state 18.
     */
    fun toExternalViewerFragment(menuUrl : String,lastPage : String){

        val bundle = Bundle()
        bundle.putString("menu_url",menuUrl)
        bundle.putString("last_page",lastPage)
        fragmentState = 18
        val tran = fragmantManager.beginTransaction()
        val detail = ExternalviewerFragment()
        detail.arguments = bundle
        tran.setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
        )
        tran.replace(R.id.box_detail_area, detail)
        tran.addToBackStack(null)
        tran.commit()
        fragmentCurrState = 18
    }
}
