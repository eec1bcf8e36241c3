/*
 * Lists the members the signed-in user follows, using the member id and token that onCreateView
 * reads from TinyDB. loadDataList fetches the list through RedesignApiManager, replaces mList,
 * marks each entry as followed and hands the list to the adapter. Swipe-to-refresh and a
 * successful unfollow both run loadDataList again, and tapping a row opens that member's profile
 * through MainActivity. moreload appends another response to the same mList, guarded by the
 * canLoadMore flag that both load paths share.
 */
package com.talroto.csite.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.FollowFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.fragment.ui.FollowingListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MFollowingDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowFragment : Fragment() {
    private lateinit var followFmBinding: FollowFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding
    /**
     * loadDataList refills this list and passes it to the adapter; moreload only appends to it and
     * then notifies the adapter.
     */
    private val mList: MutableList<MFollowingDataClass> = arrayListOf()
    private val mAdapter: FollowingListAdapter = FollowingListAdapter()
    private var lastVisibleItemPosition = -1
    /**
     * moreload runs only while this is true. It clears the flag when a request starts, and a
     * successful moreload or loadDataList response sets it again.
     */
    private var canLoadMore = true
    private val maxPerPage = 20
    lateinit var ctx: Context
    /**
     * loadDataList resets this to 0 and each moreload call adds one.
     */
    private var page = 0
    private lateinit var tinyDB: TinyDB
    private var member_id: Int = 0
    private var member_token = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        followFmBinding = FollowFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(followFmBinding.root)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return followFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay stays up until one of loadDataList's callbacks hides it.
        showLoading()
        headerAction()
        setUpView()
        setupRecyclerView()

        loadDataList()
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.following_list)

        headerLayout.icBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun showLoading() {
        if (followFmBinding.layoutProgressBar != null) {
            followFmBinding.layoutProgressBar.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        if (followFmBinding.layoutProgressBar != null) {
            followFmBinding.layoutProgressBar.visibility = View.GONE
        }
    }

    private fun setUpView() {
        followFmBinding.swipeRefreshLayout.setOnRefreshListener {
            loadDataList()

            // The swipe spinner is cleared at once, without waiting for the request, so the
            // refresh runs in the background.
            followFmBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        followFmBinding.followingRecycler.layoutManager = LinearLayoutManager(activity)
        followFmBinding.followingRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                recyclerView.layoutManager!!.itemCount
                // Records the last visible row every time the scroll state changes.
                lastVisibleItemPosition =
                    (followFmBinding.followingRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })


        // The button on a row unfollows that row's member_id_follow.
        mAdapter.setOnBtnClickListener {
            unFollow(it.member_id_follow)
        }

        // Opens the tapped member's profile and passes "follow" as the screen it came from.
        mAdapter.setOnItemClickListener {it ->
            (activity as MainActivity).toProfileFragment(it.member_id_follow, "follow")
        }

        followFmBinding.followingRecycler.adapter = mAdapter
    }

    private fun loadDataList() {
        // A full reload always starts again from page 0.
        page = 0
        val rdcFollowing = RedesignApiManager.exe()
            .getMemberFollowList(member_id, member_token)
        rdcFollowing.enqueue(object : Callback<ResponseDataClass<MFollowingDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<MFollowingDataClass>>,
                response: Response<ResponseDataClass<MFollowingDataClass>>
            ) {
                // The run branch is reached only when the body is null. If the body is present,
                // the inner let ends with hideLoading, which returns a non-null Unit, so the elvis
                // operator never falls through.
                response?.let { rsp ->
                    rsp.body()?.let {
                        // A body whose data is null throws here.
                        val data = it.data!!

                        // The old rows are cleared before the new ones are added, so a refresh
                        // replaces the list instead of adding duplicates.
                        mList.clear()
                        data.forEach { mfdc ->
                            mfdc.is_following = true
                            mList.add(mfdc)
                        }

                        mAdapter.setMemberList(mList)
                        // A successful full load re-enables moreload.
                        canLoadMore = true

                        hideLoading()
                    }
                } ?: run {
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ResponseDataClass<MFollowingDataClass>>, t: Throwable) {
                // On failure mList and the adapter keep their previous contents.
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    fun moreload() {
        if (canLoadMore) {
            canLoadMore = false
            // The swipe spinner marks the extra load and is cleared only when a body arrives.
            followFmBinding.swipeRefreshLayout.isRefreshing = true

            ++page

            val rdcFollowing = RedesignApiManager.exe()
                .getMemberFollowList(member_id, member_token)
            rdcFollowing.enqueue(object : Callback<ResponseDataClass<MFollowingDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<MFollowingDataClass>>,
                    response: Response<ResponseDataClass<MFollowingDataClass>>
                ) {
                    response?.let { rsp ->
                        rsp.body()?.let {
                            val data = it.data!!

                            // New rows are appended after the existing ones. Unlike loadDataList,
                            // is_following is not set on them here.
                            data.forEach { mfdc ->
                                mList.add(mfdc)
                            }

                            // Rebinds every row, because the appended range is not reported
                            // separately.
                            mAdapter.notifyDataSetChanged()
                            followFmBinding.swipeRefreshLayout.isRefreshing = false

                            canLoadMore = true
                        }
                    } ?: run {
                        // A missing body hides the overlay, but the swipe spinner and canLoadMore
                        // are left as they were.
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseDataClass<MFollowingDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }
    }

    private fun unFollow(member_id_follow: Int) {
        val rdcFollow = RedesignApiManager.exe()
            .memberFollow(member_id, member_id_follow, 0, member_token)
        rdcFollow.enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
            override fun onResponse(
                call: Call<ResponseObjDataClass<MemberDataClass>>,
                response: Response<ResponseObjDataClass<MemberDataClass>>
            ) {
                // Any non-null body counts as success, and the whole list is then fetched again so
                // it matches the server.
                if (response != null && response.body() != null) {
                    // The overlay covers the reload, and loadDataList's callbacks hide it.
                    showLoading()
                    loadDataList()
                } else {
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
                t.printStackTrace()
                // On failure the list is left unchanged.
                hideLoading()
            }
        })
    }
}
