/*
 * One-argument callback bound to a PolygonMoveEditPainter: kind 0 calls onSelectionChanged with
 * the handle, and any other value calls onDragCancel.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class PolygonMoveHandleFunction implements Function1 {
   public final byte kind;
   public final PolygonMoveEditPainter painter;

   public PolygonMoveHandleFunction(PolygonMoveEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object handle) {
      // Any kind other than 0 falls to onDragCancel, so an unexpected kind cancels the drag
      // instead of failing.
      switch(this.kind) {
      case 0:
         // The argument must be a PolygonMoveEditPainter.HandleRef, or the cast throws
         // ClassCastException.
         return PolygonMoveEditPainter.onSelectionChanged(this.painter, (PolygonMoveEditPainter.HandleRef)handle);
      default:
         return PolygonMoveEditPainter.onDragCancel(this.painter, (PolygonMoveEditPainter.HandleRef)handle);
      }
   }
}
