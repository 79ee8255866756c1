// Stand-in for Play services' GoogleSignInApi: reads the answer of the sign-in screen, which here never holds an account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /**
     * No account, with the status the answer reports ("sign in required" when it holds none).
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        int code = data == null ? GoogleSignInClient.SIGN_IN_REQUIRED
                : data.getIntExtra(GoogleSignInClient.EXTRA_STATUS_CODE, GoogleSignInClient.SIGN_IN_REQUIRED);
        return new GoogleSignInResult(null, new Status(code, null));
    }
}
