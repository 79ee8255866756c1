/*
 * Accepts exactly the values 0, 1 and 2 through a shared validator instance; for example, 3 or -1
 * returns false.
 */
package unnamed;

public final class ValidIdChecker implements IntPredicate {
   static final IntPredicate validator = new ValidIdChecker();

   @Override
   public final boolean isInRange(int value) {
      boolean result;
      boolean accepted = (result = true);
      if (value != 0) {
         result = accepted;
         if (value != 1) {
            result = accepted;
            if (value != 2) {
               result = false;
            }
         }
      }

      return result;
   }
}
