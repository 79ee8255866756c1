/*
 * Binder-capable callback interface that receives a ResponseInfoParcel through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(ResponseInfoParcel response);
}
