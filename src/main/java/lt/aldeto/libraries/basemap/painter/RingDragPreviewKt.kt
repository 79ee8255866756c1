/*
 * Rewrites an overlay style array so it ends with exactly one visibility entry set to the
 * requested state, keeping every other entry in its original order.
 */
@file:JvmName("RingDragPreviewKt")

package lt.aldeto.libraries.basemap.painter

import lt.aldeto.libraries.basemap.style.OverlayStyle

const val OUTLINE_VIEWPORT_PADDING = 0.5

/**
 * Returns [style] with just its visibility forced to [visible], every other styling attribute
 * untouched.
 */
internal fun Array<OverlayStyle>.withPolygonVisibility(visible: Boolean): Array<OverlayStyle> {
    val style = this
    // Any existing visibility entries, duplicates included, are all dropped before the new one is
    // appended; for example [StrokeColor, Visibility(false), Visibility(true)] with visible true
    // becomes [StrokeColor, Visibility(true)].
    if (style.any { it is OverlayStyle.Visibility }) {
        if (visible) return style.filterNot { it is OverlayStyle.Visibility }
            .plusElement(OverlayStyle.Visibility(true)).toTypedArray()
        return style.filterNot { it is OverlayStyle.Visibility }
            .plusElement(OverlayStyle.Visibility(false)).toTypedArray()
    }
    // With no visibility entry present, the new one is simply appended to a copy.
    return if (visible) style.plus(OverlayStyle.Visibility(true))
    else style.plusElement(OverlayStyle.Visibility(false))
}
