/*
 * Shows the member's alerts under four filter tabs and lets the member delete one alert or all of
 * them, each through an asynchronous Retrofit call. Every request carries the member id and token
 * read in onCreateView. Tab taps, the first display and every delete reply with a body all end in
 * loadDataList, so the list is always refetched from the server and never edited locally. The
 * progress bar is shown before each call and hidden when its callback ends, and loadDataList does
 * the hiding after a delete reply that has a body.
 */
package com.talroto.csite.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.NotiFragmentBinding
import com.talroto.csite.fragment.ui.NotiListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.NotiDataClass
import com.talroto.csite.vo.ResponseDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotiFragment : Fragment() {

    /**
     * Set in onCreateView, so any use before that throws because the field is lateinit.
     */
    private lateinit var notiFmLayout: NotiFragmentBinding
    private lateinit var tinyDB: TinyDB

    /**
     * One adapter for the fragment: loadDataList swaps its list, and setupRecyclerView wires its
     * row taps and delete-button taps.
     */
    private val notiAdapter = NotiListAdapter()

    /**
     * Read from TinyDB in onCreateView and sent with every request together with member_token.
     */
    private var member_id = 0
    /**
     * The filter passed as the type argument of getNotiList: 0 all, 1 announce, 2 noti, 3 feed
     * alert, following the tab listeners below. loadDataList also checks it to drop stale replies.
     */
    private var currentType = 0
    lateinit var vv: View
    private var member_token = ""

    /**
     * The id and token are loaded here, before onViewCreated runs, so the first loadDataList
     * already has them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        notiFmLayout = NotiFragmentBinding.inflate(layoutInflater)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return notiFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the first load so the reply has a list to fill.
        // currentType is still 0 here, so the All data loads first.
        setupRecyclerView()
        loadDataList()

        notiFmLayout.btnNotiClose.setOnClickListener {
            activity?.onBackPressed()
        }

        // These empty listeners make the areas clickable, so taps on them are used up here and do
        // not reach views behind the fragment.
        notiFmLayout.headerNotiLayout.setOnClickListener{}
        notiFmLayout.sortArea.setOnClickListener{}
        notiFmLayout.footerNotiLayout.setOnClickListener{}

        // Each tab sets currentType before loadDataList reads it, so both the request and the
        // stale-reply check use the new tab.
        notiFmLayout.btnAll.setOnClickListener{
            currentType = 0
            setStateBtnTyle(0)
            loadDataList()
        }

        notiFmLayout.btnAnnounce.setOnClickListener{
            currentType = 1
            setStateBtnTyle(1)
            loadDataList()
        }

        notiFmLayout.btnNoti.setOnClickListener{
            currentType = 2
            setStateBtnTyle(2)
            loadDataList()
        }

        notiFmLayout.btnFeedalert.setOnClickListener{
            currentType = 3
            setStateBtnTyle(3)
            loadDataList()
        }

        // Both delete-all controls share one handler.
        notiFmLayout.btnDelNotiAll.setOnClickListener{
            removeAllNoti()
        }

        notiFmLayout.txtDelNotiAll.setOnClickListener{
            removeAllNoti()
        }
    }

    private fun setupRecyclerView() {
        notiFmLayout.notiRecycler.layoutManager = LinearLayoutManager(activity)

        notiAdapter.setOnItemClickListener {
            // Alerts of type 1 open nothing. Every other type opens the post detail for its
            // post_id.
            if(it.member_alert_type != 1) {
                (activity as MainActivity).postDetailFragment(it.post_id, "")
            }
        }

        notiAdapter.setOnItemBtnClickListener {
            // The row's alert id is passed on, and removeNotiByID ignores an id of 0.
            removeNotiByID(it.member_alert_id)
        }

        notiFmLayout.notiRecycler.adapter = notiAdapter
    }

    private fun removeAllNoti(){
        showLoading()

        val service = RedesignApiManager.exe()
        service.removeAllNoti(member_id, "xxx", member_token)
            .enqueue(object : Callback<ResponseDataClass<NotiDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<NotiDataClass>>?,
                    response: Response<ResponseDataClass<NotiDataClass>>?
                ) {
                    val rdc = response?.body()
                    rdc?.let {
                        // An error status only adds a toast, and the list is reloaded either way,
                        // with that reload hiding the spinner. A reply with no body skips the
                        // reload and hides the spinner in the branch below.
                        if(it.status.equals("error")){
                            activity?.let { ctx -> Toast.makeText(ctx, it.message, Toast.LENGTH_SHORT).show() }
                        }
                        loadDataList()
                    }?: kotlin.run {
                        hideLoading()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseDataClass<NotiDataClass>>?,
                    t: Throwable
                ) {
                    // On failure nothing is reloaded, so the shown list stays as it was.
                    t.printStackTrace()
                    hideLoading()
                }

            })
    }

    private fun removeNotiByID(id:Int){
        // An id of 0 sends nothing and leaves the spinner untouched.
        if(id != 0){
            showLoading()

            val service = RedesignApiManager.exe()
            service.removeNotiByID(member_id, "xxx", id, member_token)
                .enqueue(object : Callback<ResponseDataClass<NotiDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseDataClass<NotiDataClass>>?,
                        response: Response<ResponseDataClass<NotiDataClass>>?
                    ) {
                        val rdc = response?.body()
                        rdc?.let {
                            // The handling matches removeAllNoti: a toast on error, then a reload.
                            // A reply with no body only hides the spinner.
                            if(it.status.equals("error")){
                                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                            }
                            loadDataList()
                        }?: kotlin.run {
                            hideLoading()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseDataClass<NotiDataClass>>?,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                        hideLoading()
                    }

                })
        }
    }

    private fun loadDataList(){
        // Each call shows the spinner. Every path of the callback hides it, except a reply for a
        // tab no longer selected, which leaves that to the newer request.
        showLoading()

        var myData:List<NotiDataClass>
        // This is captured when the request is sent. For example, tapping tab 1 and then tab 3
        // quickly means the first callback sees requestType 1 while currentType is 3.
        val requestType = currentType

        val service = RedesignApiManager.exe()
        service.getNotiList(member_id, "xxx", currentType, member_token)
            .enqueue(object : Callback<ResponseDataClass<NotiDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<NotiDataClass>>?,
                    response: Response<ResponseDataClass<NotiDataClass>>?
                ) {
                    // A reply for a tab that is no longer selected is dropped.
                    if(requestType != currentType) return
                    val rdc = response?.body()
                    rdc?.let {
                        // A null data field leaves the list as it is.
                        it.data?.let { data ->
                            myData = data
                            notiAdapter.setNotiList(myData)
                        }

                        hideLoading()

                        Log.d("Tag", "Msg")
                    }?: kotlin.run {
                        hideLoading()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseDataClass<NotiDataClass>>?,
                    t: Throwable
                ) {
                    // The earlier list stays on screen after a failed fetch.
                    t.printStackTrace()
                    hideLoading()
                }

            })
    }

    /**
     * Resets all four tabs to the _d drawables with the dark text colour, then marks one tab with
     * its _a drawable and white text. Any type other than 0, 1 or 2 marks btnFeedalert, so a type
     * of 5 would highlight the feed alert tab.
     */
    private fun setStateBtnTyle(type:Int){
        notiFmLayout.btnAll.setBackgroundResource(R.drawable.btn_corners_round_left_d)
        notiFmLayout.btnAll.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        notiFmLayout.btnAnnounce.setBackgroundResource(R.drawable.btn_corners_round_center_d)
        notiFmLayout.btnAnnounce.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        notiFmLayout.btnNoti.setBackgroundResource(R.drawable.btn_corners_round_center_d)
        notiFmLayout.btnNoti.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        notiFmLayout.btnFeedalert.setBackgroundResource(R.drawable.btn_corners_round_right_d)
        notiFmLayout.btnFeedalert.setTextColor(resources.getColor(R.color.colorPrimaryDark))

        if(type == 0){
            notiFmLayout.btnAll.setBackgroundResource(R.drawable.btn_corners_round_left_a)
            notiFmLayout.btnAll.setTextColor(resources.getColor(R.color.colorWhite))
        }else if(type == 1){
            notiFmLayout.btnAnnounce.setBackgroundResource(R.drawable.btn_corners_round_center_a)
            notiFmLayout.btnAnnounce.setTextColor(resources.getColor(R.color.colorWhite))
        }else if(type == 2){
            notiFmLayout.btnNoti.setBackgroundResource(R.drawable.btn_corners_round_center_a)
            notiFmLayout.btnNoti.setTextColor(resources.getColor(R.color.colorWhite))
        }else{
            notiFmLayout.btnFeedalert.setBackgroundResource(R.drawable.btn_corners_round_right_a)
            notiFmLayout.btnFeedalert.setTextColor(resources.getColor(R.color.colorWhite))
        }
    }

    /**
     * Called before each request is sent.
     */
    private fun showLoading(){
        if(notiFmLayout.progressBar != null){
            notiFmLayout.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * In this file it is called only from the request callbacks.
     */
    fun hideLoading(){
        if(notiFmLayout.progressBar != null){
            notiFmLayout.progressBar.visibility = View.GONE
        }
    }

}
