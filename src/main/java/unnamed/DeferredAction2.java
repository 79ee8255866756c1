/*
 * Deferred click action with two behaviours chosen by kind. Kind 0 passes a colour option's colour
 * to a callback, then runs onDone when flag is set. Kind 1 either runs onDone (flag set) or
 * switches the mode state back to SELECTION, and then clears the value state to null.
 */
package unnamed;

public final class DeferredAction2 implements ValueProducer {
   public final byte kind;
   public final Object callback;
   public final Object value;
   public final boolean flag;
   public final ValueProducer onDone;

   public DeferredAction2(Function1 callback, ColorOption value, boolean flag, ValueProducer onDone) {
      this.kind = 0;
      this.callback = callback;
      this.value = value;
      this.flag = flag;
      this.onDone = onDone;
   }

   /**
    * Kind 1: callback holds the mode state, and value holds the state that is cleared on every
    * invoke.
    */
   public DeferredAction2(boolean flag, ValueProducer onDone, MutableState callback, MutableState value) {
      this.kind = 1;
      this.flag = flag;
      this.onDone = onDone;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ValueProducer onDone = this.onDone;
      Object value = this.value;
      Object callback = this.callback;
      switch(kind) {
      case 0:
         ((Function1)callback).invoke(((ColorOption)value).color);
         if (this.flag) {
            onDone.invoke();
         }

         return unit;
      default:
         MutableState valueState = (MutableState)value;
         MutableState modeState = (MutableState)callback;
         if (this.flag) {
            onDone.invoke();
         } else {
            modeState.setValue(ColorPickerMode.SELECTION);
         }

         valueState.setValue((Object)null);
         return unit;
      }
   }
}
