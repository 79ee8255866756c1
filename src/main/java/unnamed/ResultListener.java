/*
 * Callback interface whose single method receives a ParcelableEnumOption result.
 */
package unnamed;

public interface ResultListener {
  void onResult(ParcelableEnumOption result);
}
