/*
 * Retrofit declaration of a multipart POST to /upload; the part name embeds a fixed filename into
 * the part's Content-Disposition header.
 */
package lt.aldeto.libraries.upload_api.api;

import lt.aldeto.libraries.upload_api.models.UploadModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @Multipart
    @POST("/upload")
    Call<UploadModel> uploadFile(@Part("file\"; filename=\"pp.png\" ") RequestBody file);
}
