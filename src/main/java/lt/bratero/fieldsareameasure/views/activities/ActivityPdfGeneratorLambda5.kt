/*
 * Runnable that stores a flag, a view, a Google map and a measurement, then calls the generator's
 * finishMeasurementLayout with all four whenever it runs.
 */
package lt.bratero.fieldsareameasure.views.activities

class ActivityPdfGeneratorLambda5(private val flag: Boolean, private val view: android.view.View, private val map: com.google.android.gms.maps.GoogleMap, private val mmi: lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface, private val generator: ActivityPdfGenerator) : Runnable {
    override fun run() {
        generator.finishMeasurementLayout(flag, view, map, mmi)
    }
}
