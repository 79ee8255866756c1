/*
 * Continuation frame for a suspending current-place lookup: invokeSuspend stores the resumed
 * result, sets the top bit of labelState, and re-enters awaitFindCurrentPlace with this frame.
 */
package unnamed;

import com.google.android.libraries.places.api.net.kotlin.PlacesClientKt;

public final class FindPlaceContinuation extends ContinuationImpl3 {
  public int labelState;

  public Object result;

  public FindPlaceContinuation(Continuation completion) {
    super(completion);
  }

  @Override public Object invokeSuspend(Object result) throws FindPlaceException {
    this.result = result;
    this.labelState |= Integer.MIN_VALUE;
    return PlacesClientKt.awaitFindCurrentPlace(null, null, this);
  }
}
