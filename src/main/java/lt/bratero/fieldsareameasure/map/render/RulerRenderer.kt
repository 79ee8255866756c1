/*
 * Formats ruler distances (given in meters) and areas (given in square meters) as text for a
 * polygon editor, using the unit lists chosen in preferences. attach blocks once to read the
 * current distance and area unit lists, so rendering right after it uses them. It then starts two
 * IO collectors that watch those preference flows. On the main dispatcher, each collector replaces
 * its renderer's units and fires onUnitsChanged only when the list of unit ids differs.
 */
package lt.bratero.fieldsareameasure.map.render

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditorRulered
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory

class RulerRenderer(
    val context: Context,
    var unitsRenderersFactory: UnitsRenderersFactory,
    val preferencesManager: PreferencesManager,
    val units: Units
) : MapPolygonEditorRulered.RulerUnitsRenderInterface {
    /**
     * Distance and area each get their own renderer, so their unit lists and current values never
     * overwrite each other.
     */
    val renderer: UnitVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()
    val areaRenderer: UnitVariableRenderer = unitsRenderersFactory.newInstanceOfUnitRenderer()

    /**
     * Set by the owner; it runs on the main dispatcher after either unit list actually changes.
     */
    var onUnitsChanged: (() -> Unit)? = null

    fun onUnitsChanged() {
        onUnitsChanged?.invoke()
    }

    fun attach(scope: CoroutineScope) {
        // Load the currently selected units synchronously before rendering starts
        runBlocking {
            renderer.units = preferencesManager.getSelectedDistanceUnits().first()
            areaRenderer.units =  preferencesManager.getSelectedAreaUnits().first()
        }

        scope.launch(Dispatchers.IO) {
            preferencesManager.getSelectedDistanceUnits().onEach {
                // Switching to Main before writing units keeps the update and the callback on the
                // main thread.
                scope.launch(Dispatchers.Main) {
                    // An emission that repeats the list already loaded does not fire
                    // onUnitsChanged.
                    if(listsSame(renderer.units, it) == false) {
                        renderer.units = it
                        onUnitsChanged()
                    }
                }
            }
            .catch { it.printStackTrace() }
            .collect()
        }

        scope.launch(Dispatchers.IO) {
            preferencesManager.getSelectedAreaUnits().onEach {
                scope.launch(Dispatchers.Main) {
                    if(listsSame(areaRenderer.units, it) == false) {
                        areaRenderer.units = it
                        onUnitsChanged()
                    }
                }
            }
                .catch { it.printStackTrace() }
                .collect()
        }

    }

    /**
     * The comparison depends on order: [m, km] against [km, m] returns false at index 0.
     */
    fun listsSame(
        a: List<lt.aldeto.libraries.unitslibrary.Unit>,
        b: List<lt.aldeto.libraries.unitslibrary.Unit>
    ): Boolean{
        if(a.size != b.size) return false
        for(i in a.indices) {
            if(a[i].id != b[i].id) return false
        }

        return true
    }


    override fun renderDistance(distance: Double): String {
        renderer.value = UnitVariable(distance, units.METER, "#.##")

        // If no units are selected, the result is an empty string.
        if(renderer.units.isNotEmpty()) {
            val optimalUnitVariable = renderer.getOptimalUnitVariable(
                renderer.value!!,
                renderer.units
            )

            return "${optimalUnitVariable.roundedValue} ${optimalUnitVariable.unitString}"
        }

        return ""
    }



    override fun renderArea(area: Double): String {
        // This mirrors renderDistance, with the input taken as square meters.
        areaRenderer.value = UnitVariable(area, units.SQUARE_METERS, "#.##")

        if(areaRenderer.units.isNotEmpty()) {
            val optimalUnitVariable = areaRenderer.getOptimalUnitVariable(
                areaRenderer.value!!,
                areaRenderer.units
            )

            return "${optimalUnitVariable.roundedValue} ${optimalUnitVariable.unitString}"
        }

        return ""
    }


}
