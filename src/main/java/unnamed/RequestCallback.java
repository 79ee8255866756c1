/*
 * Reports a request's outcome: failure with an IOException, or success with the response.
 */
package unnamed;

import java.io.IOException;

public interface RequestCallback {
    void onFailure(Request request, IOException exception);

    void onSuccess(Request request, ApiResponse apiResponse);
}
