/*
 * Holds two captured objects and a kind byte, and turns them into a single one-argument callback.
 * invoke casts first, second and the incoming argument to the types that the kind expects, then
 * runs one of 29 behaviours: kinds 0 to 28, plus a default branch. The behaviours cover app-update
 * prompts, drawing, layout placement, lazy-list item setup, effect registration, text and
 * selection forwarding, subscription bookkeeping and filter-preference resets. Most kinds return
 * Unit. Some return a list, a layout result, a BindingSet or a ToastButtonEvent. A kind whose
 * captured objects have the wrong types fails with a ClassCastException when invoked.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

// One-argument callback whose behaviour is selected by kind.
public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the behaviour in invoke. Any value outside 0 to 28, including negative bytes, falls
     * to the filter-reset default branch.
     */
    public final byte kind;
    /**
     * First captured object; its type depends on kind.
     */
    public final Object first;
    /**
     * Second captured object. Some kinds use it only as an opaque value and never cast it (kind
     * 6), and in kind 19 it is the registry.
     */
    public final Object second;

    /**
     * The arguments come in the order first, second, kind, which differs from the field order.
     */
    public CallbackDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind, interpreting arg differently for each case. Most branches return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Handles the flexible-update check. An installStatus of 11 only raises
            // downloadComplete and offers nothing.
            case 0:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) first;
                Activity activity = (ActivityDrawer) second;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) arg;
                if (appUpdateInfo.installStatus == 11) {
                    connectivityMonitor.downloadComplete.set(true);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A timestamp of 0 when nothing was stored means the first check always passes
                    // the one-day gap.
                    long lastOfferedAt = ((SharedPreferences) connectivityMonitor.prefsHolder.getValue()).getLong("flexible_last_offered_at", 0L);
                    LockState lockState = (LockState) connectivityMonitor.holder.source.lockState.getValue();
                    boolean updateAvailable = appUpdateInfo.updateAvailability == 2;
                    PendingIntent fallbackIntent = appUpdateInfo.fallbackIntent;
                    boolean hasIntent = fallbackIntent != null;
                    // Offer a flexible update at most once a day
                    if (lockState == LockState.NONE && updateAvailable && hasIntent && currentTimeMillis - lastOfferedAt >= 86400000L && !activity.isFinishing()) {
                        // The offer time is stored before startUpdate, so the next call within
                        // 86400000 ms (24 × 60 × 60 × 1000) is gated whatever the update call
                        // does.
                        SharedPreferences prefs = (SharedPreferences) connectivityMonitor.prefsHolder.getValue();
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putLong("flexible_last_offered_at", currentTimeMillis);
                        edit.apply();
                        connectivityMonitor.getManager().startUpdate(appUpdateInfo, activity, new UpdateRequest(0));
                    }
                }
                return unit;
            // Handles the update request that uses UpdateRequest(1). An installStatus of 11
            // releases the manager instead of starting anything.
            case 1:
                ConnectivityMonitor connectivityMonitor2 = (ConnectivityMonitor) first;
                Activity activity2 = (Activity) second;
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) arg;
                if (appUpdateInfo2.installStatus == 11) {
                    connectivityMonitor2.getManager().release();
                } else {
                    int availability = appUpdateInfo2.updateAvailability;
                    // Availability 3 starts the update even without updateIntent. Availability 2
                    // also needs updateIntent to be non-null.
                    if (availability == 3 || (availability == 2 && appUpdateInfo2.updateIntent != null)) {
                        connectivityMonitor2.getManager().startUpdate(appUpdateInfo2, activity2, new UpdateRequest(1)).addOnCompleteListener(new UpdateCompleteListener(activity2, (byte) 1));
                        return unit;
                    }
                    // Reached for any other availability, or for availability 2 without an intent.
                    Dimens.showFallback(activity2);
                }
                return unit;
            // Draws the node's own content first, so the brush, tinted with the animated colour's
            // current value, is painted over it.
            case 2:
                Brush brush = (Brush) first;
                ColorPickerModel colorPickerModel = (ColorPickerModel) second;
                DrawScope drawBehind = (DrawScope) arg;
                drawBehind.drawContent2();
                AnimatedValue alpha = colorPickerModel.alpha;
                long color = ((ColorValue) alpha.getCurrentValue()).packedValue;
                DrawHelpers.drawBrush(drawBehind, brush, new ColorTint(color), 0.0F, null, 60);
                return unit;
            // Registers the token and sets the state to true when the effect starts. The returned
            // ToastButtonEvent of kind 1 holds both objects for the effect result.
            case 3:
                Toggler toggler = (Toggler) first;
                ItemToken toggle = (ItemToken) second;
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) arg;
                toggler.registry.register(toggle);
                toggler.state.setValue(Boolean.TRUE);
                return new ToastButtonEvent(toggler, toggle, (byte) 1);
            // Maps a lookup into (index, constraints) pairs, one per segment. Indices count up
            // from lookup.startIndex, and each segment is measured from the running offset.
            case 4:
                SegmentTable segmentTable = (SegmentTable) first;
                Measurer measurer = (Measurer) second;
                SegmentLookup lookup = segmentTable.lookup((Integer) arg);
                int startIndex = lookup.startIndex;
                List segments = (List) lookup.items;
                ArrayList arrayList = new ArrayList(segments.size());
                int segmentCount = segments.size();
                int offset = 0;
                for (int index = 0; index < segmentCount; index++) {
                    int segmentLength = (int) ((Segment) segments.get(index)).length;
                    // Example: startIndex 5 with segment lengths 2 and 3 gives (5, measure(0, 2))
                    // and then (6, measure(2, 3)). Lengths are truncated to int.
                    arrayList.add(new LatLongPair(Integer.valueOf(startIndex), new Constraints(measurer.measure(offset, segmentLength))));
                    startIndex++;
                    offset += segmentLength;
                }
                return arrayList;
            // Lays out the item at the given position using a measurement that spans from 0 to the
            // end offset the table reports for that position.
            case 5:
                Measurer measurer2 = (Measurer) first;
                Layouter layouter = (Layouter) second;
                int position = (Integer) arg;
                SegmentTable segmentTable2 = (SegmentTable) measurer2.table;
                int count = segmentTable2.count;
                int end = segmentTable2.endOf(position);
                return layouter.layout(position, measurer2.measure(0, end), 0, end, layouter.spacing);
            // Binds the second object into the binding set. The returned event of kind 2 keeps the
            // set and the object together.
            case 6:
                BindingSet bindingSet = (BindingSet) first;
                DisposableEffectScope disposableEffect2 = (DisposableEffectScope) arg;
                bindingSet.bindings.bind(second);
                return new ToastButtonEvent(bindingSet, second, (byte) 2);
            // Builds a new BindingSet from the captured subscriber and observer and the map passed
            // in.
            case 7:
                Subscriber subscriber = (Subscriber) first;
                Observer observer = (Observer) second;
                Map keyMap = (Map) arg;
                return new BindingSet(subscriber, keyMap, observer);
            // Places measured inline content in the given layout scope.
            case 8:
                List inlineContents = (List) first;
                LayoutHolder layoutHolder = (LayoutHolder) second;
                Placement layout = (Placement) arg;
                ArrayList measured = InlineTextKt.measureInlineContents(inlineContents, (ValueProducer) layoutHolder.producer);
                // A null result from measureInlineContents places nothing.
                if (measured != null) {
                    int measuredCount = measured.size();
                    for (int index = 0; index < measuredCount; index++) {
                        LatLongPair latLongPair = (LatLongPair) measured.get(index);
                        LayoutAnimator layoutAnimator = (LayoutAnimator) latLongPair.a;
                        ValueProducer valueProducer = (ValueProducer) latLongPair.b;
                        // A pair without a position producer is placed at packed offset 0L.
                        Placement.placeAbsolute(layout, layoutAnimator, valueProducer != null ? ((PackedValue) valueProducer.invoke()).packed : 0L);
                    }
                }
                return unit;
            // Fires the action only when the value changes from false to true. For example, false
            // then true runs it once, and true then true does not.
            case 9:
                ValueProducer action = (ValueProducer) first;
                ChannelSink wasExpanded = (ChannelSink) second;
                Boolean isExpanded = (Boolean) arg;
                if (isExpanded.booleanValue() && !((Boolean) wasExpanded.getValue()).booleanValue()) {
                    action.invoke();
                }
                // The new value is stored on every call, including false, so the next transition
                // is detected against it.
                wasExpanded.setValue(isExpanded);
                return unit;
            // Registers rowItems as lazy-column items. The key, content-type and content functions
            // all index into the same list, so they stay aligned with itemCount.
            case 10:
                List rowItems = (List) first;
                Renderer renderer = (Renderer) second;
                LazyScope LazyColumn = (LazyScope) arg;
                ByteDispatchFunction byteDispatchFunction = new ByteDispatchFunction((byte) 19);
                int itemCount = rowItems.size();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(byteDispatchFunction, rowItems, (byte) 17);
                ContentTypeFunction contentTypeFunction = new ContentTypeFunction(rowItems, (byte) 4);
                ItemContent itemContent = new ItemContent(rowItems, renderer, (byte) 1);
                LazyColumn.items(itemCount, itemKeyFunction, contentTypeFunction, new ComposableLambda2(802480018, true, itemContent));
                return unit;
            // Returns a kind-3 event that pairs the fetcher with the fetch result. The effect
            // scope argument is not read.
            case 11:
                Fetcher fetcher = (Fetcher) first;
                FetchResult fetch = (FetchResult) second;
                DisposableEffectScope disposableEffect3 = (DisposableEffectScope) arg;
                return new ToastButtonEvent(fetcher, fetch, (byte) 3);
            // Adds the tracks to the chosen group, then confirms with a toast.
            case 12:
                GpsSettingsController controller = (GpsSettingsController) first;
                List tracks = (List) second;
                ItemGroup group = (ItemGroup) arg;
                controller.locationTracker.addToGroup(group, tracks);
                androidx.fragment.app.o host = controller.host;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(host.requireContext(), host.getString(R.string.what_track_exported), 0).show();
                return unit;
            // Passes a copy of the selection to the consumer and then dismisses the dialog.
            case 13:
                ListConsumer listConsumer = (ListConsumer) first;
                BaseDialog baseDialog = (PhotoScanViewModel) second;
                List selected = (List) arg;
                // The copy keeps the consumer's list apart from the list it was handed.
                listConsumer.accept(ListUtils.copy(selected));
                baseDialog.dismiss();
                return unit;
            // Without a window, the returned kind-4 event holds null for both the helper and its
            // active flag.
            case 14:
                Window window = (Window) first;
                View view = (View) second;
                DisposableEffectScope onDispose = (DisposableEffectScope) arg;
                FlingDecay flingDecay = window != null ? new FlingDecay(window, view) : null;
                Object active = null;
                if (flingDecay != null) {
                    // The active flag is read once, when the effect starts, and captured in the
                    // event.
                    active = Boolean.valueOf(((ComposeUiHelpers) flingDecay.impl).isActive());
                }
                return new ToastButtonEvent(flingDecay, active, (byte) 4);
            // Forwards the picture model and the entered string to the two-argument listener
            // unchanged.
            case 15:
                Function2 listener = (Function2) first;
                PictureModel pictureModel = (PictureModel) second;
                String input = (String) arg;
                listener.invoke(pictureModel, input);
                return unit;
            // Stores the raw text but reports it trimmed. For example, "  ab " stays in the field
            // while the listener receives "ab".
            case 16:
                TextCallback listener2 = (TextCallback) first;
                ChannelSink text = (ChannelSink) second;
                String typed = (String) arg;
                text.setValue(typed);
                listener2.invoke(StringsKt.trim(typed).toString());
                return unit;
            // Closes the date-filter setup by setting its flag to false before the selection is
            // forwarded to the actions callback.
            case 17:
                MeasuresActions measuresActions = (MeasuresActions) first;
                ChannelSink isDateFilterSetup = (ChannelSink) second;
                Integer selection = (Integer) arg;
                isDateFilterSetup.setValue(Boolean.FALSE);
                measuresActions.callback.invoke(selection);
                return unit;
            // Records a subscription that pairs the target with the incoming value.
            case 18:
                SubscriptionRegistry subscriptionRegistry = (SubscriptionRegistry) first;
                Target t = (Target) second;
                subscriptionRegistry.entries.add(new Subscription(t, arg));
                return unit;
            // Removes every target that is linked to the key arg from the registry's target set.
            // Keys not in keySet are ignored.
            case 19:
                Set keySet = (Set) first;
                SubscriptionRegistry subscriptionRegistry2 = (SubscriptionRegistry) second;
                if (keySet.contains(arg)) {
                    ObjectMap objectMap = subscriptionRegistry2.map;
                    ObjectSet objectSet = subscriptionRegistry2.targets;
                    // A map value is either a single Target or an ObjectSet of targets. Each form
                    // is handled separately.
                    Object entry = objectMap.get(arg);
                    if (entry != null) {
                        if (entry instanceof ObjectSet) {
                            ObjectSet entrySet = (ObjectSet) entry;
                            Object[] keys = entrySet.keys;
                            long[] control = entrySet.control;
                            // The control array has one more word than the number of groups that
                            // are scanned. For example, a length of 3 scans groups 0 and 1.
                            int lastGroup = control.length - 2;
                            if (lastGroup >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long word = control[groupIndex];
                                    // Skip groups in which every slot is empty or deleted
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Groups before the last scan 8 slots. For the last group,
                                        // the difference is 0, ~0 >>> 31 is 1, so only 7 slots are
                                        // scanned.
                                        int slots = 8 - (~(groupIndex - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A control byte below 128 marks an occupied slot. Its
                                            // key sits at groupIndex × 8 + slot, so slot 2 of
                                            // group 1 reads keys[10].
                                            if ((word & 255) < 128) {
                                                objectSet.remove((Target) keys[(groupIndex << 3) + slot]);
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group scans fewer than 8 slots, so this
                                        // ends the loop after it.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastGroup) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        } else {
                            // A single target is removed directly.
                            objectSet.remove((Target) entry);
                        }
                    }
                }
                return unit;
            // Registers the drawer items in the lazy column. The key, content-type and content
            // functions share the items list, and the content function also receives the drawer
            // callbacks.
            case 20:
                DrawerState drawerState = (DrawerState) first;
                DrawerCallbacks drawerCallbacks = (DrawerCallbacks) second;
                LazyScope LazyColumn2 = (LazyScope) arg;
                List drawerItems = drawerState.items;
                TaggedFunction taggedFunction = new TaggedFunction((byte) 10);
                int drawerCount = drawerItems.size();
                ItemKeyFunction itemKeyFunction2 = new ItemKeyFunction(taggedFunction, drawerItems, (byte) 21);
                ContentTypeFunction contentTypeFunction2 = new ContentTypeFunction(drawerItems, (byte) 7);
                ItemContent itemContent2 = new ItemContent(drawerItems, drawerCallbacks, (byte) 2);
                LazyColumn2.items(drawerCount, itemKeyFunction2, contentTypeFunction2, new ComposableLambda2(802480018, true, itemContent2));
                return unit;
            // Cancels the supervising job first and then completes the deferred job with the given
            // completion.
            case 21:
                CancelableJob cancelableJob = (SupervisedJob) first;
                DeferredCoroutine job = (DeferredCoroutine) second;
                Completion completion = (Completion) arg;
                cancelableJob.cancel(null);
                job.complete(completion);
                return unit;
            // Animated nodes are placed with placeRelative. Others are placed with placeWithOffset
            // and a final 0.0f. Both round scaleFactor and offset to pixels the same way.
            case 22:
                SizedLayoutNode sizedNode = (SizedLayoutNode) first;
                LayoutAnimator animator = (LayoutAnimator) second;
                Placement layout2 = (Placement) arg;
                if (sizedNode.animated) {
                    Placement.placeRelative(layout2, animator, layout2.roundToPx(sizedNode.scaleFactor), layout2.roundToPx(sizedNode.offset));
                } else {
                    layout2.placeWithOffset(animator, layout2.roundToPx(sizedNode.scaleFactor), layout2.roundToPx(sizedNode.offset), 0.0f);
                }
                return unit;
            // Asks the node for a packed position. It is placed with a layer when clipping is
            // enabled, and with the defaults otherwise.
            case 23:
                MeasureNode measureNode = (MeasureNode) first;
                LayoutAnimator animator2 = (LayoutAnimator) second;
                Placement layout3 = (Placement) arg;
                long packed = ((PackedValue) measureNode.layoutNode.invoke(layout3)).packed;
                if (measureNode.clipEnabled) {
                    // The upper 32 bits of the packed long give the first coordinate and the lower
                    // 32 bits the second. For example, 0x0000000300000005 gives 3 and 5.
                    Placement.placeRelativeWithLayer(layout3, animator2, (int) (packed >> 32), (int) (packed & 4294967295L));
                } else {
                    Placement.placeWithDefaults(layout3, animator2, (int) (packed >> 32), (int) (packed & 4294967295L), null, 12);
                }
                return unit;
            // Places the node the same way as kind 22, but reads the fixed-size node's fields.
            case 24:
                FixedSizeNode fixedNode = (FixedSizeNode) first;
                LayoutAnimator animator3 = (LayoutAnimator) second;
                Placement layout4 = (Placement) arg;
                if (fixedNode.animated) {
                    Placement.placeRelative(layout4, animator3, layout4.roundToPx(fixedNode.scaleFactor), layout4.roundToPx(fixedNode.offset));
                } else {
                    layout4.placeWithOffset(animator3, layout4.roundToPx(fixedNode.scaleFactor), layout4.roundToPx(fixedNode.offset), 0.0f);
                }
                return unit;
            // Reports the entry's key together with the cursor's current value.
            case 25:
                Function2 callback = (Function2) first;
                SpatialCursor cursor = (SpatialCursor) second;
                KeyValue keyValue = (KeyValue) arg;
                callback.invoke(keyValue.key, cursor.current().value);
                return unit;
            // Places the children in mirrored mode and restores the flag afterwards, so later
            // placements in the same scope are not mirrored.
            case 26:
                ValueState contentPadding = (ChannelSink) first;
                ArrayList children = (ArrayList) second;
                Placement layout5 = (Placement) arg;
                ChildrenPlacer childrenPlacer = new ChildrenPlacer(children, (byte) 1);
                layout5.mirrored = true;
                childrenPlacer.invoke(layout5);
                layout5.mirrored = false;
                contentPadding.getValue();
                return unit;
            // A known location becomes a map click at its latitude and longitude. A null location
            // sends an alert that GPS is not connected.
            case 27:
                MeasureEventBus eventHandler = (MeasureEventBus) first;
                PoiEditLocalMapState viewModel = (PoiEditLocalMapState) second;
                Location location = (Location) arg;
                if (location != null) {
                    viewModel.handleMapClick(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    AlertMessage alertMessage = new AlertMessage(R.string.gps_is_not_connected);
                    ((Function1) eventHandler.callback).invoke(new AlertEvent(alertMessage));
                }
                return unit;
            // Hands the statement and the work spec to the scheduler's executor.
            case 28:
                Scheduler scheduler = (Scheduler) first;
                WorkSpecHolder workSpec = (WorkSpecHolder) second;
                SqlStatement runnable = (SqlStatement) arg;
                scheduler.executor.execute(runnable, workSpec);
                return unit;
            // Resets every filter preference in the editor. Ranges and dates become -1, the type
            // toggles and no-group visibility become true, and the description and picture filters
            // become 3.
            default:
                PreferencesViewModel viewModel2 = (PreferencesViewModel) first;
                ItemGroup itemGroup = (ItemGroup) second;
                SharedPreferences.Editor write = (SharedPreferences.Editor) arg;
                PreferencesKey key = viewModel2.filterAreaRangeMin;
                write.putFloat(key.name, -1.0f);
                PreferencesKey key2 = viewModel2.filterAreaRangeMax;
                write.putFloat(key2.name, -1.0f);
                PreferencesKey key3 = viewModel2.filterLengthRangeMin;
                write.putFloat(key3.name, -1.0f);
                PreferencesKey key4 = viewModel2.filterLengthRangeMax;
                write.putFloat(key4.name, -1.0f);
                PreferencesKey key5 = viewModel2.filterFieldsEnabled;
                write.putBoolean(key5.name, true);
                PreferencesKey key6 = viewModel2.filterDistancesEnabled;
                write.putBoolean(key6.name, true);
                PreferencesKey key7 = viewModel2.filterPoisEnabled;
                write.putBoolean(key7.name, true);
                PreferencesKey key8 = viewModel2.filterDescription;
                write.putInt(key8.name, 3);
                PreferencesKey key9 = viewModel2.filterPictures;
                write.putInt(key9.name, 3);
                PreferencesKey key10 = viewModel2.noGroupVisibility;
                write.putBoolean(key10.name, true);
                PreferencesKey key11 = viewModel2.filterDateStart;
                write.putLong(key11.name, -1L);
                PreferencesKey key12 = viewModel2.filterDateEnd;
                write.putLong(key12.name, -1L);
                Map filterGroupsMap = new LinkedHashMap();
                // A null group is treated as id -1. Any negative id stores the single entry -1 →
                // -1, and otherwise the id maps to itself.
                long id = itemGroup != null ? itemGroup.getId() : -1L;
                Long fieldGroup = -1L;
                if (id < 0) {
                    filterGroupsMap.put(fieldGroup, fieldGroup);
                } else {
                    filterGroupsMap.put(Long.valueOf(id), Long.valueOf(id));
                }
                // The editor is only filled here and is not applied. Committing it is left to the
                // caller that passed it in.
                viewModel2.filterGroups.save(write, filterGroupsMap);
                return unit;
        }
    }
}
