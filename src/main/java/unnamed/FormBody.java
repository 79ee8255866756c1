/*
 * Request body for application/x-www-form-urlencoded data that writes already-encoded name and
 * value lists as name=value pairs joined by '&'. contentLength and writeTo share writeOrMeasure:
 * contentLength measures the output in a scratch buffer, and writeTo writes it to the sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends RequestBody {
   public static final MediaType MEDIA_TYPE;
   public final List encodedNames;
   public final List encodedValues;

   public FormBody(ArrayList names, ArrayList values) {
      List copy = Util2.toImmutableList(names);
      this.encodedNames = copy;
      copy = Util2.toImmutableList(values);
      this.encodedValues = copy;
   }

   // With countBytes set, writes into a scratch buffer only to measure the encoded length.
   public final long writeOrMeasure(BufferedSink sink, boolean countBytes) {
      Buffer2 buffer;
      if (countBytes) {
         buffer = new Buffer2();
      } else {
         buffer = sink.c();
      }

      int i = 0;
      // Assumes encodedValues has at least as many entries as encodedNames; for names [a, bc] and
      // values [1, 2] the output is a=1&bc=2, which is 8 bytes.
      for(int size = this.encodedNames.size(); i < size; ++i) {
         if (i > 0) {
            buffer.writeByte(38);
         }

         buffer.writeUtf8((String)this.encodedNames.get(i));
         buffer.writeByte(61);
         buffer.writeUtf8((String)this.encodedValues.get(i));
      }

      if (countBytes) {
         long byteCount = buffer.size;
         buffer.clear();
         return byteCount;
      } else {
         return 0L;
      }
   }

   @Override
   public final long contentLength() {
      // A null sink is fine here because the counting path never touches it.
      return this.writeOrMeasure((BufferedSink)null, true);
   }

   @Override
   public final void writeTo(BufferedSink sink) {
      this.writeOrMeasure(sink, false);
   }

   static {
      MediaTypeBuilder companion = MediaType.d;
      MEDIA_TYPE = AppUtils.parseMimeType("application/x-www-form-urlencoded");
   }
}
