/*
 * Callback that forwards values to a Sink by type. Type 0 submits a pointer input's id in STANDARD
 * mode. Every other type emits a description of a DrawScope2 and then releases that scope. Each
 * call returns the unit value.
 */
package unnamed;

public final class ResultDispatcher implements Function1 {
   public final byte type;
   public final Sink sink;

   public ResultDispatcher(Sink sink, byte type) {
      this.type = type;
      this.sink = sink;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unit = UnitValue.INSTANCE;
      Sink sink = this.sink;
      switch (this.type) {
         case 0:
            sink.submit(((PointerInput) value).id, Mode.STANDARD);
            return unit;

         case 1: {
            DrawScope2 scope = (DrawScope2) value;
            sink.emit(ResultUtils.describe(scope, false));
            scope.release();
            return unit;
         }

         default: {
            DrawScope2 scope = (DrawScope2) value;
            sink.emit(ResultUtils.describe(scope, false));
            scope.release();
            return unit;
         }
      }
   }
}
