/*
 * Euclidean distance between two points, taking the square root as power 0.5; (0,0) to (3,4) gives
 * 5.0.
 */
package lt.bratero.fieldsareameasure.utils.system

import android.graphics.Point

fun Point.distance(other: Point): Double {
    return Math.pow(Math.pow((x - other.x).toDouble(), 2.0) + Math.pow((y - other.y).toDouble(), 2.0), 0.5)
}
