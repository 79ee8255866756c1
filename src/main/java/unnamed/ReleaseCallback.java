/*
 * Serves two callback roles from one pair of untyped fields, and each method casts them to the
 * type it needs. matches scores a descriptor against a request, skipToEnd moves a cursor to its
 * end, and onImage rethrows a decoding error. An instance built for one role throws
 * ClassCastException if it is used for another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.HashMap;

public final class ReleaseCallback implements Matcher, ImageResultCallback {

   public final Object context;
   public final Object request;

   public ReleaseCallback(Object context, Object request) {
      this.context = context;
      this.request = request;
   }

   @Override
   public int matches(Object other) {
      HashMap map = DescriptorRegistry.registry;
      Descriptor descriptor = (Descriptor) other;
      Context context = (Context)this.context;
      Request request = (Request)this.request;
      String name = descriptor.name;
      // Scores 1 only when the descriptor's name equals the request's name or its alias, and the
      // descriptor is compatible with and supports the request; otherwise it scores 0.
      if (!name.equals(request.name) && !name.equals(DescriptorRegistry.aliasOf(request))) {
         return 0;
      }

      if (descriptor.isCompatible(context, request, false) && descriptor.supports(request)) {
         return 1;
      }

      return 0;
   }

   @Override
   public void skipToEnd() {
      ArrayCursor cursor = (ArrayCursor)this.context;
      // Setting position under the cursor's lock marks every item as consumed for readers that
      // synchronize on the same cursor.
      synchronized (cursor) {
         cursor.position = cursor.items.length;
      }
   }

   @Override
   public void onImage(BitmapSink generator, Bitmap image) {
      try {
         DecodeResult result = (DecodeResult)this.request;
         IOException error = result.error;
         if (error != null) {
            // On error any bitmap is handed back to the generator before the IOException is
            // rethrown unchecked; with no error nothing happens.
            if (image != null) {
               generator.recycle(image);
            }

            throw error;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
