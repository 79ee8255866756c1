/*
 * Single function object whose invoke acts as one of many separate callbacks, chosen by the
 * functionId byte fixed at construction. Each branch casts the receiver given to the hc3
 * constructor to its own type and casts p0 to the argument type it expects. It then either returns
 * a value derived from p0 or, in most side-effect branches, returns mc9.a. Several
 * AreaMeasureOverlay branches copy the overlay state with PresenterStateCopier and store a parsed
 * number. Other branches toggle visibility, update a slider hint, or route login, layer and choice
 * events.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;

public final class FunctionAdapter extends hc3 implements ab3 {
    /**
     * Selects the branch of invoke: values 0 to 28 each have their own case, and any other value
     * falls to the default branch. A receiver of a type other than the one that branch casts to
     * throws ClassCastException.
     */
    public final byte functionId;

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int id, byte i) {
        super(arity, receiver, owner, name, signature, id);
        this.functionId = i;
    }

    @Override
    public final Object invoke(Object p0) {
        mc9 unit = mc9.a;
        switch (this.functionId) {
            case 0: {
                // getClass serves only as a null check, so a null p0 throws NullPointerException;
                // later branches use the same pattern.
                p0.getClass();
                eq receiver = (eq) this.receiver;
                receiver.getClass();
                e83 annotation = eq.d(p0);
                if (annotation != null) {
                    hy5 mutability;
                    // Only annotations found in ob4.n or ob4.o can produce a result; anything
                    // else, including a null annotation from eq.d, returns null.
                    if (ob4.n.contains(annotation)) {
                        mutability = hy5.READ_ONLY;
                    } else {
                        if (!ob4.o.contains(annotation)) {
                            return null;
                        }
                        mutability = hy5.MUTABLE;
                    }
                    ch7 reportLevel = (ch7) ((FunctionDispatcher) receiver.a.e).invoke(annotation);
                    reportLevel.getClass();
                    // A result is built only when the report level is not IGNORE and
                    // reportLevel.a() is false; every other level falls through to null.
                    if (reportLevel != ch7.IGNORE && !reportLevel.a()) {
                        return new pr9(mutability, reportLevel.a());
                    }
                }
                return null;
            }
            case 1: {
                boolean enabled = (Boolean) p0;
                r0 node = (r0) this.receiver;
                ty5 entries = node.h0;
                // Turning on only calls q1; turning off launches work for each stored entry and
                // for the pending one before resetting.
                if (enabled) {
                    node.q1();
                } else {
                    // Launching happens only while node.y is non-null, but the entries.a(), j0 and
                    // r1 steps below run either way.
                    if (node.y != null) {
                        Object[] values = entries.c;
                        long[] metadata = entries.a;
                        // With fewer than two metadata words, lastIndex is negative and the scan
                        // is skipped entirely.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int groupIndex = 0;
                            // Walks the packed metadata groups; a byte below 0x80 marks an occupied slot.
                            while (true) {
                                long group = metadata[groupIndex];
                                // Groups that fail this bit test are skipped without looking at
                                // their slots.
                                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group except the last has eight slots scanned, and the
                                    // last has seven. For groupIndex < lastIndex the shifted value
                                    // is 0; groupIndex == lastIndex gives ~0 >>> 31 = 1.
                                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((group & 0xffL) < 128L) {
                                            // Slot s of group g maps to values index g*8+s; for
                                            // example, group 2, slot 5 reads values[21].
                                            xu6 interaction = (xu6) values[(groupIndex << 3) + slot];
                                            hu.c(node.T0(), null, null, new p0(node, interaction, null, (byte) 0), 3);
                                        }
                                        group >>= 8;
                                    }
                                    // A group with fewer than eight slots is the last one, so the
                                    // walk ends after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                        // The pending interaction in j0 is launched too, with 1 instead of 0 as
                        // the last p0 argument.
                        xu6 pending = node.j0;
                        if (pending != null) {
                            hu.c(node.T0(), null, null, new p0(node, pending, null, (byte) 1), 3);
                        }
                    }
                    // These reset steps run only after every launch above has read its entry.
                    entries.a();
                    node.j0 = null;
                    node.r1();
                }
                return unit;
            }
            case 2: {
                int position = ((Number) p0).intValue();
                ActivityImageFullScreen activityImageFullScreen = (ActivityImageFullScreen) this.receiver;
                // The swipe is logged only when the position differs from both the pager's current
                // position and the initial one, but the pager is set in every case.
                if (position != activityImageFullScreen.pager.getCurrentPosition() && position != activityImageFullScreen.initialPosition) {
                    AnalyticsLogger analyticsLogger = activityImageFullScreen.mUiAnalytics;
                    // When mUiAnalytics is unset, l54.n receives the field name and the branch
                    // then throws, so nothing is logged and the pager is not moved.
                    if (analyticsLogger == null) {
                        l54.n("mUiAnalytics");
                        throw null;
                    }
                    analyticsLogger.logEvent(AnalyticsEvents.FULL_SCREEN_IMAGE.plus(AnalyticsEvents.SWIPE_TO).plus(AnalyticsEvents.NEXT), null);
                }
                activityImageFullScreen.pager.setCurrentPosition(position);
                return unit;
            }
            case 3: {
                String text = (String) p0;
                text.getClass();
                ((xi0) this.receiver).getClass();
                // The receiver is only null-checked; the result comes from the static xi0.a
                // applied to the text.
                return xi0.a(text);
            }
            case 4: {
                LatLng latLng = (LatLng) p0;
                latLng.getClass();
                PhotoScanViewModel photoScanViewModel = (PhotoScanViewModel) this.receiver;
                // ShapeLocator.findAt gets the current shapes, the tapped point and hitRadius;
                // with no hit the branch returns an empty string rather than null.
                AuthState authState = ShapeLocator.findAt(photoScanViewModel.shapeSource.current(), latLng, photoScanViewModel.hitRadius);
                return authState != null ? ShapeFormatter.describe(authState, photoScanViewModel.getContext()) : "";
            }
            case 5: {
                String text = (String) p0;
                text.getClass();
                return ((x02) this.receiver).l(text);
            }
            case 6: {
                m06 name = (m06) p0;
                name.getClass();
                return ((s12) this.receiver).v0(name);
            }
            case 7: {
                cl4 value = (cl4) p0;
                value.getClass();
                s12 fieldRenderer = (s12) this.receiver;
                return new q12(fieldRenderer, value);
            }
            case 8: {
                String value = (String) p0;
                value.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                // The raw text goes into the state first, so the field keeps what was typed even
                // when it cannot be parsed.
                areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, null, null, false, false, null, value, null, false, null, false, false, false, false, null, null, 261887));
                Double parsed = ph8.j(value);
                // cellCountY becomes 0 for unparsable, zero or negative input. Otherwise it is the
                // number times the count unit's value, or times 1 with no unit; for example, 4
                // with a unit value of 2.5 gives 10.0.
                double cellCount = 0.0;
                if (parsed != null && parsed > 0.0) {
                    Unit countUnit = areaMeasureOverlay.cellCountUnit;
                    cellCount = parsed * (countUnit != null ? countUnit.getValue() : 1.0d);
                }
                areaMeasureOverlay.cellCountY = cellCount;
                return unit;
            }
            case 9: {
                Unit selectedUnit = (Unit) p0;
                selectedUnit.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay.cellCountUnit = selectedUnit;
                // Both stored counts are reformatted with formatCount and shown beside the new
                // unit's name.
                areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, null, null, false, false, areaMeasureOverlay.formatCount(areaMeasureOverlay.cellCountX), areaMeasureOverlay.formatCount(areaMeasureOverlay.cellCountY), selectedUnit.getName(), false, null, false, false, false, false, null, null, 261247));
                return unit;
            }
            case 10: {
                CountMode mode = (CountMode) p0;
                mode.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay.setMode(mode);
                return unit;
            }
            case 11: {
                // Cases 11 and 12 differ only in the boolean passed to adjustCount along with the
                // amount.
                int amount = ((Number) p0).intValue();
                ((AreaMeasureOverlay) this.receiver).adjustCount(amount, true);
                return unit;
            }
            case 12: {
                int amount = ((Number) p0).intValue();
                ((AreaMeasureOverlay) this.receiver).adjustCount(amount, false);
                return unit;
            }
            case 13: {
                String value = (String) p0;
                value.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                // As with the counts, the raw text is stored first. A cell size is saved only when
                // the scaled value is positive; invalid input keeps the old cellSize instead of
                // resetting it.
                areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, value, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 262135));
                Double parsed = ph8.j(value);
                if (parsed != null) {
                    double parsedValue = parsed;
                    Unit sizeUnit = areaMeasureOverlay.cellSizeUnit;
                    double cellSize = parsedValue * (sizeUnit != null ? sizeUnit.getValue() : 1.0d);
                    if (cellSize > 0.0) {
                        double totalArea = areaMeasureOverlay.totalArea;
                        areaMeasureOverlay.cellSize = cellSize;
                        // A cell of at least a tenth of the total area triggers a second state
                        // update; for example, totalArea 500 with cellSize 50 qualifies, since 50
                        // >= 50.0.
                        if (cellSize >= totalArea * 0.1d) {
                            areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, null, null, false, false, null, null, null, false, null, false, false, false, false, null, null, 260095));
                        }
                    }
                }
                return unit;
            }
            case 14: {
                Unit selectedUnit = (Unit) p0;
                selectedUnit.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay.cellSizeUnit = selectedUnit;
                // The range hint is rebuilt only if one is currently shown; otherwise it stays
                // null.
                areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, areaMeasureOverlay.formatSize(areaMeasureOverlay.cellSize), selectedUnit.getName(), false, false, null, null, null, false, areaMeasureOverlay.getState2().rangeHint != null ? areaMeasureOverlay.buildRangeHint() : null, false, false, false, false, null, null, 260071));
                return unit;
            }
            case 15: {
                boolean enabled = (Boolean) p0;
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                // Each axis switch keeps the other axis's flag from the current state, so setAxis
                // always receives both.
                areaMeasureOverlay.setAxis(enabled, areaMeasureOverlay.getState2().secondAxisEnabled);
                return unit;
            }
            case 16: {
                boolean enabled = (Boolean) p0;
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                areaMeasureOverlay.setAxis(areaMeasureOverlay.getState2().firstAxisEnabled, enabled);
                return unit;
            }
            case 17: {
                String value = (String) p0;
                value.getClass();
                AreaMeasureOverlay areaMeasureOverlay = (AreaMeasureOverlay) this.receiver;
                // Same parsing as the cellCountY branch, but the result goes to cellCountX.
                areaMeasureOverlay.setState(PresenterStateCopier.copy(areaMeasureOverlay.getState2(), null, 0, 0, null, null, false, false, value, null, null, false, null, false, false, false, false, null, null, 262015));
                Double parsed = ph8.j(value);
                double cellCount = 0.0;
                if (parsed != null && parsed > 0.0) {
                    Unit countUnit = areaMeasureOverlay.cellCountUnit;
                    cellCount = parsed * (countUnit != null ? countUnit.getValue() : 1.0d);
                }
                areaMeasureOverlay.cellCountX = cellCount;
                return unit;
            }
            case 18: {
                BlockInfo item = (BlockInfo) p0;
                item.getClass();
                GroupsFragment groupsFragment = (GroupsFragment) this.receiver;
                long itemId = item.id;
                // Id -2 marks a row whose visibility is a stored preference rather than a group;
                // other ids are looked up in groupsById.
                if (itemId == -2L) {
                    ConfigViewModel viewModel = groupsFragment.getViewModel();
                    // The target flag comes from the clicked item, not from the state being
                    // rewritten, so every retry of the loop below writes the same value.
                    boolean visible = !item.visible;
                    viewModel.settings.showOthersPreference.set(visible);
                    if8 uiState = viewModel.uiState;
                    Object current;
                    BlockGroup blockGroup;
                    ArrayList updated;
                    // The loop rereads uiState and rebuilds the block list until uiState.k accepts
                    // the value read and its copy; only entries with id -2 are replaced.
                    do {
                        current = uiState.getValue();
                        blockGroup = (BlockGroup) current;
                        Iterable blocks = blockGroup.blocks;
                        updated = new ArrayList<>(a01.d(blocks, 10));
                        for (BlockInfo block : (Iterable<BlockInfo>) blocks) {
                            long blockId = block.id;
                            if (blockId == -2L) {
                                block = new BlockInfo(blockId, block.state, block.count, block.size, visible);
                            }
                            updated.add(block);
                        }
                    } while (!uiState.k(current, BlockGroup.copy(blockGroup, updated, null, false, 14)));
                } else {
                    XLogItem group = (XLogItem) groupsFragment.getViewModel().groupsById.get(itemId);
                    // An id missing from groupsById is ignored. A found group is flipped, saved
                    // through groupRepository, and then the view model is refreshed and the change
                    // logged.
                    if (group != null) {
                        group.setVisible(!group.isVisible());
                        DeviceStore deviceStore = groupsFragment.groupRepository;
                        // As with mUiAnalytics, an unset groupRepository goes to l54.n and the
                        // branch throws before the refresh.
                        if (deviceStore == null) {
                            l54.n("groupRepository");
                            throw null;
                        }
                        deviceStore.update(group);
                        groupsFragment.getViewModel().refresh();
                        groupsFragment.getUiAnalytics().logEvent(UiEventType.GROUP_VISIBILITY_CHANGE, null);
                    }
                }
                return unit;
            }
            case 19: {
                ((Set) p0).getClass();
                TrackerSource trackerSource = (TrackerSource) this.receiver;
                ReentrantLock lock = trackerSource.lock;
                // The subscriber values are read through zz0.f0 while the lock is held, and the
                // lock is released in finally, so the iteration below runs without it.
                lock.lock();
                Iterable snapshot;
                try {
                    snapshot = zz0.f0((Iterable) trackerSource.subscribers.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = snapshot.iterator();
                if (iterator.hasNext()) {
                    ((Subscriber) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            }
            case 20: {
                Throwable error = (Throwable) p0;
                ((ErrorSink) this.receiver).onError(error);
                return unit;
            }
            case 21: {
                al4 value = (al4) p0;
                value.getClass();
                return ((bl4) this.receiver).d(value);
            }
            case 22: {
                m06 name = (m06) p0;
                name.getClass();
                return ((sp4) this.receiver).N(name);
            }
            case 23: {
                m06 name = (m06) p0;
                name.getClass();
                return ((sp4) this.receiver).O(name);
            }
            case 24: {
                String newText = (String) p0;
                newText.getClass();
                SliderTextViewModel sliderTextViewModel = (SliderTextViewModel) this.receiver;
                qi6 inputTextState = sliderTextViewModel.inputText;
                qi6 hintTextState = sliderTextViewModel.hintText;
                // The typed text is stored before parsing, so the input field shows it whatever
                // the parse result.
                inputTextState.setValue(newText);
                Integer parsed = qh8.u(newText);
                // Unparsable text clears the selection and shows the generic hint. A number inside
                // the range selects it and clears the hint; any other number clears the selection
                // and shows the bound message with the range.
                if (parsed == null) {
                    sliderTextViewModel.selectedIndex = null;
                    hintTextState.setValue(sliderTextViewModel.getContext().getString(R.string.slider_input_hint));
                } else {
                    int min = ((Number) sliderTextViewModel.valueRange.a).intValue();
                    int max = ((Number) sliderTextViewModel.valueRange.b).intValue();
                    int number = parsed;
                    // Both ends are inclusive: with range 1 to 10, "10" is selected, while "12"
                    // shows the message followed by " (1 - 10)".
                    if (min <= number && number <= max) {
                        sliderTextViewModel.selectedIndex = parsed;
                        hintTextState.setValue(null);
                    } else {
                        sliderTextViewModel.selectedIndex = null;
                        String string = sliderTextViewModel.getContext().getString(R.string.index_out_of_bound);
                        oh6 range = sliderTextViewModel.valueRange;
                        Object lower = range.a;
                        Object upper = range.b;
                        hintTextState.setValue(string + " (" + lower + " - " + upper + ")");
                    }
                }
                return unit;
            }
            case 25: {
                LoginOption option = (LoginOption) p0;
                option.getClass();
                Coordinator coordinator = (Coordinator) this.receiver;
                AutoLoginViewModel autoLoginViewModel = coordinator.viewModel;
                EventChannel eventChannel = coordinator.events;
                // Ordinals 0 and 1 depend on autoLoginEnabled, 2 and 3 emit fixed events, and 4
                // does nothing. Any other ordinal calls throwUnsupported and returns null instead
                // of mc9.a.
                int ordinal = option.ordinal();
                if (ordinal == 0) {
                    if (autoLoginViewModel.autoLoginEnabled) {
                        ((EventSink) eventChannel.sink).invoke(PrivacyPolicyEvent.PRIMARY);
                    } else {
                        EventChannel.emit(eventChannel, new HidePasswordEvent(null));
                    }
                } else if (ordinal == 1) {
                    if (autoLoginViewModel.autoLoginEnabled) {
                        wg1 scope = autoLoginViewModel.scope();
                        lv1 dispatcher = a52.a;
                        // Both launches use autoLoginViewModel.scope() with qu1.c and differ only
                        // in the coroutine started.
                        hu.c(scope, qu1.c, null, new AutoSetupLoginCoroutine(autoLoginViewModel, null), 2);
                    } else {
                        wg1 scope = autoLoginViewModel.scope();
                        lv1 dispatcher = a52.a;
                        hu.c(scope, qu1.c, null, new SessionSyncCoroutine(autoLoginViewModel, null, (byte) 1), 2);
                    }
                } else if (ordinal == 2) {
                    ((EventSink) eventChannel.sink).invoke(PrivacyPolicyEvent.SECONDARY);
                } else if (ordinal == 3) {
                    EventChannel.emit(eventChannel, new ResetScene(null));
                } else if (ordinal != 4) {
                    MixedRoleAdapter.throwUnsupported();
                    return null;
                }
                return unit;
            }
            case 26: {
                boolean enabled = (Boolean) p0;
                if8 state = ((LoginViewModel) this.receiver).state;
                Object value;
                // Repeats until state.k accepts the value just read together with its copy
                // carrying the new flag; the body is empty because all the work happens in the
                // condition.
                while (!state.k(value = state.getValue(), LoginUiState.copy((LoginUiState) value, false, enabled, 27))) {
                }
                return unit;
            }
            case 27: {
                String uniqueId = (String) p0;
                uniqueId.getClass();
                MapLayersController controller = (MapLayersController) this.receiver;
                // Used only when a hidden layer is shown while its opacity is below 0.01; for
                // example, a layer at 0.0 is shown with 0.5, while one at 0.3 gets null.
                Float defaultOpacity = 0.5F;
                PairHolder pairHolder = controller.pairHolder;
                AnalyticsLogger analytics = controller.uiAnalytics;
                LayerItem item = (LayerItem) controller.itemsById.get(uniqueId);
                // Unknown ids and items of other types do nothing. Each known type logs its own
                // click event and the shared visibility switch with the new flag, then submits the
                // inverted visibility.
                if (item instanceof WmsItem) {
                    WmsItem wmsItem = (WmsItem) item;
                    boolean visible = !wmsItem.visible;
                    AnalyticsEvent root = AnalyticsEvents.ROOT;
                    analytics.logParam(root.append(AnalyticsEvents.WMS_ITEM).append(AnalyticsEvents.CLICK), "visible", visible);
                    analytics.logParam(root.append(AnalyticsEvents.OVERLAY_VISIBILITY).append(AnalyticsEvents.SWITCH), "visible", visible);
                    pairHolder.getClass();
                    FieldValue layer = wmsItem.layer;
                    boolean wasVisible = layer.visible;
                    Float opacity = !wasVisible && layer.opacity < 0.01F ? defaultOpacity : null;
                    LayerStore store = pairHolder.layers.store;
                    // The last LayerVisibilityTask argument is 1 for WMS layers and 0 for
                    // overlays.
                    TaskRunner.submit(new LayerVisibilityTask(store, layer, !wasVisible, opacity, (byte) 1));
                } else if (item instanceof OverlayItem) {
                    OverlayItem overlayItem = (OverlayItem) item;
                    boolean visible = !overlayItem.visible;
                    AnalyticsEvent root = AnalyticsEvents.ROOT;
                    analytics.logParam(root.append(AnalyticsEvents.OVERLAY_ITEM).append(AnalyticsEvents.CLICK), "visible", visible);
                    analytics.logParam(root.append(AnalyticsEvents.OVERLAY_VISIBILITY).append(AnalyticsEvents.SWITCH), "visible", visible);
                    pairHolder.getClass();
                    ParcelableMarker layer = overlayItem.layer;
                    boolean wasVisible = layer.visible;
                    Float opacity = !wasVisible && layer.opacity < 0.01F ? defaultOpacity : null;
                    LayerStore store = pairHolder.layers.store;
                    TaskRunner.submit(new LayerVisibilityTask(store, layer, !wasVisible, opacity, (byte) 0));
                }
                return unit;
            }
            case 28: {
                String uniqueId = (String) p0;
                uniqueId.getClass();
                MapLayersController controller = (MapLayersController) this.receiver;
                AnalyticsLogger analytics = controller.uiAnalytics;
                LayerItem item = (LayerItem) controller.itemsById.get(uniqueId);
                // The edit click is logged even when no handler is set; the handler receives the
                // item's layer only if it is present.
                if (item instanceof WmsItem) {
                    analytics.logEvent(AnalyticsEvents.ROOT.plus(AnalyticsEvents.EDIT_WMS).plus(AnalyticsEvents.CLICK), null);
                    MapEventHandler mapEventHandler = controller.onEditWms;
                    if (mapEventHandler != null) {
                        mapEventHandler.invoke(((WmsItem) item).layer);
                    }
                } else if (item instanceof OverlayItem) {
                    analytics.logEvent(AnalyticsEvents.ROOT.plus(AnalyticsEvents.EDIT_OVERLAY).plus(AnalyticsEvents.CLICK), null);
                    MapEventHandler mapEventHandler = controller.onEditOverlay;
                    if (mapEventHandler != null) {
                        mapEventHandler.invoke(((OverlayItem) item).layer);
                    }
                }
                return unit;
            }
            // Also handles any functionId above 28, casting the receiver to ChoiceHandler.
            default: {
                int choice = ((Number) p0).intValue();
                ChoiceHandler handler = (ChoiceHandler) this.receiver;
                // onChoice runs first for every choice.
                handler.onChoice.invoke(choice);
                // Choice 5 with no detail yet is held in pendingChoice and bumps promptCounter by
                // one, for example from 2 to 3; any other case offers a ChoiceAction to
                // host.actions.
                if (choice == 5 && (ChoiceDetail) handler.detailState.getValue() == null) {
                    handler.pendingChoice = choice;
                    qi6 counter = handler.promptCounter;
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                } else {
                    handler.host.actions.offer(new ChoiceAction((byte) 0, choice));
                }
                // expandedState is reset to null after either path.
                handler.expandedState.setValue(null);
                return unit;
            }
        }
    }
}
