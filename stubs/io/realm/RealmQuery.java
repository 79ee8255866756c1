// Stand-in for Realm Java's RealmQuery: conditions evaluated on the stored objects by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Conditions are joined by AND unless or() stands between them; AND binds tighter than OR, not()
 * negates the next condition or group, and beginGroup()/endGroup() bracket. Sorting and distinct
 * run after the filter, in the order they were called.
 */
public class RealmQuery<E> {
    private static final Object AND = "AND", OR = "OR", NOT = "NOT", OPEN = "(", CLOSE = ")";

    private final BaseRealm realm;
    private final RealmStore store;
    private final Class<?> clazz;
    private final String dynamicClassName;
    private final RealmResults<E> source;
    private final List<Object> tokens = new ArrayList<>();
    private final List<PostStep> post = new ArrayList<>();
    private long limit = -1;

    RealmQuery(BaseRealm realm, Class<?> clazz, String dynamicClassName, RealmResults<E> source) {
        this.realm = realm;
        this.store = realm.store;
        this.clazz = clazz;
        this.dynamicClassName = dynamicClassName;
        this.source = source;
    }

    private interface PostStep {
        List<Object> apply(List<Object> rows);
    }

    // ---- conditions ----

    private RealmQuery<E> cond(Predicate<Object> p) {
        tokens.add(p);
        return this;
    }

