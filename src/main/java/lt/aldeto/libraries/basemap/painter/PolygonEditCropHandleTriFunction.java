/*
 * Three-argument callback bound to a PolygonEditCropPainter: kind 0 calls beginDragSession, and
 * any other value calls findNearestHandleWithin. The two cases read the handle from different
 * argument positions.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.ComposableFunction3;

public final class PolygonEditCropHandleTriFunction implements ComposableFunction3 {
   public final byte kind;
   public final PolygonEditCropPainter painter;

   public PolygonEditCropHandleTriFunction(PolygonEditCropPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2) {
      switch(this.kind) {
      case 0:
         // This case takes the handle as a0 and the Floats as a1 and a2, then passes the Floats
         // ahead of the handle.
         return PolygonEditCropPainter.beginDragSession(this.painter, (Float)a1, (Float)a2, (PolygonEditCropPainter.HandleRef)a0);
      default:
         // This case takes the Floats as a0 and a1 and the handle as a2.
         return PolygonEditCropPainter.findNearestHandleWithin(this.painter, (Float)a0, (Float)a1, (PolygonEditCropPainter.HandleRef)a2);
      }
   }
}
