/*
 * Binder-style callback interface through which a ResponseInfoParcel result is delivered.
 */
package unnamed;

import android.os.IInterface;

public interface IResultCallback extends IInterface {

    void onResult(ResponseInfoParcel responseInfo);
}
