/*
 * Adapts a three-argument callback to one of two static PolylineMoveEditPainter methods, chosen by
 * the kind byte fixed at construction, casting the untyped arguments to the types those methods
 * expect.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class PolylineHandleCombiner implements ComposableFunction3 {

    public final byte kind;
    public final PolylineMoveEditPainter painter;

    public PolylineHandleCombiner(PolylineMoveEditPainter painter, byte kind) {
        this.kind = kind;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 takes the handle first and two Floats after it; every other kind takes the two
        // Floats first and the handle last, so the argument order depends on kind.
        switch (this.kind) {
            case 0: {
                PolylineMoveEditPainter.HandleRef ref = (PolylineMoveEditPainter.HandleRef) obj;
                return PolylineMoveEditPainter.beginDrag(this.painter, (Float) obj2, (Float) obj3, ref);
            }
            default:
                return PolylineMoveEditPainter.findHandleNearestStatic(this.painter, (Float) obj, (Float) obj2, (PolylineMoveEditPainter.HandleRef) obj3);
        }
    }
}
