/*
 * Covers the coin screens reached from the header's point button: the balance, the redeem page in
 * an in-app web viewer, and coin transfers. A transfer is found by search and then picked, or it
 * starts from a post or its author's profile with the member already chosen. Balances and transfer
 * records are read straight from the server's store under its lock. The helpers chain together:
 * openTransfer goes through openPoints, and search, pick and send must run in that order, because
 * the amount step exists only after a member is chosen.
 */
package com.talroto.csite

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.fragment.ExternalviewerFragment
import com.talroto.csite.fragment.NewsfeedFragment
import com.talroto.csite.fragment.PointdisplayFragment
import com.talroto.csite.fragment.PostdetailFragment
import com.talroto.csite.fragment.ProfileFragment
import com.talroto.csite.fragment.TransfercoinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The coin balance, redeeming rewards and transferring coins. */
class PointsTest : AppTest() {

    private fun overlay(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.box_detail_area)

    /**
     * The view type is taken from the call site. The !! fails the test if the id is not in this
     * fragment's view.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Looks the member up under the store's lock; first throws if no member has that email.
     */
    private fun member(email: String) = synchronized(server.store) { server.store.members.values.first { it.email == email } }

    private fun openPoints(main: MainActivity): PointdisplayFragment {
        click(main.findViewById(R.id.btn_header_point))
        return overlay(main) as PointdisplayFragment
    }

    /**
     * Reopens the coin screen on each call, so the text reflects the balance at that moment.
     */
    private fun balanceShown(main: MainActivity) = openPoints(main).v<TextView>(R.id.point_txt).text.toString()

    /** The transfer screen opened from the coin screen's transfer button. */
    private fun openTransfer(main: MainActivity): TransfercoinFragment {
        click(openPoints(main).v(R.id.transferBtn))
        return overlay(main) as TransfercoinFragment
    }

    private fun search(t: TransfercoinFragment, username: String, mobile: String = ""): List<String> {
        // Both fields are set on every call, so a blank mobile clears a number entered by an
        // earlier search.
        t.v<EditText>(R.id.txtUsername).setText(username)
        t.v<EditText>(R.id.txtMobile).setText(mobile)
        click(t.v(R.id.btnSearchMember))
        val list = t.v<RecyclerView>(R.id.memberRecycler)
        // Returns the display names of the result rows, or an empty list when the search found no
        // one.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtDisplayNane))!!.text.toString() }
    }

    private fun pick(t: TransfercoinFragment, row: Int) =
        click(t.v<RecyclerView>(R.id.memberRecycler).findViewHolderForAdapterPosition(row)!!.itemView)

    private fun send(t: TransfercoinFragment, coins: String) {
        // The amount is set even when empty, so a blank or refused amount can be sent.
        t.v<EditText>(R.id.txtCoin).setText(coins)
        click(t.v(R.id.btnTransferCoin))
    }

    /** A public post by the member with this email, made through the app's own API calls. */
    private fun postBy(email: String): Int {
        val m = RedesignApiManager.exe().login(email, "pass1234", "", "android").execute().body()!!.data!!
        // The nanoTime suffix keeps each header distinct between posts.
        val r = RedesignApiManager.exe().addPost(m.member_id, 0, m.member_token, 1, "coin post ${System.nanoTime()}", "detail",
            13.75, 100.5, 0, 0, listOf(), "", listOf("slide_1.png"), 0, listOf(), 0).execute().body()!!
        assertEquals(r.message, "success", r.status)
        return r.data!![0].post_id
    }

