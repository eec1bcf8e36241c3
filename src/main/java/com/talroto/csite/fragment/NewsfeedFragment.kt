/*
 * Shows a paged feed of posts in a RecyclerView, fetched with RedesignApiManager.getTopicList
 * using search text, sort order and category ids read from TinyDB. When the view is created, and
 * on resume after a search, a saved category selection is used directly; otherwise the full
 * category list is fetched first and then the feed is loaded. loadDataList resets page to 0 and
 * replaces postList, while moreload appends the next page when scrolling reaches the end, and the
 * two share the page counter and the canLoadMore flag. Per-post actions are lambdas handed to
 * PostListAdapter. Most of them route through MainActivity and send members who are not signed in
 * to the login screen.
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
import com.talroto.csite.databinding.NewsfeedFragmentBinding
import com.talroto.csite.fragment.ui.PostListAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every network callback here updates views through newsfeedFmLayout, so the binding must already
 * be inflated before any request is sent.
 */
class NewsfeedFragment : Fragment() {
    lateinit var vv: View
    lateinit var ctx: Context



    lateinit var tinyDB: TinyDB
    /**
     * A value of 0 is treated as not signed in, and each guarded action checks it. It is read
     * again from TinyDB in onViewCreated, in the setupView click handlers and in onResume, so a
     * login made elsewhere is picked up.
     */
    var memberID: Int = 0

    private var member_token: String = ""
    var img_profile_path: String = ""

    /**
     * Stays at -1 until the first scroll state change, and is then overwritten by the scroll
     * listener each time.
     */
    private var lastVisibleItemPosition: Int = -1


    /**
     * True while no next-page request is in flight. moreload clears it, and the response and
     * failure paths set it back.
     */
    var canLoadMore = true

    // Search parameters
    private var searchTxt = ""
    /**
     * Stays "new" unless TinyDB holds a non-empty "search_sort" value.
     */
    private var sortType = "new"
    /**
     * Category ids sent with every feed request. They come from TinyDB when a selection is saved,
     * or from loadCategoryList when none is.
     */
    private var categorySelectedList = ArrayList<Int>()

    // Pagination parameters
    private var page = 0
    /**
     * Page size sent with every getTopicList call. Page numbers start at 0 in loadDataList.
     */
    private val maxPerPage = 20

    // Other parameters
    private var lastID = 0
    /**
     * startDt, endDt, lat, lng and lastID are not reassigned in this class, so every feed request
     * sends these initial values.
     */
    private var startDt = ""
    private var endDt = ""
    private var lat:Double? = null
    private var lng:Double? = null

    private var myFun = CsiteFunClass()

    private var currentLang = "th"

    // Lateinit properties
    private lateinit var newsfeedFmLayout: NewsfeedFragmentBinding
    private lateinit var postAdapter: PostListAdapter
    /**
     * loadDataList clears and refills this list and passes it to setPostList. moreload appends to
     * it and only calls notifyDataSetChanged.
     */
    private var postList = mutableListOf<PostDataClass>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The context is kept from the inflater, and the adapter is created here so that it exists
        // before setupRecyclerView runs in onViewCreated.
        ctx = inflater.context
        newsfeedFmLayout = NewsfeedFragmentBinding.inflate(layoutInflater)
        postAdapter = PostListAdapter()
        return newsfeedFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress view stays visible until one of the request callbacks calls hideLoading.
        showLoading()


        val density = resources.displayMetrics.density

        // Restores the signed-in member, the token and the last search from TinyDB. An empty
        // "search_sort" keeps the default sort.
        tinyDB = TinyDB(context)
        memberID = tinyDB.getInt("member_id")
        img_profile_path = tinyDB.getString("member_img_profile")
        searchTxt = tinyDB.getString("search_q")
        member_token = tinyDB.getString("member_token")
        if (  (tinyDB.getString("search_sort") != "")) {
            sortType = tinyDB.getString("search_sort")
        }


        // The list and the click listeners are wired before any request is enqueued, so the first
        // response has an adapter to fill.
        setupRecyclerView()
        setupView()

