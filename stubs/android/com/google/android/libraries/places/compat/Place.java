// Stand-in for the Places SDK compatibility library's Place: a looked-up place's coordinates.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final LatLng latLng;

    Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
