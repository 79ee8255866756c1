/*
 * Composable building blocks for a text field with a focus-triggered action, a chip-like variant
 * with padding and an optional count badge, a fixed icon, and the shared field colors. Each
 * composable opens a group, folds per-argument change checks into dirty flags, runs its body or
 * skips to the group end, and registers a restart object that captures its arguments. TextWithIcon
 * and LabeledChip both remember an interaction state, collect its focus value and pass it to
 * ToggleWithCallback, which invokes the action each time focus turns on. Both then hand label,
 * trailing and supporting lambdas to a field renderer, with colors from defaultTextStyle.
 */
package unnamed;

import java.util.Objects;

public abstract class ComposeWidgets
{
    public static final long placeholderColor;
    public static final float iconSize;

    static
    {
        int initFlag = ColorKt.initFlag;
        // Base color reused by defaultTextStyle for four of its color slots.
        placeholderColor = ColorKt.baseColor;
        iconSize = 24.0F;
    }

    /**
     * Takes no arguments besides the flags, so whether the body runs depends only on $changed and
     * the composer.
     */
    public static final void DrawIcon(int $changed, Composer $composer)
    {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startGroup(-1011690063);
        if (composer.shouldExecute($changed & 1, $changed != 0))
        {
            Painter painter = IconResources.load(2131231422, composer, 6);
            long color = AppColors.purpleSlider;
            // Draws the loaded icon at the 24-unit iconSize, tinted with AppColors.purpleSlider.
            IconButton.show(painter, null, SizeModifiers.size(ModifierNone.INSTANCE, iconSize), color, composer, 440, 0);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        ViewSession scopeUpdate = composer.endGroup();
        if (scopeUpdate != null)
        {
            // Restart callback that reruns this composable with the same $changed flags.
            scopeUpdate.innerListener = new DispatchFunction2((byte) 7, $changed);
        }
    }

    public static final void TextWithIcon(
            MutableEventFlow events,
            String text,
            Modifier2 modifier,
            boolean enabled,
            String subtitle,
            int chevron,
            MeasurePolicy measurePolicy,
            ValueProducer action,
            Composer $composer,
            int $changed,
            int $default)
    {
        Objects.requireNonNull(events);
        Objects.requireNonNull(text);
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startGroup(2003356980);
        // Each argument owns a 3-bit slot: argument i uses bits 3i+1 to 3i+3, writing 4 when it
        // changed and 2 when it did not. Here events writes 4 or 2 and text writes 32 or 16.
        int dirty = (composerImpl.changed(events) ? 4 : 2) | $changed | (composerImpl.changed(text) ? 32 : 16);
        // Modifier is only re-checked when the caller's flags say nothing about it (bits 7 and 8
        // are clear).
        if (($changed & 384) == 0)
        {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        dirty |= composerImpl.changedBoolean(enabled) ? 2048 : 1024;
        // A defaulted argument gets both low slot bits (subtitle: 8192 and 16384), which counts as
        // unchanged in the skip test.
        if (($default & 16) != 0)
        {
            dirty |= 24576;
        }
        else
        {
            dirty |= composerImpl.changed(subtitle) ? 16384 : 8192;
        }
        if (($default & 32) != 0)
        {
            dirty |= 196608;
        }
        else if (($changed & 196608) == 0)
        {
            dirty |= composerImpl.changedInt(chevron) ? 131072 : 65536;
        }
        if (($default & 64) != 0)
        {
            dirty |= 1572864;
        }
        else
        {
            dirty |= composerImpl.changed(measurePolicy) ? 1048576 : 524288;
        }
        if (($default & 128) != 0)
        {
            dirty |= 12582912;
        }
        else
        {
            dirty |= composerImpl.changedInstance(action) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 and the unchanged bit of each of the eight slots, and 0x492492 sets
        // every unchanged bit. The body is skipped only when all eight arguments report unchanged
        // and the caller did not force a run; any single change makes the values differ.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490))
        {
            // Defaults are applied only after the skip test, so a skipped call never replaces
            // arguments.
            if (($default & 16) != 0)
            {
                subtitle = null;
            }
            if (($default & 32) != 0)
            {
                chevron = 6;
            }
            if (($default & 64) != 0)
            {
                measurePolicy = null;
            }
            EmptySentinel empty = ComposeDefaults.EMPTY;
            // When defaulted, the action comes from a remembered DefaultLocalProvider, so the same
            // instance survives recompositions.
            if (($default & 128) != 0)
            {
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty)
                {
                    remembered = new DefaultLocalProvider((byte) 6);
                    composerImpl.updateRememberedValue(remembered);
                }
                action = (ValueProducer) remembered;
            }
            Object interactionSlot = composerImpl.rememberedValue();
            InteractionState interaction = (InteractionState) (interactionSlot == empty
                    ? ComposeSetter.rememberInteraction(composerImpl) : interactionSlot);
            // Shifting right by 18 moves the action's slot (bits 22 to 24) into
            // ToggleWithCallback's onChecked slot (bits 4 to 6); for example, the changed value
            // 8388608 becomes 32.
            ToggleWithCallback((Boolean) FocusStates.collectFocused(interaction, composerImpl, 6).getValue(), action,
                    composerImpl, dirty >> 18 & 0x70);
            Object[] inputs = new Object[0];
            Object factory = composerImpl.rememberedValue();
            if (factory == empty)
            {
                factory = new DefaultLocalProvider((byte) 7);
                composerImpl.updateRememberedValue(factory);
            }
            // A remembered Boolean state with no keys, created by a remembered factory, that the
            // trailing lambda receives along with subtitle and enabled.
            ValueSource expanded = (ValueHolder2) SaveableState.remember(inputs, (ValueProducer) factory, composerImpl, 48);
            TextAppearance textStyle = TextKt.bodyStyle;
            LabelContent label = new LabelContent((byte) 2, text);
            ComposableLambda2 labelLambda = new ComposableLambda2(-342186057, true, label);
            ComposableLambda2 trailing = ComposableLambdas.create(1934519575,
                    new LambdaWrapper(subtitle, expanded, enabled, (byte) 4), composerImpl);
            ComposableLambda2 supporting;
            // A supporting line is built only for a non-null subtitle, and hasSubtitle reflects
            // the same test.
            if (subtitle != null)
            {
                SectionHeaderUpdate header = new SectionHeaderUpdate((byte) 8, subtitle);
                supporting = new ComposableLambda2(1614931182, true, header);
            }
            else
            {
                supporting = null;
            }
            boolean hasSubtitle = subtitle != null;
            // Inverts the expanded flag into an int: 1 when expanded is false and 0 when it is
            // true.
            int notExpanded = 1 ^ (((Boolean) expanded.getValue()).booleanValue() ? 1 : 0);
            TextFieldPadding options = new TextFieldPadding(0, 7, chevron, 115);
            FieldColors colors = defaultTextStyle(composerImpl);
            // Events keeps its bits 1 to 3 in the renderer's slot 0. Shifting right by 3 moves
            // modifier (bits 7 to 9) and enabled (bits 10 to 12) down one slot to match the
            // renderer's argument order, which has no text argument.
            int shifted = dirty >> 3;
            // The second flags word takes measurePolicy's bits 19 to 21, shifted left by 3, into
            // bits 22 to 24.
            SelectField.render(events, modifier, enabled, textStyle, null, labelLambda, trailing, supporting, hasSubtitle,
                    notExpanded, '\0', options, measurePolicy, null, colors, null, interaction, composerImpl,
                    dirty & 0xe | 0x6000000 | shifted & 0x70 | shifted & 0x380, dirty << 3 & 0x1c00000);
        }
        else
        {
            composerImpl.skipToGroupEnd();
        }
        ViewSession scopeUpdate = composerImpl.endGroup();
        if (scopeUpdate != null)
        {
            // Captures the original $changed and $default, not the dirty flags, so a restart
            // reapplies the same defaults and change checks.
            scopeUpdate.innerListener = new DelegatingInvoker(events, text, modifier, enabled, subtitle, chevron, measurePolicy, action, $changed, $default);
        }
    }

    public static final void LabeledChip(
            MutableEventFlow events,
            String text,
            Modifier2 modifier,
            boolean enabled,
            String subtitle,
            boolean state,
            int paddingStart,
            int paddingEnd,
            int horizontalPadding,
            Integer icon,
            MeasurePolicy measurePolicy,
            ValueProducer action,
            Composer $composer,
            int $changed,
            int $default)
    {
        // LabeledChip has twelve arguments, more than one flags word holds; measurePolicy and
        // action report into dirtyExtra slots 0 and 1 instead.
        Objects.requireNonNull(events);
        Objects.requireNonNull(text);
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startGroup(2050632699);
        int dirty = (composerImpl.changed(events) ? 4 : 2) | $changed | (composerImpl.changed(text) ? 32 : 16);
        if (($changed & 384) == 0)
        {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        dirty |= composerImpl.changedBoolean(enabled) ? 2048 : 1024;
        // Subtitle has no default bit and is always compared.
        dirty |= composerImpl.changed(subtitle) ? 16384 : 8192;
        if (($default & 32) != 0)
        {
            dirty |= 196608;
        }
        else if (($changed & 196608) == 0)
        {
            dirty |= composerImpl.changedBoolean(state) ? 131072 : 65536;
        }
        if (($default & 64) != 0)
        {
            dirty |= 1572864;
        }
        else if (($changed & 1572864) == 0)
        {
            dirty |= composerImpl.changedInt(paddingStart) ? 1048576 : 524288;
        }
        if (($default & 128) != 0)
        {
            dirty |= 12582912;
        }
        else if (($changed & 12582912) == 0)
        {
            dirty |= composerImpl.changedInt(paddingEnd) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0)
        {
            dirty |= 100663296;
        }
        else if (($changed & 100663296) == 0)
        {
            dirty |= composerImpl.changedInt(horizontalPadding) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0)
        {
            dirty |= 805306368;
        }
        else if (($changed & 805306368) == 0)
        {
            dirty |= composerImpl.changed(icon) ? 536870912 : 268435456;
        }
        int dirtyExtra;
        if (($default & 1024) != 0)
        {
            dirtyExtra = 6;
        }
        else if (composerImpl.changed(measurePolicy))
        {
            dirtyExtra = 4;
        }
        else
        {
            dirtyExtra = 2;
        }
        if (($default & 2048) != 0)
        {
            dirtyExtra |= 48;
        }
        else
        {
            dirtyExtra |= composerImpl.changedInstance(action) ? 32 : 16;
        }
        // Skipped only when all ten slots of the first word and both slots of dirtyExtra report
        // unchanged and no run is forced. In dirtyExtra, 0x13 selects bits 0, 1 and 4, which must
        // equal 18.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x13) != 18))
        {
            if (($default & 32) != 0)
            {
                state = false;
            }
            if (($default & 64) != 0)
            {
                paddingStart = 1;
            }
            if (($default & 128) != 0)
            {
                paddingEnd = 6;
            }
            if (($default & 256) != 0)
            {
                horizontalPadding = 0;
            }
            if (($default & 512) != 0)
            {
                icon = null;
            }
            if (($default & 1024) != 0)
            {
                measurePolicy = null;
            }
            EmptySentinel empty = ComposeDefaults.EMPTY;
            if (($default & 2048) != 0)
            {
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty)
                {
                    remembered = new DefaultLocalProvider((byte) 5);
                    composerImpl.updateRememberedValue(remembered);
                }
                action = (ValueProducer) remembered;
            }
            Object interactionSlot = composerImpl.rememberedValue();
            InteractionState interaction = (InteractionState) (interactionSlot == empty
                    ? ComposeSetter.rememberInteraction(composerImpl) : interactionSlot);
            ValueHolder2 focused = FocusStates.collectFocused(interaction, composerImpl, 6);
            // Action's bits already sit in dirtyExtra bits 4 to 6, matching onChecked's slot, so
            // no shift is needed.
            ToggleWithCallback((Boolean) focused.getValue(), action, composerImpl, dirtyExtra & 0x70);
            TextAppearance textStyle = TextKt.bodyStyle;
            LabelContent label = new LabelContent((byte) 2, text);
            ComposableLambda2 labelLambda = new ComposableLambda2(-342186057, true, label);
            ComposableLambda2 trailing = ComposableLambdas.create(-1950227724,
                    new ChipLabelContent(subtitle, state, events, enabled, focused), composerImpl);
            ComposableLambda2 supporting;
            if (subtitle != null)
            {
                SectionHeaderUpdate header = new SectionHeaderUpdate((byte) 8, subtitle);
                supporting = new ComposableLambda2(1614931182, true, header);
            }
            else
            {
                supporting = null;
            }
            boolean hasSubtitle = subtitle != null;
            InputConstraint constraint;
            // A non-null icon becomes a count constraint in the accent tokens; for example, icon 3
            // gives CountValue(3), and null gives no constraint.
            if (icon != null)
            {
                int intValue = icon.intValue();
                ColorTokens tokens = ColorTokens.accent;
                CountValue count = new CountValue(intValue);
                constraint = new InputConstraint(tokens, count);
            }
            else
            {
                constraint = null;
            }
            TextFieldPadding options = new TextFieldPadding(horizontalPadding, paddingStart, paddingEnd, 114);
            FieldDefaults fieldShape = FieldDefaults.STANDARD;
            FieldColors colors = defaultTextStyle(composerImpl);
            int shifted = dirty >> 3;
            // Flags are mapped as in TextWithIcon; the second word moves measurePolicy from
            // dirtyExtra bits 1 to 3, shifted left by 21, into bits 22 to 24.
            SpringKt.render(events, modifier, enabled, textStyle, null, labelLambda, trailing, supporting, hasSubtitle,
                    constraint, options, measurePolicy, fieldShape, null, null, colors, null, interaction, composerImpl,
                    dirty & 0xe | 0x30000000 | shifted & 0x70 | shifted & 0x380,
                    dirtyExtra << 21 & 0x1c00000 | 0x6000000);
        }
        else
        {
            composerImpl.skipToGroupEnd();
        }
        ViewSession scopeUpdate = composerImpl.endGroup();
        if (scopeUpdate != null)
        {
            // Captures the original $changed and $default, so a restart reapplies the same
            // defaults and change checks.
            scopeUpdate.innerListener = new ChipRestart(events, text, modifier, enabled, subtitle, state, paddingStart, paddingEnd, horizontalPadding, icon, measurePolicy, action, $changed, $default);
        }
    }

    /**
     * Turns a Boolean stream into a callback on each rise to true, keeping the last seen value in
     * remembered state that starts at false.
     */
    public static final void ToggleWithCallback(boolean checked, ValueProducer onChecked, Composer $composer, int $changed)
    {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startGroup(-777294541);
        int dirty;
        if (($changed & 6) == 0)
        {
            dirty = (composer.changedBoolean(checked) ? 4 : 2) | $changed;
        }
        else
        {
            dirty = $changed;
        }
        if (($changed & 48) == 0)
        {
            dirty |= composer.changedInstance(onChecked) ? 32 : 16;
        }
        // Skipped only when checked (bit 1) and onChecked (bit 4) both report unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18))
        {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeDefaults.EMPTY)
            {
                remembered = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            ValueHolder2 lastChecked = (ValueHolder2) remembered;
            // Fire the callback only when the value turns on
            if (checked != ((Boolean) lastChecked.getValue()).booleanValue())
            {
                // Every change is recorded, but only a change to true fires. For example, the
                // sequence false, true, true, false, true invokes onChecked twice, and a first
                // call with true fires once.
                lastChecked.setValue(checked);
                if (checked)
                {
                    onChecked.invoke();
                }
            }
        }
        else
        {
            composer.skipToGroupEnd();
        }
        ViewSession scopeUpdate = composer.endGroup();
        if (scopeUpdate != null)
        {
            scopeUpdate.innerListener = new ToggleRestart(checked, onChecked, $changed, (byte) 1);
        }
    }

    /**
     * Assembles field colors from fixed app colors, with placeholderColor filling four slots,
     * through FieldColorFactory.
     */
    public static final FieldColors defaultTextStyle(Composer composer)
    {
        long blackTertiary = AppColors.blackTertiary;
        long whiteSecondary = AppColors.whiteSecondary;
        long whiteDisabled = AppColors.whiteDisabled;
        long blackSecondary = AppColors.blackSecondary;
        long defaultAccent = AppColors.defaultAccent;
        long yellow = AppColors.yellow;
        long placeholder = AppColors.placeholder;
        long purpleSlider = AppColors.purpleSlider;
        long error = AppColors.error;
        long blackArrowPressed = AppColors.blackArrowPressed;
        long base = ComposeWidgets.placeholderColor;
        return FieldColorFactory.build(blackTertiary, blackTertiary, blackTertiary, blackTertiary, base, base, base, base,
                whiteSecondary, whiteDisabled, whiteSecondary, blackSecondary, defaultAccent, whiteDisabled, error, error,
                blackArrowPressed, error, yellow, placeholder, placeholder, purpleSlider, purpleSlider, purpleSlider,
                purpleSlider, purpleSlider, composer, 2013758464, 4080);
    }
}
