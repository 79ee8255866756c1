/*
 * Declares what a class-like declaration reports: visibility, owning container, and inline,
 * external or expect status.
 */
package unnamed;

public interface ClassLikeDescriptor
extends ls1,
Declaration {
    @Override
    public g12 getVisibility();

    public DeclarationContainer getContainer();

    public boolean isInlineClass();

    public boolean isExternal();

    public boolean isExpectDeclaration();
}
