/*
 * Exposes the shared DefaultFactory.INSTANCE as a constant to every implementing type.
 */
package unnamed;

public interface ImplementationConstants
{
    public static final DefaultFactory defaultFactory = DefaultFactory.INSTANCE;
}
