/*
 * Passes the given message straight to ProtoSchemaBase and adds nothing.
 */
package unnamed;

public final class ProtoSchemaWrapper extends ProtoSchemaBase {
    public ProtoSchemaWrapper(GeneratedMessageBase2 generatedMessageBase2) {
        super(generatedMessageBase2);
    }
}
