/*
 * Maps units from an injected Units catalogue to localized full names taken from string resources.
 * It covers single length and area units plus two speed pairs, and any unit it does not recognize
 * yields an empty string rather than an error.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import kotlin.Pair
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R

class UnitNames(val units: Units) {
    /**
     * Matches the given unit's id against each catalogue unit's id in order, so the first branch
     * with an equal id wins. Ids outside the seventeen listed units fall through to the empty
     * string.
     */
    fun getFullUnitName(context: Context, unit: Unit): String {
        return when (unit.id) {
            units.ARES.id -> context.getString(R.string.unit_are)
            units.ACRE.id -> context.getString(R.string.unit_acre)
            units.INCH.id -> context.getString(R.string.unit_inch)
            units.FEET.id -> context.getString(R.string.unit_foot)
            units.YARD.id -> context.getString(R.string.unit_yard)
            units.MILE.id -> context.getString(R.string.unit_mile)
            units.METER.id -> context.getString(R.string.unit_meter)
            units.HECTARES.id -> context.getString(R.string.unit_hectare)
            units.KILOMETER.id -> context.getString(R.string.unit_kilometer)
            units.CENTIMETER.id -> context.getString(R.string.unit_centimeter)

            units.SQUARE_CENTIMETERS.id -> context.getString(R.string.unit_square_centimeter)
            units.SQUARE_INCH.id -> context.getString(R.string.unit_square_inch)
            units.SQUARE_FOOT.id -> context.getString(R.string.unit_square_foot)
            units.SQUARE_YARDS.id -> context.getString(R.string.unit_square_yard)
            units.SQUARE_MILES.id -> context.getString(R.string.unit_square_mile)
            units.SQUARE_METERS.id -> context.getString(R.string.unit_square_meter)
            units.SQUARE_KILOMETERS.id -> context.getString(R.string.unit_square_kilometer)
            else -> ""
        }
    }

    /**
     * Unlike the single-unit version, this compares the units themselves with equals, not their
     * ids. Only mile or kilometre over hours produces a name, so any other pair, including one
     * with hours first, gives an empty string.
     */
    fun getFullUnitName(context: Context, unit: Pair<Unit, Unit>): String {
        return if (unit.first == units.MILE && unit.second == units.HOURS)
            context.getString(R.string.unit_mile_per_hour)
        else if (unit.first == units.KILOMETER && unit.second == units.HOURS)
            context.getString(R.string.unit_kilometer_per_hour)
        else
            ""
    }

}
