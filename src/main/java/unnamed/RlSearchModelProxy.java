/*
 * Backs RlSearchModel with a database row. The static block describes the six-field schema, and
 * a() binds the proxy to the realm, row and column keys prepared for the current thread. Each
 * realmGet$/realmSet$ accessor then works on its column through proxyState, so a() must run before
 * any field access. equals and hashCode identify an object by realm, table and row, not by field
 * values.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;

import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel;

public final class RlSearchModelProxy extends RlSearchModel implements f97 {
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys e through j map, in order, to placeId, placeType, description, placeLatitude,
     * placeLongitude and timestamp.
     */
    public jx9 columnInfo;
    /**
     * Null until a() runs; after that it holds the realm in g, the row in e and the flags b and c
     * that the setters check.
     */
    public py1 proxyState;

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }

        // Take the object context prepared for the current thread.
        o80 objectContext = (o80) p80.p.get();
        // Cast to jx9, so the context must carry this model's column info or a ClassCastException
        // follows.
        columnInfo = (jx9) objectContext.c;

        proxyState = new py1(this);
        // Copies the context's a, b, d and e into the state's g, e, c and h; later accessors rely
        // on g and e.
        proxyState.g = objectContext.a;
        proxyState.e = objectContext.b;
        proxyState.c = objectContext.d;
        proxyState.h = objectContext.e;
    }

    @Override
    public py1 b() {
        return proxyState;
    }

    static {
        // Declares 6 properties, and each g call passes a name, a type and three flags. The first
        // flag is set only for placeId, and the last is set for the four numeric fields and clear
        // for both strings.
        w3 builder = new w3("RlSearchModel",
                6);
        builder.g("placeId", RealmFieldType.STRING, true, false, false);
        builder.g("placeType", RealmFieldType.INTEGER, false, false, true);
        builder.g("description", RealmFieldType.STRING, false, false, false);
        builder.g("placeLatitude", RealmFieldType.DOUBLE, false, false, true);
        builder.g("placeLongitude", RealmFieldType.DOUBLE, false, false, true);
        builder.g("timestamp", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.k();
    }

    public RlSearchModelProxy() {
        proxyState.B();
    }

    @Override
    public boolean equals(Object o) {
        // Matches only when realm path, L() result, version ID, table name and row index all
        // agree; two rows holding the same data stay unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RlSearchModelProxy other = (RlSearchModelProxy) o;

        p80 aBase = (p80) proxyState.g;
        p80 bBase = (p80) other.proxyState.g;
        String aPath = aBase.c.c;
        String bPath = bBase.c.c;
        if (aPath != null ? !aPath.equals(bPath) : bPath != null) return false;
        if (aBase.L() != bBase.L()) return false;
        if (!aBase.f.getVersionID().equals(bBase.f.getVersionID()))
            return false;

        String tableName = ((qn7) proxyState.e).d().p();
        String otherTableName = ((qn7) other.proxyState.e).d().p();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (((qn7) proxyState.e).M() != ((qn7) other.proxyState.e).M()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = ((p80) proxyState.g).c.c;
        String tableName = ((qn7) proxyState.e).d().p();
        long rowIndex = ((qn7) proxyState.e).M();

        // Uses only realm name, table name and row index, fields that equals also checks, so equal
        // proxies hash alike. The long row index is folded to 32 bits by XOR of its halves: row 5
        // gives 5, and row 0x100000001 gives 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String realmGet$placeId() {
        ((p80) proxyState.g).l();
        return ((qn7) proxyState.e).E(columnInfo.e);
    }

    @Override
    public void realmSet$placeId(String value) {
        // When proxyState.b is set, a placeId write is silently ignored. Otherwise the realm is
        // checked and the fixed primary-key message is passed to t36.j.
        if (proxyState.b) {
            // Primary Key
            return;
        }

        ((p80) proxyState.g).l();
        t36.j("Primary key field 'placeId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$placeType() {
        ((p80) proxyState.g).l();
        // The column is read as a long and narrowed to int, so stored values outside the int range
        // lose their high bits.
        return (int) ((qn7) proxyState.e).j(columnInfo.f);
    }

    @Override
    public void realmSet$placeType(int value) {
        // When proxyState.b is set, the write goes to the row's table by row index and is skipped
        // entirely if proxyState.c is false. Otherwise l() checks the realm and the value is
        // written on the row itself. The other non-key setters follow this same split.
        if (proxyState.b) {
            if (!proxyState.c) return;
            qn7 row = (qn7) proxyState.e;
            row.d().D(
                    columnInfo.f,
                    row.M(),
                    value);
        } else {
            ((p80) proxyState.g).l();
            ((qn7) proxyState.e).m(
                    columnInfo.f,
                    value);
        }
    }

    @Override
    public String realmGet$description() {
        ((p80) proxyState.g).l();
        return ((qn7) proxyState.e).E(columnInfo.g);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.b) {
            if (!proxyState.c) return;

            qn7 row = (qn7) proxyState.e;
            // Null clears the cell with the table's E or the row's y; non-null text is written
            // with F or b.
            if (value == null) {
                row.d().E(columnInfo.g, row.M());
            } else {
                row.d().F(columnInfo.g, row.M(), value);
            }
        } else {
            ((p80) proxyState.g).l();
            if (value == null) {
                ((qn7) proxyState.e).y(columnInfo.g);
            } else {
                ((qn7) proxyState.e).b(columnInfo.g, value);
            }
        }
    }

    @Override
    public double realmGet$placeLatitude() {
        ((p80) proxyState.g).l();
        return ((qn7) proxyState.e).A(columnInfo.h);
    }

    @Override
    public void realmSet$placeLatitude(double value) {
        if (proxyState.b) {
            if (!proxyState.c) return;
            qn7 row = (qn7) proxyState.e;
            row.d().B(
                    columnInfo.h,
                    row.M(),
                    value);
        } else {
            ((p80) proxyState.g).l();
            ((qn7) proxyState.e).J(
                    columnInfo.h,
                    value);
        }
    }

    @Override
    public double realmGet$placeLongitude() {
        ((p80) proxyState.g).l();
        return ((qn7) proxyState.e).A(columnInfo.i);
    }

    @Override
    public void realmSet$placeLongitude(double value) {
        if (proxyState.b) {
            if (!proxyState.c) return;
            qn7 row = (qn7) proxyState.e;
            row.d().B(
                    columnInfo.i,
                    row.M(),
                    value);
        } else {
            ((p80) proxyState.g).l();
            ((qn7) proxyState.e).J(
                    columnInfo.i,
                    value);
        }
    }

    @Override
    public long realmGet$timestamp() {
        ((p80) proxyState.g).l();
        return ((qn7) proxyState.e).j(columnInfo.j);
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (proxyState.b) {
            if (!proxyState.c) return;
            qn7 row = (qn7) proxyState.e;
            row.d().D(
                    columnInfo.j,
                    row.M(),
                    value);
        } else {
            ((p80) proxyState.g).l();
            ((qn7) proxyState.e).m(
                    columnInfo.j,
                    value);
        }
    }

    @Override
    public String toString() {
        // An invalid object gives "Invalid object" without reading any column. Otherwise fields
        // print as {name:value} pairs, with null strings as the word null, e.g. RlSearchModel =
        // proxy[{placeId:abc},{placeType:1},...].
        if (!c97.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("RlSearchModel = proxy[");
        stringBuilder.append("{placeId:");
        stringBuilder.append(realmGet$placeId() != null ? realmGet$placeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeType:");
        stringBuilder.append(realmGet$placeType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeLatitude:");
        stringBuilder.append(realmGet$placeLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placeLongitude:");
        stringBuilder.append(realmGet$placeLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
