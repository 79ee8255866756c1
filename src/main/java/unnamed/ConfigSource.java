/*
 * Pairs an owner and a sink with a kind byte that picks one of two behaviours. getResult submits a
 * ConfigCallable tagged 13 for kind 0 and 23 otherwise, and getValue returns 5 or 21 by the same
 * rule.
 */
package unnamed;

public final class ConfigSource implements ConfigValue {
    public final byte kind;
    public final ConfigHost owner;
    public final AdRequestParams sink;

    public ConfigSource(ConfigHost owner, AdRequestParams sink, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.sink = sink;
    }

    @Override
    public final Registration getResult() {
        // Any kind other than 0, including negative bytes, takes the default branch.
        switch (this.kind) {
            case 0:
                return this.owner.submit(new ConfigCallable(this, (byte) 13));
            default:
                return this.owner.submit(new ConfigCallable(this, (byte) 23));
        }
    }

    @Override
    public final int getValue() {
        switch (this.kind) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }
}
