/*
 * Pairs a reader and a writer with a 64-byte buffer and eof, flushed and closed flags, which all
 * start false.
 */
package unnamed;

public final class StreamBuffer {

  public final InputReader reader;

  public final OutputWriter writer;

  public final FixedBuffer buffer;

  public boolean eof;

  public boolean flushed;

  public boolean closed;

  public StreamBuffer(InputReader reader, OutputWriter writer) {
    this.reader = reader;
    this.writer = writer;
    this.buffer = new FixedBuffer(64, new byte[64]);
  }
}
