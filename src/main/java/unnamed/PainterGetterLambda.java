/*
 * Callback that uses its mode byte to choose which PolygonEditPainter value to fetch: one of the
 * marker icon sources or the adapter.
 */
package unnamed;

import lt.aldeto.libraries.basemap.painter.PolygonEditPainter;

public final class PainterGetterLambda implements ValueProducer {

    public final PolygonEditPainter painter;
    public final byte mode;

    public PainterGetterLambda(PolygonEditPainter painter, byte mode) {
        this.mode = mode;
        this.painter = painter;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives the mid marker, 1 the selected marker and 2 the vertex marker. Any other
        // value, including negatives, gives adapterOrNull.
        switch (mode) {
            case 0:
                return PolygonEditPainter.midMarkerIconSource(this.painter);
            case 1:
                return PolygonEditPainter.selectedMarkerIconSource(this.painter);
            case 2:
                return PolygonEditPainter.vertexMarkerIconSource(this.painter);
            default:
                return PolygonEditPainter.adapterOrNull(this.painter);
        }
    }
}
