/*
 * Binds one row of a video list to its layout binding. It turns the caller's values and flags into
 * text, a thumbnail, view visibility and button styling, and wires click callbacks to the row and
 * its buttons. Each setter sets both the shown and the hidden state of the views it touches, so a
 * recycled row keeps nothing from an earlier bind for any setter the caller calls again. Some
 * views are kept mutually exclusive: SD against HD area, remove button against right edit button,
 * and the three post-status labels.
 */
package com.talroto.csite.fragment.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutMyvideolistBinding
import com.squareup.picasso.Picasso

class MyVideoListViewHolder (val binding: LayoutMyvideolistBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * Same ImageView as binding.thumbnailImage, exposed so callers can reach the thumbnail without
     * the binding; setImg loads into this view.
     */
    var thumbnailImage: ImageView = binding.thumbnailImage

    fun setName(name: String?) {
        // A null name shows "-" rather than blank text.
        if(name == null)
            binding.txtVdoName.setText("-")
        else
            binding.txtVdoName.setText(name)
    }

    fun setDetail(detail: String) {
        // An empty string collapses the detail view with GONE so it takes no space. Any other text
        // makes the view visible again, which a recycled row needs after an earlier hide.
        if(detail.equals("")) {
            binding.detailText.visibility = View.GONE
        }else {

            binding.detailText.visibility = View.VISIBLE
            binding.detailText.setText(detail)
        }
    }

    fun setRenderBtnDisplay(show: Boolean) {
        if(show) {
            binding.renderBtn.visibility = View.VISIBLE
        }else {
            binding.renderBtn.visibility = View.GONE
        }
    }

    fun setBtnDisplay(show:Boolean) {
        if(show) {
            binding.editBtnLeft.setBackgroundResource(R.drawable.btn_edit_vdo_corners_round_left)
            binding.editBtnRight.setBackgroundResource(R.drawable.btn_edit_vdo_corners_round_right)
            // Padding is set after the background because applying a background drawable can
            // change the view's padding; both branches use 10 px on each side.
            binding.editBtnLeft.setPadding(10,10,10,10)
        }else {
            binding.editBtnLeft.setBackgroundResource(R.drawable.btn_corners_round_left_gray)
            binding.editBtnRight.setBackgroundResource(R.drawable.btn_corners_round_right_soft_gray)
            binding.editBtnLeft.setPadding(10,10,10,10)
        }
    }

    fun setImg(s: Uri) {
        // Picasso loads the image asynchronously and fills the thumbnail when it arrives.
        Picasso.get().load(s).into(binding.thumbnailImage)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        // This and the other listener setters replace the view's previous listener, so rebinding a
        // recycled row drops the old callback.
        itemView.setOnClickListener {
            onClick()
        }
    }

    fun setOnEditBtnClick(onItemBtnClick: () -> Unit) {
        binding.editBtn.setOnClickListener {
            onItemBtnClick()
        }
    }

    fun setOnViewBtnClick(onItemViewBtnClick: () -> Unit) {
        binding.viewBtn.setOnClickListener {
            onItemViewBtnClick()
        }
    }

    fun setOnRenderBtnClick(onItemRenderBtnClick: () -> Unit) {
        binding.renderBtn.setOnClickListener {
            onItemRenderBtnClick()
        }
    }

    fun setDownloadBtnDisplay(show: Boolean) {
        if(show) {
            binding.dlPostArea.visibility = View.VISIBLE
        }else {
            binding.dlPostArea.visibility = View.GONE
        }
    }

    fun setRemoveBtnDisplay(show: Boolean) {
        // After this call exactly one of the remove button and the right edit button is visible.
        if(show){
            binding.btnRemoveVdo.visibility = View.VISIBLE
            binding.editBtnRight.visibility = View.GONE
        }else {
            binding.btnRemoveVdo.visibility = View.GONE
            binding.editBtnRight.visibility = View.VISIBLE
        }
    }

    fun hideTxtAreaAll() {
        // Hides all five status views; showTxtSd and setShowTxtHD each bring back one view from
        // their group.
        binding.txtSDArea.visibility = View.GONE
        binding.txtHDArea.visibility = View.GONE
        binding.txtNotPost.visibility = View.GONE
        binding.txtPrivateVdo.visibility = View.GONE
        binding.txtPostVdo.visibility = View.GONE
    }

    fun setCreatedt(dt: String) {
        binding.txtCreateDt.setText(dt)
    }

    fun setLastUpdateDt(dt: String) {
        binding.txtUpdateDt.setText(dt)
    }

    fun showTxtSd(show: Boolean) {
        // Exactly one of the SD and HD areas ends up visible: true gives SD, false gives HD.
        if(show) {
            binding.txtSDArea.visibility = View.VISIBLE
            binding.txtHDArea.visibility = View.GONE
        }else {
            binding.txtSDArea.visibility = View.GONE
            binding.txtHDArea.visibility = View.VISIBLE
        }
    }

    fun setOnDownloadBtnClick(onItemDownloadBtnClick: () -> Unit ) {
        binding.btnDl.setOnClickListener {
            onItemDownloadBtnClick()
        }
    }

    fun setOnEditBtnDescClick(onItemBtnClick: () -> Unit) {
        binding.btnEditVdoDesc.setOnClickListener {
            onItemBtnClick()
        }
    }

    fun setShowTxtHD(post_status: Int, show: Boolean) {
        // Exactly one of the private, posted and not-posted labels ends up visible. Status 10
        // shows the private label whatever show is. Otherwise show true gives the posted label and
        // false gives the not-posted label, so status 1 with show false leaves only txtNotPost.
        if(show) {
            binding.txtNotPost.visibility = View.GONE
            if(post_status == 10){
                binding.txtPrivateVdo.visibility = View.VISIBLE
                binding.txtPostVdo.visibility = View.GONE
            }else {
                binding.txtPrivateVdo.visibility = View.GONE
                binding.txtPostVdo.visibility = View.VISIBLE
            }
        }else {
            binding.txtPostVdo.visibility = View.GONE
            if(post_status == 10) {
                binding.txtPrivateVdo.visibility = View.VISIBLE
                binding.txtNotPost.visibility = View.GONE
            }else {
                binding.txtPrivateVdo.visibility = View.GONE
                binding.txtNotPost.visibility = View.VISIBLE
            }
        }
    }

    fun setShowBtnPreview(show:Boolean) {
        if(show) {
            binding.viewBtn.visibility = View.VISIBLE
        }else {
            binding.viewBtn.visibility = View.GONE
        }
    }

    fun setShowIconMap(show:Boolean) {
        if (show) {
            binding.icViewMap.visibility = View.VISIBLE
        }else {
            binding.icViewMap.visibility = View.GONE
        }
    }

    fun setOnItemMapClick(onItemBtnClick: () -> Unit)  {
        binding.icViewMap.setOnClickListener {
            onItemBtnClick()
        }
    }

    fun setOnItemPostClick(onItemBtnClick: () -> Unit) {
        binding.btnPost.setOnClickListener {
            onItemBtnClick()
        }
    }

    fun setOnItemRemoveClick(onItemBtnClick: () -> Unit) {
        binding.btnRemoveVdo.setOnClickListener {
            onItemBtnClick()
        }
    }

}
