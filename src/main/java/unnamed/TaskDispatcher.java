/*
 * Runs one of five unrelated jobs picked by taskType, casting up to five untyped payloads to
 * whatever that job needs. Case 0 turns user info and a subscription list into a UserProfile and
 * writes it in a database transaction. Case 1 stores an ad config and starts the ad SDK setup at
 * most once, queuing listeners. Case 2 reformats date text, case 3 builds a DatePickerModel, and
 * any other value runs a callback and then resets four observable values. The payload order given
 * to the constructor must match the casts in the chosen case, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lt.aldeto.libraries.account_sdk.account.SessionModel;
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel;
import lt.taltavo.magicpreferences.MagicBooleanPreference;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionModel;
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;

public final class TaskDispatcher implements ValueProducer {
    /**
     * Values 0 to 3 select the named cases; every other byte, including negatives, falls to the
     * default branch.
     */
    public final byte taskType;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    public final Object payload4;
    public final Object payload5;

    /**
     * The selector comes last, after the five payloads; unused payload slots may be passed as
     * anything.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.taskType = b;
        this.payload1 = obj;
        this.payload2 = obj2;
        this.payload3 = obj3;
        this.payload4 = obj4;
        this.payload5 = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.taskType) {
            case 0:
                FAMUserInfo userInfo = (FAMUserInfo) this.payload1;
                List list = (List) this.payload2;
                AccountManager2 accountManager = (AccountManager2) this.payload3;
                SessionModel session = (SessionModel) this.payload4;
                ProfileInfoModel profile = (ProfileInfoModel) this.payload5;
                MagicBooleanPreference magicBooleanPreference = AppRatePreferences.preference;
                // When the "InstaBuyFlow" string equals "true" in any letter case, the trial flag
                // is forced to false and the trial expiry to 0, so the saved profile shows no
                // trial.
                boolean areEqual = Strings2.getInstance().getString("InstaBuyFlow").equalsIgnoreCase("true");
                long currentTimeMillis = System.currentTimeMillis();
                Integer id = userInfo.getId();
                // A missing id or profile id is stored as 0 rather than failing.
                int intValue = id != null ? id.intValue() : 0;
                Integer profileId = userInfo.getProfileId();
                int intValue2 = profileId != null ? profileId.intValue() : 0;
                Boolean headers = areEqual ? Boolean.FALSE : userInfo.getIsTrial();
                // getClass() acts as a null check: a null trial or subscription flag throws
                // NullPointerException before anything is written.
                headers.getClass();
                boolean booleanValue = headers.booleanValue();
                Boolean headers2 = userInfo.getIsSubscribed();
                headers2.getClass();
                boolean booleanValue2 = headers2.booleanValue();
                Long result = areEqual ? Long.valueOf(0L) : userInfo.getTrialExpiresAt();
                // A null trial expiry is stored as 0.
                if (result == null) {
                    result = 0L;
                }
                long longValue = result.longValue();
                Iterable iterable = list;
                Iterable iterable2 = iterable;
                ArrayList records = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (Object obj : iterable2) {
                    SubscriptionModel model = (SubscriptionModel) obj;
                    model.getClass();
                    int id2 = model.getId();
                    String subscriptionId = model.getSubscriptionId();
                    String service = model.getService();
                    int state = model.getState();
                    long updatedAt = model.getUpdatedAt();
                    long expiresAt = model.getExpiresAt();
                    List features = model.getFeatures();
                    features.getClass();
                    // The feature list is flattened into one comma-separated string, so each
                    // record holds only scalar fields.
                    records.add(new SubscriptionRecord(id2, subscriptionId, service, state, updatedAt, expiresAt, ListUtils.joinToString(features, ",", null, null, null, 62)));
                }
                UserDataStore dataStore = accountManager.userDataStore;
                // The dispatcher is passed to the transaction listener together with the profile.
                ActionDispatcher2 dispatcher = new ActionDispatcher2(accountManager, session, profile, (byte) 0);
                UserProfile model22 = new UserProfile();
                model22.level = intValue;
                model22.count = intValue2;
                model22.enabled = booleanValue;
                model22.verified = booleanValue2;
                model22.duration = longValue;
                // The timestamp is the time captured before the mapping began, not the time the
                // transaction commits.
                model22.timestamp = currentTimeMillis;
                UserSettings settings = new UserSettings();
                // A second pass copies each SubscriptionRecord field by field into a
                // SubscriptionEntity; the records are only an intermediate form.
                ArrayList value0 = new ArrayList(CollectionUtils.collectionSizeOrDefault(records, 10));
                for (Object obj2 : records) {
                    SubscriptionRecord record = (SubscriptionRecord) obj2;
                    record.getClass();
                    SubscriptionEntity entity = new SubscriptionEntity();
                    entity.id = record.id;
                    entity.subscriptionId = record.subscriptionId;
                    entity.service = record.service;
                    entity.state = record.state;
                    entity.updatedAt = record.updatedAt;
                    entity.expiresAt = record.expiresAt;
                    entity.features = record.features;
                    value0.add(entity);
                }
                settings.addAll(value0);
                model22.settings = settings;
                LocalDatabase database = LocalDatabase.getInstance(dataStore.localSource.databaseModule.configuration);
                try {
                    // The profile and its subscriptions are written inside one transaction. On
                    // success the database is closed just after, so the database is closed on both
                    // the success and failure paths.
                    database.executeTransaction(new Listener(model22, dispatcher, (byte) 19));
                } catch (Throwable th) {
                    // Close the database before rethrowing, keeping a failed close as suppressed
                    CloseableUtils.closeFinally(database, th);
                    throw th;
                }
                database.close();
                return Unit2.INSTANCE;
            case 1:
                // Case 1: payload order is config, context, handler, callbacks, action.
                AdConfig adConfig = (AdConfig) this.payload1;
                Context context = (Context) this.payload2;
                Handler handler = (Handler) this.payload3;
                AdCallbacks callbacks = (AdCallbacks) this.payload4;
                ActionLambda actionLambda = (ActionLambda) this.payload5;
                AdSdkHolder companion = AdSdkHolder.getInstance();
                // The new config is stored under configLock, the same lock the setup block below
                // takes, so it cannot change mid-setup.
                synchronized (companion.configLock) {
                    companion.adConfig = adConfig;
                    Universe value = companion.mobileAdsSettings;
                }
                InitListener listener = new InitListener(handler, callbacks, actionLambda);
                AdSdkHolder holder = AdSdkHolder.getInstance();
                initialization:
                {
                    // There are three outcomes under listLock. If setup already ran, the listener
                    // is only queued. If the initializing flag is set, pending listeners are
                    // flushed and an InitRunnable is posted to the handler. Otherwise this call
                    // sets the flag, queues the listener and goes on to the setup.
                    synchronized (holder.listLock) {
                        if (holder.initialized) {
                            holder.pendingListeners.add(listener);
                            break initialization;
                        }
                        if (holder.initializing) {
                            holder.flushPending();
                            handler.post(new InitRunnable(handler, callbacks, actionLambda, (byte) 0));
                            break initialization;
                        }
                        holder.initialized = true;
                        holder.pendingListeners.add(listener);
                    }
                    synchronized (holder.configLock) {
                        try {
                            // A RemoteException from this setup is logged and setup continues, so
                            // the executor choice and registrars below still run.
                            holder.setContext(context);
                            Universe value2 = holder.mobileAdsSettings;
                            if (value2 != null) {
                                value2.setInitCallback(new InitCallback(holder, (byte) 1));
                                holder.mobileAdsSettings.setBinderHelper(new BinderHelper());
                            }
                        } catch (RemoteException e) {
                            AdLog.error("MobileAdsSettingManager initialization failed", e);
                        }
                        // This runs before the ConfigKey reads below, which depend on it.
                        ConfigKeys.initialize(context);
                        // The thread is chosen in this order. The background executor is used when
                        // the backgroundInit flag and the backgroundInitEnabled key are both true.
                        // The calling executor is used when the executorInit flag and that same
                        // key are true. Otherwise initializeNow runs synchronously.
                        boolean booleanValue4 = ((Boolean) InitFlags.backgroundInit.get()).booleanValue();
                        ConfigKey configKey = ConfigKeys.backgroundInitEnabled;
                        if (booleanValue4 && ((Boolean) ConfigHolder2.instance.configReader.read(configKey)).booleanValue()) {
                            AdLog.info("Initializing on bg thread");
                            ExecutorHolder.backgroundExecutor.execute(new InitTask(holder, (byte) 1));
                        } else if (((Boolean) InitFlags.executorInit.get()).booleanValue() && ((Boolean) ConfigHolder2.instance.configReader.read(configKey)).booleanValue()) {
                            ExecutorHolder.callingExecutor.execute(new InitTask(holder, (byte) 0));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            holder.initializeNow();
                        }
                        // One broadcast registrar is created per ad format. This happens after
                        // initialization is dispatched, even if it is still running on an
                        // executor.
                        holder.interstitialRegistrar = new ContextBroadcastRegistrar(context, AdFormat.INTERSTITIAL);
                        holder.rewardedRegistrar = new ContextBroadcastRegistrar(context, AdFormat.REWARDED);
                        holder.appOpenRegistrar = new ContextBroadcastRegistrar(context, AdFormat.APP_OPEN_AD);
                    }
                }
                return Unit2.INSTANCE;
            case 2:
                // Case 2 takes the text from the state's current value. Non-empty text is parsed
                // with the input pattern and locale and then reformatted. Empty text yields ""
                // without calling the parser.
                AddressFormatter formatter = (AddressFormatter) this.payload1;
                DateTextParser parser = (DateTextParser) this.payload2;
                InputFormat inputFormat = (InputFormat) this.payload3;
                Locale locale = (Locale) this.payload4;
                // The payload is cast to ChannelSink but used only through StateHolder.getValue.
                StateHolder textState = (ChannelSink) this.payload5;
                return LazyFactory2.fromText(((TextSelectionChange) textState.getValue()).annotatedText.text.length() > 0
                        ? formatter.format(parser.parse(((TextSelectionChange) textState.getValue()).annotatedText.text, inputFormat.pattern, locale), locale)
                        : "");
            case 3:
                // Case 3 forwards its payloads unchanged, with a fixed 0 as the fourth constructor
                // argument.
                Long errorText = (Long) this.payload1;
                Long days = (Long) this.payload2;
                IntRange2 decorPadding = (IntRange2) this.payload3;
                DateConstraints datepickerStrings = (DateConstraints) this.payload4;
                Locale language = (Locale) this.payload5;
                return new DatePickerModel(errorText, days, decorPadding, 0, datepickerStrings, language);
            default:
                // The default branch calls the payload1 producer first and ignores its result.
                // Only then does it reset the picker to CREATION mode with empty input text and
                // null URI and error.
                ValueProducer string = (ValueProducer) this.payload1;
                ChannelSink colorPickerMode = (ChannelSink) this.payload2;
                ChannelSink inputColorText = (ChannelSink) this.payload3;
                ChannelSink colorPickerUri = (ChannelSink) this.payload4;
                ChannelSink errorText1 = (ChannelSink) this.payload5;
                string.invoke();
                colorPickerMode.setValue(ColorPickerMode.CREATION);
                inputColorText.setValue("");
                colorPickerUri.setValue(null);
                errorText1.setValue(null);
                return Unit2.INSTANCE;
        }
    }
}
