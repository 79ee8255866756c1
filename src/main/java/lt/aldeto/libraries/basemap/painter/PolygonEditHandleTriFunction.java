/*
 * Three-argument callback bound to a PolygonEditPainter: kind 0 calls beginDragAt, and any other
 * value calls findHandleNearestTo. The handle's argument position depends on the kind.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class PolygonEditHandleTriFunction implements ComposableFunction3 {
   public final byte kind;
   public final PolygonEditPainter painter;

   public PolygonEditHandleTriFunction(PolygonEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2) {
      switch(this.kind) {
      case 0:
         // The handle arrives as a0 with the Floats as a1 and a2, and is passed after the Floats.
         return PolygonEditPainter.beginDragAt(this.painter, (Float)a1, (Float)a2, (PolygonEditPainter.HandleRef)a0);
      default:
         // The Floats arrive as a0 and a1 and the handle as a2, in the same order the target
         // method takes them.
         return PolygonEditPainter.findHandleNearestTo(this.painter, (Float)a0, (Float)a1, (PolygonEditPainter.HandleRef)a2);
      }
   }
}
