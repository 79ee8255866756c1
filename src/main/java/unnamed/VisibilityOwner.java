/*
 * A declaration that also exposes its visibility kind through one getter.
 */
package unnamed;

public interface VisibilityOwner extends Declaration {
    VisibilityKind getVisibility();
}
