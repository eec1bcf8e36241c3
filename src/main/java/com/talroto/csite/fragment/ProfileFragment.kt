/*
 * Shows one member's profile, chosen by the post_by argument, with their badges, buttons to
 * follow, block or transfer coins, and a paged list of their posts. onCreateView reads the
 * viewer's id and token from TinyDB and the fragment arguments. onViewCreated then wires the views
 * and starts three independent Retrofit requests: member info, the viewer's follow list and the
 * first post page. The progress bar hides once the profile and the first post page have both
 * counted into cntLoadData, or earlier when a request fails or returns no body. Scrolling to the
 * end pulls further pages through moreload. Row buttons change the shared PostDataClass items in
 * postList and refresh the adapter.
 */
package com.talroto.csite.fragment

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.LayoutVgItemPostListBinding
import com.talroto.csite.databinding.LayoutVgProfileDetailBinding
import com.talroto.csite.databinding.ProfileFragmentBinding
import com.talroto.csite.fragment.ui.BadgeListAdapter
import com.talroto.csite.fragment.ui.PostListAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MFollowingDataClass
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileFragment : Fragment() {

    private lateinit var headerLayout: LayoutHeaderBinding
    private lateinit var profileFmBinding: ProfileFragmentBinding
    private lateinit var vgProfileLayout: LayoutVgProfileDetailBinding
    private lateinit var vgItemPostLayout: LayoutVgItemPostListBinding
    /**
     * Taken from the inflater in onCreateView and used for toasts, dialogs and the post layout
     * manager, so nothing may read it before the view is created.
     */
    lateinit var ctx: Context
    private lateinit var profile: MemberDataClass
    private val postList = mutableListOf<PostDataClass>()
    /**
     * moreload appends to postList and only calls notifyDataSetChanged on this adapter;
     * setPostList is called again only by loadPostData.
     */
    var postAdapter = PostListAdapter()
    /**
     * Page size sent with every getUserTopicList request, together with the page index.
     */
    private val maxPerpage = 5
    private var canLoadMore: Boolean = true
    /**
     * Zero-based index of the last requested page. loadPostData resets it to 0, moreload raises it
     * before each request and lowers it again when that request fails or returns no body, so the
     * same page is asked for next time.
     */
    private var page = 0
    private lateinit var tinyDB: TinyDB
    /**
     * Viewer's id from TinyDB. The action handlers and setupView treat 0 as not logged in.
     */
    private var member_id = 0
    private var member_token = ""
    private var post_by = 0
    /**
     * Whether the viewer follows post_by. loadMemberFollowList sets it, a successful memberFollow
     * toggles it, and actionFollow reads it to choose 0 or 1.
     */
    private var hasFollow = false
    private val myFun: CsiteFunClass = CsiteFunClass()
    private var lastVisibleItemPosition = -1
    /**
     * The string template turns a missing argument into the text "null" rather than a null
     * reference.
     */
    private var last_page: String = ""
    /**
     * Counts finished initial loads for cntLoading. It is reset to 0 before each navigation away,
     * so that if this fragment's view is built again the new profile and post loads count from
     * zero; without the reset the count would reach 3 and 4 and never equal 2.
     */
    private var cntLoadData = 0
    private var curr_language = ""
    private val badgeAdapter = BadgeListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ctx = inflater.context
        // Inflated with the fragment's own layoutInflater and no container, so the root is not
        // attached here; the fragment manager adds the returned view.
        profileFmBinding = ProfileFragmentBinding.inflate(layoutInflater)
        // The header, post list and profile detail bindings all bind the same root, so each looks
        // up its views inside this one inflated profile layout.
        headerLayout = LayoutHeaderBinding.bind(profileFmBinding.root)
        vgItemPostLayout = LayoutVgItemPostListBinding.bind(profileFmBinding.root)
        vgProfileLayout = LayoutVgProfileDetailBinding.bind(profileFmBinding.root)
        tinyDB = TinyDB(context)
        member_id = tinyDB.getInt("member_id")
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        post_by = requireArguments().getInt("post_by")
        last_page = "${requireArguments().getString("last_page")}"
        member_token = tinyDB.getString("member_token")
        curr_language = tinyDB.getString("curr_language")

        return profileFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must run before the loads, because the load callbacks write into the views and
        // the adapter it prepares. showLoading comes before all three requests, but only the
        // profile and post loads count toward hiding it.
        headerAction()
        setupView()
        setupRecyclerView()
        showLoading()
        loadProfileData()
        loadMemberFollowList()
        loadPostData()
    }

    private fun headerAction() {
        // Assumes the host activity is MainActivity; the cast throws in any other host.
        headerLayout.icClose.setOnClickListener {
            (activity as MainActivity).closeAllPopup()
        }
    }

    private fun setupView() {
        // On the viewer's own profile there is nothing to follow or block.
        if (member_id == post_by) {
            vgProfileLayout.btnFollow.visibility = View.GONE
            vgProfileLayout.btnBlock.visibility = View.GONE
        }
        // Coin transfer is also hidden when logged out, since member_id 0 is the logged-out value.
        if (member_id == 0 || member_id == post_by) {
            vgProfileLayout.btnTransferCoin.visibility = View.GONE
        }

        vgProfileLayout.btnFollow.setOnClickListener { this.actionFollow() }
        vgProfileLayout.btnBlock.setOnClickListener { this.actionBlock() }
        vgItemPostLayout.postRecyclerview.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        vgItemPostLayout.postRecyclerview.setHasFixedSize(true)
        // Clears any fling listener on the list, such as one a SnapHelper would install.
        vgItemPostLayout.postRecyclerview.onFlingListener = null
        vgItemPostLayout.postRecyclerview.setItemViewCacheSize(10)
        vgItemPostLayout.postRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on each scroll-state change, not on every scrolled pixel. A difference of 1
                // means the last row is visible. For example, with 10 rows and last visible index
                // 9, 10 - 9 = 1 calls moreload. On an empty list findLastVisibleItemPosition
                // returns NO_POSITION (-1), and 0 - (-1) = 1 also triggers it.
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                lastVisibleItemPosition =
                    (vgItemPostLayout.postRecyclerview.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (totalItemCount - lastVisibleItemPosition == 1) {
                    moreload()
                }
            }
        })
        // setHasStableIds throws IllegalStateException once the adapter has registered observers,
        // for example after it was attached to a RecyclerView, so it is set only on an adapter
        // that is not yet observed.
        if (!postAdapter.hasObservers()) postAdapter.setHasStableIds(true)
        // These handler properties are declared further down, but property initializers run when
        // the fragment is constructed, so they are already non-null here.
        postAdapter.setOnDisplayClickListener(onDisplayClick)
        postAdapter.setOnDisplayNameClickListener(onDisplayNameClick)
        postAdapter.setOnBtnLikeClickListener(onBtnLikeClick)
        postAdapter.setOnBtnCommentClickListener(onBtnCommentClick)
        postAdapter.setOnBtnShareClickListener(onBtnShareClick)
        postAdapter.setOnBtnBookmarkClickListener(onBtnBookmarkClick)
        postAdapter.setOnBtnMoreClickListener(onBtnMoreClick)
        postAdapter.setOnBtnMapClickListener(onBtnMapClick)
        postAdapter.setOnPostDetailClickListener(onPostDetailClick)

        vgProfileLayout.btnTransferCoin.setOnClickListener {
            cntLoadData = 0
            (activity as MainActivity).toTransferCoinFragment(post_by, 0)
        }
    }

    private fun setupRecyclerView() {
        // Badges scroll horizontally, using the activity as the layout manager's context.
        vgProfileLayout.badgeRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        vgProfileLayout.badgeRecycler.adapter = badgeAdapter
    }

    // Setup loading
    private fun showLoading() {
        profileFmBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        profileFmBinding.progressBar.visibility = View.GONE
    }

    //GET PROFILE DATA
    private fun loadProfileData() {
        // Asks for the profile of post_by, not the viewer, sending the viewer's token.
        RedesignApiManager.exe().getMemberInfo(post_by, member_token)
            .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>?,
                    response: Response<ResponseObjDataClass<MemberDataClass>>?
                ) {
                    // The response can arrive after the fragment is detached, when resources and
                    // views could no longer be used safely, so it is dropped.
                    if (!isAdded) return
                    // A body with null data neither counts toward cntLoadData nor hides the
                    // loader. A missing body only hides it.
                    response?.body()?.let { rodc ->
                        if (rodc.data != null) {
                            profile = rodc.data!!
                            setProfileData()
                            cntLoadData++
                            cntLoading()
                        }
                    } ?: hideLoading()
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    //GET POST DATA
    private fun loadPostData() {
        // A fresh load restarts at page 0, and the response clears postList so the first page
        // replaces rather than extends the list.
        page = 0
        RedesignApiManager.exe().getUserTopicList(post_by, page, maxPerpage, member_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostDataClass>>?,
                    response: Response<ResponseDataClass<PostDataClass>>?
                ) {
                    response?.body()?.let { rdc ->
                        val pdcList = rdc.data
                        postList.clear()
                        if (pdcList != null) {
                            for (pdc in pdcList) {
                                // Each post gets a display date built by getPeriodDateString from
                                // its raw create date before it enters the shared list.
                                pdc.post_create_date_fm =
                                    myFun.getPeriodDateString(pdc.post_create_date)
                                postList.add(pdc)
                            }
                            postAdapter.setPostList(postList)
                            // The adapter is attached only after the first page arrives, not in
                            // setupView.
                            vgItemPostLayout.postRecyclerview.adapter = postAdapter
                            // Re-enables moreload after a full reload.
                            canLoadMore = true
                            cntLoadData++
                            cntLoading()
                        }
                    } ?: hideLoading()
                }

                override fun onFailure(call: Call<ResponseDataClass<PostDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    fun moreload() {
        // canLoadMore blocks overlapping page requests from repeated scroll-state changes. It is
        // set back to true when the request ends; a failed page is asked for again.
        if (canLoadMore) {
            // Lowered before the request is sent, so scroll events that arrive while it is in
            // flight do nothing.
            canLoadMore = false
            page++
            RedesignApiManager.exe()
                .getUserTopicList(post_by, page, maxPerpage, member_id, member_token)
                .enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseDataClass<PostDataClass>>?,
                        response: Response<ResponseDataClass<PostDataClass>>?
                    ) {
                        response?.body()?.let { rdc ->
                            val pdcList = rdc.data
                            if (pdcList != null) {
                                for (pdc in pdcList) {
                                    pdc.post_create_date_fm =
                                        myFun.getPeriodDateString(pdc.post_create_date)
                                    postList.add(pdc)
                                }
                                // The new rows go straight into postList, and a full refresh makes
                                // the adapter show them.
                                postAdapter.notifyDataSetChanged()
                            }
                            canLoadMore = true
                        } ?: run {
                            page--
                            canLoadMore = true
                            hideLoading()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseDataClass<PostDataClass>>?,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                        page--
                        canLoadMore = true
                        hideLoading()
                    }
                })
        }
    }

    private fun cntLoading() {
        // Exactly 2 means the profile and the first post page have both arrived. The follow-list
        // response never increments the count.
        if (cntLoadData == 2) {
            hideLoading()
        }
    }

    private fun setProfileData() {
        headerLayout.txtHeaderTitle.text = profile.member_displayname
        // Picasso loads the image asynchronously, parsing member_img_profile as a Uri, into the
        // profile image view.
        Picasso.get().load(Uri.parse(profile.member_img_profile)).into(vgProfileLayout.imgProfile)
        var txtGender = resources.getString(R.string.not_show)
        // Only the value 10 reveals the field. Any other value leaves the not_show text. Birthday
        // and phone follow the same rule.
        if (profile.member_gender_public == 10) {
            txtGender = myFun.getGenderName(profile.member_gender, ctx)
        }
        vgProfileLayout.txtGender.text = txtGender

        var txtBirth = resources.getString(R.string.not_show)
        if (profile.member_birthday_public == 10) {
            txtBirth = profile.member_birthday
        }
        vgProfileLayout.txtBirthdate.text = txtBirth

        var txtTel = resources.getString(R.string.not_show)
        if (profile.member_tel_public == 10) {
            txtTel = profile.member_tel
        }
        vgProfileLayout.txtTel.text = txtTel

        // Set badge list to recyclerview
        badgeAdapter.setBadgeList(profile.badge)
        // The badge list is only switched visible here, never hidden, so an empty list keeps
        // whatever visibility the view already had.
        if (profile.badge.isNotEmpty()) {
            vgProfileLayout.badgeRecycler.visibility = View.VISIBLE
        }
    }

    // GET member follow info
    private fun loadMemberFollowList() {
        // Loads the viewer's own follow list, keyed by member_id, and looks for post_by in it. The
        // request is also sent with member_id 0.
        RedesignApiManager.exe().getMemberFollowList(member_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<MFollowingDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<MFollowingDataClass>>?,
                    response: Response<ResponseDataClass<MFollowingDataClass>>?
                ) {
                    response?.body()?.let { rdc ->
                        if (rdc.data != null) {
                            val memberFollowList = rdc.data!!
                            if (memberFollowList.isNotEmpty()) {
                                // Check follow data
                                val indexFollow = memberFollowList.indexOfFirst { row -> row.member_id_follow == post_by }
                                if (indexFollow > -1) {
                                    vgProfileLayout.btnFollow.setImageResource(R.mipmap.btn_unfollow)
                                    hasFollow = true
                                }
                            }
                        }
                    } ?: hideLoading()
                }

                override fun onFailure(call: Call<ResponseDataClass<MFollowingDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    private fun actionFollow() {
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else {
            // Requests the opposite of the current state: 1 to follow when hasFollow is false, 0
            // to unfollow when it is true.
            var isfollow = 1
            if (hasFollow) {
                isfollow = 0
            }

            RedesignApiManager.exe().memberFollow(member_id, post_by, isfollow, member_token)
                .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<MemberDataClass>>?,
                        response: Response<ResponseObjDataClass<MemberDataClass>>?
                    ) {
                        response?.body()?.let { rodc ->
                            if (rodc.status == "error") {
                                Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                            } else {
                                // isfollow is captured when the user taps, so the UI moves to the
                                // state that was requested.
                                if (isfollow == 1) {
                                    hasFollow = true
                                    vgProfileLayout.btnFollow.setImageResource(R.mipmap.btn_unfollow)
                                } else {
                                    hasFollow = false
                                    vgProfileLayout.btnFollow.setImageResource(R.mipmap.btn_follow)
                                }
                            }
                        } ?: hideLoading()
                    }

                    override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>?, t: Throwable) {
                        t.printStackTrace()
                        hideLoading()
                    }
                })
        }
    }

    private fun actionBlock() {
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else {
            // A non-cancelable confirm dialog; only the positive button sends the block request.
            val builder = android.app.AlertDialog.Builder(ctx)
            builder.setMessage(resources.getString(R.string.confirm)).setCancelable(false)
                .setPositiveButton(resources.getString(R.string.confirm)) { _, _ ->
                    saveMemberBlock()
                }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    dialog.cancel()
                }
            val alert = builder.create()
            alert.setTitle(resources.getString(R.string.txt_alert))
            alert.show()
        }
    }

    private fun saveMemberBlock() {
        // Sends the block flag 1 for post_by. On success the profile is popped from the back
        // stack, because the member is now blocked.
        RedesignApiManager.exe().memberBlock(member_id, post_by, 1, member_token)
            .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                override fun onResponse(
                    call: Call<ResponseObjDataClass<MemberDataClass>>?,
                    response: Response<ResponseObjDataClass<MemberDataClass>>?
                ) {
                    response?.body()?.let { rodc ->
                        if (rodc.status == "error") {
                            Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                        } else {
                            (activity as MainActivity).popStackFragment()
                        }
                    } ?: hideLoading()
                }

                override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    private val onDisplayClick = { item: PostDataClass ->
        item.post_anonymous
        Unit
    }

    private val onDisplayNameClick = { item: PostDataClass ->
        item.post_anonymous
        Unit
    }

    private val onBtnLikeClick = { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else {
            // The desired state is computed from the row at tap time. For example, a post with
            // is_like false and post_like_count 4 sends action 1, and on a response the flag
            // becomes true and the count becomes 5.
            val is_like = !item.is_like
            val action = if (is_like) 1 else 0
            RedesignApiManager.exe().likePost(
                member_id,
                item.post_id,
                action,
                member_token
            )
                .enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>>?,
                        response: Response<ResponseObjDataClass<PostDataClass>>?
                    ) {
                        // Any non-null body counts as success, since status is not checked. Unless
                        // the row already shows the requested state, the like flag is flipped and
                        // the count moves by one in the same direction.
                        response?.body()?.let {
                            if (item.is_like == is_like) return@let
                            item.is_like = !item.is_like
                            if (item.is_like) {
                                item.post_like_count++
                            } else {
                                item.post_like_count--
                            }
                            postAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<PostDataClass>>?,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }

    //Comment button
    private val onBtnCommentClick = { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else {
            // Reset before leaving so the counter starts clean if this view is rebuilt.
            cntLoadData = 0
            (activity as MainActivity).toCommentListFragment(item.post_id)
        }
    }

    //Share button
    private val onBtnShareClick = { item: PostDataClass ->
        //Add point
        addPointSharePost(item.post_id)
        // Intent to share
        val link = "https://share.app.example/share.php?post_id=${item.post_id}"
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        val shareIntent = Intent.createChooser(intent, null)
        startActivity(shareIntent)
    }

    // Bookmark button
    private val onBtnBookmarkClick= { item: PostDataClass ->
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else {
            // Sends the inverse of the current bookmark state. Any response body, whatever its
            // status, flips the local flag.
            val action = if (item.is_bookmark) 0 else 1
            // POST save bookmark
            RedesignApiManager.exe().bookmarkPost(member_id, item.post_id, action, member_token)
                .enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostDataClass>>?,
                        response: Response<ResponseObjDataClass<PostDataClass>>?
                    ) {
                        response?.body()?.let {
                            item.is_bookmark = !item.is_bookmark
                            postAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<PostDataClass>>?,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }

    // More button
    private val onBtnMoreClick = { item: PostDataClass ->
        cntLoadData = 0
        (activity as MainActivity).popStackFragment()
        (activity as MainActivity).postDetailFragment(item.post_id,  "profile")
    }

    /**
     * Opens the map screen with the post's coordinates and the first image's watermarked
     * thumbnail, using a scene transition.
     */
    private val onBtnMapClick = { item: PostDataClass ->
        val intent = Intent(activity, PostmapActivity::class.java)
        intent.putExtra("lat", item.post_latitude)
        intent.putExtra("lng", item.post_longitude)
        intent.putExtra("post_thumb", item.img[0].post_img_thumb_wm_path)
        requireActivity().startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

    private val onPostDetailClick = { item: PostDataClass ->
        cntLoadData = 0
        (activity as MainActivity).popStackFragment()
        (activity as MainActivity).postDetailFragment(item.post_id, "profile")
    }

    // save point when share post
    private fun addPointSharePost(post_id: Int) {
        // Points are only requested for a logged-in viewer, and the response body is not used.
        if (member_id != 0) {
            RedesignApiManager.exe().addPointSharePost(member_id, post_id)
                .enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<MemberDataClass>>?,
                        response: Response<ResponseObjDataClass<MemberDataClass>>?
                    ) {
                        response?.body()?.let { }
                    }

                    override fun onFailure(
                        call: Call<ResponseObjDataClass<MemberDataClass>>?,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }
                })
        }
    }
}
