/*
 * Downloads an image from a URL into a temporary file in the app cache and then uploads that file
 * to the same server. The first upload method runs the download and passes the saved file to the
 * second upload method, which posts it and returns the parsed UploadModel. Each result, from
 * either step, goes to the caller's listener and then deletes the temporary file. Both steps build
 * their own Retrofit client from the server base URL and run asynchronously through enqueue.
 */
package lt.aldeto.libraries.account_sdk.api.upload;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lt.aldeto.libraries.account_sdk.api.UploadApi;
import lt.aldeto.libraries.account_sdk.use_case.upload.UploadModel;
import lt.aldeto.libraries.account_sdk.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadImageTask {

    private static final String TAG = "UploadClient";

    /**
     * Entry point: the url is resolved against server when UploadApi.download is called, and the
     * listener gets exactly one callback.
     */
    public void upload(final Context context, final String server, final String url, final UploadListener listener) {
        Log.d(TAG, "upload() called with: context = [" + context + "], url = [" + url + "], listener = [" + listener + "]");
        // The current time in milliseconds makes the file name unique for each call.
        final String filePath = context.getCacheDir() + "/" + "temp" + System.currentTimeMillis();
        final File file = new File(filePath);
        getClient(server).create(UploadApi.class).download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Points to the same path as file, so the later deletes remove what was
                    // written here.
                    if (writeResponseBodyToDisk(response.body(), new File(filePath))) {
                        // Wraps the caller's listener so the temporary file is deleted after each
                        // outcome of the upload step is passed on.
                        upload(server, context, file, new UploadListener() {
                            @Override
                            public void onSuccess(UploadModel data) {
                                listener.onSuccess(data);
                                file.delete();
                            }

                            @Override
                            public void onError(String error) {
                                listener.onError(error);
                                file.delete();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                listener.onFailure(t);
                                file.delete();
                            }
                        });
                    } else {
                        listener.onError("SAVING_FAILED");
                        file.delete();
                    }
                } else {
                    // A download with a non-2xx status is reported as an error string and no
                    // upload is attempted.
                    listener.onError("Error: " + response.code());
                    file.delete();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(t);
                file.delete();
            }
        });
    }

    /**
     * Posts an existing file and reports the parsed body on success or the HTTP status on error.
     * It does not delete the file.
     */
    public void upload(String server, Context context, File file, final UploadListener listener) {
        String mimeType = Utils.getMimeType(context, Uri.fromFile(file));
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(mimeType != null ? mimeType + "/*" : "application/octet-stream"), file);
        getClient(server).create(UploadApi.class).uploadFile(requestFile).enqueue(new Callback<UploadModel>() {
            @Override
            public void onResponse(Call<UploadModel> call, Response<UploadModel> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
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

    /**
     * Builds a new client with a Gson converter on every call, so upload responses are parsed into
     * UploadModel. Retrofit rejects a base URL that is malformed or does not end with a slash.
     */
    private Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Copies the body to the file in 4096-byte chunks and returns false on any IOException, from
     * reading, writing or closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            // Only used for the progress log; OkHttp reports -1 when the length is unknown.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            // Flushes before reporting success so buffered bytes reach the file before the upload
            // reads it.
            outputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // a failure while closing turns the result into false
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A return inside finally replaces the true already returned from the try block.
                return false;
            }
        }
    }

}
