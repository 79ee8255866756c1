/*
 * Bundles twenty-seven small coroutine bodies into one class and uses the kind byte to choose
 * which body runs. The bodies cover map overlay building, polygon editing, saving and splitting,
 * login and feedback submission, locale setup, PDF sharing and preference writes. A caller's
 * invoke(scope, completion) goes through create, which builds a fresh instance of the same kind
 * carrying the captured arguments. For many kinds, create also stores the incoming coroutine scope
 * in state. invokeSuspend then switches on the kind and runs that body once, mostly synchronously,
 * often handing follow-up work to a newly launched coroutine.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Build;

import com.aldeto.geocommons.LatLong;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lt.aldeto.libraries.account_sdk.FaTaskResult;
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.login.LoginData;
import lt.aldeto.libraries.account_sdk.use_case.login.LoginMethod;
import lt.aldeto.libraries.basemap.groundoverlay.BitmapDescriptorSource;
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec;
import lt.aldeto.libraries.basemap.model.Boundaries;
import lt.aldeto.libraries.externalgps.transport.usb.USBDeviceManagerConfigs;
import lt.aldeto.libraries.map.R;
import lt.aldeto.libraries.map.measure.measures.edit.history.PolygonHistoryItem;
import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.data.PreferencesManager$Language;
import lt.bratero.fieldsareameasure.rating.FeedbackModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityPdfGenerator2;

/**
 * A two-argument suspend function whose behaviour is fixed per instance by kind; every instance
 * holds up to three captured values in state, firstArg and secondArg, and their real types depend
 * on the kind.
 */
