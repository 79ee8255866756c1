/*
 * Exposes one shared Instances object and one shared Holder object.
 */
package unnamed;

public final class Instances {
    public static final Instances INSTANCE = new Instances();
    public static final Holder HOLDER = new Holder();
}
