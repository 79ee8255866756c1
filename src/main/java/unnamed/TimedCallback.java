/*
 * Callback that receives a time in microseconds together with a BitReader.
 */
package unnamed;

public interface TimedCallback {

  void notifyListener(long timeInUs, BitReader coder);
}
