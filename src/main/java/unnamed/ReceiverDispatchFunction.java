/*
 * invoke casts this.receiver and the argument to the types that caseId selects. It then updates
 * state flows, logs analytics events, forwards actions, launches coroutines or handles key input.
 * caseId and the receiver are fixed at construction, so a caseId paired with a receiver of another
 * type fails with ClassCastException at the first cast. Most cases return Unit. Case 9 returns a
 * Boolean, and case 25 returns whether the key event was consumed. Cases 12 and 17 to 22 return
 * the result of the call they make; case 22 returns null when nothing is uploaded.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import lt.aldeto.libraries.account_sdk.exceptions.BadRefreshTokenException;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;

// Bound function reference whose invoke() dispatches on caseId to a method of the receiver.
public final class ReceiverDispatchFunction extends FunctionReferenceBase implements Function1 {

    /**
     * Values 0 to 26 select their own case; any other value falls to the default branch, which
     * toggles a field entry by key.
     */
    public final byte caseId;

    /**
     * All arguments except caseId go to the base function reference unchanged.
     */
    public ReceiverDispatchFunction(int arity, Object receiver, Class owner, String name, String sig, int flags, byte caseId) {
        super(arity, receiver, owner, name, sig, flags);
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object arg) {
        byte i = caseId;
        // Returned at the end by every case that breaks out of the switch instead of returning
        // early.
        Unit u = Unit.INSTANCE;
        switch (i) {
            case 0: {
                String it = (String) arg;
                // The getClass() calls throughout act as null checks, throwing
                // NullPointerException on a null argument or receiver.
                it.getClass();
                FieldEditorState receiver = (FieldEditorState) this.receiver;
                receiver.getClass();
                // The current LengthConstraint is copied with the new text and published as the
                // primary text state; case 3 does the same for the secondary text.
                receiver.primaryText.updateState(null, LengthConstraint.copyWith((LengthConstraint) receiver.primaryText.getValue(), it, 14));

                break;
            }
            case 1: {
                PictureModel picturesModel = (PictureModel) arg;
                picturesModel.getClass();
                MapFeatureLayer receiver = (MapFeatureLayer) this.receiver;
                receiver.getClass();
                FieldEditorState state = receiver.editorState;
                // The picture is first dropped from the pending set, and then the published list
                // is rebuilt without it.
                state.pendingPictures.remove(picturesModel);
                MutableStateFlow flow = state.pictures;

                var rl = new ArrayList<>();
                for (var it : (Iterable) flow.getValue()) {
                    // Comparison is by identity, so every occurrence of this exact instance is
                    // removed while equal but distinct objects stay.
                    if ((PictureModel) it == picturesModel) {
                        continue;
                    }
                    rl.add(it);
                }

                // A new list is published instead of the old one being mutated, so the flow sees a
                // changed value.
                flow.updateState(null, rl);
                break;
            }
            case 2: {
                String brand = (String) arg;
                ((FieldEditorState) this.receiver).textInput.post(brand);
                break;
            }
            case 3: {
                String it = (String) arg;
                it.getClass();
                FieldEditorState receiver = (FieldEditorState) this.receiver;
                receiver.getClass();
                receiver.secondaryText.updateState(null, LengthConstraint.copyWith((LengthConstraint) receiver.secondaryText.getValue(), it, 14));

                break;
            }
            case 4: {
                ItemGroup selectedGroup = (ItemGroup) arg;
                FieldEditorState receiver = (FieldEditorState) this.receiver;
                // A null group, or a group with id 0 or below, is posted as null. For example, id
                // 0 clears the selection and id 7 selects that group.
                receiver.groupSelection.post(selectedGroup != null && selectedGroup.getId() > 0 ? selectedGroup : null);
                break;
            }
            case 5: {
                long it = ((Number) arg).longValue();
                FieldEditorState receiver = (FieldEditorState) this.receiver;
                receiver.getClass();
                Calendar selectedCal = Calendar.getInstance();
                MutableStateFlow flow = receiver.dateState;
                // The stored date supplies the time of day; when no date is stored yet, the
                // current time is used instead.
                Long value = (Long) flow.getValue();
                selectedCal.setTimeInMillis(value != null ? value.longValue() : System.currentTimeMillis());
                Calendar newDate = Calendar.getInstance();
                newDate.setTimeInMillis(it);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picked day
                // replaces the date while the time stays. For example, a stored 14:30 moved to the
                // picked day is still 14:30.
                selectedCal.set(1, newDate.get(1));
                selectedCal.set(2, newDate.get(2));
                selectedCal.set(5, newDate.get(5));
                flow.updateState(null, selectedCal.getTimeInMillis());
                break;
            }
            case 6: {
                // Cases 6 and 7 share the same body and forward the action to handleAction.
                MeasureAction p0 = (MeasureAction) arg;
                p0.getClass();
                ((MeasureDetailsViewModel) receiver).handleAction(p0);
                break;
            }
            case 7: {
                MeasureAction p0 = (MeasureAction) arg;
                p0.getClass();
                ((MeasureDetailsViewModel) receiver).handleAction(p0);
                break;
            }
            case 8: {
                int it = ((Number) arg).intValue();
                AnalyticsLogger uiAnalytics = ((MeasureDetailsViewModel) receiver).analytics;
                // Codes 1 to 5 add the DD, DMS, DDM, UTM or OTHER suffix to the choose-format
                // event, and any other code logs nothing. Case 15 repeats this with the POI edit
                // prefix.
                switch (it) {
                    case 1:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MEASURE_SELECTED.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DD), null);
                        break;
                    case 2:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MEASURE_SELECTED.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DMS), null);
                        break;
                    case 3:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MEASURE_SELECTED.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DDM), null);
                        break;
                    case 4:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MEASURE_SELECTED.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.UTM), null);
                        break;
                    case 5:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MEASURE_SELECTED.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.OTHER), null);
                        break;
                }

                break;
            }
            case 9: {
                ImageFile imageFile = (ImageFile) arg;
                imageFile.getClass();
                MeasuresUiState receiver = (MeasuresUiState) this.receiver;
                receiver.getClass();
                // Returns a Boolean telling whether the image's model id key is among the selected
                // items.
                return receiver.selectedItems.containsKey(imageFile.model.getIdKey());
            }
            case 10: {
                int it = ((Number) arg).intValue();
                MeasureTool receiver = (MeasureTool) this.receiver;
                AnalyticsLogger uiAnalytics = receiver.mapState;
                // Codes 1 to 3 log the perimeter, area or distance click. Other codes log nothing
                // but still reach the mode update below.
                switch (it) {
                    case 1:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.PERIMETER).plus(AnalyticsEvents.CLICK), null);
                        break;
                    case 2:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.AREA).plus(AnalyticsEvents.CLICK), null);
                        break;
                    case 3:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_MULTI_SELECT.plus(AnalyticsEvents.DISTANCE).plus(AnalyticsEvents.CLICK), null);
                        break;
                }

                // Choosing the active mode again turns it off. With mode 2 active, an argument of
                // 2 gives 0 while 3 gives 3.
                int measureMode = receiver.getMeasureState().mode != it ? it : 0;
                MeasureStateData ui = MeasureStateData.copy(receiver.getMeasureState(), 0, false, null, null, null, measureMode, 31);
                receiver.measureState.setValue(ui);
                // Totals are recomputed only after the new measure state has been set.
                receiver.updateTotals();
                break;
            }
            case 11: {
                NavigationDestination navigationDestination = (NavigationDestination) arg;
                navigationDestination.getClass();
                ((NavigationDrawerPresenter) receiver).handleDestination(navigationDestination);
                break;
            }
            case 12: {
                Continuation cont = (Continuation) arg;
                // The result of run is returned unchanged to the caller.
                return ((SuspendHolder) receiver).run(cont);
            }
            case 13: {
                String text = (String) arg;
                text.getClass();
                GroundOverlayController2 receiver = (GroundOverlayController2) this.receiver;
                receiver.getClass();
                receiver.setViewState(OverlayViewState.copy(receiver.getViewState(), text, null, 0f, false, 57));
                break;
            }
            case 14: {
                float opacity = ((Number) arg).floatValue();
                GroundOverlayController2 receiver = (GroundOverlayController2) this.receiver;
                receiver.setViewState(OverlayViewState.copy(receiver.getViewState(), null, null, opacity, false, 55));
                // The overlay is refreshed after the view state holding the new opacity is set.
                receiver.updateOverlay();
                break;
            }
            case 15: {
                int it = ((Number) arg).intValue();
                AnalyticsLogger uiAnalytics = ((PoiEditLocalMapState) receiver).navigator;
                switch (it) {
                    case 1:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DD), null);
                        break;
                    case 2:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DMS), null);
                        break;
                    case 3:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.DDM), null);
                        break;
                    case 4:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.UTM), null);
                        break;
                    case 5:
                        uiAnalytics.logEvent(AnalyticsEvents.MAP_POI_EDIT.plus(AnalyticsEvents.CHOOSE.plus(AnalyticsEvents.FORMAT)).plus(AnalyticsEvents.OTHER), null);
                        break;
                }

                break;
            }
            case 16: {
                BillingPeriod period = (BillingPeriod) arg;
                period.getClass();
                ProfileUpgradeFragment receiver = (ProfileUpgradeFragment) this.receiver;
                // Tapping the period that is already selected starts a purchase; tapping any other
                // period only changes the offer state.
                if (((ViewState) receiver.uiState.getValue()).selectedPeriod == period) {
                    OfferState offerToPurchase = receiver.navigationHelper;
                    // The purchase goes ahead only when an offer exists and offerMap holds a price
                    // for the period; otherwise nothing happens and Unit is returned.
                    if (offerToPurchase != null) {
                        PriceInfo priceInfo = (PriceInfo) receiver.offerMap.get(period);
                        if (priceInfo != null) {
                            // The Option value is the month count followed by "_month", so 12
                            // months gives "12_month".
                            receiver.getUiAnalytics().logEvent(AnalyticsEvents.PRO_AD_DIALOG.plus(AnalyticsEvents.BUY).plus(AnalyticsEvents.CLICK), MapUtils.mapOf(new Pair("Option", "" + ((int) period.months) + "_month")));

                            BillingManager mBillingManager = receiver.mBillingManager;
                            // An unset billing manager throws an uninitialized property exception
                            // instead of skipping the purchase.
                            if (mBillingManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
                                throw null;
                            }
                            FragmentActivity activity = receiver.requireActivity();
                            activity.getClass();
                            mBillingManager.launchPurchaseFlow(activity, offerToPurchase, priceInfo.token);
                            // The dialog is dismissed only after the purchase flow has been
                            // launched with the activity, the offer and the price token.
                            receiver.dismiss();
                            return u;
                        }
                    }
                } else {
                    receiver.updateOfferState(period);
                }
                break;
            }
            case 17: {
                FamSynchronizableModelInterface model = (FamSynchronizableModelInterface) arg;
                model.getClass();
                RealmSyncRepository repo = (RealmSyncRepository) receiver;
                // Cases 17 and 19 return createProxy of the model, and cases 18 and 20 return
                // copyProxy.
                Object proxy = repo.createProxy(model);
                return proxy;
            }
            case 18: {
                FamSynchronizableModelInterface model = (FamSynchronizableModelInterface) arg;
                model.getClass();
                RealmSyncRepository repo = (RealmSyncRepository) receiver;
                Object proxy = repo.copyProxy(model);
                return proxy;
            }
            case 19: {
                FamSynchronizableModelInterface model = (FamSynchronizableModelInterface) arg;
                model.getClass();
                RealmSyncRepository repo = (RealmSyncRepository) receiver;
                Object proxy = repo.createProxy(model);
                return proxy;
            }
            case 20: {
                FamSynchronizableModelInterface model = (FamSynchronizableModelInterface) arg;
                model.getClass();
                RealmSyncRepository repo = (RealmSyncRepository) receiver;
                Object proxy = repo.copyProxy(model);
                return proxy;
            }
            case 21: {
                boolean p0 = ((Boolean) arg).booleanValue();
                SyncTaskListener receiver = (SyncTaskListener) this.receiver;
                CoroutineScope scope = receiver.scope;
                CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
                IoDispatcher dispatcher = IoDispatcher.INSTANCE;
                CoroutineContext contextToUse;
                // True adds a context element carrying Boolean.TRUE for the thread-local source;
                // false adds an empty context.
                if (p0) {
                    contextToUse = new ThreadLocalContext(Boolean.TRUE, ThreadLocalSource.THREAD_LOCAL);
                } else {
                    contextToUse = EmptyCoroutineContext.INSTANCE;
                }
                dispatcher.getClass();
                // The I/O dispatcher is merged with the chosen context, SyncRunner is launched in
                // the receiver's scope with it, and the launch result is returned.
                return AnalyticsHolder.launch(scope, ContextMerger.plus(dispatcher, contextToUse), null, new SyncRunner(receiver, null), 2);
            }
            case 22: {
                PictureSource picture = (PictureSource) arg;
                picture.getClass();
                PictureUploader receiver = (PictureUploader) this.receiver;
                receiver.getClass();
                if (!TextUtils.isEmpty(picture.getPictureUrl())) {
                    String pictureUrl = picture.getPictureUrl();
                    pictureUrl.getClass();
                    if (RegexStrings.startsWith(pictureUrl, "content://", false)) {
                        try {
                            if (false) {
                                throw (BadRefreshTokenException) null;
                            }
                            return receiver.uploadPictureFromUri(picture);
                        } catch (BadRefreshTokenException tt) {
                            var session = ErrorReporter2.getInstance().core;
                            ((TaskRunner) session.workers.common).submit(new SessionEvent(session, "PLACE", "PHOTO UPLOADER", (byte) 3));
                            ErrorReporter2.getInstance().recordException(tt);
                        }
                    }
                }

                return null;
            }
            case 23: {
                long pointer = ((PointerInput) arg).position;
                ViewModelBase receiver = (ViewModelBase) this.receiver;
                receiver.getClass();
                ViewModelScope scope = (ViewModelScope) CompositionLocals.currentValueOf(receiver, LocalKey.KEY);
                // Without a ViewModelScope in the composition local, the pointer event is ignored.
                if (scope != null) {
                    ContextMenuPositionProvider block = new ContextMenuPositionProvider(receiver, pointer);
                    // PointerAction runs in the receiver's coroutine scope with the pointer
                    // position, the found scope and a position provider built from the same
                    // position.
                    AnalyticsHolder.launch(receiver.getCoroutineScope(), null, null, new PointerAction(receiver, pointer, scope, block, null), 3);
                }
                break;
            }
            case 24: {
                Function1 p0 = (Function1) arg;
                ((ListenerHolder) receiver).listeners.add(p0);
                break;
            }
            case 25: {
                KeyEvent event = ((KeyEventWrapper) arg).keyEvent;
                var handler = (KeyInputHandler) receiver;
                var finish = handler.finishState;
                var edit = handler.editable;

                boolean consumed;

                EditText editCommand;

                // A key-down event that maps to a code point becomes a one-character text
                // insertion command.
                if (ComposeDefaults3.isKeyDown(event)) {
                    Integer codePoint = handler.keyMapper.codePointOf(event);
                    if (codePoint != null) {
                        var str = new StringBuilder().appendCodePoint(codePoint).toString();
                        editCommand = new EditText(str, 1);
                    } else {
                        editCommand = null;
                    }
                } else {
                    editCommand = null;
                }

                if (editCommand != null) {
                    // An insertion is applied only when the field is editable. In that case the
                    // pending finish state is cleared and the event counts as consumed; otherwise
                    // it is left unconsumed.
                    if (edit) {
                        handler.applyCommands(CollectionUtils.listOf(editCommand));
                        finish.pending = null;
                        consumed = true;
                    } else {
                        consumed = false;
                    }
                } else if (KeyEventUtils.getType(event) == 2) {
                    var matchedCommand = KeyMapRegistry.DEFAULT.commandFor(event);
                    // Commands that edit text need an editable field, while commands that do not
                    // edit text run either way.
                    if (matchedCommand != null && (!matchedCommand.editsText || edit)) {
                        var state = new FinishState();
                        // The consumed flag starts as true. It is passed to the command runner,
                        // and its element after the run is the returned result.
                        state.element = true;
                        Color2 c2 = new Color2(matchedCommand, handler, state, (byte) 21);

                        var oldState = handler.value;
                        var ctx = new TextEditContext(oldState, handler.mapping, handler.layoutHolder.getLayout(), finish);

                        c2.invoke(ctx);

                        TextRange newSelection = null;

                        // onValueChange fires only when the selection or the text differs from the
                        // old value.
                        if (!ComposeIntConstants.rangesEqual(ctx.selection, oldState.selection) || !Intrinsics.areEqual(ctx.text, oldState.text)) {
                            newSelection = ctx.text;
                            handler.onValueChange.invoke(TextSelectionChange.copy(oldState, newSelection, ctx.selection, 4));
                        }

                        // The change tracker is marked dirty after any matched command, even one
                        // that left the value unchanged.
                        handler.changeTracker.dirty = true;

                        consumed = state.element;
                    } else {
                        consumed = false;
                    }
                } else {
                    consumed = false;
                }

                return consumed;
            }
            case 26: {
                String name = (String) arg;
                name.getClass();
                EditStateViewModel receiver = (EditStateViewModel) this.receiver;
                receiver.getClass();
                EditUiState uiState = receiver.getUiState();
                // The new name goes into a copy of the current UI state, which is set back on the
                // receiver.
                receiver.setUiState(EditUiState.copy(uiState, name, null, false, 0.0f, false, null, false, 1017));
                break;
            }
            default: {
                String key = (String) arg;
                key.getClass();
                EditStateViewModel receiver = (EditStateViewModel) this.receiver;
                receiver.getClass();
                List<FieldEntry> fields = receiver.fields;
                Iterator it = fields.iterator();

                // The first entry with a matching key supplies the current state; an unknown key
                // leaves everything unchanged.
                FieldEntry field = null;
                while (it.hasNext()) {
                    Object fd = it.next();
                    if (Intrinsics.areEqual(((FieldEntry) fd).key, key)) {
                        field = (FieldEntry) fd;
                        break;
                    }
                }

                if (field != null) {
                    boolean currentState = field.enabled;
                    if (currentState) {
                        List<FieldEntry> list = receiver.fields;
                        int points = 0;

                        // Count the enabled entries
                        if (list == null || !list.isEmpty()) {
                            Iterator<FieldEntry> it2 = list.iterator();
                            while (it2.hasNext()) {
                                // The count throws instead of wrapping past Integer.MAX_VALUE.
                                if (it2.next().enabled && ++points < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }

                        // Example: with A enabled and B disabled, toggling A counts 1 and is
                        // refused. Toggling B always goes ahead, because enabling skips this
                        // check.
                        if (points <= 1) {
                            // The last enabled entry cannot be turned off, show alert
                            MeasureEventBus bus = receiver.eventBus;
                            // The AlertEvent is handed to the bus handler, and the method returns
                            // without toggling anything.
                            AlertEvent alertEvent = new AlertEvent(new AlertMessage(2132017577));
                            bus.getClass();

                            ((Function1) bus.handler).invoke(alertEvent);
                            return u;
                        }
                    }

                    // Toggle the state
                    boolean toggledState = !currentState;
                    List<FieldEntry> updatedList = receiver.fields;

                    var newList = new ArrayList<FieldEntry>();
                    for (var it2 : updatedList) {
                        // Every entry with the key is replaced, not only the first one found. A
                        // weight of 0.01 or below becomes 1.0, so 0.0 becomes 1.0 while 0.5 is
                        // kept.
                        if (Intrinsics.areEqual(it2.key, key)) {
                            // Create a new FieldEntry with updated state
                            it2 = FieldEntry.copy(
                                    it2,
                                    null,  // Keep same key
                                    toggledState,  // Update state
                                    it2.weight <= 0.01f ? 1.0f : it2.weight,
                                    243
                            );
                        }
                        newList.add(it2);
                    }

                    // Store the updated list back into the receiver
                    receiver.fields = newList;
                    // refreshFields runs on the stored list before notifyChanged is called.
                    receiver.refreshFields();
                    receiver.notifyChanged();
                }

                break;
            }
        }
        return u;
    }
}
