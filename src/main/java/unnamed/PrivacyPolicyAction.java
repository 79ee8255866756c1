/*
 * Runs one of four privacy-agreement actions on a ContentSection, chosen by the type byte, and
 * always returns Unit2.INSTANCE. Type 1 installs a type 3 instance as the section's action, so
 * that later action runs the callback branch; type 2 records acceptance in
 * AccountManager2.privacyAccepted, runs the state callback and clears the action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import lt.bratero.fieldsareameasure.views.activities.PrivacyPolicyActivity;

public final class PrivacyPolicyAction implements ValueProducer {
    public final byte type;
    public final ContentSection fragment;

    public PrivacyPolicyAction(ContentSection privacyAgreementFragment, byte b) {
        this.type = b;
        this.fragment = privacyAgreementFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Object objR = Unit2.INSTANCE;
        ContentSection objR2 = this.fragment;
        switch (b) {
            case 0:
                // Opens the policy address from a string resource in whatever app handles
                // ACTION_VIEW, falling back to the in-app PrivacyPolicyActivity when no activity
                // can handle the intent.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(objR2.getContext().getString(2132017652)));
                    objR2.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    objR2.getContext().startActivity(new Intent(objR2.getContext(), PrivacyPolicyActivity.class));
                }
                return objR;
            case 1:
                objR2.setAction(new PrivacyPolicyAction(objR2, (byte) 3));
                return objR;
            case 2: {
                AccountManager2.privacyAccepted.set(objR2.getContext(), Boolean.TRUE);
                Callback callback = (Callback) objR2.state;
                if (callback != null) {
                    callback.invoke();
                }
                objR2.setAction(null);
                return objR;
            }
            // Any type other than 0 to 2, including the 3 installed by type 1, runs the section's
            // callback when one is set.
            default: {
                Callback callback2 = (Callback) objR2.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return objR;
            }
        }
    }
}
