package lt.aldeto.libraries.basemap.painter

import lt.aldeto.libraries.basemap.Overlay

interface HandleOverlayRenderer<O : Overlay, R> {
    /**
     * Called only when no existing overlay can be recycled for ref.
     */
    fun create(ref: R): O

    /** Re-anchors and restyles [overlay] so it represents [ref] from now on. */
    fun update(ref: R, overlay: O)
}
