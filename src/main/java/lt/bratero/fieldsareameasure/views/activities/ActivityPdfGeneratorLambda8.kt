/*
 * Map-ready callback that wraps another map-ready callback and, when the map arrives, hands that
 * inner callback and the map to notifyMapReady.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda8(private val callback: com.google.android.gms.maps.OnMapReadyCallback, private val generator: ActivityPdfGenerator) : com.google.android.gms.maps.OnMapReadyCallback {
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        generator.notifyMapReady(callback, map)
    }
}
