package lt.aldeto.libraries.account_sdk.use_case.upload;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the images server's /upload: the URL where the uploaded file can be read.
 */
public class UploadModel {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
