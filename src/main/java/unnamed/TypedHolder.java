/*
 * Holds one of several unrelated roles in a single class: a byte tag records which constructor
 * built the instance, and the three Object slots are filled with whatever that role needs. Each
 * method casts the slots to the types it expects, so it works only on an instance built by the
 * matching constructor. A ClassCastException or NullPointerException follows if the wrong one is
 * used. Some roles keep mutable state in their slots across calls, such as the shared Paint
 * objects, the in-progress registration set and the cached adapter creator. The static helpers
 * need no instance: they remove keyed entries under a lock, load a persisted operation queue,
 * lazily create the shared singleton, and delete glyph spans around the cursor of an Editable.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.load.ImageHeaderParser;
import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.realm.internal.OsSchemaInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Adler32;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroundOverlay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type byte is set once per constructor; toString and onDataReady switch on it, while most
 * other methods assume the matching type without checking it.
 */
public final class TypedHolder implements GraphResultCallback, GraphRequestCallback, ImageSource, Resettable, ChangeListener, LifecycleHook, DisposeHook, Cancelable, Releasable {
    /**
     * Lazily created by getInstance while holding the class lock; once set, later calls return it
     * even if they pass a different Context.
     */
    public static TypedHolder sInstance;
    public static TypedHolder alternateInstance;
    public static final TypedFactory tenTypeConstant = new TypedFactory((byte) 10);
    /**
     * getLoaderForModel returns this shared loader when no registration could be built, only
     * because the matching ones were already being built further up the call stack.
     */
    public static final TypedLoader twoTypeConstant = new TypedLoader((byte) 2);
    public final byte type;
    /**
     * The meaning of each slot depends on type: for example, type 11 keeps a buffer pool here,
     * type 21 the SharedPreferences, and type 29 the ad listener.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public TypedHolder(byte type) {
        this.type = type;
        // Java matches case 28 even though default is written first; any other tag gets the three
        // paints that drawBadge (fill, stroke) and drawCircularBitmap (tertiary) draw with.
        switch (type) {
            default: {
                this.primary = new Paint(Paint.ANTI_ALIAS_FLAG);
                ((Paint) this.primary).setStyle(Paint.Style.FILL);
                this.secondary = new Paint(Paint.ANTI_ALIAS_FLAG);
                ((Paint) this.secondary).setStyle(Paint.Style.STROKE);
                ((Paint) this.secondary).setAntiAlias(true);
                this.tertiary = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            }
            case 28: {
                this.primary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                this.tertiary = new ArrayList<>();
                break;
            }
        }
    }

    /**
     * Type 19, used by subscribe, which reads the entity from primary, the realm from secondary
     * and the tracker from tertiary.
     */
    public TypedHolder(ChangeTracker changeTracker, RealmEntity target, io.realm.a realm) {
        this.type = 19;
        this.tertiary = changeTracker;
        this.primary = target;
        this.secondary = realm;
    }

    /**
     * Type 16; tertiary starts as an empty concurrent map that several threads can write without
     * external locking.
     */
    public TypedHolder(ClassDescriptorFactory primary, PromoDialogController secondaryOptional) {
        this.type = 16;
        this.primary = primary;
        this.secondary = secondaryOptional;
        this.tertiary = new ConcurrentHashMap<>();
    }

