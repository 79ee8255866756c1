package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {

  /**
   * Always 0. It is set in the static block next to the Memory reference.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // References libcore.io.Memory so the class is resolved when this class loads.
    Class<Memory> memoryClass = Memory.class;
  }
}
