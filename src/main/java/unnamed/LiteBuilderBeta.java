/*
 * Concrete builder that only passes a default message to its base builder.
 */
package unnamed;

public final class LiteBuilderBeta extends MessageBuilderBase implements MessageLiteOrBuilder {
    public LiteBuilderBeta(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
