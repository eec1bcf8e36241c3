/*
 * Lists templates as rows showing a name, thumbnail, detail text and a numbered title. Only the
 * first row shows the detail header. The context saved when the first holder is created is later
 * used for string lookup, for starting EditorActivity with the chosen template and for a
 * full-window dialog that plays the template's preview video. RecyclerView always creates holders
 * before binding them, so that context is set before onBindViewHolder reads it. It is also cast to
 * Activity, so the adapter must sit under an Activity context.
 */
package com.talroto.csite.fragment.ui

import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.talroto.csite.EditorActivity
import com.talroto.csite.R
import com.talroto.csite.databinding.LayoutTemplatelistBinding
import com.talroto.csite.vo.TemplateItemListDataClass

class TemplateListAdapter : RecyclerView.Adapter<TemplateListViewHolder>() {
    private var templateList: List<TemplateItemListDataClass>? = null
    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws,
     * because it is lateinit.
     */
    private lateinit var ctx: Context
    private var onBtnClick: ((TemplateItemListDataClass) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateListViewHolder {
        ctx = parent.context
        val binding = LayoutTemplatelistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateListViewHolder(binding)
    }

    override fun getItemCount(): Int = templateList?.size ?: 0
    override fun onBindViewHolder(holder: TemplateListViewHolder, position: Int) {
        val tildc = templateList?.get(position)
        // Only the row at position 0 shows the detail header; a reused holder hides it again.
        if (position == 0) holder.showTxtDetail() else holder.binding.txtDetailLayout.visibility = View.GONE
        if (tildc != null) {

            holder.setName(tildc.template_name)
            val imgUri = Uri.parse(tildc.template_thumbnail)
            holder.setImg(imgUri)
            holder.setDetail(tildc.template_detail ?: "")
            // Numbering is 1-based, so position 2 gives the template_no string followed by " 3".
            holder.setTpTitleNo("${ctx.getString(R.string.template_no)} ${position + 1}")
            holder.setOnBtnClick {
                // EditorActivity receives the mode "template", the template's id and the same
                // 1-based number used in the row title, taken as of this bind.
                val intent = Intent(ctx, EditorActivity::class.java)
                intent.putExtra("mode", "template")
                intent.putExtra("template_id", tildc.template_id)
                intent.putExtra("template_no", position + 1)
                (ctx as Activity).startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(ctx as Activity).toBundle()
                )
            }
            // A tap on the thumbnail plays the preview in a dialog, while the button opens the
            // editor.
            holder.setOnThumbClick {
                playVideo(Uri.parse(tildc.template_preview))
            }
        }

    }

    private fun playVideo(uri: Uri) {
        val d = Dialog(ctx)
        // A window feature must be requested before setContentView, or Android rejects the
        // request.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.layout_view_vdo)

        // The dialog is shown before its attributes are changed, so the layout params apply to a
        // window that already exists.
        d.show()
        // The params start at MATCH_PARENT in both directions, and copyFrom merges the window's
        // current attributes into them before they are set back.
        val wl = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        wl.copyFrom(d.window!!.attributes)
        d.window!!.attributes = wl
        // The !! throws if layout_view_vdo has no preview_vdo view.
        val vv: VideoView = d.findViewById(R.id.preview_vdo)!!
        vv.setVideoURI(uri)
        // Playback starts at once, and no media controls are attached to the view.
        vv.start()
    }

    /**
     * Replaces the whole list and redraws all rows, which also renumbers their titles.
     */
    fun setTemplateList(templateList: List<TemplateItemListDataClass>) {
        this.templateList = templateList
        notifyDataSetChanged()
    }

    fun setOnBtnClickListener(onItemClick: ((TemplateItemListDataClass) -> Unit)?) {
        this.onBtnClick = onItemClick
    }
}
