/*
 * Lets the signed-in member send coins to another member, either one passed in the fragment
 * arguments or one found by searching by username or mobile. onViewCreated reads the sender's id
 * and token from TinyDB and the post and receiver ids from the arguments, wires the views, then
 * starts fetching the sender's coin balance in the background. setStatus switches among three
 * panels: the search form, the result list and the transfer form; choosing a receiver loads their
 * profile and opens the transfer form. transferCoin checks the typed amount against the fetched
 * balance before saveTransfer posts it. Loading overlays and popup closing go through
 * MainActivity, so the host activity must be a MainActivity or the casts throw.
 */
package com.talroto.csite.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.TransfercoinFragmentBinding
import com.talroto.csite.fragment.ui.TransferMemberListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberPointDataClass
import com.talroto.csite.vo.MemberTransferDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransfercoinFragment : Fragment() {

    /**
     * Taken from the inflater in onCreateView, so it is only valid after the view exists; TinyDB
     * and every Toast use it.
     */
    lateinit var ctx: Context
    private lateinit var transfercoinLayout: TransfercoinFragmentBinding
    private lateinit var header: LayoutHeaderBinding
    lateinit var vv: View
    lateinit var tinyDB: TinyDB
    /**
     * A value of 0 means no signed-in member; getMemberPoint and saveTransfer then do nothing.
     */
    private var memberID = 0

    private var memberToken: String = ""
    private var surveyToken: String = ""

    /**
     * Passed unchanged to savetransferCoin; Bundle.getInt gives 0 when the argument key is absent.
     */
    private var postID = 0
    /**
     * A value of 0 means no receiver yet. It is set from the arguments or by tapping a search
     * result, and saveTransfer sends nothing while it is 0.
     */
    private var receiverMemberID: Int = 0
    private val MIN_HEIGHT = 85f // ความสูงขั้นต่ำในหน่วย dp
    private val MAX_HEIGHT = 420f // ความสูงสูงสุดในหน่วย dp

    /**
     * Amount parsed from txtCoin by transferCoin and read by saveTransfer; getMemberTransferData
     * resets it to 0 whenever a receiver is loaded.
     */
    private var point: Int = 0
    /**
     * Only meaningful once isMemberPointLoaded is true; transferCoin compares against it only
     * after that.
     */
    private var senderMemberPoint: Int = 0
    private var isMemberPointLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ctx = inflater.context
        transfercoinLayout = TransfercoinFragmentBinding.inflate(layoutInflater)
        // Looks the header views up inside the transfer layout's root, so both bindings share one
        // view tree.
        header = LayoutHeaderBinding.bind(transfercoinLayout.root)
        return transfercoinLayout.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // ctx is set in onCreateView, which runs before onViewCreated, so it is ready here.
        tinyDB = TinyDB(ctx)
        memberID = tinyDB.getInt("member_id")

        memberToken = tinyDB.getString("member_token")
        surveyToken = tinyDB.getString("survey_token")

        // requireArguments throws if the fragment was created without a Bundle; missing keys
        // inside it just read as 0.
        var bundle = this.requireArguments()
        postID = bundle.getInt("post_id")
        receiverMemberID = bundle.getInt("receiver_member_id")

        headerAction()
        setupView()
        setupRecyclerView()

        // Runs last and asynchronously; a transfer tapped before the balance arrives is rejected
        // by transferCoin, which refetches.
        getMemberPoint()
    }

    private fun headerAction() {
        header.txtHeaderTitle.setText(resources.getString(R.string.coin_title) + " " + resources.getString(R.string.transfer_title))

        // ปุ่มปิดหน้า Popup
        header.icClose.setOnClickListener {
            hideKeyboard()
            (activity as MainActivity).closeAllPopup()
        }
    }

    /**
     * False when the receiver came from the arguments, because there is no result list to go back
     * to; the transfer panel then hides its back button.
     */
    private var isShowBtnBack: Boolean = true
    private fun setupView() {
        // A preset receiver skips the search and loads that member's profile directly; otherwise
        // the search form is shown.
        if (receiverMemberID != 0) {
            isShowBtnBack = false
            getMemberTransferData(receiverMemberID)
        } else {
            isShowBtnBack = true
            setStatus(1)
        }

        transfercoinLayout.btnSearchMember.setOnClickListener {
            searchMemberData()
        }
        transfercoinLayout.btnBackSearchMember.setOnClickListener {
            setStatus(1)
        }
        transfercoinLayout.btnBackChooseMember.setOnClickListener {
            setStatus(2)
        }
        transfercoinLayout.btnTransferCoin.setOnClickListener {
            transferCoin()
        }

        transfercoinLayout.mainScrollTransfer.setOnTouchListener(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            false
        })
    }

    /**
     * Reused across searches: each successful response clears it and refills it before it is
     * handed to the adapter.
     */
    private val mList = mutableListOf<MemberTransferDataClass>()
    private val mAdapter = TransferMemberListAdapter()
    private fun setupRecyclerView() {
        transfercoinLayout.memberRecycler.layoutManager = LinearLayoutManager(activity)
        // Tapping a result replaces receiverMemberID, so the transfer goes to that member;
        // isShowBtnBack stays true, letting the back button return to the results.
        mAdapter.setOnItemClickListener { item ->
            receiverMemberID = item.member_id

            getMemberTransferData(receiverMemberID)
        }
        transfercoinLayout.memberRecycler.adapter = mAdapter
    }

    private fun showLoading() {
        (activity as MainActivity).showLoading()
    }

    private fun hideLoading() {
        (activity as MainActivity).hideLoading()
    }

    // 1 = Search Member Form, 2 = Search Member Result Layout, 3 = Member Transfer Layout
    private fun setStatus(state: Int) {
        // Any state other than 1, 2 or 3 leaves every panel's visibility as it was.
        when (state) {
            1 -> {
                transfercoinLayout.searchMemberLayout.visibility = View.VISIBLE
                transfercoinLayout.resultMemberLayout.visibility = View.GONE
                transfercoinLayout.chooseMemberLayout.visibility = View.GONE
            }

            2 -> {
                transfercoinLayout.searchMemberLayout.visibility = View.GONE
                transfercoinLayout.resultMemberLayout.visibility = View.VISIBLE
                transfercoinLayout.chooseMemberLayout.visibility = View.GONE
            }

            3 -> {
                transfercoinLayout.searchMemberLayout.visibility = View.GONE
                transfercoinLayout.resultMemberLayout.visibility = View.GONE
                transfercoinLayout.chooseMemberLayout.visibility = View.VISIBLE

                // Only the transfer panel has this back button, so it is only toggled in state 3.
                if (isShowBtnBack) {
                    transfercoinLayout.btnBackChooseMember.visibility = View.VISIBLE
                } else {
                    transfercoinLayout.btnBackChooseMember.visibility = View.GONE
                }
            }
        }
    }

    private fun searchMemberData() {
        val username = transfercoinLayout.txtUsername.text.toString()
        val mobile = transfercoinLayout.txtMobile.text.toString()

        // At least one field must be filled; the other may be blank and both are sent as typed.
        if (username == "" && mobile == "") {
            Toast.makeText(
                ctx,
                resources.getString(R.string.please_specify_data),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        showLoading()
        RedesignApiManager.exe().getMemberTransferList(memberID, username, mobile).enqueue(object :
            Callback<ResponseDataClass<MemberTransferDataClass>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(call: Call<ResponseDataClass<MemberTransferDataClass>>?, response: Response<ResponseDataClass<MemberTransferDataClass>>?) {
                // The reply can arrive after the fragment is detached, and resources would then
                // throw, so the callback stops here.
                if (!isAdded) return
                val rdc = response?.body()
                if(rdc!= null) {
                    if (rdc.status == "success") {
                        val data = rdc.data!!

                        mList.clear()
                        for (mtdc in data) {
                            mList.add(mtdc)
                        }
                        // With no matches only the not-found message appears and the panel stays
                        // on the search form.
                        if (mList.size == 0) {
                            transfercoinLayout.msgAlertUserNotFound.visibility = View.VISIBLE
                        } else {
                            transfercoinLayout.msgAlertUserNotFound.visibility = View.GONE
                            mAdapter.setMemberList(mList)
                            setStatus(2)

                            // Height grows by 85 dp per row, clamped to 85–420 dp: 3 results give
                            // 255 dp and are kept as is, while 6 results give 510 dp and are cut
                            // to 420 dp.
                            val calculatedHeight = dpToPx(mList.size * MIN_HEIGHT)
                            val layoutParams = transfercoinLayout.memberRecycler.layoutParams
                            layoutParams.height = calculatedHeight.coerceIn(
                                dpToPx(MIN_HEIGHT),
                                dpToPx(MAX_HEIGHT)
                            )

                            transfercoinLayout.memberRecycler.layoutParams = layoutParams
                        }
                    } else {
                        Toast.makeText(ctx,
                            resources.getString(R.string.wrong),
                            Toast.LENGTH_SHORT).show()
                    }
                    // The overlay is hidden on every branch; a null body hides it without showing
                    // any message.
                    hideLoading()
                } else {
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ResponseDataClass<MemberTransferDataClass>>?, t: Throwable) {
                // The stack trace is printed before the isAdded check, so the failure is logged
                // even after detaching.
                t.printStackTrace()
                if (!isAdded) return
                hideLoading()
            }

        })
    }

    /**
     * The result is truncated, not rounded: 85 dp at density 2.75 is 233.75, giving 233 px.
     */
    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * The parameter shadows the sender's memberID field and holds the receiver's id. The amount
     * field and point are cleared first so an earlier entry never carries over to a new receiver;
     * an id of 0 stops after clearing.
     */
    private fun getMemberTransferData(memberID: Int) {
        transfercoinLayout.txtCoin.text = null
        this.point = 0

        if (memberID != 0) {
            showLoading()
            RedesignApiManager.exe().getMemberDataForTransfer(memberID).enqueue(object :
                Callback<ResponseObjDataClass<MemberTransferDataClass>> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberTransferDataClass>>?,
                    response: Response<ResponseObjDataClass<MemberTransferDataClass>>?
                ) {
                    val rodc = response?.body()

                    if (rodc != null) {
                        if (rodc.status == "success") {
                            // A success status with no data leaves the current panel unchanged,
                            // though the overlay is still hidden.
                            if (rodc.data != null) {
                                setUpMemberTransfer(rodc.data!!)
                            }
                        } else {
                            Toast.makeText(
                                ctx,
                                resources.getString(R.string.wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        hideLoading()
                    } else {
                        hideLoading()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseObjDataClass<MemberTransferDataClass>>?,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpMemberTransfer(memberData: MemberTransferDataClass) {
        // An empty image URL or display name leaves whatever the view showed before, for example a
        // previous receiver's picture or title.
        if (memberData.member_img_profile != "") {
            Picasso.get().load(Uri.parse(memberData.member_img_profile))
                .into(transfercoinLayout.imgProfile)
        }
        if (memberData.member_displayname != "") {
            transfercoinLayout.transferTitle3.text =
                resources.getString(R.string.txt_transfer_coin_to) + " " + memberData.member_displayname
        }

        // Switches to the transfer panel only after the profile views have been filled.
        setStatus(3)
    }

    /**
     * Runs silently, with no overlay or message. If the request fails or the body has no data,
     * isMemberPointLoaded stays false, which makes transferCoin fetch again.
     */
    private fun getMemberPoint() {
        if (memberID != 0) {
            RedesignApiManager.exe().getMemberPoint(memberID, memberToken)
                .enqueue(object :
                    Callback<ResponseObjDataClass<MemberPointDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<MemberPointDataClass>>?,
                        response: Response<ResponseObjDataClass<MemberPointDataClass>>?
                    ) {
                        val rodc = response?.body()

                        if (rodc != null) {
                            if (rodc.data != null) {
                                senderMemberPoint = rodc.data!!.member_point
                                isMemberPointLoaded = true
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<MemberPointDataClass>>?,
                        t: Throwable
                    ) {
                        println("===========onFailure")
                        t.printStackTrace()
                    }
                })
        }
    }

    private fun transferCoin() {
        hideKeyboard()
        point = 0
        // Empty text keeps point at 0, which the next check reports as needing at least one coin.
        if (transfercoinLayout.txtCoin.text != null && transfercoinLayout.txtCoin.text.toString() != "") {
            point = transfercoinLayout.txtCoin.text.toString().toInt()
        }

        // With a balance of 50, typing 60 shows the insufficient-coins message, while typing 50
        // goes on to saveTransfer.
        if (point == 0) {
            Toast.makeText(
                ctx,
                resources.getString(R.string.please_specify_least_1_coin),
                Toast.LENGTH_SHORT
            ).show()
        } else if (!isMemberPointLoaded) {
            // The balance is requested again and the generic error is shown, so the user has to
            // tap once more after it arrives.
            getMemberPoint()
            Toast.makeText(
                ctx,
                resources.getString(R.string.wrong),
                Toast.LENGTH_SHORT
            ).show()
        } else if (point > senderMemberPoint) {
            Toast.makeText(
                ctx,
                resources.getString(R.string.your_coins_is_not_sufficient),
                Toast.LENGTH_SHORT
            ).show()

        } else {
            saveTransfer()
        }
    }

    private fun saveTransfer() {
        // Nothing is sent, and no message is shown, unless the amount, the sender and the receiver
        // are all non-zero.
        if (point != 0 && memberID != 0 && receiverMemberID != 0) {
            showLoading()
            RedesignApiManager.exe().savetransferCoin(
                memberID,
                receiverMemberID, point, postID
            ).enqueue(object :
                Callback<ResponseObjDataClass<MemberTransferDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberTransferDataClass>>?,
                    response: Response<ResponseObjDataClass<MemberTransferDataClass>>?
                ) {
                    if (!isAdded) return
                    val rodc = response?.body()

                    // Hidden before the status is checked, so the overlay clears on success, on
                    // failure and on a null body alike.
                    hideLoading()
                    if (rodc != null) {
                        if (rodc.status == "success") {
                            Toast.makeText(
                                ctx,
                                resources.getString(R.string.transfer_coin_success),
                                Toast.LENGTH_SHORT
                            ).show()

                            (activity as MainActivity).closeAllPopup()
                        } else {
                            // A non-empty message from the server is shown in preference to the
                            // generic error text.
                            var msg = resources.getString(R.string.wrong)
                            if (rodc.message != null && rodc.message != "") {
                                msg = rodc.message
                            }

                            Toast.makeText(
                                ctx,
                                msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResponseObjDataClass<MemberTransferDataClass>>?,
                    t: Throwable
                ) {
                    println("===========onFailure")
                    t.printStackTrace()
                    if (!isAdded) return
                    hideLoading()
                }
            })
        }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the fragment's root view; flag 0 adds no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun hideKeyboard() {
        // view is null before onCreateView and after onDestroyView, and activity is null once
        // detached, so the keyboard is only hidden while both exist.
        if(view != null && activity != null) {
            hideKeyboard(activity as Context, view!!)
        }
    }
}
