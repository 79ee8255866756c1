package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle

/**
 * The transient overlays of a live ring edit:
 *  - one outline per part of the kept handle run and of every closed ring passed to [start];
 *  - the band through the in-progress handle positions.
 *
 * Lifecycle: [start] seeds the rings, [show] draws the outlines, [updateBand] runs on every frame,
 * [refreshCoverage] re-cuts the outlines when the view leaves what they were drawn for, and [stop]
 * removes everything.
 */
internal class RingDragPreview<O : Overlay> {
    /** The map the edit draws on; null while no edit is running. */
    private var adapter: MapAdapter<O>? = null

    /** Nothing is drawn until [show] runs. */
    private var shown = false

    /**
     * Outline overlays of the current clip; emptied by stop and whenever refreshCoverage re-cuts
     * them.
     */
    private val outlines = ArrayList<O>()
    /**
     * Created on the first band update with at least two points, then updated in place.
     */
    private var band: O? = null

    /** The polygon's stroke colour, stroke width and z-index, forced visible. */
    private var lineStyle: Array<OverlayStyle> = emptyArray()

    /** The kept handle run and every closed ring, each paired with whether it is closed. */
    private val sources = ArrayList<Pair<List<LatLong>, Boolean>>()

    /** Prefix of every overlay id. */
    private var idPrefix = ""

    /**
     * Optional thinning applied to each outline run; the flag is true when the run is a whole
     * closed ring.
     */
    private var simplify: ((List<LatLong>, Boolean) -> List<LatLong>)? = null

    /** The line feature behind the band overlay. */
    private var bandLine: PreviewLine? = null

    /** The clip the outlines are currently drawn for. */
    private var drawnFor: OutlineClip? = null

    /** Line feature behind every preview overlay. */
    data class PreviewLine(override val id: String, override val summary: String, override var lineString: MutableList<LatLong>) : Feature, LineStringFeature

    /** True while an edit is running and [show] has run. */
    val isActive: Boolean get() = adapter != null && shown

    /** True while an edit is running but [show] has not run yet. */
    val isPending: Boolean get() = adapter != null && !shown

    /** A copy of the ring ending on its first vertex, appended only when it doesn't already. */
    private fun closedOutline(ring: List<LatLong>): List<LatLong> {
        // Callers pass at least two points, since first() throws on an empty ring. Closure is
        // exact coordinate equality.
        val points = ring.toMutableList()
        val first = points.first()
        val last = points.last()
        val closed = first.latitude == last.latitude && first.longitude == last.longitude
        if (!closed) points.add(first)
        return points
    }

    private fun createLine(id: String, points: List<LatLong>): O {
        // Only reached after start has set the adapter.
        val adapter = this.adapter!!
        val overlay = adapter.createMapObject(
            PreviewLine(id, "polygon drag outline", points.toMutableList()),
            lineStyle
        )
        adapter.draw(listOf(overlay))
        return overlay
    }

    private fun drawOutlines(clip: OutlineClip?) {
        // A null clip draws every source whole, and refreshCoverage then never re-cuts.
        drawnFor = clip
        // Runs of one source share its base id, suffixed by their part index; the kept run's
        // parts take "-run-<part>", so they never meet a hole's base id.
        sources.forEachIndexed { index, (coordinates, closed) ->
            val baseId = if (index == 0) "$idPrefix-drag-outline" else "$idPrefix-drag-outline-${index - 1}"
            val runs = clip?.runs(coordinates, closed) ?: listOf(coordinates)
            // Example: source 2 cut into three runs gets "<prefix>-drag-outline-1",
            // "<prefix>-drag-outline-1-1" and "<prefix>-drag-outline-1-2".
            runs.forEachIndexed { part, run ->
                // A closed ring that came back as one uncut run is still the whole ring.
                val whole = closed && runs.size == 1 && run.size == coordinates.size
                var line = run
                // Without a simplify function the run is drawn as cut.
                simplify?.invoke(line, whole)
                    ?.let { line = it }
                outlines.add(
                    createLine(
                        if (part == 0) baseId else if (index == 0) "$baseId-run-$part" else "$baseId-$part",
                        line.toMutableList()
                    )
                )
            }
        }
    }

    /**
     * The polygon's own style reduced to its stroke colour, stroke width and z-index, and
     * guaranteed visible.
     */
    private fun outlineStyle(polygonStyle: Array<OverlayStyle>): Array<OverlayStyle> {
        // Fill and every other attribute are dropped so the outlines render as bare lines.
        val base = ArrayList<OverlayStyle>()
        for (style in polygonStyle) {
            if (style is OverlayStyle.StrokeColor || style is OverlayStyle.StrokeWidth || style is OverlayStyle.ZIndex) base.add(style)
        }
        // The polygon's own Visibility is never copied, so the outlines show even while the
        // polygon is hidden.
        base.add(OverlayStyle.Visibility(true))
        return base.toTypedArray()
    }

