/*
 * Span attribute map with a parent link and a PersistentMapBuilder of values; a sealed, empty,
 * parentless instance is kept as EMPTY, and a child of EMPTY flagged with TRUE is built once at
 * class load.
 */
package unnamed;

public final class ImmutableTraceMap extends SpanAttributes {

    // Built instance without a parent or values.
    public static final SpanAttributes EMPTY =
            new ImmutableTraceMap(/* parent= */ null, new PersistentMapBuilder(0)).build();

    static {
        SpanAttributes attributes = new ImmutableTraceMap(EMPTY, new PersistentMapBuilder(0));
        // Both checks run before the put, so it only happens on a map still open to writes that
        // has no flag key yet; the built child is not kept in a field.
        boolean mutable = !attributes.sealed;
        Boolean flag = Boolean.TRUE;
        Checks.checkState("Can't mutate after handing to trace", mutable);
        Checks.checkState("Key already present", !attributes.hasFlagKey());
        attributes.values.put(SpanAttributes.FLAG_KEY, flag);
        attributes.build();
    }

    public ImmutableTraceMap(SpanAttributes parent, PersistentMapBuilder debugMapBuilder) {
        super(parent, debugMapBuilder);
    }
}
