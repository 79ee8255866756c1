/*
 * Exposes one shared instance of this BaseSingleton subclass through INSTANCE.
 */
package unnamed;

public final class SingletonDefault extends BaseSingleton {
   public static final SingletonDefault INSTANCE = new SingletonDefault();
}
