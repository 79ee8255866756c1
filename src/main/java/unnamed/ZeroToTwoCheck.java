/*
 * Singleton predicate that accepts exactly 0, 1 and 2 and rejects every other int, negatives
 * included.
 */
package unnamed;

public final class ZeroToTwoCheck implements IntPredicate {
  static final IntPredicate INSTANCE = new ZeroToTwoCheck();

  @Override
  public final boolean isInRange(int number) {
    return number == 0 || number == 1 || number == 2;
  }
}
