// Stand-in for the Places SDK compatibility library's PlaceBufferResponse: the places found by
// GeoDataClient.getPlaceById; release() frees them.
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.List;

public final class PlaceBufferResponse {
    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    public Place get(int index) {
        return places.get(index);
    }

    public void release() {
        places.clear();
    }
}
