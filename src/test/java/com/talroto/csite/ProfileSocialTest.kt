/*
 * Defines a content provider that serves files from the app's cache directory as picked pictures.
 * Alongside it are tests for editing one's own profile and photo, linking Facebook, other members'
 * profiles, and the follow and block lists. Other members and their posts are created through API
 * calls, and their profiles are reached from the newest Newsfeed post. Settings screens open
 * through the header's profile button and a grid chosen by section and position. Tests check both
 * the store's member fields and the screen, and reopen a screen to confirm that saved values read
 * back.
 */
package com.talroto.csite

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.BlocklistFragmentBinding
import com.talroto.csite.databinding.FollowFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.LayoutVgProfileDetailBinding
import com.talroto.csite.databinding.MyprofileFragmentBinding
import com.talroto.csite.fragment.BlocklistFragment
import com.talroto.csite.fragment.FollowFragment
import com.talroto.csite.fragment.MyprofileFragment
import com.talroto.csite.fragment.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Serves picked pictures from the app's cache dir as content:// Uris, as a gallery app does. */
class PickedImages : ContentProvider() {
    /**
     * onCreate returns true, so the provider can serve requests. openFile opens the Uri's last
     * path segment inside the cache directory, read-only. The query, insert, update and delete
     * methods do nothing and return null or 0, because the picker only reads the file.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/** My profile, profile photo, Facebook link, other members' profiles, follow, block. */
@Config(qualifiers = "w360dp-h800dp")
class ProfileSocialTest : AppTest() {

    private fun overlay(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)

    /** Setting (the header's profile button), then item [position] of grid [section]. */
    private fun setting(main: MainActivity, section: Int, position: Int): Fragment {
        click(main.findViewById(R.id.btn_header_profile))
        // Section is the child of the setting area that holds the grid, and position is the item
        // within that grid. The !! on the overlay fails the test if the tap opened nothing.
        val grid = main.findViewById<ViewGroup>(R.id.vg_setting_area)!!.getChildAt(section).findViewById<GridView>(R.id.gvSettingMenu)!!
        assertTrue(grid.performItemClick(null, position, 0))
        settle()
        return overlay(main)!!
    }

    private fun myProfile(main: MainActivity): MyprofileFragmentBinding {
        // Section 2, item 0 opens my own profile.
        val f = setting(main, 2, 0)
        assertTrue(f is MyprofileFragment)
        return MyprofileFragmentBinding.bind(f.requireView())
    }

    private fun save(b: MyprofileFragmentBinding) = click(b.root.findViewById(R.id.txt_save))

    /** Lets the views lay out (the rows of a RecyclerView appear only then). */
    private fun frame() = advance(50)

    /**
     * The step before the lookup gives the list time to bind its rows. The !! fails if the row is
     * still not laid out.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        frame()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Another member's id and token, through the app's own login call. */
    private fun session(email: String): Pair<Int, String> {
        val m = RedesignApiManager.exe().login(email, "pass1234", "", "android").execute().body()!!.data!!
        return m.member_id to m.member_token
    }

    /**
     * The anonymous value is passed through as given; the tests use 10 for an anonymous post.
     */
    private fun addPost(s: Pair<Int, String>, header: String, anonymous: Int = 0): Int {
        val r = RedesignApiManager.exe().addPost(s.first, 0, s.second, 1, header, "detail", 13.7, 100.5, 0, anonymous,
            listOf(), "", listOf("default_profile.png"), 0, listOf(), 0).execute().body()!!
        assertEquals(r.message, "success", r.status)
        return r.data!![0].post_id
    }

    /** The Newsfeed tab, then the author's name (or avatar) on its newest post (row 0). */
    private fun authorFromNewsfeed(main: MainActivity, tap: Int = R.id.txt_display_name): ProfileFragment? {
        // through another tab, so the feed is loaded anew even when it is the tab shown
        click(main.findViewById(R.id.btn_footer_home))
        click(main.findViewById(R.id.btn_footer_feedlist))
        val rv = main.supportFragmentManager.findFragmentById(R.id.main_area)!!.requireView().findViewById<RecyclerView>(R.id.post_recyclerview)!!
        click(row(rv, 0).findViewById(tap))
        frame()
        // The cast gives null when the tap opened no profile, which the anonymous-post check
        // relies on.
        return overlay(main) as? ProfileFragment
    }

