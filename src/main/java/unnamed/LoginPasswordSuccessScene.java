/*
 * Login scene bound to the password-request success scene type, which passes the given Bundle to
 * LoginScene.
 */
package unnamed;

import android.os.Bundle;

public final class LoginPasswordSuccessScene extends LoginScene {
    public LoginPasswordSuccessScene(Bundle data) {
        super(SceneType.LOGIN_REQUEST_PASSWORD_SUCCESS_SCENE, data);
    }
}
