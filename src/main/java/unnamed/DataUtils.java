/*
 * Collects static helpers of several kinds. Two Compose screens work directly on the composer's
 * group, node and remembered-slot calls. There is also an OAuth code-challenge builder with its
 * verifier check, four readers that turn whole SQLite tables into record lists, and a
 * little-endian header writer. Both screens follow one sequence: start a restart group, build a
 * dirty mask from the caller's change bits, then either emit nodes or skip to the group end. Each
 * then registers a restarter so it can be called again with the same arguments. The table readers
 * share a cursor loop that reports and skips rows that fail to load.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.facebook.FacebookException;
import com.facebook.login.CodeChallengeMethod;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class DataUtils {
    /**
     * Builds a finishing screen: a full-size background box holding a column with a weighted
     * header, then a bottom-centred box with one primary button wired to the view model's
     * onDoneClicked.
     */
    public static final void DoneScreen(FinalStepViewModel viewModel, Modifier2 modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-2112765591);
        // The 0x30 always marks the modifier's bits. Worked example: with changed 0 and the same
        // view model, dirty is 0x32, and 0x32 & 0x13 is 18, so the composer may skip. With a new
        // view model, dirty is 0x34, which masks to 16 and forces execution.
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composerImpl.changed(viewModel) : composerImpl.changedInstance(viewModel)) ? 4 : 2) | changed
                : changed) | 0x30;
        int unchanged = 0;
        Modifier2 usedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            InsetValues insets = SystemInsets.current(composerImpl);
            SizeModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier2 backgroundModifier = BackgroundModifiers.background(fillMaxSize, AppColors.screenBackground, BasicShapes.RECTANGLE);
            Alignment3 boxPolicy = BoxLayouts.boxMeasurePolicy(AlignmentValues.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
            NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
            // startNode is followed by createNode on the first composition or useNode on
            // recomposition. The setters after it then write the node's measure policy, locals,
            // key hash and modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeAction keyHashUpdate = UiNodeOps.KEY_HASH_UPDATE;
            NodeUpdater.run(composerImpl, keyHashUpdate);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // The bottom padding equals the system inset, so the column's content stays above it.
            Modifier2 columnModifier = PaddingModifiers.padding(fillMaxSize, 0.0F, 0.0F, 0.0F, insets.bottom(), 7);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, AlignmentValues.centerHorizontally, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues columnLocals = composerImpl.currentLocalMap();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            NodeUpdates.updateKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
            NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Weight 1 with fill lets the header take all the height the button box below does not
            // use.
            HeaderSection.show(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F).then(new LayoutWeight(1.0F, true)), null, HeaderContent.INSTANCE, composerImpl, 3072, 6);
            BoxAlignment bottomCenter = AlignmentValues.bottomCenter;
            Modifier2 buttonBoxModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            Alignment3 buttonBoxPolicy = BoxLayouts.boxMeasurePolicy(bottomCenter, false);
            int buttonBoxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues buttonBoxLocals = composerImpl.currentLocalMap();
            Modifier2 buttonBoxMaterialized = ModifierMaterializer.materialize(composerImpl, buttonBoxModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, buttonBoxPolicy);
            NodeUpdater.set(composerImpl, setLocals, buttonBoxLocals);
            NodeUpdates.updateKeyHash(buttonBoxKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
            NodeUpdater.set(composerImpl, setModifier, buttonBoxMaterialized);
            String label = StringResourcesKt.stringResource(2132017735, composerImpl);
            // The remembered click handler is rebuilt only when the view model's bits read changed
            // (4), or when bit 8 is set and the composer sees a new instance. Otherwise the same
            // handler object is reused across recompositions.
            int viewModelChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(viewModel) ? 1 : unchanged;
            Object remembered = composerImpl.rememberedValue();
            if (viewModelChanged != 0 || remembered == ComposeDefaults.EMPTY) {
                remembered = new ActionDispatcher5(0, viewModel, FinalStepViewModel.class, "onDoneClicked", "onDoneClicked()V", 0, (byte) 15);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer onDone = (ValueProducer) (FunctionRef) remembered;
            // The button takes 80% of the width, capped at 450.
            Modifier2 buttonModifier = SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(emptyModifier, 0.8F), 0.0F, 450.0F, 1);
            usedModifier = emptyModifier;
            ActionButtons.primaryButton(label, onDone, buttonModifier, false, 0L, 0L, 0.0F, 0.0F, composerImpl, 0, 248);
            // There is one endGroup per startNode, closing the button box, the column and the
            // outer box in that order.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A non-null session gets a restarter that holds the view model, the modifier and the
        // original change bits, so the screen can be invoked again.
        ViewSession session = composerImpl.endRestartGroup();
        if (session != null) {
            session.innerListener = new ScreenRestarter(viewModel, usedModifier, changed, (byte) 21);
        }
    }

    /**
     * Lays out panel content with a custom measure policy and a pointer-input gesture handler. It
     * remembers a density-based tracker, an event queue, a boolean flag, a queue reader and an
     * observable content state, and builds the measurer, the dismiss handler and the gesture
     * handler from them.
     */
    public static final void ContentPanel(Modifier2 modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(155780092);
        // The modifier is always compared here. Unchanged gives 2, which may skip when bit 0 is
        // clear; changed gives 4, and 4 & 3 is 0, so the panel runs.
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.startReplaceGroup(-1003410150);
            composerImpl.startReplaceGroup(212064437);
            composerImpl.endGroup(false);
            ScreenDensity density = (ScreenDensity) composerImpl.consume(CompositionKeys.DENSITY);
            // Each rememberedValue call reads the next remembered slot. These blocks must
            // therefore keep their order, or a slot's object would be cast to another block's
            // type.
            Object trackerValue = composerImpl.rememberedValue();
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            if (trackerValue == empty) {
                trackerValue = new GestureTracker(density);
                composerImpl.updateRememberedValue(trackerValue);
            }
            GestureTracker tracker = (GestureTracker) trackerValue;
            Object queueValue = composerImpl.rememberedValue();
            if (queueValue == empty) {
                queueValue = new EventQueue();
                composerImpl.updateRememberedValue(queueValue);
            }
            EventQueue queue = (EventQueue) queueValue;
            Object flagValue = composerImpl.rememberedValue();
            if (flagValue == empty) {
                // A flag that starts false and is shared by the measurer and the dismiss handler.
                flagValue = LazyFactory2.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(flagValue);
            }
            ChannelSink flagState = (ChannelSink) flagValue;
            Object readerValue = composerImpl.rememberedValue();
            if (readerValue == empty) {
                readerValue = new QueueReader(queue);
                composerImpl.updateRememberedValue(readerValue);
            }
            QueueReader reader = (QueueReader) readerValue;
            Object stateValue = composerImpl.rememberedValue();
            if (stateValue == empty) {
                Mode mode = Mode.DEFAULT;
                ObservableState state = new ObservableState(Unit2.INSTANCE, mode);
                composerImpl.updateRememberedValue(state);
                stateValue = state;
            }
            ChannelSink contentState = (ChannelSink) stateValue;
            // The measurer is rebuilt when the tracker instance changes or when changedValue
            // reports a difference. Otherwise the cached policy is reused.
            boolean measurerChanged = composerImpl.changedInstance(tracker) | composerImpl.changedValue(257);
            Object measurerValue = composerImpl.rememberedValue();
            if (measurerChanged || measurerValue == empty) {
                measurerValue = new ContentMeasurer(contentState, tracker, reader, flagState, (byte) 4);
                composerImpl.updateRememberedValue(measurerValue);
            }
            Alignment3 measurePolicy = (Alignment3) measurerValue;
            Object dismissValue = composerImpl.rememberedValue();
            // Created only on the first composition and never replaced. Both of its inputs are
            // themselves remembered once.
            if (dismissValue == empty) {
                dismissValue = new DismissHandler(flagState, reader, (byte) 4);
                composerImpl.updateRememberedValue(dismissValue);
            }
            ValueProducer onDismiss = (ValueProducer) dismissValue;
            boolean trackerChanged = composerImpl.changedInstance(tracker);
            Object gestureValue = composerImpl.rememberedValue();
            if (trackerChanged || gestureValue == empty) {
                gestureValue = new GestureHandler(tracker, (byte) 4);
                composerImpl.updateRememberedValue(gestureValue);
            }
            // pointerInput attaches the gesture handler to the caller's modifier. The content
            // lambda receives the state, the queue and the dismiss handler, and the measurer lays
            // that content out.
            LayoutHost.layout(PointerModifiers.pointerInput(modifier, false, (UnaryCallback) gestureValue),
                    ComposableLambdas.composableLambda(1200550679, new PanelContent(contentState, queue, onDismiss), composerImpl),
                    measurePolicy, composerImpl, 48);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ViewSession session = composerImpl.endRestartGroup();
        if (session != null) {
            session.innerListener = new PanelRestarter(modifier, changed, (byte) 2);
        }
    }

    /**
     * PLAIN returns the verifier unchanged. Any other method hashes the verifier's bytes with
     * SHA-256 and Base64-encodes the 32-byte digest, giving 43 characters with no padding. An
     * invalid verifier is rejected in both branches before any hashing.
     */
    public static final String createCodeChallenge(String codeVerifier, CodeChallengeMethod codeChallengeMethod) {
        if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
            if (!isValidCodeVerifier(codeVerifier)) {
                throw new FacebookException("Invalid Code Verifier.");
            }
            return codeVerifier;
        } else if (!isValidCodeVerifier(codeVerifier)) {
            throw new FacebookException("Invalid Code Verifier.");
        } else {
            try {
                // Any charset or digest failure inside this try is rewrapped as FacebookException.
                // Invalid verifiers are rejected before the try, so their exception is not wrapped
                // twice.
                byte[] bytes = codeVerifier.getBytes(CharsetConstants.VERIFIER_CHARSET);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(bytes, 0, bytes.length);
                // URL-safe, unpadded, no line wrapping
                return Base64.encodeToString(messageDigest.digest(), 11);
            } catch (Exception e) {
                throw new FacebookException(e);
            }
        }
    }

    public static final boolean isValidCodeVerifier(String str) {
        // The 43 to 128 inclusive length range is checked first. For example, a 42-character
        // string fails without reaching the pattern.
        return str.length() != 0 && str.length() >= 43 && str.length() <= 128 && Pattern.compile("").matcher(str).matches();
    }

    /**
     * Reads every row of the areas table into MeasureRecords of type AREA. The cursor is closed
     * after the loop finishes normally.
     */
    public static ArrayList loadAreas(SQLiteDatabase sQLiteDatabase) {
        ArrayList arrayList = new ArrayList();
        Cursor query = sQLiteDatabase.query("areas", null, null, null, null, null, null);
        // An empty table leaves the cursor after-last at once, so an empty list comes back.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            try {
                arrayList.add(new MeasureRecord(query, GeometryType.AREA));
            } catch (Exception e) {
                ErrorReporter2.getInstance().report(e);
                e.printStackTrace();
            } catch (Throwable th) {
                query.moveToNext();
                throw th;
            }
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    /**
     * Uses the same row loop as loadAreas, over the distances table with type DISTANCE.
     */
    public static ArrayList loadDistances(SQLiteDatabase sQLiteDatabase) {
        ArrayList arrayList = new ArrayList();
        Cursor query = sQLiteDatabase.query("distances", null, null, null, null, null, null);
        query.moveToFirst();
        while (!query.isAfterLast()) {
            try {
                arrayList.add(new MeasureRecord(query, GeometryType.DISTANCE));
            } catch (Exception e) {
                ErrorReporter2.getInstance().report(e);
                e.printStackTrace();
            } catch (Throwable th) {
                query.moveToNext();
                throw th;
            }
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    /**
     * Uses the same row loop, building GroupRecords from the groups table.
     */
    public static ArrayList loadGroups(SQLiteDatabase sQLiteDatabase) {
        ArrayList arrayList = new ArrayList();
        Cursor query = sQLiteDatabase.query("groups", null, null, null, null, null, null);
        query.moveToFirst();
        while (!query.isAfterLast()) {
            try {
                arrayList.add(new GroupRecord(query));
            } catch (Exception e) {
                ErrorReporter2.getInstance().report(e);
                e.printStackTrace();
            } catch (Throwable th) {
                query.moveToNext();
                throw th;
            }
            query.moveToNext();
        }
        query.close();
        return arrayList;
    }

    /**
     * Unlike the other readers, a SQLException from the query itself gives an empty list instead
     * of an error. Rows that fail to load are still reported and skipped.
     */
    public static ArrayList loadPois(SQLiteDatabase sQLiteDatabase) {
        Cursor cursor;
        ArrayList arrayList = new ArrayList();
        try {
            cursor = sQLiteDatabase.query("pois", null, null, null, null, null, null);
        } catch (SQLException e) {
            cursor = null;
        }
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    arrayList.add(new PoiRecord(cursor));
                } catch (Exception e2) {
                    ErrorReporter2.getInstance().report(e2);
                    e2.printStackTrace();
                } catch (Throwable th) {
                    cursor.moveToNext();
                    throw th;
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Writes a 16-bit value followed by a 32-bit value into a newly allocated buffer and returns
     * its backing array. Little-endian order puts each value's low byte first.
     */
    public static byte[] createHeader() {
        int remainder = 1037127828 % 1034949299;
        int headerInt = (~1070575321 & 0x335e857 | 0x2c3293b0) + (0x3fcfaed9 & 0x63476a4f | 0x68d20698) - 1358657052
                ^ 1555319301 % 382697713;
        int headerShort = (~1529195746 & 0x70a0790 | 0x330b0e) + (0x5b25ace2 & 0x27280493 | 0x30f56b4f) - 940522761 ^ remainder;
        int[] parts = {};
        int first = parts[0];
        int second = parts[1];
        int third = parts[2];
        int fourth = parts[3];
        int fifth = parts[4];
        int sixth = parts[5];
        int seventh = parts[6];
        int eighth = parts[7];
        int combined = MathHelper.combine(second & ~first | third, first & fourth | fifth, sixth, seventh);
        ByteBuffer buffer = ByteBuffer.allocate(eighth % 1275373743 ^ combined);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) headerShort);
        buffer.putInt(headerInt);
        return buffer.array();
    }
}
