/*
 * Three-argument callback that forwards to a static LineEditPainter method chosen by kind: 0 calls
 * beginDrag, and any other value calls findNearestHandle. The two cases expect their arguments in
 * different orders.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class LineEditHandleTriFunction implements ComposableFunction3 {
   public final byte kind;
   public final LineEditPainter painter;

   public LineEditHandleTriFunction(LineEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2) {
      switch(this.kind) {
      case 0:
         // Here the handle is the first argument and the two Floats follow it; the call then moves
         // the handle to the end of the list.
         return LineEditPainter.beginDrag(this.painter, (Float)a1, (Float)a2, (LineEditPainter.HandleRef)a0);
      default:
         // In this case the two Floats come first and the handle is the third argument, which is
         // passed through in place.
         return LineEditPainter.findNearestHandle(this.painter, (Float)a0, (Float)a1, (LineEditPainter.HandleRef)a2);
      }
   }
}
