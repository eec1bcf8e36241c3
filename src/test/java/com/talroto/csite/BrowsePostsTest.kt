/*
 * Drives the app's post-browsing screens through Robolectric against the ApiServer that AppTest
 * starts. Each test first makes its data through the app's own Retrofit service (login,
 * uploadFile, addPost, bookmarkPost, likePost, deletePost). It then starts MainActivity, moves
 * through it with click, advance and settle, and checks the views, TinyDB keys and server.store.
 * The helpers get the fragment in main_area (tab) or in box_detail_area (overlay), scroll
 * RecyclerView rows into view, send touch gestures and read GoogleMap markers. A member must be
 * logged in before newPost is called without `by`, because its default credentials are read from
 * TinyDB at call time.
 */
package com.talroto.csite

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import apiserver.Store
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.fragment.BookmarkFragment
import com.talroto.csite.fragment.ExploreFragment
import com.talroto.csite.fragment.HistoryFragment
import com.talroto.csite.fragment.LoginFragment
import com.talroto.csite.fragment.MypostFragment
import com.talroto.csite.fragment.NewsfeedFragment
import com.talroto.csite.fragment.PostdetailFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Browsing posts (Explore, announcement, newsfeed, search, detail, map, like, bookmark, share, translate, my posts, history). */
class BrowsePostsTest : AppTest() {

    /**
     * The server lives for the whole JVM, so posts from earlier tests stay in its store. This
     * suffix marks this instance's posts, e.g. nanoTime 123456789012 gives "789012". Assertions
     * filter on it or build it into their expected headers.
     */
    private val u = "${System.nanoTime() % 1000000}"

    // ---- fixtures through the app's own Retrofit service ----

    private fun auth(email: String): Pair<Int, String> {
        // Uses the password that newMember registers with by default. The !! calls throw if the
        // login body or its data is null, so a failed login fails the test here.
        val m = RedesignApiManager.exe().login(email, "pass1234", "", "android").execute().body()!!.data!!
        return m.member_id to m.member_token!!
    }

    /** A post made with the app's uploadFile and addPost calls, by the logged-in member or `by`; returns its id. */
    private fun newPost(header: String, detail: String = "", tags: List<String> = emptyList(), category: Int = 1,
                        lat: Double = 13.9, lng: Double = 100.6, images: Int = 1,
                        by: Pair<Int, String> = tinyDB.getInt("member_id") to tinyDB.getString("member_token")): Int {
        // The default `by` is evaluated when the call is made. It reads whatever member_id and
        // member_token TinyDB holds then, which is the member logged in by startAsMember.
        val api = RedesignApiManager.exe()
        val (id, tok) = by
        fun text(s: String) = s.toRequestBody(MultipartBody.FORM)
        // Each image is uploaded on its own before the post exists. Each gets a PNG built from a
        // different argument (n=1 adds 40, n=2 adds 80), and the file_name from data[0] of each
        // upload becomes part of the list that addPost attaches.
        val files = (1..images).map { n ->
            val part = MultipartBody.Part.createFormData("file_upload", "p$n.png", Store.solidPng(0x2040C0 + 40 * n).toRequestBody("image/png".toMediaType()))
            api.uploadFile(part, text("image"), text("post_img"), text("$id"), text(tok)).execute().body()!!.data!![0].file_name!!
        }
        // The literal zeros, the empty string and the empty list are passed as the test's fixed
        // values. Only the member, token, category, texts, position, tags and files vary per post.
        val r = api.addPost(id, 0, tok, category, header, detail, lat, lng, 0, 0, tags, "", files, 0, emptyList(), 0).execute().body()!!
        assertEquals(r.message, "success", r.status)
        // The new post's id is taken from the first data entry of the addPost reply.
        return r.data!![0].post_id
    }

    // ---- screens ----

    private fun tab(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_area)
    /**
     * Detail, login, notification, setting and list screens open in box_detail_area over the
     * current tab. A null result here means no overlay is open.
     */
    private fun overlay(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)
    private fun detail(main: MainActivity) = overlay(main) as PostdetailFragment
    /**
     * requireView throws if the fragment has no view yet, and the !! fails when the id is absent.
     * Both make a wrong screen fail loudly.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** Runs the main looper until cond holds (image loads run on their own threads). */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // Unlike settle, which only waits for network calls, this polls a condition that
        // background threads satisfy. Each 20 ms step idles the looper and sleeps, so posted
        // results get run, up to 15 s.
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * This is the adapter's count of items, not the number of rows laid out, so it includes rows
     * that are off screen.
     */
    private fun count(rv: RecyclerView) = rv.adapter!!.itemCount

