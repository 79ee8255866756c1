/*
 * Wraps a ConsumerConfig and a mode byte as a callback that copies one config value onto each
 * ValueTarget it is given.
 */
package unnamed;

public final class ConsumerAdapter implements ObjectConsumer {
    public final ConsumerConfig config;
    public final byte mode;

    public ConsumerAdapter(ConsumerConfig config, byte mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final void accept(Object value) {
        byte mode = this.mode;
        ConsumerConfig config = this.config;
        ValueTarget target = (ValueTarget) value;

        // Mode 0 sets primary; every other mode value, not just 1, sets secondary.
        switch (mode) {
            case 0: {
                int marker = ConsumerOwner.marker;
                target.setPrimary(config.primary);
                break;
            }
            default: {
                int marker = ConsumerOwner.marker;
                target.setSecondary(config.secondary);
                break;
            }
        }
    }
}
