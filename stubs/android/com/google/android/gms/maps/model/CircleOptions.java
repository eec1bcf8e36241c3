// Stand-in for Google Maps SDK's CircleOptions: what GoogleMap.addCircle draws.
package com.google.android.gms.maps.model;

/**
 * Stroke colour, width default to 0, unlike the SDK's black, 10 px.
 */
public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor;
    float strokeWidth;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** In metres. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
