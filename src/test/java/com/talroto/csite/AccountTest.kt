/*
 * Robolectric tests that drive MainActivity through the account screens by typing into fields and
 * clicking buttons. Each test then checks three things: the session keys stored in TinyDB, the
 * toast shown, and the member records in server.store. Setup and UI helpers such as startMain,
 * startAsMember, newMember, click, settle and lastToast come from AppTest. The first group of
 * tests follows each account flow to success. The second group feeds in bad input and checks that
 * neither the session nor the server changes.
 */
package com.talroto.csite

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.facebook.login.LoginManager
import com.google.firebase.iid.FirebaseInstanceId
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.fragment.ChangepwFragment
import com.talroto.csite.fragment.ExploreFragment
import com.talroto.csite.fragment.LoginFragment
import com.talroto.csite.fragment.MyprofileFragment
import com.talroto.csite.fragment.ProfileSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Log in, register, OTP, forgotten password, Facebook, log out, change password, delete account, location report. */
class AccountTest : AppTest() {

    /**
     * The !! makes the test fail at once if the id is not in the current layout.
     */
    private fun type(main: MainActivity, id: Int, text: String) = main.findViewById<EditText>(id)!!.setText(text)

    /**
     * Login, setting, profile and password screens open in this container. A null result means no
     * overlay is open, and assertLoggedIn relies on that.
     */
    private fun overlay(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)

    /**
     * isShown is true only when the view and all its ancestors are visible, so it tells which
     * panel of the login screen is up.
     */
    private fun shown(main: MainActivity, id: Int) = main.findViewById<View>(id)!!.isShown

    /** The guest's login screen, from the header's profile button. */
    private fun loginScreen(main: MainActivity) = click(main.findViewById(R.id.btn_header_profile))

    /**
     * Both fields are typed before the click, because the login button reads them when pressed.
     */
    private fun typeLogin(main: MainActivity, email: String, password: String) {
        type(main, R.id.txtEmail, email)
        type(main, R.id.txtPassword, password)
        click(main.findViewById(R.id.btnLogin))
    }

    /** Fills the register panel and submits it. */
    private fun register(main: MainActivity, email: String, password: String, name: String, full: String, confirm: String = password) {
        type(main, R.id.txtRegisEmail, email)
        type(main, R.id.txtRegisPw, password)
        type(main, R.id.txtRegisCfPw, confirm)
        type(main, R.id.txtRegisDisplayName, name)
        type(main, R.id.txtRegisFullName, full)
        click(main.findViewById(R.id.btnSubmitRegis))
    }

    /** Setting (the member's header profile button), then item [position] of section [section]. */
    private fun settingItem(main: MainActivity, section: Int, position: Int) {
        // For a member, the header profile button opens the setting screen instead of login.
        // section is a child index inside vg_setting_area. As these tests use it, (2, 0) opens the
        // profile and (2, 1) opens change password.
        click(main.findViewById(R.id.btn_header_profile))
        val grid = main.findViewById<ViewGroup>(R.id.vg_setting_area)!!.getChildAt(section).findViewById<GridView>(R.id.gvSettingMenu)!!
        // performItemClick is true only when a click listener handled the item, so a grid with no
        // listener fails here.
        assertTrue(grid.performItemClick(null, position, 0))
        settle()
    }

    private fun member(email: String) = server.store.byEmail(email)!!

    private fun assertGuest() {
        // A guest is id 0 with an empty token, which are TinyDB's values for a missing key. So a
        // removed key and a never-set key both pass.
        assertEquals(0, tinyDB.getInt("member_id"))
        assertEquals("", tinyDB.getString("member_token"))
    }

    private fun assertLoggedIn(main: MainActivity, id: Int) {
        assertEquals(id, tinyDB.getInt("member_id"))
        // The stored token must equal the member's current token in the store, not just any
        // non-empty value.
        assertEquals(server.store.members[id]!!.token, tinyDB.getString("member_token"))
        assertEquals(server.store.img(server.store.members[id]!!), tinyDB.getString("member_img_profile"))
        // A finished login also closes the overlay.
        assertNull(overlay(main))
    }

