/*
 * Shared stateless predicate that accepts exactly 0, 1 and 2; every other int, including
 * negatives, is reported unknown.
 */
package unnamed;

public final class KnownValueVerifier implements IntPredicate {
   static final IntPredicate INSTANCE = new KnownValueVerifier();

   @Override
   public final boolean isKnownValue(final int value) {
      boolean known;
      if (value != 0 && value != 1 && value != 2) {
         known = false;
      } else {
         known = true;
      }

      return known;
   }
}
