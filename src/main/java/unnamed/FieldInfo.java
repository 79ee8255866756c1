/*
 * Plain mutable record that groups a field's offset, metadata, kind and default value, with no
 * behavior of its own.
 */
package unnamed;

public final class FieldInfo {
    public long offset;
    public FieldMetadata info;
    public FieldKind type;
    public ServiceBinding2 defaultValue;
}
