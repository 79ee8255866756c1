/*
 * Stateless predicate, shared through INSTANCE, that accepts exactly the integers 0 through 4 and
 * rejects all others.
 */
package unnamed;

public final class IntRangeFilter implements IntPredicate
{
    static final IntPredicate INSTANCE = new IntRangeFilter();
    
    @Override
    public boolean matches(final int n) {
        boolean b = false;
        if (n == 0 || n == 1 || n == 2 || n == 3 || n == 4) {
            b = true;
        }
        return b;
    }
}
