/*
 * Turns an active-subscription denial into a dialog. showDenialDialog inspects the denial's reason
 * and fills a SettingsModel with title and body texts, optional object counts and an action type.
 * It then shows the model in a ContentSection whose ContentCallback holds the model, the caller's
 * callbacks, this handler and the host. Switch-account refusals take their wording from the owner
 * hint's masked email and linked providers, while refusal details get fixed contact-support texts.
 */
package unnamed;

import java.util.List;

import lt.taltavo.magicpreferences.MagicIntegerPreference;

public final class AccountActionHandler {
    public final SubscriptionSyncer billingRepository;
    public final ClipboardHelper clipboardHelper;
    public final AccountManager2 accountManager;
    public final FileStore fileStore;
    public final BillingManager billingManager;

    public AccountActionHandler(SubscriptionSyncer billingRepository, ClipboardHelper clipboardHelper, AccountManager2 accountManager, FileStore fileStore, BillingManager billingManager) {
        this.billingRepository = billingRepository;
        this.clipboardHelper = clipboardHelper;
        this.accountManager = accountManager;
        this.fileStore = fileStore;
        this.billingManager = billingManager;
    }

    public final void showDenialDialog(DialogHost dialogProvider, ActiveSubscriptionDenial denial, ValueProducer callbacks) {
        SettingsModel settingsModel;
        AlertMessage primaryMessage;
        RefusalReason cause = denial.reason;
        if (cause instanceof SwitchAccountRefusal cause2) {
            OwnerHint ownerHint = cause2.owner;
            // Only the first linked provider counts; both the provider id and the email stay null
            // when there is no owner hint.
            String providerId = ownerHint != null ? (String) ListUtils.firstOrNull(ownerHint.providers) : null;
            String emailHint = ownerHint != null ? ownerHint.maskedEmail : null;
            // No hint and no counts gives a text without arguments. A hint with an email gives the
            // email, plus the provider name when one is present. Anything else, such as counts
            // without a hint or a hint without an email, falls to another argument-free text.
            if (ownerHint == null && cause2.counts == null) {
                primaryMessage = new AlertMessage(2132017445, ArrayUtils.listOf(new String[0]));
            } else {
                if (ownerHint != null && emailHint != null) {
                    if (providerId == null) {
                        primaryMessage = new AlertMessage(2132017446, ArrayUtils.listOf(new String[]{emailHint}));
                    } else {
                        // The three known provider ids are capitalized for display; any other id
                        // is shown unchanged.
                        switch (providerId) {
                            case "google":
                                providerId = "Google";
                                break;
                            case "facebook":
                                providerId = "Facebook";
                                break;
                            case "apple":
                                providerId = "Apple";
                                break;
                        }
                        primaryMessage = new AlertMessage(2132017444, ArrayUtils.listOf(new String[]{providerId, emailHint}));
                    }
                } else {
                    primaryMessage = new AlertMessage(2132017449, ArrayUtils.listOf(new String[0]));
                }
            }
            ObjectCounts existingProjects = cause2.counts;
            List linkedProviders2 = null;
            if (ownerHint != null) {
                linkedProviders2 = ownerHint.providers;
            }
            // This body text stays when there is no provider list or when the first id is not one
            // of the three known ones; an empty list has its own text.
            int bodyRes = 2132017447;
            if (linkedProviders2 != null) {
                if (linkedProviders2.isEmpty()) {
                    bodyRes = 2132018002;
                } else {
                    // Reset from the raw list, so the body choice compares the raw id, not the
                    // capitalized display name made above.
                    providerId = (String) ListUtils.first(linkedProviders2);
                    // Each hash case still checks equals, so a different id with a matching hash
                    // keeps the default body.
                    switch (providerId.hashCode()) {
                        case -1240244679:
                            if (providerId.equals("google")) {
                                bodyRes = 2132018004;
                            }
                            break;
                        case 93029210:
                            if (providerId.equals("apple")) {
                                bodyRes = 2132018001;
                            }
                            break;
                        case 497130182:
                            if (providerId.equals("facebook")) {
                                bodyRes = 2132018003;
                            }
                            break;
                    }
                }
            }
            settingsModel = new SettingsModel(2132017448, primaryMessage, existingProjects, new AlertMessage(bodyRes, ArrayUtils.listOf(new String[0])), SettingsActionType.SWITCH_ACCOUNT);
        } else if (cause instanceof RefusalDetails) {
            settingsModel = new SettingsModel(2132017442, new AlertMessage(2132017441, ArrayUtils.listOf(new String[0])), null, new AlertMessage(2132017440, ArrayUtils.listOf(new String[0])), SettingsActionType.CONTACT_SUPPORT);
        } else {
            // Any other reason goes to MixedRoleAdapter.throwUnsupported, and the method returns
            // without showing a dialog.
            MixedRoleAdapter.throwUnsupported();
            return;
        }
        ContentSection modalProvider = new ContentSection(dialogProvider, settingsModel);
        // The callback is attached before show, so it is already in place when the dialog is first
        // displayed.
        modalProvider.callback = new ContentCallback(settingsModel, callbacks, this, dialogProvider, (byte) 1);
        modalProvider.show();
    }

    static {
        // reads the preference so AccountManager2 is initialized together with this class
        MagicIntegerPreference magicIntegerPreference = AccountManager2.integerPreference;
    }
}
