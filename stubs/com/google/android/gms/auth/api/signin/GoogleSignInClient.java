// Stand-in for Play services' GoogleSignInClient: Google sign-in is not available, so its sign-in screen always answers "not signed in".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    /** Extra of the sign-in result intent that holds the status code; GoogleSignIn reads it back. */
    static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";

    /** Google's "sign in required" status: no account is signed in. */
    static final int SIGN_IN_REQUIRED = 4;

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra(EXTRA_STATUS_CODE, SIGN_IN_REQUIRED);
    }

    public void signOut() {
    }
}
