package lt.aldeto.libraries.account_sdk.abs;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import lt.aldeto.libraries.account_sdk.FaAccount;
import lt.aldeto.libraries.account_sdk.social.SocialHandler;

/**
 * Base for screens that finish Facebook or Google sign-in. Subclasses supply the account and the
 * Facebook permissions.
 */
public abstract class AbsActivityExpired extends AppCompatActivity {

    private SocialHandler mSocialHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the social handler, so sign-in flows started from this screen can
        // complete.
        mSocialHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both abstract getters are called here, so they must work before anything a subclass sets
        // after super.onCreate.
        mSocialHandler = new SocialHandler(this, getFacebookPermissions(), getFaAccount());
    }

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
