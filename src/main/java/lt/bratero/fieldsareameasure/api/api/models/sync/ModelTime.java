package lt.bratero.fieldsareameasure.api.api.models.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /ping: the server's time.
 */
public class ModelTime {

    @SerializedName("time")
    private long time;

    public long getTime() {
        return time;
    }
}
