/*
 * Runs when the text field's layout coordinates change. It stores them on the controller and its
 * layout holder. Only when enabled, it then recomputes which selection handles and highlights are
 * visible and may show the floating toolbar. The state, change and toolbar objects are fixed at
 * construction, while the coordinates arrive as the argument on each call.
 */
package unnamed;

public final class SelectionUpdateAction implements UnaryFunction {
    public final SelectionController controller;
    public final boolean enabled;
    public final SharedSource source;
    public final TextFieldState textFieldState;
    public final TextSelectionChange selectionChange;
    public final ToolbarState toolbar;

    public SelectionUpdateAction(SelectionController controller, boolean enabled, SharedSource source,
            TextFieldState textFieldState, TextSelectionChange selectionChange, ToolbarState toolbar) {
        this.controller = controller;
        this.enabled = enabled;
        this.source = source;
        this.textFieldState = textFieldState;
        this.selectionChange = selectionChange;
        this.toolbar = toolbar;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        SelectionController controller = this.controller;
        MutableStateHolder selectionShown = controller.selectionShown;
        GeometryNode coordinates = controller.coordinates = (GeometryNode) obj;
        TextLayoutHolder layoutHolder = controller.getLayoutHolder();
        if (layoutHolder != null) {
            layoutHolder.coordinates = coordinates;
        }
        // When disabled, only the coordinates are updated; the visibility flags and the toolbar
        // stay as they were.
        if (this.enabled) {
            SelectionMode mode = controller.getMode();
            TextFieldState textFieldState = this.textFieldState;
            TextSelectionChange selectionChange = this.selectionChange;
            // In selection mode, the field enters selection only if the controller is editable and
            // the shared source is active. The start and end handle flags are then recomputed, and
            // the selection flag follows ComposeIntConstants.hasRange on the change's range.
            if (mode == SelectionMode.Selection) {
                if ((Boolean) controller.editable.getValue() && ((SharedSourceImpl) this.source).isActive()) {
                    textFieldState.enterSelection();
                } else {
                    textFieldState.exitSelection();
                }
                boolean startShown = PointerInputUtils.matchesClassifier(textFieldState, true);
                controller.startHandleShown.setValue(startShown);
                boolean endShown = PointerInputUtils.matchesClassifier(textFieldState, false);
                controller.endHandleShown.setValue(endShown);
                selectionShown.setValue(ComposeIntConstants.hasRange(selectionChange.range));
            } else if (controller.getMode() == SelectionMode.Cursor) {
                selectionShown.setValue(PointerInputUtils.matchesClassifier(textFieldState, true));
            }
            ToolbarState toolbar = this.toolbar;
            SelectionUpdates.apply(controller, selectionChange, toolbar);
            TextLayoutHolder currentHolder = controller.getLayoutHolder();
            if (currentHolder != null) {
                FloatingMenuSession menuSession = controller.menuSession;
                // The toolbar is shown only when all of these hold: a menu session exists, the
                // controller is focused, the node is attached, root coordinates are known, and the
                // session is still the owner's current one. Otherwise the toolbar is left alone.
                if (menuSession != null && controller.isFocused()) {
                    GeometryNode nodeCoordinates = currentHolder.coordinates;
                    if (nodeCoordinates != null && nodeCoordinates.isAttached()) {
                        GeometryNode rootCoordinates = currentHolder.rootCoordinates;
                        if (rootCoordinates != null) {
                            UiState uiState = currentHolder.uiState;
                            CoordinateLambda coordinateLambda = new CoordinateLambda(nodeCoordinates, (byte) 1);
                            Rect2 bounds = LayoutUtils.boundsInRoot(nodeCoordinates);
                            Rect2 pathTo = nodeCoordinates.pathTo(rootCoordinates, false);
                            if (EqualityUtils.areEqual((FloatingMenuSession) menuSession.owner.current.get(), menuSession)) {
                                menuSession.toolbar.show(selectionChange, toolbar, uiState, coordinateLambda, bounds, pathTo);
                            }
                        }
                    }
                }
            }
        }
        return Unit2.INSTANCE;
    }
}
