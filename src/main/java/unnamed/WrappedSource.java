/*
 * Builder that passes its message straight to MessageBuilderBase unchanged.
 */
package unnamed;

public final class WrappedSource
  extends MessageBuilderBase {
  public WrappedSource(GeneratedMessageBase2 generatedMessage) {
    super(generatedMessage);
  }
}
