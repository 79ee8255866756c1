/*
 * Composes the body of an icon picker: a padded column holding a header row, an icon count line,
 * an adaptive icon grid and a trailing content column. The header switches on the isSearching
 * state. When searching, it shows a button whose action holds both states, a spacer and a weighted
 * text field bound to searchQuery. Otherwise it shows a title from a string resource and a button
 * that acts on isSearching. Button actions and grid content are kept in the composer's remembered
 * slots. Each layout node is opened with startReusableNode and closed with endGroup(true), in
 * nested order.
 */
package unnamed;

import java.util.List;

public final class IconListContent implements ComposableFunction3 {
    public final List icons;
    public final String title;
    public final UnaryFunction onIconUrlSelected;
    public final ValueProducer onDismissRequest;
    public final IconStyle iconStyle;
    /**
     * Read on each composition to pick the header layout, and held by the header button actions.
     */
    public final StateHolder isSearching;
    /**
     * Current query text shown in the search field and updated through a remembered lambda.
     */
    public final StateHolder searchQuery;

    public IconListContent(List icons, String title, UnaryFunction onIconUrlSelected, ValueProducer onDismissRequest,
            IconStyle iconStyle, StateHolder isSearching, StateHolder searchQuery) {
        this.icons = icons;
        this.title = title;
        this.onIconUrlSelected = onIconUrlSelected;
        this.onDismissRequest = onDismissRequest;
        this.iconStyle = iconStyle;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // The scope argument is only null-checked through getClass; nothing else reads it.
        WeightFactory weightFactory = (WeightFactory) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = (Integer) flagsArg;
        weightFactory.getClass();
        // Bit 1 forces execution and bit 16 means unchanged. The composer may skip only when (i &
        // 17) == 16; for example i = 16 may skip, while i = 0 or 17 composes.
        boolean shouldCompose = (i & 17) != 16;
        int forceFlag = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldCompose)) {
            // The column gets the default size with padding of 16 on all sides.
            Modifier2 modifier2 = GeometryUtils.paddingAll(SizeModifiers.DEFAULT, 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0);
            // The key hash, current locals and materialized modifier are captured before the node
            // opens, then written into it below.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap columnLocals = composerImpl.currentLocalValueMap();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, modifier2);
            UiNodeFactory.INSTANCE.getClass();
            NodeConstructor constructor = UiNodeOperations.CONSTRUCTOR;
            // On the first, inserting pass a new column node is created; on recomposition the
            // existing node is reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOperations.SET_MEASURE_POLICY;
            // The node is set up in this order: measure policy, locals, key hash, init, modifier.
            // The row below keeps that order and passes the key hash setter and init step to
            // KeyHashUpdater.
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOperations.SET_LOCAL_MAP;
            NodeUpdater.set(composerImpl, setLocalMap, columnLocals);
            Integer columnKey = columnKeyHash;
            NodeSetter setKeyHash = UiNodeOperations.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, columnKey);
            NodeInitializer initNode = UiNodeOperations.INIT_NODE;
            NodeUpdater.apply(composerImpl, initNode);
            NodeSetter setModifier = UiNodeOperations.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            BaseModifier base = BaseModifier.INSTANCE;
            // The row fills the full width and centers its children vertically.
            Modifier2 fillMaxWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap rowLocals = composerImpl.currentLocalValueMap();
            Modifier2 rowModifier = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, rowLocals);
            KeyHashUpdater.update(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, rowModifier);
            // Header row: search field while searching, otherwise the title and a search button.
            StateHolder searching = this.isSearching;
            // Each branch opens its own replaceable group key, so the two header layouts keep
            // separate remembered slots.
            boolean searchVisible = (Boolean) searching.getValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (searchVisible) {
                composerImpl.startReplaceableGroup(-210201735);
                // Each rememberedValue call reads the next slot in order, so these reads and their
                // updateRememberedValue writes must stay in the same sequence on every
                // composition.
                Object closeAction = composerImpl.rememberedValue();
                StateHolder query = this.searchQuery;
                // The action is built only while the slot holds EMPTY, so later passes reuse the
                // first instance.
                if (closeAction == empty) {
                    closeAction = new DualStateLambda(searching, query, (byte) 1);
                    composerImpl.updateRememberedValue(closeAction);
                }
                IconButtons.iconButton((ValueProducer) closeAction, null, false, null, null, null, IconPickerLambdas.CLOSE_SEARCH_ICON, composerImpl, 1572870, 62);
                Spacers.spacer(composerImpl, SizeModifiers.requiredWidth(base, 8.0F));
                // The weight must be positive. 1.0 always passes, and the Float.MAX_VALUE clamp
                // leaves it at 1.0.
                if (!(1.0F > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                // With weight 1 and fill on, the text field takes the row width left after the
                // button and the 8-wide spacer.
                LayoutWeightModifier fieldWeight = new LayoutWeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                String queryText = (String) query.getValue();
                Object queryUpdater = composerImpl.rememberedValue();
                if (queryUpdater == empty) {
                    queryUpdater = new StateUpdateLambda(query, (byte) 7);
                    composerImpl.updateRememberedValue(queryUpdater);
                }
                // The field shows queryText and routes each edit through the remembered updater,
                // which holds the query state.
                TextFields.textField(fieldWeight, false, "", queryText, (UnaryFunction) queryUpdater, IconPickerLambdas.SEARCH_PLACEHOLDER, null, 0, composerImpl, 221568, 194);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-208840928);
                String titleText = StringResources.stringResource(2132018659, composerImpl);
                TextLayout titleStyle = ((TextStyleHolder) composerImpl.consume(LocalTextStyles.LOCAL)).style;
                // The title uses the local text style and the primary text color from the local
                // colors.
                long titleColor = ((AppColors) composerImpl.consume(LocalColors.LOCAL)).primaryText;
                if (!(1.0F > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                TextComposables.text(titleText, new LayoutWeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), titleColor, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131064);
                // The open-search action is remembered in its own slot and built once from
                // isSearching.
                Object openAction = composerImpl.rememberedValue();
                if (openAction == empty) {
                    openAction = new StateLambda(searching, (byte) 23);
                    composerImpl.updateRememberedValue(openAction);
                }
                IconButtons.iconButton((ValueProducer) openAction, null, false, null, null, null, IconPickerLambdas.SEARCH_ICON, composerImpl, 1572870, 62);
                composerImpl.endGroup(false);
            }
            // Closes the row node before the column's remaining children are emitted.
            composerImpl.endGroup(true);
            Spacers.spacer(composerImpl, SizeModifiers.requiredHeight(base, 16.0F));
            List iconList = this.icons;
            // The count comes from the list size; a list of 3 icons shows "3 icons".
            String countText = iconList.size() + " icons";
            TextLayout textLayout = ((TypographyTheme) composerImpl.consume(LocalTypography.LOCAL)).body;
            TextComposables.text(countText, null, ((AppColors) composerImpl.consume(LocalColors.LOCAL)).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textLayout, composerImpl, 0, 0,
                    131066);
            Spacers.spacer(composerImpl, SizeModifiers.requiredHeight(base, 12.0F));
            AdaptiveCells cells = new AdaptiveCells();
            // This checks the constant minimum cell size of 42, which always passes.
            if (Dimensions.compare(42.0F, 0.0F) <= 0) {
                PreconditionErrors.fail("Provided min size should be larger than zero.");
            }
            // Weight 1 lets the grid take the column height left after the header, count and
            // spacers.
            LayoutWeightModifier gridWeight = new LayoutWeightModifier(1.0F, true);
            // Items are spaced 8 apart on both axes.
            SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 21));
            SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 21));
            // The results are combined with | rather than ||, so every changed call runs and
            // records its slot, which keeps the slot order stable.
            boolean iconsChanged = composerImpl.changedInstance(iconList);
            String titleValue = this.title;
            boolean titleChanged = iconsChanged | composerImpl.changed(titleValue);
            UnaryFunction onSelected = this.onIconUrlSelected;
            boolean selectedChanged = titleChanged | composerImpl.changed(onSelected);
            ValueProducer onDismiss = this.onDismissRequest;
            boolean dismissChanged = selectedChanged | composerImpl.changed(onDismiss);
            IconStyle style = this.iconStyle;
            boolean anyChanged = composerImpl.changed(style) | dismissChanged;
            Object gridContent = composerImpl.rememberedValue();
            // The grid content is rebuilt when the list instance, title, either callback or style
            // changed, or when the slot is still empty. Otherwise the remembered lambda is reused.
            if (anyChanged || gridContent == empty) {
                IconListContentComposable1 iconListContentComposable1 = new IconListContentComposable1(iconList, titleValue, onSelected, onDismiss, style, (byte) 3);
                composerImpl.updateRememberedValue(iconListContentComposable1);
                gridContent = iconListContentComposable1;
            }
            // The remembered lambda supplies the grid items, placed in the weighted space with the
            // spacings above.
            LazyGrids.lazyVerticalGrid(cells, gridWeight, null, null, verticalSpacing, horizontalSpacing, null, false, null, (UnaryFunction) gridContent, composerImpl, 1769472, 924);
            // A trailing content column whose composable lambda holds onDismiss.
            VisualElementsKt.ContentColumn(null, ComposableLambdas.composableLambda(-785181523, new ProducerLambda(onDismiss, (byte) 2), composerImpl), composerImpl, 48);
            // Closes the column node opened at the start.
            composerImpl.endGroup(true);
        } else {
            // Skipping leaves the previously composed content in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
