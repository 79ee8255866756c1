/*
 * Runs one of many unrelated small jobs, picked by the kind byte given at construction. The
 * payload is cast to the type that job expects, so pairing a kind with the wrong payload type
 * fails with ClassCastException only when invoke runs. A job either returns a computed value, such
 * as a helper, an image result, a ratio or a flag, or returns Unit2.INSTANCE when it only has side
 * effects.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import lt.aldeto.libraries.map.utils.RenderingHelper;
import lt.aldeto.libraries.map.utils.RenderingHelperKt;
import lt.bratero.fieldsareameasure.FAMApp;

public final class DispatchingAction implements ActionFunction {

    /**
     * Values 0 to 28 have their own cases; any other value runs the default branch.
     */
    private final byte kind;
    private final Object payload;

    public DispatchingAction(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Only wraps the source in a ResultWrapper with variant byte 1; nothing runs yet.
                var target = (ResultSource) payload;
                return new ResultWrapper(target, (byte) 1);
            }
            case 1: {
                var ctx = (FAMApp) payload;
                var app = FAMApp.instance;
                var context = ctx.getApplicationContext();
                // When no URI is stored under this key, the case does nothing and returns.
                var prefs = context.getSharedPreferences("pending_export_file", 0);
                var uriStr = prefs.getString("uri", null);
                if (uriStr != null) {
                    // The key is removed and committed synchronously before any cleanup, so the
                    // stored entry is gone even if the delete or the permission release below
                    // throws.
                    var editor = prefs.edit();
                    editor.remove("uri");
                    editor.commit();
                    // Deletion and permission release sit in separate try blocks, so a failed
                    // delete still lets the permission be released; all errors are swallowed.
                    try {
                        var doc = Uri.parse(uriStr);
                        DocumentsContract.deleteDocument(context.getContentResolver(), doc);
                    } catch (Throwable th) {
                        // ignored
                    }
                    try {
                        var uri = Uri.parse(uriStr);
                        context.getContentResolver().releasePersistableUriPermission(uri, 3);
                    } catch (Throwable th) {
                        // ignored
                    }
                }
                return Unit2.INSTANCE;
            }
            case 2: {
                var coord = (SyncCoordinator) payload;
                // Advances the coordinator's timer with the current wall-clock time in
                // milliseconds.
                coord.timer.tick(System.currentTimeMillis());
                return Unit2.INSTANCE;
            }
            case 3: {
                var list = (FieldEditLocalMapState) payload;
                // Cases 3, 4 and 5 do the same thing on different owners: the holder's handler is
                // cast to UnaryFunction and called with EmptyArgs.INSTANCE, so a handler of any
                // other type fails with ClassCastException.
                var cl = list.holder;
                var callback = (UnaryFunction) cl.handler;
                callback.invoke(EmptyArgs.INSTANCE);
                return Unit2.INSTANCE;
            }
            case 4: {
                var editor = (PolygonHoleEditor) payload;
                var cl = editor.holder;
                var callback = (UnaryFunction) cl.handler;
                callback.invoke(EmptyArgs.INSTANCE);
                return Unit2.INSTANCE;
            }
            case 5: {
                var action = (MergeToolController) payload;
                var cl = action.holder;
                var callback = (UnaryFunction) cl.handler;
                callback.invoke(EmptyArgs.INSTANCE);
                return Unit2.INSTANCE;
            }
            case 6: {
                var animator = (AnimationState) payload;
                var ref = animator.presenter;
                return ref.get();
            }
            case 7: {
                var stream = (LatchHolder) payload;
                try {
                    // Blocks the calling thread until the latch opens; any throwable from await,
                    // checked ones included, is rethrown unchanged through sneakyThrow instead of
                    // being wrapped.
                    stream.latch.await();
                } catch (Throwable thrown) {
                    // rethrows checked exceptions unchanged without declaring them
                    throw sneakyThrow(thrown);
                }
                return Unit2.INSTANCE;
            }
            case 8: {
                var holder = (DatabaseConfig) payload;
                var context = holder.context;
                var dbName = holder.name;
                SQLiteOpenHelper helper;
                // The database goes under the no-backup files directory only when a name exists
                // and useNoBackupDir is set; otherwise the name is passed as given, so a null name
                // reaches DatabaseHelper unchanged.
                if (dbName != null && holder.useNoBackupDir) {
                    var base = context.getNoBackupFilesDir();
                    // requireNonNull makes a null no-backup directory fail with
                    // NullPointerException, because new File with a null parent would silently
                    // build a relative path.
                    var dir = new File(Objects.requireNonNull(base), dbName);
                    var path = dir.getAbsolutePath();
                    helper = new DatabaseHelper(context, path,
                            new MultiTypeHolder3((byte) 13),
                            holder.errorHandler, holder.flag);
                } else {
                    var path = holder.name;
                    helper = new DatabaseHelper(context, path,
                            new MultiTypeHolder3((byte) 13),
                            holder.errorHandler, holder.flag);
                }
                helper.setWriteAheadLoggingEnabled(holder.writeAheadLogging);
                return helper;
            }
            case 9: {
                var holder = (ImageRequest) payload;
                var source = holder.source;
                var options = holder.options;
                var src = SourceUtils.peek(source, true);
                Movie movie;
                // On a decode failure, the peeked source is closed with that failure attached and
                // the original throwable is rethrown; on success it is closed before the movie is
                // checked.
                try {
                    movie = Movie.decodeStream(src.source().inputStream());
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        Closeables.closeQuietly(src, th);
                    }
                }
                Closeables.closeQuietly(src, null);
                // A null movie, or one with a width or height of zero or less, counts as
                // undecodable and ends in the else branch's throwIllegalState call.
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    Bitmap.Config config;
                    // An opaque movie whose alphaKey option is true uses RGB_565. Failing that, a
                    // format that Colors.isTransparent accepts forces ARGB_8888; otherwise the
                    // config stored in the options is used.
                    if (movie.isOpaque() && ((Boolean) OptionsExtras.get(options, ImageConstants.alphaKey)).booleanValue()) {
                        config = Bitmap.Config.RGB_565;
                    } else if (Colors.isTransparent(ImageConstants.formatOf(options))) {
                        config = Bitmap.Config.ARGB_8888;
                    } else {
                        config = (Bitmap.Config) OptionsExtras.get(options, ImageConstants.configKey);
                    }
                    var scale = options.scale;
                    var drawable = new GifDrawable(movie, config, scale);
                    var countOpt = OptionsExtras.get(options, GifOptions.REPEAT_COUNT);
                    // A repeat count of -2 leaves the drawable's loop count untouched, and values
                    // of -1 and above are stored. Anything below -1, for example -3, logs a
                    // warning and returns null instead of a drawable.
                    if (((Number) countOpt).intValue() != -2) {
                        var count = ((Number) OptionsExtras.get(options, GifOptions.REPEAT_COUNT)).intValue();
                        if (count < -1) {
                            ErrorReporter.warn(HashUtils.formatMessage(count, "Invalid repeatCount: "));
                            return null;
                        }
                        drawable.loopCount = count;
                    }
                    var callState = (ActionFunction) OptionsExtras.get(options, GifOptions.START_CALLBACK);
                    var mapState = (ActionFunction) OptionsExtras.get(options, GifOptions.END_CALLBACK);
                    // The start and end callbacks are registered together as one pair, added when
                    // at least one is present; a missing one stays null inside the pair.
                    if (callState != null || mapState != null) {
                        var pair = new CallbackPair(callState, mapState);
                        var list = drawable.listeners;
                        list.add(pair);
                    }
                    var decodeOpt = OptionsExtras.get(options, GifOptions.DECODE_CALLBACK);
                    // A result is produced only when no decode callback is configured: the frame
                    // callback is cleared, disposal is set to UNCHANGED, playback is unpaused and
                    // the drawable is invalidated before being wrapped with flag false. A
                    // configured decode callback is reported and gives null.
                    if (decodeOpt == null) {
                        drawable.frameCallback = null;
                        drawable.disposal = MapBackgroundMode.UNCHANGED;
                        drawable.paused = false;
                        drawable.invalidateSelf();
                        var state = ImageStates.create(drawable);
                        return new ImageResult(state, false);
                    }
                    ErrorReporter2.report();
                    return null;
                } else {
                    IllegalStateUtils.throwIllegalState("Failed to decode GIF.");
                    return null;
                }
            }
            case 10: {
                var state = (MapMoveState) payload;
                // The getter is called only when the backing field is already non-null; otherwise
                // null is returned without calling it.
                if (state.adapter != null) return state.getAdapter();
                return null;
            }
            case 11: {
                var holder = (RunnableHolder) payload;
                holder.runnable.invoke();
                return Unit2.INSTANCE;
            }
            case 12: {
                var writer = (ConnectionWriter) payload;
                try {
                    // Sends a ping with arguments 2, 0 and false; an IOException from the writer
                    // aborts the connection, passing PROTOCOL_ERROR as both codes together with
                    // the exception.
                    writer.frameWriter.ping(2, 0, false);
                } catch (IOException e) {
                    var proto = ErrorCode.PROTOCOL_ERROR;
                    writer.abort(proto, proto, e);
                }
                return Unit2.INSTANCE;
            }
            case 13: {
                var listener = (FieldMeasureToolController) payload;
                listener.logCreationType(CreationType.SELECTION);
                listener.resetTool();
                return Unit2.INSTANCE;
            }
            case 14: {
                var holder = (ContextHolder) payload;
                var context = (Context) holder.context;
                // The cache budget is a fraction of the app's memory class: 0.2 normally and 0.15
                // on low-RAM devices, staying at 0.2 if the check throws.
                double percent = 0.2;
                try {
                    var am = context.getSystemService(ActivityManager.class);
                    if (((ActivityManager) am).isLowRamDevice()) percent = 0.15;
                } catch (Exception e) {
                    // ignored
                }
                // Both fractions set above pass this check; only a value outside [0.0, 1.0]
                // reports an error and returns null.
                if (0.0 <= percent && percent <= 1.0) {
                    var handler = new ErrorHandler((byte) 14);
                    int memClass;
                    try {
                        var am = context.getSystemService(ActivityManager.class);
                        int flags = context.getApplicationInfo().flags;
                        // When this application flag bit is set, the large memory class is read,
                        // otherwise the normal one; any exception falls back to 256.
                        memClass = flags & 0x100000;
                        if (memClass != 0) {
                            memClass = ((ActivityManager) am).getLargeMemoryClass();
                        } else {
                            memClass = ((ActivityManager) am).getMemoryClass();
                        }
                    } catch (Exception e) {
                        memClass = 256;
                    }
                    // The memory class is in megabytes, hence the factor of 1048576 bytes. For
                    // example, 256 at 0.2 gives 53687091.2, truncated to 53687091 bytes, and at
                    // 0.15 it gives 40265318. The same handler goes to the cache and to the
                    // BitmapCache.
                    var size = (long) (percent * (memClass * 1048576L));
                    var cache = new Cache2(size, handler);
                    return new BitmapCache(cache, handler);
                } else {
                    ErrorReporter.error("percent must be in the range [0.0, 1.0].");
                    return null;
                }
            }
            case 15: {
                var stream = (SessionState3) payload;
                var limit = stream.total;
                // The float division gives the ratio, for example count 3 of total 4 gives 0.75; a
                // total of zero or less returns 0 instead of dividing.
                if (limit > 0) return (float) stream.count / limit;
                else return 0.0F;
            }
            case 16: {
                var holder = (MultiTypeHolder2) payload;
                var view = (View) holder.first;
                var name = view.getContext().getSystemService("input_method");
                return (InputMethodManager) name;
            }
            case 17: {
                var source = (TrackerSource) payload;
                var connection = source.connection;
                // True unless the connection is both online and not roaming: offline gives true,
                // online while roaming gives true, and online without roaming gives false.
                return connection.isOnline() && !connection.isRoaming() ? false : true;
            }
            case 18: {
                var source = (JavaDeclarationHolder) payload;
                var value = source.target;
                JavaDeclaration dec = null;
                // A target that is null or not a JavaDeclaration yields null without a lookup.
                if (value instanceof JavaDeclaration) dec = (JavaDeclaration) value;
                if (dec != null) return dec.findJavaDeclaration();
                else return null;
            }
            case 19: {
                var holder = (ViewHolder2) payload;
                var view = holder.view;
                return new BaseInputConnection(view, false);
            }
            case 20: {
                var view = (SliderTextViewModel) payload;
                var pos = view.selectedIndex;
                // A null selected index posts nothing; otherwise the unboxed index is posted to
                // the view in a SliderTask with variant 1, to run later.
                if (pos != null) {
                    var num = pos.intValue();
                    view.post(new SliderTask(view, num, (byte) 1));
                }
                return Unit2.INSTANCE;
            }
            case 21: {
                var holder = (ScaleHolder) payload;
                // Turns a percent into a fraction, for example 50 gives 0.5; values outside 0 to
                // 100 are not clamped.
                return holder.progress / 100.0F;
            }
            case 22: {
                var model = (AutoLoginViewModel) payload;
                var mgr = model.accountStore;
                // An unset accountStore throws the uninitialized-property exception naming
                // mConnectionManager; the throw null after it only satisfies the compiler, since
                // that call never returns.
                if (mgr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mConnectionManager");
                    throw null;
                }
                var bm = mgr.connectedState;
                return FlowUtils.asStateFlow(bm);
            }
            case 23: {
                var storage = (MutableEventFlow) payload;
                EventFlowUtils.clear(storage);
                return Unit2.INSTANCE;
            }
            case 24: {
                var screen = (MapScreen) payload;
                var analytics = screen.analytics;
                // The map, add-layer and click parts are joined into one event tracked with no
                // parameters; onClose runs afterwards, only if it is set.
                var str = AnalyticsEvents.MAP.plus(AnalyticsEvents.ADD_LAYER).plus(AnalyticsEvents.CLICK);
                analytics.track(str, null);
                var f = screen.onClose;
                if (f != null) f.invoke();
                return Unit2.INSTANCE;
            }
            case 25: {
                var creator = (ClickHandler) payload;
                creator.invoke(null);
                return Unit2.INSTANCE;
            }
            case 26: {
                var layer = (MapFeatureLayer) payload;
                layer.trySave();
                return Unit2.INSTANCE;
            }
            case 27: {
                var cache = (LabelRenderCache) payload;
                var context = cache.context;
                // Two typefaces are loaded from resource ids: the first for the primary text,
                // sized from 16 through getPx, and the second for the small text, sized from 13.
                var tf1 = FontLoader.load(context, 0x7F090018);
                var tf2 = FontLoader.load(context, 0x7F090015);
                var primarySize = RenderingHelperKt.getPx(16);
                var smallSize = RenderingHelperKt.getPx(13);
                // Each paint gets the anti-alias flag. Each text size has a white FILL paint with
                // stroke width 3 and a black FILL_AND_STROKE paint with width 8.
                var fillP = new Paint(1);
                fillP.setStyle(Paint.Style.FILL);
                fillP.setStrokeWidth(3.0f);
                fillP.setColor(Color.WHITE);
                fillP.setTextSize(primarySize);
                fillP.setTypeface(tf1);
                var strokeP = new Paint(1);
                strokeP.setStyle(Paint.Style.FILL_AND_STROKE);
                strokeP.setStrokeWidth(8.0f);
                strokeP.setColor(Color.BLACK);
                strokeP.setTextSize(primarySize);
                strokeP.setTypeface(tf1);
                var smallFill = new Paint(1);
                smallFill.setStyle(Paint.Style.FILL);
                smallFill.setStrokeWidth(3.0f);
                smallFill.setColor(Color.WHITE);
                smallFill.setTextSize(smallSize);
                smallFill.setTypeface(tf2);
                var smallStroke = new Paint(1);
                smallStroke.setStyle(Paint.Style.FILL_AND_STROKE);
                smallStroke.setStrokeWidth(8.0f);
                smallStroke.setColor(Color.BLACK);
                smallStroke.setTextSize(smallSize);
                smallStroke.setTypeface(tf2);
                return new RenderingHelper.PaintSet(fillP, strokeP, smallFill, smallStroke);
            }
            case 28: {
                var handler = (FileImportDialog) payload;
                var prefs = handler.preferences;
                // The selection of the AD_FREE_APP option is logged before anything is checked.
                prefs.log(ImportEvent.IMPORT_OPTION_SELECTED,
                        Maps.mapOf(new AspectRatio("option", "AD_FREE_APP")));
                var appCtx = handler.context;
                // The import task starts only when isBaseAppPresent returns false; otherwise only
                // the log entry is made.
                if (!DeviceChecksKt.isBaseAppPresent(appCtx)) {
                    var navigator = handler.navigator;
                    var pendingDialog = handler.pendingDialog;
                    // The task starts with an empty group id map and zero total, imported and
                    // skipped counts; it reads from the given provider authority, reports through
                    // the pending dialog, and runs with an empty argument array.
                    var task = new DataImportTask();
                    task.context = appCtx;
                    task.callback = pendingDialog;
                    task.groupIdMap = new HashMap();
                    task.totalCount = 0;
                    task.importedCount = 0;
                    task.skippedCount = 0;
                    task.authority = "lt.bratero.fieldsareameasure.adfree.dataprovider";
                    task.executor = navigator;
                    task.execute(new String[0]);
                }
                return Unit2.INSTANCE;
            }
            default: {
                // Any kind not matched above casts the payload to ListHost and installs an
                // IconSupplier built with variant 10.
                var mapView = (ListHost) payload;
                var provider = new IconSupplier(mapView, (byte) 10);
                mapView.setContentProvider(provider);
                return Unit2.INSTANCE;
            }
        }
    }

    /**
     * Erasure turns the cast to T into no cast at all, so any throwable leaves this method
     * unchanged, checked or not. The RuntimeException return type lets callers write throw,
     * although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
