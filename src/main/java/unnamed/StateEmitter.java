/*
 * Collector that stores each emitted value in the shared ValueHolder. Modes 0 and 1 then abort
 * collection by throwing CollectionAbortedException with this emitter, so collection stops after
 * the first value; any other mode returns Unit2.INSTANCE and keeps the latest value.
 */
package unnamed;

public final class StateEmitter implements ValueCollector {
   public final byte mode;
   public final ValueHolder state;

   public StateEmitter(ValueHolder state, byte mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object emit(Object value, SuspendContinuation continuation) {
      switch (this.mode) {
         case 0:
            // The value is stored before the throw, so whoever catches the abort can read it from
            // the holder.
            this.state.value = value;
            throw new CollectionAbortedException(this);
         case 1:
            this.state.value = value;
            throw new CollectionAbortedException(this);
         default:
            this.state.value = value;
            return Unit2.INSTANCE;
      }
   }
}
