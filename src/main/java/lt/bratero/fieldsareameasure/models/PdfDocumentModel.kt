package lt.bratero.fieldsareameasure.models

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

/**
 * One page of the PDF report: the measurement, the values printed on it and the camera the page
 * was framed with.
 */
class PdfDocumentModel(
    val model: MeasurementModelInterface,
    val title: String,
    val group: String?,
    val area: UnitVariable?,
    val distance: UnitVariable?,
    val perimeter: UnitVariable?,
    val coordinate: LatLng,
    val type: ShapeType,
    var cameraPosition: CameraPosition?
) {
    fun setCameraPostion(target: LatLng, zoom: Float, tilt: Float, bearing: Float) {
        cameraPosition = CameraPosition(target, zoom, tilt, bearing)
    }
}
