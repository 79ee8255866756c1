/*
 * Turns a response input into a completed Registration future, with mode choosing the step. Mode 0
 * reads an earlier ResponseStream as JSON. Modes 1 and 2 both wrap a raw InputStream together with
 * the request. Any other mode reads the whole stream as UTF-8 into the request body and returns
 * the request.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

public final class ResponseConverter implements BodyConverter {
   public final byte mode;
   public final AdRequest request;

   public ResponseConverter(AdRequest request, byte mode) {
      this.mode = mode;
      this.request = request;
   }

   @Override
   public final Registration convert(Object input) throws IOException {
      byte mode = this.mode;
      AdRequest request = this.request;
      Registration result;
      if (mode != 0) {
         InputStream stream;
         if (mode != 1) {
            if (mode == 2) {
               stream = (InputStream)input;
               result = ResultFutures.completed(new ResponseStream(stream, request));
            } else {
               stream = (InputStream)input;
               request.body = new String(StreamUtils.readBytes(stream), StandardCharsets.UTF_8);
               result = ResultFutures.completed(request);
            }
         } else {
            stream = (InputStream)input;
            result = ResultFutures.completed(new ResponseStream(stream, request));
         }
      } else {
         ResponseStream response = (ResponseStream)input;
         // This InputStreamReader uses the platform default charset, unlike the UTF-8 read in the
         // last branch.
         JsonResponseReader reader = new JsonResponseReader(new JsonReader(new InputStreamReader(response.stream)), response.request);

         try {
            // requestJson is built from this converter's request params, not from
            // response.request. A JSONException leaves "{}" instead.
            reader.requestJson = AdServiceHolder.shared.serializer.toJson(request.params).toString();
         } catch (JSONException e) {
            reader.requestJson = "{}";
         }

         result = ResultFutures.completed(reader);
      }

      return result;
   }
}
