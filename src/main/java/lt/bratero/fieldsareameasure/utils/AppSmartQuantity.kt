/*
 * Picks a display unit for areas and distances from the units the user selected: each value is
 * converted into every selected unit, and the superclass chooses the best of those results. The
 * unit lists are cached in the companion, shared by all instances, until invaludateUnits clears
 * them.
 */
package lt.bratero.fieldsareameasure.utils

import lt.aldeto.libraries.unitslibrary.SmartQuantity
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.UnitVariable

class AppSmartQuantity: SmartQuantity {
    companion object{
        var areaUnits: List<Unit>? = null
        var distanceUnits: List<Unit>? = null

        /**
         * Call this after the selected units change; the next getSmartArea or getSmartDistance
         * call reloads the lists from Preferences.
         */
        fun invaludateUnits(){
            areaUnits = null
            distanceUnits = null
        }
    }

    val sysProvider: MeasurementSystemProviderImpl

    constructor(sysProvider: MeasurementSystemProviderImpl): super(sysProvider){
        this.sysProvider = sysProvider
    }

    override fun getSmartArea(value: Double): UnitVariable {
        if (areaUnits == null) areaUnits = Preferences.getSelectedAreaUnits(sysProvider.context)
        val converteds = ArrayList<UnitVariable>();
        for (unit in areaUnits!!){
            // The input is taken to be in the unit Preferences returns for the target's base unit,
            // so three selected units yield three converted candidates.
            val modified = Preferences.getUnitModified(unit.baseUnit)
            converteds.add(UnitVariable(value, modified).convertTo(unit))
        }
        return super.getOptimalUnitVariable(converteds)
    }

    override fun getSmartDistance(value: Double): UnitVariable {
        if (distanceUnits == null) distanceUnits = Preferences.getSelectedDistanceUnits(sysProvider.context)
        val converteds = ArrayList<UnitVariable>();
        for (unit in distanceUnits!!){
            val modified = Preferences.getUnitModified(unit.baseUnit)
            converteds.add(UnitVariable(value, modified).convertTo(unit))
        }
        return super.getOptimalUnitVariable(converteds)
    }


}
