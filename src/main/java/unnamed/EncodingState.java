package unnamed;

/** Immutable encoder state: emitted bit stream, current mode, pending byte count and total bit cost. */
public final class EncodingState {

  public static final EncodingState EMPTY =
      new EncodingState(BitStream.EMPTY, 0, 0, 0);

  public final BitStream stream;

  public final int mode;

  public final int count;

  public final int bitCost;

  public EncodingState(BitStream stream, int mode, int count, int bitCost) {
    this.stream = stream;
    this.mode = mode;
    this.count = count;
    this.bitCost = bitCost;
  }

  /** Adds one byte to the pending byte run, leaving modes 2 and 4 for mode 0 first. */
  public final EncodingState next(int packed) {
    var stream = this.stream;
    var mode = this.mode;
    var count = this.count;
    var bits = this.bitCost;

    if (mode == 4 || mode == 2) {
      int[] transitions = EncodingTables.transitionTable[mode];
      mode = 0;
      int transition = transitions[0];
      // The high 16 bits give the length of the switch code and the low 16 bits the code itself.
      int transitionBits = transition >> 16;
      stream.getClass();
      BitChunk chunk = new BitChunk(stream, 0xffff & transition, transitionBits);
      bits += transitionBits;
      stream = chunk;
    }

    // the run header costs more at run lengths 0 and 31, and one extra bit at 62
    int packedBits = count != 0 && count != 31 ? count == 62 ? 9 : 8 : 18;
    var updated = new EncodingState(stream, mode, ++count, bits + packedBits);
    // count has already been incremented, so the flush happens on the 2078th byte.
    if (count == 2078) {
      // the run is at its maximum length, so it is written out
      return updated.flush(packed + 1);
    }

    return updated;
  }

  /** Writes the pending byte run, if any, as ending before {@code packed}. */
  public final EncodingState flush(int packed) {
    if (count == 0) {
      return this;
    }

    final BitStream stream = this.stream;
    stream.getClass();
    final int countBits = this.count;
    // The run starts count bytes before packed. For example, packed 10 with count 3 covers bytes
    // 7, 8 and 9.
    ByteRun run = new ByteRun(stream, packed - countBits, countBits);
    return new EncodingState(run, mode, 0, bitCost);
  }

  /** Tells whether this state, moved to the other state's mode, costs no more than it. */
  public final boolean isCheaperThan(EncodingState other) {
    int cost = bitCost
        + (EncodingTables.transitionTable[mode][other.mode] >> 16);

    int oCount = other.count;
    if (oCount > 0) {
      int count = this.count;
      // Adds 10 bits when the other state has a pending run and this one has none, or has a longer
      // one.
      if (count == 0 || count > oCount) {
        cost += 10;
      }
    }

    return cost <= other.bitCost;
  }

  /** Moves to {@code mode} if needed, then writes {@code bits} in that mode's width. */
  public final EncodingState withTransition(int mode, int bits) {
    int currentMode = this.mode;
    var stream = this.stream;
    var totalBits = this.bitCost;

    if (currentMode != mode) {
      int cost = EncodingTables.transitionTable[currentMode][mode];

      // low 16 bits hold the code, high bits its length
      int transition = cost & 0xffff;
      int bitCount = cost >> 16;
      stream.getClass();
      stream = new BitChunk(stream, transition, bitCount);
      totalBits += bitCount;
    }

    // Mode 2 writes 4-bit values; every other mode writes 5 bits.
    int dataSize = mode == 2 ? 4 : 5;

    stream.getClass();
    stream = new BitChunk(stream, bits, dataSize);

    // The pending byte count drops to 0 without being flushed.
    return new EncodingState(stream, mode, 0, totalBits + dataSize);
  }

  /** Writes the code for {@code distMode} in the current mode's width, followed by 5 bits. */
  public final EncodingState withDistance(int distMode, int dBits) {
    int mode = this.mode;
    int dataSize = mode == 2 ? 4 : 5;

    int dDist = EncodingTables.distanceCodes[mode][distMode];

    var stream = this.stream;
    stream.getClass();
    BitChunk code = new BitChunk(stream, dDist, dataSize);

    BitChunk value = new BitChunk(code, dBits, 5);

    return new EncodingState(value, mode, 0, bitCost + dataSize + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", EncodingTables.modeNames[mode], bitCost, count);
  }
}
