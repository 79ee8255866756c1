/*
 * DescriptorBase subclass with no behaviour of its own; its constructor passes all six arguments
 * straight through.
 */
package unnamed;

public final class ImageLoadState extends DescriptorBase {
    public ImageLoadState(ClassSymbol owner, SessionHolder2 sessionHolder2, ContainingDeclaration containingDeclaration, boolean z, int i, Annotations annotations) {
        super(owner, sessionHolder2, containingDeclaration, z, i, annotations);
    }
}
