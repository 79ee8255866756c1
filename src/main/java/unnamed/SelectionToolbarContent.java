/*
 * Builds a selection toolbar inside a composition by choosing content from the runtime type of the
 * target. Each recognised controller type has a branch that remembers bound method references in
 * composer slots, drops the center action to null when centering is disabled, collects composable
 * item lambdas, and packs the result into a ToolbarItems value. A shared tail then derives a
 * modifier from the scale holder and width flag, binds every present action to the interaction
 * source, reads both paddings and hands everything to ToolbarLayout.render. Every startGroup is
 * matched by an endGroup on each path, so the composer's group structure stays balanced.
 */
package unnamed;

import java.util.List;

public final class SelectionToolbarContent implements ComposeFunction3 {
    /**
     * Its runtime type alone picks the branch in invoke; the instanceof tests run top to bottom
     * and the first match wins, so an object matching several types only gets the earliest branch.
     */
    public final StyleProvider target;
    /**
     * Only the FieldMeasureToolController, AreaProfileViewModel and MeasureController branches
     * pass this on; every other branch puts null in that argument position.
     */
    public final ActionFunction onPrimaryClick;
    /**
     * Used only by the FieldMeasureToolController branch.
     */
    public final ActionFunction onSecondaryClick;
    /**
     * Compared with changedValue on each executed pass; when it differs from the stored holder,
     * the scale lambda built from it is recreated.
     */
    public final ValueHolder2 scale;
    /**
     * When false, wrapWidth of the base modifier is chained on; when true, the plain base modifier
     * is chained instead.
     */
    public final boolean fillMaxWidth;
    public final ToolbarStyle style;
    /**
     * Bound together with each non-null toolbar action into a ComposeLambdaBinder, so a change to
     * it rebuilds every bound action.
     */
    public final SuspendFunction2 interactionSource;
    /**
     * Read and unwrapped from ComparableFloat on every executed pass; paddingEnd is handled the
     * same way.
     */
    public final ValueHolder2 paddingStart;
    public final ValueHolder2 paddingEnd;

