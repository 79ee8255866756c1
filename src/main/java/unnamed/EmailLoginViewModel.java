/*
 * Holds the state of an email and password login screen: text fields, a UI state flow and a
 * coroutine scope, set up from navigation arguments. onAttach connects the success and failure
 * listeners to the EmailLoginMethod, setUiState turns a LoginState into an EmailLoginUiState
 * pushed to uiStateFlow, and handleError posts an error event before resetting the UI. Only the
 * email text survives state saving; the password is cleared on every restore, and onCleared
 * cancels the scope.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod;

public final class EmailLoginViewModel extends SceneHost {
    public static final MediaTypeBuilder EMAIL_REGEX = new MediaTypeBuilder("^[^\\s@]+@[^\\s@.]+(\\.[^\\s@.]+)+$");
    public final EmailLoginMethod loginMethod;
    public final AuthenticationTask authenticationTask;
    public final AnalyticsLogger analyticsLogger;
    public final boolean reAuthenticate;
    public final CoroutineScopeHolder scope;
    public final MutableEventFlow emailState;
    public final MutableEventFlow passwordState;
    public final MutableStateFlow uiStateFlow;
    public final ReadOnlyStateFlow uiState;
    public final EmailLoginSuccessListener successListener;
    public final EmailLoginFailureListener failureListener;

    public EmailLoginViewModel(EventChannel eventChannel, LoginNavigationEvent loginNavigationEvent, EmailLoginMethod emailLoginMethod, AuthenticationTask authenticationTask, AnalyticsLogger analyticsLogger) {
        super(eventChannel);
        this.loginMethod = emailLoginMethod;
        this.authenticationTask = authenticationTask;
        this.analyticsLogger = analyticsLogger;
        BaseBundle arguments = loginNavigationEvent.arguments;
        boolean reAuth;
        if (arguments != null) {
            reAuth = arguments.getBoolean("re_authenticate");
        } else {
            reAuth = false;
        }

        this.reAuthenticate = reAuth;
        DispatcherBase dispatcherDefaults = DispatcherDefaults.INSTANCE;
        this.scope = CoroutineUtils.createScope(ContextUtils.plus(DefaultDispatcherName.dispatcher, JobFactory.supervisorJob()));
        String value;
        if (arguments != null) {
            value = arguments.getString("email");
        } else {
            value = null;
        }

        // Email and password start from the navigation arguments and fall back to empty text when
        // either the Bundle or the key is missing.
        MutableEventFlow textState = new MutableEventFlow(value == null ? "" : value, 2);
        this.emailState = textState;
        if (arguments != null) {
            value = arguments.getString("password");
        } else {
            value = null;
        }

        textState = new MutableEventFlow(value != null ? value : "", 2);
        this.passwordState = textState;
        // The third argument is !reAuth here and !reAuthenticate in every setUiState case, so it
        // differs only between a normal login and re-authentication.
        MutableStateFlow stateFlow = StateFlowFactory.create(new EmailLoginUiState(null, null, !reAuth, 7));
        this.uiStateFlow = stateFlow;
        this.uiState = FlowUtilsKt.readOnly(stateFlow);
        this.successListener = new EmailLoginSuccessListener(this);
        this.failureListener = new EmailLoginFailureListener();
    }

    @Override
    public final void onCleared() {
        CoroutineUtils.cancel(this.scope, null);
    }

    @Override
    public final void onAttach() {
        // The listeners are attached only here, so results from the login method reach this view
        // model only after onAttach has run.
        EmailLoginSuccessListener listener = this.successListener;
        LoginMethod method = this.loginMethod;
        method.setSuccessListener(listener);
        method.setFailureListener(this.failureListener);
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String email = savedInstanceState.getString("login_email_state_email");
            if (email != null) {
                TextStateUtils.setText(this.emailState, email);
            }
        }

        // The password is cleared whether or not a saved Bundle exists, and onSaveState never
        // writes it.
        TextStateUtils.clear(this.passwordState);
    }

    @Override
    public final void onSaveState(Bundle outState) {
        outState.putString("login_email_state_email", this.emailState.snapshot().text.toString());
    }

    @Override
    public final boolean handleBack() {
        // Re-authentication posts ResetScene, otherwise HidePasswordEvent; returning true always
        // consumes the back press.
        EventChannel.post(this.events, (LoginScene) (this.reAuthenticate ? new ResetScene(null) : new HidePasswordEvent(null)));
        return true;
    }

    public final void handleError(AuthState authState) {
        this.events.postError(authState);
        this.setUiState(LoginState.IDLE);
    }

    public final void setUiState(LoginState state) {
        AlertMessage errorMessage = new AlertMessage(2132017562);
        EmailLoginUiState uiState;
        // Maps the state by ordinal: 1 puts the message in the first slot, 2 in the second, 3 in
        // both, 4 puts a different message in the first slot, and 0 and 5 show none; any other
        // ordinal goes to Unreachable.throwUnsupported and leaves the flow unchanged.
        switch (state.ordinal()) {
            case 0:
                uiState = new EmailLoginUiState(null, null, !this.reAuthenticate, 7);
                break;
            case 1:
                uiState = new EmailLoginUiState(errorMessage, null, !this.reAuthenticate, 6);
                break;
            case 2:
                uiState = new EmailLoginUiState(null, errorMessage, !this.reAuthenticate, 5);
                break;
            case 3:
                uiState = new EmailLoginUiState(errorMessage, errorMessage, !this.reAuthenticate, 4);
                break;
            case 4:
                uiState = new EmailLoginUiState(new AlertMessage(2132017539), null, !this.reAuthenticate, 6);
                break;
            case 5:
                uiState = new EmailLoginUiState(null, null, !this.reAuthenticate, 3);
                break;
            default:
                Unreachable.throwUnsupported();
                return;
        }

        this.uiStateFlow.updateState(null, uiState);
    }
}
