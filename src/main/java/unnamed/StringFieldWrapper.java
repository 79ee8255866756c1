/*
 * Passes a GeneratedMessage4 to ControllerBase and adds nothing further.
 */
package unnamed;

public final class StringFieldWrapper extends ControllerBase
{
    public StringFieldWrapper(final GeneratedMessage4 message) {
        super(message);
    }
}
