/*
 * Shows the member's videos in a paged list and lets the user open their own videos or start a new
 * one. Member id and token come from TinyDB when the view is created and go with every
 * getVideoList request. loadList fetches page 0 and replaces vdoList. Scrolling to the last row
 * calls moreload, which fetches the next page and appends it. Both paths share page, vdoList and
 * canLoadMore, and canLoadMore keeps more than one moreload request from running at a time.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.MainActivity
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.databinding.VdolistFragmentBinding
import com.talroto.csite.fragment.ui.VideoListAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MyVideoItemListDataClass
import com.talroto.csite.vo.ResponseDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VdolistFragment : Fragment() {

    lateinit var vv: View
    lateinit var ctx: Context

    lateinit var tinyDB: TinyDB
    var member_id:Int = 0
    var member_token:String = ""
    private var adapter = VideoListAdapter()
    /**
     * Zero-based page index sent to the API. loadList resets it to 0. moreload raises it before
     * each request and lowers it again when the body is null or the call fails.
     */
    private var page = 0
    private val maxPerPage = 10
    private var vdoList = mutableListOf<MyVideoItemListDataClass>()
    /**
     * Set to false when moreload starts a request. Set back to true when that request ends, or
     * when loadList gets a "success" status.
     */
    private var canLoadMore = true
    private var lastVisibleItemPosition = -1
    private lateinit var vdoFmBinding: VdolistFragmentBinding
    private val myFun = CsiteFunClass()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        vdoFmBinding = VdolistFragmentBinding.inflate(layoutInflater)
        // The indicator shown here is hidden by hideLoading in loadList's callbacks.
        showLoading()
        tinyDB = TinyDB(inflater.context)
        // Read once for each view creation and reused by loadList and moreload.
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return vdoFmBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached in setupRecyclerView before loadList, so the first response
        // fills a list that is already on screen.
        setupView()
        setupRecyclerView()
        loadList()
    }


    private fun setupView() {

        vdoFmBinding.icMyVdo.setOnClickListener {
            (activity as MainActivity).toMyVdoFragment()
        }

        vdoFmBinding.txtMyVdo.setOnClickListener {
            (activity as MainActivity).toMyVdoFragment()
        }

        vdoFmBinding.txtAddVdo.setOnClickListener {
            (activity as MainActivity).toTemplateVdoFragment()
        }

        vdoFmBinding.icAddVdo.setOnClickListener {
            (activity as MainActivity).toTemplateVdoFragment()
        }

        // Refreshing reloads page 0. The spinner is cleared at once, not when the response
        // arrives.
        vdoFmBinding.swipeRefreshLayout.setOnRefreshListener {
            loadList()
            vdoFmBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showLoading(){
        (activity as MainActivity).showLoading()
    }
    private fun hideLoading(){
        (activity as? MainActivity)?.hideLoading()
    }


    private fun setupRecyclerView() {
        vdoFmBinding.vdoRecycler.layoutManager = LinearLayoutManager(activity)
        vdoFmBinding.vdoRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs only when the scroll state changes, not on every scrolled pixel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // get item count from the layout manager
                var totalItemCount = recyclerView.layoutManager!!.itemCount

                // get last visible item position on screen
                lastVisibleItemPosition = (vdoFmBinding.vdoRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // The difference is 1 only when the final row is visible. With 10 rows and the
                // last visible position at 9, 10 - 9 = 1. With an empty list the count is 0 and
                // the position is -1, so 0 - (-1) = 1, and a scroll-state change also calls
                // moreload.
                if ((totalItemCount - lastVisibleItemPosition) == 1){
                    moreload()
                }
            }


        })
        vdoFmBinding.vdoRecycler.adapter = adapter
    }

    private fun loadList() {

        page = 0
        AutoVideoApiManager.exe().getVideoList(
            member_id,
            member_token,
            page,
            maxPerPage
        ).enqueue(object : Callback<ResponseDataClass<MyVideoItemListDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<MyVideoItemListDataClass>>,
                response: Response<ResponseDataClass<MyVideoItemListDataClass>>
            ) {
                // A null body only hides the loading indicator.
                response.body()?.let { rdc ->
                    if (rdc.status == "success") {
                        // A non-success status, or an empty data list, leaves the current vdoList
                        // unchanged.
                        if (rdc.data?.isNotEmpty() == true) {
                            val data = rdc.data!!
                            // The list is cleared only once new rows have arrived, so a refresh
                            // that returns nothing keeps the old rows.
                            vdoList.clear()
                            if (data.isNotEmpty()) {
                                data.forEach { mvildc ->
                                    mvildc.my_video_date_fm = myFun.getPeriodDateString(mvildc.my_video_date.toString())
                                    vdoList.add(mvildc)
                                }

                                adapter.setVideoList(vdoList)
                            }
                        }
                        canLoadMore = true
                    }
                    hideLoading()
                } ?: hideLoading() // response is empty

            }

            override fun onFailure(call: Call<ResponseDataClass<MyVideoItemListDataClass>>, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })

    }

    private fun moreload() {


        // This guard stops a second scroll event from requesting the same page while a request is
        // still running.
        if (canLoadMore) {
            canLoadMore = false
            vdoFmBinding.swipeRefreshLayout.isRefreshing = true
            // The page is advanced before the request. For example, after loadList the next page
            // is 1.
            ++page

            try {
                AutoVideoApiManager.exe().getVideoList(
                    member_id,
                    member_token,
                    page,
                    maxPerPage
                ).enqueue(object : Callback<ResponseDataClass<MyVideoItemListDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseDataClass<MyVideoItemListDataClass>>,
                        response: Response<ResponseDataClass<MyVideoItemListDataClass>>
                    ) {
                        // When the body is non-null, page keeps its new value even if data is
                        // empty. If page 1 comes back empty, the next scroll asks for page 2.
                        response.body()?.let { vlrdc ->

                            if (vlrdc.data?.isNotEmpty() == true) {
                                vlrdc.data!!.let { volList ->
                                    if (volList.isNotEmpty()) {
                                        volList.forEach { mvildc ->
                                            mvildc.my_video_date_fm = myFun.getPeriodDateString(mvildc.my_video_date.toString())
                                            vdoList.add(mvildc)
                                        }
                                        // The new rows were appended to vdoList, so the whole data
                                        // set is reported as changed.
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                vdoFmBinding.swipeRefreshLayout.isRefreshing = false
                                canLoadMore = true
                            }else{
                                vdoFmBinding.swipeRefreshLayout.isRefreshing = false
                                canLoadMore = true
                            }
                        }?: run { // response is empty
                            // The page is rolled back so that the next scroll retries the same
                            // page.
                            --page
                            vdoFmBinding.swipeRefreshLayout.isRefreshing = false
                            canLoadMore = true
                            hideLoading()
                        }

                    }

                    override fun onFailure(call: Call<ResponseDataClass<MyVideoItemListDataClass>>, t: Throwable) {
                        t.printStackTrace()
                        // Like the null-body case, a failed call rolls back the page and
                        // re-enables loading.
                        --page
                        vdoFmBinding.swipeRefreshLayout.isRefreshing = false
                        canLoadMore = true
                        hideLoading()
                    }
                })
            }catch (e: Exception){
                // This catches only exceptions thrown while the call is built or enqueued. In that
                // case canLoadMore stays false and page stays raised.
                Log.e("Exception : ", e.toString())
            }
        }
    }
}
