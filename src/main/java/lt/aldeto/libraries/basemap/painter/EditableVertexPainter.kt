package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

/**
 * Vertex-editor commands and read-back a painter may expose so generic UI can drive vertex
 * selection and editing without dragging.
 */
interface EditableVertexPainter {
    /** The currently-selected handle, or `null`. */
    val selectedVertex: SelectedVertex?

    var onSelectionChanged: (SelectedVertex?) -> Unit

    /** Step the selection to the next/previous vertex. */
    fun selectNextVertex(): Boolean

    /**
     * Steps the selection backward; the interface leaves wrap-around and the meaning of the
     * Boolean result to implementations.
     */
    fun selectPreviousVertex(): Boolean

    /** Set the selected vertex's coordinate explicitly. */
    fun setSelectedVertexCoordinate(coordinate: LatLong): Boolean

    /** Promote the selected midpoint into a real vertex. */
    fun promoteSelectedMidToVertex(): Boolean

    /** Remove the selected vertex. */
    fun removeSelectedVertex(): Boolean
}
