/*
 * Compose dialog driven by MutableState fields: show() converts distance from baseUnit into
 * selectedUnit and stores it in displayedDistance, and onStart, run when the dialog starts, calls
 * updateText, which pushes the formatted value, the numeric value and the title into state.
 * renderContent reads that state to draw a header button, an optional subtitle and icon, a
 * caption, the sign row from renderUnits, a decrease, value and increase row made with renderIcon,
 * and a content column. Click and change handlers are remembered per composition slot and rebuilt
 * only when the dialog instance changes.
 */
package unnamed;

import android.content.Context;

import java.text.DecimalFormat;

import lt.aldeto.libraries.unitslibrary.Unit;
import lt.aldeto.libraries.unitslibrary.UnitVariable;

/**
 * Dialog that shows a distance in a selected unit and lets the user adjust it.
 */
public final class UnitConversionDialog extends ComposeDialog {

    /**
     * Used only by updateText to turn the displayed numeric value into formattedValue.
     */
    public final DecimalFormat formatter;
    /**
     * Unit the raw distance is expressed in; show() builds its UnitVariable from it before
     * converting.
     */
    public final Unit baseUnit;
    /**
     * Caption text, written by updateText as the label plus the unit string in parentheses.
     */
    public final MutableState titleText = MutableStateFactory.create("");
    /**
     * Subtitle under the header; null keeps the subtitle group empty.
     */
    public final MutableState valueText = MutableStateFactory.create(null);
    /**
     * Drawable id for the optional icon box; null skips the icon group.
     */
    public final MutableState iconRes = MutableStateFactory.create(null);
    /**
     * String shown in the value field, written by updateText.
     */
    public final MutableState formattedValue = MutableStateFactory.create("");
    /**
     * Hint for the value field; onStart resets it to null.
     */
    public final MutableState hintText = MutableStateFactory.create(null);

    /**
     * Raw distance in baseUnit; while null, show() returns without showing.
     */
    public Double distance;
    /**
     * Unit to display in; while null, show() returns without showing.
     */
    public Unit selectedUnit;
    public Unit displayedSelectedDisplayUnit;
    /**
     * Numeric displayed value; renderUnits compares it with 0 to decide which sign label is
     * highlighted.
     */
    public final MutableState distanceValue = MutableStateFactory.create(0.0);
    public TaggedLambda listener;
    /**
     * Set only by show(); read through getDisplayedDistance, which throws while it is null.
     */
    public UnitVariable displayedDistance;

    public UnitConversionDialog(Context context, DecimalFormat formatter, Unit baseUnit) {
        super(context);
        this.formatter = formatter;
        this.baseUnit = baseUnit;
    }

    @Override
    public final void renderContent(int flags, Composer composer) {
        final UnitConversionDialog captured = this;
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceableGroup(-388930028);

        // Full-width box holding the header button
        final Modifier boxModifier = SizeModifiers.fillMaxWidth(ModifierNone.INSTANCE, 1.f);
        final BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.contentAlignment, false);
        // Key hash, composition context and materialized modifier are taken before the node starts
        // so they describe the position the node is about to occupy.
        final int boxKeyHash = Long.hashCode(c.currentCompoundKey);
        final CompositionContext boxContext = c.currentContext();
        final Modifier boxMaterialized = BitMatrixUtils.composeOnceWithKey(c, boxModifier);
        final ComposeUiNodeFactory boxNodeFactory = ComposeUi.nodeFactory;

        // On the first composition the layout node is created from the factory; on later ones the
        // existing node is reused and only updated by the setters below.
        c.startNode();
        if (c.inserting) {
            c.createNode(boxNodeFactory);
        } else {
            c.useNode();
        }

        final NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
        Updater.set(c, setMeasurePolicy, boxPolicy);
        final NodeSetter setContext = ComposeUi.setContext;
        Updater.set(c, setContext, boxContext);
        final NodeSetter setKeyHash = ComposeUi.setKeyHash;
        Updater.set(c, setKeyHash, (Integer) boxKeyHash);
        final CompositionKind keyHashCallback = ComposeUi.keyHashCallback;
        Updater.apply(c, keyHashCallback);
        Updater.set(c, ComposeUi.setModifier, boxMaterialized);

