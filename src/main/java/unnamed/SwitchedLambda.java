/*
 * Acts as a two-argument composable block that emits one box layout node wrapping the content
 * lambda, with variant choosing the modifier, the alignment and the boxPolicy flag. Each call
 * decodes the composer flags and then either skips the group or starts or reuses a node. On the
 * emitting path it writes measure policy, locals, key hash and modifier into the node, invokes
 * content inside it and closes the group. Variants 0 to 5 have their own cases and any other value
 * uses the default case; cases 3, 4 and 5 emit the same node.
 */
package unnamed;

public final class SwitchedLambda implements Lambda2 {
    /**
     * Fixed at construction; selects the switch case in invoke.
     */
    public final byte variant;
    /**
     * Child block, invoked with the same composer and flags 0 once the node is set up.
     */
    public final Lambda2 content;

    public SwitchedLambda(Lambda2 content, byte variant) {
        this.variant = variant;
        this.content = content;
    }

    /**
     * obj must be a UiComposerImpl and obj2 a Number holding flag bits; other types fail the casts
     * with ClassCastException. Every path returns UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        ModifierNone modifierNone = ModifierNone.INSTANCE;
        UnitResult done = UnitResult.INSTANCE;
        Lambda2 content = this.content;
        // Cases differ only in the modifier given to composeOnceWithKey, the alignment and the
        // boxPolicy flag.
        switch (variant) {
            // Variant 0 emits a weighted box with alignment None.
            case 0:
                {
                    UiComposer composer = (UiComposer) obj;
                    // The low two bits equal to 2 mean nothing changed, and bit 0 is passed on as
                    // skipBit. Flags 2 give changed false and skipBit 0, flags 3 give changed true
                    // and skipBit 1, and flags 0 give changed true and skipBit 0.
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // When shouldExecute declines, skipToGroupEnd leaves the existing node and its
                    // content untouched.
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        // The weight is the literal 1.0, which passes the positive check and stays
                        // under the Float.MAX_VALUE cap, so ColumnWeight receives 1.0 with its
                        // flag set to true.
                        float weight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        ColumnWeight columnWeight = new ColumnWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, false);
                        // The key hash, locals and wrapped modifier are all read from the composer
                        // before startNode.
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, columnWeight);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        // startNode comes first. When inserting, this position is new and a node
                        // is built with ComposeUi.CONSTRUCTOR; otherwise the node from the
                        // previous pass is reused.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, locals and modifier are written to the started node on
                        // every executed pass.
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        // The key hash is written only when inserting or when the stored key
                        // differs, so an unchanged key causes no update.
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        // content runs after the node's properties are set and before
                        // endReusableGroup closes the group, so everything it emits falls inside
                        // this node; it receives flags 0.
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Variant 1 emits a TopStart-aligned box with the bare modifier; the flag decoding,
            // node setup and content call follow variant 0.
            case 1:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        // TopStart here is the only difference from variants 3 to 5.
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.TopStart, false);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierNone);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Variant 2 emits an unaligned box whose modifier is ModifierNone passed through
            // SizeModifiers.applyOffset with OffsetSpec.DEFAULT, 0.0 and 2.
            case 2:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        // The offset modifier is built before the key hash is read, then wrapped
                        // by composeOnceWithKey like every other case's modifier.
                        UiModifier applyOffset = SizeModifiers.applyOffset(modifierNone, OffsetSpec.DEFAULT, 0.0F, 2);
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, false);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, applyOffset);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Variants 3, 4 and 5 emit the same plain box: alignment None, boxPolicy flag false
            // and ModifierNone, with no weight, offset or tag added.
            case 3:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, false);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierNone);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Variant 4 builds the same node as variant 3; editing one of these cases changes only
            // that variant.
            case 4:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, false);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierNone);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Variant 5 is again the plain box of variants 3 and 4 and is the last numbered case.
            case 5:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, false);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifierNone);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
            // Every other variant value, negative bytes included, builds a box tagged "Container"
            // through TestTags.withTag.
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    int flags = ((Number) obj2).intValue();
                    boolean changed = (flags & 3) != 2;
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        UiModifier withTag = TestTags.withTag(modifierNone, "Container");
                        // This is the only case that passes true to boxPolicy; every numbered case
                        // passes false.
                        LayoutPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(Alignments.None, true);
                        int keyHash = CompositeKeys.currentHash(composerImpl);
                        LocalsMap locals = composerImpl.currentLocals();
                        UiModifier modifier = BitMatrixUtils.composeOnceWithKey(composerImpl, withTag);
                        ApplierFunction applierFunction = ComposeUi.CONSTRUCTOR;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(applierFunction);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MEASURE_POLICY, boxMeasurePolicy);
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_LOCALS, locals);
                        UpdateAction setKeyHash = ComposeUi.SET_KEY_HASH;
                        if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.currentKey(), keyHash)) {
                            StringBuilders.updateGroupKey(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        ComposerUpdater.set(composerImpl, ComposeUi.SET_MODIFIER, modifier);
                        content.invoke(composerImpl, 0);
                        composerImpl.endReusableGroup(true);
                    } else {
                        // A skipped pass returns the same UnitResult.INSTANCE as an executed one.
                        composerImpl.skipToGroupEnd();
                    }
                    return done;
                }
        }
    }
}
