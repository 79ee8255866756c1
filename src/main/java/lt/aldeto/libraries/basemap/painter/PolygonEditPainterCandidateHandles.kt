/*
 * Builds a lazy sequence of handle candidates: for each requested ring, every logical vertex
 * handle comes first, then its midpoint handles. Work happens only while the sequence is iterated.
 */
package lt.aldeto.libraries.basemap.painter

internal fun PolygonEditPainter.collectCandidateHandles(
    ringIndices: List<Int>,
): Sequence<PolygonEditPainter.HandleRef> = sequence {
    for (ringIndex in ringIndices) {
        // A ring index that returns no points is skipped, not treated as an error.
        val vertices = ringPointsByIndex(ringIndex) ?: continue
        val vertexCount = logicalVertexCount(vertices)
        for (vertexIndex in 0 until vertexCount) {
            yield(
                PolygonEditPainter.HandleRef(
                    ringIndex,
                    PolygonEditPainter.HandleType.VERTEX,
                    vertexIndex,
                )
            )
        }
        val midCount = logicalMidCount(vertices)
        for (midIndex in 0 until midCount) {
            val mid = PolygonEditPainter.HandleRef(
                ringIndex,
                PolygonEditPainter.HandleType.MID,
                midIndex,
            )
            // A midpoint hidden while dragging is not offered as a candidate.
            if (!isMidHandleHiddenDuringDrag(mid)) {
                yield(mid)
            }
        }
    }
}
