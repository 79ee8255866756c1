/*
 * Callback interface reporting the outcome of an operation as a result Bundle and a
 * FacebookException, passed together to onCompleted.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;

public interface CompletionCallback {
  void onCompleted(Bundle results, FacebookException e);
}
