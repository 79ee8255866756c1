/*
 * Callback for a move-handle owner. Type 0 prepares the handles and redraws. Any other type stores
 * the given MoveHandleMode as the owner's mode and then redraws. Both paths return the unit value.
 */
package unnamed;

import lt.aldeto.libraries.basemap.feature.LineStringFeature;
import lt.aldeto.libraries.basemap.painter.MoveHandleMode;

public final class PainterCallback implements Function1 {
   public final byte type;
   public final MoveHandleOwner owner;

   public PainterCallback(MoveHandleOwner owner, byte type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unit = UnitValue.INSTANCE;
      MoveHandleOwner owner = this.owner;

      switch (this.type) {
         case 0: {
            owner.prepareHandles();
            owner.invalidate();
            return unit;
         }

         default: {
            MoveHandleMode mode = (MoveHandleMode) value;
            owner.mode = mode;
            owner.invalidate();
            return unit;
         }
      }
   }
}
