package lt.aldeto.libraries.basemap

/**
 * Shared overlay contract.
 */
interface Overlay {

    /**
     * Unique identifier of the overlay.
     */
    val id: String

    /**
     * Overlay variant.
     */
    val type: OverlayType

    /**
     * Indicates whether the overlay is currently rendered on the map.
     */
    val isRendered: Boolean

    /**
     * Indicates whether the overlay is visible.
     */
    val isVisible: Boolean

    /**
     * Indicates whether the overlay needs to be removed and re-rendered.
     *
     * Default is `false`, meaning state can be applied in-place.
     */
    fun needsResync(): Boolean = false

    /**
     * Updates overlay visibility.
     *
     * @param visible `true` to show the overlay, `false` to hide it
     */
    fun setVisibility(visible: Boolean)

    /**
     * Removes the overlay from the map.
     */
    fun remove()
}
