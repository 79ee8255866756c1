/*
 * Exposes the constant DEFAULT_VALUE, which its static initializer sets to 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        Random random = new Random();

        Math.abs(random.nextInt());
        DEFAULT_VALUE = 0;

        new HashMap<>();
    }


}
