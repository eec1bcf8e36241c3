// Stand-in for the Places SDK compatibility library's Places: hands out a GeoDataClient that looks
// places up with android.location.Geocoder.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {
    private Places() {
    }

    /** options stands for the library's PlacesOptions; the app passes null and none are used. */
    public static GeoDataClient getGeoDataClient(Context context, Object options) {
        return new GeoDataClient(context);
    }
}
