/*
 * Keeps the last synchronization time as a long in the given SharedPreferences under one fixed
 * key.
 */
package lt.aldeto.libraries.synchronization.response;

import android.content.SharedPreferences;

public class LastSyncSharedPreference implements LastSyncInterface {

    private SharedPreferences sharedPreferences;
    public LastSyncSharedPreference(SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }
    @Override
    public long getLastSynchronizationTime() {
        // Returns 0 until a time has been stored.
        return sharedPreferences.getLong("lt.bratero.synchronization.last_sync", 0L);
    }

    /**
     * Sets last synchronization time
     * @param time unix time of last synchronization
     */
    @Override
    public void setLastSynchronizationTime(long time) {
        // apply stores the value in memory at once and writes it to disk asynchronously.
        sharedPreferences.edit().putLong("lt.bratero.synchronization.last_sync", time).apply();
    }
}
