/*
 * Shows one post by id: it loads the post from the server and fills the author, text, media
 * slider, tags, badges, survey buttons and comments. The signed-in member can like, bookmark,
 * share, translate, transfer coins, and add, edit or delete comments and the post itself.
 * onViewCreated reads the member session from TinyDB, wires the click handlers, prepares the lists
 * and then calls loadDataList, whose success path stores the result in post and runs setPostData.
 * Most actions send a Retrofit request and then either redraw one icon from the changed post or
 * call loadDataList again, which rebuilds the screen. Picks for a new comment image and for an
 * edited comment image both arrive in onActivityResult and are told apart by request code, while
 * navigation and closing go through the hosting MainActivity.
 */
package com.talroto.csite.fragment

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.MainActivity
import com.talroto.csite.PostmapActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.PostDetailFragmentBinding
import com.talroto.csite.fragment.ui.BadgeListAdapter
import com.talroto.csite.fragment.ui.CommentListAdapter
import com.talroto.csite.fragment.ui.PostimgSliderAdapter
import com.talroto.csite.helper.CsiteFunClass
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.util.RealPathUtil
import com.talroto.csite.vo.MemberDataClass
import com.talroto.csite.vo.PostCommentDataClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostImgDataClass
import com.talroto.csite.vo.PostTransDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso
import java.io.File
import java.util.ArrayList
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by MainActivity, because the handlers cast activity to it for every navigation
 * step; any other host throws ClassCastException on the first such action.
 */
class PostdetailFragment : Fragment() {
    /**
     * Created in onViewCreated to read the session values; the tag click and getSurveyToken also
     * write to it.
     */
    lateinit var tinyDB: TinyDB
    lateinit var vv: View
    /**
     * A value of 0 makes like, bookmark and add-comment show the please_login message, skips share
     * points and hides the coin transfer button.
     */
    var member_id = 0
    var member_img_profile = ""
    /**
     * Read from the required "post_id" argument; it keys the load, comment, translate, share and
     * dispute requests.
     */
    var post_id = 0
    /**
     * Set only by a successful loadDataList. Any handler that reads it before then throws, because
     * a lateinit property is not yet initialized.
     */
    lateinit var post:PostDataClass

    /**
     * Sent with most requests; it stays empty when TinyDB holds no token.
     */
    private var member_token = ""

    var postimgAdapter = PostimgSliderAdapter()
    var commentAdapter = CommentListAdapter()
    lateinit var ctx : Context

    private lateinit var postDetailFmBinding: PostDetailFragmentBinding
	private lateinit var headerLayout : LayoutHeaderBinding
    /**
     * Flips on each translate tap and decides both the button label and the language pair of the
     * next request.
     */
    private var hadTranslated = false


    /**
     * Filled by getSurveyToken and also saved in TinyDB under the same key.
     */
    private var survey_token = ""
    /**
     * Page name handed to refreshFragment after this post is deleted.
     */
    private var last_page = ""

    private var isSlideUp = false

    /**
     * Image attached to a new comment. It is set when a JPEG is picked with IMAGE_PICK_CODE,
     * cleared by removeImgComment and resetCommentArea, and uploaded by addComment only while it
     * is not null.
     */
    var comment_img: File? = null
    private val myFun = CsiteFunClass()
    private var curr_language = ""

    //image pick code
    private val IMAGE_PICK_CODE = 1000

    //Permission code
    private val PERMISSION_CODE = 1001
    private var currentIdx = -1

    private var badgeAdapter = BadgeListAdapter()
    /**
     * Keeps the inflater's context in ctx for later toasts, dialogs and file lookups. The header
     * binding looks up its views inside the same root, so the post layout must contain the
     * header's view ids.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ctx = inflater.context
        postDetailFmBinding = PostDetailFragmentBinding.inflate(layoutInflater)
		headerLayout = LayoutHeaderBinding.bind(postDetailFmBinding.root)
        return postDetailFmBinding.root
    }

    /**
     * Request codes for the two runtime permission requests made in
     * checkPermissionReadExternalStorage.
     */
    private var MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
    private var MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES = 999
    private val permissionListVersion33 = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * The order matters: session values are read before setupView loads the profile image and
     * before loadDataList sends member_id and the token. The overlay shown here is hidden at the
     * end of setPostData, or when the load returns no body or fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tinyDB = TinyDB(ctx)
        member_id = tinyDB.getInt("member_id")
        member_img_profile = tinyDB.getString("member_img_profile")
        member_token = tinyDB.getString("member_token")
        curr_language = tinyDB.getString("curr_language")

        // requireArguments throws if the fragment was created without arguments, and getInt
        // returns 0 when the key is missing.
        post_id = requireArguments().getInt("post_id")
        last_page = requireArguments().getString("last_page")+""
        showLoading()