    /** The row view at pos, scrolled into view. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // The holder exists only after a layout pass. advance(100) runs that pass, and
        // findViewHolderForAdapterPosition would otherwise return null and the !! would throw.
        rv.scrollToPosition(pos)
        advance(100)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun rowText(rv: RecyclerView, pos: Int, id: Int) = row(rv, pos).findViewById<TextView>(id)!!.text.toString()

    /**
     * Scrolls to each position in turn, so lists longer than the screen are still read completely.
     */
    private fun headers(rv: RecyclerView, id: Int = R.id.txt_post_header) = (0 until count(rv)).map { rowText(rv, it, id) }

    /** Flings the list to its end, as a finger would, so its scroll listener asks for the next page. */
    private fun scrollToEnd(rv: RecyclerView) {
        // The smooth scroll runs as looper-driven animation. Twenty advance(100) steps give it 2 s
        // of looper time to reach the end and trigger the listener's page request, and settle then
        // waits for that call.
        rv.smoothScrollToPosition(count(rv) - 1)
        repeat(20) { advance(100) }
        settle()
    }

    /** A pull-down on the list, released past the refresh distance. */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // The whole gesture shares one down time t. The moves run from y=40 to y=910 in 30 px
        // steps (10 + 30*30), a 900 px pull.
        val t = SystemClock.uptimeMillis()
        val x = swipe.width / 2f
        fun ev(action: Int, y: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { swipe.dispatchTouchEvent(it) }
        ev(MotionEvent.ACTION_DOWN, 10f)
        for (y in 1..30) ev(MotionEvent.ACTION_MOVE, 10f + y * 30f)
        ev(MotionEvent.ACTION_UP, 910f)
        // The spinner then slides to its place, a view animation whose end calls the refresh
        // listener; Robolectric runs the animation but does not tell the view it ended.
        advance(300)
        // The spinner is the one child that is not the list. onAnimationEnd is a protected View
        // method, hence the reflective call.
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        settle()
    }

    /** Drags the SeekBar's thumb to progress p and lets go. */
    private fun dragTo(bar: SeekBar, p: Int) {
        val t = SystemClock.uptimeMillis()
        // For example, width 1000, padding 20 on each side and max 30 give room 960. Then p=29
        // maps to x = 20 + 960*29/30 = 948.
        val room = bar.width - bar.paddingLeft - bar.paddingRight
        val x = bar.paddingLeft + room * p / bar.max.toFloat()
        val y = bar.height / 2f
        fun ev(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { bar.dispatchTouchEvent(it) }
        // Pressing at the left edge of the track and then moving makes the bar treat this as a
        // drag, so its listener sees a user change when the finger lifts.
        ev(MotionEvent.ACTION_DOWN, bar.paddingLeft.toFloat())
        ev(MotionEvent.ACTION_MOVE, x)
        ev(MotionEvent.ACTION_UP, x)
        settle()
    }

    /**
     * getMapAsync delivers its callback through the main looper. settle runs it, and map!! fails
     * if the map never became ready.
     */
    private fun googleMap(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        settle()
        return map!!
    }

    /**
     * Compares coordinates with ==, so callers use binary-exact values such as 14.25 and 100.75
     * that survive unchanged.
     */
    private fun markerAt(map: GoogleMap, lat: Double, lng: Double): Marker? =
        map.markers.firstOrNull { it.position.latitude == lat && it.position.longitude == lng }

    /** Opens an item of the header's Setting grid (0 drafts, 1 my posts, 2 history, 3 bookmarks). */
    private fun settingItem(main: MainActivity, pos: Int) {
        // For a logged-in member the header's profile button opens the Setting overlay that holds
        // the grid.
        click(main.findViewById(R.id.btn_header_profile))
        advance(100)
        // Takes the first GridView found anywhere under the overlay's view.
        val grid = allViews(overlay(main)!!.requireView()).filterIsInstance<GridView>().first()
        // getChildAt(pos) matches position pos only while the grid shows from its first item,
        // which holds right after it opens.
        grid.performItemClick(grid.getChildAt(pos), pos, pos.toLong())
        settle()
    }

    /**
     * Depth-first, parent before children, and unlike texts it includes views that are not
     * visible.
     */
    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** The activity's own lifecycle, as the system drives it when another screen covers it and goes. */
    @Suppress("UNCHECKED_CAST")
    private fun lifecycle(a: Activity): ActivityController<Activity> =
        ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
            .apply { isAccessible = true }.newInstance(a, a.intent) as ActivityController<Activity>

    /** Opens SearchPostActivity from the header; returns it and the paused MainActivity's lifecycle. */
    private fun openSearch(main: MainActivity): Pair<SearchPostActivity, ActivityController<Activity>> {
        // Robolectric records the started intent without launching it. The test checks the target
        // and then builds SearchPostActivity itself from that intent.
        click(main.findViewById(R.id.btn_header_search))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchPostActivity::class.java.name, intent.component!!.className)
        // MainActivity is paused as the system would pause it. Calling resume().postResume() on
        // the returned controller later makes it read what the search screen saved.
        val life = lifecycle(main).pause()
        val search = Robolectric.buildActivity(SearchPostActivity::class.java, intent).setup().get()
        advance(100)
        return search to life
    }

