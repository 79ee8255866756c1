/*
 * Immutable pair of a name and an Android Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public final class NamedExtras {

    public final String name;
    public final Bundle extras;

    public NamedExtras(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }
}
