// Stand-in for the Google Maps SDK's VisibleRegion: the four screen corners as coordinates and their bounds.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;
    /** Other names the code also reads: bounds = latLngBounds, topLeft = farLeft, bottomRight = nearRight. */
    public final LatLngBounds bounds;
    public final LatLng topLeft;
    public final LatLng bottomRight;
    /** More names the code reads: bottomLeft = nearLeft, topRight = farRight. */
    public final LatLng bottomLeft;
    public final LatLng topRight;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
        this.bounds = latLngBounds;
        this.topLeft = farLeft;
        this.bottomRight = nearRight;
        this.bottomLeft = nearLeft;
        this.topRight = farRight;
    }
}
