@file:JvmName("POIMeasureKt")

package lt.aldeto.libraries.map.measure.measures

import android.graphics.PointF

import unnamed.DelegateBase2

/**
 * Lets PointF anchors be applied directly; x and y are passed through unchanged.
 */
fun DelegateBase2.setAnchor(anchor: PointF) {
    setAnchorXY(anchor.x, anchor.y)
}