    /**
     * Stores every argument as given, with no checks; invoke reads them on each pass.
     */
    public SelectionToolbarContent(StyleProvider target, ActionFunction onPrimaryClick, ActionFunction onSecondaryClick, ValueHolder2 scale, boolean fillMaxWidth, ToolbarStyle style, SuspendFunction2 interactionSource, ValueHolder2 paddingStart, ValueHolder2 paddingEnd) {
        this.target = target;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.scale = scale;
        this.fillMaxWidth = fillMaxWidth;
        this.style = style;
        this.interactionSource = interactionSource;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    /**
     * Runs one composition pass: the change flags decide whether any work happens, the target's
     * type selects a toolbar bundle, and the bundle's actions are bound to the interaction source
     * before rendering. Returns Unit2.INSTANCE whether it rendered or skipped.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The casts require a ComposeScopeX, a Composer that is a ComposerImpl and an Integer of
        // change flags; any other type throws ClassCastException.
        ComposeScopeX scopeValue = (ComposeScopeX) scope;
        Composer composerValue = (Composer) composer;
        int intValue = (Integer) changed;
        // Calling getClass throws NullPointerException for a null scope before any composer work
        // starts.
        scopeValue.getClass();
        // Only bits 0 and 4 of the flags matter. For changed 16 the masked value is 16, so this is
        // false; for 17 the masked value is 17 and for 0 it is 0, both giving true. The low bit
        // alone goes to shouldExecute as the other argument.
        boolean skipping = (intValue & 0x11) != 16;
        int key = intValue & 1;
        ComposerImpl impl = (ComposerImpl) composerValue;
        // When shouldExecute returns false, the else branch skips the current group, so the
        // composer keeps its previous output and nothing below runs.
        if (impl.shouldExecute(key, skipping)) {
            StyleProvider t = this.target;
            boolean isFieldTool = t instanceof FieldMeasureToolController;
            ActionFunction primary = this.onPrimaryClick;
            // Stays null unless the bundle built below carries a tertiary action.
            ActionFunction tertiary = null;
            // A slot value identical to this marker is treated like a changed key: the remembered
            // object is built and stored.
            EmptyMarker empty = ComposerEmpty.EMPTY;
            ToolbarItems items;
            // Moving a branch changes which content a target matching several of these types
            // receives.
            if (isFieldTool) {
                // This branch remembers nothing but still opens and closes its own group, so each
                // branch leaves a group in the same place.
                impl.startGroup(-1450538666);
                impl.endGroup(false);
                // Passes the constructor's click callbacks straight through, with no item list and
                // no toggle action.
                items = new ToolbarItems(null, this.onSecondaryClick, primary, null, false, 25);
            } else if (t instanceof AreaProfileViewModel) {
                impl.startGroup(-2016912224);
                AreaProfileViewModel areaVm = (AreaProfileViewModel) t;
                // Remember step used throughout: changed reports whether the controller differs
                // from the one seen last pass, and nextSlot reads the stored reference. A new
                // bound method reference is built and stored only when the controller changed or
                // the slot holds the marker; with the same controller, the same reference object
                // is reused.
                boolean dirty = impl.changed(areaVm);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new ActionDispatcher5(0, areaVm, AreaProfileViewModel.class, "onFocusClicked", "onFocusClicked()V", 0, (byte) 16);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                // The reference is fetched before the enabled check, so the slot is read on every
                // pass; nulling it here hides the center action without changing how many slots
                // this branch reads.
                FunctionRef callback1 = !t.isCenterEnabled() ? null : callback;
                items = new ToolbarItems(null, (ActionFunction) callback1, primary, null, false, 25);
                impl.endGroup(false);
            } else if (t instanceof MeasureController) {
                // Same remember step as the previous branch, plus an item list driven by the
                // controller's current state.
                impl.startGroup(-2016668223);
                MeasureController measureController = (MeasureController) t;
                boolean dirty = impl.changed(measureController);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new ActionDispatcher5(0, measureController, MeasureController.class, "onFocusClicked", "onFocusClicked()V", 0, (byte) 17);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!t.isCenterEnabled()) {
                    callback = null;
                }
                // Only a MeasureContent state contributes an item; any other state adds none, and
                // the built list is still passed rather than null.
                MeasureState value = (MeasureState) measureController.state.getValue();
                // Building the list has its own group, and each conditional item has separate
                // groups for the present and absent cases, so the slot layout stays aligned
                // whether or not the item is added.
                impl.startGroup(334194032);
                ArrayBuilder builder = CollectionUtils.newListBuilder();
                if (value instanceof MeasureContent) {
                    impl.startGroup(1079100235);
                    builder.add(ComposableLambdas.composableLambda(1983420018, new ComposeLambda4(measureController, (MeasureContent) value, (byte) 12), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1079191530);
                    impl.endGroup(false);
                }
                ArrayBuilder built = CollectionUtils.build(builder);
                impl.endGroup(false);
                items = new ToolbarItems(built, (ActionFunction) callback, primary, null, false, 24);
                impl.endGroup(false);
            } else if (t instanceof FieldEditLocalMapState) {
                // Field edit branch: two remembered references, a center action and a toggle, plus
                // a list of up to five items.
                impl.startGroup(-1450518548);
                FieldEditLocalMapState fieldEdit = (FieldEditLocalMapState) t;
                // The measure state is fetched first; its flags decide whether centering is
                // possible, the boolean passed to the bundle and which optional items join the
                // list.
                FieldMeasureState measureState = fieldEdit.getMeasureState();
                boolean dirty = impl.changed(fieldEdit);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new FieldFunctionRef(0, fieldEdit, FieldEditLocalMapState.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 14);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                // Centering needs both the state's centerEnabled and the controller's
                // isCenterEnabled. For example, centerEnabled true with isCenterEnabled false
                // gives a null center action.
                if (!measureState.centerEnabled || !fieldEdit.isCenterEnabled()) {
                    callback = null;
                }
                // A second remember step keyed on the same controller; it must stay after the
                // first, because slots are read in order.
                boolean dirty2 = impl.changed(fieldEdit);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new FieldFunctionRef(0, fieldEdit, FieldEditLocalMapState.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 15);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = measureState.showOthers;
                impl.startGroup(-849560040);
                ArrayBuilder builder = CollectionUtils.newListBuilder();
                // The list order is optional header, fixed base item, then the first, second and
                // third actions when their flags are set; for example, only showSecondAction true
                // yields two items, the base item then the second action.
                if (measureState.showHeader) {
                    impl.startGroup(1179119096);
                    builder.add(ComposableLambdas.composableLambda(1504942933, new ComposeLambda4(fieldEdit, measureState, (byte) 11), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1180240583);
                    impl.endGroup(false);
                }
                builder.add(ComposableLambdas.composableLambda(2135901306, new PoiItemLambda(fieldEdit, (byte) 0), impl));
                if (measureState.showFirstAction) {
                    impl.startGroup(1180721579);
                    builder.add(ComposableLambdas.composableLambda(-960895156, new PoiItemLambda(fieldEdit, (byte) 1), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1181025255);
                    impl.endGroup(false);
                }
                if (measureState.showSecondAction) {
                    impl.startGroup(1181074204);
                    builder.add(ComposableLambdas.composableLambda(305175629, new PoiItemLambda(fieldEdit, (byte) 2), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1181361543);
                    impl.endGroup(false);
                }
                if (measureState.showThirdAction) {
                    impl.startGroup(1181615588);
                    builder.add(ComposableLambdas.composableLambda(1571246414, new PoiItemLambda(fieldEdit, (byte) 3), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(1181925991);
                    impl.endGroup(false);
                }
                ArrayBuilder built = CollectionUtils.build(builder);
                impl.endGroup(false);
                // Neither constructor click callback is used here; the center reference and the
                // toggle reference fill the action positions.
                items = new ToolbarItems(built, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof MeasureDetailsViewModel) {
                // Details branch: a summary item is always present, and two selection items follow
                // it when there is a selection.
                impl.startGroup(-1450516398);
                MeasureDetailsViewModel detailsVm = (MeasureDetailsViewModel) t;
                // The selection state supplies the boolean for the bundle and decides whether the
                // two selection items are added.
                SelectionState selection = detailsVm.getSelectionState();
                boolean dirty = impl.changed(detailsVm);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new MapActionTask(0, detailsVm, MeasureDetailsViewModel.class, "onCenterOnCircleClicked", "onCenterOnCircleClicked()V", 0, (byte) 23);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!detailsVm.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(detailsVm);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new MapActionTask(0, detailsVm, MeasureDetailsViewModel.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 24);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = selection.showOthers;
                impl.startGroup(30337989);
                ArrayBuilder builder = CollectionUtils.newListBuilder();
                builder.add(ComposableLambdas.composableLambda(1244003818, new ComposeLambda4(detailsVm, selection, (byte) 10), impl));
                // With a selection the list has three items, summary first; without one, only the
                // summary.
                if (selection.hasSelection) {
                    impl.startGroup(-431896021);
                    builder.add(ComposableLambdas.composableLambda(19035141, new FieldItemLambda(detailsVm, (byte) 0), impl));
                    builder.add(ComposableLambdas.composableLambda(769811004, new FieldItemLambda(detailsVm, (byte) 1), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(-431300201);
                    impl.endGroup(false);
                }
                ArrayBuilder built = CollectionUtils.build(builder);
                impl.endGroup(false);
                items = new ToolbarItems(built, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof PolygonHoleEditor) {
                // Same shape as the field edit branch but with no header: a base item always, then
                // up to two optional actions.
                impl.startGroup(-1450514128);
                PolygonHoleEditor holeEditor = (PolygonHoleEditor) t;
                PolygonEditState editState = holeEditor.getEditState();
                boolean dirty = impl.changed(holeEditor);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new FunctionReferenceAction(0, holeEditor, PolygonHoleEditor.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 20);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                // Both the edit state and the editor itself must allow centering, or the center
                // action is dropped.
                if (!editState.centerEnabled || !holeEditor.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(holeEditor);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new FunctionReferenceAction(0, holeEditor, PolygonHoleEditor.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 21);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = editState.showOthers;
                impl.startGroup(756220022);
                ArrayBuilder builder = CollectionUtils.newListBuilder();
                builder.add(ComposableLambdas.composableLambda(327628890, new PolygonItemLambda(holeEditor, (byte) 0), impl));
                if (editState.showFirstAction) {
                    impl.startGroup(97616171);
                    builder.add(ComposableLambdas.composableLambda(-2043601227, new PolygonItemLambda(holeEditor, (byte) 1), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(97919847);
                    impl.endGroup(false);
                }
                if (editState.showSecondAction) {
                    impl.startGroup(98173892);
                    builder.add(ComposableLambdas.composableLambda(495595564, new PolygonItemLambda(holeEditor, (byte) 2), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(98484295);
                    impl.endGroup(false);
                }
                ArrayBuilder built = CollectionUtils.build(builder);
                impl.endGroup(false);
                items = new ToolbarItems(built, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof PolygonEditOverlay) {
                // Overlay branch: center and toggle references only, with no item list.
                impl.startGroup(-1450512052);
                PolygonEditOverlay editOverlay = (PolygonEditOverlay) t;
                boolean dirty = impl.changed(editOverlay);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new GridFunctionRef(0, editOverlay, PolygonEditOverlay.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 9);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                // The center check here uses only the overlay's own isCenterEnabled.
                ActionFunction primary1 = (ActionFunction) (!editOverlay.isCenterEnabled() ? null : callback);
                boolean dirty2 = impl.changed(editOverlay);
                Object cached2 = impl.nextSlot();
                // Both arms bind the same overlay, so the state read below always comes from the
                // target.
                PolygonEditOverlay editOverlayRef;
                if (!dirty2 && cached2 != empty) {
                    editOverlayRef = editOverlay;
                } else {
                    cached2 = new GridFunctionRef(0, editOverlayRef = editOverlay, PolygonEditOverlay.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 10);
                    impl.updateSlot(cached2);
                }
                ActionFunction secondary1 = (ActionFunction) (FunctionRef) cached2;
                boolean showOthers = editOverlayRef.getState().showOthers;
                // No item list is given for this target; only the two references go into the
                // bundle.
                items = new ToolbarItems(null, primary1, null, secondary1, showOthers, 5);
                impl.endGroup(false);
            } else if (t instanceof DistanceEditLocalMapState) {
                // Distance branch: a header and a base item always, then two optional items.
                impl.startGroup(-1450510001);
                DistanceEditLocalMapState distanceEdit = (DistanceEditLocalMapState) t;
                DistanceState dist = distanceEdit.getDistanceState();
                boolean dirty = impl.changed(distanceEdit);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new ActionDispatcher(0, distanceEdit, DistanceEditLocalMapState.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 22);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                // Centering needs both the distance state's flag and the controller's own check.
                if (!dist.centerEnabled || !distanceEdit.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(distanceEdit);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new ActionDispatcher(0, distanceEdit, DistanceEditLocalMapState.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 23);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = dist.showOthers;
                impl.startGroup(1011321454);
                ArrayBuilder builder = CollectionUtils.newListBuilder();
                // The list order is header, the item built with 1, then the item built with 2 when
                // showFirstAction is set and the item built with 0 when showSecondAction is set,
                // so the byte arguments do not follow list position.
                builder.add(ComposableLambdas.composableLambda(-100895153, new ComposeLambda4(distanceEdit, dist, (byte) 7), impl));
                builder.add(ComposableLambdas.composableLambda(-2046526088, new DistanceItemLambda(distanceEdit, (byte) 1), impl));
                if (dist.showFirstAction) {
                    impl.startGroup(-1593639080);
                    builder.add(ComposableLambdas.composableLambda(921478612, new DistanceItemLambda(distanceEdit, (byte) 2), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(-1593335404);
                    impl.endGroup(false);
                }
                if (dist.showSecondAction) {
                    impl.startGroup(-1593081359);
                    builder.add(ComposableLambdas.composableLambda(1202118589, new DistanceItemLambda(distanceEdit, (byte) 0), impl));
                    impl.endGroup(false);
                } else {
                    impl.startGroup(-1592770956);
                    impl.endGroup(false);
                }
                ArrayBuilder built = CollectionUtils.build(builder);
                impl.endGroup(false);
                items = new ToolbarItems(built, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof MoveHandleOwner) {
                // Same shape as the overlay branch: center and toggle references, no item list.
                impl.startGroup(-1450507857);
                MoveHandleOwner moveOwner = (MoveHandleOwner) t;
                boolean dirty = impl.changed(moveOwner);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new MapActionTask(0, moveOwner, MoveHandleOwner.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 4);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                ActionFunction primary1 = (ActionFunction) (!moveOwner.isCenterEnabled() ? null : callback);
                boolean dirty2 = impl.changed(moveOwner);
                Object cached2 = impl.nextSlot();
                MoveHandleOwner moveOwnerRef;
                if (!dirty2 && cached2 != empty) {
                    moveOwnerRef = moveOwner;
                } else {
                    cached2 = new MapActionTask(0, moveOwnerRef = moveOwner, MoveHandleOwner.class, "onToggleOtherMeasuresClicked", "onToggleOtherMeasuresClicked()V", 0, (byte) 5);
                    impl.updateSlot(cached2);
                }
                ActionFunction secondary1 = (ActionFunction) (FunctionRef) cached2;
                boolean showOthers = moveOwnerRef.getState().showOthers;
                items = new ToolbarItems(null, primary1, null, secondary1, showOthers, 5);
                impl.endGroup(false);
            } else if (t instanceof PoiEditLocalMapState) {
                // Point edit branch: the toggle here is the field visibility handler rather than
                // an others toggle.
                impl.startGroup(-1450505878);
                PoiEditLocalMapState poiEdit = (PoiEditLocalMapState) t;
                boolean dirty = impl.changed(poiEdit);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new ActionSwitchLambda(0, poiEdit, PoiEditLocalMapState.class, "onFocusClicked", "onFocusClicked()V", 0, (byte) 24);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!poiEdit.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(poiEdit);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new ActionSwitchLambda(0, poiEdit, PoiEditLocalMapState.class, "onToggleFieldVisibilityClicked", "onToggleFieldVisibilityClicked()V", 0, (byte) 25);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                // The boolean comes from fieldsVisible, matching the field visibility toggle bound
                // above.
                boolean showOthers = poiEdit.getState().fieldsVisible;
                // Both items are unconditional, so they are built in one listOf call without extra
                // groups.
                List list = CollectionUtils.listOf(new ComposeFunction3[]{ComposableLambdas.composableLambda(1039540274, new OwnerItemLambda(poiEdit, (byte) 0), impl), ComposableLambdas.composableLambda(-229129805, new OwnerItemLambda(poiEdit, (byte) 1), impl)});
                items = new ToolbarItems(list, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof ShiftHost) {
                // Same pattern as the next two branches: remembered center and toggle references
                // plus one fixed item.
                impl.startGroup(-1450503922);
                ShiftHost shiftHost = (ShiftHost) t;
                boolean dirty = impl.changed(shiftHost);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new GridFunctionRef(0, shiftHost, ShiftHost.class, "onCenterClicked", "onCenterClicked()V", 0, (byte) 17);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!shiftHost.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(shiftHost);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new GridFunctionRef(0, shiftHost, ShiftHost.class, "onToggleOthersClicked", "onToggleOthersClicked()V", 0, (byte) 18);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = shiftHost.getState().showOthers;
                // A single fixed item; the list never changes length, so no inner groups are
                // needed.
                List list = CollectionUtils.singletonList(ComposableLambdas.composableLambda(1904491444, new LambdaDispatcher(shiftHost, (byte) 21), impl));
                items = new ToolbarItems(list, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof MapMeasureViewModel) {
                impl.startGroup(-1450501743);
                MapMeasureViewModel mapMeasure = (MapMeasureViewModel) t;
                boolean dirty = impl.changed(mapMeasure);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new MapActionTask(0, mapMeasure, MapMeasureViewModel.class, "onCenterClicked", "onCenterClicked()V", 0, (byte) 12);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!mapMeasure.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(mapMeasure);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new MapActionTask(0, mapMeasure, MapMeasureViewModel.class, "onToggleOthersClicked", "onToggleOthersClicked()V", 0, (byte) 13);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = mapMeasure.getState().showOthers;
                List list = CollectionUtils.singletonList(ComposableLambdas.composableLambda(-521385167, new LambdaDispatcher(mapMeasure, (byte) 16), impl));
                items = new ToolbarItems(list, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof GridHost) {
                impl.startGroup(-1450499438);
                GridHost gridHost = (GridHost) t;
                boolean dirty = impl.changed(gridHost);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new GridFunctionRef(0, gridHost, GridHost.class, "onCenterClicked", "onCenterClicked()V", 0, (byte) 1);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                if (!gridHost.isCenterEnabled()) {
                    callback = null;
                }
                boolean dirty2 = impl.changed(gridHost);
                Object cached2 = impl.nextSlot();
                if (dirty2 || cached2 == empty) {
                    cached2 = new GridFunctionRef(0, gridHost, GridHost.class, "onToggleOthersClicked", "onToggleOthersClicked()V", 0, (byte) 2);
                    impl.updateSlot(cached2);
                }
                FunctionRef callback1 = (FunctionRef) cached2;
                boolean showOthers = gridHost.getState().showOthers;
                List list = CollectionUtils.singletonList(ComposableLambdas.composableLambda(1763200916, new LambdaDispatcher(gridHost, (byte) 19), impl));
                items = new ToolbarItems(list, (ActionFunction) callback, null, (ActionFunction) callback1, showOthers, 4);
                impl.endGroup(false);
            } else if (t instanceof PolygonSplitOverlay) {
                impl.startGroup(-1450497201);
                // Only a center reference is remembered here; there is no toggle, so the bundle
                // gets null for both other actions and false for the flag.
                StyleProvider splitOverlay = (PolygonSplitOverlay) t;
                boolean dirty = impl.changed(splitOverlay);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new GridFunctionRef(0, splitOverlay, PolygonSplitOverlay.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 26);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                FunctionRef callback1 = !splitOverlay.isCenterEnabled() ? null : callback;
                List list = CollectionUtils.singletonList(ComposableLambdas.composableLambda(-1421649998, new LambdaDispatcher(splitOverlay, (byte) 22), impl));
                items = new ToolbarItems(list, (ActionFunction) callback1, null, null, false, 28);
                impl.endGroup(false);
            } else if (t instanceof AreaMeasureOverlay) {
                impl.startGroup(-1450494991);
                // No item list at all; the bundle carries only the center reference when centering
                // is enabled.
                StyleProvider areaOverlay = (AreaMeasureOverlay) t;
                boolean dirty = impl.changed(areaOverlay);
                Object cached = impl.nextSlot();
                StyleProvider areaOverlayRef;
                if (!dirty && cached != empty) {
                    areaOverlayRef = areaOverlay;
                } else {
                    cached = new FunctionReferenceAction(0, areaOverlayRef = areaOverlay, AreaMeasureOverlay.class, "onCenterMeasureClicked", "onCenterMeasureClicked()V", 0, (byte) 6);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                ActionFunction primary1 = (ActionFunction) (!areaOverlayRef.isCenterEnabled() ? null : callback);
                items = new ToolbarItems(null, primary1, null, null, false, 29);
                impl.endGroup(false);
            } else if (t instanceof MergeToolController) {
                impl.startGroup(-1450492653);
                // Same as the area overlay branch, but the bound handler centers the selection.
                StyleProvider mergeTool = (MergeToolController) t;
                boolean dirty = impl.changed(mergeTool);
                Object cached = impl.nextSlot();
                StyleProvider mergeToolRef;
                if (!dirty && cached != empty) {
                    mergeToolRef = mergeTool;
                } else {
                    cached = new GridFunctionRef(0, mergeToolRef = mergeTool, MergeToolController.class, "onCenterSelectionClicked", "onCenterSelectionClicked()V", 0, (byte) 6);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                ActionFunction primary1 = (ActionFunction) (!mergeToolRef.isCenterEnabled() ? null : callback);
                items = new ToolbarItems(null, primary1, null, null, false, 29);
                impl.endGroup(false);
            } else if (t instanceof MeasureTool) {
                // Center reference plus one fixed icon item, with no toggle.
                impl.startGroup(-1450490418);
                StyleProvider measureTool = (MeasureTool) t;
                boolean dirty = impl.changed(measureTool);
                Object cached = impl.nextSlot();
                if (dirty || cached == empty) {
                    cached = new ActionSwitchLambda(0, measureTool, MeasureTool.class, "onCenterClicked", "onCenterClicked()V", 0, (byte) 4);
                    impl.updateSlot(cached);
                }
                FunctionRef callback = (FunctionRef) cached;
                FunctionRef callback1 = !measureTool.isCenterEnabled() ? null : callback;
                List list = CollectionUtils.singletonList(ComposableLambdas.composableLambda(427794460, new IconLambda(measureTool, (byte) 8), impl));
                items = new ToolbarItems(list, (ActionFunction) callback1, null, null, false, 28);
                impl.endGroup(false);
            } else {
                // Unrecognised targets, including null (null fails every instanceof), get the
                // shared empty bundle; the empty group keeps the structure consistent with the
                // other branches.
                impl.startGroup(-1450485290);
                impl.endGroup(false);
                items = ToolbarItems.EMPTY;
            }
            // Remember step keyed on the scale holder: a new ValueLambda wrapping it is built only
            // when changedValue reports a different holder or the slot holds the marker.
            ValueHolder2 scale = this.scale;
            boolean changedScale = impl.changedValue(scale);
            Object scaleCached = impl.nextSlot();
            if (changedScale || scaleCached == empty) {
                scaleCached = new ValueLambda(scale, (byte) 6);
                impl.updateSlot(scaleCached);
            }
            Function1 scaleFunction = (Function1) scaleCached;
            Modifier2 baseModifier = ModifierCompanion.INSTANCE;
            // The scale function is layered over the base modifier first; then either wrapWidth of
            // the base (fillMaxWidth false) or the base itself (true) is chained after it.
            Modifier2 modifier = ModifierChain.layered(baseModifier, scaleFunction).then(!this.fillMaxWidth ? ToggleControl.wrapWidth(baseModifier) : baseModifier);
            ActionFunction secondaryAction = items.secondaryAction;
            SuspendFunction2 interaction = this.interactionSource;
            ActionFunction secondaryCallback;
            // Null and non-null actions use groups with different keys, so switching between them
            // replaces the group instead of reusing slots laid out for the other case.
            if (secondaryAction == null) {
                impl.startGroup(-1104904298);
                impl.endGroup(false);
                secondaryCallback = null;
            } else {
                impl.startGroup(-1104904297);
                // The non-short-circuit | evaluates both changedValue calls on every pass, so the
                // second comparison still runs when the first already reports a change; the binder
                // is rebuilt if either the interaction source or the action changed.
                boolean binderDirty = impl.changedValue(interaction) | impl.changedValue(secondaryAction);
                Object binderCached = impl.nextSlot();
                if (binderDirty || binderCached == empty) {
                    binderCached = new ComposeLambdaBinder(interaction, secondaryAction, (byte) 0);
                    impl.updateSlot(binderCached);
                }
                secondaryCallback = (ActionFunction) binderCached;
                impl.endGroup(false);
            }
            ActionFunction primaryAction = items.primaryAction;
            ActionFunction primaryCallback;
            if (primaryAction == null) {
                impl.startGroup(-1104763372);
                impl.endGroup(false);
                primaryCallback = null;
            } else {
                impl.startGroup(-1104763371);
                // Same binding as for the secondary action, with its own byte argument and group
                // keys.
                boolean binderDirty = impl.changedValue(interaction) | impl.changedValue(primaryAction);
                Object binderCached = impl.nextSlot();
                if (binderDirty || binderCached == empty) {
                    binderCached = new ComposeLambdaBinder(interaction, primaryAction, (byte) 1);
                    impl.updateSlot(binderCached);
                }
                primaryCallback = (ActionFunction) binderCached;
                impl.endGroup(false);
            }
            ActionFunction tertiaryAction = items.tertiaryAction;
            if (tertiaryAction == null) {
                impl.startGroup(-1104592252);
                impl.endGroup(false);
            } else {
                impl.startGroup(-1104592251);
                // Same binding again; the result is written into the tertiary variable declared
                // before the branches.
                boolean binderDirty = impl.changedValue(interaction) | impl.changedValue(tertiaryAction);
                Object binderCached = impl.nextSlot();
                if (binderDirty || binderCached == empty) {
                    binderCached = new ComposeLambdaBinder(interaction, tertiaryAction, (byte) 2);
                    impl.updateSlot(binderCached);
                }
                tertiary = (ActionFunction) binderCached;
                impl.endGroup(false);
            }
            // The bundle's boolean goes to render in its enabled position.
            boolean enabled = items.othersVisible;
            List nodes = items.items;
            // Both paddings are re-read from their holders on each executed pass, so a new value
            // reaches render without rebuilding anything remembered.
            float startPad = ((ComparableFloat) paddingStart.getValue()).value;
            float endPad = ((ComparableFloat) this.paddingEnd.getValue()).value;
            ContentSlot slot = ToolbarSlots.DEFAULT;
            // render receives the style, the composed modifier, the three bound actions (any may
            // be null), the flag, both paddings, the default content slot, the item list and this
            // composer.
            ToolbarLayout.render(style, modifier, secondaryCallback, primaryCallback, tertiary, enabled, startPad, endPad, slot, nodes, impl, 100663296);
        } else {
            // When skipping, nothing is read: neither the target, the scale nor the paddings.
            impl.skipCurrentGroup();
        }
        return Unit2.INSTANCE;
    }
}