    private fun categoryRow(search: SearchPostActivity, pos: Int) = row(search.findViewById<RecyclerView>(R.id.category_recycler)!!, pos)

    /**
     * Null when no AlertDialog has been shown. Otherwise it is the latest dialog, which may be one
     * already dismissed.
     */
    private fun announceDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    private fun openFromNewsfeed(main: MainActivity, pos: Int = 0): PostdetailFragment {
        // Assumes the current tab is the newsfeed. Tapping a row's detail text opens the post, and
        // detail(main) throws a ClassCastException if the overlay is something else.
        val rv = tab(main)!!.v<RecyclerView>(R.id.post_recyclerview)
        click(row(rv, pos).findViewById(R.id.txt_post_detail))
        return detail(main)
    }

    private fun toNewsfeed(main: MainActivity): RecyclerView {
        // The footer button replaces the fragment in main_area. advance(100) lets that transaction
        // and the first page load run.
        click(main.findViewById(R.id.btn_footer_feedlist))
        advance(100)
        return (tab(main) as NewsfeedFragment).v(R.id.post_recyclerview)
    }

    // ---- the jobs ----

    @Test
    fun exploreShowsPostsAsThumbnailMarkersInSliderAndByDate() {
        // Logging in comes first so that newPost picks up this member's credentials from TinyDB.
        val main = startAsMember()
        val a = newPost("Explore A $u", lat = 14.25, lng = 100.75)
        val b = newPost("Explore B $u", lat = 15.5, lng = 101.25)
        val explore = tab(main) as ExploreFragment
        // The posts were made after Explore first loaded; ic_refresh_date is tapped before the map
        // and slider are read.
        click(explore.v(R.id.ic_refresh_date))
        val map = googleMap(explore.childFragmentManager.findFragmentById(R.id.map_explore) as SupportMapFragment)
        // one marker per post, shown once its thumbnail icon has loaded
        waitFor("thumbnail markers") { markerAt(map, 14.25, 100.75)?.isVisible == true && markerAt(map, 15.5, 101.25)?.isVisible == true }
        // the slider shows them too, newest first
        val slider = explore.v<ViewGroup>(R.id.vp_postslider)
        // The slider can repeat a header, so distinct() is applied before the order is checked. B
        // was made after A and is expected first.
        assertEquals(listOf("Explore B $u", "Explore A $u"), texts(slider).filter { it.endsWith(u) }.distinct())

        // The date SeekBar: yesterday has neither post; today brings them back.
        val bar = explore.v<SeekBar>(R.id.seekbarExplore)
        // On the date bar, progress 29 stands for yesterday and 30 for today, according to this
        // test's own comment.
        dragTo(bar, 29)
        assertNull(markerAt(map, 14.25, 100.75))
        assertFalse(texts(slider).toString(), texts(slider).any { it.endsWith(u) })
        dragTo(bar, 30)
        waitFor("markers back") { markerAt(map, 14.25, 100.75)?.isVisible == true }
        assertTrue(texts(slider).contains("Explore A $u"))

        // a marker opens its post
        map.performMarkerClick(markerAt(map, 14.25, 100.75)!!)
        // The marker click opens the detail overlay through the app's listener, and settle waits
        // for its post request.
        settle()
        assertEquals(a, detail(main).post_id)
        assertTrue(texts(detail(main).requireView()).contains("Explore A $u"))
        click(detail(main).v(R.id.ic_close))
        // Closing the detail removes the overlay fragment completely, not just hides it.
        assertNull(overlay(main))
        // and so does an item of the slider
        click(row(slider.getChildAt(0) as RecyclerView, 0))
        // Row 0 of the slider's list holds B, the newer post, matching the order checked above.
        assertEquals(b, detail(main).post_id)
        assertTrue(texts(detail(main).requireView()).contains("Explore B $u"))
    }

