/*
 * Backs a registration form whose five text inputs feed submit. submit validates them locally and
 * shows the outcome through a form state flow. When the form is valid, it also logs an analytics
 * event and starts the registration task in its own coroutine scope. Both local and server errors
 * end in showErrors, which rebuilds the form state from scratch and may emit one-off messages on
 * the event channel. Names and email are carried through a Bundle by saveState and restoreState,
 * while passwords are never saved and are cleared on restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask;
import lt.aldeto.libraries.account_sdk.use_case.register.RegisterModel;

public final class RegistrationViewModel extends SceneHost {
    public final AldetoRegistrationTask registrationTask;
    public final AnalyticsLogger eventTracker;

    /**
     * Lives from construction until onCleared cancels it, and submissions are launched in it.
     */
    public final CoroutineScopeHolder scope;

    public boolean submitted;

    /**
     * Each input exposes its text through current().text, and the constructor creates all five
     * with the same arguments.
     */
    public final MutableEventFlow firstName;
    public final MutableEventFlow lastName;
    public final MutableEventFlow email;
    public final MutableEventFlow password;
    public final MutableEventFlow confirmPassword;

    /**
     * Written only through update in showErrors; other code sees it through the read-only state
     * view.
     */
    public final MutableStateFlow mutableState;
    public final ReadOnlyStateFlow state;

    /**
     * Carries one-off events such as forwarded input and the country-code alert, and is exposed to
     * collectors as events.
     */
    public final EventChannel2 eventChannel;
    public final ReceiveChannelFlow events;

    public RegistrationViewModel(
        final EventChannel uiRelay,
        final AldetoRegistrationTask aldetoRegister,
        final TypedHelper typedHelper,
        final AnalyticsLogger eventLogger
    ) {
        super(uiRelay);

        // Null checks on two of the four arguments, since getClass throws NullPointerException on
        // null.
        uiRelay.getClass();
        eventLogger.getClass();

        this.registrationTask = aldetoRegister;
        this.eventTracker = eventLogger;

        // A new job in the context gives this view model its own cancellable parent for launched
        // work.
        this.scope = CoroutineUtils.createScope(CoroutineContexts.plus(DispatcherProvider.dispatcher, JobFactory.newJob()));

        this.firstName = new MutableEventFlow(null, 3);
        this.lastName = new MutableEventFlow(null, 3);
        this.email = new MutableEventFlow(null, 3);
        this.password = new MutableEventFlow(null, 3);
        this.confirmPassword = new MutableEventFlow(null, 3);

        // Starts from a default form state.
        this.mutableState = StateFlowFactory.create(new RegistrationFormState());
        this.state = FlowUtilsKt.asReadOnly(this.mutableState);

        this.eventChannel = ChannelFactory.create(0, 4, null, 5);
        this.events = FlowUtilsKt.asFlow(this.eventChannel);
    }

    @Override
    public final void onCleared() {
        CoroutineUtils.cancel(this.scope, null);
    }

    @Override
    public final boolean onInput(final AuthState input) {
        // Forwards the input as a message event. The result of tryEmit is ignored, and the input
        // is always reported as handled.
        this.eventChannel.tryEmit(new MessageEvent(input, false, null));
        return true;
    }

    @Override
    public final void restoreState(final Bundle state) {
        // A null bundle means nothing was saved, so the current inputs stay as they are.
        if (state == null) {
            return;
        }

        // Keys match those written by saveState. Each value is restored only if present, so a
        // missing key leaves that input untouched.
        String str = state.getString("login_register_state_first_name");
        if (str != null) {
            TextInputs.setText(this.firstName, str);
        }
        final String lastNameValue = state.getString("login_register_state_last_name");
        if (lastNameValue != null) {
            TextInputs.setText(this.lastName, lastNameValue);
        }
        final String emailValue = state.getString("login_register_state_email");
        if (emailValue != null) {
            TextInputs.setText(this.email, emailValue);
        }

        // Passwords are never saved, so both password inputs are emptied on every restore from a
        // bundle.
        TextInputs.clear(this.password);
        TextInputs.clear(this.confirmPassword);
    }

    @Override
    public final void saveState(final Bundle state) {
        // Only the names and email are written; the password inputs are left out.
        state.putString("login_register_state_first_name", this.firstName.current().text.toString());
        state.putString("login_register_state_last_name", this.lastName.current().text.toString());
        state.putString("login_register_state_email", this.email.current().text.toString());
    }

    @Override
    public final boolean navigateBack() {
        // Asks the UI relay to hide the password and reports back navigation as handled.
        EventChannel.post(this.uiRelay, new HidePasswordEvent(null));
        return true;
    }

    public final void submit() {
        final String firstName = this.firstName.current().text.toString();
        final String lastName = this.lastName.current().text.toString();
        final String email = this.email.current().text.toString();
        final String password = this.password.current().text.toString();
        final String confirmPassword = this.confirmPassword.current().text.toString();
        // These getClass calls only guard against null texts.
        firstName.getClass();
        lastName.getClass();
        email.getClass();
        password.getClass();
        confirmPassword.getClass();

        List<RegistrationError> validationErrors;
        // All four length checks run, so several errors can be reported at once. For example,
        // first name "A" with password "abc" yields FIRST_NAME_TOO_SHORT and PASSWORD_TOO_SHORT.
        ArrayBuilder validationErrors2 = CollectionUtils.newListBuilder();
        if (firstName.length() < 2) {
            validationErrors2.add(RegistrationError.FIRST_NAME_TOO_SHORT);
        }
        if (lastName.length() < 2) {
            validationErrors2.add(RegistrationError.LAST_NAME_TOO_SHORT);
        }
        if (email.length() < 3) {
            validationErrors2.add(RegistrationError.EMAIL_TOO_SHORT);
        }
        if (password.length() < 6) {
            validationErrors2.add(RegistrationError.PASSWORD_TOO_SHORT);
        }

        validationErrors = CollectionUtils.build(validationErrors2);
        // The match check runs only after every length check passes, and its error is then
        // reported alone; null marks a valid form.
        if (validationErrors.isEmpty()) {
            if (!password.equals(confirmPassword)) {
                validationErrors = CollectionUtils.listOf(RegistrationError.PASSWORDS_DOESNT_MATCH);
            } else {
                validationErrors = null;
            }
        }
        if (validationErrors != null) {
            this.showErrors(validationErrors, null);
        } else {
            // Replaces any shown errors with the progress entry before the request starts.
            this.showErrors(CollectionUtils.listOf(RegistrationError.REGISTRATION_PROGRESS), null);

            String language = Locale.getDefault().getLanguage();
            language.getClass();
            // An empty language or country falls back to "bb" or "AA". For example, language en
            // with no country gives the tag "en-AA".
            if (language.length() == 0) {
                language = "bb";
            }

            String country = Locale.getDefault().getCountry();
            country.getClass();
            if (country.length() == 0) {
                country = "AA";
            }

            // Arguments are email, display name "first last", first name, last name, the
            // language-country tag and password.
            final RegisterModel aldetoRegister =
                new RegisterModel(email, ComposerUtils.concat(firstName, " ", lastName), firstName, lastName, ComposerUtils.concat(language, "-", country), password);

            this.eventTracker.logEvent(LoginAnalyticsEvent.CREATE_ACCOUNT_CLICKED, null);
            // Runs SubmitRegistrationTask in this view model's scope, so onCleared cancels it too.
            CoroutineLauncher.launch(this.scope, CoroutineDispatchers.INSTANCE, null, new SubmitRegistrationTask(this, aldetoRegister, null), 2);
        }

        // Set after both branches, so failed validation attempts also mark the form as submitted.
        this.submitted = true;
    }

    /**
     * Builds a fresh default state and applies each error in list order. Errors not listed
     * therefore disappear, and a later error for the same field overwrites an earlier one.
     * errorInputs is read only for SERVER_INPUT_ERRORS.
     */
    public final void showErrors(final List<? extends RegistrationError> list, final Map<String, ? extends List<String>> errorInputs) {
        RegistrationFormState state = new RegistrationFormState();
        for (final RegistrationError error : list) {
            if (error == RegistrationError.SERVER_INPUT_ERRORS) {
                // Without a map, SERVER_INPUT_ERRORS changes nothing.
                if (errorInputs != null) {
                    final List<ValidationError> list2 = new ArrayList<ValidationError>();
                    // Collects ValidationErrors only for recognized server keys; unknown keys are
                    // skipped, and "locale" is filed under "country".
                    for (final String s : errorInputs.keySet()) {
                        s.getClass();
                        switch (s) {
                            default: {
                                continue;
                            }
                            case "firstName": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "firstName", list2);
                                continue;
                            }
                            case "lastName": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "lastName", list2);
                                continue;
                            }
                            case "username": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "username", list2);
                                continue;
                            }
                            case "email": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "email", list2);
                                continue;
                            }
                            case "password": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "password", list2);
                                continue;
                            }
                            case "locale":
                            case "country": {
                                ArraysHelper.listOf(new String[0]);
                                TypedHelper.collectFieldErrors(errorInputs.get(s), "country", list2);
                                continue;
                            }
                        }
                    }
                    // Puts each collected message on its form field. The last argument of copy
                    // clears one bit per target (62 first slot, 61 second, 59 third, 55 fourth),
                    // matching where the message is passed.
                    for (final ValidationError validationError : list2) {
                        final String field = validationError.field;
                        final AlertMessage message = validationError.message;
                        switch (field) {
                            default: {
                                continue;
                            }
                            case "firstName": {
                                state = RegistrationFormState.copy(state, message, null, null, null, null, 62);
                                continue;
                            }
                            case "lastName": {
                                state = RegistrationFormState.copy(state, null, message, null, null, null, 61);
                                continue;
                            }
                            // A username error is shown in the first slot, the same one as
                            // firstName.
                            case "username": {
                                state = RegistrationFormState.copy(state, message, null, null, null, null, 62);
                                continue;
                            }
                            case "email": {
                                state = RegistrationFormState.copy(state, null, null, message, null, null, 59);
                                continue;
                            }
                            case "password": {
                                state = RegistrationFormState.copy(state, null, null, null, message, null, 55);
                                continue;
                            }
                            // Country errors leave the form state unchanged and instead emit a
                            // one-off alert event, flagged true, carrying a fixed explanatory
                            // text.
                            case "country": {
                                this.eventChannel.tryEmit(new MessageEvent(new MessageResult("Unexpected error: Registration requires 2-letter country code. In your case there is something wrong with getting that code or you are located in country that doesn't have ISO 3166-1 alpha-2 compliant code. Please contact us if you see this message."), true, new AlertMessage(2132017733)));
                                continue;
                            }
                        }
                    }
                }
            } else {
                // Local errors are matched by ordinal. 0 and 7 leave the state as it is, 1 to 4
                // put the same message id on the first four slots, and 5 puts a different id on
                // the fifth.
                switch (error.ordinal()) {
                    default: {
                        // An unmatched ordinal returns before publishing, so the state flow keeps
                        // its previous value.
                        WhenErrors.noBranchMatched();
                        return;
                    }
                    case 0:
                    case 7: {
                        continue;
                    }
                    case 1: {
                        state = RegistrationFormState.copy(state, new AlertMessage(2132017562), null, null, null, null, 62);
                        continue;
                    }
                    case 2: {
                        state = RegistrationFormState.copy(state, null, new AlertMessage(2132017562), null, null, null, 61);
                        continue;
                    }
                    case 3: {
                        state = RegistrationFormState.copy(state, null, null, new AlertMessage(2132017562), null, null, 59);
                        continue;
                    }
                    case 4: {
                        state = RegistrationFormState.copy(state, null, null, null, new AlertMessage(2132017562), null, 55);
                        continue;
                    }
                    case 5: {
                        state = RegistrationFormState.copy(state, null, null, null, null, new AlertMessage(2132017586), 47);
                        continue;
                    }
                    case 6: {
                        // This call passes no message and uses mask 31, whose cleared bit 5 lies
                        // past the five value arguments.
                        state = RegistrationFormState.copy(state, null, null, null, null, null, 31);
                        continue;
                    }
                }
            }
        }
        // Publishes the rebuilt state in one step, replacing whatever was shown.
        this.mutableState.update(null, state);
    }
}
