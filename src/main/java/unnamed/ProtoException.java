/*
 * Unchecked exception wrapping a SettingsMessage6. Its messageOf text becomes the message and its
 * asCause value the cause.
 */
package unnamed;

public final class ProtoException extends RuntimeException {

    private final SettingsMessage6 detail;

    public ProtoException(SettingsMessage6 detail) {
        super(SettingsMessage6.messageOf(detail), detail.asCause());
        this.detail = detail;
    }

    public final SettingsMessage6 getDetail() {
        return this.detail;
    }
}
