/*
 * Mutable per-user counts of fields, distances and points, each starting at zero.
 */
package lt.bratero.fieldsareameasure.stats

data class UserStatsModel(
    var fieldCount: Long = 0L,
    var distanceCount: Long = 0L,
    var poiCount: Long = 0L
)
