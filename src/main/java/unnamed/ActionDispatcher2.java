/*
 * Runs one deferred action chosen by the byte kind, using up to three captured objects that
 * invoke() casts to the types that kind expects. The actions include saving an account, launching
 * purchases, validating a form, layout and scrolling steps, a nested composition pass, Realm
 * transactions, clipboard writes and work-progress updates. Each instance gets its kind and
 * arguments once at construction and may be invoked later. Side-effect actions return
 * Unit2.INSTANCE, while some kinds return a computed value or null.
 */
package unnamed;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.account_sdk.account.SessionModel;
import lt.aldeto.libraries.account_sdk.api.ProfileInfoModel;
import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage;

/**
 * One class stands in for many small callbacks: the kind byte picks the branch, and arg1 to arg3
 * carry that branch's inputs in a fixed order.
 */
public final class ActionDispatcher2 implements ActionFunction {

    // Selects which action invoke() runs.
    public final byte kind;

    /**
     * First captured input. Its type depends on kind, and a mismatch shows up as a
     * ClassCastException only when invoke() runs.
     */
    public final Object arg1;

    /**
     * Second captured input, cast per kind like arg1.
     */
    public final Object arg2;

    /**
     * Third captured input, cast per kind like arg1.
     */
    public final Object arg3;

    /**
     * Fixes kind to 14 and stores the composer, the provider values and the target slot storage in
     * the order that case 14 casts them.
     */
    public ActionDispatcher2(ComposerImpl composerImpl, ContextHolder contextHolder, SlotStorage slotStorage, Extra function2) {
        this.kind = (byte) 14;
        this.arg1 = composerImpl;
        this.arg2 = contextHolder;
        this.arg3 = slotStorage;
    }

