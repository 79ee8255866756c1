package lt.bratero.fieldsareameasure.api.api.api_interface;

import unnamed.Body;
import unnamed.Call;
import unnamed.Headers;
import unnamed.POST;
import unnamed.RequestBody;
import unnamed.ResponseBody;

public interface FamSyncService {

    /**
     * Body and reply are raw, so callers serialise and parse the sync payload themselves.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "Authorization: Bearer token"
    })
    @POST("/synchronize")
    Call<ResponseBody> postSyncData(@Body RequestBody body);

}