    @Test
    fun launchAnnouncementShowsAndCloseAlwaysIsRemembered() {
        // No login is needed; the announcement comes from the server's seed at start.
        startMain()
        waitFor("announcement") { announceDialog()?.isShowing == true }
        val dialog = announceDialog()!!
        assertTrue(texts(dialog.window!!.decorView).contains("ยินดีต้อนรับ"))
        // The id of the announcement shown is stored so a later launch can tell whether a newer
        // one exists.
        assertEquals(1, tinyDB.getInt("last_announce_id"))
        // The check box toggles on click even without a listener. The assertion then shows that
        // the app stored the choice.
        click(dialog.findViewById(R.id.chkAnnounceShow))
        assertTrue(tinyDB.getBoolean("is_close_announce_always"))
        click(dialog.findViewById(R.id.btnCloseAnnounce))
        assertFalse(dialog.isShowing)

        // the next launch asks again but shows nothing
        startMain()
        // Gives 1 s of looper time for any dialog. The latest dialog is still the first one, so
        // the second launch showed none.
        repeat(20) { advance(50) }
        assertTrue(announceDialog() === dialog)
        assertTrue(tinyDB.getBoolean("is_close_announce_always"))
    }

    @Test
    fun newsfeedShowsTwentyAPageLoadsMoreOnScrollAndRefreshesOnPull() {
        val main = startAsMember()
        (1..21).forEach { newPost("Feed $it $u") }
        // 21 posts exceed one page of 20, so the 21st page item only arrives after scrolling.
        val rv = toNewsfeed(main)
        val feed = tab(main) as NewsfeedFragment
        assertEquals(20, count(rv))
        assertEquals("Feed 21 $u", rowText(rv, 0, R.id.txt_post_header))
        // the member's picture is read under the key the login writes
        assertEquals(tinyDB.getString("member_img_profile"), feed.img_profile_path)
        // An empty path would pass the equality above if both were empty, hence this second check.
        assertTrue(feed.img_profile_path.isNotEmpty())

        scrollToEnd(rv)
        // More than 20 rows rather than exactly 21, because posts from earlier tests in the same
        // JVM follow this test's own.
        assertTrue(count(rv) > 20)
        // Index 20 is the first row of page two. With newest first that is Feed 1, the oldest of
        // this test's posts.
        assertEquals("Feed 1 $u", rowText(rv, 20, R.id.txt_post_header))

        newPost("Feed 22 $u")
        rv.scrollToPosition(0)
        // SwipeRefreshLayout starts a pull only while its list cannot scroll up. The list is sent
        // to the top and given 1.5 s to get there.
        advance(1500)
        pullToRefresh(feed.v(R.id.swipe_refresh_layout))
        // A refresh goes back to one page of 20 with the post made after the first load on top.
        assertEquals(20, count(rv))
        assertEquals("Feed 22 $u", rowText(rv, 0, R.id.txt_post_header))
    }

    @Test
    fun searchReloadsExploreAndNewsfeedWithTextSortAndCategories() {
        val main = startAsMember()
        val q = "zq$u"
        // Two posts contain q in different categories, and a third in category 2 lacks q. This
        // lets the result show that both the text and the category filter apply.
        newPost("Flood $q", category = 2)
        newPost("Accident $q", category = 1)
        newPost("Flood other $u", category = 2)

        // from Explore: text, sort "near", only category 2
        var (search, life) = openSearch(main)
        search.findViewById<EditText>(R.id.txt_search)!!.setText(q)
        click(search.findViewById(R.id.btn_sort_near))
        // Row 0 is select-all, so tapping it clears every category before category 2 is picked.
        click(categoryRow(search, 0)) // select all off
        click(categoryRow(search, 2)) // category 2
        click(search.findViewById(R.id.submit_search_area))
        assertTrue(search.isFinishing)
        // The search screen passes its choices through TinyDB, and the resumed MainActivity reads
        // them there.
        assertEquals(q, tinyDB.getString("search_q"))
        assertEquals("near", tinyDB.getString("search_sort"))
        assertEquals(arrayListOf(2), tinyDB.getListInt("categorySelectedList"))
        life.resume().postResume()
        settle()
        val explore = tab(main) as ExploreFragment
        // Only the category 2 post that contains q remains. q is unique to this instance, so other
        // tests' posts cannot match.
        assertEquals(listOf("Flood $q"), texts(explore.v(R.id.vp_postslider)))
        assertEquals(q, explore.v<TextView>(R.id.txt_search).text.toString())
        // After MainActivity has used the search, lastAct is left empty.
        assertEquals("", tinyDB.getString("lastAct"))

        // from the Newsfeed: the saved categories come back checked
        val rv = toNewsfeed(main)
        openSearch(main).let { search = it.first; life = it.second }
        // The saved search_q does not prefill the box; only the categories come back.
        assertEquals("", search.findViewById<EditText>(R.id.txt_search)!!.text.toString())
        val cats = search.findViewById<RecyclerView>(R.id.category_recycler)!!
        // Six rows: select-all plus the category rows.
        assertEquals(6, count(cats))
        search.findViewById<EditText>(R.id.txt_search)!!.setText(q)
        click(categoryRow(search, 1)) // add category 1
        click(search.findViewById(R.id.submit_search_area))
        // Category 2 stays selected from the previous search and 1 is added. The stored list is in
        // ascending order.
        assertEquals(arrayListOf(1, 2), tinyDB.getListInt("categorySelectedList"))
        life.resume().postResume()
        settle()
        // Both are compared sorted because the feed's order is not part of this check.
        assertEquals(listOf("Accident $q", "Flood $q").sorted(), headers(rv).sorted())
        // The newsfeed shows its search bar while a search is active.
        assertEquals(View.VISIBLE, tab(main)!!.v<View>(R.id.search_area).visibility)
    }

