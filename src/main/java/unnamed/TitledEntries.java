/*
 * Mutable value holder whose equals and hashCode both use title, subtitle and entries. Null fields
 * are allowed through Objects.equals and Objects.hash.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TitledEntries {

    public String title;
    public String subtitle;
    public List entries;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TitledEntries)) {
            return false;
        }
        TitledEntries other = (TitledEntries) object;
        return Objects.equals(this.title, other.title)
                && Objects.equals(this.subtitle, other.subtitle)
                && Objects.equals(this.entries, other.entries);
    }

    /**
     * The fields are mutable, so changing one after the object is placed in a hash-based
     * collection changes its hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.subtitle, this.entries);
    }
}
