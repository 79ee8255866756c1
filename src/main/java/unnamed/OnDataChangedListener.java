/*
 * Single-method callback handed a ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface OnDataChangedListener {
    void onDataChanged(ConnectionResult newLocation);
}