    /** The picture pickers the app has started. */
    private fun picks(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
        .filter { it.action == Intent.ACTION_GET_CONTENT }.toList()

    private fun drawn(v: android.widget.ImageView) = shadowOf(v.drawable).createdFromResId

    // ---- jobs ----

    @Test
    fun editMyProfileSavesAndReadsBack() {
        val main = startAsMember()
        val id = tinyDB.getInt("member_id")
        var b = myProfile(main)
        // The member's starting full name shows before any edit.
        assertEquals("member full", b.txtFullName.text.toString())
        b.txtDisplayName.setText("Somchai")
        b.txtFullName.setText("Somchai Jaidee")
        b.txtMemberTel.setText("0891234567")
        b.txtCardId.setText("1234567890123")
        click(b.btnGender2)
        click(b.btnGenderPublic)
        click(b.btnTelPublic)
        click(b.txtBirthDay)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month here is zero-based, so (1990, 0, 5) gives 1990-01-05.
        picker.updateDate(1990, 0, 5)
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
        assertEquals("1990-01-05", b.txtBirthDay.text.toString())
        save(b)
        assertEquals(app.getString(R.string.save_success), lastToast())
        val m = server.store.members[id]!!
        assertEquals(listOf("Somchai", "Somchai Jaidee", "0891234567", "1234567890123", "1990-01-05"),
            listOf(m.displayname, m.fullname, m.tel, m.idCard, m.birthday))
        // The second gender button stores 20, and each public toggle that was tapped stores 10.
        // The birthday toggle, left alone, stays 0.
        assertEquals(listOf(20, 10, 10, 0), listOf(m.gender, m.genderPublic, m.telPublic, m.birthdayPublic))
        // read back on a new visit
        main.onBackPressed(); settle()
        // Two back presses come before reopening, so the screen is built again and its fields come
        // from the saved member.
        main.onBackPressed(); settle()
        b = myProfile(main)
        assertEquals("Somchai", b.txtDisplayName.text.toString())
        assertEquals("0891234567", b.txtMemberTel.text.toString())
        assertEquals("1990-01-05", b.txtBirthDay.text.toString())
        // An _a toggle icon means public and _d means hidden.
        assertEquals(R.mipmap.btn_toggle_a, drawn(b.btnGenderPublic))
        assertEquals(R.mipmap.btn_toggle_d, drawn(b.btnBirthDayPublic))
    }

    /** Native graphics: the screen makes a thumbnail of the picked picture with ImageDecoder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changeProfilePhotoUploadsAndStoresTheNewUrl() {
        val main = startAsMember()
        val id = tinyDB.getInt("member_id")
        // The provider is registered under the authority used in the content Uri below. A real PNG
        // from the store is written to the cache so the picked picture can be decoded.
        Robolectric.setupContentProvider(PickedImages::class.java, "com.talroto.csite.test.picked")
        File(app.cacheDir, "pick.png").writeBytes(server.store.files["default_profile.png"]!!.bytes)
        // With access to pictures granted, tapping the photo starts exactly one picker, which
        // single() checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val b = myProfile(main)
        click(b.profileImg)
        val pick = picks(main).single()
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.talroto.csite.test.picked/pick.png")))
        settle()
        val m = server.store.members[id]!!
        // The upload gets a file name starting with profile_, and the locally stored image URL is
        // the one the server derives for that member.
        assertTrue(m.img, m.img.startsWith("profile_"))
        assertEquals(server.store.img(m), tinyDB.getString("member_img_profile"))
    }

    @Test
    fun linkThenUnlinkFacebook() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        val b = myProfile(main)
        assertEquals(View.VISIBLE, b.btnLoginFB.visibility)
        click(b.btnLoginFB)
        // Linking stores a Facebook id and an email built from it, then swaps the link button for
        // the unlink button. Unlinking clears the id and swaps them back.
        assertTrue(m.fbId.isNotEmpty())
        assertTrue(m.fbEmail, m.fbEmail.startsWith("fb${m.fbId}@"))
        assertEquals(View.GONE, b.btnLoginFB.visibility)
        assertEquals(View.VISIBLE, b.btnUnLinkFB.visibility)
        click(b.btnUnLinkFB)
        assertEquals("", m.fbId)
        assertEquals(View.VISIBLE, b.btnLoginFB.visibility)
        assertEquals(View.GONE, b.btnUnLinkFB.visibility)
    }

    @Test
    fun postAuthorOpensTheirProfileWithPublicFieldsAndPostsFiveAPage() {
        val other = newMember(name = "author")
        val o = server.store.byEmail(other)!!
        // Gender 20 is shown as female because its flag is 10. Birthday and phone have flag 0, so
        // they show as not shown.
        o.gender = 20; o.genderPublic = 10; o.birthday = "1985-02-03"; o.birthdayPublic = 0; o.tel = "0811111111"; o.telPublic = 0
        val s = session(other)
        // Seven posts fill a first page of five, and scrolling past the last row loads the other
        // two.
        repeat(7) { addPost(s, "author post $it") }
        val main = startAsMember()
        val p = authorFromNewsfeed(main)!!
        val v = LayoutVgProfileDetailBinding.bind(p.requireView())
        assertEquals(o.displayname, LayoutHeaderBinding.bind(p.requireView()).txtHeaderTitle.text.toString())
        assertEquals(app.getString(R.string.female), v.txtGender.text.toString())
        assertEquals(app.getString(R.string.not_show), v.txtBirthdate.text.toString())
        assertEquals(app.getString(R.string.not_show), v.txtTel.text.toString())
        val rv = p.requireView().findViewById<RecyclerView>(R.id.post_recyclerview)!!
        assertEquals(5, rv.adapter!!.itemCount)
        rv.scrollToPosition(4); frame()
        // The small scroll after the last row starts loading the next page, and advance(500) gives
        // the load time to finish.
        rv.smoothScrollBy(0, 20); advance(500)
        assertEquals(7, rv.adapter!!.itemCount)
    }

    @Test
    fun followFromProfileThenUnfollowFromFollowingList() {
        val other = newMember(name = "followed")
        val o = server.store.byEmail(other)!!
        addPost(session(other), "to follow")
        val main = startAsMember()
        val me = server.store.members[tinyDB.getInt("member_id")]!!
        val p = authorFromNewsfeed(main)!!
        val btn = LayoutVgProfileDetailBinding.bind(p.requireView()).btnFollow
        click(btn)
        // The follow is stored at once, and the button switches to the unfollow icon.
        assertEquals(setOf(o.id), me.follows)
        assertEquals(R.mipmap.btn_unfollow, drawn(btn))
        click(LayoutHeaderBinding.bind(p.requireView()).icClose)
        // Section 0, item 4 opens the follow list, and item 5 the block list.
        val f = setting(main, 0, 4)
        assertTrue(f is FollowFragment)
        val rv = FollowFragmentBinding.bind(f.requireView()).followingRecycler
        assertEquals(1, rv.adapter!!.itemCount)
        val r = row(rv, 0)
        assertEquals(listOf(o.displayname), texts(r))
        click(r.findViewById(R.id.btnUnFollow))
        assertTrue(me.follows.isEmpty())
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun blockFromProfileThenUnblockFromBlockList() {
        val other = newMember(name = "blocked")
        val o = server.store.byEmail(other)!!
        addPost(session(other), "to block")
        val main = startAsMember()
        val me = server.store.members[tinyDB.getInt("member_id")]!!
        val p = authorFromNewsfeed(main)!!
        click(LayoutVgProfileDetailBinding.bind(p.requireView()).btnBlock)
        // Confirming the dialog blocks the member and closes their profile.
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(setOf(o.id), me.blocks)
        assertFalse(overlay(main) is ProfileFragment)
        val f = setting(main, 0, 5)
        assertTrue(f is BlocklistFragment)
        val rv = BlocklistFragmentBinding.bind(f.requireView()).blockRecycler
        assertEquals(1, rv.adapter!!.itemCount)
        val r = row(rv, 0)
        assertEquals(listOf(o.displayname), texts(r))
        // The block list reuses the btnUnFollow id, here showing the unblock icon.
        assertEquals(R.mipmap.btn_unblock, drawn(r.findViewById(R.id.btnUnFollow)!!))
        click(r.findViewById(R.id.btnUnFollow))
        assertTrue(me.blocks.isEmpty())
        assertEquals(0, rv.adapter!!.itemCount)
    }

    // ---- rules and error paths ----

    @Test
    fun profileSaveChecksNamesAndTheEmailOfAPhoneMember() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        // A member with a phone registration and this made-up address gets an editable email field
        // that starts empty.
        m.telRegister = "0899999999"; m.email = "0899999999@csitemail.local"
        val b = myProfile(main)
        // a phone member edits the email; the made-up csitemail address shows as empty
        assertEquals(View.VISIBLE, b.emailArea.visibility)
        assertEquals("", b.txtMemberEmail.text.toString())
        // The checks run in this order: display name, then full name, then email format. A failed
        // check saves nothing, and the store keeps the old values.
        b.txtDisplayName.setText("")
        save(b)
        assertEquals(app.getString(R.string.please_specify_displayname), lastToast())
        b.txtDisplayName.setText("Name")
        b.txtFullName.setText("")
        save(b)
        assertEquals(app.getString(R.string.please_specify_fullname), lastToast())
        b.txtFullName.setText("Full")
        b.txtMemberEmail.setText("not-an-email")
        save(b)
        assertEquals(app.getString(R.string.email_not_match), lastToast())
        assertEquals("0899999999@csitemail.local", m.email)
        assertNotEquals("Name", m.displayname)
        // an address another member holds is refused by the server
        b.txtMemberEmail.setText(newMember())
        save(b)
        assertEquals(app.getString(R.string.wrong), lastToast())
        assertEquals("0899999999@csitemail.local", m.email)
        b.txtMemberEmail.setText("phone.member@mail.example")
        click(b.btnEmailPublic)
        save(b)
        assertEquals(app.getString(R.string.save_success), lastToast())
        assertEquals(listOf("phone.member@mail.example", "Name", "Full"), listOf(m.email, m.displayname, m.fullname))
        // Tapping the email toggle saves the email as public, with flag 10.
        assertEquals(10, m.emailPublic)
    }

    @Test
    fun photoPickerNeedsPermissionAndFacebookFailuresLinkNothing() {
        val main = startAsMember()
        val m = server.store.members[tinyDB.getInt("member_id")]!!
        val b = myProfile(main)
        // without access to pictures the picker stays closed, access is asked for and a dialog explains
        click(b.profileImg)
        assertTrue(picks(main).isEmpty())
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
        assertEquals(app.getString(R.string.please_allow_permission_image_video),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // a cancelled sign-in sends nothing
        LoginManager.nextResult = LoginManager.Result.CANCEL
        click(b.btnLoginFB)
        assertEquals("", m.fbId)
        assertEquals(View.VISIBLE, b.btnLoginFB.visibility)
        // the Facebook account another member holds is refused; the link button comes back
        click(b.btnLoginFB)
        val fbId = m.fbId
        click(b.btnUnLinkFB)
        server.store.byEmail(newMember())!!.fbId = fbId
        click(b.btnLoginFB)
        assertEquals("", m.fbId)
        assertEquals("This Facebook account is linked to another member", lastToast())
        assertEquals(View.VISIBLE, b.btnLoginFB.visibility)
        assertEquals(View.GONE, b.btnUnLinkFB.visibility)
    }

    @Test
    fun profileButtonsFollowTheViewerAndAnonymousPostsOpenNoProfile() {
        val other = newMember(name = "poster")
        val o = server.store.byEmail(other)!!
        addPost(session(other), "named post")
        val email = newMember()
        val me = server.store.byEmail(email)!!
        // The follow is put straight into the store before login, so the profile opens already
        // followed.
        me.follows += o.id
        // a guest sees the buttons but must log in to follow
        val guest = startMain()
        // A guest can open a profile and sees the follow button, but following asks for a login,
        // and the transfer button is hidden.
        var p = authorFromNewsfeed(guest)!!
        click(LayoutVgProfileDetailBinding.bind(p.requireView()).btnFollow)
        assertEquals(app.getString(R.string.please_login), lastToast())
        assertEquals(View.GONE, LayoutVgProfileDetailBinding.bind(p.requireView()).btnTransferCoin.visibility)
        // a member already following sees unfollow, and the button then unfollows
        val main = startAsMember(email)
        p = authorFromNewsfeed(main)!!
        val v = LayoutVgProfileDetailBinding.bind(p.requireView())
        assertEquals(R.mipmap.btn_unfollow, drawn(v.btnFollow))
        click(v.btnFollow)
        assertTrue(me.follows.isEmpty())
        assertEquals(R.mipmap.btn_follow, drawn(v.btnFollow))
        click(LayoutHeaderBinding.bind(p.requireView()).icClose)
        // my own profile has no follow, block or transfer buttons
        addPost(session(email), "my post")
        p = authorFromNewsfeed(main)!!
        val mine = LayoutVgProfileDetailBinding.bind(p.requireView())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(mine.btnFollow.visibility, mine.btnBlock.visibility, mine.btnTransferCoin.visibility))
        click(LayoutHeaderBinding.bind(p.requireView()).icClose)
        // an anonymous post's avatar opens nothing
        addPost(session(other), "anonymous post", anonymous = 10)
        assertEquals(null, authorFromNewsfeed(main, R.id.img_profile))
    }

    @Test
    fun cancelledBlockSendsNothing() {
        val other = newMember(name = "kept")
        addPost(session(other), "not blocked")
        val main = startAsMember()
        val me = server.store.members[tinyDB.getInt("member_id")]!!
        val p = authorFromNewsfeed(main)!!
        click(LayoutVgProfileDetailBinding.bind(p.requireView()).btnBlock)
        // Cancelling the dialog blocks no one, and the profile stays open.
        click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(me.blocks.isEmpty())
        assertTrue(overlay(main) is ProfileFragment)
    }
}
