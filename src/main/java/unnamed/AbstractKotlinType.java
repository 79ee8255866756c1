/*
 * Base for type objects with a cached hash and structural equality: two instances are equal when
 * they have the same nullability and the type-equality check on their underlying types passes.
 * Defaults supply no arguments, an empty attribute set from which annotations are built, and an
 * error scope for captured types.
 */
package unnamed;

import java.util.List;

public abstract class AbstractKotlinType implements ClassDescriptorLike, TypeArgument {
    /**
     * Zero means not yet computed, so a hash that works out to zero is recomputed on each call.
     */
    public int cachedHashCode;

    public Scope createCapturedScope() {
        return ErrorScopes.create(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }

    public List getArguments() {
        return EmptyList.INSTANCE;
    }

    public TypeAttributeSet getAnnotationSource() {
        TypeAttributeSet.companion.getClass();
        return TypeAttributeSet.empty;
    }

    @Override
    public final AnnotationList getAnnotations() {
        return AnnotationsFactory.fromAttributes(getAnnotationSource());
    }

    public abstract TypeConstructorInfo getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        if (ErrorTypes.isErrorType(this)) {
            i = super.hashCode();
        } else {
            // Example: constructor hash 2 and arguments hash 1 give (2*31+1)*31 = 1953, and 1954
            // when marked nullable.
            i = ((getTypeConstructor().hashCode() * 31) + getArguments().hashCode()) * 31;
            if (isMarkedNullable()) {
                i++;
            }
        }
        this.cachedHashCode = i;
        return i;
    }

    public AbstractKotlinType substitute(TypeRefiner typeRefiner) {
        return this;
    }

    public abstract UnwrappedType getUnderlyingType();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AbstractKotlinType) && isMarkedNullable() == ((AbstractKotlinType) obj).isMarkedNullable() && TypeEquality.equalTypes(TypeCheckerContext.defaultContext, getUnderlyingType(), ((AbstractKotlinType) obj).getUnderlyingType());
        }
        return true;
    }
}
