/*
 * One-argument callback bound to a single PolygonEditCropPainter that passes a handle to one of
 * five static methods chosen by kind.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class PolygonEditCropHandleFunction implements Function1 {
   public final byte kind;
   public final PolygonEditCropPainter painter;

   public PolygonEditCropHandleFunction(PolygonEditCropPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object handle) {
      // Mapping: 0 handlePointOf, 1 selectHandleFromMarker, 2 syncHandleSignature, 3
      // poolHandleSignature, and 4 or any other value cancelDrag. For example, kind 2 calls
      // syncHandleSignature with the bound painter and the handle.
      switch(this.kind) {
      case 0:
         // Each case casts the argument to PolygonEditCropPainter.HandleRef, so any other type
         // throws ClassCastException.
         return PolygonEditCropPainter.handlePointOf(this.painter, (PolygonEditCropPainter.HandleRef)handle);
      case 1:
         return PolygonEditCropPainter.selectHandleFromMarker(this.painter, (PolygonEditCropPainter.HandleRef)handle);
      case 2:
         return PolygonEditCropPainter.syncHandleSignature(this.painter, (PolygonEditCropPainter.HandleRef)handle);
      case 3:
         return PolygonEditCropPainter.poolHandleSignature(this.painter, (PolygonEditCropPainter.HandleRef)handle);
      default:
         // The default branch means kinds above 4 also cancel the drag instead of failing.
         return PolygonEditCropPainter.cancelDrag(this.painter, (PolygonEditCropPainter.HandleRef)handle);
      }
   }
}
