/*
 * Screen shown when an account's refresh has expired: it displays the stored profile and lets the
 * user sign in again with the provider that granted the session. onCreate builds a SocialHandler
 * from the subclass's FaAccount and Facebook permissions, themes the views through the
 * RefreshActivityInterface hooks, and wires the login button to a provider-specific runnable. A
 * successful provider sign-in logs the old session out, logs in again through FaAccount and
 * reports the outcome through onRefreshed or onRefreshError. Activity results are forwarded to the
 * SocialHandler so the provider flows can finish.
 */
package lt.aldeto.libraries.account_sdk.abs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.R;
import lt.aldeto.libraries.account_sdk.api.interfaces.OnRawResponseListener;
import lt.aldeto.libraries.account_sdk.api.AccountModel;
import lt.aldeto.libraries.account_sdk.api.models.SessionModel;
import lt.aldeto.libraries.account_sdk.social.FacebookHelper;
import lt.aldeto.libraries.account_sdk.social.GoogleHelper;
import lt.aldeto.libraries.account_sdk.social.SocialHandler;

public abstract class AbsRefreshExpiredActivity extends AppCompatActivity implements RefreshActivityInterface {

    /**
     * Created in onCreate and used by onActivityResult and the login runnables, so it is valid
     * only after onCreate has run.
     */
    private SocialHandler mSocialHandler;

