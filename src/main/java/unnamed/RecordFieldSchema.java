package unnamed;

/**
 * FieldSchema subclass that passes its type and fields unchanged to the base.
 */
public final class RecordFieldSchema extends FieldSchema {
    public RecordFieldSchema(final SchemaType type, final SchemaField[] fields) {
        super(type, fields);
    }
}
