/*
 * Two-argument callback shared by six edit painters: kind selects the painter class and its
 * end-of-drag method, target is cast to that class, and the call passes a handle and a Boolean
 * through.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function2;

public final class PainterBooleanBiFunction implements Function2 {
   public final byte kind;
   /**
    * Holds the painter instance; its runtime class must match kind, or the cast in invoke throws
    * ClassCastException.
    */
   public final Object target;

   public PainterBooleanBiFunction(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object a0, Object a1) {
      // Mapping: 0 is LineEditPainter, 1 PolygonEditCropPainter, 2 PolygonEditPainter, 3
      // PolygonMoveEditPainter, 4 PolygonSplitEditPainter, and 5 or any other value
      // PolylineMoveEditPainter. For example, kind 3 with a PolygonMoveEditPainter target calls
      // onDragEnd.
      switch(this.kind) {
      case 0:
         // Every case uses the same argument layout: a0 is the painter's own HandleRef type and a1
         // a Boolean, cast without unboxing.
         return LineEditPainter.endDrag((LineEditPainter)this.target, (LineEditPainter.HandleRef)a0, (Boolean)a1);
      case 1:
         return PolygonEditCropPainter.endDragSession((PolygonEditCropPainter)this.target, (PolygonEditCropPainter.HandleRef)a0, (Boolean)a1);
      case 2:
         return PolygonEditPainter.endDragWithResult((PolygonEditPainter)this.target, (PolygonEditPainter.HandleRef)a0, (Boolean)a1);
      case 3:
         return PolygonMoveEditPainter.onDragEnd((PolygonMoveEditPainter)this.target, (PolygonMoveEditPainter.HandleRef)a0, (Boolean)a1);
      case 4:
         return PolygonSplitEditPainter.endDrag((PolygonSplitEditPainter)this.target, (PolygonSplitEditPainter.HandleRef)a0, (Boolean)a1);
      default:
         return PolylineMoveEditPainter.endDrag((PolylineMoveEditPainter)this.target, (PolylineMoveEditPainter.HandleRef)a0, (Boolean)a1);
      }
   }
}
