/*
 * Sends files to an upload server as a multipart POST and reports the outcome through an
 * UploadListener. The URL variant first downloads the resource with FileDownloader into the app
 * cache directory. It then passes that local file to the file variant and deletes it once the
 * upload reports any result. init must run before either upload, because it initializes
 * FileDownloader and sets the static base URL that every newly built Retrofit client reads.
 */
package lt.aldeto.libraries.upload_api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import lt.aldeto.libraries.upload_api.api.UploadApi;
import lt.aldeto.libraries.upload_api.callbacks.UploadListener;
import lt.aldeto.libraries.upload_api.models.UploadModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadClient {

    public static final String SERVER_DEVELOPMENT_URL = "http://files.dev.example";
    /**
     * Base URL used by the one-argument init.
     */
    public static final String SERVER_PRODUCTION_URL = "https://images.accounts.example";
    /**
     * Shared by all calls and read by getClient; it stays null until an init overload runs.
     */
    private static String mServerUrl;
    private static final String TAG = "UploadClient";

    /**
     * Builds a new client for each upload, so a later init with another URL affects every
     * following upload; the Gson converter turns the reply JSON into UploadModel.
     */
    private static Retrofit getClient() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mServerUrl)
                .build();
    }

    public static void init(Context context) {
        init(context, SERVER_PRODUCTION_URL);
    }

    public static void init(Context context, String url) {
        FileDownloader.init(context);
        mServerUrl = url;
    }

    public static void upload(final Context context, File file, final UploadListener listener) {
        String mimeType = Utils.getMimeType(context, Uri.fromFile(file));

        // When the type cannot be resolved from the URI, the body is sent as
        // application/octet-stream.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "application/octet-stream"), file);

        // enqueue runs the request asynchronously, so this method returns before any listener
        // method is called.
        getClient().create(UploadApi.class).uploadFile(requestBody).enqueue(new Callback<UploadModel>() {
            @Override
            public void onResponse(Call<UploadModel> call, Response<UploadModel> response) {
                if (response.isSuccessful()) {
                    UploadModel path = response.body();
                    listener.onSuccess(path);
                } else {
                    // A non-2xx reply is reported as text, e.g. status 413 becomes "ERROR: 413";
                    // network or conversion exceptions go to onFailure instead.
                    listener.onError("ERROR: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<UploadModel> call, Throwable t) {
                t.printStackTrace();
                listener.onFailure(t);
            }
        });
    }

    public static void upload(final Context context, String url, final UploadListener listener) {
        Log.d(TAG, "upload() called with: context = [" + context + "], url = [" + url + "], listener = [" + listener + "]");

        // The current time in milliseconds makes the temporary file name differ between calls.
        final String filePath = context.getCacheDir() + "/temp" + System.currentTimeMillis();

        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                final File file = new File(filePath);

                // Each of the three outcomes forwards to the caller first and then deletes the
                // downloaded copy.
                upload(context, file, new UploadListener() {
                    @Override
                    public void onSuccess(UploadModel uploadModel) {
                        listener.onSuccess(uploadModel);
                        file.delete();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        listener.onFailure(e);
                        file.delete();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                        file.delete();
                    }
                });
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // A failed download is reported as a failure and no upload is attempted.
                listener.onFailure(e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).start();
    }
}