        // Reuse the remembered handler unless this dialog instance changed
        boolean headerChanged = c.changedInstance(captured);
        Object onHeaderClick = c.rememberedValue();
        if (headerChanged || onHeaderClick == ComposerEmpty.EMPTY) {
            onHeaderClick = new ClickLambda(captured, (byte) 0);
            c.updateRememberedValue(onHeaderClick);
        }

        ButtonComposable.Button(
                (ValueProducer) onHeaderClick,
                BoxAlignScope.INSTANCE.align(
                        ModifierNone.INSTANCE, 
                        Alignments.headerButtonAlignment
                ), false, null, null, null, 
                ShapeToken.INSTANCE, 
                c, 
                1572864, 
                60
        );

        // Closes the header box node.
        c.endReplaceGroup(true);

        String subtitle = (String) valueText.getValue();
        // Null and non-null use different group keys, so switching between them replaces the group
        // instead of reusing slots laid out for the other branch.
        if (subtitle == null) {
            c.startReplaceableGroup(1207783379);
        } else {
            c.startReplaceableGroup(1207783380);
            ScreenComponents.Subtitle(0, 2, c, null, subtitle);
        }

        // Closes whichever subtitle group was started above.
        c.endReplaceGroup(false);

        Integer icon = (Integer) iconRes.getValue();
        // The null branch still opens and closes its own group so the slot layout stays stable
        // when the icon appears or goes away.
        if (icon == null) {
            c.startReplaceableGroup(1207847797);
            c.endReplaceGroup(false);
        } else {
            c.startReplaceableGroup(1207847798);
            int iconId = icon;

            final Modifier iconBoxModifier = SizeModifiers.fillMaxWidth(ModifierNone.INSTANCE, 1.f);
            final BoxLayoutPolicy iconBoxPolicy = BoxLayouts.measurePolicy(Alignments.iconAlignment, false);
            final int iconBoxKeyHash = Long.hashCode(c.currentCompoundKey);
            final CompositionContext iconBoxContext = c.currentContext();
            final Modifier iconBoxMaterialized = BitMatrixUtils.composeOnceWithKey(c, iconBoxModifier);
            final ComposeUiNodeFactory iconNodeFactory = ComposeUi.nodeFactory;

            c.startNode();
            if (c.inserting) {
                c.createNode(iconNodeFactory);
            } else {
                c.useNode();
            }

            final NodeSetter iconSetMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(c, iconSetMeasurePolicy, iconBoxPolicy);
            final NodeSetter iconSetContext = ComposeUi.setContext;
            Updater.set(c, iconSetContext, iconBoxContext);
            final NodeSetter iconSetKeyHash = ComposeUi.setKeyHash;
            // The icon box's key hash goes through ComposeSetter.updateKeyHash with the same
            // callback the header box applied.
            ComposeSetter.updateKeyHash(iconBoxKeyHash, c, iconSetKeyHash, c, keyHashCallback);
            final NodeSetter iconSetModifier = ComposeUi.setModifier;
            Updater.set(c, iconSetModifier, iconBoxMaterialized);

            ButtonRowDrawer.draw(
                    IconResolver.resolve(
                            iconId, 
                            c, 
                            0
                    ), PaddingModifier.paddingSymmetric(
                            SizeModifiers.sizeIn(
                                    ModifierNone.INSTANCE, 
                                    0
                            , 250.f, 1
                            ), 16.f, 
                            0, 2
                    ), null, null, 
                    0.f, null, c, 
                    440, 120
            );

            // Closes the icon box node, then the enclosing icon group.
            c.endReplaceGroup(true);
            c.endReplaceGroup(false);
        }

        ScreenComponents.Caption(0, 0, c, null, (String) titleText.getValue());
        // Passes 0 as changed flags, so renderUnits decides from its own check on the dialog
        // whether to recompose.
        renderUnits(0,c);

