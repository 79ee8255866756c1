/*
 * Three-argument callback bound to a PolygonSplitEditPainter: kind 0 calls beginDrag, and any
 * other value calls findNearestHandleFor. The handle's argument position differs between the two
 * cases.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class PolygonSplitHandleTriFunction implements ComposableFunction3 {
   public final byte kind;
   public final PolygonSplitEditPainter painter;

   public PolygonSplitHandleTriFunction(PolygonSplitEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2) {
      switch(this.kind) {
      case 0:
         // The handle arrives as a0 and the Floats as a1 and a2; the call then passes the Floats
         // ahead of the handle.
         return PolygonSplitEditPainter.beginDrag(this.painter, (Float)a1, (Float)a2, (PolygonSplitEditPainter.HandleRef)a0);
      default:
         // The Floats arrive as a0 and a1 and the handle as a2, which is passed through in place.
         return PolygonSplitEditPainter.findNearestHandleFor(this.painter, (Float)a0, (Float)a1, (PolygonSplitEditPainter.HandleRef)a2);
      }
   }
}
