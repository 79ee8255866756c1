/*
 * Builds a dialog for converting a value between units. Its title, subtitle, entered value, unit
 * symbol, selected unit and unit list are held in snapshot states that the Compose rendering
 * reads. renderContent draws a subtitle, then a full-width row containing a detail row for the
 * value and a unit selector drawn by renderDetails, then a content column. renderDetails remembers
 * a boolean state that both a clickable row and an animated component share, and it shows the
 * selected unit's name. Both render methods register restart lambdas, so the runtime can re-run
 * them on their own when state they read changes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

public final class UnitConverterView extends ComposeDialog{

    /**
     * Units-library renderer whose value-changed listener is attached to this view in the
     * constructor.
     */
    public final UnitVariableRenderer variableRenderer;
    public final SnapshotValue titleState;
    public final SnapshotValue subtitleState;
    public final SnapshotValue valueState;
    public final SnapshotValue symbolState;
    public final SnapshotValue selectedUnitState;

    /**
     * Starts as the empty list. renderDetails enables the selector click only while this list is
     * non-empty.
     */
    public final SnapshotValue unitList;

    public final Units units;


    public double radiusMeters;

    public StateCallback2 callback;

    public UnitConverterView(final Context context,
                             Units units,
                             TypedHelper typedHelper) {
        super(context);
        this.units = units;
        radiusMeters = 63710000;

        variableRenderer = new UnitVariableRenderer();

        // The title starts from the unit_converter string resource. The other text states start
        // empty or null, and a null selectedUnitState makes renderDetails show an empty name.
        titleState = MutableStateFactory.create(context.getString(R.string.unit_converter));
        subtitleState = MutableStateFactory.create("");
        valueState = MutableStateFactory.create("");
        symbolState = MutableStateFactory.create(null);
        unitList = MutableStateFactory.create(EmptyListValue.INSTANCE);



        selectedUnitState = MutableStateFactory.create(null);

        // Registered once for the life of the view. Its byte tag 1 sets it apart from the tag-0
        // listener that renderContent remembers.
        variableRenderer.setValueChangedListener(new UnitChangeListener(this, (byte) 1));
    }

    @Override
    public final void renderContent(final int rawChanged, final Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The group key must stay constant so the runtime can match this group with its earlier
        // slot data.
        impl.startRestartGroup(1876395156);

        // Adds this instance's change state to the caller's flags: 4 if this view changed since
        // the last composition, 2 if not.
        final int i2 = rawChanged | (impl.changed(this) ? 4 : 2);

        // The body may be skipped only when bit 0 is clear and the low two bits equal 2. For
        // example, rawChanged 0 with an unchanged view gives i2 = 2, so the else branch skips to
        // the group end. A changed view gives i2 = 4, and 4 & 3 is 0, so the body runs.
        if (impl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            final String title = (String) titleState.getValue();
            // A null title is shown as the empty string.
            AlertButton.Subtitle(0, 2, impl, null, title != null ? title : "");

            Arrangement arrangement = Arrangement.START;
            Alignment alignment = Alignments.CENTER_START;
            RowMeasurePolicy policy = RememberHelper.rememberValue(arrangement, alignment, impl, 48);

            // The compound key hash identifies this node's position in the composition and is
            // applied to the node below.
            int compoundHash = Long.hashCode(impl.compoundKey);
            CompositionContext compositionLocalMap = impl.getCompositionContext();

            ModifierCompanion companion = ModifierCompanion.INSTANCE;

            Modifier2 modifier = ModifierOffset.fillWidth(companion, 1.0f);

            Modifier2 modifier2 = ComposedModifiers.composeOnceWithKey(impl, modifier);

            Function0 composeUiNode = ComposeUiNodeCompanion.CONSTRUCTOR;

            // A layout node is created only on first insertion. On recomposition the existing node
            // is reused, and the Updater calls below apply the policy, context, key and modifier
            // to it.
            impl.startReusableNode();

            if (impl.inserting) {
                impl.createNode(composeUiNode);
            } else {
                impl.useNode();
            }

            ComposeUpdateKey setMeasurePolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            Updater.set(impl, setMeasurePolicy, policy);

            ComposeUpdateKey compositionContext = ComposeUiNodeCompanion.SET_COMPOSITION_CONTEXT;
            Updater.set(impl, compositionContext, compositionLocalMap);

            ComposeUpdateKey keyHash = ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            Integer compoundKeyHash = compoundHash;
            Updater.set(impl, keyHash, compoundKeyHash);

            ComposeSetter resetBlock = ComposeUiNodeCompanion.SET_RESET_BLOCK;
            // The reset block goes through init rather than set, so it is applied only when the
            // node is first created.
            Updater.init(impl, resetBlock);

            ComposeUpdateKey modifier1 = ComposeUiNodeCompanion.SET_MODIFIER;
            Updater.set(impl, modifier1, modifier2);

            FillModifier modifier3 = new FillModifier(1.0f, true);

            final String detailTitle = (String) subtitleState.getValue();
            final String value = (String) valueState.getValue();
            final String symbol = (String) symbolState.getValue();

            boolean changed = impl.changed(this);
            Object rememberedValue = impl.rememberedValue();
            // The listener is rebuilt when this view instance changed or nothing is stored yet, so
            // the detail row always holds a listener bound to the current view.
            if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new UnitChangeListener(this, (byte) 0);
                impl.updateRememberedValue(rememberedValue);
            }
            Object changeListener = rememberedValue;

            final int ia = 1572864;
            AlertButton.DetailRow(value, (Function1) changeListener, modifier3, detailTitle, null, symbol, 9, false, 0.0f, impl, ia, 400);

            final Modifier2 padded = PaddingModifier.paddingFromDefault(companion, 8.0f, 0.0f, 26.0f, 8.0f, 2);
            // i2 << 3 & 0x70 moves this view's change bits into the slot renderDetails reads for
            // its second parameter. For example, i2 = 4 becomes 32, so renderDetails skips its own
            // impl.changed check. The | 6 fills the modifier slot, so renderDetails also skips
            // changedInstance.
            renderDetails(padded, impl, i2 << 3 & 0x70 | 6);

            // Closes the row node opened above, pairing with its startReusableNode before the
            // content column is emitted as a sibling.
            impl.endGroup(true);

            AlertButton.ContentColumn(null, ComposableLambdas.rememberLambda(1183648411, new LambdaDispatcher(this, (byte) 17), impl), impl, 48);
        } else {
            impl.skipToGroupEnd();
        }

        // endRestartGroup may return null. When it returns a scope, the stored lambda lets the
        // runtime re-invoke renderContent with the same rawChanged flags.
        final RecomposeScope updateScope = impl.endRestartGroup();

        if (updateScope != null) {
            updateScope.updateScope = new DeviceInfoHeaderLambda(this, rawChanged, (byte) 15);
        }
    }

    public final void renderDetails(Modifier2 modifier, Composer composer, int i) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-165366930);

        int i2;
        // If the caller left the modifier slot unset, this method compares the modifier itself and
        // sets 4 if it changed, 2 if not.
        if ((i & 6) == 0) {
            i2 = (impl.changedInstance(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }

        // This does the same for this view in the next slot: 32 if it changed, 16 if not.
        if ((i & 48) == 0) {
            i2 |= impl.changed(this) ? 32 : 16;
        }


        // 19 covers bit 0 and both slots. For example, i = 0 with an unchanged modifier and view
        // gives i2 = 2 | 16 = 18, and 18 & 19 == 18, so the body may be skipped. Any changed slot
        // makes the body run.
        if (impl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The boolean state is created only on first composition and then reused, so it keeps
            // its value across recompositions. It starts as false.
            Object rememberedValue = impl.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = MutableStateFactory.create(false);
                impl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;

            Alignment alignment = Alignments.BOX_DEFAULT;

            BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(alignment, false);

            int compoundHash = Long.hashCode(impl.compoundKey);
            CompositionContext compositionLocalMap = impl.getCompositionContext();

            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 modifier2 = ComposedModifiers.composeOnceWithKey(impl, modifier);

            Function0 composeUiNode = ComposeUiNodeCompanion.CONSTRUCTOR;

            impl.startReusableNode();

            if (impl.inserting) {
                impl.createNode(composeUiNode);
            } else {
                impl.useNode();
            }

            ComposeUpdateKey setMeasurePolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            Updater.set(impl, setMeasurePolicy, boxPolicy);

            ComposeUpdateKey compositionContext = ComposeUiNodeCompanion.SET_COMPOSITION_CONTEXT;
            Updater.set(impl, compositionContext, compositionLocalMap);

            ComposeUpdateKey keyHash = ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            Integer compoundKeyHash = compoundHash;
            Updater.set(impl, keyHash, compoundKeyHash);

            ComposeSetter resetBlock = ComposeUiNodeCompanion.SET_RESET_BLOCK;
            Updater.init(impl, resetBlock);

            ComposeUpdateKey modifier1 = ComposeUiNodeCompanion.SET_MODIFIER;
            Updater.set(impl, modifier1, modifier2);

            final boolean enabled = !((List) unitList.getValue()).isEmpty();

            // StateHolder tag 9 wraps the same boolean state and is passed to the clickable row.
            // Like the state itself, it is created once.
            Object rememberedValue2 = impl.rememberedValue();
            if (rememberedValue2 == ComposerEmpty.EMPTY) {
                rememberedValue2 = new StateHolder(mutableState, (byte) 9);
                impl.updateRememberedValue(rememberedValue2);
            }

            final ValueProducer valueProducer = (ValueProducer) rememberedValue2;
            // Padding is applied after clickable, so it lies inside the clickable area. The click
            // is disabled when the unit list is empty.
            final Modifier2 modifier3 = PaddingModifier.paddingSymmetricDefault(ClickableModifiers.clickable(14, valueProducer, companion, null, enabled), 0.0f, 8.0f, 1);

            Alignment alignment2 = Alignments.CENTER_END;

            RowMeasurePolicy arrangePolicy = RememberHelper.rememberValue(new IconParams(4.0f, true, new ImageVectorKey((byte) 21)), alignment2, impl, 54);

            int compoundHash2 = Long.hashCode(impl.compoundKey);
            CompositionContext compositionLocalMap2 = impl.getCompositionContext();

            Modifier2 modifier4 = ComposedModifiers.composeOnceWithKey(impl, modifier3);


            // A second node nested inside the box holds the row with the selected unit name. It
            // reuses the node constructor and update keys fetched for the outer node.
            impl.startReusableNode();

            if (impl.inserting) {
                impl.createNode(composeUiNode);
            } else {
                impl.useNode();
            }

            Updater.set(impl, setMeasurePolicy, arrangePolicy);

            Updater.set(impl, compositionContext, compositionLocalMap2);

            // Performs in one call the compound-key update and the reset-block init that the outer
            // node did separately.
            ComposerUtils.setCompoundKey(compoundHash2, impl, keyHash, impl, resetBlock);

            Updater.set(impl, modifier1, modifier4);

            Unit unit = (Unit) selectedUnitState.getValue();
            // With no unit selected, the text shows the empty string.
            String name = unit != null ? unit.getName() : null;

            TextStyle textStyle = ((TextStyles2) impl.consume(LocalTextColor.CURRENT)).body;

            AppTextColor color = (AppTextColor) impl.consume(LocalColors.CURRENT);

            TextComposable.text(name != null ? name : "", null, color.text, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 0, 0, 131066);

            // Closes the inner row; the animated component below is then emitted inside the box
            // after it.
            impl.endGroup(true);

            // Reading the boolean during composition ties this group to that state's later
            // changes.
            boolean booleanValue = (Boolean) mutableState.getValue();

            rememberedValue = impl.rememberedValue();
            if (rememberedValue == ComposerEmpty.EMPTY) {
                rememberedValue = new StateHolder(mutableState, (byte) 8);
                impl.updateRememberedValue(rememberedValue);
            }

            Modifier2 rotate = ModifierOffset.rotate(companion, 180.0f);

            ComposeLambda4 composableLambda = new ComposeLambda4(this, mutableState, (byte) 8);

            // The animated component gets the boolean, a tag-8 StateHolder over the same state,
            // and a remembered content lambda that also captures the state.
            SwitchComposable.animate(booleanValue, (ValueProducer) rememberedValue, rotate, 0L, null, null, null, 0L, 0.0F, ComposableLambdas.rememberLambda(-571062183, composableLambda, impl), impl, 432, 2040);

            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }

        final RecomposeScope updateScope = impl.endRestartGroup();
        if (updateScope != null) {
            // The lambda re-invokes renderDetails with the original modifier and incoming flags i,
            // not the computed i2.
            updateScope.updateScope = new RenderDetailsLambda(this, modifier, i, (byte) 7);
        }
    }

    @Override
    public final void setTitle(final CharSequence title) {
        // A null CharSequence stores null, which renderContent then shows as an empty title.
        final String s = title != null ? title.toString() : null;
        this.titleState.setValue(s);
    }

    @Override
    public final void setTitle(final int titleResourceId) {
        // Resolves the resource and goes through the CharSequence overload, so both overloads
        // update titleState in the same way.
        setTitle(getContext().getString(titleResourceId));
    }
}
