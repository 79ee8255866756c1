/*
 * Freeform metadata frame whose id is fixed to "----" through the superclass, carrying domain,
 * description and value strings. Equality and hashing cover those three strings and dereference
 * each, so all must be non-null. toString prints the id, domain and description, but not value.
 */
package unnamed;

public final class MetadataFreeformFrame extends MetadataFrame {
    public final String domain;
    public final String description;

    public final String value;

    public MetadataFreeformFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) return true;
        if (paramObject == null) return false;
        // Requires the exact class, so subclasses never compare equal.
        if (MetadataFreeformFrame.class == paramObject.getClass()) {
            MetadataFreeformFrame that = (MetadataFreeformFrame) paramObject;

            if ((this.description.equals(that.description)) && (this.domain.equals(that.domain)) && (this.value.equals(that.value)))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int r1 = this.domain.hashCode();
        int r2 = this.description.hashCode();
        int r3 = this.value.hashCode();
        // 527 is the seed 17 × 31; this is equivalent to ((17·31 + domain)·31 + description)·31 +
        // value.
        return (31 * (r1 + 527) + r2) * 31 + r3;
    }

    @Override
    public final String toString() {
        String id = this.id;
        int l1 = id.length();
        String domain = this.domain;
        int l2 = domain.length();
        String description = this.description;
        int l3 = description.length();
        // Capacity adds the lengths of id, domain and description to the literal lengths 9 and 14
        // of ": domain=" and ", description=".
        StringBuilder builder = new StringBuilder(l1 + 9 + l2 + 14 + l3);
        ComposerUtils.appendAll(builder, id, ": domain=", domain, ", description=");
        return builder.append(description).toString();
    }
}