        // Row with the decrease button, the value field and the increase button
        final Modifier rowModifier = PaddingModifier.paddingFromDefault(
                SizeModifiers.fillMaxWidth(ModifierNone.INSTANCE, 1.f)
                , 26.f, 0, 26.f, 0, 10
        );

        final RowMeasurePolicy rowPolicy = RememberHelper.rememberValue(
                new IconParams(14.f, true, new ImageVectorKey((byte) 21))
                , Alignments.rowAlignment, c, 54);
        final int rowKeyHash = Long.hashCode(c.currentCompoundKey);
        final CompositionContext rowContext = c.currentContext();
        final Modifier rowMaterialized = BitMatrixUtils.composeOnceWithKey(c, rowModifier);
        final ComposeUiNodeFactory rowNodeFactory = ComposeUi.nodeFactory;

        c.startNode();
        if (c.inserting) {
            c.createNode(rowNodeFactory);
        } else {
            c.useNode();
        }

        final NodeSetter rowSetMeasurePolicy = ComposeUi.setMeasurePolicy;
        Updater.set(c, rowSetMeasurePolicy, rowPolicy);
        final NodeSetter rowSetContext = ComposeUi.setContext;
        Updater.set(c, rowSetContext, rowContext);
        final NodeSetter rowSetKeyHash = ComposeUi.setKeyHash;
        ComposeSetter.updateKeyHash(rowKeyHash, c, rowSetKeyHash, c, keyHashCallback);
        final NodeSetter rowSetModifier = ComposeUi.setModifier;
        Updater.set(c, rowSetModifier, rowMaterialized);

        // Each of the three handlers takes its own remember slot, read in the same order on every
        // composition, and is rebuilt only when the dialog instance changes.
        boolean decreaseChanged = c.changedInstance(captured);
        Object onDecrease = c.rememberedValue();
        if (decreaseChanged || onDecrease == ComposerEmpty.EMPTY) {
            onDecrease = new ClickLambda(captured, (byte) 1);
            c.updateRememberedValue(onDecrease);
        }
        // The flag value 6 tells renderIcon the icon id is already known, so only the click
        // handler is compared there.
        renderIcon(2131231268, (ValueProducer) onDecrease, c, 6);

        FillModifier valueModifier = new FillModifier(1.f, true);
        String value = (String) formattedValue.getValue();
        String hint = (String) hintText.getValue();
        // The value-field change handler is a SwitchLambda rather than a ClickLambda and is passed
        // to DetailRow as a Function1.
        boolean valueChanged = c.changedInstance(captured);
        Object onValueChange = c.rememberedValue();
        if (valueChanged || onValueChange == ComposerEmpty.EMPTY) {
            onValueChange = new SwitchLambda(captured, (byte) 10);
            c.updateRememberedValue(onValueChange);
        }
        ScreenComponents.DetailRow(value, 
                (Function1) onValueChange, valueModifier, null, null, hint, 9, false, 0, c, 1572864, 408);

        boolean increaseChanged = c.changedInstance(captured);
        Object onIncrease = c.rememberedValue();
        if (increaseChanged || onIncrease == ComposerEmpty.EMPTY) {
            onIncrease = new ClickLambda(captured, (byte) 2);
            c.updateRememberedValue(onIncrease);
        }
        renderIcon(2131231269, (ValueProducer) onIncrease, c, 6);

        // Closes the decrease, value and increase row node.
        c.endReplaceGroup(true);

