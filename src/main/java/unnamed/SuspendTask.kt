/*
 * Runs one of thirty suspendable bodies (kinds 0 to 28, plus a fallback built as kind 29) from a
 * single coroutine-lambda class, with the body chosen by a byte fixed at construction. invoke
 * first calls create to build a fresh copy bound to the caller's completion, then starts it
 * through invokeSuspend with the unit value. Each body treats started as a resume marker. It is
 * false on first entry and set true just before the one suspending call, so when the coroutine
 * resumes with a result, invokeSuspend skips to the finishing step. owner and argument carry the
 * values each body works on.
 */
package unnamed

import android.net.Uri
import android.util.Size
import androidx.coordinatorlayout.widget.CoordinatorLayout
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import java.util.Arrays

/**
 * Suspendable block shared by several screens; [kind] selects which body runs,
 * [owner] and [argument] hold the values it works on.
 */
class SuspendTask : CoroutineLambda, TwoArgFunction {
    /**
     * Selects the body in create, invoke and invokeSuspend. Values 0 to 28 have their own
     * branches, and create turns any other value into 29, which invokeSuspend handles in its else
     * branch.
     */
    val kind: Byte
    /**
     * The receiver of the body, cast per kind. Kinds 24 and 28 get it from create's value
     * parameter rather than the constructor, and kind 28 later replaces it with the launched job,
     * so its meaning can change between entry and resumption.
     */
    var owner: Any? = null
    /**
     * Resume marker: false means the suspending call has not been made yet. Kind 4 is the
     * exception, where it holds the caller's flag and is passed through to the callback unchanged.
     */
    var started: Boolean = false
    /**
     * The per-kind input, such as a list, URI, key or callback, read once per invocation and never
     * reassigned.
     */
    val argument: Any?

    constructor(callback: FlagTextCallback, flag: Boolean, text: String, completion: TaskContinuation?) : super(2, completion) {
        kind = 4
        owner = callback
        started = flag
        argument = text
    }

    /**
     * Used by create for kinds 24 and 28, whose owner is not known until create receives the scope
     * value and assigns it afterwards.
     */
    constructor(value: Any?, completion: TaskContinuation?, variant: Byte) : super(2, completion) {
        kind = variant
        argument = value
    }

    constructor(target: Any?, value: Any?, completion: TaskContinuation?, variant: Byte) : super(2, completion) {
        kind = variant
        owner = target
        argument = value
    }

