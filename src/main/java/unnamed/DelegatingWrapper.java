/*
 * Adapts a GeneratedMessageBase instance to MessageLiteOrBuilder by handing it to the builder
 * base.
 */
package unnamed;

public final class DelegatingWrapper extends MessageBuilderBase implements MessageLiteOrBuilder
{
    public DelegatingWrapper(final GeneratedMessageBase instance) {
        super(instance);
    }
}
