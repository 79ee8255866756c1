package unnamed;

/**
 * Accepts only the integers 0 through 3 inclusive; a single shared INSTANCE is provided.
 */
public final class ZeroToThreeCheck implements ValueVerifier
{
    static final ValueVerifier INSTANCE = new ZeroToThreeCheck();

    @Override
    public boolean isInRange(int to) {
        return to == 0 || to == 1 || to == 2 || to == 3;
    }
}
