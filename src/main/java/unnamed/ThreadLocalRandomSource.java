/*
 * Random source backed by the calling thread's ThreadLocalRandom, and every draw goes through the
 * overridable getRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ThreadLocalRandomSource extends BoundedRandom {

    @Override
    public final int nextRandomBits() {
        return getRandom().nextInt();
    }

    public Random getRandom() {
        Random current = ThreadLocalRandom.current();
        return current;
    }

    public final int nextBoundedInt(int bound) {
        // Returns 0 to bound - 1, and bound must be positive.
        return getRandom().nextInt(bound);
    }

    public ThreadLocalRandomSource() {
        super(0);
    }
}
