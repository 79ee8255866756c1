/*
 * Builder bound to a GeneratedMessage4 default instance; it adds nothing to ControllerBase.
 */
package unnamed;

public final class MessageBuilderImpl extends ControllerBase {

    public MessageBuilderImpl(final GeneratedMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
