/*
 * Declares a Retrofit HTTP interface for pulling synchronized data from a server and pushing
 * images to it. Nine GET endpoints each return one page of a collection, selected by the page
 * query parameter and wrapped in ModelPageResponse. The collections are groups, fields, points of
 * interest, distances and notes, plus the photos of the last four. /upload posts a raw request
 * body and returns an ApiUriModel, and /ping returns a ModelTime. Every method carries the same
 * fixed build-version and bearer Authorization headers through @Headers, so no credentials are
 * passed per call, and each returns a Call that does nothing until the caller executes or enqueues
 * it.
 */
package lt.bratero.fieldsareameasure.synchro;

import lt.bratero.fieldsareameasure.api.api.models.sync.ModelPageResponse;
import lt.bratero.fieldsareameasure.api.api.models.sync.ModelTime;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelDistance;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelDistancePhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelField;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelFieldPhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelGroup;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelNote;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelNotePhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelPoi;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiModelPoiPhoto;
import lt.bratero.fieldsareameasure.synchro.syncmodels.ApiUriModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * rather than appending them to its path. If page is null, Retrofit leaves the page query
     * parameter out of the request.
     */
    @GET("/rest/group")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    public Call<ModelPageResponse<ApiModelGroup>> getGroups(@Query("page") Integer page);

    /**
     * Field records and their photos come from separate endpoints, so a full pull of fields needs
     * both this call and getFieldsPhotos, each paged on its own.
     */
    @GET("/rest/field")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelField>> getFields(@Query("page") Integer page);

    /**
     * Photo metadata is paged independently of the parent fields, and the same split holds for
     * points of interest, distances and notes below.
     */
    @GET("/rest/field-photo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelFieldPhoto>> getFieldsPhotos(@Query("page")Integer page);

    @GET("/rest/point-of-interest")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelPoi>> getPois(@Query("page")Integer page);

    @GET("/rest/point-of-interest-photo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelPoiPhoto>> getPoisPhotos(@Query("page")Integer page);

    @GET("/rest/distance")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelDistance>> getDistances(@Query("page")Integer page);

    @GET("/rest/distance-photo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelDistancePhoto>> getDistancesPhotos(@Query("page")Integer page);

    @GET("/rest/note")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelNote>> getNotes(@Query("page")Integer page);

    @GET("/rest/note-photo")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ModelPageResponse<ApiModelNotePhoto>> getNotePhotos(@Query("page")Integer page);

    /**
     * Unlike the JSON endpoints, this one sets no Accept or Content-Type header here. The content
     * type therefore comes from the RequestBody the caller builds, and the response body is parsed
     * into ApiUriModel.
     */
    @POST("/upload")
    @Headers({"build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    Call<ApiUriModel> postUploadImage(@Body RequestBody body);

    /**
     * Takes no parameters but sends the same headers as the paged calls, and the response is
     * parsed into ModelTime.
     */
    @GET("/ping")
    @Headers({"Accept: application/json",
            "Content-Type: application/json",
            "build-version: fam-android-app=176",
            "Authorization: Bearer token"})
    public Call<ModelTime> ping();
}