        headerAction()
        setupView()
        setupRecyclerView()
        loadDataList()
    }

   /**
    * The close icon hides the keyboard before closing the popups, so the soft keyboard does not
    * stay on screen over the next page.
    */
   private fun headerAction(){
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.post_desc)
        headerLayout.icClose.setOnClickListener {
            hideKeyboard()
            (activity as MainActivity).closeAllPopup()
        }
    }

    /**
     * Gives the slider, comment list and badge list their layout managers and routes each comment
     * row action to the matching method below. The slider's adapter is attached later, in
     * setPostData.
     */
    private fun setupRecyclerView(){
        postDetailFmBinding.postImgRecycler.layoutManager = LinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false)

        postDetailFmBinding.commentRecyclerview.layoutManager = LinearLayoutManager(ctx,RecyclerView.VERTICAL,false)
        // Opening a commenter's profile is skipped when post_anonymous is 10 or when the comment
        // author id is 0. Otherwise this screen is popped first, so the profile takes its place.
        commentAdapter.setOnDisplayClickListener { it: PostCommentDataClass ->
            if(post.post_anonymous != 10
                && it.post_comment_by != 0
                ) {
                (activity as MainActivity).popStackFragment()
                (activity as MainActivity).toProfileFragment(
                    it.post_comment_by,""
                )
            }
        }
        commentAdapter.setOnItemClickListener { }
        // Edit, remove, undo and the two image actions all change flags on the comment objects
        // inside post.comment, which the adapter then redraws.
        commentAdapter.setOnEditClickListener { it: PostCommentDataClass ->
            editComment(it)
        }
        commentAdapter.setOnRemoveClickListener { it: PostCommentDataClass ->
            removeComment(it)
        }
        commentAdapter.setOnUndoClickListener { it: PostCommentDataClass ->
            undoComment(it)
        }
        commentAdapter.setOnEditImgClickListener { it: PostCommentDataClass ->
            editImageComment(it)
        }
        commentAdapter.setOnRemoveImgClickListener { it: PostCommentDataClass ->
            removeImageComment(it)
        }
        commentAdapter.setOnSaveEditCommentClickListener { it: PostCommentDataClass ->
            hideKeyboard()
            saveEditComment(it)
        }
        // Reporting a comment opens the same dispute form as the post, keyed by post_id rather
        // than by the comment.
        commentAdapter.setOnReportClickListener { it: PostCommentDataClass ->
            toDisputeForm()
        }
        postDetailFmBinding.commentRecyclerview.adapter = commentAdapter

        postDetailFmBinding.badgeRecycler?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        postDetailFmBinding.badgeRecycler?.adapter = badgeAdapter


        // Sends the post author and post id. The button is shown only when setPostData's
        // visibility check allows it.
        postDetailFmBinding.btnTransferCoin.setOnClickListener {
            (activity as MainActivity).toTransferCoinFragment(post.post_by,post.post_id)
        }


    }

    /**
     * Wires the fixed click handlers once per view. It hides the survey area and the picked-image
     * preview until loaded data says otherwise.
     */
    private fun setupView(){
        // An empty stored path skips the Picasso load and leaves the layout's default image.
        if(member_img_profile != ""){
            Picasso.get()
                .load(member_img_profile)
                .into(postDetailFmBinding.cImgProfile)
        }

        postDetailFmBinding.surveyArea.visibility = View.GONE
        // INVISIBLE keeps the preview's space in the layout; resetCommentArea and removeImgComment
        // restore the same state.
        postDetailFmBinding.layoutViewImg.visibility = View.INVISIBLE
        postDetailFmBinding.btnAddImg.setOnClickListener {
            selectImgComment()
        }

        postDetailFmBinding.btnRemoveImage.setOnClickListener {
            removeImgComment()
        }

        // The keyboard is hidden before addComment checks login and text, so it also closes when
        // validation stops the send.
        postDetailFmBinding.icAddComment.setOnClickListener {
            hideKeyboard()
            addComment()
        }

        postDetailFmBinding.btnEditPost.setOnClickListener {
            (activity as MainActivity).toAddEditPostFragment(post_id,"postdetail")
        }

        postDetailFmBinding.btnRemovePost.setOnClickListener {
            removePost()
        }

        postDetailFmBinding.icLikePost.setOnClickListener {
            likePost()
        }

		postDetailFmBinding.thLayout.setOnClickListener {
			shareFB()
		}

        postDetailFmBinding.icBookmarkPost.setOnClickListener {
            bookMark()
        }

		postDetailFmBinding.icCommentPost.setOnClickListener {

		}

        postDetailFmBinding.imgProfile.setOnClickListener {
            toProfilePostBy()
        }

        postDetailFmBinding.txtDisplayName.setOnClickListener {
            toProfilePostBy()
        }

        postDetailFmBinding.btnSurveyAns.setOnClickListener {
            toSurveyFragment("ans")
        }

        postDetailFmBinding.btnSurveyGraph.setOnClickListener {
            toSurveyFragment("graph")
        }

        postDetailFmBinding.btnSurveyMap.setOnClickListener {
            toSurveyFragment("map")
        }

        // Only afterTextChanged acts. It shows the active send icon whenever the field is
        // non-empty, and setText(null) in resetCommentArea also passes through here, which brings
        // back the inactive icon.
        postDetailFmBinding.postCommentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if("$s".length > 0){
                    postDetailFmBinding.icAddComment.setImageResource(R.mipmap.ic_send_a)
                }else{
                    postDetailFmBinding.icAddComment.setImageResource(R.mipmap.ic_send_d)
                }
            }

        })

        postDetailFmBinding.btnTrans.setOnClickListener {
				translatePost()
        }


        postDetailFmBinding.mapArea.setOnClickListener {
            viewPostMap()
        }

        postDetailFmBinding.disputeArea.setOnClickListener {
            toDisputeForm()
        }

    }

    /**
     * Fetches the post for this member and token. A body with data replaces post and rebuilds the
     * screen through setPostData; it is called again after a comment is added, edited or removed,
     * so every reload redraws everything.
     */
    fun loadDataList(){
        val call = RedesignApiManager.exe().getTopicById(member_id,post_id,member_token)
        call.enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
            override fun onResponse(
                call: Call<ResponseObjDataClass<PostDataClass>>?,
                response: Response<ResponseObjDataClass<PostDataClass>>?
            ) {
                // A body without data shows a not-found toast and closes the popups. A response
                // with no body only hides the overlay and keeps whatever is on screen.
                if(response?.body() != null) {
                    if (response.body()!!.data != null) {
                        post = response.body()!!.data!!
                        if (post != null) {
                            setPostData()
                        } else {
                            Toast.makeText(ctx, "ไม่พบข่าว", Toast.LENGTH_SHORT).show()
                            (activity as MainActivity).closeAllPopup()
                        }
                    } else {
                        Toast.makeText(ctx, "ไม่พบข่าว", Toast.LENGTH_SHORT).show()
                        (activity as MainActivity).closeAllPopup()
                    }
                }else {
                    hideLoading()
                    System.out.println("--------- on run")

                }
            }

            // A network or parsing failure hides the overlay, shows an error toast and closes the
            // popups, so the member never stays on an empty detail screen.
            override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>?, t: Throwable) {
                t.printStackTrace()
                hideLoading()
                Toast.makeText(ctx,"เกิดข้อผิดพลาด", Toast.LENGTH_SHORT).show()
                (activity as MainActivity).closeAllPopup()
            }
        })
    }

    /**
     * The overlay is a binding field, so it exists once onCreateView has run. The null check only
     * matters for layouts that lack it.
     */
    private fun showLoading() {
        if(postDetailFmBinding.layoutProgressBar != null) {
            postDetailFmBinding.layoutProgressBar.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        if(postDetailFmBinding.layoutProgressBar != null) {
            postDetailFmBinding.layoutProgressBar.visibility = View.GONE
        }
    }
    /**
     * Runs after every successful load, so each step has to work again on the same views: the
     * adapters are refilled, the dots rebuilt and the snap helper attached again.
     */
    fun setPostData(){
        postDetailFmBinding.txtDisplayName.text = post.member_displayname
        Picasso.get()
            .load(post.member_img_profile)
            .into(postDetailFmBinding.imgProfile)
        postDetailFmBinding.txtPostHeader.text = post.post_header
        postDetailFmBinding.txtPostDetail.text = post.post_detail
        // The creation date is formatted relative to now by CsiteFunClass; the view count is shown
        // as a plain number.
        postDetailFmBinding.txtPostCreate.text = myFun.getPeriodDateString(post.post_create_date)
        postDetailFmBinding.txtPostViewCnt.text = post.post_view_count.toString()
        if(post.post_detail == ""){
            postDetailFmBinding.txtPostDetail.visibility = View.GONE
        }

        setLikeIcon()
		setCommentIcon()
        setBookmarkIcon()


        // Marks the member's own comments for edit tools and stores each comment's list index in
        // position. editImageComment turns that into request code 2000 + position, and
        // onActivityResult turns it back into an index into post.comment. For example, the third
        // comment gets position 2 and request code 2002.
        var i = 0
        for(it:PostCommentDataClass in post.comment){
            if(it.post_comment_by == member_id){
                it.isShowEditTools = true
            }
            it.position = i
            i++
        }
        commentAdapter.setCommentList(post.comment)

        var vdoImgList:ArrayList<PostImgDataClass> = ArrayList<PostImgDataClass>()
        // A video is put first as slide 0, built from its video path and thumbnail path, only when
        // there is exactly one with a non-empty path. All images follow it, and with no video or
        // two videos only the images are shown.
        if(post.vdo.size == 1 && post.vdo!![0].post_video_path != ""){
            val newVdo = PostImgDataClass(0,
                post_id,
                post.vdo!![0].post_video_path,
                "",
                post.img!!.size+1,
                "","","","",
                post.vdo!![0].post_video_thumb_path,
                true)
            vdoImgList.add(newVdo)
        }
        vdoImgList.addAll(post.img!!)
        postimgAdapter.setImgList(vdoImgList)
        postDetailFmBinding.postImgRecycler.adapter = postimgAdapter
        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener. Clearing it first lets a reload attach a new helper without that exception.
        postDetailFmBinding.postImgRecycler.onFlingListener = null
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(postDetailFmBinding.postImgRecycler)

        // setupIndicators counts the adapter items, so it must run after setImgList. Index 0 then
        // starts as the active dot.
        setupIndicators()
        setCurrentIndicators(0)

        postDetailFmBinding.postImgRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Updates the dots once scrolling settles. findLastCompletelyVisibleItemPosition
                // returns -1 when no slide is fully visible, and setCurrentIndicators then marks
                // no dot active.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //here we find the current item number
                    val scrollPosition: Int = (recyclerView.getLayoutManager() as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    setCurrentIndicators(scrollPosition)
                }
            }
        })

        // The edit and delete buttons are made visible only for the post's author; for other
        // members they keep the visibility set in the layout.
        if(post.post_by == member_id){
            postDetailFmBinding.btnEditPost.visibility = View.VISIBLE
            postDetailFmBinding.btnRemovePost.visibility = View.VISIBLE
        }

        // A null or 0 survey_id leaves the survey area hidden, as set in setupView. Otherwise the
        // area is shown and three requests fetch the survey token and decide whether the map and
        // answer buttons appear.
        if(post.survey_id != null && post.survey_id != 0) {
            postDetailFmBinding.surveyArea.visibility = View.VISIBLE
            postDetailFmBinding.btnSurveyGraph.visibility = View.VISIBLE
            getSurveyToken()
            setSurveyShowMap()
            setShowSurveyBtn()
        }


        // Builds one string with each tag followed by a space, then makes each tag clickable.
        // tagLens holds length minus one, so end is the last character index and end + 1 is the
        // exclusive span end. For example, tags ab and cde give "ab cde " with lengths 1 and 2;
        // the first span is 0 to 2, last becomes 1, and the second span is 3 to 6.
        if (!post.tag.isEmpty()) {
            var tagText = ""
            val tagLens = IntArray(post.tag.size)
            var i = 0
            for (ptdc in (post.tag)) {
                tagText = tagText + ptdc.post_tag_detail + " "
                tagLens[i] = "${ptdc.post_tag_detail}".length - 1
                ++i
            }
            val string = SpannableString(tagText)
            i = 0
            var last = 0
            for (tag in (post.tag)) {
                // last is the previous tag's last character index, so the next tag starts two
                // places later, past that character and the separating space.
                val start = if (i != 0) last + 2 else last
                val end = start + tagLens[i]
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(v: View) {
                        // A tag click stores the tag text under "search_q" in TinyDB, then clears
                        // the fragment stack and goes to the "newsfeed" page.
                        tinyDB.putString("search_q", tag.post_tag_detail)
                        (activity as MainActivity).clearAllStackAndToFragment("newsfeed")
                    }
                }, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                last = end
                ++i
            }
            postDetailFmBinding.txtPostTag.setText(string)
            // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpan,
            // and the tags would not respond.
            postDetailFmBinding.txtPostTag.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            postDetailFmBinding.txtPostTag.visibility = View.GONE
        }

        // The list is always filled, but it is hidden when there are no badges or when
        // post_anonymous is 10.
        badgeAdapter.setBadgeList(post.badge)
        if(post.badge.isEmpty() || post.post_anonymous == 10){
            postDetailFmBinding.badgeRecycler?.visibility = View.GONE
        }else{
            postDetailFmBinding.badgeRecycler?.visibility = View.VISIBLE
        }

        // The coin transfer is hidden when member_id is 0, when post_anonymous is 10 and when the
        // member wrote the post.
        if(member_id == 0 || post.post_anonymous == 10 || post.post_by == member_id){
            postDetailFmBinding.btnTransferCoin.visibility = View.GONE
        }else{
            postDetailFmBinding.btnTransferCoin.visibility = View.VISIBLE
        }

        hideLoading()

    }


    /**
     * Called after a comment is added or edited successfully. It clears the text, drops the picked
     * file and puts the camera placeholder and add-image layout back.
     */
    fun resetCommentArea(){
        postDetailFmBinding.postCommentText.setText(null)
        comment_img = null

        postDetailFmBinding.cImgCommentView.setImageResource(R.mipmap.ic_camera)
        postDetailFmBinding.layoutAddImg.visibility = View.VISIBLE
        postDetailFmBinding.layoutViewImg.visibility = View.INVISIBLE

    }


    /**
     * The picker opens with IMAGE_PICK_CODE only when the permission check returns true on this
     * tap.
     */
    private fun selectImgComment(){
        System.out.println("================A")
        //Check runtime permission
        if(checkPermissionReadExternalStorage(ctx)) {
            //open gallery
            val intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            startActivityForResult(intent,IMAGE_PICK_CODE )
        }

    }

    /**
     * Clears only the new-comment image. The text the member typed stays in the field.
     */
    private fun removeImgComment(){
        comment_img = null
        postDetailFmBinding.cImgCommentView.setImageResource(R.mipmap.ic_camera)
        postDetailFmBinding.layoutAddImg.visibility = View.VISIBLE
        postDetailFmBinding.layoutViewImg.visibility = View.INVISIBLE
    }


    /**
     * Receives both pickers' results. Only picks whose content type maps to the extension "jpg"
     * are used, and anything else is dropped without a message. ext is null when there is no uri
     * or type, and null.equals("jpg") is false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && data != null){
            val imageUri = data!!.data
            val cR = ctx!!.getContentResolver()

            val mime = MimeTypeMap.getSingleton()
            val ext: String? = mime.getExtensionFromMimeType(if (imageUri == null) null else cR.getType(imageUri))?.lowercase(Locale.getDefault())
            if(ext.equals("jpg")) {
                // IMAGE_PICK_CODE means the new-comment picker: the preview shows the picked image
                // and comment_img points to the file path resolved by RealPathUtil.
                if (requestCode == IMAGE_PICK_CODE) {
                    //set image to image view
                    Picasso.get().load(imageUri).into(postDetailFmBinding.cImgCommentView)
                    postDetailFmBinding.layoutAddImg.visibility = View.INVISIBLE
                    postDetailFmBinding.layoutViewImg.visibility = View.VISIBLE
                    val path = RealPathUtil.getRealPath(ctx!!, imageUri!!)
                    comment_img = File(path)
                }else if(requestCode >= 2000){
                    val i = requestCode-2000
                    if(i > -1){
                        // Storing the uri and file and clearing the removal flag lets
                        // saveEditComment upload the new image. notifyDataSetChanged then redraws
                        // the row with the picked image.
                        post.comment[i].comment_file_uri = imageUri
                        post.comment[i].isRemoveImageComment  = false
                        val path = RealPathUtil.getRealPath(ctx!!, imageUri!!)
                        post.comment[i].comment_file = File(path)
                        commentAdapter.notifyDataSetChanged()
                    }


                }
            }
        }
    }


    /**
     * Checks for a member and non-empty text before sending. The multipart form holds the member
     * id, post id, text and token, and adds the picked file as an image/jpeg part named
     * comment_file when one is set.
     */
    private fun addComment(){
        fun reqApi(){
            var comment_file: MultipartBody.Part? = null
            val m_id: RequestBody = RequestBody.create(MultipartBody.FORM, "${member_id}")
            val p_id: RequestBody = RequestBody.create(MultipartBody.FORM, "${post_id}")

            val comment_detail: RequestBody = RequestBody.create(MultipartBody.FORM, postDetailFmBinding.postCommentText.text.toString())
            val token: RequestBody = RequestBody.create(MultipartBody.FORM, member_token)
            if (comment_img != null) {
                val reqFile: RequestBody = comment_img!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                comment_file = MultipartBody.Part.createFormData("comment_file", comment_img!!.name, reqFile)
            }
            showLoading()
            val call: Call<ResponseObjDataClass<PostCommentDataClass>> = RedesignApiManager.exe().addComment(m_id,p_id,comment_detail,token,comment_file)
            call.enqueue(object : Callback<ResponseObjDataClass<PostCommentDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, response: Response<ResponseObjDataClass<PostCommentDataClass>>?) {
                    hideLoading()
                    if(response?.body() != null){
                        // On status "success" the input is reset and the post reloaded, so the new
                        // comment and updated counts appear. Any other status shows the server's
                        // message and keeps the typed text.
                        if(response!!.body()!!.status == "success"){
                            resetCommentArea()
                            loadDataList()
                        }else{
                            Toast.makeText(ctx, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }
        // A member_id of 0 stops the send with the please_login message before the text is
        // checked.
        if(member_id == 0){
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        }else{
            if(postDetailFmBinding.postCommentText.text.toString() == ""){
                Toast.makeText(ctx, resources.getString(R.string.please_comment), Toast.LENGTH_SHORT).show()
            }else {
                reqApi()
            }
        }


    }


    /**
     * Rebuilds one inactive dot per slider item with 8 pixel side margins. setCurrentIndicators
     * later changes these children by index, so the container must hold only these dots.
     */
    private fun setupIndicators() {
        postDetailFmBinding.indicatorsArea.removeAllViews()
        val itemCount = postimgAdapter.itemCount
        val indicators = arrayOfNulls<ImageView>(itemCount)

        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(ctx)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    indicators[i]!!.getContext(),
                    R.drawable.indicator_inactive
                )
            )
            indicators[i]?.setLayoutParams(layoutParams)
            postDetailFmBinding.indicatorsArea.addView(indicators[i])
        }
    }


    /**
     * For example, with three dots, index 1 makes dot 1 active at alpha 0.9 and dots 0 and 2
     * inactive at 0.5. An index outside 0 until 3 leaves every dot inactive.
     */
    private fun setCurrentIndicators(index: Int) {

        var ctx = ctx
        if (ctx == null) {
            return
        }
        val childCount = postDetailFmBinding.indicatorsArea.childCount
        for (i in 0 until childCount) {
            val imageView = postDetailFmBinding.indicatorsArea[i] as ImageView
            if (i == index) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.indicator_active
                    )
                )
                imageView.alpha = 0.9F

            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.indicator_inactive
                    )
                )
                imageView.alpha = 0.5F
            }
        }
    }

    /**
     * The delete request is sent only after the member confirms in the dialog. Any response with a
     * body, whatever its status, closes the popups and refreshes the page named by last_page.
     */
    private fun removePost(){

        fun reqApi(){
            showLoading()
            val call: Call<ResponseObjDataClass<PostDataClass>> = RedesignApiManager.exe().deletePost(member_id, post.post_id,member_token)
            call.enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostDataClass>>?, response: Response<ResponseObjDataClass<PostDataClass>>?) {
                    hideLoading()
                    if(response?.body() != null){
                        (activity as MainActivity).closeAllPopup()
                        (activity as MainActivity).refreshFragment(last_page)
                    }

                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }

        val dialogBuilder = AlertDialog.Builder(ctx)
        dialogBuilder.setTitle(resources.getString(R.string.txt_alert))
        val msg = resources.getString(R.string.confirm_del_post)
        dialogBuilder.setMessage(msg)

        dialogBuilder.setPositiveButton(android.R.string.yes) { dialog, which ->
            reqApi()
        }

        dialogBuilder.setNegativeButton(android.R.string.no) { dialog, which ->
            dialog.dismiss()
        }

        dialogBuilder.show()
    }

    private fun likePost(){
        if(member_id == 0){
            Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        }else {
            // i is 1 to like and 0 to unlike. The count and is_like change locally before the
            // request and are put back if it fails or returns no body; the icon and count are
            // redrawn only after a response with a body.
            var i = 0
            if(post.is_like == false){
                i = 1
                post.post_like_count += 1
            }else {
                post.post_like_count -= 1
            }
            post.is_like = i == 1
            val call: Call<ResponseObjDataClass<PostDataClass>> = RedesignApiManager.exe().likePost(member_id, post.post_id, i,member_token)
            call.enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostDataClass>>?, response: Response<ResponseObjDataClass<PostDataClass>>?) {
                    if (response != null && response.body() != null) {
                        setLikeIcon()
                    } else {
                        revertLike(i)
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    revertLike(i)
                }
            })
        }


    }

    /**
     * Undoes likePost's local change for the value it sent: i = 1 lowers the count and clears
     * is_like, and i = 0 raises it and sets is_like. For example, a liked post with 5 likes sends
     * 0 and drops to 4; a failure brings it back to 5 and liked.
     */
    private fun revertLike(i: Int) {
        if(i == 1) post.post_like_count -= 1 else post.post_like_count += 1
        post.is_like = i == 0
    }

    /**
     * Reads the count and flag from post, so it shows whatever likePost or a reload left there.
     */
    private fun setLikeIcon(){
        postDetailFmBinding.txtLikePost.text = post.post_like_count.toString()
        if(post.is_like){
            postDetailFmBinding.icLikePost.setImageResource(R.mipmap.ic_like_a)
        }else {
            postDetailFmBinding.icLikePost.setImageResource(R.mipmap.ic_like_d)
        }
    }

	/**
	 * Called only from setPostData, so the comment count changes only when the post is reloaded.
	 */
	private fun setCommentIcon(){
		postDetailFmBinding.txtCommentPost.text = post.post_comment_count.toString()
		if(post.post_comment_count > 0){
			postDetailFmBinding.icCommentPost.setImageResource(R.mipmap.ic_comment_a)
		}else {
			postDetailFmBinding.icCommentPost.setImageResource(R.mipmap.ic_comment_d)
		}
	}

	/**
	 * Share points are requested first, only for a signed-in member, and the result is not waited
	 * for. A plain-text chooser then offers a link that carries post_id.
	 */
	private fun shareFB(){
        addPointSharePost();
		val link = "https://share.newsapp.example/share.php?post_id="+post_id
		val sendIntent: Intent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, link)
			type = "text/plain"
		}

		val shareIntent = Intent.createChooser(sendIntent, null)
		startActivity(shareIntent)
	}

    /**
     * Uses the active or inactive bookmark image according to post.is_bookmark.
     */
    private fun setBookmarkIcon(){
        if(post.is_bookmark){
            postDetailFmBinding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_a)
        }else {
            postDetailFmBinding.icBookmarkPost.setImageResource(R.mipmap.ic_bookmark_d)
        }
    }

    /**
     * Sends 1 to add and 0 to remove, based on the current is_bookmark. Unlike likePost, nothing
     * changes locally until a response with a body arrives; then the flag flips and the icon is
     * redrawn, and a failure changes nothing.
     */
    private fun bookMark(){
        if(member_id == 0){
            Toast.makeText(activity, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        }else {
            var i = 0
            if(post.is_bookmark == false){
                i = 1
            }
            val call: Call<ResponseObjDataClass<PostDataClass>> = RedesignApiManager.exe().bookmarkPost(member_id, post.post_id, i,member_token)
            call.enqueue(object : Callback<ResponseObjDataClass<PostDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostDataClass>>?, response: Response<ResponseObjDataClass<PostDataClass>>?) {
                    if (response != null && response.body() != null) {
                        post.is_bookmark = !post.is_bookmark
                        setBookmarkIcon()
                    }
                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }


    }


    /**
     * Slides commentSetUp up by its own height when isSlideUp is true, otherwise back to 0.
     * getHeight is 0 before layout, so it has no visible effect until the view has been measured.
     */
    private fun showCommentSetup(){
        if(isSlideUp){
            postDetailFmBinding.commentSetUp.translationY = -1.0f * postDetailFmBinding.commentSetUp.getHeight()
        }else{
            postDetailFmBinding.commentSetUp.translationY = 0F
        }

    }

    /**
     * Only one comment is edited at a time. Every comment's edit flag and pending image changes
     * are cleared, then the chosen one enters edit mode and the whole list is redrawn.
     */
    private fun editComment(comment: PostCommentDataClass){
        for(it in post.comment){
            it.isEdit = false
            it.comment_file_uri = null
            it.comment_file = null
            it.isRemoveImageComment = false
        }
        comment.isEdit = true
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * Leaves edit mode for every comment and drops any picked or removed image that was not saved
     * yet.
     */
    private fun undoComment(comment: PostCommentDataClass){
        for(it in post.comment){
            it.isEdit = false
            it.comment_file_uri = null
            it.comment_file = null
            it.isRemoveImageComment = false
        }

        commentAdapter.notifyDataSetChanged()
    }

    /**
     * Deletes only after confirmation, using the comment's own id and post id. Any response with a
     * body reloads the post, so the list and counts come from the server.
     */
    private fun removeComment(comment: PostCommentDataClass){
        fun reqApi(){
            showLoading()
            val call: Call<ResponseObjDataClass<PostCommentDataClass>> = RedesignApiManager.exe().deletedComment(comment.post_comment_id,member_id,comment.post_comment_post_id,member_token)
            call.enqueue(object : Callback<ResponseObjDataClass<PostCommentDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, response: Response<ResponseObjDataClass<PostCommentDataClass>>?) {
                    hideLoading()
                    if(response?.body() != null){
                        loadDataList()
                    }

                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
        }

        val dialogBuilder = AlertDialog.Builder(ctx)
        dialogBuilder.setTitle(resources.getString(R.string.txt_alert))
        val msg = resources.getString(R.string.confirm_del_comment)
        dialogBuilder.setMessage(msg)

        dialogBuilder.setPositiveButton(android.R.string.yes) { dialog, which ->
            reqApi()
        }

        dialogBuilder.setNegativeButton(android.R.string.no) { dialog, which ->
            dialog.dismiss()
        }

        dialogBuilder.show()
    }

    /**
     * Encodes the comment's position into the request code, so onActivityResult can find the
     * comment when the picked image comes back.
     */
    private fun editImageComment(comment: PostCommentDataClass){
        val i = 2000 + comment.position
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.setType("image/*")
        startActivityForResult(photoPickerIntent, i)
    }

    /**
     * Marks the current image for removal and drops any newly picked one. The change reaches the
     * server only when saveEditComment sends an empty path.
     */
    private fun removeImageComment(comment: PostCommentDataClass){
        comment.isRemoveImageComment = true
        comment.comment_file_uri = null
        comment.comment_file = null
        commentAdapter.notifyDataSetChanged()
    }


    /**
     * The edited text comes from the adapter's commentTxt, not from the new-comment field, and an
     * empty value stops the save with the please_comment message.
     */
    private fun saveEditComment(comment:PostCommentDataClass){

        fun reqApi(){
            showLoading()
            var comment_file: MultipartBody.Part? = null
            val m_id: RequestBody = RequestBody.create(MultipartBody.FORM, "${member_id}")
            val p_id: RequestBody = RequestBody.create(MultipartBody.FORM, "${post_id}")
            val cmt_detail: RequestBody = RequestBody.create(MultipartBody.FORM, commentAdapter.commentTxt)
            val c_id: RequestBody = RequestBody.create(MultipartBody.FORM, "${comment.post_comment_id}")
            // The existing path is sent unless removal was marked, in which case an empty path is
            // sent. A newly picked file is added as the comment_file part either way.
            var o_path = ""
            if(comment.isRemoveImageComment == false){
                o_path = comment.post_comment_file_path
            }
            val cmt_path: RequestBody = RequestBody.create(MultipartBody.FORM, o_path)
            val token: RequestBody = RequestBody.create(MultipartBody.FORM, member_token)
            if (comment.comment_file != null) {
                val reqFile: RequestBody = comment.comment_file!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
                comment_file = MultipartBody.Part.createFormData("comment_file", comment.comment_file!!.name, reqFile)
            }

            val call: Call<ResponseObjDataClass<PostCommentDataClass>> = RedesignApiManager.exe().editComment(m_id,p_id,c_id,cmt_detail,
                cmt_path,token,comment_file)
            call.enqueue(object : Callback<ResponseObjDataClass<PostCommentDataClass>> {
                override fun onResponse(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, response: Response<ResponseObjDataClass<PostCommentDataClass>>?) {
                    hideLoading()
                    if(response?.body() != null){

                        // On status "success" the post is reloaded, which also leaves edit mode,
                        // since setPostData gets fresh comment objects. Other statuses show the
                        // server's message.
                        if(response!!.body()!!.status == "success"){
                            resetCommentArea()
                            loadDataList()
                        }else{
                            Toast.makeText(ctx, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                override fun onFailure(call: Call<ResponseObjDataClass<PostCommentDataClass>>?, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                    Toast.makeText(ctx, "เกิดข้อผิดพลาด", Toast.LENGTH_SHORT).show()
                }
            })
        }

        val ctd = commentAdapter.commentTxt
        if(ctd == ""){
            Toast.makeText(ctx, resources.getString(R.string.please_comment), Toast.LENGTH_SHORT).show()
        }else {
            reqApi()
        }
    }

    /**
     * Skipped when post_anonymous is 10. Otherwise this screen is popped and the author's profile
     * opened; post_by!! throws if the id is null.
     */
    private fun toProfilePostBy(){
        if(post.post_anonymous != 10) {
            (activity as MainActivity).popStackFragment()
            (activity as MainActivity).toProfileFragment(
                post.post_by!!,""
            )
        }
    }

    /**
     * Passes the survey id with "ans", "graph" or "map". The !! throws if survey_id is null.
     */
    private fun toSurveyFragment(surveyType:String){
        (activity as MainActivity).toSurveyFragment(post.survey_id!!,surveyType)
    }

    /**
     * Stores the returned token in the field and in TinyDB under "survey_token". A response
     * without a body only hides the overlay.
     */
    private fun getSurveyToken(){
        val call: Call<ResponseObjDataClass<String>> = RedesignApiManager.exe().updateSurveyToken(member_id,member_token)
        call.enqueue(object : Callback<ResponseObjDataClass<String>> {
            override fun onResponse(call: Call<ResponseObjDataClass<String>>?, response: Response<ResponseObjDataClass<String>>?) {
                if(response?.body() != null){
                    survey_token = response!!.body()!!.data!!
                    tinyDB.putString("survey_token", survey_token)
                }else{
                    hideLoading()
                }

            }

            override fun onFailure(call: Call<ResponseObjDataClass<String>>?, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }


    /**
     * Shows the survey map button only when the server answers true for this survey, and hides it
     * for false.
     */
    private fun setSurveyShowMap(){
        System.out.println("#======setSurveyShowMap")
        System.out.println(post.survey_id)
        val call: Call<ResponseObjDataClass<Boolean>> = RedesignApiManager.exe().isSurveyOnMap(post.survey_id!!,member_token)
        call.enqueue(object : Callback<ResponseObjDataClass<Boolean>> {
            override fun onResponse(call: Call<ResponseObjDataClass<Boolean>>?, response: Response<ResponseObjDataClass<Boolean>>?) {
                if(response?.body() != null){
                    System.out.println("#=========================")
                    System.out.println(response.body()!!.data)
                    if(response.body()!!.data!! == true){
                        postDetailFmBinding.btnSurveyMap.visibility = View.VISIBLE
                    }else {
                        postDetailFmBinding.btnSurveyMap.visibility = View.GONE
                    }
                }else{
                    System.out.println("#======run setSurveyShowMap")
                    System.out.println(response)
                    hideLoading()
                }

            }

            override fun onFailure(call: Call<ResponseObjDataClass<Boolean>>?, t: Throwable) {
                System.out.println("#======onFailure setSurveyShowMap")
                System.out.println(t.printStackTrace())
                t.printStackTrace()
                hideLoading()
            }
        })
    }


    /**
     * Shows the answer button only when the server answers true for this survey and member.
     */
    private fun setShowSurveyBtn(){
        val call: Call<ResponseObjDataClass<Boolean>> = RedesignApiManager.exe().isSurveyansOnAns(post.survey_id!!,member_id,member_token)
        call.enqueue(object : Callback<ResponseObjDataClass<Boolean>> {
            override fun onResponse(call: Call<ResponseObjDataClass<Boolean>>?, response: Response<ResponseObjDataClass<Boolean>>?) {
                if(response?.body() != null){
                    if(response.body()!!.data!! == true){
                        postDetailFmBinding.btnSurveyAns.visibility = View.VISIBLE
                    }else {
                        postDetailFmBinding.btnSurveyAns.visibility = View.GONE
                    }
                }else{
                    hideLoading()
                }

            }

            override fun onFailure(call: Call<ResponseObjDataClass<Boolean>>?, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }


    /**
     * The first tap requests the post in curr_language with an empty source language and relabels
     * the button reset. The next tap asks for curr_language to "th" and relabels it translate. The
     * flag flips before the request, so a failed call still changes the next direction.
     */
    private fun translatePost(){
        var mCurrLang = ""
        var mTransLang = ""
        if(hadTranslated){
            postDetailFmBinding.txtTrans.setText(resources.getString(R.string.translate))
            mCurrLang = curr_language
            mTransLang = "th"
        }else{
            postDetailFmBinding.txtTrans.setText(resources.getString(R.string.reset))
            mCurrLang = ""
            mTransLang = curr_language
        }
        hadTranslated = !hadTranslated


        val call: Call<ResponseObjDataClass<PostTransDataClass>> = RedesignApiManager.exe().getTransPost(
            mCurrLang,
            mTransLang,
            post_id
        )
        call.enqueue(object : Callback<ResponseObjDataClass<PostTransDataClass>> {
            override fun onResponse(call: Call<ResponseObjDataClass<PostTransDataClass>>?, response: Response<ResponseObjDataClass<PostTransDataClass>>?) {
                // Only the header and detail text are replaced. The author, tags and comments keep
                // the text from the last load.
                if(response?.body() != null){
                    val info =  response!!.body()!!.data!!
                    postDetailFmBinding.txtPostHeader.text = info.post_header
                    postDetailFmBinding.txtPostDetail.text = info.post_detail
                }else{
                    hideLoading()

                }

            }

            override fun onFailure(call: Call<ResponseObjDataClass<PostTransDataClass>>?, t: Throwable) {
                t.printStackTrace()
                hideLoading()
            }
        })
    }

    /**
     * Passes the post coordinates and the first image's thumbnail path, or an empty string when
     * there are no images, and opens the map with a scene transition.
     */
    private fun viewPostMap(){
        val intent: Intent = Intent(activity, PostmapActivity::class.java).apply {
            putExtra("lat", post.post_latitude)
            putExtra("lng", post.post_longitude)
            putExtra("post_thumb", post.img!!.firstOrNull()?.post_img_thumb_wm_path ?: "")
        }
        requireActivity().startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(activity as Activity?).toBundle()
        )
    }

    /**
     * Skipped when member_id is 0. Success is ignored, while a failure shows an error toast and
     * closes the popups.
     */
    private fun addPointSharePost(){
		if(member_id != 0) {
			val call: Call<ResponseObjDataClass<MemberDataClass>> = RedesignApiManager.exe().addPointSharePost(member_id, post_id)
			call.enqueue(object : Callback<ResponseObjDataClass<MemberDataClass>> {
				override fun onResponse(call: Call<ResponseObjDataClass<MemberDataClass>>?, response: Response<ResponseObjDataClass<MemberDataClass>>?) {

				}

				override fun onFailure(call: Call<ResponseObjDataClass<MemberDataClass>>?, t: Throwable) {
					t.printStackTrace()
					Toast.makeText(ctx, "เกิดข้อผิดพลาด", Toast.LENGTH_SHORT).show()
					(activity as MainActivity).closeAllPopup()
				}
			})
		}
    }

    /**
     * Hides the keyboard using the fragment view's window token.
     */
    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Opens the dispute web form for this post_id in whatever app handles ACTION_VIEW for that
     * URL.
     */
    private fun toDisputeForm() {
        val url = "https://www.newsapp.example/protestform?id="+post_id
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    /**
     * Returns true only when the read permission is already granted. Otherwise it requests the
     * permission and may show a dialog and returns false, so the user has to tap again after granting.
     * Android 13 and above use READ_MEDIA_IMAGES, Android 6 to 12 request READ_EXTERNAL_STORAGE at
     * runtime, and older versions only check it.
     */
    private fun checkPermissionReadExternalStorage(context: Context): Boolean {

        // Starts as granted, and each version branch replaces it with the real check result.
        var permissionCheck = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionCheck = ContextCompat.checkSelfPermission(ctx!!, Manifest.permission.READ_MEDIA_IMAGES);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // context must be an Activity here. A request is made in both cases; when no
                // rationale should be shown, the dialog appears too. Requests go through the activity,
                // so the result is delivered to the activity rather than to this fragment.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                    val msg = resources.getString(R.string.please_allow_permission_image_video)
                    showDialogText(msg);
                }
                ActivityCompat.requestPermissions(
                    ctx as Activity,
                    permissionListVersion33,
                    MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES
                )
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(ctx!!, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    val msg = resources.getString(R.string.please_allow_permission_image_video)
                    showDialogText(msg);
                }
                ActivityCompat.requestPermissions(
                    context as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
                return false;
            }
        } else {
            permissionCheck = ContextCompat.checkSelfPermission(ctx!!, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                val msg =  resources.getString(R.string.please_allow_permission_image_video)
                showDialogText(msg);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    /**
     * The yes button has no action of its own, so tapping it only closes the dialog, as
     * AlertDialog buttons do by default.
     */
    private fun showDialogText(msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.txt_alert))
        builder.setMessage(msg)

        builder.setPositiveButton(android.R.string.yes) { dialog, which ->

        }
        val alert = builder.create()
        alert.show()
    }

}
