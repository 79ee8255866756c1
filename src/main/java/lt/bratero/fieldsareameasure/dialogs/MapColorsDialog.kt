/*
 * Shows a settings dialog with three sliders for line stroke width, field stroke width and field
 * fill transparency, previewed live on an embedded map. getRoot inflates the layout, and onCreate,
 * onStart and onStop pass the matching lifecycle calls on to the map view. onStart loads the
 * stored values, replaces any out-of-range value with a default, draws a sample line and field,
 * and hooks the sliders so they restyle those shapes in place. Only the Done button calls apply,
 * which writes the slider values back to PreferencesManager, so cancelling or touching outside
 * discards the changes.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.slider.Slider
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.DialogMapColorsSetttingsBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class MapColorsDialog(
    context: Context,
    val preferencesManager: PreferencesManager
) : BaseDialog(context) {
    var dialogTitle: String = ""
    /**
     * Assigned only in getRoot, so getRoot must have run before onCreate or onStart reads it.
     */
    lateinit var binding: DialogMapColorsSetttingsBinding
    /**
     * Stays null until the map callback in setupMap runs, so the slider listeners use safe calls.
     */
    var polyline: Polyline? = null
    var polygon: Polygon? = null
    var exitAppChosenListener: (() -> Unit)? = null
    var dissmissListener: (()-> Unit)? = null
    var prepared: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The embedded MapView needs its own lifecycle calls, starting with the saved state passed
        // here.
        binding.exampleMapView.onCreate(savedInstanceState)
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        binding.cancel.setOnClickListener { dismiss() }
        // The values are saved before the dialog closes, while the binding still holds the slider
        // positions.
        binding.doneButton.setOnClickListener {
            apply()
            dismiss()
        }
    }

    override fun getRoot(parent: ViewGroup): View {
        // Both the card and the content stretch to the parent's full height, so the map preview
        // gets the space that is left.
        dialogCard.layoutParams = dialogCard.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        contentLayout.layoutParams = contentLayout.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding = DialogMapColorsSetttingsBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.exampleMapView.onStart()
        binding.exampleMapView.onResume()
        // The ranges and steps are set before the stored values are assigned below, so each value
        // is checked against these bounds. Widths allow 16 positions (2 to 17), and transparency
        // allows 21 (0 to 1 in steps of 0.05).
        binding.lineStrokeHandle.valueFrom = 2f
        binding.lineStrokeHandle.valueTo = 17f
        binding.lineStrokeHandle.stepSize = 1f
        binding.fieldStrokeHandle.valueFrom = 2f
        binding.fieldStrokeHandle.valueTo = 17f
        binding.fieldStrokeHandle.stepSize = 1f
        binding.fieldTransparencyHandle.valueFrom = 0f
        binding.fieldTransparencyHandle.valueTo = 1f
        binding.fieldTransparencyHandle.stepSize = 0.05f
        var fieldTransparency: Float = preferencesManager.fieldTransparency.updated
        if (fieldTransparency.inBounds(0f, 1f)) {
            binding.fieldTransparencyHandle.value = fieldTransparency
        } else {
            // A stored transparency outside 0..1, for example 1.3, is shown and previewed as fully
            // opaque (1).
            fieldTransparency = 1f
            binding.fieldTransparencyHandle.value = fieldTransparency
        }
        var fieldStrokeWidth: Float = preferencesManager.fieldStrokeWidth.updated
        // A stored width outside 2..17 falls back to 5, and that fallback is also what the preview
        // draws.
        if (fieldStrokeWidth.inBounds(2f, 17f)) {
            binding.fieldStrokeHandle.value = fieldStrokeWidth
        } else {
            fieldStrokeWidth = 5f
            binding.fieldStrokeHandle.value = fieldStrokeWidth
        }
        var distanceStrokeWidth: Float = preferencesManager.distanceStrokeWidth.updated

        if (distanceStrokeWidth.inBounds(2f, 17f)) {
            binding.lineStrokeHandle.value = distanceStrokeWidth
        } else {
            distanceStrokeWidth = 5f
            binding.lineStrokeHandle.value = distanceStrokeWidth
        }

        // The fallback values go to the preview, so the map matches what the sliders show.
        setupMap(distanceStrokeWidth, fieldTransparency, fieldStrokeWidth)
        binding.lineStrokeHandle.addOnChangeListener { slider, value, fromUser ->
            polyline?.width = value
        }
        binding.fieldStrokeHandle.addOnChangeListener { slider, value, fromUser ->
            polygon?.strokeWidth = value
        }
        // Rebuilds the colour model from the same base colour as setupMap, but only the fill is
        // replaced, so the field outline keeps its original colour.
        binding.fieldTransparencyHandle.addOnChangeListener { slider, value, fromUser ->
            val model: ColorModel =
                ColorModel.initializeColorModel(-1170910, value)
            polygon?.fillColor = model.fill
        }
    }

    override fun onStop() {
        // Reverses onStart, pausing the map before stopping it.
        binding.exampleMapView.onPause()
        binding.exampleMapView.onStop()
        super.onStop()
    }

    fun apply() {
        preferencesManager.fieldTransparency.updateCurrent { binding.fieldTransparencyHandle.value }
        preferencesManager.fieldStrokeWidth.updateCurrent { binding.fieldStrokeHandle.value }
        preferencesManager.distanceStrokeWidth.updateCurrent { binding.lineStrokeHandle.value }
    }

    fun setupMap(distanceStroke: Float, fieldAlpha: Float, fieldStroke: Float) {
        // Runs once the map is ready, which may be after onStart returns. clear() removes any
        // shapes left from an earlier onStart so they are not drawn twice.
        binding.exampleMapView.getMapAsync { map: GoogleMap ->
            map.clear()
            map.mapType = preferencesManager.mapLayerType.updated
            // Sample line and field used to preview the chosen styles
            val points = mutableListOf(
                LatLng(54.92043312953749, 23.95235346296736),
                LatLng(54.92030749770164, 23.95252653845618),
                LatLng(54.92060273029099, 23.95330633903598),
                LatLng(54.92026858301781, 23.95266992596506)
            )
            // The last point repeats the first, which closes the field outline.
            val fieldPoints = mutableListOf(
                LatLng(54.92048740882115, 23.95244511165565),
                LatLng(54.92036961567508, 23.95257843474140),
                LatLng(54.920694449961450, 23.95329445069048),
                LatLng(54.920797013018910, 23.95315203557358),
                LatLng(54.92048740882115, 23.95244511165565)
            )
            // The bounds cover all nine points of both shapes, so the camera frames the line and
            // the field together with a small padding.
            val boundsBuilder = LatLngBounds.Builder()
            for (point in points) {
                boundsBuilder.include(point)
            }
            for (point in fieldPoints) {
                boundsBuilder.include(point)
            }
            map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    2.getPx()
                )
            )
            val polygonOptions = PolygonOptions()
            val polylineOptions = PolylineOptions()
            polygonOptions.addAll(fieldPoints)
            val model = ColorModel.initializeColorModel(
                -1170910,
                fieldAlpha
            )
            polygonOptions.fillColor(model.fill)
            polygonOptions.strokeColor(model.stroke)
            polygonOptions.strokeWidth(fieldStroke)
            polylineOptions.addAll(points)
            polylineOptions.color(-14540050)
            polylineOptions.width(distanceStroke)
            // The handles are kept so the slider listeners can change width and colour without
            // redrawing.
            polygon = map.addPolygon(polygonOptions)
            polyline = map.addPolyline(polylineOptions)
        }
    }

    /**
     * Both ends are inclusive, so 2f and 17f pass while 17.5f fails. NaN fails every comparison,
     * so it also takes the fallback.
     */
    fun Float.inBounds(min: Float, max: Float): Boolean {
        return (this in min..max)
    }

}