        ScreenComponents.ContentColumn(null, ComposableLambdas.composableLambda(1929583003, new ContentLambda(captured, (byte) 3), c), c, 48);
        // Closes the replaceable group opened at the start of this method.
        c.endReplaceGroup(false);
    }

    /**
     * Draws the row of negative and positive labels as its own restart group, so it can recompose
     * alone when distanceValue changes.
     */
    public final void renderUnits(int changedFlags, Composer composer) {
        UnitConversionDialog dialog = this;
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-1378595104);
        // Adds 4 when the dialog instance changed and 2 when it did not; called with 0 from
        // renderContent, an unchanged dialog gives dirty 2 and a changed one gives 4.
        int dirty = changedFlags | (c.changed(dialog) ? 4 : 2);
        // With dirty 2, (2 & 3) equals 2 and the low bit is clear, so the body can be skipped;
        // with dirty 4 the body runs.
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            double current=((Number) dialog.distanceValue.getValue()).doubleValue();

            // Inactive labels use the theme text color at 60 percent alpha; the active label uses
            // the highlight color.
            long inactiveColor=ColorAlpha.alpha(
                    ((AppColors)c.consume(LocalColors.current)).textColor
                    , 0.6f);

            long activeColor=((AppColors2) c.consume(LocalContentColor.current)).highlight;

            Modifier rowModifier = PaddingModifier.paddingFromDefault(
                    SizeModifiers.fillMaxWidth(ModifierNone.INSTANCE, 1.f)
                    , 26.f, 8.f, 26.f, 0, 8);

            RowMeasurePolicy rowPolicy=RememberHelper.rememberValue(Arrangement.rowSpacing,Alignments.unitsRowAlignment, c, 6);

            int keyHash = Long.hashCode(c.currentCompoundKey);

            CompositionContext context = c.currentContext();

            Modifier materialized = BitMatrixUtils.composeOnceWithKey(c, rowModifier);

            ComposeUiNodeFactory nodeFactory = ComposeUi.nodeFactory;
            c.startNode();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }

            NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(c, setMeasurePolicy, rowPolicy);
            NodeSetter setContext = ComposeUi.setContext;
            Updater.set(c, setContext, context);
            NodeSetter setKeyHash = ComposeUi.setKeyHash;
            Updater.set(c, setKeyHash, (Integer) keyHash);
            CompositionKind keyHashCallback = ComposeUi.keyHashCallback;
            Updater.apply(c, keyHashCallback);
            NodeSetter setModifier = ComposeUi.setModifier;
            Updater.set(c, setModifier, materialized);

            String negativeLabel = dialog.getContext().getString(2132017983);

            Modifier negativeBase=ModifierNone.INSTANCE;
            // True exactly when the dialog instance changed, so the click handler is rebuilt then
            // or when the slot is still empty.
            boolean negativeChanged = (dirty & 0xe) == 4;
            Object onNegative = c.rememberedValue();
            if (negativeChanged || onNegative == ComposerEmpty.EMPTY) {
                onNegative = new ClickLambda(dialog, (byte) 4);
                c.updateRememberedValue(onNegative);
            }

            Modifier negativeModifier = PaddingModifier.paddingAll(SharedHelpers.clickable(15, (ValueProducer) onNegative, negativeBase, null, false), 8.f);
            TextStyleData textStyleLocal=LocalTextColor.current;
            // The label matching the sign of the value is highlighted
            TextComposable.text(negativeLabel, negativeModifier, current < 0.0 ? activeColor : inactiveColor, 0, null, null, 0, null, null, 0, 0, false, 0, 0, ((TextStyles2) c.consume(textStyleLocal)).bodyStyle, c, 0, 0, 131064);

            String positiveLabel = dialog.getContext().getString(2132018628);

            Modifier positiveBase = ModifierNone.INSTANCE;

            // Uses the same changed test as the negative handler but its own remember slot, read
            // right after it.
            boolean positiveChanged = (dirty & 0xe) == 4;
            Object onPositive = c.rememberedValue();
            if (positiveChanged || onPositive == ComposerEmpty.EMPTY) {
                onPositive = new ClickLambda(dialog, (byte) 5);
                c.updateRememberedValue(onPositive);
            }
            Modifier positiveModifier = PaddingModifier.paddingAll(SharedHelpers.clickable(15, (ValueProducer) onPositive, positiveBase, null, false), 8.f);

            TextComposable.text(positiveLabel, positiveModifier, current > 0.0 ? activeColor : inactiveColor, 0, null, null
                    , 0, null, null
                    , 0, 0, false, 0, 0, ((TextStyles2) c.consume(textStyleLocal)).bodyStyle, c
                    , 0, 0, 131064);

            // Closes the row node started above.
            c.endReplaceGroup(true);
        } else {
            c.skipToGroupEnd();
        }

        // When the group was recorded, a lambda built from this dialog and the incoming flags is
        // stored as the scope's restart block, so the row can be redrawn without rerunning
        // renderContent.
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ComposeLambda5(dialog, changedFlags, (byte) 19);
        }
    }

    /**
     * Draws a Button with an icon as a restartable group; changedFlags may already carry changed
     * state for icon (bits in 6) and onClick (bits in 0x30), and only unknown parameters are
     * compared.
     */
    public final void renderIcon(int icon, ValueProducer onClick, Composer composer, int changedFlags) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-672024546);
        int dirty = changedFlags;
        // Called with changedFlags 6, the icon check is skipped and only onClick is compared: an
        // unchanged handler gives dirty 22, and 22 & 0x13 is 18, so the body may be skipped; a
        // changed one gives dirty 38, and 38 & 0x13 is 2, so it runs.
        if ((changedFlags & 6) == 0) {
            dirty |= (c.changed(icon) ? 4 : 2);
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= (c.changedInstance(onClick) ? 32 : 16);
        }
        if (c.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {

            Modifier iconModifier = PaddingModifier.paddingFromDefault(
                    ModifierNone.INSTANCE
                    , 0, 0, 0, 4.f, 7
            );

            // The onClick changed bits are shifted down by 3 and masked with 0xe, then merged into
            // the Button's own flags.
            ButtonComposable.Button(onClick, iconModifier, false, null, null, null,
                    ComposableLambdas.composableLambda(-1429281860, new IconLambda((byte) 1, icon), c),
                    c, 1572912 | (dirty >> 3 & 0xe), 60);
        } else {
            c.skipToGroupEnd();
        }

        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the icon, the handler and the original flags so the same
            // call can be replayed.
            scope.updateScope = new UnitDialogLambda(this, icon, onClick, changedFlags);
        }
    }

    /**
     * Valid only after show() has set displayedDistance; earlier calls, such as updateText before
     * show(), end in throwUninitialized naming the field.
     */
    public final UnitVariable getDisplayedDistance() {
        UnitVariable result = displayedDistance;

        if (result == null) {
            SharedHelpers.throwUninitialized("displayedDistance");
            throw null;
        }

        return result;
    }

    /**
     * Every value written here comes from displayedDistance: the formatted string, the raw number
     * for the sign labels, and a title shaped as the label text, a space, and the unit string in
     * parentheses.
     */
    public final void updateText() {
        double d = getDisplayedDistance().getValue();
        String formatted = formatter.format(d);
        formattedValue.setValue(formatted);
        double ds = getDisplayedDistance().getValue();
        distanceValue.setValue(ds);
        String title = StringUtils2.concat(getContext().getString(2132018701), " (", getDisplayedDistance().getUnitString(), ")");
        titleText.setValue(title);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The hint is cleared on every start, while the text is refreshed only when show() has
        // already converted a distance, since updateText would throw otherwise.
        hintText.setValue(null);
        if (displayedDistance != null) {
            updateText();
        }
    }

    @Override
    public final void show() {
        // If either distance or selectedUnit is null the method returns silently and the dialog is
        // not shown.
        Number number = distance;
        if (number != null) {
            double d = number.doubleValue();
            Unit unit = selectedUnit;
            if (unit != null) {
                displayedSelectedDisplayUnit = unit;
                // The raw value is wrapped in baseUnit with pattern #.## and converted to the
                // selected unit before super.show(), so onStart, run by the dialog starting,
                // already has displayedDistance to format.
                UnitVariable distance = new UnitVariable(d, this.baseUnit, "#.##");
                Unit displaySelectedDisplayUnit = displayedSelectedDisplayUnit;
                if (displaySelectedDisplayUnit == null) {
                    SharedHelpers.throwUninitialized("displayedSelectedDisplayUnit");
                    throw null;
                }
                displayedDistance = distance.convertTo(displaySelectedDisplayUnit);
                super.show();
            }
        }
    }
}
