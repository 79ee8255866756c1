/*
 * Runs one of twenty-six small coroutine bodies, chosen by the kind byte, each working on the
 * single object held in target. The coroutine machinery calls create to get a fresh runner for a
 * new completion. Then invoke feeds the unit value into invokeSuspend, which rethrows any failure
 * carried by its input before running the selected body. The bodies cover account refresh and
 * logout results, disk-cache trimming, group and feature list rebuilding, search and selection
 * resets, dialog display and closing a connection. Most bodies return the unit instance; a few
 * return a computed value that invoke hands back to the caller.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import lt.aldeto.libraries.account_sdk.account.SessionModel;
import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.externalgps.R;
import lt.bratero.fieldsareameasure.api.api.models.fam.FAMUserInfo;
import lt.bratero.fieldsareameasure.api.session.JWTSessionModel;
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount;

// Coroutine body shared by several callers; kind selects which body runs on target.
public final class SuspendTaskRunner extends SuspendLambda implements Function2 {

    /**
     * Selects both the cast applied to target and the body that runs; it is final and never
     * changes after construction.
     */
    public final byte kind;
    /**
     * The one object that the selected body reads and changes. Its runtime type must match kind,
     * or the first cast throws ClassCastException.
     */
    public final Object target;

    /**
     * The 2 passed to the superclass matches the two arguments that invoke accepts.
     */
    public SuspendTaskRunner(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a fresh runner bound to the given completion, carrying the same target and kind. Each
     * case casts target first, so a mismatched target fails here rather than inside the body.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return new SuspendTaskRunner((AccountRepository) target, completion, (byte) 0);
            case 1:
                return new SuspendTaskRunner((ActivityAccount) target, completion, (byte) 1);
            case 2:
                return new SuspendTaskRunner((BackgroundLoader) target, completion, (byte) 2);
            case 3:
                return new SuspendTaskRunner((GuardedTask) target, completion, (byte) 3);
            case 4:
                return new SuspendTaskRunner((UsbDeviceManager) target, completion, (byte) 4);
            case 5:
                return new SuspendTaskRunner((PendingAction) target, completion, (byte) 5);
            case 6:
                return new SuspendTaskRunner((ConstrainedWork) target, completion, (byte) 6);
            case 7:
                return new SuspendTaskRunner((JournalDiskCache) target, completion, (byte) 7);
            case 8:
                return new SuspendTaskRunner((SelectionClearer) target, completion, (byte) 8);
            case 9:
                return new SuspendTaskRunner((DeferredCall) target, completion, (byte) 9);
            case 10:
                return new SuspendTaskRunner((SelectionPresenter) target, completion, (byte) 10);
            case 11:
                return new SuspendTaskRunner((FilterClearer) target, completion, (byte) 11);
            case 12:
                return new SuspendTaskRunner((AutoRefresher) target, completion, (byte) 12);
            case 13:
                return new SuspendTaskRunner((GroupListModel) target, completion, (byte) 13);
            case 14:
                return new SuspendTaskRunner((AvailabilityMonitor) target, completion, (byte) 14);
            case 15:
                return new SuspendTaskRunner((AccountSyncManager) target, completion, (byte) 15);
            case 16:
                return new SuspendTaskRunner((LazyValueHolder) target, completion, (byte) 16);
            case 17:
                return new SuspendTaskRunner((LoginSuggestionHost) target, completion, (byte) 17);
            case 18:
                return new SuspendTaskRunner((FeatureLayerModel) target, completion, (byte) 18);
            case 19:
                return new SuspendTaskRunner((SearchScreen) target, completion, (byte) 19);
            case 20:
                return new SuspendTaskRunner((ItemListScreen) target, completion, (byte) 20);
            case 21:
                return new SuspendTaskRunner((CachedComputation) target, completion, (byte) 21);
            case 22:
                return new SuspendTaskRunner((DetailPresenter) target, completion, (byte) 22);
            case 23:
                return new SuspendTaskRunner((ValueHolder) target, completion, (byte) 23);
            case 24:
                return new SuspendTaskRunner((ProgressHostFragment) target, completion, (byte) 24);
            // Any kind outside 0 to 24 comes back as kind 25, the ConnectionOwner body, which
            // invokeSuspend reaches through its default case.
            default:
                return new SuspendTaskRunner((ConnectionOwner) target, completion, (byte) 25);
        }
    }

    /**
     * Creates a fresh runner for completion and runs its body at once with the unit value as
     * input. Each kind expects arg of the type cast in its branch, and a mismatch throws
     * ClassCastException before create runs.
     */
    @Override
    public final Object invoke(Object arg, Object completion) {
        byte kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        switch (kind) {
            case 0:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            // Kinds 2, 7, 9, 13, 16, 21 and 23 return whatever the body returns, such as the
            // loaded value or the rebuilt group state. Every other kind discards that value and
            // returns unit.
            case 2:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 3:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            // Kind 6 takes a ConstraintState argument, kind 14 a Boolean, kind 18 a unit value and
            // kind 23 a ValueHolder; all other kinds take a TaskScope.
            case 6:
                {
                    ((SuspendTaskRunner) create((ConstraintState) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 8:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 10:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 14:
                {
                    ((SuspendTaskRunner) create((Boolean) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 17:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    ((SuspendTaskRunner) create((Unit2) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                return ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
            case 22:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                return ((SuspendTaskRunner) create((ValueHolder) arg, (Continuation) completion)).invokeSuspend(unit);
            case 24:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SuspendTaskRunner) create((TaskScope) arg, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Runs the body for kind. Every case calls throwOnFailure before its body acts, so a failed
     * input is rethrown before any work starts.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        // Stays 0; kind 7 uses it as the false value of its rebuild test.
        int i = 0;
        // Stays null; kind 0 uses it as the parsed token when there is no session.
        JWTSessionModel model = null;
        switch (kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    AccountRepository accountRepository = (AccountRepository) this.target;
                    UserEntitlement entitlement = accountRepository.entitlements.getUserEntitlement();
                    SessionModel session = accountRepository.sessionStore.getSession();
                    // Refreshes only when no parsed access token exists, an entitlement is present
                    // and the repository lock is not held. For example, a null session with an
                    // entitlement and a free lock triggers a refresh. A parsable token instead
                    // posts a user state built from the entitlement.
                    if ((session != null ? AccountRepository.parseJwt(session.getAccessToken()) : model) == null && entitlement != null
                            && !((ReentrantLock) accountRepository.lockHolder.lock).isLocked()) {
                        accountRepository.refresh(false);
                    } else {
                        UserState state = accountRepository.createUserState(entitlement);
                        accountRepository.userState.postValue(state);
                    }
                    return Unit2.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    Intent intent = new Intent();
                    intent.putExtra("logout_action_done", true);
                    ActivityAccount activity = (ActivityAccount) this.target;
                    intent.putExtra("switch_account", activity.switchAccount);
                    // -1 is Activity.RESULT_OK. The intent tells the caller that logout finished
                    // and carries the switch-account flag, and then the activity closes.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return Unit2.INSTANCE;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                // Returns the loaded value, which invoke hands back to the caller.
                return ((BackgroundLoader) this.target).load();
            case 3:
                {
                    GuardedTask task = (GuardedTask) this.target;
                    AtomicBoolean running = task.running;
                    ResultKt.throwOnFailure(result);
                    // The finally clears the running flag even when execute throws, so the flag
                    // does not stay set after a failure.
                    try {
                        task.execute();
                    } finally {
                        running.set(false);
                    }
                    return Unit2.INSTANCE;
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    Context context = ((UsbDeviceManager) this.target).context;
                    // Shows a short toast with the connection-failed text from the external GPS
                    // resources, using the manager's context.
                    Toast.makeText(context, context.getString(R.string.external_gps_connection_failed), Toast.LENGTH_SHORT).show();
                    return Unit2.INSTANCE;
                }
            case 5:
                ResultKt.throwOnFailure(result);
                ((PendingAction) this.target).perform();
                return Unit2.INSTANCE;
            case 6:
                {
                    ResultKt.throwOnFailure(result);
                    String tag = ConstraintLogTags.TAG;
                    ConstrainedWork work = (ConstrainedWork) this.target;
                    // Only logs; the message embeds the work object's string form.
                    WorkLogger.get().debug(tag, "Constraints changed for " + work);
                    return Unit2.INSTANCE;
                }
            case 7:
                {
                    ResultKt.throwOnFailure(result);
                    JournalDiskCache cache = (JournalDiskCache) this.target;
                    // All checks and writes below run under cache.lock, so no other thread
                    // synchronizing on that lock runs its critical section at the same time.
                    synchronized (cache.lock) {
                        // A cache that was never initialized or is already closed is left
                        // untouched.
                        if (!cache.initialized || cache.closed) {
                            return Unit2.INSTANCE;
                        }
                        try {
                            // lets the checked catch below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.trimToSize();
                        } catch (IOException e) {
                            // A failed trim only sets this flag; the journal check below still
                            // runs.
                            cache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // rewrite the journal once enough operations piled up
                            if ((cache.operationsSinceRebuild >= 2000 ? 1 : i) != 0) {
                                cache.writeJournal();
                            }
                        } catch (IOException e) {
                            cache.mostRecentRebuildFailed = true;
                            // After a failed rewrite, journalWriter is replaced by a
                            // BufferedOutput over a new BlackholeSink, so later journal writes no
                            // longer go to the old writer.
                            BlackholeSink sink = new BlackholeSink();
                            cache.journalWriter = new BufferedOutput(sink);
                        }
                    }
                    return Unit2.INSTANCE;
                }
            case 8:
                {
                    ResultKt.throwOnFailure(result);
                    // Clears by calling the stored callback with the empty selection and CLEAR
                    // mode; the callback must be a Function2, or the cast throws.
                    CallbackHolder holder = ((SelectionClearer) this.target).callbacks;
                    EmptySelection empty = EmptySelection.INSTANCE;
                    UpdateMode mode = UpdateMode.CLEAR;
                    ((Function2) holder.callback).invoke(empty, mode);
                    return Unit2.INSTANCE;
                }
            case 9:
                ResultKt.throwOnFailure(result);
                // Returns the deferred call's result, which invoke hands back to the caller.
                return ((DeferredCall) this.target).invoke();
            case 10:
                {
                    ResultKt.throwOnFailure(result);
                    SelectionPresenter presenter = (SelectionPresenter) this.target;
                    // Notifies the callbacks with an event carrying the presenter's current
                    // selection.
                    CallbackHolder.dispatch(presenter.callbacks, new SelectionChangedEvent(presenter.selection));
                    return Unit2.INSTANCE;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(result);
                    // Same clearing step as kind 8, applied to the filter clearer's callbacks.
                    CallbackHolder holder = ((FilterClearer) this.target).callbacks;
                    EmptySelection empty = EmptySelection.INSTANCE;
                    UpdateMode mode = UpdateMode.CLEAR;
                    ((Function2) holder.callback).invoke(empty, mode);
                    return Unit2.INSTANCE;
                }
            case 12:
                ResultKt.throwOnFailure(result);
                AutoRefresher.refresh((AutoRefresher) this.target);
                return Unit2.INSTANCE;
            case 13:
                {
                    ResultKt.throwOnFailure(result);
                    GroupListModel groupModel = (GroupListModel) this.target;
                    GroupRepository repository = groupModel.groupRepository;
                    ArrayList list = repository.getGroups();
                    GroupListState state;
                    // With no groups, the state holds the empty list and empty map singletons, and
                    // no header item is added.
                    if (list.isEmpty()) {
                        EmptyGroupList emptyList = EmptyGroupList.INSTANCE;
                        EmptyGroupMap emptyMap = EmptyGroupMap.INSTANCE;
                        state = new GroupListState(emptyList, emptyMap);
                    } else {
                        // The header entry with id -2L comes first. Its count is the total from
                        // GroupCounter, and its visibility is the current mainGroupVisible
                        // preference, which must be a Boolean.
                        List mainItem = CollectionUtils.listOf(new BlockInfo(-2L, new StringResource(2132018889), -14488030,
                                GroupCounter.totalItemCount(repository), (Boolean) groupModel.preferences.mainGroupVisible.current()));
                        ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                        for (FieldGroup group : (ArrayList<FieldGroup>) list) {
                            String name;
                            // A group with a null name gets an empty-text label.
                            items.add(new BlockInfo(group.getId(), new LocalizedText(name = (name = group.getName()) == null ? "" : name),
                                    group.getColorInt(), group.getItemCount(), group.isVisible()));
                        }
                        // Puts the header first, followed by one item per group in repository
                        // order; for example, three groups give four items.
                        ArrayList allItems = ListUtils.plus(mainItem, items);
                        int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(list, 10));
                        // Uses the initial map capacity from mapCapacity, but never below 16.
                        int mapSize = capacity < 16 ? 16 : capacity;
                        Map map = new LinkedHashMap<>(mapSize);
                        // Maps each group id to its group. LinkedHashMap keeps repository order,
                        // and a repeated id keeps its first position while the later group
                        // replaces the value.
                        for (Object item : list) {
                            Object group;
                            Object entry = group = item;
                            map.put(((FieldGroup) group).getId(), entry);
                        }
                        state = new GroupListState(allItems, map);
                    }
                    // Returns the state, which invoke hands back to the caller.
                    return state;
                }
            case 14:
                {
                    ResultKt.throwOnFailure(result);
                    AvailabilityTracker tracker = ((AvailabilityMonitor) this.target).tracker;
                    boolean available = tracker.check();
                    MutableState state = tracker.state;
                    // The availability state mirrors the latest check on every run.
                    if (!available) {
                        state.updateState(null, Boolean.FALSE);
                    } else {
                        Boolean value = Boolean.TRUE;
                        state.updateState(null, value);
                        // firstAvailable is set only on the run that flips reported from false to
                        // true. Once reported is true, later available checks skip this step.
                        if (tracker.reported.compareAndSet(false, true)) {
                            tracker.firstAvailable.updateState(null, value);
                        }
                    }
                    return Unit2.INSTANCE;
                }
            case 15:
                {
                    ResultKt.throwOnFailure(result);
                    AccountSyncManager manager = (AccountSyncManager) this.target;
                    FAMUserInfo userinfo = manager.userinfo;
                    // Each throwUninitializedPropertyAccessException call throws, so the throw
                    // null after it is never reached. userinfo, account and mSyncTask must all be
                    // set before this body runs.
                    if (userinfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userinfo");
                        throw null;
                    }
                    AccountRepository account = manager.account;
                    if (account == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("account");
                        throw null;
                    }
                    // Steps run in this order: the account is notified, the sync task receives the
                    // subscription flag, the start task is launched, and then the sync task is
                    // started.
                    account.onUserInfoLoaded();
                    SyncTask syncTask = manager.mSyncTask;
                    if (syncTask == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSyncTask");
                        throw null;
                    }
                    Boolean isSubscribed = userinfo.getIsSubscribed();
                    syncTask.subscribed = isSubscribed;
                    TaskScope scope = manager.getScope();
                    TaskDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                    // Launches a SyncStartTask for the manager on IoScheduler within the manager's
                    // scope.
                    CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, null, new SyncStartTask(manager, null, (byte) 0), 2);
                    // mSyncTask is read and checked again here instead of reusing the earlier
                    // local.
                    SyncTask syncTask2 = manager.mSyncTask;
                    if (syncTask2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSyncTask");
                        throw null;
                    }
                    syncTask2.start(false);
                    return Unit2.INSTANCE;
                }
            case 16:
                ResultKt.throwOnFailure(result);
                // Returns what the holder's factory creates, which invoke hands back to the
                // caller; the factory must be a ValueFactory.
                return ((ValueFactory) ((LazyValueHolder) this.target).factory).create();
            case 17:
                {
                    ResultKt.throwOnFailure(result);
                    // The dialog must be assigned before this body runs, or an
                    // uninitialized-property exception is thrown.
                    Dialog dialog = ((LoginSuggestionHost) this.target).mLoginSuggestionDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLoginSuggestionDialog");
                        throw null;
                    }
                    dialog.show();
                    return Unit2.INSTANCE;
                }
            case 18:
                {
                    ResultKt.throwOnFailure(result);
                    FeatureLayerModel layerModel = (FeatureLayerModel) this.target;
                    // features must hold an Iterable; the new list uses a size hint taken from it.
                    MutableState features = (MutableState) layerModel.features;
                    Iterable value = (Iterable) features.getValue();
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
                    // copies each feature with a bumped revision so it gets redrawn
                    for (Feature feature : (Iterable<Feature>) value) {
                        if (feature instanceof ShapeFeature) {
                            ShapeFeature shape = (ShapeFeature) feature;
                            ShapeFeature copy = new ShapeFeature(shape.points, shape.style);
                            // The copy keeps the original's bounds and state and gets revision +
                            // 1; for example, revision 3 becomes 4.
                            copy.bounds = shape.getBounds();
                            copy.applyState(shape.state);
                            copy.revision = shape.revision + 1;
                            feature = copy;
                        } else if (feature instanceof PointFeature) {
                            PointFeature point;
                            // Rebuilds a point feature with the same fields, the model's icon
                            // cache and revision + 1.
                            feature = new PointFeature((point = (PointFeature) feature).position, point.icon, point.title, point.anchor,
                                    point.visible, (IconCache) layerModel.iconCache, point.revision + 1);
                        }
                        // Features of any other type are added unchanged, so the list keeps its
                        // length and order.
                        list.add(feature);
                    }
                    // Replaces the whole list in a single update.
                    features.updateState(null, list);
                    return Unit2.INSTANCE;
                }
            case 19:
                {
                    ResultKt.throwOnFailure(result);
                    SearchViewModel viewModel = ((SearchScreen) this.target).getViewModel();
                    // Resets the search: empty query, inactive, and no filter mode.
                    viewModel.query.set("");
                    viewModel.active.set(Boolean.FALSE);
                    viewModel.filterMode.set(FilterMode.NONE);
                    return Unit2.INSTANCE;
                }
            case 20:
                {
                    ResultKt.throwOnFailure(result);
                    ItemListScreen screen = (ItemListScreen) this.target;
                    // Clears the selection first, then refreshes the list.
                    screen.selectedItems.clear();
                    screen.refreshList();
                    return Unit2.INSTANCE;
                }
            case 21:
                {
                    ResultKt.throwOnFailure(result);
                    CachedComputation computation = (CachedComputation) this.target;
                    // Builds a value from input and options, stores it in result and returns it,
                    // so invoke hands it back to the caller.
                    return computation.result = ValueBuilder.build(computation.input, computation.options);
                }
            case 22:
                {
                    ResultKt.throwOnFailure(result);
                    DetailPresenter presenter = (DetailPresenter) this.target;
                    // Notifies the callbacks with an event carrying the presenter's current item.
                    CallbackHolder.dispatch(presenter.callbacks, new ItemChangedEvent(presenter.currentItem));
                    return Unit2.INSTANCE;
                }
            case 23:
                ResultKt.throwOnFailure(result);
                // Returns the target itself once the failure check passes.
                return (ValueHolder) this.target;
            case 24:
                {
                    ResultKt.throwOnFailure(result);
                    ProgressHostFragment fragment = (ProgressHostFragment) this.target;
                    // mProgressDialog is read and checked before each of its three uses, so it
                    // must be set before this body runs.
                    LoadingDialog dialog = fragment.mProgressDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                        throw null;
                    }
                    // The title comes from a string resource looked up through the fragment's
                    // context. requireContext throws if the fragment is not attached.
                    String string = fragment.requireContext().getString(2132018494);
                    dialog.title.setValue(string);
                    LoadingDialog dialog1 = fragment.mProgressDialog;
                    if (dialog1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                        throw null;
                    }
                    dialog1.message.setValue("");
                    Dialog dialog2 = fragment.mProgressDialog;
                    if (dialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                        throw null;
                    }
                    // Shows the dialog only after its title and message are set.
                    dialog2.show();
                    return Unit2.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    ConnectionOwner owner = (ConnectionOwner) this.target;
                    ActiveConnection connection = owner.connection;
                    // Skips the close when no connection exists and clears the field either way,
                    // so a second run finds null and does nothing more.
                    if (connection != null) {
                        connection.close();
                    }
                    owner.connection = null;
                    return Unit2.INSTANCE;
                }
        }
    }
}
