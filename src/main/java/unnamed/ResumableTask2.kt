/*
 * Runs 24 different two-argument suspend lambdas from one class: caseId picks the body (0 to 22,
 * plus a fallback for any other id), payload holds the captured object, and state holds either a
 * second captured value or the lambda's first argument. invoke builds a fresh instance through
 * create, which copies caseId, payload and state, and then runs invokeSuspend with a successful
 * Unit result as the start signal. When a body suspends, the same instance is re-entered through
 * invokeSuspend with the resumed value. The resumed flag tells the body to take its finishing path
 * instead of starting over. Bodies that must carry data across a suspension keep it in state, such
 * as the photo queue in case 0 and the scope in case 17. Several bodies clear state before their
 * suspending call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import lt.aldeto.libraries.map.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

/**
 * Suspend lambda that runs one of several coroutine bodies, chosen by [caseId].
 */
class ResumableTask2 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Chooses the body that create, invoke and invokeSuspend run. create copies it unchanged for
     * ids 0 to 22 and renumbers any other id to 23, which invokeSuspend handles in its last
     * branch.
     */
    val caseId: Byte
    /**
     * Fixed object captured when the lambda was built. Each body casts it to the type it expects,
     * so a caseId paired with the wrong payload fails with ClassCastException at the first cast.
     */
    val payload: Any?
    var resumed: Boolean = false
    /**
     * Holds invoke's first argument or a second captured value; in case 0 it holds the pending
     * photo queue across suspensions. The resumed flag above it is set just before a body's
     * suspending call so that a re-entry finishes instead of restarting, except in case 3, where
     * it carries the enabled flag.
     */
    var state: Any? = null

    /**
     * Constructor for case 18: the map view goes into state and the handler into payload, so
     * create can later rebuild the pair by casting them back.
     */
    constructor(
        completion: Continuation<Any?>?,
        mapView: ThumbsterMapView,
        handler: SuspendHandler
    ) : super(2, completion) {
        caseId = 18
        state = mapView
        payload = handler
    }

    /**
     * Constructor for case 3: resumed stores the enabled value rather than a suspension marker,
     * and create passes it on so that body 3 can write it into flagState.
     */
    constructor(viewModel: ToggleViewModel, enabled: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 3
        payload = viewModel
        resumed = enabled
    }

    /**
     * Constructor for bodies whose state is filled afterwards from invoke's first argument, or not
     * used at all.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * Constructor for bodies that capture two values; the state set here is carried through create
     * unchanged.
     */
    constructor(state: Any?, payload: Any?, completion: Continuation<Any?>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.state = state
        this.payload = payload
    }

    /**
     * Builds the instance that actually runs. For cases followed by also, the invoke argument
     * becomes the copy's state (a scope, collector, JSON object, request or emitted value); the
     * other cases ignore it and copy this instance's state. Example: case 21 built with a
     * collector payload and invoked with value X yields a copy whose state is X, which body 21
     * then emits.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val owner = payload
        val task = when (caseId.toInt()) {
            0 -> ResumableTask2(owner, continuation, 0)
            1 -> ResumableTask2(state, owner, continuation, 1)
            2 -> ResumableTask2(owner, continuation, 2).also { it.state = value }
            3 -> ResumableTask2(owner as ToggleViewModel, resumed, continuation).also { it.state = value }
            4 -> ResumableTask2(owner, continuation, 4).also { it.state = value }
            5 -> ResumableTask2(owner, continuation, 5).also { it.state = value }
            6 -> ResumableTask2(owner, continuation, 6).also { it.state = value }
            7 -> ResumableTask2(state, owner, continuation, 7)
            8 -> ResumableTask2(state, owner, continuation, 8)
            9 -> ResumableTask2(state, owner, continuation, 9)
            10 -> ResumableTask2(state, owner, continuation, 10)
            11 -> ResumableTask2(state, owner, continuation, 11)
            12 -> ResumableTask2(state, owner, continuation, 12)
            13 -> ResumableTask2(state, owner, continuation, 13)
            14 -> ResumableTask2(state, owner, continuation, 14)
            15 -> ResumableTask2(owner, continuation, 15).also { it.state = value }
            16 -> ResumableTask2(owner, continuation, 16).also { it.state = value }
            17 -> ResumableTask2(owner, continuation, 17).also { it.state = value }
            // Case 18 is rebuilt through its own constructor, casting state back to
            // ThumbsterMapView and payload to SuspendHandler.
            18 -> ResumableTask2(continuation, state as ThumbsterMapView, owner as SuspendHandler)
            19 -> ResumableTask2(owner, continuation, 19).also { it.state = value }
            20 -> ResumableTask2(state, owner, continuation, 20)
            21 -> ResumableTask2(owner, continuation, 21).also { it.state = value }
            22 -> ResumableTask2(state, owner, continuation, 22)
            else -> ResumableTask2(state, owner, continuation, 23)
        }
        return task as Continuation<Unit>
    }

    /**
     * Starts a fresh copy from create. Case 3 discards the body's return and yields Unit, case 15
     * yields COROUTINE_SUSPENDED whatever the body returned, and all other cases pass the body's
     * return through, which may itself be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (caseId.toInt()) {
            3 -> {
                (create(p1, completion) as ResumableTask2).invokeSuspend(Result.success(Unit))
                Unit
            }
            15 -> {
                (create(p1, completion) as ResumableTask2).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(p1, completion) as ResumableTask2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Most branches share one pattern: on first entry they rethrow a failure in result, set
     * resumed and make one suspending call, returning COROUTINE_SUSPENDED if that call suspends.
     * The later resume re-enters here with resumed true, rethrows any failure the call delivered,
     * and finishes. Cases 3 and 17 depart from this pattern.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId.toInt()) {
            0 -> {
                // Case 0 loads the field, distance and POI photos from Realm into one queue, then
                // starts a task for each photo that has a pictureUrl, batch by batch, awaiting
                // each batch before taking the next.
                val pr = payload as ImageUploader
                val data = pr.photoStore
                val images: LinkedBlockingQueue<PictureModel>
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the queue saved in state is taken back, so photos already polled
                    // are not fetched again and Realm is not read a second time.
                    images = state as LinkedBlockingQueue<PictureModel>
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    images = LinkedBlockingQueue()
                    // Each model type is read through its own Realm instance opened from the same
                    // configuration. Results are copied out with copyAll before close, and close
                    // runs in finally even if the query throws.
                    val fieldRealm = RealmDatabase.open((data as PhotoRepository).realmProvider.realmSettings.configuration)
                    val fieldPhotos = try {
                        fieldRealm.copyAll(fieldRealm.query(RlFieldPhotoModel::class.java).findAll())
                    } finally {
                        fieldRealm.close()
                    }
                    images.addAll(fieldPhotos)
                    val distanceRealm = RealmDatabase.open(data.realmProvider.realmSettings.configuration)
                    val distancePhotos = try {
                        distanceRealm.copyAll(distanceRealm.query(RlDistancePhotoModel::class.java).findAll())
                    } finally {
                        distanceRealm.close()
                    }
                    images.addAll(distancePhotos)
                    val poiRealm = RealmDatabase.open(data.realmProvider.realmSettings.configuration)
                    val poiPhotos = try {
                        poiRealm.copyAll(poiRealm.query(RlPoiPhotoModel::class.java).findAll())
                    } finally {
                        poiRealm.close()
                    }
                    images.addAll(poiPhotos)
                }
                // Starts the downloads in batches of up to six and waits for each batch to finish.
                while (images.peek() != null) {
                    val scope = pr.scope
                    val downloads = ArrayList<DeferredValue>()
                    // counter counts polled photos, including those without a URL. Example: with
                    // 14 photos queued, the rounds take 6, 6 and 2. A photo with a null pictureUrl
                    // still uses one of the six slots.
                    var counter = 0
                    while (true) {
                        val image = images.poll() ?: break
                        val pictureUrl = image.pictureUrl
                        if (pictureUrl != null) {
                            DispatcherRegistry.defaultDispatcher
                            // Each task is started with CoroutineLauncher.asyncDefault in the
                            // uploader's scope on the io dispatcher, and its deferred handle is
                            // kept for the batch await below.
                            downloads.add(
                                CoroutineLauncher.asyncDefault(
                                    scope,
                                    CoroutineDispatchers.io,
                                    ImageUploaderTask(pr, pictureUrl, null),
                                    2
                                )
                            )
                        }
                        if (counter == 5) {
                            break
                        }
                        counter++
                    }
                    // The queue and the resumed flag are stored before awaiting, so a resume,
                    // which enters case 0 from its top, goes on with the remaining photos.
                    state = images
                    resumed = true
                    val batchResult: Any?
                    if (downloads.isEmpty()) {
                        // A batch where no photo had a URL needs no await, so the loop moves on to
                        // the next batch at once.
                        batchResult = emptyList<Any?>()
                    } else {
                        val deferreds = downloads.toTypedArray()
                        // Each deferred is started and given an AwaitNode that links it to
                        // awaitState and to one cancellable continuation built over the
                        // intercepted form of this coroutine. A later resumption of this coroutine
                        // goes through that continuation.
                        val awaitState = AwaitAllState(deferreds)
                        val cancellable = CancellableTask(1, ContinuationInterception.intercepted(this))
                        cancellable.initCancellability()
                        val size = deferreds.size
                        val nodes = arrayOfNulls<AwaitNode>(size)
                        for (index in 0 until size) {
                            val deferred = deferreds[index]
                            deferred.start()
                            val node = AwaitNode(awaitState, cancellable)
                            node.handle = JobCompletion.invokeOnCompletion(deferred, true, node)
                            nodes[index] = node
                        }
                        // Once all nodes are registered, a single DisposeHandlers over the full
                        // node array is stored into every node with a volatile write.
                        val disposer = DisposeHandlers(nodes)
                        for (index in 0 until size) {
                            val node = nodes[index]
                            UnsafeAccess.unsafe.putObjectVolatile(node, AwaitNode.disposerOffset, disposer)
                        }
                        // If the continuation has already left the not-completed state while the
                        // handlers were being registered, all handlers are disposed at once.
                        // Otherwise disposal is tied to the continuation's cancellation.
                        if (cancellable.getState() !is NotCompletedState) {
                            disposer.disposeAll()
                        } else {
                            cancellable.invokeOnCancellation(disposer)
                        }
                        // getResult yields COROUTINE_SUSPENDED while the batch is pending, and
                        // case 0 then returns it. Any other value lets the loop take the next
                        // batch without suspending.
                        batchResult = cancellable.getResult()
                    }
                    if (batchResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only when the queue is empty, so the lambda completes with Unit after
                // the last batch.
                return Unit
            }
            1 -> {
                // Case 1 calls the captured two-argument block with the TextClassifier from state
                // as its first argument and this coroutine as its continuation, and returns the
                // block's result. When state is null, the block is not called and the result is
                // null.
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        // On resume, the block's result arrives in result and becomes the lambda's
                        // result.
                        outcome = result.getOrNull()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    val classifier = state as TextClassifier?
                    if (classifier != null) {
                        val block = payload as (Any?, Any?) -> Any?
                        resumed = true
                        outcome = block(classifier, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                }
                return outcome
            }
            2 -> {
                // Case 2 collects the holder's upstream flow into a CollectorAdapter around the
                // collector passed as invoke's first argument. collector!! throws if that argument
                // was null.
                val collector = state as ValueCollector?
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val holder = payload as SourceFlowHolder
                    val adapter = CollectorAdapter(collector!!, 16)
                    // state is cleared before collecting, so the instance holds no reference to
                    // the collector while suspended; the adapter keeps its own.
                    state = null
                    resumed = true
                    if (holder.upstream.collect(adapter, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            3 -> {
                // Case 3 does not suspend: it writes the enabled flag into flagState, then
                // launches a ViewModelTask in the receiver scope on the main dispatcher and
                // returns Unit.
                val scope = state as CoroutineScope
                result.throwOnFailure()
                val viewModel = payload as ToggleViewModel
                // Here resumed is the enabled value from the constructor, not a resume marker.
                viewModel.flagState.update(resumed)
                DispatcherRegistry.defaultDispatcher
                CoroutineLauncher.launchDefault(
                    scope,
                    MainDispatcherHolder.dispatcher,
                    null,
                    ViewModelTask(viewModel, null, 5),
                    2
                )
                return Unit
            }
            4 -> {
                // Case 4 reads all stored RlWMSLayer rows, converts each through
                // WmsLayerRepository.toModel, and emits the resulting list once to the collector
                // from invoke's first argument.
                val collector = state as ValueCollector?
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val realm = RealmDatabase.open((payload as WmsLayerRepository).realmProvider.realmSettings.configuration)
                    val layers = try {
                        realm.refresh()
                        val storedLayers = realm.copyAll(realm.query(RlWMSLayer::class.java).findAll())
                        // The initial capacity is the stored collection's size, or 10 when the
                        // size is not known.
                        val models = ArrayList<Any?>(storedLayers.collectionSizeOrDefault(10))
                        for (layer in storedLayers) {
                            models.add(WmsLayerRepository.toModel(layer))
                        }
                        models
                    } finally {
                        // The Realm is closed in finally even when conversion throws, and only
                        // after all models have been built.
                        realm.close()
                    }
                    state = null
                    resumed = true
                    // state was cleared just above, so the instance does not keep the collector
                    // while suspended in emit.
                    if (collector!!.emit(layers, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            5 -> {
                // Case 5 parses the fetched settings JSON held in state and stores the result as
                // SessionConfigs through the settings cache.
                val remoteSettings = payload as RemoteSettings
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val it: JSONObject = state as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $it")
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeoutSeconds: Int? = null
                    var cacheDuration: Int? = null
                    // Every key is optional: a missing app_quality object or a missing key leaves
                    // that value null. Example: {"app_quality":{"sampling_rate":0.5}} gives
                    // sessionsEnabled null, samplingRate 0.5, session timeout null and the default
                    // cache duration.
                    if (it.has("app_quality")) {
                        val appQuality: JSONObject = it.get("app_quality") as JSONObject
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                appQuality.get("sessions_enabled") as Boolean?
                            } else null
                            samplingRate = if (appQuality.has("sampling_rate")) {
                                appQuality.get("sampling_rate") as Double?
                            } else null
                            sessionTimeoutSeconds = if (appQuality.has("session_timeout_seconds")) {
                                appQuality.get("session_timeout_seconds") as Int?
                            } else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int?
                            }
                        } catch (e: JSONException) {
                            // A JSONException stops parsing at the failing key: values read before
                            // it are kept and the rest stay null.
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val settingsCache = remoteSettings.settingsCache
                    // Only a null cache duration is replaced, with
                    // RemoteSettings.DEFAULT_CACHE_DURATION; the other nulls are stored as null.
                    // The last argument stamps the configs with the current time in milliseconds
                    // from SessionClock.
                    val settings2 = SessionConfigs(
                        sessionsEnabled,
                        samplingRate,
                        sessionTimeoutSeconds,
                        cacheDuration ?: RemoteSettings.DEFAULT_CACHE_DURATION,
                        SessionClock.now().millis
                    )
                    resumed = true
                    // The lambda's result is only Unit or the suspension marker; a resume just
                    // rethrows any failure from updateConfigs.
                    if (settingsCache.updateConfigs(settings2, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            6 -> {
                // Case 6 collects the project's uiState stream into a ScopedCollector bound to the
                // receiver scope. It reports COROUTINE_SUSPENDED whatever collect returns, so
                // completion comes only through a later resume of this instance.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as CoroutineScope
                    val project = payload as ProjectDetails
                    val stream = project.uiState.stream
                    val collector = ScopedCollector(project, scope, 12)
                    resumed = true
                    stream.collect(collector, this)
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            7 -> {
                // Case 7 scrolls by the captured delta through the node's scrolling logic.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val flip = state as FlipState
                    // Direction factor: reversed gives -1.0f, so the delta is negated through
                    // OffsetMath.times before scrollBy; otherwise it is passed unchanged.
                    val f = if (flip.reversed) -1.0f else 1.0f
                    val scrollingLogic = (payload as FlipModifierNode).scrollingLogic
                    val scaled = OffsetMath.times(flip.delta, f)
                    resumed = true
                    if (scrollingLogic.scrollBy(scaled, false, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            8 -> {
                // Case 8 turns a search input from state into an event sent through the view
                // model's events.
                val viewModel = payload as MapSearchViewModel
                val repository = viewModel.repository
                val events = viewModel.events
                val found: Any?
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                    found = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val input = state as SearchInput
                    val value = input.value
                    val type = input.type
                    // The type is compared with the ShapeKind descriptor ids in turn. AREA,
                    // DISTANCE and POI look up a stored item by value.toLong() and send an
                    // UpdateAreaEvent only when one is found. COORDINATE sends the input itself as
                    // a CoordinateEvent, and any other non-place type sends nothing. All of these
                    // return without suspending.
                    if (type != ShapeKind.PLACE.descriptor.id) {
                        if (type == ShapeKind.AREA.descriptor.id) {
                            val area = repository.findArea(value.toLong())
                            if (area != null) {
                                events.updateState(null, UpdateAreaEvent(area))
                            }
                            return Unit
                        }
                        if (type == ShapeKind.DISTANCE.descriptor.id) {
                            val distance = repository.findDistance(value.toLong())
                            if (distance != null) {
                                events.updateState(null, UpdateAreaEvent(distance))
                            }
                            return Unit
                        }
                        if (type == ShapeKind.POI.descriptor.id) {
                            val poi = repository.findPoi(value.toLong())
                            if (poi != null) {
                                events.updateState(null, UpdateAreaEvent(poi))
                            }
                            return Unit
                        }
                        if (type == ShapeKind.COORDINATE.descriptor.id) {
                            events.updateState(null, CoordinateEvent(input))
                        }
                        return Unit
                    }
                    // Only place searches suspend: the first value from a flow built around
                    // PlaceLookupTask is awaited, and on resume it arrives in result.
                    val placeFlow = FlowBuilders.flow(PlaceLookupTask(input, viewModel, null, 12))
                    resumed = true
                    found = FlowTerminals.first(placeFlow, this)
                    if (found === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The found place yields EmptyEvent when it has no location and CoordinateEvent
                // otherwise, on both the direct path and the resumed path.
                val place = found as SearchInput
                if (place.location() == null) {
                    events.updateState(null, EmptyEvent())
                } else {
                    events.updateState(null, CoordinateEvent(place))
                }
                return Unit
            }
            9 -> {
                // Case 9 collects the value flow from state into a ScopedCollector over
                // SearchEvents.instance and a SearchEventTask for the view model payload.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val flow = state as ValueFlow
                    val task = SearchEventTask(payload as MapSearchViewModel, null, 25)
                    resumed = true
                    val collected = flow.collect(ScopedCollector(SearchEvents.instance, task, 5), this)
                    // collect's return is mapped to Unit unless it is the suspension marker, so
                    // only suspension changes the outcome.
                    if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            10 -> {
                // Case 10 collects the channel source's stream with a ListenerTask over the
                // StateHolder payload. Like case 6, it returns the suspension marker whatever
                // collect returns.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val stream = (state as ChannelSource).stream
                    val listener = ListenerTask(payload as StateHolder, 17)
                    resumed = true
                    stream.collect(listener, this)
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            11 -> {
                // Case 11 changes the locale through the fragment's settings and then recreates
                // the hosting activity.
                val fragment = state as LanguageSettingsFragment
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val settings = fragment.settings()
                    val locale = payload as Locale
                    resumed = true
                    if (settings.changeLocale(locale, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Recreation runs only after changeLocale has finished, either directly or after a
                // resume. A failure from changeLocale is rethrown first, so the activity is not
                // recreated.
                fragment.requireActivity().recreate()
                return Unit
            }
            12 -> {
                // Case 12 runs a scoped user-input action against the adapters' scrollable state
                // and scroll scope, tracked by isScrolling.
                val adapters = state as ListAdapters
                val isScrolling = adapters.isScrolling
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        isScrolling.setValue(false)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // isScrolling is true for the duration of the scoped user-input run. It is
                    // reset to false once the run completes or fails.
                    isScrolling.setValue(true)
                    val scrollableState = adapters.scrollableState
                    val scrollScope = adapters.scrollScope
                    val action = payload as InputAction
                    resumed = true
                    try {
                        // The scoped run is tagged with Source.UserInput and carries the payload
                        // action. A throw from it, or from the resumed result, clears isScrolling
                        // before propagating.
                        if (CoroutineScopes.runScoped(
                                UserInput(Source.UserInput, scrollableState, action, scrollScope, null),
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        isScrolling.setValue(false)
                        throw e
                    }
                }
                isScrolling.setValue(false)
                return Unit
            }
            13 -> {
                // Case 13 collects the field flow in state into a Wrapper around the
                // FieldPolygonInput payload.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val flow = state as FieldFlow
                    val wrapper = Wrapper(payload as FieldPolygonInput, 2)
                    resumed = true
                    if (flow.collect(wrapper, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            14 -> {
                // Case 14 animates the connection state's animator to 0f using the MotionSpec
                // payload and the default-argument variant of animateTo.
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    // The animator must be a FloatAnimator; any other type fails this cast with
                    // ClassCastException.
                    val animator = (state as ConnectionState).animator as FloatAnimator
                    val spec = payload as MotionSpec
                    resumed = true
                    if (FloatAnimator.animateToDefault(animator, 0.0f, spec, this, 12) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            15 -> {
                // Case 15 starts a text input session in the InputSessionScope from state. The
                // session receives the node's field and layout state, IME options, a reference to
                // onImeActionPerformed, callbacks, the receive-content config and the current view
                // configuration.
                val node = payload as TextInputNode
                // outcome starts as the suspension marker and is not changed on the start path, so
                // the first entry reports suspension whatever InputSessions.start returns.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (resumed) {
                    if (resumed) {
                        // This body has no normal completion: any resume ends by throwing the
                        // exception that CoroutineFailures.resumeFailure builds from result.
                        throw CoroutineFailures.resumeFailure(result)
                    }
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                } else {
                    result.throwOnFailure()
                    val session = state as InputSessionScope
                    val textFieldState = node.textFieldState
                    val textLayoutState = node.textLayoutState
                    // The IME options depend on singleLine as well as on the keyboard options.
                    val imeOptions = node.keyboardOptions.toImeOptions(node.singleLine)
                    val imeAction = MethodReference(
                        1, node, TextInputNode::class.java, "onImeActionPerformed",
                        "onImeActionPerformed-KlQnJC8(I)Z", 8, 1
                    )
                    val textCallback = NodeCallback(node, 12)
                    val receiveContent = node.receiveContentConfig
                    val viewConfig = NodeLocals.currentValueOf(node, CompositionLocals.viewConfiguration) as ViewConfig
                    val layoutAction = NodeAction(node, 8)
                    resumed = true
                    InputSessions.start(
                        session, textFieldState, textLayoutState, imeOptions, imeAction,
                        textCallback, receiveContent, viewConfig, layoutAction, this
                    )
                }
                return outcome
            }
            16 -> {
                // Case 16 builds a snapshot flow from a StateReader over the selection node and
                // collects it into a ScopedCollector bound to the receiver scope.
                val node = payload as SelectionNode
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val scope = state as CoroutineScope
                    val flow = SnapshotFlows.of(StateReader(node, 28))
                    val collector = ScopedCollector(node, scope, 16)
                    resumed = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            17 -> {
                // Case 17 keeps selecting between the cache's secondary and primary update
                // channels, handing each received value to a ThumbnailCollector in the receiver
                // scope.
                val cache = payload as MapThumbnailCache
                val primary = cache.primaryUpdates
                val secondary = cache.secondaryUpdates
                val scope = state as CoroutineScope
                // The first entry and a resume take the same path, so after each resume the loop
                // checks the channels again and selects once more.
                if (!resumed || resumed) {
                    result.throwOnFailure()
                    var builder: SelectBuilder
                    // Keeps selecting from both channels until both are drained.
                    do {
                        // The drain check runs before every select, and the lambda completes with
                        // Unit only once both channels report drained.
                        if (secondary.isDrained() && primary.isDrained()) {
                            return Unit
                        }
                        // Each round builds a new SelectBuilder on this coroutine's context and
                        // registers the secondary clause before the primary one. The builder's
                        // volatile state picks selectRegistered while it is still registering and
                        // selectPending otherwise. A non-suspended result starts another round at
                        // once; a suspension is returned to the caller.
                        builder = SelectBuilder(context)
                        builder.onClause(secondary.receiveClause(), ThumbnailCollector(cache, scope, null, 0))
                        builder.onClause(primary.receiveClause(), ThumbnailCollector(cache, scope, null, 1))
                        // state keeps the scope for the rounds that follow a resume.
                        state = scope
                        resumed = true
                    } while ((if (UnsafeAccess.unsafe.getObjectVolatile(builder, SelectBuilder.stateOffset) is RegistrationPhase) {
                            builder.selectRegistered(this)
                        } else {
                            builder.selectPending(this)
                        }) !== COROUTINE_SUSPENDED
                    )
                    return COROUTINE_SUSPENDED
                }
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            18 -> {
                // Case 18 turns the map's callback-based snapshot request into a suspending call:
                // a cancellable continuation over the intercepted coroutine is handed, together
                // with the SuspendHandler, to the FeatureCallback given to requestSnapshot.
                val snapshot: Any?
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        snapshot = result.getOrNull()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        snapshot = null
                    }
                } else {
                    result.throwOnFailure()
                    resumed = true
                    val uncompleted = CancellableTask(1, ContinuationInterception.intercepted(this))
                    uncompleted.initCancellability()
                    (state as ThumbsterMapView).map
                        .requestSnapshot(FeatureCallback(uncompleted, payload as SuspendHandler, 1))
                    // getResult gives the snapshot at once if the callback has already fired, or
                    // else the suspension marker. After a resume, the snapshot arrives in result
                    // and is returned.
                    var pending = uncompleted.getResult()
                    if (pending === COROUTINE_SUSPENDED) {
                        pending = COROUTINE_SUSPENDED
                    }
                    snapshot = pending
                }
                return snapshot
            }
            19 -> {
                // Case 19 formats the PriceRequest in state with the PriceFormatter payload and
                // returns the formatted value, directly or from result after a resume.
                val priced: Any?
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                        priced = result.getOrNull()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        priced = null
                    }
                } else {
                    result.throwOnFailure()
                    val request = state as PriceRequest
                    val formatter = payload as PriceFormatter
                    resumed = true
                    var formatted = formatter.format(request, this)
                    if (formatted === COROUTINE_SUSPENDED) {
                        formatted = COROUTINE_SUSPENDED
                    }
                    priced = formatted
                }
                return priced
            }
            20 -> {
                // Case 20 loads all prices through the formatter in state and then runs the onDone
                // callback.
                val onDone = payload as () -> Any?
                var loaded: Any? = null
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                        loaded = result.getOrNull()
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    // onDone runs on every exit except a suspension: after a failure at start,
                    // after a failure delivered on resume, and after success. A suspended start
                    // leaves it to the resumed entry.
                    try {
                        val formatter = state as PriceFormatter
                        resumed = true
                        loaded = formatter.loadAll(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                }
                try {
                    val prices = loaded as Set<*>?
                } catch (e: Throwable) {
                    onDone()
                    throw e
                }
                onDone()
                return Unit
            }
            21 -> {
                // Case 21 emits the value taken from invoke's first argument to the collector
                // payload. It copies the value into a local before clearing state, so the instance
                // holds no reference to it while suspended.
                val value = state
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val collector = payload as ValueCollector
                    // Cleared before emit, so a suspended emit does not keep the value alive
                    // through this instance.
                    state = null
                    resumed = true
                    if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            22 -> {
                // Case 22 waits for the first value from the host's state flow that matches a
                // StatePredicate, then clears the view's composition-context tag.
                val host = state as CompositionHost
                val view = payload as View
                if (resumed) {
                    if (!resumed) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        // A failure delivered through resume clears the tag the same way before it
                        // is rethrown.
                        if (ViewCompositionContext.get(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    try {
                        resumed = true
                        val collected = FlowTerminals.firstMatching(host.stateFlow, StatePredicate(2, null, 3), this)
                        if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        if (ViewCompositionContext.get(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // The tag is removed only while it still refers to this host, so a context that
                // another host has set on the view stays. The same check runs after a failure at
                // start, after a failure on resume and after success.
                if (ViewCompositionContext.get(view) === host) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            else -> {
                // Fallback for any other id: the TextSource in state processes the payload String,
                // and on resume only a failure from process is rethrown, with Unit as the result.
                val wasResumed = resumed
                // The failure check runs before the start or resume split, so a failed result is
                // rethrown on both paths.
                result.throwOnFailure()
                var outcome: Any? = Unit
                if (!wasResumed) {
                    val source = state as TextSource
                    val text = payload as String
                    resumed = true
                    if (source.process(text, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