    /** Opens the newest post from the Newsfeed tab, as a reader taps it. */
    private fun openNewestPost(main: MainActivity): PostdetailFragment {
        click(main.findViewById(R.id.btn_footer_feedlist))
        // Row 0 of the feed is the newest post, and tapping its detail text opens the post in the
        // overlay.
        val feed = main.supportFragmentManager.findFragmentById(R.id.main_area) as NewsfeedFragment
        val list = feed.v<RecyclerView>(R.id.post_recyclerview)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.txt_post_detail))
        return overlay(main) as PostdetailFragment
    }

    @Test
    fun pointButtonShowsMyCoinBalance() {
        val email = newMember()
        val main = startMain()
        // A guest has no point button; it appears once the member logs in.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_header_point)!!.visibility)
        login(main, email)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_header_point)!!.visibility)
        synchronized(server.store) { member(email).points = 2500 }
        // The balance is shown with a grouping separator, so 2500 reads 2,500.
        assertEquals("2,500", balanceShown(main))
    }

    @Test
    fun redeemOpensRewardPageCarryingSurveyAndMemberTokens() {
        val email = newMember()
        val main = startAsMember(email) // the login itself fetches the survey token
        click(openPoints(main).v(R.id.redeemBtn))
        val page = overlay(main) as ExternalviewerFragment
        val m = member(email)
        assertTrue(m.surveyToken.isNotEmpty())
        // The viewer's last loaded URL is compared as one string, so the order of the query
        // parameters matters.
        assertEquals("https://www.points-portal.example/redeemlist?member_id=${m.id}&token=${m.surveyToken}&is_mobile_app=1&member_token=${m.token}",
            shadowOf(page.v<WebView>(R.id.otherWebView)).lastLoadedUrl)
    }

    @Test
    fun transferCoinsToMemberFoundByUsername() {
        // A display name made unique by nanoTime means the search matches exactly one row.
        val receiverEmail = newMember(name = "rcv${System.nanoTime() % 100000}")
        val email = newMember()
        val main = startAsMember(email)
        val receiver = member(receiverEmail)
        val t = openTransfer(main)
        assertEquals(listOf(receiver.displayname), search(t, receiver.displayname))
        pick(t, 0)
        assertTrue(t.v<TextView>(R.id.transferTitle3).text.endsWith(" " + receiver.displayname))
        send(t, "30")
        assertEquals(app.getString(R.string.transfer_coin_success), lastToast())
        // A successful transfer closes the overlay entirely.
        assertNull(overlay(main))
        val m = member(email)
        // Both members start at 100 coins, so sending 30 leaves 70 and 130. A transfer begun from
        // the coin screen records post id 0.
        assertEquals(70, m.points)
        assertEquals(130, receiver.points)
        val tr = server.store.transfers.last()
        assertEquals(listOf(m.id, receiver.id, 30, 0), listOf(tr.from, tr.to, tr.point, tr.postId))
        assertEquals("70", balanceShown(main))
        // The receiver's own phone
        tinyDB.clear()
        assertEquals("130", balanceShown(startAsMember(receiverEmail)))
    }

    @Test
    fun memberSearchNeedsUsernameOrMobileAndSaysWhenNoneFound() {
        // "08" followed by 10000000 plus the remainder of nanoTime by 89999999, which lies between
        // 10000000 and 99999998 for a non-negative nanoTime. That keeps the number at ten
        // characters.
        val tel = "08" + (10000000 + System.nanoTime() % 89999999)
        val byTel = "tel${System.nanoTime() % 100000}@mail.example"
        RedesignApiManager.exe().register(byTel, "pass1234", "tel full", "telmember", tel, "", "", "", "android").execute()
        val main = startAsMember()
        val t = openTransfer(main)
        // With both fields blank the search is not sent: a toast asks for data, no rows appear,
        // and the search layout stays.
        assertEquals(emptyList<String>(), search(t, ""))
        assertEquals(app.getString(R.string.please_specify_data), lastToast())
        assertEquals(View.VISIBLE, t.v<View>(R.id.searchMemberLayout).visibility)
        search(t, "nobody-${System.nanoTime()}")
        assertEquals(View.VISIBLE, t.v<View>(R.id.msgAlertUserNotFound).visibility)
        assertEquals(View.VISIBLE, t.v<View>(R.id.searchMemberLayout).visibility)
        // The search by mobile number finds the member registered with it; the not-found message
        // hides and the results show.
        assertEquals(listOf(member(byTel).displayname), search(t, "", tel))
        assertEquals(View.GONE, t.v<View>(R.id.msgAlertUserNotFound).visibility)
        assertEquals(View.VISIBLE, t.v<View>(R.id.resultMemberLayout).visibility)
        click(t.v(R.id.btnBackSearchMember))
        assertEquals(View.VISIBLE, t.v<View>(R.id.searchMemberLayout).visibility)
        // a member found by search may step back from the amount to the results
        search(t, "", tel)
        pick(t, 0)
        // The step back to the results is offered only when the member came from a search. From a
        // post it is hidden, as checked further down.
        assertEquals(View.VISIBLE, t.v<View>(R.id.btnBackChooseMember).visibility)
        click(t.v(R.id.btnBackChooseMember))
        assertEquals(View.VISIBLE, t.v<View>(R.id.resultMemberLayout).visibility)
    }

    @Test
    fun amountMustBeAtLeastOneAndWithinMyBalance() {
        val receiverEmail = newMember(name = "amt${System.nanoTime() % 100000}")
        val email = newMember()
        val main = startAsMember(email)
        val t = openTransfer(main)
        search(t, member(receiverEmail).displayname)
        pick(t, 0)
        send(t, "")
        // A blank amount and 0 get the same minimum message, while 101 exceeds the balance of 100.
        // None of these moves any coins, and the amount step stays open.
        assertEquals(app.getString(R.string.please_specify_least_1_coin), lastToast())
        send(t, "0")
        assertEquals(app.getString(R.string.please_specify_least_1_coin), lastToast())
        send(t, "101")
        assertEquals(app.getString(R.string.your_coins_is_not_sufficient), lastToast())
        assertEquals(View.VISIBLE, t.v<View>(R.id.chooseMemberLayout).visibility)
        assertEquals(listOf(100, 100), listOf(member(email).points, member(receiverEmail).points))
        // Exactly the whole balance is allowed, leaving 0 and 200.
        send(t, "100")
        assertEquals(app.getString(R.string.transfer_coin_success), lastToast())
        assertEquals(listOf(0, 200), listOf(member(email).points, member(receiverEmail).points))
    }

    @Test
    fun serverRefusalIsShownAndKeepsTheAmountScreen() {
        val receiverEmail = newMember(name = "ref${System.nanoTime() % 100000}")
        val email = newMember()
        val main = startAsMember(email)
        val t = openTransfer(main) // the balance (100) is read as the screen opens
        search(t, member(receiverEmail).displayname)
        pick(t, 0)
        // coins spent elsewhere meanwhile
        val r = RedesignApiManager.exe().savetransferCoin(member(email).id, member(receiverEmail).id, 60, 0).execute().body()!!
        assertEquals("success", r.status)
        send(t, "50")
        assertEquals("Not enough coins", lastToast())
        assertEquals(View.VISIBLE, t.v<View>(R.id.chooseMemberLayout).visibility)
        // After the refusal the store still holds 40 and 160.
        assertEquals(listOf(40, 160), listOf(member(email).points, member(receiverEmail).points))
        // the amount cleared, nothing is sent
        send(t, "")
        assertEquals(app.getString(R.string.please_specify_least_1_coin), lastToast())
    }

    @Test
    fun transferStartsFromPostAuthorOrTheirProfile() {
        val authorEmail = newMember(name = "aut${System.nanoTime() % 100000}")
        val postId = postBy(authorEmail)
        val email = newMember()
        val main = startAsMember(email)
        val author = member(authorEmail)
        // from the post: the author is chosen already and the post is named in the transfer
        var t = openNewestPost(main).let { post ->
            assertEquals(View.VISIBLE, post.v<View>(R.id.btn_transfer_coin).visibility)
            click(post.v(R.id.btn_transfer_coin))
            overlay(main) as TransfercoinFragment
        }
        // From a post the author is already chosen, so the screen opens on the amount step with no
        // way back to a search, and the transfer records this post's id.
        assertEquals(View.VISIBLE, t.v<View>(R.id.chooseMemberLayout).visibility)
        assertEquals(View.GONE, t.v<View>(R.id.btnBackChooseMember).visibility)
        assertTrue(t.v<TextView>(R.id.transferTitle3).text.endsWith(" " + author.displayname))
        send(t, "10")
        var tr = server.store.transfers.last()
        assertEquals(listOf(member(email).id, author.id, 10, postId), listOf(tr.from, tr.to, tr.point, tr.postId))
        // from the author's profile: no post
        click(openNewestPost(main).v(R.id.img_profile))
        val profile = overlay(main) as ProfileFragment
        click(profile.v(R.id.btn_transfer_coin))
        // The first tap's transfer screen is backed out of, returning to the profile. The progress
        // bar must be gone before the second tap, so the reloaded profile is ready.
        main.onBackPressed() // back on the profile, which loads again
        settle()
        assertEquals(View.GONE, profile.v<View>(R.id.progressBar).visibility)
        click(profile.v(R.id.btn_transfer_coin))
        t = overlay(main) as TransfercoinFragment
        send(t, "5")
        tr = server.store.transfers.last()
        assertEquals(listOf(member(email).id, author.id, 5, 0), listOf(tr.from, tr.to, tr.point, tr.postId))
        // 100 − 10 − 5 = 85 for the sender and 100 + 10 + 5 = 115 for the author.
        assertEquals(listOf(85, 115), listOf(member(email).points, author.points))
    }

    @Test
    fun noTransferButtonOnMyOwnPostOrProfile() {
        val email = newMember()
        postBy(email)
        val main = startAsMember(email)
        val post = openNewestPost(main)
        // On my own post and profile the transfer button is gone.
        assertEquals(View.GONE, post.v<View>(R.id.btn_transfer_coin).visibility)
        click(post.v(R.id.img_profile))
        assertEquals(View.GONE, (overlay(main) as ProfileFragment).v<View>(R.id.btn_transfer_coin).visibility)
    }

    @Test
    fun backStepsOutOfThePointScreens() {
        val main = startAsMember()
        openTransfer(main)
        // Back steps from the transfer screen to the coin screen, and from the redeem page to the
        // coin screen. A third back closes the overlay.
        main.onBackPressed(); settle()
        assertTrue(overlay(main) is PointdisplayFragment)
        click(overlay(main)!!.v(R.id.redeemBtn))
        assertTrue(overlay(main) is ExternalviewerFragment)
        main.onBackPressed(); settle()
        assertTrue(overlay(main) is PointdisplayFragment)
        main.onBackPressed(); settle()
        assertNull(overlay(main))
    }
}
