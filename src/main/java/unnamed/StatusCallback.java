/*
 * A Binder interface with two callbacks: one delivers a BinderHelper payload and the other an
 * integer status.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    void onPayload(BinderHelper binderHelper);
    void onStatus(int i);
}
