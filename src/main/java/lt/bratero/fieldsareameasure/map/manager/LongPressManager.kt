/*
 * Runs the action chosen for a map long press. attach() hands the host to the superclass and
 * starts a coroutine that copies each mapLongPressConfig value into option. When a drag is
 * triggered, setDragging() reads option and does one of three things: calls one of seven position
 * callbacks, falls back to DraggingSelectManager's own dragging, or cancels the drag. Callbacks
 * can be set one at a time or all together through setListeners. All of them are nullable, so an
 * unset one is skipped silently.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.content.Context

import com.google.android.gms.maps.model.LatLng

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import lt.bratero.fieldsareameasure.data.PreferencesManager

class LongPressManager(
        context: Context,
        val mPreferencesManager: PreferencesManager,
        ) :
        DraggingSelectManager(context) {

    /**
     * Each callback receives currentPoint when its option value is active. Null means that option
     * does nothing beyond a possible vibration.
     */
    private var onFieldGps: ((LatLng) -> Unit)? = null
    private var onFieldManual: ((LatLng) -> Unit)? = null
    private var onDistanceGps: ((LatLng) -> Unit)? = null
    private var onDistanceManual: ((LatLng) -> Unit)? = null
    private var onPoiGps: ((LatLng) -> Unit)? = null
    private var onPoiManual: ((LatLng) -> Unit)? = null
    private var onNonSet: ((LatLng) -> Unit)? = null

    // Long press action chosen in preferences, kept in sync by attach()
    var option= AtomicInteger(7);

    fun attach(
        scope: CoroutineScope,
        hostInterface: DraggingSelectManager.DraggingSelectionHostInterface
    ) {
        super.attach(hostInterface)

        // The collector lives as long as scope, so cancelling scope stops option from following
        // preference changes.
        scope.launch(Dispatchers.IO) {
            mPreferencesManager.mapLongPressConfig.subscribe()
                .onEach { newValue ->
                    option.set(newValue)
                }
                .collect()
        }

    }

    fun getOnFieldGps(): ((LatLng) -> Unit)? {
        return onFieldGps
    }

    fun setOnFieldGps(onFieldGps: ((LatLng) -> Unit)?) {
        this.onFieldGps = onFieldGps
    }

    fun getOnFieldManual(): ((LatLng) -> Unit)? {
        return onFieldManual
    }

    fun setOnFieldManual(onFieldManual: ((LatLng) -> Unit)?) {
        this.onFieldManual = onFieldManual
    }

    fun getOnDistanceGps(): ((LatLng) -> Unit)? {
        return onDistanceGps
    }

    fun setOnDistanceGps(onDistanceGps: ((LatLng) -> Unit)?) {
        this.onDistanceGps = onDistanceGps
    }

    fun getOnDistanceManual(): ((LatLng) -> Unit)? {
        return onDistanceManual
    }

    fun setOnDistanceManual(onDistanceManual: ((LatLng) -> Unit)?) {
        this.onDistanceManual = onDistanceManual
    }

    fun getOnPoiGps(): ((LatLng) -> Unit)? {
        return onPoiGps
    }

    fun setOnPoiGps(onPoiGps: ((LatLng) -> Unit)?) {
        this.onPoiGps = onPoiGps
    }

    fun getOnPoiManual(): ((LatLng) -> Unit)? {
        return onPoiManual
    }

    fun setOnPoiManual(onPoiManual: ((LatLng) -> Unit)?) {
        this.onPoiManual = onPoiManual
    }

    fun getOnNonSet(): ((LatLng) -> Unit)? {
        return onNonSet
    }

    fun setOnNonSet(onNonSet: ((LatLng) -> Unit)?) {
        this.onNonSet = onNonSet
    }

    /**
     * Replaces all seven callbacks in one call. Unlike the single setters it takes non-null
     * functions, so afterwards every option from 0 to 6 has a handler.
     */
    fun setListeners(
            onFieldGps: (LatLng) -> Unit,
            onFieldManual: (LatLng) -> Unit,
            onDistanceGps: (LatLng) -> Unit,
            onDistanceManual: (LatLng) -> Unit,
            onPoiGps: (LatLng) -> Unit,
            onPoiManual: (LatLng) -> Unit,
            onNonSet: (LatLng) -> Unit,
    ) {
        this.onFieldGps = onFieldGps
        this.onFieldManual = onFieldManual
        this.onDistanceGps = onDistanceGps
        this.onDistanceManual = onDistanceManual
        this.onPoiGps = onPoiGps
        this.onPoiManual = onPoiManual
        this.onNonSet = onNonSet
    }

    override fun setDragging() {
        // Values 1 to 6 vibrate, then pass currentPoint to their callback. 0 passes it without
        // vibrating, 7 falls back to the superclass, 8 cancels the drag, and any other value does
        // nothing. currentPoint must be non-null for 0 to 6 because it is unwrapped with !!.
        when (option.get()) {
            0 -> {
                onNonSet?.invoke(currentPoint!!)
            }
            1 -> {
                hostInterface.vibrate()
                onFieldGps?.invoke(currentPoint!!)
            }
            2 -> {
                hostInterface.vibrate()
                onFieldManual?.invoke(currentPoint!!)
            }
            3 -> {
                hostInterface.vibrate()
                onDistanceGps?.invoke(currentPoint!!)
            }
            4 -> {
                hostInterface.vibrate()
                onDistanceManual?.invoke(currentPoint!!)
            }
            5 -> {
                hostInterface.vibrate()
                onPoiGps?.invoke(currentPoint!!)
            }
            6 -> {
                hostInterface.vibrate()
                onPoiManual?.invoke(currentPoint!!)
            }
            7 -> {
                super.setDragging()
            }
            8 -> {cancelDrag()}
        }
    }
}
