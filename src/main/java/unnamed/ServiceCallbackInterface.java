/*
 * Binder interface whose methods each take a ut3: one validates a pair of strings, one handles a
 * ServiceRequest, and one disconnects.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbackInterface extends IInterface {
    boolean validateToken(ut3 wrapper, String first, String second);

    void disconnect(ut3 wrapper);

    boolean handleRequest(ut3 wrapper, ServiceRequest request);
}
