package lt.aldeto.libraries.account_sdk.api;

import unnamed.DeleteRequest;
import unnamed.ApiCall;
import unnamed.ResponseBody;
import unnamed.Label2;
import unnamed.BodyParam;
import unnamed.Tag2;
import unnamed.StaticHeaders;

/**
 * The Authorization value is fixed in the annotations, unlike RawUserApi, where each call passes
 * it.
 */
public interface AuthorizedUserApi {

    @Tag2("/profile-info")
    @StaticHeaders("Authorization: Bearer " + "from xml=")
    ApiCall<ProfileInfoModel> getProfileInfo();

    @Label2("/profile-info")
    @StaticHeaders("Authorization: Bearer " + "from xml=")
    ApiCall<ResponseBody> setProfileInfo(@BodyParam ProfileInfoModel profileInfo);

    @DeleteRequest("/delete-account")
    @StaticHeaders("Authorization: Bearer " + "from xml=")
    ApiCall<ResponseBody> deleteAccount();
}
