/*
 * Compose UI for picking items: three composables draw an index chip, a selectable row chip and a
 * badge, and randomItem draws a random element from the shared item list. Each composable follows
 * the same order: open a restart group, fold per-parameter change bits into a mask, then either
 * emit its Surface or Chip or skip to the group end, close the group and, if a scope comes back,
 * store a lambda that reruns it with the same arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class ItemPickerUi {
    public static final List EMPTY_ITEMS;
    public static final int DEFAULT_COLOR;
    public static final float DEFAULT_SIZE;


    public static final void RenderIndexChip(Integer itemId, ValueProducer content, Composer composer, int changed) {
        ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(1720064405);

        // Each parameter gets a 3-bit slot: itemId uses bits 1-3 (4 means changed, 2 unchanged)
        // and content uses bits 4-6 (32 or 16). The caller's changed bits are kept as well.
        int changeMask = (changed
                | (composerState.changed(itemId) ? 4 : 2)
                | (composerState.changedInstance(content) ? 32 : 16));

        // Masking with 0x13 keeps bit 0 and the unchanged bit of both slots. The result equals 18
        // only when both arguments are unchanged and bit 0 is clear, as in 2|16 = 18, and that is
        // the one case that passes false to P.
        if (composerState.P(changeMask & 1, (changeMask & 0x13) != 18)) {
            boolean isClickable = false;

            // The flags argument shifts content's slot from bits 4-6 down to 1-3 and adds 0x30.
            SurfaceComposable.Surface(
                    content,
                    ModifierFactory.size(SizeModifiers.FULL_SIZE),
                    isClickable,
                    CornerShapes.DEFAULT,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(
                            1834104106,
                            new IndexChipContent(itemId),
                            composerState),
                    composerState,
                    changeMask >> 3 & 0xe | 0x30,
                    1012
            );
        } else {
            composerState.skipToGroupEnd();
        }

        ViewSession session = composerState.endRestartGroup();
        if (session != null) {
            // The rerun lambda receives the caller's original changed value, not the computed
            // mask.
            session.innerListener = new ItemClickLambda(itemId, content, changed, (byte) 3);
        }
    }

    public static final void RenderSelectorRow(int itemId, Function1 onItemClick, ValueProducer content, Modifier2 modifier, Composer composer, int changed, int arrow) {
        // Calling getClass on each argument throws for null before any group is opened.
        onItemClick.getClass();

        content.getClass();
        ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(-1453306444);
        int bits = changed;

        // A slot is filled in only when the caller left both of its bits clear; otherwise the
        // caller's bits are used as they are.
        if ((changed & 0b110) == 0) {
            bits |= composerState.changed(itemId) ? 0b100 : 0b010;
        }
        if ((changed & 0b110000) == 0) {
            bits |= composerState.changedInstance(onItemClick)
                    ? 32
                    : 16;
        }
        if ((changed & 0b110000000) == 0) {
            bits |= composerState.changedInstance(content)
                    ? 256
                    : 128;
        }

        // Bit 8 of arrow forces the modifier slot to 0xC00, and inside the body the modifier is
        // replaced by ModifierNone.INSTANCE.
        int n = arrow & 8;
        Modifier2 modifier2;
        if (n != 0) {
            bits |= 0xC00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            bits |= composerState.changed(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }

        // The mask keeps bit 0 plus the unchanged bit of itemId, onItemClick, content and
        // modifier. The false case is all four unchanged with bit 0 clear.
        if (composerState.P(bits & 1, (bits & 0b10010010011) != 0b10010010010)) {
            if (n != 0) {
                modifier2 = ModifierNone.INSTANCE;
            }

            // isSelected is true when itemId is not contained in EMPTY_ITEMS.
            boolean isSelected = !EMPTY_ITEMS.contains(itemId);
            BorderStyle chipStyle = new BorderStyle(DEFAULT_SIZE);

            Modifier2 chipModifier = SizeModifiers.fillFraction(modifier2, 1.0f);

            IconParams leadingIcon = new IconParams(
                    12f,
                    true,
                    new ImageVectorKey((byte) 20)
            );
            IconParams trailingIcon = new IconParams(
                    12f,
                    true,
                    new ImageVectorKey((byte) 21)
            );

            // The remembered click handler is rebuilt when itemId, onItemClick, content or
            // isSelected changed, or when nothing has been remembered yet. Modifier changes never
            // force a rebuild.
            boolean needsRecomposition = (bits & 14) == 4 | (bits & 112) == 32
                    | composerState.changed(isSelected)
                    | (bits & 896) == 256;

            Object onClick = composerState.rememberedValue();
            if (needsRecomposition || onClick == ComposeDefaults.EMPTY) {
                onClick = new SelectorHandler(itemId, onItemClick, isSelected, content);

                composerState.updateRememberedValue(onClick);
            }

            ChipComposable.Chip(
                    chipStyle,
                    chipModifier,
                    null,
                    null,
                    trailingIcon,
                    leadingIcon,
                    null,
                    false,
                    null,
                    (Function1) onClick,
                    composerState,
                    1769472,
                    924
            );
        } else {
            composerState.skipToGroupEnd();
        }

        ViewSession session = composerState.endRestartGroup();
        if (session != null) {
            // modifier2 is ModifierNone.INSTANCE if the body ran with the default bit set. It is
            // passed on together with the original changed and arrow values.
            session.innerListener = new SelectorRowUpdate(itemId, onItemClick, content, modifier2, changed, arrow);
        }
    }

    public static final void RenderBadge(int itemId, boolean selected, ValueProducer content, Composer composer, int changed) {
        ComposerImpl composerState = (ComposerImpl) composer;

        composerState.startRestartGroup(1215870759);

        // itemId, selected and content take bits 1-3, 4-6 and 7-9. For example, an unchanged
        // itemId and content with a changed selected give 2|32|128 = 162, and 162 & 0x93 = 130,
        // which is not 0x92, so the badge redraws.
        int dirtyCheck = changed
                | (composerState.changed(itemId) ? 4 : 2)
                | (composerState.changed(selected) ? 32 : 16)
                | (composerState.changedInstance(content) ? 256 : 128);

        if (composerState.P(dirtyCheck & 1, (dirtyCheck & 0x93) != 0x92)) {

            Modifier2 chipModifier = ModifierFactory.size(SizeModifiers.FULL_SIZE);
            in7 currentShape = CornerShapes.DEFAULT;

            BorderStroke selectionBorder;
            // Each branch opens its own replace group with a distinct key. Only the selected
            // branch reads the colors local and builds a border of width 2 in the primary color.
            if (selected) {

                composerState.startReplaceGroup(220703836);
                AppColors colors = (AppColors) composerState.consume(LocalColors.COMPOSITION_LOCAL);

                selectionBorder = CrashReporter2.borderStroke(
                        colors.primary,
                        2f);
                composerState.q(false);
            } else {
                composerState.startReplaceGroup(-1748058666);
                composerState.q(false);

                selectionBorder = null;
            }

            // Shifting dirtyCheck right by 6 and masking with 0b1110 moves content's slot from
            // bits 7-9 to 1-3 for Surface.
            SurfaceComposable.Surface(
                    content,
                    chipModifier,
                    false,
                    currentShape,
                    0L,
                    0L,
                    0f,
                    0f,
                    selectionBorder,
                    null,
                    ComposableLambdas.rememberLambda(
                            1187933628,
                            new BadgeContent(itemId, selected),
                            composerState),
                    composerState,
                    dirtyCheck >> 6 & 0b1110 | 0b110000,
                    0b0010_1111_0100
            );
        } else {
            composerState.skipToGroupEnd();
        }

        ViewSession session = composerState.endRestartGroup();
        if (session != null) {
            session.innerListener = new BadgeUpdate(itemId, changed, content, selected);
        }
    }

    public static final int randomItem() {
        RandomDefaults defaultRandom = BoundedRandom.DEFAULT;
        Collection items = EMPTY_ITEMS;
        items.getClass();
        // The index comes from nextInt(size). An empty list goes to ErrorReporter.fail instead,
        // and 0 is returned only if that call returns.
        if (!items.isEmpty()) {
            int size = items.size();
            return ((Number) ListUtils.elementAt(items, BoundedRandom.RANDOM_SOURCE.nextInt(size))).intValue();
        }
        ErrorReporter.fail("Collection is empty.");
        return 0;
    }

    static {
        EMPTY_ITEMS = CollectionUtils.asList(new Integer[0]);
        DEFAULT_COLOR = -11751600;
        DEFAULT_SIZE = 44f;
    }
}
