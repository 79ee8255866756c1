/*
 * Holds the given EnumMap reference, stored as passed, in a public final field.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {
    public final EnumMap values;

    public EnumMapHolder(EnumMap enumMap) {
        this.values = enumMap;
    }
}
