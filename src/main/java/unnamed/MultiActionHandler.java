/*
 * Serves as ten different two-argument callbacks bound to a receiver held by
 * FunctionReferenceBase. The kind byte chosen at construction selects which branch invoke runs and
 * how p1, p2 and this.receiver are cast. Kinds 0 and 1 react to focus changes of a node, and 2
 * handles an action on a group list item. Kind 3 logs map paint errors, 4 and 6 update a
 * FieldEditorState, and 5 sets a picture description. Kind 7 returns a Boolean subtype test, 8
 * returns the receiver's areEqual result, and every other kind updates an EditStateViewModel's
 * numeric value and flag.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.basemap.painter.MainPainter;
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer;

public final class MultiActionHandler extends FunctionReferenceBase implements Function2 {
    /**
     * Read only by invoke; a value outside 0 to 8 runs the default branch, which expects a Number,
     * a Boolean and an EditStateViewModel receiver.
     */
    public final byte kind;

    /**
     * kind must agree with the receiver's type, because invoke casts this.receiver differently for
     * each kind.
     */
    public MultiActionHandler(int i, Object receiver, Class ownerType, String methodName, String descriptor, int flags, byte kind) {
        super(i, receiver, ownerType, methodName, descriptor, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int action;
        switch (this.kind) {
            case 0:
                // Only a change in isFocused between p1 and p2 does anything, and p2's value
                // decides the direction; a detached node is ignored.
                FocusState focusState = (FocusState) p1;
                FocusState focusState2 = (FocusState) p2;
                FocusStateNode focusStateNode = (FocusStateNode) this.receiver;
                if (focusStateNode.isAttached) {
                    boolean focused = focusState2.isFocused();
                    if (focused != focusState.isFocused()) {
                        if (focused) {
                            // The ObjectRef lets the FocusFetchAction run through
                            // CoroutineUtils.runWith hand back a DisposableHandle; if it stays
                            // null nothing is attached and the stored handle becomes null.
                            ObjectRef objectRef = new ObjectRef();
                            CoroutineUtils.runWith(focusStateNode, new FocusFetchAction(objectRef, focusStateNode, (byte) 5));
                            DisposableHandle disposableHandle = (DisposableHandle) objectRef.element;
                            if (disposableHandle != null) {
                                disposableHandle.attach();
                            } else {
                                disposableHandle = null;
                            }
                            focusStateNode.disposableHandle = disposableHandle;
                        } else {
                            // On losing focus the stored handle is detached and cleared, so the
                            // field is null while the node is unfocused.
                            DisposableHandle disposableHandle2 = focusStateNode.disposableHandle;
                            if (disposableHandle2 != null) {
                                disposableHandle2.detach();
                            }
                            focusStateNode.disposableHandle = null;
                        }
                    }
                }
                return Unit2.INSTANCE;
            case 1:
                FocusState focusState3 = (FocusState) p1;
                FocusState focusState4 = (FocusState) p2;
                FieldLayer fieldLayer = (FieldLayer) this.receiver;
                if (fieldLayer.isAttached) {
                    boolean focused2 = focusState4.isFocused();
                    if (focused2 != focusState3.isFocused()) {
                        // The onFocusChanged callback is told p2's focus value first, before any
                        // handle, redraw or pointer work.
                        ValueRangeInfo valueRangeInfo = fieldLayer.onFocusChanged;
                        if (valueRangeInfo != null) {
                            valueRangeInfo.invoke(Boolean.valueOf(focused2));
                        }
                        ViewModelBase viewModelBase = FieldLayerDefaults.defaultInstance;
                        if (focused2) {
                            // Gaining focus launches a SuspendBlock in the layer's coroutine
                            // scope, then obtains and attaches a focus handle the same way as kind
                            // 0.
                            AnalyticsHolder.launch(fieldLayer.getCoroutineScope(), null, null, new SuspendBlock(fieldLayer, null, (byte) 16), 3);
                            ObjectRef objectRef2 = new ObjectRef();
                            CoroutineUtils.runWith(fieldLayer, new FocusCallbackAction(objectRef2, fieldLayer, (byte) 24));
                            DisposableHandle disposableHandle3 = (DisposableHandle) objectRef2.element;
                            if (disposableHandle3 != null) {
                                disposableHandle3.attach();
                            } else {
                                disposableHandle3 = null;
                            }
                            fieldLayer.focusHandle = disposableHandle3;
                            GraphicsLayer graphicsLayer = fieldLayer.graphicsLayer;
                            // On gain, FocusUpdater.update runs only when a graphics layer exists
                            // and its state is attached; on loss only the node's own isAttached is
                            // checked.
                            if (graphicsLayer != null && graphicsLayer.getLayerState().isAttached && fieldLayer.isAttached) {
                                FocusUpdater.update(fieldLayer, viewModelBase);
                            }
                        } else {
                            DisposableHandle disposableHandle4 = fieldLayer.focusHandle;
                            if (disposableHandle4 != null) {
                                disposableHandle4.detach();
                            }
                            fieldLayer.focusHandle = null;
                            if (fieldLayer.isAttached) {
                                FocusUpdater.update(fieldLayer, viewModelBase);
                            }
                        }
                        // Redraw is requested on every focus change, in either direction.
                        DrawModifierKt.invalidate(fieldLayer);
                        Measurable measurable = fieldLayer.measurable;
                        if (measurable != null) {
                            PointerInputHandler pointerInputHandler = fieldLayer.pointerInputHandler;
                            // With a measurable present, gaining focus removes any existing
                            // handler through PointerInputRemover and attaches a fresh one, while
                            // losing focus only removes it. This field therefore tracks at most
                            // the one handler attached here.
                            if (focused2) {
                                if (pointerInputHandler != null) {
                                    fieldLayer.attachCallback(measurable, new PointerInputRemover(pointerInputHandler));
                                    fieldLayer.pointerInputHandler = null;
                                }
                                PointerInputHandler pointerInputHandler2 = new PointerInputHandler();
                                fieldLayer.attachCallback(measurable, pointerInputHandler2);
                                fieldLayer.pointerInputHandler = pointerInputHandler2;
                            } else if (pointerInputHandler != null) {
                                fieldLayer.attachCallback(measurable, new PointerInputRemover(pointerInputHandler));
                                fieldLayer.pointerInputHandler = null;
                            }
                        }
                    }
                }
                return Unit2.INSTANCE;
            case 2:
                // p1 is the group row and p2 the chosen action; the action's ordinal 0 to 4
                // selects a branch below, and any other ordinal reaches
                // MixedRoleAdapter.throwUnsupported.
                GroupItem item = (GroupItem) p1;
                GroupAction groupAction = (GroupAction) p2;
                item.getClass();
                boolean visible = item.visible;
                groupAction.getClass();
                GroupsFragment groupsFragment = (GroupsFragment) this.receiver;
                ConfigViewModel viewModel = groupsFragment.getViewModel();
                long groupId = item.id;
                long count = item.count;
                // Ordinals 2 and 3 return early when no group is found for the id; the other
                // ordinals pass group on as is.
                ItemGroup group = (ItemGroup) viewModel.items.get(groupId);
                int ordinal = groupAction.ordinal();
                // Visibility rule for ordinals 0 and 1: a hidden item stays HIDDEN, and a visible
                // item becomes EMPTY when count is 0, otherwise null. Null maps to action -1, the
                // only path that selects or opens the group. Any other state is looked up in
                // SwitchMaps, where 1 or 2 shows a toast. For example, a visible item with count 3
                // gives null and proceeds.
                GroupVisibility groupVisibility = GroupVisibility.HIDDEN;
                GroupVisibility groupVisibility2 = GroupVisibility.EMPTY;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    // Sharing ignores visibility: only a group with count 0 is
                                    // looked up in the table, and any non-empty group goes on;
                                    // groups with more than one item also need SHARE_MULTIPLE
                                    // access.
                                    if (count != 0L) {
                                        groupVisibility2 = null;
                                    }
                                    if ((groupVisibility2 == null ? -1 : SwitchMaps.$SwitchMap$unnamed$gl3[groupVisibility2.ordinal()]) == -1) {
                                        if (count > 1L) {
                                            FeatureAccess featureAccess = groupsFragment.mFeatureLockManager;
                                            if (featureAccess == null) {
                                                ObjectEquality.throwUninitialized("mFeatureLockManager");
                                                throw null;
                                            }
                                            FeatureId featureId = FeatureId.SHARE_MULTIPLE;
                                            if (!featureAccess.hasAccess(featureId)) {
                                                // Without access the paywall opens for that single
                                                // feature and sharing stops; paywallLauncher is only
                                                // checked for initialisation, and the static
                                                // PaywallLauncher.launch does the work.
                                                if (groupsFragment.paywallLauncher == null) {
                                                    ObjectEquality.throwUninitialized("paywallLauncher");
                                                    throw null;
                                                }
                                                FragmentActivity requireActivity = groupsFragment.requireActivity();
                                                requireActivity.getClass();
                                                PaywallLauncher.launch(requireActivity, CollectionUtils.listOf(new FeatureId[]{featureId}));
                                                return Unit2.INSTANCE;
                                            }
                                        }
                                        // All three dialog callbacks are set on the share manager
                                        // before showShareOptions is called.
                                        ExportController shareManager = groupsFragment.getMeasureShareManager();
                                        shareManager.optionsDialog = new ViewModelActions(groupsFragment, (byte) 2);
                                        ExportController shareManager2 = groupsFragment.getMeasureShareManager();
                                        shareManager2.progressDialog = new MeasureFragmentContent(groupsFragment, (byte) 2);
                                        ExportController shareManager3 = groupsFragment.getMeasureShareManager();
                                        shareManager3.shareDialog = new ViewModelActions(groupsFragment, (byte) 3);
                                        ExportController shareManager4 = groupsFragment.getMeasureShareManager();
                                        MeasurementRepository measurementRepository = groupsFragment.measurementRepository;
                                        if (measurementRepository != null) {
                                            // Shares the measurements that findAllByGroup returns
                                            // for this group, with a CodecConfig built from kind
                                            // 14.
                                            shareManager4.showShareOptions(measurementRepository.findAllByGroup(group), new CodecConfig((byte) 14));
                                            return Unit2.INSTANCE;
                                        }
                                        ObjectEquality.throwUninitialized("measurementRepository");
                                        throw null;
                                    }
                                    String string = groupsFragment.getString(2132018786);
                                    string.getClass();
                                    groupsFragment.showToast(string);
                                    return Unit2.INSTANCE;
                                }
                                MixedRoleAdapter.throwUnsupported();
                                return null;
                            } else if (group == null) {
                                return Unit2.INSTANCE;
                            } else {
                                // Ordinal 3 asks for confirmation: nothing happens when
                                // DeviceChecksKt.isRestricted reports the context as restricted,
                                // and only the positive button runs DispatchTask2 with the group,
                                // while the negative one runs DismissAction.
                                Context requireContext = groupsFragment.requireContext();
                                requireContext.getClass();
                                if (DeviceChecksKt.isRestricted(requireContext)) {
                                    return Unit2.INSTANCE;
                                }
                                Context requireContext2 = groupsFragment.requireContext();
                                LanguageDialog dialog = new LanguageDialog(Objects.requireNonNull(requireContext2));
                                String string2 = groupsFragment.getString(2132018618);
                                string2.getClass();
                                dialog.title.setValue(string2);
                                String string3 = groupsFragment.getString(2132018619);
                                string3.getClass();
                                dialog.message.setValue(string3);
                                String string4 = groupsFragment.getString(2132017807);
                                string4.getClass();
                                dialog.positiveText.setValue(string4);
                                String string5 = groupsFragment.getString(2132017707);
                                string5.getClass();
                                ((MutableState) dialog.negativeText).setValue(string5);
                                dialog.onPositive = new DispatchTask2(groupsFragment, group, (byte) 0);
                                dialog.onNegative = new DismissAction(groupsFragment, (byte) 2);
                                dialog.show();
                                return Unit2.INSTANCE;
                            }
                        } else if (group == null) {
                            return Unit2.INSTANCE;
                        } else {
                            // Ordinal 2 opens the colour dialog for the group and records a
                            // GROUP_EDIT_CLICK analytics event.
                            groupsFragment.showColorDialog(group);
                            groupsFragment.getUiAnalytics().track(UiEvent.GROUP_EDIT_CLICK, null);
                            return Unit2.INSTANCE;
                        }
                    } else {
                        // Ordinal 1 uses the same visibility rule as ordinal 0, but on action -1
                        // it opens MeasureMultiSelectFragment for the group instead of posting a
                        // selection event.
                        if (visible) {
                            if (count == 0L) {
                                groupVisibility = groupVisibility2;
                            } else {
                                groupVisibility = null;
                            }
                        }
                        action = groupVisibility == null ? -1 : SwitchMaps.$SwitchMap$unnamed$gl3[groupVisibility.ordinal()];
                    }
                    if (action == -1) {
                        PreferencesViewModel preferencesManager = groupsFragment.preferencesManager;
                        if (preferencesManager == null) {
                            ObjectEquality.throwUninitialized("preferencesManager");
                            throw null;
                        }
                        // Both ordinals 0 and 1 first dispatch a CallbackDispatcher event for the
                        // group through preferencesManager.
                        preferencesManager.dispatchEvent(new CallbackDispatcher(preferencesManager, group, (byte) 29));
                        FragmentActivity requireActivity2 = groupsFragment.requireActivity();
                        requireActivity2.getClass();
                        // The cast assumes the hosting activity is an ActivityDrawer; any other
                        // host throws ClassCastException here.
                        ActivityDrawer drawer = (ActivityDrawer) requireActivity2;
                        Fragment fragment = new MeasureMultiSelectFragment();
                        LatLongPair[] pairs = new LatLongPair[1];
                        // The new fragment receives the group id as a Long argument under the key
                        // "group_id".
                        pairs[0] = new LatLongPair("group_id", Long.valueOf(groupId));
                        fragment.setArguments(BundleUtils.bundleOf(pairs));
                        drawer.onOpenFragment(new OpenFragmentEvent(fragment));
                        return Unit2.INSTANCE;
                    } else if (action == 1) {
                        String string6 = groupsFragment.getString(2132018785);
                        string6.getClass();
                        groupsFragment.showToast(string6);
                        return Unit2.INSTANCE;
                    } else if (action == 2) {
                        String string7 = groupsFragment.getString(2132018786);
                        string7.getClass();
                        groupsFragment.showToast(string7);
                        return Unit2.INSTANCE;
                    } else {
                        MixedRoleAdapter.throwUnsupported();
                        return null;
                    }
                } else {
                    if (visible) {
                        if (count == 0L) {
                            groupVisibility = groupVisibility2;
                        } else {
                            groupVisibility = null;
                        }
                    }
                    action = groupVisibility == null ? -1 : SwitchMaps.$SwitchMap$unnamed$gl3[groupVisibility.ordinal()];
                    if (action == -1) {
                        PreferencesViewModel preferencesManager2 = groupsFragment.preferencesManager;
                        if (preferencesManager2 == null) {
                            ObjectEquality.throwUninitialized("preferencesManager");
                            throw null;
                        }
                        preferencesManager2.dispatchEvent(new CallbackDispatcher(preferencesManager2, group, (byte) 29));
                        int flags = GroupEvents.flags;
                        // Ordinal 0 selects the group by posting a GroupSelectedEvent with the
                        // found group on the shared event bus.
                        EventBusProvider.get().post(new GroupSelectedEvent(null, group, true));
                        return Unit2.INSTANCE;
                    } else if (action == 1) {
                        String string8 = groupsFragment.getString(2132018785);
                        string8.getClass();
                        groupsFragment.showToast(string8);
                        return Unit2.INSTANCE;
                    } else if (action == 2) {
                        String string9 = groupsFragment.getString(2132018786);
                        string9.getClass();
                        groupsFragment.showToast(string9);
                        return Unit2.INSTANCE;
                    } else {
                        MixedRoleAdapter.throwUnsupported();
                        return null;
                    }
                }
            case 3:
                // Every paint error goes to MainPainter's log callback; reporting to
                // ErrorReporter2 is additionally limited by the dedup set below.
                Feature feature = (Feature) p1;
                Throwable th = (Throwable) p2;
                th.getClass();
                ((PaintErrorLogger) this.receiver).getClass();
                MainPainter.Companion.getLogPaintError().invoke(feature, th);
                ConcurrentHashMap.KeySetView view = PaintErrorLogger.loggedErrors;
                // Only the first 20 distinct paint errors are reported
                if (view.size() < 20) {
                    // The dedup key joins the simple class name, feature id and exception class
                    // name with colons. For example, a null feature with an IllegalStateException
                    // gives "null:null:java.lang.IllegalStateException". add returns false for a
                    // key already present, which skips the report.
                    String className = feature != null ? ReflectionFactory2.holder.getKotlinClass(feature.getClass()).getSimpleName() : null;
                    if (view.add(className + ":" + (feature != null ? feature.getId() : null) + ":" + th.getClass().getName())) {
                        ErrorReporter2 reporter = ErrorReporter2.getInstance();
                        String featureName = null;
                        if (feature != null) {
                            featureName = ReflectionFactory2.holder.getKotlinClass(feature.getClass()).getSimpleName();
                        }
                        reporter.log("Map paint error, feature=" + featureName);
                        reporter.report(th);
                    }
                }
                return Unit2.INSTANCE;
            case 4:
                // Keeps the date of the selected time, or of now when none is set, and replaces
                // only its hour and minute.
                int hour = ((Number) p1).intValue();
                int minute = ((Number) p2).intValue();
                FieldEditorState editorState = (FieldEditorState) this.receiver;
                editorState.getClass();
                Calendar instance = Calendar.getInstance();
                MutableStateFlow timeFlow = editorState.selectedTime;
                Long value = (Long) timeFlow.getValue();
                instance.setTimeInMillis(value != null ? value.longValue() : System.currentTimeMillis());
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so hour 14 and minute 5
                // give 14:05 on that day, with seconds and milliseconds unchanged.
                instance.set(11, hour);
                instance.set(12, minute);
                timeFlow.updateState(null, Long.valueOf(instance.getTimeInMillis()));
                return Unit2.INSTANCE;
            case 5:
                PictureModel picture = (PictureModel) p1;
                String description = (String) p2;
                picture.getClass();
                description.getClass();
                NavigatorState2 navigatorState = (NavigatorState2) this.receiver;
                navigatorState.getClass();
                // Matching is by identity, so only entries that are the very PictureModel instance
                // passed in get the new description.
                MutableStateFlow picturesFlow = navigatorState.formState.pictures;
                Iterable pictures = (Iterable) picturesFlow.getValue();
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : pictures) {
                    if (((PictureModel) obj) == picture) {
                        arrayList.add(obj);
                    }
                }
                for (PictureModel model : (ArrayList<PictureModel>) arrayList) {
                    model.setPictureDescription(description);
                }
                // After the in-place edits, the flow is updated with the ListUtils.toList result
                // of its own current value.
                picturesFlow.updateState(null, ListUtils.toList((Iterable) picturesFlow.getValue()));
                return Unit2.INSTANCE;
            case 6:
                // Creates a new group named p1; a null colour falls back to the constant -14488030
                // before FeatureFlags.toColor converts it.
                String name = (String) p1;
                Integer color = (Integer) p2;
                name.getClass();
                FieldEditorState editorState2 = (FieldEditorState) this.receiver;
                editorState2.getClass();
                GroupRepository groupRepository = editorState2.groupRepository;
                groupRepository.getClass();
                ItemGroup newGroup = new RlGroupModel();
                newGroup.setName(name);
                newGroup.setColor(FeatureFlags.toColor(color != null ? color.intValue() : -14488030));
                MutableStateFlow createdGroup = editorState2.createdGroup;
                // createdGroup receives the object that save returns, not the unsaved newGroup.
                ItemGroup savedGroup = groupRepository.save(newGroup);
                createdGroup.getClass();
                createdGroup.updateState(null, savedGroup);
                return Unit2.INSTANCE;
            case 7:
                AbstractKotlinType first = (AbstractKotlinType) p1;
                AbstractKotlinType second = (AbstractKotlinType) p2;
                first.getClass();
                second.getClass();
                ((TypeEqualityChecker) this.receiver).getClass();
                // The receiver and DEFAULT_PROVIDER are only null-checked; the comparison itself
                // uses Instances.HOLDER.
                ProviderContract.DEFAULT_PROVIDER.getClass();
                TypeSubtyping typeSubtyping = Instances.HOLDER;
                // True only when the first type is a strict subtype of the second
                return Boolean.valueOf(!typeSubtyping.isSubtype(first, second) || typeSubtyping.isSubtype(second, first) ? false : true);
            case 8:
                AbstractKotlinType first2 = (AbstractKotlinType) p1;
                AbstractKotlinType second2 = (AbstractKotlinType) p2;
                first2.getClass();
                second2.getClass();
                // Here the receiver is itself the TypeSubtyping, and its areEqual result is
                // returned unchanged.
                return ((TypeSubtyping) this.receiver).areEqual(first2, second2);
            default:
                // p1 and p2 are written into the current value, into every entry's value and into
                // the UI state, and then listeners are notified once.
                float floatValue = ((Number) p1).floatValue();
                boolean booleanValue = ((Boolean) p2).booleanValue();
                EditStateViewModel editStateViewModel = (EditStateViewModel) this.receiver;
                FieldValue fieldValue = editStateViewModel.currentValue;
                editStateViewModel.currentValue = fieldValue != null ? FieldValue.copy$default(fieldValue, null, floatValue, booleanValue, 47) : null;
                Iterable entries = editStateViewModel.entries;
                // Entries are rebuilt into a new list rather than edited in place, and an entry
                // whose value is null keeps a null value; the list is presized from sizeOrDefault,
                // with 10 as its fallback.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
                for (FieldEntry fieldEntry : (Iterable<FieldEntry>) entries) {
                    FieldValue fieldValue2 = fieldEntry.value;
                    arrayList2.add(FieldEntry.copy$default(fieldEntry, fieldValue2 != null ? FieldValue.copy$default(fieldValue2, null, floatValue, booleanValue, 47) : null, false, 0.0f, 253));
                }
                editStateViewModel.entries = arrayList2;
                editStateViewModel.setUiState(EditUiState.copy$default(editStateViewModel.getUiState(), null, null, false, floatValue, booleanValue, null, false, 927));
                editStateViewModel.notifyChanged();
                return Unit2.INSTANCE;
        }
    }
}
