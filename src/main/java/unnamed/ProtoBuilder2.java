/*
 * Concrete MessageBuilderBase that only passes its message to the superclass constructor.
 */
package unnamed;

public final class ProtoBuilder2 extends MessageBuilderBase implements MessageLiteOrBuilder {

    public ProtoBuilder2(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
