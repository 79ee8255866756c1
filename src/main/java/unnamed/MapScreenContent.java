/*
 * Composable content for a block's action menu, chosen by mode. The default mode draws a rounded
 * surface card with 4-unit padding and puts a mode-0 instance of this class inside it. Mode 0 lays
 * out a column of BlockTypeHeader rows, one per available action. Both modes read the composer's
 * changed bits first and skip the whole group when the composer says nothing needs composing. Each
 * header gets a remembered click handler built from contentSource and the action type.
 */
package unnamed;

import java.util.ListIterator;

public final class MapScreenContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: 0 renders the action column, and any other value renders the
     * card that wraps it.
     */
    public final byte mode;
    public final BlockInfo mapState;
    public final SingleArgFunction contentSource;

    public MapScreenContent(BlockInfo mapState, SingleArgFunction contentSource, byte mode) {
        this.mode = mode;
        this.mapState = mapState;
        this.contentSource = contentSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit2 unit = Unit2.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        SingleArgFunction contentSource = this.contentSource;
        BlockInfo mapState = this.mapState;
        switch (mode) {
            case 0:
                {
                    ComposeContext context = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    // The low two bits of changed are 2 when the caller reports no change. For
                    // example, changed = 2 gives changedInput false and forceFlag 0, while changed
                    // = 3 gives true and 1. shouldExecute decides from these two values whether to
                    // compose or skip.
                    boolean changedInput = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, changedInput)) {
                        Modifier2 columnModifier = SizeModifiers.intrinsicHeight(modifier, SizeMode.Max);
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier2 materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
                        composer.startReusableNode();
                        // While inserting, a new UI node is created with the factory. During
                        // recomposition the existing node is reused, and the setters below update
                        // it.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdater.set(composer, ComposeUiNodeCompanion.SET_LOCAL_MAP, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(composer, ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH, keyHashValue);
                        NodeUpdater.apply(composer, ComposeUiNodeCompanion.APPLY_KEY_HASH);
                        NodeUpdater.set(composer, ComposeUiNodeCompanion.SET_MODIFIER, materialized);
                        composer.startReplaceGroup(1860233951);
                        // A block with id 0 shows three headers: show on map, show in list and
                        // share. A block with id 7 shows five, with edit and delete before share.
                        MutableListBuilder actions = CollectionUtils.newListBuilder();
                        actions.add(BlockType.SHOW_ON_MAP);
                        actions.add(BlockType.SHOW_IN_LIST);
                        // Only saved blocks can be edited or deleted
                        if (mapState.id > 0L) {
                            actions.add(BlockType.EDIT);
                            actions.add(BlockType.DELETE);
                        }
                        actions.add(BlockType.SHARE);
                        ListIterator iterator = CollectionUtils.build(actions).listIterator(0);
                        while (iterator.hasNext()) {
                            BlockType type = (BlockType) iterator.next();
                            // Each iteration reads the next remembered slot. A new IconLambda2 is
                            // created and stored only when contentSource's instance or this type's
                            // ordinal changed, or when the slot is still empty; otherwise the
                            // stored handler is reused.
                            boolean inputsChanged = composer.changedInstance(contentSource) | composer.changedInt(type.ordinal());
                            Object onClick = composer.rememberedValue();
                            if (inputsChanged || onClick == SlotMarkers.EMPTY) {
                                onClick = new IconLambda2(contentSource, type, (byte) 1);
                                composer.updateRememberedValue(onClick);
                            }
                            BlockComposables.BlockTypeHeader(type, (ActionFunction) onClick, composer, 0);
                        }
                        // The first end closes the replace group opened before the loop, and the
                        // second closes the reusable node. Dropping or swapping these calls leaves
                        // the composer's groups unbalanced.
                        composer.end(false);
                        composer.end(true);
                        return unit;
                    }
                    // Skipping leaves the column composed earlier in place.
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    ComposeContext context = (ComposeContext) obj;
                    int changed = (Integer) obj2;
                    boolean changedInput = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, changedInput)) {
                        CornerShape cornerShape = CornerShapes.rounded(4.0F);
                        long surfaceColor = ((AppColors) composer.consume(ColorsLocal.CURRENT)).surface;
                        // The card's content is a composable lambda wrapping a mode-0
                        // MapScreenContent with the same block and content function, so both modes
                        // share one contentSource.
                        SurfaceCard.render(PaddingModifier.paddingAll(modifier, 4.0F), cornerShape, surfaceColor, 0L, 5.0F, null,
                                ComposableLambdas.composableLambda(1859123998, new MapScreenContent(mapState, contentSource, (byte) 0), composer),
                                composer, 12779526, 88);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
