package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordModel;

import unnamed.DeleteRequest;
import unnamed.ApiCall;
import unnamed.ResponseBody;
import unnamed.Label2;
import unnamed.BodyParam;
import unnamed.HeaderParam;
import unnamed.Tag2;

/**
 * Only register and resetPassword go without an Authorization header.
 */
public interface RawUserApi {

    @Label2("/register")
    ApiCall<ResponseBody> register(@BodyParam RegisterModel registerModel);

    /**
     * The header argument is the full value, scheme included, e.g. "Bearer " plus the token.
     */
    @Tag2("/profile-info")
    ApiCall<ProfileInfoModel> getProfileInfo(@HeaderParam("Authorization") String authorization);

    @Label2("/profile-info")
    ApiCall<ResponseBody> setProfileInfo(@HeaderParam("Authorization") String authorization, @BodyParam ProfileInfoModel profileInfo);

    @Label2("/request-password-reset")
    ApiCall<ResponseBody> resetPassword(@BodyParam ResetPasswordModel resetPasswordModel);

    @DeleteRequest("/delete-account")
    ApiCall<ResponseBody> deleteAccount(@HeaderParam("Authorization") String authorization);
}