    /**
     * Type 27: isNightMode reads the activity in primary; tertiary starts null, so hideLoading
     * returns at once until a view is stored there.
     */
    public TypedHolder(Activity activity) {
        this.type = 27;
        this.tertiary = null;
        this.primary = activity;
        this.secondary = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Type 22; the image folder is created eagerly, and the boolean returned by mkdirs is ignored,
     * so a folder that already exists is not treated as a failure.
     */
    public TypedHolder(ExportScope pdfExportIT, MapMarkerManager maps, File filesDir) {
        this.type = 22;
        this.primary = pdfExportIT;
        this.secondary = maps;
        // The path is built from filesDir, the platform separator and a fixed folder name.
        this.tertiary = new File(TextConcat.concat(filesDir.getPath(), File.separator, "pdfExportImgs"));
        ((File) this.tertiary).mkdirs();
        // The callback is registered only after all three slots are assigned, so if it fires it
        // already sees a fully built holder.
        maps.onGoogleMapReady = new ComposeLambda(this, (byte) 23);
    }

    /**
     * Type 15; the tertiary task receives this holder, so the other two slots are filled first.
     */
    public TypedHolder(AdSource placement) {
        this.type = 15;
        this.primary = new IndexedStore(0);
        this.secondary = new ObservableHolder((byte) 3);
        this.tertiary = new DispatchTask2(this, placement, (byte) 26);
    }

    /**
     * Type 2: primary is the ordered registration list, secondary holds the registrations whose
     * factories are being built right now, and tertiary is passed on to CombinedLoader.
     */
    public TypedHolder(ObjectHolder target) {
        this.type = 2;
        this.primary = new ArrayList<>();
        this.secondary = new HashSet<>();
        this.tertiary = target;
    }

    /**
     * Type 24; the slots keep the arguments as given.
     */
    public TypedHolder(IntRange2 executor, Method[] instrumentations, Method loadingInstrumentation) {
        this.type = 24;
        this.primary = executor;
        this.secondary = instrumentations;
        this.tertiary = loadingInstrumentation;
    }

    /**
     * Type 6; toString prints the primary map under the ColumnIndices label.
     */
    public TypedHolder(RlModelMediator realmModelMediator, OsSchemaInfo schemaInfo) {
        this.type = 6;
        this.primary = new ConcurrentHashMap<>();
        new HashMap<>();
        this.secondary = realmModelMediator;
        this.tertiary = schemaInfo;
    }

    /**
     * Type 9; all three slots are assigned before the loop, because segmentGraphemes reads the
     * trie root from secondary.
     */
    public TypedHolder(ActionState defaultEmoji, DefaultValue target, GlyphChecker fontRequest, Set<int[]> cachedEmojis) {
        this.type = 9;
        this.primary = target;
        this.secondary = defaultEmoji;
        this.tertiary = fontRequest;
        if (!cachedEmojis.isEmpty()) {
            // Each int[] holds code points; new String(int[], offset, count) turns all of them
            // into UTF-16 text. Segmenting that text with maxSteps 1 stops after the first
            // reported sequence, and includeUnsupported true skips the glyph check in tertiary.
            for (int[] rawEmoji : cachedEmojis) {
                String emoji = new String(rawEmoji, 0, rawEmoji.length);
                this.segmentGraphemes(emoji, 0, emoji.length(), 1, true, new SegmentCollector((byte) 3, emoji));
            }
        }
    }

    /**
     * Type 21; loadTopicQueue fills the ArrayDeque in secondary from the preferences in primary.
     */
    public TypedHolder(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.type = 21;
        this.secondary = new ArrayDeque<>();
        this.primary = prefs;
        this.tertiary = executor;
    }

    public TypedHolder(ComponentGroup primary, List secondary, TypedHolder colors) {
        this.type = 17;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = colors;
    }

    /**
     * Type 23; tertiary is read from fontProvider once, here, so later changes to the provider's
     * value are not seen by this holder.
     */
    public TypedHolder(Typeface2 fontProvider, TypedHolder backgroundEmojiCompatConfig) {
        this.type = 23;
        this.primary = fontProvider;
        this.secondary = backgroundEmojiCompatConfig;
        this.tertiary = fontProvider.getValue();
    }

    /**
     * The pool is checked first so that a null argument fails before any slot is set; tertiary
     * wraps the descriptor for decodeBitmap, getImageType and getOrientation.
     */
    public TypedHolder(ParcelFileDescriptor parcel, ArrayList parsers, BufferPool arrayPool) {
        this.type = 11;
        ArgumentChecks.checkNotNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        this.secondary = parsers;
        this.tertiary = new com.bumptech.glide.load.data.a(parcel);
    }

    /**
     * Type 0; tertiary is the AtomicReference that setAdapterCreator fills once, and secondary may
     * be null when the lite SDK info could not be loaded.
     */
    public TypedHolder(Context urbanMobility, AdSdkProxy initializerSettings) {
        this.type = 0;
        this.tertiary = new AtomicReference<>();
        this.primary = urbanMobility;
        this.secondary = initializerSettings;
    }

    /**
     * Type 1; tertiary stays null.
     */
    public TypedHolder(ObservableHolder subscriber, SessionHolder portal) {
        this.type = 1;
        this.primary = subscriber;
        this.secondary = portal;
    }

    /**
     * Type 8; with primary null, toDimension would skip the fixed value and use the symbol in
     * secondary.
     */
    public TypedHolder(String palette, String alternate) {
        this.type = 8;
        this.primary = null;
        this.secondary = palette;
        this.tertiary = alternate;
    }

    /**
     * Type 29: reportFailure and the notifyLoadFailed methods forward to the listener in primary.
     */
    public TypedHolder(AdListenerCallback listener) {
        this.type = 29;
        this.primary = listener;
    }

    /**
     * The flag is ignored; all three slots stay null.
     */
    public TypedHolder(byte type, boolean fire) {
        this.type = type;
    }

    /**
     * Generic constructor for roles that only need the slots set in order.
     */
    public TypedHolder(Object o0, Object o1, Object o2, byte type) {
        this.type = type;
        this.primary = o0;
        this.secondary = o1;
        this.tertiary = o2;
    }

    /**
     * Holds the map's lock for the whole operation, so no other locked caller sees the key
     * half-removed; the finally block releases the lock even when removeValue throws something
     * other than IllegalArgumentException.
     */
    public static void removeAllForKey(BiDirectionMap2 biDirectionMap, String key, Invokable removeValue) {
        HashMap inverseMap = biDirectionMap.inverseMap;
        ReentrantLock lock = biDirectionMap.lock;
        lock.lock();
        try {
            List<Pending> valuesWhichWillBeRemoved = new ArrayList<>();
            // A missing key is handled as an empty list, so the method still runs and the final
            // remove of the key does nothing.
            List<Pending> valuesForKey = (List<Pending>) inverseMap.get(key);
            if (valuesForKey == null) {
                valuesForKey = new ArrayList<>();
            }
            // The loop walks a copy, so any change that biDirectionMap.remove makes to the stored
            // list cannot disturb the iteration.
            valuesWhichWillBeRemoved.addAll(valuesForKey);
            for (Pending value : valuesWhichWillBeRemoved) {
                try {
                    // If removeValue throws IllegalArgumentException for one value, that value is
                    // not removed from the map, the trace is printed, and the loop continues with
                    // the next value.
                    removeValue.invoke(value);
                    biDirectionMap.remove(value);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // The key's entry is dropped even if some of its values failed above.
            inverseMap.remove(key);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Synchronizing on the class makes creation happen once. The application context is stored
     * instead of the argument, so an activity passed in is not kept alive by the singleton.
     */
    public static TypedHolder getInstance(Context context) {
        synchronized (TypedHolder.class) {
            if (sInstance == null) {
                Context applicationContext = context.getApplicationContext();
                // The reflective lookup is tried only for a flag value in the inclusive range 1 to
                // 262180000; for example, 0 or 262180001 skips it and liteSdkInfo stays null.
                long liteSdkVersion = (Long) FlagRegistry.liteSdkVersion.get();
                AdSdkProxy liteSdkInfo = null;
                if (liteSdkVersion > 0L && liteSdkVersion <= 262180000L) {
                    try {
                        // The class is loaded through the app's class loader and built with its
                        // Context constructor. The result is cast to IBinder and wrapped with
                        // asInterface; a missing class or constructor, or a failed cast, is
                        // logged, and construction goes ahead with null.
                        liteSdkInfo = AdSdkBinder.asInterface((IBinder) applicationContext.getClassLoader().loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo").getConstructor(Context.class).newInstance(applicationContext));
                    } catch (ClassCastException | ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                             | InstantiationException | InvocationTargetException e) {
                        int logLevel = AdLog.level;
                        AdLog.warn("Failed to retrieve lite SDK info.", e);
                    }
                }
                sInstance = new TypedHolder(applicationContext, liteSdkInfo);
            }
            return sInstance;
        }
    }

    /**
     * Builds a type 21 holder and restores its pending operations from preferences. The deque's
     * own monitor is held while it is refilled.
     */
    public static TypedHolder loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        TypedHolder queue = new TypedHolder(sharedPreferences, executor);
        synchronized (queue.secondary) {
            ((ArrayDeque<String>) queue.secondary).clear();
            String rawTopicsQueue = ((SharedPreferences) queue.primary).getString("topic_operation_queue", "");
            // Entries are restored only when the stored string contains a comma; an empty string
            // or a value with no comma leaves the deque empty.
            if (!TextUtils.isEmpty(rawTopicsQueue) && rawTopicsQueue.contains(",")) {
                // A limit of -1 keeps trailing empty pieces: for example, "a,b," splits into "a",
                // "b" and "", and the loop below skips the empty piece, so the deque holds a then
                // b.
                String[] pendingOperations = rawTopicsQueue.split(",", -1);
                if (pendingOperations.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String operation : pendingOperations) {
                    if (!TextUtils.isEmpty(operation)) {
                        ((ArrayDeque<String>) queue.secondary).add(operation);
                    }
                }
            }
        }
        return queue;
    }

    /**
     * Deletes a whole GlyphSpan as one unit when a key is pressed without modifiers and the cursor
     * is collapsed. Returns true after deleting the first matching span, so at most one span goes
     * per call. Returns false without changing the text otherwise.
     */
    public static boolean deleteSpanOnKey(Editable text, KeyEvent event, boolean rtl) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selStart = Selection.getSelectionStart(text);
            int selEnd = Selection.getSelectionEnd(text);
            if ((selStart != -1) && (selEnd != -1) && (selStart == selEnd)) {
                GlyphSpan[] spans = text.getSpans(selStart, selEnd, GlyphSpan.class);
                if ((spans != null) && (spans.length > 0)) {
                    for (GlyphSpan span : spans) {
                        int spanStart = text.getSpanStart(span);
                        int spanEnd = text.getSpanEnd(span);
                        // With rtl true, a span starting at the cursor matches; with rtl false,
                        // one ending at it matches. A cursor strictly inside a span matches either
                        // way. Example: span 3..5 with the cursor at 5 and rtl false deletes
                        // characters 3..5.
                        if (((rtl) && (spanStart == selStart))
                                || ((!rtl) && (spanEnd == selStart))
                                || ((selStart > spanStart) && (selStart < spanEnd))) {
                            text.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Widens a delete range around a collapsed cursor until it covers every GlyphSpan it touches,
     * then deletes the range inside a batch edit. The text changes only when at least one span is
     * found; with no span it returns false and the caller's own deletion logic stays in charge.
     */
    public static boolean deleteSpanAround(BatchEditor delegate, Editable text, int inCodePoints, int afterCodePoints, boolean strict) {
        if (text == null) {
            return false;
        }
        if (inCodePoints < 0 || afterCodePoints < 0) {
            return false;
        }
        int selStart = Selection.getSelectionStart(text);
        int selEnd = Selection.getSelectionEnd(text);
        if ((selStart == -1) || (selEnd == -1) || (selStart != selEnd)) {
            return false;
        }
        int queryStart;
        int queryEnd;
        // Strict mode counts code points and gives up on a broken surrogate pair. Lenient mode
        // counts chars and clamps to the text bounds; for example, cursor 1 with inCodePoints 3
        // gives queryStart 0.
        if (strict) {
            queryStart = getOffsetBefore(text, selStart, inCodePoints);
            queryEnd = getOffsetAfter(text, selEnd, afterCodePoints);
            if ((queryStart == -1) || (queryEnd == -1)) {
                return false;
            }
        } else {
            queryStart = Math.max(selStart - inCodePoints, 0);
            queryEnd = Math.min(selEnd + afterCodePoints, text.length());
        }
        // Example: text length 10, cursor 4, one unit each way, lenient, gives the query 3..5; a
        // span at 2..6 widens it to 2..6, and those four chars are deleted.
        GlyphSpan[] spans = text.getSpans(queryStart, queryEnd, GlyphSpan.class);
        if ((spans != null) && (spans.length > 0)) {
            for (GlyphSpan span : spans) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                // Several spans merge into one range from the smallest start to the largest end,
                // so text between them is deleted too.
                queryStart = Math.min(spanStart, queryStart);
                queryEnd = Math.max(spanEnd, queryEnd);
            }
            queryStart = Math.max(queryStart, 0);
            queryEnd = Math.min(queryEnd, text.length());
            // The begin/end pair groups the deletion into one batch through the delegate.
            delegate.beginBatchEdit();
            text.delete(queryStart, queryEnd);
            delegate.endBatchEdit();
            return true;
        }
        return false;
    }

    // Walks back over the given number of code points; -1 on a broken surrogate pair.
    private static int getOffsetBefore(CharSequence text, int offset, int amount) {
        int currentOffset = offset;
        int c = amount;
        int goodIndex = -1;
        if ((offset < 0) || (text.length() < offset) || (c < 0)) {
            return -1;
        }
        // The flag is set after a low surrogate has been read while walking left, and the next
        // char must then be its high surrogate. Example: in "a" followed by a two-char pair,
        // offset 3 with amount 1 reads the low half, then the high half, and returns 1.
        boolean trailingSurrogate = false;
        while (true) {
            if (c == 0) {
                goodIndex = currentOffset;
                break;
            }
            currentOffset--;
            if (currentOffset < 0) {
                if (trailingSurrogate) {
                    break;
                }
                goodIndex = 0;
                break;
            }
            char test = text.charAt(currentOffset);
            // A lone high surrogate, or a low surrogate not preceded by a high one, stops the walk
            // with -1. Reaching index 0 returns 0 unless the walk is mid-pair; an amount larger
            // than the text therefore clamps to 0.
            if (!trailingSurrogate) {
                if (!Character.isSurrogate(test)) {
                    c--;
                    continue;
                }
                if (Character.isHighSurrogate(test)) {
                    break;
                }
                trailingSurrogate = true;
            } else if (Character.isHighSurrogate(test)) {
                c--;
                trailingSurrogate = false;
            } else {
                break;
            }
        }
        return goodIndex;
    }

    // Walks forward over the given number of code points; -1 on a broken surrogate pair.
    private static int getOffsetAfter(CharSequence text, int offset, int amount) {
        int currentOffset = offset;
        int c = amount;
        int textLength = text.length();
        int goodIndex = -1;
        if ((offset < 0) || (text.length() < offset) || (c < 0)) {
            return -1;
        }
        // Mirror of getOffsetBefore: the flag is set after a high surrogate, and the next char
        // must be low. Example: with the same text, offset 1 and amount 1 steps over both halves
        // and returns 3.
        boolean leadingSurrogate = false;
        while (true) {
            if (c == 0) {
                goodIndex = currentOffset;
                break;
            }
            // Running past the end returns the text length, so a large amount clamps there, but
            // ending between the halves of a pair returns -1.
            if (currentOffset >= textLength) {
                if (leadingSurrogate) {
                    break;
                }
                goodIndex = textLength;
                break;
            }
            char test = text.charAt(currentOffset);
            if (!leadingSurrogate) {
                if (!Character.isSurrogate(test)) {
                    c--;
                    currentOffset++;
                    continue;
                }
                if (Character.isLowSurrogate(test)) {
                    break;
                }
                currentOffset++;
                leadingSurrogate = true;
            } else if (Character.isLowSurrogate(test)) {
                c--;
                currentOffset++;
                leadingSurrogate = false;
            } else {
                break;
            }
        }
        return goodIndex;
    }

    /**
     * Stores the creator at most once: compareAndSet from null keeps the first value ever set, so
     * later calls leave it unchanged.
     */
    public void setAdapterCreator(SettingsRequest adapterCreator) {
        AtomicReference<SettingsRequest> adapterCreatorReference = (AtomicReference<SettingsRequest>) this.tertiary;
        if ((Boolean) FlagRegistry.adapterEnabled.get()) {
            SettingsRequest adapterLoaderCreatorCache = null;
            if (this.secondary != null) {
                try {
                    adapterLoaderCreatorCache = ((AdSdkProxy) this.secondary).getAdapterCreator();
                } catch (RemoteException ignored) {
                    adapterLoaderCreatorCache = null;
                }
            }
            // When the flag is on, a creator obtained from the lite SDK proxy replaces the
            // argument; a RemoteException or a missing proxy falls back to the argument.
            if (adapterLoaderCreatorCache != null) {
                adapterCreator = adapterLoaderCreatorCache;
            }
            // The loop repeats only while the swap fails and the reference is still null; once any
            // value is present, it exits. A null creator leaves the reference unset.
            while (!adapterCreatorReference.compareAndSet(null, adapterCreator) && adapterCreatorReference.get() == null) {
            }
        } else {
            while (!adapterCreatorReference.compareAndSet(null, adapterCreator) && adapterCreatorReference.get() == null) {
            }
        }
    }

    /**
     * Builds the loaders whose registration accepts both classes, guarding against recursion. A
     * factory's build may call back into this registry, and the monitor is reentrant on the same
     * thread. A registration already in secondary is skipped and only recorded as seen.
     */
    public synchronized DataLoader getLoaderForModel(Class<?> modelClass, Class<?> dataClass) {
        try {
            ArrayList<Object> matchingLoaders = new ArrayList<>();
            boolean containedModelLoaderBuilderEntry = false;
            // Registrations are tried in list order, so the order of matchingLoaders, and of a
            // combined loader, follows registration order.
            for (LoaderRegistration registration : (ArrayList<LoaderRegistration>) this.primary) {
                if (((HashSet<LoaderRegistration>) this.secondary).contains(registration)) {
                    containedModelLoaderBuilderEntry = true;
                } else if (registration.modelClass.isAssignableFrom(modelClass)
                        && registration.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet<LoaderRegistration>) this.secondary).add(registration);
                    matchingLoaders.add(registration.factory.build(this));
                    ((HashSet<LoaderRegistration>) this.secondary).remove(registration);
                }
            }
            // Several matches are combined, one is returned as is, and none with a skipped
            // recursive registration returns the shared constant. No match at all throws.
            if (matchingLoaders.size() > 1) {
                return new CombinedLoader(matchingLoaders, (ObjectHolder) this.tertiary, (byte) 2);
            } else if (matchingLoaders.size() == 1) {
                return (DataLoader) matchingLoaders.get(0);
            } else if (containedModelLoaderBuilderEntry) {
                return twoTypeConstant;
            } else {
                throw new MissingLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable e) {
            ((HashSet<LoaderRegistration>) this.secondary).clear();
            // Before rethrowing, secondary was cleared above, so an entry left by a failed build
            // cannot block later lookups.
            throw e;
        }
    }

    /**
     * Schedules a platform job that uploads for one transport context. The job id is stable for
     * the same package, backend, priority and extras, so scheduling again replaces the pending job
     * with that id instead of adding a second one.
     */
    public void scheduleUpload(TransportTarget transportContext, int attemptNumber, boolean start) {
        AppStore appStore = (AppStore) this.tertiary;
        Context context = (Context) this.primary;
        ComponentName serviceComponent = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // job id is a checksum of package, backend, priority and extras
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = transportContext.backendName;
        checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
        // The priority goes in as a 4-byte big-endian int from ByteBuffer; absent extras simply
        // add nothing to the checksum.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        TransportPriority priority = transportContext.priority;
        checksum.update(buffer.putInt(PriorityMapper.toInt(priority)).array());
        byte[] extrasBytes = transportContext.extras;
        if (extrasBytes != null) {
            checksum.update(extrasBytes);
        }
        // The 32-bit Adler value is stored in a long and cast to int, so ids above the int range
        // become negative; the same inputs still map to the same id.
        int jobId = (int) checksum.getValue();
        // Unless start is set, a pending job with this id and an attempt number at least as high
        // is left alone. A lower attempt number falls through, and the job is rescheduled with the
        // new attempt number.
        if (!start) {
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                int currentAttemptNumber = job.getExtras().getInt("attemptNumber");
                if (job.getId() == jobId) {
                    if (currentAttemptNumber >= attemptNumber) {
                        TransportLogger.warn("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    break;
                }
            }
        }
        // Reads when the backend may next be called for this backend and priority; the cursor is
        // closed in finally even if reading fails.
        Cursor cursor = ((SettingsStore) this.secondary).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                        new String[]{backendName, String.valueOf(PriorityMapper.toInt(priority))});
        Long backendNextCallTimestamp;
        try {
            if (cursor.moveToNext()) {
                backendNextCallTimestamp = cursor.getLong(0);
            } else {
                // With no row, 0 is passed to computeDelay as the backend timestamp.
                backendNextCallTimestamp = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextCallTime = backendNextCallTimestamp;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent);
        builder.setMinimumLatency(appStore.computeDelay(priority, nextCallTime, attemptNumber));

        // Constraints come from the scheduler options for this priority: unmetered network, else
        // any network; charging and idle are added only when listed.
        Set constraints = ((SchedulerOptions) appStore.schedulers.get(priority)).constraints;
        if (constraints.contains(ScheduleFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        if (constraints.contains(ScheduleFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (constraints.contains(ScheduleFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }

        // The extras repeat the attempt, backend, priority and Base64 extras, so the job can
        // rebuild its context when it runs.
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attemptNumber);
        extras.putString("backendName", backendName);
        extras.putInt("priority", PriorityMapper.toInt(priority));
        if (extrasBytes != null) {
            extras.putString("extras", Base64.encodeToString(extrasBytes, Base64.DEFAULT));
        }
        builder.setExtras(extras);

        Object[] objArr = new Object[5];
        objArr[0] = transportContext;
        objArr[1] = jobId;
        objArr[2] = appStore.computeDelay(priority, nextCallTime, attemptNumber);
        objArr[3] = backendNextCallTimestamp;
        objArr[4] = attemptNumber;
        String logTag = TransportLogger.tagFor("JobInfoScheduler");
        // Level 3 is Log.DEBUG, so the formatted message is built only when debug logging is on
        // for the tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Lists each data class once, in registration order, for registrations whose model class
     * accepts modelClass; nothing is built and the in-progress set is not consulted.
     */
    public synchronized ArrayList<Class<?>> getRegisteredModels(Class<?> modelClass) {
        ArrayList<Class<?>> modelClasses = new ArrayList<>();
        for (LoaderRegistration registration : (ArrayList<LoaderRegistration>) this.primary) {
            if (!modelClasses.contains(registration.dataClass) && registration.modelClass.isAssignableFrom(modelClass)) {
                modelClasses.add(registration.dataClass);
            }
        }
        return modelClasses;
    }

    /**
     * Builds one loader per registration that accepts modelClass, ignoring the data class, with
     * the same recursion guard and cleanup on failure as getLoaderForModel.
     */
    public synchronized ArrayList<Object> getLoaders(Class<?> modelClass) {
        try {
            ArrayList<Object> loaders = new ArrayList<>();
            for (LoaderRegistration registration : (ArrayList<LoaderRegistration>) this.primary) {
                if (!((HashSet<LoaderRegistration>) this.secondary).contains(registration) && registration.modelClass.isAssignableFrom(modelClass)) {
                    ((HashSet<LoaderRegistration>) this.secondary).add(registration);
                    loaders.add(registration.factory.build(this));
                    ((HashSet<LoaderRegistration>) this.secondary).remove(registration);
                }
            }
            return loaders;
        } catch (Throwable e) {
            ((HashSet<LoaderRegistration>) this.secondary).clear();
            throw e;
        }
    }

    /**
     * A null name is logged and ignored, so an earlier name stays in primary; build still reports
     * backendName missing if none was ever set.
     */
    public void setBackendName(String backendName) {
        if (backendName == null) {
            Logger2.error("Null backendName");
        } else {
            this.primary = backendName;
        }
    }

    /**
     * Decodes straight from the file descriptor held by the wrapper in tertiary, with the caller's
     * options; a null result from BitmapFactory is passed through.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options bitmapFactoryOptions) {
        return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.a) this.tertiary).a().getFileDescriptor(), null, bitmapFactoryOptions);
    }

    /**
     * Returns after logging when tertiary holds no view; otherwise the work is posted to the
     * activity's UI thread, so this method may be called from any thread.
     */
    public void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View loadingView = (View) this.tertiary;
        if (loadingView == null) {
            return;
        }
        ((Activity) this.primary).runOnUiThread(new TypedRunnable(this, loadingView, (byte) 20));
    }

    /**
     * Collects the non-empty stored values of the keys in secondary first, then appends whatever
     * addItem adds for the fixed flags in the order listed.
     */
    public ArrayList<String> getFlagKeys() {
        ArrayList<String> flagKeys = new ArrayList<>();
        for (ConfigKey cfg : (ArrayList<ConfigKey>) this.secondary) {
            String value = (String) ConfigHolder2.instance.store.valueOf(cfg);
            if (!TextUtils.isEmpty(value)) {
                flagKeys.add(value);
            }
        }
        ArrayList<String> configKeys = new ArrayList<>();
        // The first flag is created here with a literal key rather than taken from
        // ExperimentFlags.
        PriceFormatterUtils.addItem(configKeys, new ConfigFlag("gad:dynamite_module:experiment_id", 4, ""));
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.firstExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.secondExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.thirdExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.fourthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.fifthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.twentyFirstExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.sixthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.thirteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.fourteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.fifteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.sixteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.seventeenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.eighteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.nineteenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.twentiethExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.seventhExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.eighthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.ninthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.tenthExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.eleventhExperimentFlag);
        PriceFormatterUtils.addItem(configKeys, ExperimentFlags.twelfthExperimentFlag);
        flagKeys.addAll(configKeys);
        return flagKeys;
    }

    /**
     * Needs key lists in both secondary and tertiary: the result of getFlagKeys is extended with
     * the non-empty values of the tertiary keys, then with one more flag.
     */
    public ArrayList<String> getAllFlagKeys() {
        ArrayList<String> flagKeys = getFlagKeys();
        for (ConfigKey cfg : (ArrayList<ConfigKey>) this.tertiary) {
            String value = (String) ConfigHolder2.instance.store.valueOf(cfg);
            if (!TextUtils.isEmpty(value)) {
                flagKeys.add(value);
            }
        }
        ArrayList<String> configKeys = new ArrayList<>();
        PriceFormatterUtils.addItem(configKeys, AdditionalFlags.extraExperimentFlag);
        flagKeys.addAll(configKeys);
        return flagKeys;
    }

    /**
     * Prefers the fixed value in primary, then the symbol in secondary. With neither set it logs
     * the name from tertiary and falls back to the "wrap" symbol instead of failing.
     */
    public DimensionSpec toDimension() {
        DpValue value = (DpValue) this.primary;
        if (value != null) {
            float amount = value.value;
            return new FixedDimension(amount);
        }
        String symbol = (String) this.secondary;
        if (symbol != null) {
            return DimensionFactory.fromSymbol(symbol);
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + (String) this.tertiary + ". Using WrapContent.");
        return DimensionFactory.fromSymbol("wrap");
    }

    /**
     * Primary must hold the backend name and tertiary the priority; secondary, the extras bytes,
     * may be null.
     */
    public TransportTarget build() {
        String missingFields = "";
        if (this.primary == null) {
            missingFields += " backendName";
        }
        if (this.tertiary == null) {
            missingFields += " priority";
        }
        // Missing names are collected before failing, so both absent gives the message "Missing
        // required properties: backendName priority".
        if (missingFields.isEmpty()) {
            return new TransportTarget((String) this.primary, (byte[]) this.secondary, (TransportPriority) this.tertiary);
        }
        IllegalStateUtils.throwIllegalState("Missing required properties:" + missingFields);
        return null;
    }

    /**
     * Primary is the extras Bundle, secondary the login handler and tertiary the request being
     * completed.
     */
    @Override
    public void onSuccess(JSONObject values) {
        Bundle extras = (Bundle) this.primary;
        ParcelableTypeTwentyFive cb = (ParcelableTypeTwentyFive) this.secondary;
        try {
            // A null response stores a null user id; a response without "id" makes getString
            // throw, and the catch below reports the error instead.
            extras.putString("com.facebook.platform.extra.USER_ID", values != null ? values.getString("id") : null);
            cb.populate((LoginRequestInfo) this.tertiary, extras);
        } catch (JSONException ex) {
            // Delivers an ERROR outcome for the sink's pending request; a null message leaves just
            // "Caught exception", otherwise it becomes "Caught exception: " plus the message.
            LoginResultSink sink = cb.getSink();
            LoginRequestInfo request = cb.getSink().pendingRequest;
            String message = ex.getMessage();
            ArrayList<String> parts = new ArrayList<>();
            parts.add("Caught exception");
            if (message != null) {
                parts.add(message);
            }
            String errorMessage = TextUtils.join(": ", parts);
            sink.deliver(new LoginOutcome(request, LoginClient.Result.Code.ERROR, null, errorMessage, null));
        }
    }

    @Override
    public void onError(FacebookException error) {
        LoginHandlerBase cb = (ParcelableTypeTwentyFive) this.secondary;
        LoginResultSink sink = cb.getSink();
        LoginRequestInfo request = cb.getSink().pendingRequest;
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        ArrayList<String> parts = new ArrayList<>();
        parts.add("Caught exception");
        if (message != null) {
            parts.add(message);
        }
        String errorMessage = TextUtils.join(": ", parts);
        sink.deliver(new LoginOutcome(request, LoginClient.Result.Code.ERROR, null, errorMessage, null));
    }

    /**
     * Asks each parser in order and returns the first type that is not UNKNOWN; with no parsers,
     * or none succeeding, the result is UNKNOWN.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ArrayList<HeaderParser> imageHeaderParsers = (ArrayList<HeaderParser>) this.secondary;
        com.bumptech.glide.load.data.a descriptorRewinder = (com.bumptech.glide.load.data.a) this.tertiary;
        BufferPool byteArrayPool = (BufferPool) this.primary;
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; ++i) {
            HeaderParser parser = imageHeaderParsers.get(i);
            PooledInputStream stream = null;
            ImageHeaderParser.ImageType type;
            try {
                // Every parser gets a new stream on the same descriptor, buffered with the pooled
                // arrays; the stream is released in finally, and a() is called again before the
                // next parser runs.
                stream = new PooledInputStream(new FileInputStream(descriptorRewinder.a().getFileDescriptor()), byteArrayPool);
                type = parser.getType(stream);
            } finally {
                if (stream != null) {
                    stream.release();
                }
                descriptorRewinder.a();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Follows the same loop as getImageType; -1 is treated as unknown, and it is also the result
     * when no parser reports an orientation.
     */
    @Override
    public int getOrientation() throws IOException {
        ArrayList<HeaderParser> imageHeaderParsers = (ArrayList<HeaderParser>) this.secondary;
        com.bumptech.glide.load.data.a descriptorRewinder = (com.bumptech.glide.load.data.a) this.tertiary;
        BufferPool byteArrayPool = (BufferPool) this.primary;
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; ++i) {
            HeaderParser parser = imageHeaderParsers.get(i);
            PooledInputStream stream = null;
            int orientation;
            try {
                stream = new PooledInputStream(new FileInputStream(descriptorRewinder.a().getFileDescriptor()), byteArrayPool);
                orientation = parser.getOrientation(stream, byteArrayPool);
            } finally {
                if (stream != null) {
                    stream.release();
                }
                descriptorRewinder.a();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Draws a filled circle, then its outline, then a tinted icon centered on it. All three parts
     * share the paints built by the byte constructor, so each call overwrites their colors and
     * stroke width.
     */
    public void drawBadge(Canvas canvas, float centerX, float centerY, float radius, Drawable icon, int color, int strokeColor, float strokeWidth, float opacity) {
        // draw background circle
        ((Paint) this.primary).setColor(color);
        canvas.drawCircle(centerX, centerY, radius, ((Paint) this.primary));
        // draw stroke for background circle
        strokeColor = ColorUtil.withAlpha(strokeColor, (int) (255 * opacity));
        ((Paint) this.secondary).setColor(strokeColor);
        ((Paint) this.secondary).setStrokeWidth(strokeWidth);
        // Opacity is applied only to the stroke color, scaled to 0..255 (0.5 gives 127); the fill
        // keeps the caller's color unchanged.
        canvas.drawCircle(centerX, centerY, radius, ((Paint) this.secondary));
        // draw icon for badge image
        int iconSize = (int) (radius * 1.4f); // icon side is 1.4 times the circle radius
        // Example: radius 20 gives a 28 px icon; with centerX 100, iconSize / 2 is 14, so left is
        // 86 and right is 114. Odd sizes round down, so the icon sits up to one pixel right of or
        // below center.
        int iconLeft = (int) (centerX - (iconSize / 2));
        int iconTop = (int) (centerY - (iconSize / 2));
        icon.setBounds(iconLeft, iconTop, (iconLeft + iconSize), (iconTop + iconSize));
        icon.setTint(strokeColor);
        icon.draw(canvas);
    }

    /**
     * The save/restore pair limits the circular clip to this bitmap, so drawing after the call is
     * not clipped.
     */
    public void drawCircularBitmap(Canvas canvas, float centerX, float centerY, float radius, Bitmap image, float opacity) {
        canvas.save();
        // create circular path
        Path circularPath = new Path();
        circularPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // clip canvas to circular shape
        canvas.clipPath(circularPath);
        // draw bitmap image
        int w = image.getWidth(), h = image.getHeight();
        int d = Math.min(w, h); // Use the smallest dimension to create a perfect square
        // Center-crops to a square: a 300x200 image gives d = 200, l = 50 and t = 0, so the source
        // is 50..250 by 0..200, scaled into the circle's bounding square.
        int l = (w - d) / 2, t = (h - d) / 2;
        Rect srcRectangle = new Rect(l, t, (l + d), (t + d));
        RectF destRectangle = new RectF((centerX - radius), (centerY - radius), (centerX + radius), (centerY + radius));
        ((Paint) this.tertiary).setAlpha((int) (opacity * 255));
        canvas.drawBitmap(image, srcRectangle, destRectangle, ((Paint) this.tertiary));
        // restore the previous canvas state
        canvas.restore();
    }

    /**
     * Checks the font only once per metadata object; later calls read the cached low bits. Bit 4
     * of glyphState is kept unchanged by the update.
     */
    public boolean hasGlyph(CharSequence text, int start, int end, GlyphMetadata emojiMetadata) {
        // the two low bits cache the answer: 1 = no glyph, 2 = glyph present
        if ((emojiMetadata.glyphState & 3) == 0) {
            GlyphChecker glyphChecker = (GlyphChecker) this.tertiary;
            FlatTable table = emojiMetadata.getTable();
            int fieldOffset = table.fieldOffset(8);
            if (fieldOffset != 0) {
                // value is read but not used
                ((ByteBuffer) table.buffer).getShort(fieldOffset + table.position);
            }
            ThreadLocal builderLocal = GlyphChecker.stringBuilderLocal;
            if (builderLocal.get() == null) {
                builderLocal.set(new StringBuilder());
            }
            // One StringBuilder per thread is reused and reset to length 0, so concurrent callers
            // on different threads do not share it.
            StringBuilder builder = (StringBuilder) builderLocal.get();
            builder.setLength(0);
            while (start < end) {
                builder.append(text.charAt(start));
                ++start;
            }
            boolean hasGlyph = glyphChecker.paint.hasGlyph(builder.toString());
            // Example: state 4 with a glyph present becomes 6, and the method then returns true
            // because 6 & 3 is 2.
            int keptBits = emojiMetadata.glyphState & 4;
            emojiMetadata.glyphState = hasGlyph ? keptBits | 2 : keptBits | 1;
        }
        return (emojiMetadata.glyphState & 3) == 2;
    }

    @Override
    public void stopGrowing() {
    }

    @Override
    public float computeDelta(float value) {
        AnimationState2 animationState = (AnimationState2) this.primary;
        float start = animationState.getStart();
        Object target = AnimationRunner.interpolate(animationState.getInterpolator(), start, value, (Invokable) this.secondary, (AnimationEasing) this.tertiary);
        Object nextValue = !((Boolean) animationState.predicate.invoke(target)).booleanValue() ? animationState.fallback.getValue() : target;
        return (animationState.getInterpolator().toValue(nextValue) - start);
    }

    @Override
    public float getOffset(float angle, float offset) {
        return 0f;
    }

    /**
     * Scans text from start toward limit and matches code-point sequences against the trie in
     * secondary. Each complete match is passed to the callback, whose false return stops the scan.
     * At most maxSteps matches are reported. Character.codePointAt runs before the loop, so start
     * must be a valid index even when it equals limit.
     */
    public Object segmentGraphemes(CharSequence text, int start, int limit, int maxSteps, boolean includeUnsupported, SegmentCallback callback) {
        GraphemeMatcher matcher = new GraphemeMatcher((EmojiTrieNode) ((ActionState) this.secondary).root);
        int codePoint = Character.codePointAt(text, start);
        int steps = 0;
        boolean continueExecution = true;
        int runExclusiveEndIndex = start;
        nextRun:
        while (true) {
            int runStartIndex = runExclusiveEndIndex;
            // The inner loop advances runExclusiveEndIndex through one candidate sequence that
            // started at runStartIndex; the labelled outer loop then starts the next run where
            // this one ended.
            while ((runExclusiveEndIndex < limit) && (steps < maxSteps) && continueExecution) {
                EmojiTrieNode child = (EmojiTrieNode) matcher.node.children.get(codePoint);
                // 1 = no match, 2 = keep reading, 3 = sequence matched
                int inspectResult;
                if (matcher.state != 2) {
                    if (child == null) {
                        matcher.reset();
                        inspectResult = 1;
                    } else {
                        matcher.state = 2;
                        matcher.node = child;
                        matcher.depth = 1;
                        inspectResult = 2;
                    }
                } else if (child != null) {
                    matcher.node = child;
                    matcher.depth++;
                    inspectResult = 2;
                } else if (codePoint == 65038) {
                    matcher.reset();
                    inspectResult = 1;
                } else if (codePoint != 65039) {
                    EmojiTrieNode node = matcher.node;
                    if (node.emoji != null) {
                        // A single-code-point match is reported only when matcher.isPending()
                        // holds; longer matches are reported whenever the node carries emoji data.
                        if (matcher.depth == 1) {
                            if (!matcher.isPending()) {
                                matcher.reset();
                                inspectResult = 1;
                            } else {
                                matcher.matched = matcher.node;
                                matcher.reset();
                                inspectResult = 3;
                            }
                        } else {
                            matcher.matched = node;
                            matcher.reset();
                            inspectResult = 3;
                        }
                    } else {
                        matcher.reset();
                        inspectResult = 1;
                    }
                } else {
                    inspectResult = 2;
                }
                matcher.lastCodePoint = codePoint;
                if (inspectResult != 1) {
                    if (inspectResult != 2) {
                        if (inspectResult != 3) {
                            continue;
                        }
                        // The matched run excludes the current code point, which stays in
                        // codePoint and is examined again as the start of the next run. With
                        // includeUnsupported false, a run the font can already draw is skipped
                        // without using a step.
                        if (!includeUnsupported && hasGlyph(text, runStartIndex, runExclusiveEndIndex, matcher.matched.emoji)) {
                            continue nextRun;
                        }
                        continueExecution = callback.accept(text, runStartIndex, runExclusiveEndIndex, matcher.matched.emoji);
                        steps++;
                        continue nextRun;
                    }
                    // Keep reading: the end moves past the current code point, one or two chars,
                    // and the next code point is read only while inside limit.
                    runExclusiveEndIndex = Character.charCount(codePoint) + runExclusiveEndIndex;
                    if (runExclusiveEndIndex < limit) {
                        codePoint = Character.codePointAt(text, runExclusiveEndIndex);
                    }
                    continue;
                }
                // No match: the run is abandoned, and scanning resumes one code point after its
                // start, not after its end, so overlapping candidates are still tried.
                runExclusiveEndIndex = Character.charCount(Character.codePointAt(text, runStartIndex)) + runStartIndex;
                if (runExclusiveEndIndex < limit) {
                    codePoint = Character.codePointAt(text, runExclusiveEndIndex);
                }
                continue nextRun;
            }
            // A sequence still open when limit is reached is reported under the same depth, step,
            // continuation and glyph rules as in the loop.
            if ((matcher.state == 2)
                    && (matcher.node.emoji != null)
                    && ((matcher.depth > 1) || matcher.isPending())
                    && (steps < maxSteps)
                    && continueExecution
                    && (includeUnsupported || !hasGlyph(text, runStartIndex, runExclusiveEndIndex, matcher.node.emoji))) {
                callback.accept(text, runStartIndex, runExclusiveEndIndex, matcher.node.emoji);
            }
            return callback.getResult();
        }
    }

    /**
     * Masks uiMode to its night bits; only UI_MODE_NIGHT_YES counts, so an undefined night mode
     * returns false.
     */
    public boolean isNightMode() {
        return ((((Activity) primary).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

    /**
     * Compares by reference: when primary's value is the same object as tertiary, the node needs a
     * non-null next holder in secondary that is itself valid, checked recursively. A value that
     * differs returns true without looking further.
     */
    public boolean isValidChain() {
        if (((ValueHolder2) this.primary).getValue() == tertiary) {
            TypedHolder next = (TypedHolder) this.secondary;
            if (next == null || !next.isValidChain()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        switch (type) {
            case 6: {
                StringBuilder builder = new StringBuilder("ColumnIndices[");
                boolean comma = false;
                // Entries print as SimpleName->value with commas, for example
                // ColumnIndices[A->x,B->y], in the map's iteration order.
                for (Map.Entry<Class<?>, ?> entry : ((ConcurrentHashMap<Class<?>, ?>) primary).entrySet()) {
                    if (comma) {
                        builder.append(",");
                    }
                    builder.append(entry.getKey().getSimpleName());
                    builder.append("->");
                    builder.append(entry.getValue());
                    comma = true;
                }
                builder.append("]");
                return builder.toString();
            }
            default: {
            }
        }
        return super.toString();
    }

    /**
     * Must run on the main thread, which Preconditions2 checks first; it reports error code 0 to
     * the listener in primary.
     */
    public void reportFailure() {
        Preconditions2.checkMainThread("#008 Must be called on the main UI thread.");
        String sb = new StringBuilder(String.valueOf(0).length() + 44)
                .append("Adapter called onAdFailedToLoad with error 0.").toString();
        AdLog.info(sb);
        // A RemoteException from the listener is logged and not rethrown, so the caller carries
        // on.
        try {
            ((AdListenerCallback) this.primary).onAdFailed(0);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onComplete(CompletedTask task) {
        RequestTracker tracker = (RequestTracker) this.primary;
        String key = (String) this.secondary;
        Future<?> timeout = (ScheduledFuture<?>) this.tertiary;
        PendingMap pending = tracker.pending;
        synchronized (pending) {
            pending.remove(key);
        }
        // The key is removed under the pending map's lock first. cancel(false) then stops a
        // timeout that has not started, without interrupting one already running.
        timeout.cancel(false);
    }

    /**
     * Logs the code, message and domain, then forwards the parcelable form of the error to the
     * listener in primary.
     */
    public void notifyLoadFailed(AdErrorInfo adErrorInfo) {
        Preconditions2.checkMainThread("#008 Must be called on the main UI thread.");
        int errorCode = adErrorInfo.code;
        String errorMessage = (String) adErrorInfo.message;
        String errorDomain = (String) adErrorInfo.domain;
        // The capacity is only a sizing hint; String.valueOf turns a null message or domain into
        // "null", matching what append writes.
        StringBuilder sb = new StringBuilder(String.valueOf(errorCode).length() + 71 + String.valueOf(errorMessage).length() + 15 + String.valueOf(errorDomain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(errorCode);
        sb.append(". ErrorMessage: ");
        sb.append(errorMessage);
        sb.append(". ErrorDomain: ");
        sb.append(errorDomain);
        AdLog.info(sb.toString());
        try {
            ((AdListenerCallback) this.primary).onAdFailedWithError(adErrorInfo.toParcelable());
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Follows the same path as notifyLoadFailed: main-thread check, log line, then forwarding,
     * with a RemoteException logged and swallowed.
     */
    public void notifyLoadFailedRetry(AdErrorInfo adErrorInfo) {
        Preconditions2.checkMainThread("#008 Must be called on the main UI thread.");
        int errorCode = adErrorInfo.code;
        String errorMessage = (String) adErrorInfo.message;
        String errorDomain = (String) adErrorInfo.domain;
        StringBuilder sb = new StringBuilder(String.valueOf(errorCode).length() + 71 + String.valueOf(errorMessage).length() + 15 + String.valueOf(errorDomain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(errorCode);
        sb.append(". ErrorMessage: ");
        sb.append(errorMessage);
        sb.append(". ErrorDomain: ");
        sb.append(errorDomain);
        AdLog.info(sb.toString());
        try {
            ((AdListenerCallback) this.primary).onAdFailedWithError(adErrorInfo.toParcelable());
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Again identical to notifyLoadFailed, including the "#008" main-thread check before anything
     * is logged.
     */
    public void notifyLoadFailedFinal(AdErrorInfo adErrorInfo) {
        Preconditions2.checkMainThread("#008 Must be called on the main UI thread.");
        int errorCode = adErrorInfo.code;
        String errorMessage = (String) adErrorInfo.message;
        String errorDomain = (String) adErrorInfo.domain;
        StringBuilder sb = new StringBuilder(String.valueOf(errorCode).length() + 71 + String.valueOf(errorMessage).length() + 15 + String.valueOf(errorDomain).length());
        sb.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        sb.append(errorCode);
        sb.append(". ErrorMessage: ");
        sb.append(errorMessage);
        sb.append(". ErrorDomain: ");
        sb.append(errorDomain);
        AdLog.info(sb.toString());
        try {
            ((AdListenerCallback) this.primary).onAdFailedWithError(adErrorInfo.toParcelable());
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onDataReady(RealmSession realm) {
        // Type 18 copies the marker in tertiary into a new RlGroundOverlay and stores it through
        // the session in primary; every other type runs the sync path below.
        switch (type) {
            case 18: {
                RealmSession syncRealm = (RealmSession) this.primary;
                ParcelableMarker marker = (ParcelableMarker) this.tertiary;
                syncRealm.copyToRealm(new RlGroundOverlay(marker.id, marker.latitude, marker.longitude, marker.title, marker.snippet, marker.iconUrl, marker.zIndex, marker.alpha, marker.visible, marker.tag));
                return;
            }
            default: {
            }
        }
        // Secondary receives the value computed for the session. The SyncAction shares the
        // FinishState, and flush runs only when that state reports done after compute returns.
        RealmSession syncRealm = (RealmSession) this.primary;
        FinishState success = new FinishState();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.tertiary;
        ((IndexCounter) this.secondary).value = EventBundleBuilder.compute(syncRealm, new SyncAction(databaseHolder, syncRealm, success, (byte) 1));
        if (success.done) {
            databaseHolder.syncManager.flush();
        }
    }

    @Override
    public void subscribe(ChangeEmitter emitter) {
        ChangeTracker registry = (ChangeTracker) this.tertiary;
        RealmObjectHelper object = (RealmEntity) this.primary;
        if (!RealmObjectHelper.isValid(object)) {
            return;
        }
        // The object is registered with the tracker's local listener map before the change
        // listener is added.
        ObservableRealm observableRealm = ObservableRealm.from((io.realm.a) this.secondary);
        ((ListenerMap) registry.localListeners.get()).register(object);
        ChangeListenerAdapter realmChangeListener = new ChangeListenerAdapter(this, emitter, (byte) 1);
        object.addChangeListener(realmChangeListener);
        ListenerSubscription subscription = new ListenerSubscription((byte) 4, this, observableRealm, realmChangeListener, false);
        // Attaching the subscription to the emitter ties the realm and listener to the emitter's
        // disposal.
        EmitterCleanup.attach(emitter, new DisposableWrapper(subscription));
        // An initial value built from RealmObjectHelper.freeze is emitted right away, so
        // subscribers do not wait for the first change.
        emitter.onNext(new SuccessResult((RealmEntity) RealmObjectHelper.freeze(object), null));
    }
}
