/*
 * Wraps integer minimum as a two-argument callable with one shared instance, MIN.
 */
package unnamed;

public final class MinFunction extends FunctionReferenceBase implements BinaryOperation {

   public static final MinFunction MIN = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);

   public MinFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both arguments go through intValue, so invoke(3, 7) returns 3.
      return Math.min(((Number)first).intValue(), ((Number)second).intValue());
   }
}
