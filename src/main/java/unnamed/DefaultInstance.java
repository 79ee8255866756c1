/*
 * Provides one shared instance of a MapState subclass that adds no members.
 */
package unnamed;

public final class DefaultInstance extends MapState {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
