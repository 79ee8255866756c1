package lt.aldeto.libraries.synchronization.json.request;

import lt.aldeto.libraries.synchronization.database.ModelAction;
import lt.aldeto.libraries.synchronization.exceptions.IllegalRemoteIdException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON sent for one stored ModelAction. Callers must handle all three declared checked
 * exceptions, including IllegalAccessException.
 */
public interface ActionJsonGeneratorInterface {
    /**
     * Generate JsonObject from model action
     *
     * @param modelAction model action
     * @return json representation of model action. With all changes which were made.
     * @throws JSONException
     * @throws IllegalRemoteIdException
     */
    JSONObject generateJson(ModelAction modelAction) throws JSONException, IllegalAccessException, IllegalRemoteIdException;
}
