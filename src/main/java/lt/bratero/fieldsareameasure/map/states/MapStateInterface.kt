/*
 * Lists what each map state must offer the manager that hosts it: argument passing, scene
 * inflation, attach and detach hooks with an attached flag, back handling, activity results,
 * insets and theme changes. MapState supplies most of these, and each concrete state supplies the
 * rest.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Bundle
import android.view.ViewGroup
import androidx.transition.Scene
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapter
import lt.bratero.fieldsareameasure.map.manager.MapStatesManager
import lt.bratero.fieldsareameasure.map.models.ActivityResult

/**
 * Through its two parents, every state also receives map events and measure adapter updates.
 */
interface MapStateInterface: MapEventListener, MapMeasuresAdapter.OnAdapterUpdateListener {

    fun getArgument(): Bundle?
    fun setArgument(argument: Bundle?)
    fun inflateScene(parent: ViewGroup)
    /**
     * Reports only what setAttached and setDetached last recorded.
     */
    fun isAttachedToHost(): Boolean
    /**
     * Sets state to be not attached to view
     */
    fun setDetached()
    /**
     * Sets state to be attached to hosting view
     */
    fun setAttached()
    fun getMapStateType(): MapStateType
    fun getLayoutRes(): Int
    fun getScene(): Scene
    fun onBackPressed(): Boolean
    fun onSystemBackClicked(): Boolean
    fun setMapStateManager(mapStateManager: MapStatesManager)
    fun onDetach()
    fun onAttach()
    fun onDetachedFromView()
    /**
     * MapState gives no body for this, so every concrete state must implement it.
     */
    fun onPreDetachFromView()
    fun onActivityResult(activityResult: ActivityResult)
    fun onFilterStatusChanged(hasFilter: Boolean)
    fun shouldStateBlockNavigation(): Boolean
    fun onInsetsSet(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int, containsGestureButtonNavigation: Boolean)
    fun onColorThemeChanged(newMode: Boolean)
}
