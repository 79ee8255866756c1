/*
 * Binder interface for reporting an integer state and a completion signal.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback2 extends IInterface {
    void notifyState(int state);

    void notifyDone();
}
