/*
 * Routes two-argument calls into a ScreenModule by kind. Map events first pass a gate while
 * blocked mode is active. The event then becomes the controller's current action after the
 * previous one is recorded in, or dropped from, the history queue according to ReplaceMode, and
 * the controller applies it. Touch kinds forward the two coordinates to the controller's state and
 * return its result. Overlay kinds write a key and value into the overlay cache's state holders.
 * blockedMode and overlayRenderer must be set before invoke, or it throws via LateInitChecks.
 */
package unnamed;

import java.util.List;

import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec;

/**
 * Two-argument callback bound to a {@link ScreenModule}.
 *
 * <p>The {@code kind} byte selects the handled action:</p>
 * <ul>
 *   <li>{@code 0} — a map event with its history policy; in blocked mode events that are
 *       not permitted are rejected.</li>
 *   <li>{@code 1}–{@code 4} — raw touch down, move, up and cancel.</li>
 *   <li>{@code 5} — overlay paths for an id.</li>
 *   <li>otherwise — a ground overlay for a key.</li>
 * </ul>
 */
public final class MapActionHandler implements SuspendFunction2 {

    /** Selects the action being handled. */
    public final byte kind;

    /** Screen whose state the action works on. */
    public final ScreenModule viewModel;

    public MapActionHandler(ScreenModule viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        ScreenModule viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                MapEventBase event = (MapEventBase) o1;
                ReplaceMode policy = (ReplaceMode) o2;
                // Both arguments are null-checked through getClass, so a null event or policy
                // throws NullPointerException.
                event.getClass();
                policy.getClass();
                AuthInterceptorFactory gate = viewModel.blockedMode;
                if (gate == null) {
                    LateInitChecks.throwUninitialized("blockedMode");
                    throw null;
                }
                // While blocked, isErrorEvent set to true lets the event through. That covers the
                // view events, camera, select, scroll, zoom, layer and panel events; vertex and
                // tap events pass only if AreaChecks.isAllowed accepts their point; editing
                // commands such as undo, delete or save are refused.
                if (gate.isActive()) {
                    boolean isErrorEvent;
                    if (event.equals(NoOpEvent.INSTANCE)
                            || event.equals(ResetEvent.INSTANCE)
                            || (event instanceof CameraMoveEvent)
                            || (event instanceof SelectEvent)
                            || (event instanceof ScrollEvent)
                            || (event instanceof ZoomEvent)
                            || (event instanceof LayerToggleEvent)
                            || event.equals(PanelEvent.CLOSE)
                            || event.equals(PanelEvent.OPEN)) {
                        isErrorEvent = true;
                    } else if (event instanceof AddVertexEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((AddVertexEvent) event).target.point);
                    } else if (event instanceof MoveVertexEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((MoveVertexEvent) event).target.point);
                    } else if (event instanceof DragVertexEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((DragVertexEvent) event).target.point);
                    } else if (event instanceof TapEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((TapEvent) event).target.point);
                    } else if (event instanceof InsertVertexEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((InsertVertexEvent) event).target.point);
                    } else if (event instanceof LongPressEvent) {
                        isErrorEvent = AreaChecks.isAllowed(((LongPressEvent) event).target.point);
                    } else if ((event instanceof UndoEvent)
                            || (event instanceof RedoEvent)
                            || (event instanceof DeleteEvent)
                            || (event instanceof ClearEvent)
                            || (event instanceof CompleteEvent)
                            || (event instanceof CancelEvent)
                            || (event instanceof SplitEvent)
                            || (event instanceof MergeEvent)
                            || (event instanceof SaveEvent)) {
                        isErrorEvent = false;
                    } else {
                        // An event subtype outside these lists ends in Unreachable.fail.
                        Unreachable.fail();
                        return null;
                    }
                    // A refused event emits TrueValue on the effects stream and returns without
                    // touching history or the current action.
                    if (!isErrorEvent) {
                        viewModel.effects.emit(TrueValue.INSTANCE);
                        return Unit2.INSTANCE;
                    }
                }
                StateController apiClient = viewModel.getController();
                ActionHolder apiCallback = apiClient.actionHolder;
                ObjectQueue callbackQueue = (ObjectQueue) apiCallback.history;
                // Ordinal 0 pushes the outgoing current action onto history, 1 replaces it without
                // a record, 2 empties history, and 3 drops history's last entry. For example, with
                // history [A], current B and ordinal 0, history becomes [A, B] and the new event
                // becomes current.
                switch (policy.ordinal()) {
                    case 0: {
                        callbackQueue.addLast((MapEventBase) apiCallback.current);
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        callbackQueue.clear();
                        break;
                    }
                    case 3: {
                        callbackQueue.removeLast();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        return null;
                }
                // Current is replaced only after history is updated, so ordinal 0 records the
                // previous action and not the new one.
                apiCallback.current = event;
                apiClient.apply();
                return Unit2.INSTANCE;
            }
            case 1: {
                // Each argument is unboxed from Float, so null throws NullPointerException and any
                // other type throws ClassCastException.
                float first = (Float) o1;
                float second = (Float) o2;
                return viewModel.getController().getState().rawTouchDown(first, second);
            }
            case 2: {
                float first = (Float) o1;
                float second = (Float) o2;
                return viewModel.getController().getState().rawTouchMove(first, second);
            }
            case 3: {
                float first = (Float) o1;
                float second = (Float) o2;
                return viewModel.getController().getState().rawTouchUp(first, second);
            }
            case 4: {
                float first = (Float) o1;
                float second = (Float) o2;
                return viewModel.getController().getState().rawTouchCancel(first, second);
            }
            case 5: {
                String url = (String) o1;
                List paths = (List) o2;
                paths.getClass();
                OverlayCache renderer = viewModel.overlayRenderer;
                if (renderer == null) {
                    LateInitChecks.throwUninitialized("overlayRenderer");
                    throw null;
                }
                ((StateFlowHolder) renderer.pathsKey).set(url);
                StateFlowHolder stateFlow = (StateFlowHolder) renderer.pathsState;
                stateFlow.updateState(null,
                        new StateHolderInit(((StateHolderInit) stateFlow.getValue()).version + 1, paths));
                return Unit2.INSTANCE;
            }
            default: {
                String key = (String) o1;
                GroundOverlaySpec overlaySpec = (GroundOverlaySpec) o2;
                OverlayCache renderer = viewModel.overlayRenderer;
                if (renderer == null) {
                    LateInitChecks.throwUninitialized("overlayRenderer");
                    throw null;
                }
                ((StateFlowHolder) renderer.groundOverlayKey).set(key);
                ((StateFlowHolder) renderer.groundOverlaySpec).set(overlaySpec);
                return Unit2.INSTANCE;
            }
        }
    }
}
