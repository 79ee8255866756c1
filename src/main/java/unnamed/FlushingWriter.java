/*
 * Flushes by copying the shared writer's buffered bytes into a private BufferBuilder and marking
 * them flushed while holding the writer's lock. The copy is then written and flushed to the sink
 * after the lock is released, so sink I/O happens outside the lock.
 */
package unnamed;

import java.io.IOException;

public final class FlushingWriter extends WriterBase {
   final ByteWriter writer;

   public FlushingWriter(final ByteWriter writer) {
      super(writer);
      this.writer = writer;
      int value = WriterConfig.VALUE;
   }

   @Override
   public final void flushBuffer() throws IOException {
      BufferBuilder buffer = new BufferBuilder();
      int value = WriterConfig.VALUE;
      ByteWriter writer = this.writer;
      synchronized(writer.getLock()) {
         buffer.write(writer.getBuffer(), writer.getBuffer().size());
         writer.markFlushed();
      }

      writer = this.writer;
      writer.getSink().write(buffer, buffer.size());
      writer.getSink().flush();
   }
}
