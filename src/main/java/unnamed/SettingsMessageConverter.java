/*
 * Turns SettingsMessage6 values into bytes through toMessage and parses them back with parseFrom.
 */
package unnamed;

public final class SettingsMessageConverter implements MessageConverter {
    /**
     * Always throws NullPointerException; the int constructor, which ignores its argument, is the
     * usable one.
     */
    private SettingsMessageConverter() {
        throw null;
    }

    public SettingsMessageConverter(int i) {
    }

    @Override
    public final byte[] toBytes(Object message) {
        return ((SettingsMessage6) message).toMessage().toByteArray();
    }

    @Override
    public final Object fromBytes(byte[] bytes) {
        return SettingsMessage6.parseFrom(bytes);
    }
}
