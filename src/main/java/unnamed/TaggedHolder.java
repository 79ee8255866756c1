/*
 * Bundles many unrelated callbacks and helpers into one class whose behaviour is picked by the
 * byte stored in kind, with two untyped slots, first and second, holding the state each behaviour
 * needs. Each constructor fixes kind and fills the slots, and every interface method then casts
 * the slots to the types its kind expects. Some methods switch on kind, such as accept, dispatch,
 * onError and onPageLoaded. Others, like the offset-table methods, the ordinate tracking and the
 * word-boundary walkers, read the slots directly and rely on the constructor that was used.
 * Calling a method on an instance built for a different kind leads to a ClassCastException or a
 * NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

/**
 * One instance serves whichever interface its constructor prepared it for, and the slot contents
 * differ per kind. For example, kind 22 keeps an int offset table and a record list, and kind 25
 * keeps two entry lists.
 */
public final class TaggedHolder implements BiCallback,
        CollectionSink, SequenceFilter, BitmapCallback, EventAction, HandlerRegistry, LoadErrorListener, PageLoadListener, BoundaryFinder, OutcomeCallback, MediationLoadCallback, ResultInterceptor,
        ObjectSupplier, Decrypter, CacheDirSupplier, FactoryProvider, RemoteTask {
    // Selects which of the shared behaviours this instance performs.
    public byte kind;
    /**
     * Operand slot whose type depends on kind: the offset array for kind 22, the product triple
     * for kind 23, the primary entry list for kind 25 and the lazily built cache directory for
     * kind 8.
     */
    public Object first;
    /**
     * Companion slot, again typed by kind: the record list for kind 22, a ten-element long array
     * for kind 23, the Context for kind 8 and the proxy for kind 18.
     */
    public Object second;

    /**
     * Kind 23 creates a TaggedTriple and a ten-element long array as write targets for
     * assignProducts. Every other byte gets two empty HashMaps, the storage that putBinding writes
     * into.
     */
    public TaggedHolder(byte k) {
        kind = k;
        switch (kind) {
            case 23:
                first = new TaggedTriple((byte) 7);
                second = new long[10];
                break;
            default:
                first = new HashMap<>();
                second = new HashMap<>();
                break;
        }
    }

    /**
     * Kind 8 starts with no cached directory and keeps the context so that getVolleyCacheDir can
     * build the directory on its first call.
     */
    public TaggedHolder(Context context) {
        kind = 8;
        first = null;
        second = context;
    }

    /**
     * Kind 18 keeps the request data and the client proxy that dispatch and onError send over the
     * binder. The host argument is not stored.
     */
    public TaggedHolder(ServiceHost host, ClientCallbackProxy proxy, RequestData data){
        kind = 18;
        first = data;
        second = proxy;
    }

    /**
     * Kind 25 sizes each list from its count, and a count of zero shares the empty list instead of
     * allocating. For example, total 3 and removed 0 give first an ArrayList with capacity 3 and
     * second the empty list.
     */
    public TaggedHolder(int total, int removed) {
        kind = 25;
        first = total == 0 ? Collections.EMPTY_LIST : new ArrayList<>(total);
        second = removed == 0 ? Collections.EMPTY_LIST : new ArrayList<>(removed);
    }

    /**
     * Goes through the kind 23 constructor so the target triple and array exist before
     * assignProducts writes into them.
     */
    public TaggedHolder(TaggedPair pair) {
        this((byte) 23);
        assignProducts(this, pair);
    }

    /**
     * Kind 2 keeps the loader that loadAll drives. Second stays null until loadAll stores its copy
     * of the items.
     */
    public TaggedHolder(ItemLoader carData) {
        kind = 2;
        first = carData;
    }

    /**
     * Kind 6 keeps only the button in second, and first stays null.
     */
    public TaggedHolder(ActionButton btnStopMeasuring) {
        kind = 6;
        second = btnStopMeasuring;
    }

    /**
     * Kind 3 seeds the found set with X and Y because updateEnumSets only ever adds Z and M.
     * isDone compares this set with the required set.
     */
    public TaggedHolder(EnumSet<Ordinate> required){
        kind = 3;
        this.second = EnumSet.of(Ordinate.X, Ordinate.Y);
        first = required;
    }

    /**
     * Only the kind is stored. The flag is not kept and both slots stay null.
     */
    public TaggedHolder(byte k, boolean useUserAgentShim) {
        kind = k;
    }

    /**
     * Kind 22 puts the offset table in first and the record list in second. Together they drive
     * reset, insertGap, removeRange and ensureCapacity.
     */
    public TaggedHolder(OffsetSource source, int[] curveOffsets) {
        kind = 22;
        second = RecordLists.from(source);
        first = curveOffsets;

    }

    public TaggedHolder(Object o, Object o1, byte k) {
        kind = k;
        first = o;
        second = o1;
    }

    /**
     * The first argument is discarded, and the second and third arguments fill first and second.
     */
    public TaggedHolder(Object o, Object o1, Object o2, byte k) {
        kind = k;
        first = o1;
        second = o2;
    }

    /**
     * The order is swapped here: o1 goes to first and o goes to second, and the boolean is
     * ignored.
     */
    public TaggedHolder(Object o, Object o1, boolean b, byte k) {
        kind = k;
        first = o1;
        second = o;
    }

    // Multiplies the pair's field elements into the holder's coordinates.
    public static void assignProducts(TaggedHolder holder, TaggedPair pair) {
        // Every product reads only the source triple and the pair's factor and writes only into
        // the holder's own arrays. The order of the four multiplications therefore does not matter
        // as long as the holder's arrays are distinct from the pair's.
        TaggedTriple source = (TaggedTriple) pair.first;
        TaggedTriple target = (TaggedTriple) holder.first;
        long[] targetFirst = (long[]) target.first;
        long[] sourceFirst = (long[]) source.first;
        long[] factor = (long[]) pair.second;
        FieldMath.multiply(targetFirst, sourceFirst, factor);
        long[] targetSecond = (long[]) target.second;
        long[] sourceSecond = (long[]) source.second;
        long[] sourceThird = (long[]) source.third;
        FieldMath.multiply(targetSecond, sourceSecond, sourceThird);
        FieldMath.multiply((long[]) target.third, sourceThird, factor);
        // The holder's second array receives the product of the source's first two arrays and is
        // kept beside the triple.
        FieldMath.multiply((long[]) holder.second, sourceFirst, sourceSecond);
    }


    @Override
    public void accept(Object o, Object o1) {
        // Kind 5 registers a status callback with a one-way binder call. Every other kind runs a
        // current-location request against the client.
        switch (kind) {
            case 5: {
                CallbackRegistration registration = (CallbackRegistration) first;
                TaskSource source = (TaskSource) o1;
                BaseClient client = (ServiceClient) o;
                // The callback binder wraps the registration and the task source so the service
                // can report back into that source.
                StatusCallbackBinder callbackBinder = new StatusCallbackBinder(registration, source);
                BinderProxy service = (ServiceProxy) client.getService();
                CallRequest request = (CallRequest) second;
                Parcel p = Parcel.obtain();
                // The interface token goes first, then the callback binder, the request parcelable
                // and a null binder. The receiving side reads them in this order, so reordering
                // them breaks unmarshalling.
                p.writeInterfaceToken(service.descriptor);
                int marker = ParcelHelper.marker;
                p.writeStrongBinder(callbackBinder);
                ParcelHelper.writeParcelable(p, request);
                p.writeStrongBinder(null);
                // A one-way call with transaction code 2 returns at once without a reply parcel.
                service.callOneWay(2, p);
                break;
            }
            default: {
                TaskSource source = (TaskSource) o1;
                LocationClient client = (LocationClient) o;
                CurrentLocationRequest cr = (CurrentLocationRequest) first;
                CancellationToken q = (CancellationToken) second;
                boolean mock = false;
                CancelToken callback = null;

                // Three strategies are tried in order: the callback-based update feature, then the
                // direct current-location feature, then a fallback through a listener
                // registration. The first strategy the service supports returns early.
                Feature[] availableFeatures = client.getAvailableFeatures();
                if(availableFeatures != null) {
                    Feature locationFeature = null;
                    for (int i = 0; i < availableFeatures.length; i++) {
                        if ("location_updates_with_callback".equals(availableFeatures[i].name)) {
                            locationFeature = availableFeatures[i];
                            break;
                        }
                    }
                    // The feature must report version 1 or higher. A feature that is present with
                    // version 0 falls through to the next strategy.
                    if (locationFeature != null && locationFeature.getVersion() >= 1L) {
                        BinderProxy service = (LocationServiceProxy) client.getService();
                        TaskResultBinder cb = new TaskResultBinder(source);
                        LocationReceiver receiver = new LocationReceiver(4, null, cb, null, null);
                        Parcel p = service.obtainParcel();
                        ParcelWriter.writeParcelable(p, cr);
                        ParcelWriter.writeParcelable(p, receiver);
                        // callForReply waits for a reply parcel, whose first value is an optional
                        // cancel-token binder.
                        Parcel reply = service.callForReply(92, p);
                        IBinder binder = reply.readStrongBinder();
                        int marker = CancelTokenStub.marker;
                        if (binder != null) {
                            // queryLocalInterface returns the local object when the service runs
                            // in the same process. Otherwise the raw binder is wrapped in a proxy
                            // for the same descriptor.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                            if (local instanceof CancelToken) {
                                callback = (CancelToken) local;
                            } else {
                                callback = new GenericProxy(binder, "com.google.android.gms.common.internal.ICancelToken",
                                        (byte) 2);
                            }
                        }
                        // The reply is recycled only after the binder has been read from it.
                        reply.recycle();
                        // The cancellation hook is attached only when a token was supplied, and
                        // the callback it wraps may be null if the service sent no binder.
                        if(q != null) {
                            q.onCancelRequested(new CancelTokenAction(callback, (byte) 12));
                        }
                        return;
                    }
                }

                Feature[] availableFeatures2 = client.getAvailableFeatures();
                if(availableFeatures2 != null) {
                    Feature currentFeature = null;
                    for (int i = 0; i < availableFeatures2.length; i++) {
                        if ("get_current_location".equals(availableFeatures2[i].name)) {
                            currentFeature = availableFeatures2[i];
                            break;
                        }
                    }
                    // This path needs version 2 or higher of the feature, so version 1 falls
                    // through to the listener fallback.
                    if (currentFeature != null && currentFeature.getVersion() >= 2L) {
                        BinderProxy service = (LocationServiceProxy) client.getService();
                        TaskResultBinder cb = new TaskResultBinder(source);
                        Parcel p = service.obtainParcel();
                        ParcelWriter.writeParcelable(p, cr);
                        p.writeStrongBinder(cb);
                        Parcel reply = service.callForReply(87, p);
                        IBinder binder = reply.readStrongBinder();
                        int marker = CancelTokenStub.marker;
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                            if (local instanceof CancelToken) {
                                callback = (CancelToken) local;
                            } else {
                                callback = new GenericProxy(binder, "com.google.android.gms.common.internal.ICancelToken",
                                        (byte) 2);
                            }
                        }
                        reply.recycle();
                        if(q != null) {
                            q.onCancelRequested(new CancelTokenCallback(callback, (byte) 12));
                        }
                        return;
                    }
                }

                // Fallback path: a regular location-updates request flagged as a current-location
                // request, delivered through a wrapped result listener.
                LocationResultListener resultListener = new LocationResultListener(client, source);

                ImmediateExecutor executor = ImmediateExecutor.INSTANCE;
                ListenerRegistration registration = new ListenerRegistration();
                registration.executor = executor;
                // The registration label is checked to be non-empty before the listener holder is
                // built with it.
                Checks.checkNotEmpty("GetCurrentLocation");
                registration.holder = new ListenerHolder(resultListener, "GetCurrentLocation");

                ListenerHolder holder = (ListenerHolder) registration.holder;
                Objects.requireNonNull(holder);
                LocationUpdateCallback remote = new LocationUpdateCallback(client, registration, source, (byte) 20);
                TaskSource source2 = new TaskSource();

                // The update request copies the priority from the current-location request and
                // starts with zero for both the interval and the minimum update interval.
                LocationRequestBuilder locationRequest = new LocationRequestBuilder(cr.priority, 0L);
                locationRequest.minUpdateIntervalMillis = 0L;
                long duration = cr.durationMillis;
                // The duration must be positive. A duration of 0, for example, stops here before
                // any request is sent.
                Checks.checkArgument("durationMillis must be greater than 0", duration > 0L);
                locationRequest.durationMillis = duration;
                locationRequest.setMaxUpdateAge(cr.maxUpdateAgeMillis);
                locationRequest.setGranularity(cr.granularity);
                locationRequest.bypass = cr.bypass;
                int behavior = cr.throttleBehavior;
                // The flag passed to the check is set only for behaviours 0, 1 and 2. The
                // formatted value b always ends up equal to the behaviour, because case 2 keeps
                // its initial 2. For example, a behaviour of 5 leaves the flag false and formats
                // the message with 5.
                int b = 2;
                switch (behavior) {
                    case 1: {
                        b = behavior;
                        mock = true;
                        break;
                    }
                    case 0: {
                        b = behavior;
                        mock = true;
                        break;
                    }
                    case 2: {
                        mock = true;
                        break;
                    }
                    default: {
                        b = behavior;
                        break;
                    }
                }
                Checks.checkFormattedArgument(mock, ("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant"), b);
                locationRequest.throttleBehavior = behavior;
                locationRequest.fromCurrentLocation = true;
                locationRequest.workSource = cr.workSource;
                // Updates are requested against a fresh TaskSource, and completion of its task is
                // forwarded into the caller's source by TaskForwarder.
                client.requestLocationUpdates(remote, locationRequest.build(), source2);
                source2.task.addListener(new TaskForwarder(source, (byte) 10));

                if(q != null) {
                    // The cancellation action receives the client together with the listener
                    // holder that was registered.
                    q.onCancelRequested(new TaggedPair(client, holder, (byte) 19));
                }



                break;
            }
        }
    }

    @Override
    public void onMediationAdLoadFailed(AdError mediationLoadAdError) {
        // Both branches log and notify in the same way. They differ only in where the adapter
        // class name comes from: the adapter itself for kind 11, and the wrapper's inner adapter
        // otherwise.
        switch (kind) {
            case 11: {
                MediationListener listener = (MediationListener) first;
                try {
                    String str = String.valueOf(((MediationAdapter) second).getClass().getCanonicalName());
                    int b = mediationLoadAdError.code;
                    String c = (String) mediationLoadAdError.message;
                    int e = String.valueOf(b).length();
                    // The capacity sum adds 41, 17 and 16, the lengths of the three fixed text
                    // segments, to the variable parts. It is only a size hint, so a miscount costs
                    // a reallocation and not a wrong string.
                    AdLog.debug((new StringBuilder(str.length() + 41 + e + 17 + String.valueOf(c).length() + 16 + String.valueOf((String) mediationLoadAdError.domain).length())).append(str).append("failed to load mediation ad: ErrorCode = ").append(b).append(". ErrorMessage = ").append(c).append(". ErrorDomain = ").append((String) mediationLoadAdError.domain).toString());
                    // The listener is told three times, in this order: the full error parcel, then
                    // the code with its message, then the bare code. A RemoteException from any of
                    // these skips the rest and is logged as a warning.
                    listener.onAdFailedToLoadWithError(mediationLoadAdError.toParcel());
                    listener.onAdFailedToLoadWithMessage(b, (String) mediationLoadAdError.message);
                    listener.onAdFailedToLoad(b);
                } catch (RemoteException e) {
                    AdLog.warn("", e);
                }
                break;
            }
            default: {
                MediationListener listener = (MediationListener) first;

                try {
                    String str = String.valueOf(((AdapterWrapper) second).adapter.getClass().getCanonicalName());
                    int b = mediationLoadAdError.code;
                    String c = (String) mediationLoadAdError.message;
                    int e = String.valueOf(b).length();
                    AdLog.debug((new StringBuilder(str.length() + 41 + e + 17 + String.valueOf(c).length() + 16 + String.valueOf((String) mediationLoadAdError.domain).length())).append(str).append("failed to load mediation ad: ErrorCode = ").append(b).append(". ErrorMessage = ").append(c).append(". ErrorDomain = ").append((String) mediationLoadAdError.domain).toString());
                    listener.onAdFailedToLoadWithError(mediationLoadAdError.toParcel());
                    listener.onAdFailedToLoadWithMessage(b, (String) mediationLoadAdError.message);
                    listener.onAdFailedToLoad(b);
                } catch (RemoteException e) {
                    AdLog.warn("", e);
                }
                break;
            }
        }
    }

    @Override
    public void updateEnumSets(CoordinateSequence path, int nextIndex) {
        // Only the point at nextIndex is examined. Z is read when the dimension minus the measures
        // exceeds 2, and M is read when there is at least one measure. For example, dimension 4
        // with 1 measure reads Z, while dimension 3 with 1 measure treats Z as NaN.
        Coordinate[] points = path.coordinates;
        int measures = path.measures;
        EnumSet found = (EnumSet) second;
        EnumSet required = (EnumSet) first;

        // An ordinate that is already in the found set is skipped, so each one is added at most
        // once no matter how many points follow.
        if(required.contains(Ordinate.Z) && !found.contains(Ordinate.Z)) {
            double z = path.dimension - measures > 2 ? points[nextIndex].getZ() : Double.NaN;
            if(!Double.isNaN(z)) {
                found.add(Ordinate.Z);
            }
        }

        if(required.contains(Ordinate.M) && !found.contains(Ordinate.M)) {
            double m = measures > 0 ? points[nextIndex].getM() : Double.NaN;
            if(!Double.isNaN(m)) {
                found.add(Ordinate.M);
            }
        }

    }

    @Override
    public HandlerRegistry putBinding(Class type, ValueHandler binding) {
        ((HashMap) first).put(type, binding);
        ((HashMap) second).remove(type);
        // The type was just put into first and removed from second, so after the call it is in
        // first and not in second. Returning this lets registrations be chained.
        return this;
    }

    @Override
    public Object createWebViewVersion() {
        VersionInfo version = (VersionInfo) first;
        // Builds "major.minor", so major 3 and minor 12 give "3.12". The capacity is the digits of
        // each part plus one for the dot, here 1 + 1 + 2 = 4.
        String string = new StringBuilder(String.valueOf(version.major).length() + 1 + String.valueOf(version.minor).length()).append(version.major).append(".").append(version.minor).toString();
        if(TextUtils.isEmpty("Google")) {
            OmLog.error("Name is null or empty");
            return null;
        }

        if(TextUtils.isEmpty(string)) {
            OmLog.error("Version is null or empty");
            return null;
        }

        // The session context pairs a fixed partner name and the version string, with a false
        // flag, and the WebView held in second.
        return new SessionContext(new PartnerInfo("Google", string, false), (WebView) second);
    }

    @Override
    public File getVolleyCacheDir() {
        // The directory is built lazily. On the first call first is null, so cacheDir/volley is
        // created from the context and stored, and later calls return that same File without
        // touching the context.
        File filesDir = (File) first;
        if(filesDir == null) {
            Context context = (Context) second;
            File file = new File(context.getCacheDir(), "volley");
            first = file;
            filesDir = file;
        }
        return filesDir;
    }

    @Override
    public boolean isDisabled() {
        // Always reports enabled.
        return false;
    }

    @Override
    public void sendRequest() {
        // Writes the request callback's interface into a parcel from the task's service and sends
        // it with transaction code 1.
        RequestTask task = (RequestTask) first;
        RequestCallback request = (RequestCallback) second;

        RequestServiceProxy store = (RequestServiceProxy) task.service;
        Parcel p = store.createParcel();
        AdParcels.writeInterface(p, request);
        store.call(1, p);
    }


    @Override
    public void onLoadError(WebViewError error) {
        // Logs the failing URL held in first together with the error, then completes the sink with
        // null. A load error therefore resolves the result instead of failing it.
        String str = (String) first;
        String obj = error.toString();
        int level = AdLog.level;
        AdLog.info(StringBuilders.appendAll(new StringBuilder(String.valueOf(str).length() + 21 + String.valueOf(obj).length()), "Failed to load URL: ", str, "\n", obj));
        ((ResultSink) second).complete(null);
    }

    /**
     * Forwards the stored source and data to the target, which must be an EventListener.
     */
    @Override
    public void applyTo(Object target) {
        ((EventListener) target).onEvent((EventSource) first, (EventData) second);
    }

    @Override
    public Object interceptResult(TaskResult result) {
        RequestFactory factory = (RequestFactory) second;
        Fallback fallback = (Fallback) first;
        // The fallback runs only for an UnavailableException or for a StatusException carrying
        // that one status code, and it executes a fresh request built by the factory. Any other
        // result, including a success, is returned as given.
        if((result.getException() instanceof UnavailableException) || ((result.getException() instanceof StatusException) && ((StatusException) result.getException()).status.code == 29514)) {
            return fallback.execute(factory.create());
        }
        return result;
    }

    @Override
    public Object createFactory() {
        // The application and the settings are read again on each call, so every call builds a new
        // factory from the current provider value.
        Application app = (Application) ((AppHolder) first).application;
        return new AppFactory(app, (Settings) ((SettingsProvider) second).get());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BitmapContinuation cont = (BitmapContinuation) first;
        // A bitmap counts as loaded only if it is non-null with positive height and width. A 0x0
        // bitmap, for example, takes the else branch.
        if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
            cont.resumeWith(bitmap);
        } else {
            ((BooleanRef) second).value = true;
            // The flag in second is set before the continuation resumes with null.
            cont.resumeWith(null);
        }
    }

    @Override
    public Collection getValues() {
        // Returns second as it is: for kind 25 that is the secondary list, and after loadAll it is
        // the copied item list.
        return (Collection) second;
    }

    @Override
    public int scaleUp(int txt) {
        // Walks backwards over the iterator's boundaries until the character just before a
        // boundary is not whitespace. Reaching 0 or -1 first gives -1, so the result always
        // follows a non-whitespace character.
        CharSequence chars = (CharSequence) first;
        int i = txt;

        while (true) {
            i = ((WordIterator) second).previous(i);
            if (i == -1 || i == 0) {
                return -1;
            }
            if (!Character.isWhitespace(chars.charAt(i - 1))) {
                break;
            }
        }
        return i;
    }

    @Override
    public int scaleDown(int txt) {
        // Walks forwards until the character at a boundary is not whitespace. Reaching the end of
        // the text or -1 first gives -1.
        CharSequence chars = (CharSequence) first;
        int i = txt;

        while (true) {
            i = ((WordIterator) second).next(i);
            if (i == -1 || i == chars.length()) {
                return -1;
            }
            if (!Character.isWhitespace(chars.charAt(i))) {
                break;
            }
        }
        return i;
    }

    @Override
    public Object decrypt(KeyData data) throws GeneralSecurityException {
        KeyDecoder decoder = (KeyDecoder) first;
        ValueSource source = (ValueSource) second;
        return decoder.decode(data.value, source.get());
    }

    @Override
    public int offsetIn(int out) {
        // Like scaleUp but tests the character at the boundary itself, so position 0 can be
        // returned.
        int i = out;

        while (true) {
            i = ((WordIterator) second).previous(i);
            if (i == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) first).charAt(i))) {
                break;
            }
        }
        return i;
    }

    @Override
    public int offsetOut(int out) {
        // Like scaleDown but tests the character before the boundary, so the end of the text can
        // be returned.
        int i = out;

        while (true) {
            i = ((WordIterator) second).next(i);
            if (i == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) first).charAt(i - 1))) {
                break;
            }
        }
        return i;
    }

    @Override
    public boolean isDone() {
        // True only when the two sets hold exactly the same ordinates. For example, with required
        // {X, Y, M} the result stays false until some point supplies a non-NaN M.
        return ((EnumSet) second).equals((EnumSet) first);
    }

    @Override
    public void loadAll(Collection collection) {
        // The loader fills itself first, then its items are copied.
        ItemLoader carDataLoader = (ItemLoader) first;
        carDataLoader.loadAll(collection);

        // The copy is stored in second before processing so that getValues returns the same list
        // the processor works on.
        ArrayList list = ListCopies.copyOf(carDataLoader.items);
        second = list;
        new ListProcessor(list).process();
    }

    @Override
    public void onPageLoaded(String s, int i, String s1, boolean b) {
        // Kind 16 posts an htmlLoaded message to the bridge. Every other kind settles the future
        // from the load result.
        switch (kind) {
            case 16:
                HtmlBridge bridge = (HtmlBridge) first;
                Map map1 = (Map) second;
                HashMap h = new HashMap();
                h.put("messageType", "htmlLoaded");
                // The message id is taken from the map in second.
                h.put("id", (String) map1.get("id"));
                bridge.channel.postMessage(h);
                break;
            default:
                ResultFuture future = (ResultFuture) second;
                if(b) {
                    // The timing mark is recorded only on success and only when the flag is on.
                    if((Boolean) AdConfig.instance.flags.getValue(AdFlags.htmlLoadTiming)) {
                        Timing.record(AdServices.shared, (TimingLog) first, "rendering-webview-load-html-end");
                    }
                    future.complete(null);
                } else {
                    // 55 is the combined length of the two fixed segments before the description,
                    // and 15 is the length of the URL label.
                    int capacity = String.valueOf(i).length() + 55 + String.valueOf(s).length() + 15
                            + String.valueOf(s1).length();
                    future.fail(new Exception(TextJoiner.appendPair(new StringBuilder(capacity).append("Ad Web View failed to load. Error code: ").append(i).append(", Description: ").append(s), ", Failing URL: ", s1)));
                }
                break;
        }
    }


    public void reset() {
        // Resets every offset to -1 but keeps the array length. Dropping the record list means
        // later insertGap and removeRange calls skip the record updates.
        int[] curveOffsets = (int[]) first;
        if(curveOffsets != null) {
            Arrays.fill(curveOffsets, -1);
        }
        second = null;
    }


    @Override
    public void dispatch(Object param) {
        // Kind 15 runs dependency chains, kind 18 replies over the binder, and every other kind
        // posts to the main thread.
        switch(kind) {
            case 15: {
                List<PendingResult> deps = ((DependencyResult) param).dependencies;
                FailureCallback callback = (FailureCallback) first;
                DependencyRunner runner = (DependencyRunner) second;
                SerialExecutor executor = runner.executor;

                // A null or empty dependency list skips chaining and runs EmptyResultRunnable on
                // the runner's executor.
                if(deps != null && !deps.isEmpty()) {
                    // Starting from an empty result, each dependency adds an error catch followed
                    // by a transform step, all on the runner's executor. The dependencies
                    // therefore run one after another in list order.
                    PendingResult chain = ImmediateResults.empty;
                    for (PendingResult dep : deps) {
                        chain = ResultChains.catching(
                                chain,
                                Throwable.class,
                                new ErrorHandler(callback, (byte) 3),
                                executor);
                        chain = ResultChains.transform(chain, new DependencyStep(runner, callback, dep, (byte) 1), executor);
                    }

                    // The completion runnable fires once the whole chain settles.
                    chain.addListener(new ChainListener(chain,
                            new CompletionRunnable(runner, callback, false, (byte) 11), (byte) 0), executor);
                } else {
                    executor.execute(new EmptyResultRunnable(callback, (byte) 0));
                }
                break;
            }
            case 18: {
                // Sends the string and then the request data with code 1. onError uses code 2 on
                // the same proxy.
                String str = (String) param;
                try {
                    ClientCallbackProxy proxy = (ClientCallbackProxy) second;
                    RequestData data = (RequestData) first;
                    Parcel p = proxy.createParcel();
                    p.writeString(str);
                    AdParcels.writeParcelable(p, data);
                    proxy.call(1, p);
                } catch(RemoteException e1) {
                    AdLog.error("Service can't call client", e1);
                }
                break;
            }
            default: {
                // Posts the listener runnable through the main-thread handler of the manager that
                // owns the request state.
                MainThreadPoster mainThreadHandler = ((RequestManager) ((RequestState) second).owner).handler;
                RequestListener requestListener = (RequestListener) first;
                mainThreadHandler.post(new ListenerRunnable(requestListener, (byte) 12));
                break;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        switch (kind) {
            case 15: {
                ((FailureCallback) first).onFailure(t);
                // Cleanup is scheduled on the shared background executor only after the callback
                // has been told of the failure.
                DependencyRunner runner = (DependencyRunner) second;
                SharedExecutors.background.execute(new CleanupRunnable(runner, (byte) 6));
                break;
            }

            case 18: {
                try {
                    ClientCallbackProxy proxy = (ClientCallbackProxy) second;
                    ErrorInfo info = ErrorMapper.fromThrowable(t);
                    // Uses the throwable's own message unless it is null or empty. For example, a
                    // null message falls back to the mapped message.
                    String str = TextChecks.isNullOrEmpty(t.getMessage()) ? info.message : t.getMessage();
                    ErrorParcel errorParcel = new ErrorParcel(str, info.code);
                    Parcel p = proxy.createParcel();
                    AdParcels.writeParcelable(p, errorParcel);
                    proxy.call(2, p);
                } catch (RemoteException e1) {
                    AdLog.error("Service can't call client", e1);
                }
                break;
            }
            default: {
                MainThreadPoster c = ((RequestManager) ((RequestState) second).owner).handler;
                RequestListener eventHandler = (RequestListener) first;
                c.post(new CompletionRunnable(eventHandler, t, (byte) 18));
                break;
            }
        }
    }

    // Shifts entries from index onward right by count, filling the gap with -1.
    public void insertGap(int index, int count) {
        // Example with length 10, index 3 and count 2: end is 5, slots 3–7 move to 5–9, the old
        // slots 8 and 9 are dropped, slots 3 and 4 become -1, and records at position 3 or above
        // gain 2.
        int[] offsets = (int[]) first;
        if (offsets != null && index < offsets.length) {
            int end = index + count;

            // Growing up to end first keeps the fill range inside the array. first is then read
            // again because the array may have been replaced.
            ensureCapacity(end);

            int[] curveOffsets = (int[]) first;
            System.arraycopy(curveOffsets, index, curveOffsets, end, curveOffsets.length - index - count);
            Arrays.fill((int[]) first, index, end, -1);

            List records = (ArrayList) second;
            if (records != null) {
                // Only positions at or after the gap move, and earlier records keep theirs.
                for (int i = records.size() - 1; i >= 0; i--) {
                    PositionRecord record = (PositionRecord) ((ArrayList) second).get(i);
                    int position = record.position;
                    if (position >= index) {
                        record.position = position + count;
                    }
                }
            }
        }
    }


    // Removes count entries at index, shifting the rest left and padding with -1.
    public void removeRange(int index, int count) {
        // Example with length 10, index 3 and count 2: slots 5–9 move to 3–7, slots 8 and 9 become
        // -1, records at positions 3 and 4 are removed, and records at 5 or above lose 2.
        int[] offsets = (int[]) first;
        if (offsets != null && index < offsets.length) {
            int end = index + count;
            ensureCapacity(end);
            int[] curveOffsets = (int[]) first;
            System.arraycopy(curveOffsets, end, curveOffsets, index, curveOffsets.length - index - count);
            int[] curveOffsets2 = (int[]) first;
            Arrays.fill(curveOffsets2, curveOffsets2.length - count, curveOffsets2.length, -1);
            List records = (ArrayList) second;
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    PositionRecord record = (PositionRecord) ((ArrayList) second).get(i);
                    int position = record.position;
                    if (position >= index) {
                        // Records inside the removed range are deleted. Iterating from the end
                        // keeps the remaining indices valid during removal.
                        if (position < end) {
                            ((ArrayList) second).remove(i);
                        } else {
                            record.position = position - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends to the first list, which the kind 25 constructor created.
     */
    public void addPrimary(TimedEntry duration) {
        List<TimedEntry> durs = (List) first;
        durs.add(duration);
    }

    /**
     * Appends to the second list.
     */
    public void addSecondary(TimedEntry duration) {
        List<TimedEntry> durs = (List) second;
        durs.add(duration);
    }

    /**
     * The snapshot receives both lists as they are.
     */
    public EntrySnapshot toSnapshot() {
        return  new EntrySnapshot((List) first, (List) second);
    }

    // Grows the offset array by doubling until index fits; new slots hold -1.
    public void ensureCapacity(int index) {
        // With no array yet, the size is max(index, 10) + 1, so index 5 gives 11 slots, all -1.
        int[] current = (int[]) first;
        if(current == null) {
            int[] newOffsets = new int[Math.max(index, 10) + 1];
            first = newOffsets;
            Arrays.fill(newOffsets, -1);
        } else {
            int size;
            if (index >= current.length) {
                // The length doubles until it exceeds index. For example, length 10 and index 25
                // go to 20 and then 40.
                for (size = current.length; size <= index; size *= 2) {
                }
                // Old values are copied to the front, and the new tail from the old length onward
                // is filled with -1.
                System.arraycopy(current, 0, first = new int[size], 0, current.length);
                int[] grown = (int[]) first;
                Arrays.fill(grown, current.length, grown.length, -1);
            }
        }
    }

    public DrawerController createDrawerController(ActivityDrawer viewController, RatingManager ratingManager) {
        // The application comes from first, and the country helper is built from it.
        Application app = (Application) first;
        CountryHelper countryHelper = new CountryHelper(app, (byte) 8);
        // The flag is on when the build flag is enabled or when the device country is in the
        // helper's list.
        boolean enabled = BuildFlags.isEnabled() || ((ArrayList<String>) countryHelper.countries).contains(LocaleHelper.getCountryCode((Context) countryHelper.context));
        ConsentState consent = new ConsentState(enabled, countryHelper);
        // The setup receives this holder together with the controller, the consent state and the
        // rating manager.
        return DrawerSetup.build(new DrawerSetup(this, viewController, consent, ratingManager));
    }

}
