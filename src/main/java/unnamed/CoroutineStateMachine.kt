/*
 * Suspend extension functions that each run one step sequence as a coroutine, on a receiver whose
 * members they read and change. They cover export pages on the main dispatcher, drag settling,
 * collecting flows after a frame, cursor blinking, listener registration, session startup,
 * building filter state from preferences and Realm, and queue or result handling. Nearly every
 * function is independent and shares only its receiver's state. Order matters inside each function
 * because each step awaits or suspends before the next begins.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.Velocity
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lt.aldeto.libraries.shape_import_android.exceptions.NetworkFailedException
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport
import java.util.Objects

/**
 * Each step is awaited before the next starts, so the pages are exported in order on the main
 * dispatcher. The second page's result is rendered, and that rendered output is what gets shown.
 * The 250 ms pause separates the two page exports.
 */
internal suspend fun ActivityJPGExport.runExportSequence(scope: CoroutineScope) {
    scope.async(Dispatchers.Main) { exportFirstPage() }.await()
    delay(250L)
    val page = scope.async(Dispatchers.Main) { exportSecondPage() }.await()
    val rendered = scope.async(Dispatchers.Main) { page.render() }.await()
    // The result is shown without waiting for it.
    scope.async(Dispatchers.Main) { showExportResult(rendered) }
}

/**
 * Flips the sign when reversed, then keeps only the component along the orientation. For example,
 * a vertical, reversed velocity (3, -40) becomes (-3, 40), and 40 is dispatched.
 */
internal suspend fun DragHandler.settleDrag(velocity: Velocity) {
    val adjusted = if (isReverseDirection()) velocity * -1f else velocity * 1f
    val value = if (orientation == Orientation.Vertical) adjusted.y else adjusted.x
    dispatchDragStopped(value)
}

/**
 * Waits for one frame before fetching the flow. A null flow ends the function without collecting
 * anything.
 */
internal suspend fun StateSource.collectAfterFrame(sink: ValueSink) {
    withFrameMillis { }
    val flow = stateFlow() ?: return
    flow.collect { sink.accept(it) }
}

/**
 * Collecting a StateFlow never completes normally, so this suspends until the coroutine is
 * cancelled.
 */
internal suspend fun StateFlow<*>.observeAfterFrame(sink: StateSink) {
    withFrameMillis { }
    collect { sink.accept(it) }
}

/**
 * Suspends until readyState yields true, and only then loads and applies the snapshot.
 */
internal suspend fun DataReloader.reloadWhenReady() {
    readyState.first { it }
    val snapshot = loadSnapshot()
    applySnapshot(snapshot)
}

/**
 * Cancelling and joining the previous job first stops two loops from writing cursorAlpha at once.
 */
internal suspend fun CursorBlinker.blink(previous: Job?) {
    previous?.cancelAndJoin()
    try {
        cursorAlpha.update(1f)
        // With blinking off, the cursor stays fully visible until cancellation. Otherwise it
        // toggles every 500 ms, a one-second cycle.
        if (!blinkEnabled) {
            awaitCancellation()
        }
        while (true) {
            delay(500L)
            cursorAlpha.update(0f)
            delay(500L)
            cursorAlpha.update(1f)
        }
    } finally {
        // Runs on cancellation too, so the cursor is hidden whenever the job stops.
        cursorAlpha.update(0f)
    }
}

internal suspend fun FrameScroller.runWhilePending(block: suspend (Any?) -> Unit) {
    if (pendingIndex.value == null) return
    // The loop ends only when something clears pendingIndex, whether scroll or other code; until
    // then it scrolls once per frame.
    while (pendingIndex.value != null) {
        withFrameNanos { }
        scroll(block)
    }
}

internal suspend fun SessionsInitializer.start() {
    val subscribers = SessionSubscribers.getRegisteredSubscribers()
    // Returns early when no registered subscriber has data collection enabled.
    if (subscribers.values.none { it.subscriber.isDataCollectionEnabled() }) {
        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
        return
    }
    // Settings are refreshed before the enabled flag is read. For example, local unset and remote
    // false gives disabled.
    settings.updateSettings()
    // Local overrides win over remote settings; enabled when neither is set.
    val enabled = settings.localOverrides.sessionsEnabled()
        ?: settings.remoteSettings.sessionsEnabled()
        ?: true
    if (!enabled) {
        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
    } else {
        // The app is checked before the lifecycle listener is added.
        app.ensureNotDeleted()
        app.lifecycleListeners.add { _, _ -> }
    }
}

internal suspend fun Flow<*>.collectInto(sink: EventSink) {
    collect { sink.accept(it) }
}

