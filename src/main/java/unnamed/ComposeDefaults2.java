/*
 * Holds one shared Options instance, built with its only constructor flag set to false.
 */
package unnamed;

public abstract class ComposeDefaults2 {

    public static final Options DEFAULT_OPTIONS = new Options(false);
}
