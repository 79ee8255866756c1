/*
 * One-argument callback that captures no painter and only maps a handle through a static key
 * function chosen by kind, so one instance can serve any painter of the matching type.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class PolygonHandleFunction implements Function1 {
   public final byte kind;

   public PolygonHandleFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object handle) {
      // Mapping: 0 PolygonEditCropPainter.handleRingKey, 1 PolygonEditCropPainter.handleIndexKey,
      // 2 PolygonEditPainter.handleIndexKey, and any other value PolygonEditPainter.ringIndexKey.
      switch(this.kind) {
      case 0:
         // The handle's class must match the painter chosen by kind; for example, passing a
         // PolygonEditPainter.HandleRef with kind 0 throws ClassCastException.
         return PolygonEditCropPainter.handleRingKey((PolygonEditCropPainter.HandleRef)handle);
      case 1:
         return PolygonEditCropPainter.handleIndexKey((PolygonEditCropPainter.HandleRef)handle);
      case 2:
         return PolygonEditPainter.handleIndexKey((PolygonEditPainter.HandleRef)handle);
      default:
         return PolygonEditPainter.ringIndexKey((PolygonEditPainter.HandleRef)handle);
      }
   }
}
