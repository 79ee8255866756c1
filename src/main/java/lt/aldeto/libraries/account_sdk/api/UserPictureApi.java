package lt.aldeto.libraries.account_sdk.api;

import lt.aldeto.libraries.account_sdk.use_case.upload.UploadModel;

import unnamed.PartParam;
import unnamed.MultipartRequest;
import unnamed.ApiCall;
import unnamed.ResponseBody;
import unnamed.Marker2;
import unnamed.RequestBody;
import unnamed.Label2;
import unnamed.Tag2;

public interface UserPictureApi {

    /**
     * The quotes inside the part name add a fixed filename pp.png to every upload.
     */
    @Label2("/upload")
    @MultipartRequest
    ApiCall<UploadModel> uploadFile(@PartParam("file\"; filename=\"pp.png\" ") RequestBody file);

    /**
     * There is no path here; the whole URL comes from the argument.
     */
    @Tag2
    ApiCall<ResponseBody> download(@Marker2 String url);
}
