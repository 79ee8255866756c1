/*
 * Element type that reports its type name as "view" and takes option handling from its base.
 */
package unnamed;

public final class ViewElement extends AbstractOptionsHolder implements TypedElement {
    @Override
    public final String getTypeName() {
        return "view";
    }
}
