/*
 * One-argument callback bound to a PolygonSplitEditPainter: kind 0 calls selectHandleFor with the
 * handle, and any other value calls revertDrag.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class PolygonSplitHandleFunction implements Function1 {
   public final byte kind;
   public final PolygonSplitEditPainter painter;

   public PolygonSplitHandleFunction(PolygonSplitEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object handle) {
      // Every value other than 0 reaches revertDrag, so an unexpected kind is not rejected here.
      switch(this.kind) {
      case 0:
         // The argument is cast to PolygonSplitEditPainter.HandleRef; a handle of another type
         // throws ClassCastException.
         return PolygonSplitEditPainter.selectHandleFor(this.painter, (PolygonSplitEditPainter.HandleRef)handle);
      default:
         return PolygonSplitEditPainter.revertDrag(this.painter, (PolygonSplitEditPainter.HandleRef)handle);
      }
   }
}
