/*
 * Abstract DescribedMode that stores a mode byte and a description. getDescription returns the
 * description whatever the mode is, and toDisplayString formats through TextUtils2.
 */
package unnamed;

public abstract class ModeDescriptor implements DescribedMode {

    public final String description;

    public ModeDescriptor(final byte mode, final String description) {
        this.mode = mode;
        this.description = description;
    }

    @Override
    public final String getDescription() {
        final byte b = this.mode;
        return description;
    }

    @Override
    public final String toDisplayString(final DisplayContext displayContext) {
        // Both switch arms make the same TextUtils2.format call, so the mode value does not change
        // the output.
        switch (mode) {
            case 0:
                return TextUtils2.format(this, displayContext);
            default:
                return TextUtils2.format(this, displayContext);
        }
    }

    public final byte mode;
}
