/*
 * Immutable value object bundling a nullability value, a mutability value and three flags, with
 * field-by-field equality, hashing and a readable toString. The shared instance f has null
 * nullability and mutability and all flags false. The two-argument constructor fills only
 * nullability and definitelyNotNull, leaving mutability null and both warning flags false.
 */
package unnamed;

public final class JavaTypeQualifiers {
    /**
     * Because equals compares fields, f equals any other instance built with the same nulls and
     * false flags.
     */
    public static final JavaTypeQualifiers f = new JavaTypeQualifiers(null, false);
    public final boolean definitelyNotNull;
    public final boolean isMutabilityQualifierForWarning;
    public final hy5 mutability;
    public final boolean isNullabilityQualifierForWarning;
    public final v66 nullability;

    public JavaTypeQualifiers(v66 nullability, boolean definitelyNotNull) {
        this(nullability, null, definitelyNotNull, false, false);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise all five fields must match, with the two object
        // fields compared by reference.
        if (this != other) {
            if (!(other instanceof JavaTypeQualifiers)) {
                return false;
            }
            JavaTypeQualifiers javaTypeQualifiers = (JavaTypeQualifiers) other;
            if (this.nullability != javaTypeQualifiers.nullability) {
                return false;
            }
            if (this.mutability != javaTypeQualifiers.mutability) {
                return false;
            }
            if (this.definitelyNotNull != javaTypeQualifiers.definitelyNotNull) {
                return false;
            }
            if (this.isNullabilityQualifierForWarning != javaTypeQualifiers.isNullabilityQualifierForWarning) {
                return false;
            }
            if (this.isMutabilityQualifierForWarning != javaTypeQualifiers.isMutabilityQualifierForWarning) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        v66 nullability = this.nullability;
        int i = 0;
        // A null nullability or mutability contributes 0, so instances with missing values still
        // hash without error.
        int hashCode = (nullability == null ? 0 : nullability.hashCode()) * 31;
        hy5 mutability = this.mutability;
        if (mutability != null) {
            i = mutability.hashCode();
        }
        // The three flags are folded in after the two objects, definitelyNotNull first,
        // isMutabilityQualifierForWarning last and added without a multiplier; equal instances
        // therefore hash alike.
        return Boolean.hashCode(this.isMutabilityQualifierForWarning) + StringUtils2.combineHash(StringUtils2.combineHash((hashCode + i) * 31, 31, this.definitelyNotNull), 31, this.isNullabilityQualifierForWarning);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JavaTypeQualifiers(nullability=");
        sb.append(this.nullability);
        sb.append(", mutability=");
        sb.append(this.mutability);
        sb.append(", definitelyNotNull=");
        sb.append(this.definitelyNotNull);
        sb.append(", isNullabilityQualifierForWarning=");
        sb.append(this.isNullabilityQualifierForWarning);
        sb.append(", isMutabilityQualifierForWarning=");
        return ParserUtils.appendBoolAndChar(sb, this.isMutabilityQualifierForWarning, ')');
    }

    /**
     * Parameter order differs from the two-argument form, which passes definitelyNotNull third and
     * false for both warning flags.
     */
    public JavaTypeQualifiers(v66 nullability, hy5 mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning, boolean isMutabilityQualifierForWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
        this.isMutabilityQualifierForWarning = isMutabilityQualifierForWarning;
    }
}
