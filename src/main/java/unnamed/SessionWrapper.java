/*
 * Wraps a GeneratedMessageBase builder by handing it to MessageWrapperBase and adds no behavior.
 */
package unnamed;

public final class SessionWrapper extends MessageWrapperBase implements MessageAccessor {
    public SessionWrapper(GeneratedMessageBase builder) {
        super(builder);
    }
}
