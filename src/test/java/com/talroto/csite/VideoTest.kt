/*
 * Drives the video tab, templates, the editor, the trimmer and the my-video list through the real
 * screens, against the store of the in-process API server. Pictures and clips are offered through
 * Gallery, a content provider registered under MediaStore's authority, and each pick is answered
 * by feeding the picked Uri back as the activity result. savedVideo seeds videos through the app's
 * own AutoVideo Retrofit client, so they pass through the same upload and save calls the editor
 * makes. Navigation helpers find fragments by container id, rows by scrolling the RecyclerView,
 * and dialogs by asking for the newest one. Assertions then read server.store to see what the app
 * sent.
 */
package com.talroto.csite

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import apiserver.MyVideo
import apiserver.Store
import apiserver.StoredFile
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talroto.csite.api.AutoVideoApiManager
import com.talroto.csite.fragment.AddpostFragment
import com.talroto.csite.fragment.MyvideoFragment
import com.talroto.csite.fragment.TemplateFragment
import com.talroto.csite.fragment.VdolistFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Public videos, templates, the editor, the trimmer and my videos. Native graphics, so
 * that the editor's thumbnails of picked pictures (ContentResolver.loadThumbnail) decode as on a
 * device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest : AppTest() {

    /**
     * Stands in for the device's media store, which the gallery picker answers from: each file a
     * test puts in it has a content:// Uri under MediaStore's authority, its path in the _data
     * column, its type from its name, and its bytes through openFile.
     */
    class Gallery : ContentProvider() {
        /**
         * The file list is static and outlives each test instance, so gallery() clears it before
         * every test; a file's position in the list is the last path segment of its Uri.
         */
        companion object {
            val files = mutableListOf<File>()
            /**
             * Builds the Uri before appending, so the segment equals the new file's index: the
             * first file gets "0", the second "1". mp4 files go under the video collection and all
             * other files under the image collection.
             */
            fun add(f: File): Uri = Uri.withAppendedPath(
                if (f.extension == "mp4") MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "${files.size}").also { files += f }
        }
        /**
         * Parses the last segment as a list index, so a Uri that add did not hand out either fails
         * to parse or points past the end.
         */
        private fun file(uri: Uri) = files[uri.lastPathSegment!!.toInt()]
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order and always returns one row holding the
         * file's path, name and length.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                val f = file(uri)
                addRow(arrayOf<Any>(f.path, f.name, f.length()))
            }
        /**
         * The type comes from the extension, through the mappings that gallery() adds to the
         * shadow MimeTypeMap.
         */
        override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)
        /**
         * Ignores the requested mode and always opens the file read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are refused: insert returns null, and update and delete report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * A solid-colour PNG used as the default picture for uploads and picks.
     */
    private val png = Store.solidPng(0x3366CC)
    /**
     * Clips are plain bytes, not a playable video; tests only compare these bytes with what the
     * server stored.
     */
    private val clipBytes = "a short clip".toByteArray()

    /**
     * Runs before each test: it empties the shared file list and registers Gallery under
     * MediaStore.AUTHORITY, so resolver calls on media Uris reach it.
     */
    @Before
    fun gallery() {
        Gallery.files.clear()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // The extension mappings feed Gallery.getType and the app's own type lookups for picked
        // files.
        val mime = shadowOf(MimeTypeMap.getSingleton())
        mime.addExtensionMimeTypeMapping("png", "image/png")
        mime.addExtensionMimeTypeMapping("jpg", "image/jpeg")
        mime.addExtensionMimeTypeMapping("mp4", "video/mp4")
    }

    /**
     * Writes the bytes to a cache file first, because Gallery serves only files that exist on
     * disk.
     */
    private fun inGallery(name: String, bytes: ByteArray): Uri =
        Gallery.add(File(app.cacheDir, name).apply { writeBytes(bytes) })

    private fun str(id: Int) = app.getString(id)
    /**
     * These getters read tinyDB on every access, so they follow a login made after the test
     * instance was created.
     */
    private val memberId get() = tinyDB.getInt("member_id")
    private val token get() = tinyDB.getString("member_token")

    // ---- a saved video of the logged-in member, through the app's own AutoVideo client ----

    private fun form(s: String) = s.toRequestBody(MultipartBody.FORM)

    /**
     * Uploads one file as the "file_upload" part with a "vdo" or "image" type, then returns the
     * stored name of the first file in the reply. The !! calls make a missing body or an empty
     * data list fail the test at this point.
     */
    private fun upload(bytes: ByteArray, name: String): String {
        val video = name.endsWith(".mp4")
        val part = MultipartBody.Part.createFormData("file_upload", name,
            bytes.toRequestBody((if (video) "video/mp4" else "image/png").toMediaTypeOrNull()))
        return AutoVideoApiManager.exe().uploadFile(part, form(if (video) "vdo" else "image"), form("$memberId"), form(token))
            .execute().body()!!.data!![0].file_name!!
    }

    /** A picture, a clip trimmed to 1-4 s and a text, saved as the editor saves a video. */
    private fun savedVideo(name: String, publish: Int = 0, lat: Double = 0.0, lng: Double = 0.0, hd: Boolean = false): MyVideo {
        val pic = upload(png, "pic.png")
        val clip = upload(clipBytes, "clip.mp4")
        // The trim argument is pasted in place of trim_start's value. The default puts null into
        // both trim fields, and "1000,\"trim_end\":4000" gives trim_start 1000 and trim_end 4000.
        fun area(type: String, value: String, trim: String = "null,\"trim_end\":null") =
            """{"areas":[{"value":"$value","type":"$type","trim_start":$trim,"duration":3000}],"detail":"$type","isModify":true}"""
        // Three scenes in a fixed order, picture, clip and text, which the tests later reach as
        // area(0), area(1) and area(2).
        val obj = """{"template_id":1,"template_name":"$name","template_detail":"","scenes":[${area("image", pic)},""" +
            """${area("video", clip, "1000,\"trim_end\":4000")},${area("text", "words")}],"sounds":[]}"""
        // hd selects 720 rather than 360 in the call.
        val r = AutoVideoApiManager.exe().saveVideo2(memberId, token, obj, name, "about $name", if (hd) 720 else 360, 0,
            publish, lat, lng, "").execute()
        // The reply's message is used as the assertion text; the assertion itself checks that the
        // status equals "success".
        assertEquals(r.body()?.message, "success", r.body()?.status)
        // Returns the last video of this member in the store's iteration order, which is the one
        // just saved when the map keeps insertion order.
        return server.store.myVideos.values.last { it.memberId == memberId }
    }

    // ---- the app's screens ----

    private fun videoTab(main: MainActivity): VdolistFragment {
        // The footer button replaces main_area with the video list; the cast fails when it does
        // not, for example for a guest.
        click(main.v(R.id.btn_footer_vdo))
        return main.supportFragmentManager.findFragmentById(R.id.main_area) as VdolistFragment
    }

    /**
     * "My videos" is opened inside the video tab, in box_detail_area.
     */
    private fun myVideos(main: MainActivity): RecyclerView {
        click(videoTab(main).requireView().v(R.id.txt_my_vdo))
        val f = main.supportFragmentManager.findFragmentById(R.id.box_detail_area) as MyvideoFragment
        return f.requireView().v(R.id.myVideoRecycler)
    }

    /**
     * The three v helpers fail on a missing id with the !!, so a wrong layout shows up where the
     * view is looked up.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Dialog.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Off-screen rows have no holder, so the list is scrolled and laid out first;
     * findViewHolderForAdapterPosition would otherwise return null.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        settle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = v<TextView>(id).text.toString()
    private fun View.shown(id: Int) = v<View>(id).visibility == View.VISIBLE

    /**
     * Each call consumes one started intent, so calls have to follow the order in which the
     * activities were started.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity!!

    /**
     * setup() runs the activity up to resumed, and settle() then lets its posted work and network
     * replies arrive.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }

    /** Video tab → create → the first template of type 1 → EditorActivity. */
    private fun templateEditor(main: MainActivity): EditorActivity {
        click(videoTab(main).requireView().v(R.id.txt_add_vdo))
        val list = main.supportFragmentManager.findFragmentById(R.id.box_detail_area) as TemplateFragment
        click(list.requireView().v<RecyclerView>(R.id.myVideoRecycler).row(0).v(R.id.btn_select_vdo))
        return open(EditorActivity::class.java, started(main))
    }

    /**
     * The filters tell the editor's children apart by the views inside them: scene headers have
     * txt_explain, clip areas have adv_option, picture areas have an ImageView preview, and text
     * areas have an EditText.
     */
    private fun areas(e: EditorActivity) = e.v<ViewGroup>(R.id.editor_area).children.toList()
    private fun scenes(e: EditorActivity) = areas(e).filter { it.findViewById<View>(R.id.txt_explain) != null }
    private fun videoAreas(e: EditorActivity) = areas(e).filter { it.findViewById<View>(R.id.adv_option) != null }
    private fun imageAreas(e: EditorActivity) = areas(e).filter { it.findViewById<View>(R.id.img_preview) is android.widget.ImageView }
    private fun textAreas(e: EditorActivity) = areas(e).filter { it.findViewById<View>(R.id.editTextValue) != null }
    /**
     * The order is start minutes, start seconds, end minutes, end seconds.
     */
    private fun trimFields(area: View) = listOf(R.id.stTimeMin, R.id.stTimeSec, R.id.edTimeMin, R.id.edTimeSec).map { area.text(it) }

    /** Turns the clip area's advanced option on (a switch) to show the trim button. */
    private fun trimming(area: View) {
        // The switch is disabled until a clip is picked, so this helper works only after a clip
        // pick.
        click(area.v(R.id.adv_option))
        assertTrue(area.shown(R.id.trimZone))
    }

    /** Taps a button that opens the gallery and answers with the picked file. */
    private fun pick(a: Activity, button: View, uri: Uri) {
        // The button has to start an activity for result; the helper then answers that same
        // request with RESULT_OK and the Uri as data, and settles so the area shows the file.
        click(button)
        val asked = shadowOf(a).nextStartedActivityForResult!!
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    /**
     * Always the newest AlertDialog, so it has to be called after the dialog in question is shown.
     */
    private fun confirm(): AlertDialog = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)

    /**
     * Saving takes two taps, the save text and the confirm button of the dialog it opens.
     */
    private fun save(e: EditorActivity) {
        click(e.v(R.id.txt_save))
        click(confirm().v(R.id.btn_confirm))
    }

    /** As the video framework does once a clip is loaded: its length is known and onPrepared runs. */
    private fun prepared(v: VideoView, ms: Int) {
        // The duration is set before the listener runs, so it is already in place when onPrepared
        // is called.
        shadowOf(v).setDuration(ms)
        shadowOf(v).onPreparedListener.onPrepared(null)
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, at the given share of the width and
     * half the height; 0.3 on a 1000 px bar touches x = 300.
     */
    private fun tap(v: View, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        val x = v.width * fraction
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.height / 2f, 0))
    }

    /**
     * Grants the location and media-read permissions and sets a last known GPS fix, so the app's
     * location lookup finds these coordinates.
     */
    private fun hereIs(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
    }

    /**
     * The markers arrive through the getMapAsync callback, which runs during settle(); if the
     * callback never runs, the list stays empty.
     */
    private fun markers(a: Activity, id: Int): List<Marker> {
        var list = emptyList<Marker>()
        ((a as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(id) as SupportMapFragment)
            .getMapAsync { list = it.markers }
        settle()
        return list
    }

    /**
     * Reads the Uri that the newest dialog's VideoView was given to play.
     */
    private fun playing(): String =
        shadowOf(ShadowDialog.getLatestDialog().v<VideoView>(R.id.preview_vdo)).videoURIString

    private fun json(s: String): JsonObject = JsonParser().parse(s).asJsonObject
    /**
     * Takes the first area of the given scene, which is the only one in the videos savedVideo
     * builds.
     */
    private fun JsonObject.area(scene: Int) = getAsJsonArray("scenes")[scene].asJsonObject.getAsJsonArray("areas")[0].asJsonObject
    /**
     * Maps a file URL back to the stored bytes; the !! calls fail if the URL does not belong to
     * the store.
     */
    private fun bytesOf(url: String) = server.store.files[server.store.ref(url)!!]!!.bytes

    // ---- the jobs ----

    @Test
    fun publicVideosComeTenAPageWithPreviewAndMap() {
        // Seeds 12 public videos with latitudes from 13.71 up to 13.82, the last one at 13.7 +
        // 12/100.
        val main = startAsMember()
        val made = (1..12).map { savedVideo("public $it", lat = 13.7 + it / 100.0, lng = 100.5) }
        val list = videoTab(main).requireView().v<RecyclerView>(R.id.vdoRecycler)
        // One page holds 10 videos, and the newest comes first, so the top row is "public 12".
        assertEquals(10, list.adapter!!.itemCount)
        val top = list.row(0)
        assertEquals("public 12", top.text(R.id.videoName))

        click(top.v(R.id.viewBtn))
        // Previewing plays the 320 file of the newest video.
        assertEquals(server.store.url(made.last().v320), playing())
        ShadowDialog.getLatestDialog().dismiss()

        click(top.v(R.id.icViewMap))
        val map = open(PostmapActivity::class.java, started(main))
        assertEquals(13.82, markers(map, R.id.map_post).single().position.latitude, 1e-9)

        // Scrolling to the end of the page loads the next one.
        list.smoothScrollToPosition(9)
        // Gives the smooth scroll and the load of the next page time to finish.
        advance(3000)
        // A video counts as public when its publish value is not 10 and its owner is active; two
        // pages show at most 20 of them.
        val public = server.store.myVideos.values.count { it.publish != 10 && server.store.active(it.memberId) != null }
        assertEquals(minOf(20, public), list.adapter!!.itemCount)
    }

    @Test
    fun templatesOfBothTypesOpenTheEditorInTemplateMode() {
        val main = startAsMember()
        click(videoTab(main).requireView().v(R.id.txt_add_vdo))
        val f = main.supportFragmentManager.findFragmentById(R.id.box_detail_area) as TemplateFragment
        val rv = f.requireView().v<RecyclerView>(R.id.myVideoRecycler)
        // Scrolls to each row in turn, because only bound rows can be read.
        fun names() = (0 until rv.adapter!!.itemCount).map { rv.row(it).text(R.id.nameText) }
        // The expected names come straight from the server's seed, filtered by template_type.
        fun seed(type: Int) = server.store.arr("templates").filter { it.get("template_type").asInt == type }
        assertEquals(seed(1).map { it.get("template_name").asString }, names())
        click(f.requireView().v(R.id.btn_tp_type2))
        assertEquals(seed(2).map { it.get("template_name").asString }, names())

        click(rv.row(0).v(R.id.btn_select_vdo))
        val intent = started(main)
        // The editor is opened with a "template" mode extra.
        assertEquals("template", intent.getStringExtra("mode"))
        val editor = open(EditorActivity::class.java, intent)
        assertEquals("${str(R.string.template_no)} 1", editor.v<TextView>(R.id.txt_template_no).text.toString())
        // Template 2: a scene of a clip and a text, then a scene of a picture.
        assertEquals(2, scenes(editor).size)
        assertEquals(listOf(1, 1, 1), listOf(videoAreas(editor).size, textAreas(editor).size, imageAreas(editor).size))
    }

    @Test
    fun videoMadeFromTemplateIsUploadedFileByFileThenSaved() {
        val main = startAsMember()
        // The location is set before the editor opens, so it is already in place when the location
        // area is tapped.
        hereIs(13.7563, 100.5018)
        val editor = templateEditor(main)

        click(scenes(editor)[0].v(R.id.txt_explain))
        val help = open(PopUpWindow::class.java, started(editor))
        // Tapping a scene's explanation opens PopUpWindow with the scene number in the title.
        assertEquals("${str(R.string.more_desc)} ${str(R.string.scene)} : 1", help.window.decorView.text(R.id.txt_header_title))
        assertEquals("ภาพเปิดเรื่อง", help.window.decorView.text(R.id.txt_explain_detail))

        val picBytes = Store.solidPng(0xCC3333)
        pick(editor, imageAreas(editor)[0].v(R.id.img_preview), inGallery("area.png", picBytes))
        val clip = videoAreas(editor)[0]
        pick(editor, clip.v(R.id.img_preview), inGallery("clip.mp4", clipBytes))

        // Trim the clip: the range picked in TrimmerActivity comes back to the area.
        trimming(clip)
        click(clip.v(R.id.doTrimBtn))
        val trimAsk = shadowOf(editor).nextStartedActivityForResult!!
        val trimmer = open(TrimmerActivity::class.java, trimAsk.intent)
        // The clip is 12000 ms long, so any range picked on the bar has to end below that.
        prepared(trimmer.v(R.id.videoPreview), 12000)
        val bar = trimmer.v<View>(R.id.rangeSeekbar)
        tap(bar, 0.3f)
        tap(bar, 0.8f)
        click(trimmer.v(R.id.txt_save))
        val range = shadowOf(trimmer).resultIntent
        // -1 marks an extra that the trimmer did not return.
        val (min, max) = range.getIntExtra("minVal", -1) to range.getIntExtra("maxVal", -1)
        // The start has to be at least 1000 ms and before the end; the end has to stay below the
        // clip's length.
        assertTrue("$min..$max", min in 1000 until max && max < 12000)
        shadowOf(editor).receiveResult(trimAsk.intent, shadowOf(trimmer).resultCode, range)
        // The fields show whole minutes and seconds: a start of 3600 ms reads "0" and "3".
        assertEquals(listOf(min / 60000, min / 1000 % 60, max / 60000, max / 1000 % 60).map { "$it" }, trimFields(clip))

        textAreas(editor)[0].v<EditText>(R.id.editTextValue).setText("ขอบคุณที่ชม")
        val coverBytes = Store.solidPng(0x33CC33)
        pick(editor, editor.v(R.id.btn_add_img), inGallery("cover.png", coverBytes))
        editor.v<EditText>(R.id.video_name).setText("น้ำท่วมซอย 5")
        editor.v<EditText>(R.id.video_detail).setText("เช้านี้")
        // The location, submit and private taps lead to the saved coordinates and a publish value
        // of 10, checked below.
        click(editor.v(R.id.location_area))
        click(editor.v(R.id.submit_area))
        click(editor.v(R.id.btn_private))
        save(editor)

        assertTrue(editor.isFinishing)
        val v = server.store.myVideos.values.single { it.memberId == memberId }
        assertEquals(listOf("น้ำท่วมซอย 5", "เช้านี้", "10"), listOf(v.name, v.detail, "${v.publish}"))
        assertEquals(13.7563, v.lat, 1e-9)
        assertEquals(100.5018, v.lng, 1e-9)
        assertArrayEquals(coverBytes, server.store.files[v.cover]!!.bytes)
        val obj = json(v.obj)
        // Scenes keep isModify, which the editor reads back in my-video mode.
        assertTrue(obj.getAsJsonArray("scenes").all { it.asJsonObject.get("isModify").asBoolean })
        assertArrayEquals(picBytes, bytesOf(obj.area(0).get("value").asString))
        assertArrayEquals(clipBytes, bytesOf(obj.area(1).get("value").asString))
        // The saved trim is cut down to whole seconds: 3600 becomes 3000.
        assertEquals(min / 1000 * 1000, obj.area(1).get("trim_start").asInt)
        assertEquals(max / 1000 * 1000, obj.area(1).get("trim_end").asInt)
        assertEquals("ขอบคุณที่ชม", obj.area(2).get("value").asString)
    }

    @Test
    fun myVideoPreviewAndMapShowItsClipAndPlace() {
        val main = startAsMember()
        val v = savedVideo("mapped", lat = 13.8, lng = 100.6)
        val row = myVideos(main).row(0)
        assertEquals("mapped", row.text(R.id.txtVdoName))
        click(row.v(R.id.viewBtn))
        assertEquals(server.store.url(v.v320), playing())
        ShadowDialog.getLatestDialog().dismiss()

        click(row.v(R.id.icViewMap))
        val intent = started(main)
        // The map screen is handed the thumbnail's URL as the post_thumb extra.
        assertEquals(server.store.url(v.thumb), intent.getStringExtra("post_thumb"))
        val map = open(PostmapActivity::class.java, intent)
        val at = markers(map, R.id.map_post).single().position
        assertEquals(listOf(13.8, 100.6), listOf(at.latitude, at.longitude))
    }

    @Test
    fun render720MakesTheHdFileAndReturnsToTheVideoList() {
        val main = startAsMember()
        val v = savedVideo("to render")
        val row = myVideos(main).row(0)
        assertTrue(row.shown(R.id.renderBtn))
        click(row.v(R.id.renderBtn))
        // v is the store's own object, so a render started by the tap shows up in it with no new
        // lookup.
        assertNotEquals("", v.v720)
        // After rendering, the app returns to the video list and leaves the my-video page.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_area) is VdolistFragment)
        assertFalse(main.supportFragmentManager.findFragmentById(R.id.box_detail_area) is MyvideoFragment)
        assertTrue(myVideos(main).row(0).shown(R.id.dlPostArea))
    }

    @Test
    fun downloadSavesThe720File() {
        val main = startAsMember()
        val v = savedVideo("hd", hd = true)
        // The renderer's 720 file, told apart from the 320 one.
        val hd = "the 720 render".toByteArray()
        // Puts distinct bytes in the 720 file, so the download can be told apart from the 320 one.
        server.store.files[v.v720] = StoredFile(v.v720, "video/mp4", hd, memberId)
        click(myVideos(main).row(0).v(R.id.btn_dl))
        val dir = File(Environment.getExternalStorageDirectory(), "autovideo")
        // The download ends off the test thread, so the folder is polled every 50 ms for up to 10
        // s.
        val end = System.currentTimeMillis() + 10000
        while (dir.listFiles { f -> f.name.endsWith(".mp4") }.isNullOrEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        // Exactly one mp4 is expected in the folder.
        val got = dir.listFiles { f -> f.name.endsWith(".mp4") }!!.single()
        assertArrayEquals(hd, got.readBytes())
    }

    @Test
    fun editInTheEditorSavesTheVideoAgain() {
        val main = startAsMember()
        val v = savedVideo("before")
        click(myVideos(main).row(0).v(R.id.editBtn))
        val editor = open(EditorActivity::class.java, started(main))
        assertEquals("before", editor.window.decorView.text(R.id.video_name))
        // The saved trim of 1000 to 4000 ms reads back as 0:01 to 0:04.
        assertEquals(listOf("0", "1", "0", "4"), trimFields(videoAreas(editor)[0]))
        val text = textAreas(editor)[0].v<EditText>(R.id.editTextValue)
        assertEquals("words", text.text.toString())

        editor.v<EditText>(R.id.video_name).setText("after")
        text.setText("new words")
        save(editor)

        assertTrue(editor.isFinishing)
        // Editing keeps the member at one video with the same id, so the save updates the video
        // rather than adding one.
        assertEquals(listOf(v.id), server.store.myVideos.values.filter { it.memberId == memberId }.map { it.id })
        assertEquals("after", v.name)
        assertEquals("new words", json(v.obj).area(2).get("value").asString)
        assertNotEquals("", v.v720)
    }

    @Test
    fun descriptionOnlyEditSavesTheDetailsAlone() {
        val main = startAsMember()
        val v = savedVideo("old name")
        val obj = v.obj
        click(myVideos(main).row(0).v(R.id.btnEditVdoDesc))
        val editor = open(EditorActivity::class.java, started(main))
        // The description-only mode shows a single area and no scenes.
        assertEquals(1, areas(editor).size)
        editor.v<EditText>(R.id.video_name).setText("new name")
        editor.v<EditText>(R.id.video_detail).setText("new detail")
        click(editor.v(R.id.btn_private))
        click(editor.v(R.id.txt_save))
        assertEquals(str(R.string.confirm_edit_vdo_data), confirm().v<TextView>(R.id.msg_alert).text.toString())
        click(confirm().v(R.id.btn_confirm))

        assertTrue(editor.isFinishing)
        assertEquals(listOf("new name", "new detail", "10"), listOf(v.name, v.detail, "${v.publish}"))
        // The scene JSON is left as it was; only the name, detail and publish value change.
        assertEquals(obj, v.obj)
    }

    @Test
    fun removeDeletesTheVideoOnConfirm() {
        val main = startAsMember()
        val v = savedVideo("unwanted", hd = true)
        val list = myVideos(main)
        click(list.row(0).v(R.id.btnRemoveVdo))
        click(confirm().v(R.id.btn_confirm))
        assertFalse(server.store.myVideos.containsKey(v.id))
        // The row leaves the list right after the confirmation.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun postAsNewsSendsThe720FileAsAnAutoVideo() {
        val main = startAsMember()
        hereIs(13.75, 100.5)
        val v = savedVideo("for the news", hd = true)
        click(myVideos(main).row(0).v(R.id.btn_post))
        val add = main.supportFragmentManager.findFragmentById(R.id.box_detail_area) as AddpostFragment
        val form = add.requireView()
        form.v<EditText>(R.id.edit_txt_post_header).setText("น้ำท่วม")
        form.v<EditText>(R.id.edit_txt_post_detail).setText("คลิปจากซอย 5")
        // settle() lets the spinner's selection take effect before the picture is picked.
        form.v<Spinner>(R.id.spinner_category).setSelection(1)
        settle()
        pick(main, form.v(R.id.btn_add_img), inGallery("photo.jpg", png))
        click(form.v(R.id.btn_add_post))

        // The newest post by this member, taken in the store's iteration order.
        val p = server.store.posts.values.last { it.by == memberId }
        assertEquals(1, p.autoVideo)
        // The post's video is the 720 file of the saved video.
        assertEquals(v.v720, p.vdo!!.file)
    }

    // ---- the rules the jobs rest on ----

    @Test
    fun editorSavesOnlyWhenEveryPictureAndClipIsPicked() {
        val main = startAsMember()
        val editor = templateEditor(main)
        // Stored files are counted up front, so the test can later show that nothing was uploaded.
        val files = server.store.files.size
        // The same dialog object afterwards means that no confirmation was opened.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        click(editor.v(R.id.txt_save))
        assertEquals(str(R.string.please_select_all_files), lastToast())
        assertTrue(before === ShadowAlertDialog.getLatestAlertDialog())

        pick(editor, imageAreas(editor)[0].v(R.id.img_preview), inGallery("only.png", png))
        click(editor.v(R.id.txt_save))
        // A picture alone is not enough; the clip is still missing.
        assertTrue(before === ShadowAlertDialog.getLatestAlertDialog())

        pick(editor, videoAreas(editor)[0].v(R.id.img_preview), inGallery("clip.mp4", clipBytes))
        click(editor.v(R.id.txt_save))
        assertEquals(str(R.string.vdo_txt_alert_desc), confirm().v<TextView>(R.id.msg_alert).text.toString())
        // Closing the confirmation sends nothing.
        click(confirm().v(R.id.ic_close_msg))
        // The dialog is closed, and no file and no video reached the server.
        assertFalse(confirm().isShowing)
        assertFalse(editor.isFinishing)
        assertEquals(files, server.store.files.size)
        assertTrue(server.store.myVideos.values.none { it.memberId == memberId })
    }

    @Test
    fun trimmingNeedsAClipAndClosingTheTrimmerKeepsTheRange() {
        val main = startAsMember()
        val editor = templateEditor(main)
        val clip = videoAreas(editor)[0]
        // Without a clip the switch that shows the trim button can't be turned on.
        assertFalse(clip.v<View>(R.id.adv_option).isEnabled)
        assertFalse(clip.v<View>(R.id.doTrimBtn).isShown)

        pick(editor, clip.v(R.id.img_preview), inGallery("clip.mp4", clipBytes))
        // 125400 ms is 2 min 5.4 s, so the end fields read "2" and "5" and the start stays at
        // 0:00.
        prepared(clip.v(R.id.img_preview), 125400)
        assertEquals(listOf("0", "0", "2", "5"), trimFields(clip))
        trimming(clip)
        click(clip.v(R.id.doTrimBtn))
        val ask = shadowOf(editor).nextStartedActivityForResult!!
        val trimmer = open(TrimmerActivity::class.java, ask.intent)
        // Tapping the header title closes the trimmer; the result it passes back leaves the range
        // as it was.
        click(trimmer.v(R.id.txt_header_title))
        assertTrue(trimmer.isFinishing)
        shadowOf(editor).receiveResult(ask.intent, shadowOf(trimmer).resultCode, shadowOf(trimmer).resultIntent)
        assertEquals(listOf("0", "0", "2", "5"), trimFields(clip))
    }

    @Test
    fun onlyTheFirstTemplateRowShowsTheHeaderWhenRowsAreReused() {
        // Adds ten copies of the first template, with ids 101 to 110, to the shared seed while
        // holding the store's lock.
        val templates = server.store.seed.getAsJsonArray("templates")
        synchronized(server.store) {
            for (id in 101..110) templates.add(templates[0].asJsonObject.deepCopy().apply { addProperty("template_id", id) })
        }
        try {
            val main = startAsMember()
            click(videoTab(main).requireView().v(R.id.txt_add_vdo))
            val f = main.supportFragmentManager.findFragmentById(R.id.box_detail_area) as TemplateFragment
            val rv = f.requireView().v<RecyclerView>(R.id.myVideoRecycler)
            // Scrolled row by row, the later rows are bound on the holders of the first ones.
            assertEquals(listOf(0), (0 until rv.adapter!!.itemCount).filter { rv.row(it).shown(R.id.txt_detail_layout) })
        } finally {
            synchronized(server.store) { repeat(10) { templates.remove(templates.size() - 1) } }
        }
    }

    @Test
    fun myVideoRowsOfferWhatEachStateAllows() {
        val main = startAsMember()
        savedVideo("sd")
        savedVideo("hd public", lat = 13.8, lng = 100.6, hd = true)
        val private = savedVideo("hd private", publish = 10, hd = true)
        val list = myVideos(main)
        // Rows come newest first, so the last saved video is row 0.
        val (hdPrivate, hdPublic, sd) = (0..2).map { list.row(it) }
        // The filter keeps this order, so the expected lists below follow the same order.
        val ids = listOf(R.id.renderBtn, R.id.dlPostArea, R.id.btnRemoveVdo, R.id.txtSDArea, R.id.txtHDArea,
            R.id.txtNotPost, R.id.txtPostVdo, R.id.txtPrivateVdo, R.id.icViewMap)
        fun state(row: View) = ids.filter { row.shown(it) }
        // A standard-definition video offers only rendering and is shown as not posted.
        assertEquals(listOf(R.id.renderBtn, R.id.txtSDArea, R.id.txtNotPost), state(sd))
        assertEquals(listOf(R.id.dlPostArea, R.id.btnRemoveVdo, R.id.txtHDArea, R.id.txtPostVdo, R.id.icViewMap), state(hdPublic))
        // A private HD video offers no map icon.
        assertEquals(listOf(R.id.dlPostArea, R.id.btnRemoveVdo, R.id.txtHDArea, R.id.txtPrivateVdo), state(hdPrivate))

        // Closing the remove confirmation keeps the video.
        click(list.row(0).v(R.id.btnRemoveVdo))
        click(confirm().v(R.id.ic_close_msg))
        assertTrue(server.store.myVideos.containsKey(private.id))
    }

    @Test
    fun videoTabIsForMembersAndListsOnlyPublicVideos() {
        // A guest gets a login toast, and main_area does not change to the video list.
        val guest = startMain()
        click(guest.v(R.id.btn_footer_vdo))
        assertEquals(str(R.string.please_login), lastToast())
        assertFalse(guest.supportFragmentManager.findFragmentById(R.id.main_area) is VdolistFragment)

        val main = startAsMember()
        savedVideo("seen by all")
        savedVideo("kept to myself", publish = 10)
        val top = videoTab(main).requireView().v<RecyclerView>(R.id.vdoRecycler).row(0)
        assertEquals("seen by all", top.text(R.id.videoName))
        // This public video was saved at 0, 0, and its row shows no map icon.
        assertFalse(top.shown(R.id.icViewMap))
    }
}
