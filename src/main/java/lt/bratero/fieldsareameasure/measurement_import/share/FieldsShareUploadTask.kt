/*
 * A cold RxJava Observable of strings: each subscription records its observer, collects the area
 * and distance unit ids available for the configured measurement system, walks the share models
 * and then completes. A throwable raised inside the try block is printed and passed to the
 * observer through onError instead of completing. The companion builds timestamped names for
 * exported output.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable
import io.reactivex.Observer

import java.text.SimpleDateFormat
import java.util.Calendar

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.bratero.fieldsareameasure.utils.Preferences
import lt.bratero.fieldsareameasure.utils.share.ShareCoordinatesAdapter

class FieldsShareUploadTask(val context: Context, private val shareModels: List<*>) : Observable<String>() {
    private var observer: Observer<in String>? = null
    var coordinatesAdapter: CoordinatesAdapter<LatLng> = ShareCoordinatesAdapter()

    override fun subscribeActual(observer: Observer<in String>) {
        this.observer = observer
        val areaUnits = mutableListOf<Int>()
        val distanceUnits = mutableListOf<Int>()

        // The !! makes a null unit list throw here, before the try block, so that failure does not
        // go through observer.onError.
        Preferences.getAvailableAreaUnits(Preferences.getMeasurementSystem(context))!!
                .forEach { areaUnits.add(it.id) }

        Preferences.getAvailableDistanceUnitIds(Preferences.getMeasurementSystem(context))!!
                .forEach { distanceUnits.add(it.id) }

        try {
            shareModels.forEach {
            }

            observer.onComplete()

        } catch (e: Throwable) {
            e.printStackTrace()

            observer.onError(e)
            return
        }
    }


    companion object {
        @SuppressLint("SimpleDateFormat")
        fun generateName() = "ALDETO-" + SimpleDateFormat("yyyyMMdd-HHmmss").format(Calendar.getInstance().time)
    }
}
