/*
 * Wraps a pfa message by passing it to jfa and adds no behaviour of its own.
 */
package unnamed;

public final class ProtoMessageHolder extends jfa {
    public ProtoMessageHolder(pfa message) {
        super(message);
    }
}
