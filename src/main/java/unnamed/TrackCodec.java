/*
 * Groups static helpers beyond the record codec. It holds a composable that draws a progress
 * indicator once a debounced visibility flag turns on, a binary search over key-sorted entries,
 * and string formatting that survives a throwing toString. decodeRecord and encodeRecord share the
 * point-list helpers, so both sides must keep the same field order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import lt.aldeto.libraries.account_sdk.R;

/**
 * Binary codec for track records: a format tag (1, 238), the record type ordinal, an optional
 * altitude, a timestamp and two point lists, written as big-endian primitives.
 *
 * The decoder returns null for malformed input.
 */
public abstract class TrackCodec {
    public static final void showGoldBadge(final boolean visible, Modifier2 modifier, Composer2 composer,
            final int i) {
        ComposerImpl2 composerImpl = (ComposerImpl2) composer;
        composerImpl.startRestartGroup(-447011990);
        // Value 4 records that visible changed and 2 that it did not, and 48 is always or-ed in.
        int $dirty = (composerImpl.changed(visible) ? 4 : 2) | i | 48;
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            Object $composer = composerImpl.rememberedValue();
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            if ($composer == empty) {
                // Remembered draw flag, initially false; in this method only the debouncer
                // receives it, so visible affects drawing only through that effect.
                $composer = LazyFactory2.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue($composer);
            }
            final MutableState2 showProgress$delegate = (MutableState2) $composer;
            Object rememberedLong = composerImpl.rememberedValue();
            if (rememberedLong == empty) {
                rememberedLong = new ParcelableMutableLongState(0L);
                composerImpl.updateRememberedValue(rememberedLong);
            }
            ParcelableMutableLongState parcelableMutableLongState = (ParcelableMutableLongState) rememberedLong;
            Boolean key = visible;
            // True exactly when visible changed in this call.
            boolean z = ($dirty & 14) == 4;
            Object debouncer = composerImpl.rememberedValue();
            // The debouncer is recreated whenever the visibility changes.
            if (z || debouncer == empty) {
                debouncer = new VisibilityDebouncer(visible, parcelableMutableLongState, showProgress$delegate, null);
                composerImpl.updateRememberedValue(debouncer);
            }
            Constants2.runEffect(composerImpl, (Lambda2) debouncer, key);
            // While the flag is false nothing is drawn, and the restart lambda captures only
            // visible and i before the early return.
            if (!((Boolean) showProgress$delegate.getValue()).booleanValue()) {
                RecomposeScope2 hiddenScope = composerImpl.currentRecomposeScope();
                if (hiddenScope != null) {
                    hiddenScope.innerListener = new IconComposableLambda(visible, i);
                }
                return;
            }
            ModifierNone none = ModifierNone.INSTANCE;
            // Draws the circular indicator inside a 1-unit border and 4-unit padding, colored from
            // the gold resource and a second color resource.
            CircularProgress.show(SizeModifiers.padding(SizeModifiers.border(none, 1.0f), 4.0f),
                    ColorResources.getColor(R.color.gold, composerImpl), ColorResources.getColor(2131100162, composerImpl), 0,
                    0.0f, composerImpl, 24576);
            modifier = none;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Registers a restart lambda so the scope can recompose this call with the same arguments.
        RecomposeScope2 scope = composerImpl.currentRecomposeScope();
        if (scope != null) {
            scope.innerListener = new ContentCardLambda(visible, modifier, i,
                    (byte) 2);
        }
    }

