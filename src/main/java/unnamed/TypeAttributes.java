/*
 * Immutable attributes describing how a type is used: use kind, flexibility, raw and
 * annotation-parameter flags, visited type parameters and an optional default type. The short
 * constructor and copy both use bit masks to choose between supplied values and defaults or
 * existing values. equals and hashCode compare every field except visitedTypeParameters, which
 * keeps the two consistent.
 */
package unnamed;

import java.util.Set;

public final class TypeAttributes {

    public final TypeUseKind howUsed;

    public final FlexibilityKind flexibility;

    public final boolean isRaw;

    public final boolean isForAnnotationParameter;

    public final Set visitedTypeParameters;

    public final SimpleKotlinType defaultType;


    /**
     * Mask bits 4, 8 and 16 replace isRaw, isForAnnotationParameter and the set with false, false
     * and null. Flexibility is always INFLEXIBLE and defaultType always null.
     */
    public TypeAttributes(TypeUseKind howUsed, boolean isRaw, boolean isForAnnotationParameter, Set set, int i) {
        this(howUsed, FlexibilityKind.INFLEXIBLE, (i & 4) != 0 ? false : isRaw, (i & 8) != 0 ? false : isForAnnotationParameter, (i & 16) != 0 ? null : set, null);
    }

    public TypeAttributes(TypeUseKind howUsed, FlexibilityKind flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleKotlinType defaultType) {
        this.howUsed = howUsed;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    /** Copies the attributes; bits of {@code mask} select which values are taken from {@code attributes}. */
    public static TypeAttributes copy(TypeAttributes attributes, FlexibilityKind flexibility, boolean isRaw, Set visitedTypeParameters, SimpleKotlinType defaultType, int mask) {
        TypeUseKind howUsed = attributes.howUsed;
        // howUsed and isForAnnotationParameter always come from the original. A mask of 6 keeps
        // the original flexibility and isRaw but takes the new visited set and default type.
        FlexibilityKind newFlexibility = (mask & 2) != 0 ? attributes.flexibility : flexibility;
        boolean newIsRaw = (mask & 4) != 0 ? attributes.isRaw : isRaw;
        boolean isForAnnotationParameter = attributes.isForAnnotationParameter;
        Set newVisited = (mask & 16) != 0 ? attributes.visitedTypeParameters : visitedTypeParameters;
        SimpleKotlinType newDefaultType = (mask & 32) != 0 ? attributes.defaultType : defaultType;
        attributes.getClass();
        // howUsed and the chosen flexibility must be non-null, or getClass throws
        // NullPointerException.
        howUsed.getClass();
        newFlexibility.getClass();
        return new TypeAttributes(howUsed, newFlexibility, newIsRaw, isForAnnotationParameter, newVisited, newDefaultType);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeAttributes)) {
            return false;
        }
        TypeAttributes typeAttributes = (TypeAttributes) obj;
        // visitedTypeParameters is not compared, so attributes that differ only in that set are
        // equal.
        return ObjectEquality.areEqual(typeAttributes.defaultType, this.defaultType) && typeAttributes.howUsed == this.howUsed && typeAttributes.flexibility == this.flexibility && typeAttributes.isRaw == this.isRaw && typeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    public final int hashCode() {
        SimpleKotlinType defaultType = this.defaultType;
        int hashCode = defaultType != null ? defaultType.hashCode() : 0;
        // Each step computes 32*h + next. With defaultType null and hashes 5 and 3, isRaw true and
        // the annotation flag false, the steps give 5, 163, 5217 and 166944.
        int hashCode2 = this.howUsed.hashCode() + (hashCode * 31) + hashCode;
        int hashCode3 = this.flexibility.hashCode() + (hashCode2 * 31) + hashCode2;
        int i = this.isRaw ? 1 : 0;
        int i2 = hashCode3 + (hashCode3 * 31) + i;
        boolean z2 = this.isForAnnotationParameter;
        return i2 + (i2 * 31) + (z2 ? 1 : 0);
    }


    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }
}
