/*
 * Forwards each activity result to a login handler together with the stored callback.
 */
package unnamed;

import android.content.Intent;

import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod$1;

public final class FacebookActivityResultListener implements ActivityResultListener {

    public final com.facebook.login.c loginHandler;

    public final FacebookLoginMethod$1 callback;

    public FacebookActivityResultListener(com.facebook.login.c loginHandler, FacebookLoginMethod$1 callback) {
        this.loginHandler = loginHandler;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Intent intent, int code) {
        // The handler takes the result code first and the intent second, the reverse of this
        // method's parameter order.
        this.loginHandler.b(code, intent, this.callback);
    }
}
