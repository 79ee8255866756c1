package unnamed;

/**
 * Feature implementation with no members other than an empty public constructor.
 */
public final class NoOpImpl implements Feature {

    public NoOpImpl() {
    }
}
