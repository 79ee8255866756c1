/*
 * Packs many unrelated one-argument callbacks into one UnaryFunction. The constructor stores a
 * captured target and a type byte, and invoke switches on that byte to cast the target and the
 * argument to the types that case expects. A byte paired with the wrong target fails with a
 * ClassCastException at call time. Cases cover UI state updates, scroll clamping, snapshot read
 * tracking, recomposer shutdown, drawing, list building and launching background work on photo
 * entities. Side-effect-only cases return Unit2.INSTANCE, and the others return a computed value.
 */
package unnamed;

import android.content.ClipDescription;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import lt.aldeto.libraries.account_sdk.use_case.login.apple.signinwithapplebutton.SignInWithAppleCallback;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.signinwithapplebutton.SignInWithAppleCallbackKt;
import lt.aldeto.libraries.account_sdk.use_case.login.apple.signinwithapplebutton.SignInWithAppleResult;
import lt.aldeto.libraries.basemap.painter.MarkerMoveManager;
import lt.aldeto.libraries.map.utils.RenderingHelperKt;
import lt.bratero.fieldsareameasure.data.PreferencesManager$Language;
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface;

public final class DispatchingLambda2 implements UnaryFunction {
    /**
     * Selects the branch in invoke. Bytes 0 to 28 have explicit cases, and any other value takes
     * the default offset-clamping branch.
     */
    public final byte type;
    /**
     * Captured receiver of the callback; the type it must have depends on the type byte.
     */
    public final Object target;

