/*
 * One-argument callback whose two captured objects change type with kind. Kinds 0 and 2 hold a
 * LinkedHashMap and a polygon painter and call a hit-geometry method. Kind 1 and any other value
 * hold a painter with distance labels and an OverlayStyle array, and call a label-signature
 * method.
 */
package lt.aldeto.libraries.basemap.painter;

import java.util.LinkedHashMap;

import lt.aldeto.libraries.basemap.style.OverlayStyle;

import unnamed.Function1;

public final class PolygonLabelStyleFunction implements Function1 {
   public final byte kind;
   /**
    * Its type depends on kind: a LinkedHashMap for kinds 0 and 2, and a painter with distance
    * labels for kind 1 and any other value.
    */
   public final Object source;
   /**
    * For kinds 0 and 2 this holds the polygon painter; otherwise it holds the OverlayStyle array.
    */
   public final Object extra;

   public PolygonLabelStyleFunction(Object source, Object extra, byte kind) {
      this.kind = kind;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object key) {
      // For example, kind 1 casts source to PolygonEditCropPainterWithDistanceLabels and extra to
      // OverlayStyle[], then calls createLabelSignature with the LabelKey. A mismatched pairing
      // throws ClassCastException.
      switch(this.kind) {
      case 0:
         // For the hit-geometry cases the map is passed first and the painter second, the reverse
         // of the capture order.
         return PolygonEditCropPainter.hitGeometryFromMap((LinkedHashMap)this.source, (PolygonEditCropPainter)this.extra, (PolygonEditCropPainter.HandleRef)key);
      case 1:
         return PolygonEditCropPainterWithDistanceLabels.createLabelSignature((PolygonEditCropPainterWithDistanceLabels)this.source, (OverlayStyle[])this.extra, (PolygonEditCropPainterWithDistanceLabels.LabelKey)key);
      case 2:
         return PolygonEditPainter.hitGeometryFor((LinkedHashMap)this.source, (PolygonEditPainter)this.extra, (PolygonEditPainter.HandleRef)key);
      default:
         return PolygonEditPainterWithDistanceLabels.pendingLabelSignature((PolygonEditPainterWithDistanceLabels)this.source, (OverlayStyle[])this.extra, (PolygonEditPainterWithDistanceLabels.LabelKey)key);
      }
   }
}
