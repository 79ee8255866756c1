/*
 * Retrofit declarations for a multipart picture upload, whose result is parsed as UploadModel, and
 * for a raw download from any URL given at call time.
 */
package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.use_case.upload.UploadModel;

import retrofit2.http.Part;
import retrofit2.http.Multipart;
import retrofit2.Call;
import okhttp3.ResponseBody;
import retrofit2.http.Url;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.GET;

public interface UserPictureApi {

    /**
     * The quotes inside the part name add filename="pp.png" to the part's Content-Disposition, so
     * every upload carries that same filename.
     */
    @POST("/upload")
    @Multipart
    Call<UploadModel> uploadFile(@Part("file\"; filename=\"pp.png\" ") RequestBody file);

    @GET
    Call<ResponseBody> download(@Url String url);
}