    /** Draws the outlines once; until this runs, [start] only holds the rings. */
    fun show() {
        val adapter = this.adapter ?: return
        if (shown) return
        shown = true
        // A null capture draws the outlines uncut.
        drawOutlines(OutlineClip.Companion.capture(adapter))
    }

    /**
     * Starts the drag preview.
     *
     * @param ring              the live ring.
     * @param vertexCount       number of vertices the kept run wraps around.
     * @param keptFrom          index of the first kept vertex inside [ring].
     * @param keptCount         number of consecutive kept vertices.
     * @param closedRings       rings drawn as closed outlines; those with fewer than two points are skipped.
     * @param polygonStyle      the polygon's style, from which the line style is taken.
     * @param simplify          optional thinning applied to each outline run.
     */
    fun start(
        adapter: MapAdapter<O>,
        idPrefix: String,
        ring: List<LatLong>,
        vertexCount: Int,
        keptFrom: Int,
        keptCount: Int,
        closedRings: List<List<LatLong>>,
        polygonStyle: Array<OverlayStyle>,
        simplify: ((List<LatLong>, Boolean) -> List<LatLong>)? = null,
    ) {
        // Clears any previous edit's overlays and sources first, so no overlay id is drawn twice.
        stop()
        this.adapter = adapter
        this.idPrefix = idPrefix
        this.simplify = simplify
        this.lineStyle = outlineStyle(polygonStyle)

        // The kept run of vertices, taken around the ring.
        val dragged = ArrayList<LatLong>(keptCount)
        // floorMod wraps the run past the ring end: vertexCount 6, keptFrom 4, keptCount 4 takes
        // vertices 4, 5, 0, 1. A negative keptFrom wraps too.
        for (k in 0 until keptCount) dragged.add(ring[Math.floorMod(keptFrom + k, vertexCount)])
        // The kept run stays open, so its first and last vertices are not joined.
        sources.add(dragged to false)

        // Every closed ring, explicitly closed.
        for (hole in closedRings) {
            // Shorter rings are skipped, which keeps closedOutline off empty lists.
            if (hole.size >= 2) sources.add(closedOutline(hole) to true)
        }

        // Starts empty so the first band of two or more points always counts as a change.
        bandLine = PreviewLine(
            "$idPrefix-drag-band",
            "polygon drag band",
            ArrayList()
        )
    }

    /** Removes every overlay and resets the preview. */
    fun stop() {
        // Safe with nothing started; start relies on that.
        outlines.forEach { it.remove() }
        outlines.clear()
        band?.remove()
        band = null
        bandLine = null
        sources.clear()
        simplify = null
        drawnFor = null
        // Reset so the next start again waits for show.
        shown = false
        adapter = null
    }

    /** Re-cuts the outlines if needed, then redraws the band through [points]. */
    fun updateBand(points: List<LatLong>) {
        val adapter = this.adapter ?: return
        if (!shown) return
        // Runs before the change check, so outlines follow the view even on frames where the band
        // is unchanged.
        refreshCoverage()
        val line = bandLine ?: return
        // Fewer than two points, or the points already drawn, leave the current band as it is.
        if (points.size < 2 || line.lineString == points) return
        // Stored as a copy, so the next comparison is against what was drawn.
        line.lineString = ArrayList(points)
        val overlay = band
        if (overlay == null) {
            this.band = adapter.createMapObject(line, lineStyle)
                .also { adapter.draw(listOf(it)) }
        } else {
            adapter.updateMapObject(overlay, line, lineStyle)
            adapter.draw(listOf(overlay))
        }
    }

    /**
     * The drawn outlines are clipped to a capture; once the unpadded view is no longer covered by
     * that clip, they are redrawn against a fresh capture.
     */
    fun refreshCoverage() {
        val adapter = this.adapter ?: return
        if (!shown) return
        // Unclipped outlines never need re-cutting.
        val previous = drawnFor ?: return
        // Coverage is tested against the bare view while the redraw uses the default capture, so a
        // re-cut happens only once the visible area leaves the previous clip.
        val current = OutlineClip.Companion.capture(adapter, 0.0) ?: return
        if (!previous.covers(current)) {
            // Old outlines go first, since drawOutlines reuses the same ids.
            outlines.forEach { it.remove() }
            outlines.clear()
            drawOutlines(OutlineClip.Companion.capture(adapter))
        }
    }
}
