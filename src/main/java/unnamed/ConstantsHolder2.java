/*
 * Shares one static Options instance, created once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final Options options2 = new Options((byte) 19);
}