    private ConstraintLayout mainLayout;
    private TextView accountNameTextView;
    private ImageView accountPicImageView;
    private ImageView appImageView;
    private View loginButton;
    private TextView loginButtonText;
    private View logoutButton;
    private TextView logoutButtonText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the social handler, and the Facebook and Google flows
        // started below get their outcome in this class only through it.
        mSocialHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_refresh_expired);
        // The Facebook SDK is initialized before the SocialHandler is built. getFaAccount and
        // getFacebookPermissions are called here, inside a subclass's super.onCreate, so they must
        // not depend on state the subclass sets up after calling super.
        FacebookSdk.sdkInitialize(this);
        mSocialHandler = new SocialHandler(this, getFacebookPermissions(), getFaAccount());

        mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        accountNameTextView = (TextView) findViewById(R.id.accountNameTextView);
        accountPicImageView = (ImageView) findViewById(R.id.profileImageView);
        appImageView = (ImageView) findViewById(R.id.appImageView);
        loginButton = (View) findViewById(R.id.loginButton);
        loginButtonText = (TextView) findViewById(R.id.loginButtonText);
        logoutButtonText = (TextView) findViewById(R.id.logoutButtonText);
        logoutButton = (View) findViewById(R.id.logoutButton);

        // Theming and the logout button rely only on the interface hooks, so they are set up even
        // when there is no session.
        mainLayout.setBackgroundColor(getPrimaryColor());
        appImageView.setImageDrawable(getAppIcon());
        logoutButtonText.setText(getLogoutText());
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogoutClick();
            }
        });
        loginButtonText.setText(getLoginText());
        loginButtonText.setTextColor(getPrimaryColor());

        final SessionModel sessionModel = getFaAccount().getSession(this);
        // Without a stored session the name, the photo and the login click listener are never set,
        // so the login button does nothing while logout still works.
        if (sessionModel == null)
            return;

        accountNameTextView.setText(sessionModel.getProfileName());

        Glide.with(this)
                .load(sessionModel.getPhotoUrl())
                .into(accountPicImageView);

        // The grant type comes from the session captured at creation, so a session that changes
        // later does not change which provider is used.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do login
                // choosing from code will wipe current session first
                getLoginActionRunnable(sessionModel.getGrantEnum()).run();
            }
        });
    }

    /**
     * Maps the session's grant type to a re-login runnable: EMAIL gets one that only reports an
     * error, FACEBOOK and GOOGLE start their provider flows, and any other value yields null.
     */
    private Runnable getLoginActionRunnable(SessionModel.GRANT_TYPE grant) {
        switch (grant) {
            case EMAIL:
                return emailLoginRunnable;
            case FACEBOOK:
                return facebookLoginRunnable;
            case GOOGLE:
                return googleLoginRunnable;
            default:
                return null;
        }
    }

    /**
     * These runnables are field initializers created with the instance, before onCreate, and they
     * read mSocialHandler only when run.
     */
    private Runnable facebookLoginRunnable = new Runnable() {
        @Override
        public void run() {
            mSocialHandler.startFacebookLogin(new FacebookHelper.OnFacebookLoginResponse() {
                @Override
                public void onSuccess(LoginResult result) {
                    // The existing session is logged out before the server login starts. The
                    // outcome goes to onRefreshed or to onRefreshError, which gets the status and
                    // message joined by a space, so 401 with Unauthorized gives "401
                    // Unauthorized".
                    getFaAccount().logout(AbsRefreshExpiredActivity.this);
                    getFaAccount().loginWithFacebook(AbsRefreshExpiredActivity.this, result, new OnRawResponseListener<AccountModel>() {
                        @Override
                        public void onSuccess(AccountModel object) {
                            onRefreshed();
                        }

                        @Override
                        public void onFailure(int status, Throwable throwable) {
                            onRefreshError(status + " " + throwable.getMessage());
                        }

                        @Override
                        public void onError(int status, String errorMessage) {
                            onRefreshError(status + " " + errorMessage);
                        }
                    }, new ArrayList<String>());
                }

                @Override
                public void onFailure(FacebookHelper.Failure failure) {
                    // A Facebook-side failure never reaches FaAccount, so the old session is left
                    // as it was.
                    onRefreshError("Error from Facebook");
                }
            });
        }
    };

    private Runnable googleLoginRunnable = new Runnable() {
        @Override
        public void run() {
            mSocialHandler.startGoogleLogin(new GoogleHelper.OnGoogleLoginListener() {
                @Override
                public void onSuccess(GoogleSignInResult result) {
                    // Same sequence as the Facebook path: log out, log in with the Google result,
                    // then call onRefreshed or onRefreshError.
                    getFaAccount().logout(AbsRefreshExpiredActivity.this);
                    getFaAccount().loginWithGoogle(AbsRefreshExpiredActivity.this, result, new OnRawResponseListener<AccountModel>() {
                        @Override
                        public void onSuccess(AccountModel object) {
                            onRefreshed();

                        }

                        @Override
                        public void onFailure(int status, Throwable throwable) {
                            onRefreshError(status + " " + throwable.getMessage());
                        }

                        @Override
                        public void onError(int status, String errorMessage) {
                            onRefreshError(status + " " + errorMessage);
                        }
                    }, new ArrayList<String>());
                }

                @Override
                public void onFailure(GoogleSignInResult result) {
                    // The Google failure result is dropped and a fixed message is reported, and no
                    // logout happens on this path.
                    onRefreshError("Error from Google");
                }
            });
        }
    };

    private Runnable emailLoginRunnable = new Runnable() {
        @Override
        public void run() {
            // Email sessions cannot be refreshed here. The user sees a short toast and the
            // exception is only printed, never thrown, so neither onRefreshed nor onRefreshError
            // is called.
            Toast.makeText(AbsRefreshExpiredActivity.this, "Something went wrong. Contact Us.", Toast.LENGTH_SHORT).show();
            new Exception("AbsRefreshActivity: Tried to refresh with an email??? Which is unsupported.").printStackTrace();
        }
    };

    /**
     * Sukonfigūruok {@link FaAccount} objektą.
     *
     * @return sukonfigūruotą {@link FaAccount} objektą
     */
    public abstract FaAccount getFaAccount();

    /**
     * Nurodyk kokius Facebook leidimus prašysi vartotojui prisijungiant su šia paskyrą.
     *
     * @return list'as Facebook leidimų, kuriuos reikia pateikti
     */
    public abstract List<String> getFacebookPermissions();
}
