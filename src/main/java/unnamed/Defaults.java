/*
 * Holds one shared SizeKey built from 15, 0 and EasingCurves.STANDARD.
 */
package unnamed;

public abstract class Defaults {

    public static final SizeKey DEFAULT_SPEC = new SizeKey(15, 0, EasingCurves.STANDARD);

}
