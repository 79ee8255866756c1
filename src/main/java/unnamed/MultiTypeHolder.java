/*
 * One class stands in for many small callback and adapter types: kind picks the behaviour and
 * payload holds the object that behaviour works on. Constructors fill payload for a kind, either
 * by building it (the byte, Looper, stream, View and EditText constructors) or by taking it as
 * given. Each interface method casts payload to the single type it needs, so a holder only
 * supports the methods matching its payload, and a mismatch throws ClassCastException.
 * onOpenSubMenu and onPanelClosed also branch on kind 2 versus any other value. getInstance keeps
 * one process-wide holder whose payload is a MessageHandler on its own thread.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import io.realm.internal.OsCollectionChangeSet;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder implements MenuCallback, CancelableOffsets, Reader, ValueSource, ResultListener, SerializeProgressListener, ListenerDispatcher, ViewProvider, SettingsSource, RendererFactory, ViewOffsets, ProgressIndicator {

    /**
     * Set by getInstance while lock is held, and read there again under the same lock.
     */
    public static MultiTypeHolder instance;
    /**
     * Guards the lazy creation of instance in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * One shared SharedFactory, placed in every default-kind payload that the byte constructor
     * builds.
     */
    public static final SharedFactory sharedFactory =
            new SharedFactory((byte) 10);
    /**
     * Selects the payload built by the byte constructor and the branch taken in onOpenSubMenu and
     * onPanelClosed (2 versus any other value).
     */
    final public byte kind;
    /**
     * The object that interface methods cast to the type they need; it is public and mutable, and
     * the (byte, boolean) constructor leaves it null.
     */
    public Object payload;

    /**
     * Builds a fresh payload chosen by kind; any kind not listed gets a CompositeHolder.
     */
    public MultiTypeHolder(
            byte kind
    ) {

        this.kind = kind;

        switch (kind) {

            case 4: {

                this.payload = new AtomicInteger(0);
                return;
            }

            case 8: {

                // This is the map type putAll casts payload to; it keeps keys in insertion order.
                this.payload = new LinkedHashMap();
                return;
            }

            case 13: {

                // removeAll reads an ArrayList as alternating name and value entries; 20 is only
                // the starting capacity and the list grows as needed.
                this.payload = new ArrayList(20);
                return;
            }


            case 19: {

                // API level 28 and above gets AndroidPlatformHelper; older releases fall back to
                // an IdGenerator built with kind 17.
                this.payload =

                Build.VERSION.SDK_INT >= 28
                        ? new AndroidPlatformHelper()
                        :
                        new IdGenerator((byte) 17);
                return;
            }

            case 29: {

                // Eight bytes hold exactly one long, which updateDigest writes at position 0 on
                // each call.
                this.payload = ByteBuffer.allocate(8);
                return;
            }

            default: {

                // the read makes sure the class is initialized first
                int level = RuntimeFlags.level;

                // Two entries, the kindSeventh constant and then the shared factory.
                this.payload =
                        new CompositeHolder(
                                new ConfigEntry[] {

                                        AudioNodePayload.kindSeventh,
                                        MultiTypeHolder.sharedFactory
                                },
                                (byte) 17
                        );
                return;
            }
        }
    }

    /**
     * Adopts payload as given, with no check that it matches kind; a mismatch only shows up when a
     * method casts it.
     */
    public MultiTypeHolder(
            Object payload,
            byte kind
    ) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * payload stays null until a caller assigns it, so methods that call into payload throw
     * NullPointerException before then.
     */
    public MultiTypeHolder(
            byte kind,
            boolean unused
    ) {
        this.kind = kind;
    }

    /**
     * A kind 0 holder whose payload is a MessageHandler bound to the given looper; getInstance
     * passes the looper of its own handler thread.
     */
    public MultiTypeHolder(
            Looper looper
    ) {
        this.kind = 0;

        MessageHandler messageHandler =
                new MessageHandler(
                        looper,
                        (byte) 1,
                        false
                );

        Looper.getMainLooper();

        this.payload = messageHandler;
    }

    /**
     * A kind 14 holder over a MarkableStream. The mark is taken before anything is read, with
     * limit 5242880; resetAndGet later calls reset on this same wrapper and cancel calls release.
     */
    public MultiTypeHolder(
            InputStream stream,
            StreamOptions options
    ) {
        this.kind = 14;
        this.payload = new MarkableStream(stream, options);

        ((MarkableStream) this.payload)
                .mark(5242880);
    }

    /**
     * Kind 25. From API 30 the payload is a TransformHolder wrapping the view, with its view field
     * also set; below that it is a ChangeHolder. Both are built with kind 16.
     */
    public MultiTypeHolder(
            View view
    ) {
        this.kind = 25;

        if (Build.VERSION.SDK_INT >= 30) {

            TransformHolder transformHolder =
                    new TransformHolder(
                            view,
                            (byte) 16
                    );

            transformHolder.view = view;

            this.payload = transformHolder;
        } else {

            this.payload =
                    new ChangeHolder(
                            view,
                            (byte) 16
                    );
        }
    }

    /**
     * Kind 10. Attaches an EmojiTextWatcher to the EditText, records both in a
     * ViewGroupSupportHandler payload, and installs the shared EmojiCompatSupport as the editable
     * factory.
     */
    public MultiTypeHolder(
            EditText payload
    ) {
        this.kind = 10;

        ViewGroupSupportHandler viewGroupSupportHandler =
                new ViewGroupSupportHandler();

        viewGroupSupportHandler.editText = payload;

        EmojiTextWatcher emojiTextWatcher =
                new EmojiTextWatcher(
                        payload
                );

        viewGroupSupportHandler.textWatcher = emojiTextWatcher;

        payload.addTextChangedListener(emojiTextWatcher);

        // Double-checked creation. The unlocked test skips the lock once the singleton exists; the
        // second test under the lock stops two threads from both creating it.
        if (EmojiCompatSupport.instance == null) {

            Object emojiCompatSupportLock = EmojiCompatSupport.lock;

            synchronized (
                    emojiCompatSupportLock
            ) {
                if (
                        EmojiCompatSupport.instance == null
                ) {
                    EmojiCompatSupport emojiCompatSupport =
                            new EmojiCompatSupport();

                    try {

                        // initialize false loads the class without running its static initialiser.
                        // instance is assigned after this whether or not the lookup succeeded, so
                        // a failed lookup is not retried.
                        EmojiCompatSupport.changeWatcherClass =
                                Class
                                        .forName(
                                                "android.text.DynamicLayout$ChangeWatcher",
                                                false,
                                                EmojiCompatSupport.class
                                                        .getClassLoader()
                                        );
                    } catch (Throwable ex) {
                        // the class is optional; without it the factory still works
                    }

                    EmojiCompatSupport.instance = emojiCompatSupport;
                }
            }
        }

        // Reads the static field rather than a local, so a singleton created by another thread is
        // used too.
        payload.setEditableFactory(

                EmojiCompatSupport.instance
        );

        this.payload =
                viewGroupSupportHandler;
    }

    /**
     * Returns the one shared holder and creates it on the first call. A HandlerThread named
     * MLHandler (priority argument 9) is started and its looper is handed to the Looper
     * constructor. getLooper blocks until the started thread has prepared its looper. Later calls
     * return the same object.
     */
    public static MultiTypeHolder getInstance() {
        MultiTypeHolder current;
        synchronized (lock) {
            current = instance;
            if (current == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                current = instance = new MultiTypeHolder(looper);
            }
        }
        return current;
    }

    /**
     * The ThemeRepository passed into the CallableTask is the same one whose task is returned.
     * ReflectionUtils2.run receives the task with the argument 1.
     */
    public static TaskResult submit(Callable callable) {
        ThemeRepository taskCompletionSource = new ThemeRepository();
        ReflectionUtils2.run(1, new CallableTask(callable, taskCompletionSource, (byte) 22));
        return taskCompletionSource.task;
    }

    /**
     * Kind 2 forwards to the SubMenuHolder's callback only for submenus other than the holder's
     * own menu, and returns the callback's answer or false. Any other kind reports the opening to
     * the window callback with 108 as the feature id and returns true whether or not a callback
     * exists.
     */
    @Override
    public final boolean onOpenSubMenu(MenuState subMenu) {

        switch (this.kind) {

            case 2: {

                SubMenuHolder holder = (SubMenuHolder) this.payload;

                if (subMenu != holder.menu) {

                    // The cast happens before the callback check, so a submenu that differs from
                    // holder.menu must be a NestedMenu or this throws ClassCastException.
                    MenuEntry item = ((NestedMenu) subMenu).item;

                    MenuCallback callback = holder.callback;

                    if (callback != null) {
                        return callback.onOpenSubMenu(subMenu);
                    }
                }

                return false;
            }

            default: {

                Window.Callback callback = ((BackCallbackOwner) this.payload)
                    .window
                    .getCallback();

                if (callback != null) {
                    callback.onMenuOpened(108, subMenu);
                }

                return true;
            }
        }
    }

    /**
     * Kind 2 first closes a nested panel's root menu with close(false), then passes the close on
     * to the callback if there is one. Other kinds let the BackCallbackOwner close the panel.
     */
    @Override
    public final void onPanelClosed(
            MenuState panel,
            boolean fromMenuBar
    ) {
        switch (this.kind) {

            case 2: {
                if (panel instanceof NestedMenu) {
                    ((NestedMenu) panel).parentMenu.getRootMenu().close(false);
                }

                MenuCallback callback =
                        ((SubMenuHolder) this.payload)
                                .callback;

                if (callback !=
                                null
                ) {
                    callback.onPanelClosed(
                            panel,
                            fromMenuBar
                    );
                }

                return;
            }

            default: {

                ((BackCallbackOwner) this.payload)
                        .closeMenu(
                                panel
                        );

                return;
            }
        }
    }

    /**
     * payload must be the MarkableStream that the stream constructor creates.
     */
    @Override
    public final void cancel() {

        ((MarkableStream) this.payload)
                .release();
    }

    /**
     * Top edge including the item's inset and margin: getTop minus insets.top minus topMargin,
     * e.g. 100 - 8 - 4 = 88. The view's layout params must be ItemLayoutParams.
     */
    @Override
    public final int getTopOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).insets.top - layoutParams.topMargin;
    }

    /**
     * Feeds bytes and then the 8 big-endian bytes of the Long n into digest, reusing the payload
     * buffer. n must be a Long; e.g. n = 1 adds 00 00 00 00 00 00 00 01.
     */
    @Override
    public final void updateDigest(byte[] bytes, Object n, MessageDigest digest) {
        Long value = (Long) n;
        digest.update(bytes);
        ByteBuffer buffer = (ByteBuffer) this.payload;
        // All callers of this holder share the buffer, so the rewind, putLong and array must run
        // together. The rewind to 0 is needed because, without it, the second call would overflow
        // the 8-byte buffer with a BufferOverflowException.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            digest.update(buffer.putLong(value.longValue()).array());
        }
    }

    /**
     * Turns a map of permission name to Boolean into the parallel arrays that
     * onRequestPermissionsResult expects. It then delivers them to the fragment named by the entry
     * polled first from fragmentManager.F. An empty map still delivers empty arrays.
     */
    @Override
    public final void onPermissionsResult(Object n) {
        Map results = (Map) n;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.payload;
        // Names and results are matched by position, which relies on keySet and values iterating
        // the map in the same order.
        String[] permissions = (String[]) results.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList(results.values());
        int[] grantResults = new int[granted.size()];

        for (int i = 0; i < granted.size(); ++i) {
            boolean isGranted = (Boolean) granted.get(i);

            int result;
            // Granted becomes 0 and denied becomes -1, the values of
            // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; e.g. {a=true, b=false}
            // gives [0, -1].
            if (isGranted) {
                result = 0;
            } else {
                result = -1;
            }

            grantResults[i] = result;
        }

        ParcelableStringInt requestInfo = (ParcelableStringInt) fragmentManager.F.pollFirst();
        // When nothing is polled, the result is only logged and dropped. The same happens when
        // fragmentManager.c.c(who) returns null.
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String who = requestInfo.name;
            int requestCode = requestInfo.count;
            androidx.fragment.app.Fragment fragment = fragmentManager.c.c(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Resumes the PendingContinuation payload with Boolean.TRUE.
     */
    @Override
    public final void onAccepted() {

        Object result = Boolean.TRUE;

        ((PendingContinuation) this.payload)
            .resumeWith(
                    result
            );
    }

    /**
     * payload itself is returned as the Type, with no check or copy.
     */
    @Override
    public final Type getType() {
        return (Type) this.payload;
    }

    /**
     * Registers on scope a kind 3 ChangeHolder wrapping a new ContinuationWaiter, then returns
     * that same waiter at once.
     */
    @Override
    public final Object await(
            ContinuationHost scope
    ) {

        ContinuationWaiter continuationWaiter = new ContinuationWaiter(scope);

        scope
                .addHandler(
                        new ChangeHolder(
                                continuationWaiter,
                                (byte) 3));

        return continuationWaiter;
    }

    /**
     * Rewinds the MarkableStream and returns the wrapper itself, not data read from it.
     */
    @Override
    public final Object resetAndGet() {

        ((MarkableStream) this.payload)
                .reset();

        return this.payload;
    }

    @Override
    public final int getSize() {
        return ((RecyclerState) this.payload).getStartPadding();
    }

    /**
     * Last usable coordinate: extent minus end padding, e.g. 1000 - 24 = 976.
     */
    @Override
    public final int getEndBound() {
        RecyclerState state = (RecyclerState) this.payload;
        return state.extent - state.getEndPadding();
    }

    /**
     * Mirror of getTopOffset: getBottom plus insets.bottom plus bottomMargin, e.g. 200 + 8 + 4 =
     * 212.
     */
    @Override
    public final int getBottom(
            View view
    ) {

        ViewGroup.MarginLayoutParams layoutParams =
                (ItemLayoutParams)
                        view.getLayoutParams();

        return view.getBottom() +
                ((ItemLayoutParams)
                        view.getLayoutParams())
                        .insets
                        .bottom +
                layoutParams.bottomMargin;
    }

    /**
     * Positions relative to anchorBounds using an offset that payload produces on each call. The
     * offset, corner, display size and result all pack x in the high 32 bits and y in the low 32
     * bits.
     */
    @Override
    public final long read(
            IntBounds anchorBounds,
            long corner,
            LayoutDirection layoutDirection,
            long displaySize
    ) {

        PackedOffset packedSize =

                (PackedOffset)

                ((ValueProducer) this.payload)
                    .invoke();

        long packed = packedSize.packedValue;

        boolean ltr =
                layoutDirection == LayoutDirection.Ltr;

        // The arithmetic shift keeps a negative x negative, and the int cast of the masked low
        // half restores a negative y. E.g. offset (5, 10) with anchor left 100 and top 200 gives
        // startX 105 and startY 210.
        int offsetX =
                (int) (packed >> 32);

        int offsetY =
                (int) (packed & 4294967295L
                );

        int startX =
                anchorBounds.left +
                        offsetX;

        int cornerX =
                (int) (corner >> 32);

        int displayWidth =
                (int) (displaySize >> 32);

        // Only the horizontal call depends on layout direction; the vertical call always passes
        // true.
        int x =

                OffsetCalculator.computeOffset(
                        ltr,
                        startX,
                        displayWidth,
                        cornerX
                );

        long packedX =
                x;


        int startY =
                anchorBounds.top +
                        offsetY;

        int cornerY =
                (int) (corner & 4294967295L
                );

        int displayHeight =
                (int) (displaySize & 4294967295L
                );

        int y =

                OffsetCalculator.computeOffset(
                        true,
                        startY,
                        displayHeight,
                        cornerY
                );

        long packedY =
                y;

        // y is masked because widening a negative int fills the high half with ones, which would
        // overwrite x. E.g. x = 3 and y = -1 give 0x00000003FFFFFFFF.
        return packedY & 4294967295L | packedX << 32;
    }

    /**
     * listener must be a KeyValuePair. A ChangeListener inside it gets the context plus a kind 23
     * ResultCollector over the OsCollectionChangeSet payload; a SimpleListener gets only the
     * context. Any other type goes to IllegalStateUtils.throwRuntime.
     */
    @Override
    public final void notifyListener(
            Pair2 listener,
            Object collectionContext
    ) {

        KeyValuePair listenerFn = (KeyValuePair) listener;

        OsCollectionChangeSet result =
                (OsCollectionChangeSet) this.payload;

        Object listener2 = listenerFn.listener;

        if (listener2 instanceof ChangeListener) {

            ResultCollector resultCollector =
                    new ResultCollector(result, (byte) 23);

            ((ChangeListener) listener2).onChange(
                    collectionContext,
                    resultCollector
            );
        }

        else if (listener2 instanceof SimpleListener) {
            ((SimpleListener) listener2).onChange(collectionContext);
        } else {

            IllegalStateUtils.throwRuntime(ComposerUtils.concat(listener2, "Unsupported listener type: "));
        }
    }

    /**
     * Posts processed/total scaled by step/totalSteps as a percentage. E.g. 50 of 200 at step 1 of
     * 2 gives 0.25 * 0.5 * 100 = 12.5, which is cast to 12. A zero total gives Integer.MAX_VALUE
     * when 50 are processed and 0 when none are, through infinity and NaN.
     */
    @Override
    public final void onProgressChanged(
            int state,
            int step,
            int totalSteps,
            long processed,
            long total
    ) {
        UiDispatch.post(
                new ProgressUpdate(
                        (ImportProgressHost) this.payload,
                        (int) ((double) processed / total * step / totalSteps * 100.0),
                        null,
                        (byte) 0
                )
        );
    }

    /**
     * Sends one binder transaction, code 8, whose parcel carries 1 or 0. A RemoteException goes to
     * ExceptionThrowers.throwWrappedCause.
     */
    public final void setEnabled(
            boolean param
    ) {
        try {
            BaseBinderProxy proxy = (StubImpl) this.payload;
            Parcel data = proxy.obtainParcel();
            ClassLoader loader = ClassLoaderHolder.classLoader;
            data.writeInt(param ? 1 : 0);
            proxy.sendTransaction(8, data);
        } catch (RemoteException e) {
            ExceptionThrowers.throwWrappedCause(e);
        }
    }

    /**
     * Writes 0 under code 2, a different transaction from setEnabled(false), which uses code 8.
     */
    public final void disable() {

        try {
            BaseBinderProxy proxy = (StubImpl)

                    this.payload;

            Parcel data = proxy.obtainParcel();

            ClassLoader loader =
                    ClassLoaderHolder.classLoader;

            data.writeInt(0);

            proxy.sendTransaction(
                    2, data);
        } catch (
                RemoteException
                        e
        ) {

            ExceptionThrowers.throwWrappedCause(
                    e
            );
        }
    }

    /**
     * The renderer is built from the payload Resources and RenderDefaults.defaultConfig alone.
     */
    @Override
    public final RendererBase createRenderer(
            TypedHolder typedHolder
    ) {

        return new ResourceRenderer(

                (Resources)
                        this.payload,

                RenderDefaults.defaultConfig
        );
    }

    /**
     * Same pattern as setEnabled, with transaction code 4.
     */
    public final void setActive(
            boolean active
    ) {
        try {
            BaseBinderProxy proxy = (StubImpl) this.payload;
            Parcel data = proxy.obtainParcel();
            ClassLoader loader = ClassLoaderHolder.classLoader;
            data.writeInt(active ? 1 : 0);
            proxy.sendTransaction(4, data);
        } catch (RemoteException e) {
            ExceptionThrowers.throwWrappedCause(e);
        }
    }

    /**
     * Same pattern as setEnabled, with transaction code 5.
     */
    public final void setSelected(
            boolean param
    ) {
        try {
            BaseBinderProxy proxy = (StubImpl) this.payload;
            Parcel data = proxy.obtainParcel();
            ClassLoader loader = ClassLoaderHolder.classLoader;
            data.writeInt(param ? 1 : 0);
            proxy.sendTransaction(5, data);
        } catch (RemoteException e) {
            ExceptionThrowers.throwWrappedCause(e);
        }
    }


    /**
     * id is passed to getChildAt as a child position; it is not matched against view ids.
     */
    @Override
    public final View findViewById(int id) {
        return ((RecyclerState) this.payload).getChildAt(id);
    }


    /**
     * The getClass calls throw NullPointerException for a null name or value before anything is
     * stored. Only the key is validated here.
     */
    public final void addProperty(String name, String value) {
        name.getClass();
        value.getClass();
        TagValidator.checkKey(name);
        TagValidator.store(this, name, value);
    }

    /**
     * Validation comes before store, so if checkKey or checkValue throws, nothing is stored.
     */
    public final void setTagAndValue(String name, String value) {
        name.getClass();
        value.getClass();
        TagValidator.checkKey(name);
        TagValidator.checkValue(value, name);
        TagValidator.store(this, name, value);
    }

    /**
     * Rejects a null response, then completes the payload DeferredResult with it.
     */
    public final void registerCallback(final BillingResponse billingResponse) {

        ResultSink deferred = (DeferredResult) this.payload;

        billingResponse.getClass();

        deferred.complete(
                billingResponse
        );
    }

    /**
     * Writes entries as key=value with joiner.separator only between entries, e.g.
     * k1=v1<sep>k2=v2. Each key and value passes through EntryJoiner.stringify. An empty iterator
     * appends nothing.
     */
    public final void appendEntries(StringBuilder builder, Iterator iterator) throws IOException {
        EntryJoiner joiner = (EntryJoiner) this.payload;
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(EntryJoiner.stringify(entry.getKey()));
            builder.append("=");
            builder.append(EntryJoiner.stringify(entry.getValue()));

            while (iterator.hasNext()) {
                builder.append(joiner.separator);
                Map.Entry nextEntry = (Map.Entry) iterator.next();
                builder.append(EntryJoiner.stringify(nextEntry.getKey()));
                builder.append("=");
                builder.append(EntryJoiner.stringify(nextEntry.getValue()));
            }

        }
    }

    public final SettingsData parseSettings(
            JSONObject json
    ) throws JSONException {

        // getInt throws JSONException when settings_version is missing or can't be read as an int,
        // so no transform is chosen.
        final int valueInt =
                json.getInt(
                        "settings_version"
                );

        final SettingsTransform settingsJsonTransform;

        // Only version 3 gets the AudioNodePayload transform. Any other version is logged and
        // parsed with the IdGenerator fallback.
        if (valueInt != 3) {

            Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + valueInt + ". Using default settings values.",
                    null
            );

            settingsJsonTransform =

                    new IdGenerator(
                            (byte) 12
                    );
        }

        else {

            settingsJsonTransform =

                    new AudioNodePayload(
                            (byte) 19
                    );
        }

        // payload, as a Mode, is passed with the json to the chosen transform.
        return settingsJsonTransform

                .parse(

                (Mode) this.payload,

                json
                );
    }

    /**
     * If NetworkMonitor reports load state 1, returns an already-resolved true value. Otherwise it
     * returns a fresh false state and registers a LoadingStateCallback that holds that same state
     * and this holder.
     */
    public final ListenerRegistrationHolder acquireFuture() {

        NetworkMonitor networkObserver =

                NetworkMonitor.getInstance();

        if (networkObserver.getLoadState() == 1) {

            return
                    new ImmediateValue(
                            true
                    );
        }

        else {

            MutableFlagState mutableState =

                    LazyFactory2.create(
                            Boolean.FALSE
                    );

            LoadingStateCallback loadingStateCallback =
                    new LoadingStateCallback(mutableState, this);


            networkObserver.addCallback(
                    loadingStateCallback
            );

            return mutableState;
        }
    }

    /**
     * Copies entries into the LinkedHashMap payload. Supported scalars, strings and boxed arrays
     * are kept as they are, and primitive arrays are boxed, e.g. int[]{1, 2} is stored as
     * Integer[]{1, 2}.
     */
    public final void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null key throws NullPointerException; a null value is stored as null.
            key.getClass();
            Map values = (LinkedHashMap) this.payload;
            if (value == null) {
                value = null;
            } else {
                Class valueClass = value.getClass();
                TypeResolver resolver = TypeRegistry.resolver;
                ResolvedType type = resolver.resolve(valueClass);
                // supported scalar and boxed array types are stored as they are
                if (!type.equals(resolver.resolve(boolean.class)) && !type.equals(resolver.resolve(byte.class))
                        && !type.equals(resolver.resolve(int.class)) && !type.equals(resolver.resolve(long.class))
                        && !type.equals(resolver.resolve(float.class)) && !type.equals(resolver.resolve(double.class))
                        && !type.equals(resolver.resolve(String.class)) && !type.equals(resolver.resolve(Boolean[].class))
                        && !type.equals(resolver.resolve(Byte[].class)) && !type.equals(resolver.resolve(Integer[].class))
                        && !type.equals(resolver.resolve(Long[].class)) && !type.equals(resolver.resolve(Float[].class))
                        && !type.equals(resolver.resolve(Double[].class)) && !type.equals(resolver.resolve(String[].class))) {
                    // primitive arrays are boxed before they are stored
                    boolean isBooleanArray = type.equals(resolver.resolve(boolean[].class));
                    int i = 0;
                    Object[] boxed;
                    if (isBooleanArray) {
                        boolean[] source = (boolean[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Boolean[] target = new Boolean[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(resolver.resolve(byte[].class))) {
                        byte[] source = (byte[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Byte[] target = new Byte[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(resolver.resolve(int[].class))) {
                        int[] source = (int[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Integer[] target = new Integer[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(resolver.resolve(long[].class))) {
                        long[] source = (long[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Long[] target = new Long[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else if (type.equals(resolver.resolve(float[].class))) {
                        float[] source = (float[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Float[] target = new Float[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    } else {
                        // Any other type goes to Failures.throwInvalid. If that returns, the
                        // method stops: entries already visited stay stored and later ones are
                        // skipped.
                        if (!type.equals(resolver.resolve(double[].class))) {
                            Failures.throwInvalid("Key ", key, " has invalid type ", type);
                            return;
                        }
                        double[] source = (double[]) value;
                        String label = ArrayBoxing.label;
                        int length = source.length;
                        Double[] target = new Double[length];
                        boxed = target;
                        for (; i < length; i++) {
                            target[i] = source[i];
                        }
                    }
                    // The boxed copy is a new array, so later changes to the caller's primitive
                    // array don't reach the map.
                    value = boxed;
                }
            }
            values.put(key, value);
        }
    }

    public final void removeAll(String name) {
        // the list holds name and value pairs one after another
        ArrayList namesAndValues = (ArrayList) this.payload;
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            // Names match ignoring case.
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                // The second remove at the same index takes the value, which has shifted into i. i
                // -= 2 cancels the loop step so the pair that moved into i is checked too, e.g.
                // [a, 1, A, 2, b, 3] with name a becomes [b, 3].
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
    }
}
