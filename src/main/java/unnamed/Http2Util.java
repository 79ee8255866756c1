/*
 * HTTP/2 framing helpers that compute the payload length after padding, read 24-bit big-endian
 * integers and raise formatted IOExceptions, plus a shared logger and the connection preface
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Util implements Http2Variant {
   public static final int NO_FLAGS;
   private static final Logger logger;
   private static final ByteSequence CONNECTION_PREFACE;

   static {
      NO_FLAGS = 0;
      logger = Logger.getLogger(Http2Session.class.getName());
      ByteSequence companion = ByteSequence.COMPANION;
      CONNECTION_PREFACE = ByteSequences.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
   }

   public static int remainingAfterPadding(int length, byte flags, short padding) {
      // Flag 0x8 means one byte of length holds the pad length; for example, length 10, padded,
      // with padding 3 gives 9 - 3 = 6.
      if ((flags & 8) != 0) {
         length--;
      }

      if (padding > length) {
         throwIoException("PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
         // Never reached, because throwIoException always throws.
         throw null;
      }

      return length - padding;
   }

   public static int readMedium(BufferedByteSource source) {
      int high = source.readByte() & 0xff;
      int middle = source.readByte() & 0xff;
      // Bytes 0x01 0x02 0x03 give 0x010203; masking with 0xff stops sign extension of negative
      // bytes.
      return source.readByte() & 0xff | (high << 16 | middle << 8);
   }

   public static Logger getLogger() {
      return logger;
   }

   public static ByteSequence getConnectionPreface() {
      return CONNECTION_PREFACE;
   }

   /**
    * Formats with Locale.US and lets the checked IOException escape through sneakyThrow without a
    * throws clause.
    */
   public static void throwIoException(String format, Object... args) {
      try {
         throw new IOException(String.format(Locale.US, format, args));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