    /**
     * Copies kind, owner, argument and, for kind 4, started into a new instance tied to
     * completion. The new instance is what runs, so this object stays reusable. Each branch casts
     * owner and argument to the types its invokeSuspend body expects, so a mismatched pair fails
     * here with a ClassCastException.
     */
    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
        val k = kind
        val arg = argument
        return when (k.toInt()) {
            0 -> SuspendTask(owner as ItemsViewModel, arg as ArrayList<*>, completion, 0.toByte())
            1 -> SuspendTask(owner as BoundsState, arg as Bounds, completion, 1.toByte())
            2 -> SuspendTask(owner as BoundsState, arg as BoundsEvent, completion, 2.toByte())
            3 -> SuspendTask(owner as OneArgFunction, arg as ObservedState, completion, 3.toByte())
            // started is copied here because for kind 4 it is data, not a resume marker.
            4 -> SuspendTask(owner as FlagTextCallback, started, arg as String, completion)
            5 -> SuspendTask(owner as PreferenceStorage, arg as OneArgFunction, completion, 5.toByte())
            6 -> SuspendTask(owner as PreferenceStorage, arg as PreferenceKey, completion, 6.toByte())
            7 -> SuspendTask(owner as FrameTarget, arg as ObservedState, completion, 7.toByte())
            8 -> SuspendTask(owner as EventSource, arg as EventHandler, completion, 8.toByte())
            9 -> SuspendTask(owner as SignalHolder, arg, completion, 9.toByte())
            10 -> SuspendTask(owner as CoordinatorLayout, arg as SharedEvents, completion, 10.toByte())
            11 -> SuspendTask(owner as ScreenState, arg as StateTarget, completion, 11.toByte())
            12 -> SuspendTask(owner as ScreenState, arg as ScreenTarget, completion, 12.toByte())
            13 -> SuspendTask(owner as AnimatedValue, arg as VisibilityState, completion, 13.toByte())
            14 -> SuspendTask(owner as ScreenState, arg as ChangeTarget, completion, 14.toByte())
            15 -> SuspendTask(owner as ScreenState, arg as FilteredTarget, completion, 15.toByte())
            16 -> SuspendTask(owner as MeasureViewModel, arg as MapModelInterface, completion, 16.toByte())
            17 -> SuspendTask(owner as MeasureViewModel, arg as MeasureRequest, completion, 17.toByte())
            18 -> SuspendTask(owner as ListScreenModel, arg as List<*>, completion, 18.toByte())
            19 -> SuspendTask(owner as ImportModel, arg as Uri, completion, 19.toByte())
            20 -> SuspendTask(owner as ExportScreen, arg as String, completion, 20.toByte())
            21 -> SuspendTask(owner as ExportScreen, arg as ExportFormat, completion, 21.toByte())
            22 -> SuspendTask(owner as NoArgFunction, arg as ItemCollection, completion, 22.toByte())
            23 -> SuspendTask(owner as StreamSource, arg as StreamTarget, completion, 23.toByte())
            // value is the FetchResponse that invoke passed as scope, so for kind 24 the response
            // becomes the owner.
            24 -> SuspendTask(arg as HttpFetcher, completion, 24.toByte()).also { it.owner = value }
            25 -> SuspendTask(owner as NetworkRequestController, arg as ConstraintChannel, completion, 25.toByte())
            26 -> SuspendTask(owner as CoordinatorLayout, arg as ValueStream, completion, 26.toByte())
            27 -> SuspendTask(owner as ScrollableHost, arg as TwoArgFunction, completion, 27.toByte())
            // value here is the TaskScope, which invokeSuspend uses to launch a job before
            // swapping owner for that job.
            28 -> SuspendTask(arg as PendingResult, completion, 28.toByte()).also { it.owner = value }
            else -> SuspendTask(owner as ThumbnailLoader, arg as String, completion, 29.toByte())
        }
    }

    /**
     * Entry point of the two-argument function: builds a fresh task with create and runs it once
     * with unit as the initial result. The value returned to the caller differs by kind, as the
     * branches below show.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val k = kind
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        return when (k.toInt()) {
            // The kind 4 body never suspends, so unit is returned whatever invokeSuspend yields.
            4 -> {
                (create(scope as TaskScope, completion as TaskContinuation?) as SuspendTask).invokeSuspend(unit)
                unit
            }
            // These kinds start a collection or listener that only ends by throwing. Invoke
            // reports them as suspended even when invokeSuspend returns.
            8, 18, 23 -> {
                (create(scope as TaskScope, completion as TaskContinuation?) as SuspendTask).invokeSuspend(unit)
                suspended
            }
            // Only kind 24 receives a FetchResponse as its first argument instead of a TaskScope.
            24 -> (create(scope as FetchResponse, completion as TaskContinuation?) as SuspendTask).invokeSuspend(unit)
            else -> (create(scope as TaskScope, completion as TaskContinuation?) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on kind. Each branch follows the same pattern: on first entry it checks the
     * incoming result, gathers inputs, sets started and makes the suspending call. If that call
     * returns COROUTINE_SUSPENDED, the branch returns it and is re-entered later with the real
     * result. A branch that does not suspend falls straight through to its finishing step in the
     * same call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val k = kind
        val none = NoneState.INSTANCE
        // Default return for bodies that produce no value. Several branches overwrite it with the
        // suspended marker when their call suspends.
        var done: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineStatus.COROUTINE_SUSPENDED
        val arg = argument
        when (k.toInt()) {
            0 -> {
                val model = owner as ItemsViewModel
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = model.repository
                    val target = model.arguments.target
                    val list = arg as ArrayList<*>
                    started = true
                    // The repository work runs on the repository's own dispatcher. When it
                    // completes without suspending, execution continues to the state update below
                    // in this same call.
                    val outcome = CoroutineBuilders.runIn(repository.dispatcher as TaskDispatcher, RepositoryBlock(list, repository, target, null, 21.toByte()), this)
                    if (outcome === suspended) return suspended
                }
                val state = model.currentState()
                val events = model.events
                // Once the repository call has finished, the screen state is updated, a message
                // carrying a string resource is shown and a CLEAR result is sent.
                model.updateState(ItemsState.copy(state, false, false, false, false, false, 23))
                val message = TextMessage(StringResource(2132018779))
                (events.showMessage as OneArgFunction).invoke(message)
                (events.onResult as TwoArgFunction).invoke(none, ResultAction.CLEAR)
                return done
            }
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = owner as BoundsState
                    val bounds = arg as Bounds
                    val left = bounds.left
                    val top = bounds.top
                    val bottom = bounds.bottom
                    val right = bounds.right
                    started = true
                    state.left = left
                    state.top = top
                    state.bottom = bottom
                    state.right = right
                    // The four edges are copied onto the state before apply is called, so apply
                    // sees the new bounds even if it suspends.
                    if (state.apply(this) === suspended) done = suspended
                }
                return done
            }
            2 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val state = owner as BoundsState
                    val event = arg as BoundsEvent
                    started = true
                    if (state.handle(event, this) === suspended) done = suspended
                }
                return done
            }
            3 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val observed = arg as ObservedState
                    // Turns the observed state into a flow and forwards each value to the owner
                    // callback. The collect normally keeps running as long as the state is
                    // observed.
                    val flow = FlowBuilders.fromState(StateReader(observed, 0.toByte()))
                    val callback = owner as OneArgFunction
                    val collector = ValueCollector(callback, 0.toByte())
                    started = true
                    if (flow.collect(collector, this) === suspended) done = suspended
                }
                return done
            }
            // Runs with no suspension point: it checks the result and calls the callback with the
            // stored flag and text.
            4 -> {
                ResultChecks.throwOnFailure(result)
                (owner as FlagTextCallback).invoke(started, arg as String)
                return done
            }
            // Wraps a datastore update in a guard flag on storage.editInProgress. The flag is set
            // to TRUE before updateData and reset to FALSE on every exit: after success, and in
            // each catch that rethrows. A failing update therefore does not leave later edits
            // blocked.
            5 -> {
                val storage = owner as PreferenceStorage
                val editing = storage.editInProgress
                var updated: Any? = null
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        updated = result
                    } catch (t: Throwable) {
                        editing.set(java.lang.Boolean.FALSE)
                        throw t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val current = editing.get()
                    val inEdit = java.lang.Boolean.TRUE
                    // A nested edit is detected when the flag is already TRUE. In that case
                    // Errors.illegalState is called with the deadlock message, and the method
                    // returns null without touching the flag.
                    if (current == inEdit) {
                        Errors.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editing.set(inEdit)
                    try {
                        val dataStore = storage.dataStore
                        val edit = EditBlock(arg as OneArgFunction, null)
                        started = true
                        updated = dataStore.updateData(TransformBlock(edit, null, 1.toByte()), this)
                        if (updated === suspended) return suspended
                    } catch (t: Throwable) {
                        editing.set(java.lang.Boolean.FALSE)
                        throw t
                    }
                }
                // The cast is wrapped so that a wrong result type still clears the guard flag
                // before the exception propagates.
                val values = try {
                    updated as PreferenceValues?
                } catch (t: Throwable) {
                    editing.set(java.lang.Boolean.FALSE)
                    throw t
                }
                editing.set(java.lang.Boolean.FALSE)
                return values
            }
            // Reads the first emitted preferences snapshot and looks up the key in it. Example: if
            // the snapshot is null or has no entry for the key, the body returns -1L. A stored
            // ByteArray is returned as a fresh copy through Arrays.copyOf, so the caller cannot
            // modify the array held in the snapshot.
            6 -> {
                val fetched: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    fetched = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = (owner as PreferenceStorage).dataStore.getData()
                    started = true
                    fetched = FlowTerminals.firstValue(data, this)
                    if (fetched === suspended) return suspended
                }
                val preferences = fetched as PreferenceValues?
                if (preferences != null) {
                    val key = arg as PreferenceKey
                    var v: Any? = preferences.values.get(key)
                    if (v is ByteArray) {
                        v = Arrays.copyOf(v, v.size)
                    }
                    if (v != null) return v
                }
                return -1L
            }
            7 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = owner as FrameTarget
                    val block = FrameBlock(arg as ObservedState, null, 0.toByte())
                    started = true
                    if (FrameScheduler.runWith(target, block, this) === suspended) done = suspended
                }
                return done
            }
            // Starts a listener on the event source and always reports suspension. If it is ever
            // resumed, the result is turned into a thrown failure by Failures.fromResult, so this
            // body never returns normally after resuming.
            8 -> {
                if (started) {
                    throw Failures.fromResult(result)
                }
                ResultChecks.throwOnFailure(result)
                val source = owner as EventSource
                val handler = arg as EventHandler
                started = true
                EventLoop.listen(source, handler, this)
                return suspended
            }
            // Waits on the holder's channel, then completes that same channel with the argument.
            // The completion happens after the await whether or not the await suspended.
            9 -> {
                val holder = owner as SignalHolder
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = holder.channel
                    started = true
                    if (channel.await(this) === suspended) return suspended
                }
                holder.channel.complete(arg)
                return done
            }
            // A null layout skips the collection and returns unit. Otherwise the body starts
            // collecting the shared events into the layout collector and returns the suspended
            // marker without looking at what collect returned.
            10 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val layout = owner as CoordinatorLayout?
                    if (layout != null) {
                        val events = arg as SharedEvents
                        val collector = LayoutCollector(layout, 0.toByte())
                        started = true
                        events.collect(collector, this)
                        done = suspended
                    }
                }
                return done
            }
            11 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val screen = owner as ScreenState
                    val flow = FlowBuilders.fromState(StateGetter(screen, 3.toByte()))
                    val receiver = ValueReceiver(arg as StateTarget, 12.toByte())
                    started = true
                    if (flow.collect(receiver, this) === suspended) done = suspended
                }
                return done
            }
            // Like kind 11, but it collects a derived flow of the screen state and hands both the
            // target and the screen to the collector.
            12 -> {
                val screen = owner as ScreenState
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = FlowBuilders.fromState(StateGetter(screen, 4.toByte()))
                    val derived = DerivedFlow(flow, 2.toByte())
                    val collector = PairCollector(arg as ScreenTarget, screen, 9.toByte())
                    started = true
                    if (derived.collect(collector, this) === suspended) done = suspended
                }
                return done
            }
            // Animates the value towards 1.0 when the state is visible and towards 0.0 otherwise,
            // using the timed spec built here.
            13 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animated = owner as AnimatedValue
                    val f = if ((arg as VisibilityState).visible) 1.0F else 0.0F
                    val targetValue = java.lang.Float.valueOf(f)
                    val spec = AnimationSpecs.timed(220, 0, null, 6)
                    started = true
                    if (AnimatedValue.animate(animated, targetValue, spec, this, 12) === suspended) done = suspended
                }
                return done
            }
            14 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val screen = owner as ScreenState
                    val flow = FlowBuilders.fromState(StateGetter(screen, 5.toByte()))
                    val receiver = ValueReceiver(arg as ChangeTarget, 13.toByte())
                    started = true
                    if (flow.collect(receiver, this) === suspended) done = suspended
                }
                return done
            }
            15 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val screen = owner as ScreenState
                    val flow = FlowBuilders.fromState(StateGetter(screen, 6.toByte()))
                    val derived = DerivedFlow(flow, 3.toByte())
                    val receiver = ValueReceiver(arg as FilteredTarget, 14.toByte())
                    started = true
                    if (derived.collect(receiver, this) === suspended) done = suspended
                }
                return done
            }
            // Runs the measure block on the IO dispatcher. After that, it dispatches the none
            // value to the model's events, either right away or on resumption.
            16 -> {
                val model: EventViewModel = owner as MeasureViewModel
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val io = IoDispatcher.INSTANCE
                    val block = MeasureBlock(arg as MapModelInterface, model, null, 8.toByte())
                    started = true
                    if (CoroutineBuilders.runIn(io, block, this) === suspended) return suspended
                }
                EventSink.dispatch(model.events, none)
                return done
            }
            // Collects the selected map model's data (null when nothing is selected) and the
            // results of ListUtils.copyOf on both item lists. It then runs the save on the
            // repository dispatcher. After the save, it reloads the items and clears the
            // selection.
            17 -> {
                val model = owner as MeasureViewModel
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = model.repository
                    val request = arg as MeasureRequest
                    val selected = model.selectedModel
                    val mapModel = selected as MapModel?
                    val data = mapModel?.data()
                    val primary = ListUtils.copyOf(model.primaryItems)
                    val secondary = ListUtils.copyOf(model.secondaryItems)
                    started = true
                    val outcome = CoroutineBuilders.runIn(repository.dispatcher as TaskDispatcher, SaveBlock(data, repository, request, primary, secondary, null, 4.toByte()), this)
                    if (outcome === suspended) return suspended
                }
                model.reloadItems()
                model.resetSelection()
                return done
            }
            // Like kind 8: it starts collecting model events with a collector holding the model
            // and the argument list. Resumption always throws.
            18 -> {
                if (started) {
                    throw Failures.fromResult(result)
                }
                ResultChecks.throwOnFailure(result)
                val model = owner as ListScreenModel
                val events = model.events
                val collector = PairCollector(model, arg as List<*>, 10.toByte())
                started = true
                events.collect(collector, this)
                return suspended
            }
            // Hands the URI to the importer and finishes when importFile does, with no further
            // step.
            19 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val importer = (owner as ImportModel).importer
                    val uri = arg as Uri
                    started = true
                    if (importer.importFile(uri, this) === suspended) done = suspended
                }
                return done
            }
            // Emits the text into the view model's message stream. It suspends only if emit does.
            20 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val messages = (owner as ExportScreen).viewModel().messages
                    val text = arg as String
                    started = true
                    if (messages.emit(text, this) === suspended) done = suspended
                }
                return done
            }
            // Builds a list of model ids from the values of the items map and runs the export on
            // the view model's IO dispatcher. If that dispatcher is null, Checks.uninitialized is
            // called and a NullPointerException is thrown. After the export, the dialog is
            // dismissed and the view model is reset.
            21 -> {
                val screen = owner as ExportScreen
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val viewModel = screen.viewModel()
                    val format = arg as ExportFormat
                    started = true
                    val pairs = MapUtils.toPairs(viewModel.items.getValue() as Map<*, *>)
                    val list = ArrayList<Any?>()
                    for (pair in pairs as Iterable<EntryPair>) {
                        list.add((pair.second as ExportItem).model.id())
                    }
                    val ioDispatcher = viewModel.ioDispatcher
                    if (ioDispatcher == null) {
                        Checks.uninitialized("ioDispatcher")
                        throw NullPointerException()
                    }
                    val outcome = CoroutineBuilders.runIn(ioDispatcher, RepositoryBlock(viewModel, format, list, null, 15.toByte()), this)
                    if (outcome === suspended) return suspended
                }
                screen.dialog().dismiss()
                screen.viewModel().reset()
                return done
            }
            // An empty or negative count returns at once. Otherwise the body waits through
            // Delays.suspendFor(250L) and then calls the owner function once.
            22 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val items = arg as ItemCollection
                    if (items.count() <= 0) return done
                    started = true
                    if (Delays.suspendFor(250L, this) === suspended) return suspended
                }
                (owner as NoArgFunction).invoke()
                return done
            }
            // Collects the stream into the receiver. If collect ever returns normally, whether on
            // first entry or on resumption, the body reaches Unreachable.fail().
            23 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source: ValueStream = owner as StreamSource
                    val receiver = ValueReceiver(arg as StreamTarget, 16.toByte())
                    started = true
                    if (source.collect(receiver, this) === suspended) return suspended
                }
                Unreachable.fail()
                return null
            }
            // Reads the response body with the fetcher and wraps the source with a MIME type and a
            // NETWORK origin. The MIME type comes from the fetcher URL and the response content
            // type.
            24 -> {
                val fetcher = arg as HttpFetcher
                val response = owner as FetchResponse
                val source: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    source = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A missing body calls Errors.illegalState and returns null before started is
                    // set.
                    val body = response.body ?: run {
                        Errors.illegalState("body == null")
                        return null
                    }
                    owner = response
                    started = true
                    source = fetcher.readBody(body, this)
                    if (source === suspended) return suspended
                }
                val imageSource = source as ImageSource
                val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                return SourceResult(imageSource, mimeType, DataOrigin.NETWORK)
            }
            // Waits through Delays.suspendFor(1000L), logs the message below and sends a
            // ConstraintResult built with 7 to the channel.
            25 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    if (Delays.suspendFor(1000L, this) === suspended) return suspended
                }
                WorkLogger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (arg as ConstraintChannel).send(ConstraintResult(7))
                return done
            }
            26 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val layout = owner as CoordinatorLayout?
                    if (layout != null) {
                        val stream = arg as ValueStream
                        val collector = LayoutCollector(layout, 1.toByte())
                        started = true
                        if (stream.collect(collector, this) === suspended) done = suspended
                    }
                }
                return done
            }
            27 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = (owner as ScrollableHost).controller
                    val block = arg as TwoArgFunction
                    started = true
                    if (controller.scroll(InputPriority.UserInput, block, this) === suspended) done = suspended
                }
                return done
            }
            // Launches a job in the owner scope and stores it in owner, so the resumed path can
            // reach it. It then awaits the pending result. The job is cancelled on every exit:
            // after a value arrives, and in each catch before the failure is rethrown.
            28 -> {
                val job: TaskJob
                var value: Any? = null
                if (started) {
                    job = owner as TaskJob
                    try {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The job has to exist before the await so that it can be cancelled if the
                    // await throws.
                    job = CoroutineBuilders.launchJob(owner as TaskScope, null, null, LaunchedBlock(2, null), 3)
                    try {
                        val pending = arg as PendingResult
                        owner = job
                        started = true
                        value = pending.await(this)
                        if (value === suspended) return suspended
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                }
                // Cancelling here also covers the case where await returned a value without
                // suspending.
                job.cancel(null)
                return value
            }
            else -> {
                // Fallback body, used for kind 29 and any other value. It loads the argument
                // string as an image at the default thumbnail size with the cache policy disabled,
                // and returns whatever the executor produces.
                val image: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    image = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = owner as ThumbnailLoader
                    val executor = loader.executor
                    val builder = RequestBuilder(loader.context)
                    builder.data = arg as String
                    val size: Size = ThumbnailSizes.DEFAULT
                    builder.size(size.width, size.height)
                    builder.cachePolicy = CachePolicyMode.DISABLED
                    val request = builder.build()
                    started = true
                    image = executor.execute(request, this)
                    if (image === suspended) return suspended
                }
                // On resumption this is the executor's result as delivered to invokeSuspend, after
                // throwOnFailure has checked it.
                return image
            }
        }
    }
}
