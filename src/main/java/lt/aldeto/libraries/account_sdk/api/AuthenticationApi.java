package lt.aldeto.libraries.account_sdk.api;

import java.util.Map;

import unnamed.ApiCall;
import unnamed.Label2;
import unnamed.EncodedName;
import unnamed.FormEncoded;
import unnamed.StaticHeaders;
import unnamed.EncodedFlag;

/**
 * Both calls go to /oauth2/token with the same static Authorization header.
 */
public interface AuthenticationApi {

    /**
     * Every form field comes from the map, so the caller must include grant_type itself.
     */
    @StaticHeaders("Authorization: Basic from xml=")
    @Label2("/oauth2/token")
    @FormEncoded
    ApiCall<AccountModel> login(@EncodedFlag Map<String, String> rawRequests);

    @StaticHeaders("Authorization: Basic from xml=")
    @Label2("/oauth2/token")
    @FormEncoded
    ApiCall<AccountModel> refreshToken(@EncodedName("refresh_token") String refreshToken, @EncodedName("grant_type") String grantType);
}
