/*
 * Menu option type with one shared level, named public and flagged as public.
 */
package unnamed;

public final class VisibilityLevel extends BaseMenuOption {
    public static final VisibilityLevel PUBLIC = new VisibilityLevel("public", true);

    public VisibilityLevel(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
