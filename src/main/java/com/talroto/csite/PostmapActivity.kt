/*
 * Shows one post's location on a map, marked by a round, white-bordered thumbnail of the post's
 * image. onCreate reads the coordinates and image URL from the intent and asks for the map
 * asynchronously. onMapReady then centres the camera, adds a hidden marker and starts a Glide
 * load. Glide's callback sets the bordered bitmap as the marker's icon and only then shows the
 * marker. The lateinit fields mMap and marker are first set inside onMapReady, so they are filled
 * only after that callback runs.
 */
package com.talroto.csite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talroto.csite.databinding.ActivityPostmapBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.helper.TinyDB

import java.util.Locale

class PostmapActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener {

    private lateinit var acPostMapLayout : ActivityPostmapBinding
    private lateinit var headerLayout: LayoutHeaderBinding

    private var lat : Double = 0.0
    private var lng : Double = 0.0

    private lateinit var mMap: GoogleMap

    private lateinit var marker: Marker

    lateinit var tinyDB : TinyDB

    private var mapZoom = 6.0f
    private var mapZoomFocus = 14.0f
    private val bkk = LatLng(13.736717, 100.523186)

    /**
     * Filled from the "post_thumb" extra via toString(), so a missing extra becomes the text
     * "null", not an empty string.
     */
    private var post_img_url : String = ""

    private var curr_language : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        acPostMapLayout = ActivityPostmapBinding.inflate(layoutInflater)
        // The header is bound onto the same root view, so its views live inside the activity
        // layout.
        headerLayout = LayoutHeaderBinding.bind(acPostMapLayout.root)
        setContentView(acPostMapLayout.root)

        supportActionBar?.hide()

        headerAction()

        // Missing extras fall back to 0.0, which puts the camera and marker at latitude 0,
        // longitude 0.
        lat = intent.getDoubleExtra("lat",0.0)
        lng = intent.getDoubleExtra("lng",0.0)
        post_img_url = intent.getStringExtra("post_thumb").toString()

        tinyDB = TinyDB(this)

        curr_language = tinyDB.getString("curr_language")

        // Assumes the layout holds a SupportMapFragment with this id; any other result makes the
        // cast throw.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_post) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = this.resources.getString(R.string.pin_place_location)
        headerLayout.icClose.setOnClickListener{
            // Calls the superclass's back handling directly, so any override of onBackPressed in
            // this class is bypassed.
            super.onBackPressed()
        }
    }

    private fun showLoading(){
        acPostMapLayout.layoutProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        acPostMapLayout.layoutProgressBar.visibility = View.GONE
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val curLatLng = LatLng(lat, lng)
        mMap = googleMap
        // The camera jumps straight to the post at mapZoomFocus, not mapZoom, and does not
        // animate.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatLng,mapZoomFocus))
        mMap.setOnMarkerClickListener(this)
        mMap.setOnCameraMoveStartedListener(this)
        // genMarker needs mMap, so it runs only after mMap is assigned here.
        genMarker()
    }

    private fun genMarker(){
        // The marker is hidden at first so no default pin shows before the thumbnail arrives.
        marker = mMap.addMarker(MarkerOptions()
            .position(LatLng(lat, lng))
        )!!
        marker.isVisible = false
        genMarkerIcon(post_img_url)
    }

    override fun onMarkerClick(p0: Marker): Boolean {
        // Returning true consumes the click, so the map's default marker-click behaviour does not
        // run.
        return true
    }

    private fun genMarkerIcon(imgThumbUrl: String?) {
        Glide.with(this)
            .asBitmap()
            .load(imgThumbUrl)
            .apply(RequestOptions.circleCropTransform())
            .override(150, 150)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val authorimgbmp =  BitmapDescriptorFactory.fromBitmap(addBorderToCircularBitmap(resource, 5, resources.getColor(R.color.colorWhite)))
                    // The callback can arrive after the activity is gone; any exception from the
                    // marker is swallowed so it does not crash.
                    try{
                        marker.setIcon(authorimgbmp)
                        marker.isVisible = true
                    }
                    catch (Ex : Exception){}
                }
            })
    }

    /**
     * With a 150 px image and a 5 px border, the output is 160 px square and the image is drawn at
     * offset (5,5). The stroke circle is centred at 80 with radius 75, so the 5 px stroke covers
     * radii 72.5 to 77.5 around the image's edge. Only the width is used for both sides, so a
     * non-square source is cut off or padded at the bottom.
     */
    private fun addBorderToCircularBitmap(srcBitmap: Bitmap, borderWidth: Int, borderColor: Int): Bitmap {
        // Calculate the circular bitmap width with border
        val dstBitmapWidth: Int = srcBitmap.width + borderWidth * 2
        // Initialize a new Bitmap to make it bordered circular bitmap
        val dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888)
        try{
            val canvas = Canvas(dstBitmap)
            // Draw source bitmap to canvas
            canvas.drawBitmap(srcBitmap, borderWidth.toFloat(), borderWidth.toFloat(), null)
            // Initialize a new Paint instance to draw border
            val paint = Paint()
            paint.color = borderColor
            // Set the Paint style to STROKE
            paint.style = Paint.Style.STROKE
            // Set the border width
            paint.strokeWidth = borderWidth.toFloat()
            paint.isAntiAlias = true
            // Draw the border to canvas
            canvas.drawCircle(canvas.width / 2f, canvas.width / 2f, canvas.width / 2 - borderWidth.toFloat(), paint)
        }
        catch (Ex:Exception){ println("ERROR : "+Ex.message) }
        return dstBitmap
    }

    private fun createUserBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Builds a 62 by 76 transparent bitmap and stretches the post image, opened through
            // the content resolver, over all of it.
            bitmap = Bitmap.createBitmap(
                62, 76, Bitmap.Config.ARGB_8888
            )
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            // MAIN EVENT IMAGE///
            val image: Drawable = Drawable.createFromStream(
                contentResolver.openInputStream(Uri.parse(post_img_url)),
                Uri.parse(post_img_url).toString()
            )!!
            image.setBounds(0, 0, 62, 76)
            image.draw(canvas)

            var paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val rect = RectF()
            canvas.save()
            val mPhoto =
                BitmapFactory.decodeResource(resources, R.mipmap.anonymous)
            if (mPhoto != null) {
                val shader = BitmapShader(
                    mPhoto,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
                val m = Matrix()
                // Scales the mipmap so its width maps to 52 px. For a 104 px wide image, scale is
                // 0.5.
                val scale = 52 / mPhoto.width.toFloat()
                m.postTranslate(5f, 5f)
                // postScale runs after postTranslate, so the 5 px shift is scaled too: 2.5 px when
                // scale is 0.5.
                m.postScale(scale, scale)
                paint.shader = shader
                shader.setLocalMatrix(m)
                rect[5f, 5f, (5 + 2).toFloat()] = (5 + 2).toFloat()
                canvas.drawRoundRect(rect, 26F, 26F, paint)
            }
            canvas.restore()
            try {
                canvas.setBitmap(null)
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun onCameraMoveStarted(p0: Int) {

    }

    /**
     * Sets the JVM default locale and rewrites this context's resource configuration, so later
     * resource lookups on it use languageCode.
     */
    fun setCurrentLocale(context: Context, languageCode: String) {
        //change the application language
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val res = context.resources
        val config = res.configuration
        config.locale = locale
        res.updateConfiguration(config,res.displayMetrics)
    }
}
