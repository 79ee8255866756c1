/*
 * Supplies sort-mode codes, hex/int color conversions and comparators for ordering measurement
 * records. The factory functions read the inner model of each list item through model.model and
 * build one natural-order result. The ascending flag then picks the direction, either by keeping
 * that result or by negating it. Values that are missing, and models of the wrong subtype, fall
 * back to zero, so mixed lists still sort without a cast failure. The deprecated comparators act
 * on the model interface directly and order by name, or by remote id and then local id.
 */
package lt.bratero.fieldsareameasure.db.realm.model.helpers

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import lt.aldeto.libraries.synchronization.SynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem

object BaseMeasurementHelper {

    /**
     * Integer sort-mode codes; nothing in this object reads them or maps them to a comparator.
     */
    const val SORT_AZ = 0
    const val SORT_ZA = 1
    const val SORT_NEW_FIRST = 2
    const val SORT_OLD_FIRST = 3

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
     * missing leading '#', so callers must pass a valid color string.
     */
    fun String.hexColorToInt(): Int {
        return Color.parseColor(this)
    }

    fun Int.intToHexColor(): String {
        // The mask drops the alpha byte, so opaque green 0xFF00FF00 becomes "#00FF00" and a round
        // trip through hexColorToInt loses any transparency; negative ints format correctly
        // because of the mask.
        return String.format("#%06X", 0xFFFFFF and this);
    }

    object Comparators {
        /**
         * The !! throws NullPointerException if either name is null; comparison ignores case.
         */
        @Deprecated("should not be used")
        var ALPHABETICAL_ASCENDING = Comparator<MeasurementModelInterface> { lhs, rhs ->
            lhs.nameString!!.compareTo(rhs.nameString!!, ignoreCase = true)
        }

        @Deprecated("should not be used")
        var ALPHABETICAL_DESCENDING = Comparator<MeasurementModelInterface> { lhs, rhs ->
            rhs.nameString!!.compareTo(lhs.nameString!!, ignoreCase = true)
        }

        // Items with a remote id are ordered by it; otherwise by local id
        @Deprecated("should not be used")
        var DATE_ASCENDING = Comparator<MeasurementModelInterface> { lhs, rhs ->

            if (lhs is SynchronizableModelInterface && rhs is SynchronizableModelInterface) {
                // When both items are synced, the larger remote id sorts later, e.g. remoteId 7 vs
                // 3 returns 1.
                if (lhs.remoteId > 0 && rhs.remoteId > 0) {
                    if (lhs.remoteId > rhs.remoteId) {
                        return@Comparator 1;
                    } else if (lhs.remoteId < rhs.remoteId) {
                        return@Comparator -1;
                    } else {
                        return@Comparator 0;
                    }
                } else if (lhs.remoteId > 0) {
                    // An item with a remote id sorts before one without it, so every synced item
                    // precedes every local-only item.
                    return@Comparator -1;
                } else if (rhs.remoteId > 0) {
                    return@Comparator 1;
                } else if (lhs.id > rhs.id) {
                    return@Comparator 1;
                } else if (lhs.id < rhs.id) {
                    return@Comparator -1;
                } else {
                    return@Comparator 0;
                }
            } else {
                // If either item lacks the synchronizable interface, the pair compares as equal,
                // so its relative order is left to the sort.
                return@Comparator 0;
            }
        }

        @Deprecated("should not be used")
        var DATE_DESCENDING = Comparator<MeasurementModelInterface> { lhs, rhs ->
            if (lhs is SynchronizableModelInterface && rhs is SynchronizableModelInterface) {
                // Mirrors DATE_ASCENDING case by case with every sign flipped, so local-only items
                // come first and larger ids lead.
                if (lhs.remoteId > 0 && rhs.remoteId > 0) {
                    if (lhs.remoteId > rhs.remoteId) {
                        return@Comparator -1;
                    } else if (lhs.remoteId < rhs.remoteId) {
                        return@Comparator 1;
                    } else {
                        return@Comparator 0;
                    }
                } else if (lhs.remoteId > 0) {
                    return@Comparator 1;
                } else if (rhs.remoteId > 0) {
                    return@Comparator -1;
                } else if (lhs.id > rhs.id) {
                    return@Comparator -1;
                } else if (lhs.id < rhs.id) {
                    return@Comparator 1;
                } else {
                    return@Comparator 0;
                }
            } else {
                return@Comparator 0;
            }
        }

