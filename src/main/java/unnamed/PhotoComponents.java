/*
 * Jetpack Compose functions for a paged photo viewer and for a single picture card. photoStrip
 * remembers a pager state whose start page is clamped into the list. It launches an effect, keyed
 * on that state, that runs a task holding onAction. It then emits a full-size box holding the
 * pager, whose pages draw PhotoStripContent, with a bottom panel of an accent strip and the edit
 * and delete buttons from actionButtons. pictureCard keeps per-URL load state in remembered
 * MutableStates that reset whenever the URL changes, and lays a caption over the image when a
 * description exists. Each function opens a restart group, skips its body when the composer
 * reports nothing changed, and registers a block that reruns it with the same arguments.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Photo strip and picture card composables.
 */
public abstract class PhotoComponents {

    /**
     * Shared caption style at 16 sp with light weight, using the default colour of LocalTextColor.
     */
    public static final TextStyle defaultTextStyle = new TextStyle(
            0L,
            ResourceColor.sp(16),
            FontWeight.LIGHT,
            LocalTextColor.defaultValue,
            0L, 0, 0, 0L,
            new PlatformStyle(true),
            16252889
    );

    /** Height of the action bar and size of its buttons. */
    public static final float thumbnailSize = 56.0F;

    public static final void photoStrip(
            List photos,
            int initialIndex,
            PictureClickHandler onPictureClick,
            ActionFunction onEdit,
            ActionFunction onDelete,
            UnaryFunction onAction,
            Modifier2 modifier,
            Composer composer,
            final int $changed
    ) {
        // Only these four arguments are null-checked; onPictureClick and modifier are not.
        photos.getClass();
        onEdit.getClass();
        onDelete.getClass();
        onAction.getClass();

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This restart group must be closed by endRestartGroup below on both the executed and the
        // skipped paths.
        composerImpl.startRestartGroup(1333600298);

        // Each parameter adds two bits to its slot: the higher value when the composer sees a
        // change, the lower when it does not (photos 4 or 2, initialIndex 32 or 16, and so on).
        // The modifier is never compared; the constant 1572864 fills its slot.
        int i = $changed | (composerImpl.changed(photos) ? 4 : 2)
                | (composerImpl.changed(initialIndex) ? 32 : 16)
                | (composerImpl.changed(onPictureClick) ? 256 : 128)
                | (composerImpl.changedInstance(onEdit) ? 2048 : 1024)
                | (composerImpl.changedInstance(onDelete) ? 16384 : 8192)
                | (composerImpl.changedInstance(onAction) ? 131072 : 65536)
                | 1572864;
        int i4 = i;
        Modifier2 resultModifier;
        // The mask keeps bit 0 and the low bit of each slot, and the body is skipped only when
        // every low bit is set and bit 0 is clear. For example, if photos changed, bit 1 is
        // absent, the comparison differs and the body runs.
        if (composerImpl.shouldExecute(i4 & 1, (i4 & 599187) != 599186)) {
            // Clamps the start page into [0, size - 1]. With 3 photos an index of 7 becomes 2, and
            // with an empty list any index becomes 0.
            int safeInitialIndex = MathUtils.clamp(
                    initialIndex, 0, Math.max(0, photos.size() - 1));

            // Bits 1 to 3 equal to 4 mean photos changed; only then, or when nothing is remembered
            // yet, is a new ScrollHandler built over the list.
            int listChanged = (i4 & 14) != 4 ? 0 : 1;
            Object rememberedPage = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (listChanged != 0 || rememberedPage == empty) {
                rememberedPage = new ScrollHandler(photos, (byte) 1);
                composerImpl.updateRememberedValue(rememberedPage);
            }
            PagerState state = PagerStates.rememberPagerState(
                    safeInitialIndex, composerImpl,
                    (ActionFunction) rememberedPage);

            // Bits 16 to 18 equal to 131072 mean onAction changed. The task is rebuilt when
            // onAction or the pager state changes, so it never holds a stale callback.
            boolean needsAction = (458752 & i4) == 131072;
            boolean changed2 = composerImpl.changed(state) | needsAction;
            Object action = composerImpl.rememberedValue();
            if (changed2 || action == empty) {
                action = new SuspendTask(onAction, state, null, (byte) 3);
                composerImpl.updateRememberedValue(action);
            }
            // The effect is keyed on the pager state, so it restarts only when that state object
            // changes.
            Constants2.launchedEffect(
                    composerImpl, (SuspendFunction2) action, state);

            ColorsHolder colorsHolder = ResponsiveSizing.rememberSizing(composerImpl);
            long accentBorderColor = ColorResolver.resolve(2131101463, composerImpl);

            // Outer Box
            Modifier2 modifier2 = BackgroundModifier.background(
                    ModifierOffset.fillMaxSize, ColorAlpha.BASE,
                    ColorFilter2.DEFAULT);
            BoxLayoutPolicy boxPolicy = BoxLayouts.policy(Alignments.BOX_CONTENT, false);
            // Emits the outer box node. The key hash and scope are read before startReusableNode,
            // and the updates run in a fixed order: measure policy, locals, key hash, init, then
            // modifier.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerScope cm = composerImpl.currentScope();
            Modifier2 composed = ComposedModifierKt.composeOnceWithKey(composerImpl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) composerImpl.createNode(factory);
            else composerImpl.useNode();
            ComposeUpdateKey key1 = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            Updater.set(composerImpl, key1, boxPolicy);
            ComposeUpdateKey key2 = ComposeUiNodeCompanion.SET_LOCALS;
            Updater.set(composerImpl, key2, cm);
            Integer boxedHash = keyHash;
            ComposeUpdateKey key3 = ComposeUiNodeCompanion.SET_KEY_HASH;
            Updater.set(composerImpl, key3, boxedHash);
            NodeInitializer initializer = ComposeUiNodeCompanion.INIT;
            Updater.init(composerImpl, initializer);
            ComposeUpdateKey key4 = ComposeUiNodeCompanion.SET_MODIFIER;
            Updater.set(composerImpl, key4, composed);

            // Pager
            int pagerMask = 24624;
            int extraClear = 16364;
            // The pager takes the remembered state and a composable lambda with its own group key.
            // The lambda captures the list, the click handler and the accent colour for each page.
            ComposeHelpers.renderOverlay(
                    1, pagerMask, extraClear, null, null,
                    ComposableLambdas.composableLambda(1036875843,
                            new PhotoStripContent(photos, onPictureClick, accentBorderColor),
                            composerImpl),
                    composerImpl,
                    null,
                    ModifierOffset.fillMaxSize, null, null,
                    state,
                    null, null, false);

            // Bottom panel aligned inside the box
            Modifier2 bottomModifier = ButtonCore.INSTANCE.align(
                    ModifierCompanion.INSTANCE, Alignments.PANEL);
            ColorScheme rowMeasure2 = ColorSchemeDefaults.measurePolicy(
                    Arrangement.COLUMN_DEFAULT,
                    Alignments.COLUMN_HORIZONTAL, composerImpl, 0);

            // The key hash and scope are read again because the composer's position has moved into
            // the box.
            keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerScope cm2 = composerImpl.currentScope();
            Modifier2 bottomComposed = ComposedModifierKt.composeOnceWithKey(
                    composerImpl, bottomModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) composerImpl.createNode(factory);
            else composerImpl.useNode();
            Updater.set(composerImpl, key1, rowMeasure2);
            Updater.set(composerImpl, key2, cm2);
            // Applies the same key-hash and init updates as the outer box, through one helper
            // call.
            NodeUpdates.setKeyHash(keyHash, composerImpl, key3, composerImpl, initializer);
            Updater.set(composerImpl, key4, bottomComposed);

            // Accent-coloured strip above the action buttons
            SpacerLayout.place(
                    composerImpl,
                    BackgroundModifier.background(
                            ModifierOffset.padded(
                                    ModifierOffset.scaled(ModifierCompanion.INSTANCE, 1.0F),
                                    colorsHolder.height),
                            accentBorderColor,
                            ColorFilter2.DEFAULT));

            // Shifting right by 6 and masking with 1008 moves the onEdit and onDelete slots (bits
            // 10 to 15) to bits 4 to 9, the second and third slots of actionButtons. Its colour
            // slot is left 0, so actionButtons compares the colour itself.
            actionButtons(
                    accentBorderColor,
                    onEdit,
                    onDelete,
                    composerImpl,
                    (i4 >> 6) & 1008);

            // end bottom panel
            composerImpl.end(true);
            // end outer Box
            composerImpl.end(true);
            // After a run the restart block receives ModifierCompanion.INSTANCE, while a skip
            // passes along the caller's modifier.
            resultModifier = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }

        // The returned scope is null when nothing read in the group can trigger recomposition;
        // otherwise the block stores every argument and the original $changed for replay.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.innerListener = new PhotoStripBlock(
                    photos, initialIndex, onPictureClick, onEdit, onDelete, onAction,
                    resultModifier, $changed);
        }
    }

    // --- actionButtons ---
    public static final void actionButtons(
            long backgroundColor,
            ActionFunction onEdit,
            ActionFunction onDelete,
            Composer composer,
            final int $changed
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(283909929);

        int i;
        // A slot is compared here only when the caller left its bits at 0; otherwise the caller's
        // bits are used as they are. photoStrip, for instance, supplies the onEdit and onDelete
        // bits, so only the colour is checked.
        if (($changed & 6) == 0) {
            i = (composerImpl.changed(backgroundColor) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= composerImpl.changedInstance(onEdit) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= composerImpl.changedInstance(onDelete) ? 256 : 128;
        }

        // The mask 147 covers bit 0 and the low bits of the three slots, so the row is skipped
        // only when the colour and both callbacks are unchanged.
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            Alignment centerVertically = Alignments.ROW_VERTICAL;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 m1 = ModifierOffset.scaled(modifier, 1.0F);
            float size = PhotoComponents.thumbnailSize;
            // The row's modifier uses thumbnailSize as its size value, and the background is
            // painted in the given colour.
            Modifier2 m2 = ModifierOffset.padded(m1, size);
            Modifier2 modifier2 = BackgroundModifier.background(
                    m2, backgroundColor,
                    ColorFilter2.DEFAULT);

            LayoutMeasure measurePolicy = RememberHelper.rememberValue(
                    Arrangement.ROW_DEFAULT,
                    centerVertically, composerImpl, 48);
            int i2 = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerScope cm = composerImpl.currentScope();
            Modifier2 composed = ComposedModifierKt.composeOnceWithKey(composerImpl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) composerImpl.createNode(factory);
            else composerImpl.useNode();
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_LOCALS, cm);
            Integer boxedHash = i2;
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_KEY_HASH, boxedHash);
            Updater.init(composerImpl, ComposeUiNodeCompanion.INIT);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MODIFIER, composed);

            ModifierCompanion iconModifier = ModifierCompanion.INSTANCE;
            Modifier2 sized = ModifierOffset.sized(iconModifier, size);
            // Shifting right by 3 and masking with 14 moves onEdit's bits 4 to 6 into the button's
            // first slot; the delete button below shifts by 6 to take onDelete's bits 7 to 9.
            ButtonComposable.button(
                    onEdit, sized, false, null,
                    null, null,
                    ButtonIcons.EDIT, composerImpl,
                    (i >> 3) & 14 | 1572912, 60);

            // A spacer with FillModifier(1.0F, true) is placed between the two buttons.
            SpacerLayout.place(composerImpl, new FillModifier(1.0F, true));

            Modifier2 sized2 = ModifierOffset.sized(iconModifier, size);
            ButtonComposable.button(
                    onDelete, sized2, false, null,
                    null, null,
                    ButtonIcons.DELETE, composerImpl,
                    (i >> 6) & 14 | 1572912, 60);

            // Closes the row node; the restart group is closed separately by endRestartGroup.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.innerListener = new ActionButtonsBlock(
                    backgroundColor, onEdit, onDelete, $changed);
        }
    }

    // --- pictureCard ---
    public static final void pictureCard(
            PictureModel picture,
            PictureClickHandler onClick,
            long backgroundColor,
            Composer composer,
            final int $changed
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1930552520);

        // Unlike actionButtons, every slot is always compared, whatever bits the caller passed.
        int i = $changed | (composerImpl.changed(picture) ? 4 : 2)
                | (composerImpl.changed(onClick) ? 32 : 16)
                | (composerImpl.changed(backgroundColor) ? 256 : 128);
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            Context context = (Context) composerImpl.consume(ContextLocal.CONTEXT);
            String imageId = picture.getPictureUrl();

            // The image state is keyed on the URL, so a new URL starts from null instead of
            // showing the previous picture's state.
            boolean pathChanged = composerImpl.changed(imageId);
            Object rememberedPath = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (pathChanged || rememberedPath == empty) {
                rememberedPath = MutableStateFactory.create(null);
                composerImpl.updateRememberedValue(rememberedPath);
            }
            MutableState localPath = (MutableState) rememberedPath;

            // Bits 4 to 6 equal to 32 mean onClick changed. The job is rebuilt when onClick, the
            // URL, the context or the state object changes.
            boolean decodeChanged = (i & 112) == 32 | composerImpl.changed(imageId)
                    | composerImpl.changedInstance(context) | composerImpl.changed(localPath);
            Object gestureJob = composerImpl.rememberedValue();
            Object gestureJob1;
            MutableState localPath1;
            if (decodeChanged || gestureJob == empty) {
                gestureJob1 = new GestureJob(
                        imageId,
                        onClick,
                        context,
                        localPath1 = localPath,
                        null,
                        (byte) 9);
                composerImpl.updateRememberedValue(gestureJob1);
            } else {
                gestureJob1 = gestureJob;
                localPath1 = localPath;
            }
            // Keyed on the URL only, so a new job object with the same URL is stored but the
            // running effect is not restarted.
            Constants2.launchedEffect(
                    composerImpl, (SuspendFunction2) gestureJob1, imageId);

            // The description state is reset to null on each URL change, for the same reason as
            // the image state.
            boolean descChanged = composerImpl.changed(imageId);
            Object rememberedDesc = composerImpl.rememberedValue();
            if (descChanged || rememberedDesc == empty) {
                rememberedDesc = MutableStateFactory.create(null);
                composerImpl.updateRememberedValue(rememberedDesc);
            }
            MutableState cachedDesc = (MutableState) rememberedDesc;

            FillElement modifier = ModifierOffset.fillMaxSize;
            BoxLayoutPolicy measurePolicy = BoxLayouts.policy(
                    Alignments.BOX_CONTENT, false);
            int i2 = Long.hashCode(composerImpl.compoundKeyHash);
            ComposerScope cm = composerImpl.currentScope();
            Modifier2 composed = ComposedModifierKt.composeOnceWithKey(composerImpl, modifier);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) composerImpl.createNode(factory);
            else composerImpl.useNode();
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_LOCALS, cm);
            Integer boxedHash = i2;
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_KEY_HASH, boxedHash);
            Updater.init(composerImpl, ComposeUiNodeCompanion.INIT);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MODIFIER, composed);

            // The dispatcher is remembered once with no key and reused for the whole life of this
            // slot.
            Object clickHandler = composerImpl.rememberedValue();
            if (clickHandler == empty) {
                clickHandler = new ComposeCallbackDispatcher((byte) 21);
                composerImpl.updateRememberedValue(clickHandler);
            }
            UnaryFunction onViewEntry = (UnaryFunction) clickHandler;

            // The setter is rebuilt when either state object is replaced, which happens on each
            // URL change.
            boolean loaderChanged = composerImpl.changed(localPath1) | composerImpl.changed(cachedDesc);
            Object loader = composerImpl.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new ImageStateSetter(cachedDesc, localPath1, (byte) 0);
                composerImpl.updateRememberedValue(loader);
            }
            PictureLoader.load(
                    onViewEntry,
                    modifier,
                    (UnaryFunction) loader,
                    composerImpl, 54, 0);

            String desc = picture.getPictureDescription();
            // The caption is shown only for a non-null, non-empty description. Both branches open
            // a replaceable group with its own key, so switching between them keeps the composer's
            // slots aligned.
            if (desc != null && desc.length() != 0) {
                composerImpl.startReplaceableGroup(-986131969);
                long textColor = ColorResolver.resolve(2131101489, composerImpl);
                Alignments2 overlayAlignment = Alignments.CAPTION;
                Modifier2 overlayBg = BackgroundModifier.background(
                        ModifierOffset.scaled(
                                ButtonCore.INSTANCE.align(
                                        ModifierCompanion.INSTANCE, overlayAlignment),
                                1.0F),
                        backgroundColor, ColorFilter2.DEFAULT);
                // A 5-unit padding surrounds the caption text inside its coloured background.
                Modifier2 paddedText = PaddingModifier.paddingAll(overlayBg, 5.0F);
                TextComposable.text(
                        desc, paddedText, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        defaultTextStyle,
                        composerImpl, 0, 12582912, 131064);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-985763596);
                composerImpl.end(false);
            }

            // Closes the box node opened above; this must come after the caption branch.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.innerListener = new DispatchingAction3(
                    picture, onClick, backgroundColor, $changed);
        }
    }
}