    @Test
    fun readingAPostShowsImagesTagsBadgesOpensPreviewAndSearchesATag() {
        val main = startAsMember()
        val id = newPost("Read $u", "Detail $u", tags = listOf("tagA$u", "tagB$u"), images = 2)
        toNewsfeed(main)
        val d = openFromNewsfeed(main)
        assertEquals(id, d.post_id)
        val shown = texts(d.requireView())
        // Tags are shown as one text with each tag followed by a space, hence the trailing space.
        assertTrue(shown.toString(), shown.containsAll(listOf("Read $u", "Detail $u", "tagA$u tagB$u ")))
        // images, one dot each, and the author's badge
        val imgs = d.v<RecyclerView>(R.id.post_img_recycler)
        assertEquals(2, count(imgs))
        // One indicator dot per image, so two images give two dots.
        assertEquals(2, d.v<ViewGroup>(R.id.indicators_area).childCount)
        val badges = d.v<RecyclerView>(R.id.badge_recycler)
        assertEquals(View.VISIBLE, badges.visibility)
        assertTrue(count(badges) >= 1)

        // an image opens the full-screen preview at that image
        click(row(imgs, 1))
        // Tapping image row 1 starts the preview, which the test builds from the recorded intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PreviewPostImgActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewPostImgActivity::class.java, intent).setup().get()
        val pager = preview.findViewById<ViewPager>(R.id.post_img_preview_recycler)!!
        assertEquals(2, pager.adapter!!.count)
        // The pager opens at the tapped image, index 1, not at the first.
        assertEquals(1, pager.currentItem)

        // a tag searches the newsfeed for it
        val tagView = d.v<TextView>(R.id.txt_post_tag)
        (tagView.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[1] }.onClick(tagView)
        // The second ClickableSpan belongs to tagB. Its click closes the detail and reloads the
        // newsfeed with that tag as the search.
        settle()
        val feed = tab(main) as NewsfeedFragment
        assertNull(overlay(main))
        assertEquals("tagB$u", feed.v<TextView>(R.id.txt_search).text.toString())
        // Only this test's post carries tagB with this instance's suffix.
        assertEquals(listOf("Read $u"), headers(feed.v(R.id.post_recyclerview)))
    }

    @Test
    fun postMapShowsTheThumbnailAtThePostsPlace() {
        startAsMember()
        newPost("Map $u", lat = 16.5, lng = 102.25)
        // The two ways tried are the newsfeed row's map area and the map area in that post's
        // detail.
        for (open in listOf<(MainActivity) -> Unit>({ click(row(toNewsfeed(it), 0).findViewById(R.id.map_area)) },
                            { toNewsfeed(it); click(openFromNewsfeed(it).v(R.id.map_area)) })) {
            // MainActivity is started fresh on each pass because the previous pass left it covered
            // by the map.
            val main = startMain() // the map covers the screen it was opened from
            open(main)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(PostmapActivity::class.java.name, intent.component!!.className)
            val act = Robolectric.buildActivity(PostmapActivity::class.java, intent).setup().get()
            val map = googleMap(act.supportFragmentManager.findFragmentById(R.id.map_post) as SupportMapFragment)
            waitFor("marker icon") { markerAt(map, 16.5, 102.25)?.isVisible == true }
            // Exactly one marker: the map shows only the one post.
            assertEquals(1, map.markers.size)
            assertEquals(16.5, map.cameraPosition.target.latitude, 0.0)
            // The camera is centred on the post's latitude at zoom 14.
            assertEquals(14f, map.cameraPosition.zoom)
        }
    }