    private fun nextMain(from: MainActivity): MainActivity {
        // nextStartedActivity hands over the intent that the code under test started, and it must
        // be MainActivity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Building from that intent keeps any extras, and settle lets start-up work finish before
        // the test reads views.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    /** A new Facebook user, the one that the sign-in stand-in signs in on this device; returns its id. */
    private fun facebookUser(): String {
        // nanoTime makes the id differ between tests, so each call gives a user that no member is
        // linked to yet.
        val fbId = (1_000_000_000L + System.nanoTime() % 1_000_000_000L).toString()
        // commit writes synchronously, so the id is stored before any login button is clicked.
        app.getSharedPreferences("facebook_login", Context.MODE_PRIVATE).edit().putString("user_id", fbId).commit()
        return fbId
    }

    /** A member registered with the Facebook user that the sign-in stand-in signs in on this device. */
    private fun facebookMember(): Int {
        // This registers through the API directly rather than the UI. execute() returns only after
        // the response arrives, so the linked member exists before startMain.
        val r = RedesignApiManager.exe().register("", "", "fb full", "fb", "", facebookUser(), "", "", "android").execute()
        return r.body()!!.data!!.member_id
    }

    /**
     * For example, a remainder of 5 gives "0810000005". The varying remainder keeps each test's
     * number new to the store.
     */
    private fun newTel() = "08" + (10_000_000 + System.nanoTime() % 90_000_000)

    // ---- the jobs ----

    @Test
    fun emailLoginStoresTheMemberAndAWrongPasswordStoresNothing() {
        // newMember's password is "pass1234", as the successful login below shows.
        val email = newMember()
        val main = startMain()
        loginScreen(main)
        assertTrue(overlay(main) is LoginFragment)
        typeLogin(main, email, "wrong1")
        assertEquals("Wrong email or password", lastToast())
        assertGuest()
        // A failed login leaves the login screen open.
        assertTrue(overlay(main) is LoginFragment)
        typeLogin(main, email, "pass1234")
        assertLoggedIn(main, member(email).id)
        // back on the tab the login was opened from (last_page)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_area) is ExploreFragment)
        // The point button is visible only for a member; the logout test checks that it is GONE
        // for a guest.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_header_point)!!.visibility)
    }

    @Test
    fun registerMakesTheMemberAndLogsInAsThem() {
        // The time makes the email new, so the server has no member with it yet.
        val email = "reg${System.nanoTime()}@mail.example"
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnRegis))
        register(main, email, "reg_pw.1", "Newbie", "New Member")
        val m = member(email)
        assertEquals("Newbie", m.displayname)
        assertEquals("New Member", m.fullname)
        // The store checks the password itself rather than exposing it.
        assertTrue(server.store.checkPassword(m, "reg_pw.1"))
        assertLoggedIn(main, m.id)
    }

    @Test
    fun phoneOtpLogsInAsThatNumber() {
        val tel = newTel()
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnLoginWithOTP))
        type(main, R.id.txtMemberTelNo, tel)
        click(main.findViewById(R.id.btnRequestOTP))
        // The code field appears only after a request has succeeded.
        assertTrue(shown(main, R.id.txtOTPPassCode))
        // The reference shown must match the server's latest OTP for this number.
        assertEquals(server.store.otps[tel]!!.ref, main.findViewById<TextView>(R.id.txtRefOTP)!!.text.toString())
        type(main, R.id.txtOTPPassCode, server.lastOtp(tel)!!)
        click(main.findViewById(R.id.btnSendOTP))
        assertLoggedIn(main, server.store.byTel(tel)!!.id)
    }

    @Test
    fun forgottenPasswordMailsANewPasswordThatLogsIn() {
        val email = newMember()
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnForgetPw))
        type(main, R.id.txtForgetEmail, email)
        click(main.findViewById(R.id.btnSendForgetMail))
        assertEquals("A new password has been sent to $email", lastToast())
        assertTrue(shown(main, R.id.btnLogin))
        // substringAfterLast(' ') takes the last word of the mail as the new password; for
        // example, "... is abc123" gives "abc123".
        typeLogin(main, email, server.lastMail(email)!!.substringAfterLast(' '))
        assertLoggedIn(main, member(email).id)
    }

    @Test
    fun facebookLoginLogsInTheLinkedMemberAndACancelStoresNothing() {
        val id = facebookMember()
        val main = startMain()
        loginScreen(main)
        // nextResult covers one attempt only; the second click below signs in normally.
        LoginManager.nextResult = LoginManager.Result.CANCEL
        click(main.findViewById(R.id.btnLoginFB))
        assertGuest()
        // A cancel returns to the login panel.
        assertTrue(shown(main, R.id.btnLoginFB))
        click(main.findViewById(R.id.btnLoginFB))
        assertLoggedIn(main, id)
    }

    @Test
    fun unlinkedFacebookUserSkipsOrRegistersALinkedMemberThatFacebookThenLogsIn() {
        val fbId = facebookUser()
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnLoginFB))
        // A Facebook user with no linked member is offered the link panel instead of a login.
        assertTrue(shown(main, R.id.linkfb_main_layout))
        click(main.findViewById(R.id.btnSkipFb))
        assertTrue(shown(main, R.id.btnLoginFB))
        click(main.findViewById(R.id.btnLoginFB))
        // Linking leads to the register form, and the member it creates carries the Facebook id.
        click(main.findViewById(R.id.btnLinkFB))
        val email = "fbreg${System.nanoTime()}@mail.example"
        register(main, email, "fb_pw.1", "Fb", "Fb Member")
        val m = member(email)
        // The linked email is built as "fb" + id + "@facebook.example".
        assertEquals(listOf(fbId, "fb$fbId@facebook.example"), listOf(m.fbId, m.fbEmail))
        assertLoggedIn(main, m.id)
        tinyDB.clear() // a guest again on the next start
        val next = startMain()
        loginScreen(next)
        // The link survives the cleared session, so the same Facebook user now logs straight in.
        click(next.findViewById(R.id.btnLoginFB))
        assertLoggedIn(next, m.id)
    }

    @Test
    fun logoutFromSettingKeepsOnlyTheLanguageAndReopensMainAsGuest() {
        val email = newMember()
        val main = startAsMember(email, "th")
        click(main.findViewById(R.id.btn_header_profile))
        assertTrue(overlay(main) is ProfileSettingFragment)
        click(main.findViewById(R.id.btnLogout))
        // Logout asks for confirmation, and only the positive button carries it out.
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertGuest()
        assertEquals("", tinyDB.getString("member_img_profile"))
        assertEquals("th", tinyDB.getString("curr_language"))
        // Logout also clears the token on the server.
        assertEquals("", member(email).token)
        // Logout restarts MainActivity, which then shows the guest header.
        val guest = nextMain(main)
        assertEquals(View.GONE, guest.findViewById<View>(R.id.btn_header_point)!!.visibility)
        loginScreen(guest)
        assertTrue(overlay(guest) is LoginFragment)
    }

    @Test
    fun changePasswordSendsToLoginWhereTheNewOneWorks() {
        val email = newMember()
        val main = startAsMember(email)
        settingItem(main, 2, 1)
        assertTrue(overlay(main) is ChangepwFragment)
        type(main, R.id.txtNewPW, "n3w_pw.x")
        type(main, R.id.txtConfirmNewPW, "n3w_pw.x")
        click(main.findViewById(R.id.btnSubmitPW))
        // A changed password ends the session, so the new one has to be typed at login.
        assertEquals(main.getString(R.string.change_pw_success_please_login), lastToast())
        assertGuest()
        // the next start opens MainActivity in the chosen language, not the first-run chooser
        assertEquals("en", tinyDB.getString("curr_language"))
        assertTrue(overlay(main) is LoginFragment)
        typeLogin(main, email, "n3w_pw.x")
        assertLoggedIn(main, member(email).id)
    }

    @Test
    fun deleteAccountWithTheShownCodeDeactivatesTheMember() {
        val email = newMember()
        val main = startAsMember(email)
        val m = member(email)
        settingItem(main, 2, 0)
        assertTrue(overlay(main) is MyprofileFragment)
        click(main.findViewById(R.id.txtDelAccount))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog shows a 4-digit code that must be typed back before the delete goes through.
        val code = dialog.findViewById<TextView>(R.id.txtNumberDisplay)!!.text.toString()
        assertEquals(4, code.length)
        dialog.findViewById<EditText>(R.id.inpCfNumber)!!.setText(code)
        click(dialog.findViewById(R.id.btnConfirm))
        assertEquals(main.getString(R.string.success_delete_account), lastToast())
        // m was fetched before the delete, so this check relies on the store changing that same
        // object.
        assertFalse(m.active)
        assertGuest()
        assertEquals("en", tinyDB.getString("curr_language"))
        assertEquals(View.GONE, nextMain(main).findViewById<View>(R.id.btn_header_point)!!.visibility)
    }

    @Test
    fun startUpReportsTheLastLocationWithTheInstanceToken() {
        val email = newMember()
        startAsMember(email)
        val m = member(email)
        // fcm is blanked so the final check proves that start-up sent the token again.
        m.fcm = ""
        // The report needs location permission and a last known location, and both are set before
        // the second start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7563309123; longitude = 100.5017651987 })
        startMain()
        // The expected values are the given coordinates rounded to 8 decimals: 13.7563309123 gives
        // 13.75633091 and 100.5017651987 gives 100.5017652. The 1e-9 tolerance would reject
        // unrounded values.
        assertEquals(13.75633091, m.lat, 1e-9)
        assertEquals(100.5017652, m.lng, 1e-9)
        assertEquals(FirebaseInstanceId.getInstance().instanceId.result.token, m.fcm)
    }

    // ---- the rules and error paths they rest on ----

    @Test
    fun loginWithAnEmptyFieldAsksForDataAndCallsNothing() {
        val email = newMember()
        val main = startMain()
        loginScreen(main)
        // Each field is left empty in turn, and the check happens before any call.
        typeLogin(main, email, "")
        assertEquals(main.getString(R.string.please_specify_data), lastToast())
        // Resetting the toasts stops the first attempt's identical message from satisfying the
        // second check.
        ShadowToast.reset()
        typeLogin(main, "", "pass1234")
        assertEquals(main.getString(R.string.please_specify_data), lastToast())
        assertGuest()
        assertTrue(overlay(main) is LoginFragment)
    }

    @Test
    fun registerRulesAndTheServersRefusalMakeNoMember() {
        val taken = newMember()
        val email = "rules${System.nanoTime()}@mail.example"
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnRegis))
        // Each case leaves the register form open, so the next case can submit straight away.
        fun submit(mail: String, name: String, full: String, pw: String, cf: String, expected: String) {
            register(main, mail, pw, name, full, cf)
            assertEquals(expected, lastToast())
        }
        // Each case breaks exactly one rule, so the toast names that rule. For example, "abc" has
        // only 3 characters and "ab c1" contains a space.
        submit("not-an-email", "n", "f", "pass1", "pass1", main.getString(R.string.email_not_match))
        submit(email, "", "f", "pass1", "pass1", main.getString(R.string.please_specify_displayname))
        submit(email, "n", "", "pass1", "pass1", main.getString(R.string.please_specify_fullname))
        submit(email, "n", "f", "abc", "abc", main.getString(R.string.pw_must_4))
        submit(email, "n", "f", "ab c1", "ab c1", main.getString(R.string.pw_must_number_eng))
        submit(email, "n", "f", "pass1", "pass2", main.getString(R.string.pw_and_confirm_pw_not_match))
        // The rule failures never created a member.
        assertNull(server.store.byEmail(email))
        // Only after the local rules pass does the server refuse the taken email.
        submit(taken, "n", "f", "pass1", "pass1", "This email is already registered")
        assertGuest()
        assertTrue(shown(main, R.id.btnSubmitRegis))
    }

    @Test
    fun otpErrorsStoreNothingAndRequestAgainSendsANewCode() {
        val tel = newTel()
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnLoginWithOTP))
        // An empty number is rejected before any request.
        click(main.findViewById(R.id.btnRequestOTP))
        assertEquals(main.getString(R.string.please_specify_data), lastToast())
        type(main, R.id.txtMemberTelNo, "12")
        click(main.findViewById(R.id.btnRequestOTP))
        assertEquals("Invalid phone number", lastToast())
        assertTrue(shown(main, R.id.btnRequestOTP))
        type(main, R.id.txtMemberTelNo, tel)
        click(main.findViewById(R.id.btnRequestOTP))
        val first = server.lastOtp(tel)!!
        // A leading "x" means this code can never match.
        type(main, R.id.txtOTPPassCode, "x$first")
        click(main.findViewById(R.id.btnSendOTP))
        assertEquals("Wrong OTP", lastToast())
        assertGuest()
        click(main.findViewById(R.id.btnReqOTPAgain))
        // Requesting again counts a second OTP and replaces the one the wrong code was checked
        // against.
        assertEquals(2, server.store.otpCount[tel])
        assertEquals(server.store.otps[tel]!!.ref, main.findViewById<TextView>(R.id.txtRefOTP)!!.text.toString())
        type(main, R.id.txtOTPPassCode, server.lastOtp(tel)!!)
        click(main.findViewById(R.id.btnSendOTP))
        assertLoggedIn(main, server.store.byTel(tel)!!.id)
    }

    @Test
    fun forgottenPasswordForABadOrUnknownEmailSendsNoMail() {
        val email = "nobody${System.nanoTime()}@mail.example"
        val main = startMain()
        loginScreen(main)
        click(main.findViewById(R.id.btnForgetPw))
        // Without an @, the email fails the local check before any request.
        type(main, R.id.txtForgetEmail, "nobody")
        click(main.findViewById(R.id.btnSendForgetMail))
        assertEquals(main.getString(R.string.email_not_match), lastToast())
        type(main, R.id.txtForgetEmail, email)
        click(main.findViewById(R.id.btnSendForgetMail))
        assertEquals("This email is not registered", lastToast())
        assertNull(server.lastMail(email))
        assertTrue(shown(main, R.id.btnSendForgetMail))
    }

    @Test
    fun facebookErrorOrAnUnlinkedAccountStoresNothing() {
        val main = startMain()
        loginScreen(main)
        // This time the first attempt ends in an error; the next click signs in a user with no
        // linked member.
        LoginManager.nextResult = LoginManager.Result.ERROR
        click(main.findViewById(R.id.btnLoginFB))
        assertGuest()
        click(main.findViewById(R.id.btnLoginFB))
        assertEquals("No member is linked to this Facebook account", lastToast())
        assertGuest()
        assertTrue(overlay(main) is LoginFragment)
    }

    @Test
    fun changePasswordRulesKeepTheOldPasswordAndTheSession() {
        val email = newMember()
        val main = startAsMember(email)
        val id = tinyDB.getInt("member_id")
        settingItem(main, 2, 1)
        fun submit(pw: String, cf: String, expected: Int) {
            type(main, R.id.txtNewPW, pw)
            type(main, R.id.txtConfirmNewPW, cf)
            click(main.findViewById(R.id.btnSubmitPW))
            assertEquals(main.getString(expected), lastToast())
        }
        submit("abc", "abc", R.string.pw_must_4)
        submit("abc d", "abc d", R.string.pw_must_number_eng)
        // "ab-c_d.1" passes the length and character rules, so hyphen, underscore and dot are
        // allowed, and only the mismatch is reported.
        submit("ab-c_d.1", "ab-c_d.2", R.string.pw_and_confirm_pw_not_match)
        // None of the refused changes touched the old password.
        assertTrue(server.store.checkPassword(member(email), "pass1234"))
        assertEquals(id, tinyDB.getInt("member_id"))
        assertTrue(overlay(main) is ChangepwFragment)
    }

    @Test
    fun deleteAccountNeedsTheSameCode() {
        val email = newMember()
        val main = startAsMember(email)
        settingItem(main, 2, 0)
        // The icon opens the same dialog as the text link.
        click(main.findViewById(R.id.icDelAccount))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val code = dialog.findViewById<TextView>(R.id.txtNumberDisplay)!!.text.toString().toInt()
        click(dialog.findViewById(R.id.btnConfirm))
        assertEquals(main.getString(R.string.please_enter_number), lastToast())
        // Any value other than the shown code will do. code + 1 is used, except that 9999 + 1
        // would have 5 digits, so 1000 is used instead; for example, 4821 gives 4822.
        dialog.findViewById<EditText>(R.id.inpCfNumber)!!.setText((if (code == 9999) 1000 else code + 1).toString())
        click(dialog.findViewById(R.id.btnConfirm))
        assertEquals(main.getString(R.string.please_enter_same_number), lastToast())
        assertTrue(member(email).active)
        // A wrong code keeps the dialog open, and cancel closes it without deleting.
        assertTrue(dialog.isShowing)
        click(dialog.findViewById(R.id.btnCancel))
        assertFalse(dialog.isShowing)
        assertEquals(member(email).id, tinyDB.getInt("member_id"))
    }

    @Test
    fun noLocationReportWithoutPermissionOrAKnownLocation() {
        val email = newMember()
        startAsMember(email)
        val m = member(email)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        startMain()
        // The first start has permission but no known location, and nothing is reported.
        assertEquals(0.0, m.lat, 0.0)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.5; longitude = 100.5 })
        // The second start has a location but no permission, and still nothing is reported.
        startMain()
        assertEquals(0.0, m.lat, 0.0)
        // Nothing is stored on the device either; the read returns the given default of 0.0 when
        // the key is missing.
        assertEquals(0.0, tinyDB.getDouble("member_lat", 0.0), 0.0)
    }
}
