/*
 * Callback contract with a single method that receives one ParcelableEntry result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ParcelableEntry parcelableEntry);
}