    @Test
    fun likeAndUnlikeFromTheDetailAndFromTheNewsfeed() {
        val main = startAsMember()
        val me = tinyDB.getInt("member_id")
        val id = newPost("Like $u")
        val rv = toNewsfeed(main)
        val d = openFromNewsfeed(main)
        click(d.v(R.id.ic_like_post))
        // The like is checked in the server's store as well as in the counter text, which must
        // show the new total.
        assertTrue(me in server.store.posts[id]!!.likes)
        assertEquals("1", d.v<TextView>(R.id.txt_like_post).text.toString())
        click(d.v(R.id.ic_like_post))
        assertFalse(me in server.store.posts[id]!!.likes)
        assertEquals("0", d.v<TextView>(R.id.txt_like_post).text.toString())
        click(d.v(R.id.ic_close))

        // f_layout on the row is its like control. Row 0 is this post since it is the newest, so
        // the like count goes from 0 to 1.
        click(row(rv, 0).findViewById(R.id.f_layout))
        assertTrue(me in server.store.posts[id]!!.likes)
        assertEquals("1", rowText(rv, 0, R.id.txt_like_post))
    }

    @Test
    fun bookmarkFromTheDetailAndListBookmarksTenAPage() {
        val main = startAsMember()
        val me = tinyDB.getInt("member_id")
        val tok = tinyDB.getString("member_token")
        (1..10).forEach { RedesignApiManager.exe().bookmarkPost(me, newPost("Mark $it $u"), 1, tok).execute() }
        // Ten posts were bookmarked directly through the API. The eleventh is bookmarked through
        // the app's detail screen.
        val id = newPost("Mark 11 $u")
        toNewsfeed(main)
        click(openFromNewsfeed(main).v(R.id.ic_bookmark_post))
        // The newest bookmark is appended at the end of the member's list in the store.
        assertEquals(id, server.store.members[me]!!.bookmarks.last())
        click(detail(main).v(R.id.ic_close))

        settingItem(main, 3)
        val list = overlay(main) as BookmarkFragment
        val rv = list.v<RecyclerView>(R.id.bookmarkRecycler)
        // The bookmark list loads ten a page with the newest bookmark first, so the eleventh needs
        // a scroll.
        assertEquals(10, count(rv))
        assertEquals("Mark 11 $u", rowText(rv, 0, R.id.txt_post_header))
        scrollToEnd(rv)
        assertEquals(11, count(rv))
        // un-bookmarking from the list drops the row
        click(row(rv, 0).findViewById(R.id.fr_layout))
        assertFalse(id in server.store.members[me]!!.bookmarks)
        assertEquals(10, count(rv))
        assertEquals("Mark 10 $u", rowText(rv, 0, R.id.txt_post_header))
    }

