/*
 * Retrofit interface with one call that POSTs a raw request body to /upload with fixed headers and
 * parses the reply as ApiUriModel.
 */
package lt.bratero.fieldsareameasure.synchro;

import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiUriModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PictureUploadApi {

    @Headers({"build-version: fam-android-app=220", "Authorization: Bearer token"})
    @POST("/upload")
    Call<ApiUriModel> postUploadImage(@Body RequestBody pictureBytes);
}
