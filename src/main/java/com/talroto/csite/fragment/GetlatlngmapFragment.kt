/*
 * Lets the user pick a coordinate on a map, either by panning (the pin follows the camera centre)
 * or by choosing a search suggestion, which is resolved through a place-ID lookup or by geocoding
 * its text. The incoming "lat" and "lng" arguments seed both lastLatLng and latLng. Camera moves
 * and search results then update latLng and the two text fields. Submitting stores latLng in
 * TinyDB under "postLat"/"postLng" with "lastAct" set to "getLatlng" and goes back, while closing
 * stores lastLatLng under the same keys. The bindings and arrays are filled in onCreateView, and
 * the pin exists only once onMapReady has run.
 */
package com.talroto.csite.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.libraries.places.compat.Places
import com.talroto.csite.R
import com.talroto.csite.databinding.GetlatlngmapFragmrntBinding
import com.talroto.csite.databinding.LayoutHeaderBinding
import com.talroto.csite.fragment.ui.CustomAutoCompleteAdapter
import com.talroto.csite.helper.TinyDB
import java.io.IOException

class GetlatlngmapFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener {
    lateinit var ctx: Context
    lateinit var center: LatLng
    private lateinit var mapFmLayout: GetlatlngmapFragmrntBinding
    private lateinit var headerLayout: LayoutHeaderBinding
    private lateinit var gMap: GoogleMap
    private lateinit var geoDataClient: GeoDataClient
    private lateinit var adapter: CustomAutoCompleteAdapter
    private lateinit var marker: Marker
    lateinit var tinyDB: TinyDB
    lateinit var vv: View

    //map attr
    private var mapZoom: Float = 6f
    /**
     * Zoom used both for the first camera position and for animating to a search result.
     */
    private var mapZoomFocus: Float = 15f
    /**
     * Fallback centre used when either incoming coordinate is exactly 0.0.
     */
    private val bkk = LatLng(13.736717, 100.523186)

