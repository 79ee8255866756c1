/*
 * Renders the pieces of an editing screen for an item with layers and bundles three unrelated
 * utilities: creating a file's parent directories, reading a property's delegate through
 * reflection, and detecting the device CPU architecture. Rendering starts at renderEditorScreen,
 * which builds callbacks that call named view-model methods and passes them with the current
 * EditUiState into renderLayerSection. That method lays out renderActionBar, renderSlider, an
 * optional layer card, an optional action icon, an optional renderItemSheet for the selected item
 * and an optional confirm dialog. Architecture detection first reads the ELF header of a bundled
 * native library, falls back to build properties, and reports problems through logArchDiagnostics.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * All members are static, and the class keeps no fields, so it carries no state between calls.
 */
public abstract class UiHelpers {
    /**
     * Shows a modal sheet for one ItemModel. The sheet content gets a ChannelSink that starts at
     * item.initialValue. Each argument has a field of bits in changedBits: item sets 4 or 2 in
     * bits 0–2, and onValueChange sets 256 or 128 in bits 6–8. The trigger field, bits 3–5, comes
     * only from the caller's flags.
     */
    public static final void renderItemSheet(ItemModel item, ValueProducer trigger, lb3 onValueChange, g51 composer, int flags) {
        gd3 impl = (gd3) composer;
        impl.Z(-831126100);
        int changedBits = flags | (impl.g(item) ? 4 : 2) | (impl.i(onValueChange) ? 256 : 128);
        // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are all set.
        // For example, the call from renderLayerSection passes flags 48; if both checks give their
        // low values, changedBits = 48|2|128 = 0xB2, and 0xB2 & 0x93 = 0x92 = 146.
        if (impl.P(changedBits & 1, (changedBits & 0x93) != 146)) {
            // The cached state is rebuilt when impl.g(item.key) reports true, so a sheet opened
            // for a different key does not keep the previous item's value.
            boolean changed = impl.g(item.key);
            Object stateHolder = impl.M();
            // The EMPTY sentinel marks a slot with no stored value yet. Only then, or on a key
            // change, is a fresh state created and stored through impl.h0.
            if (changed || stateHolder == ComposeDefaults.EMPTY) {
                stateHolder = LazyFactory2.newState(item.initialValue);
                impl.h0(stateHolder);
            }
            ChannelSink state = (ChannelSink) stateHolder;
            ScreenComponents.modalSheet(trigger, null, false, false, ComposableLambdas.create(718258001, new LabeledBoxContent(item, state, onValueChange, trigger), impl), impl, 24582, 14);
        }
        else {
            impl.S();
        }
        // When impl.s() returns a session, its innerListener gets an object holding this call's
        // arguments and original flags.
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new SectionLambda(item, trigger, onValueChange, flags, (byte) 2);
        }
    }

    /**
     * Draws a card with a slider whose displayed value is a local override, if one is held, or
     * else the initial value. A bit field in flags that is already non-zero makes the method skip
     * checking that argument. For example, renderLayerSection passes 0xc00 so that the modifier is
     * never compared.
     */
    public static final void renderSlider(float initial, boolean enabled, lb3 onChange, Modifier2 modifier, g51 composer, int flags) {
        gd3 impl = (gd3) composer;
        impl.Z(-638430714);
        int changedBits;
        if ((flags & 6) == 0) {
            changedBits = (impl.d(initial) ? 4 : 2) | flags;
        }
        else {
            changedBits = flags;
        }
        if ((flags & 0x30) == 0) {
            changedBits |= impl.h(enabled) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changedBits |= impl.i(onChange) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            changedBits |= impl.g(modifier) ? 2048 : 1024;
        }
        // Skips the body unless bit 0 is set or one of the four argument fields lacks its low
        // value. 0x493 selects bits 0, 1, 4, 7 and 10, and 1170 (0x492) is bits 1, 4, 7 and 10 set
        // with bit 0 clear.
        if (impl.P(changedBits & 1, (changedBits & 0x493) != 1170)) {
            // The stored state starts as null, so floatValue follows initial until something
            // writes a Float into the state.
            Object stateHolder = impl.M();
            if (stateHolder == ComposeDefaults.EMPTY) {
                stateHolder = LazyFactory2.newState(null);
                impl.h0(stateHolder);
            }
            ChannelSink state = (ChannelSink) stateHolder;
            Float current = (Float) state.getValue();
            float floatValue;
            if (current != null) {
                floatValue = current;
            }
            else {
                floatValue = initial;
            }
            // Counts values at or below 0.001 as inactive, so a slider value of 0.0005 shows the
            // inactive look even though it is not exactly zero.
            boolean isActive = floatValue > 0.001F;
            AppSurface.render(SizeModifiers.fillWidth(modifier, 1.0F), CornerShapes.rounded(16.0F), ((AppColors) impl.k(LocalColors.key)).cardColor, 0L, 5.0F, null, ComposableLambdas.create(-615383455, new SliderLambda(initial, onChange, enabled, floatValue, state, isActive), impl), impl, 12804096, 72);
        }
        else {
            impl.S();
        }
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new SliderRestart(initial, enabled, onChange, modifier, flags);
        }
    }

    /**
     * Draws one tree row: a marker glyph, a one-line label, and an expand button that appears only
     * for items with children. Tapping the whole row runs header, and the button runs body.
     */
    public static final void renderExpandableRow(ItemModel item, ValueProducer header, ValueProducer body, g51 composer, int flags) {
        gd3 impl = (gd3) composer;
        impl.Z(982284322);
        int changedBits = flags | (impl.g(item) ? 4 : 2) | (impl.i(header) ? 32 : 16) | (impl.i(body) ? 256 : 128);
        if (impl.P(changedBits & 1, (changedBits & 0x93) != 146)) {
            // Start padding grows with nesting depth: item.depth * 24 + 16, so depth 0 gives 16
            // and depth 2 gives 64. The row is at least 44 tall.
            Modifier2 modifier = SizeModifiers.heightRange(GeometryUtils.padding(ObjectEquality.clickable(15, header, SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), null, false), item.depth * 24 + 16, 0.0F, 8.0F, 0.0F, 10), 44.0F, 0.0F, 2);
            HorizontalAlignment alignment = ColorTokens.rowVertical;
            un7 measurePolicy = RememberHelper.rowPolicy(ColorScheme2.horizontal, alignment, impl, 48);
            int hash = Long.hashCode(impl.T);
            fl6 compositionContext = impl.m();
            Modifier2 keyedModifier = BitMatrixUtils.materialize(impl, modifier);
            ComposeHelpers2.companion.getClass();
            ApplierFunction factory = ComposeUi.factory;
            // The row node is made with factory only when impl.S is true; otherwise impl.k0 is
            // called instead. The setters that follow then apply the measure policy, locals, hash
            // and modifier in that order.
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            }
            else {
                impl.k0();
            }
            ComposerUpdater.update(impl, ComposeUi.measurePolicySetter, measurePolicy);
            ComposerUpdater.update(impl, ComposeUi.localsSetter, compositionContext);
            Integer hashValue = hash;
            ComposerUpdater.update(impl, ComposeUi.hashSetter, hashValue);
            ComposerUpdater.run(impl, ComposeUi.postSetter);
            ComposerUpdater.update(impl, ComposeUi.modifierSetter, keyedModifier);
            // Expanded rows show a down-pointing triangle, and all others show a bullet, including
            // rows without children.
            String marker = item.expanded ? "▼" : "•";
            Codec typographyKey = LocalTypography.key;
            TextLayout textStyle = ((TypographyTheme) impl.k(typographyKey)).body;
            Codec colorKey = LocalColors.key;
            Text.render(marker, null, ((AppColors) impl.k(colorKey)).markerColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 131066);
            String label = item.label;
            TextLayout labelTextStyle = ((TypographyTheme) impl.k(typographyKey)).body;
            long labelColor = ((AppColors) impl.k(colorKey)).textColor;
            Text.render(label, GeometryUtils.paddingAxesDefault(new ColorToken(1.0F, true), 8.0F, 0.0F, 2), labelColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, labelTextStyle, impl, 0, 24960, 110584);
            // The Y calls with different keys in the two branches keep the with-button and
            // without-button layouts apart. Each branch closes with impl.q(false) before the row
            // closes with impl.q(true).
            if (item.hasChildren) {
                impl.Y(-1468526902);
                // changedBits >> 6 & 0xe moves body's bits (7–9) into bits 1–3, the field of the
                // button's first argument, which is body itself.
                ButtonComposable.render(body, null, false, null, null, null, ComposableLambdas.create(-1396122779, new ExpandButtonContent(item, (byte) 15), impl), impl, changedBits >> 6 & 0xe | 0x180000, 62);
                impl.q(false);
            }
            else {
                impl.Y(-1468132892);
                impl.q(false);
            }
            impl.q(true);
        }
        else {
            impl.S();
        }
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new SectionLambda(item, header, body, flags, (byte) 0);
        }
    }

    /**
     * Lays out the whole editing panel inside a full-size box. From top to bottom it shows the
     * action bar, the transparency slider and, when expanded, a card of layers. It then adds a
     * floating icon while editing, a sheet for the item held in the local selection state, and a
     * delete dialog when state.showDeleteDialog is set.
     */
    public static final void renderLayerSection(EditUiState state, Modifier2 modifier, ValueProducer primary, ab3 onPrimary, ValueProducer secondary, ValueProducer tertiary, ValueProducer preview, lb3 onSlide, ab3 onLayerToggle, ComposableFunction3 layerContent, ValueProducer onDeleteConfirm, ValueProducer onDeleteDismiss, g51 composer, int flags) {
        gd3 impl = (gd3) composer;
        impl.Z(364016102);
        int fourBits = 4;
        int changed;
        if ((flags & 6) == 0) {
            // Bit 3 of flags chooses which of impl.g or impl.i compares state. Either way, a true
            // result stores 4 in bits 0–2, and false stores 2.
            changed = (((flags & 8) == 0 ? impl.g(state) : impl.i(state)) ? 4 : 2) | flags;
        }
        else {
            changed = flags;
        }
        int sixteen = 16;
        if ((flags & 0x30) == 0) {
            changed |= impl.g(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changed |= impl.i(primary) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            changed |= impl.i(onPrimary) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            changed |= impl.i(secondary) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            changed |= impl.i(tertiary) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            changed |= impl.i(preview) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            changed |= impl.i(onSlide) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            changed |= impl.i(onLayerToggle) ? 67108864 : 33554432;
        }
        // The tenth argument's field is bits 28–30. It is filled only when the caller left it
        // zero, so the later nbChanged test sees 0x20000000 exactly when impl.i(layerContent)
        // returned true or the caller passed that value.
        int flags2 = (flags & 0x30000000) == 0 ? changed | (impl.i(layerContent) ? 536870912 : 268435456) : changed;
        // The last two callbacks have no room left in flags2, so they get their own word:
        // onDeleteConfirm in bits 1–2 and onDeleteDismiss in bits 4–6.
        int flags3 = (!impl.i(onDeleteConfirm) ? 2 : fourBits) | (impl.i(onDeleteDismiss) ? 32 : sixteen);
        // The body is skipped only when neither word shows a change. 0x12492493 selects bit 0 and
        // the low bit of each three-bit field, and 306783378 (0x12492492) is every low bit set
        // with bit 0 clear. flags3 gets the same test with 0x13 and 18.
        if (impl.P(flags2 & 1, (flags2 & 0x12492493) != 306783378 || (flags3 & 0x13) != 18)) {
            Object stateHolder = impl.M();
            EmptyValue empty = ComposeDefaults.EMPTY;
            if (stateHolder == empty) {
                stateHolder = LazyFactory2.newState(null);
                impl.h0(stateHolder);
            }
            // Holds the ItemModel picked from the layer card, or null when none is picked. It is
            // read further down to decide whether renderItemSheet is shown.
            ChannelSink selection = (ChannelSink) stateHolder;
            Modifier2 sizedModifier = modifier.then(SizeModifiers.fillSize);
            Alignment3 boxAlignment = BoxLayouts.boxPolicy(ColorTokens.boxContent, false);
            int hash = Long.hashCode(impl.T);
            fl6 compositionContext = impl.m();
            Modifier2 keyedModifier = BitMatrixUtils.materialize(impl, sizedModifier);
            ComposeHelpers2.companion.getClass();
            ApplierFunction factory = ComposeUi.factory;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            }
            else {
                impl.k0();
            }
            SemanticsMerger layoutKey = ComposeUi.measurePolicySetter;
            ComposerUpdater.update(impl, layoutKey, boxAlignment);
            SemanticsMerger scopeKey = ComposeUi.localsSetter;
            ComposerUpdater.update(impl, scopeKey, compositionContext);
            Integer hashValue = hash;
            SemanticsMerger hashKey = ComposeUi.hashSetter;
            ComposerUpdater.update(impl, hashKey, hashValue);
            CompositionKind blockKey = ComposeUi.postSetter;
            ComposerUpdater.run(impl, blockKey);
            SemanticsMerger modifierKey = ComposeUi.modifierSetter;
            ComposerUpdater.update(impl, modifierKey, keyedModifier);
            AlignmentValue colorKey = ColorTokens.panelAnchor;
            jg0 defaults = jg0.a;
            ModifierNone noneModifier = ModifierNone.INSTANCE;
            // The inner column is anchored by panelAnchor, receives system and panel insets, and
            // is then padded 16 horizontally and 8 vertically.
            Modifier2 paddedModifier = GeometryUtils.paddingAxes(MeasureGeometryConverter.insetsPadding(ButtonLayout.withSystemPadding(defaults.a(noneModifier, colorKey), impl, 0), MeasureGeometryConverter.panelInsets), 16.0F, 8.0F);
            IconColors iconColors = ContentColorProvider.columnPolicy(ColorScheme2.vertical, ColorTokens.columnHorizontal, impl, 0);
            int hash2 = Long.hashCode(impl.T);
            fl6 scope2 = impl.m();
            Modifier2 keyed2 = BitMatrixUtils.materialize(impl, paddedModifier);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            }
            else {
                impl.k0();
            }
            ComposerUpdater.update(impl, layoutKey, iconColors);
            ComposerUpdater.update(impl, scopeKey, scope2);
            ComposeSetter.updateHash(hash2, impl, hashKey, impl, blockKey);
            ComposerUpdater.update(impl, modifierKey, keyed2);
            // Shifting by 3 lines up each callback's field with its place in renderActionBar's
            // parameters. For example, primary's bits 7–9 become bits 4–6 (0x70), which is
            // onBack's field. The modifier field, bits 4–6 of flags2, is dropped because
            // renderActionBar takes no modifier.
            int shifted = flags2 >> 3;
            renderActionBar(state, primary, onPrimary, secondary, tertiary, impl, flags2 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
            // flags2 >> 15 & 0x380 moves onSlide's field from bits 22–24 to bits 7–9, the slider's
            // onChange field. The 0xc00 marks the modifier field as given, so the slider still
            // checks initial and enabled itself.
            renderSlider(state.topTransparency, state.editing, onSlide, GeometryUtils.padding(noneModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), impl, flags2 >> 15 & 0x380 | 0xc00);
            // The layer card is drawn only when the panel is expanded and has at least one layer.
            // An empty layer list hides it even when expanded.
            if (state.expanded && !state.layers.isEmpty()) {
                impl.Y(1871632927);
                AppSurface.render(GeometryUtils.padding(SizeModifiers.fillWidth(noneModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), CornerShapes.rounded(16.0F), ((AppColors) impl.k(LocalColors.key)).cardColor, 0L, 4.0F, null, ComposableLambdas.create(499290356, new SectionLambda(state, onLayerToggle, selection), impl), impl, 12804102, 72);
                impl.q(false);
            }
            else {
                impl.Y(1872702520);
                impl.q(false);
            }
            impl.q(true);
            if (state.editing) {
                impl.Y(1754710517);
                Codec colorKey2 = LocalColors.key;
                long containerColor = ((AppColors) impl.k(colorKey2)).accentColor;
                long contentColor = ((AppColors) impl.k(colorKey2)).onAccentColor;
                in7 shape = CornerShapes.defaultShape();
                // The icon's action is preview, whose field in bits 19–21 is moved to bits 1–3 by
                // flags2 >> 18 & 0xe. renderEditorScreen passes the save callback here.
                IconComposable.render(preview, SizeModifiers.size(GeometryUtils.padding(MeasureGeometryConverter.insetsPadding(defaults.a(noneModifier, ColorTokens.fabAnchor), MeasureGeometryConverter.fabInsets), 0.0F, 0.0F, 0.0F, 24.0F, 7), 50.4F), shape, containerColor, contentColor, null, IconDefaults.content, impl, flags2 >> 18 & 0xe | 0xc00000, 96);
                impl.q(false);
            }
            else {
                impl.Y(1755255714);
                impl.q(false);
            }
            impl.q(true);
            ItemModel selected = (ItemModel) selection.getValue();
            if (selected == null) {
                impl.Y(-385583790);
                impl.q(false);
            }
            else {
                impl.Y(-385583789);
                // The wrapper around selection is created once, on the EMPTY sentinel, and reused
                // after that, because it depends only on the selection state.
                Object onSelectFn = impl.M();
                if (onSelectFn == empty) {
                    onSelectFn = new ValueGetter(selection, (byte) 1);
                    impl.h0(onSelectFn);
                }
                ValueProducer getSelection = (ValueProducer) onSelectFn;
                // The callback handed to the sheet is rebuilt when either the selected item or
                // layerContent changes. A stale callback would apply sheet values to the
                // previously selected item.
                boolean nbChanged = (flags2 & 0x70000000) == 536870912;
                boolean valueChanged = impl.i(selected) | nbChanged;
                Object callback = impl.M();
                if (valueChanged || callback == empty) {
                    callback = new ValueLambda(layerContent, selected, (byte) 8);
                    impl.h0(callback);
                }
                // Passes 48 so that the trigger's field (bits 4–5) is already set and only item
                // and the callback are compared inside renderItemSheet.
                renderItemSheet(selected, getSelection, (lb3) callback, impl, 48);
                impl.q(false);
            }
            if (state.showDeleteDialog) {
                impl.Y(-385302371);
                String title = StringResourcesKt.getString(2132017425, impl);
                String subtitle = StringResourcesKt.getString(2132017729, impl);
                String label = StringResourcesKt.getString(2132017803, impl);
                // Shifting flags3 left by 3 moves onDeleteConfirm to bits 4–6 and onDeleteDismiss
                // to bits 7–9, matching their second and third places in the dialog call.
                int shifted2 = flags3 << 3;
                ScreenComponents.confirmDialog(subtitle, onDeleteConfirm, onDeleteDismiss, null, title, label, true, false, impl, shifted2 & 0x70 | 0xc00000 | shifted2 & 0x380, 296);
                impl.q(false);
            }
            else {
                impl.Y(-384959108);
                impl.q(false);
            }
        }
        else {
            impl.S();
        }
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new LayerSectionRestart(state, modifier, primary, onPrimary, secondary, tertiary, preview, onSlide, onLayerToggle, layerContent, onDeleteConfirm, onDeleteDismiss, flags);
        }
    }

    /**
     * Entry point for the editing screen. It reads the current state from the view model, builds
     * ten function references to its handler methods, and passes all of them with the state to
     * renderLayerSection. The getClass call throws NullPointerException when viewModel is null.
     */
    public static final void renderEditorScreen(EditStateViewModel viewModel, Modifier2 modifier, g51 composer, int flags) {
        viewModel.getClass();
        gd3 impl = (gd3) composer;
        impl.Z(-1314066572);
        int changedBits = (impl.i(viewModel) ? 4 : 2) | flags | (impl.g(modifier) ? 32 : 16);
        if (impl.P(changedBits & 1, (changedBits & 0x13) != 18)) {
            EditUiState state = viewModel.currentState();
            int masked = changedBits & 0xe;
            // Each reference is rebuilt when the view-model field of changedBits equals 4 or
            // impl.i(viewModel) reports true. Otherwise the value read from impl.M() is kept,
            // unless it is the EMPTY sentinel.
            int guard1 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedBack = impl.M();
            EmptyValue empty = ComposeDefaults.EMPTY;
            if (guard1 != 0 || cachedBack == empty) {
                ActionDispatcher4 ref = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onBackClicked", "onBackClicked()V", 0, (byte) 10);
                impl.h0(ref);
                cachedBack = ref;
            }
            ValueProducer onBack = (ValueProducer) (FunctionRef) cachedBack;
            int guard2 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedName = impl.M();
            if (guard2 != 0 || cachedName == empty) {
                ReceiverDispatchFunction ref = new ReceiverDispatchFunction(1, viewModel, EditStateViewModel.class, "onNameChanged", "onNameChanged(Ljava/lang/String;)V", 0, (byte) 26);
                impl.h0(ref);
                cachedName = ref;
            }
            ab3 onNameChanged = (ab3) (FunctionRef) cachedName;
            int guard3 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedExpand = impl.M();
            if (guard3 != 0 || cachedExpand == empty) {
                ActionDispatcher4 ref = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onExpandToggle", "onExpandToggle()V", 0, (byte) 12);
                impl.h0(ref);
                cachedExpand = ref;
            }
            ValueProducer onExpandToggle = (ValueProducer) (FunctionRef) cachedExpand;
            int guard4 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedDelete = impl.M();
            if (guard4 != 0 || cachedDelete == empty) {
                ActionDispatcher4 ref = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onDeleteClicked", "onDeleteClicked()V", 0, (byte) 13);
                impl.h0(ref);
                cachedDelete = ref;
            }
            ValueProducer onDelete = (ValueProducer) (FunctionRef) cachedDelete;
            int guard5 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedSave = impl.M();
            if (guard5 != 0 || cachedSave == empty) {
                ActionDispatcher4 ref = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onSaveClicked", "onSaveClicked()V", 0, (byte) 14);
                impl.h0(ref);
                cachedSave = ref;
            }
            ValueProducer onSave = (ValueProducer) (FunctionRef) cachedSave;
            int guard6 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedTransparency = impl.M();
            if (guard6 != 0 || cachedTransparency == empty) {
                // The 2 and "(FZ)V" describe a handler taking a float and a boolean. This matches
                // the (value, flag) shape lb3 callbacks use elsewhere here.
                MultiActionHandler handler = new MultiActionHandler(2, viewModel, EditStateViewModel.class, "onTopTransparencyChanged", "onTopTransparencyChanged(FZ)V", 0, (byte) 9);
                impl.h0(handler);
                cachedTransparency = handler;
            }
            lb3 onTopTransparency = (lb3) (FunctionRef) cachedTransparency;
            int guard7 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedLayerVisibility = impl.M();
            if (guard7 != 0 || cachedLayerVisibility == empty) {
                ReceiverDispatchFunction ref = new ReceiverDispatchFunction(1, viewModel, EditStateViewModel.class, "onLayerVisibilityToggle", "onLayerVisibilityToggle(Ljava/lang/String;)V", 0, (byte) 27);
                impl.h0(ref);
                cachedLayerVisibility = ref;
            }
            ab3 onLayerVisibility = (ab3) (FunctionRef) cachedLayerVisibility;
            int guard8 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedLayerTransparency = impl.M();
            if (guard8 != 0 || cachedLayerTransparency == empty) {
                // Three arguments, the layer id string, the float and the boolean, as in the
                // descriptor "(Ljava/lang/String;FZ)V". It fills the layerContent slot of
                // renderLayerSection and so receives values from renderItemSheet.
                DispatchingLambda dispatcher = new DispatchingLambda(3, viewModel, EditStateViewModel.class, "onLayerTransparencyChanged", "onLayerTransparencyChanged(Ljava/lang/String;FZ)V", 0, (byte) 3);
                impl.h0(dispatcher);
                cachedLayerTransparency = dispatcher;
            }
            ComposableFunction3 onLayerTransparency = (ComposableFunction3) (FunctionRef) cachedLayerTransparency;
            int guard9 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedConfirm = impl.M();
            if (guard9 != 0 || cachedConfirm == empty) {
                ActionDispatcher4 ref = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onDeleteConfirmed", "onDeleteConfirmed()V", 0, (byte) 15);
                impl.h0(ref);
                cachedConfirm = ref;
            }
            ValueProducer onDeleteConfirm = (ValueProducer) (FunctionRef) cachedConfirm;
            int guard10 = masked != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cachedDismiss = impl.M();
            if (guard10 != 0 || cachedDismiss == empty) {
                cachedDismiss = new ActionDispatcher4(0, viewModel, EditStateViewModel.class, "onDeleteDismissed", "onDeleteDismissed()V", 0, (byte) 11);
                impl.h0(cachedDismiss);
            }
            // Argument order fixes the roles: back and name feed the action bar, expand toggle and
            // delete fill the secondary and tertiary slots, and save becomes the preview icon
            // action. Only the modifier's bits (0x70) are forwarded, so renderLayerSection
            // compares state itself.
            renderLayerSection(state, modifier, onBack, onNameChanged, onExpandToggle, onDelete, onSave, onTopTransparency, onLayerVisibility, onLayerTransparency, onDeleteConfirm, (ValueProducer) (FunctionRef) cachedDismiss, impl, changedBits & 0x70);
        }
        else {
            impl.S();
        }
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new ValueLambda(viewModel, modifier, flags, (byte) 7);
        }
    }

    /**
     * Draws the top card holding the back, name, expand and delete controls. The state and the
     * four callbacks occupy fields in bits 0–14, and a field the caller already set is not
     * compared again.
     */
    public static final void renderActionBar(EditUiState state, ValueProducer onBack, ab3 onNameChanged, ValueProducer onExpandToggle, ValueProducer onDelete, g51 composer, int flags) {
        gd3 impl = (gd3) composer;
        impl.Z(-180385984);
        int changedBits;
        if ((flags & 6) == 0) {
            changedBits = (((flags & 8) == 0 ? impl.g(state) : impl.i(state)) ? 4 : 2) | flags;
        }
        else {
            changedBits = flags;
        }
        if ((flags & 0x30) == 0) {
            changedBits |= impl.i(onBack) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changedBits |= impl.i(onNameChanged) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            changedBits |= impl.i(onExpandToggle) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            changedBits |= impl.i(onDelete) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the low bit of each of the five fields. 9362 (0x2492) means no
        // field changed and bit 0 is clear, which is the only case that skips drawing.
        if (impl.P(changedBits & 1, (changedBits & 0x2493) != 9362)) {
            AppSurface.render(SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), CornerShapes.rounded(16.0F), ((AppColors) impl.k(LocalColors.key)).cardColor, 0L, 5.0F, null, ComposableLambdas.create(-910023675, new ActionBarLambda(onBack, state, onNameChanged, onExpandToggle, onDelete), impl), impl, 12804102, 72);
        }
        else {
            impl.S();
        }
        ViewSession scope = impl.s();
        if (scope != null) {
            scope.innerListener = new ComposeLambdaWrapper(state, onBack, onNameChanged, onExpandToggle, onDelete, flags);
        }
    }

    /**
     * Creates all missing parent directories of the canonical path. A path whose canonical form
     * has no parent, such as a root, is left alone.
     */
    public static void ensureParentDirectory(File file) throws IOException {
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            // The result of mkdirs is not used. Checking isDirectory afterwards covers both a
            // directory that already existed and one just created, and only a path that is still
            // not a directory reaches reportPath.
            if (!parentFile.isDirectory()) {
                ExceptionHelper.reportPath(file, "Unable to create parent directories of ");
            }
        }
    }

    /**
     * Returns the value behind a property's delegate. It reads a Field directly or invokes a
     * static Method, passing the delegate receiver or a default value for each missing argument. A
     * property with no EXTENSION_RECEIVER parameter is rejected with a RuntimeException, and a
     * null member yields null.
     */
    public static final Object readDelegateValue(wd7 kProperty, Member member) {
        try {
            try {
                ReflectionCache.companion.getClass();
                Object noReceiver = ReflectionCache.noReceiver;
                l1: {
                    // noReceiver is compared with the same static field it was just read from, so
                    // this branch runs on every call.
                    if (noReceiver == ReflectionCache.noReceiver) {
                        List parameters = kProperty.getParameters();
                        l2: {
                            // An empty parameter list, or one with no EXTENSION_RECEIVER entry,
                            // falls through to the throw below. Finding such an entry breaks out
                            // of l1 and continues.
                            if (parameters == null || !parameters.isEmpty()) {
                                Iterator iterator = parameters.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break l2;
                                    }
                                } while (((vd7) iterator.next()).u() != ParameterKind.EXTENSION_RECEIVER);
                                break l1;
                            }
                        }
                        throw new RuntimeException("'" + kProperty + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
                    }
                }
                Object delegate;
                // The delegate receiver comes from gf9.e only when gf9.g accepts the property;
                // otherwise it stays null.
                if (gf9.g(kProperty)) {
                    delegate = gf9.e(kProperty);
                }
                else {
                    delegate = null;
                }
                ReflectionCache.companion.getClass();
                // The sentinel is turned into null so it is never passed to a field read or method
                // call as a real receiver.
                if (delegate == ReflectionCache.noReceiver) {
                    delegate = null;
                }
                gf9.g(kProperty);
                AccessibleObject object;
                if (member != null) {
                    object = (AccessibleObject) member;
                }
                else {
                    object = null;
                }
                if (object != null) {
                    // Accessibility is set from PointerInputUtils.isAccessibleCallable on each
                    // call, so a property marked inaccessible leads to IllegalAccessException
                    // below rather than a silent read.
                    object.setAccessible(PointerInputUtils.isAccessibleCallable(kProperty));
                }
                if (member == null) {
                    return null;
                }
                if (member instanceof Field) {
                    return ((Field) member).get(delegate);
                }
                if (!(member instanceof Method)) {
                    throw new AssertionError("delegate field/method " + member + " neither field nor method");
                }
                // Methods are invoked statically with as many arguments as they declare. With 0
                // arguments there are none. With 1, the receiver is used, or a default for its
                // type when the receiver is null. With 2, the receiver comes first and a default
                // for the second type is added. Any other count is an AssertionError.
                int length = ((Method) member).getParameterTypes().length;
                if (length != 0) {
                    if (length != 1) {
                        if (length != 2) {
                            throw new AssertionError("delegate method " + member + " should take 0, 1, or 2 parameters");
                        }
                        Method method = (Method) member;
                        Object[] args = new Object[2];
                        args[0] = delegate;
                        Class paramType = ((Method) member).getParameterTypes()[1];
                        paramType.getClass();
                        args[1] = ReflectionUtil.defaultValue(paramType);
                        return method.invoke(null, args);
                    }
                    Method method = (Method) member;
                    if (delegate == null) {
                        Class paramType = ((Method) member).getParameterTypes()[0];
                        paramType.getClass();
                        delegate = ReflectionUtil.defaultValue(paramType);
                    }
                    return method.invoke(null, delegate);
                }
                return ((Method) member).invoke(null, null);
            }
            catch (IllegalAccessException e) {
                // Turns an access failure into a ScannerEvent with guidance text. The outer catch
                // then passes it on unchanged through rethrowUnchecked.
                throw new ScannerEvent("Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", e, (byte) 3);
            }
        }
        catch (Throwable t) {
            // Catches everything, including the ScannerEvent and AssertionErrors above, and
            // rethrows the same object without wrapping.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Throws NullPointerException for a null property. Otherwise it delegates the check of the
     * property's signature string to SignatureMatcher.
     */
    public static final boolean hasMatchingSignature(wd7 kProperty) {
        kProperty.getClass();
        return SignatureMatcher.INSTANCE.matches(kProperty.getSignature());
    }

    /**
     * True only for ordinals 1 through 5. Ordinal 0 and any ordinal above 5 are reported as
     * unsupported, so reordering the CpuArch constants changes this result.
     */
    public static boolean isSupportedArch(CpuArch arch) {
        int ordinal = arch.ordinal();
        return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5;
    }

    /**
     * Reads the ELF header of a native library under the app's data lib directory to find its
     * target machine. If no lib directory or .so file exists, the result is UNKNOWN at first and
     * is then resolved from os.arch or the Build ABI fields. Read failures and unrecognised
     * headers end as UNSUPPORTED with no fallback. The final result is logged with code 5018 when
     * a logger is given.
     */
    public static final CpuArch detectCpuArch(Context context, AnalyticsLogger2 logger) {
        File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
        boolean exists = file.exists();
        CpuArch x86 = CpuArch.X86;
        CpuArch arm7 = CpuArch.ARM7;
        CpuArch x8664 = CpuArch.X86_64;
        CpuArch arm64 = CpuArch.ARM64;
        CpuArch riscv64 = CpuArch.RISCV64;
        CpuArch unknown = CpuArch.UNKNOWN;
        CpuArch unsupported = CpuArch.UNSUPPORTED;
        CpuArch detected;
        l1: {
            if (!exists) {
                if (logger != null) {
                    logger.logMessage(5017, "No lib/");
                }
                else {
                    logger = null;
                }
                detected = unknown;
            }
            else {
                // The pattern uses flag 2, Pattern.CASE_INSENSITIVE, so ".SO" also matches. Only
                // files[0] is examined after this.
                File[] files = file.listFiles(new SharedLibraryFilter(Pattern.compile(".*\\.so$", 2)));
                if (files != null && files.length != 0) {
                    try {
                        l2: {
                            try (FileInputStream stream = new FileInputStream(files[0])) {
                                byte[] header = new byte[20];
                                // A single read must fill all 20 bytes, because the machine field
                                // sits at offsets 18–19. A short read breaks to UNSUPPORTED
                                // without logging diagnostics.
                                if (stream.read(header) != 20) {
                                    break l2;
                                }
                                byte[] shortBytes = {0, 0};
                                // Byte 5 of the ELF header is the data encoding; 2 means big-endian
                                if (header[5] != 2) {
                                    // The two bytes are swapped into a big-endian ByteBuffer,
                                    // which reads a little-endian field. For example,
                                    // header[18]=0xB7 and header[19]=0x00 give {0x00, 0xB7}, which
                                    // is 183 and maps to ARM64. A header[5] of 1 or of any value
                                    // other than 2 takes this path.
                                    shortBytes[0] = header[19];
                                    shortBytes[1] = header[18];
                                    short machine = ByteBuffer.wrap(shortBytes).getShort();
                                    if (machine != 3) {
                                        if (machine != 40) {
                                            if (machine != 62) {
                                                if (machine != 183) {
                                                    if (machine != 243) {
                                                        // A machine value outside 3, 40, 62, 183 and 243 is
                                                        // logged with the raw header and treated as
                                                        // unsupported.
                                                        logArchDiagnostics(header, null, logger);
                                                        detected = unsupported;
                                                    }
                                                    else {
                                                        detected = riscv64;
                                                    }
                                                }
                                                else {
                                                    detected = arm64;
                                                }
                                            }
                                            else {
                                                detected = x8664;
                                            }
                                        }
                                        else {
                                            detected = arm7;
                                        }
                                    }
                                    else {
                                        detected = x86;
                                    }
                                }
                                else {
                                    logArchDiagnostics(header, null, logger);
                                    break l2;
                                }
                            }
                            // Leaving l1 here skips the shared detected = unsupported below. That
                            // assignment is reached only on a short read or a big-endian header.
                            break l1;
                        }
                        detected = unsupported;
                    }
                    catch (IOException e) {
                        logArchDiagnostics(null, e.toString(), logger);
                        detected = unsupported;
                    }
                }
                else {
                    if (logger != null) {
                        logger.logMessage(5017, "No .so");
                    }
                    else {
                        logger = null;
                    }
                    detected = unknown;
                }
            }
        }
        CpuArch result;
        // Only the UNKNOWN case, with no lib directory or no .so file, consults system properties.
        // An UNSUPPORTED result from the header is returned as it is.
        if (detected == unknown) {
            HashSet set = new HashSet<>(Arrays.asList("i686", "armv7l"));
            String property = System.getProperty("os.arch");
            l3: {
                // os.arch is kept only when it is exactly i686 or armv7l. Any other value,
                // including null, is replaced by the first SUPPORTED_ABIS entry, then CPU_ABI,
                // then CPU_ABI2.
                if (TextUtils.isEmpty(property) || !set.contains(property)) {
                    try {
                        // SUPPORTED_ABIS is read reflectively. A missing field or access failure
                        // is logged with code 2024, and an empty or null array continues to
                        // CPU_ABI and then CPU_ABI2.
                        String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                        if (abis != null && abis.length > 0) {
                            property = abis[0];
                            break l3;
                        }
                    }
                    catch (NoSuchFieldException e) {
                        if (logger != null) {
                            logger.logException(2024, 0L, e);
                        }
                    }
                    catch (IllegalAccessException e) {
                        if (logger != null) {
                            logger.logException(2024, 0L, e);
                        }
                    }
                    property = Build.CPU_ABI;
                    if (property == null) {
                        property = Build.CPU_ABI2;
                    }
                }
            }
            // Matching ignores case, and both naming styles are accepted: "i686" or "x86" give
            // X86, and "armeabi-v7a" or "armv7l" give ARM7. Any other non-empty name is logged as
            // the detail and gives UNSUPPORTED.
            if (TextUtils.isEmpty(property)) {
                logArchDiagnostics(null, "Empty dev arch", logger);
                result = unsupported;
            }
            else if (property.equalsIgnoreCase("i686") || property.equalsIgnoreCase("x86")) {
                result = x86;
            }
            else if (property.equalsIgnoreCase("x86_64")) {
                result = x8664;
            }
            else if (property.equalsIgnoreCase("arm64-v8a")) {
                result = arm64;
            }
            else if (property.equalsIgnoreCase("armeabi-v7a") || property.equalsIgnoreCase("armv7l")) {
                result = arm7;
            }
            else if (property.equalsIgnoreCase("riscv64")) {
                result = riscv64;
            }
            else {
                logArchDiagnostics(null, property, logger);
                result = unsupported;
            }
        }
        else {
            result = detected;
        }
        if (logger != null) {
            logger.logMessage(5018, result.name());
        }
        return result;
    }

    /**
     * Sends one line with code 4007 describing the device's architecture settings, or does nothing
     * when logger is null. For example:
     * "os.arch:<value>;supported_abis:[...];CPU_ABI:<value>;CPU_ABI2:<value>;ELF:[...];dbg:<detail>;".
     * The ELF and dbg parts appear only when header or detail is non-null.
     */
    public static final void logArchDiagnostics(byte[] header, String detail, AnalyticsLogger2 logger) {
        if (logger == null) return;
        StringBuilder builder = new StringBuilder("os.arch:");
        builder.append(System.getProperty("os.arch"));
        builder.append(";");
        // If SUPPORTED_ABIS cannot be read, its section is left out silently instead of failing
        // the whole report.
        try {
            String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (abis != null) {
                builder.append("supported_abis:");
                builder.append(Arrays.toString(abis));
                builder.append(";");
            }
        }
        catch (NoSuchFieldException | IllegalAccessException e) {}
        builder.append("CPU_ABI:");
        builder.append(Build.CPU_ABI);
        builder.append(";CPU_ABI2:");
        builder.append(Build.CPU_ABI2);
        builder.append(";");
        if (header != null) {
            builder.append("ELF:");
            builder.append(Arrays.toString(header));
            builder.append(";");
        }
        if (detail != null) {
            StringBuilders.appendAll(builder, "dbg:", detail, ";");
        }
        logger.logMessage(4007, builder.toString());
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring or wrapping it. The cast to
     * T is erased at run time, so the original object propagates. The RuntimeException return type
     * lets callers write throw rethrowUnchecked(t), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
