package lt.aldeto.libraries.account_sdk.api;

/**
 * The payload of an access token, as AccessTokenParser reads it. Nothing reads its claims yet.
 */
public class AccessInfoModel {
}
