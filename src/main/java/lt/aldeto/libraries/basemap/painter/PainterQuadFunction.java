/*
 * Five-argument callback shared by six edit painters: kind selects the painter class and its
 * drag-move method, target is cast to that class, and the handle plus four Float values are
 * forwarded in their given order.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.FiveArgFunction;

public final class PainterQuadFunction implements FiveArgFunction {
   public final byte kind;
   /**
    * The painter instance; its runtime class must match the class chosen by kind, or the cast
    * throws ClassCastException.
    */
   public final Object target;

   public PainterQuadFunction(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object a0, Object a1, Object a2, Object a3, Object a4) {
      // Mapping: 0 is LineEditPainter, 1 PolygonEditCropPainter, 2 PolygonEditPainter, 3
      // PolygonMoveEditPainter, 4 PolygonSplitEditPainter, and any other value
      // PolylineMoveEditPainter. For example, kind 4 calls applyDragFor on a
      // PolygonSplitEditPainter target.
      switch(this.kind) {
      case 0:
         // Across all cases a0 is the handle and a1 to a4 are Floats passed unchanged, so callers
         // use one argument layout whatever the kind.
         return LineEditPainter.dragMove((LineEditPainter)this.target, (LineEditPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      case 1:
         return PolygonEditCropPainter.applyDragFrame((PolygonEditCropPainter)this.target, (PolygonEditCropPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      case 2:
         return PolygonEditPainter.applyDragMoveStep((PolygonEditPainter)this.target, (PolygonEditPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      case 3:
         return PolygonMoveEditPainter.onDragMove((PolygonMoveEditPainter)this.target, (PolygonMoveEditPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      case 4:
         return PolygonSplitEditPainter.applyDragFor((PolygonSplitEditPainter)this.target, (PolygonSplitEditPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      default:
         return PolylineMoveEditPainter.dragMove((PolylineMoveEditPainter)this.target, (PolylineMoveEditPainter.HandleRef)a0, (Float)a1, (Float)a2, (Float)a3, (Float)a4);
      }
   }
}
