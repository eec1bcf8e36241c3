/*
 * Shows the signed-in member's block list and lets them unblock members from it. onCreateView
 * reads the member id and token from TinyDB. onViewCreated shows the activity's loading indicator,
 * sets up the header, swipe refresh and recycler, and then calls loadDataList. loadDataList
 * replaces the contents of mList with the server's block list and passes it to
 * FollowingListAdapter. A row's button calls unBlock, which sends memberBlock and, when a body
 * comes back, reloads the whole list; moreload appends further entries to mList, guarded by
 * canLoadMore.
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
import com.talroto.csite.databinding.BlocklistFragmentBinding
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

class BlocklistFragment : Fragment() {

    lateinit var ctx: Context
    private lateinit var headerLayout: LayoutHeaderBackBinding
    private lateinit var blockListFmBinding: BlocklistFragmentBinding
    /**
     * member_id and member_token are read once in onCreateView and sent with each of the three API
     * calls in this class.
     */
    private var member_id: Int = 0
    /**
     * Set to 0 by loadDataList and increased by one on each moreload request.
     */
    private var page: Int = 0

    private lateinit var tinyDB: TinyDB

    private var member_token: String = ""

    /**
     * Backing list for both loading paths: loadDataList clears and refills it, while moreload only
     * appends to it and then calls notifyDataSetChanged instead of passing the list to the adapter
     * again.
     */
    private var mList: MutableList<MFollowingDataClass> = mutableListOf()
    private val mAdapter = FollowingListAdapter()

    private var lastVisibleItemPosition = RecyclerView.NO_POSITION

    /**
     * moreload sets this to false before its request and back to true only when a response with a
     * body arrives; loadDataList also sets it to true once it has data. After a moreload failure
     * it stays false until a reload succeeds.
     */
    private var canLoadMore = true
    private val maxPerPage = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        // The header binding is bound to the same root, so the header views are looked up inside
        // this fragment's layout.
        blockListFmBinding = BlocklistFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(blockListFmBinding.root)

        // The credentials are read here, so they are set before onViewCreated queues the first
        // request.
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return blockListFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every response and failure path in loadDataList hides this indicator again.
        showLoading()

        headerAction()
        setUpView()
        setupRecyclerView()

        // The listeners and the adapter are installed before the first request is queued.
        loadDataList()
    }

    // ===================================================== HEADER =======================================================================//
    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.block_list)
        headerLayout.icBack.setOnClickListener { activity?.onBackPressed() }
    }

    // ===================================================== PROGRESSBAR =====================================================================//
    private fun showLoading() {
        (activity as MainActivity).showLoading()
    }

    /**
     * Uses as?, so the call is skipped when activity is null or not a MainActivity; showLoading
     * uses a plain cast.
     */
    private fun hideLoading() {
        (activity as? MainActivity)?.hideLoading()
    }

    // ===================================================== VIEW =====================================================================//
    private fun setUpView() {
        blockListFmBinding.swipeRefreshLayout.setOnRefreshListener {
            loadDataList()
            // The request is asynchronous, so the spinner is cleared as soon as the call is
            // queued, not when the response arrives.
            blockListFmBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    // ===================================================== RECYCLER =====================================================================//
    private fun setupRecyclerView() {

        blockListFmBinding.blockRecycler.layoutManager = LinearLayoutManager(activity)
        blockListFmBinding.blockRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.layoutManager!!.itemCount
                // Saves the last fully laid-out row position each time the scroll state changes.
                lastVisibleItemPosition = (blockListFmBinding.blockRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })

        mAdapter.setOnBtnClickListener {
            // The row's member_id_block identifies which member to unblock.
            unBlock(it.member_id_block)
        }

        mAdapter.setOnItemClickListener { mfd ->
            (activity as MainActivity).toProfileFragment(mfd.member_id_block, "block")
        }
        blockListFmBinding.blockRecycler.adapter = mAdapter
    }

    // ===================================================== API =====================================================================//
    private fun loadDataList() {

        // A full reload always starts again from page 0.
        page = 0

        RedesignApiManager.exe().getMemberBlockList(member_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<MFollowingDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<MFollowingDataClass>>,
                    response: Response<ResponseDataClass<MFollowingDataClass>>
                ) {
                    // Retrofit returns a null body for unsuccessful HTTP responses. In that case
                    // the list is left unchanged and only the loading indicator is hidden.
                    if (response.body() != null) {
                        val rdc = response.body()
                        val data = rdc!!.data!!
                        // The list is cleared first, so a reload from a swipe or after an unblock
                        // replaces the entries rather than duplicating them.
                        mList.clear()

                        data?.run {
                            for (mfdc in this) {
                                // Every entry is marked as not followed before it is shown.
                                mfdc.is_following = false
                                mList.add(mfdc)
                            }
                            mAdapter.setMemberList(mList)
                            canLoadMore = true
                        }
                        hideLoading()
                    } else {
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseDataClass<MFollowingDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    fun moreload(){

        // The guard stops a second page request from starting while one is still pending.
        if(canLoadMore){
            canLoadMore = false
            blockListFmBinding.swipeRefreshLayout.isRefreshing = true
            page += 1

            RedesignApiManager.exe().getMemberBlockList(member_id, member_token)
                .enqueue(object : Callback<ResponseDataClass<MFollowingDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseDataClass<MFollowingDataClass>>,
                        response: Response<ResponseDataClass<MFollowingDataClass>>
                    ) {
                        if (response.body() != null) {
                            val rdc = response.body()
                            val data = rdc!!.data!!

                            data?.run {
                                for (mfdc in this) {
                                    mfdc.is_following = false
                                    mList.add(mfdc)
                                }
                                // A full data-set refresh is used after appending, so every row is
                                // rebound.
                                mAdapter.notifyDataSetChanged()
                            }

                            blockListFmBinding.swipeRefreshLayout.isRefreshing = false
                            canLoadMore = true
                        } else {
                            blockListFmBinding.swipeRefreshLayout.isRefreshing = false
                            hideLoading()
                        }
                    }

                    override fun onFailure(call: Call<ResponseDataClass<MFollowingDataClass>>, t: Throwable) {
                        t.printStackTrace()
                        blockListFmBinding.swipeRefreshLayout.isRefreshing = false
                        hideLoading()
                    }
                })
        }
    }

    private fun unBlock(member_id_block: Int) {
        // Sends memberBlock for the current member and the selected member_id_block, authenticated
        // with the stored token.
        RedesignApiManager.exe().memberBlock(member_id, member_id_block, 0, member_token)
            .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    response: Response<ResponseObjDataClass<MemberDataClass>>
                ) {
                    if(response.body() != null){
                        // On success, the indicator is shown again and the full list is reloaded
                        // from page 0; loadDataList hides the indicator when that request answers.
                        showLoading()
                        loadDataList()
                    }else{
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }
}