        // A saved selection loads the feed at once. With no saved selection, loadCategoryList
        // fetches the ids first and then calls loadDataList itself.
        if ( tinyDB.getListInt("categorySelectedList").size != 0 ) {
            categorySelectedList = tinyDB.getListInt("categorySelectedList")
            loadDataList()
        }else{
            loadCategoryList()
        }

    }



    private fun setupRecyclerView() {
        // Posts are laid out in a single vertical, non-reversed column.
        newsfeedFmLayout.postRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        newsfeedFmLayout.postRecyclerview.isNestedScrollingEnabled = false
        // Setting this to null removes any fling listener from the RecyclerView, such as one
        // installed by a snap helper.
        newsfeedFmLayout.postRecyclerview.onFlingListener = null
        newsfeedFmLayout.postRecyclerview.setHasFixedSize(true)
        newsfeedFmLayout.postRecyclerview.setItemViewCacheSize(10)
        newsfeedFmLayout.postRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This check runs only when the scroll state changes, not on every scroll offset.
                // For example, with 20 items and the last visible position at 19, 20 - 19 = 1 and
                // moreload is called.
                val totalItem = recyclerView.layoutManager!!.itemCount
                lastVisibleItemPosition =
                    (newsfeedFmLayout.postRecyclerview.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Load the next page once the last item is visible
                if ((totalItem - lastVisibleItemPosition) == 1) {
                    moreload()
                }
            }
        })
        // setHasStableIds throws once the adapter has observers, so the call is skipped after the
        // adapter has been attached.
        if (!postAdapter.hasObservers()) {
            postAdapter.setHasStableIds(true)
        }
        // Each post action goes to one of the lambdas declared at the end of this class.
        postAdapter.setOnDisplayClickListener(onDisplayClick)
        postAdapter.setOnDisplayNameClickListener(onDisplayNameClick)
        postAdapter.setOnBtnLikeClickListener(onBtnLikeClick)
        postAdapter.setOnBtnCommentClickListener(onBtnCommentClick)
        postAdapter.setOnBtnShareClickListener(onBtnShareClick)
        postAdapter.setOnBtnBookmarkClickListener(onBtnBookmarkClick)
        postAdapter.setOnBtnMoreClickListener(onBtnMoreClick)
        postAdapter.setOnBtnMapClickListener(onBtnMapClick)
        postAdapter.setOnPostDetailClickListener(onPostDetailClick)
        newsfeedFmLayout.postRecyclerview.adapter = postAdapter
    }






    private fun setupView() {
        // The two "my post" views behave the same way. They record "newsfeed" as last_page, read
        // member_id again, and open either the login screen or the member's own posts.
        newsfeedFmLayout.icMyPost.setOnClickListener {
            tinyDB.putString("last_page", "newsfeed")
            memberID = tinyDB.getInt("member_id")
            img_profile_path = tinyDB.getString("member_img_profile")
            if (memberID == 0) {
                Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                (getActivity() as MainActivity).toOthersetting("login")
            } else {
                (getActivity() as MainActivity).toOthersetting("mypost")
            }

        }

        newsfeedFmLayout.txtMyPost.setOnClickListener {
            tinyDB.putString("last_page", "newsfeed")
            memberID = tinyDB.getInt("member_id")
            img_profile_path = tinyDB.getString("member_img_profile")
            if (memberID == 0) {
                Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                (getActivity() as MainActivity).toOthersetting("login")
            } else {
                (getActivity() as MainActivity).toOthersetting("mypost")
            }
        }

        // The two "add post" views open the add/edit screen with id 0 after the same login check.
        newsfeedFmLayout.icAddPost.setOnClickListener {
            tinyDB.putString("last_page", "newsfeed")
            memberID = tinyDB.getInt("member_id")
            img_profile_path = tinyDB.getString("member_img_profile")
            if (memberID == 0) {
                Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                (getActivity() as MainActivity).toOthersetting("login")
            } else {
                (getActivity() as MainActivity).toAddEditPostFragment(0, "newsfeed")
            }

        }

        newsfeedFmLayout.txtAddPost.setOnClickListener {
            tinyDB.putString("last_page", "newsfeed")
            memberID = tinyDB.getInt("member_id")
            img_profile_path = tinyDB.getString("member_img_profile")
            if (memberID == 0) {
                Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
                (getActivity() as MainActivity).toOthersetting("login")
            } else {
                (getActivity() as MainActivity).toAddEditPostFragment(0, "newsfeed")
            }

        }

        // Pull-to-refresh reloads from page 0. The spinner is cleared after 1 s whether or not the
        // response has arrived.
        newsfeedFmLayout.swipeRefreshLayout.setOnRefreshListener {
            loadDataList()
            Handler().postDelayed({
                newsfeedFmLayout.swipeRefreshLayout.isRefreshing = false
            },1000)
        }
        // The search bar stays hidden until loadDataList receives a body while searchTxt is
        // non-empty.
        newsfeedFmLayout.searchArea.visibility = View.GONE
        newsfeedFmLayout.btnClearSearch.setOnClickListener {
            clearSearch()
        }
    }

    private fun showLoading(){
        if (newsfeedFmLayout.layoutProgressBarMain != null){
            newsfeedFmLayout.layoutProgressBarMain.visibility = View.VISIBLE
        }
    }

    private fun hideLoading(){
        if (newsfeedFmLayout.layoutProgressBarMain != null){
            newsfeedFmLayout.layoutProgressBarMain.visibility = View.GONE
        }
    }

    private fun loadDataList() {
        // Resetting the page here means the next moreload call requests page 1.
        page = 0
        RedesignApiManager.exe().getTopicList(
            searchTxt,
            categorySelectedList,
            page,
            maxPerPage,
            startDt,
            endDt,
            sortType,
            lat,
            lng,
            lastID,
            memberID,
            member_token
        ).enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
            override fun onResponse(
                call: Call<ResponseDataClass<PostDataClass>?>,
                response: Response<ResponseDataClass<PostDataClass>?>
            ) {
                // A null body, for example on an HTTP error status, only hides the progress view
                // and leaves the current list unchanged.
                response.body()?.apply {
                    val items = data!!
                    postList.clear()
                    items.forEach {
                        // Each post gets a display date from getPeriodDateString before it is
                        // added to the list.
                        it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                        postList.add(it)
                    }

                    postAdapter.setPostList(postList)

                    if(searchTxt != "") {
                        newsfeedFmLayout.searchArea.visibility = View.VISIBLE
                        newsfeedFmLayout.txtSearch.text = searchTxt
                    }
                    // This re-enables paging after a fresh load, even if an earlier moreload left
                    // the flag cleared.
                    canLoadMore = true
                    hideLoading()
                }?:run {
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    fun moreload() {
        if(canLoadMore){
            // Cleared before the request so further scroll events cannot start a second request
            // for the same page. A non-null page response (after the 1 s delay), a failed page
            // request or a non-null loadDataList response sets it back to true.
            canLoadMore = false

            // The swipe spinner is reused as the indicator that a next-page request is loading.
            newsfeedFmLayout.swipeRefreshLayout.isRefreshing = true
            // The page is advanced before the request and moved back on a null body or a failure,
            // so the same page is requested again. For example, if page 2 fails the counter
            // returns to 1, and the next scroll to the end asks for page 2 again.
            page = page + 1
            RedesignApiManager.exe().getTopicList(
                searchTxt,
                categorySelectedList,
                page,
                maxPerPage,
                startDt,
                endDt,
                sortType,
                lat,
                lng,
                lastID,
                memberID,
                member_token
            ).enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostDataClass>?>,
                    response: Response<ResponseDataClass<PostDataClass>?>
                ) {
                    response.body()?.apply {

                        data!!.forEach {
                            it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                            postList.add(it)
                        }
                        // New rows are appended to postList, and the whole adapter is then
                        // notified rather than only the inserted range.
                        postAdapter.notifyDataSetChanged()
                        // Paging is unlocked only after a 1 s delay, which gives the layout time
                        // to grow before another end-of-list scroll can trigger a request.
                        Handler().postDelayed({
                            newsfeedFmLayout.swipeRefreshLayout.isRefreshing = false
                            canLoadMore = true
                        },1000)
                    }?:run {
                        hideLoading()
                        page = page - 1
                        newsfeedFmLayout.swipeRefreshLayout.isRefreshing = false
                        canLoadMore = true
                    }
                }
                override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                    page = page - 1
                    newsfeedFmLayout.swipeRefreshLayout.isRefreshing = false
                    canLoadMore = true
                }
            })
        }

    }

    private fun loadCategoryList() {
        // The category list is fetched with the member's id and token.
        RedesignApiManager.exe().getCategoryList(memberID,member_token)
            .enqueue(object : Callback<ResponseDataClass<CategoryDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<CategoryDataClass>?>,
                    response: Response<ResponseDataClass<CategoryDataClass>?>
                ) {

                    response.body()?.apply {

                        // The list is replaced by every returned category id, so with no saved
                        // selection the feed covers all categories.
                        categorySelectedList.clear()
                        data!!.forEach {
                            categorySelectedList.add(it.category_id)
                        }
                        // The feed is requested only after the category ids are filled. A null
                        // body or a failure hides the progress view and leaves the feed empty.
                        loadDataList()
                    }?:run {
                        hideLoading()
                    }
                }
                override fun onFailure(call: Call<ResponseDataClass<CategoryDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Search state is reloaded only when "lastAct" equals "searchPost", and the marker is then
        // cleared so that later resumes do not reload the feed.
        if(tinyDB.getString("lastAct") == "searchPost"){
            tinyDB = TinyDB(context)
            memberID = tinyDB.getInt("member_id")
            img_profile_path = tinyDB.getString("member_img_profile")
            searchTxt = tinyDB.getString("search_q")
            if (  (tinyDB.getString("search_sort") != "")) {
                sortType = tinyDB.getString("search_sort")
            }
            showLoading()

            if ( tinyDB.getListInt("categorySelectedList").size != 0 ) {
                // The saved category selection replaces the current list before the feed is
                // reloaded.
                categorySelectedList = tinyDB.getListInt("categorySelectedList")
                loadDataList()
            }else{
                loadCategoryList()
            }
            tinyDB.putString("lastAct","")
        }
    }

    private fun clearSearch(){
        showLoading()
        newsfeedFmLayout.searchArea.visibility = View.GONE
        // The stored query is cleared as well as the field, so the next onResume or onViewCreated
        // does not restore the old search.
        tinyDB.putString("search_q","")
        searchTxt = ""
        loadDataList()
    }

    /**
     * Points for sharing are requested only for a signed-in member. The response body is ignored
     * and a failure is only logged.
     */
    private fun addPointSharePost(post_id: Int) {
        if (memberID!= 0) {
            RedesignApiManager.exe().addPointSharePost(memberID, post_id)
                .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                    override fun onResponse(call: Call<ResponseObjDataClass<MemberDataClass>?>, response: Response<ResponseObjDataClass<MemberDataClass>?>,) {

                    }
                    override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }

    }


    // Lambda expressions
    private val onDisplayClick: (PostDataClass) -> Unit = { item ->
        if (item.post_anonymous != 10) {
            (getActivity() as MainActivity).toProfileFragment(item.post_by,"newsfeed")
        }
    }

    /**
     * Behaves the same as onDisplayClick. The author's profile opens only when post_anonymous is
     * not 10.
     */
    private val onDisplayNameClick: (PostDataClass) -> Unit = { item ->
        if (item.post_anonymous != 10) {
            (getActivity() as MainActivity).toProfileFragment(item.post_by,"newsfeed")
        }
    }

    private val onBtnLikeClick: (PostDataClass) -> Unit = { item ->
        if (memberID == 0) {
            // Records "newsfeed" as last_page before sending the user to the login screen.
            Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
            tinyDB.putString("last_page", "newsfeed")
            (getActivity() as MainActivity).toOthersetting("login")
        } else {
            // The like count and is_like change before the request is sent and are reverted if no
            // response body arrives. The server gets 1 to like and 0 to unlike. For example, a
            // count of 5 on an unliked post shows 6 and sends 1.
            var like = 0
            if (!item.is_like) {
                item.post_like_count += 1
                like = 1
            } else {
                item.post_like_count -= 1
            }
            // is_like is set to match the value being sent, so 1 marks the post as liked and 0
            // marks it as unliked.
            item.is_like = like == 1
            RedesignApiManager.exe().likePost(memberID, item.post_id, like,member_token)
                .enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>?>,
                        response: Response<ResponseObjDataClass<PostDataClass>?>,
                    ) {
                        response.body()?.apply {
                            // A successful body only refreshes the list, because the post was
                            // already updated before the request was sent.
                            postAdapter.notifyDataSetChanged()
                        }?:run {
                            revertLike(item, like)
                        }
                    }
                    override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>, t: Throwable
                    ) {
                        t.printStackTrace()
                        revertLike(item, like)
                    }
                })
        }
    }

    /**
     * Undoes the change made before a like request. For like 1, is_like becomes false and a count
     * of 6 returns to 5. For like 0, is_like becomes true and the count goes back up by 1.
     */
    private fun revertLike(item: PostDataClass, like: Int) {
        item.is_like = like == 0
        item.post_like_count -= if (like == 1) 1 else -1
        postAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the comment list for the post, or sends a member who is not signed in to the login
     * screen.
     */
    private val onBtnCommentClick: (PostDataClass) -> Unit = { item ->
        if (memberID == 0) {
            Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
            tinyDB.putString("last_page", "newsfeed")
            (getActivity() as MainActivity).toOthersetting("login")
        } else {
            (getActivity() as MainActivity).toCommentListFragment(item.post_id)
        }
    }

    /**
     * Share points are requested before the chooser opens, so they are requested whether or not
     * the user completes the share. The shared text is a URL built from post_id.
     */
    private val onBtnShareClick: (PostDataClass) -> Unit = { item ->
        addPointSharePost(item.post_id)
        val shareDynamicUrl = "https://share.app-host.example/share.php?post_id="+item.post_id
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareDynamicUrl)
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)

    }

    /**
     * Unlike the like button, the bookmark state changes only after a non-null response body, and
     * a failure leaves it unchanged. A value of 1 adds the bookmark and 0 removes it.
     */
    private val onBtnBookmarkClick: (PostDataClass) -> Unit = { item ->
        if (memberID == 0) {
            Toast.makeText(getActivity(), resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
            tinyDB.putString("last_page", "newsfeed")
            (getActivity() as MainActivity).toOthersetting("login")
        } else {
            var bk = 0
            if (!item.is_bookmark) {
                bk = 1
            }
            RedesignApiManager.exe().bookmarkPost(memberID, item.post_id, bk,member_token)
                .enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>?>,
                        response: Response<ResponseObjDataClass<PostDataClass>?>,
                    ) {
                        response.body()?.apply {
                            item.is_bookmark = !item.is_bookmark
                            postAdapter.notifyDataSetChanged()
                        }
                    }
                    override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>, t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }

    /**
     * Opens the same post detail screen as onPostDetailClick, with an empty second argument.
     */
    private val onBtnMoreClick: (PostDataClass) -> Unit = { item ->
        (getActivity() as MainActivity).postDetailFragment(item.post_id, "")
    }

    /**
     * Opens PostmapActivity with a scene transition, passing the post's coordinates and the
     * watermarked thumbnail of its first image.
     */
    private val onBtnMapClick: (PostDataClass) -> Unit = { item ->
        val intent = Intent(getActivity(), PostmapActivity::class.java)
        intent.putExtra("lat", item.post_latitude)
        intent.putExtra("lng", item.post_longitude)
        intent.putExtra("post_thumb", item.img[0].post_img_thumb_wm_path)
        requireActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle())
    }

    /**
     * Opens the post detail screen for the tapped post.
     */
    private val onPostDetailClick: (PostDataClass) -> Unit = { item ->
        (getActivity() as MainActivity).postDetailFragment(item.post_id, "")
    }

}
