package lt.aldeto.libraries.basemap.painter

/** Ring vertex indices and midpoint indices picked as handles. */
class RingHandleSelection(
    val vertices: List<Int>,
    val mids: List<Int>,
)
