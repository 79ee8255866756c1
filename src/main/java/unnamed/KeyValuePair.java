/*
 * Pair2 subtype that adds no behavior and passes both values to Pair2.
 */
package unnamed;

public final class KeyValuePair extends Pair2 {
   public KeyValuePair(Object first, Object second) {
      super(first, second);
   }
}
