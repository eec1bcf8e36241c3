/*
 * Drives the notification list and the notification settings screens in a fixed screen size,
 * against the test server's in-memory store. Members, posts, likes and follows are created through
 * the app's own API calls, then the screens are opened from the header buttons and read through
 * their view bindings. The settings tests change values on the screen, save them, and check the
 * stored member fields. They then open the screen a second time to check that it shows the saved
 * values. Every screen checked here opens in the detail-area container, and the overlay helper
 * reads whatever fragment that container holds.
 */
package com.talroto.csite

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.str
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonPrimitive
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutVgNotiSettingBinding
import com.talroto.csite.databinding.LayoutVgNotiSettingHomeBinding
import com.talroto.csite.databinding.LayoutVgNotiSettingNearbyBinding
import com.talroto.csite.databinding.NotiFragmentBinding
import com.talroto.csite.fragment.LoginFragment
import com.talroto.csite.fragment.NotiFragment
import com.talroto.csite.fragment.NotisettingFragment
import com.talroto.csite.fragment.PostdetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification list and the notification settings. */
@Config(qualifiers = "w360dp-h800dp")
class NotificationTest : AppTest() {

    /**
     * Returns null when no screen is open over the main content.
     */
    private fun overlay(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)

    /**
     * Rows of a RecyclerView are bound only after layout, so this step runs before any holder is
     * looked up.
     */
    private fun frame() = advance(50)

