/*
 * Map-ready callback that keeps one measurement and, once Google Maps supplies the map, passes
 * both to the generator's setupMeasurementMap.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda7(private val generator: ActivityPdfGenerator, private val mmi: lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface) : com.google.android.gms.maps.OnMapReadyCallback {
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        generator.setupMeasurementMap(mmi, map)
    }
}
