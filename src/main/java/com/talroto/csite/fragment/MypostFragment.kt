/*
 * Shows the signed-in member's own posts in a paged list, with actions on each post for like,
 * bookmark, comment, share, map and detail views. onCreateView reads the member id and token from
 * TinyDB. onViewCreated then sets up the header, pull-to-refresh and the RecyclerView before
 * loadDataList fetches page 0. loadDataList replaces postList with the first page, and moreload
 * appends later pages to the same list when the last row comes into view. canLoadMore lets only
 * one page request run at a time. Like and bookmark taps call the server and flip the row's local
 * flags only after a response body arrives.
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
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.MypostFragmentBinding
import com.talroto.csite.fragment.ui.MyPostListAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class MypostFragment : Fragment() {

    private lateinit var myPostFmBinding : MypostFragmentBinding
    private lateinit var headerLayout : LayoutHeaderBackBinding

    private lateinit var tinyDB : TinyDB
    lateinit var ctx: Context
    private var member_token=""
    /**
     * A member_id of 0 counts as not signed in. Like, bookmark and comment taps then show a login
     * prompt, and share skips the point call.
     */
    private var member_id = 0
    private var lastPage = ""
    lateinit var postAdapter : MyPostListAdapter
    private var postList: MutableList<PostDataClass> = ArrayList()
    /**
     * Zero-based page index sent to getMyTopiclist. loadDataList resets it to 0, moreload raises
     * it by one per request, and a failed request steps it back.
     */
    private var page = 0
    private var lastVisibleItemPosition=-1
    /**
     * Cleared while a next-page request is in flight, so repeated scroll events start only one
     * request. It is set again when that request ends.
     */
    private var canLoadMore = true
    /**
     * Page size sent with every list request, first page and later pages alike.
     */
    private val maxPerPage = 20
    private val myFun = CsiteFunClass()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        ctx = inflater.context
        myPostFmBinding = MypostFragmentBinding.inflate(layoutInflater)
        // The header views are looked up inside the fragment's own root view rather than inflated
        // separately.
        headerLayout = LayoutHeaderBackBinding.bind(myPostFmBinding.root)

        postAdapter = MyPostListAdapter()

        // The member id, token and last_page are read only here, so a sign-in made while this view
        // exists is not seen until the view is created again.
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        lastPage = tinyDB.getString("last_page")

        return myPostFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is shown first. The adapter is attached before loadDataList, so it is ready
        // when the first page's callback runs.
        showLoading()
        headerAction()
        setUpView()
        setupRecyclerView()
        loadDataList()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.my_post)
        headerLayout.icBack.setOnClickListener{
            activity?.onBackPressed()
        }
    }

    private fun showLoading() {
        myPostFmBinding.layoutProgressBarMain?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        myPostFmBinding.layoutProgressBarMain?.visibility = View.GONE
    }

    private fun setUpView(){

        // A pull reloads page 0 and clears the spinner after a fixed 1000 ms, whether or not the
        // response has arrived by then.
        myPostFmBinding.swipeRefreshLayout.setOnRefreshListener{
            loadDataList()
            Handler().postDelayed( {
                myPostFmBinding.swipeRefreshLayout.isRefreshing = false
            } , 1000 )
        }
    }

    private fun setupRecyclerView(){

        myPostFmBinding.mypostRecycler.layoutManager = LinearLayoutManager( activity )
        myPostFmBinding.mypostRecycler.isNestedScrollingEnabled = false
        myPostFmBinding.mypostRecycler.onFlingListener = null
        myPostFmBinding.mypostRecycler.setHasFixedSize(true)
        myPostFmBinding.mypostRecycler.setItemViewCacheSize(10)
        myPostFmBinding.mypostRecycler.addOnScrollListener( object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This runs on every scroll state change, not on every scrolled pixel. Example:
                // with 20 rows loaded and index 19 the last visible, 20 - 19 = 1 and moreload
                // runs. canLoadMore stops the repeat calls that further state changes make.
                val itemCount = recyclerView.layoutManager!!.itemCount
                lastVisibleItemPosition = (myPostFmBinding.mypostRecycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // load the next page once the last item comes into view
                if(itemCount - lastVisibleItemPosition == 1){
                    moreload()
                }
            }
        })

        // RecyclerView rejects setHasStableIds once an observer is registered, so the flag is set
        // only while none is.
        if(!postAdapter.hasObservers())
            postAdapter.setHasStableIds(true)

        // Each tap callback receives the PostDataClass of the tapped row.
        postAdapter.setOnDisplayClickListener(onDisplayClick)
        postAdapter.setOnBtnLikeClickListener(onBtnLikeClick)
        postAdapter.setOnBtnCommentClickListener (onBtnCommentClick)
        postAdapter.setOnBtnShareClickListener(onBtnShareClick)
        postAdapter.setOnBtnBookmarkClickListener(onBtnBookmarkClick)
        postAdapter.setOnBtnMoreClickListener(onBtnMoreClick)
        postAdapter.setOnBtnMapClickListener(onBtnMapClick)
        postAdapter.setOnPostDetailClickListener(onPostDetailClick)

        myPostFmBinding.mypostRecycler.adapter  = postAdapter
    }
    private val onDisplayClick: (PostDataClass) -> Unit = { item ->
        (activity as MainActivity).toAddEditPostFragment(item.post_id, "mypost")
    }
    private val onBtnLikeClick: (PostDataClass) -> Unit = { item ->
        if(member_id==0){
            Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        }else{

            // The flag sent is the opposite of the current state: 1 asks to like and 0 to unlike.
            // Example: a row with is_like false sends 1. On a response body, is_like becomes true
            // and post_like_count goes up by one.
            val islikeFlg = if(item.is_like) 0 else 1

            RedesignApiManager.exe().likePost(member_id, item.post_id, islikeFlg, member_token).enqueue(object :
                Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostDataClass>>, response: Response<ResponseObjDataClass<PostDataClass>>) {
                    // The local state and count change only when the server returns a body and
                    // the row does not already show the state sent; on failure the row is left as
                    // it was.
                    response.body()?.let {
                        if (item.is_like == (islikeFlg == 1)) return@let
                        item.is_like = !item.is_like

                        if(item.is_like){
                            item.post_like_count+=1
                        }else{
                            item.post_like_count-=1
                        }

                        // The whole list is redrawn because the row's adapter position is not
                        // tracked here.
                        postAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }
    private val onBtnCommentClick: (PostDataClass) -> Unit = { item ->

        if(member_id==0){
            Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
            // last_page is written before the switch to the "login" setting, so a later reader of
            // that key sees "newsfeed", not this screen.
            tinyDB.putString("last_page", "newsfeed")
            (activity as MainActivity).toOthersetting("login")
        }else{
            (activity as MainActivity).toCommentListFragment(item.post_id)
        }
    }
    /**
     * The point call and the share sheet are independent. The chooser opens at once, without
     * waiting for addPointSharePost's response.
     */
    private val onBtnShareClick: (PostDataClass) -> Unit = { item ->
        addPointSharePost(item.post_id)
        val shareBody = "https://share.app.example/share.php?post_id=${item.post_id}"
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
    private val onBtnBookmarkClick: (PostDataClass) -> Unit = { item ->
        if(member_id==0){
            Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        }else{
            // Uses the same flag scheme as liking. Unlike the like handler, any response body
            // flips is_bookmark with no check against the flag sent.
            val bookmarkFlg = if(item.is_bookmark) 0 else 1
            RedesignApiManager.exe().bookmarkPost(member_id, item.post_id, bookmarkFlg, member_token).enqueue(object :
                Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostDataClass>>, response: Response<ResponseObjDataClass<PostDataClass>>) {
                    response.body()?.let {
                        item.is_bookmark = !item.is_bookmark
                        postAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }
    /**
     * Opens the post detail with the "mypost" tag, the same as onPostDetailClick.
     */
    private val onBtnMoreClick: (PostDataClass) -> Unit = { item ->
        (activity as MainActivity).postDetailFragment(item.post_id, "mypost")
    }
    /**
     * Reads img[0], so the post must have at least one image. The coordinates and that thumbnail
     * path go to PostmapActivity as extras, and the activity opens with a scene transition.
     */
    private val onBtnMapClick: (PostDataClass) -> Unit = { item ->
        val mapIntent = Intent(activity, PostmapActivity::class.java)
        mapIntent.putExtra("lat", item.post_latitude)
        mapIntent.putExtra("lng",item.post_longitude)
        mapIntent.putExtra("post_thumb",item.img[0].post_img_thumb_wm_path)
        requireActivity().startActivity(mapIntent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }
    private val onPostDetailClick: (PostDataClass) -> Unit = { item ->
        (activity as MainActivity).postDetailFragment(item.post_id, "mypost")
    }
    private fun loadDataList() {
        // Always starts from page 0 and replaces postList, so this serves both the first load and
        // pull-to-refresh.
        page=0
        RedesignApiManager.exe().getMyTopiclist(member_id, member_token, member_id, page, maxPerPage).enqueue(object :
            Callback<ResponseDataClass<PostDataClass>> {
            override fun onResponse(call: Call<ResponseDataClass<PostDataClass>>, response: Response<ResponseDataClass<PostDataClass>>) {
                response.body()?.let {
                    // The response's post list may be null. postList is still cleared, and the
                    // adapter is given the empty list.
                    it.data.let { postList ->
                        this@MypostFragment.postList.clear()
                        postList?.forEach {
                            // Each post's formatted date is computed once here and stored in
                            // post_create_date_fm for the rows to show.
                            it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                            this@MypostFragment.postList.add(it)
                        }
                        // The adapter is handed this fragment's own list, which moreload later
                        // appends to before notifying.
                        postAdapter.setPostList(this@MypostFragment.postList)
                        // Paging is re-enabled after a fresh first page as well, so scrolling can
                        // fetch more after a refresh.
                        canLoadMore = true
                        hideLoading()
                    }
                }?:run{
                    // A null body keeps whatever list was already shown and only hides the
                    // spinner.
                    hideLoading()
                }
            }

            override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                // On a failure the current list stays as it was.
                t.printStackTrace()
                hideLoading()
            }
        })
    }
    fun moreload(){
        if(canLoadMore){
            canLoadMore = false

            // The swipe-refresh spinner also serves as the indicator for next-page loads.
            myPostFmBinding.swipeRefreshLayout.isRefreshing = true

            ++page
            RedesignApiManager.exe().getMyTopiclist(member_id, member_token, member_id, page, maxPerPage).enqueue(object :
                Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseDataClass<PostDataClass>>, response: Response<ResponseDataClass<PostDataClass>>) {
                    response.body()?.let { data->
                        if(!data.data.isNullOrEmpty()){
                            data.data.let {
                                it.forEach {
                                    it.post_create_date_fm = myFun.getPeriodDateString(it.post_create_date)
                                    this@MypostFragment.postList.add(it)
                                }
                            }
                            postAdapter.notifyDataSetChanged()
                        }

                        // After a body arrives, canLoadMore comes back only after 1000 ms, so
                        // scroll events in that window start no new request.
                        Handler().postDelayed( {
                            myPostFmBinding.swipeRefreshLayout.isRefreshing = false
                            canLoadMore = true
                        } , 1000 )

                    }?:run{
                        // On a null body or a failure the page counter is stepped back, the
                        // refresh spinner is cleared and paging is turned back on.
                        --page
                        myPostFmBinding.swipeRefreshLayout.isRefreshing = false
                        canLoadMore = true
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    // Stepping page back makes the next attempt ask for the same page again.
                    // Example: page 2 fails, page returns to 1, and the next moreload requests 2
                    // again.
                    --page
                    myPostFmBinding.swipeRefreshLayout.isRefreshing = false
                    canLoadMore = true
                    hideLoading()
                }
            })
        }
    }

    private fun addPointSharePost(post_id: Int) {
        // Guests get no point call. The response body is ignored in either case.
        if(member_id!=0){
            RedesignApiManager.exe().addPointSharePost(member_id, post_id).enqueue(object :
                Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<MemberDataClass>>, response: Response<ResponseObjDataClass<MemberDataClass>>) {
                    response.body()?.let {
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
    }
}
