/*
 * Retrofit definitions for a multipart file upload and a download from a full URL. The part name
 * embeds quotes, so the Content-Disposition header carries the fixed filename pp.png whatever file
 * is sent.
 */
package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.use_case.upload.UploadModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadApi {
    @Multipart
    @POST("/upload")
    Call<UploadModel> uploadFile(@Part("file\"; filename=\"pp.png\" ") RequestBody file);

    @GET
    Call<ResponseBody> download(@Url String url);
}
