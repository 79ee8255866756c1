/*
 * Set provider that answers both the included-key and excluded-key queries with an empty set in
 * mode 1; every other mode defers to SetProviderBase.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class FilteredSetProvider extends SetProviderBase {
    /**
     * Chosen per instance. Only the value 1 changes behavior, and the base always receives byte
     * 12.
     */
    public final byte mode;

    public FilteredSetProvider(KeySource keySource, KeyFilter keyFilter, byte mode) {
        this.mode = mode;
        super(keySource, keyFilter, (byte) 12);
    }

    @Override
    public Set getExcludedKeys(SetKey setKey) {
        switch (this.mode) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.getExcludedKeys(setKey);
        }
    }

    @Override
    public Set getIncludedKeys(SetKey setKey) {
        switch (this.mode) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.getIncludedKeys(setKey);
        }
    }
}
