/*
 * Suspension frame for awaitFindAutocompletePredictions: on resume it stores the result, sets the
 * top bit of label and re-enters that function with itself as the continuation.
 */
package unnamed;

import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class FindAutocompletePredictionsContinuation extends ContinuationFrame {
   public Object result;
   public int label;

   public FindAutocompletePredictionsContinuation(CoroutineContinuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) throws ContinuationException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlacesClientKt.awaitFindAutocompletePredictions(null, null, this);
   }
}
