/*
 * Builds a video from a server template, or reopens one of the member's saved videos, as an
 * editable form. The intent's mode picks the loader: getTemplateVideo parses the template with
 * Klaxon, and getTemplateMyVideo parses a saved object with Gson. Both fill VideoObj and a header
 * view, then renderUI adds one row per editable area and keeps the rows in three lists that picker
 * and trimmer results are matched against. Saving goes superSave, then validateVideo, then
 * confirmPopUp, then doUploadFile, which uploads pending files one per network round trip before
 * it posts the scene JSON or only the description fields. A map overlay keeps a pending coordinate
 * in latLng until submitLatLng copies it into vdoLat and vdoLng.
 */
package com.talroto.csite

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.google.gson.Gson
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.databinding.ActivityEditorBinding
import com.talroto.csite.databinding.DialogConfirmBinding
import com.talroto.csite.databinding.LayoutHeaderBackBinding
import com.talroto.csite.databinding.LayoutVgGetlatlngmapBinding
import com.talroto.csite.fragment.ui.CustomAutoCompleteAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.viewgroup.EdittextAreaViewGroup
import com.talroto.csite.viewgroup.HeaderScenesViewGroup
import com.talroto.csite.viewgroup.HeaderVideoViewGroup
import com.talroto.csite.viewgroup.ImageAreaVeiwGroup
import com.talroto.csite.viewgroup.VideoAreaViewGroup
import com.talroto.csite.vo.AutoVideoDataClass
import com.talroto.csite.vo.AutoVideoInitClass
import com.talroto.csite.vo.FileResponseDataClass
import com.talroto.csite.vo.FileUploadClass
import com.talroto.csite.vo.MyVideoInitClass
import com.talroto.csite.vo.ResponseDataClass

import java.io.File
import java.io.IOException
import java.io.StringReader

import kotlin.math.pow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The two map interfaces send the map's ready and camera-move callbacks to this activity.
 * onMapReady and onCameraMove below handle them.
 */
class EditorActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener {

    /**
     * headerLayout and vgLatlngLayout are bound to the same root view as editorLayout, so they
     * resolve views inside that one inflated hierarchy. dialogLayout is inflated again on every
     * confirmPopUp call.
     */
    private lateinit var editorLayout: ActivityEditorBinding
    private lateinit var headerLayout: LayoutHeaderBackBinding
    private lateinit var vgLatlngLayout: LayoutVgGetlatlngmapBinding
    private lateinit var dialogLayout: DialogConfirmBinding

    /**
     * Preferences store that onCreate reads for the member id, token, edit flag and last
     * coordinates.
     */
    lateinit var tinyDB: TinyDB
    private lateinit var ac: Activity
    /**
     * Scene tree being edited. It is lateinit and assigned only inside the two load callbacks, so
     * renderUI, areaToObj, genJsString and saveVideo all depend on a load having finished first.
     */
    private lateinit var VideoObj: AutoVideoDataClass

    /**
     * Rows in render order. Video and image rows draw from one shared refIndex counter, which is
     * also their picker request code. All three row kinds share the areaIndex counter that
     * areaToObj walks.
     */
    private var areaVideoList = arrayListOf<VideoAreaViewGroup>()
    private var areaImageList = arrayListOf<ImageAreaVeiwGroup>()
    private var areaEdieTextList = arrayListOf<EdittextAreaViewGroup>()

    /**
     * Stays 0 unless it is read from preferences.
     */
    private var member_id = 0
    /**
     * Id of the saved video being edited. It is read from the intent only in non-template mode and
     * stays 0 in template mode.
     */
    private var my_video_id = 0
    /**
     * Output quality sent to saveVideo2. It starts at 360, becomes 720 when a saved video is
     * opened, and goes back to 360 as soon as any file is picked in onActivityResult.
     */
    private var quality = 360
    /**
     * First read from preferences, then overwritten in onCreate by the intent extra. When true,
     * only the header is edited and saveVideoDesc is used instead of saveVideo.
     */
    private var isEditDesc = false

    /**
     * Built either by renderHeaderVDO in template mode or inside the getTemplateMyVideo callback.
     * Both wire the same cover and location listeners.
     */
    private lateinit var areaHeader: HeaderVideoViewGroup
    /**
     * Upload state of the cover image. file_data holds a picked local file, is_upload marks it as
     * sent, and file_real_path is the server name passed to the save calls. fileSingleUpload
     * recognises the cover's upload by comparing its ref_idx with uploadRefCode.
     */
    private lateinit var imgCover: FileUploadClass
    /**
     * Request code for picking the cover image. It is below 10000, so onActivityResult sends it
     * through the pick branch and not the trim branch.
     */
    private val IMAGE_PICK_CODE = 9999

    private var member_token = ""
    private var previewVdoUrl = ""

    /**
     * uploadFileCurrent counts completed uploads. confirmPopUp resets both counters before an
     * upload chain starts.
     */
    var uploadFileCurrent = 0
    var uploadFileMax = 0
    /**
     * refIndex of the file currently being uploaded. The upload success callback marks whichever
     * row or cover matches this value.
     */
    var uploadRefCode = 0

    /**
     * Committed coordinates, rounded to 8 decimals. If both are 0.0 they are treated as unset: no
     * place text is shown and the map keeps its default center.
     */
    private var vdoLat = 0.0
    private var vdoLng = 0.0

    /**
     * While true, Back closes the map overlay instead of finishing the activity.
     */
    private var isShowMap = false
    private var map_zoom_focus = 8.0f

    private lateinit var geoDataClient: GeoDataClient
    private lateinit var gMap: GoogleMap
    /**
     * Set by the autocomplete selection. An empty placeId sends the lookup to geocoding by name.
     */
    private var placeId = ""
    private lateinit var searchPlaceAdapter: CustomAutoCompleteAdapter
    private var placeName = ""
    /**
     * Pending coordinate, as latitude then longitude. The camera moves, searches and
     * current-location lookups all write it, and it reaches vdoLat and vdoLng only through
     * submitLatLng.
     */
    private var latLng: DoubleArray = doubleArrayOf(0.0, 0.0)
    /**
     * Null until onMapReady adds the pin. Every map helper dereferences it with !!, so they depend
     * on the map being ready.
     */
    private var marker: Marker? = null
    /**
     * Starting camera target, used when no stored coordinate exists. It is replaced by the stored
     * coordinate in onMapReady and showMapLatlng.
     */
    private var center = LatLng(13.736717, 100.523186)
    private var lastLatLng: DoubleArray = doubleArrayOf(0.0, 0.0)

    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Order matters here: the bindings exist before any view is touched, preferences are read
     * before mode selection, and imgCover is created before any picker result can write to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editorLayout = ActivityEditorBinding.inflate(layoutInflater)
        headerLayout = LayoutHeaderBackBinding.bind(editorLayout.root)
        vgLatlngLayout = LayoutVgGetlatlngmapBinding.bind(editorLayout.root)
        setContentView(editorLayout.root)
        supportActionBar?.hide() // hide the title bar


