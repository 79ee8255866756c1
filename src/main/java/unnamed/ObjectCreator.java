/*
 * Marker collection bound to a map: createObject adds a marker to the map held by mapRef, keeps it
 * in objects and maps it to this collection in the manager's mAllObjects.
 */
package unnamed;

public final class ObjectCreator extends ObjectCollection {
    public TypeAdapter typeAdapter;
    public ValueAdapter valueAdapter;
    public ListAdapter listAdapter;

    public final MapRef mapRef;

    public ObjectCreator(MapRef mapRef) {
        super(mapRef);
        this.mapRef = mapRef;
    }

    public final Marker createObject(MarkerOptions markerOptions) {
        Marker marker = mapRef.mMap.addMarker(markerOptions);
        objects.add(marker);
        manager.mAllObjects.put(marker, this);

        return marker;
    }
}
