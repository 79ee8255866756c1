/*
 * Abstract adapter that forwards stream callbacks to two subclass-supplied targets. Request counts
 * and completion go to the StreamTransport; compressors, messages and flushes go to the delegate,
 * cast to FrameWriter. Writes and flushes are skipped once that writer is closed.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public abstract class tnc implements BaseSettings {
  private static final Logger logger = Logger.getLogger(tnc.class.getName());

  public static Logger getLogger() {
    return logger;
  }

  @Override
  public final void onStatus(int numMessages) {
    StreamTransport transport = getTransport();
    int traceToken = TraceState.token;
    // Hands the request to transport.execute as a RequestTask rather than acting on it in this
    // call.
    transport.execute(new RequestTask(transport, numMessages));
  }

  @Override
  public final void onMessage(MessageCompressor compressor) {
    FrameSink framer = getDelegate();
    Preconditions4.checkNotNull(compressor, "compressor");
    ((FrameWriter) framer).useCompressor(compressor);
  }

  @Override
  public final void onStream(InputStream message) {
    Preconditions4.checkNotNull(message, "message");
    try {
      // The input stream is closed in finally, whether it was written, skipped because the writer
      // is closed, or the write threw.
      if (!((FrameWriter) getDelegate()).isClosed()) {
        ((FrameWriter) getDelegate()).writeMessage(message);
      }
    } finally {
      StreamUtils.closeQuietly(message);
    }
  }

  @Override
  public final void onComplete() {
    getTransport().finish();
  }

  @Override
  public final void onReset() {
    if (!((FrameWriter) getDelegate()).isClosed()) {
      ((FrameWriter) getDelegate()).flush();
    }
  }

  public abstract FrameSink getDelegate();

  public abstract StreamTransport getTransport();
}
