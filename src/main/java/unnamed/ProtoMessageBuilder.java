/*
 * Builder type that hands a message's default instance straight to MessageBuilderBase.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilderBase implements MessageAccessor {

    public ProtoMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
