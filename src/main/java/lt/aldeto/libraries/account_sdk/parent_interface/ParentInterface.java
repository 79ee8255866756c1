/*
 * Declares one registration hook that takes a Context and returns a Retrofit response.
 */
package lt.aldeto.libraries.account_sdk.parent_interface;

import android.content.Context;

import retrofit2.Response;

public interface ParentInterface {

    Response<?> onRegister(Context context);
}
