/*
 * Fetches subscriptions synchronously with a bearer token and turns the HTTP result into a task
 * result. A success carries the non-null body and status code; a failure carries the code and the
 * error body text.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

import lt.aldeto.libraries.account_sdk.FaTask;
import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.bratero.fieldsareameasure.api.FamLoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;

public final class SubscriptionsTask extends FaTask {

   public final FamUserUnauthorizedLoginApi api;

   public SubscriptionsTask(FamUserUnauthorizedLoginApi api, FamLoginApiRetrofitFactory f) {
      super(f);
      this.api = api;
   }

   @Override
   public FaTaskResult doTask(Object obj) throws IOException {
      // obj must be the non-null token string; it is prefixed with "Bearer " and the call runs
      // synchronously through execute.
      RetrofitResponse result = this.api.getSubscriptions(new StringBuilder().append("Bearer ").append((String) Objects.requireNonNull(obj)).toString()).execute();
      Object body = result.body;
      if (result.rawResponse.successful) {
         return new FaTaskResult.Success(Objects.requireNonNull(body), result.rawResponse.code);
      }
      int code = result.rawResponse.code;
      String error = result.errorBody != null ? result.errorBody.string() : null;
      // Without an error body the message is just "Error: ".
      return new FaTaskResult.Failure.Basic(code, new StringBuilder().append("Error: ").toString() + (error != null ? error : ""));
   }


}
