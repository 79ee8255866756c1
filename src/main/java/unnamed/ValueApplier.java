/*
 * Applies a stored float to the ml7 passed to invoke: type 0 calls s(amount), any other type calls
 * j and k with it, and both return mc9.a.
 */
package unnamed;

public final class ValueApplier implements ab3 {
   public final byte type;
   public final float amount;

   public ValueApplier(float amount, byte type) {
      this.type = type;
      this.amount = amount;
   }

   @Override
   public final Object invoke(Object target) {
      byte type = this.type;
      mc9 result = mc9.a;
      float amount = this.amount;
      ml7 layer = (ml7) target;
      switch (type) {
         case 0:
            layer.s(amount);
            return result;
         default:
            layer.j(amount);
            layer.k(amount);
            return result;
      }
   }
}
