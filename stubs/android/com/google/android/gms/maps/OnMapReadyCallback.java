// Stand-in for Google Maps SDK's OnMapReadyCallback: told once a SupportMapFragment's GoogleMap can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