    @Test
    fun shareSendsThePostLinkAndGivesAMemberPointsOnce() {
        val main = startAsMember()
        // This is the server's member object itself, so its points field shows changes live.
        val me = server.store.members[tinyDB.getInt("member_id")]!!
        val id = newPost("Share $u")
        val rv = toNewsfeed(main)
        val before = me.points
        click(openFromNewsfeed(main).v(R.id.th_layout))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser that wraps the actual ACTION_SEND intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share.php?post_id=$id"))
        // The first share of a post gives the member 5 points.
        assertEquals(before + 5, me.points)
        click(detail(main).v(R.id.ic_close))

        // from the list: the same link; the points were already given for this post
        click(row(rv, 0).findViewById(R.id.th_layout))
        val again = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(again.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share.php?post_id=$id"))
        // Sharing the same post again keeps the same link but adds no points; the post is recorded
        // in the member's shared set.
        assertEquals(before + 5, me.points)
        assertTrue(id in me.shared)
    }

    @Test
    fun translateAPostAndBack() {
        val main = startAsMember()
        newPost("น้ำท่วม ถนน $u", "รถ ล้ม")
        toNewsfeed(main)
        val d = openFromNewsfeed(main)
        click(d.v(R.id.btn_trans))
        // The translated texts are those the server's translation call returns for these words.
        assertEquals("flood road $u", d.v<TextView>(R.id.txt_post_header).text.toString())
        assertEquals("car fell", d.v<TextView>(R.id.txt_post_detail).text.toString())
        // The button's label changes to the reset string while the translation is shown.
        assertEquals(main.getString(R.string.reset), d.v<TextView>(R.id.txt_trans).text.toString())
        // A second tap restores the original text and the translate label.
        click(d.v(R.id.btn_trans))
        assertEquals("น้ำท่วม ถนน $u", d.v<TextView>(R.id.txt_post_header).text.toString())
        assertEquals(main.getString(R.string.translate), d.v<TextView>(R.id.txt_trans).text.toString())
    }

    @Test
    fun myPostsListsOnlyTheMembersOwnPosts() {
        // The other member and their post are made before this member logs in, since auth(other)
        // supplies their credentials explicitly.
        val other = newMember()
        newPost("Not mine $u", by = auth(other))
        val main = startAsMember()
        val mine = listOf(newPost("Mine 1 $u"), newPost("Mine 2 $u"))
        click((tab(main) as ExploreFragment).v(R.id.ic_my_post))
        val list = overlay(main) as MypostFragment
        val rv = list.v<RecyclerView>(R.id.mypostRecycler)
        // Only the member's own two posts are listed, newest first.
        assertEquals(listOf("Mine 2 $u", "Mine 1 $u"), headers(rv))
        // Row 1 is the older post, so its more button opens mine[0].
        click(row(rv, 1).findViewById(R.id.btn_more_post))
        assertEquals(mine[0], detail(main).post_id)
    }

    @Test
    fun historyListsViewedPostsNewestFirstAndClears() {
        val main = startAsMember()
        val me = tinyDB.getInt("member_id")
        // Newest first, the feed shows Unseen at 0, Seen 2 at 1 and Seen 1 at 2.
        newPost("Seen 1 $u"); newPost("Seen 2 $u"); newPost("Unseen $u")
        toNewsfeed(main)
        // Position 2 (Seen 1) is opened before position 1 (Seen 2), so Seen 2 is the latest view.
        for (pos in listOf(2, 1)) {
            openFromNewsfeed(main, pos)
            click(detail(main).v(R.id.ic_close))
        }
        settingItem(main, 2)
        val list = overlay(main) as HistoryFragment
        val rv = list.v<RecyclerView>(R.id.historyRecycler)
        assertEquals(listOf("Seen 2 $u", "Seen 1 $u"), headers(rv))
        click(list.v(R.id.btn_remove_all))
        // Removing all empties the list on screen and the member's view record on the server.
        assertEquals(0, count(rv))
        assertTrue(server.store.members[me]!!.views.isEmpty())
    }

    // ---- rules and error paths ----

    @Test
    fun guestCannotLikeOrBookmarkAndSharesWithoutPoints() {
        // The post belongs to another member, and MainActivity is started without logging in, so
        // the app acts as a guest.
        val id = newPost("Guest $u", by = auth(newMember()))
        val main = startMain()
        // Points are summed over all members, so a share by the guest must not credit anyone.
        val pointsBefore = server.store.members.values.sumOf { it.points }
        val rv = toNewsfeed(main)
        val d = openFromNewsfeed(main)
        click(d.v(R.id.ic_like_post))
        // Like and bookmark each show the please_login toast and change nothing on the server.
        assertEquals(main.getString(R.string.please_login), lastToast())
        click(d.v(R.id.ic_bookmark_post))
        assertEquals(main.getString(R.string.please_login), lastToast())
        assertTrue(server.store.posts[id]!!.likes.isEmpty())
        assertEquals("0", d.v<TextView>(R.id.txt_like_post).text.toString())
        click(d.v(R.id.th_layout))
        // The guest can still share, and the chooser still starts.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        assertEquals(pointsBefore, server.store.members.values.sumOf { it.points })
        click(d.v(R.id.ic_close))
        // a like on the newsfeed sends the guest to log in, and back to the newsfeed after
        click(row(rv, 0).findViewById(R.id.f_layout))
        // From the newsfeed a guest's like opens the login screen, and last_page records where to
        // return after login.
        assertTrue(overlay(main) is LoginFragment)
        assertEquals("newsfeed", tinyDB.getString("last_page"))
    }

    @Test
    fun aNewerAnnouncementClearsCloseAlways() {
        // TinyDB is set as if announcement 1 had been closed with close-always.
        tinyDB.putInt("last_announce_id", 1)
        tinyDB.putBoolean("is_close_announce_always", true)
        val list = server.store.seed.getAsJsonArray("announcements")
        // A copy of the first seed announcement with id 2, a new name and an empty link.
        val newer = list[0].asJsonObject.deepCopy().apply {
            addProperty("announce_id", 2); addProperty("announce_name", "News $u"); addProperty("announce_link", "")
        }
        // The change is made under the store's monitor because the server answers the app's calls
        // while the test runs.
        synchronized(server.store) { list.add(newer) }
        try {
            startMain()
            waitFor("newer announcement") { announceDialog()?.isShowing == true }
            val dialog = announceDialog()!!
            assertTrue(texts(dialog.window!!.decorView).contains("News $u"))
            // An empty link hides the link button.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnAnnounceLink)!!.visibility)
            assertEquals(2, tinyDB.getInt("last_announce_id"))
            // The newer id replaces the stored one and clears close-always, so the dialog shows
            // again.
            assertFalse(tinyDB.getBoolean("is_close_announce_always"))
        } finally {
            // The copy is removed in finally so later tests in the same JVM see the original seed.
            synchronized(server.store) { list.remove(newer) }
        }
    }

    @Test
    fun searchNeedsACategoryAndSelectAllFollowsTheRows() {
        val main = startMain()
        val (search, _) = openSearch(main)
        val cats = search.findViewById<RecyclerView>(R.id.category_recycler)!!
        // Reads each row's state from its check icon, scrolling each row into view.
        fun checked() = (0 until count(cats)).map { rowSelected(cats, it) }
        assertTrue(checked().all { it })
        click(categoryRow(search, 3)) // one off: select-all goes off too
        // Turning row 3 off also turns select-all in row 0 off, so positions 0 and 3 read false.
        assertEquals(listOf(false, true, true, false, true, true), checked())
        click(categoryRow(search, 3)) // back on: select-all follows
        assertTrue(checked().all { it })
        click(categoryRow(search, 0)) // select-all off clears every row
        // Turning select-all off unchecks every category row, not just itself.
        assertTrue(checked().none { it })
        search.findViewById<EditText>(R.id.txt_search)!!.setText("anything")
        click(search.findViewById(R.id.submit_search_area))
        assertEquals(main.getString(R.string.please_specify_category), lastToast())
        // With no category chosen the search stays open and shows the please_specify_category
        // toast.
        assertFalse(search.isFinishing)
        assertEquals("", tinyDB.getString("search_q"))
        assertEquals("", tinyDB.getString("lastAct"))
        // Nothing is saved to TinyDB when the search is refused.
        assertTrue(tinyDB.getListInt("categorySelectedList").isEmpty())
    }

    private fun rowSelected(cats: RecyclerView, pos: Int): Boolean {
        val icon = row(cats, pos).findViewById<android.widget.ImageView>(R.id.ic_select_category)!!
        // A row counts as selected when its icon's drawable was created from R.mipmap.ic_check_a.
        return shadowOf(icon.drawable).createdFromResId == R.mipmap.ic_check_a
    }

    @Test
    fun aPostGoneSinceTheListLoadedClosesWithNotFound() {
        val main = startAsMember()
        val id = newPost("Gone $u")
        toNewsfeed(main)
        // The post is deleted after the feed has loaded, so its row is still shown.
        RedesignApiManager.exe().deletePost(tinyDB.getInt("member_id"), id, tinyDB.getString("member_token")).execute()
        val rv = tab(main)!!.v<RecyclerView>(R.id.post_recyclerview)
        // Opening the row asks the server for the post, which no longer exists.
        click(row(rv, 0).findViewById(R.id.txt_post_detail))
        assertEquals("ไม่พบข่าว", lastToast())
        // The not-found toast is shown and no detail overlay stays open.
        assertNull(overlay(main))
    }

    @Test
    fun detailOpensFromANotificationAndASlide() {
        val main = startAsMember()
        val id = newPost("Noti $u")
        val (b, tok) = auth(newMember())
        // Another member's like on this member's post gives the notification that row 0 of the
        // list then shows.
        RedesignApiManager.exe().likePost(b, id, 1, tok).execute()
        click(main.findViewById(R.id.btn_header_alert))
        click(row(overlay(main)!!.v(R.id.notiRecycler), 0))
        assertEquals(id, detail(main).post_id)
        assertTrue(texts(detail(main).requireView()).contains("Noti $u"))
        click(detail(main).v(R.id.ic_close))

        // the first slide names post 1 (newsdetail?id=1)
        click(main.findViewById(R.id.btn_footer_home))
        // The home tab holds the slideshow, and advance(100) lets it load.
        advance(100)
        val first = server.store.posts[1]!!
        // The slideshow's first child is its inner RecyclerView, and row 0 is the first slide.
        val slides = tab(main)!!.v<ViewGroup>(R.id.vp_slideshow).getChildAt(0) as RecyclerView
        click(row(slides, 0))
        // Which outcome is right depends on whether the current member may still see post 1, as
        // the store's canSee decides.
        if (server.store.canSee(first, server.store.members[tinyDB.getInt("member_id")]))
            assertTrue(texts(detail(main).requireView()).contains(first.header))
        else // post 1 was taken down by its author meanwhile: the detail asked for it and says so
            assertEquals("ไม่พบข่าว", lastToast())
    }
}
