/*
 * Turns a Location result into a current-place fetch by passing it, together with the stored
 * request and API type, to the LocationSource.
 */
package unnamed;

import android.location.Location;

public final class LocationMapper implements ResultTransform {
    private final FindCurrentPlaceRequest request;
    private final PlacesApiType apiType;
    private final LocationSource source;

    public LocationMapper(LocationSource locationSource, FindCurrentPlaceRequestImpl request,
                          PlacesApiType apiType) {
        this.source = locationSource;
        this.request = request;
        this.apiType = apiType;
    }

    @Override
    public final TaskResult transform(Object obj) {
        // The input must be a Location or null; any other type throws ClassCastException.
        return source.fetch(this.request, this.apiType, (Location) obj);
    }
}
