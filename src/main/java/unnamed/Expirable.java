package unnamed;

/**
 * Single-method contract for reporting whether an object has expired.
 */
public interface Expirable {
    boolean isExpired();
}
