/*
 * Pairs a Realm field type with whether that field may hold null, both fixed at construction.
 */
package unnamed;

import io.realm.RealmFieldType;

public final class RealmFieldSpec {
    public final boolean isNullable;
    public final RealmFieldType fieldType;

    public RealmFieldSpec(RealmFieldType fieldType, boolean isNullable) {
        this.fieldType = fieldType;
        this.isNullable = isNullable;
    }
}
