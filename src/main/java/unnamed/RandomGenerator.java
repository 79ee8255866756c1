/*
 * Supplies 64-bit pseudo-random values from a 48-bit linear congruential generator kept in an
 * AtomicLong, with a process-wide SHARED instance seeded from SecureRandom.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RandomGenerator {

    /**
     * Advances the state twice in one compare-and-set, retrying if another thread moved it first;
     * the first step's top 32 bits, shifted up, are added to the second step's sign-extended top
     * 32 bits.
     */
    public final long nextLong() {
        while(true) {
            AtomicLong ref = seed;
            long current = ref.get();
            long next = (current * 25214903917L + 11L) & 0xFFFFFFFFFFFFL;
            long newNext = (next * 25214903917L + 11L) & 0xFFFFFFFFFFFFL;
            boolean set = ref.compareAndSet(current, newNext);

            if (set) {
                long nextInt = (int) (next >>> 16);
                long newNextInt = (int) (newNext >>> 16);
                return (nextInt << 32) + newNextInt;
            }
        }
    }

    public static final RandomGenerator SHARED;
    public final AtomicLong seed;
    public final UUID uuid;

    public RandomGenerator(long seed, UUID uuid) {
        this.uuid = uuid;
        long multiplier = 25214903917L;
        long mask = 0xFFFFFFFFFFFFL;
        this.seed = new AtomicLong((seed ^ multiplier) & mask);
    }

    static {
        // Relaxes StrictMode disk-read checks while UUID.randomUUID and SecureRandom run,
        // restoring the previous policy in finally even if they throw.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            UUID randomUUID = UUID.randomUUID();
            SecureRandom secureRandom = new SecureRandom();
            long seed = secureRandom.nextLong();
            SHARED = new RandomGenerator(seed, randomUUID);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