internal suspend fun ListenerScope.registerWhileActive(registry: ListenerRegistry) {
    val listener = ScopedListener(this)
    try {
        // Registration happens on the main thread; the coroutine then suspends until it is
        // cancelled.
        withContext(Dispatchers.Main.immediate) { registry.register(listener) }
        awaitCancellation()
    } finally {
        // NonCancellable lets this withContext run while the coroutine is already cancelled.
        // Without it, the switch would throw at once and the listener would stay registered.
        withContext(Dispatchers.Main.immediate + NonCancellable) { registry.unregister(listener) }
    }
}

internal suspend fun EventScreenModel.handleEvent(event: LoadEvent) {
    // In the waiting state a pending event replaces the state with one holding that event. A
    // completed event completes in any state, and other combinations are ignored.
    if (state.value is WaitingState) {
        if (event is PendingLoadEvent) {
            state.emit(WaitingState(event))
        } else if (event is CompletedLoadEvent) {
            complete(event.result)
        }
    } else if (event is CompletedLoadEvent) {
        complete(event.result)
    }
}

/**
 * Reads units once via first(), then builds the geometry types in the fixed order area, distance,
 * POI.
 */
internal suspend fun UnitsSettingsDialog.loadUnitsSettings(): FilterState {
    units.setUnits(preferences.distanceUnits().first())
    areaRenderer.setUnits(preferences.areaUnits().first())
    val geometryTypes = buildList {
        if (preferences.areaEnabled.value as Boolean) {
            add(GeometryType.AREA)
        }
        if (preferences.distanceEnabled.value as Boolean) {
            add(GeometryType.DISTANCE)
        }
        if (preferences.poiEnabled.value as Boolean) {
            add(GeometryType.POI)
        }
    }
    // The no-group flags below apply !! to this value, so the preference must be non-null here.
    isFirstLoad = preferences.noGroupVisibility.value as Boolean?
    val all = measurementRepository.groups()
    // associateBy keeps insertion order, and a duplicate id keeps the last group.
    unitNames = all.associateBy { it.id }
    val graphPrefs = preferences.mapFieldLabelsEnabled.value as Map<Long, Any?>
    // The no-group entry uses id -1 and reads its label preference under key -1L; it always heads
    // the list.
    val noGroup = ItemGroup(
        -1,
        Objects.requireNonNull(context.getString(R.string.no_group)),
        -14488030,
        (graphPrefs[-1L] != null) && isFirstLoad!!,
        !isFirstLoad!!,
    )
    val rest = unitNames.values.map { item ->
        val isOff = item.isVisible && graphPrefs[item.id] != null
        ItemGroup(item.id, item.name ?: "", item.colorInt, isOff, !item.isVisible)
    }

    // Each aggregate uses its own Realm instance, closed in finally even when the query throws.
    // With no rows max is null, giving 0.0, which later disables the range filter.
    val fieldRealm = Realm.getInstance(measurementDao.realmManager.holder.config)
    val maxArea = try {
        fieldRealm.where(RlFieldModel::class.java).max("area")?.toDouble() ?: 0.0
    } finally {
        fieldRealm.close()
    }.toFloat()
    val distanceRealm = Realm.getInstance(measurementDao.realmManager.holder.config)
    val maxDistance = try {
        distanceRealm.where(RlDistanceModel::class.java).max("distance")?.toDouble() ?: 0.0
    } finally {
        distanceRealm.close()
    }.toFloat()

    val (areaFrom, areaTo) = resolveRange(
        (preferences.areaRangeFrom.value as Number).toFloat(),
        (preferences.areaRangeTo.value as Number).toFloat(),
        maxArea,
    )
    val (distanceFrom, distanceTo) = resolveRange(
        (preferences.distanceRangeFrom.value as Number).toFloat(),
        (preferences.distanceRangeTo.value as Number).toFloat(),
        maxDistance,
    )
    val dateFrom = (preferences.dateFrom.value as Number).toLong()
    val dateTo = (preferences.dateTo.value as Number).toLong()

    // Newest and oldest creation date over fields, distances and POIs; -1 when there is no item.
    val dateRealm = Realm.getInstance(measurementDao.realmManager.holder.config)
    // Sentinels let empty tables drop out. For example, fields 500, no distances and POIs 700 give
    // newest 700; when all three are empty the sentinels remain.
    val (newestDate, oldestDate) = try {
        val newestField = dateRealm.where(RlFieldModel::class.java).max("creationDate")?.toLong()
        val newestDistance = dateRealm.where(RlDistanceModel::class.java).max("creationDate")?.toLong()
        val newestPoi = dateRealm.where(RlPoiModel::class.java).max("creationDate")?.toLong()
        val newest = Math.max(
            newestField ?: Long.MIN_VALUE,
            Math.max(newestDistance ?: Long.MIN_VALUE, newestPoi ?: Long.MIN_VALUE),
        )
        val oldestField = dateRealm.where(RlFieldModel::class.java).min("creationDate")?.toLong()
        val oldestDistance = dateRealm.where(RlDistanceModel::class.java).min("creationDate")?.toLong()
        val oldestPoi = dateRealm.where(RlPoiModel::class.java).min("creationDate")?.toLong()
        val oldest = Math.min(
            oldestField ?: Long.MAX_VALUE,
            Math.min(oldestDistance ?: Long.MAX_VALUE, oldestPoi ?: Long.MAX_VALUE),
        )
        (if (newest == Long.MIN_VALUE) -1L else newest) to (if (oldest == Long.MAX_VALUE) -1L else oldest)
    } finally {
        dateRealm.close()
    }

    // Arguments are positional: oldest comes before newest, and a range filter is enabled only
    // when its maximum exceeds zero.
    return FilterState(
        toTypeSelection(geometryTypes),
        listOf(noGroup) + rest,
        (preferences.sortMode.value as Number).toInt(),
        (preferences.displayMode.value as Number).toInt(),
        (preferences.labelMode.value as Number).toInt(),
        RangeFilter(areaFrom, areaTo, maxArea, maxArea > 0f),
        RangeFilter(distanceFrom, distanceTo, maxDistance, maxDistance > 0f),
        dateFrom,
        dateTo,
        oldestDate,
        newestDate,
    )
}