    private var apiKey: String = ""
    private var placeId: String = ""
    private var placeName: String = ""
    /**
     * The working selection, rounded to 8 decimal places, that camera moves and search results
     * overwrite.
     */
    private var latLng = doubleArrayOf(0.0, 0.0)
    /**
     * The coordinates received as arguments; after onCreateView nothing here writes to them again.
     */
    private var lastLatLng = doubleArrayOf(0.0, 0.0)
    var inputText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        ctx = inflater.context
        mapFmLayout = GetlatlngmapFragmrntBinding.inflate(layoutInflater)
        // The header is bound to the same root, so its views are looked up inside this fragment's
        // layout.
        headerLayout = LayoutHeaderBinding.bind(mapFmLayout.root)
        // requireArguments throws if the fragment has no arguments, and getDouble returns 0.0 for
        // a missing key, which makes onMapReady fall back to bkk.
        lastLatLng[0] = requireArguments().getDouble("lat")
        lastLatLng[1] = requireArguments().getDouble("lng")
        latLng[0] = lastLatLng[0]
        latLng[1] = lastLatLng[1]
        return mapFmLayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.map_latlng) as? SupportMapFragment)?.getMapAsync(this)
        geoDataClient = Places.getGeoDataClient(ctx, null)
        tinyDB = TinyDB(context)

        headerAction()
        setupView()
    }

    private fun headerAction() {
        headerLayout.txtHeaderTitle.text = resources.getString(R.string.add_post_and_pin_place)
        headerLayout.icClose.setOnClickListener {
            // Closing writes back the coordinates that came in, so any pick made on this screen is
            // not kept.
            tinyDB.putDouble("postLat", lastLatLng[0])
            tinyDB.putDouble("postLng", lastLatLng[1])
            tinyDB.putString("lastAct", "getLatlng")
            activity?.onBackPressed()
        }
    }

    private fun setupView() {
        mapFmLayout.txtLat.setText(round(lastLatLng[0], 8).toString())
        mapFmLayout.txtLng.setText(round(lastLatLng[1], 8).toString())

        mapFmLayout.submitArea.setOnClickListener {
            sentLatlng()
        }

        adapter = CustomAutoCompleteAdapter(ctx)
        mapFmLayout.searchPlaceAuto.setAdapter(adapter)

        // Row 0 is handled as free text: its placeId is cleared so the text is geocoded, while any
        // other row is looked up by its place ID.
        mapFmLayout.searchPlaceAuto.setOnItemClickListener { parent, view, position, _ ->
            if (position == 0) {
                placeId = ""
                placeName = adapter.getItem(position)!!.placeText
            } else {
                placeId = adapter.getItem(position)!!.placeId
                placeName = adapter.getItem(position)!!.placeText
            }

            if (placeId == "") {
                getLatlngByPlaceName()
            } else {
                getLatlngByPlaceId()
            }
        }
        mapFmLayout.searchPlaceAuto.requestFocus()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap

        // Both values must be non-zero; for example lat 0.0 with lng 100.5 still centres on bkk.
        center = if (lastLatLng[0] != 0.0 && lastLatLng[1] != 0.0) {
            LatLng(lastLatLng[0], lastLatLng[1])
        } else {
            bkk
        }

        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, mapZoomFocus))

        // The pin is created only here, which is why showPlace checks whether it is initialized.
        marker = gMap.addMarker(MarkerOptions().position(center!!))!!

        // Camera tracking does not depend on location permission, so dragging always moves the pin.
        gMap.setOnCameraMoveListener(this)

        // If neither location permission is granted the my-location layer stays off; otherwise the
        // device position dot is shown but its button is hidden.
        if (ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            gMap.isMyLocationEnabled = true
            gMap.uiSettings.isMyLocationButtonEnabled = false
        }
    }

    override fun onCameraMove() {
        // Runs repeatedly while the camera moves, keeping the pin on the target; for example
        // 13.7367171234 is rounded to 13.73671712 before being stored and shown.
        marker.position = gMap.cameraPosition.target
        latLng[0] = round(gMap.cameraPosition.target.latitude, 8)
        latLng[1] = round(gMap.cameraPosition.target.longitude, 8)
        mapFmLayout.txtLat.setText("${latLng[0]}")
        mapFmLayout.txtLng.setText("${latLng[1]}")
    }

    private fun getLatlngByPlaceId() {
        if (placeId != "") {
            val placeResult = geoDataClient.getPlaceById(placeId)

            // Only the first place in the returned buffer is used, and the buffer is released
            // afterwards; a failed lookup is only logged and leaves the selection unchanged.
            placeResult.addOnCompleteListener { fTask ->
                if (fTask.isSuccessful) {
                    val places = fTask.result

                    val place = places?.get(0)!!
                    showPlace(LatLng(place.latLng.latitude, place.latLng.longitude))

                    places.release()
                } else {
                    Log.d("TAG", "get failed with ", fTask.exception)
                }
            }
        }
    }

    /**
     * Takes a found place as the chosen point: its coordinates, the two fields and, once the map
     * is ready, the pin.
     */
    private fun showPlace(loc: LatLng) {
        //set lat lng
        latLng[0] = round(loc.latitude, 8)
        latLng[1] = round(loc.longitude, 8)

        mapFmLayout.txtLat.setText("${latLng[0]}")
        mapFmLayout.txtLng.setText("${latLng[1]}")

        // A search can finish before the map is ready; in that case only latLng and the fields
        // change, and the camera and pin are left alone.
        if (::marker.isInitialized) {
            marker.position = loc
            gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, mapZoomFocus))
        }
    }

    private fun getLatlngByPlaceName() {
        if (placeName != "" && placeName != null) {
            val coder = Geocoder(ctx)
            val name = placeName
            // The geocoder call blocks, so it runs on a new thread. The name is copied first, and
            // the result is posted to the root view so that showPlace touches views on the main
            // thread. An empty result changes nothing, and an IOException is only printed.
            Thread {
                try {
                    val address: List<Address> = coder.getFromLocationName(name, 1)!!
                    if (address.isNotEmpty()) {
                        val location: Address = address[0]
                        val placeLocation = LatLng(location.latitude, location.longitude)

                        mapFmLayout.root.post { showPlace(placeLocation) }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

    private fun round(value: Double, places: Int): Double {
        require(places >= 0)

        // The factor is 10^places, for example 1e8 for 8 places. With value 100.523186123, value ×
        // 1e8 = 10052318612.3, which rounds to 10052318612 and divides back to 100.52318612.
        // require throws for a negative places.
        val factor = Math.pow(10.0, places.toDouble()).toLong().toDouble()
        return Math.round(value * factor) / factor
    }

    private fun sentLatlng() {
        // This sends latLng, not lastLatLng. latLng holds the incoming coordinates until the camera
        // moves or a search succeeds.
        tinyDB.putDouble("postLat", latLng[0])
        tinyDB.putDouble("postLng", latLng[1])
        tinyDB.putString("lastAct", "getLatlng")

        // requireActivity throws if the fragment is no longer attached when the submit area is
        // clicked.
        requireActivity().onBackPressed()
    }
}
