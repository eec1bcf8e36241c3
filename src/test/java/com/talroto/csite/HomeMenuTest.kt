/*
 * Robolectric tests drive MainActivity through its footer, header and in-screen buttons, then
 * check which fragment sits in main_area (the tab), which sits in box_detail_area (the overlay)
 * and the names on the fragment back stack. Each helper turns a view id or a list position into a
 * click and then calls settle(), so that fragment transactions and layouts are applied before the
 * next lookup or assertion. Some tests read or seed the in-process server store directly, always
 * while holding its lock, and compare it with what the screens show or load. The tests check
 * member and guest behaviour separately, and they also cover each chosen language and an activity
 * recreate.
 */
package com.talroto.csite

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.fragment.BlocklistFragment
import com.talroto.csite.fragment.BookmarkFragment
import com.talroto.csite.fragment.ChangepwFragment
import com.talroto.csite.fragment.ChooselanguageFragment
import com.talroto.csite.fragment.DashboardFragment
import com.talroto.csite.fragment.ExploreFragment
import com.talroto.csite.fragment.FollowFragment
import com.talroto.csite.fragment.HistoryFragment
import com.talroto.csite.fragment.MypostFragment
import com.talroto.csite.fragment.MyprofileFragment
import com.talroto.csite.fragment.NewsfeedFragment
import com.talroto.csite.fragment.NotisettingFragment
import com.talroto.csite.fragment.OthermenuFragment
import com.talroto.csite.fragment.OthermenuviewerFragment
import com.talroto.csite.fragment.PointdisplayFragment
import com.talroto.csite.fragment.PostdetailFragment
import com.talroto.csite.fragment.PostdraftFragment
import com.talroto.csite.fragment.PrivacypolicyFragment
import com.talroto.csite.fragment.ProfileSettingFragment
import com.talroto.csite.fragment.VdolistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The Home tab, the other-menu grid, Setting, the privacy policy and the back stack. */
class HomeMenuTest : AppTest() {

    /**
     * Returns null when nothing occupies main_area. The tests treat that as having no tab.
     */
    private fun tab(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_area)
    /**
     * A null result here means no popup is open, and several tests assert exactly that after a
     * close or a back press.
     */
    private fun overlay(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)