internal suspend fun AreaDropdownHolder.loadPreviewUnits() {
    // Takes the current unit values once rather than observing them.
    areaRenderer.setUnits(preferences.areaUnits().first())
    distanceRenderer.setUnits(preferences.distanceUnits().first())
}

internal suspend fun PhotoRepository.countWrappedRowsTask(ids: List<Number>) {
    // Counting and exporting run on the caller's context, and the callbacks run on main. Only
    // NetworkFailedException is caught; other exceptions propagate.
    try {
        val dates = photoCounter.countFieldPhotosByIds(ids)
        val result = exports.export(ids, dates)
        withContext(Dispatchers.Main) { onExportFinished(result) }
    } catch (ex: NetworkFailedException) {
        ex.printStackTrace()
        withContext(Dispatchers.Main) { onExportFailed(ex) }
    }
}

internal suspend fun GestureTracker.trackEvents(scope: CoroutineScope) {
    try {
        // Checks the passed scope rather than the caller's. Slop and step are 6 and 1 converted to
        // pixels, recomputed for each event.
        while (scope.coroutineContext.isActive) {
            val event = events.receive()
            val touchSlop = density.toPx(6f)
            val minStep = density.toPx(1f)
            handleEvent(target, event, touchSlop, minStep)
        }
    } finally {
        // Clears activeEvent whether the loop ends by cancellation or by an exception.
        activeEvent = null
    }
}

internal suspend fun UnitsLegendHolder.loadLegendUnits() {
    areaRenderer.setUnits(preferences.areaUnits().first())
    distanceRenderer.setUnits(preferences.distanceUnits().first())
}

internal suspend fun SessionRepository.retryForegroundUpdate(data: SessionData) {
    try {
        store.updateData { current -> withForegroundSession(current) }
    } catch (ex: Exception) {
        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: ${ex.message}")
        // Falls back only when regeneration is due, storing the new session with the second field
        // null.
        if (shouldRegenerate(data)) {
            val session = sessionGenerator.generateNewSession(data.sessionDetails)
            currentData = data.copy(session, null)
            val notifier = lifecycleNotifier
            // The new scope is not tied to the caller, so this notification outlives the caller's
            // cancellation.
            CoroutineScope(notifier.backgroundContext).launch { notifier.onSessionChanged(session) }
            notifySessionChanged(session.sessionId, UpdateSource.FALLBACK)
        }
    }
}

internal suspend fun ExportViewModel.runCountedJobs() {
    // The counter must be positive, or check throws IllegalStateException.
    check(activeExports.counter.get() > 0)
    do {
        scope.coroutineContext.ensureActive()
        // The handler is captured before receive suspends, so a later change to onItem applies
        // from the next item. Each item decrements the counter; a start of 3 handles three items
        // unless other code adds more.
        val handler = onItem
        val item = queue.receive()
        handler(item)
    } while (activeExports.counter.decrementAndGet() != 0)
}

internal suspend fun CompletionTarget.finishAfter(job: Job) {
    job.join()
    finish()
}

internal suspend fun MapFilterState.handleStateOrdinal(ordinal: Int) {
    // Any other ordinal does nothing.
    when (ordinal) {
        17 -> units.setEnabled(false)
        18 -> units.resetAndGet()
        19 -> units.cancel()
    }
}

internal suspend fun ResultLoader.loadFirstResult(request: ResultRequest) {
    try {
        val results = repository.query(request)
        // An empty result leaves selected unchanged.
        if (results.isEmpty()) {
            withContext(Dispatchers.Main) { showEmptyResult() }
            return
        }
        val first = results[0].item
        selected = first
        onSelected?.invoke(first)
        withContext(Dispatchers.Main) { showResult() }
    } catch (t: Throwable) {
        t.printStackTrace()
        withContext(Dispatchers.Main) { showError(t) }
    }
}
