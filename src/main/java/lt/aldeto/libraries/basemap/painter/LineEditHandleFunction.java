/*
 * One-argument callback that passes a handle to a static LineEditPainter method chosen by kind: 0
 * calls cancelDragState, and any other value calls selectHandle.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class LineEditHandleFunction implements Function1 {
   public final byte kind;
   public final LineEditPainter painter;

   public LineEditHandleFunction(LineEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object handle) {
      // kind is fixed at construction; every value other than 0 falls to selectHandle, so an
      // unexpected kind is not rejected here.
      switch(this.kind) {
      case 0:
         // The argument must be a LineEditPainter.HandleRef, or the cast throws
         // ClassCastException.
         return LineEditPainter.cancelDragState(this.painter, (LineEditPainter.HandleRef)handle);
      default:
         return LineEditPainter.selectHandle(this.painter, (LineEditPainter.HandleRef)handle);
      }
   }
}
