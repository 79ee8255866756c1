/*
 * Holds the rendering state shared by map measures: an activation state, an optional editor, a
 * user-set visibility flag and a selection flag. Setting any of the first three funnels into
 * invalidateVisibility, which subclasses honour through setMeasureVisibility, and activation
 * changes also re-run the subclass's active-state rendering. It satisfies ClusterItem with a fixed
 * empty title and snippet and a z-index of 1.
 */
package lt.aldeto.libraries.map.measure.measures

import androidx.annotation.IntDef

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.map.measure.measures.edit.BaseMapMeasureEditor
import lt.aldeto.libraries.map.measure.models.MapModelInterface

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.GoogleMap

abstract class MapMeasure<M: MapModelInterface> (
    val mMapModel: M
): ClusterItem{
    @Activation
    var active = ACTIVATION_STATE_ACTIVE
        set(value) {
            field = value
            // Setting HIDDEN hides the measure through invalidateVisibility even while the
            // visibility flag is true.
            invalidateActiveStateRender()
            invalidateVisibility()
        }

    var mEditor: BaseMapMeasureEditor<out MapMeasure<*>, *>? = null
        set(value) {
            field = value
            invalidateVisibility()
        }

    var isMeasureSelected = false

    var visibility = true
        set(value) {
            field = value
            invalidateVisibility()
        }

    override fun getTitle(): String = ""
    override fun getSnippet(): String = ""
    override fun getZIndex(): Float = 1.0f

    abstract override fun getPosition(): LatLng

    abstract fun isRendered(): Boolean

    abstract fun removeFromMap()

    abstract fun render(googleMap: GoogleMap, active: Int)

    abstract fun setMeasureVisibility(visible: Boolean)

    abstract fun invalidateActiveStateRender()

    open fun invalidateVisibility() {
        // Priority is edit mode, then the hidden state, then the stored flag: with active HIDDEN,
        // visibility true and no editor the measure is hidden, and attaching an editor shows it
        // again.
        when {
            isInEditMode() -> setMeasureVisibility(true)
            active == ACTIVATION_STATE_HIDDEN -> setMeasureVisibility(false)
            else -> setMeasureVisibility(visibility)
        }
    }

    fun isInEditMode() = mEditor != null

    /**
     * Scenarios when this method should not be used:
     *
     * Unsafe when:
     * - measure visibility is overridden by #active state, for example in {@link MapMeasure#ACTIVATION_STATE_HIDDEN}
     * OR
     * - measure is currently in "edit" mode ({@link #isInEditMode()})
     */
    fun setVisible(visible: Boolean) {
        visibility = visible
    }

    open fun setSelected(isSelected: Boolean) {
        isMeasureSelected = isSelected
    }

    /**
     * SOURCE retention means the range 1 to 3 is checked only by lint, not at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
    @IntDef(ACTIVATION_STATE_ACTIVE, ACTIVATION_STATE_INACTIVE, ACTIVATION_STATE_HIDDEN)
    annotation class Activation

    companion object {
        const val ACTIVATION_STATE_ACTIVE = 1
        const val ACTIVATION_STATE_INACTIVE = 2
        const val ACTIVATION_STATE_HIDDEN = 3
    }
}
