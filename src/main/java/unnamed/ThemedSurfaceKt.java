/*
 * Emits a themed text-field surface through the composer. It records which parameters changed in
 * packed flag words and skips the body when nothing did. When defaults are needed it fills in
 * content, colors and padding. It takes the text color from the layout or from the focus-dependent
 * colors, then provides selection colors around a remembered ThemedSurfaceContent lambda. At the
 * end it registers ThemedSurfaceRestart, so the call can be replayed with the resolved values and
 * the original flag words.
 */
package unnamed;

public abstract class ThemedSurfaceKt {

    static {
        new TextStyleHolder(0, 7, 0, 121);
    }

    public static final void ThemedSurface(
            MutableEventFlow event,
            UiModifier modifier,
            boolean enabled,
            TextLayout textLayout,
            ScreenContent innerPadding,
            ComposableFunction3 rowComposable,
            ComposableFunction2 onValueChange,
            ComposableFunction2 onFocusChanged,
            boolean visualTransformationOff,
            int visualTransformationIndex,
            char visualTransformationEnabled,
            TextStyleHolder trailingIconFactory,
            LayoutPolicy shape2,
            SurfaceShape colors2,
            BluetoothScanState enabled2,
            ContentInsets insets,
            ChannelSource interactionSource2,
            ComposerHandle composer,
            int xi,
            int xi2
    ) {
        int functionCallResult = xi;
        ComposerRuntime composerImpl = (ComposerRuntime) composer;

        int ti;
        ScreenContent content;
        SurfaceShape colors;
        ContentInsets paddingValues;

        // Opens the restart group. The matching endRestartGroup below is reached on both the
        // execute path and the skip path.
        composerImpl.startRestartGroup(1177133806);
        // Each parameter owns a bit slot in xi and xi2. When the caller left a slot at zero, the
        // composer is asked, and the slot gets the higher bit if the value changed and the lower
        // bit if not: 4 or 2 for event, 32 or 16 for modifier.
        if ((functionCallResult & 6) == 0) {
            int mask = composerImpl.changed(event) ? 4 : 2;
            ti = mask | functionCallResult;
        } else {
            ti = functionCallResult;
        }
        if ((functionCallResult & 0x30) == 0) {
            int mask7 = composerImpl.changed(modifier) ? 32 : 16;
            ti |= mask7;
        }
        if ((functionCallResult & 0x180) == 0) {
            int mask8 = composerImpl.changedBoolean(enabled) ? 256 : 128;
            ti |= mask8;
        }
        if ((functionCallResult & 0xC00) == 0) {
            int mask9 = composerImpl.changed(textLayout) ? 2048 : 1024;
            ti |= mask9;
        }
        if ((functionCallResult & 0x6000) == 0) {
            // Slots ORed with constants, such as 0x2000 here and 0xD80000 below, are filled
            // without asking the composer, so no comparison is made for them.
            ti |= 0x2000;
        }
        if ((functionCallResult & 0x30000) == 0) {
            int mask10 = composerImpl.changedInstance(rowComposable) ? 131072 : 65536;
            ti |= mask10;
        }
        ti |= 0xD80000;
        if ((functionCallResult & 0x6000000) == 0) {
            int mask11 = composerImpl.changedInstance(onValueChange) ? 67108864 : 33554432;
            ti |= mask11;
        }
        ti |= 0x30000000;
        // xi2 starts with its lowest slot already set by OR-ing 6, so no comparison is made for
        // that slot.
        int toString = xi2 | 6;
        if ((xi2 & 0x30) == 0) {
            // The test is inverted, but the result matches the others: 32 when onFocusChanged
            // changed, 16 when not.
            int mask13 = !composerImpl.changedInstance(onFocusChanged) ? 16 : 32;
            toString |= mask13;
        }
        if ((xi2 & 0x180) == 0) {
            int mask14 = composerImpl.changedBoolean(visualTransformationOff) ? 256 : 128;
            toString |= mask14;
        }
        toString |= 0xC00;
        if ((xi2 & 0x6000) == 0) {
            int mask15 = composerImpl.changedInt(visualTransformationIndex) ? 16384 : 8192;
            toString |= mask15;
        }
        toString |= 0x30000;
        if ((xi2 & 0x180000) == 0) {
            int mask16 = composerImpl.changed(trailingIconFactory) ? 1048576 : 524288;
            toString |= mask16;
        }
        if ((xi2 & 0xC00000) == 0) {
            int mask17 = composerImpl.changed(shape2) ? 8388608 : 4194304;
            toString |= mask17;
        }
        if ((xi2 & 0x30000000) == 0) {
            toString |= 0x16000000;
        } else {
            toString |= 0x6000000;
        }
        // A third flag word for enabled2: 4 if it changed, 2 if not, combined with the fixed bits
        // 0x190.
        int colorsFlags = (composerImpl.changed(enabled2) ? 4 : 2) | 0x190;
        // shouldExecute receives bit 1 of ti and whether any word differs from its all-unchanged
        // pattern (0x12492492 under mask 0x12492493, and 0x92 under 0x93 for the third word). When
        // it declines, the else branch below keeps the passed-in values.
        if (composerImpl.shouldExecute(ti & 1, (ti & 0x12492493) != 306783378 || (toString & 0x12492493) != 306783378 || (colorsFlags & 0x93) != 0x92)) {
            composerImpl.startDefaults();
            ScreenContent content2;
            // With bit 1 of xi set and defaults still valid, the caller's innerPadding, colors2
            // and insets are kept. Otherwise defaults replace them, even if the caller passed
            // values.
            if ((functionCallResult & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                content2 = innerPadding;
                colors = colors2;
                paddingValues = insets;
            } else {
                content2 = new ScreenContent();
                colors = ShapeLookup.fromToken(ShapeToken.FIELD, composerImpl);
                FixedInsets defaultPadding;
                // A non-null rowComposable cuts the vertical padding from 16 to 8. The horizontal
                // padding stays 16 either way.
                if (rowComposable != null) {
                    defaultPadding = new FixedInsets(16.0f, 8.0f, 16.0f, 8.0f);
                } else {
                    defaultPadding = new FixedInsets(16.0f, 16.0f, 16.0f, 16.0f);
                }
                // On this default path the passed visualTransformationEnabled char is overwritten
                // with the bullet character.
                visualTransformationEnabled = '\u2022';
                paddingValues = defaultPadding;
            }

            composerImpl.endDefaults();
            ChannelSource interactionSource;
            // Without a caller-supplied interaction source, the remembered value is read, and
            // ComposeSetter.newSource builds a new source when it is the EMPTY marker. Each branch
            // opens a replace group with its own key.
            if (interactionSource2 == null) {
                composerImpl.startReplaceGroup(-413168883);
                Object obj2 = composerImpl.rememberedValue();
                if (obj2 == ComposerEmpty.EMPTY) {
                    obj2 = ComposeSetter.newSource(composerImpl);
                }
                interactionSource = (ChannelSource) obj2;
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(1649239306);
                composerImpl.endGroup(false);
                interactionSource = interactionSource2;
            }
            composerImpl.startReplaceGroup(1649245416);
            long FilledTextField = textLayout.getColor();
            long color2;
            // 16L marks an unspecified color; fall back to the state-dependent one
            if (FilledTextField == 16L) {
                // Focus state is read only in this branch, so a layout with its own color never
                // calls observeFocus.
                color2 = enabled2.color(enabled, visualTransformationOff, ((Boolean) FocusStateKt.observeFocus(interactionSource, composerImpl, 0).getValue()).booleanValue());
            } else {
                color2 = FilledTextField;
            }
            composerImpl.endGroup(false);
            // textLayout is merged with a TextLayout built from color2, so the resolved color
            // reaches the content lambda.
            TextLayout mergedLayout = textLayout.merge(new TextLayout(color2, 0L, null, null, 0L, 0, 0, 0L, null, 16777214));
            // The content lambda is remembered under a fixed key and provided with enabled2's
            // selection colors through SelectionColorsLocal.
            CompositionLocals.provide(SelectionColorsLocal.LOCAL.provides(enabled2.selectionColors),
                    ComposableLambdas.remember(-2072926674,
                    new ThemedSurfaceContent(modifier, visualTransformationOff, enabled2, event, enabled, interactionSource, content = content2, rowComposable, onValueChange, onFocusChanged, paddingValues, mergedLayout, trailingIconFactory, shape2, visualTransformationIndex, visualTransformationEnabled, colors), composerImpl), composerImpl, 56);
        } else {
            // On the skip path nothing is emitted, and the passed values are kept for the restart
            // lambda.
            composerImpl.skipToGroupEnd();
            content = innerPadding;
            colors = colors2;
            paddingValues = insets;
        }
        RestartScope currentBlock = composerImpl.endRestartGroup();
        if (currentBlock != null) {
            // The restart lambda captures the resolved content, colors and padding, but the
            // caller's original interactionSource2 and flag words. A replay therefore goes through
            // the remembered-source lookup again.
            currentBlock.innerListener = new ThemedSurfaceRestart(event, modifier, enabled, textLayout, content, rowComposable, onValueChange, onFocusChanged, visualTransformationOff, visualTransformationIndex, visualTransformationEnabled, trailingIconFactory, shape2, colors, enabled2, paddingValues, interactionSource2, xi, xi2);
        }
    }
}
