/*
 * Shows one post's comments and lets the logged-in member add, edit and delete them. onCreateView
 * reads member data from TinyDB and the post id from the fragment arguments. onViewCreated then
 * wires the header, the new-comment box and the list adapter before loading the list. Every change
 * goes to RedesignApiManager as a multipart or delete call, and on success the whole list is
 * fetched again rather than patched. Image picks return through onActivityResult, where request
 * code 1000 feeds the new comment and 2000 plus a list index feeds the comment being edited.
 */
package com.talroto.csite.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.CommentlistFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.fragment.ui.CommentListAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.util.RealPathUtil
import com.talroto.csite.vo.PostCommentDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass
import com.squareup.picasso.Picasso

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A post's comments (getCommentList), opened from the list screens by toCommentListFragment with
 * the post_id argument. Adding, editing and deleting work as in PostdetailFragment.
 */
class CommentlistFragment : Fragment() {
    /**
     * Set from the inflater's context in onCreateView, before any other member uses it.
     */
    lateinit var ctx: Context
    private lateinit var commentFmBinding: CommentlistFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    private lateinit var tinyDB: TinyDB
    /**
     * addComment treats 0 as not logged in and refuses to send.
     */
    private var member_id = 0
    private var member_token = ""
    private var member_img_profile = ""
    private var post_id = 0
    /**
     * The last list from the server. undoComment and onActivityResult index into it, and each load
     * replaces it rather than changing it in place.
     */
    private var commentList: List<PostCommentDataClass> = listOf()
    /**
     * One adapter for the fragment's whole life; its listeners are set once in setupRecyclerView.
     */
    private val commentAdapter = CommentListAdapter()

    /**
     * The image attached to the next new comment, or null when none is chosen.
     */
    private var comment_img: File? = null

    //image pick code; an edited comment's picker uses 2000 plus its position
    private val IMAGE_PICK_CODE = 1000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.context
        // The header is an included layout, so its binding is looked up from the same root rather
        // than inflated on its own.
        commentFmBinding = CommentlistFragmentBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBinding.bind(commentFmBinding.root)

        tinyDB = TinyDB(ctx)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        member_img_profile = tinyDB.getString("member_img_profile")
        // requireArguments throws if the fragment was created without arguments; a Bundle without
        // post_id yields 0.
        post_id = requireArguments().getInt("post_id")

