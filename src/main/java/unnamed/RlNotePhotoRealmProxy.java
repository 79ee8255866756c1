/*
 * Proxy that backs RlNotePhotoModel with a row of a seven-column table whose schema is declared
 * once in the static block. Each getter calls l() on the object in proxyState.g and then reads its
 * column from the row in proxyState.e, using column keys held in columnInfo. Each setter either
 * writes through the row, or, when proxyState.b is set, through the row's table by object key, and
 * in that mode it does nothing unless proxyState.c is true. release must run before any accessor,
 * because it fills both columnInfo and proxyState. Equality and hashing are based on the realm
 * path, the table name and the object key, not on field values.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;

import java.util.Collections;
import java.util.List;

import lt.bratero.fieldsareameasure.db.realm.model.RlNoteModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlNotePhotoModel;

public final class RlNotePhotoRealmProxy extends RlNotePhotoModel implements ManagedResource {

    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys for every field; taken from the context object in release and read by every
     * accessor.
     */
    public RlNotePhotoColumnInfo columnInfo;
    /**
     * Holds the realm (g), the row (e), the flags b and c that steer setters, and the list h of
     * field names the link setter skips.
     */
    public py1 proxyState;

    static {
        // Seven fields are declared here: six plain columns and one link. rlLocalId is the only
        // field whose second flag is true, and its setter treats it as the primary key. The note
        // field is an object link to the RlNoteModel table.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("RlNotePhotoModel", 7);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.addField("rlLocalId", integerType, true, false, true);
        builder.addField("rlRemoteId", integerType, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addField("rlUniqueId", stringType, false, false, true);
        builder.addField("description", stringType, false, false, false);
        builder.addLink("note", RealmFieldType.OBJECT, "RlNoteModel");
        builder.addField("uri", stringType, false, false, false);
        builder.addField("creationDate", integerType, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    public RlNotePhotoRealmProxy() {
        proxyState.B();
    }

    @Override
    public final void release() {
        if (proxyState != null) {
            return;
        }
        o80 context = (o80) p80.p.get();
        columnInfo = (RlNotePhotoColumnInfo) context.c;
        py1 state = new py1(this);
        proxyState = state;
        state.g = context.a;
        state.e = context.b;
        state.c = context.d;
        state.h = context.e;
    }

    @Override
    public final py1 getSnapshot() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class otherClass = o.getClass();
                if (RlNotePhotoRealmProxy.class == otherClass) {
                    RlNotePhotoRealmProxy other = (RlNotePhotoRealmProxy) o;
                    p80 realm = (p80) proxyState.g;
                    p80 otherRealm = (p80) other.proxyState.g;
                    String path = realm.c.c;
                    String otherPath = otherRealm.c.c;
                    // Equal only when the other object has exactly this class, both realm paths
                    // match (two nulls count as a match), L() agrees, the shared version IDs are
                    // equal, and then the table names and object keys match as well.
                    if ((path != null ? path.equals(otherPath) : otherPath == null) && realm.L() == otherRealm.L()
                            && realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
                        String tableName = ((RwRow) proxyState.e).getTable().getName();
                        String otherTableName = ((RwRow) other.proxyState.e).getTable().getName();
                        if ((tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                                && ((RwRow) proxyState.e).getObjectKey() == ((RwRow) other.proxyState.e).getObjectKey()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        py1 state = this.proxyState;
        String path = ((p80) state.g).c.c;
        String tableName = ((RwRow) state.e).getTable().getName();
        long objectKey = ((RwRow) this.proxyState.e).getObjectKey();
        // Starts from 527, folds in the path and the table name with 31, and adds the object key
        // folded as its high XOR low 32 bits; e.g. a null path and table name with key 5 give
        // (527*31)*31 + 5 = 506452.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final Long realmGet$creationDate() {
        ((p80) proxyState.g).l();
        // creationDate is nullable, so a null cell returns null rather than 0.
        if (((RwRow) proxyState.e).isNull(columnInfo.creationDate)) {
            return null;
        }
        return ((RwRow) proxyState.e).getLong(columnInfo.creationDate);
    }

    @Override
    public final String realmGet$description() {
        ((p80) proxyState.g).l();
        return ((RwRow) proxyState.e).getString(columnInfo.description);
    }

    @Override
    public final RlNoteModel realmGet$note() {
        ((p80) this.proxyState.g).l();
        // A null link returns null. Otherwise the linked object key is read from the row and
        // realm.A resolves it to an RlNoteModel.
        if (((RwRow) this.proxyState.e).isNullLink(columnInfo.note)) {
            return null;
        }
        py1 state = this.proxyState;
        p80 realm = (p80) state.g;
        long linkKey = ((RwRow) state.e).getLink(columnInfo.note);
        List excludeFields = Collections.EMPTY_LIST;
        return (RlNoteModel) realm.A(RlNoteModel.class, linkKey);
    }

    @Override
    public final long realmGet$rlLocalId() {
        ((p80) proxyState.g).l();
        return ((RwRow) proxyState.e).getLong(columnInfo.rlLocalId);
    }

    @Override
    public final long realmGet$rlRemoteId() {
        ((p80) proxyState.g).l();
        return ((RwRow) proxyState.e).getLong(columnInfo.rlRemoteId);
    }

    @Override
    public final String realmGet$rlUniqueId() {
        ((p80) proxyState.g).l();
        return ((RwRow) proxyState.e).getString(columnInfo.rlUniqueId);
    }

    @Override
    public final String realmGet$uri() {
        ((p80) proxyState.g).l();
        return ((RwRow) proxyState.e).getString(columnInfo.uri);
    }

    @Override
    public final void realmSet$creationDate(Long value) {
        py1 state = this.proxyState;
        // In the table-level mode the write is dropped when state.c is false. A null value is
        // stored as a null cell, since the column is nullable.
        if (state.b) {
            if (!state.c) {
                return;
            }
            RwRow row = (RwRow) state.e;
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDate, row.getObjectKey());
                return;
            }
            row.getTable().setLong(columnInfo.creationDate, row.getObjectKey(), value);
            return;
        }
        ((p80) state.g).l();
        py1 currentState = this.proxyState;
        if (value == null) {
            ((RwRow) currentState.e).setNull(columnInfo.creationDate);
            return;
        }
        ((RwRow) currentState.e).setLong(columnInfo.creationDate, value);
    }

    @Override
    public final void realmSet$description(String value) {
        py1 state = this.proxyState;
        if (state.b) {
            if (!state.c) {
                return;
            }
            RwRow row = (RwRow) state.e;
            if (value == null) {
                row.getTable().setNull(columnInfo.description, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.description, row.getObjectKey(), value);
            return;
        }
        ((p80) state.g).l();
        py1 currentState = this.proxyState;
        if (value == null) {
            ((RwRow) currentState.e).setNull(columnInfo.description);
            return;
        }
        ((RwRow) currentState.e).setString(columnInfo.description, value);
    }

    @Override
    public final void realmSet$note(RlNoteModel model) {
        py1 state = this.proxyState;
        p80 realm = (p80) state.g;
        t67 typedRealm = (t67) realm;
        if (state.b) {
            // Besides the state.c check, the link is also left untouched when "note" appears in
            // the name list held in state.h.
            if (!state.c || ((List) state.h).contains("note")) {
                return;
            }
            // unmanaged objects are copied into the realm before linking
            if (model != null && !RealmObjectHelper.isManaged(model)) {
                model = (RlNoteModel) typedRealm.s0(model);
            }
            py1 currentState = this.proxyState;
            RwRow row = (RwRow) currentState.e;
            if (model == null) {
                row.nullifyLink(columnInfo.note);
                return;
            }
            // currentState.e is called with the target model before its object key is read from
            // the model's own row and written as the link.
            currentState.e(model);
            row.getTable().setLink(columnInfo.note, row.getObjectKey(),
                    ((RwRow) ((ManagedResource) model).getSnapshot().e).getObjectKey());
            return;
        }
        realm.l();
        py1 currentState = this.proxyState;
        if (model == null) {
            ((RwRow) currentState.e).nullifyLink(columnInfo.note);
            return;
        }
        currentState.e(model);
        ((RwRow) this.proxyState.e).setLink(columnInfo.note, ((RwRow) ((ManagedResource) model).getSnapshot().e).getObjectKey());
    }

    @Override
    public final void realmSet$rlLocalId(long value) {
        py1 state = this.proxyState;
        // In the table-level mode the call is a silent no-op; otherwise it always fails after l(),
        // so the key can only be set when the object is created.
        if (state.b) {
            return;
        }
        ((p80) state.g).l();
        Assertions.fail("Primary key field 'rlLocalId' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$rlRemoteId(long value) {
        py1 state = this.proxyState;
        if (state.b) {
            if (!state.c) {
                return;
            }
            RwRow row = (RwRow) state.e;
            row.getTable().setLong(columnInfo.rlRemoteId, row.getObjectKey(), value);
            return;
        }
        ((p80) state.g).l();
        ((RwRow) this.proxyState.e).setLong(columnInfo.rlRemoteId, value);
    }

    @Override
    public final void realmSet$rlUniqueId(String value) {
        py1 state = this.proxyState;
        if (state.b) {
            if (!state.c) {
                return;
            }
            RwRow row = (RwRow) state.e;
            if (value != null) {
                row.getTable().setString(columnInfo.rlUniqueId, row.getObjectKey(), value);
                return;
            }
            // Unlike the other string fields, a null value is rejected through FieldErrors.fail in
            // both modes instead of being written as a null cell.
            FieldErrors.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
            return;
        }
        ((p80) state.g).l();
        if (value != null) {
            ((RwRow) this.proxyState.e).setString(columnInfo.rlUniqueId, value);
            return;
        }
        FieldErrors.fail("Trying to set non-nullable field 'rlUniqueId' to null.");
    }

    @Override
    public final void realmSet$uri(String value) {
        py1 state = this.proxyState;
        if (state.b) {
            if (!state.c) {
                return;
            }
            RwRow row = (RwRow) state.e;
            if (value == null) {
                row.getTable().setNull(columnInfo.uri, row.getObjectKey());
                return;
            }
            row.getTable().setString(columnInfo.uri, row.getObjectKey(), value);
            return;
        }
        ((p80) state.g).l();
        py1 currentState = this.proxyState;
        if (value == null) {
            ((RwRow) currentState.e).setNull(columnInfo.uri);
            return;
        }
        ((RwRow) currentState.e).setString(columnInfo.uri, value);
    }

    @Override
    public final String toString() {
        // Prints "Invalid object" when the check fails. Otherwise each field is printed in schema
        // order, with nulls shown as "null" and the note shown only by its type name.
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("RlNotePhotoModel = proxy[{rlLocalId:").append(realmGet$rlLocalId())
                .append("},{rlRemoteId:").append(realmGet$rlRemoteId()).append("},{rlUniqueId:")
                .append(realmGet$rlUniqueId()).append("},{description:")
                .append(realmGet$description() != null ? realmGet$description() : "null").append("},{note:")
                .append(realmGet$note() != null ? "RlNoteModel" : "null").append("},{uri:")
                .append(realmGet$uri() != null ? realmGet$uri() : "null").append("},{creationDate:")
                .append(realmGet$creationDate() != null ? (Object) realmGet$creationDate() : "null").append("}]")
                .toString();
    }

}
