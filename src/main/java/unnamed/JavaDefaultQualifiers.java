/*
 * Immutable value describing one default nullability setting: the qualifier, the collection of
 * types it applies to, and three flags. The flag-int constructor derives those flags and delegates
 * to the full constructor. equals, hashCode and toString each cover all five fields.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
    public final NullabilityQualifier nullabilityQualifier;
    public final Collection qualifierApplicabilityTypes;
    public final boolean definitelyNotNull;
    public final boolean preferQualifierOverBound;
    public final boolean preferQualifierOverSupertype;

    /**
     * definitelyNotNull is true exactly when the qualifier's nullability is NOT_NULL. A clear bit
     * 8 in flags makes preferQualifierOverBound true and a clear bit 0x10 makes
     * preferQualifierOverSupertype true, so flags 0 gives both true and flags 24 gives both false.
     */
    public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection qualifierApplicabilityTypes, int flags) {
        this(
                nullabilityQualifier,
                qualifierApplicabilityTypes,
                nullabilityQualifier.nullability == Nullability.NOT_NULL,
                (flags & 8) == 0,
                (flags & 0x10) == 0
        );
    }

    public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, boolean preferQualifierOverBound, boolean preferQualifierOverSupertype) {
        this.nullabilityQualifier = nullabilityQualifier;
        this.qualifierApplicabilityTypes = qualifierApplicabilityTypes;
        this.definitelyNotNull = definitelyNotNull;
        this.preferQualifierOverBound = preferQualifierOverBound;
        this.preferQualifierOverSupertype = preferQualifierOverSupertype;
    }

    @Override
    public final boolean equals(Object $param) {
        if (this == $param) return true;
        if (!($param instanceof JavaDefaultQualifiers)) return false;
        final JavaDefaultQualifiers other = (JavaDefaultQualifiers) $param;
        // ObjectEquality.areEqual is used for the two reference fields and plain comparison for
        // the booleans, so two instances are equal only if all five fields match.
        if (!ObjectEquality.areEqual(this.nullabilityQualifier, other.nullabilityQualifier))
            return false;
        if (!ObjectEquality.areEqual(this.qualifierApplicabilityTypes, other.qualifierApplicabilityTypes))
            return false;
        if (this.definitelyNotNull != other.definitelyNotNull) return false;
        if (this.preferQualifierOverBound != other.preferQualifierOverBound) return false;
        if (this.preferQualifierOverSupertype != other.preferQualifierOverSupertype) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 31;
        // The qualifier's hash is multiplied by 31 and added to the collection's hash, that sum is
        // multiplied by 31 again, and both prefer flags are then folded in, so a null qualifier or
        // collection throws here.
        int result = this.nullabilityQualifier.hashCode() * PRIME;
        result = StringUtils2.mixBoolean(StringUtils2.mixBoolean((this.qualifierApplicabilityTypes.hashCode() + result) * PRIME, PRIME, this.definitelyNotNull), PRIME, this.preferQualifierOverBound);
        return Boolean.hashCode(this.preferQualifierOverSupertype) + result;
    }

    @Override
    public final String toString() {
        return TextJoiner.finish(new StringBuilder("JavaDefaultQualifiers(nullabilityQualifier=").append(this.nullabilityQualifier)
                .append(", qualifierApplicabilityTypes=").append(this.qualifierApplicabilityTypes).append(", definitelyNotNull=").append(this.definitelyNotNull)
                .append(", preferQualifierOverBound=").append(this.preferQualifierOverBound).append(", preferQualifierOverSupertype="), this.preferQualifierOverSupertype, ')');
    }
}