public final class CaseSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects both how create rebuilds the instance and which body invokeSuspend runs; create
     * always passes its own kind on, so a copy never changes behaviour.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction for the kinds built with the
     * two-value constructor, where it ends up holding the coroutine scope passed to invoke rather
     * than a captured object.
     */
    public Object state;
    /**
     * Captured values read by invokeSuspend; their meaning changes by kind, for example a Uri for
     * kind 0 and a USB configuration for kind 2.
     */
    public final Object secondArg;
    public final Object firstArg;

    /**
     * Stores all three captured values; every branch of the switch does the same assignments, so
     * the kind only matters for the value recorded in this.kind, and 2 is the arity handed to the
     * superclass.
     */
    public CaseSuspendLambda(Object state, Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        // Kind 0 has no case of its own and is handled by default, which assigns identically.
        switch (kind) {
            case 1:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 2:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 3:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 4:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 5:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 6:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 7:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 8:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 9:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 10:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 11:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 12:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 13:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 14:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 15:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 16:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 17:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 18:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 19:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 20:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 21:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 22:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 23:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 24:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            case 25:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
            default:
                this.state = state;
                this.firstArg = first;
                this.secondArg = second;
                return;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Rebuilds a fresh instance with the same captured values so that each invocation runs on
        // its own object; which constructor is used decides whether state is copied from this
        // instance or taken from value.
        switch (this.kind) {
            // Kinds that use the three-value constructor copy this.state across unchanged and
            // ignore value entirely.
            case 0:
                return new CaseSuspendLambda((ActivityPdfGenerator2) this.state, (FinishState) this.firstArg, (Uri) this.secondArg, completion, (byte) 0);
            case 1:
                return new CaseSuspendLambda((String) this.state, (FeedbackSender) this.firstArg, (String) this.secondArg, completion, (byte) 1);
            case 2:
                return new CaseSuspendLambda((UsbDeviceManager) this.state, (UsbDevice) this.firstArg, (USBDeviceManagerConfigs) this.secondArg, completion, (byte) 2);
            // Kinds built with the two-value constructor get state only here, from value, which is
            // the coroutine scope that invoke received; their bodies cast state back to
            // CoroutineScope2 and launch children in it.
            case 3: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((MapTool) this.firstArg, (FieldWithGroupPolyline) this.secondArg, completion, (byte) 3);
                lambda.state = value;
                return lambda;
            }
            case 4: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((MoveHandleOwner) this.firstArg, (FieldWithGroupPolyline) this.secondArg, completion, (byte) 4);
                lambda.state = value;
                return lambda;
            }
            case 5: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((SettingsStore) this.firstArg, (EditablePolygon) this.secondArg, completion, (byte) 5);
                lambda.state = value;
                return lambda;
            }
            case 6: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((PolygonEditOverlay) this.firstArg, (EditablePolygon) this.secondArg, completion, (byte) 6);
                lambda.state = value;
                return lambda;
            }
            // Kind 7 captures the random-colour decision function as state instead of taking the
            // scope.
            case 7:
                return new CaseSuspendLambda((ActionFunction) this.state, (MutableState) this.firstArg, (MutableState) this.secondArg, completion, (byte) 7);
            case 8: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((ShareRequest) this.firstArg, (Long) this.secondArg, completion, (byte) 8);
                lambda.state = value;
                return lambda;
            }
            case 9: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((LoginTask) this.firstArg, (LoginData) this.secondArg, completion, (byte) 9);
                lambda.state = value;
                return lambda;
            }
            case 10: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((ProjectRef) this.firstArg, (CancelableAction) this.secondArg, completion, (byte) 10);
                lambda.state = value;
                return lambda;
            }
            case 11:
                return new CaseSuspendLambda((List) this.state, (String) this.firstArg, (OverlayCache) this.secondArg, completion, (byte) 11);
            case 12: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((MeasureController) this.firstArg, (EditablePolygon) this.secondArg, completion, (byte) 12);
                lambda.state = value;
                return lambda;
            }
            case 13:
                return new CaseSuspendLambda((MeasureState) this.state, (EditablePolygon) this.firstArg, (MeasureController) this.secondArg, completion, (byte) 13);
            case 14:
                return new CaseSuspendLambda((MeasureController) this.state, (AspectRatio) this.firstArg, (MeasureState) this.secondArg, completion, (byte) 14);
            case 15:
                return new CaseSuspendLambda((GroupController) this.state, (GroupItem) this.firstArg, (ArrayList) this.secondArg, completion, (byte) 15);
            case 16: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((MeasureTool) this.firstArg, (ArrayList) this.secondArg, completion, (byte) 16);
                lambda.state = value;
                return lambda;
            }
            case 17: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((Context) this.firstArg, (MainAppContext) this.secondArg, completion, (byte) 17);
                lambda.state = value;
                return lambda;
            }
            case 18: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((PoiEditLocalMapState) this.firstArg, (LatLng) this.secondArg, completion, (byte) 18);
                lambda.state = value;
                return lambda;
            }
            case 19:
                return new CaseSuspendLambda((PreferenceStore) this.state, (EditorAction) this.firstArg, (Runnable2) this.secondArg, completion, (byte) 19);
            case 20:
                return new CaseSuspendLambda((LoginViewModel) this.state, (LoginData) this.firstArg, (LoginMethod) this.secondArg, completion, (byte) 20);
            case 21:
                return new CaseSuspendLambda((List) this.state, (ProjectHolder) this.firstArg, (PolygonMetrics) this.secondArg, completion, (byte) 21);
            case 22: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((ProjectDetails) this.firstArg, (ProjectRef) this.secondArg, completion, (byte) 22);
                lambda.state = value;
                return lambda;
            }
            case 23: {
                CaseSuspendLambda lambda = new CaseSuspendLambda((ProjectList) this.firstArg, (ProjectRef) this.secondArg, completion, (byte) 23);
                lambda.state = value;
                return lambda;
            }
            case 24:
                return new CaseSuspendLambda((ImageHolder) this.state, (Bitmap) this.firstArg, (MapThumbnailCache) this.secondArg, completion, (byte) 24);
            case 25:
                return new CaseSuspendLambda((BooleanHolder) this.state, (ChartSink) this.firstArg, (PolygonSource) this.secondArg, completion, (byte) 25);
            // Every kind outside 0 to 25 is rebuilt as kind 26, so any unknown byte ends up
            // running the default text-comparison body.
            default:
                return new CaseSuspendLambda((ViewModelHolder) this.state, (String) this.firstArg, (UnaryFunction) this.secondArg, completion, (byte) 26);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance for the given scope and continuation and runs its body
        // immediately; most kinds discard the body's result and report Unit.
        switch (this.kind) {
            case 0:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 1:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 2:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 3:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 4:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 5:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 6:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 7:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            // Kind 8 receives a preference map as its first argument instead of a coroutine scope,
            // and create stores it as state for the body to write into.
            case 8:
                ((CaseSuspendLambda) create((PreferenceValues) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 9:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            // Kinds 10, 11 and 23 return what the body returns: the last launched job for 10 and
            // 23, and the list of overlay specs for kind 11.
            case 10:
                return ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
            case 11:
                return ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
            case 12:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 13:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 14:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 15:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 16:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 17:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 18:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 19:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 20:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 21:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 22:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 23:
                return ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
            case 24:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            case 25:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
            default:
                ((CaseSuspendLambda) create((CoroutineScope2) scope, (Continuation) completion)).invokeSuspend(Unit2.value);
                return Unit2.value;
        }
    }

    /**
     * Runs the body for this kind once; each branch checks the resumption result before doing any
     * work, and none of them suspends inside this method, so each returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Start mode shared by the child launches of kinds 10, 22 and 23; the other kinds launch
        // without a start mode and name a dispatcher instead.
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        Unit2 unit = Unit2.value;
        // Only kind 14 sets this, and only when the measure state is neither idle nor an error.
        boolean loading = false;
        Object second = this.secondArg;
        Object first = this.firstArg;
        byte kind = this.kind;
        switch (kind) {
            // Finishes the PDF activity: delivers any pending stored uri once, closes the progress
            // dialog, and either finishes straight away or first offers the PDF through a share
            // chooser.
            case 0: {
                ResultKt.checkFailure(result);
                ActivityPdfGenerator2 activity = (ActivityPdfGenerator2) this.state;
                SettingsHolder settingsHolder = (SettingsHolder) activity.uriStore.getValue();
                SharedPreferences sharedPreferences = settingsHolder.store.prefs;
                // A missing key yields null, so the callback runs only when an uri was actually
                // stored.
                String string = sharedPreferences.getString("uri", null);
                if (string != null) {
                    sharedPreferences.getClass();
                    // The key is removed and committed before the callback runs, so a stored uri
                    // is handed on at most once even if the callback throws; its exceptions are
                    // swallowed.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    edit.remove("uri");
                    edit.commit();
                    try {
                        settingsHolder.callback.invoke(string);
                    } catch (Throwable ignored) {
                    }
                }
                // The dialog may never have been created, hence the null check before dismissing.
                ProgressDialog2 progressDialog = activity.dialogView;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Both branches end in finish(); the else branch first marks the UI state as
                // finishing and, for share mode, starts a chooser before finishing.
                if (((FinishState) first).shouldFinish) {
                    activity.finish();
                } else {
                    activity.uiState.setValue(ActivityStatus.FINISHING);
                    if (activity.isShare) {
                        Uri uri = (Uri) second;
                        uri.getClass();
                        // Builds a send intent of any MIME type with the app name as subject and
                        // the PDF uri as stream, wrapped in a chooser titled from a resource.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_screen_share_pdf)));
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                }
                return unit;
            }
            // Submits user feedback synchronously and records whether it went through. The outcome
            // goes into the form state, and a rating prompt follows either way.
            case 1: {
                ResultKt.checkFailure(result);
                String email = (String) this.state;
                String message = (String) second;
                FeedbackSender feedbackSender = (FeedbackSender) first;
                FeedbackFormState feedbackFormState = feedbackSender.formState;
                MainAppContext appContext = feedbackSender.appContext;
                try {
                    // An empty email is replaced by a fixed sender address so the request always
                    // carries one; the original, possibly empty, email is what gets saved on
                    // failure.
                    String sender = email;
                    if (sender.length() <= 0) {
                        sender = "anonimas@feedback.example";
                    }
                    // The network call runs on this coroutine's thread; an unsuccessful response
                    // and a thrown exception lead to the same pending state.
                    if (feedbackSender.feedbackApi.send(new FeedbackModel(sender, message, "Android", "Fields Area Measure", "6.0.4")).execute().response.successful) {
                        // On success the saved message and email are cleared by storing two empty
                        // strings.
                        FeedbackSender.initialize(feedbackFormState, appContext, FeedbackStatus.RATING_FINISHED);
                        FeedbackSender.saveStrings(feedbackFormState, appContext, "", "");
                    } else {
                        FeedbackSender.saveStrings(feedbackFormState, appContext, message, email);
                        FeedbackSender.initialize(feedbackFormState, appContext, FeedbackStatus.FEED_BACK_POST_PENDING);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FeedbackSender.saveStrings(feedbackFormState, appContext, message, email);
                    FeedbackSender.initialize(feedbackFormState, appContext, FeedbackStatus.FEED_BACK_POST_PENDING);
                }
                // The scope field must have been set before this body runs; a null scope throws
                // instead of skipping the prompt.
                LaunchScope scope = feedbackSender.scope;
                if (scope == null) {
                    Intrinsics.uninitialized("scope");
                    throw null;
                }
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                // The prompt is launched on the default dispatcher whatever the send outcome was.
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new RatingPromptCoroutine(feedbackSender, null, (byte) 11), 2);
                return unit;
            }
            // Starts reading NMEA data from the given USB device, combining the manager's own
            // config with the captured configs.
            case 2: {
                ResultKt.checkFailure(result);
                UsbDeviceManager usbDeviceManager = (UsbDeviceManager) this.state;
                usbDeviceManager.usbReader.startUSBNMEA((UsbDevice) first, usbDeviceManager.config, (USBDeviceManagerConfigs) second);
                return unit;
            }
            // Saves the edited field synchronously, then launches a follow-up in the scope taken
            // from state; the save finishes before the follow-up starts.
            case 3: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                MapTool mapTool = (MapTool) first;
                ListAdapters listAdapters = mapTool.repository;
                FieldWithGroupPolyline fieldWithGroupPolyline = (FieldWithGroupPolyline) second;
                listAdapters.saveSynced(fieldWithGroupPolyline.field);
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskContinuation2(mapTool, fieldWithGroupPolyline, null, (byte) 19), 2);
                return unit;
            }
            // Same save-then-launch pattern as kind 3, using the owner's store and a different
            // follow-up task.
            case 4: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                MoveHandleOwner moveHandleOwner = (MoveHandleOwner) first;
                moveHandleOwner.store.saveSynced(((FieldWithGroupPolyline) second).field);
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskRunner(moveHandleOwner, null, (byte) 8), 2);
                return unit;
            }
            // Derives a measure state from the edited polygon and hands it, with the settings
            // store, to a follow-up launched on the default dispatcher.
            case 5: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                SettingsStore settingsStore = (SettingsStore) first;
                MeasureState createState = settingsStore.overlayManager.createState((EditablePolygon) second);
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskContinuation2(createState, settingsStore, null, (byte) 21), 2);
                return unit;
            }
            // Saves the polygon's field through the overlay's store and then launches the
            // overlay's follow-up task.
            case 6: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                PolygonEditOverlay polygonEditOverlay = (PolygonEditOverlay) first;
                polygonEditOverlay.store.saveSynced(((EditablePolygon) second).field);
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskRunner(polygonEditOverlay, null, (byte) 11), 2);
                return unit;
            }
            // Gives a new or colour-picking item a starting colour only when none is set yet, so a
            // colour the user already picked is never overwritten.
            case 7: {
                ResultKt.checkFailure(result);
                MutableState modeState = (MutableState) first;
                MutableState colorState = (MutableState) second;
                // Both mode checks read the state's current value; any other mode, or an existing
                // colour, leaves the state untouched.
                if ((((ColorPickerMode) modeState.getValue()) == ColorPickerMode.CREATION || ((ColorPickerMode) modeState.getValue()) == ColorPickerMode.COLOR_SELECTION) && ((Integer) colorState.getValue()) == null) {
                    Integer color;
                    // The captured decision function picks between a random colour and the fixed
                    // default one.
                    if (((Boolean) ((ActionFunction) this.state).invoke()).booleanValue()) {
                        color = new Integer(ColorDefaults.randomColor());
                    } else {
                        color = new Integer(ColorDefaults.defaultColor);
                    }
                    colorState.setValue(color);
                }
                return unit;
            }
            // Records the captured timestamp against the share request in the preference map
            // stored in state.
            case 8: {
                ResultKt.checkFailure(result);
                PreferenceValues preferenceValues = (PreferenceValues) this.state;
                ShareRequest shareRequest = (ShareRequest) first;
                Long timestamp = (Long) second;
                preferenceValues.getClass();
                preferenceValues.put(shareRequest, timestamp);
                return unit;
            }
            // Runs the authentication task synchronously and routes its result to a follow-up
            // coroutine chosen by the result's type.
            case 9: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                LoginTask loginTask = (LoginTask) first;
                FaTaskResult<AuthenticationTask.SuccessfulLoginResult> loginResult = loginTask.authenticationTask.invoke((LoginData) second);
                // The specific failure subtypes are tested before the general Failure check;
                // reordering would send them to the generic failure handler.
                if (loginResult instanceof FaTaskResult.Success) {
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new LoginSuccessAction(loginTask, (FaTaskResult.Success) loginResult, null), 2);
                } else if (loginResult instanceof FaTaskResult.Failure.Basic) {
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new BasicFailureAction(loginTask, (FaTaskResult.Failure.Basic) loginResult, null), 2);
                } else if (loginResult instanceof FaTaskResult.Failure.BadCredentials) {
                    // The four exception-like failures share one action class and differ only by
                    // its byte: 0 bad credentials, 1 connection, 2 IO, 3 other exception.
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new ExceptionFailureAction(loginTask, null, (byte) 0), 2);
                } else if (loginResult instanceof FaTaskResult.Failure.Connection) {
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new ExceptionFailureAction(loginTask, null, (byte) 1), 2);
                } else if (loginResult instanceof FaTaskResult.Failure.IOException) {
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new ExceptionFailureAction(loginTask, null, (byte) 2), 2);
                } else if (loginResult instanceof FaTaskResult.Failure.Exception) {
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new ExceptionFailureAction(loginTask, null, (byte) 3), 2);
                } else if (loginResult instanceof FaTaskResult.Failure) {
                    // Catches any failure subtype not matched above.
                    DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                    CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new FailureAction(loginTask, (FaTaskResult.Failure) loginResult, null), 2);
                } else {
                    // A result that is neither Success nor Failure throws here; the null return is
                    // never reached.
                    Unreachable.throwUnsupported();
                    return null;
                }
                return unit;
            }
            // Launches two variants of the project action for the same project and cancelable
            // action; the job of the second launch is the body's result.
            case 10: {
                ResultKt.checkFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectActionCoroutine((ProjectRef) first, (CancelableAction) second, null, (byte) 1), 1);
                return CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectActionCoroutine((ProjectRef) first, (CancelableAction) second, null, (byte) 2), 1);
            }
            // Turns overlay items into ground overlay specs: it keeps visible items other than the
            // excluded id, loads or reuses each bitmap, and computes bounds and opacity.
            case 11: {
                ResultKt.checkFailure(result);
                List<OverlayItem> items = (List) this.state;
                String excludedId = (String) first;
                // An item is skipped when it is hidden or when its id equals the excluded id; a
                // null excluded id excludes only items whose id is also null.
                ArrayList shownItems = new ArrayList();
                for (Object element : items) {
                    OverlayItem overlayItem = (OverlayItem) element;
                    if (overlayItem.visible && !Intrinsics.equal(overlayItem.id, excludedId)) {
                        shownItems.add(element);
                    }
                }
                OverlayCache overlayCache = (OverlayCache) second;
                ArrayList specs = new ArrayList();
                for (OverlayItem overlayItem : (ArrayList<OverlayItem>) shownItems) {
                    // The cache is keyed by url, so items sharing a url decode the image once.
                    LinkedHashMap cache = (LinkedHashMap) overlayCache.cache;
                    String url = overlayItem.url;
                    Object cached = cache.get(url);
                    // A failed decode is stored as null, which the next lookup treats as a miss
                    // and decodes again.
                    if (cached == null) {
                        BitmapLoader bitmapLoader = (BitmapLoader) overlayCache.loader;
                        Uri parse = Uri.parse(overlayItem.url);
                        parse.getClass();
                        bitmapLoader.getClass();
                        cached = ProcessNameUtils.decodeUri(bitmapLoader.context, parse);
                        cache.put(url, cached);
                    }
                    Bitmap bitmap = (Bitmap) cached;
                    GroundOverlaySpec spec;
                    // Items whose image could not be decoded produce no spec and are left out of
                    // the result.
                    if (bitmap == null) {
                        spec = null;
                    } else {
                        LatLng center = overlayItem.getLatLng();
                        // Half the height is offset north (bearing 0) and south (180) from the
                        // centre; for example a height of 200 gives 100 in each direction, in
                        // whatever unit GeoDistance.offset uses.
                        double halfHeight = overlayItem.height / 2.0d;
                        LatLng north = GeoDistance.offset(center, halfHeight, 0.0d);
                        LatLng south = GeoDistance.offset(center, halfHeight, 180.0d);
                        double halfWidth = overlayItem.width / 2.0d;
                        // Half the width is offset east (90) and west (270); the four points span
                        // the overlay before rotation.
                        LatLng east = GeoDistance.offset(center, halfWidth, 90.0d);
                        LatLng west = GeoDistance.offset(center, halfWidth, 270.0d);
                        // The bounds are built from the four edge midpoints, so they cover the
                        // full width and height around the centre.
                        BoundsBuilder boundsBuilder = new BoundsBuilder();
                        boundsBuilder.include(east);
                        boundsBuilder.include(north);
                        boundsBuilder.include(south);
                        boundsBuilder.include(west);
                        LatLngBounds build = boundsBuilder.build();
                        // Opacity is one minus transparency, clamped to 0..1; a transparency of
                        // 0.25 gives 0.75, and 1.5 would give -0.5, clamped to 0.
                        spec = new GroundOverlaySpec(overlayItem.id, new BitmapDescriptorSource.FromBitmap(bitmap), new Boundaries.LatLongBounds(new LatLong(build.b.a, build.b.b), new LatLong(build.a.a, build.a.b)), ColorUtils2.clamp(1.0f - overlayItem.transparency, 0.0f, 1.0f), (float) overlayItem.rotation, overlayItem.clickable, overlayItem.visible);
                    }
                    if (spec != null) {
                        specs.add(spec);
                    }
                }
                // Returns the list itself; invoke passes it back to the caller for this kind.
                return specs;
            }
            // Counts notes and photos attached to the polygon's field and launches a follow-up
            // that receives only whether each count is above zero.
            case 12: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                MeasureController measureController = (MeasureController) first;
                EditablePolygon editablePolygon = (EditablePolygon) second;
                boolean hasNotes = measureController.noteStore.countNotes(editablePolygon.field) > 0;
                boolean hasPhotos = ((PhotoRepository) measureController.realmProvider).countFieldPhotosByIds(CollectionUtils.listOf(editablePolygon.field)) > 0;
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new MeasureCountsCoroutine(hasNotes, measureController, hasPhotos, editablePolygon, null), 2);
                return unit;
            }
            // Applies a finished measure computation to the polygon and records it in undo
            // history, or else shows a message for the state.
            case 13: {
                MeasureController measureController = (MeasureController) second;
                EditablePolygon editablePolygon = (EditablePolygon) first;
                ResultKt.checkFailure(result);
                MeasureState measureState = (MeasureState) this.state;
                // Only a geometry update carries new rings; every other state is turned into a
                // message, if it has one.
                if (measureState instanceof MeasureGeometryUpdate) {
                    PolygonData snapshot = ((MeasureGeometryUpdate) measureState).source.snapshot();
                    // The rings are replaced before bounds and coordinates are recomputed, so both
                    // reflect the new geometry.
                    editablePolygon.rings = snapshot;
                    editablePolygon.updateBounds();
                    editablePolygon.updateCoordinates();
                    CollectionCallback collectionCallback = measureController.listeners;
                    // The history entry captures the same snapshot's outer ring and holes and is
                    // pushed onto the collection.
                    MeasureHistoryAction measureHistoryAction = new MeasureHistoryAction(editablePolygon, new PolygonHistoryItem(snapshot.getOuterRing(), snapshot.getHoles()), true, false, null, null, 56);
                    ((SuspendFunction2) collectionCallback.callback).invoke(measureHistoryAction, CollectionUpdateMode.PUSH);
                } else {
                    // A null message means this state needs no user feedback and nothing is sent.
                    StringResource message = MeasureGeometryConverter.messageFor(measureState);
                    if (message != null) {
                        CollectionCallback collectionCallback = measureController.listeners;
                        ShowMessage showMessage = new ShowMessage(message);
                        collectionCallback.getClass();
                        ((UnaryFunction) collectionCallback.messageCallback).invoke(showMessage);
                    }
                }
                return unit;
            }
            // Publishes a measure result only if its key still matches the latest requested key,
            // so results for superseded requests are dropped.
            case 14: {
                ResultKt.checkFailure(result);
                MeasureController measureController = (MeasureController) this.state;
                AspectRatio lastKey = measureController.lastKey;
                AspectRatio requestedKey = (AspectRatio) first;
                if (Intrinsics.equal(lastKey, requestedKey)) {
                    MeasureState measureState = (MeasureState) second;
                    // The stored pair remembers which key produced which state.
                    measureController.previousKey = new AspectRatio(requestedKey, measureState);
                    // Idle and error states clear the loading flag; any other state sets it.
                    if (!(measureState instanceof MeasureStateIdle) && !(measureState instanceof MeasureStateError)) {
                        loading = true;
                    }
                    measureController.loadingState.setValue(loading);
                }
                return unit;
            }
            // Applies a group update with the captured item and list through the group repository.
            case 15: {
                ResultKt.checkFailure(result);
                GroupRepository groupRepository = ((GroupController) this.state).groupRepository;
                if (groupRepository != null) {
                    groupRepository.update((GroupItem) first, (ArrayList) second);
                    return unit;
                }
                // The repository must have been set up earlier; reaching here with it null throws.
                Intrinsics.uninitialized("mGroupRepository");
                throw null;
            }
            // Cleans up style data for the given items, refreshes distance units and then launches
            // the tool's follow-up.
            case 16: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                MeasureTool measureTool = (MeasureTool) first;
                ListAdapters styleRepository = measureTool.styleRepository;
                ArrayList items = (ArrayList) second;
                RealmConfigHolder realmConfigHolder = styleRepository.realmConfigHolder;
                // The cleanup runs as a dispatched task and is not awaited before the refresh and
                // launch below.
                TaskDispatcher.dispatch(new OrphanCleanupTask(realmConfigHolder, styleRepository, items, (byte) 7));
                styleRepository.distanceUnits.refresh();
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskRunner(measureTool, null, (byte) 20), 2);
                return unit;
            }
            // Applies the language saved in preferences to the context before passing it to the
            // main app context.
            case 17: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                FAMApp instance = FAMApp.instance;
                Context context = (Context) first;
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                FAMApp app;
                // If the application context is not the app class, or no language is saved, locale
                // stays null and the context is passed on unchanged.
                if (applicationContext instanceof FAMApp) {
                    app = (FAMApp) applicationContext;
                } else {
                    app = null;
                }
                PreferenceStore preferenceManager;
                // An app whose preference manager is still unset throws instead of falling back to
                // the system language.
                if (app != null) {
                    preferenceManager = app.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.uninitialized("preferenceManager");
                        throw null;
                    }
                } else {
                    preferenceManager = null;
                }
                Locale locale = null;
                if (preferenceManager != null) {
                    StoredPreference languagePreference = preferenceManager.language;
                    if (languagePreference != null) {
                        PreferencesManager$Language language = (PreferencesManager$Language) languagePreference.loadValue();
                        if (language != null) {
                            locale = language.toLocale();
                        }
                    }
                }
                MainAppContext mainAppContext = (MainAppContext) second;
                if (locale != null) {
                    Locale.setDefault(locale);
                    // Above API 24 a new configured context replaces the original; at 24 and below
                    // the existing resources are updated in place and the original context is
                    // kept.
                    if (Build.VERSION.SDK_INT > 24) {
                        Configuration configuration = new Configuration(context.getResources().getConfiguration());
                        configuration.setLocale(locale);
                        context = context.createConfigurationContext(configuration);
                    } else {
                        Resources resources = context.getResources();
                        resources.getClass();
                        Configuration configuration2 = resources.getConfiguration();
                        configuration2.getClass();
                        configuration2.locale = locale;
                        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
                    }
                }
                // Runs whether or not a locale was applied.
                MainAppContext.applyContext(mainAppContext, context);
                return unit;
            }
            // Moves a point of interest by saving a clone with the new position, then launches the
            // state's follow-up.
            case 18: {
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ResultKt.checkFailure(result);
                PoiEditLocalMapState poiEditLocalMapState = (PoiEditLocalMapState) first;
                // The clone is edited and saved, so the original object keeps its old position.
                EditCopy clone = poiEditLocalMapState.poi.original.clone();
                LatLng latLng = (LatLng) second;
                latLng.getClass();
                clone.setLatLng(latLng);
                poiEditLocalMapState.listener.save(clone);
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(scope, DefaultDispatcherName.value, null, new SuspendTaskRunner(poiEditLocalMapState, null, (byte) 22), 2);
                return unit;
            }
            // Applies an edit to shared preferences, commits it synchronously, and runs the
            // completion callback only after the commit.
            case 19: {
                ResultKt.checkFailure(result);
                SharedPreferences.Editor edit = ((PreferenceStore) this.state).sharedPreferences.edit();
                ((EditorAction) first).invoke(edit);
                edit.commit();
                ((Runnable2) second).invoke();
                return unit;
            }
            // Switches the UI to login progress first and then starts the login on the IO
            // dispatcher, so the progress state is set before any work begins.
            case 20: {
                ResultKt.checkFailure(result);
                LoginViewModel loginViewModel = (LoginViewModel) this.state;
                loginViewModel.setUiState(LoginUiState.LOGIN_PROGRESS);
                CoroutineScopeHolder coroutineScopeHolder = loginViewModel.scope;
                DispatcherHolder2 dispatcherHolder = DispatcherHolder.value;
                CoroutineLauncher.launch(coroutineScopeHolder, CoroutineDispatchers.io, null, new ResumableTask(loginViewModel, (LoginData) first, (LoginMethod) second, null, (byte) 7), 2);
                return unit;
            }
            // Splits a polygon into one saved copy per ring list in state, names the copies, and
            // then deletes the original.
            case 21: {
                ListAdapters repository = (ListAdapters) ((ProjectHolder) first).repository;
                ResultKt.checkFailure(result);
                List parts = (List) this.state;
                PolygonMetrics polygonMetrics = (PolygonMetrics) second;
                ArrayList copies = new ArrayList();
                Iterator it = parts.iterator();
                // The name carries over between iterations: the first part takes the original
                // name, and each later part is derived from the name given to the part before it.
                String name = "";
                while (it.hasNext()) {
                    List<List> rings = (List) it.next();
                    // Each part starts as a copy of the original metrics; only its name and
                    // coordinates are changed below.
                    PolygonMetrics makeCopy = polygonMetrics.makeCopy();
                    // When the running name is empty, here or because the original had no name,
                    // the copy's name is not set, so with an unnamed original every part keeps the
                    // copied name.
                    if (name.length() > 0) {
                        // Matches the word part with optional spaces and brackets and an optional
                        // number of one to nine digits; nine digits always fit in an int.
                        String partRegex = "\\s?part\\s?\\(?([0-9]\\d{0,8})?\\)?";
                        Pattern partPattern = Pattern.compile(partRegex, 0);
                        partPattern.getClass();
                        String numberRegex = "([0-9]\\d{0,8})";
                        Pattern numberPattern = Pattern.compile(numberRegex, 0);
                        numberPattern.getClass();
                        Matcher matcher = partPattern.matcher(name);
                        matcher.getClass();
                        // Finds the first part marker in the current name.
                        RegexMatch partMatch = RegexUtils.findMatchAt(matcher, 0, name);
                        if (partMatch == null) {
                            // A name with no marker gets part number 1 added.
                            name = NumberFormatter.partLabel(1, name);
                        } else {
                            Matcher partMatcher = partMatch.matcher;
                            String group = partMatcher.group();
                            group.getClass();
                            // Every occurrence of the matched marker text is removed to form the
                            // base name that the new label is built on.
                            String baseName = StringUtils.replace(name, group, "");
                            String partGroup = partMatcher.group();
                            partGroup.getClass();
                            Matcher numberMatcher = numberPattern.matcher(partGroup);
                            numberMatcher.getClass();
                            RegexMatch numberMatch = RegexUtils.findMatchAt(numberMatcher, 0, partGroup);
                            if (numberMatch == null) {
                                // A marker without digits is treated as part 0, so the new label
                                // uses 1.
                                name = NumberFormatter.partLabel(1, baseName);
                            } else {
                                try {
                                    String number = numberMatch.matcher.group();
                                    number.getClass();
                                    // The next number is one more than the one found; for example
                                    // a marker holding 2 produces label 3 on the base name.
                                    name = NumberFormatter.partLabel(Integer.parseInt(number) + 1, baseName);
                                } catch (Exception ignored) {
                                    // If parsing fails, number 1 is appended to the full current
                                    // name rather than to the base name.
                                    name = NumberFormatter.partLabel(1, name);
                                }
                            }
                        }
                        // Only parts after the first reach this line and get a renamed copy.
                        makeCopy.setNameString(name);
                    } else {
                        // The first part just records the original name, with null read as empty,
                        // to seed the naming of later parts.
                        String nameString = polygonMetrics.getNameString();
                        if (nameString == null) {
                            nameString = "";
                        }
                        name = nameString;
                    }
                    // Each ring is copied into a new list before conversion so the copy does not
                    // share ring lists with the input.
                    ArrayList ringCopies = new ArrayList(CollectionUtils.capacity(rings, 10));
                    for (List ring : rings) {
                        ringCopies.add(ListUtils.copyOf(ring));
                    }
                    // Coordinates are stored as WKT built from the copied rings.
                    makeCopy.setCoordinates(PolygonRealmUtils.polygonToWkt(new ArrayList(ringCopies)));
                    copies.add(makeCopy);
                }
                // All copies are saved before the original is deleted, so an error while saving
                // leaves the original in place.
                Iterator copyIterator = copies.iterator();
                while (copyIterator.hasNext()) {
                    repository.saveSynced((PolygonMetrics) copyIterator.next());
                }
                repository.deleteSynced(polygonMetrics);
                return unit;
            }
            // Starts project work for one project: a sync child and two children that share one
            // composite action task.
            case 22: {
                ResultKt.checkFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ProjectDetails projectDetails = (ProjectDetails) first;
                ProjectList projects = projectDetails.projects;
                ProjectRef projectRef = (ProjectRef) second;
                // The composite task is built once and passed to two of the three children.
                CompositeActionTask compositeActionTask = new CompositeActionTask(projects, projectDetails, (byte) 9);
                CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectSyncCoroutine(projects, projectRef, null, (byte) 0), 1);
                CoroutineLauncher.launch(scope, null, coroutineStart, new GestureJob(projectDetails, projects, projectRef, compositeActionTask, (Continuation) null, (byte) 15), 1);
                CoroutineLauncher.launch(scope, null, coroutineStart, new SwitchingSuspendLambda(projects, projectRef, compositeActionTask, null, (byte) 18), 1);
                return unit;
            }
            // Launches three sync coroutines for the same project and list; the job of the last
            // one is the body's result.
            case 23: {
                ResultKt.checkFailure(result);
                CoroutineScope2 scope = (CoroutineScope2) this.state;
                ProjectList projectList = (ProjectList) first;
                ProjectRef projectRef = (ProjectRef) second;
                CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectSyncCoroutine(projectList, projectRef, null, (byte) 1), 1);
                CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectSyncCoroutine(projectList, projectRef, null, (byte) 2), 1);
                return CoroutineLauncher.launch(scope, null, coroutineStart, new ProjectSyncCoroutine(projectRef, projectList, null), 1);
            }
            // Delivers a loaded thumbnail to the image's own callback, if one is set, and then to
            // the cache's listeners.
            case 24: {
                Bitmap bitmap = (Bitmap) first;
                ResultKt.checkFailure(result);
                ImageHolder imageHolder = (ImageHolder) this.state;
                ThumbnailCallback thumbnailCallback = imageHolder.callback;
                if (thumbnailCallback != null) {
                    thumbnailCallback.onLoaded(imageHolder, bitmap);
                }
                ((MapThumbnailCache) second).notifyListeners(imageHolder, bitmap);
                return unit;
            }
            // Uses the boolean holder as a first-run flag: the first call only sets it, and later
            // calls push area and perimeter to the chart.
            case 25: {
                PolygonSource polygonSource = (PolygonSource) second;
                ChartSink chartSink = (ChartSink) first;
                ResultKt.checkFailure(result);
                BooleanHolder booleanHolder = (BooleanHolder) this.state;
                // A null or false value skips the update, so the first run after creation sends
                // nothing.
                if (Intrinsics.equal(booleanHolder.value, Boolean.TRUE)) {
                    chartSink.onArea(polygonSource.area());
                    chartSink.onPerimeter(polygonSource.perimeter());
                }
                booleanHolder.value = Boolean.TRUE;
                return unit;
            }
            // Reads the current text and passes it to the callback only when it differs from the
            // captured text; equal text causes no call.
            default: {
                ResultKt.checkFailure(result);
                String text = ((ViewModelHolder) this.state).currentState().text.toString();
                if (!Intrinsics.equal(text, (String) first)) {
                    ((UnaryFunction) second).invoke(text);
                }
                return unit;
            }
        }
    }

    /**
     * Used by create for kinds whose state comes from the invoked scope; state stays null until
     * create assigns it.
     */
    public CaseSuspendLambda(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }
}