    private RealmQuery<E> any(String field, Predicate<Object> valueTest) {
        return cond(o -> {
            for (Object v : store.values(o, field)) {
                if (valueTest.test(v)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> and() {
        tokens.add(AND);
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(OPEN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(CLOSE);
        return this;
    }

    public RealmQuery<E> alwaysTrue() {
        return cond(o -> true);
    }

    public RealmQuery<E> alwaysFalse() {
        return cond(o -> false);
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            if (isIntegral(x) && isIntegral(y)) return Long.compare(x.longValue(), y.longValue());
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return 0;
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    private RealmQuery<E> eq(String field, Object value) {
        return any(field, v -> same(v, value));
    }

    private RealmQuery<E> neq(String field, Object value) {
        return not().eq(field, value);
    }

    private static String fold(String s, Case casing) {
        return s == null || casing == Case.SENSITIVE ? s : s.toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return any(field, v -> v == null ? value == null : value != null && fold((String) v, casing).equals(fold(value, casing)));
    }

    public RealmQuery<E> equalTo(String field, Byte value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, byte[] value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Short value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return eq(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return eq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return not().equalTo(field, value, casing);
    }

    public RealmQuery<E> notEqualTo(String field, Byte value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, byte[] value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Short value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Double value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Float value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return neq(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Date value) {
        return neq(field, value);
    }

    private RealmQuery<E> inValues(String field, Object[] values) {
        if (values == null || values.length == 0) return alwaysFalse();
        return any(field, v -> {
            for (Object x : values) {
                if (same(v, x)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        if (values == null || values.length == 0) return alwaysFalse();
        return any(field, v -> {
            for (String x : values) {
                if (v == null ? x == null : x != null && fold((String) v, casing).equals(fold(x, casing))) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, Byte[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Short[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Double[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Float[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Boolean[] values) {
        return inValues(field, values);
    }

    public RealmQuery<E> in(String field, Date[] values) {
        return inValues(field, values);
    }

    private RealmQuery<E> cmp(String field, Object value, int... wanted) {
        return any(field, v -> {
            if (v == null) return false;
            int c = Integer.signum(compare(v, value));
            for (int w : wanted) {
                if (c == w) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return cmp(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return cmp(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return cmp(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, float value) {
        return cmp(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return cmp(field, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return cmp(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return cmp(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return cmp(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, float value) {
        return cmp(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return cmp(field, value, 1, 0);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return cmp(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return cmp(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return cmp(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, float value) {
        return cmp(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return cmp(field, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return cmp(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return cmp(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return cmp(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, float value) {
        return cmp(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return cmp(field, value, -1, 0);
    }

    private RealmQuery<E> range(String field, Object from, Object to) {
        return any(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, int from, int to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, float from, float to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return range(field, from, to);
    }

    private interface StringTest {
        boolean test(String value, String wanted);
    }

    private RealmQuery<E> text(String field, String wanted, Case casing, StringTest test) {
        return any(field, v -> v instanceof String && wanted != null && test.test(fold((String) v, casing), fold(wanted, casing)));
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return text(field, value, casing, String::contains);
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return text(field, value, casing, String::startsWith);
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return endsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String field, String value, Case casing) {
        return text(field, value, casing, String::endsWith);
    }

    /** "?" matches one character and "*" any run of characters. */
    public RealmQuery<E> like(String field, String value) {
        return like(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String field, String value, Case casing) {
        return text(field, value, casing, (v, w) -> {
            StringBuilder regex = new StringBuilder();
            for (char c : w.toCharArray()) {
                if (c == '*') regex.append(".*");
                else if (c == '?') regex.append('.');
                else regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            return v.matches(regex.toString());
        });
    }

    public RealmQuery<E> isNull(String field) {
        return any(field, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return not().isNull(field);
    }

    public RealmQuery<E> isEmpty(String field) {
        return cond(o -> {
            Object v = store.read(o, field);
            if (v instanceof String) return ((String) v).isEmpty();
            if (v instanceof List) return ((List<?>) v).isEmpty();
            if (v instanceof byte[]) return ((byte[]) v).length == 0;
            return false;
        });
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return not().isEmpty(field);
    }

    // ---- ordering ----

    public RealmQuery<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        post.add(rows -> {
            List<Object> sorted = new ArrayList<>(rows);
            sorted.sort(comparator(store, fields, orders));
            return sorted;
        });
        return this;
    }

    static Comparator<Object> comparator(RealmStore store, String[] fields, Sort[] orders) {
        return (a, b) -> {
            for (int i = 0; i < fields.length; i++) {
                int c = compare(first(store.values(a, fields[i])), first(store.values(b, fields[i])));
                if (c != 0) return orders[i] == Sort.ASCENDING ? c : -c;
            }
            return 0;
        };
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmQuery<E> distinct(String field, String... more) {
        List<String> fields = new ArrayList<>();
        fields.add(field);
        fields.addAll(Arrays.asList(more));
        post.add(rows -> {
            List<Object> kept = new ArrayList<>();
            Set<List<Object>> seen = new HashSet<>();
            for (Object o : rows) {
                List<Object> key = new ArrayList<>();
                for (String f : fields) key.add(normal(first(store.values(o, f))));
                if (seen.add(key)) kept.add(o);
            }
            return kept;
        });
        return this;
    }

    private static Object normal(Object v) {
        if (v instanceof Number && isIntegral((Number) v)) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        return v;
    }

    public RealmQuery<E> limit(long limit) {
        // No range check happens here, so 0 yields no rows and any negative value turns the limit
        // off, whereas Realm's limit throws IllegalArgumentException for a value below 1.
        this.limit = limit;
        return this;
    }

    // ---- evaluation ----

    private int pos;

    private boolean matches(Object o) {
        pos = 0;
        List<Object> t = withImplicitAnd();
        if (t.isEmpty()) return true;
        return orExpr(t, o);
    }

    private List<Object> withImplicitAnd() {
        List<Object> out = new ArrayList<>();
        Object prev = null;
        for (Object tok : tokens) {
            boolean prevEndsOperand = prev instanceof Predicate || prev == CLOSE;
            boolean startsOperand = tok instanceof Predicate || tok == OPEN || tok == NOT;
            if (prevEndsOperand && startsOperand) out.add(AND);
            out.add(tok);
            prev = tok;
        }
        return out;
    }

    private boolean orExpr(List<Object> t, Object o) {
        boolean result = andExpr(t, o);
        while (pos < t.size() && t.get(pos) == OR) {
            pos++;
            boolean right = andExpr(t, o);
            result = result || right;
        }
        return result;
    }

    private boolean andExpr(List<Object> t, Object o) {
        boolean result = unary(t, o);
        while (pos < t.size() && t.get(pos) == AND) {
            pos++;
            boolean right = unary(t, o);
            result = result && right;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private boolean unary(List<Object> t, Object o) {
        if (pos >= t.size()) return true;
        Object tok = t.get(pos++);
        if (tok == NOT) return !unary(t, o);
        if (tok == OPEN) {
            if (pos < t.size() && t.get(pos) == CLOSE) {
                pos++;
                return true;
            }
            boolean r = orExpr(t, o);
            if (pos < t.size() && t.get(pos) == CLOSE) pos++;
            return r;
        }
        if (tok instanceof Predicate) return ((Predicate<Object>) tok).test(o);
        throw new IllegalStateException("Malformed query near " + tok);
    }

    /** Runs the query on the objects stored now. */
    List<Object> run() {
        // Neither whether the Realm is still open nor which thread is calling is checked before
        // the rows are read, whereas Realm's queries throw IllegalStateException on a closed
        // Realm.
        List<Object> rows = source != null ? new ArrayList<>(source.rawRows()) : store.rows(clazz);
        List<Object> out = new ArrayList<>();
        synchronized (this) {
            for (Object o : rows) {
                if (matches(o)) out.add(o);
            }
        }
        for (PostStep step : post) out = step.apply(out);
        if (limit >= 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
        return out;
    }

    @SuppressWarnings("unchecked")
    E wrap(Object o) {
        return dynamicClassName != null ? (E) new DynamicRealmObject(realm, o) : (E) o;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllAsync() {
        // Runs at once and returns the same result as findAll, whereas Realm starts loading async
        // results on a background thread and reports them through change listeners.
        return findAll();
    }

    public E findFirst() {
        List<Object> rows = run();
        return rows.isEmpty() ? null : wrap(rows.get(0));
    }

    public E findFirstAsync() {
        // Gives null when nothing matches, whereas Realm's findFirstAsync returns a placeholder
        // object that loads later and is never null.
        return findFirst();
    }

    public long count() {
        return run().size();
    }

    private List<Object> numbers(String field) {
        List<Object> values = new ArrayList<>();
        for (Object o : run()) {
            for (Object v : store.values(o, field)) {
                if (v != null) values.add(v);
            }
        }
        return values;
    }

    public Number max(String field) {
        Object best = null;
        for (Object v : numbers(field)) {
            if (best == null || compare(v, best) > 0) best = v;
        }
        return (Number) best;
    }

    public Number min(String field) {
        Object best = null;
        for (Object v : numbers(field)) {
            if (best == null || compare(v, best) < 0) best = v;
        }
        return (Number) best;
    }

    public Date maximumDate(String field) {
        Object best = null;
        for (Object v : numbers(field)) {
            if (best == null || compare(v, best) > 0) best = v;
        }
        return (Date) best;
    }

    public Date minimumDate(String field) {
        Object best = null;
        for (Object v : numbers(field)) {
            if (best == null || compare(v, best) < 0) best = v;
        }
        return (Date) best;
    }

    public Number sum(String field) {
        long whole = 0;
        double real = 0;
        boolean floating = false;
        for (Object v : numbers(field)) {
            Number n = (Number) v;
            if (isIntegral(n)) whole += n.longValue();
            else {
                floating = true;
                real += n.doubleValue();
            }
        }
        return floating ? (Number) (real + whole) : (Number) whole;
    }

    public double average(String field) {
        List<Object> values = numbers(field);
        if (values.isEmpty()) return 0d;
        double total = 0;
        for (Object v : values) total += ((Number) v).doubleValue();
        return total / values.size();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public Realm getRealm() {
        // Gives null for a DynamicRealm query, whereas Realm's getRealm throws
        // IllegalStateException for a DynamicRealm or a closed Realm.
        return realm instanceof Realm ? (Realm) realm : null;
    }

    public String getTypeQueried() {
        return dynamicClassName != null ? dynamicClassName : clazz.getSimpleName();
    }
}
