/*
 * Builds the screen for creating or editing a post: a form with header, detail, category, tags,
 * images and one video, plus a map overlay for picking coordinates. onViewCreated reads cached
 * member values and the arguments, then loads categories from the API, or uses the cached list
 * when offline, before setupView wires the form and the map. In edit mode the existing post is
 * fetched and copied into the form. Submitting validates the fields, uploads pending files one at
 * a time through callbacks that each record the server path and call doUploadFile again, and then
 * sends addPost. Drafts live as a list in TinyDB under "post_draft_data".
 */
package com.talroto.csite.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.PlaceBufferResponse
import com.google.android.libraries.places.compat.Places
import com.google.gson.Gson
import com.talroto.csite.MainActivity
import com.talroto.csite.R
import com.talroto.csite.api.RedesignApiManager
import com.talroto.csite.databinding.AddpostFragmentBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.databinding.LayoutVgGetlatlngmapBinding
import com.talroto.csite.fragment.ui.CustomAutoCompleteAdapter
import com.talroto.csite.fragment.ui.PostimgAdapter
import com.talroto.csite.helper.TinyDB
import com.talroto.csite.util.RealPathUtil
import com.talroto.csite.viewgroup.AddPostImgViewGroup
import com.talroto.csite.viewgroup.AddPostVdoViewGroup
import com.talroto.csite.viewgroup.AddPostViewGroup
import com.talroto.csite.vo.AddPostDataClass
import com.talroto.csite.vo.CategoryDataClass
import com.talroto.csite.vo.CsiteExceptionDataClass
import com.talroto.csite.vo.DeviceDataClass
import com.talroto.csite.vo.FileResponseDataClass
import com.talroto.csite.vo.FileUploadClass
import com.talroto.csite.vo.PostDataClass
import com.talroto.csite.vo.PostTagDataClass
import com.talroto.csite.vo.ResponseDataClass
import com.talroto.csite.vo.ResponseObjDataClass

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing OnMapReadyCallback lets the map fragment hand its GoogleMap to onMapReady.
 * Implementing OnCameraMoveListener makes dragging the map move the marker and refresh the
 * latitude and longitude fields.
 */
class AddpostFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener {

    /**
     * Set from the inflater in onCreateView, so it is only usable from onCreateView onward.
     */
    lateinit var ctx: Context;

    private lateinit var addPostBinding: AddpostFragmentBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    private lateinit var vgAddPost: AddPostViewGroup
    private lateinit var vgAddPostImg: AddPostImgViewGroup
    private lateinit var vgAddPostVdo: AddPostVdoViewGroup
    /**
     * Bound to the same root as addPostBinding, so the map overlay views are looked up inside this
     * fragment's own layout.
     */
    private lateinit var vgGetLatLngLayout: LayoutVgGetlatlngmapBinding

    lateinit var vv: View

    /**
     * Request codes for the pickers started by addImage and addVdo; onActivityResult tells the two
     * results apart by these values.
     */
    private val IMAGE_PICK_CODE = 1000;
    private val PICK_VIDEO_REQUEST = 1001;
    private val IMAGE_MULTIPLE_PICK_CODE = 9999;

    private var imageAdapter: PostimgAdapter? = null;
    /**
     * Images shown in the grid; PostimgAdapter holds this same list, so changes appear after
     * notifyDataSetChanged. After reIndexOfPostImage each entry's ref_idx equals its position.
     * Entries with file_id 0 are new picks, and entries loaded by genImagePostEdit carry their
     * server id.
     */
    private var imageList = ArrayList<FileUploadClass>()

    private var member_id: Int = 0;
    /**
     * 0 means a new post; any other value puts setupView into edit mode and is sent to addPost.
     */
    private var post_id: Int = 0;
    private var member_token: String = "";
    private var tinyDB: TinyDB? = null;
    private var tinyArrCategory = ArrayList<Objects?>()

    private var categoryList : MutableList<CategoryDataClass> = mutableListOf()

    private var tagList : MutableList<PostTagDataClass> = mutableListOf();

    /**
     * Working copy of the form. It is created blank in onViewCreated, replaced by the stored draft
     * object in setUpViewPostDraft, or filled from the server in initPostData.
     */
    private var postData: AddPostDataClass? = null;

    /**
     * Server-side paths of newly uploaded images, rebuilt by savePost on every submit.
     */
    private var post_img_real_path = ArrayList<String>();
    /**
     * Server ids of already posted images that the user removed; sent to addPost so they are
     * deleted.
     */
    private var post_img_del_req = ArrayList<Int>();
    /**
     * Server id of a posted video the user removed, or 0 when none.
     */
    private var post_vdo_del_req = 0;
    private var last_frag: String = "";
    /**
     * URL from the "vdo_url" argument. While it is non-empty, savePost sends it instead of any
     * uploaded video and sets isAutoVideo to 1.
     */
    private var vdoFromAutoVdo: String = "";
    private var isAutoVideo: Int = 0;

    /**
     * Drafts read from TinyDB at start. post_draft_id indexes into this list, and -1 means the
     * screen was not opened from a draft.
     */
    private var post_draft_list_old: ArrayList<Any> = ArrayList()
    private var post_draft_id: Int = -1

    /**
     * Committed location of the post, with 0.0 treated as unset. It is seeded from
     * member_lat/member_lng and then replaced by the last known location, the map picker,
     * onResume, a draft or the loaded post.
     */
    private var postLat: Double = 0.0;
    private var postLng: Double = 0.0;

    /**
     * setupView runs once cntInitData reaches totalInitData; only the category request counts,
     * hence the total of 1.
     */
    private var cntInitData: Int = 0;
    private var totalInitData: Int = 1;

    private var categoryDraftList: ArrayList<Any> = ArrayList()

    private var isShowMap: Boolean = false

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Zoom used when the map opens. Searches zoom to 15 and the current-location button zooms to
     * 12.
     */
    private var mapZoomFocus: Float = 8.0f;
    private lateinit var gMap: GoogleMap
    private lateinit var geoDataClient: GeoDataClient
    private lateinit var searchPlaceAdapter: CustomAutoCompleteAdapter
    /**
     * Set from the autocomplete item the user taps; an empty placeId sends the lookup through the
     * geocoder by name.
     */
    private var placeId: String = ""
    private var placeName: String = ""
    /**
     * Coordinates under the marker that are not yet committed; submitLatLng copies them into
     * postLat/postLng.
     */
    private var latLng = doubleArrayOf(0.0, 0.0)
    private var lastLatLng = doubleArrayOf(0.0, 0.0)
    /**
     * Camera target used by onMapReady when postLat/postLng are still zero.
     */
    private var center = LatLng(13.736717, 100.523186)
    /**
     * Assigned only in onMapReady; code that touches it earlier would throw.
     */
    private lateinit var marker: Marker

    /**
     * Read once in onViewCreated to choose between the category request and the cached categories.
     */
    private var isNetwork: Boolean = true;

    private var MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    private var MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES = 999;
    /**
     * On API 33 and above both media permissions are requested together, even though only
     * READ_MEDIA_IMAGES is checked.
     */
    private val permissionListVersion33 = arrayOf(
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_VIDEO
    )

    /**
     * Taps on the post button since the last reset. The upload chain starts only when it is
     * exactly 1, so extra taps during an upload do nothing. Every failure path sets it back to 0
     * so the next tap can retry.
     */
    private var cntClick: Int = 0

