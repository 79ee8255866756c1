/*
 * Wraps a Double in a UnitVariable of a fixed unit from Units.getInstance(), as in 5.0.kg. A null
 * unit field throws NullPointerException.
 */
package lt.aldeto.libraries.unitslibrary

val Double.k: UnitVariable get() = UnitVariable(this, Units.getInstance().KELVIN!!)

val Double.kg: UnitVariable get() = UnitVariable(this, Units.getInstance().KILOGRAM!!)

val Double.l: UnitVariable get() = UnitVariable(this, Units.getInstance().LITRE!!)

val Double.m2: UnitVariable get() = UnitVariable(this, Units.getInstance().SQUARE_METERS!!)

val Double.m: UnitVariable get() = UnitVariable(this, Units.getInstance().METER!!)

val Double.s: UnitVariable get() = UnitVariable(this, Units.getInstance().SECONDS!!)
