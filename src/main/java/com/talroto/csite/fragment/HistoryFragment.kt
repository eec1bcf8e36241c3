/*
 * Shows the member's viewed-post history as a paged list that can be refreshed, extended by
 * scrolling and cleared. The member id and token are read from TinyDB when the view is built and
 * sent with every history, like, bookmark and clear request. loadDataList fetches page 0 and
 * replaces postList; moreload appends the next page, with canLoadMore stopping requests from
 * overlapping; clearHistory empties the list once the server reports success. The adapter's click
 * callbacks either pass navigation to MainActivity, start other activities, or send like and
 * bookmark requests that reload the first page when a response body arrives.
 */
package com.talroto.csite.fragment

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.MainActivity
import com.talroto.csite.PostmapActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.HistoryFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.fragment.ui.PostListAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryFragment : Fragment() {

    /**
     * Set from the inflater's context in onCreateView; being lateinit, reading it before then
     * throws.
     */
    lateinit var ctx: Context

    private lateinit var historyFmBinding: HistoryFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding

    /**
     * The click handlers treat 0 as not logged in: like and bookmark show a login toast, comment
     * opens the login setting and share skips the point request.
     */
    private var member_id = 0
    /**
     * Zero-based page index sent to getHistorylist; loadDataList resets it to 0 and moreload
     * raises it by one before each request.
     */
    private var page = 0
    private lateinit var tinyDB: TinyDB
    private var member_token = ""
    /**
     * The list handed to the adapter through setPostList; moreload and clearHistory change it in
     * place and then only call notifyDataSetChanged.
     */
    private val postList = mutableListOf<PostDataClass>()
    private var postAdapter = PostListAdapter()

    /**
     * Refreshed on every scroll-state change and compared with the adapter's item count to decide
     * when to load more.
     */
    private var lastVisibleItemPosition = -1
    private var canLoadMore = true
    /**
     * Page size sent with every history request together with page.
     */
    private val maxPerPage = 20
    private val myFun = CsiteFunClass()

    /**
     * Inflates the fragment binding and binds the back-header binding onto the same root, so both
     * refer to views in one tree. Member id and token are loaded here, before onViewCreated starts
     * any request that needs them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        ctx = inflater.context
        historyFmBinding = HistoryFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(historyFmBinding.root)

        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        return historyFmBinding.root
    }

    /**
     * The overlay is shown before the first request, and the recycler and its click callbacks are
     * set up before loadDataList can deliver data into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        headerAction()
        setUpView()
        setupRecyclerView()
        loadDataList()
    }

    /**
     * Reuses the shared back-header layout: sets the history title, hides the save action and
     * routes the back icon to the activity's back handling.
     */
    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.view_history)
        headerLayout.txtSave.visibility = View.GONE
        headerLayout.icBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setUpView() {
        // Pull-to-refresh reloads page 0; the spinner is switched off on a fixed 1000 ms timer,
        // not when the reload response arrives.
        historyFmBinding.swipeRefreshLayout.setOnRefreshListener {
            loadDataList()
            Handler().postDelayed({ historyFmBinding.swipeRefreshLayout.isRefreshing = false }, 1000)
        }

        // Clears the whole history on the server; the local list changes only when that call
        // reports success.
        historyFmBinding.btnRemoveAll.setOnClickListener {
            clearHistory()
        }
    }

    private fun showLoading() {
        historyFmBinding.layoutProgressBarMain.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        historyFmBinding.layoutProgressBarMain.visibility = View.GONE
    }

    /**
     * Attaches a vertical layout manager, a scroll listener that triggers paging, and the adapter
     * with all its item click callbacks.
     */
    private fun setupRecyclerView() {
        historyFmBinding.historyRecycler.layoutManager = LinearLayoutManager(activity)
        historyFmBinding.historyRecycler.isNestedScrollingEnabled = false
        historyFmBinding.historyRecycler.onFlingListener = null
        historyFmBinding.historyRecycler.setHasFixedSize(true)
        historyFmBinding.historyRecycler.setItemViewCacheSize(10)
        historyFmBinding.historyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val linearLayoutManager: LinearLayoutManager = historyFmBinding.historyRecycler.layoutManager as LinearLayoutManager
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                // Example: with 20 items, itemCount is 20; when the last visible position reaches
                // 19 the difference is 1 and moreload is called. This check runs only when the
                // scroll state changes, not on each scrolled pixel.
                if (totalItemCount - lastVisibleItemPosition == 1) {
                    moreload()
                }

            }
        })

        // RecyclerView throws if stable ids are changed while the adapter has observers, so this
        // is skipped once the adapter is already attached.
        if(!postAdapter.hasObservers()) {
            postAdapter.setHasStableIds(true)
        }
        // Every adapter click callback is registered before the adapter is set on the recycler.
        postAdapter.setOnDisplayClickListener(onDisplayClick)
        postAdapter.setOnDisplayNameClickListener(onDisplayNameClick)
        postAdapter.setOnBtnLikeClickListener(onBtnLikeClick)
        postAdapter.setOnBtnCommentClickListener(onBtnCommentClick)
        postAdapter.setOnBtnShareClickListener(onBtnShareClick)
        postAdapter.setOnBtnBookmarkClickListener(onBtnBookmarkClick)
        postAdapter.setOnBtnMoreClickListener(onBtnMoreClick)
        postAdapter.setOnBtnMapClickListener(onBtnMapClick)
        postAdapter.setOnPostDetailClickListener(onPostDetailClick)
        historyFmBinding.historyRecycler.adapter = postAdapter
    }

    /**
     * Always restarts at page 0 and, on a response body, replaces the whole list, dropping any
     * pages moreload appended.
     */
    fun loadDataList() {
        page = 0
        RedesignApiManager.exe().getHistorylist(member_id, member_token, page, maxPerPage)
            .enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostDataClass>>,
                    response: Response<ResponseDataClass<PostDataClass>>
                ) {
                    val rdc = response.body()

                    // Retrofit gives a null body for unsuccessful responses; then the current list
                    // stays as it is, but the overlay is still hidden.
                    if (rdc != null) {
                        val data = rdc.data!!
                        postList.clear()
                        for (pdc in data) {
                            // The display date is computed from post_create_date before the post
                            // is added, so the adapter receives posts already formatted.
                            pdc.post_create_date_fm = myFun.getPeriodDateString(pdc.post_create_date)
                            postList.add(pdc)
                        }
                        postAdapter.setPostList(postList)
                        // Turns paging back on after a fresh first page, even if moreload had left
                        // it off.
                        canLoadMore = true
                    }
                    hideLoading()
                }
                override fun onFailure(
                    call: Call<ResponseDataClass<PostDataClass>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    fun moreload() {
        if (canLoadMore) {
            // The flag is cleared before the request so repeated scroll events cannot start
            // overlapping page loads. It comes back after a successful page, or when loadDataList
            // runs. After a failure or an empty body, the page is stepped back and paging is
            // turned back on.
            canLoadMore = false
            // The swipe spinner doubles as the load-more indicator while the next page is fetched.
            historyFmBinding.swipeRefreshLayout.isRefreshing = true
            page += 1
            RedesignApiManager.exe().getHistorylist(member_id, member_token, page, maxPerPage)
                .enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseDataClass<PostDataClass>>,
                        response: Response<ResponseDataClass<PostDataClass>>
                    ) {
                        val rdc = response.body()

                        if (rdc != null) {
                            // Each new post is formatted the same way as in loadDataList and
                            // appended after the posts already shown.
                            val data = rdc.data!!
                            for (pdc in data) {
                                pdc.post_create_date_fm = myFun.getPeriodDateString(pdc.post_create_date)
                                postList.add(pdc)
                            }
                            postAdapter.notifyDataSetChanged()
                            // Paging comes back only after 1000 ms, so reaching the bottom again
                            // within that second does not start another page.
                            Handler().postDelayed({
                                historyFmBinding.swipeRefreshLayout.isRefreshing = false
                                canLoadMore = true
                            }, 1000)
                        } else {
                            page -= 1
                            canLoadMore = true
                            historyFmBinding.swipeRefreshLayout.isRefreshing = false
                            hideLoading()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseDataClass<PostDataClass>>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                        page -= 1
                        canLoadMore = true
                        historyFmBinding.swipeRefreshLayout.isRefreshing = false
                        hideLoading()
                    }
                })
        }
    }

    /**
     * Opens the poster's profile unless post_anonymous equals 10; "history" is passed along to
     * MainActivity.
     */
    private val onDisplayClick = { item: PostDataClass ->
        if (item.post_anonymous != 10) {
            (activity as MainActivity).toProfileFragment(item.post_by,"history")
        }
    }

    /**
     * Same rule as the avatar click: no profile is opened when post_anonymous equals 10.
     */
    private val onDisplayNameClick = { item: PostDataClass ->
        if (item.post_anonymous != 10) {
            (activity as MainActivity).toProfileFragment(item.post_by,"history")
        }
    }

    /**
     * Sends 1 when is_like is false and 0 when it is true, so each click toggles the current
     * state. A non-null body reloads page 0 to show the new state, which drops any appended pages.
     */
    private val onBtnLikeClick = { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(
                activity,
                resources.getString(R.string.please_login),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            RedesignApiManager.exe().likePost(
                member_id,
                item.post_id,
                if (!item.is_like) 1 else 0,
                member_token
            )
                .enqueue(object: Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>>,
                        response: Response<ResponseObjDataClass<PostDataClass>>
                    ) {
                        if (response.body() != null) {
                            loadDataList()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<PostDataClass>>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }

    /**
     * Logged-out members get a toast, "last_page" is stored in TinyDB and MainActivity is asked to
     * open the login setting; otherwise the post's comment list opens.
     */
    private val onBtnCommentClick = { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(
                activity,
                resources.getString(R.string.please_login),
                Toast.LENGTH_SHORT
            ).show()
            tinyDB.putString("last_page", "newsfeed")
            (activity as MainActivity).toOthersetting("login")
        } else {
            (activity as MainActivity).toCommentListFragment(item.post_id)
        }
    }

    /**
     * First asks for share points, which are skipped when member_id is 0 and whose result is not
     * read, then opens a system chooser with a plain-text link built from post_id.
     */
    private val onBtnShareClick = { item: PostDataClass ->
        addPointSharePost(item.post_id)
        val url = "https://links.example/share.php?post_id=${item.post_id}"
        val intentShare = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(intentShare, null)
        startActivity(shareIntent)
    }

    /**
     * Works like the like callback: sends 1 when is_bookmark is false and 0 otherwise, and a
     * non-null body triggers a reload of page 0.
     */
    private val onBtnBookmarkClick = { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(
                activity,
                resources.getString(R.string.please_login),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            RedesignApiManager.exe().bookmarkPost(
                member_id, item.post_id, if (!item.is_bookmark) 1 else 0, member_token)
                .enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>>,
                        response: Response<ResponseObjDataClass<PostDataClass>>
                    ) {
                        if (response.body() != null) {
                            loadDataList()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<PostDataClass>>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }

    /**
     * Opens the same post detail screen as onPostDetailClick, with "history" passed to
     * MainActivity.
     */
    private val onBtnMoreClick = { item: PostDataClass ->
        (activity as MainActivity).postDetailFragment(item.post_id, "history")
    }

    /**
     * Sends the post's coordinates and the watermarked thumbnail of its first image to the map
     * activity, started with a scene transition.
     */
    private val onBtnMapClick = { item: PostDataClass ->
        val intent = Intent(activity, PostmapActivity::class.java).apply {
            putExtra("lat", item.post_latitude)
            putExtra("lng", item.post_longitude)
            putExtra("post_thumb", item.img[0].post_img_thumb_wm_path)
        }
        requireActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
            activity).toBundle())
    }

    private val onPostDetailClick = { item: PostDataClass ->
        (activity as MainActivity).postDetailFragment(item.post_id, "history")
    }

    /**
     * The list is emptied only when status equals "success"; any other status, a null body or a
     * failure leaves it unchanged, and the overlay is hidden in every case.
     */
    private fun clearHistory() {
        showLoading()
        RedesignApiManager.exe().clearHistory(member_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostDataClass>>,
                    response: Response<ResponseDataClass<PostDataClass>>
                ) {
                    val rdc = response.body()
                    if (rdc != null) {
                        if (rdc.status == "success") {
                            postList.clear()
                            postAdapter.notifyDataSetChanged()
                        }
                        hideLoading()
                    } else {
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    /**
     * Runs only for a logged-in member; unlike the other requests it sends no token, and an empty
     * onResponse means the result never reaches the UI.
     */
    private fun addPointSharePost(post_id: Int) {
        if (member_id != 0) {
            RedesignApiManager.exe().addPointSharePost(
                member_id, post_id).enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    response: Response<ResponseObjDataClass<MemberDataClass>>
                ) {

                }

                override fun onFailure(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                }
            })
        }
    }
}
