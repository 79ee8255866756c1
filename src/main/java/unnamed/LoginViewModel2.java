/*
 * Keeps a back stack of login scenes and, on each transition, builds the scene host that matches
 * the current entry, publishes it through a state flow and destroys the host it replaces. The
 * constructor seeds the stack with a HidePasswordEvent entry, creates the event channel and its
 * flow, and stores a WrappedSource under "login_back_stack" in the host's cache map.
 * activityBindings must be assigned before transition runs, because every branch takes its
 * dependencies from one of its holders. onCleared destroys whatever host is live and empties the
 * flow.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.AppleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.email.EmailLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.facebook.FacebookLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.login.google.GoogleLoginMethod;
import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask;
import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask;
import lt.bratero.fieldsareameasure.api.FamLoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;

public final class LoginViewModel2 extends BaseViewModel {
   public final ScopedMapCache host;
   /**
    * The current entry decides which scene host transition builds.
    */
   public final SceneBackStack stateHolder;
   public final Channel events;
   public final ReceiveChannelFlow eventFlow;
   /**
    * Passed as the first argument to every scene host built in transition, so all hosts share this
    * one listener and callback pair.
    */
   public final EventChannel taskFactory;
   /**
    * Starts from StateFlowFactory.create(null). transition replaces its value and onCleared sets
    * it back to null.
    */
   public final MutableStateFlow stateFlow;
   /**
    * Read-only view of stateFlow for observers.
    */
   public final StateFlow state;
   public boolean isAttached;
   /**
    * Per-activity dependency holders. If this is unset, transition only logs an error and changes
    * nothing.
    */
   public LoginStateFactory activityBindings;

   public LoginViewModel2(ScopedMapCache host) {
      super();
      this.host = host;
      // First back-stack entry, so the first transition builds the host for HidePasswordEvent.
      HidePasswordEvent initialState = new HidePasswordEvent(null);
      SceneBackStack stack = new SceneBackStack();
      stack.stack = new EntryDeque();
      stack.current = initialState;
      this.stateHolder = stack;
      Channel channel = ChannelFactory.create(0, 8, null, 4);
      this.events = channel;
      this.eventFlow = FlowUtilsKt.asFlow(channel);
      Object companion = EventChannel.Companion;
      // Both wrappers capture this view model before they are installed on the shared
      // EventChannel.
      SuspendFunction1 listener = new SuspendFunction1(this, (byte) 3);
      TaggedLambda callback = new TaggedLambda(this, (byte) 14);
      EventChannel factory = new EventChannel((byte) 20, false);
      factory.listener = listener;
      factory.callback = callback;
      this.taskFactory = factory;
      this.stateFlow = StateFlowFactory.create(null);
      this.state = FlowUtilsKt.asReadOnly(this.stateFlow);
      // A source bound to this view model is stored under the "login_back_stack" key. The cast
      // requires the host's cache map to be a LinkedHashMap.
      WrappedSource source = new WrappedSource(this, (byte) 3);
      ((LinkedHashMap) host.cacheStore.map).put("login_back_stack", source);
   }

   @Override
   public final void onCleared() {
      // The live host, if there is one, is destroyed before the flow is set to null, so state
      // reports no host after clearing.
      MutableStateFlow flow = this.stateFlow;
      SceneHost currentState = (SceneHost) flow.getValue();
      if (currentState != null) {
         currentState.destroy();
      }
      flow.setValue(null);
   }

   // Builds the scene host for the current back-stack entry and swaps it in.
   public final void transition(Bundle savedState) {
      // The cast assumes every back-stack entry is a LoginScene; the branches below match its
      // concrete type.
      LoginScene scene = (LoginScene) this.stateHolder.current;
      LoginStateFactory bindings = this.activityBindings;
      // Without bindings no host can be built, so the error is logged and the currently published
      // host stays in place.
      if (bindings == null) {
         RealmLog2.error("attachActivityBindings must run before the first transition");
      } else {
         EventChannel channel = this.taskFactory;
         EmptySet emptySet = EmptySet.INSTANCE;
         SceneHost sceneHost;
         // The HidePasswordEvent and ResetScene branches both build Google, Apple and Facebook
         // login methods from the same module context, with new instances on every transition.
         if (scene instanceof HidePasswordEvent) {
            ServiceFactory3 factory = ((ProviderHolder2) bindings.loginHolder).value;
            AppComponent component = factory.module;
            AppModule2 module = (AppModule2) factory.owner;
            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
            PermissionsHelper permissionsHelper = (PermissionsHelper) component.permissionsHelperProvider.get();
            AppContext googleContext = module.context;
            AppContext context = module.context;
            // The Google and Facebook ids are read from string resources of the module context
            // each time this branch runs.
            String googleClientId = googleContext.getString(2132017909);
            GoogleLoginMethod setting = new GoogleLoginMethod(googleContext, googleClientId);
            AppleLoginMethod adviser = new AppleLoginMethod(context, "YOUR_APPLE_SERVICE_ID",
                    "https://app.example/callback", "name email");
            String facebookAppId = context.getString(2132017634);
            FacebookLoginMethod manager = new FacebookLoginMethod(context, facebookAppId, emptySet);
            AuthenticationTask authenticationTask = component.createAuthenticationTask();
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) component.analyticsLoggerProvider.get();
            sceneHost = new LoginViewModel(channel, accountManager, permissionsHelper, setting, adviser, manager,
                    authenticationTask, analyticsLogger);
         } else if (scene instanceof ResetScene) {
            ServiceFactory3 factory = ((ConnectionProviderHolder) bindings.connectionHolder).value;
            AppComponent component = factory.module;
            AppModule2 module = (AppModule2) factory.owner;
            AccountManager2 accountManager = (AccountManager2) component.accountManagerProvider.get();
            PermissionsHelper permissionsHelper = (PermissionsHelper) component.permissionsHelperProvider.get();
            AppContext googleContext = module.context;
            AppContext context = module.context;
            String googleClientId = googleContext.getString(2132017909);
            GoogleLoginMethod googleMethod = new GoogleLoginMethod(googleContext, googleClientId);
            AppleLoginMethod appleMethod = new AppleLoginMethod(context, "YOUR_APPLE_SERVICE_ID",
                    "https://app.example/callback", "name email");
            String facebookAppId = context.getString(2132017634);
            FacebookLoginMethod facebookMethod = new FacebookLoginMethod(context, facebookAppId, emptySet);
            AuthenticationTask authenticationTask = component.createAuthenticationTask();
            ObjectHolder routeProcessor = module.createRouteProcessor();
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) component.analyticsLoggerProvider.get();
            StyleConfig styleConfig = component.createStyleConfig();
            sceneHost = new ConnectionState(channel, accountManager, permissionsHelper, googleMethod, appleMethod,
                    facebookMethod, authenticationTask, routeProcessor, analyticsLogger, styleConfig);
         } else if (scene instanceof LoginNavigationEvent) {
            ProviderHolder22 emailHolder = (ProviderHolder22) bindings.emailHolder;
            LoginNavigationEvent state = (LoginNavigationEvent) scene;
            Object emailRegex = EmailLoginViewModel.EMAIL_REGEX;
            ServiceFactory3 factory = emailHolder.value;
            AppModule2 module = (AppModule2) factory.owner;
            AppComponent component = factory.module;
            AppContext context = module.context;
            EmailLoginMethod emailMethod = new EmailLoginMethod(context);
            AuthenticationTask authenticationTask = component.createAuthenticationTask();
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) component.analyticsLoggerProvider.get();
            sceneHost = new EmailLoginViewModel(channel, state, emailMethod, authenticationTask, analyticsLogger);
         } else if (scene instanceof CodeScene) {
            AppComponent component = ((ThemeObjectHolder) bindings.registrationHolder).value.module;
            FamLoginApiRetrofitFactory apiFactory = component.createLoginApiFactory();
            AldetoRegistrationTask registrationTask = new AldetoRegistrationTask(apiFactory);
            TypedHelper helper = new TypedHelper((byte) 15);
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) component.analyticsLoggerProvider.get();
            sceneHost = new RegistrationViewModel(channel, registrationTask, helper, analyticsLogger);
         } else if (scene instanceof EmailScene) {
            StaticProvider provider = (StaticProvider) bindings.loginRequestHolder;
            EmailScene state = (EmailScene) scene;
            sceneHost = new LoginRequest(channel, state);
         } else if (scene instanceof PasswordReminderEvent) {
            ProviderHolder4 resetHolder = (ProviderHolder4) bindings.resetHolder;
            PasswordReminderEvent event = (PasswordReminderEvent) scene;
            AppComponent component = resetHolder.value.module;
            FamLoginApiRetrofitFactory apiFactory = component.createLoginApiFactory();
            ResetPasswordTask setting = new ResetPasswordTask(apiFactory);
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) component.analyticsLoggerProvider.get();
            sceneHost = new ResetPasswordViewModel(channel, event, setting, analyticsLogger);
         } else if (scene instanceof LoginPasswordSuccessScene) {
            ProviderHolder5 finalStepHolder = (ProviderHolder5) bindings.finalStepHolder;
            LoginPasswordSuccessScene state = (LoginPasswordSuccessScene) scene;
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) finalStepHolder.value.module.analyticsLoggerProvider.get();
            sceneHost = new FinalStepViewModel(channel, state, analyticsLogger);
         } else {
            // Any scene type not matched above is treated as unreachable, and no host is
            // published.
            if (!(scene instanceof RecoverScene)) {
               MixedRoleAdapter.unreachable();
               return;
            }

            // Auto-login needs the most services. They are gathered into an AutoLoginViewModel
            // that the Coordinator receives as one argument.
            ProviderHolder6 autoLoginHolder = (ProviderHolder6) bindings.autoLoginHolder;
            RecoverScene state = (RecoverScene) scene;
            AppModule2 module = (AppModule2) autoLoginHolder.value.owner;
            AutoLoginViewModel dependencies = new AutoLoginViewModel();
            AppComponent component = module.component;
            dependencies.unauthorizedLoginApi = component.createUnauthorizedLoginApi();
            dependencies.appStore = (AccountManager2) component.accountManagerProvider.get();
            dependencies.settingsStore = (SyncTaskListener) component.syncTaskListenerProvider.get();
            // Each task gets its own createUnauthorizedLoginApi and createLoginApiFactory calls
            // instead of sharing one pair.
            FamUserUnauthorizedLoginApi userInfoApi = component.createUnauthorizedLoginApi();
            FamLoginApiRetrofitFactory userInfoFactory = component.createLoginApiFactory();
            dependencies.getUserInfoTask = new GetUserInfoTask(userInfoApi, userInfoFactory);
            FamUserUnauthorizedLoginApi syncApi = component.createUnauthorizedLoginApi();
            FamLoginApiRetrofitFactory syncFactory = component.createLoginApiFactory();
            dependencies.syncStore = new SubscriptionsTask(syncApi, syncFactory);
            FamUserUnauthorizedLoginApi registerApi = component.createUnauthorizedLoginApi();
            FamLoginApiRetrofitFactory registerFactory = component.createLoginApiFactory();
            dependencies.registerUserTask = new RegisterUserTask(registerApi, registerFactory);
            dependencies.accountStore = (NetworkStateMonitor) component.networkStateMonitorProvider.get();
            dependencies.appUpdatePrompt = (ClockProvider) component.clockProviderProvider.get();
            sceneHost = new Coordinator(channel, state, dependencies);
         }

         // Saved state is restored before the host is published or started, so start runs against
         // the restored values.
         if (savedState != null) {
            sceneHost.restoreState(savedState);
         }

         MutableStateFlow flow = this.stateFlow;

         // Publish the new host atomically and dispose of the one it replaces.
         while (true) {
            // If another thread swaps the value between this read and compareAndSet, the loop
            // reads again and retries. Only the value actually replaced is destroyed.
            SceneHost current = (SceneHost) flow.getValue();
            if (flow.compareAndSet(current, sceneHost)) {
               // The new host is never destroyed even if it is already the current value, and a
               // null previous value means there is nothing to dispose of.
               if (current != sceneHost && current != null) {
                  current.destroy();
               }

               // start runs only after the host is visible through state and its predecessor has
               // been destroyed.
               sceneHost.start();
               return;
            }
         }
      }

   }
}
