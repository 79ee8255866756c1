/*
 * Immutable value object for one rollout assignment, compared, hashed and printed across all five
 * fields, so equal assignments collapse in hash-based collections.
 */
package unnamed;

public final class RolloutAssignmentImpl extends Assignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignmentImpl(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Assignment) {
            // The checks dereference this object's strings, so a null field here throws
            // NullPointerException rather than returning false.
            RolloutAssignmentImpl rolloutAssignment = (RolloutAssignmentImpl) ((Assignment) obj);
            if (this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId)) {
                if (this.parameterKey.equals(rolloutAssignment.parameterKey) &&
                        this.parameterValue.equals(rolloutAssignment.parameterValue) &&
                        this.templateVersion == rolloutAssignment.templateVersion) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed with 1000003 and multiplied by it in turn, so field order
        // affects the result, and equal field values always give equal hashes, matching equals.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long is folded into an int by XORing its high and low halves; for templateVersion 5
        // the high half is 0, so 5 is XORed in.
        return hashCode ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append("}");
        return sb.toString();
    }
}
