/*
 * Decodes the middle, dot-separated segment of an access token as JSON into an AccessInfoModel.
 * All of this happens in the constructor. Parsing failures surface as exceptions, so a constructed
 * parser always holds the model that Gson produced.
 */
package lt.aldeto.libraries.account_sdk.utils;

import java.io.IOException;

import lt.aldeto.libraries.account_sdk.api.AccessInfoModel;

import org.json.JSONException;

import com.google.gson.Gson;

public class AccessTokenParser {
    private final static String TAG = "AccessTokenParser";
    private AccessInfoModel mAccessInfoModel;

    public AccessTokenParser(String accessToken) throws JSONException, IOException {
        // The split uses an escaped dot because split takes a regex; a token with no dot has no
        // tokens[1] and throws ArrayIndexOutOfBoundsException.
        final String[] tokens = accessToken.split("\\.");
        // payload part of the token, padded for base64 decoding
        final String padded = tokens[1] + "==";
        // new String(byte[]) decodes the bytes with the platform default charset.
        final String decoded = new String(BetterBase64.decode(padded));
        final Gson gson = new Gson();
        // Gson fills the AccessInfoModel fields from matching JSON keys and ignores unknown keys;
        // input that is not valid JSON throws JsonSyntaxException rather than the declared
        // exceptions.
        final AccessInfoModel accessInfoModel = (AccessInfoModel) gson.fromJson(decoded, AccessInfoModel.class);
        mAccessInfoModel = accessInfoModel;
    }

    public AccessInfoModel getAccessInfoModel() {
        return mAccessInfoModel;
    }
}