    /**
     * The resource id of the drawable now shown, which tells which of two state icons is on screen
     * (for example the toggle's _a or _d icon).
     */
    private fun drawn(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** Another member's id and token, through the app's own login call. */
    private fun session(email: String): Pair<Int, String> {
        // Every test member is logged in with the same password. The !! calls make a refused login
        // fail the test at once instead of returning a bad session.
        val m = RedesignApiManager.exe().login(email, "pass1234", "", "android").execute().body()!!.data!!
        return m.member_id to m.member_token
    }

    private fun addPost(s: Pair<Int, String>, header: String): Int {
        // The status check carries the server's message, so a refused post shows the reason in the
        // failure.
        val r = RedesignApiManager.exe().addPost(s.first, 0, s.second, 1, header, "detail", 13.7, 100.5, 0, 0,
            listOf(), "", listOf("default_profile.png"), 0, listOf(), 0).execute().body()!!
        assertEquals(r.message, "success", r.status)
        return r.data!![0].post_id
    }

    private fun follow(s: Pair<Int, String>, who: Int) =
        assertEquals("success", RedesignApiManager.exe().memberFollow(s.first, who, 1, s.second).execute().body()!!.status)

    /**
     * The first seeded announcement's name. In the lists checked here it always comes after the
     * member's own alerts.
     */
    private val announcement get() = server.store.arr("announcements")[0].str("announce_name")

    // ---- the list ----

    private fun bell(main: MainActivity): NotiFragmentBinding {
        // For a logged-in member the bell opens NotiFragment in the overlay; for a guest it opens
        // the login screen instead, as the guest test shows.
        click(main.findViewById(R.id.btn_header_alert))
        val f = overlay(main)
        assertTrue("$f", f is NotiFragment)
        return NotiFragmentBinding.bind(f!!.requireView())
    }

    /** The list's rows (their texts: type, header, detail, date). */
    private fun rows(b: NotiFragmentBinding): List<View> {
        frame()
        // The !! assumes every row is laid out at once, which holds for the short lists at this
        // screen height. A row off screen has no holder and would fail here.
        return (0 until b.notiRecycler.adapter!!.itemCount).map { b.notiRecycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Text 1 of each row is its header.
     */
    private fun headers(b: NotiFragmentBinding) = rows(b).map { texts(it)[1] }

    @Test
    fun bellListsAlertsByTypeAndAPostAlertOpensThePost() {
        val email = newMember()
        val me = session(email)
        val friend = session(newMember(name = "friend"))
        val mine = addPost(me, "my post")
        RedesignApiManager.exe().likePost(friend.first, mine, 1, friend.second).execute()
        follow(friend, me.first)
        follow(me, friend.first)
        val theirs = addPost(friend, "their post")
        startAsMember(email)
        // the header's count comes with the next start of the app
        val main = startMain()
        // The count is three alerts plus the announcement. A nonzero count switches the bell to
        // its _a icon, while the guest test's count of 0 keeps the plain icon.
        assertEquals(4, tinyDB.getInt("cntAlert"))
        assertEquals(R.mipmap.header_alert_a, drawn(main.findViewById(R.id.btn_header_alert)!!))
        val b = bell(main)
        val name = server.store.members[friend.first]!!.displayname
        assertEquals(listOf("$name posted", "New follower", "New like", announcement), headers(b))
        assertEquals(listOf("their post", "$name followed you", "$name liked: my post"), rows(b).take(3).map { texts(it)[2] })
        // Each tab filters the same list: announcements only, follow and like alerts only, or feed
        // alerts only.
        click(b.btnAnnounce)
        assertEquals(listOf(app.getString(R.string.announce)), rows(b).map { texts(it)[0] })
        click(b.btnNoti)
        assertEquals(listOf("New follower", "New like"), headers(b))
        click(b.btnFeedalert)
        assertEquals(listOf(app.getString(R.string.feed_alert)), rows(b).map { texts(it)[0] })
        // Under the feed-alert tab the only row is the friend's new post, so tapping it opens that
        // post's detail with its post_id argument.
        click(rows(b)[0])
        val d = overlay(main)
        assertTrue("$d", d is PostdetailFragment)
        assertEquals(theirs, d!!.requireArguments().getInt("post_id"))
        assertTrue(screenTexts(main).contains("their post"))
    }

    @Test
    fun removeOneAlertThenAll() {
        val email = newMember()
        // A second member follows this one before login, so exactly one alert exists besides the
        // announcement.
        follow(session(newMember(name = "fan")), server.store.byEmail(email)!!.id)
        val main = startAsMember(email)
        val id = tinyDB.getInt("member_id")
        // Reads the store again on each call, so it shows deletions made after it was declared.
        fun stored() = server.store.alerts.filter { it.memberId == id }.map { it.header }
        val b = bell(main)
        assertEquals(listOf("New follower", announcement), headers(b))
        click(rows(b)[0].findViewById(R.id.btn_noti_del))
        assertEquals(listOf(announcement), stored())
        assertEquals(listOf(announcement), headers(b))
        // Clearing everything also deletes the stored announcement row, leaving the list and the
        // store empty.
        click(b.txtDelNotiAll)
        assertEquals(listOf<String>(), stored())
        assertEquals(0, b.notiRecycler.adapter!!.itemCount)
    }

    @Test
    fun announcementOpensNothingAGoneAlertIsReportedAndGuestsMustLogIn() {
        // a guest's bell asks to log in; no alerts means the plain bell
        val guest = startMain()
        assertEquals(0, tinyDB.getInt("cntAlert"))
        assertEquals(R.mipmap.header_alert, drawn(guest.findViewById(R.id.btn_header_alert)!!))
        click(guest.findViewById(R.id.btn_header_alert))
        assertEquals(guest.getString(R.string.please_login), lastToast())
        assertTrue(overlay(guest) is LoginFragment)
        val main = startAsMember()
        val b = bell(main)
        // an announcement row opens no post
        click(rows(b)[0])
        assertTrue(overlay(main) is NotiFragment)
        // an alert removed meanwhile elsewhere: the server's message, and the list reloads
        server.store.alerts.removeIf { it.memberId == tinyDB.getInt("member_id") }
        click(rows(b)[0].findViewById(R.id.btn_noti_del))
        assertEquals("Alert not found", lastToast())
        assertEquals(0, b.notiRecycler.adapter!!.itemCount)
    }

    // ---- the settings ----

    private class Settings(f: Fragment) {
        val root: View = f.requireView()
        val top = LayoutVgNotiSettingBinding.bind(root)
        val nearby = LayoutVgNotiSettingNearbyBinding.bind(root)
        val home = LayoutVgNotiSettingHomeBinding.bind(root)
        val homeMap: GoogleMap = map(f, R.id.map_home)
        val nearbyMap: GoogleMap = map(f, R.id.map_nearby)

        private fun map(f: Fragment, id: Int): GoogleMap {
            var m: GoogleMap? = null
            (f.childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { m = it }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            return m!!
        }
    }

    /** Setting (the header's profile button), then its notification item. */
    private fun notiSettings(main: MainActivity): Settings {
        click(main.findViewById(R.id.btn_header_profile))
        // Child 1 of the setting area holds the grid whose item 0 is the notification settings.
        // performItemClick returns true only if a click listener handled the tap.
        val grid = main.findViewById<ViewGroup>(R.id.vg_setting_area)!!.getChildAt(1).findViewById<GridView>(R.id.gvSettingMenu)!!
        assertTrue(grid.performItemClick(null, 0, 0))
        settle()
        val f = overlay(main)
        assertTrue("$f", f is NotisettingFragment)
        // The category lists are bound only after this extra time step.
        frame()
        return Settings(f!!)
    }

    /** Row [i] of a category list, scrolled into view (the list shows about one row at a time). */
    private fun categoryRow(rv: RecyclerView, i: Int): View {
        // Because only about one row fits, the holder of an earlier row may already be recycled.
        // Each lookup therefore scrolls to the row it needs first.
        rv.scrollToPosition(i)
        frame()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun category(rv: RecyclerView, name: String): View =
        categoryRow(rv, (0 until rv.adapter!!.itemCount).first { texts(categoryRow(rv, it))[0] == name })

    private fun ticked(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).mapNotNull { i ->
        val row = categoryRow(rv, i)
        // A row counts as ticked when its check icon is ic_check_a. Names are returned in adapter
        // order.
        if (drawn(row.findViewById(R.id.ic_select_category)!!) == R.mipmap.ic_check_a) texts(row)[0] else null
    }

    private fun choose(s: Spinner, name: String) {
        // Items are matched by their toString text. The time step after setSelection lets the
        // screen's selection listener refill the dependent spinners before the next one is read.
        val i = (0 until s.adapter.count).first { s.adapter.getItem(it).toString() == name }
        s.setSelection(i)
        frame()
    }

    private fun cat(id: Int) = server.store.category(id)!!.str("category_name")
    /**
     * Finds the seed row whose id column equals id and returns its name column, using the column
     * names the seed uses.
     */
    private fun place(list: String, key: String, id: Int, name: String) =
        server.store.arr(list).first { it.get(key).asInt == id }.str(name)

    private fun save(s: Settings, main: MainActivity) {
        click(s.root.findViewById(R.id.txt_save))
        // Every save here must end with the success toast, so a refused save fails at this point.
        assertEquals(main.getString(R.string.save_success), lastToast())
    }

    @Test
    fun settingsSaveAndReadBack() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        var s = notiSettings(main)
        // Comment alerts start switched on, and the nearby section stays hidden until its switch
        // is turned on.
        assertEquals(R.mipmap.btn_toggle_a, drawn(s.top.switchComment))
        assertEquals(View.GONE, s.nearby.nearbyMainLayout.visibility)
        click(s.top.switchComment)
        click(s.nearby.switchNearby)
        s.nearby.seekBarNearby.progress = 12
        click(category(s.nearby.catNearbyRecycler, cat(2)))
        click(s.home.switchHome)
        choose(s.home.spinnerProvince, place("provinces", "PROVINCE_ID", 2, "PROVINCE_NAME"))
        choose(s.home.spinnerDistinct, place("amphurs", "AMPHUR_ID", 3, "AMPHUR_NAME"))
        choose(s.home.spinnerSubdistinct, place("districts", "DISTRICT_ID", 4, "DISTRICT_NAME"))
        // Moving the camera sets the home position, and settle lets the screen record the new
        // centre before saving.
        s.homeMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(18.79, 98.98), 12f))
        settle()
        s.home.seekBarHome.progress = 7
        click(category(s.home.catHomeRecycler, cat(3)))
        click(category(s.home.catHomeRecycler, cat(4)))
        save(s, main)
        // Comment is now 0 after its toggle, like is still 1, nearby is 1 with radius 12, and home
        // is 1 with radius 7.
        assertEquals(listOf(0, 1, 1, 12, 1, 7), listOf(m.notiComment, m.notiLike, m.notiNearby, m.nearbyRadius, m.notiHome, m.homeRadius))
        assertEquals(listOf(2, 3, 4), listOf(m.homeProvince, m.homeAmphur, m.homeTambol))
        assertEquals(listOf(18.79, 98.98), listOf(m.homeLat, m.homeLng))
        assertEquals(listOf(2), m.nearbyCats)
        assertEquals(listOf(3, 4), m.homeCats)
        // read back on a new visit
        main.onBackPressed(); settle()
        s = notiSettings(main)
        assertEquals(R.mipmap.btn_toggle_d, drawn(s.top.switchComment))
        assertEquals(R.mipmap.btn_toggle_a, drawn(s.top.switchLike))
        assertEquals(View.VISIBLE, s.nearby.nearbyMainLayout.visibility)
        assertEquals(12, s.nearby.seekBarNearby.progress)
        // A Google Maps circle radius is in metres, so slider value 12 draws 12 × 1000 = 12000.0.
        assertEquals(12000.0, s.nearbyMap.circles[0].radius, 0.0)
        assertEquals(listOf(cat(2)), ticked(s.nearby.catNearbyRecycler))
        assertEquals(View.VISIBLE, s.home.homeMainLayout.visibility)
        assertEquals(7, s.home.seekBarHome.progress)
        assertEquals(listOf(place("provinces", "PROVINCE_ID", 2, "PROVINCE_NAME"), place("amphurs", "AMPHUR_ID", 3, "AMPHUR_NAME"),
            place("districts", "DISTRICT_ID", 4, "DISTRICT_NAME")),
            listOf(s.home.spinnerProvince, s.home.spinnerDistinct, s.home.spinnerSubdistinct).map { it.selectedItem.toString() })
        // The saved home latitude comes back as the map's first marker.
        assertEquals(18.79, s.homeMap.markers[0].position.latitude, 1e-9)
        assertEquals(listOf(cat(3), cat(4)), ticked(s.home.catHomeRecycler))
    }

    @Test
    fun selectAllRowTicksEveryCategoryAndSavesOnlyRealIds() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        var s = notiSettings(main)
        click(s.nearby.switchNearby)
        // The select-all row is the list entry whose name is this string; ticking it ticks the
        // five real categories too.
        val all = main.getString(R.string.select_category)
        val names = listOf(1, 2, 3, 4, 5).map { cat(it) }
        click(category(s.nearby.catNearbyRecycler, all))
        assertEquals(listOf(all) + names, ticked(s.nearby.catNearbyRecycler))
        // taking one away clears the select-all row; putting it back ticks it again
        click(category(s.nearby.catNearbyRecycler, cat(5)))
        assertEquals(names.dropLast(1), ticked(s.nearby.catNearbyRecycler))
        click(category(s.nearby.catNearbyRecycler, cat(5)))
        assertEquals(listOf(all) + names, ticked(s.nearby.catNearbyRecycler))
        save(s, main)
        // Only ids 1 to 5 are stored, never an entry for the select-all row. The untouched home
        // list stays empty.
        assertEquals(listOf(1, 2, 3, 4, 5), m.nearbyCats)
        assertEquals(listOf<Int>(), m.homeCats)
        // every category saved: the select-all row comes back ticked
        main.onBackPressed(); settle()
        s = notiSettings(main)
        assertEquals(listOf(all) + names, ticked(s.nearby.catNearbyRecycler))
    }

    @Test
    fun anotherProvinceClearsTheDistrictAndSubdistrict() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        // The member's home province, district and subdistrict are all set to 1 in the store
        // before the screen opens, so it starts with a saved home area.
        m.notiHome = 1; m.homeProvince = 1; m.homeAmphur = 1; m.homeTambol = 1
        val s = notiSettings(main)
        assertEquals(place("amphurs", "AMPHUR_ID", 1, "AMPHUR_NAME"), s.home.spinnerDistinct.selectedItem.toString())
        // a province's districts only, and no saved home position leaves the map where it was
        val bangkok = (0 until s.home.spinnerDistinct.adapter.count).map { s.home.spinnerDistinct.adapter.getItem(it).toString() }
        assertEquals(listOf(main.getString(R.string.select_district), place("amphurs", "AMPHUR_ID", 1, "AMPHUR_NAME"),
            place("amphurs", "AMPHUR_ID", 2, "AMPHUR_NAME")), bangkok)
        choose(s.home.spinnerProvince, place("provinces", "PROVINCE_ID", 2, "PROVINCE_NAME"))
        // A new province resets both lower spinners to their placeholders, and those are saved as
        // 0.
        assertEquals(main.getString(R.string.select_district), s.home.spinnerDistinct.selectedItem.toString())
        assertEquals(main.getString(R.string.select_sub_district), s.home.spinnerSubdistinct.selectedItem.toString())
        save(s, main)
        assertEquals(listOf(2, 0, 0), listOf(m.homeProvince, m.homeAmphur, m.homeTambol))
    }

    @Test
    fun aFirstLoadThatFailsTakesTheOverlayDownWithAMessageAndNoSave() {
        val main = startAsMember()
        val provinces = server.store.seed.getAsJsonArray("provinces")
        // A row that the server can't read: the province list answers 500, with no body.
        synchronized(server.store) { provinces.add(JsonPrimitive(0)) }
        try {
            val s = notiSettings(main)
            // After the failure the progress bar is hidden, the generic error is shown, and the
            // save button stays hidden, so nothing can be saved.
            assertEquals(View.GONE, main.findViewById<View>(R.id.layout_progress_bar_main)!!.visibility)
            assertEquals(main.getString(R.string.wrong), lastToast())
            assertEquals(View.GONE, s.root.findViewById<View>(R.id.txt_save)!!.visibility)
        } finally {
            // Removes the added last element even when an assertion above fails.
            synchronized(server.store) { provinces.remove(provinces.size() - 1) }
        }
    }
}
