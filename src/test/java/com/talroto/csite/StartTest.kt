/*
 * Tests the first start, the later starts in a stored language and both ways of changing language,
 * and checks what MainActivity's start-up calls leave in tinyDB. Each test starts through the
 * AppTest helpers and clicks through the real screens. A language change is confirmed on the
 * newest alert dialog, and then the next MainActivity is built from the intent that the previous
 * activity started. Results are read back from tinyDB, from the new activity's resource
 * configuration and from the in-process server's store.
 */
package com.talroto.csite

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.talroto.csite.fragment.ExploreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The start, the language jobs and MainActivity's start-up calls. */
class StartTest : AppTest() {

    /**
     * Takes the most recently shown AlertDialog, so it has to run right after the click that opens
     * the confirmation; an older dialog would be clicked otherwise.
     */
    private fun confirmDialog() {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    /**
     * Consumes the next intent that this activity started and checks that it targets MainActivity,
     * then sets up a MainActivity with that same intent so its extras carry over; settle() lets
     * posted work finish before the caller looks at it.
     */
    private fun nextMain(from: android.app.Activity): MainActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    @Test
    fun firstRunChoosesLanguageThenOpensExploreInIt() {
        // With no language stored, the start lands on the chooser rather than on MainActivity.
        val choose = startApp()
        assertTrue(choose is ChooselanguageActivity)
        click(choose.findViewById(R.id.flag_th))
        confirmDialog()
        assertEquals("th", tinyDB.getString("curr_language"))
        val main = nextMain(choose)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_area) is ExploreFragment)
        // Thai script on the Explore screen
        assertTrue(screenTexts(main).toString(), screenTexts(main).any { t -> t.any { it in '\u0E00'..'\u0E7F' } })
    }

    @Test
    fun laterStartGoesStraightToMainInStoredLanguage() {
        // Passing a language starts as a later run would, with "th" already stored, so no chooser
        // is shown.
        val main = startApp("th")
        assertTrue(main is MainActivity)
        // The first locale of the resource configuration is the one the screen's strings are
        // loaded in.
        assertEquals("th", main.resources.configuration.locales[0].language)
    }

    @Test
    fun headerLanguageButtonReopensAppInNewLanguage() {
        val main = startMain("en")
        click(main.findViewById(R.id.btn_header_change_lang))
        click(main.findViewById(R.id.flag_th))
        confirmDialog()
        assertEquals("th", tinyDB.getString("curr_language"))
        assertEquals("th", nextMain(main).resources.configuration.locales[0].language)
    }

    @Test
    fun settingLanguageReopensAppInNewLanguage() {
        val main = startAsMember(language = "th")
        click(main.findViewById(R.id.btn_header_profile))
        val settingGrids = mutableListOf<GridView>()
        // Walks the view tree depth-first and collects GridViews in layout order, so index 1 is
        // the second grid found under box_detail_area.
        fun collect(v: View) { if (v is GridView) settingGrids += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(main.findViewById(R.id.box_detail_area)!!)
        // The second section is notifications and language
        settingGrids[1].performItemClick(null, 1, 1)
        // Lets the item click's fragment change run before last_page is read.
        settle()
        // The stored last page shows that the language settings page is open before a flag is
        // tapped.
        assertEquals("profilesetting", tinyDB.getString("last_page"))
        click(main.findViewById(R.id.flag_en))
        confirmDialog()
        assertEquals("en", nextMain(main).resources.configuration.locales[0].language)
    }

    @Test
    fun startUpCallsStoreTheirResults() {
        // newMember only creates the member; the next start is still a guest's.
        val email = newMember()
        startMain()
        // A guest start stores no survey token but still fetches and stores the category list.
        assertTrue(tinyDB.getString("survey_token").isEmpty())
        assertTrue(tinyDB.getListObject("category_list", com.talroto.csite.vo.CategoryDataClass::class.java).isNotEmpty())
        // After logging in, the stored member token has to match the token the server holds for
        // that member id.
        login(startMain(), email)
        val id = tinyDB.getInt("member_id")
        assertEquals(server.store.members[id]!!.token, tinyDB.getString("member_token"))
        // A third start, now as a member, also fetches the survey token, and the category list is
        // stored again.
        startMain()
        assertEquals(server.store.members[id]!!.surveyToken, tinyDB.getString("survey_token"))
        assertTrue(tinyDB.getListObject("category_list", com.talroto.csite.vo.CategoryDataClass::class.java).isNotEmpty())
    }
}
