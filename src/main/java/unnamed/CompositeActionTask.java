/*
 * Wraps one small action as an ActionFunction whose behaviour is chosen by a tag byte fixed at
 * construction. invoke switches on that tag and casts the two stored objects to the types the
 * chosen branch expects. The branches delete a group with its contents in one database
 * transaction, remove a change listener, visit the occupied slots of a hash set, run a regex
 * search, and launch a purchase. Others unregister a network callback, open links or the store
 * page, place a text handle, or transform text with an offset mapping. Most branches return
 * UnitValue.INSTANCE; a few return a computed value.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import io.realm.RealmQuery;
import io.realm.log.RealmLog;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

public final class CompositeActionTask implements ActionFunction {
    /**
     * Picks the branch invoke runs: values 0 to 14 have their own cases and any other value runs
     * the default branch.
     */
    public final byte _tag;
    /**
     * The operands' types depend on the tag; each branch casts them, so a pair that doesn't match
     * the tag fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a task for the open-link branch: the tag is fixed at 11 and the provider and context
     * holders become the operands.
     */
    public CompositeActionTask(LinkOwner owner, ProviderHolder providerHolder, ContextHolder contextHolder) {
        this._tag = 11;
        this.first = providerHolder;
        this.second = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (this._tag) {
            case 0: {
                DeviceStore deviceStore = (DeviceStore) this.first;
                RlGroupModel rlGroupModel = (RlGroupModel) this.second;
                RealmConfigHolder realmConfigHolder = deviceStore.realmConfigHolder;
                SyncCoordinator syncCoordinator = deviceStore.syncCoordinator;
                // The store instance is closed in the finally block whichever way the transaction
                // ends.
                RealmStore realm = RealmStore.getInstance(realmConfigHolder.source.configuration);
                try {
                    realm.checkIfValid();
                    // The group's distances, fields and points are deleted and the group is
                    // flagged inside one transaction, so the changes commit together or are
                    // cancelled together.
                    realm.sharedRealm.beginTransaction();
                    try {
                        // batchMode stays set while the children are deleted and the group is
                        // enqueued, and it is cleared just before flush.
                        syncCoordinator.batchMode.set(true);
                        RealmQuery query = realm.where(RlDistanceModel.class);
                        // Each of the three queries matches children whose group.rlLocalId equals
                        // this group's id.
                        query.e("group.rlLocalId", rlGroupModel.getRlLocalId());
                        QueryResults results = query.g();
                        ModelIterator iterator = new ResultsItemGetter(results);
                        while (iterator.hasNext()) {
                            RlDistanceModel rlDistanceModel = (RlDistanceModel) iterator.next();
                            deviceStore.deleteModel(rlDistanceModel, realm);
                        }
                        RealmQuery query2 = realm.where(RlFieldModel.class);
                        query2.e("group.rlLocalId", rlGroupModel.getRlLocalId());
                        QueryResults results2 = query2.g();
                        ModelIterator iterator2 = new ResultsItemGetter(results2);
                        while (iterator2.hasNext()) {
                            RlFieldModel rlFieldModel = (RlFieldModel) iterator2.next();
                            deviceStore.deleteModel(rlFieldModel, realm);
                        }
                        RealmQuery query3 = realm.where(RlPoiModel.class);
                        query3.e("group.rlLocalId", rlGroupModel.getRlLocalId());
                        QueryResults results3 = query3.g();
                        ModelIterator iterator3 = new ResultsItemGetter(results3);
                        while (iterator3.hasNext()) {
                            RlPoiModel rlPoiModel = (RlPoiModel) iterator3.next();
                            deviceStore.deleteModel(rlPoiModel, realm);
                        }
                        rlGroupModel.setDeleted(true);
                        syncCoordinator.enqueue(rlGroupModel);
                        syncCoordinator.batchMode.set(false);
                        syncCoordinator.flush();
                        // The flagged group is saved rather than removed, so it stays in the store
                        // with its deleted flag set.
                        realm.save(rlGroupModel);
                        realm.commitTransaction();
                    } catch (Throwable th) {
                        // The transaction is cancelled only if it is still open; the original
                        // throwable is then rethrown.
                        if (realm.isInTransaction()) {
                            realm.checkIfValid();
                            realm.sharedRealm.cancelTransaction();
                        }
                        throw th;
                    }
                } finally {
                    realm.close();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                BaseRealmStore realm = (RealmStore) this.first;
                ChangeCallback changeCallback = (ChangeCallback) this.second;
                // A closed store is only logged, not treated as an error; the listener is still
                // removed and close is still called.
                if (realm.isClosed()) {
                    RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                            realm.configuration.path);
                }
                realm.sharedRealm.realmNotifier.removeChangeListener(realm, changeCallback);
                realm.close();
                return UnitValue.INSTANCE;
            }
            case 2: {
                ScatterSetStorage set = (ScatterSetStorage) this.first;
                ElementSink sink = (ElementSink) this.second;
                // Each long in metadata holds one byte per slot for a group of eight slots, and a
                // slot's element sits at index group*8 + slot, so group 1, slot 2 reads
                // elements[10].
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // With fewer than two metadata words, lastGroup is negative and nothing is
                // visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // a metadata byte below 0x80 marks an occupied slot
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastGroup and 7 for lastGroup
                            // itself: with lastGroup 1, group 0 gives ~(-1)>>>31 = 0 and group 1
                            // gives ~0>>>31 = 1.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((0xffL & slots) < 128L) {
                                    sink.accept(elements[(group << 3) + slot]);
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                MediaTypeBuilder mediaTypeBuilder = (MediaTypeBuilder) this.first;
                CharSequence charSequence = (CharSequence) this.second;
                Matcher matcher = mediaTypeBuilder.pattern.matcher(charSequence);
                // The search starts at index 0 of the input, and the result is whatever findNext
                // returns for this matcher.
                return MpegUtil.findNext(matcher, 0, charSequence);
            }
            case 4: {
                MapSearchViewModel viewModel = (MapSearchViewModel) this.first;
                Context context = (Context) this.second;
                // The analytics event is logged before the activity lookup, so it is recorded even
                // when no purchase flow starts.
                viewModel.analytics.log(AnalyticsKeys.ROOT.child(AnalyticsKeys.SECTION).child(AnalyticsKeys.ACTION), null);
                BaseActivity activity = null;
                // unwrap the context until the hosting activity is found
                while (true) {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                        break;
                    }
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Nothing is launched when the chain of wrappers ends without reaching a
                // BaseActivity.
                if (activity != null) {
                    List products = CollectionHelpers.listOfSingle(PurchaseProduct.NO_ADS);
                    Context applicationContext = activity.getApplicationContext();
                    ((AppComponentImpl) (PurchaseEntryPoint) EntryPointLookup.get(applicationContext, PurchaseEntryPoint.class)).purchaseManagerProvider.get();
                    PurchaseManager.launchPurchase(activity, products);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // Removal and the empty check happen together under CdUtilsKt.lock.
                synchronized (CdUtilsKt.lock) {
                    Map callbacks = CdUtilsKt.callbacks;
                    callbacks.remove(callbackDispatcher);
                    // Only removing the last dispatcher unregisters the shared network callback,
                    // clears the cached state and resets the registered flag.
                    if (callbacks.isEmpty()) {
                        AdParams.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(CdUtilsKt.sharedCallback);
                        CdUtilsKt.pendingState = null;
                        CdUtilsKt.lastCapabilities = null;
                        CdUtilsKt.registered = false;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                BaseActivity activity = (BaseActivity) this.first;
                ModelHolder modelHolder = (ModelHolder) this.second;
                ActivityLauncher.launch(activity, modelHolder.label, modelHolder.text, modelHolder.item.key);
                return UnitValue.INSTANCE;
            }
            case 7:
                TextClassificationHelper.handle((Context) this.first, (TextClassification) this.second);
                return UnitValue.INSTANCE;
            case 8: {
                ProductQueryClient client = (ProductQueryClient) this.first;
                IndexCounter counter = (IndexCounter) this.second;
                client.tracker.refresh();
                // factor is 1 when the client is enabled and the direction is active, else 2. The
                // counter is negated on every call, so with factor 2 a value of 3 returns 6 and
                // leaves -3, and the next call returns -6.
                int factor = client.enabled && ((DirectionState) LocalValues.currentValueOf(client, CompositionKeys.DIRECTION)).isActive() ? 1 : 2;
                int value = counter.value;
                counter.value = value * -1;
                return factor * value;
            }
            case 9: {
                ProjectList projectList = (ProjectList) this.first;
                EditorNode editorNode = (EditorNode) this.second;
                // Invalidation happens only when the list isn't consumed and the controller is
                // attached.
                if (!projectList.consumed) {
                    NodeController controller = editorNode.controller;
                    if (controller.attached) {
                        NodeInvalidation.invalidate(controller.target);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                ListHolder2 listHolder2 = (ListHolder2) this.first;
                // The high 32 bits of size, halved with integer division, bound how far the drag x
                // may lie beyond the line's ends.
                long size = ((PackedSize) ((ChannelSink) this.second).getValue()).packed;
                PointerInput dragPosition = listHolder2.dragPosition();
                // packed value of an unspecified position
                long position = 9205357640488583168L;
                if (dragPosition != null) {
                    long dragOffset = dragPosition.packedValue;
                    StyledText currentText = listHolder2.currentText();
                    if (currentText != null && currentText.text.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) listHolder2.draggingHandle.getValue();
                        int handleIndex;
                        if (handle == null) {
                            handleIndex = -1;
                        } else {
                            handleIndex = SelectionHandleWhenMappings.HANDLE_ORDINALS[handle.ordinal()];
                        }
                        if (handleIndex != -1) {
                            long offsetBits;
                            // Mapped values 1 and 2 take the high 32 bits of the selection and 3
                            // takes the low 32 bits; any other value goes through the no-branch
                            // path and returns null.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    WhenBranchErrors.noBranchMatched();
                                    return null;
                                }
                                offsetBits = listHolder2.fieldValue().selection & 0xffffffffL;
                            } else {
                                offsetBits = listHolder2.fieldValue().selection >> 32;
                            }
                            int offset = (int) offsetBits;
                            TextLayoutState layoutState = listHolder2.layoutState;
                            if (layoutState != null) {
                                TextLayoutHolder layout = layoutState.layoutResult();
                                if (layout != null) {
                                    TextLayoutState layoutState2 = listHolder2.layoutState;
                                    if (layoutState2 != null) {
                                        StyledText layoutText = (StyledText) layoutState2.delegate.text;
                                        if (layoutText != null) {
                                            // The selection offset is mapped into the transformed
                                            // text and clamped to the range from 0 to that text's
                                            // length.
                                            int transformedOffset = MathUtils.clampInt(listHolder2.offsetMapping.originalToTransformed(offset), 0, layoutText.text.length());
                                            // Only the high 32 bits of the local drag position,
                                            // read as a float, are used as x.
                                            float x = Float.intBitsToFloat((int) (layout.toLocalPosition(dragOffset) >> 32));
                                            ParagraphLayout paragraphs = layout.paragraphs;
                                            LineMetrics lines = paragraphs.lines;
                                            int line = lines.lineForOffset(transformedOffset);
                                            float left = paragraphs.lineLeft(line);
                                            float right = paragraphs.lineRight(line);
                                            // min and max keep the bounds valid whichever of
                                            // lineLeft and lineRight is larger.
                                            float clampedX = MathUtils.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                            // With left 10, right 110 and a size whose high bits
                                            // are 40, an x of 130 clamps to 110, and 20 is not
                                            // above 20, so the handle is placed; an x of 140 is 30
                                            // away and the position stays unspecified. A size
                                            // equal to 0 always places it.
                                            if (PackedSize.equalsPacked(size, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = lines.lineTop(line);
                                                float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                // The clamped x bits go in the high half and the
                                                // line's vertical centre in the low half.
                                                position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The position stays at its initial value when there is no drag position, the text
                // is empty, no handle is dragged, or any layout lookup is null.
                return new PointerInput(position);
            }
            case 11: {
                ProviderHolder providerHolder = (ProviderHolder) this.first;
                ContextHolder contextHolder = (ContextHolder) this.second;
                ValueProviderBase valueProviderBase = (ValueProviderBase) providerHolder.value;
                // Only UrlValue providers open anything; any other provider leaves this branch
                // with no effect.
                if (valueProviderBase instanceof UrlValue) {
                    try {
                        String str = ((UrlValue) valueProviderBase).url;
                        try {
                            contextHolder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        } catch (ActivityNotFoundException e) {
                            // A missing activity is rethrown as IllegalArgumentException and
                            // caught just outside, as is one from parsing or starting, so the
                            // branch returns normally either way.
                            throw new IllegalArgumentException(StringUtils2.concat('.', "Can't open ", str), e);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                StateHolder2 stateHolder2 = (StateHolder2) this.first;
                CodePointTransformation transformation = (CodePointTransformation) this.second;
                EditedText text = stateHolder2.textState.currentText();
                UiState uiState = (UiState) stateHolder2.uiState.getValue();
                OffsetMappingBuilder offsetMappingBuilder = new OffsetMappingBuilder((byte) 2);
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                int charIndex = 0;
                int codePointIndex = 0;
                // Walks the text one code point at a time, so a surrogate pair advances charIndex
                // by 2 but codePointIndex by 1.
                while (charIndex < text.text.length()) {
                    int codePointAt = Character.codePointAt(text, charIndex);
                    int replacement = transformation.transform(codePointIndex, codePointAt);
                    int charCount = Character.charCount(codePointAt);
                    if (replacement != codePointAt) {
                        int charCount2 = Character.charCount(replacement);
                        // Ranges are recorded at output positions: for "ab" with 'b' replaced by
                        // '*', the call is recordReplacement(1, 2, 1). A two-char code point
                        // replaced by one char gives an end of start + 2 and a length of 1.
                        offsetMappingBuilder.recordReplacement(sb.length(), sb.length() + charCount, charCount2);
                        changed = true;
                    }
                    sb.appendCodePoint(replacement);
                    charIndex += charCount;
                    codePointIndex++;
                }
                String replaced = sb.toString();
                CharSequence charSequence2;
                // An unchanged pass keeps the original text object, so the identity check below
                // skips the mapping and the branch returns null.
                if (changed) {
                    charSequence2 = replaced;
                } else {
                    charSequence2 = text;
                }
                MappedText mappedText = null;
                if (charSequence2 != text) {
                    // Selection and any composition range are remapped through the recorded
                    // replacements so they point into the transformed text.
                    long selection = DrawableLoader.mapRange(text.selection, offsetMappingBuilder, uiState);
                    ComposeIntConstants composition = null;
                    ComposeIntConstants currentComposition = text.composition;
                    if (currentComposition != null) {
                        composition = new ComposeIntConstants(DrawableLoader.mapRange(currentComposition.packed, offsetMappingBuilder, uiState));
                    }
                    EditedText result = new EditedText(charSequence2, selection, composition, null, null, null, 56);
                    mappedText = new MappedText(result, offsetMappingBuilder);
                }
                return mappedText;
            }
            case 13:
                ((UnitsDialog) this.first).onUnitSelected((Unit) this.second);
                return UnitValue.INSTANCE;
            case 14: {
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
                Context context2 = (Context) this.second;
                // The click is logged before any activity is started.
                analyticsLogger.logEvent(AnalyticsEvent.UPDATE_CLICK, null);
                try {
                    // The store app's details URI is tried first. The web page is tried only if no
                    // activity handles that URI, and any failure there shows a toast instead.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context2.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    try {
                        context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context2.getPackageName())));
                    } catch (Exception e1) {
                        Toast.makeText(context2, context2.getString(R.string.no_activity_for_this_action), 1).show();
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Runs for every tag outside 0 to 14.
            default: {
                ChannelSink channelSink = (ChannelSink) this.first;
                ValueCallback callback = (ValueCallback) this.second;
                Float value = (Float) channelSink.getValue();
                if (value != null) {
                    float floatValue = value.floatValue();
                    // The flag is true only above 0.001, so 0.0005 passes false and 0.5 passes
                    // true.
                    callback.invoke(floatValue, floatValue > 0.001f);
                }
                // The sink is cleared even when it held no value, so a stored value reaches the
                // callback on only one invoke.
                channelSink.setValue(null);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * The tag chooses the branch invoke runs, and first and second must have the types that branch
     * casts to.
     */
    public CompositeActionTask(Object first, Object second, byte tag) {
        this._tag = tag;
        this.first = first;
        this.second = second;
    }
}
