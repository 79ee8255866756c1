/*
 * Models the constructor of a type captured from one projection: it has no declaration, no
 * parameters and cannot be written in source. Its single supertype depends on the projection's
 * variance, and its built-ins are borrowed from the projected type's own constructor, so every
 * lookup goes through the stored projection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements ProjectionTypeConstructor
{
    public final TypeProjectionBase projection;
    public TypeConstructorReplacement typeSubstitution;

    @Override
    public final TreeNodeSource getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        // An out-variance projection makes the projected type itself the supertype; any other
        // variance falls back to the built-ins' default supertype.
        final AbstractKotlinType abstractKotlinType = (this.projection.getVariance() == ProjectionVariance.OUT_VARIANCE) ? this.projection.getType() : this.getBuiltInsType().getDefaultSupertype();
        return CollectionUtils.listOf(abstractKotlinType);
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final BuiltInTypes getBuiltInsType() {
        final BuiltInTypes builtIns = this.projection.getType().getTypeConstructor().getBuiltInsType();
        return builtIns;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final TypeProjectionBase getProjection() {
        return this.projection;
    }

    public CapturedTypeConstructor(final TypeProjectionBase projection) {
        this.projection = projection;
        projection.getVariance();
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }
}
