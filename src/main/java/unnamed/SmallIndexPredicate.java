/*
 * Stateless predicate accepting only indices 0, 1 and 2, shared through one instance.
 */
package unnamed;

public final class SmallIndexPredicate implements IntPredicate
{
    static final IntPredicate instance = new SmallIndexPredicate();

    final public boolean accept(int index) {
        return (index == 0) || (index == 1) || (index == 2);
    }
}
