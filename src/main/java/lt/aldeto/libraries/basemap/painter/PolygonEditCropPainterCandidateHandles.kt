/*
 * Lazily yields candidate handles for the given rings, one ring at a time: first every vertex
 * handle, then the midpoint handles. Nothing is computed until the sequence is consumed, so a
 * caller that stops early skips the remaining rings.
 */
package lt.aldeto.libraries.basemap.painter

internal fun PolygonEditCropPainter<*>.collectCandidateHandles(
    ringIndices: List<Int>,
): Sequence<PolygonEditCropPainter.HandleRef> = sequence {
    for (ringIndex in ringIndices) {
        // Ring indices whose points lookup returns null are skipped without yielding anything.
        val vertices = ringPointsByIndex(ringIndex) ?: continue
        val vertexCount = logicalVertexCount(vertices)
        for (vertexIndex in 0 until vertexCount) {
            yield(
                PolygonEditCropPainter.HandleRef(
                    ringIndex,
                    PolygonEditCropPainter.HandleType.VERTEX,
                    vertexIndex,
                )
            )
        }
        val midCount = logicalMidCount(vertices)
        for (midIndex in 0 until midCount) {
            val mid = PolygonEditCropPainter.HandleRef(
                ringIndex,
                PolygonEditCropPainter.HandleType.MID,
                midIndex,
            )
            // Midpoints hidden during a drag are left out of the candidates.
            if (!isMidHandleHiddenDuringDrag(mid)) {
                yield(mid)
            }
        }
    }
}
