/*
 * Shows post comments in a RecyclerView, binding each comment's author name, text, profile image,
 * attached image, edit mode and edit-tool visibility through CommentListViewHolder. Nine
 * callbacks, each stored through its own setter, receive the comment of the row whose control was
 * tapped. The adapter also follows typing in each row's comment EditText and keeps the most recent
 * text in commentTxt, which outside code can read but not set.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemCommentBinding
import com.talroto.csite.vo.PostCommentDataClass

class CommentListAdapter: RecyclerView.Adapter<CommentListViewHolder>() {

    private var commentList: List<PostCommentDataClass>? = null

    private var onItemClick: ((PostCommentDataClass) -> Unit)? = null
    private var onDisplayClick: ((PostCommentDataClass) -> Unit)? = null
    private var onEditClick: ((PostCommentDataClass) -> Unit)? = null
    private var onRemoveClick: ((PostCommentDataClass) -> Unit)? = null
    private var onReportClick: ((PostCommentDataClass) -> Unit)? = null
    private var onUndoClick: ((PostCommentDataClass) -> Unit)? = null
    private var onEditImgClick: ((PostCommentDataClass) -> Unit)? = null
    private var onRemoveImgClick: ((PostCommentDataClass) -> Unit)? = null
    private var onSaveEditCommentClick: ((PostCommentDataClass) -> Unit)? = null

    /**
     * Remembers the TextWatcher last attached to each holder's EditText so it can be detached on
     * the next bind; it gains one entry per distinct holder, and entries are replaced on rebind.
     */
    private val commentWatchers = HashMap<CommentListViewHolder, TextWatcher>()

    /**
     * One value shared by every row: whichever EditText changed last overwrites it, so if two rows
     * are being edited it holds only the text of the one typed in most recently.
     */
    var commentTxt: String = ""
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentListViewHolder {
        val binding = LayoutItemCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return CommentListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentListViewHolder, position: Int)  {

        val pcdc = commentList?.get(position)
        pcdc?.let {
            holder.setDisplayName(pcdc.member_displayname)
            holder.setCommentTxt(pcdc.post_comment_text)

            // Both URIs are built on every bind and passed on unchanged; how an empty path is
            // displayed is up to the holder.
            val uri = Uri.parse(pcdc.member_img_profile)
            holder.setImgProfile(uri)

            val uri2 = Uri.parse(pcdc.post_comment_file_path)
            holder.setImgComment(uri2)

            // Edit mode is set from the whole comment object, while edit-tool visibility comes
            // only from its isShowEditTools flag.
            holder.setEditMode(pcdc)

            holder.setShowEditTools(pcdc.isShowEditTools)

            // Each listener checks its callback field at click time, so setters called after
            // binding still reach rows already on screen, and a null callback makes that tap do
            // nothing.
            holder.setOnItemClickListener {
                if (onItemClick != null) {
                    onItemClick!!(pcdc)
                }
            }

            holder.setOnDisplayClickListener {
                if (onDisplayClick != null) {
                    onDisplayClick!!(pcdc)
                }
            }

            holder.setOnEditClickListener {
                if (onEditClick != null) {
                    onEditClick!!(pcdc)
                }
            }

            holder.setOnRemoveClickListener {
                if (onRemoveClick != null) {
                    onRemoveClick!!(pcdc)
                }
            }

            holder.setOnReportClickListener {
                if (onReportClick != null) {
                    onReportClick!!(pcdc)
                }
            }

            holder.setOnUndoClickListener {
                if (onUndoClick != null) {
                    onUndoClick!!(pcdc)
                }
            }

            holder.setOnEditImgClickListener {
                if (onEditImgClick != null) {
                    onEditImgClick!!(pcdc)
                }
            }

            holder.setOnRemoveImgClickListener {
                if (onRemoveImgClick != null) {
                    onRemoveImgClick!!(pcdc)
                }
            }

            holder.setOnSaveEditCommentClickListener {
                if (onSaveEditCommentClick != null) {
                    onSaveEditCommentClick!!(pcdc)
                }
            }

            //listen to comment text
            commentWatchers[holder]?.let { holder.getEditTextComment()!!.removeTextChangedListener(it) }
            // Without first removing the previous watcher, each rebind of a recycled holder would
            // add another watcher to the same EditText, and all of them would keep firing on every
            // keystroke.
            val commentWatcher = object: TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Copies the full current text of this holder's EditText into the shared
                    // commentTxt after each change; typing "ok" stores "o" and then "ok".
                    commentTxt = holder.getEditTextComment()!!.text.toString()
                }
            }
            commentWatchers[holder] = commentWatcher
            holder.getEditTextComment()!!.addTextChangedListener(commentWatcher)




        }

    }

    /**
     * Zero until setCommentList is called, so binding never runs against a null list.
     */
    override fun getItemCount(): Int = commentList?.size ?: 0

    fun setCommentList(commentList: List<PostCommentDataClass>) {
        this.commentList = commentList
        // Every visible row rebinds, which also swaps each holder's TextWatcher through
        // commentWatchers.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: ((PostCommentDataClass) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    fun setOnDisplayClickListener(onDisplayClick: ((PostCommentDataClass) -> Unit)?) {
        this.onDisplayClick = onDisplayClick
    }

    fun setOnEditClickListener(onEditClick: ((PostCommentDataClass) -> Unit)?) {
        this.onEditClick = onEditClick
    }

    fun setOnRemoveClickListener(onRemoveClick: ((PostCommentDataClass) -> Unit)?) {
        this.onRemoveClick = onRemoveClick
    }

    fun setOnReportClickListener(onReportClick: ((PostCommentDataClass) -> Unit)?) {
        this.onReportClick = onReportClick
    }

    fun setOnUndoClickListener(onUndoClick: ((PostCommentDataClass) -> Unit)?) {
        this.onUndoClick = onUndoClick
    }

    fun setOnEditImgClickListener(onEditImgClick: ((PostCommentDataClass) -> Unit)?) {
        this.onEditImgClick = onEditImgClick
    }

    fun setOnRemoveImgClickListener(onRemoveImgClick: ((PostCommentDataClass) -> Unit)?) {
        this.onRemoveImgClick = onRemoveImgClick
    }

    fun setOnSaveEditCommentClickListener(onSaveEditCommentClick: ((PostCommentDataClass) -> Unit)?) {
        this.onSaveEditCommentClick = onSaveEditCommentClick
    }

}
