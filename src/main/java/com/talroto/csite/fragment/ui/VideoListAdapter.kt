/*
 * Lists videos supplied through setVideoList. Each bound row gets a view button that plays the
 * item's 320 video in a full-screen dialog. It also gets a map icon that opens PostmapActivity
 * with the video's coordinates and a preview image. Both actions use the context captured when a
 * row is created, so they can only run after onCreateViewHolder has set it.
 */
package com.talroto.csite.fragment.ui

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.talroto.csite.PostmapActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemVdoListBinding
import com.talroto.csite.vo.MyVideoItemListDataClass

class VideoListAdapter : RecyclerView.Adapter<VideoListViewHolder>() {
    private var myVideoList: List<MyVideoItemListDataClass>? = null
    /**
     * Set from the parent view in onCreateViewHolder. The map intent casts it to Activity to build
     * the scene transition, so the list must sit inside an Activity context.
     */
    lateinit var ctx: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListViewHolder {
        ctx=parent.context
        val binding = LayoutItemVdoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return myVideoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: VideoListViewHolder, position: Int) {
        val mvildc = myVideoList?.get(position)
        mvildc?.let { viewItem ->
            holder.bindData(viewItem)
            holder.setOnViewBtnClick {
                // An empty video string does nothing, so no dialog opens for an item without this
                // file.
                if (viewItem.my_video_320 != "") {
                    val uri: Uri = Uri.parse(viewItem.my_video_320)
                    playVideo(uri)

                }

            }
            holder.setOnItemMapClick {

                // Prefer the cover image over the thumbnail when one is set
                var s=viewItem.my_video_thumbnail.toString()
                if (viewItem.my_video_cover_img!=""){
                    // For example, with cover "a.jpg" and thumbnail "b.jpg", post_thumb becomes
                    // "a.jpg". With an empty cover it becomes "b.jpg".
                    s=viewItem.my_video_cover_img.toString()+""
                }

                val intent=Intent(ctx,PostmapActivity::class.java)
                // The coordinates go out as lat and lng and the chosen image as post_thumb; no
                // other extras are added.
                intent.putExtra("lat",viewItem.my_video_latitude)
                intent.putExtra("lng",viewItem.my_video_longitude)
                intent.putExtra("post_thumb", s)
                ctx.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(ctx as Activity).toBundle())
            }
        }
    }


    fun setVideoList(myVideoList: List<MyVideoItemListDataClass>?) {
        this.myVideoList = myVideoList
        notifyDataSetChanged()
    }

    internal fun playVideo(uri: Uri){
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_view_vdo)
        // The dialog is shown before its window attributes are read and rewritten with the
        // MATCH_PARENT layout params built below.
        dialog.show()
        val wmlp: WindowManager.LayoutParams =
                WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        wmlp.copyFrom(dialog.window!!.attributes)
        dialog.window!!.attributes = wmlp
        // The lookup runs on the dialog's content, so setContentView must come first. The !!
        // throws if the layout has no preview_vdo view.
        val video = dialog.findViewById<VideoView>(R.id.preview_vdo)!!
        video.setVideoURI(uri)
        video.start()
    }
}
