/*
 * Three-argument callback bound to a PolygonMoveEditPainter: kind 0 calls onDragStart, and any
 * other value calls findHandleNearby. The handle's argument position differs between the two
 * cases.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class PolygonMoveHandleTriFunction implements ComposableFunction3 {
   public final byte kind;
   public final PolygonMoveEditPainter painter;

   public PolygonMoveHandleTriFunction(PolygonMoveEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2) {
      switch(this.kind) {
      case 0:
         // The handle arrives as a0 and the two Floats as a1 and a2; the handle is then passed
         // after the Floats.
         return PolygonMoveEditPainter.onDragStart(this.painter, (Float)a1, (Float)a2, (PolygonMoveEditPainter.HandleRef)a0);
      default:
         // The Floats arrive as a0 and a1 and the handle as a2, matching the order
         // findHandleNearby takes.
         return PolygonMoveEditPainter.findHandleNearby(this.painter, (Float)a0, (Float)a1, (PolygonMoveEditPainter.HandleRef)a2);
      }
   }
}
