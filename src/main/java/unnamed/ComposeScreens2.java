/*
 * Builds a merge screen and an item screen out of composable functions that all follow one
 * Composer protocol. Each function opens a restart group and folds per-argument change flags into
 * one bit word. It then either runs its body or skips it, and finally hands the returned scope an
 * object holding its arguments. The screen entry points read state from a controller or tool,
 * remember bound callback references, and pass them with re-shifted change bits to content
 * functions, which call the leaf functions. Layout nodes are opened with startNode, created or
 * reused depending on inserting, configured through ComposerUpdater, and closed with
 * endReplaceableGroup(true). Small helpers convert strings to and from StringList, derive a log
 * tag, and map logging levels to Android priorities.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.logging.Level;

/**
 * Abstract and made up only of static members, so it serves as a namespace for the composable
 * functions and helpers.
 */
public abstract class ComposeScreens2 {
    /**
     * Renders a button whose label is drawn by LabelTextContent, with the text color dimmed when
     * disabled. The flags word holds caller-known change bits in 3-bit slots: bits 1-3 for
     * labelId, 4-6 for text, 7-9 for enabled and 10-12 for content.
     */
    public static final void LabelText(int labelId, int flags, Composer composer,
                                       ValueProducer content, String text, boolean enabled) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-286535899);
        // Only enabled and content are compared here; their slot gets 256/2048 when changed and
        // 128/1024 when unchanged. The slots for labelId and text come only from the caller's
        // flags.
        int changedFlags = flags | (impl.changedBoolean(enabled) ? 256 : 128)
                                  | (impl.changedInstance(content) ? 2048 : 1024);
        // Mask 0x493 tests bit 0 and the "unchanged" bit of each of the four slots (2, 16, 128,
        // 1024), and 1170 is those four unchanged bits together. The body is skipped only when bit
        // 0 is clear and every slot is marked unchanged.
        if (impl.shouldExecute(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            long color;
            if (enabled) {
                impl.startReplaceableGroup(-483086450);
                AppColors colors2 = (AppColors) impl.consume(LocalColors.LOCAL);
                color = colors2.content;
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(-483084680);
                AppColors colors = (AppColors) impl.consume(LocalColors.LOCAL);
                // A disabled label uses the same content color with alpha 0.38 rather than a
                // separate palette entry.
                color = ColorKt.withAlpha(colors.content, 0.38F);
                impl.endReplaceableGroup(false);
            }
            // Shifting right by 9 moves content's slot (bits 10-12) into bits 1-3, the slot of
            // render's first argument. For example, a changed content gives 2048 >> 9 = 4.
            ButtonComposable.render(content, null, false, null, null, null,
                    ComposableLambdas.composableLambda(-305702585,
                            new LabelTextContent(color, (byte) 2, text, labelId), impl),
                    impl, (changedFlags >> 9 & 0x0E) | 0x180000, 62);
        } else {
            impl.skipToGroupEnd();
        }
        // A null scope means nothing can restart this call. Otherwise the listener captures every
        // argument, with the caller's original flags rather than the computed word.
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new LabelTextScope(labelId, text, enabled, content, flags);
        }
    }

    /**
     * Wraps the list produced from the string in a StringList. toStringArray below performs the
     * reverse conversion.
     */
    public static final StringList fromString(String value) {
        return new StringList(SetOperations.toList(value));
    }

    /**
     * contentId is used purely as the change-flag word, and onClick owns bits 1-3. Draws a
     * full-width, padded, shadowed rounded surface whose content is supplied by IconButtonContent.
     */
    public static final void IconButton(int contentId, Composer composer, ValueProducer onClick) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(508678528);
        int dirtyState = contentId;
        // The caller's bits take precedence. onClick is compared only when neither its changed bit
        // (4) nor its unchanged bit (2) was supplied.
        if ((contentId & 6) == 0) {
            dirtyState |= impl.changedInstance(onClick) ? 4 : 2;
        }
        // (dirtyState & 3) equals 2 only when bit 0 is clear and onClick is marked unchanged,
        // which is the only case that skips.
        if (impl.shouldExecute(dirtyState & 1, (dirtyState & 3) != 2)) {
            // Applied in this order: full width, the default size, 8 units of padding on all
            // sides, then a 5-unit shadow clipped to a 22-unit rounded shape.
            Modifier2 modifier = Shadows.shadow(
                    Paddings.all(
                            MeasureGeometryConverter.fillWith(
                                    SizeModifiers.fillFraction(ModifierNone.INSTANCE, 1.0F),
                                    MeasureGeometryConverter.DEFAULT_SIZE),
                            8.0F),
                    5.0F, CornerShapes.rounded(22.0F), 28);
            AppColors colors = (AppColors) impl.consume(LocalColors.LOCAL);
            // The surface repeats the 22-unit rounded shape from the shadow so that the background
            // and the shadow outline match.
            SurfaceComposable.render(modifier, CornerShapes.rounded(22.0F), colors.surface, 0L, 0.0F, null,
                    ComposableLambdas.composableLambda(-155241445, new IconButtonContent(onClick, (byte) 0), impl),
                    impl, 12582912, 120);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new IconButtonScope(onClick, contentId, (byte) 1);
        }
    }

    /**
     * Entry point for the merge screen. Reads the controller's merge and drag states, builds
     * stable back and save callbacks bound to the controller, and passes everything to
     * MergeContent.
     */
    public static final void MergeScreen(MergeToolController controller, Modifier2 modifier,
                                         Composer composer, int dirtyState) {
        // getClass forces a NullPointerException immediately if controller is null.
        controller.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(996204266);
        int bits = dirtyState | (impl.changedInstance(controller) ? 4 : 2)
                              | (impl.changed(modifier) ? 32 : 16);
        // Mask 0x13 covers bit 0 plus the unchanged bits of controller (2) and modifier (16). The
        // value 18 means both are unchanged, which is the only case that skips.
        if (impl.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            LabelState state = (LabelState) controller.mergeState.getValue();
            ItemsState dragState = (ItemsState) controller.dragHandler.state.getValue();
            // A value of 4 in controller's slot means it is known to have changed. Otherwise
            // changedInstance is asked again.
            int changeKey = bits & 0x0E;
            boolean changed = changeKey == 4 || impl.changedInstance(controller);
            Object temp = impl.rememberedValue();
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            // The reference is rebuilt only on first composition (EMPTY) or when the controller
            // changed. Otherwise the stored instance is reused, so MergeContent sees the same
            // onBack object and can skip.
            if (changed || temp == empty) {
                temp = new GridFunctionRef(0, controller, MergeToolController.class,
                        "onSystemBackClicked", "onSystemBackClicked()V", 0, (byte) 4);
                impl.updateRememberedValue(temp);
            }
            ValueProducer backRef = (ValueProducer) temp;
            // This second remember block reads the next stored value after the back reference, so
            // the two blocks must keep this order on every composition.
            boolean saveChanged = changeKey == 4 || impl.changedInstance(controller);
            Object saveTemp = impl.rememberedValue();
            if (saveChanged || saveTemp == empty) {
                saveTemp = new GridFunctionRef(0, controller, MergeToolController.class,
                        "onMergeOrSaveClicked", "onMergeOrSaveClicked()V", 0, (byte) 5);
                impl.updateRememberedValue(saveTemp);
            }
            ValueProducer saveRef = (ValueProducer) saveTemp;
            // Shifting left by 3 moves modifier's slot (bits 4-6) into bits 7-9, MergeContent's
            // modifier slot. For example, an unchanged modifier gives 16 << 3 = 128, which makes
            // MergeContent skip its own changed check. The state, items and callback slots are
            // left at 0, so MergeContent compares those itself.
            MergeContent(state, dragState, modifier, backRef, saveRef, impl,
                    (bits << 3) & 0x380);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new LambdaDispatcher2(controller, modifier, dirtyState, (byte) 28);
        }
    }

    /**
     * Lays out the merge screen as a root box containing the header and a column. The column holds
     * a top bar with the back button, a weighted middle and a bottom area with the optional save
     * button. An optional dimming overlay is added above the column. Slots are: state 1-3, items
     * 4-6, modifier 7-9, onBack 10-12, onSave 13-15.
     */
    public static final void MergeContent(LabelState state, ItemsState items, Modifier2 modifier,
            ValueProducer onBack, ValueProducer onSave, Composer composer, int dirtyState) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-706802445);
        int bits = dirtyState;
        if ((dirtyState & 6) == 0) {
            // Bit 3 (8) of the caller's flags selects identity comparison over equality comparison
            // for state. Bit 6 (64) does the same for items below.
            boolean changed = (dirtyState & 8) != 0 ? impl.changedInstance(state) : impl.changed(state);
            bits |= changed ? 4 : 2;
        }
        if ((dirtyState & 0x30) == 0) {
            boolean changed = (dirtyState & 64) != 0 ? impl.changedInstance(items) : impl.changed(items);
            bits |= changed ? 32 : 16;
        }
        if ((dirtyState & 0x180) == 0) {
            bits |= impl.changed(modifier) ? 256 : 128;
        }
        if ((dirtyState & 0xC00) == 0) {
            bits |= impl.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((dirtyState & 0x6000) == 0) {
            bits |= impl.changedInstance(onSave) ? 16384 : 8192;
        }
        // Mask 0x2493 checks bit 0 and the unchanged bits of all five slots, and 9362 is all five
        // unchanged.
        if (impl.shouldExecute(bits & 1, (bits & 0x2493) != 9362)) {
            Alignment3 start = BoxLayouts.box(ColorTokens.primary, false);
            // The key hash is read before buildContext and the modifier pass, then stored on the
            // node under LAYOUT_DIRECTION.
            int startHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext ctx = impl.buildContext();
            Modifier2 newModifier = BitMatrixUtils.composeOnceWithKey(impl, modifier);
            ComposeHelpers2.companion.getClass();
            ApplierFunction builder = ComposeUi.CONSTRUCTOR;
            impl.startNode();
            // On first composition a new node is created with the constructor function; on
            // recomposition the existing node at this position is reused.
            if (impl.inserting) {
                impl.createNode(builder);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, start);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, ctx);
            Integer hash = startHash;
            ComposerUpdater.set(impl, ComposeUi.LAYOUT_DIRECTION, hash);
            ComposerUpdater.setKind(impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, newModifier);
            // Items' slot (bits 4-6) is moved down to bits 1-3 for the header's first argument.
            ItemsHeader.render(items, null, impl, (bits >> 3) & 0x0E, 2);
            Modifier2 fill = SizeModifiers.fillMax;
            ColorScheme scheme = ColorScheme2.verticalCenter;
            ContentColorProvider contentProvider =
                    ContentColorProviders.provide(scheme, ColorTokens.onPrimary, impl, 0);
            int outerHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext ctx3 = impl.buildContext();
            Modifier2 m3 = BitMatrixUtils.composeOnceWithKey(impl, fill);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(builder);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, contentProvider);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, ctx3);
            ComposeSetter.setWithHash(outerHash, impl, ComposeUi.LAYOUT_DIRECTION,
                    impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, m3);
            ModifierNone mod = ModifierNone.INSTANCE;
            // The top bar box is offset by the top insets. It is closed right after IconButton,
            // and onBack's slot (bits 10-12) is shifted down by 9 to become IconButton's onClick
            // slot.
            Modifier2 weightMod = ModifierHelpers.topInsets(mod, impl, 6);
            Alignment3 weightAlign = BoxLayouts.box(ColorTokens.primary, false);
            int weightOuterHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext weightCtx = impl.buildContext();
            Modifier2 weightModifier = BitMatrixUtils.composeOnceWithKey(impl, weightMod);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(builder);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, weightAlign);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, weightCtx);
            ComposeSetter.setWithHash(weightOuterHash, impl, ComposeUi.LAYOUT_DIRECTION,
                    impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, weightModifier);
            IconButton((bits >> 9) & 0x0E, impl, onBack);
            impl.endReplaceableGroup(true);
            // Placed between the top bar and the bottom area with a weight of 1.0 and fill set to
            // true.
            IconImage.draw(impl, new ColumnWeight(1.0F, true));
            Modifier2 base = MeasureGeometryConverter.fillWith(
                    SizeModifiers.fillFraction(mod, 1.0F), MeasureGeometryConverter.FILL_SIZE);
            // The bottom area spans the full width at the fill size and applies the bottom insets.
            Modifier2 bottomMod = ModifierHelpers.bottomInsets(base, impl, 0);
            ContentColorProvider iconProvider =
                    ContentColorProviders.provide(scheme, ColorTokens.onSurfaceVariant, impl, 48);
            int iconOuterHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext iconCtx = impl.buildContext();
            Modifier2 iconModifier = BitMatrixUtils.composeOnceWithKey(impl, bottomMod);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(builder);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, iconProvider);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, iconCtx);
            ComposeSetter.setWithHash(iconOuterHash, impl, ComposeUi.LAYOUT_DIRECTION,
                    impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, iconModifier);
            // Both branches open a group with a distinct key, even the empty one, so showing or
            // hiding the save button keeps the group structure aligned across recompositions.
            if (state.showPrimary) {
                impl.startReplaceableGroup(1709681836);
                // onSave's slot (bits 13-15) is shifted down by 12 into the button's first slot.
                // The padding arguments are 16 and 8 around a full-width modifier.
                IconToggleComposable.render(onSave,
                        Paddings.symmetric(SizeModifiers.fillFraction(mod, 1.0F), 16.0F, 8.0F),
                        false, null, null, null, null, null,
                        ComposableLambdas.composableLambda(1040228886, new LambdaDispatcher(state, (byte) 20), impl),
                        impl, (bits >> 12) & 0x0E | 0x30000030, 508);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(1710194049);
                impl.endReplaceableGroup(false);
            }
            // These two calls close the bottom area node and then the column node, in the order
            // they were opened.
            impl.endReplaceableGroup(true);
            impl.endReplaceableGroup(true);
            // The overlay is a full-size node painted with a fixed background color, centering a
            // 16-unit rounded surface with empty content. It is a sibling of the column inside the
            // root box.
            if (state.showSecondary) {
                impl.startReplaceableGroup(941457471);
                Modifier2 dimFill = BackgroundModifiers.background(fill,
                        ColorKt2.intToColorLong(1711276032), ColorFilter2.DEFAULT);
                Alignment3 dimAlign = BoxLayouts.box(ColorTokens.center, false);
                int dimOuterHash = Long.hashCode(impl.compoundKeyHash);
                CompositionContext dimCtx = impl.buildContext();
                Modifier2 dimModifier = BitMatrixUtils.composeOnceWithKey(impl, dimFill);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(builder);
                } else {
                    impl.useNode();
                }
                ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, dimAlign);
                ComposerUpdater.set(impl, ComposeUi.DENSITY, dimCtx);
                ComposeSetter.setWithHash(dimOuterHash, impl, ComposeUi.LAYOUT_DIRECTION, impl, ComposeUi.UPDATE_KIND);
                ComposerUpdater.set(impl, ComposeUi.MODIFIER, dimModifier);

                AppColors dialogColors = (AppColors) impl.consume(LocalColors.LOCAL);
                SurfaceComposable.render(null, CornerShapes.rounded(16.0F), dialogColors.surface, 0L, 0.0F, null,
                        EmptyContent.INSTANCE, impl, 12582912, 121);

                // Closes the overlay node, then the replaceable group that was opened for the
                // showSecondary branch.
                impl.endReplaceableGroup(true);
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(942247413);
                impl.endReplaceableGroup(false);
            }
            // Closes the root box opened at the top of the body. In total five nodes can be
            // opened, and each is closed with endReplaceableGroup(true).
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new ComposeLambdaWrapper(state, items, modifier, onBack, onSave, dirtyState);
        }
    }

    /**
     * Renders a shadowed, rounded surface holding ScreenContent with the item actions. Slots are:
     * state 1-3, onShare 4-6, onPanelClick 7-9, onEdit 10-12, onAssign 13-15, onDelete 16-18,
     * modifier 19-21.
     */
    public static final void ActionMenu(MeasureState state, ValueProducer onShare,
            ValueConsumer onPanelClick, ValueProducer onEdit, ValueProducer onAssign,
            ValueProducer onDelete, Modifier2 modifier, Composer composer, int dirtyState) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1387182805);
        int bits = dirtyState | (((dirtyState & 6) != 0) ? 0
                : ((((dirtyState & 8) != 0) ? impl.changedInstance(state) : impl.changed(state)) ? 4 : 2));
        if ((dirtyState & 0x30) == 0) {
            bits |= impl.changedInstance(onShare) ? 32 : 16;
        }
        if ((dirtyState & 0x180) == 0) {
            bits |= impl.changedInstance(onPanelClick) ? 256 : 128;
        }
        if ((dirtyState & 0xC00) == 0) {
            bits |= impl.changedInstance(onEdit) ? 2048 : 1024;
        }
        if ((dirtyState & 0x6000) == 0) {
            bits |= impl.changedInstance(onAssign) ? 16384 : 8192;
        }
        if ((dirtyState & 0x30000) == 0) {
            bits |= impl.changedInstance(onDelete) ? 131072 : 65536;
        }
        if ((dirtyState & 0x180000) == 0) {
            bits |= impl.changed(modifier) ? 1048576 : 524288;
        }
        // Mask 0x92493 checks bit 0 and the unchanged bits of all seven slots, and 599186 is all
        // seven unchanged.
        if (impl.shouldExecute(bits & 1, (bits & 0x92493) != 599186)) {
            // Uses the same chain as IconButton, but starts from the caller's modifier instead of
            // an empty one.
            Modifier2 modifier2 = Shadows.shadow(
                    Paddings.all(
                            MeasureGeometryConverter.fillWith(
                                    SizeModifiers.fillFraction(modifier, 1.0F),
                                    MeasureGeometryConverter.DEFAULT_SIZE),
                            8.0F),
                    5.0F, CornerShapes.rounded(22.0F), 28);
            AppColors colors = (AppColors) impl.consume(LocalColors.LOCAL);
            SurfaceComposable.render(modifier2, CornerShapes.rounded(22.0F), colors.surface, 0L, 0.0F, null,
                    ComposableLambdas.composableLambda(-959309114,
                            new ScreenContent(state, onShare, onEdit, onAssign, onDelete, onPanelClick), impl),
                    impl, 12582912, 120);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new ComposeLambda2(state, onShare, onPanelClick, onEdit, onAssign, onDelete, modifier, dirtyState);
        }
    }

    /**
     * Draws a clickable row containing an 18-unit icon loaded from labelId, followed by the title
     * text in the theme typography. labelId is never compared for changes, so its slot (bits 1-3)
     * comes only from the caller.
     */
    public static final void TitleText(int labelId, String title, Modifier2 modifier,
            ValueProducer onClick, Composer composer, int dirtyState) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(936018542);
        int bits = dirtyState | (impl.changed(title) ? 32 : 16)
                              | (impl.changed(modifier) ? 256 : 128)
                              | (impl.changedInstance(onClick) ? 2048 : 1024);
        if (impl.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            // The click handling is applied on top of the caller's modifier, so the whole row, not
            // just the icon, responds to onClick.
            Modifier2 clickable = ObjectEquality.applyFlags(15, onClick, modifier, null, false);
            RowMeasurePolicy rowPolicy = RememberHelper.rememberValue(
                    new IconParams(4.0F, true, new ImageVectorKey((byte) 21)),
                            ColorTokens.error, impl, 54);
            int rowHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext ctx = impl.buildContext();
            Modifier2 resolved = BitMatrixUtils.composeOnceWithKey(impl, clickable);
            ComposeHelpers2.companion.getClass();
            ApplierFunction applier = ComposeUi.CONSTRUCTOR;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, rowPolicy);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, ctx);
            Integer hash = rowHash;
            ComposerUpdater.set(impl, ComposeUi.LAYOUT_DIRECTION, hash);
            ComposerUpdater.setKind(impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, resolved);
            Icon2 icon = IconResources.load(labelId, impl, 6);
            Modifier2 iconMod = SizeModifiers.square(ModifierNone.INSTANCE, 18.0F);
            AppColors appColors = (AppColors) impl.consume(LocalColors.LOCAL);
            IconComposable.render(icon, null, iconMod, appColors.content, impl, 440, 0);
            TextLayout themeTypography = ((TypographyTheme) impl.consume(LocalTypography.LOCAL)).style;
            // Text and icon both take the content color from the same local palette. Title's slot
            // (bits 4-6) is shifted down by 3 into the text's first slot.
            Text.render(title, null, ((AppColors) impl.consume(LocalColors.LOCAL)).content,
                    0L, null, null, 0L, null, new TextLinesSpec(5),
                    0L, 0, false, 0, 0, themeTypography,
                    impl, (bits >> 3) & 0x0E, 0, 130042);
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new TitleTextScope(labelId, title, modifier, onClick, dirtyState);
        }
    }

    /**
     * Puts the items header and an ActionMenu aligned to the outline position inside one box.
     * Slots are: state 1-3, items 4-6, modifier 7-9 and onSideA to onSideE in 10-12 up to 22-24.
     */
    public static final void ItemRow(MeasureState state, ItemsState items, Modifier2 modifier,
            ValueProducer onSideA, ValueConsumer onSideB, ValueProducer onSideC,
            ValueProducer onSideD, ValueProducer onSideE, Composer composer, int dirtyState) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(885943243);

        int bits = dirtyState | (((dirtyState & 6) != 0) ? 0
                : ((((dirtyState & 8) != 0) ? impl.changedInstance(state) : impl.changed(state)) ? 4 : 2));
        if ((dirtyState & 0x30) == 0) {
            bits |= ((((dirtyState & 0x40) != 0) ? impl.changedInstance(items) : impl.changed(items)) ? 32 : 16);
        }
        if ((dirtyState & 0x180) == 0) {
            bits |= impl.changed(modifier) ? 256 : 128;
        }
        if ((dirtyState & 0xC00) == 0) {
            bits |= impl.changedInstance(onSideA) ? 2048 : 1024;
        }
        if ((dirtyState & 0x6000) == 0) {
            bits |= impl.changedInstance(onSideB) ? 16384 : 8192;
        }
        if ((dirtyState & 0x30000) == 0) {
            bits |= impl.changedInstance(onSideC) ? 131072 : 65536;
        }
        if ((dirtyState & 0x180000) == 0) {
            bits |= impl.changedInstance(onSideD) ? 1048576 : 524288;
        }
        if ((dirtyState & 0xC00000) == 0) {
            bits |= impl.changedInstance(onSideE) ? 8388608 : 4194304;
        }
        // Mask 0x492493 checks bit 0 and all eight unchanged bits, and 4793490 is all eight
        // unchanged. The branches here are reversed compared with the other functions.
        if (!impl.shouldExecute(bits & 1, (bits & 0x492493) != 4793490)) {
            impl.skipToGroupEnd();
        } else {
            // Shifting right by 6 aligns onSideA to onSideE with ActionMenu's slots two to six.
            // For example, a changed onSideB sets 16384, and 16384 >> 6 = 256 lands in
            // ActionMenu's onPanelClick slot (0x380).
            int rowType = bits >> 6;

            // create root box
            Alignment3 align = BoxLayouts.box(ColorTokens.primary, false);
            int rootHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext ctx = impl.buildContext();
            Modifier2 rootMod = BitMatrixUtils.composeOnceWithKey(impl, modifier);
            ComposeHelpers2.companion.getClass();
            ApplierFunction applier = ComposeUi.CONSTRUCTOR;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(applier);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, ComposeUi.MEASURE_POLICY, align);
            ComposerUpdater.set(impl, ComposeUi.DENSITY, ctx);
            Integer rootHashInt = rootHash;
            ComposerUpdater.set(impl, ComposeUi.LAYOUT_DIRECTION, rootHashInt);
            ComposerUpdater.setKind(impl, ComposeUi.UPDATE_KIND);
            ComposerUpdater.set(impl, ComposeUi.MODIFIER, rootMod);

            ItemsHeader.render(items, null, impl, 0xE & bits >> 3, 2);

            ModifierNone modBase = ModifierNone.INSTANCE;
            // ActionMenu's modifier slot is left at 0 because a new aligned, inset modifier is
            // built here and has to be compared inside ActionMenu.
            ActionMenu(state, onSideA, onSideB, onSideC, onSideD, onSideE,
                    ModifierHelpers.topInsets(BoxScopes.INSTANCE.align(modBase, ColorTokens.outline), impl, 0),
                    impl, 0xE & bits | 0x70 & rowType | 0x380 & rowType |
                    0x1C00 & rowType | 0xE000 & rowType | 0x70000 & rowType);

            impl.endReplaceableGroup(true);
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new ItemRowScope(state, items, modifier,
                onSideA, onSideB, onSideC, onSideD, onSideE, dirtyState);
        }
    }

    /**
     * Entry point for the item screen. Reads state from the tool and remembers five callbacks
     * bound to it before passing everything to ItemRow.
     */
    public static final void ItemScreen(MeasureTool tool, Modifier2 modifier, Composer main, int dirtyState) {
        tool.getClass();
        ComposerImpl comp = (ComposerImpl) main;
        comp.startRestartGroup(405398107);
        int bits = dirtyState
                | (comp.changedInstance(tool) ? 4 : 2)
                | (comp.changed(modifier) ? 32 : 16);
        // As in MergeScreen, 18 means both the tool and the modifier are unchanged.
        if (!comp.shouldExecute(bits & 1, (bits & 0x13) != 18)) {
            comp.skipToGroupEnd();
        } else {
            MeasureState state = tool.getMeasureState();
            ItemsState items = (ItemsState) tool.dragHandler.state.getValue();
            int handlerBits = bits & 0x0E;
            // Each of the five remember blocks is refreshed when the tool's slot is 4 or
            // changedInstance reports a change. Otherwise it is created only on first composition.
            boolean changed = handlerBits == 4 || comp.changedInstance(tool);
            Object cursor = comp.rememberedValue();
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            if (changed || cursor == empty) {
                cursor = new ActionSwitchLambda(0, tool, MeasureTool.class, "onCloseClicked", "onCloseClicked()V", 0, (byte) 0);
                comp.updateRememberedValue(cursor);
            }
            ValueProducer lambda = (ValueProducer) cursor;
            int handlerFirst = handlerBits != 4 && !comp.changedInstance(tool) ? 0 : 1;
            Object selectionRef = comp.rememberedValue();
            if (handlerFirst != 0 || selectionRef == empty) {
                selectionRef = new ReceiverDispatchFunction(1, tool, MeasureTool.class, "onPanelClicked", "onPanelClicked(I)V", 0, (byte) 10);
                comp.updateRememberedValue(selectionRef);
            }
            ValueConsumer panelClicked = (ValueConsumer) selectionRef;
            int shareSame = handlerBits != 4 && !comp.changedInstance(tool) ? 0 : 1;
            Object shareRef = comp.rememberedValue();
            if (shareSame != 0 || shareRef == empty) {
                shareRef = new ActionSwitchLambda(0, tool, MeasureTool.class, "onShareClicked", "onShareClicked()V", 0, (byte) 1);
                comp.updateRememberedValue(shareRef);
            }
            ValueProducer share = (ValueProducer) shareRef;
            int assignChanged = handlerBits != 4 && !comp.changedInstance(tool) ? 0 : 1;
            Object assignRef = comp.rememberedValue();
            if (assignChanged != 0 || assignRef == empty) {
                assignRef = new ActionSwitchLambda(0, tool, MeasureTool.class, "onAssignGroupClicked", "onAssignGroupClicked()V", 0, (byte) 2);
                comp.updateRememberedValue(assignRef);
            }
            ValueProducer assign = (ValueProducer) assignRef;
            int deleteChanged = handlerBits != 4 && !comp.changedInstance(tool) ? 0 : 1;
            Object deleteRef = comp.rememberedValue();
            if (deleteChanged != 0 || deleteRef == empty) {
                deleteRef = new ActionSwitchLambda(0, tool, MeasureTool.class, "onDeleteClicked", "onDeleteClicked()V", 0, (byte) 3);
                comp.updateRememberedValue(deleteRef);
            }
            // Positional mapping into ItemRow and then ActionMenu: the close callback reaches
            // ActionMenu's onShare, the panel callback its onPanelClick, the share callback its
            // onEdit, the assign callback its onAssign and the delete callback its onDelete. The
            // modifier slot is shifted left by 3 into bits 7-9.
            ItemRow(state, items, modifier, lambda, panelClicked, share, assign, (ValueProducer) deleteRef, comp, (bits << 3) & 0x380);
        }
        ViewSession scope = comp.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new ItemClickLambda(tool, modifier, dirtyState, (byte) 16);
        }
    }

    /**
     * Shows a "Select" toolbar button and a switch, both driven by one remembered Boolean holder
     * that starts as false. The four arguments are passed on to the switch's content lambda.
     */
    public static final void SelectionToggle(ValueProducer toggleIcon, ValueProducer title, ValueProducer onClose,
                                            ValueProducer onToggle, Composer composer, int dirtyState) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1378062401);
        // All four arguments are compared unconditionally, regardless of any bits the caller
        // already supplied.
        int bits = dirtyState
                | (impl.changedInstance(toggleIcon) ? 4 : 2)
                | (impl.changedInstance(title) ? 32 : 16)
                | (impl.changedInstance(onClose) ? 256 : 128)
                | (impl.changedInstance(onToggle) ? 2048 : 1024);
        if (impl.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            Object remembered = impl.rememberedValue();
            EmptyMarker2 empty = ComposeDefaults.EMPTY;
            // The holder is created only when no value is stored yet, so it survives recomposition
            // and does not depend on any argument.
            if (remembered == empty) {
                remembered = LazyFactory2.create(Boolean.FALSE);
                impl.updateRememberedValue(remembered);
            }
            ChannelSink channel = (ChannelSink) remembered;
            Object content = impl.rememberedValue();
            if (content == empty) {
                content = new ContentLambda(channel, (byte) 27);
                impl.updateRememberedValue(content);
            }
            ValueProducer content2 = (ValueProducer) content;
            ToolbarButton.render(content2, 2131231273, "Select", 0L, null, impl, 438, 24);
            // The switch reads the holder's current value on every run of the body. The remembered
            // lambda at 514 is the one that updates it.
            boolean toggled = (Boolean) channel.getValue();
            Object onStateChanged = impl.rememberedValue();
            if (onStateChanged == empty) {
                onStateChanged = new ContentLambda(channel, (byte) 28);
                impl.updateRememberedValue(onStateChanged);
            }
            SwitchComposable.render(toggled, (ValueProducer) onStateChanged,
                    null,
                    0L, null, null, null, 0L, 0.0F,
                    ComposableLambdas.composableLambda(-1070606278,
                            new SelectionLambda(toggleIcon, title, onClose, onToggle, channel, (byte) 4), impl),
                    impl, 48, 2044);
        } else {
            impl.skipToGroupEnd();
        }
        ViewSession scope = impl.endRestartGroup();
        if (scope != null) {
            scope.innerListener = new DispatchLambda((byte) 15, dirtyState, toggleIcon, title, onClose, onToggle);
        }
    }

    /**
     * Reverses fromString. source must actually be a StringList whose items are a Collection, or
     * the casts throw ClassCastException.
     */
    public static final String[] toStringArray(ListSource source) {
        // getClass forces a NullPointerException for a null source.
        source.getClass();
        return (String[]) ((Collection) ((StringList) source).items).toArray(new String[0]);
    }

    /**
     * Produces a tag of at most 23 characters. Names that already fit are returned whole, package
     * included.
     */
    public static String toLogTag(String className) {
        int dotIndex;
        int length;
        String tag;
        if (className.length() <= 23) {
            tag = "".concat(className);
        } else {
            // Keep only the simple class name when the tag is too long
            dotIndex = -1;
            length = className.length();
            // Scans backwards for the last '.' or '$'. If there is none, dotIndex stays -1 and
            // substring(0) keeps the whole name.
            for (int i = length - 1; i >= 0; --i) {
                char ch = className.charAt(i);
                if (ch == '.' || ch == '$') {
                    dotIndex = i;
                    break;
                }
            }

            String substr = className.substring(dotIndex + 1);
            tag = "".concat(substr);
        }

        // A long simple name is still cut off. For example, "a.b.VeryLongScreenControllerName" (32
        // characters) first becomes "VeryLongScreenControllerName" (28) and is then cut to
        // "VeryLongScreenControlle".
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    /**
     * Maps java.util.logging levels to Android priorities by threshold, so custom levels fall into
     * the nearest lower bucket. For example, CONFIG (700) is below INFO (800) but at least FINE
     * (500), so it maps to DEBUG, while FINER (400) maps to VERBOSE.
     */
    public static int toAndroidPriority(Level level) {
        int levelValue = level.intValue();
        if (levelValue >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (levelValue >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (levelValue >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        if (levelValue >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }
}
