package lt.bratero.fieldsareameasure.map.models;

import android.content.Intent;

/** One onActivityResult call (request code, result code, data) handed on to the map states. */
public class ActivityResult {
    private final int request;
    private final int result;
    private final Intent data;

    public ActivityResult(int request, int result, Intent data) {
        this.request = request;
        this.result = result;
        this.data = data;
    }

    public int getRequest() {
        return request;
    }

    public int getResult() {
        return result;
    }

    public Intent getData() {
        return data;
    }
}
