/*
 * Runs after an account-deletion request finishes and shows its outcome in the settings fragment.
 * It first dismisses the fragment's progress dialog and then branches on the FaTaskResult subtype.
 * On Success it logs an analytics event, completes the deletion with keepData and posts a
 * LogoutEvent. On a bad refresh token it offers a log-in dialog, on a Basic failure it shows a
 * dialog with the mapped message, and on other failures it shows a long toast. create copies the
 * three captured values into a fresh instance, and invoke runs that copy at once.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.Context;
import android.widget.Toast;

import java.util.Objects;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.R;

public final class AccountDeletionResultAction extends SuspendLambda implements Function2 {
    public final AccountSettingsFragment fragment;
    public final Boolean keepData;
    public final FaTaskResult result;

    public AccountDeletionResultAction(AccountSettingsFragment accountSettingsFragment, FaTaskResult faTaskResult, Boolean bool, Continuation continuation) {
        // The arity 2 passed to the base matches the two-argument invoke below.
        super(2, continuation);
        this.fragment = accountSettingsFragment;
        this.result = faTaskResult;
        this.keepData = bool;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a new copy made by create and runs its body synchronously,
        // returning Unit whatever the body returns.
        AccountDeletionResultAction accountDeletionResultAction = (AccountDeletionResultAction) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        accountDeletionResultAction.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.checkResult(obj);
        BaseDialog baseDialog = this.fragment.mProgressDialog;
        // The progress dialog must be set before this runs; if it is not, throwUninitialized is
        // called with the field name, and the throw that follows ends the branch either way.
        if (baseDialog == null) {
            ObjectEquality.throwUninitialized("mProgressDialog");
            throw null;
        }
        // Dismissing before the branch closes the dialog for every outcome, including results that
        // match no branch.
        baseDialog.dismiss();
        FaTaskResult faTaskResult = this.result;
        if (faTaskResult instanceof FaTaskResult.Success) {
            // The event name is built by chaining SETTINGS, DELETE_ACCOUNT and CONFIRM with plus.
            this.fragment.getUIAnalytics().logEvent(AnalyticsEvents.SETTINGS.plus(AnalyticsEvents.DELETE_ACCOUNT).plus(AnalyticsEvents.CONFIRM), null);
            AccountManager2 accountManager2 = this.fragment.account;
            // A missing account after a successful deletion fails in the same way as a missing
            // progress dialog.
            if (accountManager2 != null) {
                accountManager2.completeDeletion(this.keepData);
                int eventId = SessionEvents.ID;
                // The logout event goes to the default hub only after completeDeletion has
                // returned.
                EventHub.getDefault().post(new LogoutEvent(null));
            } else {
                ObjectEquality.throwUninitialized("account");
                throw null;
            }
        } else if (faTaskResult instanceof FaTaskResult.Failure.BadRefreshToken) {
            // The dialog gets a title and a log-in positive button, and its positive action is
            // SettingsClickAction with tag 24 on this fragment.
            ActionDialog actionDialog = new ActionDialog(Objects.requireNonNull(this.fragment.requireContext()), (byte) 1);
            AccountSettingsFragment accountSettingsFragment = this.fragment;
            String string = accountSettingsFragment.getString(2132017589);
            // Null check on the loaded string; a null value would throw here instead of being set
            // as the title.
            string.getClass();
            actionDialog.title.setValue(string);
            String string2 = accountSettingsFragment.getString(R.string.log_in);
            string2.getClass();
            actionDialog.positiveText.setValue(string2);
            actionDialog.onPositive = new SettingsClickAction(accountSettingsFragment, (byte) 24);
            actionDialog.show();
        } else if (faTaskResult instanceof FaTaskResult.Failure.Basic) {
            // A Basic failure is mapped to an AuthState, then turned into a localized message with
            // the fragment's context.
            AuthState descriptor = ErrorMapper3.fromBasicFailure((FaTaskResult.Failure.Basic) faTaskResult);
            Context context = this.fragment.requireContext();
            context.getClass();
            String message = LifecycleScopesKt.toMessage(descriptor, context);
            ActionDialog actionDialog2 = new ActionDialog(Objects.requireNonNull(this.fragment.requireContext()), (byte) 1);
            actionDialog2.message.setValue(message);
            String string3 = actionDialog2.getContext().getString(2132018321);
            string3.getClass();
            actionDialog2.positiveText.setValue(string3);
            // The positive button does nothing beyond closing the dialog through NoopAction.
            actionDialog2.onPositive = new NoopAction((byte) 8);
            actionDialog2.show();
        } else {
            // Connection, Exception and IOException failures all show the same string resource,
            // and NoActiveSession shows a different one; the length argument 1 is
            // Toast.LENGTH_LONG.
            if (!(faTaskResult instanceof FaTaskResult.Failure.Connection)) {
                if (faTaskResult instanceof FaTaskResult.Failure.Exception) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.requireContext().getString(2132018286), 1).show();
                    return Unit2.INSTANCE;
                }
                if (faTaskResult instanceof FaTaskResult.Failure.IOException) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.requireContext().getString(2132018286), 1).show();
                    return Unit2.INSTANCE;
                }
                if (faTaskResult instanceof FaTaskResult.Failure.NoActiveSession) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(2132018875), 1).show();
                    return Unit2.INSTANCE;
                }
                // A result that is neither Success nor any Failure returns without showing
                // anything.
                if (!(faTaskResult instanceof FaTaskResult.Failure)) {
                    return Unit2.INSTANCE;
                }
                // Remaining Failure subtypes are mapped with the tag "AccountDeletion" and shown
                // as a long toast instead of a dialog.
                AuthState descriptor2 = ErrorMapper3.fromFailure((FaTaskResult.Failure) faTaskResult, "AccountDeletion");
                Context context2 = this.fragment.requireContext();
                context2.getClass();
                Toast.makeText(this.fragment.getContext(), LifecycleScopesKt.toMessage(descriptor2, context2), 1).show();
                return Unit2.INSTANCE;
            }
            Toast.makeText(this.fragment.getContext(), this.fragment.requireContext().getString(2132018286), 1).show();
        }
        return Unit2.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FaTaskResult faTaskResult = this.result;
        Boolean bool = this.keepData;
        return new AccountDeletionResultAction(this.fragment, faTaskResult, bool, continuation);
    }
}
