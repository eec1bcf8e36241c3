/*
 * Shows the signed-in member's bookmarked posts in a paged list with pull-to-refresh, and handles
 * the actions on each post. onCreateView reads member_id and member_token from TinyDB, then
 * onViewCreated sets up the header, refresh and RecyclerView before loadDataList fetches page 0.
 * Scrolling to the last item calls moreload, which requests the next page of maxPerPage posts and
 * appends it to postList; page and canLoadMore are shared by both loaders. Like, bookmark and
 * share call RedesignApiManager asynchronously, a bookmark change reloads the list from page 0,
 * and every navigation goes through MainActivity.
 */
package com.talroto.csite.fragment

import android.app.Activity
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
import com.talroto.csite.databinding.BookmarkFragmentBinding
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

class BookmarkFragment : Fragment() {
    private lateinit var bookmarkFmBinding: BookmarkFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding
    lateinit var vv: View
    lateinit var ctx: Context
    private lateinit var tinyDB: TinyDB
    /**
     * Stays 0 when TinyDB holds no member, and the like, comment, bookmark and share-point
     * handlers check for 0 to treat the user as logged out.
     */
    private var member_id = 0
    private var member_token = ""
    /**
     * Zero-based page index sent to getBookmarkList; loadDataList resets it to 0 and moreload
     * moves it forward one page per request.
     */
    private var page = 0
    /**
     * Built by loadDataList and handed to the adapter; moreload appends to this same list and only
     * calls notifyDataSetChanged without passing it again.
     */
    private val postList: MutableList<PostDataClass> = mutableListOf()
    var postAdapter = PostListAdapter()
    private var lastVisibleItemPosition = -1
    private var canLoadMore = true
    private val maxPerPage = 10
    private val myFun = CsiteFunClass()

    /**
     * Opens the poster's profile, except for posts whose post_anonymous equals 10, where the tap
     * does nothing.
     */
    private val onDisplayClick: (PostDataClass) -> Unit = {
        if(it.post_anonymous != 10)
            (activity as MainActivity).toProfileFragment(it.post_by, "bookmark")
    }

    private val onDisplayNameClick: (PostDataClass) -> Unit = {
        if(it.post_anonymous != 10)
            (activity as MainActivity).toProfileFragment(it.post_by, "bookmark")
    }