    /**
     * requireView throws if the fragment has no view yet, and the !! turns a missing id into an
     * immediate failure at the lookup.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** Names of the back-stack entries, bottom first. */
    private fun stack(main: MainActivity) = main.supportFragmentManager.let { fm -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name } }

    /**
     * The settle after onBackPressed lets the resulting pop finish before the caller inspects the
     * tab, the overlay or the stack.
     */
    private fun back(main: MainActivity) { main.onBackPressed(); settle() }

    /**
     * The cast fails the test with a ClassCastException if the Home button left some other
     * fragment in main_area.
     */
    private fun home(main: MainActivity): DashboardFragment {
        click(main.findViewById(R.id.btn_footer_home))
        return tab(main) as DashboardFragment
    }

    /** The row the RecyclerView (or ViewPager2's inner RecyclerView) shows for this position. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds holders only for positions near the screen, and
        // findViewHolderForAdapterPosition returns null for the others. Scrolling and settling
        // first makes the position bound, and the !! fails the test if it still is not.
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0. Jumping without a smooth
     * scroll puts the requested page in place at once, so row can fetch it.
     */
    private fun slide(dash: DashboardFragment, position: Int): View {
        val pager = dash.v<ViewPager2>(R.id.vp_slideshow)
        pager.setCurrentItem(position, false)
        return row(pager.getChildAt(0) as RecyclerView, position)
    }

    private fun clickItem(grid: GridView, position: Int) {
        // performItemClick returns true only when the grid has an item-click listener, so the
        // assertion fails on a grid that ignores clicks. getChildAt(position) matches the position
        // only while the grid's first visible item is position 0.
        assertTrue(grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position)))
        settle()
    }

    private fun openSetting(main: MainActivity): ProfileSettingFragment {
        // Only a member gets ProfileSettingFragment here, because a guest tapping this button is
        // sent to log in. For that reason every caller runs as a member.
        click(main.findViewById(R.id.btn_header_profile))
        return overlay(main) as ProfileSettingFragment
    }

    /** Setting's grids in screen order: feed and following, settings, profile. */
    private fun settingGrid(setting: ProfileSettingFragment, section: Int): GridView =
        setting.v<android.view.ViewGroup>(R.id.vg_setting_area).getChildAt(section).findViewById<GridView>(R.id.gvSettingMenu)!!

    private fun openPolicy(main: MainActivity): PrivacypolicyFragment {
        // Setting grid 2 is the profile section, and item 2 in it is the privacy policy, after
        // Myprofile and Changepw.
        clickItem(settingGrid(openSetting(main), 2), 2)
        return overlay(main) as PrivacypolicyFragment
    }

    /** Post 1, which the seed's first slide names, made by the app's own API calls when missing. */
    private fun slidePost(): apiserver.Post {
        // Post 1 is created only when missing. The app's client logs in a fresh member and calls
        // addPost synchronously through execute(). The lookup at the return then fails through !!
        // if that post was not stored under id 1.
        if (synchronized(server.store) { server.store.posts[1] } == null) {
            val email = newMember()
            val m = RedesignApiManager.exe().login(email, "pass1234", "", "android").execute().body()!!.data!!
            RedesignApiManager.exe().addPost(m.member_id, 0, m.member_token, 1, "slide post", "detail", 13.75, 100.5, 0, 0,
                listOf(), "", listOf("slide_1.png"), 0, listOf(), 0).execute()
        }
        // alive and publish are set on the stored post under the same lock on every call, so the
        // slide test sees these values whatever state earlier tests left.
        return synchronized(server.store) { server.store.posts[1]!!.also { it.alive = true; it.publish = 0 } }
    }

    @Test
    fun homeSlideOpensItsPostAndMenuItemOpensItsPage() {
        val post = slidePost()
        val main = startMain()
        var dash = home(main)
        // Slide 0 names post 1, so the detail overlay must carry post_id 1 and show the stored
        // header.
        click(slide(dash, 0))
        val detail = overlay(main) as PostdetailFragment
        assertEquals(1, detail.requireArguments().getInt("post_id"))
        assertTrue(texts(detail.requireView()).contains(post.header))
        click(detail.v(R.id.ic_close))
        assertNull(overlay(main))
        // dash is read again from main_area after the close instead of reusing the earlier
        // reference.
        dash = tab(main) as DashboardFragment
        click(row(dash.v(R.id.othermenu_recycler), 0))
        val viewer = overlay(main) as OthermenuviewerFragment
        // As a guest, the first other-menu row loads its page with no query string. Compare this
        // with the member URL in the next test.
        assertEquals("https://www.newsportal.example/emergency", shadowOf(viewer.v<WebView>(R.id.otherWebView)).lastLoadedUrl)
    }

    @Test
    fun otherSlidesOpenTheBrowserAndMoveTheIndicator() {
        val main = startMain()
        val dash = home(main)
        val dots = dash.v<android.view.ViewGroup>(R.id.indicators_area)
        assertEquals(2, dots.childCount)
        // The selected dot has alpha .9 and the other has .5. Moving to slide 1 swaps them, giving
        // .5 then .9.
        assertEquals(listOf(.9f, .5f), (0 until 2).map { dots.getChildAt(it).alpha })
        click(slide(dash, 1))
        assertEquals(listOf(.5f, .9f), (0 until 2).map { dots.getChildAt(it).alpha })
        // Slide 1 opens an external ACTION_VIEW intent instead of an overlay, which is why overlay
        // stays null.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.newsportal.example/howto", intent.dataString)
        assertNull(overlay(main))
    }

    @Test
    fun otherMenuOpensWebviewOrBrowserWithMemberParams() {
        val email = newMember()
        login(startMain(), email)
        // The store's member record is read only after this second start, because the surveyToken
        // in the query comes from it.
        val main = startMain() // the member's next start stores the survey token
        click(main.findViewById(R.id.btn_footer_other))
        val menu = overlay(main) as OthermenuFragment
        val m = synchronized(server.store) { server.store.members.values.first { it.email == email } }
        // The expected query is built from the stored member. With no location, lat and lng read
        // 0.0, for example member_id=5&token=...&lat=0.0&lng=0.0&is_mobile_app=1&member_token=....
        val params = "member_id=${m.id}&token=${m.surveyToken}&lat=0.0&lng=0.0&is_mobile_app=1&member_token=${m.token}"
        clickItem(menu.v(R.id.gvOthermenu), 0)
        val viewer = overlay(main) as OthermenuviewerFragment
        assertEquals("https://www.newsportal.example/emergency?$params", shadowOf(viewer.v<WebView>(R.id.otherWebView)).lastLoadedUrl)
        click(viewer.v(R.id.ic_back))
        // ic_back on the viewer leaves the menu as the overlay. Item 1 then goes to the browser
        // with the same parameters, and the menu overlay stays open.
        clickItem((overlay(main) as OthermenuFragment).v(R.id.gvOthermenu), 1)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.newsportal.example/contact?$params", intent.dataString)
        assertTrue(overlay(main) is OthermenuFragment)
    }

    @Test
    fun otherMenuLoadsThenItsCloseReturnsToTheTab() {
        val main = startMain()
        click(main.findViewById(R.id.btn_footer_other))
        val menu = overlay(main) as OthermenuFragment
        // A hidden progress bar and two laid-out grid children show that the menu items have
        // finished loading.
        assertEquals(View.GONE, menu.v<View>(R.id.layout_progress_bar).visibility)
        assertEquals(2, menu.v<GridView>(R.id.gvOthermenu).childCount)
        // The tab is pushed under the name "explore". The overlay adds an unnamed entry, which
        // appears as null, and closing the menu pops only that entry.
        assertEquals(listOf("explore", null), stack(main))
        click(menu.v(R.id.ic_close)) // popStackFragment
        assertNull(overlay(main))
        assertTrue(tab(main) is ExploreFragment)
        assertEquals(listOf("explore"), stack(main))
    }

    @Test
    fun settingGridItemsOpenTheirScreens() {
        val main = startAsMember()
        openSetting(main)
        val screens = listOf(
            listOf(PostdraftFragment::class, MypostFragment::class, HistoryFragment::class, BookmarkFragment::class, FollowFragment::class, BlocklistFragment::class),
            listOf(NotisettingFragment::class, ChooselanguageFragment::class),
            listOf(MyprofileFragment::class, ChangepwFragment::class, PrivacypolicyFragment::class))
        // Each inner list gives the expected fragment class for every item of that grid, in order,
        // and its size must match the grid adapter's count.
        for ((section, classes) in screens.withIndex()) {
            for ((i, cls) in classes.withIndex()) {
                // The grid is fetched again on each pass from the current Setting overlay, instead
                // of being held across the back presses.
                val grid = settingGrid(overlay(main) as ProfileSettingFragment, section)
                assertEquals(classes.size, grid.adapter.count)
                clickItem(grid, i)
                assertEquals(cls, overlay(main)!!::class)
                back(main)
                assertTrue(overlay(main) is ProfileSettingFragment)
            }
        }
        // After every round trip through the sub-screens, last_page still reads "profilesetting".
        assertEquals("profilesetting", tinyDB.getString("last_page"))
        click((overlay(main) as ProfileSettingFragment).v(R.id.ic_close))
        assertNull(overlay(main))
    }

    @Test
    fun privacyPolicyIsInTheLanguageChosenInSetting() {
        val main = startAsMember(language = "en")
        clickItem(settingGrid(openSetting(main), 1), 1)
        // Picking the flag opens a confirmation dialog. Only its positive button stores "lo" and
        // starts a new MainActivity.
        click((overlay(main) as ChooselanguageFragment).v(R.id.flag_la))
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("lo", tinyDB.getString("curr_language"))
        // The activity that the language change started is built from the captured intent, so the
        // policy is read in the new language.
        val next = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        assertEquals(app.getString(R.string.policy_lo), openPolicy(next).v<TextView>(R.id.txt_policy).text.toString())
    }

    @Test
    fun privacyPolicyFollowsEachLanguageAndBackReturnsToSetting() {
        val email = newMember()
        login(startMain("en"), email)
        // Each pair links a language code to the policy string expected for it. A fresh
        // MainActivity is started per language, and lang is used as the assertion message.
        for ((lang, text) in listOf("th" to R.string.policy_th, "en" to R.string.policy_en, "my" to R.string.policy_my, "km" to R.string.policy_km)) {
            val main = startMain(lang)
            val policy = openPolicy(main)
            assertEquals(lang, app.getString(text), policy.v<TextView>(R.id.txt_policy).text.toString())
            click(policy.v(R.id.ic_back))
            assertTrue(overlay(main) is ProfileSettingFragment)
        }
    }

    @Test
    fun footerTabsAndCloseButtonsReturnToTheNamedTab() {
        val main = startAsMember()
        assertEquals(listOf("explore"), stack(main))
        home(main)
        assertEquals(listOf("dashboard"), stack(main))
        openSetting(main)
        // The first back closes the Setting overlay. The second, on the bare tab, leaves the
        // activity running with the same single stack entry.
        back(main)
        assertNull(overlay(main))
        back(main) // Back on the tab again keeps it
        assertFalse(main.isFinishing)
        assertTrue(tab(main) is DashboardFragment)
        assertEquals(listOf("dashboard"), stack(main))
        click(main.findViewById(R.id.btn_footer_feedlist))
        assertTrue(tab(main) is NewsfeedFragment)
        assertEquals(listOf("newsfeed"), stack(main))
        click(main.findViewById(R.id.btn_header_point))
        click(overlay(main)!!.v(R.id.transferBtn))
        // Point, then transfer, gives three stack entries: newsfeed plus two overlays. ic_close
        // there drops both, and back on the tab keeps newsfeed.
        assertEquals(3, stack(main).size)
        click(overlay(main)!!.v(R.id.ic_close)) // closeAllPopup
        assertNull(overlay(main))
        back(main)
        assertTrue(tab(main) is NewsfeedFragment)
        assertEquals(listOf("newsfeed"), stack(main))
    }

    @Test
    fun aTabTappedOverAnOverlayReplacesBothAndTheTabShownIsTheLastPage() {
        tinyDB.putString("curr_language", "en")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // After recreate, the stack still holds only "explore", so the restored state does not add
        // duplicate entries.
        controller.recreate() // as on turning the screen
        settle()
        val main = controller.get()
        assertEquals(listOf("explore"), stack(main))
        click(main.findViewById(R.id.btn_footer_feedlist))
        click(main.findViewById(R.id.btn_footer_other))
        // A footer tab tapped while the other-menu overlay is open clears the overlay and leaves
        // only the new tab's entry on the stack.
        home(main)
        assertNull(overlay(main))
        assertEquals(listOf("dashboard"), stack(main))
        click(main.findViewById(R.id.btn_footer_feedlist))
        click(main.findViewById(R.id.btn_footer_other))
        back(main)
        // As a guest, this tap does not open Setting. last_page keeps "newsfeed", the tab shown
        // before the overlay, and not the overlay.
        click(main.findViewById(R.id.btn_header_profile)) // a guest is sent to log in
        assertEquals("newsfeed", tinyDB.getString("last_page"))
    }

    @Test
    fun backOnATabStaysAndHomeShortcutsSwapTheTab() {
        val main = startMain()
        val explore = tab(main)
        back(main)
        assertFalse(main.isFinishing)
        // Back on a bare tab neither finishes the activity nor replaces the fragment, so the same
        // instance remains.
        assertTrue(tab(main) === explore)
        var dash = home(main)
        back(main)
        assertTrue(tab(main) === dash)
        // The home shortcuts replace the tab, leaving a single stack entry named after the new
        // tab.
        click(dash.v(R.id.imgPost))
        assertTrue(tab(main) is NewsfeedFragment)
        assertEquals(listOf("newsfeed"), stack(main))
        dash = home(main)
        click(dash.v(R.id.imgMap))
        assertTrue(tab(main) is ExploreFragment)
        assertEquals(listOf("explore"), stack(main))
        dash = home(main)
        // For a guest, the video shortcut only shows the please_login toast and keeps the same
        // Dashboard instance.
        click(dash.v(R.id.imgVdo)) // guests get no video list
        assertEquals(app.getString(R.string.please_login), lastToast())
        assertTrue(tab(main) === dash)
    }

    @Test
    fun tabsOpenedByNameAreFoundAgainByCloseAllPopup() {
        val email = newMember()
        val main = startMain()
        home(main)
        // Login ends on the tab that was shown before it, so the Dashboard comes back with no
        // overlay and a single entry.
        login(main, email) // LoginFragment ends with clearAllStackAndToFragment(last_page)
        assertTrue(tab(main) is DashboardFragment)
        assertNull(overlay(main))
        assertEquals(listOf("dashboard"), stack(main))
        click(main.findViewById(R.id.btn_header_point))
        click(overlay(main)!!.v(R.id.ic_close))
        assertNull(overlay(main))
        assertTrue(tab(main) is DashboardFragment)
        // For a member, the video shortcut makes VdolistFragment the tab under the name "vdolist".
        // The point overlay's close then returns to it.
        click((tab(main) as DashboardFragment).v(R.id.imgVdo)) // popStackFragment, then toOthersetting("vdolist")
        assertTrue(tab(main) is VdolistFragment)
        assertEquals(listOf("vdolist"), stack(main))
        click(main.findViewById(R.id.btn_header_point))
        click(overlay(main)!!.v(R.id.ic_close))
        assertNull(overlay(main))
        assertTrue(tab(main) is VdolistFragment)
    }
}