        return commentFmBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are set before loadDataList starts, so the rows arrive already wired.
        headerAction()
        setUpView()
        setupRecyclerView()
        loadDataList()
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.comment)
        headerLayout.icClose.setOnClickListener {
            // The keyboard is hidden while the view still has a window token, before the back
            // press removes the fragment.
            hideKeyboard()
            activity?.onBackPressed()
        }
    }

    /**
     * The as? cast makes this do nothing when the host is not MainActivity; hideLoading behaves
     * the same.
     */
    private fun showLoading() {
        (activity as? MainActivity)?.showLoading()
    }

    private fun hideLoading() {
        (activity as? MainActivity)?.hideLoading()
    }

    private fun setUpView() {
        // While the stored profile path is empty, nothing is loaded and the view keeps its own
        // image.
        if (member_img_profile != "") {
            Picasso.get().load(member_img_profile).into(commentFmBinding.cImgProfile)
        }
        // The preview stays hidden until a picture is picked; INVISIBLE keeps its space in the
        // layout.
        commentFmBinding.layoutViewImg.visibility = View.INVISIBLE

        commentFmBinding.btnAddImg.setOnClickListener {
            val intent = Intent()
            intent.setType("image/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            // The chosen picture arrives in onActivityResult under IMAGE_PICK_CODE.
            startActivityForResult(intent, IMAGE_PICK_CODE)
        }
        commentFmBinding.btnRemoveImage.setOnClickListener {
            resetCommentImg()
        }
        commentFmBinding.icAddComment.setOnClickListener {
            hideKeyboard()
            addComment()
        }
    }

    private fun setupRecyclerView() {
        commentFmBinding.commentRecyclerview.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        commentAdapter.setOnItemClickListener(PostCommentClickHandler)
        commentAdapter.setOnDisplayClickListener(PostCommentClickHandler)
        // undoComment first resets every comment, so at most one comment is in edit mode at a
        // time.
        commentAdapter.setOnEditClickListener { it: PostCommentDataClass ->
            undoComment()
            it.isEdit = true
            commentAdapter.notifyDataSetChanged()
        }
        commentAdapter.setOnUndoClickListener { undoComment() }
        // Deletion is only asked for here; removeComment sends it after the member confirms.
        commentAdapter.setOnRemoveClickListener { it: PostCommentDataClass ->
            removeComment(it)
        }
        // For position 3 the request code is 2003, which onActivityResult turns back into index 3
        // of commentList.
        commentAdapter.setOnEditImgClickListener { it: PostCommentDataClass ->
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.setType("image/*")
            startActivityForResult(photoPickerIntent, 2000 + it.position)
        }
        // The removal is only marked, and any newly picked image is dropped. Nothing is sent until
        // saveEditComment, which then sends an empty old path.
        commentAdapter.setOnRemoveImgClickListener { it: PostCommentDataClass ->
            it.isRemoveImageComment = true
            it.comment_file_uri = null
            it.comment_file = null
            commentAdapter.notifyDataSetChanged()
        }
        commentAdapter.setOnSaveEditCommentClickListener { it: PostCommentDataClass ->
            hideKeyboard()
            saveEditComment(it)
        }
        // The report link carries the post id, whichever comment's report is tapped.
        commentAdapter.setOnReportClickListener {
            val url = "https://www.newsapp.example/protestform?id=" + post_id
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        commentFmBinding.commentRecyclerview.adapter = commentAdapter
    }

    fun loadDataList() {
        // The loading view is hidden again in both onResponse and onFailure.
        showLoading()
        RedesignApiManager.exe().getCommentList(member_id, post_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<PostCommentDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<PostCommentDataClass>>,
                    response: Response<ResponseDataClass<PostCommentDataClass>>
                ) {
                    hideLoading()
                    // A missing body or missing data leaves the shown list as it was.
                    response.body()?.data?.let { data ->
                        // The viewer's own comments get the edit tools; position is the list
                        // index that the edit image picker's request code carries.
                        data.forEachIndexed { i, it ->
                            it.isShowEditTools = it.post_comment_by == member_id
                            it.position = i
                        }
                        commentList = data
                        commentAdapter.setCommentList(data)
                    }
                }

                override fun onFailure(call: Call<ResponseDataClass<PostCommentDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    /**
     * Cancels editing on every comment and drops any unsaved image picks or removals.
     */
    private fun undoComment() {
        // Walks the last loaded list, so every comment, edited or not, is returned to its plain
        // state.
        for (it in commentList) {
            it.isEdit = false
            it.comment_file_uri = null
            it.comment_file = null
            it.isRemoveImageComment = false
        }
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the new-comment box to its start state; it is called on the remove button and after
     * each successful save.
     */
    private fun resetCommentImg() {
        comment_img = null
        commentFmBinding.cImgCommentView.setImageResource(R.mipmap.ic_camera)
        commentFmBinding.layoutAddImg.visibility = View.VISIBLE
        commentFmBinding.layoutViewImg.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imageUri = data?.data
        // A cancelled pick, or one without a URI, changes nothing.
        if (resultCode != Activity.RESULT_OK || imageUri == null) return
        // Only jpg pictures are used, as in PostdetailFragment.
        val ext = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(ctx.contentResolver.getType(imageUri))?.lowercase(Locale.getDefault())
        if (ext != "jpg") return
        // RealPathUtil turns the content URI into a file path so the picture can be uploaded as a
        // file.
        val file = File(RealPathUtil.getRealPath(ctx, imageUri))
        // Code 1000 is the new-comment box. Codes from 2000 map to a list index, and a code past
        // the list's end, such as 2005 with five comments, is ignored.
        if (requestCode == IMAGE_PICK_CODE) {
            Picasso.get().load(imageUri).into(commentFmBinding.cImgCommentView)
            commentFmBinding.layoutAddImg.visibility = View.INVISIBLE
            commentFmBinding.layoutViewImg.visibility = View.VISIBLE
            comment_img = file
        } else if (requestCode >= 2000 && requestCode - 2000 < commentList.size) {
            val comment = commentList[requestCode - 2000]
            comment.comment_file_uri = imageUri
            // A new pick cancels an earlier image removal, so the save sends the old path again
            // along with the new file.
            comment.isRemoveImageComment = false
            comment.comment_file = file
            commentAdapter.notifyDataSetChanged()
        }
    }

    private fun imagePart(file: File?): MultipartBody.Part? {
        // With no file the call carries no image part at all.
        if (file == null) return null
        val reqFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The part is named comment_file and typed image/jpeg, matching the jpg-only check in
        // onActivityResult.
        return MultipartBody.Part.createFormData("comment_file", file.name, reqFile)
    }

    /**
     * Shared by add and edit: "success" clears the new-comment box and reloads the list;
     * anything else shows the server's message.
     */
    private val saveCommentCallback = object : Callback<ResponseObjDataClass<PostCommentDataClass>> {
        override fun onResponse(
            call: Call<ResponseObjDataClass<PostCommentDataClass>>,
            response: Response<ResponseObjDataClass<PostCommentDataClass>>
        ) {
            hideLoading()
            // A null body only hides the loading view.
            response.body()?.let { rodc ->
                if (rodc.status == "success") {
                    // The new-comment box is cleared even when the call was an edit.
                    commentFmBinding.postCommentText.setText(null)
                    resetCommentImg()
                    loadDataList()
                } else {
                    Toast.makeText(ctx, rodc.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onFailure(call: Call<ResponseObjDataClass<PostCommentDataClass>>, t: Throwable) {
            t.printStackTrace()
            hideLoading()
        }
    }

    private fun addComment() {
        // Login is checked before the text, so a logged-out member sees please_login even with an
        // empty box. Only an empty string is refused; text made of spaces is sent as it stands.
        val text = commentFmBinding.postCommentText.text.toString()
        if (member_id == 0) {
            Toast.makeText(ctx, resources.getString(R.string.please_login), Toast.LENGTH_SHORT).show()
        } else if (text == "") {
            Toast.makeText(ctx, resources.getString(R.string.please_comment), Toast.LENGTH_SHORT).show()
        } else {
            showLoading()
            // Every field goes as a plain form part, with the ids written as decimal text; a null
            // image part leaves the file out.
            RedesignApiManager.exe().addComment(
                RequestBody.create(MultipartBody.FORM, "${member_id}"),
                RequestBody.create(MultipartBody.FORM, "${post_id}"),
                RequestBody.create(MultipartBody.FORM, text),
                RequestBody.create(MultipartBody.FORM, member_token),
                imagePart(comment_img)
            ).enqueue(saveCommentCallback)
        }
    }

    private fun saveEditComment(comment: PostCommentDataClass) {
        // The edited text is read from the adapter's commentTxt, not from the comment object.
        val text = commentAdapter.commentTxt
        if (text == "") {
            Toast.makeText(ctx, resources.getString(R.string.please_comment), Toast.LENGTH_SHORT).show()
            return
        }
        // The stored file path is sent back unless the user removed the image; a newly picked
        // file travels as a separate part.
        val o_path = if (comment.isRemoveImageComment) "" else comment.post_comment_file_path
        showLoading()
        // Sends the comment id, the text, the old path kept or emptied, and a file part only when
        // a new picture was picked.
        RedesignApiManager.exe().editComment(
            RequestBody.create(MultipartBody.FORM, "${member_id}"),
            RequestBody.create(MultipartBody.FORM, "${post_id}"),
            RequestBody.create(MultipartBody.FORM, "${comment.post_comment_id}"),
            RequestBody.create(MultipartBody.FORM, text),
            RequestBody.create(MultipartBody.FORM, o_path),
            RequestBody.create(MultipartBody.FORM, member_token),
            imagePart(comment.comment_file)
        ).enqueue(saveCommentCallback)
    }

    private fun removeComment(comment: PostCommentDataClass) {
        // Nothing is sent until the member taps yes in this dialog.
        val dialogBuilder = AlertDialog.Builder(ctx)
        dialogBuilder.setTitle(resources.getString(R.string.txt_alert))
        dialogBuilder.setMessage(resources.getString(R.string.confirm_del_comment))
        dialogBuilder.setPositiveButton(android.R.string.yes) { _, _ ->
            showLoading()
            // The post id sent here is the comment's own post_comment_post_id, not the fragment's
            // post_id.
            RedesignApiManager.exe().deletedComment(comment.post_comment_id, member_id, comment.post_comment_post_id, member_token)
                .enqueue(object : Callback<ResponseObjDataClass<PostCommentDataClass>> {
                    override fun onResponse(
                        call: Call<ResponseObjDataClass<PostCommentDataClass>>,
                        response: Response<ResponseObjDataClass<PostCommentDataClass>>
                    ) {
                        hideLoading()
                        // Any returned body, whatever its status, triggers a reload.
                        if (response.body() != null) {
                            loadDataList()
                        }
                    }

                    override fun onFailure(call: Call<ResponseObjDataClass<PostCommentDataClass>>, t: Throwable) {
                        t.printStackTrace()
                        hideLoading()
                    }
                })
        }
        dialogBuilder.setNegativeButton(android.R.string.no) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    private fun hideKeyboard() {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // windowToken is null once the fragment has no view.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
