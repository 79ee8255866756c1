/*
 * Map-loaded callback that keeps a measurement, a view and a Google map, and passes all three to
 * onMapLoadedWithMeasurement once the map has finished loading.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda9(private val mmi: lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface, private val generator: ActivityPdfGenerator, private val view: android.view.View, private val map: com.google.android.gms.maps.GoogleMap) : com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        generator.onMapLoadedWithMeasurement(mmi, view, map)
    }
}
