/*
 * Lets the user tune the distance line width, the field outline width and the field fill
 * transparency on a small preview map, and saves them only when confirmed. onCreate inflates the
 * layout and wires the close and done buttons. onStart sets the slider ranges, loads the stored
 * values (replacing out-of-range ones with defaults), draws a sample polygon and polyline through
 * setupMap, and attaches slider listeners that restyle those shapes live. Only the done button
 * calls apply, which writes the three slider values to preferencesManager. show and dismiss
 * animate the background and the content panel, and the real dismissal waits for the fade to
 * finish.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.core.models.ColorModel
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.databinding.BottomSheetMapColorsSetttingsBinding

class MapColorsBottomSheet(
    context: Context,
    val preferencesManager: PreferencesManager
) :
    AppCompatDialog(context, R.style.DialogFragmentTheme) {

    lateinit var binding: BottomSheetMapColorsSetttingsBinding

    var dissmissListener: (() -> Unit)? = null
    var exitAppChosenListener: (() -> Unit)? = null


    /**
     * Both stay null until the asynchronous map callback in setupMap adds the shapes, so slider
     * moves before that only touch the slider.
     */
    var polygon: Polygon? = null
    var polyline: Polyline? = null

    var prepared = false

    var dialogTitle = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because a window feature can't be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        binding = BottomSheetMapColorsSetttingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Tapping the background or cancel closes without saving; only the done button below
        // stores the slider values.
        binding.backgroundReveal2.setOnClickListener { dismiss() }

        binding.cancel.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener {
            apply()
            dismiss()
        }
        // MapView needs its host's lifecycle forwarded: onCreate here, onStart/onResume in
        // onStart, and onPause/onStop in onStop.
        binding.exampleMapView.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binding.exampleMapView.onStart()
        binding.exampleMapView.onResume()

        // Ranges are set before the values below, because a Slider rejects a value outside
        // valueFrom..valueTo.
        binding.lineStrokeHandle.valueFrom = 2F
        binding.lineStrokeHandle.valueTo = 17F
        binding.lineStrokeHandle.stepSize = 1F

        binding.fieldStrokeHandle.valueFrom = 2F
        binding.fieldStrokeHandle.valueTo = 17F
        binding.fieldStrokeHandle.stepSize = 1F

        binding.fieldTransparencyHandle.valueFrom = 0F
        binding.fieldTransparencyHandle.valueTo = 1F
        binding.fieldTransparencyHandle.stepSize = .05F

        // The local is also corrected so setupMap draws with the same value the slider shows; for
        // example, a stored 1.2 becomes 1f in both places.
        var vTransp = preferencesManager.fieldTransparency.updated
        if (vTransp.inBounds(0f, 1f)) {
            binding.fieldTransparencyHandle.value = vTransp
        } else {
            vTransp = 1f
            binding.fieldTransparencyHandle.value = 1f
        }

        var vFieldStrWidth = preferencesManager.fieldStrokeWidth.updated
        // A stored width outside 2..17 falls back to 5f.
        if (vFieldStrWidth.inBounds(2f, 17f)) {
            binding.fieldStrokeHandle.value = vFieldStrWidth
        } else {
            vFieldStrWidth = 5f
            binding.fieldStrokeHandle.value = 5f
        }


        // Same fallback as the field width: outside 2..17 becomes 5f.
        var vDistanceStrWidth = preferencesManager.distanceStrokeWidth.updated
        if (vDistanceStrWidth.inBounds(2f, 17f)) {
            binding.lineStrokeHandle.value = vDistanceStrWidth
        } else {
            vDistanceStrWidth = 5f
            binding.lineStrokeHandle.value = 5f
        }



        // Gets the corrected values, so the preview starts out matching the slider positions.
        setupMap(vDistanceStrWidth, vTransp, vFieldStrWidth)

        // Listeners are attached after the initial values are set, and they only restyle the
        // preview; nothing is stored until apply.
        binding.lineStrokeHandle.addOnChangeListener { slider, value, fromUser ->
            polyline?.width = value
        }

        binding.fieldStrokeHandle.addOnChangeListener { slider, value, fromUser ->
            polygon?.strokeWidth = value
        }


        // Rebuilds the fill from the same base color with the new opacity; the outline color keeps
        // what setupMap gave it.
        binding.fieldTransparencyHandle.addOnChangeListener { slider, value, fromUser ->

            val modelAppliedOpacity =
                ColorModel.initializeColorModel(-1170910, value)

            polygon?.apply {
                fillColor = modelAppliedOpacity.fill
            }
        }

    }

    /**
     * The map is paused and stopped before the dialog's own onStop.
     */
    override fun onStop() {
        binding.exampleMapView.onPause()
        binding.exampleMapView.onStop()
        super.onStop()
    }

    override fun show() {

        // super.show comes first, because it runs onCreate on the first show, and that is where
        // binding is initialized.
        super.show()

        binding.backgroundReveal.apply {
            alpha = 1f
            animate()?.alpha(1f)?.setDuration(150)?.setListener(null)?.start()
        }


        // The content slides up over 300 ms, overriding whatever duration the animation resource
        // sets.
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_bottom_up_700
        ).let {
            it.duration = 300
            binding.contentLayout.startAnimation(it)
        }
    }

    override fun dismiss() {

        // The dialog stays on screen while the background fades out over 200 ms after a 30 ms
        // delay; the real Dialog.dismiss runs only when that fade ends or is cancelled.
        val bcgr = binding.backgroundReveal
        dissmissListener?.invoke()
        bcgr.animate()?.alpha(0f)?.also {
            it.setStartDelay(30)
        }?.apply {
            setDuration(200)
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    dissmissListener?.invoke()
                    // An IllegalArgumentException from the real dismiss is caught and printed, so
                    // the animation callback doesn't crash.
                    try {
                        super@MapColorsBottomSheet.dismiss()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    dissmissListener?.invoke()
                    super@MapColorsBottomSheet.dismiss()
                }

                override fun onAnimationStart(animation: Animator) {}
            })
        }?.start()

        // The content slides down over 250 ms while the background fades.
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_bottom_down_700
        ).let {
            it.duration = 250
            binding.contentLayout.startAnimation(it)
        }
    }


    /**
     * Each value comes straight from its slider, so it already lies within that slider's range.
     */
    fun apply(){
        preferencesManager.fieldTransparency.updateCurrent{binding.fieldTransparencyHandle.value}
        preferencesManager.fieldStrokeWidth.updateCurrent{binding.fieldStrokeHandle.value}
        preferencesManager.distanceStrokeWidth.updateCurrent{binding.lineStrokeHandle.value}
    }

    /**
     * Runs asynchronously: the map styling, camera move and shapes are set up only once
     * getMapAsync delivers the map.
     */
    fun setupMap(
        lineStroke: Float,
        fieldAlpha: Float,
        fieldStroke: Float,
    ) {
        binding.exampleMapView.getMapAsync { gMap ->

            gMap.mapType = preferencesManager.mapLayerType.updated

            val polylinePoints = mutableListOf(
                LatLng(54.92043312953749, 23.95235346296736),
                LatLng(54.92030749770164, 23.95252653845618),
                LatLng(54.92060273029099, 23.95330633903598),
                LatLng(54.92026858301781, 23.95266992596506)
            )
            // The first and last points are equal, so the polygon ring is closed. polylinePoints is an
            // open polyline.
            val polygonPoints = mutableListOf(
                LatLng(54.92048740882115, 23.95244511165565),
                LatLng(54.92036961567508, 23.9525784347414),
                LatLng(54.92069444996145, 23.95329445069048),
                LatLng(54.92079701301891, 23.95315203557358),
                LatLng(54.92048740882115, 23.95244511165565)
            )


            // The bounds take in the points of both shapes, so the camera framing shows all of
            // them.
            val builder = LatLngBounds.Builder()
            polylinePoints.forEach {
                builder.include(it)
            }
            polygonPoints.forEach {
                builder.include(it)
            }

            // The padding passed to newLatLngBounds is the result of getPx(2).
            gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getPx(2)))


            val polygonOptions =
                PolygonOptions().let {
                    it.addAll(
                        polygonPoints
                    )
                    // The fill and the outline both come from one ColorModel built with
                    // fieldAlpha; the transparency listener later replaces only the fill.
                    val modelAppliedOpacity =
                        ColorModel.initializeColorModel(-1170910, fieldAlpha)
                    it.fillColor(modelAppliedOpacity.fill)
                    it.strokeColor(modelAppliedOpacity.stroke)
                    it.strokeWidth(fieldStroke)
                    it
                }

            val polyopt = PolylineOptions().let {
                it.addAll(polylinePoints)
                // The line color is fixed; only its width follows the setting.
                it.color(-14540050)
                it.width(lineStroke)
                it
            }

            // Kept so the slider listeners can restyle these same shapes.
            polygon = gMap.addPolygon(polygonOptions)
            polyline = gMap.addPolyline(polyopt)

        }
    }


    /**
     * Simple range check
     */
    fun Float.inBounds(min: Float, max: Float): Boolean {
        // Both ends are inclusive: 2f and 17f pass, 17.5f fails, and NaN fails because every
        // comparison with it is false.
        return min <= this && this <= max
    }

}
