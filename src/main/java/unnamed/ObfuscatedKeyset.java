/*
 * Bundles many unrelated roles into one class: the kind byte set by each constructor picks the
 * role, and the two untyped fields payload and holder are cast to whatever that role needs. The
 * keyset role (kind 29) builds, parses, validates and serializes lists of KeysetEntry, checking
 * ids, statuses and primaries before a primitive is produced. The billing role (kind 21) wraps
 * events with the stored DeviceInfo into LogEntry messages and sends them through a transport Tag,
 * logging rather than throwing on failure. Other roles dispatch JSON events to a bridge, read and
 * write SharedPreferences, order edge ends around a geometry node, scan bytes for clock references
 * near a target time, apply window insets to a bottom sheet, and forward loader, billing and ad
 * callbacks. A method called on an instance built for another role generally fails at its first
 * cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements twelve callback interfaces at once; which of them makes sense depends on kind,
 * because each override reads payload and holder as the types its own role stores there.
 */
public class ObfuscatedKeyset implements ValueTransformer, LoadCallback, ViewProvider, TimestampSearcher, InsetsListener,
        ConnectionListener, PairFunction, StreamFactory, AdFailureListener, FailureCallback, DeferredTask, AdapterInitializer {
    public static ObfuscatedKeyset instance;
    // Selects which of the roles below this instance plays.
    public final byte kind;
    /**
     * Second role-dependent slot: the annotation map for keysets, the SharedPreferences for kind
     * 28, the transport Tag for kind 21, the lock object for kind 5, the edge-end list for the
     * node role, and the reusable ParsableBytes for kind 12.
     */
    public Object holder;
    /**
     * Main role-dependent value: the KeysetEntry list for keysets, the DeviceInfo for the billing
     * logger (replaced whenever an sdk level is set), the package name for kind 28, the store for
     * kind 5, and the node coordinate for the node role.
     */
    public Object payload;

    /**
     * Creates a keyset (kind 29) from entries and annotations. When validateKeysetsOnParsing is
     * on, it rejects a repeated entry id and a list without any primary entry, so an empty list is
     * rejected too; several primaries still pass here. With the flag off no check runs. A checked
     * GeneralSecurityException is passed through rethrowUnchecked, so callers receive it even
     * though the constructor declares nothing.
     */
    public ObfuscatedKeyset(List payload, HashMap holder) {
        try {
            kind = 29;
            this.payload = payload;
            this.holder = holder;
            if (((AtomicBoolean) TinkFlags.validateKeysetsOnParsing.value).get()) {
                HashSet seenIds = new HashSet<>();
                boolean hasPrimary = false;
                for (KeysetEntry entry : (List<KeysetEntry>) payload) {
                    int id = entry.id;
                    if (seenIds.contains(id)) {
                        // Presizes the builder with the digits of the id plus 121 characters of
                        // fixed text; id 4321 gives 125.
                        int capacity = String.valueOf(id).length() + 121;
                        String message = StringUtils2.concat(new StringBuilder(capacity), "KeyID ", id,
                                " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                        throw new GeneralSecurityException(message);
                    }
                    seenIds.add(id);
                    // Any single primary entry satisfies the check, and the loop still runs to the
                    // end so a duplicate later in the list is caught.
                    hasPrimary |= entry.primary;
                }
                if (!hasPrimary) {
                    ExceptionThrowers.throwSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    // Not reached when the helper throws; if it returned, throw null would raise a
                    // NullPointerException instead.
                    throw null;
                }
            }
        } catch (Throwable e) {
            // The returned RuntimeException is never produced because rethrowUnchecked throws the
            // original; the throw keyword only ends the path for Java's definite-return rules.
            throw rethrowUnchecked(e);
        }
    }

    private void ignoreValue(Object value) {
    }

    /**
     * Creates a fresh keyset holding one new primary key with a random id. It goes through a
     * SessionConfig builder: earlier entries lose primary status, the new entry is appended, and a
     * one-shot build assigns ids, creates each key through KeyCreator and requires exactly one
     * primary. Rule failures are raised through ExceptionThrowers.throwSecurityException.
     */
    public static final ObfuscatedKeyset generateNew(KeyParameters parameters) throws GeneralSecurityException {
        SessionConfig builder = new SessionConfig((byte) 20);
        ArrayList entries = (ArrayList) builder.entries;
        BuilderEntry newEntry = new BuilderEntry(parameters);
        Alignments randomId = Alignments.RANDOM_ID;
        newEntry.idStrategy = randomId;
        newEntry.primary = true;
        // Clearing primary on every existing entry leaves the new entry as the only primary once
        // it is added.
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            ((BuilderEntry) iterator.next()).primary = false;
        }
        entries.add(newEntry);
        // The built flag makes a second build on the same builder fail with the 'only be called
        // once' error.
        if (!builder.built) {
            builder.built = true;
            int size = entries.size();
            ArrayList keysetEntries = new ArrayList<>(size);
            int next;
            // Checks adjacent pairs: a random-id entry may only be followed by another random-id
            // entry. Strategies [random, fixed] fail at index 0, while [fixed, random] pass.
            for (int index = 0; index < entries.size() - 1; index = next) {
                next = index + 1;
                if (((BuilderEntry) entries.get(index)).idStrategy == randomId
                        && ((BuilderEntry) entries.get(next)).idStrategy != randomId) {
                    ExceptionThrowers.throwSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
                    return null;
                }
            }
            HashSet usedIds = new HashSet<>();
            Integer primaryId = null;
            for (BuilderEntry entry : (ArrayList<BuilderEntry>) entries) {
                KeyParameters entryParameters = entry.parameters;
                Alignments idStrategy = entry.idStrategy;
                // An entry with no id strategy stops the build with the 'No ID was set' error
                // below.
                if (idStrategy != null) {
                    int id;
                    if (idStrategy == randomId) {
                        id = 0;
                        // Repeats the draw while the id is zero or already taken, so random ids
                        // are unique within this keyset and never 0. Bytes {0x01,0x02,0x03,0x04}
                        // give 16909060; a first byte of 0x80 or more gives a negative id.
                        while (id == 0 || usedIds.contains(id)) {
                            int marker = IdGenerator.marker;
                            byte[] bytes;
                            int byte0;
                            int byte1;
                            int byte2;
                            // Draws four random bytes until a non-zero big-endian id comes out.
                            for (id = 0; id == 0; id = bytes[3] & 0xff | (byte0 << 24 | byte1 << 16 | byte2 << 8)) {
                                bytes = RandomBytes.next(4);
                                byte0 = bytes[0] & 0xff;
                                byte1 = bytes[1] & 0xff;
                                byte2 = bytes[2] & 0xff;
                            }
                        }
                    } else {
                        // Every non-random strategy gets id 0 here, so two such entries collide
                        // and fail the duplicate check below with 'Id 0 is used twice'.
                        id = 0;
                    }
                    Integer boxedId = id;
                    if (usedIds.contains(boxedId)) {
                        int capacity = String.valueOf(id).length() + 31;
                        String message = StringUtils2.concat(new StringBuilder(capacity), "Id ", id, " is used twice in the keyset");
                        throw new GeneralSecurityException(message);
                    }
                    usedIds.add(boxedId);
                    // Only parameters that demand an id requirement get the id passed to
                    // createKey; otherwise it receives null.
                    Integer idRequirement = true != entryParameters.hasIdRequirement() ? null : boxedId;
                    KeyHandle key = KeyCreator.instance.createKey(entryParameters, idRequirement);
                    boolean primary = entry.primary;
                    // New keys get status code 3, which isUsableStatus accepts, and are never
                    // marked as parse failures.
                    KeysetEntry keysetEntry = new KeysetEntry(key, 3, id, primary, false);
                    if (primary) {
                        // A second primary entry aborts the build.
                        if (primaryId != null) {
                            ExceptionThrowers.throwSecurityException("Two primaries were set");
                            return null;
                        }
                        primaryId = boxedId;
                    }
                    keysetEntries.add(keysetEntry);
                    continue;
                }
                ExceptionThrowers.throwSecurityException("No ID was set (with withFixedId or withRandomId)");
                return null;
            }
            if (primaryId != null) {
                // The keyset is returned only when the annotations map has no
                // MonitoringAnnotations entry; otherwise control goes to Logger2.rejectMonitoring.
                HashMap annotations = (HashMap) builder.annotations;
                ObfuscatedKeyset keyset = new ObfuscatedKeyset(keysetEntries, annotations);
                if (annotations.get(MonitoringAnnotations.class) == null) {
                    return keyset;
                }
                Logger2.rejectMonitoring();
                return null;
            }
            ExceptionThrowers.throwSecurityException("No primary was set");
            return null;
        }
        ExceptionThrowers.throwSecurityException("KeysetHandle.Builder#build must only be called once");
        return null;
    }

    /**
     * Converts a proto key into a SerializedKey. Output prefix kind 5 means no id requirement; any
     * other kind uses the key id from getLimit. Kind 5 with id 77 gives null, kind 1 with id 77
     * gives 77.
     */
    public static SerializedKey parseKey(ConfigMessage8 key) throws GeneralSecurityException {
        int keyId = key.getLimit();
        Integer idRequirement = key.getKind() == 5 ? null : Integer.valueOf(keyId);
        return SerializedKey.create(key.getPolicy().getTypeUrl(), key.getPolicy().getValue(),
                ProtoEnums.toKeyMaterialType(key.getPolicy().getKeyMaterialType()), ProtoEnums.toOutputPrefix(key.getKind()),
                idRequirement);
    }

    /**
     * Accepts status codes 3, 4 and 5 only: 3 shifts to 1 and 5 to 3, while 2 shifts to 0 and is
     * rejected.
     */
    public static boolean isUsableStatus(int status) {
        int shifted = status - 2;
        return shifted == 1 || shifted == 2 || shifted == 3;
    }

    /**
     * Steps to the next index of a circular list: with size 3, index 2 wraps to 0 and index 0 goes
     * to 1. For an empty list it returns 0.
     */
    public static int nextIndex(int index, ArrayList list) {
        if (index >= list.size() - 1) {
            return 0;
        }
        return index + 1;
    }

    /**
     * Builds a keyset from its proto form. A null or keyless message fails with 'empty keyset'.
     * Each key becomes a KeysetEntry in proto order with its status code, id and a primary flag
     * set when its id equals the message's primary key id, so several keys sharing that id all
     * become primary. The finished list is made unmodifiable and checked again by the validating
     * constructor.
     */
    public static final ObfuscatedKeyset fromProto(KeysetMessage keyset) throws GeneralSecurityException {
        if (keyset != null && keyset.getKeyCount() > 0) {
            ArrayList entries = new ArrayList<>(keyset.getKeyCount());
            for (ConfigMessage8 key : (List<ConfigMessage8>) keyset.getKeyList()) {
                int keyId = key.getLimit();
                KeyHandle handle;
                boolean parseFailed;
                try {
                    SerializedKey serialized = parseKey(key);
                    KeyRegistry registry = KeyRegistry.instance;
                    ParserIndex parserIndex = (ParserIndex) registry.parserIndex.get();
                    ParserKey parserKey = new ParserKey(SerializedKey.class, (ObjectIdentifier) serialized.identifier);
                    // A key whose identifier has no registered parser is kept as UnparsedKey
                    // without counting as a failure; only an actual parse error is flagged.
                    handle = !parserIndex.parsers.containsKey(parserKey) ? new UnparsedKey(serialized) : registry.parseKey(serialized);
                    parseFailed = false;
                } catch (GeneralSecurityException e) {
                    // With validation on, one parse error aborts the whole keyset; with it off,
                    // the key is kept unparsed and flagged, so getEntry and getPrimitive reject it
                    // later.
                    if (((AtomicBoolean) TinkFlags.validateKeysetsOnParsing.value).get()) {
                        throw e;
                    }
                    handle = new UnparsedKey(parseKey(key));
                    parseFailed = true;
                }
                // Under validation a status outside 3 to 5 also rejects the keyset; without it the
                // entry is kept and only refused when accessed.
                if (((AtomicBoolean) TinkFlags.validateKeysetsOnParsing.value).get() && !isUsableStatus(key.getTypeCode())) {
                    ExceptionThrowers.throwSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
                    return null;
                }
                boolean primary = keyId == keyset.getPrimaryKeyId();
                entries.add(new KeysetEntry(handle, key.getTypeCode(), keyId, primary, parseFailed));
            }
            List unmodifiableEntries = Collections.unmodifiableList(entries);
            return new ObfuscatedKeyset(unmodifiableEntries, new HashMap());
        }
        ExceptionThrowers.throwSecurityException("empty keyset");
        return null;
    }

    private void ignoreError(Throwable e) {
    }

    /**
     * Returns the first non-null primary entry. If that entry's status is not KeyStatus.ENABLED it
     * fails instead of looking further, and a list with no primary fails with 'no valid primary'.
     */
    public KeysetEntry getPrimaryEntry() {
        for (KeysetEntry entry : (List<KeysetEntry>) payload) {
            if (entry != null && entry.primary) {
                if (entry.status == KeyStatus.ENABLED) {
                    return entry;
                }
                FlowHelper.throwIllegalState("Keyset has primary which isn't enabled");
                return null;
            }
        }
        FlowHelper.throwIllegalState("Keyset has no valid primary");
        return null;
    }

    /**
     * Reports a mediation load failure: logs adapter name, code, message and domain, then notifies
     * the payload callback three times, with the parcel, with code and message, and with code
     * alone, in that order. A RemoteException from any of them is logged and skips the remaining
     * calls.
     */
    @Override
    public void onAdLoadFailed(AdErrorInfo error) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            String adapterName = ((MediationAdapterHolder) this.holder).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = (String) error.message;
            String domain = (String) error.domain;
            // Presizes the builder exactly: the literal pieces are 41, 17 and 16 characters long,
            // so adapter name 'A', code 3, message 'x' and domain 'd' give 1+41+1+17+1+16+1 = 78.
            int capacity = String.valueOf(adapterName).length() + 41 + String.valueOf(code).length() + 17
                    + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            AdLog.debug(new StringBuilder(capacity).append(adapterName).append("failed to load mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
            MediationCallback callback = (MediationCallback) this.payload;
            callback.onAdFailedWithError(error.toParcel());
            callback.onAdFailedWithMessage(code, message);
            callback.onAdFailed(code);
            return;
        } catch (RemoteException e) {
            AdLog.error("", e);
            return;
        }
    }

    /**
     * Writes the sdk level into the stored DeviceInfo and keeps the rebuilt copy in payload, so
     * every later log carries it. A non-zero timestamp goes only onto a copy for this one event; 0
     * means no timestamp. Any failure is logged as a warning, not thrown.
     */
    public void logEventWithCount(BillingEvent event, int sdkLevel, long timestamp) {
        try {
            MessageBuilder infoBuilder = (MessageBuilder3) ((DeviceInfo) payload).toBuilder();
            infoBuilder.copyOnWrite();
            DeviceInfo.setSdkLevel((DeviceInfo) infoBuilder.instance, sdkLevel);
            DeviceInfo info = (DeviceInfo) infoBuilder.build();
            payload = info;
            if (timestamp != 0L) {
                MessageBuilder3 timedBuilder = (MessageBuilder3) info.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                info = (DeviceInfo) timedBuilder.build();
            }
            logEvent(event, info);
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Copies the event with the flag written into its details, then logs it with the stored
     * DeviceInfo, stamped with the timestamp when non-zero. payload is left unchanged, and
     * failures in either stage are logged and swallowed.
     */
    public void logEventWithFlag(BillingEvent event, long timestamp, boolean flag) {
        BillingEvent updatedEvent;
        Throwable error;
        try {
            MessageBuilder eventBuilder = (BillingEventBuilder) event.toBuilder();
            MessageBuilder detailsBuilder = (EventDetailsBuilder) event.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            EventDetails.setFlag((EventDetails) detailsBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            BillingEvent.setDetails((BillingEvent) eventBuilder.instance, (EventDetails) detailsBuilder.build());
            updatedEvent = (BillingEvent) eventBuilder.build();
        } catch (Throwable e) {
            error = e;
            BillingLog.warn("BillingLogger", "Unable to log.", error);
            return;
        }
        DeviceInfo info = (DeviceInfo) this.payload;
        try {
            if (timestamp != 0L) {
                MessageBuilder3 timedBuilder = (MessageBuilder3) info.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                info = (DeviceInfo) timedBuilder.build();
            }
            logEvent(updatedEvent, info);
            return;
        } catch (Throwable e) {
            error = e;
        }
        BillingLog.warn("BillingLogger", "Unable to log.", error);
    }

    /**
     * Returns the entry at index after three checks in order: the index must be in range, its
     * status must pass isUsableStatus, and it must not have failed parsing. Each failure raises
     * its own error; index 5 on 3 entries gives 'Invalid index 5 for keyset of size 3'.
     */
    public KeysetEntry getEntry(int index) {
        List entries = (List) this.payload;
        if (index >= 0 && index < entries.size()) {
            KeysetEntry entry = (KeysetEntry) entries.get(index);
            if (isUsableStatus(entry.statusCode)) {
                if (!entry.parseFailed) {
                    return (KeysetEntry) entries.get(index);
                }
                // 48 is the two fixed phrases of 25 and 23 characters; the 42 below is 25 plus 17.
                int length = String.valueOf(index).length();
                FlowHelper.throwIllegalState(StringUtils2.concat(new StringBuilder(length + 48), "Keyset-Entry at position ", index, " didn't parse correctly"));
                return null;
            }
            int length = String.valueOf(index).length();
            FlowHelper.throwIllegalState(StringUtils2.concat(new StringBuilder(length + 42), "Keyset-Entry at position ", index, " has wrong status"));
            return null;
        }
        // 34 covers 'Invalid index ' and ' for keyset of size ', 14 and 20 characters.
        int size = entries.size();
        int length = String.valueOf(index).length();
        int sizeLength = String.valueOf(size).length();
        MultiTypeHandler.throwIndexOutOfBounds(CrsGroup.concatInts(new StringBuilder(length + 34 + sizeLength), "Invalid index ", index, " for keyset of size ", size));
        return null;
    }

    /**
     * Applies window insets to the bottom-sheet view whose behavior sits in the payload Tag, using
     * the initial padding kept in holder. Padding and margins are rewritten only on the sides
     * gated by the behavior's boolean fields p, q, r, t, u and v, and start and end padding swap
     * for a right-to-left layout. The insets are returned unchanged.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        Tag state = (Tag) this.payload;
        RelativePadding initialPadding = (RelativePadding) this.holder;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        InsetsImpl impl = insets.impl;
        InsetValues systemBars = impl.getInsets(519);
        InsetValues gestures = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) state.value;
        int top = systemBars.top;
        int right = systemBars.right;
        int left = systemBars.left;
        // The top inset is written to behavior.x before any flag is checked, so it is updated on
        // every call.
        behavior.x = top;
        int layoutDirection = view.getLayoutDirection();
        int changed = 1;
        int rtl;
        // Layout direction 1 is right-to-left; it decides whether the initial start or end padding
        // goes on the left.
        if (layoutDirection == 1) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomEnabled = behavior.p;
        if (paddingBottomEnabled) {
            // The bottom inset is also written to behavior.w; inset 48 over an initial bottom of
            // 16 gives padding 64.
            paddingBottom = (behavior.w = insets.getBottomInset()) + bottom;
        }
        if (behavior.q) {
            // Left padding is the initial start plus the left inset, or the initial end in
            // right-to-left: with start 16, end 8 and left inset 0, LTR gives 16 and RTL gives 8.
            paddingLeft = (rtl != 0 ? end : start) + left;
        }
        // Right padding mirrors this: with right inset 24, LTR gives end 8 + 24 = 32 and RTL gives
        // start 16 + 24 = 40; without r the current right padding stays.
        int newPaddingRight = behavior.r ? (rtl == 0 ? end : start) + right : paddingRight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int marginsChanged;
        // A margin is written only when it differs, and marginsChanged records whether one was, so
        // setLayoutParams runs only when needed.
        if (behavior.t && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            marginsChanged = 1;
        } else {
            marginsChanged = 0;
        }
        if (behavior.u && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            marginsChanged = 1;
        }
        // changed starts at 1 and stays 1 only if the top margin is rewritten; otherwise it falls
        // back to whether the left or right margin changed.
        if (behavior.v) {
            int topMargin = layoutParams.topMargin;
            int systemTop = systemBars.top;
            if (topMargin != systemTop) {
                layoutParams.topMargin = systemTop;
            } else {
                changed = marginsChanged;
            }
        } else {
            changed = marginsChanged;
        }
        if (changed != 0) {
            view.setLayoutParams(layoutParams);
        }
        // Padding is reapplied on every call, keeping the current top padding.
        view.setPadding(paddingLeft, view.getPaddingTop(), newPaddingRight, paddingBottom);
        boolean handleGestures = state.flag;
        // The bottom gesture inset is written to behavior.n only when the Tag's flag is set.
        if (handleGestures) {
            behavior.n = gestures.bottom;
        }
        // behavior.S() runs only when bottom padding or gesture handling is active; the insets are
        // not consumed either way.
        if (!paddingBottomEnabled && !handleGestures) {
            return insets;
        }
        behavior.S();
        return insets;
    }

    /**
     * Combines the two variants above: stores the sdk level in payload permanently, writes the
     * flag into the event's details, then logs with a timestamp on a one-off copy. The sdk level
     * change sticks even if building the event then fails; every error is logged as a warning.
     */
    public void logEventWithOptions(BillingEvent event, int sdkLevel, long timestamp, boolean flag) {
        BillingEvent updatedEvent;
        Throwable error;
        try {
            MessageBuilder infoBuilder = (MessageBuilder3) ((DeviceInfo) this.payload).toBuilder();
            infoBuilder.copyOnWrite();
            DeviceInfo.setSdkLevel((DeviceInfo) infoBuilder.instance, sdkLevel);
            this.payload = (DeviceInfo) infoBuilder.build();
            MessageBuilder eventBuilder = (BillingEventBuilder) event.toBuilder();
            MessageBuilder detailsBuilder = (EventDetailsBuilder) event.getDetails().toBuilder();
            detailsBuilder.copyOnWrite();
            EventDetails.setFlag((EventDetails) detailsBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            BillingEvent.setDetails((BillingEvent) eventBuilder.instance, (EventDetails) detailsBuilder.build());
            updatedEvent = (BillingEvent) eventBuilder.build();
        } catch (Throwable e) {
            error = e;
            BillingLog.warn("BillingLogger", "Unable to log.", error);
            return;
        }
        DeviceInfo info = (DeviceInfo) this.payload;
        try {
            if (timestamp != 0L) {
                MessageBuilder3 timedBuilder = (MessageBuilder3) info.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                info = (DeviceInfo) timedBuilder.build();
            }
            logEvent(updatedEvent, info);
            return;
        } catch (Throwable e) {
            error = e;
        }
        BillingLog.warn("BillingLogger", "Unable to log.", error);
    }

    /**
     * Removes a key with a synchronous commit; only when commit reports false is an error logged
     * naming the key and package. The capacity adds 26 for 'Failed to remove ' and ' for app ', 17
     * and 9 characters.
     */
    public void removePreference(String key) {
        if (((SharedPreferences) holder).edit().remove(key).commit()) {
            return;
        }
        String packageName = (String) this.payload;
        int length = key.length();
        int packageLength = String.valueOf(packageName).length();
        RealmLog2.error(CrsGroup.concatStrings(new StringBuilder(length + 26 + packageLength), "Failed to remove ", key, " for app ", packageName));
    }

    /**
     * Sends an onError event to the payload bridge carrying the message and the action string from
     * holder; a JSON error is only logged.
     */
    public void dispatchError(String message) {
        try {
            JSONObject object = new JSONObject().put("message", message).put("action", (String) holder);
            ((JsBridge) this.payload).dispatchEvent(object, "onError");
            return;
        } catch (JSONException e) {
            int level = AdLog.level;
            AdLog.error("Error occurred while dispatching error event.", e);
            return;
        }
    }

    /**
     * Checks the keyset before handing it to factory.wrap. It serializes to proto and inspects
     * keys with status code 3: each needs key data and a prefix kind other than 2, at most one may
     * carry the primary id, and at least one must exist. A missing primary is tolerated only when
     * every such key has key material type 5. Finally every entry must have parsed and have a
     * usable status.
     */
    public Object getPrimitive(PrimitiveFactory factory, Class primitiveClass) throws GeneralSecurityException {
        List entries = (List) this.payload;
        KeysetMessage keyset = toProto();
        int marker = KeysetValidator.marker;
        int primaryKeyId = keyset.getPrimaryKeyId();
        int index = 0;
        int enabledCount = 0;
        int hasPrimary = 0;
        int primaryOptional = 1;
        for (ConfigMessage8 key : (List<ConfigMessage8>) keyset.getKeyList()) {
            if (key.getTypeCode() == 3) {
                if (!key.hasPolicy()) {
                    String message = String.format("key %d has no key data", Integer.valueOf(key.getLimit()));
                    throw new GeneralSecurityException(message);
                }
                if (key.getKind() == 2) {
                    String message = String.format("key %d has unknown prefix", Integer.valueOf(key.getLimit()));
                    throw new GeneralSecurityException(message);
                }
                if (key.getTypeCode() == 2) {
                    String message = String.format("key %d has unknown status", Integer.valueOf(key.getLimit()));
                    throw new GeneralSecurityException(message);
                }
                if (key.getLimit() == primaryKeyId) {
                    if (hasPrimary != 0) {
                        ExceptionThrowers.throwSecurityException("keyset contains multiple primary keys");
                        return null;
                    }
                    hasPrimary = 1;
                }
                // primaryOptional stays 1 only while every status-3 key has material type 5; one
                // key of another type turns it to 0 for good. Types 5 and 5 with no primary pass,
                // 5 and 1 fail.
                primaryOptional &= key.getPolicy().getKeyMaterialType() != 5 ? 0 : 1;
                enabledCount++;
            }
        }
        if (enabledCount != 0) {
            if (hasPrimary == 0 && primaryOptional == 0) {
                ExceptionThrowers.throwSecurityException("keyset doesn't contain a valid primary key");
                return null;
            }
            // Entry i of the payload matches key i of the proto because toProto adds keys in list
            // order, so the error can name the failing key's type url.
            while (index < entries.size()) {
                if (!((KeysetEntry) entries.get(index)).parseFailed && isUsableStatus(((KeysetEntry) entries.get(index)).statusCode)) {
                    index++;
                    continue;
                }
                String typeUrl = keyset.getKey(index).getPolicy().getTypeUrl();
                int length = String.valueOf(index).length();
                // 44 is the two fixed phrases before the type url, 30 and 14 characters, and 32 is
                // the closing phrase.
                int capacity = String.valueOf(typeUrl).length() + (length + 44) + 32;
                String message = new StringBuilder(capacity).append("Key parsing of key with index ").append(index)
                        .append(" and type_url ").append(typeUrl).append(" failed, unable to get primitive").toString();
                throw new GeneralSecurityException(message);
            }
            return factory.wrap(this, primitiveClass);
        }
        ExceptionThrowers.throwSecurityException("keyset must contain at least one ENABLED key");
        return null;
    }

    /**
     * Sends an onSizeChanged event with position and size to the payload bridge; a JSON error is
     * only logged.
     */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            JSONObject object = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((JsBridge) this.payload).dispatchEvent(object, "onSizeChanged");
            return;
        } catch (JSONException e) {
            int level = AdLog.level;
            AdLog.error("Error occurred while dispatching size change.", e);
            return;
        }
    }

    /**
     * Sends one LogEntry pairing the stored DeviceInfo with the API event through the holder Tag;
     * errors become warnings.
     */
    public void logBillingEvent(BillingApiEvent apiEvent) {
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo((DeviceInfo) payload);
            entryBuilder.copyOnWrite();
            LogEntry.setApiEvent((LogEntry) entryBuilder.instance, apiEvent);
            LogEntry entry = (LogEntry) entryBuilder.build();
            ((Tag) holder).send(entry);
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Logs a billing result update of type 4 with the result-update action. Response code and
     * debug message are attached only for a non-null result. A non-zero timestamp is stamped on a
     * copy of the stored DeviceInfo only, and failures in either stage are logged as warnings.
     */
    public void logPurchaseResult(BillingResultInfo result, long timestamp) {
        MessageBuilder updateBuilder;
        LogEntryBuilder entryBuilder;
        Throwable error;
        try {
            updateBuilder = ResultUpdateEvent.newBuilder();
            updateBuilder.copyOnWrite();
            ResultUpdateEvent.setType((ResultUpdateEvent) updateBuilder.instance, 4);
            BillingAction action = BillingAction.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            updateBuilder.copyOnWrite();
            ResultUpdateEvent.setAction((ResultUpdateEvent) updateBuilder.instance, action);
            if (result != null) {
                MessageBuilder resultBuilder = ResultInfo.newBuilder();
                int responseCode = result.responseCode;
                resultBuilder.copyOnWrite();
                ResultInfo.setResponseCode((ResultInfo) resultBuilder.instance, responseCode);
                String debugMessage = result.debugMessage;
                resultBuilder.copyOnWrite();
                ResultInfo.setDebugMessage((ResultInfo) resultBuilder.instance, debugMessage);
                updateBuilder.copyOnWrite();
                ResultUpdateEvent.setResult((ResultUpdateEvent) updateBuilder.instance, (ResultInfo) resultBuilder.build());
            }
            entryBuilder = LogEntry.newBuilder();
        } catch (Throwable e) {
            error = e;
            BillingLog.warn("BillingLogger", "Unable to log.", error);
            return;
        }
        DeviceInfo info = (DeviceInfo) this.payload;
        try {
            if (timestamp != 0L) {
                MessageBuilder3 timedBuilder = (MessageBuilder3) info.toBuilder();
                timedBuilder.setTimestamp(timestamp);
                info = (DeviceInfo) timedBuilder.build();
            }
            entryBuilder.setDeviceInfo(info);
            entryBuilder.copyOnWrite();
            LogEntry.setResultUpdate((LogEntry) entryBuilder.instance, (ResultUpdateEvent) updateBuilder.build());
            LogEntry entry = (LogEntry) entryBuilder.build();
            ((Tag) this.holder).send(entry);
            return;
        } catch (Throwable e) {
            error = e;
        }
        BillingLog.warn("BillingLogger", "Unable to log.", error);
    }

    /**
     * Sends an onStateChanged event with the state name to the payload bridge.
     */
    public void dispatchStateChanged(String state) {
        try {
            JSONObject object = new JSONObject().put("state", state);
            ((JsBridge) this.payload).dispatchEvent(object, "onStateChanged");
            return;
        } catch (JSONException e) {
            int level = AdLog.level;
            AdLog.error("Error occurred while dispatching state change.", e);
            return;
        }
    }

    /**
     * Sends size, maximum size, density and rotation as an onScreenInfoChanged event; a JSON error
     * is only logged.
     */
    public void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
        try {
            JSONObject object = new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth)
                    .put("maxSizeHeight", maxHeight).put("density", density).put("rotation", rotation);
            ((JsBridge) this.payload).dispatchEvent(object, "onScreenInfoChanged");
            return;
        } catch (JSONException e) {
            int level = AdLog.level;
            AdLog.error("Error occurred while obtaining screen information.", e);
            return;
        }
    }

    /**
     * Logs a result update of type 2 carrying the message, after markMessage is applied to the
     * update, together with the stored DeviceInfo.
     */
    public void logMessage(MessageEvent message) {
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo((DeviceInfo) payload);
            MessageBuilder updateBuilder = ResultUpdateEvent.newBuilder();
            updateBuilder.copyOnWrite();
            ResultUpdateEvent.markMessage((ResultUpdateEvent) updateBuilder.instance);
            updateBuilder.copyOnWrite();
            ResultUpdateEvent.setType((ResultUpdateEvent) updateBuilder.instance, 2);
            updateBuilder.copyOnWrite();
            ResultUpdateEvent.setMessage((ResultUpdateEvent) updateBuilder.instance, message);
            entryBuilder.copyOnWrite();
            LogEntry.setResultUpdate((LogEntry) entryBuilder.instance, (ResultUpdateEvent) updateBuilder.build());
            LogEntry entry = (LogEntry) entryBuilder.build();
            ((Tag) holder).send(entry);
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Wraps the details event with the stored DeviceInfo and sends it through the holder Tag.
     */
    public void logDetails(DetailsEvent details) {
        try {
            Tag transportHolder = (Tag) this.holder;
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo((DeviceInfo) payload);
            entryBuilder.copyOnWrite();
            LogEntry.setDetails((LogEntry) entryBuilder.instance, details);
            transportHolder.send((LogEntry) entryBuilder.build());
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * A null event is dropped silently before any builder is created.
     */
    public void logPayload(PayloadEvent payloadEvent) {
        if (payloadEvent == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo((DeviceInfo) payload);
            entryBuilder.copyOnWrite();
            LogEntry.setPayload((LogEntry) entryBuilder.instance, payloadEvent);
            ((Tag) holder).send((LogEntry) entryBuilder.build());
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Shared by the event-logging methods: pairs the event with the given DeviceInfo, which may be
     * a timestamped copy, and sends it. A null event is ignored and send failures are logged.
     */
    public void logEvent(BillingEvent event, DeviceInfo info) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo(info);
            entryBuilder.copyOnWrite();
            LogEntry.setEvent((LogEntry) entryBuilder.instance, event);
            LogEntry entry = (LogEntry) entryBuilder.build();
            ((Tag) holder).send(entry);
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Same shape as logEvent for status events; a null status is ignored.
     */
    public void logStatus(StatusEvent status, DeviceInfo info) {
        if (status == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setDeviceInfo(info);
            entryBuilder.copyOnWrite();
            LogEntry.setStatus((LogEntry) entryBuilder.instance, status);
            ((Tag) holder).send((LogEntry) entryBuilder.build());
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Always throws IllegalStateException, whatever node is passed.
     */
    @Override
    public void fail(ViewNode node) {
        throw new IllegalStateException();
    }

    /**
     * Forwards a fetch failure to the loader's DecodeTask, but only while the loader's currentLoad
     * is still the request this callback was created for; an exception from a replaced or cleared
     * load is dropped.
     */
    @Override
    public void onException(Exception e) {
        SourceLoader loader = (SourceLoader) this.holder;
        LoadRequest request = (LoadRequest) this.payload;
        LoadRequest current = loader.currentLoad;
        if (current != null && current == request) {
            SourceLoader currentLoader = (SourceLoader) this.holder;
            LoadRequest currentRequest = (LoadRequest) this.payload;
            DecodeTask callback = currentLoader.callback;
            CacheKey originalKey = currentLoader.originalKey;
            Fetcher fetcher = currentRequest.fetcher;
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getSource());
        }
    }

    /**
     * Returns payload.copy() with holder's string key set to value; this method does not write to
     * payload itself.
     */
    @Override
    public ValueMap createRequest(MapValue value) {
        ValueMap copy = ((ValueMap) payload).copy();
        copy.put((String) holder, value);
        return copy;
    }

    /**
     * Completes the pending reconnect result, then, if the connection has a state listener, runs a
     * ResultDispatchTask inline when already on the main looper or posts it to connection.handler
     * otherwise. A failure while completing is logged and does not stop the listener dispatch.
     */
    @Override
    public void onSetupFinished(BillingResultInfo result) {
        BillingLog.verbose("BillingClient", "Reconnection finished with result: " + result.responseCode);
        try {
            ((ResultCompleter) payload).complete(result);
        } catch (Throwable e) {
            BillingLog.warn("BillingClient", "Exception setting completer.", e);
        }
        BillingConnection connection = (BillingConnection) this.holder;
        if (connection.stateListener != null) {
            ResultDispatchTask task = new ResultDispatchTask(this, result, (byte) 1);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                connection.handler.post(task);
            }
        }
    }

    /**
     * Searches forward from the current position for the pack whose clock reference lies nearest
     * the target time. It peeks at most 20000 bytes without consuming input, scans for the
     * four-byte marker 442, converts each clock reference through the payload converter and skips
     * the rest of each pack. It returns -1 when the first reference already lies past the target,
     * 0 with a byte position when the target is bracketed or within 100000 of a reference, -2 with
     * the last reference when the window ends first, or SeekResult.NONE when none was found.
     */
    @Override
    public SeekResult extractFrame(InputSource input, long targetTimestamp) throws IOException {
        long startPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ParsableBytes buffer = (ParsableBytes) this.holder;
        buffer.reset(bytesToSearch);
        input.peekFully(0, bytesToSearch, buffer.data);
        int lastPackEndPosition = -1;
        int lastScrPosition = -1;
        // -9223372036854775807 marks that no clock reference has been read yet;
        // ClockReferenceReader's result is compared against the same value.
        long lastScrTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // No marker at this byte, so advance by one and retry; the scan moves byte by byte
            // until a marker lines up.
            if (PsReader.readIntAt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scr = ClockReferenceReader.read(buffer);
            if (scr != -9223372036854775807L) {
                long timestamp = ((TimestampConverter) payload).adjust(scr);
                // Past the target: the first reference found returns -1 with its own time, while a
                // later one returns 0 with the position after the previous reference.
                if (timestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, timestamp, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastScrPosition);
                }
                lastScrTimestamp = timestamp;
                lastScrPosition = buffer.position;
                // Close enough: with target 1000000 and a reference at 950000, 950000 + 100000
                // exceeds the target and the current position is returned at once.
                if (100000L + lastScrTimestamp > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastScrPosition);
                }
            }
            int limit = buffer.limit;
            skipPackHeader: {
                // Fewer than 10 bytes left means the pack header cannot be complete, so the scan
                // jumps to the end of the window.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // The byte after the nine skipped ones gives, in its low three bits, 0 to 7
                    // stuffing bytes to skip.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // An optional block marked 443 may follow; its two-byte length is
                            // skipped, or the scan ends when the window is too short.
                            if (PsReader.readIntAt(buffer.position, headerData) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPackHeader;
                                }
                                buffer.skip(headerLength);
                            }
                            // Skips following packets whose first three bytes are 0, 0, 1, which
                            // is when startCode >>> 8 equals 1, and stops at the next 442 or at
                            // 441.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = PsReader.readIntAt(buffer.position, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A packet longer than the window is clamped to the limit, which
                                // also ends the outer loop.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Kept so a -2 result points just past the last pack walked.
            lastPackEndPosition = buffer.position;
        }
        if (lastScrTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastScrTimestamp, startPosition + lastPackEndPosition);
        }
        return SeekResult.NONE;
    }

    /**
     * Sets the enabled state on the registered adapter and initializes its delegate with the
     * context. Any throwable from initialization is wrapped in AdapterException and rethrown as
     * InitializationException carrying the original cause.
     */
    @Override
    public void initialize(boolean enabled, Context context, InitListener listener) throws InitializationException {
        try {
            MediationAdapter adapter = (MediationAdapter) ((AdapterRegistration) this.payload).adapter;
            adapter.setEnabled(enabled);
            try {
                adapter.delegate.initWithContext(new ContextHandle(context));
                return;
            } catch (Throwable e) {
                throw new AdapterException(e);
            }
        } catch (AdapterException e) {
            throw new InitializationException(e.getCause());
        }
    }

    /**
     * Handles fetched data, again only while the loader's currentLoad is this callback's request.
     * Non-null data from a cacheable source is parked in dataToCache and the DecodeTask is
     * rescheduled with runReason 2 on the animation or source executor; anything else, null
     * included, goes straight to onFetchReady.
     */
    @Override
    public void onResult(Object data) {
        SourceLoader loader = (SourceLoader) this.holder;
        LoadRequest request = (LoadRequest) this.payload;
        LoadRequest current = loader.currentLoad;
        if (current != null && current == request) {
            SourceLoader currentLoader = (SourceLoader) this.holder;
            LoadRequest currentRequest = (LoadRequest) this.payload;
            CacheStrategy cacheStrategy = currentLoader.decodeHelper.cacheStrategy;
            if (data != null && cacheStrategy.isCacheable(currentRequest.fetcher.getSource())) {
                currentLoader.dataToCache = data;
                DecodeTask callback = currentLoader.callback;
                callback.runReason = 2;
                ExecutorSet executors = callback.executors;
                (executors.useAnimationPool ? executors.animationExecutor : executors.sourceExecutor).execute(callback);
                return;
            }
            DecodeTask callback = currentLoader.callback;
            SourceKey sourceKey = currentRequest.sourceKey;
            Fetcher fetcher = currentRequest.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getSource(), currentLoader.originalKey);
        }
    }

    /**
     * On a failed reconnect, completes the pending result with RECONNECT_FAILED and, if a state
     * listener exists, runs a CallbackTask inline on the main looper or posts it to the handler,
     * as onSetupFinished does.
     */
    @Override
    public void onDisconnected() {
        BillingLog.verbose("BillingClient", "Reconnection attempt failed.");
        try {
            ((ResultCompleter) payload).complete(BillingResults.RECONNECT_FAILED);
        } catch (Throwable e) {
            BillingLog.warn("BillingClient", "Exception setting completer.", e);
        }
        BillingConnection connection = (BillingConnection) this.holder;
        if (connection.stateListener != null) {
            CallbackTask task = new CallbackTask(this, (byte) 18);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                connection.handler.post(task);
            }
        }
    }

    /**
     * Walks a shape and feeds each line to collectLine: a polygon contributes its shell and then
     * each hole, a collection is walked recursively, and null, empty or other shapes add nothing.
     * index is shared by both loops, which works because only one branch runs per call.
     */
    public void collectSegments(Shape shape) {
        if (shape != null && !shape.isEmpty()) {
            boolean isPolygon = shape instanceof PolygonShape;
            int index = 0;
            if (isPolygon) {
                PolygonShape polygon = (PolygonShape) shape;
                collectLine(polygon.shell);
                while (true) {
                    LineShape[] holes = polygon.holes;
                    if (index >= holes.length) {
                        return;
                    }
                    collectLine(holes[index]);
                    index++;
                }
            }
            if (shape instanceof ShapeCollection) {
                ShapeCollection collection = (ShapeCollection) shape;
                while (true) {
                    Shape[] shapes = collection.shapes;
                    if (index >= shapes.length) {
                        return;
                    }
                    collectSegments(shapes[index]);
                    index++;
                }
            }
        }
    }

    /**
     * Applies the holder function to value.
     */
    @Override
    public Object invokeFunction(Object value) {
        return ((Function1) holder).invoke(value);
    }

    /**
     * Adds or merges the end running from this node toward point in the holder list, which stays
     * sorted by angle around the node's coordinate. It returns null when point is null or sits on
     * the node. An end at the same angle is merged with the new labels; otherwise a new end is
     * inserted before the first end comparing as 1, or appended. first chooses between the A and B
     * label sets.
     */
    public EdgeEnd addEdgeEnd(boolean first, Coordinate point, int dimension, boolean reversed) {
        ArrayList edgeEnds = (ArrayList) this.holder;
        if (point == null || ((Coordinate) this.payload).samePosition(point)) {
            return null;
        }
        int state = 0;
        int index = 0;
        while (true) {
            if (index >= edgeEnds.size()) {
                index = -1;
                break;
            }
            EdgeEnd edgeEnd = (EdgeEnd) edgeEnds.get(index);
            // order 0 means the same direction as this end and leads to a merge, 1 marks the
            // insertion point, and any other result keeps walking.
            int order = AngleComparator.compare((Coordinate) edgeEnd.node.payload, edgeEnd.point, point);
            if (order == 0) {
                int left;
                int right;
                // Area edges take side labels from the direction: not reversed gives left 0 and
                // right 2, reversed gives left 2 and right 0, and state becomes 1. Line edges get
                // 2 on both sides and state stays 0.
                if (dimension == 2) {
                    if (reversed) {
                        left = 2;
                    } else {
                        left = 0;
                    }
                    if (!reversed) {
                        state = 2;
                    }
                    right = state;
                    state = 1;
                } else {
                    left = 2;
                    right = 2;
                }
                // The end already has labels for this geometry: an area edge (state 1) upgrades an
                // on-location of 1 to 2 with dimension 1, and each side label is overwritten only
                // where it is not already 0.
                if (first ? edgeEnd.locationOnA != -1 : edgeEnd.locationOnB != -1) {
                    int location;
                    if (state == 1) {
                        location = 2;
                    } else {
                        location = 1;
                    }
                    if (location == 2 && (first ? edgeEnd.locationOnA : edgeEnd.locationOnB) == 1) {
                        if (first) {
                            edgeEnd.locationOnA = location;
                        } else {
                            edgeEnd.locationOnB = location;
                        }
                        if (first) {
                            edgeEnd.dimensionA = 1;
                        } else {
                            edgeEnd.dimensionB = 1;
                        }
                    }
                    if (edgeEnd.getLocation(1, first) != 0) {
                        edgeEnd.setLocation(1, left, first);
                    }
                    if (edgeEnd.getLocation(2, first) != 0) {
                        edgeEnd.setLocation(2, right, first);
                    }
                    return edgeEnd;
                }
                // Not yet labeled for this geometry: dimension, state and both sides are copied in
                // directly, so an area edge that is not reversed gets on 2, dimension 1, left 0
                // and right 2.
                if (first) {
                    edgeEnd.locationOnA = dimension;
                } else {
                    edgeEnd.locationOnB = dimension;
                }
                if (first) {
                    edgeEnd.dimensionA = state;
                } else {
                    edgeEnd.dimensionB = state;
                }
                if (first) {
                    edgeEnd.locationLeftA = left;
                } else {
                    edgeEnd.locationLeftB = left;
                }
                if (first) {
                    edgeEnd.locationRightA = right;
                    return edgeEnd;
                }
                edgeEnd.locationRightB = right;
                return edgeEnd;
            }
            if (order == 1) {
                break;
            }
            index++;
        }
        EdgeEnd edgeEnd;
        // A new end starts with all eight labels at -1 and then fills only the set chosen by
        // first: area edges get on 2, dimension 1 and the side labels above; line edges get on 1,
        // dimension 0 and 2 on both sides.
        if (dimension == 2) {
            edgeEnd = new EdgeEnd();
            edgeEnd.locationOnA = -1;
            edgeEnd.locationLeftA = -1;
            edgeEnd.locationRightA = -1;
            edgeEnd.dimensionA = -1;
            edgeEnd.locationOnB = -1;
            edgeEnd.locationLeftB = -1;
            edgeEnd.locationRightB = -1;
            edgeEnd.dimensionB = -1;
            edgeEnd.node = this;
            edgeEnd.point = point;
            int left;
            if (reversed) {
                left = 2;
            } else {
                left = 0;
            }
            if (!reversed) {
                state = 2;
            }
            if (first) {
                edgeEnd.locationOnA = 2;
                edgeEnd.locationLeftA = left;
                edgeEnd.locationRightA = state;
                edgeEnd.dimensionA = 1;
            } else {
                edgeEnd.locationOnB = 2;
                edgeEnd.locationLeftB = left;
                edgeEnd.locationRightB = state;
                edgeEnd.dimensionB = 1;
            }
        } else {
            edgeEnd = new EdgeEnd();
            edgeEnd.locationOnA = -1;
            edgeEnd.locationLeftA = -1;
            edgeEnd.locationRightA = -1;
            edgeEnd.dimensionA = -1;
            edgeEnd.locationOnB = -1;
            edgeEnd.locationLeftB = -1;
            edgeEnd.locationRightB = -1;
            edgeEnd.dimensionB = -1;
            edgeEnd.node = this;
            edgeEnd.point = point;
            if (first) {
                edgeEnd.locationOnA = 1;
                edgeEnd.locationLeftA = 2;
                edgeEnd.locationRightA = 2;
                edgeEnd.dimensionA = 0;
            } else {
                edgeEnd.locationOnB = 1;
                edgeEnd.locationLeftB = 2;
                edgeEnd.locationRightB = 2;
                edgeEnd.dimensionB = 0;
            }
        }
        // index -1 means no existing end sorted after the new one, so it goes at the tail.
        if (index < 0) {
            edgeEnds.add(edgeEnd);
            return edgeEnd;
        }
        edgeEnds.add(index, edgeEnd);
        return edgeEnd;
    }

    /**
     * Adds a segment's endpoints as ends of this node. A dimension-1 segment adds two line ends. A
     * dimension-2 segment adds its start as a forward area end and its end as a reversed one,
     * marks the ends between them as interior, and marks start or end interior when the neighbour
     * on its outer side has location 0. Other dimensions are ignored. Both points must differ from
     * the node, as a null end gives indexOf -1.
     */
    public void addSegment(Segment segment) {
        ArrayList edgeEnds = (ArrayList) this.holder;
        byte dimension = segment.dimension;
        boolean first = segment.isFirstGeometry;
        if (dimension != 1) {
            if (dimension != 2) {
                return;
            }
            EdgeEnd startEnd = addEdgeEnd(first, segment.getPoint(0), 2, false);
            EdgeEnd endEnd = addEdgeEnd(first, segment.getPoint(1), 2, true);
            int startIndex = edgeEnds.indexOf(startEnd);
            int endIndex = edgeEnds.indexOf(endEnd);
            // Walks circularly from the end after start up to but not including end; with 5 ends,
            // start 3 and end 1, indices 4 and 0 are marked.
            for (int index = nextIndex(startIndex, edgeEnds); index != endIndex; index = nextIndex(index, edgeEnds)) {
                ((EdgeEnd) edgeEnds.get(index)).markInterior(first);
            }
            // The neighbour before start, wrapping to the last end when start is 0, decides
            // through its location at position 1; the one after end uses position 2.
            if (((EdgeEnd) edgeEnds.get(startIndex > 0 ? startIndex - 1 : edgeEnds.size() - 1)).getLocation(1, first) == 0) {
                ((EdgeEnd) edgeEnds.get(startIndex)).markInterior(first);
            }
            if (((EdgeEnd) edgeEnds.get(nextIndex(endIndex, edgeEnds))).getLocation(2, first) == 0) {
                ((EdgeEnd) edgeEnds.get(endIndex)).markInterior(first);
            }
            return;
        }
        addEdgeEnd(first, segment.getPoint(0), 1, false);
        addEdgeEnd(first, segment.getPoint(1), 1, false);
    }

    /**
     * Only kind 22 acts, registering the holder handler on the target bridge under the payload
     * name; every other kind does nothing.
     */
    @Override
    public void dispatchToTarget(Object target) {
        switch (kind) {
            case 22:
                ((JsBridge) target).addHandler((String) payload, (EventHandler) holder);
                return;
            default:
                return;
        }
    }

    /**
     * Applies the payload two-argument function to context and value.
     */
    @Override
    public Object invokeBinary(SerializeContext context, Object value) {
        return ((Function2) payload).invoke(context, value);
    }

    /**
     * Checks each consecutive pair of points and, when the payload region crosses that segment,
     * extends the holder region by both endpoints. A line with a single point yields no pairs.
     */
    public void collectLine(LineShape line) {
        if (!line.isEmpty()) {
            CoordinateList points = line.points;
            int index = 1;
            while (true) {
                Coordinate[] coordinates = points.coordinates;
                if (index >= coordinates.length) {
                    return;
                }
                Coordinate start = coordinates[index - 1];
                Coordinate end = coordinates[index];
                Region target = (Region) this.holder;
                if (((Region) payload).crosses(start, end)) {
                    target.include(start.x, start.y);
                    target.include(end.x, end.y);
                }
                index++;
            }
        }
    }

    /**
     * Reads the store under the holder lock, the same monitor getValue and removeValue use, so
     * these three calls never overlap on one instance.
     */
    public boolean containsKey(StoreKey key) {
        boolean containsKey;
        synchronized (holder) {
            containsKey = ((KeyedStore) payload).entries.containsKey(key);
        }
        return containsKey;
    }

    /**
     * Fills unknown (-1) locations for one geometry around the node. With markAll every end is
     * marked interior. Otherwise it starts at the first end labeled for that geometry and walks
     * once around the circle, setting positions 1, 2 and 0 that are -1 to the running location,
     * then taking that end's position-1 location as the next value. At least one labeled end is
     * required, or get(-1) throws.
     */
    public void propagateLocations(boolean first, boolean markAll) {
        ArrayList edgeEnds = (ArrayList) this.holder;
        if (!markAll) {
            int startIndex = 0;
            while (true) {
                if (startIndex >= edgeEnds.size()) {
                    startIndex = -1;
                    break;
                }
                EdgeEnd edgeEnd = (EdgeEnd) edgeEnds.get(startIndex);
                if (first ? edgeEnd.locationOnA != -1 : edgeEnd.locationOnB != -1) {
                    break;
                }
                startIndex++;
            }
            int location = ((EdgeEnd) edgeEnds.get(startIndex)).getLocation(1, first);
            // With ends A, B and C where A is labeled with position-1 location 0, B's unknown
            // positions become 0, then C's take B's position-1 location.
            for (int index = nextIndex(startIndex, edgeEnds); index != startIndex; index = nextIndex(index, edgeEnds)) {
                EdgeEnd edgeEnd = (EdgeEnd) edgeEnds.get(index);
                if (edgeEnd.getLocation(1, first) == -1) {
                    edgeEnd.setLocation(1, location, first);
                }
                if (edgeEnd.getLocation(2, first) == -1) {
                    edgeEnd.setLocation(2, location, first);
                }
                if (edgeEnd.getLocation(0, first) == -1) {
                    edgeEnd.setLocation(0, location, first);
                }
                location = edgeEnd.getLocation(1, first);
            }
            return;
        }
        for (EdgeEnd edgeEnd : (ArrayList<EdgeEnd>) edgeEnds) {
            edgeEnd.markInterior(first);
        }
    }

    /**
     * Gets under the holder lock shared with containsKey and removeValue.
     */
    public StoredValue getValue(StoreKey key) {
        StoredValue value;
        synchronized (this.holder) {
            value = ((KeyedStore) payload).get(key);
        }
        return value;
    }

    /**
     * Describes the object per kind: kind 0 prints the node point and each edge end on its own
     * line, kind 8 the lower and upper bounds, kind 29 a keyset summary, and other kinds fall back
     * to Object's text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                {
                    String point = "POINT ( " + CoordinateFormat.format((Coordinate) payload) + " )";
                    String header = "Node[" + point + "]:";
                    StringBuilder builder = new StringBuilder(header);
                    builder.append("\n");
                    for (EdgeEnd edgeEnd : (ArrayList<EdgeEnd>) holder) {
                        builder.append(edgeEnd.toString());
                        builder.append("\n");
                    }
                    return builder.toString();
                }
            case 8:
                return "Bounds{lower=" + (InsetValues) payload + " upper=" + (InsetValues) holder + "}";
            case 29:
                {
                    // The summary lists the primary id and, per key, type url, status, output
                    // prefix and id, built from the proto; key values from getPolicy().getValue()
                    // are not copied into it.
                    KeysetMessage keyset = toProto();
                    int marker = KeysetValidator.marker;
                    ProtoBuilder infoBuilder = KeysetInfoMessage.newBuilder();
                    int primaryKeyId = keyset.getPrimaryKeyId();
                    infoBuilder.copyOnWrite();
                    ((KeysetInfoMessage) infoBuilder.instance).setPrimaryKeyId(primaryKeyId);
                    for (ConfigMessage8 key : (List<ConfigMessage8>) keyset.getKeyList()) {
                        ProtoBuilder keyInfoBuilder = KeyInfoMessage.newBuilder();
                        String typeUrl = key.getPolicy().getTypeUrl();
                        keyInfoBuilder.copyOnWrite();
                        ((KeyInfoMessage) keyInfoBuilder.instance).setTypeUrl(typeUrl);
                        int status = key.getTypeCode();
                        keyInfoBuilder.copyOnWrite();
                        ((KeyInfoMessage) keyInfoBuilder.instance).setStatus(status);
                        int outputPrefixType = key.getKind();
                        keyInfoBuilder.copyOnWrite();
                        ((KeyInfoMessage) keyInfoBuilder.instance).setOutputPrefixType(outputPrefixType);
                        int keyId = key.getLimit();
                        keyInfoBuilder.copyOnWrite();
                        ((KeyInfoMessage) keyInfoBuilder.instance).setKeyId(keyId);
                        KeyInfoMessage keyInfo = (KeyInfoMessage) keyInfoBuilder.build();
                        infoBuilder.copyOnWrite();
                        ((KeysetInfoMessage) infoBuilder.instance).addKeyInfo(keyInfo);
                    }
                    return ((KeysetInfoMessage) infoBuilder.build()).toString();
                }
            default:
                return super.toString();
        }
    }

    public StoredValue removeValue(StoreKey key) {
        StoredValue value;
        synchronized (holder) {
            value = ((KeyedStore) payload).remove(key);
        }
        return value;
    }

    /**
     * Logs the event with the stored DeviceInfo and no timestamp.
     */
    public void logSimple(BillingEvent event) {
        try {
            logEvent(event, (DeviceInfo) payload);
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Serializes the entries into a KeysetMessage in list order, one key per entry, taking type
     * url, value and material type from the registry's serialized form plus the entry's status and
     * id. A key whose id requirement differs from the entry id fails. Every primary entry sets the
     * primary id, so with several the last one wins. A GeneralSecurityException goes to
     * ExceptionThrowers.throwWrapped.
     */
    public KeysetMessage toProto() {
        try {
            ProtoBuilder keysetBuilder = KeysetMessage.newBuilder();
            for (KeysetEntry entry : (List<KeysetEntry>) payload) {
                KeyHandle key = entry.key;
                int id = entry.id;
                int statusCode = entry.statusCode;
                SerializedKey serialized = (SerializedKey) KeyRegistry.instance.serializeKey(key);
                Integer idRequirement = key.getIdRequirement();
                if (idRequirement != null && idRequirement.intValue() != id) {
                    throw new GeneralSecurityException("Wrong ID set for key with ID requirement");
                }
                ProtoBuilder keyBuilder = ConfigMessage8.newBuilder();
                ProtoBuilder keyDataBuilder = KeyDataMessage.newBuilder();
                String typeUrl = (String) serialized.typeUrl;
                keyDataBuilder.copyOnWrite();
                ((KeyDataMessage) keyDataBuilder.instance).setTypeUrl(typeUrl);
                ByteString value = (ByteString) serialized.value;
                keyDataBuilder.copyOnWrite();
                ((KeyDataMessage) keyDataBuilder.instance).setValue(value);
                int keyMaterialType = ProtoEnums.fromKeyMaterialType((MaterialKind) serialized.keyMaterialType);
                keyDataBuilder.copyOnWrite();
                ((KeyDataMessage) keyDataBuilder.instance).setKeyMaterialType(keyMaterialType);
                keyBuilder.copyOnWrite();
                ((ConfigMessage8) keyBuilder.instance).setPolicy((KeyDataMessage) keyDataBuilder.build());
                keyBuilder.copyOnWrite();
                ((ConfigMessage8) keyBuilder.instance).setTypeCode(statusCode);
                keyBuilder.copyOnWrite();
                ((ConfigMessage8) keyBuilder.instance).setLimit(id);
                int outputPrefix = ProtoEnums.fromOutputPrefix((PrefixKind) serialized.outputPrefix);
                keyBuilder.copyOnWrite();
                ((ConfigMessage8) keyBuilder.instance).setKind(outputPrefix);
                ConfigMessage8 keyMessage = (ConfigMessage8) keyBuilder.build();
                keysetBuilder.copyOnWrite();
                ((KeysetMessage) keysetBuilder.instance).addKey(keyMessage);
                if (entry.primary) {
                    keysetBuilder.copyOnWrite();
                    ((KeysetMessage) keysetBuilder.instance).setPrimaryKeyId(id);
                }
            }
            return (KeysetMessage) keysetBuilder.build();
        } catch (GeneralSecurityException e) {
            ExceptionThrowers.throwWrapped(e);
            return null;
        }
    }

    /**
     * Stores a String, Long, Boolean or Integer with a synchronous commit, choosing the putter by
     * runtime type. Any other type is logged as unexpected and then also reported as a failed
     * store; a null value reaches value.getClass() and throws NullPointerException. A commit
     * returning false is reported the same way.
     */
    public void storePreference(String key, Object value) {
        String packageName = (String) this.payload;
        SharedPreferences preferences = (SharedPreferences) this.holder;
        storeFailed: {
            boolean commit;
            if (value instanceof String) {
                commit = preferences.edit().putString(key, (String) value).commit();
            } else if (value instanceof Long) {
                commit = preferences.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof Boolean) {
                commit = preferences.edit().putBoolean(key, (Boolean) value).commit();
            } else {
                if (!(value instanceof Integer)) {
                    // 33 covers 'Unexpected object class ' and ' for app ', 24 and 9 characters;
                    // the 25 below covers 'Failed to store ' and ' for app '.
                    String className = String.valueOf(value.getClass());
                    int length = className.length();
                    int packageLength = String.valueOf(packageName).length();
                    Log.e("GpidLifecycleSPHandler",
                            CrsGroup.concatStrings(new StringBuilder(length + 33 + packageLength), "Unexpected object class ", className, " for app ",
                            packageName));
                    break storeFailed;
                }
                commit = preferences.edit().putInt(key, (Integer) value).commit();
            }
            if (commit) {
                return;
            }
        }
        int length = key.length();
        int packageLength = String.valueOf(packageName).length();
        RealmLog2.error(CrsGroup.concatStrings(new StringBuilder(length + 25 + packageLength), "Failed to store ", key, " for app ", packageName));
    }

    /**
     * Kind 22 ignores errors; every other kind marks the holder record failed with the error and
     * hands it to the payload sink.
     */
    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 22:
                break;
            default:
                {
                    ResultRecord record = (ResultRecord) this.holder;
                    record.setError(e);
                    record.setSuccess(false);
                    ((ResultSink) payload).accept(record);
                    break;
                }
        }
    }

    /**
     * Points the holder buffer at the shared empty array, dropping whatever data it held.
     */
    @Override
    public void clearBuffer() {
        byte[] empty = AudioUtil.EMPTY;
        int length = empty.length;
        ((ParsableBytes) holder).setData(0, empty);
    }

    /**
     * Completes the holder's pending result with null.
     */
    @Override
    public void start() {
        ((PendingResult) holder).setResult(null);
    }

    @Override
    public ConfigBuilder getBuilder() {
        return (ConfigBuilder) holder;
    }

    /**
     * Wraps the stream from the payload factory in a KeyedStream built from the holder's key bytes
     * and their length.
     */
    @Override
    public StreamSource createStream() {
        AtomicInteger counter = StreamStats.openStreams;
        StreamSource source = ((StreamFactory) payload).createStream();
        byte[] keyBytes;
        KeyBytes key = new KeyBytes(keyBytes = (byte[]) this.holder);
        int length = keyBytes.length;
        return new KeyedStream(key, length, source);
    }

    @Override
    public ViewNode getTarget() {
        return (ViewNode) payload;
    }

    /**
     * Generic constructor: kind picks the role, and payload and holder are stored as given.
     */
    public ObfuscatedKeyset(Object payload, Object holder, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    public ObfuscatedKeyset(Object owner, Object payload, Object holder, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    /**
     * Takes holder before payload, the reverse order of the generic constructor.
     */
    public ObfuscatedKeyset(Object holder, Object payload, boolean swapped, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * Preferences role (kind 28): payload is the app's package name used in log text, holder the
     * 'paid_storage_sp' preferences opened with mode 0.
     */
    public ObfuscatedKeyset(Context context) {
        kind = 28;
        payload = context.getPackageName();
        holder = context.getSharedPreferences("paid_storage_sp", 0);
    }

    /**
     * Billing logger role (kind 21): creates a transport Tag and fills its value with a proto
     * transport. If transport setup throws, the Tag's flag is set instead and construction still
     * succeeds, with the DeviceInfo kept in payload.
     */
    public ObfuscatedKeyset(Context context, DeviceInfo deviceInfo) {
        kind = 21;
        Tag transportHolder = new Tag((byte) 18, false);
        try {
            Transports.init(context);
            transportHolder.value = Transports.get().newFactory(Destinations.DEFAULT).getTransport("PLAY_BILLING_LIBRARY",
                    new EncodingName("proto"), new ProtoTransformer((byte) 1));
        } catch (Throwable e) {
            transportHolder.flag = true;
        }
        holder = transportHolder;
        this.payload = deviceInfo;
    }

    /**
     * Sets only the kind; payload and holder stay null.
     */
    public ObfuscatedKeyset(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 14 keeps the parent in holder and starts payload as an empty map.
     */
    public ObfuscatedKeyset(ParentContext parent) {
        kind = 14;
        this.holder = parent;
        payload = new HashMap<>();
    }

    /**
     * Bridge-handler role (kind 22): stores the event name and handler that dispatchToTarget
     * registers; owner is only checked for null, which throws NullPointerException.
     */
    public ObfuscatedKeyset(BridgeOwner owner, String payload, EventHandler holder) {
        kind = 22;
        this.payload = payload;
        this.holder = holder;
        Objects.requireNonNull(owner);
    }

    /**
     * Stream-search role (kind 12): holder is one ParsableBytes that each extractFrame call resets
     * and refills.
     */
    public ObfuscatedKeyset(TimestampConverter converter) {
        kind = 12;
        this.payload = converter;
        holder = new ParsableBytes();
    }

    /**
     * Kind 6 gets an event buffer and an int array of size 16; every other kind gets a ChunkWriter
     * bound to this instance and a 16384-byte ByteBuffer.
     */
    public ObfuscatedKeyset(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                payload = new EventBuffer((byte) 19);
                holder = new IntArray(16);
                return;
            default:
                holder = new ChunkWriter(this);
                payload = ByteBuffer.allocate(16384);
                return;
        }
    }

    /**
     * Store role (kind 5): a fresh private Object serves as the lock for the synchronized store
     * methods.
     */
    public ObfuscatedKeyset(KeyedStore store) {
        kind = 5;
        this.payload = store;
        holder = new Object();
    }

    /**
     * Bounds role (kind 8): keeps the lower and upper bounds taken from the animation bounds, as
     * toString prints them.
     */
    public ObfuscatedKeyset(WindowInsetsAnimation.Bounds bounds) {
        kind = 8;
        payload = AnimationBoundsHelper.lowerBound(bounds);
        holder = AnimationBoundsHelper.upperBound(bounds);
    }

    // Lets checked exceptions pass through code that does not declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time and the original throwable
        // leaves unchanged.
        throw (T) thrown;
    }
}