        fun getNameComparator(ascending: Boolean): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->
                if (ascending) {
                    // The !! throws if a name is null; for descending order the operands are
                    // swapped rather than the result negated.
                    lhs.model.model.nameString!!.compareTo(rhs.model.model.nameString!!, ignoreCase = true)
                } else {
                    rhs.model.model.nameString!!.compareTo(lhs.model.model.nameString!!, ignoreCase = true)
                }
            }
        }

        fun getDateComparator(ascending: Boolean): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->

                val lItemDate = lhs.model.model.itemCreationDate ?: 0L
                val rItemDate = rhs.model.model.itemCreationDate ?: 0L

                // The base result puts newer items first: dates 200 vs 100 give -1. Ascending
                // order negates it, so older items lead.
                val result = if (lItemDate > rItemDate) {
                    -1
                } else if (lItemDate < rItemDate) {
                    1
                } else {
                    0
                }

                return@Comparator if (ascending) -result else result
            }
        }

        fun getFieldAreaComparator(ascending: Boolean): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->
                val lItemArea = (lhs.model.model as? RlFieldModel)?.area ?: 0.toDouble()
                val rItemArea = (rhs.model.model as? RlFieldModel)?.area ?: 0.toDouble()

                val result = if (lItemArea > rItemArea) {
                    1
                } else if (lItemArea < rItemArea) {
                    -1
                } else {
                    0
                }

                return@Comparator if (ascending) result else -result
            }
        }

        fun getFieldPerimeterComparator(ascending: Boolean): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->
                val lDistance = (lhs.model.model as? RlFieldModel)?.distance ?: 0.toDouble()
                val rDistance = (rhs.model.model as? RlFieldModel)?.distance ?: 0.toDouble()

                val result = if (lDistance > rDistance) {
                    1
                } else if (lDistance < rDistance) {
                    -1
                } else {
                    0
                }

                return@Comparator if (ascending) result else -result
            }
        }

        fun getDistanceDistanceComparator(ascending: Boolean): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->
                val lDistance = (lhs.model.model as? RlDistanceModel)?.distance ?: 0.toDouble()
                val rDistance = (rhs.model.model as? RlDistanceModel)?.distance ?: 0.toDouble()

                val result = if (lDistance > rDistance) {
                    1
                } else if (lDistance < rDistance) {
                    -1
                } else {
                    0
                }

                return@Comparator if (ascending) result else -result
            }
        }

        fun getProximityComparator(ascending: Boolean, myLocation: LatLng?): Comparator<MeasuresListItem> {
            return Comparator { lhs, rhs ->

                myLocation ?: return@Comparator 0

                val lCoordinates = lhs.model.model.coordinateList
                val rCoordinates = rhs.model.model.coordinateList

                // Only the first coordinate of each measurement is measured from myLocation,
                // giving a spherical distance in meters.
                val distanceL = lCoordinates.firstOrNull()?.run {
                    SphericalUtil.computeDistanceBetween(myLocation, this)
                } ?: SphericalUtil.computeDistanceBetween(myLocation, myLocation)

                val distanceR = rCoordinates.firstOrNull()?.run {
                    SphericalUtil.computeDistanceBetween(myLocation, this)
                } ?: SphericalUtil.computeDistanceBetween(myLocation, myLocation)

                // Nearer items get -1 in the base result, so ascending order lists the closest
                // first and descending negates that.
                val result = if (distanceL > distanceR) {
                    1
                } else if (distanceL < distanceR) {
                    -1
                } else {
                    0
                }

                return@Comparator if (ascending) result else -result
            }
        }

    }

}