    /**
     * ref_idx of the file being uploaded; the upload callback uses it to mark which image or video
     * finished.
     */
    var uploadRefCode: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ctx = inflater.getContext()
        // Inflate the layout for this fragment
        addPostBinding = AddpostFragmentBinding.inflate(layoutInflater)
        // Header and map bindings are bound to the already inflated root rather than inflated
        // separately, so their views must exist inside that layout.
        headerLayout = LayoutHeaderBinding.bind(addPostBinding.root)

        vgGetLatLngLayout = LayoutVgGetlatlngmapBinding.bind(addPostBinding.root)

        return addPostBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before setupView, which asks it for the last location.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.ctx)

        // The host must be MainActivity, otherwise this cast throws.
        isNetwork = (activity as MainActivity).isNetworkConnected();

        tinyDB = TinyDB(context);
        postLat = tinyDB!!.getDouble("member_lat", 0.0);
        postLng = tinyDB!!.getDouble("member_lng", 0.0);
        member_id = tinyDB!!.getInt("member_id");
        member_token = tinyDB!!.getString("member_token");
        // requireArguments throws when the fragment was opened without a bundle.
        var bundle: Bundle? = requireArguments()
        // Both lists come back typed as Any; setupViewFromCachedCategory and setUpViewPostDraft
        // cast the elements to their classes.
        post_draft_list_old = tinyDB!!.getListObject("post_draft_data", AddPostDataClass::class.java)
        categoryDraftList = tinyDB!!.getListObject("category_list", CategoryDataClass::class.java)

        // A missing "post_id" reads as 0, which means create mode.
        post_id = bundle!!.getInt("post_id")
        // When "last_frag" is absent, toString turns the null into the text "null".
        last_frag = bundle!!.getString("last_frag").toString()
        vdoFromAutoVdo = bundle!!.getString("vdo_url") ?: ""
        post_draft_id = bundle!!.getInt("post_draft_id", -1)

        // Blank form state. Its tag list is the same list object as the tagList field.
        postData = AddPostDataClass(
            post_id = 0,
            post_by = member_id,
            post_category_id = 0,
            post_header = "",
            post_detail = "",
            post_latitude = 0.0,
            post_longitude = 0.0,
            post_publish = 0,
            post_anonymous = 0,
            tag = tagList,
            str_tag_list = ArrayList(),
            img = ArrayList(),
            vdo = ArrayList()
        );

        // The overlay stays up until setupView hides it in create mode, or until setPostDataEdit
        // or a failed fetch hides it in edit mode.
        showLoading()

        headerAction();

        // The offline path skips the counter and builds the views straight from the cached
        // categories.
        if(isNetwork) initData() else setupViewFromCachedCategory()
    }

    private fun checkCntInitData(){
        // Equality, not "at least", so the views are built once per load.
        if(cntInitData == totalInitData){
            setupView();
            setupViewGetLatlngMap()
        }
    }

    /**
     * Used when offline and whenever the category request fails. Unlike initCategory, it adds no
     * placeholder entry first, so the spinner shows the cached list exactly as stored.
     */
    private fun setupViewFromCachedCategory(){
        categoryList.clear();
        for (mi in categoryDraftList) {
            categoryList.add(mi as CategoryDataClass)
        }
        setupView();
        setupViewGetLatlngMap()
    }

    private fun headerAction(){
        headerLayout.txtHeaderTitle.setText(resources.getString(R.string.add_post))
        // Closing hides the keyboard first, because the MainActivity popup close does not do that
        // itself here.
        headerLayout.icClose.setOnClickListener{
            view?.let { v -> activity?.let { hideKeyboard(it, v) } }
            (activity as MainActivity).closeAllPopup()
        }
    }

    /**
     * The detail, image and video areas are added to vgAddpostArea in that order, which is their
     * order on screen. setUpViewVdoArea creates postVdo, which initPostData and genVdoPostEdit
     * depend on, so it must run before the edit branch.
     */
    private fun setupView(){
        addPostBinding.mainScroll.setFocusableInTouchMode(true);
        addPostBinding.mainScroll.fullScroll(View.FOCUS_UP);
        addPostBinding.mainScroll.smoothScrollTo(0, 0);

        // cntClick is raised before validating so the first tap after a reset reaches 1.
        addPostBinding.btnAddPost.setOnClickListener {
            cntClick += 1
            validatePost()
        }

        addPostBinding.btnAddDraft.setOnClickListener {
            saveDraft()
        }

        setUpViewDetailArea();
        setUpViewImageArea();
        setUpViewVdoArea();

        // Drafts exist only for new posts, so the draft button is disabled while editing.
        if (post_id != 0) {
            setBtnAddDraftDisabled()
            initPostData();
        } else {
            // A video passed in as an argument is only previewed; postVdo stays empty, so nothing
            // is uploaded for it.
            if(vdoFromAutoVdo != "") {
                genVdoPostEdit(true);
            }

            if (post_draft_id > -1) {
                setUpViewPostDraft();
            }

            // The location listener fires after this method returns, and so after any draft has
            // been applied. When a location arrives, it overwrites postLat/postLng but does not
            // update the place button text.
            if(checkPermission()) {
                mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        postLat = round(location.latitude, 8)
                        postLng = round(location.longitude, 8)
                    }
                }
            }
            // Create mode needs no fetch, so loading ends here; in edit mode setPostDataEdit ends
            // it.
            hideLoading()
        }
    }

    private fun showLoading(){
        addPostBinding!!.layoutProgressBar?.visibility = View.VISIBLE;
    }

    private fun hideLoading(){
        addPostBinding!!.layoutProgressBar?.visibility = View.GONE;
    }

    /**
     * Greys out the draft button and its icon while editing an existing post.
     */
    private fun setBtnAddDraftDisabled(){
        addPostBinding.btnAddDraft.isEnabled = false
        addPostBinding.imgAddDraft.setBackgroundResource(R.drawable.btn_corners_round_left_gray)
        addPostBinding.imgAddDraft.setPadding(27,27,27,27)
        addPostBinding.txtAddDraft.setBackgroundResource(R.drawable.btn_corners_round_right_gray)
    }

    /**
     * Needs categoryList to be filled first, because genDropdownCategory builds the spinner from
     * it.
     */
    private fun setUpViewDetailArea() {
        vgAddPost = AddPostViewGroup(context)
        vgAddPost.setActivity(requireActivity())

        vgAddPost.btn_location.setOnClickListener{
            showMapLatlng()
        }

        // The coordinates are shown only when both are non-zero, matching the rule validatePost
        // applies.
        if(postLat != 0.0 && postLng != 0.0) {
            vgAddPost.btn_select_place.setText("${(round(postLat, 8))}, ${(round(postLng, 8))}")
        }

        // for add tag
        vgAddPost.tagsEditText.setTagsWithSpacesEnabled(false)

        genDropdownCategory()

        addPostBinding.vgAddpostArea.addView(vgAddPost.getView())
        // Resets any offset so the form starts fully in view.
        addPostBinding.vgAddpostArea.setTranslationY(0.0f)
    }

    private fun setUpViewVdoArea(){
        // A fresh video slot with no file, no path and ref_idx 10. Images are numbered from 0, and
        // validatePost allows at most 8 media before uploading, so image indices never reach 10.
        postVdo = FileUploadClass(0, null, "", null, false, 10, "")
        vgAddPostVdo = AddPostVdoViewGroup(context)
        vgAddPostVdo.setActivity(requireActivity())

        vgAddPostVdo.add_vdo_area.setOnClickListener {
            addVdo()
        }

        vgAddPostVdo.btn_removeVdo.setOnClickListener {
            removeVdo()
        }

        addPostBinding.vgAddpostArea.addView(vgAddPostVdo.view)
    }

    /**
     * The adapter works on imageList itself, so the grid reflects every add, remove and reindex
     * after notifyDataSetChanged.
     */
    private fun setUpViewImageArea(){
        imageAdapter = context?.let { PostimgAdapter(it, imageList) }
        vgAddPostImg = AddPostImgViewGroup(context)
        vgAddPostImg.setActivity(requireActivity())

        vgAddPostImg.setActivity(requireActivity())

        vgAddPostImg.btn_add_img.setOnClickListener {
            addImage()
        }

        vgAddPostImg.gvPostImage.adapter = imageAdapter
        // Only a click whose view is the remove button deletes the item; other taps on a cell are
        // ignored.
        vgAddPostImg.gvPostImage.setOnItemClickListener { parent, view, position, id ->
            if(view.id == R.id.btn_removeImg){
                removePostImage(position);
            }
        }

        addPostBinding.vgAddpostArea.addView(vgAddPostImg.view)

    }

    override fun onResume() {
        // onResume also runs before the user leaves the screen, and tinyDB is already set by
        // onViewCreated at that point.
        super.onResume()
        // Another screen leaves "lastAct" = "getLatlng" and the chosen coordinates in TinyDB; they
        // are applied here and then removed, so each choice is used once.
        if(tinyDB!!.getString("lastAct") == "getLatlng"){
            tinyDB = TinyDB(context)
            postLat = tinyDB!!.getDouble("postLat", 0.0);
            postLng = tinyDB!!.getDouble("postLng", 0.0);
            // These values are shown as stored, without the 8-place rounding used elsewhere.
            vgAddPost.btn_select_place.setText("${(postLat)}, ${(postLng)}");

            tinyDB!!.remove("lastAct")
            tinyDB!!.remove("postLat")
            tinyDB!!.remove("postLng")
        }
    }

    // Rounds value to the given number of decimal places
    private fun round(value: Double, places: Int): Double {
        // A negative places value throws IllegalArgumentException.
        require(places >= 0)
        val factor = Math.pow(10.0, places.toDouble()).toLong().toDouble()
        // Example: round(13.7367171234, 8) uses factor 100000000; the product is 1373671712.34,
        // Math.round gives 1373671712, and dividing gives 13.73671712.
        return Math.round(value * factor) / factor
    }

    private fun initData(){
        initCategory();
    }

    /**
     * The result is handled asynchronously; the views are built only from these callbacks.
     */
    private fun initCategory(){
        RedesignApiManager.exe().getCategoryList(member_id, member_token)
            .enqueue(object : Callback<ResponseDataClass<CategoryDataClass>> {
                override fun onResponse(
                    call: retrofit2.Call<ResponseDataClass<CategoryDataClass>>, response: Response<ResponseDataClass<CategoryDataClass>>?) {
                    // A response without a body falls back to the cached categories instead of
                    // counting as loaded.
                    val rdc = response?.body() ?: run {
                        setupViewFromCachedCategory()
                        return
                    }
                    val data = rdc.data!!

                    categoryList.clear()
                    // The placeholder has category_id 0 and takes position 0, so leaving the
                    // spinner untouched gives id 0, which validatePost rejects.
                    categoryList.add(CategoryDataClass(0, resources.getString(
                        R.string.select_category), false))

                    for(d in data){
                        categoryList.add(d)
                    }
                    cntInitData += 1
                    checkCntInitData()
                }
                override fun onFailure(call: retrofit2.Call<ResponseDataClass<CategoryDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    // On network failure the cached list is used, so the form still opens.
                    setupViewFromCachedCategory()
                }
            })
    }

    private fun genDropdownCategory(){
        // ArrayAdapter labels each row with the item's toString.
        var adapter = ArrayAdapter<CategoryDataClass>(ctx, R.layout.layout_spinner_item, categoryList)
        adapter.setDropDownViewResource(R.layout.layout_spinner_item);

        vgAddPost.spinner_category.adapter = adapter
        vgAddPost.spinner_category.setSelection(0)
        vgAddPost.spinner_category.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 0 is the "no category" value that validatePost rejects.
                postData!!.post_category_id = 0;
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // postData is read when the selection happens, so after setUpViewPostDraft swaps
                // in the draft object, the id is written into the draft.
                postData!!.post_category_id = (vgAddPost.spinner_category.selectedItem as CategoryDataClass).category_id
            }
        }
    }

    private fun addImage(){
        try {
            // When permission is missing, the check starts the request and returns false. The
            // picker does not open, and the user must tap again after granting.
            if(checkPermissionReadExternalStorage(this.ctx)) {
                var intent = Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT)
                // EXTRA_ALLOW_MULTIPLE makes the result arrive as clipData when several images are
                // chosen, and as data alone for a single image.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                startActivityForResult(intent, IMAGE_MULTIPLE_PICK_CODE);
            }
        } catch(e: Exception){
            println("#Exception addImage : "+e)
        }

    }

    /**
     * Any exception here, including the non-null assertions on MIME lookups and paths, is caught
     * below, shown in a toast and sent to addExceptionLog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_MULTIPLE_PICK_CODE) {
                if (null == data) {
                } else {
                    // Single selection path. Unlike the clipData path, it does not check the total
                    // against the limit of 8; validatePost checks that later.
                    if (data!!.data != null && data!!.getClipData()==null) {
                        val contentUri: Uri = data!!.data!!

                        val mime = MimeTypeMap.getSingleton()
                        // The extension comes from the content MIME type, not the file name. An
                        // unknown type makes the assertion throw into the catch below.
                        val extension = mime.getExtensionFromMimeType(
                            ctx.contentResolver.getType(contentUri))!!

                        val file =
                            File(RealPathUtil.getRealPath(context, data!!.data!!))
                        if (!file.exists()) {
                            Toast.makeText(ctx, "File not found.", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Only jpg, jpeg, heic and heif are accepted, compared case-insensitively.
                        if(extension.toLowerCase() == "jpg" ||
                            extension.toLowerCase() == "jpeg" ||
                            extension.toLowerCase() == "heic" ||
                            extension.toLowerCase() == "heif" ){

                            // file_id 0 and is_upload false mark a new image that doUploadFile
                            // must send.
                            var fileUploadClass = FileUploadClass(0, file, "", contentUri, false, 0, "")

                            imageList.add(fileUploadClass)

                            reIndexOfPostImage()
                            imageAdapter!!.notifyDataSetChanged()
                        } else {
                            Toast.makeText(ctx, resources.getString(R.string.please_select_photo_jpeg), Toast.LENGTH_SHORT).show();
                        }

                    } else if (data!!.clipData != null) {
                        // The limit covers existing images, the new picks and one slot for a
                        // video, whether newly picked or already posted. Example: 5 images + 3
                        // picked + a video = 9 > 8, so the whole selection is refused and nothing
                        // is added.
                        var cntImgUpload = imageList.size + data!!.clipData!!.itemCount;

                        if(postVdo!!.file_data != null) cntImgUpload += 1
                        else if(postVdo!!.file_path!= "") cntImgUpload += 1

                        if(cntImgUpload <= 8) {
                            for (i in 0..(data!!.clipData!!.itemCount-1)) {
                                val contentUri: Uri = data!!.clipData!!.getItemAt(i).uri

                                val mime = MimeTypeMap.getSingleton()
                                val extension = mime.getExtensionFromMimeType(
                                    ctx.contentResolver.getType(contentUri))!!

                                val file =
                                    File(RealPathUtil.getRealPath(context, contentUri))
                                // Items accepted earlier in this loop stay in the list; the grid
                                // is reindexed and refreshed before returning.
                                if (!file.exists()) {
                                    Toast.makeText(ctx, "File not found.", Toast.LENGTH_SHORT).show()
                                    reIndexOfPostImage()
                                    imageAdapter!!.notifyDataSetChanged()
                                    return
                                }
                                if (extension.toLowerCase() == "jpg" ||
                                    extension.toLowerCase() == "jpeg" ||
                                    extension.toLowerCase() == "heic" ||
                                    extension.toLowerCase() == "heif") {

                                    var fileUploadClass = FileUploadClass(0, file, "", contentUri, false, 0, "")

                                    imageList.add(fileUploadClass)
                                } else {
                                    Toast.makeText(
                                        ctx,
                                        resources.getString(R.string.please_select_photo_jpeg),
                                        Toast.LENGTH_SHORT
                                    ).show();
                                    // On a rejected type, earlier items from this selection are
                                    // kept and the rest are skipped.
                                    if (imageList != null && imageList.size != 0) {
                                        reIndexOfPostImage()
                                        imageAdapter!!.notifyDataSetChanged()
                                    }
                                    return
                                }
                            }
                        } else {
                            Toast.makeText(ctx, resources.getString(R.string.upload_max_8), Toast.LENGTH_SHORT).show();
                            return
                        }

                        // Reached only when every picked item was accepted.
                        reIndexOfPostImage()
                        imageAdapter!!.notifyDataSetChanged()
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PICK_VIDEO_REQUEST){
                if (null == data) {
                    // Nothing
                } else {
                    val contentUri: Uri = data!!.data!!

                    val mime = MimeTypeMap.getSingleton()
                    val extension = mime.getExtensionFromMimeType(
                        ctx.contentResolver.getType(contentUri))!!

                    val fileSize = getSizeVdo(ctx, contentUri)

                    // The MIME-derived extension must be exactly "mp4".
                    if(extension != "mp4"){
                        Toast.makeText(ctx, resources.getString(R.string.please_select_vdo_mp4), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A size of 0 or less cannot be checked, so it gets the same size message as
                    // an oversized file.
                    if(fileSize <= 0){
                        Toast.makeText(ctx, resources.getString(R.string.file_size_300), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //300mb
                    if(fileSize > 300000000){
                        Toast.makeText(ctx, resources.getString(R.string.file_size_300), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The preview is seeked to 100 ms so a frame shows instead of a blank view.
                    vgAddPostVdo.view_vdo_area.visibility = View.VISIBLE;
                    vgAddPostVdo.post_vdo.setVideoURI(data!!.data);
                    vgAddPostVdo.post_vdo.background = null
                    vgAddPostVdo.post_vdo.seekTo(100)

                    val realPath = RealPathUtil.getRealPath(ctx, data!!.data)
                    // file_data set with is_upload false queues the video for doUploadFile.
                    // Clearing file_path stops validatePost and removeVdo from treating it as the
                    // posted video.
                    postVdo!!.file_data = File(realPath)
                    postVdo!!.file_path = ""
                    postVdo!!.is_upload = false
                    postVdo!!.file_real_path = ""
                }
            }
        } catch(e: Exception){
            Log.e("Exception : ", e.toString())
            Toast.makeText(ctx, "err select image : "+e, Toast.LENGTH_SHORT).show();
            addExceptionLog(e.stackTraceToString())
        }
    }

    /**
     * Entries with a non-empty file_path came from the existing post, so their server id is queued
     * for deletion. New picks have an empty path and are simply dropped.
     */
    private fun removePostImage(position: Int){
        if(imageList[position].file_path != ""){
            var file_id = imageList[position].file_id
            if(file_id != null) {
                post_img_del_req.add(file_id!!)
            }
        }
        imageList.removeAt(position)
        reIndexOfPostImage()
        imageAdapter!!.notifyDataSetChanged()
    }

    /**
     * Renumbers ref_idx to match list positions. Example: removing index 1 from entries 0, 1, 2
     * leaves two entries renumbered 0 and 1.
     */
    private fun reIndexOfPostImage(){
        var idx: Int = 0
        for(fuc in imageList){
            fuc.ref_idx = idx
            idx++
        }
    }

    private fun addVdo(){
        if(checkPermissionReadExternalStorage(this.ctx)) {
            // The preview is hidden before the chooser opens and is shown again only when a valid
            // mp4 comes back.
            vgAddPostVdo.view_vdo_area.visibility = View.GONE;

            var intent = Intent()
            intent.setType("video/*")
            intent.setAction(Intent.ACTION_GET_CONTENT)
            startActivityForResult(
                Intent.createChooser(intent, "Select Video"),
                PICK_VIDEO_REQUEST
            )
        }
    }

    /**
     * Reads OpenableColumns.SIZE from the first row of the content query. The assertion at the end
     * throws when there is no cursor, no row or a null size, and onActivityResult's catch handles
     * that.
     */
    private fun getSizeVdo(context: Context, uri: Uri): Int {
        val cursor: Cursor? = context.getContentResolver().query(uri, null, null, null, null, null)
        val size: Int? =
            cursor?.use {
                return@use try {
                    if (it.moveToFirst()) {
                        val sizeIndex: Int = it.getColumnIndex(OpenableColumns.SIZE)
                        if (!it.isNull(sizeIndex)) {
                            it.getInt(sizeIndex)
                        } else null
                    } else null
                } finally {
                    it.close()
                }
            }
        return size!!;
    }

    private fun removeVdo(){
        // Only a video that is already posted has a path, so only then is its id sent for
        // deletion.
        if(postVdo!!.file_path != ""){
            var file_id = postVdo!!.file_id
            post_vdo_del_req = file_id!!
        }
        vdoFromAutoVdo = ""
        vgAddPostVdo.view_vdo_area.visibility = View.GONE;
        // Only file_data is cleared, so doUploadFile has no video left to send; file_path and
        // file_id stay as they were.
        postVdo.file_data = null
    }

    // Get Latlng Section
    private fun showMapLatlng(){
        // Opens the picker at the committed location. center is set even when postLat/postLng are
        // zero, so an unset location shows 0,0 once the map is ready.
        addPostBinding.getlatlngArea.visibility = View.VISIBLE;
        addPostBinding.getlatlngArea.setTranslationY(0.0f)
        isShowMap = true;

        vgGetLatLngLayout.txtLat.setText(round(postLat, 8).toString())
        vgGetLatLngLayout.txtLng.setText(round(postLng, 8).toString())

        // Clears the previous search so the autocomplete starts empty each time.
        vgGetLatLngLayout.searchPlaceAuto.setText(null)

        center = LatLng(postLat, postLng)

        // marker and gMap are assigned only in onMapReady, so they are moved here only once the
        // map has loaded.
        if (::marker.isInitialized) {
            marker.setPosition(center)
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, mapZoomFocus));
        }

    }

    private fun hideMapLatlng(){
        // Slides the overlay down by its own height before hiding it; showMapLatlng resets the
        // offset to 0.
        addPostBinding.getlatlngArea.setTranslationY(addPostBinding.getlatlngArea.height.toFloat())
        addPostBinding.getlatlngArea.visibility = View.GONE;
        isShowMap = false;
    }

    private fun setupViewGetLatlngMap(){
        // Map Section
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_latlng)

        // getMapAsync calls onMapReady later, which is where gMap and marker get their values.
        if (mapFragment is SupportMapFragment) {
            mapFragment?.getMapAsync(this)
        }

        // Used by getLatlngByPlaceId to resolve an autocomplete place id into coordinates.
        geoDataClient = Places.getGeoDataClient(this.ctx, null);

        vgGetLatLngLayout.icCloseMap.setOnClickListener {
            view?.let { v -> activity?.let { hideKeyboard(it, v) } }
            hideMapLatlng()
        }

        vgGetLatLngLayout.txtLat.setText(round(postLat, 8).toString())
        vgGetLatLngLayout.txtLng.setText(round(postLng, 8).toString())

        vgGetLatLngLayout.submitArea.setOnClickListener{
            view?.let { v -> activity?.let { hideKeyboard(it, v) } }
            submitLatLng()
        }

        searchPlaceAdapter = CustomAutoCompleteAdapter(ctx)
        vgGetLatLngLayout.searchPlaceAuto.setAdapter(searchPlaceAdapter)
        // Position 0 is resolved by name through the geocoder, and the other positions by their
        // place id.
        vgGetLatLngLayout.searchPlaceAuto.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (position == 0) {
                    placeId = ""
                    placeName = searchPlaceAdapter.getItem(position)!!.placeText;
                }else{
                    placeId = searchPlaceAdapter.getItem(position)!!.placeId;
                    placeName = searchPlaceAdapter.getItem(position)!!.placeText;
                }

                if(placeId == ""){
                    getLatlngByPlaceName();
                } else {
                    getLatlngByPlaceId();
                }
            }

        vgGetLatLngLayout.icCurrentLocation.setOnClickListener{
            view?.let { v -> activity?.let { hideKeyboard(it, v) } }
            getCurrentLocation()
        }

        vgGetLatLngLayout.searchPlaceAuto.requestFocus()
    }

    /**
     * Uses postLat/postLng when both are non-zero, otherwise the default center. latLng is seeded
     * only in the non-zero case, so submitting without moving otherwise commits zeros, which
     * validatePost rejects.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap;

        if(postLat != 0.0 && postLng != 0.0){
            center = LatLng(postLat, postLng)
            latLng[0] = postLat
            latLng[1] = postLng
        }

        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, mapZoomFocus));
        marker = gMap.addMarker(MarkerOptions().position(center))

        // Without either location permission the method returns here. The camera listener is never
        // registered, so dragging the map does not move the marker or update the fields.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        } else {
            gMap.isMyLocationEnabled = true
            // The built-in button is hidden because icCurrentLocation provides this action.
            gMap.uiSettings.isMyLocationButtonEnabled = false
            gMap.setOnCameraMoveListener(this)
        }
    }

    override fun onCameraMove() {
        // The marker follows the camera centre. The values are stored in latLng only, and nothing
        // is committed until submitLatLng.
        marker.position = gMap.cameraPosition.target
        latLng[0] = round(gMap.cameraPosition.target.latitude, 8)
        latLng[1] = round(gMap.cameraPosition.target.longitude, 8)

        vgGetLatLngLayout.txtLat.setText(latLng[0].toString())
        vgGetLatLngLayout.txtLng.setText(latLng[1].toString())
    }

    private fun submitLatLng(){
        // Commits the picked point; this is the only place the map overlay writes postLat/postLng.
        postLat = round(latLng[0], 8);
        postLng = round(latLng[1], 8);

        hideMapLatlng();
        vgAddPost.btn_select_place.setText("${(postLat)}, ${(postLng)}");
    }

    private fun getLatlngByPlaceName(){
        if(placeName != ""){
            // The geocoder runs synchronously on the calling thread, and only the first match is
            // used.
            val geocoder: Geocoder = Geocoder(ctx)
            try {
                val geocodeResults: List<Address> = geocoder.getFromLocationName(placeName, 1)!!
                if (!geocodeResults.isEmpty()) {
                    val searchedLocation: LatLng = LatLng(geocodeResults[0]
                        .getLatitude(), geocodeResults[0].getLongitude())

                    latLng[0] = round(geocodeResults[0].getLatitude(), 8);
                    latLng[1] = round(geocodeResults[0].getLongitude(), 8);

                    vgGetLatLngLayout.txtLat.setText(latLng[0].toString())
                    vgGetLatLngLayout.txtLng.setText(latLng[1].toString())

                    marker.setPosition(searchedLocation)
                    // Search results zoom closer (15) than the opening zoom.
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(searchedLocation, 15f))
                }
            } catch (e: IOException) {
                // A geocoder IOException leaves the marker and fields unchanged.
                e.printStackTrace()
            }
        }
    }

    private fun getLatlngByPlaceId(){
        if(placeId != "") {
            // Asynchronous; the listener below runs when the lookup completes.
            val placeById: Task<*> = geoDataClient.getPlaceById(placeId);

            placeById.addOnCompleteListener { task: Task<*> ->
                if (task.isSuccessful) {
                    val places: PlaceBufferResponse = task.result as PlaceBufferResponse
                    // Only the first place in the buffer is used; the buffer is released after its
                    // coordinates are read.
                    val myPlace = places[0]
                    val searchedLocation: LatLng = LatLng(
                        myPlace.latLng.latitude, myPlace.latLng.longitude
                    )

                    latLng[0] = round(searchedLocation.latitude, 8);
                    latLng[1] = round(searchedLocation.longitude, 8);

                    vgGetLatLngLayout.txtLat.setText(latLng[0].toString())
                    vgGetLatLngLayout.txtLng.setText(latLng[1].toString())

                    marker.setPosition(searchedLocation)
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(searchedLocation, 15f))

                    places.release()
                } else {
                    Log.d(
                        "TAG", "get failed with ", task.exception
                    )
                }
            }
        }
    }
    // End Get Latlng Section


    // Validate data for add post
    private fun validatePost(){
        // Copies the form into postData, then checks in order: header, detail, coordinates,
        // category, tag format, at least one image and at most 8 media. The first failing check
        // shows a toast, resets cntClick and stops.
        view?.let { v -> activity?.let { hideKeyboard(it, v) } }

        postData!!.post_header = vgAddPost.txt_post_header.text.toString()
        postData!!.post_detail = vgAddPost.txt_post_detail.text.toString()

        postData!!.post_publish = vgAddPost.post_publish
        postData!!.post_anonymous = vgAddPost.post_anonymous

        // Stored rounded to 8 places, the same precision the map and location code use.
        postData!!.post_latitude = round(postLat, 8)
        postData!!.post_longitude = round(postLng, 8)

        if(postData!!.post_header?.trim().toString() == "" || postData!!.post_header == null){
            Toast.makeText(ctx, resources.getString(R.string.please_specify_header), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        } else if(postData!!.post_detail?.trim().toString() == "" || postData!!.post_detail == null) {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_detail), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        } else if(postData!!.post_latitude == 0.0 || postData!!.post_longitude == 0.0) {
            Toast.makeText(ctx, resources.getString(R.string.please_specify_latlng), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        } else if(postData!!.post_category_id == 0){
            Toast.makeText(ctx, resources.getString(R.string.please_specify_category), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        }

        // The tag list is rebuilt on every attempt, so it never holds duplicates from earlier
        // taps.
        postData!!.str_tag_list!!.clear();
        for(i in 0..(vgAddPost.tagsEditText.tags.size-1)){
            if(vgAddPost.tagsEditText.tags[i] != "") {
                // Each non-empty tag must start with '#'. Example: "#food" passes, while "food"
                // rejects the whole submit.
                if(vgAddPost.tagsEditText.tags[i].indexOf("#") != 0) {
                    Toast.makeText(ctx, resources.getString(R.string.hashtag_not_match), Toast.LENGTH_SHORT)
                        .show();
                    cntClick = 0
                    return;
                }

                postData!!.str_tag_list!!.add(vgAddPost.tagsEditText.tags[i]);
            }
        }

        if(imageList.size == 0){
            Toast.makeText(ctx, resources.getString(R.string.must_add_photo), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        }

        var cntMedia = 0;

        // A video counts once, whether it is a new file or an already posted one with a path.
        if(postVdo!!.file_data != null) cntMedia += 1
        else if(postVdo!!.file_path != "") cntMedia += 1

        cntMedia += (imageList.size)

        // Example: 8 images plus a video gives 9, which is refused.
        if(cntMedia > 8){
            Toast.makeText(ctx, resources.getString(R.string.upload_max_8), Toast.LENGTH_SHORT).show();
            cntClick = 0
            return
        }

        // Only the first tap after a reset starts the chain; later taps only raise cntClick.
        if(cntClick == 1){
            println("======== XXX cntClick: "+cntClick);
            showLoading();
            uploadRefCode = 0;
            doUploadFile();
        }
    }

    /**
     * Images are sent before the video. Images loaded from the server already have is_upload true
     * and are skipped, so a retry after a failure resumes with what is still pending. When nothing
     * is pending, savePost runs.
     */
    private fun doUploadFile(){
        // Upload pending files one at a time; each successful upload calls this again
        for (fuc in imageList){
            if(fuc.is_upload == false) {
                uploadRefCode = fuc.ref_idx;
                fileSingleUpload(fuc.file_data!!, "image")
                return;
            }
        }

        // Only a new video file is uploaded; a posted video or one passed in by URL has no
        // file_data.
        if(postVdo!!.file_data != null) {
            if(postVdo!!.is_upload == false) {
                uploadRefCode = postVdo!!.ref_idx;
                fileSingleUpload(postVdo!!.file_data!!, "video")
                return;
            }
        }
        savePost()
    }

    /**
     * Sends one multipart request with the file under "file_upload" plus form fields for kind,
     * upload type, member id and token. The callback marks the entry matching uploadRefCode and
     * continues the chain.
     */
    private fun fileSingleUpload(file: File, fileType: String?){
        try {

            var requestFile: RequestBody? = null
            var fileNameRequest: RequestBody? = null
            var uploadType: RequestBody? = null

            var imageToUpload: MultipartBody.Part? = null;

            if (fileType == "video") {
                requestFile = file.asRequestBody("video/mp4".toMediaTypeOrNull());
                imageToUpload = MultipartBody.Part.createFormData(
                    "file_upload", file.name, requestFile
                )
                fileNameRequest = "vdo".toRequestBody(MultipartBody.FORM)
                uploadType = "post_vdo".toRequestBody(MultipartBody.FORM)
            } else if (fileType == "image") {
                // A missing file only shows a toast; the request is still built and sent.
                if (!file.exists()) {
                    Toast.makeText(ctx, "NO file upload", Toast.LENGTH_SHORT).show();
                }
                // Every image is sent as image/jpeg, including heic and heif picks.
                requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull());
                imageToUpload = MultipartBody.Part.createFormData(
                    "file_upload", file.name, requestFile
                )
                fileNameRequest = "image".toRequestBody(MultipartBody.FORM)
                uploadType = "post_img".toRequestBody(MultipartBody.FORM)
            }

            val memberId =
                member_id!!.toString().toRequestBody(MultipartBody.FORM)
            val memberToken = member_token!!.toString().toRequestBody(MultipartBody.FORM)

            RedesignApiManager.exe().uploadFile(imageToUpload, fileNameRequest, uploadType, memberId, memberToken).enqueue(object : Callback<ResponseDataClass<FileResponseDataClass>> {
                override fun onResponse(
                    call: Call<ResponseDataClass<FileResponseDataClass>>,
                    response: Response<ResponseDataClass<FileResponseDataClass>>?) {
                    // A response without data stops the chain and resets cntClick. Files marked
                    // earlier stay uploaded, so the next tap continues from the first pending one.
                    val data = response?.body()?.data ?: run {
                        Log.d("Tag", "Msg Run")
                        hideLoading()
                        cntClick = 0
                        return
                    }

                    // The server returns a list, and the first entry's file_name becomes the
                    // stored path.
                    val file_real_path = data[0].file_name as String

                    for (fuc in imageList){
                        // Matching by ref_idx relies on reIndexOfPostImage having run after every
                        // change to imageList.
                        if(fuc.ref_idx == uploadRefCode) {
                            fuc.is_upload = true;
                            fuc.file_real_path = file_real_path;
                        }
                    }

                    // The video keeps ref_idx 10, so it matches only when the video itself was
                    // uploading.
                    if(postVdo!!.ref_idx == uploadRefCode){
                        postVdo!!.is_upload = true;
                        postVdo!!.file_real_path = file_real_path;
                    }

                    doUploadFile()
                }
                override fun onFailure(call: Call<ResponseDataClass<FileResponseDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(ctx, "upload fail : ${t.message}", Toast.LENGTH_SHORT).show();
                    addExceptionLog(t.stackTraceToString())
                    hideLoading()
                    cntClick = 0
                }
            })
        } catch(e: Exception){
            Log.e("Exception : ", e.toString())
            Toast.makeText(ctx, "Exception : "+e, Toast.LENGTH_SHORT).show();
            addExceptionLog(e.stackTraceToString())
            cntClick = 0
            hideLoading()
        }
    }

    private fun savePost(){
        try {
            // Only new images (file_id 0) send paths. Posted images stay on the server unless
            // their ids are in post_img_del_req.
            post_img_real_path.clear()
            for (fuc in imageList){
                if(fuc.file_id == 0) post_img_real_path.add(fuc.file_real_path)
            }

            var postVideo = ""

            // A URL passed in as an argument takes precedence over any uploaded video.
            if(vdoFromAutoVdo != ""){
                postVideo = vdoFromAutoVdo
                isAutoVideo = 1;
            }else{
                // file_real_path is "" when no new video was uploaded, so an empty value goes out.
                postVideo = postVdo!!.file_real_path!!
            }

            // post_id is 0 for a new post and the existing id when editing.
            RedesignApiManager.exe().addPost(
                    member_id,
                    post_id,
                    member_token,
                    postData!!.post_category_id,
                    postData!!.post_header,
                    postData!!.post_detail,
                    postData!!.post_latitude,
                    postData!!.post_longitude,
                    postData!!.post_publish,
                    postData!!.post_anonymous,
                    postData!!.str_tag_list,
                    postVideo,
                    post_img_real_path,
                    post_vdo_del_req,
                    post_img_del_req,
                    isAutoVideo
            ).enqueue(object : Callback<ResponseDataClass<PostDataClass>> {
                override fun onResponse(
                    call: retrofit2.Call<ResponseDataClass<PostDataClass>>,
                    response: Response<ResponseDataClass<PostDataClass>>?
                ) {
                    if (response?.body()?.status == "success") {
                        Toast.makeText(ctx, resources.getString(R.string.save_success), Toast.LENGTH_LONG).show();

                        hideLoading()

                        // A successful submit of a post opened from a draft deletes that draft and
                        // saves the shortened list.
                        if(post_draft_id > -1){
                            post_draft_list_old.removeAt(post_draft_id)
                            tinyDB!!.getListObject("post_draft_data", AddPostDataClass::class.java).clear()
                            tinyDB!!.putListObject("post_draft_data", post_draft_list_old)
                        }

                        (activity as MainActivity).clearAllStackAndToFragment("newsfeed")

                    } else {
                        // Any status other than "success" keeps the screen and resets cntClick so
                        // the user can try again.
                        Toast.makeText(ctx, "savepost : " + response?.body()?.message, Toast.LENGTH_LONG).show();
                        hideLoading()
                        cntClick = 0
                    }
                }

                override fun onFailure(call: retrofit2.Call<ResponseDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                    cntClick = 0
                    addExceptionLog(t.stackTraceToString())
                }
            })
        } catch(e: Exception){
            Log.e("Exception : ", e.toString())
            Toast.makeText(ctx, "Exception : "+e, Toast.LENGTH_SHORT).show();
            addExceptionLog(e.stackTraceToString())
            cntClick = 0
            hideLoading()
        }
    }

    /**
     * Created in setUpViewVdoArea; code that reads it before setupView runs would throw.
     */
    private lateinit var postVdo: FileUploadClass

    /**
     * Fetches the post being edited and copies its fields into postData before filling the form. A
     * response without a body only hides the loading overlay and leaves the form empty.
     */
    private fun initPostData(){
        RedesignApiManager.exe().getTopicById(member_id, post_id, member_token).enqueue(
            object : Callback<ResponseObjDataClass<PostDataClass>> {

                override fun onResponse(call: retrofit2.Call<ResponseObjDataClass<PostDataClass>>, response: Response<ResponseObjDataClass<PostDataClass>>?) {
                    val rodc = response?.body() ?: run {
                        hideLoading()
                        return
                    }
                    val data = rodc.data!!

                    postData!!.post_id = data.post_id
                    postData!!.post_by = data.post_by
                    postData!!.post_category_id = data.post_category_id
                    // These casts require the server to send both header and detail.
                    postData!!.post_header = data.post_header as String
                    postData!!.post_detail = data.post_detail as String
                    postData!!.post_latitude = data.post_latitude
                    postData!!.post_longitude = data.post_longitude
                    postData!!.post_publish = data.post_publish
                    postData!!.post_anonymous = data.post_anonymous
                    // Server tags go into tag, while str_tag_list keeps the empty list from
                    // onViewCreated.
                    postData!!.tag = data.tag
                    postData!!.img = data.img
                    postData!!.vdo = data.vdo

                    setPostDataEdit();
                }
                override fun onFailure(call: retrofit2.Call<ResponseObjDataClass<PostDataClass>>, t: Throwable) {
                    t.printStackTrace()
                    hideLoading()
                }
            })
    }

    private fun setPostDataEdit(){
        vgAddPost.txt_post_header.setText(postData!!.post_header);
        vgAddPost.txt_post_detail.setText(postData!!.post_detail);
        vgAddPost.btn_select_place.setText("${postData!!.post_latitude}, ${postData!!.post_longitude}");
        vgAddPost.setBtnPostType(postData!!.post_publish, postData!!.post_anonymous)

        // Ids not found in categoryList select position 0.
        var indexOfCategory = findIdxOfCategory(postData!!.post_category_id);
        vgAddPost.spinner_category.setSelection(indexOfCategory)

        postLat = postData!!.post_latitude
        postLng = postData!!.post_longitude
        vgAddPost.btn_select_place.setText("${(round(postLat, 8))}, ${(round(postLng, 8))}")

        // For this combination of values the three type buttons are made unclickable, so the user
        // cannot change the post type.
        if(postData!!.post_anonymous == 10) {
            if (postData!!.post_publish == 0) {
                vgAddPost.btn_type_1.isClickable = false
                vgAddPost.btn_type_2.isClickable = false
                vgAddPost.btn_type_3.isClickable = false
            }
        }

        genTagPostEdit();
        genImagePostEdit(); // gen post image
        genVdoPostEdit(false);

        hideLoading();
    }

    /**
     * Returns the position of the first category with the given id, or 0 when none matches.
     * Example: ids 0, 5, 7 and id 7 give 2, while id 9 gives 0.
     */
    private fun findIdxOfCategory(id: Int) : Int{
        var i: Int = 0;
        var idx: Int = 0;

        for(c in categoryList){
            if(c.category_id == id) {
                i = idx;
                break;
            }
            idx++;
        }

        return i
    }

    /**
     * Joins the server tag objects (edit mode) with the plain string tags (drafts); in each mode
     * one of the two lists is empty. The local tagList hides the field of the same name.
     */
    private fun genTagPostEdit(){
        val tagList: ArrayList<String?> = ArrayList()

        for(ptdc in postData!!.tag){
            tagList.add(ptdc.post_tag_detail.toString())
        }

        for(tdt in postData!!.str_tag_list!!){
            tagList.add(tdt)
        }

        vgAddPost.tagsEditText.setTags(*tagList.toTypedArray())
    }

    private fun genImagePostEdit(){
        var i: Int = 0;
        for(pidc in postData!!.img){
            // Posted images get their server id and path, with file_data null and is_upload true,
            // so doUploadFile skips them and savePost leaves them out.
            val fileUploadClass = FileUploadClass(pidc.post_img_id, null, pidc.post_img_path, null, true, i, "")
            imageList.add(fileUploadClass)
            i++;
        }

        imageAdapter!!.notifyDataSetChanged()
    }

    /**
     * With isAutoVdo only the passed URL is previewed and postVdo is untouched. Otherwise the
     * posted video is loaded into postVdo as already uploaded, with ref_idx 10 restored.
     */
    private fun genVdoPostEdit(isAutoVdo: Boolean){
        var videoUrl : String = ""

        if(isAutoVdo){
            videoUrl = vdoFromAutoVdo;
        }else {
            if(postData!!.vdo != null && postData!!.vdo.size > 0 && postData!!.vdo[0] != null){
                postVdo!!.file_path = postData!!.vdo[0].post_video_path
                postVdo!!.file_id = postData!!.vdo[0].post_video_id
                postVdo!!.file_real_path = ""
                // Marked uploaded with file_data still null, so no upload is tried; its file_path
                // makes validatePost count it and removeVdo queue its id.
                postVdo!!.is_upload = true
                postVdo!!.ref_idx = 10

                videoUrl = postVdo!!.file_path.toString()
            }
        }

        if(videoUrl != ""){
            val uri: Uri = Uri.parse(videoUrl)
            vgAddPostVdo.view_vdo_area.visibility = View.VISIBLE;
            vgAddPostVdo.post_vdo.setVideoURI(uri);
            vgAddPostVdo.post_vdo.background = null
            vgAddPostVdo.post_vdo.seekTo(100)
        }
    }

    /**
     * Stores the form as a draft without the post checks; only the tag format is enforced. Images
     * and the video are not kept, because the draft gets empty lists for them.
     */
    private fun saveDraft(){
        view?.let { v -> activity?.let { hideKeyboard(it, v) } }

        var tagList: ArrayList<String> = ArrayList()

        for(i in 0..(vgAddPost.tagsEditText.tags.size-1)){
            if(vgAddPost.tagsEditText.tags[i] != "") {
                if(vgAddPost.tagsEditText.tags[i].indexOf("#") != 0) {
                    Toast.makeText(ctx, resources.getString(R.string.hashtag_not_match), Toast.LENGTH_SHORT).show();
                    return;
                }

                tagList.add(vgAddPost.tagsEditText.tags[i]);
            }
        }

        // The save date is stored as the fourteenth constructor argument in dd/MM/yyyy form.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        var currentDate = sdf.format(Date())

        val apdc = AddPostDataClass(
            0,
            member_id,
            postData!!.post_category_id,
            vgAddPost.txt_post_header.text.toString(),
            vgAddPost.txt_post_detail.text.toString(),
            round(postLat, 8),
            round(postLng, 8),
            vgAddPost.post_publish,
            vgAddPost.post_anonymous,
            ArrayList(),
            tagList,
            ArrayList(),
            ArrayList(),
            currentDate
        )

        // The draft being edited is removed, and the new one always goes to the front. Example:
        // drafts A, B, C while editing index 1 become B', A, C.
        if (post_draft_id > -1) post_draft_list_old.removeAt(post_draft_id)
        post_draft_list_old.add(0, apdc);

        tinyDB!!.getListObject("post_draft_data", AddPostDataClass::class.java).clear()
        tinyDB!!.putListObject("post_draft_data", post_draft_list_old)

        (activity as MainActivity).clearAllStackAndToFragment("newsfeed")
    }

    /**
     * Replaces postData with the stored draft object, so later spinner changes write into it. Only
     * text, type, category, location and tags are restored, since drafts carry no media.
     */
    private fun setUpViewPostDraft(){
        println(post_draft_list_old.size)
        // Indexing uses the post_draft_id passed in, so it must lie within the list read in
        // onViewCreated.
        if(post_draft_list_old != null && post_draft_list_old.size > 0 && post_draft_list_old[post_draft_id] != null){
            postData = post_draft_list_old[post_draft_id] as AddPostDataClass

            vgAddPost.txt_post_header.setText(postData!!.post_header);
            vgAddPost.txt_post_detail.setText(postData!!.post_detail);
            vgAddPost.setBtnPostType(postData!!.post_publish, postData!!.post_anonymous)

            var indexOfCategory = findIdxOfCategory(postData!!.post_category_id);
            vgAddPost.spinner_category.setSelection(indexOfCategory)

            postLat = postData!!.post_latitude
            postLng = postData!!.post_longitude
            vgAddPost.btn_select_place.setText("${(round(postLat, 8))}, ${(round(postLng, 8))}")

            genTagPostEdit();

        }
    }

    // get current location
    private fun getCurrentLocation(){
        // Moves the marker and camera to the last known location and fills latLng. The user still
        // has to submit for postLat/postLng to change. Without location permission nothing
        // happens, and no request is made.
        if(checkPermission()) {
            mFusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    val lat = location.latitude
                    val lon = location.longitude
                    marker.setPosition(LatLng(location.latitude, location.longitude))

                    latLng[0] = round(location.latitude, 8);
                    latLng[1] = round(location.longitude, 8);

                    vgGetLatLngLayout.txtLat.setText(latLng[0].toString())
                    vgGetLatLngLayout.txtLng.setText(latLng[1].toString())

                    gMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ), 12.0f
                        )
                    )
                } else {
                    // The last known location can be null, for example when none has been recorded
                    // yet.
                    Toast.makeText(ctx, R.string.cannot_get_loc, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    /**
     * Only checks whether fine or coarse location is already granted, and requests nothing.
     */
    private fun checkPermission() : Boolean{
        if (ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        return false;
    }

    // Auto hide keyboard
    private fun hideKeyboard(context: Context, view: View) {
        // Callers pass the fragment's root view, whose window token identifies the window to hide
        // the keyboard from.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns true only when access is already granted. Otherwise it returns false, may show the
     * explanation dialog and, on API 23 and above, starts a permission request; the caller does
     * not open the picker.
     */
    private fun checkPermissionReadExternalStorage(context: Context): Boolean{
        var mRes = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // On API 33 and above, only image permission is checked, while both media permissions
            // are requested.
            if(!(ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)){
                // The permissions are always requested; when the system says no rationale is needed,
                // an explanation dialog is shown as well. ctx and context must be Activity instances
                // for these casts to succeed.
                mRes = false;
                if(!ActivityCompat.shouldShowRequestPermissionRationale((context as Activity),Manifest.permission.READ_MEDIA_IMAGES)){
                    val msg = resources.getString(R.string.please_allow_permission_image_video)
                    showDialogText(msg)
                }
                ActivityCompat.requestPermissions((ctx as Activity), permissionListVersion33, MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES);
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!(ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){
                mRes = false;
                if(!ActivityCompat.shouldShowRequestPermissionRationale((context as Activity),Manifest.permission.READ_EXTERNAL_STORAGE)){
                    val msg = resources.getString(R.string.please_allow_permission_image_video)
                    showDialogText(msg)
                }
                ActivityCompat.requestPermissions((context as Activity), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        }else {
            // Below API 23 there is no runtime request, so only the dialog is shown.
            if(ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                mRes = false;
                val msg = resources.getString(R.string.please_allow_permission_image_video)
                showDialogText(msg)
            }
        }

        return mRes;
    }

    /**
     * A cancelable alert whose single button only dismisses it.
     */
    private fun showDialogText(msg: String){
        val alert_builder = AlertDialog.Builder(context)
        alert_builder.setCancelable(true)
        alert_builder.setTitle(resources.getString(R.string.txt_alert))
        alert_builder.setMessage(msg)
        alert_builder.setPositiveButton(android.R.string.yes,
            DialogInterface.OnClickListener { dialog, which -> })

        val alert = alert_builder.create()
        alert.show()
    }

    /**
     * Sends the stack trace with the SDK level, device, model and product serialized to JSON by
     * Gson. The response is ignored.
     */
    private fun addExceptionLog(exTxt: String){
        val ddc: DeviceDataClass = DeviceDataClass(Build.VERSION.SDK, Build.DEVICE, Build.MODEL, Build.PRODUCT);
        val deviceDetail = Gson().toJson(ddc)

        RedesignApiManager.exe().addExceptionLog(member_id, exTxt, deviceDetail).enqueue(object :
            Callback<ResponseObjDataClass<CsiteExceptionDataClass>> {
            override fun onResponse(
                call: retrofit2.Call<ResponseObjDataClass<CsiteExceptionDataClass>>,
                response: Response<ResponseObjDataClass<CsiteExceptionDataClass>>?
            ) {
                // Nothing
            }
            override fun onFailure(call: retrofit2.Call<ResponseObjDataClass<CsiteExceptionDataClass>>, t: Throwable) {
                t.printStackTrace()
                // Failures also hide the loading overlay, in case the failing step had shown it.
                hideLoading()
            }
        })
    }
}
