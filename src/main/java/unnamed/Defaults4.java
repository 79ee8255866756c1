/*
 * Holds one shared DefaultValues instance, created when the class initialises.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultValues DEFAULT_INSTANCE = new DefaultValues();
}
