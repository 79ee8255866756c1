/*
 * One-argument callback bound to a single PolygonEditPainter that passes a handle to one of five
 * static methods chosen by kind.
 */
package lt.aldeto.libraries.basemap.painter;

import unnamed.Function1;

public final class PolygonEditHandleFunction implements Function1 {
   public final byte kind;
   public final PolygonEditPainter painter;

   public PolygonEditHandleFunction(PolygonEditPainter painter, byte kind) {
      this.kind = kind;
      this.painter = painter;
   }

   @Override
   public final Object invoke(Object handle) {
      // Mapping: 0 handleSignatureFor, 1 onHandleSelected, 2 cancelDrag, 3 handleSignatureLookup,
      // and 4 or any other value handlePointFor. For example, kind 1 calls onHandleSelected with
      // the bound painter and the handle.
      switch(this.kind) {
      case 0:
         // Every case casts the argument to PolygonEditPainter.HandleRef; a handle of another
         // painter type throws ClassCastException.
         return PolygonEditPainter.handleSignatureFor(this.painter, (PolygonEditPainter.HandleRef)handle);
      case 1:
         return PolygonEditPainter.onHandleSelected(this.painter, (PolygonEditPainter.HandleRef)handle);
      case 2:
         return PolygonEditPainter.cancelDrag(this.painter, (PolygonEditPainter.HandleRef)handle);
      case 3:
         return PolygonEditPainter.handleSignatureLookup(this.painter, (PolygonEditPainter.HandleRef)handle);
      default:
         return PolygonEditPainter.handlePointFor(this.painter, (PolygonEditPainter.HandleRef)handle);
      }
   }
}
