/*
 * Holds the login screen's state and routes three sign-in methods through it. The constructor
 * reads the stored privacy flag and last login method into an initial LoginState kept in a
 * MutableStateFlow, exposed read-only. attachListeners points every sign-in method at the shared
 * failure and success listeners, activity results are forwarded to the methods, and updateState
 * and checkPrivacyPolicy change state or send events on the inherited channel. onCleared cancels
 * the coroutine scope made in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod;
import lt.taltavo.magicpreferences.MagicBooleanPreference;

public final class LoginViewModel extends SceneHost {
    public final AnalyticsLogger analytics;
    public final AppleLoginMethod appleLoginMethod;
    public final AuthenticationTask authenticationTask;
    public final FailureListener failureListener;
    public final EventFlow eventsFlow;
    public final FacebookLoginMethod facebookLoginMethod;
    public final AccountManager2 host;
    public final ReadOnlyStateFlow stateFlow;
    public final GoogleLoginMethod googleLoginMethod;
    /**
     * Holds the action deferred by checkPrivacyPolicy while the privacy prompt is open.
     */
    public ValueProducer pendingAction;
    public final PermissionsHelper permissions;
    public final CoroutineScopeHolder scope;
    public final MutableStateFlow state;
    public final SuccessListener successListener;
    public final EventChannel2 events;

    public LoginViewModel(EventChannel channel, AccountManager2 host, PermissionsHelper permissions, GoogleLoginMethod googleLoginMethod, AppleLoginMethod appleLoginMethod, FacebookLoginMethod facebookLoginMethod, AuthenticationTask authenticationTask, AnalyticsLogger analytics) {
        super(channel);
        // The getClass calls throw a NullPointerException at once if host, permissions or
        // analytics is null; the sign-in methods and the task are not checked.
        host.getClass();
        permissions.getClass();
        analytics.getClass();
        this.host = host;
        this.permissions = permissions;
        this.googleLoginMethod = googleLoginMethod;
        this.appleLoginMethod = appleLoginMethod;
        this.facebookLoginMethod = facebookLoginMethod;
        this.authenticationTask = authenticationTask;
        this.analytics = analytics;
        DefaultDispatcher defaultDispatcher = DefaultDispatcherName.Default;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        ScopeJob job = JobFactory.create();
        // The scope pairs the main dispatcher with a fresh job; onCleared cancels it.
        this.scope = CoroutineUtils.createScope(ScopeFactory.scopeOf(mainDispatcher, job));
        MagicBooleanPreference privacyPreference = AccountManager2.privacyPreference;
        Context context = host.context;
        Boolean accepted = privacyPreference.get(context);
        boolean privacyRequired = !accepted;
        Number loginMethod = AccountManager2.loginMethodPreference.get(context);
        int loginMethodCode = loginMethod.intValue();
        // The first field takes the stored login method code and the third takes the privacy flag;
        // the second and fourth start false.
        this.state = StateFlowFactory.create(new LoginState(loginMethodCode, false, privacyRequired, false));
        this.stateFlow = FlowUtilsKt.asReadOnly(this.state);
        this.events = ChannelFactory.create(0, 1, null, 5);
        this.eventsFlow = FlowUtilsKt.asFlow(this.events);
        // One listener pair is shared by all three sign-in methods and attached in
        // attachListeners.
        this.failureListener = new FailureListener(this);
        this.successListener = new SuccessListener(this);
    }

    /**
     * Cancelling the scope stops any coroutines still running in it once the model is cleared.
     */
    @Override
    public final void onCleared() {
        CoroutineUtils.cancel(this.scope, null);
    }

    /**
     * googleLoginMethod only receives results that carry data; a result without data shows an
     * alert built from a string resource instead. appleLoginMethod and facebookLoginMethod receive
     * every result, even with null data.
     */
    @Override
    public final void onActivityResult(ActivityResultData activityResultData) {
        int resultCode = activityResultData.resultCode;
        int requestCode = activityResultData.requestCode;
        Intent data = (Intent) activityResultData.data;
        if (data != null) {
            this.googleLoginMethod.onActivityResult(requestCode, resultCode, data);
        } else {
            ShowAlertEvent showAlertEvent = new ShowAlertEvent(new AlertMessage(2132017570));
            EventChannel eventChannel = this.channel;
            eventChannel.getClass();
            ((EventSink) eventChannel.sink).invoke(showAlertEvent);
        }
        this.appleLoginMethod.onActivityResult(requestCode, resultCode, data);
        this.facebookLoginMethod.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must run before any sign-in starts, or the methods have no listener to report to.
     */
    @Override
    public final void attachListeners() {
        this.googleLoginMethod.setFailureListener(this.failureListener);
        this.appleLoginMethod.setFailureListener(this.failureListener);
        this.facebookLoginMethod.setFailureListener(this.failureListener);
        this.googleLoginMethod.setSuccessListener(this.successListener);
        this.appleLoginMethod.setSuccessListener(this.successListener);
        this.facebookLoginMethod.setSuccessListener(this.successListener);
    }

    /**
     * Builds the next state from the current one, passing true only for LOGIN_PROGRESS and
     * FACEBOOK_DATA_PROGRESS. The loop repeats compareAndSet until the value it read is still
     * current, so a concurrent update is never overwritten.
     */
    public final void updateState(LoginStatus loginStatus) {
        MutableStateFlow stateFlow;
        Object current;
        do {
            stateFlow = this.state;
        } while (!stateFlow.compareAndSet(current = stateFlow.getValue(), LoginState.copy$default((LoginState) current, loginStatus == LoginStatus.LOGIN_PROGRESS || loginStatus == LoginStatus.FACEBOOK_DATA_PROGRESS, false, 30)));
        // Only FAILED_UNKNOWN also sends UNKNOWN_FAILURE on the inherited channel.
        if (loginStatus == LoginStatus.FAILED_UNKNOWN) {
            PrivacyPolicyEvent privacyPolicyEvent = PrivacyPolicyEvent.UNKNOWN_FAILURE;
            EventChannel eventChannel = this.channel;
            eventChannel.getClass();
            ((EventSink) eventChannel.sink).invoke(privacyPolicyEvent);
        }
    }

    /**
     * Runs action at once if the privacy preference is already accepted. If it is not but the
     * current state's privacyRequired flag is set, the preference is stored as accepted, the
     * action runs and the check is logged to analytics. Otherwise the action is kept in
     * pendingAction and a PROMPT event is sent.
     */
    public final void checkPrivacyPolicy(ValueProducer action) {
        MagicBooleanPreference preference = AccountManager2.privacyPreference;
        AccountManager2 host = this.host;
        Boolean accepted = preference.get(host.context);
        if (accepted) {
            action.invoke();
            return;
        }
        if (((LoginState) this.state.getValue()).privacyRequired) {
            preference.set(host.context, Boolean.TRUE);
            action.invoke();
            LoginAnalyticsEvent event = LoginAnalyticsEvent.PRIVACY_POLICY_CHECKED;
            this.analytics.log(event, null);
            return;
        }
        this.pendingAction = action;
        PrivacyPolicyEvent privacyPolicyEvent = PrivacyPolicyEvent.PROMPT;
        EventChannel eventChannel = this.channel;
        eventChannel.getClass();
        ((EventSink) eventChannel.sink).invoke(privacyPolicyEvent);
    }
}
