/*
 * Draws the info card for a map location as a composable lambda whose layout is chosen by the
 * variant byte. Variant 0 draws a padded, rounded surface in the theme surface colour and nests a
 * variant 1 copy with the same fields as its content. Any other variant draws a column of four
 * labelled value rows, then a clickable address row, plus a dismiss button when details exist.
 * Every row formats the same location with the same config, and each OptionAction wraps the one
 * onClick callback with a different tag.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

public final class MapMarkerContent implements Callback2 {
    /**
     * Chooses the branch in invoke: 0 selects the outer surface, and every other value selects the
     * inner column.
     */
    public final byte variant;

    public final Context context;

    public final LatLng location;

    public final FormatConfig config;

    /**
     * Wrapped in OptionAction instances tagged 8 to 12, one for each clickable row.
     */
    public final Callback1 onClick;

    /**
     * Optional. Its label replaces the default address title, and its presence adds the dismiss
     * button.
     */
    public final LocationDetails details;

    /**
     * Passed unchanged as the dismiss button's action, so it can only fire when details is
     * non-null.
     */
    public final ValueProducer onDismiss;

    public MapMarkerContent(Context context, LatLng location, FormatConfig config,
                            Callback1 onClick, LocationDetails details, ValueProducer onDismiss, byte variant) {
        this.variant = variant;
        this.context = context;
        this.location = location;
        this.config = config;
        this.onClick = onClick;
        this.details = details;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte variant = this.variant;
        Unit2 unit = Unit2.INSTANCE;
        ModifierNone modifier = ModifierNone.INSTANCE;

        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) arg1;
                int flags = (Integer) arg2;
                // The low two bits of flags are tested for the value 2, and bit 0 is passed along
                // as well. Together they let shouldCompose decide whether this pass can skip, in
                // which case skipGroup keeps the earlier output.
                boolean hasChanges = (flags & 3) != 2;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldCompose(flags & 1, hasChanges)) {
                    CornerShape shape = CornerShapes.rounded(8.0F);
                    long surfaceColor = ((AppColors) composerImpl.readLocal(LocalColors.KEY)).surface;

                    // The nested lambda gets a fixed key and a fresh variant 1 instance built from
                    // the same fields, so the inner content shows exactly the data this surface
                    // was built with.
                    SurfaceComposable.render(
                            PaddingModifiers.padding(modifier, 4.0F), shape, surfaceColor, 0L, 5.0F, null,
                            ComposableLambdas.create(-931743842,
                                    new MapMarkerContent(context, location, config, onClick, details, onDismiss, (byte) 1),
                                    composerImpl),
                            composerImpl, 0xC30006, 88);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) arg1;
                int flags = (Integer) arg2;
                boolean hasChanges = (flags & 3) != 2;
                int skipFlag = flags & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;

                if (composerImpl.shouldCompose(skipFlag, hasChanges)) {
                    // The column takes the max intrinsic height of its children and a minimum
                    // width of 143, so short values cannot make the card narrower than that.
                    Modifier2 modifier2 = IntrinsicModifiers.height(modifier, IntrinsicMode.Max);
                    float minWidth = 143f;
                    modifier2 = SizeModifiers.widthAtLeast(modifier2, minWidth, 0f, 2);

                    IconColors colors = ContentColorProvider.columnPolicy(ColorScheme2.arrangeTop, ColorTokens.alignStart, composerImpl, 0);

                    int keyHash = Long.hashCode(composerImpl.compoundKey);
                    LocalsScope ctx = composerImpl.currentLocals();
                    Modifier2 finalMod = BitMatrixUtils.materialize(composerImpl, modifier2);

                    NodeFactory nodeFactory = ComposeUi.nodeFactory;
                    // While the composer is inserting, a new node is created from the factory;
                    // otherwise the node already at this position is reused. The setters that
                    // follow then update its policy, locals, key hash and modifier.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }

                    ZeroCachedColorEntry policySetter = ComposeUi.setPolicy;
                    ComposerUpdater.set(composerImpl, policySetter, colors);
                    ZeroCachedColorEntry localsSetter = ComposeUi.setLocals;
                    ComposerUpdater.set(composerImpl, localsSetter, ctx);
                    ZeroCachedColorEntry keySetter = ComposeUi.setKeyHash;
                    ComposerUpdater.set(composerImpl, keySetter, Integer.valueOf(keyHash));

                    NodeAction applyAction = ComposeUi.applyAction;
                    ComposerUpdater.apply(composerImpl, applyAction);
                    ZeroCachedColorEntry modifierSetter = ComposeUi.setModifier;
                    ComposerUpdater.set(composerImpl, modifierSetter, finalMod);

                    String tag = StringResourcesKt.string(2132017386, composerImpl);
                    // The second argument picks which formatting of the location is shown; the
                    // four rows use 1, 3, 2 and 4, in that order.
                    String detail1 = SegmentedControl.formatValue(context, 1, location, config);

                    // Each row's action is cached in a remembered slot. It is rebuilt only when
                    // onClick has changed or the slot still holds the empty marker. The
                    // rememberedValue calls must stay in the same order on every pass, because
                    // slots are matched by position.
                    boolean needsUpdate1 = composerImpl.changed(onClick);
                    Object copy1 = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposeDefaults.EMPTY;
                    if (needsUpdate1 || copy1 == empty) {
                        copy1 = new OptionAction(onClick, (byte) 8);
                        composerImpl.updateRememberedValue(copy1);
                    }
                    SegmentedControl.row(tag, detail1, (ValueProducer) copy1, composerImpl, 0);

                    String tag2 = StringResourcesKt.string(2132017388, composerImpl);
                    String detail2 = SegmentedControl.formatValue(context, 3, location, config);
                    boolean needsUpdate2 = composerImpl.changed(onClick);
                    Object copy2 = composerImpl.rememberedValue();
                    if (needsUpdate2 || copy2 == empty) {
                        copy2 = new OptionAction(onClick, (byte) 9);
                        composerImpl.updateRememberedValue(copy2);
                    }
                    SegmentedControl.row(tag2, detail2, (ValueProducer) copy2, composerImpl, 0);

                    String tag3 = StringResourcesKt.string(2132017390, composerImpl);
                    String detail3 = SegmentedControl.formatValue(context, 2, location, config);
                    boolean needsUpdate3 = composerImpl.changed(onClick);
                    Object copy3 = composerImpl.rememberedValue();
                    if (needsUpdate3 || copy3 == empty) {
                        copy3 = new OptionAction(onClick, (byte) 10);
                        composerImpl.updateRememberedValue(copy3);
                    }
                    SegmentedControl.row(tag3, detail3, (ValueProducer) copy3, composerImpl, 0);

                    String tag4 = StringResourcesKt.string(2132017393, composerImpl);
                    String detail4 = SegmentedControl.formatValue(context, 4, location, config);
                    boolean needsUpdate4 = composerImpl.changed(onClick);
                    Object copy4 = composerImpl.rememberedValue();
                    if (needsUpdate4 || copy4 == empty) {
                        copy4 = new OptionAction(onClick, (byte) 11);
                        composerImpl.updateRememberedValue(copy4);
                    }
                    SegmentedControl.row(tag4, detail4, (ValueProducer) copy4, composerImpl, 0);

                    HorizontalAlignment verticalAlignment = ColorTokens.alignCenter;
                    float fillFraction = 1f;
                    Modifier2 rowMod = SizeModifiers.fillWidth(modifier, fillFraction);
                    boolean needsUpdate5 = composerImpl.changed(onClick);
                    Object copy5 = composerImpl.rememberedValue();
                    if (needsUpdate5 || copy5 == empty) {
                        copy5 = new OptionAction(onClick, (byte) 12);
                        composerImpl.updateRememberedValue(copy5);
                    }
                    // Row with clickable modifier
                    rowMod = ObjectEquality.clickable(15, (ValueProducer) copy5, rowMod, null, false);

                    RowMeasurePolicy policy = RememberHelper.rowPolicy(ColorScheme2.arrangeStart, verticalAlignment, composerImpl, 48);
                    int keyHash2 = Long.hashCode(composerImpl.compoundKey);
                    LocalsScope ctx2 = composerImpl.currentLocals();
                    Modifier2 finalMod2 = BitMatrixUtils.materialize(composerImpl, rowMod);

                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }

                    ComposerUpdater.set(composerImpl, policySetter, policy);
                    ComposerUpdater.set(composerImpl, localsSetter, ctx2);
                    ComposeSetter.setKeyHash(keyHash2, composerImpl, keySetter, composerImpl, applyAction);
                    ComposerUpdater.set(composerImpl, modifierSetter, finalMod2);

                    // Falls back to a string resource title when details or its label is null.
                    String addressText = details != null ? details.label : null;
                    if (addressText == null) {
                        // The two branches open replace groups with different keys, so the
                        // composer can tell which branch ran on the previous pass. Each group is
                        // closed straight away because it only marks the choice.
                        composerImpl.startReplaceGroup(1208063903);
                        addressText = StringResourcesKt.string(2132017380, composerImpl);
                    } else {
                        composerImpl.startReplaceGroup(1208061950);
                    }
                    composerImpl.endGroup(false);

                    String addressValue = SegmentedControl.formatValue(context, 5, location, config);
                    ColumnWeight adjustModifier = new ColumnWeight(1f, true);
                    SegmentedControl.weightedRow(addressText, addressValue, adjustModifier, composerImpl, 0);

                    // The empty replace group in the else branch keeps the group structure the
                    // same shape whether or not the button is present.
                    if (details != null) {
                        composerImpl.startReplaceGroup(-1204429394);
                        ValueProducer dismissAction = onDismiss;
                        ToolbarButton buttonContent = ToolbarButton.CONTENT;
                        ButtonComposable.button(dismissAction, null, false, null, null, null, buttonContent, composerImpl, 0x180000, 62);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1203921986);
                        composerImpl.endGroup(false);
                    }

                    // The first endGroup closes the clickable row node, and the second closes the
                    // outer column node opened above.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            }
        }
    }
}
