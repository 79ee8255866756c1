package lt.aldeto.libraries.basemap.painter

/**
 * Vertex thinning settings for drag previews. Unless set explicitly, [enabled] follows the handle
 * culling (`HandleCulling.enabled`), and is false without one.
 */
class RingSimplification(private val culling: HandleCulling?) {

    /** Explicit override; absent = follow [culling]. */
    private var explicitlyEnabled: Boolean? = null

    /** Whether dragged rings are thinned for the preview. */
    var enabled: Boolean
        get() = explicitlyEnabled ?: culling?.enabled ?: false
        set(v) { explicitlyEnabled = v }

    /** Minimum vertex count for thinning. */
    var minVertices: Int = 1000

    /** Simplification tolerance in pixels. */
    var tolerancePx: Float = 0.75f

    /** Without culling: disabled until [enabled] is set. */
    constructor() : this(null)
}
