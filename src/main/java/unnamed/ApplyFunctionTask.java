/*
 * Task built from a registration and an initial value: accepted values go straight to deliver, and
 * applyFunction runs a ValueFunction on its argument.
 */
package unnamed;

public final class ApplyFunctionTask extends BaseTask {
   @Override
   public final void accept(Object value) {
      this.deliver(value);
   }

   @Override
   public final Object applyFunction(Object function, Object argument) {
      return ((ValueFunction)function).apply(argument);
   }

   public ApplyFunctionTask(Registration registration, Object initial) {
      super(registration, initial);
   }
}
