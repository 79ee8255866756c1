/*
 * Immutable key/value pair with value equality over both strings. equals and hashCode dereference
 * key and value directly, so both must be non-null.
 */
package unnamed;

public final class CustomAttribute extends AttributeBase {

    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == this) return true;
        if (!(paramObject instanceof CustomAttribute)) return false;
        CustomAttribute that = (CustomAttribute) paramObject;
        return this.key.equals(that.key) && this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        int j = this.key.hashCode();
        // Mixes the key hash with 0xF4243 and the multiplier 1000003, then XORs in the value hash,
        // so equal attributes always hash equally.
        return this.value.hashCode() ^ (j ^ 0xF4243) * 1000003;
    }

    @Override
    public final String toString() {
        return ComposerUtils.appendToString(new StringBuilder("CustomAttribute{key=").append(key).append(", value="), value, "}");
    }
}
