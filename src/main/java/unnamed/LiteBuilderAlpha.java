/*
 * Concrete builder that only passes a default message to its base builder.
 */
package unnamed;

public final class LiteBuilderAlpha extends MessageBuilderBase implements MessageLiteOrBuilder {
    public LiteBuilderAlpha(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