    /**
     * Any kind not listed, including negative bytes and values above 25, falls to the default
     * branch, which updates work progress. Kinds 5, 7, 17, 18, 21 and 24 return a computed value;
     * case 5 and the default branch can return null.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountManager2 accountManager2 = (AccountManager2) this.arg1;
                SessionModel sessionModel = (SessionModel) this.arg2;
                ProfileInfoModel profileInfoModel = (ProfileInfoModel) this.arg3;
                // The session and profile are saved through the manager's account store before the
                // refresh token is flagged valid.
                AccountStore accountStore = accountManager2.accountStore;
                accountStore.saveAccount(sessionModel, profileInfoModel);
                accountStore.setKeyRefreshTokenValid();
                return Unit2.INSTANCE;
            case 1:
                ActivityLandingPage activityLandingPage = (ActivityLandingPage) this.arg1;
                OfferState offerState = ((ProductSwapSuccess) this.arg2).currentProduct;
                PriceInfo priceInfo = (PriceInfo) this.arg3;
                // The buy click is logged before the billing manager is checked, so the event is
                // recorded even when the launch cannot happen.
                activityLandingPage.getUiAnalytics().logEvent(AnalyticsEvents.LANDING_PAGE.plus(AnalyticsEvents.BUY).plus(AnalyticsEvents.CLICK), null);
                BillingManager billingManager = activityLandingPage.mBillingManager;
                if (billingManager != null) {
                    billingManager.launchPurchaseFlow(activityLandingPage, (ProductInfo) offerState.product, priceInfo.offerToken);
                    return Unit2.INSTANCE;
                }
                // Reached only when mBillingManager is null; the throw null that follows ends the
                // branch so it cannot fall through into case 2.
                ObjectEquality.throwUninitialized("mBillingManager");
                throw null;
            case 2:
                Guard guard = (Guard) this.arg1;
                ViewModelLazy viewModelLazy = (ViewModelLazy) this.arg2;
                IndexCounter indexCounter = (IndexCounter) this.arg3;
                // guard.check() runs before the counter is touched, so a failing check leaves the
                // counter unchanged.
                guard.check();
                AtomicInteger atomicInteger = (AtomicInteger) viewModelLazy.counter;
                int index = indexCounter.index;
                // Retries until compareAndSet succeeds. When the index bits differ, the same value
                // is written back, which ends the loop with no change. Example: with index 3 and
                // bits 27..30 of current equal to 3, current becomes current - 1.
                while (true) {
                    int current = atomicInteger.get();
                    // bits 27..30 hold the index; decrement only while it still matches
                    if (atomicInteger.compareAndSet(current, ((current >>> 27) & 15) == index ? current - 1 : current)) {
                        return Unit2.INSTANCE;
                    }
                }
            case 3:
                GpsTransport gpsTransport = (GpsTransport) this.arg1;
                String str = (String) this.arg2;
                String str2 = (String) this.arg3;
                ChangeListener changeListener = gpsTransport.changeListener;
                // With no listener attached, the two strings are dropped.
                if (changeListener == null) {
                    return Unit2.INSTANCE;
                }
                changeListener.invoke(str, str2);
                return Unit2.INSTANCE;
            case 4:
                Validator validator = (Validator) this.arg1;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.arg2;
                ChannelSink channelSink = (ChannelSink) this.arg3;
                // Invalid input does nothing. Valid input launches a background task on the scope
                // and then sets the sink to false.
                if (validator.isValid()) {
                    AnalyticsHolder.launch(coroutineScope2, null, null, new SuspendTaskRunner(validator, null, (byte) 5), 3);
                    channelSink.setValue(Boolean.FALSE);
                }
                return Unit2.INSTANCE;
            case 5:
                RequesterNode requesterNode = (RequesterNode) this.arg1;
                // When targetBounds gives null, the branch returns null and nothing is relocated.
                Rect2 rect = RequesterNode.targetBounds(requesterNode, (GraphicsLayer) this.arg2, (Modifier) this.arg3);
                if (rect != null) {
                    LayoutNode layoutNode = requesterNode.node;
                    long placedSize = layoutNode.placedSize;
                    // A placed size of -1 is only reported. The calculation still goes on with the
                    // current layout values.
                    if (LongValues.isEqual(placedSize, -1L)) {
                        Logger.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long offset = layoutNode.relocationOffset(rect, layoutNode.viewportSize(), 0L);
                    // flips the sign bits of both packed float halves
                    return rect.translate(offset ^ (-9223372034707292160L));
                }
                return null;
            case 6:
                BillingDialog billingDialog = (BillingDialog) this.arg1;
                OfferState offerState2 = ((ProductSwapSuccess) this.arg2).currentProduct;
                PriceInfo priceInfo2 = (PriceInfo) this.arg3;
                // As in case 1, the click is logged first. Here the dialog is dismissed only after
                // the purchase flow has been launched.
                billingDialog.getAnalytics().logEvent(PurchaseEvent.BUY_CLICKED, null);
                BillingManager billingManager2 = billingDialog.mBillingManager;
                if (billingManager2 != null) {
                    androidx.fragment.app.FragmentActivity activity = billingDialog.requireActivity();
                    activity.getClass();
                    billingManager2.launchPurchaseFlow(activity, (ProductInfo) offerState2.product, priceInfo2.offerToken);
                    billingDialog.dismiss();
                    return Unit2.INSTANCE;
                }
                ObjectEquality.throwUninitialized("mBillingManager");
                throw null;
            case 7:
                TypeHolder typeHolder = (TypeHolder) this.arg1;
                ListSource listSource = (ListSource) this.arg2;
                ResolverContext resolverContext = (ResolverContext) this.arg3;
                // resolve gets the descriptor's type together with the items listed at call time.
                TypeResolver typeResolver = typeHolder.resolver;
                typeResolver.getClass();
                List items = listSource.getItems();
                return typeResolver.resolve(resolverContext.descriptor.type, items);
            case 8:
                LayoutNode layoutNode2 = (LayoutNode) this.arg1;
                OffsetAnimator offsetAnimator = (OffsetAnimator) this.arg2;
                EasingFunction easingFunction = (EasingFunction) this.arg3;
                // Resumes pending requests from the newest end of the vector while their bounds
                // are null or already fully visible. The first request that is not fully visible
                // stops the loop and stays queued.
                ResultCollector resultCollector = layoutNode2.requests;
                while (true) {
                    VectorList vectorList = (VectorList) resultCollector.vector;
                    int count = vectorList.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        ErrorReporter.fail("MutableVector is empty.");
                        return null;
                    }
                    // Reads the last waiter without removing it. It is removed below only after it
                    // passes the visibility test.
                    Rect2 requestBounds = (Rect2) ((Waiter) vectorList.content[count - 1]).bounds.invoke();
                    if (requestBounds != null && !LayoutNode.isFullyVisible(layoutNode2, requestBounds, 0L, 0L, 3)) {
                        break;
                    }
                    VectorList vectorList2 = (VectorList) resultCollector.vector;
                    ((Waiter) vectorList2.removeAt(vectorList2.size - 1)).continuation.resumeWith(Unit2.INSTANCE);
                }
                // Focus tracking is switched off once the focused child's bounds are fully
                // visible. Null bounds leave it on.
                if (layoutNode2.trackFocusedChild) {
                    Rect2 focusedBounds = (Rect2) layoutNode2.focusedChildBounds.invoke();
                    if (focusedBounds != null && LayoutNode.isFullyVisible(layoutNode2, focusedBounds, 0L, 0L, 3)) {
                        layoutNode2.trackFocusedChild = false;
                    }
                }
                // The animator's value is recomputed last, after the queue and the focus state
                // have been updated.
                offsetAnimator.value = layoutNode2.computeDelta(easingFunction, 0L);
                return Unit2.INSTANCE;
            case 9:
                Function1 function1 = (Function1) this.arg1;
                String str3 = (String) this.arg2;
                ChannelSink channelSink2 = (ChannelSink) this.arg3;
                // Here the callback runs before the sink is set to false; cases 10, 12 and 13
                // reset the sink first.
                function1.invoke(str3);
                channelSink2.setValue(Boolean.FALSE);
                return Unit2.INSTANCE;
            case 10:
                UnitConverterView unitConverterView = (UnitConverterView) this.arg1;
                Unit unit2 = (Unit) this.arg2;
                ((ChannelSink) this.arg3).setValue(Boolean.FALSE);
                // The chosen unit is written into the view's selected-unit state after the sink
                // has been reset.
                unitConverterView.selectedUnitState.setValue(unit2);
                return Unit2.INSTANCE;
            case 11:
                Function2 function2 = (Function2) this.arg1;
                PairA pairA = (PairA) this.arg2;
                PairB pairB = (PairB) this.arg3;
                // Takes the first value from one pair and the second value from another.
                function2.invoke(pairA.first, pairB.second);
                return Unit2.INSTANCE;
            case 12:
                Function1 function12 = (Function1) this.arg1;
                GridMode gridMode = (GridMode) this.arg2;
                ((ChannelSink) this.arg3).setValue(Boolean.FALSE);
                function12.invoke(gridMode);
                return Unit2.INSTANCE;
            case 13:
                Function1 function13 = (Function1) this.arg1;
                Unit unit3 = (Unit) this.arg2;
                ((ChannelSink) this.arg3).setValue(Boolean.FALSE);
                function13.invoke(unit3);
                return Unit2.INSTANCE;
            case 14:
                // Runs compose against the target slot storage with the given provider values.
                // Afterwards it restores the composer's slots, node counts, saved state and
                // implicitStart flag, and the stack's context.
                ComposerImpl composerImpl = (ComposerImpl) this.arg1;
                ContextHolder providerValues = (ContextHolder) this.arg2;
                SlotStorage to = (SlotStorage) this.arg3;
                ComposerStack composerStack = composerImpl.changeWriter;
                ContextHolder contextHolder = composerStack.context;
                try {
                    composerStack.context = providerValues;
                    SlotStorage slotStorage = composerImpl.slots;
                    int[] nodeCounts = composerImpl.nodeCounts;
                    Saved saved = composerImpl.savedState;
                    // nodeCounts and savedState are cleared so the nested compose starts without
                    // them. The saved copies are put back both on success and on any throwable.
                    composerImpl.nodeCounts = null;
                    composerImpl.savedState = null;
                    try {
                        composerImpl.slots = to;
                        boolean implicitStart = composerStack.implicitStart;
                        try {
                            // implicitStart is forced to false for the nested pass and restored on
                            // both exit paths.
                            composerStack.implicitStart = false;
                            composerImpl.compose(null, null);
                            composerStack.implicitStart = implicitStart;
                            composerImpl.slots = slotStorage;
                            composerImpl.nodeCounts = nodeCounts;
                            composerImpl.savedState = saved;
                            return Unit2.INSTANCE;
                        } catch (Throwable inner) {
                            composerStack.implicitStart = implicitStart;
                            throw inner;
                        }
                    } catch (Throwable outer) {
                        composerImpl.slots = slotStorage;
                        composerImpl.nodeCounts = nodeCounts;
                        composerImpl.savedState = saved;
                        throw outer;
                    }
                } finally {
                    // The context is restored in finally, whatever the outcome.
                    composerStack.context = contextHolder;
                }
            case 15:
                ActionFunction actionFunction = (ActionFunction) this.arg1;
                ActionFunction actionFunction2 = (ActionFunction) this.arg2;
                ChannelSink channelSink3 = (ChannelSink) this.arg3;
                // The first action's Boolean result decides the outcome: true switches the sink to
                // COLOR_SELECTION, and false runs the second action instead.
                if (((Boolean) actionFunction.invoke()).booleanValue()) {
                    channelSink3.setValue(ColorPickerMode.COLOR_SELECTION);
                } else {
                    actionFunction2.invoke();
                }
                return Unit2.INSTANCE;
            case 16:
                FinishState finishState = (FinishState) this.arg1;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.arg2;
                NetworkCallback networkCallback = (NetworkCallback) this.arg3;
                // Unregisters only when the callback is recorded as registered. Otherwise the
                // connectivity manager is not called.
                if (finishState.registered) {
                    AdParams.get().debug(LogCategory.TAG, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return Unit2.INSTANCE;
            case 17:
                // The two sinks and the third action are read at call time, so the ViewState
                // reflects their current values.
                return new ViewState((Provider) ((ChannelSink) this.arg1).getValue(), (Function1) ((ChannelSink) this.arg2).getValue(), ((Number) ((ActionFunction) this.arg3).invoke()).intValue());
            case 18:
                ValueObject valueObject = (ValueObject) ((StateHolder) this.arg1).getValue();
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.arg2;
                // The value object is read once and shared by the result and its wrapper. The
                // range comes from the holder's store.
                return new Result2(viewModelHolder, valueObject, (Binder) this.arg3, new Wrapper((IntRange2) viewModelHolder.store.rangeState.getValue(), valueObject));
            case 19:
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.arg1;
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.arg2;
                // The task is launched before the submitted check, so it starts even when
                // validation is skipped.
                AnalyticsHolder.launch(coroutineScope22, null, null, new Task((Placeable2) this.arg3, null, (byte) 1), 3);
                if (registrationViewModel.submitted) {
                    String string = registrationViewModel.firstName.getState().text.toString();
                    String string2 = registrationViewModel.lastName.getState().text.toString();
                    String string3 = registrationViewModel.email.getState().text.toString();
                    String string4 = registrationViewModel.password.getState().text.toString();
                    String string5 = registrationViewModel.confirmPassword.getState().text.toString();
                    string.getClass();
                    string2.getClass();
                    string3.getClass();
                    string4.getClass();
                    string5.getClass();
                    // Minimum lengths are 2 for first and last name, 3 for email and 6 for
                    // password. Example: "Al", "B", "a@b", "pass1" with confirmation "pass2" give
                    // LAST_NAME_TOO_SHORT, PASSWORD_TOO_SHORT and PASSWORDS_DOESNT_MATCH.
                    ArrayBuilder errors = CollectionUtils.newListBuilder();
                    if (string.length() < 2) {
                        errors.add(ValidationError.FIRST_NAME_TOO_SHORT);
                    }
                    if (string2.length() < 2) {
                        errors.add(ValidationError.LAST_NAME_TOO_SHORT);
                    }
                    if (string3.length() < 3) {
                        errors.add(ValidationError.EMAIL_TOO_SHORT);
                    }
                    if (string4.length() < 6) {
                        errors.add(ValidationError.PASSWORD_TOO_SHORT);
                    }
                    // The built list is copied into a mutable list so the mismatch error can be
                    // appended after the length checks.
                    ArrayList errorList = ListUtils.toMutableList(CollectionUtils.build(errors));
                    if (!string4.equals(string5)) {
                        errorList.add(ValidationError.PASSWORDS_DOESNT_MATCH);
                    }
                    // An empty list becomes null, so showErrors runs only when at least one error
                    // was found.
                    if (errorList.isEmpty()) {
                        errorList = null;
                    }
                    if (errorList != null) {
                        registrationViewModel.showErrors(errorList, null);
                    }
                }
                return Unit2.INSTANCE;
            case 20:
                Function2 function22 = (Function2) this.arg1;
                PolygonSource polygonSource = (PolygonSource) this.arg2;
                ChannelSink channelSink4 = (ChannelSink) this.arg3;
                // Both values are read from the polygon source at call time and passed to the
                // callback before the sink is set to false.
                function22.invoke(polygonSource.firstValue(), polygonSource.secondValue());
                channelSink4.setValue(Boolean.FALSE);
                return Unit2.INSTANCE;
            case 21:
                Anchor anchor = (Anchor) this.arg1;
                ScrollState scrollState = (ScrollState) this.arg2;
                PageSource pageSource = (PageSource) this.arg3;
                // A non-null anchor scrolls the state by the anchor's position minus the current
                // offset. A null anchor skips scrolling.
                if (anchor != null) {
                    scrollState.scrollTo(scrollState.positionOf(anchor) - scrollState.offset);
                }
                List visibleItems = Constants2.visibleItems(scrollState, null, scrollState.offset, null);
                Item item = (Item) ListUtils.lastOrNull(visibleItems);
                // The key of the last visible item is passed to load, or null when nothing is
                // visible.
                Integer num = item != null ? item.key : null;
                List list = pageSource.load(num);
                // When loading continues from a key, the first loaded item is replaced by one with
                // the same index, a null middle value and that key. Example: key 7 and loaded [a
                // (index 4), b] become [Item(4, null, 7), b].
                if (num != null && !list.isEmpty()) {
                    Item first = (Item) ListUtils.first(list);
                    List rest = ListUtils.drop(1, list);
                    list = ListUtils.plus(CollectionUtils.listOf(new Item(first.index, null, num)), rest);
                }
                // The page holds the visible items followed by the loaded ones, with the source's
                // current anchor.
                return new Page(ListUtils.plus(visibleItems, list), pageSource.anchor());
            case 22:
                DispatchConfig dispatchConfig = (DispatchConfig) this.arg1;
                Ref ref = (Ref) this.arg2;
                Block block = (Block) this.arg3;
                CoroutineScope coroutineScope3 = dispatchConfig.scope;
                Callback callback = dispatchConfig.callback;
                // The Realm instance comes from the owner's configuration, and the outer finally
                // closes it on every path.
                Realm realm = Realm.getInstance(coroutineScope3.owner.configuration);
                try {
                    realm.getClass();
                    realm.checkOpen();
                    realm.sharedRealm.beginTransaction();
                    // busy is true only while the block runs. It is cleared and listeners are
                    // notified even if the block throws, and endTransaction runs after that.
                    callback.busy.set(true);
                    try {
                        block.invoke(new RealmTransaction(dispatchConfig, realm));
                        // ref becomes TRUE only when the block returns normally.
                        ref.value = Boolean.TRUE;
                    } finally {
                        try {
                            callback.busy.set(false);
                            callback.notifyListeners();
                        } finally {
                            realm.endTransaction();
                        }
                    }
                } finally {
                    realm.close();
                }
                return Unit2.INSTANCE;
            case 23:
                RealmResults realmResults = (RealmResults) this.arg1;
                Query query = (Query) this.arg2;
                BaseRealm baseRealm = (Realm) this.arg3;
                // The results are updated with the query before the realm is closed.
                realmResults.update(query);
                baseRealm.close();
                return Unit2.INSTANCE;
            case 24:
                ChartSink chartSink = (ChartSink) this.arg1;
                Arrangement arrangement = (Arrangement) this.arg2;
                ChannelSink channelSink5 = (ChannelSink) this.arg3;
                // Width and height are converted through the arrangement and packed into one long
                // for offsetBy.
                long size = SizeUtils.sizeOf(chartSink);
                float width = arrangement.toPx(PackedSizes.width(size));
                float height = arrangement.toPx(PackedSizes.height(size));
                // packs both floats into one long, the first in the high 32 bits
                long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                return ((Rect2) channelSink5.getValue()).offsetBy(packed);
            case 25:
                ClipboardManager clipboardManager = (ClipboardManager) this.arg1;
                String str4 = (String) this.arg2;
                UnitVariable unitVariable = (UnitVariable) this.arg3;
                // The label joins the value and the unit string with a space, and the clip text is
                // the value alone. Example: value "12.5" with unit string "ha" gives label "12.5
                // ha" and text "12.5".
                clipboardManager.setPrimaryClip(ClipData.newPlainText(str4 + " " + unitVariable.getUnitString(), str4));
                return Unit2.INSTANCE;
            default:
                ProgressUpdater progressUpdater = (ProgressUpdater) this.arg1;
                UUID uuid = (UUID) this.arg2;
                ProgressData progressData = (ProgressData) this.arg3;
                progressUpdater.getClass();
                String id = uuid.toString();
                AdParams logger = AdParams.get();
                String tag = ProgressUpdater.TAG;
                logger.debug(tag, "Updating progress for " + uuid + " (" + progressData + ")");
                WorkDatabase workDatabase = progressUpdater.workDatabase;
                // workDatabase.b() is paired with l(), which runs on both the success and the
                // error path. o() runs only when the body finishes without throwing.
                workDatabase.b();
                try {
                    WorkSpec workSpec = workDatabase.v().getWorkSpec(id);
                    // A missing work spec throws here. The catch below logs the error and rethrows
                    // it.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is written only for a RUNNING spec. Any other state only logs a
                    // warning.
                    if (workSpec.state == WorkState.RUNNING) {
                        Progress progress = new Progress(id, progressData);
                        WorkSpecDao workSpecDao = workDatabase.u();
                        workSpecDao.getClass();
                        DatabaseUtils.perform(workSpecDao.database, false, true, new ProgressWriter(workSpecDao, progress, (byte) 0));
                    } else {
                        AdParams.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                    }
                    workDatabase.o();
                } catch (Throwable error) {
                    try {
                        AdParams.get().error(tag, "Error updating Worker progress", error);
                        throw error;
                    } finally {
                        workDatabase.l();
                    }
                }
                workDatabase.l();
                // Returns null, unlike the branches that return Unit2.INSTANCE.
                return null;
        }
    }

    public ActionDispatcher2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }
}
