/*
 * Runs one of six dialog button actions, picked first by the type byte given at construction (0,
 * or anything else) and then by the dialog's mode (0, 1, or anything else), and always returns
 * Unit2.INSTANCE. The dialog's onConfirm and contextHost fields are cast to different types
 * depending on the mode, so each mode needs those fields to hold the matching type or the cast
 * fails.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity;

public final class DialogButtonAction2 implements ValueProducer {
    /**
     * Selects the button: 0 runs the first branch below, and every other value runs the second
     * branch.
     */
    public final byte type;
    public final LimitedDataAccessDialog dialog;

    public DialogButtonAction2(LimitedDataAccessDialog r2, byte b) {
        this.type = b;
        this.dialog = r2;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Object objR = Unit2.INSTANCE;
        LimitedDataAccessDialog objR2 = this.dialog;
        switch (b) {
            case 0:
                switch (objR2.mode) {
                    case 0: {
                        ValueProducer xa1Var = objR2.onConfirm;
                        if (xa1Var != null) {
                            xa1Var.invoke();
                        }
                        objR2.dismiss();
                        break;
                    }
                    case 1: {
                        // In mode 1 the callback for this button is read from contextHost rather
                        // than onConfirm; a null value skips the call but the dialog is still
                        // dismissed.
                        ActionCallback actionCallback = (ActionCallback) objR2.contextHost;
                        if (actionCallback != null) {
                            actionCallback.invoke();
                        }
                        objR2.dismiss();
                        break;
                    }
                    default: {
                        ActionCallback actionCallback2 = (ActionCallback) objR2.onConfirm;
                        if (actionCallback2 != null) {
                            actionCallback2.invoke();
                        }
                        objR2.dismiss();
                        break;
                    }
                }
                return objR;
            default:
                // Mode 0 opens login with contextHost as the AppContext, mode 1 only runs the
                // callback and leaves the dialog open, and other modes dismiss first and then open
                // the paywall.
                switch (objR2.mode) {
                    case 0: {
                        int i = LoginActivity.INITIAL_STEP;
                        TypeUtils.startLogin((AppContext) objR2.contextHost);
                        objR2.dismiss();
                        break;
                    }
                    case 1: {
                        ActionCallback actionCallback = (ActionCallback) objR2.onConfirm;
                        if (actionCallback != null) {
                            actionCallback.invoke();
                        }
                        break;
                    }
                    default: {
                        objR2.dismiss();
                        AppContext appContext = (AppContext) objR2.contextHost;
                        // The getClass calls throw NullPointerException when the context or its
                        // application context is null, before the component lookup.
                        appContext.getClass();
                        Context applicationContext = appContext.getApplicationContext();
                        applicationContext.getClass();
                        // Resolves the paywall launcher from the application-level
                        // ProductComponent and launches it with a one-element list holding
                        // CLOUD_SYNC.
                        PaywallLauncher paywallLauncher = (PaywallLauncher) ((AppComponent) (ProductComponent) ComponentLocator.get(applicationContext, ProductComponent.class)).paywallLauncherProvider.get();
                        List list = CollectionUtils.listOf(FeatureId.CLOUD_SYNC);
                        paywallLauncher.getClass();
                        PaywallLauncher.launch(appContext, list);
                        break;
                    }
                }
                return objR;
        }
    }
}
