/*
 * Binds one comment row and switches it between a read-only view and an inline editor. The adapter
 * fills text and images through the setters and wires each button to a callback through the
 * setOn...ClickListener methods. It then calls setEditMode and setShowEditTools to choose which
 * layouts and buttons show. Both of those methods write the visibility of btnEditComment and
 * btnRemoveComment, so whichever runs later decides it. getEditTextComment hands out the editor
 * field so the caller can read the edited text when the save button fires.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.databinding.LayoutItemCommentBinding
import com.talroto.csite.vo.PostCommentDataClass
import com.squareup.picasso.Picasso

class CommentListViewHolder(val binding: LayoutItemCommentBinding):RecyclerView.ViewHolder(binding.root) {
    fun setDisplayName(s:String){
        binding.cTxtDisplayname.setText(s)
    }
    fun setCommentTxt(s:String){
        binding.cTxtComment.setText(s)
    }
    fun setImgProfile(s:Uri){
        Picasso.get().load(s).into(binding.cImgProfile)
    }
    fun setImgComment(s:Uri){
        Picasso.get().load(s).into(binding.cImgComment)
    }
    /**
     * Each setter replaces the view's previous click listener, so rebinding a recycled holder
     * leaves only the newest callback attached.
     */
    fun setOnItemClickListener(onClick:()->Unit){
        itemView.setOnClickListener{onClick.invoke()}
    }
    fun setOnDisplayClickListener(onClick:()->Unit){
        binding.cImgProfile.setOnClickListener{onClick.invoke()}
    }
    fun setOnEditClickListener(onClick:()->Unit){
        binding.btnEditComment.setOnClickListener{onClick.invoke()}
    }
    fun setOnRemoveClickListener(onClick:()->Unit){
        binding.btnRemoveComment.setOnClickListener{onClick.invoke()}
    }
    fun setOnReportClickListener(onClick:()->Unit){
        binding.btnReport.setOnClickListener{onClick.invoke()}
    }
    fun setOnUndoClickListener(onClick:()->Unit){
        binding.btnUndoComment.setOnClickListener{onClick.invoke()}
    }
    fun setOnEditImgClickListener(onClick:()->Unit){
        binding.btnEditImageC.setOnClickListener{onClick.invoke()}
    }
    fun setOnRemoveImgClickListener(onClick:()->Unit){
        binding.btnRemoveImgC.setOnClickListener{onClick.invoke()}
    }
    fun setOnSaveEditCommentClickListener(onClick:()->Unit){
        binding.btnAddComment.setOnClickListener{onClick.invoke()}
    }
    /**
     * Every branch sets the visibility of each layout it touches, so a recycled holder left in
     * edit mode by an earlier item is fully reset. View mode hides both image layouts. In edit
     * mode the edit and remove buttons become INVISIBLE and keep their space, while
     * setShowEditTools uses GONE.
     */
    fun setEditMode(item:PostCommentDataClass){
        if(item.isEdit){
            binding.commentViewLayout.visibility = View.GONE
            binding.commentEditLayout.visibility = View.VISIBLE
            binding.btnEditComment.visibility = View.INVISIBLE
            binding.btnRemoveComment.visibility = View.INVISIBLE
            binding.editTxtComment.setText(item.post_comment_text)
            // When the stored image is marked for removal, the image preview is hidden and the
            // image-picker button is shown. A newly picked uri, if any, is drawn onto that button
            // itself.
            if(item.isRemoveImageComment){
                if(item.comment_file_uri != null){
                    Picasso.get()
                        .load(item.comment_file_uri)
                        .into(binding.btnEditImageC)
                }

                binding.layoutViewimgC.visibility = View.GONE
                binding.layoutBtnEditimgC.visibility = View.VISIBLE
            }else{
                // A locally picked uri wins over the stored path, so with both set the uri is
                // shown. With neither a uri nor a non-empty path, the picker button layout is
                // shown instead of the preview.
                if(item.comment_file_uri != null){
                    binding.layoutViewimgC.visibility = View.VISIBLE
                    binding.layoutBtnEditimgC.visibility = View.GONE
                    Picasso.get()
                        .load(item.comment_file_uri)
                        .into(binding.viewImgC)
                }else if(item.post_comment_file_path != ""){
                    binding.layoutViewimgC.visibility = View.VISIBLE
                    binding.layoutBtnEditimgC.visibility = View.GONE
                    Picasso.get()
                        .load(item.post_comment_file_path)
                        .into(binding.viewImgC)
                }else{
                    binding.layoutViewimgC.visibility = View.GONE
                    binding.layoutBtnEditimgC.visibility = View.VISIBLE
                }
            }
        }else{
            binding.commentViewLayout.visibility = View.VISIBLE
            binding.commentEditLayout.visibility = View.GONE
            binding.btnEditComment.visibility = View.VISIBLE
            binding.btnRemoveComment.visibility = View.VISIBLE
            binding.layoutViewimgC.visibility = View.GONE
            binding.layoutBtnEditimgC.visibility = View.GONE
        }
    }
    /**
     * true hides the report button, and false hides the edit and remove buttons and shows the
     * report button.
     */
    fun setShowEditTools(isShow:Boolean){
        // With true, the edit and remove buttons are left as they are, so their visibility comes
        // from setEditMode.
        if(isShow == true){
            binding.btnReport.visibility = View.GONE
        }else{
            binding.btnEditComment.visibility = View.GONE
            binding.btnRemoveComment.visibility = View.GONE
            binding.btnReport.visibility = View.VISIBLE
        }
    }
    /**
     * Returns the live field, so text read from it after the save click reflects the user's edits,
     * not item.post_comment_text.
     */
    fun getEditTextComment():EditText{
        return binding.editTxtComment
    }
}
