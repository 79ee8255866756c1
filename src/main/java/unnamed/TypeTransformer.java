/*
 * Base transformer whose methods do nothing by default: declarations and types come back
 * unchanged, projectionFor returns null, and both capability flags are false. isDefault is true
 * only for EmptyTypeTransformer instances, and DEFAULT is one of them.
 */
package unnamed;

public abstract class TypeTransformer {

    public static final EmptyTypeTransformer DEFAULT = new EmptyTypeTransformer();

    public boolean hasCapturedHandling() {
        return false;
    }

    public boolean hasVarianceHandling() {
        return false;
    }

    public ContainingDeclaration transformDeclaration(ContainingDeclaration containingDeclaration) {
        // Null arguments throw NullPointerException through getClass, even though the value is
        // returned unchanged.
        containingDeclaration.getClass();
        return containingDeclaration;
    }

    public TypeProjectionBase projectionFor(AbstractKotlinType type) {
        return null;
    }

    public boolean isDefault() {
        return this instanceof EmptyTypeTransformer;
    }

    public AbstractKotlinType adjustType(AbstractKotlinType type, VarianceKind variance) {
        type.getClass();
        variance.getClass();
        return type;
    }
}