    public DispatchingLambda2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object amb) {
        switch (this.type) {
            // Forwards the new text to the holder's onValueChange listener if one is set. The
            // getClass call throws on a null value before the listener is reached.
            case 0:
                EditableTextHolder holder = (EditableTextHolder) target;
                String newValue = (String) amb;
                newValue.getClass();
                SuspendFunction2 function2 = holder.onValueChange;
                if (function2 != null) {
                    function2.invoke(holder, newValue);
                }
                return Unit2.INSTANCE;
            case 1:
                return MarkerMoveManager.autoScrollTick((MarkerMoveManager) target, (Point) amb);
            case 2:
                return ((IndexMapper) target).apply((Integer) amb);
            case 3:
                // Runs the action only when focus is gained; loss of focus does nothing.
                NoArgAction action = (NoArgAction) target;
                FocusStatus it = (FocusStatus) amb;
                it.getClass();
                if (it.isFocused()) {
                    action.invoke();
                }
                return Unit2.INSTANCE;
            case 4:
                // Completes the handle with null whatever throwable arrives.
                CompletableHandle handle = (CompletableHandle) target;
                Throwable cause = (Throwable) amb;
                handle.complete(null);
                return Unit2.INSTANCE;
            case 5:
                SliderValueCollector collector = (SliderValueCollector) target;
                float floatValue = ((Float) amb).floatValue();
                PagerScrollState pagerState = collector.state;
                // Converts a scroll distance into whole pages. With page size 100 and value 300
                // the step is 3, so index 4 becomes coerceIndex(7). A zero page size yields step 0
                // instead of dividing by zero.
                int step = MathRounding.roundToInt(pagerState.getPageSize() != 0 ? floatValue / pagerState.getPageSize() : 0.0f);
                pagerState.indexState.setIntValue(pagerState.coerceIndex(pagerState.getCurrentIndex() + step));
                return Unit2.INSTANCE;
            case 6:
                // Builds a "name: serialName" label for the element at the given index.
                ClassDescriptor descriptor = (ClassDescriptor) target;
                int index = ((Integer) amb).intValue();
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
            case 7:
                // Declares one lazy-list item per element of the captured list, wiring the item
                // lambdas and the composable content over that same list.
                List items = (List) target;
                LazyColumnBuilder builder = (LazyColumnBuilder) amb;
                builder.getClass();
                ItemKeyLambda keyLambda = new ItemKeyLambda((byte) 0);
                int size = items.size();
                ItemLambda itemLambda = new ItemLambda(keyLambda, items, (byte) 23);
                ListItemLambda listItemLambda = new ListItemLambda(items, (byte) 8);
                IconItemContent content = new IconItemContent(items);
                builder.items(size, itemLambda, listItemLambda, new ComposableBlock(802480018, true, content));
                return Unit2.INSTANCE;
            case 8:
                // Keeps only the PhotoEntity models from the list, dropping all others silently.
                // It then launches a coroutine on the background dispatcher that receives the
                // repository, those photos and the preferences view model.
                ListAdapters adapters = (ListAdapters) target;
                Iterable models = (List) amb;
                models.getClass();
                PhotoRepository photoRepository = adapters.photoRepository;
                ArrayList photos = new ArrayList<>();
                Iterator iterator = models.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    PhotoEntity photo = null;
                    if (!hasNext) {
                        break;
                    }
                    FamSynchronizableModelInterface model = (FamSynchronizableModelInterface) iterator.next();
                    model.getClass();
                    if (model instanceof PhotoEntity) {
                        photo = (PhotoEntity) model;
                    }
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
                NoteEntry$Companion preferencesViewModel = adapters.preferencesViewModel;
                photoRepository.getClass();
                preferencesViewModel.getClass();
                CoroutineDispatcherBase dispatcher = DispatcherProvider.DEFAULT;
                CoroutineLauncher.launch(CoroutineScopes.create(DispatcherHolder.BACKGROUND), null, null,
                        new SuspendBlock(photoRepository, photos, preferencesViewModel, null, (byte) 21), 3);
                return Unit2.INSTANCE;
            case 9:
                ((ChannelSink) target).offer(amb);
                return Unit2.INSTANCE;
            case 10:
                // Runs when the recomposer's effect job completes and wraps the cause in a
                // CancellationException. Under stateLock, a live runner job moves the state to
                // ShuttingDown, is cancelled, has its pending work cleared and gets cleanup
                // registered for its completion. With no runner job, the close cause is stored and
                // the state goes straight to ShutDown.
                RecomposerCore recomposer = (RecomposerCore) target;
                Throwable th = (Throwable) amb;
                CancellationException cancellation = Cancellations.create("Recomposer effect job completed", th);
                Object lock = recomposer.stateLock;
                // Holding the lock means the runner-job check and the state change cannot
                // interleave with other holders of stateLock.
                synchronized (lock) {
                    ProtoEncoderBase runnerJob = recomposer.runnerJob;
                    if (runnerJob != null) {
                        StateFlowHolder stateFlowHolder = recomposer.stateFlow;
                        stateFlowHolder.getClass();
                        stateFlowHolder.update(null, ProcessState.ShuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposer.pendingWork = null;
                        runnerJob.invokeOnCompletion(new CompletionLambda(recomposer, th, (byte) 3));
                    } else {
                        recomposer.closeCause = cancellation;
                        StateFlowHolder stateFlowHolder2 = recomposer.stateFlow;
                        stateFlowHolder2.getClass();
                        stateFlowHolder2.update(null, ProcessState.ShutDown);
                    }
                }
                return Unit2.INSTANCE;
            case 11:
                ((EventConsumer) target).accept((EventBatch) amb);
                return Unit2.INSTANCE;
            case 12:
                return RenderingHelperKt.nextBoundary((BreakIterator) target, (Integer) amb);
            case 13:
                // Stores the handle passed to the callback as the manager's current connection,
                // rejecting null.
                ConnectionManager connectionManager = (ConnectionManager) target;
                ConnectionHandle connectionHandle = (ConnectionHandle) amb;
                connectionHandle.getClass();
                connectionManager.handle = connectionHandle;
                return Unit2.INSTANCE;
            case 14:
                // A missing predicate accepts every value.
                ObjectPredicate predicate = ((FilterHolder) target).predicate;
                return predicate != null ? predicate.test(amb) : Boolean.TRUE;
            case 15:
                // Applies a scroll delta to an integer offset and carries the sub-pixel remainder
                // between calls. Example: offset 10, max 20, remainder 0 and delta 3.4 give
                // proposed 13.4, so the offset becomes 13, the remainder 0.4, and 3.4 is returned.
                // At offset 18, a delta of 5 clamps to 20, moves 2 and returns 2, so the caller
                // sees the unconsumed part.
                ScrollableIntState scrollState = (ScrollableIntState) target;
                float floatValue2 = ((Float) amb).floatValue();
                IntState intState = scrollState.offset;
                float proposed = intState.getIntValue() + floatValue2 + scrollState.remainder;
                float clamped = ColorUtils.coerceIn(proposed, 0.0f, scrollState.maxOffset.getIntValue());
                // Exact equality means the clamp did not bite. Then the whole delta is reported as
                // consumed, even though only its rounded part moved the offset.
                boolean withinBounds = proposed == clamped;
                float consumed = clamped - intState.getIntValue();
                int round = Math.round(consumed);
                intState.setIntValue(intState.getIntValue() + round);
                scrollState.remainder = consumed - round;
                if (withinBounds) {
                    return Float.valueOf(floatValue2);
                }
                return Float.valueOf(consumed);
            case 16:
                // Maps the packed pointer value through the transformer's scale and offset into a
                // new PointerInput.
                PointerTransformer transformer = (PointerTransformer) target;
                PointerInput input = (PointerInput) amb;
                long transformed = transformer.transform(transformer.scale, input.packedValue, transformer.offset);
                return new PointerInput(transformed);
            case 17:
                // Losing focus resets the index to -1; gaining focus leaves it unchanged.
                AutoHideController autoHideController = (AutoHideController) target;
                if (!((FocusStatus) amb).isFocused()) {
                    autoHideController.indexState.setIndex(-1);
                }
                return Unit2.INSTANCE;
            case 18:
                // Draws the content only when the condition accepts the current size; otherwise
                // nothing is drawn.
                ClipCondition condition = (ClipCondition) target;
                DrawScope2 drawWithContent = (DrawScope2) amb;
                if (condition.shouldDraw(drawWithContent.size)) {
                    drawWithContent.drawContent();
                }
                return Unit2.INSTANCE;
            case 19:
                // Checks the argument only for null and returns a new language built from the
                // captured locale's language, country and variant.
                Locale locale = (Locale) target;
                ((PreferencesManager$Language) amb).getClass();
                return new PreferencesManager$Language(Objects.requireNonNull(locale.getLanguage()), Objects.requireNonNull(locale.getCountry()), Objects.requireNonNull(locale.getVariant()));
            case 20:
                // Forwards the result to the captured sign-in callback.
                return SignInWithAppleCallbackKt.dispatchResult((SignInWithAppleCallback) target, (SignInWithAppleResult) amb);
            case 21:
                // Tracks the objects read for a single subscription. The first object is held
                // alone in workingSoleWatchedObject. The second promotes both into a new WatchSet
                // and clears the single slot, and later objects are added to that set. The two
                // fields must never both be set, and StateErrors.fail is called if they are.
                SnapshotFlowManager manager = (SnapshotFlowManager) target;
                Subscription subscription = manager.subscription;
                subscription.getClass();
                if (!EqualityUtils.areEqual(manager.subscription, subscription)) {
                    StateErrors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                WatchSet watchSet = manager.workingWatchSet;
                Object soleWatched = manager.workingSoleWatchedObject;
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.workingSoleWatchedObject = amb;
                    } else {
                        WatchSet emptySet = WatchSets.EMPTY;
                        WatchSet newSet = new WatchSet();
                        newSet.add(soleWatched);
                        newSet.add(amb);
                        manager.workingWatchSet = newSet;
                        manager.workingSoleWatchedObject = null;
                    }
                } else {
                    if (soleWatched != null) {
                        StateErrors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(amb);
                }
                return Unit2.INSTANCE;
            case 22:
                // Records a read of the argument against the current scope under the observer's
                // lock. The scope's read set is created on first use and registered in
                // scopeToValues, so later reads in the same scope reuse it.
                SnapshotObserver observer = (SnapshotObserver) target;
                synchronized (observer.lock) {
                    ObservedScopeMap scopeMap = observer.currentMap;
                    scopeMap.getClass();
                    Object scope = scopeMap.currentScope;
                    scope.getClass();
                    int token = scopeMap.currentToken;
                    ReadSet reads = scopeMap.currentScopeReads;
                    if (reads == null) {
                        reads = new ReadSet();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToValues.put(scope, reads);
                    }
                    scopeMap.recordRead(amb, token, scope, reads);
                }
                return Unit2.INSTANCE;
            case 23:
                // Checks the argument only for null and returns 56 converted to pixels by the
                // captured density.
                DensityHolder density = (DensityHolder) target;
                ((Float) amb).getClass();
                return density.toPx(56.0F);
            case 24:
                Drawable drawable = (Drawable) target;
                DrawContentScope drawScope = (DrawContentScope) amb;
                CanvasHandle canvas = drawScope.getDrawContext().getCanvas();
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32. Both are truncated to int to set the drawable's bounds
                // before it draws on the native canvas.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                drawable.draw(CanvasAdapters.toNativeCanvas(canvas));
                return Unit2.INSTANCE;
            case 25:
                // Runs the argument function with the captured menu scope as its receiver.
                MenuScope menuScope = (MenuScope) target;
                ((UnaryFunction) amb).invoke(menuScope);
                return Unit2.INSTANCE;
            case 26:
                // Only a ContextMenuDataNode is accepted: its menu data goes to the captured
                // lambda and TRUE is returned. Any other node calls NodeErrors.fail, and null is
                // returned if that call comes back.
                DispatchingLambda2 dispatchingLambda2 = (DispatchingLambda2) target;
                NodeElement modifierNode = (NodeElement) amb;
                Object result = null;
                if (modifierNode instanceof ContextMenuDataNode) {
                    dispatchingLambda2.invoke(((ContextMenuDataNode) modifierNode).menuData);
                    result = Boolean.TRUE;
                } else {
                    NodeErrors.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return result;
            case 27:
                // Maps the visible bounds, or Rect2.EMPTY when none are set, from the provider's
                // coordinates into the given layout coordinates. Missing provider coordinates
                // raise an illegal-state error.
                QueryAttempt attempt = (QueryAttempt) target;
                GeometryNode layoutCoordinates = (GeometryNode) amb;
                Rect2 rect2 = (Rect2) attempt.layoutState.visibleBounds.getValue();
                if (rect2 == null) {
                    rect2 = Rect2.EMPTY;
                }
                GeometryNode coordinates = attempt.coordinatesProvider.getCoordinates();
                if (coordinates == null) {
                    RequireErrors.illegalState("Required value was null.");
                    Unreachable.fail();
                    return null;
                }
                return BoundsMath.mapRect(rect2, coordinates, layoutCoordinates);
            case 28:
                // Answers whether the clip matches any accepted media type. MediaType.ALL matches
                // anything; any other type needs the description to list its MIME string. An empty
                // type collection, or a null description with no ALL entry, gives FALSE.
                TypesProvider typesProvider = (TypesProvider) target;
                ClipDescription description = ((ClipEntryHolder) amb).clipData.getClipDescription();
                Iterable types = (Iterable) typesProvider.invoke();
                if ((types instanceof Collection) && ((Collection) types).isEmpty()) {
                    return Boolean.FALSE;
                }
                for (MediaType mediaType : (Iterable<MediaType>) types) {
                    if (!EqualityUtils.areEqual(mediaType, MediaType.ALL) && (description == null || !description.hasMimeType(mediaType.mimeType))) {
                        continue;
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                // Clamps a float delta so the offset stays between 0 and maxOffset, applies it and
                // returns the amount actually used. Example: offset 90, max 100 and delta 25 give
                // next 115, so delta becomes 10 and the offset 100. Offset 5 with delta -8 gives
                // -3, so delta becomes -5 and the offset 0.
                OffsetLimiter limiter = (OffsetLimiter) target;
                float delta = ((Float) amb).floatValue();
                FloatState offsetState = limiter.offset;
                float next = offsetState.getFloatValue() + delta;
                FloatState maxState = limiter.maxOffset;
                if (next > maxState.getFloatValue()) {
                    delta = maxState.getFloatValue() - offsetState.getFloatValue();
                } else if (next < 0.0F) {
                    delta = -offsetState.getFloatValue();
                }
                offsetState.setFloatValue(offsetState.getFloatValue() + delta);
                return Float.valueOf(delta);
        }
    }

    public DispatchingLambda2(Object obj, Object obj2, byte b) {
        this.type = b;
        this.target = obj;
    }
}
