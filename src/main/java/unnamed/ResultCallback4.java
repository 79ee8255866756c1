/*
 * Binder interface that receives one ResponseInfoParcel result through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback4 extends IInterface {
    void onResult(ResponseInfoParcel responseInfo);
}
