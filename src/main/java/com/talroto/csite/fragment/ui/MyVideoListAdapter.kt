/*
 * Binds a list of the member's video items to rows and wires each row's buttons to actions.
 * onCreateViewHolder keeps the parent context and reads the member id and token from TinyDB.
 * onBindViewHolder then fills the text and dates and shows or hides buttons based on whether the
 * thumbnail and 720 fields are empty. Its click handlers play a preview dialog, request a render
 * through AutoVideoApiManager, download the file, open EditorActivity or navigate through
 * MainActivity. Outside code supplies the list through setTemplateList and the map and remove
 * callbacks through the two setters.
 */
package com.talroto.csite.fragment.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.downloadservice.filedownloadservice.manager.FileDownloadManager
import com.talroto.csite.EditorActivity
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.databinding.LayoutMyvideolistBinding
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.vo.MyVideoItemListDataClass
import com.talroto.csite.vo.ResponseDataClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class MyVideoListAdapter : RecyclerView.Adapter<MyVideoListViewHolder>() {

    private var myVideoList: List<MyVideoItemListDataClass>? = null
    private var onItemMapClick: ((MyVideoItemListDataClass) -> Unit)? = null
    private var onItemRemoveClick: ((MyVideoItemListDataClass) -> Unit)? = null

    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder
     * and playVideo can use it.
     */
    internal lateinit var ctx: Context

    lateinit var tinyDB: TinyDB
    /**
     * Reloaded from TinyDB each time a holder is created; the render request sends these values.
     */
    var member_id = 0
    var member_token = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVideoListViewHolder {
        ctx = parent.context

        tinyDB = TinyDB(ctx)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")

        val binding = LayoutMyvideolistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyVideoListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return myVideoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyVideoListViewHolder, position: Int) {
        val mvildc = myVideoList?.get(position)
        if (mvildc != null) {
            holder.setName(mvildc.my_video_name)
            holder.setDetail(mvildc.my_video_detail ?: "")

            holder.setOnItemMapClick {
                onItemMapClick?.invoke(mvildc)
            }

            holder.setOnItemRemoveClick {
                onItemRemoveClick?.invoke(mvildc)
            }

            holder.hideTxtAreaAll()
            // A null date becomes the text "null", so substring throws and the row shows the
            // exception text rather than a date.
            holder.setCreatedt(ctx.getString(R.string.create_dt) + " " + getDateFormatTH(mvildc.my_video_date.toString()))
            holder.setLastUpdateDt(ctx.getString(R.string.last_edit_dt) + " " + getDateFormatTH(mvildc.my_video_last_edit_date.toString()))

            // A row with a thumbnail offers the display and preview buttons; without one, every
            // action button is hidden.
            if (mvildc.my_video_thumbnail != "") {
                val uri = Uri.parse(mvildc.my_video_thumbnail)
                holder.setImg(uri)
                holder.setBtnDisplay(true)
                holder.setShowBtnPreview(true)
            } else {
                holder.setBtnDisplay(false)
                holder.setShowBtnPreview(false)
                holder.setRenderBtnDisplay(false)
                holder.setDownloadBtnDisplay(false)
            }

            // This block runs after the thumbnail block, so its settings win. When a 720 file
            // exists, download and remove are shown and render is hidden.
            if (mvildc.my_video_720 != "") {
                holder.setDownloadBtnDisplay(true)
                holder.setBtnDisplay(false)
                holder.setRenderBtnDisplay(false)
                holder.showTxtSd(false)
                holder.setRemoveBtnDisplay(true)
                holder.setShowBtnPreview(true)
                mvildc.my_video_publish?.let { holder.setShowTxtHD(it, true) }
            } else {
                holder.setDownloadBtnDisplay(false)
                holder.showTxtSd(true)
                holder.setRemoveBtnDisplay(false)
                mvildc.my_video_publish?.let { holder.setShowTxtHD(it, false) }

                // With no 720 file, render is offered only if a thumbnail exists.
                if (mvildc.my_video_thumbnail != "") {
                    holder.setRenderBtnDisplay(true)
                    holder.setShowBtnPreview(true)
                } else {
                    holder.setRenderBtnDisplay(false)
                    holder.setShowBtnPreview(false)
                }
            }

            // Only an exact 0.0, 0.0 pair counts as no location; a pair such as 0.0, 13.7 still
            // shows the map icon.
            if (mvildc.my_video_latitude == 0.0 && mvildc.my_video_longitude == 0.0) {
                holder.setShowIconMap(false)
            } else {
                holder.setShowIconMap(true)
            }

            holder.setOnViewBtnClick {
                // Preview plays the 320 URL, not the 720 one; an empty value does nothing.
                if (mvildc.my_video_320 != "") {
                    playVideo(Uri.parse(mvildc.my_video_320))
                }
            }

            holder.setOnRenderBtnClick {
                Toast.makeText(ctx, "Render ...!!!", Toast.LENGTH_SHORT).show()

                // The request is asynchronous; the row does not change until MainActivity reloads
                // the list fragment.
                AutoVideoApiManager.exe().render720(member_id, member_token, mvildc.my_video_id).enqueue(object :
                    Callback<ResponseDataClass<MyVideoItemListDataClass>> {
                    override fun onResponse(call: Call<ResponseDataClass<MyVideoItemListDataClass>>?, response: Response<ResponseDataClass<MyVideoItemListDataClass>>?) {
                        // The block's value is the Int returned by Log.d, so success is null only
                        // when the body or its data is missing.
                        val success = response?.body()?.data?.let {
                            try {
                                Log.d("Tag", "Msg C")
                            } catch (e: Exception) {
                                Log.d("Tag", "Msg E")
                            }
                            Log.d("Tag", "Msg")
                        }

                        // The navigation casts ctx to MainActivity, so the adapter must be hosted
                        // there or the cast throws.
                        if (success == null) {
                            Log.d("Tag", "Msg")
                            (ctx as MainActivity).toVdolistFragment()
                        }
                    }

                    // A network failure also returns to the video list.
                    override fun onFailure(call: Call<ResponseDataClass<MyVideoItemListDataClass>>?, t: Throwable) {
                        t.printStackTrace()
                        (ctx as MainActivity).toVdolistFragment()
                    }
                })

            }

            holder.setOnDownloadBtnClick {
                if (mvildc.my_video_720 != "") {
                    Toast.makeText(ctx, "Begin", Toast.LENGTH_SHORT).show()
                    // Files go to an autovideo folder at the root of external storage, which is
                    // created on first use.
                    val fileDir = File(Environment.getExternalStorageDirectory().toString() + "/autovideo")
                    if (!fileDir.exists()) fileDir.mkdirs()
                    // The name carries the current time down to the second, so two downloads
                    // started in the same second get the same name.
                    val fileName = "my_video_" + SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(Date()) + ".mp4"
                    FileDownloadManager.initDownload(ctx, mvildc.my_video_720!!, fileDir.absolutePath, fileName)
                }
            }

            // Both edit buttons open the same editor for this video and differ only in the
            // is_edit_desc flag.
            holder.setOnEditBtnClick {
                val intent = Intent(ctx, EditorActivity::class.java)
                intent.putExtra("mode", "myvideo")
                intent.putExtra("my_video_id", mvildc.my_video_id)
                intent.putExtra("is_edit_desc", false)
                ctx.startActivity(intent)
            }
            holder.setOnEditBtnDescClick {
                val intent = Intent(ctx, EditorActivity::class.java)
                intent.putExtra("mode", "myvideo")
                intent.putExtra("my_video_id", mvildc.my_video_id)
                intent.putExtra("is_edit_desc", true)
                ctx.startActivity(intent)
            }

            // The 720 value is passed through toString, so a null becomes the text "null".
            holder.setOnItemPostClick {
                (ctx as MainActivity).toAddEditPostFragment(0, "myvdolist", mvildc.my_video_720.toString())
            }
        }
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    fun setTemplateList(myVideoList: List<MyVideoItemListDataClass>?) {
        this.myVideoList = myVideoList
        notifyDataSetChanged()
    }

    /**
     * Shows a title-less dialog that plays the URI at once; the window attributes are replaced
     * only after show.
     */
    internal fun playVideo(uri: Uri) {
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_view_vdo)
        dialog.show()

        val lp = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        lp.copyFrom(dialog.window!!.attributes)
        dialog.window!!.attributes = lp

        val vdoPreview = dialog.findViewById<View>(R.id.preview_vdo) as VideoView
        vdoPreview.setVideoURI(uri)
        vdoPreview.start()
    }

    /**
     * Reads fixed positions: year 0 to 3, month 5 to 6, day 8 to 9. For example, year 2020 gives
     * 2020 + 543 - 2500 = 63, so the output is day/month/63. Shorter input throws and returns the
     * exception text.
     */
    fun getDateFormatTH(dt: String): String {
        return try {
            val day = dt.substring(8, 10)
            val month = dt.substring(5, 7)
            val year = dt.substring(0, 4)

            val yearN = year.toInt() + 543 - 2500
            day + "/" + month + "/" + yearN.toString()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Each row's lambda reads this field at click time, so a later change or a null affects rows
     * that are already bound.
     */
    fun setOnItemMapClickListener(onItemClick: ((MyVideoItemListDataClass) -> Unit)?) {
        this.onItemMapClick = onItemClick
    }

    /**
     * Works like the map setter; a null stops remove clicks from doing anything.
     */
    fun setOnItemRemoveClickListener(onItemClick: ((MyVideoItemListDataClass) -> Unit)?) {
        this.onItemRemoveClick = onItemClick
    }

}
