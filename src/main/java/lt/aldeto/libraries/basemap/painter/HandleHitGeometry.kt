package lt.aldeto.libraries.basemap.painter

class HandleHitGeometry(
    val anchorX: Float,
    val anchorY: Float,
    val iconWidthPx: Float,
    val iconHeightPx: Float,
    val fallbackRadiusPx: Float
) {
    // The marker anchor in UV space; the icon top-left is therefore shifted by this fraction.
    // This is the shift from the anchor to the icon bitmap center.
    val centerOffsetX: Float = (.5f - anchorX) * iconWidthPx
    val centerOffsetY: Float = (.5f - anchorY) * iconHeightPx
    /**
     * Half the icon's longer side, never below the fallback radius.
     */
    val radiusPx: Float = Math.max(maxOf(iconWidthPx, iconHeightPx) / 2f, fallbackRadiusPx)
    /**
     * Adds the anchor-to-centre distance. Example: anchor (0.5, 1) on a 20x40 icon gives
     * centerOffsetY -20, radiusPx 20 and reachPx 40.
     */
    val reachPx: Float = radiusPx + Math.sqrt(
        (centerOffsetX * centerOffsetX + centerOffsetY * centerOffsetY).toDouble()
    ).toFloat()
}
