/*
 * Lets a Marker take its anchor from a PointF, passing both coordinates through unchanged.
 */
@file:JvmName("POIMeasureKt")

package lt.aldeto.libraries.map.measure.measures

import android.graphics.PointF

import com.google.android.gms.maps.model.Marker

fun Marker.setAnchor(anchor: PointF) {
    setAnchor(anchor.x, anchor.y)
}
