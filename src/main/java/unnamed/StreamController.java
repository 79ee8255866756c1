package unnamed;

public interface StreamController {
  default long getPosition(int numSamples) {
    return 0;
  }

  default int getSize() {
    return 0;
  }

  default void onAttach(UnitPatternAction debugger) {}

  default void setSample(int position, long timeUs) {}

  /** Releases any resources held by this controller. */
  void dispose();
}
