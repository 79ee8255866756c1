/*
 * Adapts a one-argument callback to a static PolylineMoveEditPainter method: kind 0 goes to
 * selectHandle and any other kind to cancelDrag, both receiving the argument cast to HandleRef.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ab3;

public final class PolylineHandleInvoker implements ab3 {

	public final byte kind;
	public final PolylineMoveEditPainter painter;

	public PolylineHandleInvoker(PolylineMoveEditPainter painter, byte kind) {
		this.kind = kind;
		this.painter = painter;
	}

	@Override
	public final Object invoke(Object obj) {
		PolylineMoveEditPainter.HandleRef ref = (PolylineMoveEditPainter.HandleRef) obj;
		switch (this.kind) {
		case 0:
			return PolylineMoveEditPainter.selectHandle(this.painter, ref);
		default:
			return PolylineMoveEditPainter.cancelDrag(this.painter, ref);
		}
	}
}
