/*
 * RecyclerView adapter for a post's media carousel. setImgList replaces the list and rebinds every
 * item. onCreateViewHolder keeps the parent's context for later use. Each bound item gets two
 * handlers. The play icon opens a video dialog for video items. A tap on a non-video item opens
 * PreviewPostImgActivity with every image URL and the index of the tapped one.
 */
package com.talroto.csite.fragment.ui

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
import com.talroto.csite.PreviewPostImgActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutItemPostImgSliderBinding
import com.talroto.csite.vo.PostImgDataClass

class PostimgSliderAdapter : RecyclerView.Adapter<PostimgSliderViewHolder>() {
    /**
     * Null until setImgList runs; getItemCount then reports 0, so onBindViewHolder is not reached.
     */
    private var imgList: List<PostImgDataClass>? = null
    /**
     * Until a holder has been created this is null, and the ctx?.let blocks below do nothing.
     */
    private var ctx: Context?=null

    fun setImgList(itemlist: List<PostImgDataClass>) {
        imgList = itemlist
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostimgSliderViewHolder {
        ctx = parent.context
        val binding =
            LayoutItemPostImgSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PostimgSliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostimgSliderViewHolder, position: Int) {
        // The local copy only serves this bind; the lambdas below use this.imgList, which they
        // read when the click happens.
        val imgList = imgList!!
        val pidc = imgList[position]

        if (pidc != null) {

            holder.setImg(pidc)


            holder.setOnPlayBtnClick{
                // Playback uses post_img_path, while the thumbnail uses post_img_hd_wm_path;
                // nothing plays if post_img_path is empty.
                if(pidc.is_vdo){
                    if(pidc.post_img_path!=""){
                        val uri = Uri.parse(pidc.post_img_path)
                        playVideo(uri)
                    }
                }
            }


            holder.setOnImageClick {

                // Taps on video items do nothing here; videos open only through the play icon.
                if(!pidc.is_vdo){
                    var images_url: ArrayList<String> = ArrayList<String>()
                    // Keeps slider order and skips videos and empty watermark paths, so the
                    // preview gets only loadable image URLs.
                    for (item in this.imgList!!){
                        if(!item.is_vdo){
                            if(item.post_img_hd_wm_path!=""){
                                images_url.add(item.post_img_hd_wm_path.toString())
                            }
                        }
                    }

                    // The slider position is mapped to an index in the images-only list. For
                    // example, with [video, img, img], tapping position 2 sends 1. Every earlier
                    // item that is not in the images-only list is skipped.
                    var i= 0

                    for (j in 0 until position){
                        val item = this.imgList!![j]
                        // These are the same two checks as the collecting loop above, which keeps
                        // i in step with indexes in images_url.
                        if(!item.is_vdo && item.post_img_hd_wm_path!=""){
                            i++
                        }
                    }

                    ctx?.let {
                        val intent = Intent (it, PreviewPostImgActivity::class.java)
                        // The extra keys "position" and "urlList" must match what
                        // PreviewPostImgActivity reads.
                        intent.putExtra("position",i)
                        intent.putStringArrayListExtra("urlList", images_url)
                        it.startActivity(intent)
                    }



                }
            }


        }

    }

    override fun getItemCount(): Int {
        return imgList?.size ?: 0
    }

    /**
     * Opens a dialog without a title bar holding a VideoView that starts playing the given URI at
     * once. Nothing here dismisses the dialog or stops playback.
     */
    private fun playVideo(uri: Uri) {
        ctx?.let {ctx->
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_view_vdo)
            dialog.show()

            val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
            lp.copyFrom(dialog.window!!.attributes)
            dialog.window!!.attributes = lp

            // The `!!` throws if layout_view_vdo has no preview_vdo view.
            val vdo:VideoView = dialog.findViewById(R.id.preview_vdo)!!
            vdo.setVideoURI(uri)
            vdo.start()
        }
    }


}
