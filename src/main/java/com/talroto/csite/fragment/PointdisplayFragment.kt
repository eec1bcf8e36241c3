/*
 * Shows the member's point balance and offers redeem and transfer actions. When the view is
 * created it reads the member id and both tokens from TinyDB, wires the header and buttons, and
 * then fetches the balance asynchronously through RedesignApiManager. The balance is written,
 * comma-grouped, into the point text. The progress bar is shown before the request and hidden on
 * every response and failure path. The close, transfer and redeem actions cast the activity to
 * MainActivity, so the fragment must be hosted by one.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.PointdisplayFragmentBinding
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberPointDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import java.text.DecimalFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointdisplayFragment : Fragment() {
    private var memberID = 0
    lateinit var ctx:Context
    lateinit var vv:View
    lateinit var tinyDB: TinyDB
    private var memberToken = ""
    private var surveyToken = ""
    private lateinit var pointdisplay: PointdisplayFragmentBinding
    private lateinit var header: LayoutHeaderBinding
    val dec = DecimalFormat("#,###")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The context is kept because TinyDB is built from it in onViewCreated, after this method
        // has run.
        ctx = inflater.context
        pointdisplay = PointdisplayFragmentBinding.inflate(layoutInflater)
        // The header is bound to the same root, so its views are part of this fragment's layout.
        header = LayoutHeaderBinding.bind( pointdisplay.root)
        return pointdisplay.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDB(ctx)
        memberID = tinyDB.getInt("member_id")
        memberToken = tinyDB.getString("member_token")
        surveyToken = tinyDB. getString("survey_token")
        // The buttons are wired before the network call starts, so they respond while the balance
        // is still loading.
        headerAction()
        loadData()

    }

    private fun headerAction(){
        header.txtHeaderTitle.text = resources.getString(R.string.point_header)
        header.icClose.setOnClickListener{
            (activity as MainActivity).closeAllPopup()
        }
        pointdisplay.redeemBtn.setOnClickListener {
            redeemReward()
        }
        pointdisplay.transferBtn.setOnClickListener {
            (activity as MainActivity).toTransferCoinFragment(0,0)
        }

        // An empty secondary label is set to GONE so that it takes up no space in the layout.
        if(pointdisplay.redeemTxt2.text == ""){
            pointdisplay.redeemTxt2.visibility = View.GONE
        }else{
            pointdisplay.redeemTxt2.visibility = View.VISIBLE
        }
        if(pointdisplay.transferTxt2.text == ""){
            pointdisplay.transferTxt2.visibility = View.GONE
        }else{
            pointdisplay.transferTxt2.visibility = View.VISIBLE
        }
    }

    private fun loadData(){

        // When the stored member id is 0, no request is sent, the spinner is never shown, and the
        // point text keeps its layout value.
        if(memberID != 0) {
            showLoading()
            val call = RedesignApiManager.exe().getMemberPoint(memberID,memberToken)
            call.enqueue(object: Callback<ResponseObjDataClass<MemberPointDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberPointDataClass>>?,
                    response: retrofit2.Response<ResponseObjDataClass<MemberPointDataClass>>?
                ) {
                    // Retrofit gives a null body for non-2xx replies, so those end here with only
                    // the spinner hidden.
                    val rodc = response?.body()
                    if(rodc == null) {
                        hideLoading()
                        return
                    }
                    if(rodc.data == null){
                        hideLoading()
                        return
                    }
                    val member_point = rodc.data!!.member_point
                    // The "#,###" pattern groups thousands, so 1234567 shows as "1,234,567" and
                    // 500 stays "500".
                    pointdisplay.pointTxt.text = "${dec.format(member_point)}"

                    hideLoading()
                }
                override fun onFailure(call: Call<ResponseObjDataClass<MemberPointDataClass>>?, t: Throwable) {
                    // On failure the previous point text is left unchanged.
                    println("===========onFailure")
                    t.printStackTrace()
                    hideLoading()
                }


            })

        }
    }

    private fun showLoading(){
        if(pointdisplay.progressBar != null){
            pointdisplay.progressBar.visibility = View.VISIBLE
        }
    }
    private fun hideLoading(){
        if(pointdisplay.progressBar != null){
            pointdisplay.progressBar.visibility = View.GONE
        }
    }
    private fun redeemReward(){
        // The redeem page gets the member id, the survey token as "token", the member token and an
        // app flag, all appended as raw query values.
        val url = "https://www.points-portal.example/redeemlist?" + "member_id=" + memberID + "&token=" + surveyToken + "&is_mobile_app=1&member_token=" + memberToken
        (activity as MainActivity).toExternalViewerFragment(url,"redeem")
    }
}