    /**
     * Needs a logged-in member; otherwise it only shows a toast and sends no request.
     */
    private val onBtnLikeClick: (PostDataClass) -> Unit = {
        val postId = it.post_id

        if(member_id == 0){
            Toast.makeText(
                activity as Context,
                resources.getString(R.string.please_login), Toast.LENGTH_SHORT
            ).show()
        } else{
            var like = 0;
            // like is 1 to add a like and 0 to remove it. The count and is_like change right
            // away and are put back if the request fails or returns no body.
            if(!it.is_like){
                like = 1
                it.post_like_count = it.post_like_count + 1
            } else{
                it.post_like_count = it.post_like_count - 1
            }
            it.is_like = !it.is_like
            RedesignApiManager.exe().likePost(member_id, postId, like, member_token).enqueue(object :
                Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<PostDataClass>>,
                    response: Response<ResponseObjDataClass<PostDataClass>>
                ) {
                    // A missing body undoes the local change, while a body only redraws the list;
                    // the returned post is not read.
                    if (response == null || response.body() == null) {
                        revertLike(it, like)
                    }
                    else{
                        postAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseObjDataClass<PostDataClass>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    revertLike(it, like)
                }
            })
        }
    }

    /**
     * Undoes the change the like handler made. Example: a post with 5 likes that was not liked is
     * sent like = 1 and shows 6 and liked; after a failure the count goes back to 5 and is_like
     * becomes false, since like is not 0.
     */
    private fun revertLike(post: PostDataClass, like: Int) {
        post.post_like_count = post.post_like_count + (if (like == 1) -1 else 1)
        post.is_like = like == 0
        postAdapter.notifyDataSetChanged()
    }

    /**
     * A logged-out member gets a toast, and "newsfeed" is stored under last_page before
     * MainActivity opens the login screen.
     */
    private val onBtnCommentClick: (PostDataClass) -> Unit = {
        if(member_id == 0){
            Toast.makeText(
                activity as Context,
                resources.getString(R.string.please_login), Toast.LENGTH_SHORT
            ).show()
            tinyDB.putString("last_page", "newsfeed")
            (activity as MainActivity).toOthersetting("login")
        }
        else{
            (activity as MainActivity).toCommentListFragment(it.post_id)
        }
    }

    /**
     * The share-point request is sent before the chooser opens and does not wait for it;
     * addPointSharePost skips it for logged-out members.
     */
    private val onBtnShareClick: (PostDataClass) -> Unit = {
        addPointSharePost(it.post_id);
        val txt = "https://share.app.example/share.php?post_id=" + it.post_id
        val share = Intent.createChooser(
            Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, txt)
                .setType("text/plain"), null
        )
        startActivity(share)
    }

    /**
     * Unlike the like handler, is_bookmark is not changed locally; the list is only refreshed from
     * the server after a response with a body.
     */
    private val onBtnBookmarkClick: (PostDataClass) -> Unit = {
        val postId = it.post_id

        if(member_id == 0){
            Toast.makeText(
                activity as Context,
                resources.getString(R.string.please_login), Toast.LENGTH_SHORT
            ).show()
        } else{
            // bm is 1 to add the bookmark and 0 to remove it, chosen from the post's current
            // is_bookmark.
            var bm = if(!it.is_bookmark) 1 else 0
            RedesignApiManager.exe().bookmarkPost(member_id, postId, bm, member_token).enqueue(object :
                Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<PostDataClass>>,
                    response: Response<ResponseObjDataClass<PostDataClass>>
                ) {
                    if (response == null || response.body() == null) {
                    }
                    else{

                        // Reloads from page 0, which replaces postList, so posts appended by
                        // moreload are dropped until the user scrolls again.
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

    private val onBtnMoreClick: (PostDataClass) -> Unit = {
        (activity as MainActivity).postDetailFragment(it.post_id, "bookmark")
    }

    /**
     * Starts PostmapActivity with the post's coordinates and its first image thumbnail, using a
     * scene transition.
     */
    private val onBtnMapClick: (PostDataClass) -> Unit = {
        val intent = Intent(activity as Context, PostmapActivity::class.java)
        intent.putExtra("lat", it.post_latitude)
        intent.putExtra("lng", it.post_longitude)
        intent.putExtra("post_thumb", it.img[0].post_img_thumb_wm_path)

        requireActivity().startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity as Activity).toBundle()
        )
    }

    private val onPostDetailClick: (PostDataClass) -> Unit = {
        (activity as MainActivity).postDetailFragment(it.post_id, "bookmark")
    }

    /**
     * The login values are read once here, so a login or logout while this fragment exists takes
     * effect only when the view is created again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        bookmarkFmBinding = BookmarkFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(bookmarkFmBinding.root)
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        return bookmarkFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress layout stays visible until the first loadDataList response or failure calls
        // hideLoading.
        showLoading()
        headerAction()
        setUpView()
        setupRecyclerView()
        loadDataList()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.bookmark)
        headerLayout.txtSave.visibility = View.GONE
        headerLayout.icBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun showLoading(){
        bookmarkFmBinding.layoutProgressBarMain.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        bookmarkFmBinding.layoutProgressBarMain.visibility = View.GONE
    }

    /**
     * The refresh spinner is turned off after a fixed 1000 ms whether or not the reload has
     * finished.
     */
    private fun setUpView(){
        bookmarkFmBinding.swipeRefreshLayout.setOnRefreshListener {
            loadDataList()
            Handler().postDelayed({
                bookmarkFmBinding.swipeRefreshLayout.isRefreshing = false
            }, 1000)
        }
    }

    /**
     * Configures the list, adds the paging scroll listener and attaches every click handler before
     * assigning the adapter.
     */
    private fun setupRecyclerView(){
        bookmarkFmBinding.bookmarkRecycler.layoutManager = LinearLayoutManager(activity as Context)
        bookmarkFmBinding.bookmarkRecycler.isNestedScrollingEnabled = false
        bookmarkFmBinding.bookmarkRecycler.onFlingListener = null;
        bookmarkFmBinding.bookmarkRecycler.setHasFixedSize(true)
        bookmarkFmBinding.bookmarkRecycler.setItemViewCacheSize(10)

        // loads the next page once the last item is visible
        bookmarkFmBinding.bookmarkRecycler.addOnScrollListener(object:
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only when the scroll state changes. Example: with 10 items and item 9 the
                // last one visible, 10 - 9 = 1 and moreload is called; when the list is empty,
                // findLastVisibleItemPosition returns -1 and the difference is 1, not 1, so
                // nothing happens unless total is 0.
                val total = recyclerView.layoutManager!!.itemCount
                lastVisibleItemPosition = (bookmarkFmBinding.bookmarkRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if((total - lastVisibleItemPosition) ==1){
                    moreload()
                }
            }
        })

        // RecyclerView.Adapter throws if setHasStableIds is called while observers are registered,
        // so it is only set before the adapter is attached.
        if (!postAdapter.hasObservers()) {
            postAdapter.setHasStableIds(true)
        }
        postAdapter.setOnDisplayClickListener(onDisplayClick)
        postAdapter.setOnDisplayNameClickListener(onDisplayNameClick)
        postAdapter.setOnBtnLikeClickListener(onBtnLikeClick)
        postAdapter.setOnBtnCommentClickListener(onBtnCommentClick)
        postAdapter.setOnBtnShareClickListener(onBtnShareClick)
        postAdapter.setOnBtnBookmarkClickListener(onBtnBookmarkClick)
        postAdapter.setOnBtnMoreClickListener(onBtnMoreClick)
        postAdapter.setOnBtnMapClickListener(onBtnMapClick)
        postAdapter.setOnPostDetailClickListener(onPostDetailClick)
        bookmarkFmBinding.bookmarkRecycler.adapter = postAdapter
    }

    /**
     * Fetches page 0 and replaces the whole list; used at start, on pull-to-refresh and after a
     * bookmark change.
     */
    fun loadDataList(){
        page = 0

        RedesignApiManager.exe().getBookmarkList(member_id,member_token, page, maxPerPage).enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<PostDataClass>>,
                response: Response<ResponseDataClass<PostDataClass>>
            ) {
                val response = response.body()
                if(response != null){
                    // A body with a null data field throws here; an empty data list clears
                    // postList and shows nothing.
                    val allData = response.data!!
                    postList.clear()
                    allData.forEach(){
                        it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                        postList.add(it)
                    }

                    postAdapter.setPostList(postList)

                    // Paging is turned back on only after a successful first page, so later
                    // scrolls may request page 1.
                    canLoadMore = true
                }
                // The loading layout is hidden after any response, including one with no body,
                // which leaves the old list in place.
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

    /**
     * Does nothing while canLoadMore is false, so scroll events during a running append start no
     * second request.
     */
    fun moreload(){

        if(canLoadMore){
            // Cleared before the request and set back only 1000 ms after a successful response.
            // After a null body or a failure it is set back at once, and the same page is
            // requested again on the next scroll.
            canLoadMore = false
            bookmarkFmBinding.swipeRefreshLayout.isRefreshing = true
            // Example: after loadDataList page is 0, so the first moreload requests page 1 and a
            // second requests page 2.
            page++

            RedesignApiManager.exe().getBookmarkList(member_id,member_token, page, maxPerPage).enqueue(object :
                Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostDataClass>>,
                    response: Response<ResponseDataClass<PostDataClass>>
                ) {
                    val response = response.body()

                    if(response != null){
                        val allData = response.data!!

                        allData.forEach(){
                            it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                            postList.add(it)
                        }
                        // Posts are appended in server order after the existing ones; an empty
                        // page adds nothing but still turns paging back on, so a later scroll asks
                        // for the page after it.
                        postAdapter.notifyDataSetChanged()
                        Handler().postDelayed({
                            bookmarkFmBinding.swipeRefreshLayout.isRefreshing = false
                            canLoadMore = true
                        }, 1000)
                    }
                    else{
                        // Undoes the increment so the next scroll requests the same page again, as
                        // the failure path below also does.
                        page--
                        canLoadMore = true
                        bookmarkFmBinding.swipeRefreshLayout.isRefreshing = false
                        hideLoading()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseDataClass<PostDataClass>>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    page--
                    canLoadMore = true
                    bookmarkFmBinding.swipeRefreshLayout.isRefreshing = false
                    hideLoading()
                }
            })
        }

    }

    /**
     * Sends a share-point request for logged-in members only; the response is not used and a
     * failure is only printed.
     */
    private fun addPointSharePost(post_id: Int){
        if (member_id != 0) {
            RedesignApiManager.exe().addPointSharePost(member_id,post_id).enqueue(object :
                Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>,
                    response: Response<ResponseObjDataClass<MemberDataClass>>
                ) {
                    if (response == null || response.body() == null) {
                    } else {

                    }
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
