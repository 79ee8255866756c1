/*
 * Reads and writes JSON values declared as plain Object. Reading peeks at the next token and hands
 * it to the list, map, string, double or boolean adapter, each fetched once from moshi in the
 * constructor; a null token is consumed and null is returned. Writing looks up an adapter for the
 * value's runtime class on every call, folding Map and Collection subtypes into those interfaces
 * first.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectJsonAdapter extends ba4 {
    public final iv5 moshi;
    public final ba4 listAdapter;
    public final ba4 mapAdapter;
    public final ba4 stringAdapter;
    public final ba4 doubleAdapter;
    public final ba4 booleanAdapter;

    public ObjectJsonAdapter(iv5 moshi) {
        this.moshi = moshi;
        Set annotations = of9.a;
        this.listAdapter = moshi.a(List.class, annotations, null);
        this.mapAdapter = moshi.a(Map.class, annotations, null);
        this.stringAdapter = moshi.a(String.class, annotations, null);
        this.doubleAdapter = moshi.a(Double.class, annotations, null);
        this.booleanAdapter = moshi.a(Boolean.class, annotations, null);
    }

    @Override
    public final Object a(gb4 reader) {
        // ordinalOf turns the peeked token into a number. 0, 2, 5, 6, 7 and 8 select list, map,
        // string, number, boolean and null. Any other token ends in ErrorReporter.fail, which
        // receives the token name and the reader path.
        switch (DataTypeMapper.ordinalOf(reader.x0())) {
            case 0:
                return this.listAdapter.a(reader);
            case 2:
                return this.mapAdapter.a(reader);
            case 5:
                return this.stringAdapter.a(reader);
            case 6:
                // Every JSON number goes through the Double adapter, so whole numbers are also
                // returned as Double.
                return this.doubleAdapter.a(reader);
            case 7:
                return this.booleanAdapter.a(reader);
            case 8:
                reader.l0();
                return null;
            default:
                ErrorReporter.fail("Expected a value but was ", TokenNames.nameOf(reader.x0()), " at path ", reader.L());
                return null;
        }
    }

    @Override
    public final void c(hb4 writer, Object value) {
        // value must be non-null; getClass throws a NullPointerException otherwise.
        Class<?> cls = value.getClass();
        if (cls == Object.class) {
            // A plain Object is written as an empty JSON object.
            writer.n();
            writer.f = false;
            writer.z(3, 5, '}');
            return;
        }
        // A concrete type such as HashMap or ArrayList is replaced by Map or Collection, so
        // moshi.a is asked for the interface adapter instead of one for the concrete class.
        if (Map.class.isAssignableFrom(cls)) {
            cls = Map.class;
        } else if (Collection.class.isAssignableFrom(cls)) {
            cls = Collection.class;
        }
        this.moshi.a(cls, of9.a, null).c(writer, value);
    }

    @Override
    public final String toString() {
        return "JsonAdapter(Object)";
    }
}