    /**
     * Binary search over entries sorted by key: returns the index of the entry with the given key,
     * or of the last entry whose key is below it.
     */
    public static final int findIndex(int target, EntryArray entryArray) {
        // On an empty array high is -1, the loop never runs and 0 is returned. With keys 10, 20,
        // 30 and target 25, mid 1 has key 20, low becomes 2, and key 30 exceeds 25, so 1 is
        // returned.
        int low = 0;
        int high = entryArray.size - 1;
        while (low < high) {
            // Taking low plus half the gap avoids the int overflow that (low + high) / 2 could
            // hit.
            int mid = low + ((high - low) / 2);
            Object[] entries = entryArray.entries;
            int key = ((KeyedEntry) entries[mid]).key;
            if (key == target) {
                return mid;
            }
            if (key < target) {
                low = mid + 1;
                // mid is always below high inside the loop, so mid + 1 stays in range; mid is
                // returned as soon as the next key overshoots.
                if (target < ((KeyedEntry) entries[low]).key) {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /**
     * Returns null when the tags are not 1 then 238, the type ordinal is out of range, a
     * point-list length is rejected, or the stream ends early, because every exception is
     * swallowed.
     */
    public static TrackRecord decodeRecord(byte[] bytes) {
        DataInputStream kin;
        try {
            kin = new DataInputStream(new ByteArrayInputStream(bytes));
        } catch (Exception unused) {
            return null;
        }
        try {
            TrackRecord record = null;
            try {
                // If either tag int differs, record stays null and the stream is closed normally.
                if (kin.readInt() == 1 && kin.readInt() == 238) {
                    int type = kin.readInt();
                    ValueList values = RecordType.VALUES;
                    if (type < 0 || type >= values.size()) {
                        throw new IllegalStateException("Bad GpsRecordType ordinal: " + type);
                    }
                    RecordType recordType = (RecordType) values.get(type);
                    // A boolean flag precedes the altitude, and the double follows only when that
                    // flag is true.
                    Double altitude = kin.readBoolean() ? Double.valueOf(kin.readDouble()) : null;
                    long time = kin.readLong();
                    ArrayList firstPoints = TrackCodec.readPointList(kin);
                    ArrayList secondPoints = TrackCodec.readPointList(kin);
                    record = new TrackRecord(recordType, altitude, time, firstPoints
                            , secondPoints);
                }
            } catch (Throwable th) {
                // The stream is closed through GeoUtils.closeWithSuppressed before the original
                // throwable is rethrown to the outer handler.
                GeoUtils.closeWithSuppressed(kin, th);
                throw th;
            }
            kin.close();
            return record;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Writes the same order decodeRecord reads: 1, 238, the type ordinal, the altitude flag and
     * optional double, the timestamp, then both point lists.
     */
    public static byte[] encodeRecord(TrackRecord value) throws IOException {
        Double altitude = value.altitude;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream kout = new DataOutputStream(bout);
        try {
            kout.writeInt(1);
            kout.writeInt(238);
            kout.writeInt(value.type.ordinal());
            // A null altitude omits the double entirely, so a record with an altitude is 8 bytes
            // longer.
            kout.writeBoolean(altitude != null);
            if (altitude != null) {
                kout.writeDouble(altitude.doubleValue());
            }
            kout.writeLong(value.timestamp);
            TrackCodec.writePointList(kout, value.firstPoints);
            TrackCodec.writePointList(kout, value.secondPoints);
        } catch (Throwable th) {
            GeoUtils.closeWithSuppressed(kout, th);
            throw th;
        }
        kout.close();
        return bout.toByteArray();
    }

    public static ArrayList readPointList(DataInputStream in) throws IOException {
        // The count is bounded to 0..1,000,000 before the list is allocated. Each point is read as
        // two doubles, matching the lat, lng pairs that writePointList writes.
        int n = in.readInt();
        if (n >= 0 && n <= 1000000) {
            ArrayList result = new ArrayList(n);
            for (int i = 0; i < n; i++) {
                result.add(new RecordedPoint(in.readDouble(), in.readDouble()));
            }
            return result;
        }
        // For an out-of-range count the message goes to FlowHelper.throwIllegalState, and null is
        // returned if that call comes back.
        FlowHelper.throwIllegalState(StringUtils2.concat(n, "Bad point-list length: "));
        return null;
    }

    public static void writePointList(DataOutputStream out, ArrayList list) throws IOException {
        // Writes the count and then 16 bytes per point, so three points take 4 + 48 = 52 bytes.
        out.writeInt(list.size());
        for (RecordedPoint point : (ArrayList<RecordedPoint>) list) {
            out.writeDouble(point.lat);
            out.writeDouble(point.lng);
        }
    }

    public static String format(String template, Object... args) {
        int argCount = args.length;
        StringBuilder builder = new StringBuilder(template.length() + (argCount * 16));
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int index = template.indexOf("", templateStart);
            if (index == -1) {
                break;
            }
            builder.append(template, templateStart, index);
            builder.append(TrackCodec.lenientToString(args[argIndex]));
            templateStart = index + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments the template did not consume are appended as " [a, b]", with " [" before the
        // first and ", " before each later one.
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(TrackCodec.lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never throws for a failing toString. Instead it logs a warning with the exception under the
     * logger named by str2 and returns "<Class@hexIdentityHash threw ExceptionName>".
     */
    public static String lenientToString(Object obj) {
        String str2 = "com.google.common.base.Strings";
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception ex) {
            String o = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
            Logger.getLogger(str2).logp(Level.WARNING, str2, "lenientToString",
                    "Exception during lenientFormat for ".concat(o), ex);
            String exceptionName = ex.getClass().getName();
            // The capacity counts "<" and " threw " as 8 characters, plus 1 for ">".
            StringBuilder builder = new StringBuilder(o.length() + 8 + exceptionName.length() + 1);
            builder.append("<").append(o).append(" threw ").append(exceptionName);
            return builder.append(">").toString();
        }
    }
}