        ac = this@EditorActivity
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        tinyDB = TinyDB(this)
        member_id = tinyDB.getInt("member_id")
        member_token = tinyDB.getString("member_token")
        isEditDesc = tinyDB.getBoolean("is_edit_desc")


        // Stored coordinates are rounded on read. For example, 13.7367171234 becomes 13.73671712.
        vdoLat = tinyDB.getDouble("member_lat", 0.0).round(8)
        vdoLng = tinyDB.getDouble("member_lng", 0.0).round(8)

        // Storage permissions are requested without waiting for the answer. Loading continues
        // right away.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 0
        )
        // Starts with no file and is_upload false, so doUploadFile skips the cover until an image
        // is picked or a saved cover is loaded.
        imgCover = FileUploadClass(
            0, null, "", null, false,
            IMAGE_PICK_CODE, ""
        )

        // The intent extra wins over the stored flag and defaults to false.
        isEditDesc = intent.getBooleanExtra("is_edit_desc", false)
        // A missing extra becomes the string "null", so any value other than "template" takes the
        // saved-video branch.
        val mode = intent.getStringExtra("mode").toString()
        if (mode == "template") {
            val template_id = intent.getIntExtra("template_id", 0)
            val template_no = intent.getIntExtra("template_no", 0)
            editorLayout.txtTemplateNo.text =
                resources.getString(R.string.template_no) + " " + template_no.toString()
            getTemplateVideo(template_id)
        } else {
            my_video_id = intent.getIntExtra("my_video_id", 0)
            // Saved videos reopen at 720. Picking any new file in onActivityResult drops this back
            // to 360.
            quality = 720
            getTemplateMyVideo()
        }

        headerAction(mode)
        // Starts the asynchronous map load. The overlay's marker and camera work only after
        // onMapReady has run.
        setupViewGetLatlngMap()

        // Routes Back first to closing the map overlay, and finishes the activity only when the
        // overlay is hidden.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (!isShowMap) {
                    finish()
                } else {
                    hideMapLatlng()
                }
                // Runs on every Back press, so a spinner left by a stalled request is cleared too.
                hideLoading()


            }
        })


    }

    private fun showLoading() {
        editorLayout.layoutProgressBarMain.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        editorLayout.layoutProgressBarMain.visibility = View.GONE
    }

    /**
     * The title and save button are the same in both modes. Only the template number label depends
     * on mode.
     */
    private fun headerAction(mode: String) {
        headerLayout.txtHeaderTitle.text =
            resources.getString(R.string.create_vdo)


        headerLayout.txtSave.visibility = View.VISIBLE
        if (mode == "template") {
            editorLayout.txtTemplateNo.visibility = View.VISIBLE
        } else {
            editorLayout.txtTemplateNo.visibility = View.GONE
        }

        // Goes through the dispatcher, so the map-overlay callback registered in onCreate also
        // handles the header's back icon.
        headerLayout.icBack.setOnClickListener { onBackPressed() }
        headerLayout.txtSave.setOnClickListener { superSave() }
        editorLayout.btnPreviewVdo.setOnClickListener {
            playVideo()
        }
    }

    /**
     * Loads a template by id. The try block covers only building and enqueuing the call, because
     * the callback runs later outside it.
     */
    private fun getTemplateVideo(template_id: Int) {
        try {
            showLoading()
            val apiInterface = AutoVideoApiManager.exe()
            apiInterface.getTemplateByID(
                member_id, member_token, template_id
            ).enqueue(object : Callback<ResponseDataClass<AutoVideoInitClass>> {
                override fun onFailure(call: Call<ResponseDataClass<AutoVideoInitClass>>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ResponseDataClass<AutoVideoInitClass>>,
                    response: Response<ResponseDataClass<AutoVideoInitClass>>?
                ) {


                    // Only the first entry of the returned data list is used. Empty or missing
                    // data goes to the run block, which just stops the spinner.
                    response?.body()?.data?.let {

                        val klaxon = Klaxon()
                        // template_obj is a JSON string. Klaxon first parses it into a JsonObject
                        // and then maps that object onto AutoVideoDataClass.
                        var res_data = it[0].template_obj
                        var json = klaxon.parser(AutoVideoDataClass::class)
                            .parse(StringReader(res_data)) as JsonObject
                        // The !! throws if Klaxon cannot produce an object, and the callback then
                        // ends before any rendering.
                        VideoObj = (klaxon.fromJsonObject(
                            json,
                            AutoVideoDataClass::class.java,
                            AutoVideoDataClass::class
                        ) as AutoVideoDataClass?)!!

                        previewVdoUrl = it[0].template_preview

                        // The header is added before the scene rows so it sits first in
                        // editorArea. renderUI(false) leaves every row empty because a new
                        // template has no values yet.
                        renderHeaderVDO()
                        renderUI(false)
                        Log.d("Tag", "Msg")

                    } ?: run {
                        // Reached when the body or its data is null. Nothing is rendered.
                        Log.d("Tag", "Msg")
                        hideLoading()
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("xx", e.toString())
        }
    }

    /**
     * Adds a title plus rows for every scene with isModify set. initVal true pre-fills the rows
     * from each area's stored value, which is used when reopening a saved video.
     */
    private fun renderUI(initVal: Boolean) {

        // ref_idx counts only video and image rows and becomes their picker request code. Text
        // rows never consume it.
        var ref_idx = 0
        // area_idx counts every area of the modified scenes in order, text included. This matches
        // the ref_idx walk in areaToObj. For example, areas [video, text, image] get area indices
        // 0, 1, 2 and ref indices 0, none, 1.
        var area_idx = 0
        // Scenes are numbered only among the modified ones, so the labels read 1, 2, 3 even when
        // unmodified scenes sit between them.
        var show_scene = 1


        VideoObj.scenes!!.forEach {

            // Unmodified scenes get no title and no rows, and areaToObj skips them the same way,
            // which keeps the indices aligned.
            if (it.isModify) {
                val txtTilteScene = resources.getString(R.string.scene) + " : " + show_scene
                val txtDetail = it.detail ?: ""
                show_scene++

                var vgScene = HeaderScenesViewGroup(baseContext)
                vgScene.setActivity(ac)
                vgScene.setHeaderText(txtTilteScene)
                vgScene.setSetDetailText(txtDetail)

                // With no detail text, the explain link is hidden and its popup cannot be opened.
                if (txtDetail == "") {
                    vgScene.txtExplain.visibility = View.GONE
                }

                vgScene.txtExplain.setOnClickListener {
                    viewPopUpWindow(txtTilteScene, txtDetail)
                }

                editorLayout.editorArea.addView(vgScene.getView())
                // The inner it is the area, and it shadows the scene.
                it.areas.forEach {
                    if (it.type == "video") {
                        var vgVdo = VideoAreaViewGroup(baseContext)
                        vgVdo.setActivity(ac)

                        // refIndex ties this row to its picker and trimmer results in
                        // onActivityResult and to the upload callback. areaIndex ties it to its
                        // area in areaToObj.
                        vgVdo.refIndex = ref_idx
                        ref_idx++
                        vgVdo.areaIndex = area_idx
                        area_idx++
                        if (initVal) {
                            vgVdo.isUpload = (true)
                            vgVdo.realFileURL = (it.value)
                            // Stored trim times are milliseconds, split into whole minutes and
                            // seconds with leftover milliseconds dropped. For example, 95400
                            // becomes 1 min 35 s. Both trim values must be non-null when initVal
                            // is true.
                            val min_st = (it.trim_start!! / (60 * 1000))
                            val sec_st = (it.trim_start!! % (60 * 1000)) / (1000)

                            val min_ed = (it.trim_end!! / (60 * 1000))
                            val sec_ed = (it.trim_end!! % (60 * 1000)) / (1000)
                            vgVdo.stTimeMin.setText(min_st.toString(), TextView.BufferType.EDITABLE)
                            vgVdo.stTimeSec.setText(sec_st.toString(), TextView.BufferType.EDITABLE)
                            vgVdo.edTimeMin.setText(min_ed.toString(), TextView.BufferType.EDITABLE)
                            vgVdo.edTimeSec.setText(sec_ed.toString(), TextView.BufferType.EDITABLE)
                        }

                        // The row's refIndex is the request code, so the result comes back to the
                        // same row.
                        vgVdo.img_preview.setOnClickListener {
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            ).setType("video/*")
                            startActivityForResult(intent, vgVdo.refIndex)
                        }


                        // Trimming is offered only after a local file has been picked. Adding
                        // 10000 to the request code separates trim results from pick results in
                        // onActivityResult.
                        vgVdo.doTrimBtn.setOnClickListener {
                            // Rows pre-filled from a saved video have only realFileURL and no
                            // realFile, so tapping trim on them does nothing.
                            if (vgVdo.realFile != null) {
                                val intent = Intent(ac, TrimmerActivity::class.java)
                                intent.putExtra("mode", "template")
                                intent.putExtra("realFile", vgVdo.realFile.toString())
                                ac.startActivityForResult(
                                    intent, vgVdo.refIndex + 10000
                                )
                            }
                        }

                        areaVideoList.add(vgVdo)
                        editorLayout.editorArea.addView(vgVdo.getView())
                    } else if (it.type == "image") {

                        var vgImg = ImageAreaVeiwGroup(baseContext)
                        vgImg.setActivity(ac)

                        vgImg.refIndex = ref_idx
                        ref_idx++

                        vgImg.areaIndex = area_idx
                        area_idx++

                        if (initVal) {
                            vgImg.isUpload = true
                            vgImg.realFileURL = it.value
                            // The saved image value is parsed as a URI for the preview only. No
                            // local file is attached.
                            var uri = Uri.parse(it.value)
                            vgImg.setVideoImg(uri)
                        }

                        vgImg.img_preview.setOnClickListener {
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ).setType("image/*")
                            startActivityForResult(intent, vgImg.refIndex)
                        }

                        areaImageList.add(vgImg)
                        editorLayout.editorArea.addView(vgImg.getView())
                    } else if (it.type == "text") {
                        // Text rows get only an areaIndex. They have no picker and are never
                        // validated or uploaded.
                        var vgEd = EdittextAreaViewGroup(baseContext)
                        vgEd.setActivity(ac)

                        vgEd.areaIndex = area_idx
                        area_idx++

                        if (initVal) {
                            vgEd.editTextValue.setText(
                                it.value,
                                TextView.BufferType.EDITABLE
                            )
                        }

                        areaEdieTextList.add(vgEd)
                        editorLayout.editorArea.addView(vgEd.getView())
                    }
                }
            }
        }
        // Once all rows are added, the form scrolls back to the top and the keyboard is dismissed.
        editorLayout.editorMainScroll.fullScroll(View.FOCUS_UP)

        var currentFocusview = this@EditorActivity.currentFocus
        // Falls back to a new, unattached View when nothing has focus, so hideKeyboard always
        // receives a view.
        var view = currentFocusview ?: View(this@EditorActivity)
        hideKeyboard(this, view)

        hideLoading()

    }

    /**
     * Template-mode header. getTemplateMyVideo builds its own header with the same three listeners
     * plus pre-filled fields.
     */
    fun renderHeaderVDO() {


        areaHeader = HeaderVideoViewGroup(baseContext)
        areaHeader.setActivity(ac)

        areaHeader.btnAddImg.setOnClickListener {
            addImagePost()
        }

        areaHeader.btnRemoveImg.setOnClickListener {
            removeImagePost()
        }

        areaHeader.locationArea.setOnClickListener {
            showMapLatlng()
        }

        // The place button shows coordinates only when both are nonzero. Otherwise it keeps its
        // default text.
        if (vdoLat != 0.0 && vdoLng != 0.0) {
            areaHeader.btnSelectPlace.text = (vdoLat.toString() + ", " + vdoLng)
        }

        editorLayout.editorArea.addView(areaHeader.getView())

    }

    /**
     * The fixed IMAGE_PICK_CODE is what lets onActivityResult send this result to the cover and
     * not to a row.
     */
    private fun addImagePost() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).setType("image/*")
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    /**
     * Handles three kinds of results, all only on RESULT_OK: trim results (code 10000 and above),
     * row picks (a row's refIndex), and the cover pick (IMAGE_PICK_CODE).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and trimmers leave every row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Trim results carry minVal and maxVal in milliseconds. data!! assumes the trimmer
            // always returns an intent.
            if (requestCode >= 10000) {
                val trim_min_val = data!!.getIntExtra("minVal", 0)
                val trim_max_val = data.getIntExtra("maxVal", 0)

                areaVideoList.forEach {
                    // Subtracting the 10000 offset gets back the refIndex. For example, code 10002
                    // updates the video row with refIndex 2.
                    if (it.refIndex == (requestCode - 10000)) {
                        // For example, maxVal 125000 gives an end time of 2 min 5 s. Sub-second
                        // precision is dropped.
                        val min_ed = (trim_max_val / (60 * 1000))
                        val sec_ed = (trim_max_val % (60 * 1000)) / (1000)
                        it.edTimeMin.setText(min_ed.toString(), TextView.BufferType.EDITABLE)
                        it.edTimeSec.setText(sec_ed.toString(), TextView.BufferType.EDITABLE)
                        val min_st = (trim_min_val / (60 * 1000))
                        val sec_st = (trim_min_val % (60 * 1000)) / (1000)
                        it.stTimeMin.setText(min_st.toString(), TextView.BufferType.EDITABLE)
                        it.stTimeSec.setText(sec_st.toString(), TextView.BufferType.EDITABLE)
                    }
                }

            }

            // The requestCode check keeps trim results out of this branch even when they carry
            // data.
            if (data?.data != null && requestCode < 10000) {
                try {

                    // Any new pick drops the quality sent on save back to 360.
                    quality = 360
                    val contentURI = data?.data
                    // Resolves the content URI to a filesystem path so a File can later be sent as
                    // a multipart body.
                    val selectedVideoPath = getRealPathFromURI(contentURI!!)
                    var file = File(selectedVideoPath)

                    areaVideoList.forEach {


                        if (it.refIndex == requestCode) {
                            // The row's VideoView doubles as its thumbnail. Seeking to 1 ms shows
                            // a frame without starting playback.
                            it.img_preview.setVideoURI(contentURI)
                            it.img_preview.background = null
                            it.img_preview.seekTo(1)

                            // On the first prepare, the trim range is set to the full clip, from
                            // 0:00 to its duration. The listener then swaps itself for a no-op, so
                            // later prepares do not overwrite times the user has edited.
                            it.img_preview.setOnPreparedListener { _ ->
                                it.stTimeMin.setText("0", TextView.BufferType.EDITABLE)
                                it.stTimeSec.setText("0", TextView.BufferType.EDITABLE)

                                val duration = it.img_preview.duration
                                val min_ed = (duration / (60 * 1000))
                                val sec_ed = (duration % (60 * 1000)) / (1000)
                                it.edTimeMin.setText(min_ed.toString(), TextView.BufferType.EDITABLE)
                                it.edTimeSec.setText(sec_ed.toString(), TextView.BufferType.EDITABLE)
                                // This replacement is what makes the duration fill happen only
                                // once per pick.
                                it.img_preview.setOnPreparedListener(

                                    object : MediaPlayer.OnPreparedListener {
                                        override fun onPrepared(mp: MediaPlayer?) {
                                        }
                                    }
                                )

                            }

                            // A new local file plus isUpload false queues this row for
                            // doUploadFile and enables the trimmer.
                            it.realFile = (file)

                            it.isUpload = (false)
                            it.adv_option.isEnabled = (true)

                        }
                        // Runs for every video row holding a local file, not just the matched one,
                        // so all of their preview frames are refreshed.
                        if(it.realFile !=null) {
                            it.img_preview.seekTo(1)
                        }
                    }


                    areaImageList.forEach {
                        if (it.refIndex == requestCode) {

                            // From Android Q on, the preview is a 96 by 96 thumbnail from the
                            // content resolver. Older versions hand the URI to the view.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val bitmap = baseContext.contentResolver.loadThumbnail(
                                    contentURI, Size(96, 96), null
                                )
                                it.setVideoBitmap(bitmap)
                            } else {
                                it.setVideoImg(contentURI)
                            }

                            it.realFile = (file)
                            it.isUpload = (false)

                        }
                    }


                    // Row refIndex values are matched above and the cover code here, so one pick
                    // updates whichever target owns the request code.
                    if (requestCode == IMAGE_PICK_CODE) {

                        data?.data?.also { imagePostUri ->
                            val fNameImg = getRealPathFromURI(imagePostUri)
                            val fileImg = File(fNameImg)

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                val bitmap = baseContext.contentResolver.loadThumbnail(imagePostUri, Size(100, 100), null)
                                areaHeader.setPostImgBitmap(bitmap)
                                println("*setPostImgBitmap")
                            }else{
                                areaHeader.setPostImg(imagePostUri)
                                println("*setPostImg")
                            }

                            // A new cover file is queued for upload. is_upload false makes
                            // doUploadFile send it after all row files.
                            imgCover.file_data = fileImg
                            imgCover.is_upload = false
                        }
                    }


                } catch (e: Exception) {
                    // Any failure in path lookup, thumbnail loading or file creation is only
                    // logged. Rows already updated before the failure keep their changes.
                    Log.e("xx", e.toString())
                }
            }
        }
    }


    /**
     * Returns the DATA column path for a content URI, or null for a null URI. The same column
     * constant is used for both images and videos.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        return when {
            contentUri == null -> null
            else -> {
                // The !! throws if the resolver returns no cursor. That exception is caught by the
                // caller's try block.
                val returnCursor =
                    contentResolver.query(contentUri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)!!
                // use closes the cursor even if reading the column throws.
                returnCursor.use {
                    val nameIndex = returnCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    returnCursor.moveToFirst()
                    returnCursor.getString(nameIndex)
                }
            }
        }

    }


    /**
     * Clears every cover field. doUploadFile then skips the cover because file_data is null, and
     * the save calls send an empty file_real_path.
     */
    private fun removeImagePost() {
        areaHeader.viewImgArea.visibility = View.GONE
        imgCover.file_real_path = ""
        imgCover.is_upload = false
        imgCover.file_data = null
        imgCover.file_path = ""
    }

    /**
     * Opens a separate activity with a title built from the localized prefix and the scene label,
     * plus the scene detail text.
     */
    private fun viewPopUpWindow(txtTilteScene: String, txtDetail: String) {

        val txtJoinDesc = resources.getString(R.string.more_desc)

        var txtPopupTitle = txtJoinDesc + " " + txtTilteScene
        var detailTxt = txtDetail
        val myPopupIntent = Intent(this, PopUpWindow::class.java)
        // The extra keys are passed exactly as written here, including the spelling of
        // popupDeatil.
        myPopupIntent.putExtra("popupTitle", txtPopupTitle)
        myPopupIntent.putExtra("popupDeatil", detailTxt)
        startActivity(myPopupIntent)
    }

    /**
     * Confirmation appears only when every video and image row has a file. Otherwise only a toast
     * is shown.
     */
    fun superSave() {

        if (validateVideo()) {

            confirmPopUp()

        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.please_select_all_files), Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * A row passes if it has a picked local file or an already uploaded value. Text rows and the
     * cover are not checked, and empty lists pass.
     */
    private fun validateVideo(): Boolean {
        areaVideoList.forEach {
            // The return leaves validateVideo from inside the forEach lambda, so the first failing
            // row ends the check.
            if ((it.realFile == null && !it.isUpload)) {
                return false
            }
        }
        areaImageList.forEach {
            if ((it.realFile == null && !it.isUpload)) {
                return false
            }
        }
        // In description-only mode no rows exist, so this always returns true.
        return true
    }

    /**
     * Starts at most one upload per call. The upload callback calls this method again, so files go
     * out one at a time until none are pending, and then the save request is sent. For example,
     * with two pending videos and a cover, the order is video 0, video 1, the cover, then
     * saveVideo.
     */
    fun doUploadFile() {


        // Once this flag is set, the later loops and the cover check skip, so only the first
        // pending item is sent.
        var is_upload_file = false
        areaVideoList.forEach {
            if (!it.isUpload && !is_upload_file) {
                uploadRefCode = it.refIndex
                is_upload_file = true

                val videoPara = it.realFile!!
                fileSingleUpload(videoPara, "video")

            }
        }
        // Image rows are tried only after every video row has been uploaded.
        areaImageList.forEach {
            if (!it.isUpload && !is_upload_file) {
                uploadRefCode = it.refIndex
                is_upload_file = true

                val imagePara = it.realFile!!
                fileSingleUpload(imagePara, "image")
            }
        }
        // The cover goes last, and only if a local file was picked.
        if (!imgCover.is_upload && !is_upload_file) {
            if (imgCover.file_data != null) {
                uploadRefCode = imgCover.ref_idx
                is_upload_file = true

                val imageCoverPara = imgCover.file_data!!
                fileSingleUpload(imageCoverPara, "image")
            }
        }

        // Nothing left to upload. Description-only mode posts the header fields. Otherwise the
        // rows are copied into VideoObj, serialized, and saved.
        if (is_upload_file == false) {
            if (isEditDesc) {
                saveVideoDesc()
            } else {
                areaToObj()
                val str = genJsString()

                saveVideo(str)
            }
        }
    }

    /**
     * Posts one file as multipart under the field name file_upload, along with a type part and the
     * member credentials. Any fileType other than video or image leaves both the file part and the
     * type part null.
     */
    fun fileSingleUpload(file: File, fileType: String) {

        var body: RequestBody? = null
        var filePart: MultipartBody.Part? = null

        // Videos are labelled video/mp4 with the type value vdo. Images are labelled image/jpeg
        // with the type value image.
        if (fileType == "video") {
            val requestFileVideo: RequestBody =
                file.asRequestBody("video/mp4".toMediaTypeOrNull())
            filePart = MultipartBody.Part.createFormData("file_upload", file.name, requestFileVideo)
            body = RequestBody.create(MultipartBody.FORM, "vdo")

        } else if (fileType == "image") {

            val requestFileImage: RequestBody =
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            filePart = MultipartBody.Part.createFormData("file_upload", file.name, requestFileImage)
            body = RequestBody.create(MultipartBody.FORM, "image")
        }

        // Credentials are sent as plain form parts alongside the file.
        val member_id_obj: RequestBody = RequestBody.create(MultipartBody.FORM, member_id.toString())
        val member_token_obj: RequestBody = RequestBody.create(MultipartBody.FORM, member_token)


        // The success path continues the chain by calling doUploadFile. Failure hides the spinner
        // and ends the chain with no retry.
        AutoVideoApiManager.exe().uploadFile(filePart, body, member_id_obj, member_token_obj)
            .enqueue(object : Callback<ResponseDataClass<FileResponseDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<FileResponseDataClass>>,
                    response: Response<ResponseDataClass<FileResponseDataClass>>?
                ) {

                    // Only the first data entry is read. Its file_name becomes the stored value of
                    // the matched row or cover.
                    response?.body()?.data?.let {
                        // The !! throws if the server returns no file name.
                        val fName = it[0].file_name!!
                        println(fName)
                        uploadFileCurrent += 1
                        // Video and image rows draw from one refIndex counter, so at most one of
                        // them matches uploadRefCode.
                        areaVideoList.forEach {
                            if (it.refIndex == uploadRefCode) {
                                it.isUpload = (true)
                                it.realFileURL = (fName)

                            }
                        }

                        areaImageList.forEach {
                            if (it.refIndex == uploadRefCode) {
                                it.isUpload = (true)
                                it.realFileURL = (fName)

                            }
                        }

                        // Checked separately because the cover lives outside the row lists.
                        if (imgCover.ref_idx == uploadRefCode) {

                            imgCover.is_upload = true
                            imgCover.file_real_path = fName
                        }

                        // Recursion step: the next pending file is uploaded, or the save runs once
                        // none are left.
                        doUploadFile()


                    } ?: run {
                        // With no data in the body, the chain stops here and the spinner stays
                        // visible.
                        Log.d("Tag", "Msg")

                    }
                }

                // The pending item stays marked not uploaded, so the next save attempt starts
                // again with it.
                override fun onFailure(call: Call<ResponseDataClass<FileResponseDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })

    }

    /**
     * Copies the form back into VideoObj. It walks modified scenes in the same order as renderUI,
     * so the running ref_idx equals each row's areaIndex.
     */
    private fun areaToObj() {

        // Despite the name, this counts areas, matching areaIndex and not refIndex.
        var ref_idx = 0
        VideoObj.template_name = areaHeader.videoName.text.toString()
        VideoObj.template_detail = areaHeader.videoDetail.text.toString()

        // Unmodified scenes are skipped here just as in renderUI. If the two walks disagreed,
        // values would land in the wrong areas.
        VideoObj.scenes!!.forEach {
            if (it.isModify) {

                it.areas.forEach { area ->
                    areaVideoList.forEach {
                        // For the matched video row, the uploaded file name and the trim range in
                        // milliseconds are written. realFileURL!! depends on the upload chain
                        // having finished.
                        if (it.areaIndex == ref_idx) {
                            area.value = it.realFileURL!!
                            // For example, 1 min 35 s gives 60000 + 35000 = 95000. An empty or
                            // non-numeric field throws NumberFormatException.
                            area.trim_start = (it.stTimeMin.text.toString().toInt() * 60 * 1000) +
                                    (it.stTimeSec.text.toString().toInt() * 1000)
                            area.trim_end = (it.edTimeMin.text.toString().toInt() * 60 * 1000) +
                                    (it.edTimeSec.text.toString().toInt() * 1000)
                        }
                    }

                    areaImageList.forEach {
                        if (it.areaIndex == ref_idx) {
                            area.value = it.realFileURL!!
                        }
                    }
                    areaEdieTextList.forEach {
                        if (it.areaIndex == ref_idx) {
                            area.value = it.editTextValue.text.toString()
                        }
                    }
                    // Advances once per area, whatever its type, to stay in step with area_idx in
                    // renderUI.
                    ref_idx += 1
                }
            }
        }
    }

    /**
     * Serializes the filled VideoObj with Klaxon into the string that saveVideo sends.
     */
    private fun genJsString(): String {
        var klaxon = Klaxon()

        var res_mc_data = klaxon.toJsonString(VideoObj)
        Log.d("js", res_mc_data)
        return res_mc_data
    }

    /**
     * Posts the serialized scene object together with the header fields, quality, publish type,
     * coordinates and cover file name. my_video_id is 0 in template mode.
     */
    private fun saveVideo(strVideoObj: String) {
        try {
            val apiInterface = AutoVideoApiManager.exe()
            // template_name and template_detail were set from the header in areaToObj, so the !!
            // does not fail on this path.
            apiInterface.saveVideo2(
                member_id,
                member_token,
                strVideoObj,
                VideoObj.template_name!!,
                VideoObj.template_detail!!,
                quality,
                my_video_id,
                areaHeader.postVdoType,
                vdoLat,
                vdoLng,
                imgCover.file_real_path
            )
                .enqueue(object : Callback<ResponseDataClass<FileResponseDataClass>> {
                    // A network failure also finishes the activity after the toast.
                    override fun onFailure(call: Call<ResponseDataClass<FileResponseDataClass>>, t: Throwable) {

                        Toast.makeText(baseContext, "Something Wrong...!!!", Toast.LENGTH_LONG).show()
                        t.printStackTrace()
                        hideLoading()
                        println("***********************error")
                        ac.finish()
                    }

                    override fun onResponse(
                        call: Call<ResponseDataClass<FileResponseDataClass>>,
                        response: Response<ResponseDataClass<FileResponseDataClass>>?
                    ) {

                        println("=============status: " + response?.body()?.status)
                        println("=============message: " + response?.body()?.message)

                        // A body that contains data leaves the user on the editor with the spinner
                        // hidden. The done path is the one with no data.
                        response?.body()?.data?.let {
                            Log.d("Tag", "Msg")
                            hideLoading()
                        } ?: run {

                            // No data in the body is taken as completion: a toast is shown and the
                            // activity closes.
                            Toast.makeText(baseContext, "All Done", Toast.LENGTH_LONG).show()
                            hideLoading()
                            Log.d("Tag", "Msg")
                            ac.finish()
                        }
                    }

                })

        } catch (e: Exception) {
            Log.e("xx", e.toString())
        }
    }

    /**
     * Does nothing when no preview URL was loaded. Template mode uses template_preview and saved
     * videos use my_video_320.
     */
    private fun playVideo() {
        if (previewVdoUrl != "") {
            val vdoUri = Uri.parse(previewVdoUrl)

            var previewDlg = Dialog(this@EditorActivity)
            previewDlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
            previewDlg.setContentView(R.layout.layout_view_vdo)
            previewDlg.show()

            val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Both lines need the dialog's window. It exists because the dialog has already been
            // shown.
            wmlp.copyFrom(previewDlg.window!!.attributes)
            previewDlg.window!!.attributes = wmlp
            // The VideoView comes from the dialog's own layout, so it is looked up on the dialog
            // and not on the activity.
            val video = previewDlg.findViewById<View>(R.id.preview_vdo) as VideoView

            video.setVideoURI(vdoUri)
            video.start()
        }
    }

    /**
     * Asks for confirmation before the upload chain starts. Closing the dialog changes no state.
     */
    private fun confirmPopUp() {
        // A fresh binding each time, so each dialog gets its own views and listeners.
        dialogLayout = DialogConfirmBinding.inflate(layoutInflater)

        val mBuilder = AlertDialog.Builder(this@EditorActivity, R.style.CustomAlertDialog).setView(dialogLayout.root)

        // The message switches to the edit-details text when only the description is being saved.
        var txtConfirmDisc = resources.getString(R.string.vdo_txt_alert_desc)
        if (isEditDesc) {
            txtConfirmDisc = resources.getString(R.string.confirm_edit_vdo_data)
        }

        val mAlertDialog = mBuilder.show()
        dialogLayout.msgTitle.text = resources.getString(R.string.confirm)
        dialogLayout.msgAlert.text = txtConfirmDisc
        dialogLayout.msgConfirm.text = resources.getString(R.string.confirm)

        dialogLayout.icCloseMsg.setOnClickListener {
            mAlertDialog.dismiss()
        }

        // Resets the upload counters before doUploadFile, so a repeated save starts from zero.
        dialogLayout.btnConfirm.setOnClickListener {
            mAlertDialog.dismiss()

            var currentFocusview = this@EditorActivity.currentFocus
            var view = currentFocusview ?: View(this@EditorActivity)
            hideKeyboard(this, view)
            showLoading()
            // The total counts only video and image rows. The cover and text rows are not
            // included.
            uploadFileMax = areaVideoList.size + areaImageList.size
            uploadFileCurrent = 0
            uploadRefCode = 0

            Toast.makeText(this@EditorActivity, "Begin", Toast.LENGTH_LONG).show()

            // The spinner stays visible until saveVideo or saveVideoDesc hides it, or until an
            // upload failure does.
            doUploadFile()
        }

    }

    /**
     * Loads a saved video. Its stored coordinates, cover, name, detail and publish type replace
     * the defaults from preferences.
     */
    private fun getTemplateMyVideo() {
        try {
            showLoading()
            val apiInterface = AutoVideoApiManager.exe()
            apiInterface.getMyVideoByID(
                member_id, member_token, my_video_id
            ).enqueue(object : Callback<ResponseDataClass<MyVideoInitClass>> {
                override fun onFailure(call: Call<ResponseDataClass<MyVideoInitClass>>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ResponseDataClass<MyVideoInitClass>>,
                    response: Response<ResponseDataClass<MyVideoInitClass>>?
                ) {


                    // Only the first data entry is used.
                    response?.body()?.data?.let {
                        try {
                            val videoString = it[0].my_video_object!!
                            // my_video_object is a JSON string mapped with Gson. If parsing fails,
                            // the error is logged and loading stops without building the editor.
                            VideoObj = Gson().fromJson(videoString, AutoVideoDataClass::class.java)
                        } catch (e: Exception) {
                            Log.e("xx", e.toString())
                            hideLoading()
                            return
                        }

                        // Null becomes the string "null", which is not empty, so playVideo would
                        // still try it.
                        previewVdoUrl = it[0].my_video_320.toString()

                        // This path builds the header itself instead of calling renderHeaderVDO,
                        // so it can pre-fill the saved fields first.
                        areaHeader = HeaderVideoViewGroup(baseContext)
                        areaHeader.setActivity(ac)

                        areaHeader.videoName.setText(it[0].my_video_name, TextView.BufferType.EDITABLE)
                        areaHeader.videoDetail.setText(it[0].my_video_detail, TextView.BufferType.EDITABLE)
                        areaHeader.setBtnPostVdoType(it[0].my_video_publish!!)
                        // Overrides the coordinates read from preferences in onCreate. The !!
                        // requires both values to be present.
                        vdoLat = it[0].my_video_latitude!!
                        vdoLng = it[0].my_video_longitude!!


                        // A saved cover counts as already uploaded, so doUploadFile skips it and
                        // its path is sent as is.
                        if (it[0].my_video_cover_img != "") {
                            imgCover.file_path = it[0].my_video_cover_img
                            imgCover.file_real_path = it[0].my_video_cover_img.toString()
                            imgCover.is_upload = true
                            var uri = Uri.parse(it[0].my_video_cover_img)
                            areaHeader.setPostImg(uri)
                        }


                        areaHeader.btnAddImg.setOnClickListener {
                            addImagePost()
                        }

                        areaHeader.btnRemoveImg.setOnClickListener {
                            removeImagePost()
                        }

                        areaHeader.locationArea.setOnClickListener {
                            showMapLatlng()
                        }

                        if (vdoLat != 0.0 && vdoLng != 0.0) {
                            areaHeader.btnSelectPlace.text = (vdoLat.toString() + ", " + vdoLng)
                        }

                        editorLayout.editorArea.addView(areaHeader.getView())
                        // Description-only mode adds no scene rows. The row lists stay empty, so
                        // saving uploads at most a new cover and then calls saveVideoDesc.
                        if (!isEditDesc) {
                            renderUI(true)
                        } else {
                            hideLoading()
                        }
                        Log.d("Tag", "Msg")

                    } ?: run {
                        Log.d("Tag", "Msg")
                        hideLoading()
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("xx", e.toString())
        }
    }

    /**
     * Updates only the header fields of an existing video, identified by my_video_id. The scene
     * object is not sent.
     */
    private fun saveVideoDesc() {
        try {
            val apiInterface = AutoVideoApiManager.exe()
            // Name and detail are read straight from the header views, because areaToObj does not
            // run on this path.
            apiInterface.saveVideoDetail(
                member_id,
                member_token,
                my_video_id,
                areaHeader.videoName.text.toString(),
                areaHeader.videoDetail.text.toString(),
                areaHeader.postVdoType,
                vdoLat,
                vdoLng,
                imgCover.file_real_path
            )
                .enqueue(object : Callback<ResponseDataClass<FileResponseDataClass>> {
                    override fun onFailure(call: Call<ResponseDataClass<FileResponseDataClass>>, t: Throwable) {

                        Toast.makeText(baseContext, resources.getString(R.string.wrong), Toast.LENGTH_LONG).show()
                        t.printStackTrace()
                        hideLoading()
                        ac.finish()

                    }

                    override fun onResponse(
                        call: Call<ResponseDataClass<FileResponseDataClass>>,
                        response: Response<ResponseDataClass<FileResponseDataClass>>?
                    ) {

                        // Same convention as saveVideo: data in the body keeps the editor open,
                        // and no data shows success and finishes.
                        response?.body()?.data?.let {
                            Log.d("Tag", "Msg")
                            hideLoading()
                        } ?: run {

                            Toast.makeText(baseContext, resources.getString(R.string.success), Toast.LENGTH_LONG).show()
                            hideLoading()
                            Log.d("Tag", "Msg")
                            ac.finish()
                        }
                    }

                })

        } catch (e: Exception) {
            Log.e("xx", e.toString())
        }
    }

    /**
     * Shows the map overlay centered on the committed coordinate. It depends on onMapReady having
     * set gMap and marker.
     */
    private fun showMapLatlng() {
        editorLayout.getlatlngArea.visibility = View.VISIBLE
        vgLatlngLayout.headerLayoutMap.visibility = View.VISIBLE
        vgLatlngLayout.txtHeaderTitleMap.text = resources.getString(R.string.pin_place)

        // Undoes the slide-down offset that hideMapLatlng applies.
        editorLayout.getlatlngArea.translationY = 0.0f

        isShowMap = true

        // Runs asynchronously. If permission and a last location exist, its callback later moves
        // the pin and overwrites latLng after the lines below have run.
        getCurrentLocation()

        // The fields show the committed values. latLng keeps its previous pending value until the
        // camera moves or a search runs.
        vgLatlngLayout.txtLat.setText(vdoLat.round(8).toString())
        vgLatlngLayout.txtLng.setText(vdoLng.round(8).toString())

        vgLatlngLayout.searchPlaceAuto.setText(null)
        // With nothing committed, this centers on 0.0, 0.0.
        center = LatLng(vdoLat, vdoLng)
        marker!!.position = center
        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, map_zoom_focus))

    }

    /**
     * Wires the map overlay once from onCreate: the async map load, the Places client, the close
     * and submit buttons, autocomplete, and the current-location button.
     */
    private fun setupViewGetLatlngMap() {


        // The !! requires the map fragment to exist in the layout. The map arrives later in
        // onMapReady.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_latlng) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // The Places client serves getLatlngByPlaceId lookups.
        geoDataClient = Places.getGeoDataClient(ac, null)

        vgLatlngLayout.icCloseMap.setOnClickListener {
            var currentFocusview = this@EditorActivity.currentFocus
            var view = currentFocusview ?: View(this@EditorActivity)
            hideKeyboard(this, view)
            hideMapLatlng()
        }

        vgLatlngLayout.txtLat.setText(vdoLat.round(8).toString())
        vgLatlngLayout.txtLng.setText(vdoLng.round(8).toString())

        vgLatlngLayout.submitArea.setOnClickListener {

            var currentFocusview = this@EditorActivity.currentFocus
            var view = currentFocusview ?: View(this@EditorActivity)
            hideKeyboard(this, view)

            submitLatLng()
        }

        searchPlaceAdapter = CustomAutoCompleteAdapter(ac)
        vgLatlngLayout.searchPlaceAuto.setAdapter(searchPlaceAdapter)

        // Position 0 is treated as free text and geocoded by name. Any other position carries a
        // place id and is looked up through Places.
        vgLatlngLayout.searchPlaceAuto.setOnItemClickListener { _, _, i, _ ->
            if (i == 0) {
                placeId = ""
                placeName = searchPlaceAdapter.getItem(i)!!.placeText
            } else {
                placeId = searchPlaceAdapter.getItem(i)!!.placeId
                placeName = searchPlaceAdapter.getItem(i)!!.placeText
            }
            // An item without a place id also falls back to the name lookup.
            if (placeId == "") {
                getLatlngByPlaceName()
            } else {
                getLatlngByPlaceId()
            }
        }

        // Focus starts in the search box.
        vgLatlngLayout.searchPlaceAuto.requestFocus()

        vgLatlngLayout.icCurrentLocation.setOnClickListener {
            getCurrentLocation()
        }
    }


    /**
     * Stores the map, centers it on the committed coordinate if one exists, and drops the pin
     * there. Location features are enabled only when permission is granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        gMap = googleMap

        // Seeding latLng means submitting without moving the map keeps the existing coordinate.
        if(vdoLat !=0.0 && vdoLng !=0.0){
            center = LatLng(vdoLat, vdoLng)
            latLng[0] = vdoLat
            latLng[1] = vdoLng
        }

        // zoom pin to selected location
        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, map_zoom_focus))

        // marks the selected location with a red pin
        marker = gMap.addMarker(MarkerOptions().position(center))

        // Without fine or coarse location permission, the method returns before registering the
        // camera listener. The pin then does not follow drags, and latLng changes only through
        // searches.
        if (ContextCompat.checkSelfPermission(ac, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                ac,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        gMap.isMyLocationEnabled = true // helps you get to your current location.

        // hide the built-in my-location button
        gMap.uiSettings.isMyLocationButtonEnabled = false
        gMap.setOnCameraMoveListener(this) // we need this to track the red pin

    }

    /**
     * Hides the overlay without touching vdoLat or vdoLng, so anything still pending in latLng is
     * not applied.
     */
    private fun hideMapLatlng() {
        // Slides the overlay down by its own height. showMapLatlng resets this offset to 0.
        editorLayout.getlatlngArea.translationY = editorLayout.getlatlngArea.height.toFloat()
        editorLayout.getlatlngArea.visibility = View.INVISIBLE
        isShowMap = false
    }

    /**
     * Commits the pending coordinate and shows it on the header's place button.
     */
    private fun submitLatLng() {

        // latLng is already rounded by each writer. Rounding again leaves it unchanged.
        vdoLat = latLng[0].round(8)
        vdoLng = latLng[1].round(8)

        hideMapLatlng()

        areaHeader.btnSelectPlace.text = (vdoLat.toString() + ", " + vdoLng)
    }

    /**
     * Rounds half up to the given number of decimal places. Negative counts throw
     * IllegalArgumentException.
     */
    private fun Double.round(decimals: Int): Double {
        if (decimals < 0) throw IllegalArgumentException("Failed requirement.")
        // The multiplier is 10 to the power decimals, passed through Long so it is a whole number.
        // For 8 it is 100000000.
        val multiplier = 10.0.pow(decimals.toDouble()).toLong().toDouble()
        // Math.round returns a Long, and dividing by the Double multiplier restores the scale. For
        // example, 13.123456789 times 1e8 rounds to 1312345679, giving 13.12345679.
        return Math.round(this * multiplier) / multiplier
    }

    /**
     * Geocodes the typed place name and takes only the first match. With no matches, nothing
     * changes.
     */
    private fun getLatlngByPlaceName() {
        if (placeName != "" && placeName != null) {
            val coder = Geocoder(ac)
            var address: List<Address>
            try {
                // The call runs synchronously and asks for at most one result. Only IOException is
                // caught.
                address = coder.getFromLocationName(placeName, 1)!!
                if (address.isNotEmpty()) {
                    val location = address[0]
                    val selectedLatLng = LatLng(location.latitude, location.longitude)
                    // The pin and camera use the unrounded point. latLng and the text fields use
                    // the rounded values.
                    latLng[0] = location.latitude.round(8)
                    latLng[1] = location.longitude.round(8)

                    vgLatlngLayout.txtLat.setText(latLng[0].toString())
                    vgLatlngLayout.txtLng.setText(latLng[1].toString())


                    // zoom in the pin to selected coordinates
                    marker!!.position = selectedLatLng
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15f))
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Asynchronous lookup by place id. The result is applied in the completion listener.
     */
    private fun getLatlngByPlaceId() {

        if (placeId != "") {
            val placeResult = geoDataClient.getPlaceById(
                placeId
            )
            // Failed tasks are only logged, leaving the pin and latLng unchanged.
            placeResult.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val places = task.result!!
                    // Only the first place in the buffer is read.
                    val place = places[0]
                    val selectedLatLng = LatLng(
                        place.latLng.latitude,
                        place.latLng.longitude
                    )
                    latLng[0] = selectedLatLng.latitude.round(8)
                    latLng[1] = selectedLatLng.longitude.round(8)

                    vgLatlngLayout.txtLat.setText(latLng[0].toString())
                    vgLatlngLayout.txtLng.setText(latLng[1].toString())

                    // zooms pin to the new selected coordinates
                    marker!!.position = selectedLatLng
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15f))
                    // The place buffer is released after its coordinates are copied out. A failure
                    // earlier in the listener skips the release.
                    places.release()
                } else {
                    Log.d("TAG", "get failed with ", task.exception)
                }
            }
        }
    }

    /**
     * Runs repeatedly while the camera moves, keeping the pin at the screen center and the text
     * fields in step.
     */
    override fun onCameraMove() {
        marker!!.position = gMap.cameraPosition.target // follows the center of the map when its being dragged

        // Each call overwrites the pending coordinate, so the last camera position before submit
        // is the one committed.
        latLng[0] = gMap.cameraPosition.target.latitude.round(8)
        latLng[1] = gMap.cameraPosition.target.longitude.round(8)

        vgLatlngLayout.txtLat.setText(latLng[0].toString())
        vgLatlngLayout.txtLng.setText(latLng[1].toString())
    }

    /**
     * Moves the pin and camera to the device's last known location at zoom 12. Without location
     * permission it does nothing.
     */
    private fun getCurrentLocation() {
        if (checkPermission()) {


            // The pending coordinate changes only when a location is returned. Otherwise the pin
            // stays where it was.
            mFusedLocationClient.getLastLocation().addOnSuccessListener { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    marker!!.position = LatLng(location.latitude, location.longitude)
                    latLng[0] = location.latitude.round(8)
                    latLng[1] = location.longitude.round(8)

                    vgLatlngLayout.txtLat.setText(latLng[0].toString())
                    vgLatlngLayout.txtLng.setText(latLng[1].toString())

                    // moveCamera jumps instantly, unlike the animated zoom used by the search
                    // lookups.
                    gMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            12.0F
                        )
                    )
                }
            }

        }
    }

    /**
     * Returns true when either fine or coarse location permission is granted, and false only when
     * both are denied.
     */
    private fun checkPermission(): Boolean {
        return if (ActivityCompat.checkSelfPermission(
                this@EditorActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this@EditorActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            false
        } else true
    }

    /**
     * Closes the soft keyboard using the view's window token. A view with no window gives a null
     * token.
     */
    private fun hideKeyboard(context: Context, view: View) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


}
