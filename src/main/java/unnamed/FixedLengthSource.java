/*
 * Reads a response body of known length from a StreamCodec, counting bytesRemaining down so no
 * read goes past the declared length. When the count reaches zero, at construction or after a
 * read, finish is called with an empty header set. If the stream ends early, or close cannot
 * discard the unread rest, the codec's carrier is marked failed and finish gets ABORTED.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractSource {
   public long bytesRemaining;
   public final StreamCodec source;

   public FixedLengthSource(StreamCodec codec, SourceUrl url, long length) {
      super(codec, url);
      url.getClass();
      this.source = codec;
      this.bytesRemaining = length;
      // A zero-length body is finished at once, so the first read returns -1 without touching the
      // stream.
      if (length == 0L) {
         this.finish(HeaderSets.EMPTY);
      }

   }

   @Override
   public final void close() {
      if (!this.closed) {
         long remaining = this.bytesRemaining;
         boolean discarded = false;
         if (remaining != 0L) {
            TimeZone timeZone = Util2.timeZone;
            TimeUnit.MILLISECONDS.getClass();

            try {
               if (false) {
                  throw (IOException)null;
               }
               // Tries to drain the unread rest through Util2.discard. An IOException counts the
               // same as a false result.
               discarded = Util2.discard(this, 100);
            } catch (IOException e) {
            }

            if (!discarded) {
               this.source.carrier.markFailed();
               this.finish(StreamCodec.ABORTED);
            }
         }

         // closed is set whether or not draining worked, so a second close does nothing.
         this.closed = true;
      }
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         sink.getClass();
         if (byteCount >= 0L) {
            if (!this.closed) {
               long remaining = this.bytesRemaining;
               if (remaining == 0L) {
                  return -1L;
               } else {
                  // Asks for no more than what remains: with 10 bytes left and a byteCount of
                  // 8192, super.read is asked for 10.
                  long read = super.read(sink, Math.min(remaining, byteCount));
                  if (read != -1L) {
                     remaining = this.bytesRemaining - read;
                     this.bytesRemaining = remaining;
                     if (remaining == 0L) {
                        this.finish(HeaderSets.EMPTY);
                     }

                     return read;
                  } else {
                     // The stream ended before the declared length was reached.
                     this.source.carrier.markFailed();
                     ProtocolException e = new ProtocolException("unexpected end of stream");
                     this.finish(StreamCodec.ABORTED);
                     throw e;
                  }
               }
            }

            // Reached only when the source is closed.
            FlowHelper.throwIllegalState("closed");
         } else {
            Checks.fail(ComposeSetter.describe(byteCount, "byteCount < 0: "));
         }

         return 0L;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
