/*
 * Drives the reset-password screen. It reads "re_authenticate" and "email" from the navigation
 * extras and keeps the editable address in emailState. Screen state goes out through uiState,
 * backed by loginRequestFlow, and one-off messages through events, backed by eventChannel. submit
 * checks the address and launches a ResetPasswordRequestTask on the IO dispatcher inside
 * viewModelScope, and updateState turns each step into a new ResetPasswordUiState. onCleared
 * cancels that scope, which ends any request still running.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordModel;
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask;

public final class ResetPasswordViewModel extends SceneHost {
    public final ResetPasswordTask resetPasswordTask;
    public final AnalyticsLogger presenter;
    public final CoroutineScopeHolder viewModelScope;
    public final boolean reAuthenticate;
    public final MutableEventFlow emailState;
    public final MutableStateFlow loginRequestFlow;
    public final ReadOnlyStateFlow uiState;
    public final EventChannel2 eventChannel;
    public final ReceiveChannelFlow events;
    /**
     * The address from the extras as it was at construction; unlike emailState it does not follow
     * edits, and it is what onBackPressed passes on.
     */
    public final String email;

    public ResetPasswordViewModel(EventChannel channel, PasswordReminderEvent event,
                                  ResetPasswordTask task, AnalyticsLogger presenter) {
        super(channel);

        this.resetPasswordTask = task;
        this.presenter = presenter;

        BaseBundle args = event.navigationExtras;
        // Missing extras mean no re-authentication and an empty address.
        this.reAuthenticate = (args != null) && args.getBoolean("re_authenticate");
        String emailExtra = (args != null) ? args.getString("email") : null;
        this.email = (emailExtra != null) ? emailExtra : "";

        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        JobHandle supervisor = JobFactory.createSupervisor();
        this.viewModelScope = CoroutineUtils.createScopeHolder(
                ContextUtils.plus(mainDispatcher, supervisor));

        String emailArg = (args != null) ? args.getString("email") : null;
        this.emailState = new MutableEventFlow(emailArg != null ? emailArg : "", 2);

        this.loginRequestFlow = StateFlowFactory.MutableStateFlow(
                new ResetPasswordUiState(null, !this.reAuthenticate, 3));
        this.uiState = FlowUtilsKt.asReadOnly(loginRequestFlow);

        this.eventChannel = ChannelFactory.create(0, 4, null, 5);
        this.events = FlowUtilsKt.receiveAsFlow(eventChannel);
    }

    @Override
    public final void onCleared() {
        CoroutineUtils.cancelScope(viewModelScope, null);
    }

    @Override
    public final void onRequestShown() {
        this.presenter.log(FinalStepAnalyticsEvent.REQUEST_SHOWN, null);
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        if (bundle == null) return;
        // Uses the same key that onSaveState writes; a null bundle or a missing key keeps the
        // current address.
        String email = bundle.getString("login_request_password_reset_state_email");
        if (email != null) {
            StateUtils.setValue(this.emailState, email);
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        bundle.putString("login_request_password_reset_state_email",
                this.emailState.getValue().text.toString());
    }

    @Override
    public final boolean onBackPressed() {
        EventChannel.send(sceneChannel, new LoginNavigationEvent(this.email, this.reAuthenticate));
        // Returning true consumes the back press once the navigation event is sent.
        return true;
    }

    public final void handleResult(AdRequestHandler result) {
        eventChannel.emit(new ResultEvent(result, false, null));
        updateState(ResetPasswordStep.IDLE);
    }

    public final void submit() {
        this.presenter.log(FinalStepAnalyticsEvent.REQUEST_SUBMIT_CLICKED, null);
        String email = emailState.getValue().text.toString();
        // Whitespace-only input is rejected, but the request sends the untrimmed text.
        if (StringUtils.trim(email).toString().length() == 0) {
            updateState(ResetPasswordStep.DEVICE_EMPTY_EMAIL);
            return;
        }

        updateState(ResetPasswordStep.REQUEST_IN_PROGRESS);

        ResetPasswordModel params = new ResetPasswordModel(email, "");
        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        BuildersKt.launch(
                viewModelScope, ioDispatcher, null,
                new ResetPasswordRequestTask(this, params, email, null), 2);
    }

    public final void updateState(ResetPasswordStep resetPasswordStep) {
        ResetPasswordUiState resetPasswordUiState;
        // Mapped by ordinal, so reordering ResetPasswordStep changes which state each step
        // produces. Ordinal 1 carries the generic error alert, and ordinal 3 emits the
        // message-sent alert before building the same state as ordinal 0.
        switch (resetPasswordStep.ordinal()) {
            case 0:
                resetPasswordUiState = new ResetPasswordUiState(
                        null, !this.reAuthenticate, 3);
                break;
            case 1:
                resetPasswordUiState = new ResetPasswordUiState(
                        new AlertMessage(R.string.an_error_occurred_please_try_again),
                        !this.reAuthenticate, 2);
                break;
            case 2:
                resetPasswordUiState = new ResetPasswordUiState(
                        null, !this.reAuthenticate, 1);
                break;
            case 3:
                eventChannel.emit(new ResultEvent(
                        new AlertMessage(R.string.login_request_password_reset_message_sent),
                        false, null));
                resetPasswordUiState = new ResetPasswordUiState(
                        null, !this.reAuthenticate, 3);
                break;
            default:
                // Any other ordinal leaves loginRequestFlow unchanged.
                MixedRoleAdapter.throwUnsupported();
                return;
        }

        loginRequestFlow.setValue(null, resetPasswordUiState);
    }
}
