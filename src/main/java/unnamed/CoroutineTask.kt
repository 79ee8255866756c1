/*
 * Runs one of several small coroutine bodies, chosen by caseIndex, inside a single suspend lambda
 * class that acts as its own state machine. A caller invokes the lambda with a receiver and a
 * continuation; invoke builds a fresh instance through create and starts it by calling
 * invokeSuspend with Unit. Each body performs one suspending call at most. It sets resumed to true
 * just before that call, so when the continuation later resumes invokeSuspend with the result, the
 * body skips its start and runs only the part after the suspension point. firstArg and secondArg
 * hold the captured values or the receiver, and each body casts them to the types it expects.
 */
package unnamed

import android.net.Network
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.ArrayList
import javax.net.SocketFactory
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager.IntConfig
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage

/**
 * Several suspend lambda bodies sharing one class; [caseIndex] selects the body that runs.
 */
class CoroutineTask(var firstArg: Any?, val secondArg: Any?, continuation: Continuation<Any?>, val caseIndex: Byte) :
    SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Suspension marker. It is false on first entry and set to true immediately before the
     * suspending call, so a resumed run goes past that call instead of repeating it. For case 28
     * it is instead supplied by the secondary constructor as a flag and is never changed by the
     * body.
     */
    var resumed = false

    /**
     * Builds a case 28 task. The toggle state goes into firstArg and the callback into secondArg,
     * and the flag is copied into resumed so that create can carry it over to the next instance.
     */
    constructor(flag: Boolean, state: ToggleState, onTrigger: () -> Any?, continuation: Continuation<Any?>) :
        this(state, onTrigger, continuation, 28) {
        resumed = flag
    }

    /**
     * Leaves firstArg null for bodies whose receiver is supplied later by create.
     */
    constructor(secondArg: Any?, continuation: Continuation<Any?>, caseIndex: Byte) :
        this(null, secondArg, continuation, caseIndex)

    /**
     * Returns a new instance for every start so that each run has its own resumed flag. Bodies
     * listed in the first branch store the incoming value as firstArg and keep only secondArg.
     * Case 28 copies its flag. All other bodies copy both arguments and ignore the value.
     */
    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex.toInt()) {
            // These bodies receive the lambda's receiver as their first argument
            3, 4, 5, 6, 8, 10, 13, 14, 16, 21, 23, 25 ->
                CoroutineTask(secondArg, continuation, caseIndex).also { it.firstArg = value }
            28 -> CoroutineTask(resumed, firstArg as ToggleState, secondArg as () -> Any?, continuation)
            else -> CoroutineTask(firstArg, secondArg, continuation, caseIndex)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts p2 to the caller's continuation and starts the new task's body immediately with
        // Unit as the initial result.
        val task = create(p1, p2 as Continuation<Any?>) as CoroutineTask
        return when (caseIndex.toInt()) {
            // Bodies that never produce a value
            5, 7, 27 -> {
                task.invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            // The return value of case 28 is discarded, and the caller always gets Unit.
            28 -> {
                task.invokeSuspend(Unit)
                Unit
            }
            else -> task.invokeSuspend(Unit)
        }
    }

    /**
     * Entered once with Unit for the first run and again with the resumed value or failure after
     * each suspension. A return of COROUTINE_SUSPENDED hands control back to the caller until the
     * continuation resumes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                // Rethrows the exception if the resumed result carries a failure, so a failed
                // suspending call surfaces here.
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val emitter = firstArg as InteractionEmitter
                    val interaction = secondArg as InteractionStart
                    resumed = true
                    // The value is emitted once. If emit suspends, the resume arrives with resumed
                    // already true and goes straight to returning Unit.
                    if (emitter.emit(interaction, this) === suspended) return suspended
                }
                return Unit
            }
            // Same as case 0, but emits an end interaction instead of a start interaction.
            1 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val emitter = firstArg as InteractionEmitter
                    val interaction = secondArg as InteractionEnd
                    resumed = true
                    if (emitter.emit(interaction, this) === suspended) return suspended
                }
                return Unit
            }
            2 -> {
                // The loading dialog is dismissed on every path: in each catch block before
                // rethrowing, and after the result has been cast successfully.
                val dialog: BaseDialog = secondArg as LoadingDialog
                val activity = firstArg as ActivityAccount
                val outcome: Any?
                if (resumed) {
                    // On resume, the result of checkPendingData arrives here, and any failure from
                    // it is rethrown after the dialog is dismissed.
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        dialog.dismiss()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    outcome = try {
                        val guard = activity.logoutGuard
                        resumed = true
                        // Asks the guard for pending data. A suspended return leaves the body, and
                        // the value arrives later through the resumed branch.
                        guard.checkPendingData(true, this)
                    } catch (e: Throwable) {
                        dialog.dismiss()
                        throw e
                    }
                    if (outcome === suspended) return suspended
                }
                val check = try {
                    outcome as LogoutCheck
                } catch (e: Throwable) {
                    dialog.dismiss()
                    throw e
                }
                dialog.dismiss()
                val counts = check.pending
                val primary = counts.primaryCount
                val secondary = counts.secondaryCount
                // With no pending items in either count, the user is logged out without a prompt.
                // For example, primary 2 and secondary 3 give a total of 5, so the dialog path is
                // taken instead.
                if (primary + secondary == 0L) {
                    activity.logout(true)
                } else {
                    val total = primary + secondary
                    val options = ArrayList<DialogOption>()
                    // The first option is added only when primaryCount is positive. With primary 0
                    // and secondary 3, the dialog offers two options.
                    if (check.pending.primaryCount > 0L) {
                        options.add(DialogOption(activity.getString(2132017971), null, false, ActivityAction(activity, 7)))
                    }
                    // This option receives the combined total, and its third constructor argument
                    // is true, unlike the other options.
                    options.add(DialogOption(activity.getString(2132017405), null, true, ActivityCountAction(activity, total, 0)))
                    options.add(DialogOption(activity.getString(2132017707), null, false, StaticAction(1)))
                    // exactCount selects the message format. For a total of 5, one string resource
                    // gets the integer 5 and the other gets the text "5".
                    val message = if (check.exactCount) {
                        activity.getString(2132017404, total.toInt())
                    } else {
                        activity.getString(2132018009, total.toString())
                    }
                    // The message and options are set before show, so the dialog opens with the
                    // values for this check.
                    activity.mLogoutDialog.message.value = message
                    activity.mLogoutDialog.options.value = CollectionUtils.toList(options)
                    activity.mLogoutDialog.show()
                }
                return Unit
            }
            3 -> {
                val scope = firstArg as CoroutineScope
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    resumed = true
                    // Waits 100 ms. After the delay resumes, the body continues to the launch
                    // below.
                    if (Delays.delay(100L, this) === suspended) return suspended
                }
                // Launches the export activity task on the main dispatcher within the receiver
                // scope.
                CoroutineBuilders.launch(scope, MainDispatchers.main, null, ActivityTask(secondArg as ActivityJPGExport, null, 5), 2)
                return Unit
            }
            4 -> {
                val activity: ProductsActivity = secondArg as ActivityLandingPage
                val scope = firstArg as CoroutineScope
                ResultChecks.throwOnFailure(result)
                val outcome: Any?
                if (resumed) {
                    // On resume, the result holds the value produced by the awaited products task.
                    outcome = result
                } else {
                    // Starts the activity's products task and awaits it. The awaited value is then
                    // handed to a UI task launched on the main dispatcher.
                    val handle = activity.mGetProductsTask.start()
                    resumed = true
                    outcome = TaskAwaiter.await(handle, this)
                    if (outcome === suspended) return suspended
                }
                val products = outcome as ProductsResult
                CoroutineBuilders.launch(scope, MainDispatchers.main, null, UiTask(products, activity, null, 5), 2)
                return Unit
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val scope = firstArg as ChannelScope
                    val source = secondArg as ListenerSource
                    resumed = true
                    // Suspends on a cancellable waiter that is tied to the intercepted
                    // continuation. initCancellability must run before cancellation handlers are
                    // registered on it.
                    val waiter = CancellableWaiter(1, ContinuationIntrinsics.intercepted(this))
                    waiter.initCancellability()
                    val holder = source.holder
                    val counter = holder.counter
                    // Retains the holder's counter and stores a Subscription over the same holder
                    // and counter as the current subscription. The CancelHandler registered next
                    // receives the scope and the source when the waiter is cancelled.
                    counter.retain()
                    holder.current.set(Subscription(holder, counter))
                    waiter.invokeOnCancellation(CancelHandler(scope, source, 1))
                    if (waiter.getResult() === suspended) return suspended
                }
                // Reached only after the waiter resumes. NothingValue.raise is called here, so
                // this body has no normal result to return.
                NothingValue.raise()
                return null
            }
            6 -> {
                var out: Any? = null
                val scope: CoroutineScope
                // On resume, a frame has just passed, so the anchor check runs for that frame
                // before the loop waits for the next one.
                if (resumed) {
                    scope = firstArg as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                    val popup = secondArg as AnchoredPopupView
                    val location = popup.lastLocation
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        // getLocationOnScreen writes into lastLocation itself, so the array keeps
                        // the latest position for the next frame's comparison.
                        popup.anchorView.getLocationOnScreen(location)
                        // The popup moves only when the anchor has moved. For example, a stored
                        // position of (10, 20) and a new position of (10, 25) trigger
                        // updatePosition, while an unchanged (10, 20) does nothing.
                        if (x != location[0] || y != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = firstArg as CoroutineScope
                }
                // Re-check the anchor position on every frame while the scope is active
                while (true) {
                    // The loop ends with Unit once the receiver scope is no longer active, which
                    // is checked before each frame wait.
                    if (!ScopeState.isActive(scope)) {
                        out = Unit
                        break
                    }
                    val onFrame = FrameNoOp.instance
                    resumed = true
                    // If the context carries an animation policy element, the frame wait is not
                    // attempted. policyUnsupported is called and the loop stops with out still
                    // null.
                    if (context.get(FrameContextKeys.animationPolicy) != null) {
                        FrameErrors.policyUnsupported()
                        break
                    }
                    // Waits for the next frame. If the wait suspends, the body returns and resumes
                    // through the resumed branch above.
                    if (FrameClocks.of(context).withFrame(onFrame, this) === suspended) {
                        out = suspended
                        break
                    }
                    // Reached when withFrame completed without suspending, so the same anchor
                    // check runs inline for this frame.
                    val popup = secondArg as AnchoredPopupView
                    val location = popup.lastLocation
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val x = location[0]
                    val y = location[1]
                    popup.anchorView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return out
            }
            7 -> {
                // A resume means collect finished. This body treats that as an error, and
                // nothingReturned builds the exception to throw.
                if (resumed) {
                    throw ResumeErrors.nothingReturned(result)
                }
                ResultChecks.throwOnFailure(result)
                val source = firstArg as EventSource
                val target = secondArg as EventTarget
                val forwarder = EventForwarder(target)
                resumed = true
                // Forwards every event from the source to the target. The return value of collect
                // is ignored, and the body reports suspension.
                source.collect(forwarder, this)
                return suspended
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val channel = firstArg as SendScope
                    val controller = secondArg as ConstraintWatcher
                    val listener = ConstraintListener(controller, channel)
                    val tracker = controller.tracker
                    synchronized(tracker.lock) {
                        // add returns false for a listener already in the set. In that case,
                        // nothing is sent and tracking is left as it is.
                        if (tracker.listeners.add(listener)) {
                            // A size of one means this is the first listener. The tracker reads
                            // the system state, logs it, and starts tracking only at that point.
                            if (tracker.listeners.size == 1) {
                                tracker.currentState = tracker.readSystemState()
                                WorkLogger.get().debug(TrackerLog.tag, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                                tracker.startTracking()
                            }
                            // The channel first receives the current status: ConstraintUnmet with
                            // the controller's reason code when constrained, otherwise the shared
                            // satisfied instance.
                            val state: ConstraintStatus = if (controller.isConstrained(tracker.currentState)) {
                                ConstraintUnmet(controller.reasonCode())
                            } else {
                                ConstraintSatisfied.instance
                            }
                            channel.trySend(state)
                        }
                    }
                    val onClose = CloseAction(secondArg as ConstraintWatcher, listener, 11)
                    resumed = true
                    // Suspends until the channel closes and then runs onClose, which receives the
                    // same watcher and listener that were registered above.
                    if (ChannelAwait.awaitClose(channel, onClose, this) === suspended) return suspended
                }
                return Unit
            }
            9 -> {
                val flag = firstArg as StateFlag
                val blocker = secondArg as InputBlocker
                ResultChecks.throwOnFailure(result)
                // Input is blocked only when the flag is set on the first run. A cleared flag
                // skips straight to the release check.
                if (!resumed && flag.isSet()) {
                    val priority = MutatePriority.PreventUserInput
                    resumed = true
                    if (blocker.block(priority, this) === suspended) return suspended
                }
                // Releases the block if the flag was cleared while blocking was in progress. For
                // example, the flag is set, block suspends, and the flag is cleared before resume,
                // so release runs.
                if (blocker.isBlocking() && !flag.isSet()) {
                    blocker.release()
                }
                return Unit
            }
            10 -> {
                val bundle = secondArg as TaskBundle
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val scope = firstArg as CoroutineScope
                    // The action runs with a TaskScope built from the bundle's target and the
                    // receiver scope's coroutine context.
                    val taskScope = TaskScope(bundle.target as TaskTarget, scope.coroutineContext)
                    val action = bundle.action as SuspendAction
                    resumed = true
                    // The completion callback below runs only after the action completes normally.
                    // A failed resume is rethrown first, so the callback is skipped.
                    if (action.invoke(taskScope, this) === suspended) return suspended
                }
                (bundle.onComplete as CompletionCallback).invoke()
                return Unit
            }
            11 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val source = firstArg as UpdatesSource
                    // Collects the updates source into a collector that wraps the target.
                    val collector = StateCollector(secondArg as StateTarget, 3)
                    resumed = true
                    if (FlowCollect.collect(source, collector, this) === suspended) return suspended
                }
                return Unit
            }
            12 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val source = firstArg as ChangesSource
                    val collector = secondArg as ChangeCollector
                    resumed = true
                    // Collects the changes source directly into the captured collector, and the
                    // body ends when collection finishes.
                    if (FlowCollect.collect(source, collector, this) === suspended) return suspended
                }
                return Unit
            }
            13 -> {
                val channel = firstArg as SendScope
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val feeder = secondArg as ChannelFeeder
                    resumed = true
                    // Lets the feeder send into the receiver channel, and the body ends when
                    // feeding returns.
                    if (feeder.feed(channel, this) === suspended) return suspended
                }
                return Unit
            }
            14 -> {
                val gestureScope = firstArg as GestureScope
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val handler = secondArg as GestureHandler
                    resumed = true
                    // Runs the gesture handler within the receiver gesture scope.
                    if (handler.handle(gestureScope, this) === suspended) return suspended
                }
                return Unit
            }
            15 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val slider = firstArg as TwoStateSlider
                    val spec = secondArg as MotionSpec
                    resumed = true
                    val selection = slider.selection
                    val outcome: Any?
                    // Animate only when the offset does not already match the selected end
                    if ((selection.currentIndex() != 0 ||
                            TwoStateSlider.snap((slider.animation.position.value as Number).toFloat()) != TwoStateSlider.snap(slider.startPosition)) &&
                        (selection.currentIndex() != 1 ||
                            TwoStateSlider.snap((slider.animation.position.value as Number).toFloat()) != TwoStateSlider.snap(slider.endPosition))
                    ) {
                        // Index 0 animates toward the offset of startPosition, and any other index
                        // animates toward endPosition. For example, with index 1 and a snapped
                        // position that differs from the snapped endPosition, the target is
                        // toOffset(endPosition).
                        val target = if (selection.currentIndex() == 0) slider.toOffset(slider.startPosition) else slider.toOffset(slider.endPosition)
                        // The animation runs under the slider's mutator mutex at PreventUserInput
                        // priority. If index 0 already sits at the snapped start, the animation is
                        // skipped and outcome is Unit.
                        outcome = slider.mutatorMutex.mutate(MutatePriority.PreventUserInput, ToggleAnimation(slider, target, spec, null, 0), this)
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) return suspended
                }
                return Unit
            }
            16 -> {
                val screen = secondArg as OffersScreen
                val scope = firstArg as CoroutineScope
                ResultChecks.throwOnFailure(result)
                val outcome: Any?
                if (resumed) {
                    // On resume, the result holds the awaited products value.
                    outcome = result
                } else {
                    val handle = screen.mGetProductsTask.start()
                    resumed = true
                    outcome = TaskAwaiter.await(handle, this)
                    if (outcome === suspended) return suspended
                }
                val products = outcome as ProductsResult
                val configManager = screen.mFirebaseRemoteConfigManager
                val arrangement = IntConfig.cloud_text_arrangement
                // Reads a long value from remote config and narrows it with toInt, so values
                // outside the Int range wrap. The value is passed to the offers task together with
                // the products.
                val textArrangement = configManager.remoteConfig.getLong(arrangement.key).toInt()
                CoroutineBuilders.launch(scope, MainDispatchers.main, null, OffersTask(products, screen, textArrangement, null), 2)
                return Unit
            }
            17 -> {
                val sheet = firstArg as DismissibleSheet
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val animator = sheet.offsetAnimator
                    resumed = true
                    // Animates by the negative of the current offset so that it ends at zero. For
                    // example, an offset of 120 gives animateBy(-120).
                    if (animator.animateBy(0.0f - animator.offset, this) === suspended) return suspended
                }
                (sheet.visibility.state as MutableValue).value = false
                (secondArg as Runnable).run()
                return Unit
            }
            18 -> {
                val network = secondArg as Network
                val monitor = firstArg as ConnectivityMonitor
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    // Probe reachability through this network before notifying on the main thread
                    val socketFactory: SocketFactory = network.socketFactory
                    try {
                        // A null socket is turned into an IOException and handled the same way as
                        // a failed connection.
                        val socket: Socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
                        try {
                            // Connects through the network's own socket factory to a fixed host
                            // and port with a 1500 ms timeout. The socket is closed whether or not
                            // the connection succeeds.
                            socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
                        } finally {
                            socket.close()
                        }
                    } catch (e: IOException) {
                        // On any IOException, the body ends quietly without notifying the monitor.
                        return Unit
                    }
                    val dispatcher = MainDispatchers.main
                    val task = UiTask(monitor, network, null, 12)
                    resumed = true
                    // Only after a successful probe is the monitor notified about this network,
                    // inside withContext on the main dispatcher.
                    if (CoroutineBuilders.withContext(dispatcher, task, this) === suspended) return suspended
                }
                return Unit
            }
            19 -> {
                ResultChecks.throwOnFailure(result)
                // On resume, the block's result is returned unchanged.
                if (resumed) {
                    return result
                }
                val block = firstArg as (Any?, Any?) -> Any?
                val item = secondArg
                resumed = true
                // Calls the block with the captured item and this task as its continuation, and
                // returns the block's result or its suspension marker directly.
                return block.invoke(item, this)
            }
            20 -> {
                ResultChecks.throwOnFailure(result)
                if (resumed) {
                    return result
                }
                val block = firstArg as (Any?, Any?) -> Any?
                val value = (secondArg as Wrapped).value
                resumed = true
                // Same as case 19, but unwraps Wrapped.value before calling the block.
                return block.invoke(value, this)
            }
            21 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val pointerScope = firstArg as PointerScope
                    val target = secondArg as TapTarget
                    val onTap = TapCallback(target, 1)
                    resumed = true
                    // Runs tap detection in the pointer scope, and the TapCallback reports taps to
                    // the target.
                    if (GestureDetectors.detectTaps(pointerScope, null, onTap, this, 7) === suspended) return suspended
                }
                return Unit
            }
            22 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    // Creates two new state holders on every start, so no drag state carries over
                    // from an earlier run.
                    val first = StateHolders.create(null)
                    val second = StateHolders.create(null)
                    val events = firstArg as DragEvents
                    val collector = DragCollector(first, second, secondArg as GestureScope, 2)
                    resumed = true
                    if (events.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            23 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val processScope = firstArg as ProcessScope
                    // Processes the list with a shared processor instance inside the receiver
                    // process scope.
                    val processor = ListProcessors.shared
                    val items = secondArg as List<*>
                    resumed = true
                    if (processor.process(items, processScope, this) === suspended) return suspended
                }
                return Unit
            }
            24 -> {
                ResultChecks.throwOnFailure(result)
                if (resumed) {
                    return result
                }
                val block = firstArg as (Any?, Any?) -> Any?
                val value = (secondArg as IndexedItem).value
                resumed = true
                // Same as case 19, but passes IndexedItem.value to the block.
                return block.invoke(value, this)
            }
            25 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val requestScope = firstArg as RequestScope
                    val handler = secondArg as RequestHandler
                    resumed = true
                    // Runs the request handler within the receiver request scope until the handler
                    // returns.
                    if (handler.handle(requestScope, this) === suspended) return suspended
                }
                return Unit
            }
            26 -> {
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val repository = firstArg as SavedItemsRepository
                    // Opens a Realm instance from the repository store's configuration. Its query
                    // results feed the combined flow below.
                    val realm = RealmHandle.getInstance(repository.store.settings.realmConfiguration)
                    // Emits whenever fields, distances or points of interest change
                    val combined = FlowCombine.combine(
                        ResultsFlows.asFlow(realm.where(RlFieldModel::class.java).findAll()),
                        ResultsFlows.asFlow(realm.where(RlDistanceModel::class.java).findAll()),
                        ResultsFlows.asFlow(realm.where(RlPoiModel::class.java).findAll()),
                        ItemsCombiner(repository, realm, null, 1)
                    )
                    val forward = UiTask(secondArg as ItemsSink, null, 17)
                    resumed = true
                    // Each combined emission is passed through a forwarding collector to the UI
                    // task that wraps the items sink.
                    if (combined.collect(ForwardingCollector(EmptyMarker.instance, forward, 5), this) === suspended) return suspended
                }
                return Unit
            }
            27 -> {
                if (resumed) {
                    // Same as case 7: a finished collect is treated as an error.
                    throw ResumeErrors.nothingReturned(result)
                }
                ResultChecks.throwOnFailure(result)
                // Takes the events stream from the host and forwards each event to the target.
                val events = (firstArg as EventHost).events
                val forwarder = TargetForwarder(secondArg as ForwardTarget, 1)
                resumed = true
                events.collect(forwarder, this)
                return suspended
            }
            28 -> {
                val state = firstArg as ToggleState
                ResultChecks.throwOnFailure(result)
                // The callback runs only when the constructor flag is false, the state is enabled,
                // and checked is false. For example, an enabled and unchecked toggle with the flag
                // true does nothing.
                if (!resumed && state.isEnabled() && !(state.checked.value as Boolean)) {
                    (secondArg as () -> Any?).invoke()
                }
                return Unit
            }
            else -> {
                // Handles every caseIndex not listed above.
                val viewModel = firstArg as ItemsViewModel
                ResultChecks.throwOnFailure(result)
                if (!resumed) {
                    val dispatchers = viewModel.dispatchers
                    val dao = viewModel.repository.dao
                    val items = secondArg as List<*>
                    resumed = true
                    val task = ItemsTask(items, dispatchers, dao, null, 21)
                    // Runs the items task on the view model's IO context with the items and the
                    // DAO. The state update below happens only after that task finishes without
                    // failure.
                    if (CoroutineBuilders.withContext(dispatchers.ioContext as CoroutineContext, task, this) === suspended) return suspended
                }
                // Replaces the screen state with a copy built from the state read here, after the
                // IO work has completed.
                val state = viewModel.currentState()
                val callbacks = viewModel.callbacks
                viewModel.setState(
                    ScreenState.copy(
                        state, null, 0, 0, null, null, false, false, null, null, null, false, null, false, false,
                        false, false, null, null, 253951
                    )
                )
                // Sends a message built from a string resource to onMessage. It then sends a
                // selection event with ResetKind.CLEAR to onAction.
                val message = MessageEvent(StringText(2132018779))
                (callbacks.onMessage as (Any?) -> Any?).invoke(message)
                (callbacks.onAction as (Any?, Any?) -> Any?).invoke(SelectionEvent.instance, ResetKind.CLEAR)
                return Unit
            }
        }
    }
}
