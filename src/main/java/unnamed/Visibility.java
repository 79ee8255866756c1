/*
 * Extends BaseMenuOption; PRIVATE passes "private" and false to the base constructor.
 */
package unnamed;

public final class Visibility extends BaseMenuOption {

    public static final Visibility PRIVATE = new Visibility("private", false);

    public Visibility(String maxLevel, boolean isSafe) {
        super(maxLevel, isSafe);
    }

}
