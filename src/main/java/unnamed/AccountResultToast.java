/*
 * Shows the result of an account task on the account screen when this coroutine body runs. A
 * success shows nothing. A bad refresh token opens a dialog with a log-in button. Most other
 * failures show a long toast with a mapped error message. The result and activity are fixed at
 * construction, and create copies both into a new instance for each run.
 */
package unnamed;

import android.widget.Toast;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.R;
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount;

public final class AccountResultToast extends SuspendLambda implements Function2 {

    public final FaTaskResult result;
    public final ActivityAccount account;

        public AccountResultToast(FaTaskResult result, ActivityAccount account, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.account = account;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountResultToast(this.result, this.account, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation, runs its body at once and always
        // returns Unit.
        AccountResultToast accountResultToast = (AccountResultToast) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit = Unit2.INSTANCE;
        accountResultToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the resumed value before any UI work is done.
        Preconditions.throwOnFailure(obj);
        FaTaskResult faTaskResult = this.result;
        if (!(faTaskResult instanceof FaTaskResult.Success)) {
            ActivityAccount activityAccount = this.account;
            if (faTaskResult instanceof FaTaskResult.Failure.BadRefreshToken) {
                ActionDialog actionDialog = new ActionDialog(activityAccount, (byte) 1);
                String string = activityAccount.getString(2132017589);
                // Calling getClass on a null string would throw NullPointerException, so the
                // dialog never gets a null message.
                string.getClass();
                actionDialog.message.setValue(string);
                String string2 = activityAccount.getString(R.string.log_in);
                string2.getClass();
                actionDialog.positiveButtonText.setValue(string2);
                actionDialog.positiveAction = new AccountActivityAction(activityAccount, (byte) 8);
                actionDialog.show();
            } else if (faTaskResult instanceof FaTaskResult.Failure.Basic) {
                // Basic failures use their own mapper. The duration argument 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(activityAccount, ErrorMessages.getMessage(ErrorMapper3.fromBasicFailure((FaTaskResult.Failure.Basic) faTaskResult), activityAccount), 1).show();
            } else if (!(faTaskResult instanceof FaTaskResult.Failure.Connection ? true : faTaskResult instanceof FaTaskResult.Failure.Exception ? true : faTaskResult instanceof FaTaskResult.Failure.IOException)) {
                // Only failures other than Basic, BadRefreshToken, Connection, Exception and
                // IOException reach here. Connection, Exception and IOException failures show
                // nothing.
                Toast.makeText(activityAccount, ErrorMessages.getMessage(ErrorMapper3.fromFailure((FaTaskResult.Failure) faTaskResult, "ACCOUNT_INFO"), activityAccount), 1).show();
            }
        }
        return Unit2.INSTANCE;
    }
}
