/*
 * Wraps a byte array so it is compared, hashed and printed by its contents. Bytes are copied when
 * stored through the constructor or ofBytes and again when read through asByteArray, and equals
 * and hashCode both use Arrays on the same field, so equal contents give equal hashes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
   public final byte[] bytes;

   /**
    * Copies the first length bytes of source; a source shorter than length makes System.arraycopy
    * throw IndexOutOfBoundsException.
    */
   public ByteArrayWrapper(int length, byte[] source) {
      this.bytes = new byte[length];
      System.arraycopy(source, 0, this.bytes, 0, length);
   }

   public static ByteArrayWrapper ofBytes(byte[] data) {
      ByteArrayWrapper wrapper;
      if (data != null) {
         wrapper = new ByteArrayWrapper(data.length, data);
      } else {
         ArgumentChecks.fail("data must be non-null");
         wrapper = null;
      }

      return wrapper;
   }

   public final byte[] asByteArray() {
      byte[] bytes = this.bytes;
      int length = bytes.length;
      byte[] copy = new byte[length];
      System.arraycopy(bytes, 0, copy, 0, length);
      return copy;
   }

   @Override
   public final boolean equals(Object other) {
      return !(other instanceof ByteArrayWrapper) ? false : Arrays.equals(((ByteArrayWrapper) other).bytes, this.bytes);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      byte[] bytes = this.bytes;
      StringBuilder hex = new StringBuilder(bytes.length + bytes.length);

      for (int i = 0; i < bytes.length; ++i) {
         byte b = bytes[i];
         // Masking with 255 before the shift stops sign extension, so byte -1 gives index 15
         // rather than -1; byte 0x1A prints as 1a.
         hex.append("0123456789abcdef".charAt((b & 255) >> 4));
         hex.append("0123456789abcdef".charAt(b & 15));
      }

      String hexText = hex.toString();
      int hexLength = hexText.length();
      // The extra 7 covers the six characters of the prefix and the closing bracket.
      StringBuilder result = new StringBuilder(hexLength + 7);
      result.append("Bytes(");
      result.append(hexText);
      result.append(")");
      return result.toString();
   }
}
