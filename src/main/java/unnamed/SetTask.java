/*
 * Hands its set to AdapterLoader; applyDefaults applies TypeTagProvider.typeTwentyNine.
 */
package unnamed;

import java.util.Set;

public final class SetTask extends AdapterLoader {
    public void applyDefaults() {
        this.applyType(TypeTagProvider.typeTwentyNine);
    }

    public SetTask(Set bitSet) {
        super(bitSet);
    }
}
