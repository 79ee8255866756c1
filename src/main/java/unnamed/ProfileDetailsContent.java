/*
 * Renders a profile details screen as a composable lambda taking insets, the composer and change
 * flags. It emits a bordered, scrollable column with two validated text fields, a title field, a
 * tag badge, a date and time row, a picture history list and an edit button. Constructor callbacks
 * are wrapped in remembered adapters that are rebuilt only when the wrapped callback changes.
 * After the column closes, each of four Boolean-valued ChannelSink fields that holds true adds one
 * more piece of content. Remembered slots are read in a fixed order, so blocks must not be
 * reordered or made conditional outside a replace group.
 */
package unnamed;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public final class ProfileDetailsContent implements ComposableFunction3 {
    public final ItemGroup tag;
    public final PolygonSource owner;
    public final List items;
    public final List details;
    public final Long timestamp;
    public final List history;
    public final Infobox startText;
    public final Infobox endText;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function1 onAction;
    public final Function1 onOpenLink;
    public final Function2 onRemove;
    public final Function1 onExtraAction;
    public final Function2 onToggle;
    public final Function2 onSelect;
    public final ValueProducer nowProvider;
    public final ValueProducer onEdit;
    public final Function1 onDelete;
    public final ValueProducer onRetry;
    public final ValueProducer onDismiss;
    public final ValueProducer onHeaderClick;
    public final ValueProducer onColorClick;
    public final String title;
    /**
     * These four sinks hold Booleans read near the end of invoke. isTagExpanded gates the history
     * list, isDateExpanded the expandable extras section, isAdvancedExpanded the scrollable
     * polygon content, and isStartExpanded the title dialog.
     */
    public final ChannelSink isStartExpanded;
    public final ChannelSink isTagExpanded;
    public final ChannelSink isDateExpanded;
    public final ChannelSink isAdvancedExpanded;
    public final ExtrasHolder extras;

    /**
     * Each argument goes into the field named by its assignment, not by its parameter name. For
     * example, height becomes onColorClick, unit becomes timestamp and historyList becomes
     * isStartExpanded.
     */
    public ProfileDetailsContent(List list, ValueProducer valueProducer, Function1 function1, Function2 function2, ValueProducer valueProducer2, ValueProducer valueProducer3, Function2 function22, PolygonSourceImpl polygonSource, String str, Function1 function12, Infobox startLabel, Function1 statusAutoOpenRule, Infobox linkValue, Function1 highlightConfig, List ringtonePicker, ItemGroup lastUpdatedText, ValueProducer height, Long unit, List editLogs, ChannelSink historyList, ChannelSink extrasController, ChannelSink callback, ChannelSink headerBinder, Function2 motionScheme, Function1 config, ValueProducer activity, ValueProducer isRetryVisible, ExtrasHolder contentViewLogs, Function1 shapeLabel) {
        this.items = list;
        this.onEdit = valueProducer;
        this.onDelete = function1;
        this.onSelect = function2;
        this.onRetry = valueProducer2;
        this.onDismiss = valueProducer3;
        this.onToggle = function22;
        this.owner = polygonSource;
        this.title = str;
        this.onOpenLink = function12;
        this.startText = startLabel;
        this.onStart = statusAutoOpenRule;
        this.endText = linkValue;
        this.onEnd = highlightConfig;
        this.details = ringtonePicker;
        this.tag = lastUpdatedText;
        this.onColorClick = height;
        this.timestamp = unit;
        this.history = editLogs;
        this.isStartExpanded = historyList;
        this.isTagExpanded = extrasController;
        this.isDateExpanded = callback;
        this.isAdvancedExpanded = headerBinder;
        this.onRemove = motionScheme;
        this.onAction = config;
        this.onHeaderClick = activity;
        this.nowProvider = isRetryVisible;
        this.extras = contentViewLogs;
        this.onExtraAction = shapeLabel;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Insets insets = (Insets) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        ContentAlignment colorTokens = ColorTokens.surface;
        // Throws a NullPointerException when the insets argument is null.
        insets.getClass();
        // When bits 2 and 4 are both clear, the caller did not report whether the insets changed.
        // The composer is asked, and 4 (changed) or 2 (same) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(insets) ? 4 : 2;
        }
        // z is false only when the masked flags equal 18, that is, when the insets are reported
        // unchanged. Changed insets give 16 | 4 = 20, and 20 & 19 = 16, so z is true.
        boolean z = (intValue & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(intValue & 1, z)) {
            long j = ShapeBuilder.colors(composerImpl).primary;
            OutlineShapeFactory outlineShapeFactory = ColorFilter2.outlineStyle;
            ModifierNone modifierNone = ModifierNone.INSTANCE;
            // The modifier chain applies a border in the theme's primary color with the outline
            // shape, then fills the width, makes the content scroll with a remembered scroll
            // state, pads by the insets, and finally pads by 20 and 14.
            Modifier2 contentModifier = GeometryUtils.paddingSymmetric(GeometryUtils.padding(ViewUtils.applyScrollLayout(CommonUtils.createBorder(modifierNone, j, outlineShapeFactory).withFill(SizeModifiers.FILL_WIDTH), ViewUtils.rememberScroll(composerImpl), true, false), insets), 20.0f, 14.0f);
            HorizontalPlacement colorTokens2 = ColorTokens.onSurface;
            LayoutPolicy columnPolicy = ContentColorProvider.provide(ColorScheme2.top, colorTokens2, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            LocalValueMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 resolvedModifier = ModifierResolver.resolve(composerImpl, contentModifier);
            LayoutNodeSpec.companion.getClass();
            // Opens the outer layout node. On first insertion the node is created, otherwise the
            // existing one is reused. Its policy, locals, key hash and modifier are then set in
            // that order, and the node is closed by the second end(true) after the edit button.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeOps.create);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutNodeOps.setPolicy, columnPolicy);
            NodeUpdater.set(composerImpl, LayoutNodeOps.setLocals, localValues);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, LayoutNodeOps.setKeyHash, keyHashValue);
            NodeUpdater.run(composerImpl, LayoutNodeOps.applyKeyHash);
            NodeUpdater.set(composerImpl, LayoutNodeOps.setModifier, resolvedModifier);
            String stringResource = StringResourcesKt.stringResource(R.string.profile_customization_details_start_type_label, composerImpl);
            String str = this.startText.text;
            // A missing start text shows as an empty field rather than failing.
            if (str == null) {
                str = "";
            }
            Number validationMessageRes = ColorKt2.getValidationMessageRes(this.startText);
            String stringResource2;
            // Both branches open a replace group with different keys, so the composer can tell the
            // "no message" and "message" shapes apart. The error string is null when there is no
            // validation message resource.
            if (validationMessageRes == null) {
                composerImpl.startReplaceGroup(-1686692439);
                composerImpl.end(false);
                stringResource2 = null;
            } else {
                composerImpl.startReplaceGroup(-1686692438);
                stringResource2 = StringResourcesKt.stringResource(validationMessageRes.intValue(), composerImpl);
                composerImpl.end(false);
            }
            Function1 function1 = this.onStart;
            boolean changed = composerImpl.changed(function1);
            Object nextSlot = composerImpl.rememberedValue();
            // The listener is rebuilt only when onStart changed or the slot is still empty.
            // Otherwise the same instance is reused across recompositions.
            if (changed || nextSlot == ComposerEmpty.VALUE) {
                nextSlot = new ClickListener(function1, (byte) 3);
                composerImpl.updateRememberedValue(nextSlot);
            }
            TextFieldRow.drawText(GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, stringResource, str, (Function1) nextSlot, null, stringResource2, 0, composerImpl, 6, 162);
            String stringResource3 = StringResourcesKt.stringResource(R.string.promo_dialog_link_value_label, composerImpl);
            // The second field follows the same pattern as the first, using endText, onEnd and its
            // own group keys.
            String str2 = this.endText.text;
            if (str2 == null) {
                str2 = "";
            }
            Number validationMessageRes2 = ColorKt2.getValidationMessageRes(this.endText);
            String stringResource4;
            if (validationMessageRes2 == null) {
                composerImpl.startReplaceGroup(-1686288695);
                composerImpl.end(false);
                stringResource4 = null;
            } else {
                composerImpl.startReplaceGroup(-1686288694);
                stringResource4 = StringResourcesKt.stringResource(validationMessageRes2.intValue(), composerImpl);
                composerImpl.end(false);
            }
            Function1 function12 = this.onEnd;
            boolean changed2 = composerImpl.changed(function12);
            Object nextSlot2 = composerImpl.rememberedValue();
            if (changed2 || nextSlot2 == ComposerEmpty.VALUE) {
                nextSlot2 = new ClickListener(function12, (byte) 5);
                composerImpl.updateRememberedValue(nextSlot2);
            }
            TextFieldRow.drawText(GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 20.0f, 0.0f, 0.0f, 13), false, stringResource3, str2, (Function1) nextSlot2, null, stringResource4, 0, composerImpl, 54, 160);
            Text.show(StringResourcesKt.stringResource(R.string.profile_details_history_label, composerImpl), GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 20.0f, 0.0f, 0.0f, 13), ShapeBuilder.colors(composerImpl).labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ShapeBuilder.typography(composerImpl).bodyStyle, composerImpl, 48, 0, 131064);
            IconImage.spacer(composerImpl, SizeModifiers.height(modifierNone, 8.0f));
            // onOpenLink is wrapped twice, once as a Function1 and once as a ValueProducer. Each
            // wrapper sits in its own remembered slot, so both are rebuilt whenever onOpenLink
            // changes.
            Function1 function13 = this.onOpenLink;
            boolean changed3 = composerImpl.changed(function13);
            Object nextSlot3 = composerImpl.rememberedValue();
            if (changed3 || nextSlot3 == ComposerEmpty.VALUE) {
                nextSlot3 = new ClickListener(function13, (byte) 6);
                composerImpl.updateRememberedValue(nextSlot3);
            }
            Function1 function14 = (Function1) nextSlot3;
            Function1 function15 = this.onOpenLink;
            boolean changed4 = composerImpl.changed(function15);
            Object nextSlot4 = composerImpl.rememberedValue();
            if (changed4 || nextSlot4 == ComposerEmpty.VALUE) {
                nextSlot4 = new ItemClickAction(function15, (byte) 2);
                composerImpl.updateRememberedValue(nextSlot4);
            }
            ValueProducer valueProducer = (ValueProducer) nextSlot4;
            Object nextSlot5 = composerImpl.rememberedValue();
            ChannelSink channelSink = this.isStartExpanded;
            // This slot has no key, so it is built once and keeps capturing the isStartExpanded
            // sink it first saw.
            if (nextSlot5 == ComposerEmpty.VALUE) {
                nextSlot5 = new LambdaBase(channelSink, (byte) 18);
                composerImpl.updateRememberedValue(nextSlot5);
            }
            ProfileField.show(this.title, function14, valueProducer, (ValueProducer) nextSlot5, this.details, null, modifierNone, composerImpl, 1575936, 32);
            Text.show(StringResourcesKt.stringResource(R.string.profile_configuration_type_label, composerImpl), GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 20.0f, 0.0f, 0.0f, 13), ShapeBuilder.colors(composerImpl).labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ShapeBuilder.typography(composerImpl).bodyStyle, composerImpl, 48, 0, 131064);
            final ItemGroup itemGroup = this.tag;
            final ValueProducer function16 = this.onColorClick;
            final ChannelSink channelSink2 = this.isTagExpanded;
            // With a tag, the badge uses the tag's color int and name, falling back to "N/A" when
            // the name is null. Without a tag, it uses a fixed color and the "none" string. Each
            // case has its own replace group and remembered listener, both capturing onColorClick
            // and the isTagExpanded sink.
            if (itemGroup != null) {
                composerImpl.startReplaceGroup(-1685034620);
                long intToColorLong = ColorKt2.intToColorLong(itemGroup.getColorInt());
                String name = itemGroup.getName();
                boolean changed5 = composerImpl.changed(function16);
                Object nextSlot6 = composerImpl.rememberedValue();
                if (changed5 || nextSlot6 == ComposerEmpty.VALUE) {
                    nextSlot6 = new ColorLambda(function16, channelSink2, (byte) 2);
                    composerImpl.updateRememberedValue(nextSlot6);
                }
                ColorKt2.TextWithBadge(0, intToColorLong, composerImpl, (ValueProducer) nextSlot6, name == null ? "N/A" : name);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1684711135);
                long intToColorLong2 = ColorKt2.intToColorLong(-14488030);
                String stringResource5 = StringResourcesKt.stringResource(R.string.item_view_appearance_type_none, composerImpl);
                boolean changed6 = composerImpl.changed(function16);
                Object nextSlot7 = composerImpl.rememberedValue();
                if (changed6 || nextSlot7 == ComposerEmpty.VALUE) {
                    nextSlot7 = new ColorLambda(function16, channelSink2, (byte) 3);
                    composerImpl.updateRememberedValue(nextSlot7);
                }
                ColorKt2.TextWithBadge(6, intToColorLong2, composerImpl, (ValueProducer) nextSlot7, stringResource5);
                composerImpl.end(false);
            }
            Text.show(StringResourcesKt.stringResource(R.string.profile_details_section_title, composerImpl), GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 20.0f, 0.0f, 0.0f, 13), ShapeBuilder.colors(composerImpl).labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ShapeBuilder.typography(composerImpl).bodyStyle, composerImpl, 48, 0, 131064);
            // The date uses DateFormat.MEDIUM (2) and the time uses DateFormat.SHORT (3), both in
            // the default locale. The timestamp is formatted as epoch milliseconds.
            DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.getDefault());
            DateFormat timeInstance = DateFormat.getTimeInstance(3, Locale.getDefault());
            Long l = this.timestamp;
            String format = l == null ? null : dateInstance.format(Long.valueOf(l.longValue()));
            // A null timestamp makes both the date text and the time text "N/A".
            if (format == null) {
                format = "N/A";
            }
            Long l2 = this.timestamp;
            String format2 = l2 == null ? null : timeInstance.format(Long.valueOf(l2.longValue()));
            String str3 = format2 != null ? format2 : "N/A";
            // These two unkeyed slots capture the isDateExpanded and isAdvancedExpanded sinks for
            // the date and time row's two actions.
            Object nextSlot8 = composerImpl.rememberedValue();
            ChannelSink channelSink3 = this.isDateExpanded;
            if (nextSlot8 == ComposerEmpty.VALUE) {
                nextSlot8 = new LambdaBase(channelSink3, (byte) 19);
                composerImpl.updateRememberedValue(nextSlot8);
            }
            ValueProducer valueProducer2 = (ValueProducer) nextSlot8;
            Object nextSlot9 = composerImpl.rememberedValue();
            ChannelSink channelSink4 = this.isAdvancedExpanded;
            if (nextSlot9 == ComposerEmpty.VALUE) {
                nextSlot9 = new LambdaBase(channelSink4, (byte) 20);
                composerImpl.updateRememberedValue(nextSlot9);
            }
            DateTimeRow.show(format, str3, valueProducer2, (ValueProducer) nextSlot9, composerImpl, 3456);
            Text.show(StringResourcesKt.stringResource(R.string.profile_details_advanced_history_title, composerImpl), GeometryUtils.paddingFromDefault(modifierNone, 0.0f, 20.0f, 0.0f, 0.0f, 13), ShapeBuilder.colors(composerImpl).labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ShapeBuilder.typography(composerImpl).bodyStyle, composerImpl, 48, 0, 131064);
            // An empty history gets its own layout node containing a 200-wide image, a 12-high
            // spacer and a hint text. The node is closed by end(true) before its replace group
            // ends.
            if (this.history.isEmpty()) {
                composerImpl.startReplaceGroup(-1683220965);
                Modifier2 fillMaxWidth = SizeModifiers.fillMaxWidth(modifierNone, 1.0f);
                HorizontalPlacement colorTokens3 = ColorTokens.onSurfaceVariant;
                LayoutPolicy emptyPolicy = ContentColorProvider.provide(ColorScheme2.top, colorTokens3, composerImpl, 48);
                int emptyKeyHash = Long.hashCode(composerImpl.T);
                LocalValueMap emptyLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 emptyModifier = ModifierResolver.resolve(composerImpl, fillMaxWidth);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNodeOps.create);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, LayoutNodeOps.setPolicy, emptyPolicy);
                NodeUpdater.set(composerImpl, LayoutNodeOps.setLocals, emptyLocals);
                NodeHelpers.setKeyHash(emptyKeyHash, composerImpl, LayoutNodeOps.setKeyHash, composerImpl, LayoutNodeOps.applyKeyHash);
                NodeUpdater.set(composerImpl, LayoutNodeOps.setModifier, emptyModifier);
                Modifier2 requiredWidth = SizeModifiers.requiredWidth(modifierNone, 200.0f);
                IconImage.image(IconResources.getDrawable(R.drawable.class_building_characteristics, composerImpl, 6), requiredWidth, colorTokens, ButtonShape.DEFAULT, 0.0f, null, composerImpl, 28088, 96);
                IconImage.spacer(composerImpl, SizeModifiers.height(modifierNone, 12.0f));
                Text.show(StringResourcesKt.stringResource(R.string.carddav_no_errors, composerImpl), null, ShapeBuilder.colors(composerImpl).hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ShapeBuilder.typography(composerImpl).hintStyle, composerImpl, 0, 0, 131066);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1682324786);
                IconImage.spacer(composerImpl, SizeModifiers.size(modifierNone, 8.0f));
                // The index is checked for going negative, which happens only if the count
                // overflows past Integer.MAX_VALUE. In that case an overflow error is thrown.
                int i = 0;
                for (Object obj4 : this.history) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    final Function2 function2 = this.onRemove;
                    final PictureModel pictureModel = (PictureModel) obj4;
                    // Each row's remove and action callbacks are keyed on both the callback and
                    // the item instance. Replacing either one rebuilds that row's wrapper.
                    boolean changed7 = composerImpl.changed(function2) | composerImpl.changedInstance(pictureModel);
                    Object nextSlot10 = composerImpl.rememberedValue();
                    if (changed7 || nextSlot10 == ComposerEmpty.VALUE) {
                        nextSlot10 = new CallbackDispatcher(function2, pictureModel, (byte) 15);
                        composerImpl.updateRememberedValue(nextSlot10);
                    }
                    final Function1 function17 = this.onAction;
                    boolean changed8 = composerImpl.changed(function17) | composerImpl.changedInstance(pictureModel);
                    Object nextSlot11 = composerImpl.rememberedValue();
                    if (changed8 || nextSlot11 == ComposerEmpty.VALUE) {
                        nextSlot11 = new DispatchTask2(function17, pictureModel, (byte) 16);
                        composerImpl.updateRememberedValue(nextSlot11);
                    }
                    ColorKt2.ImageWithDescription(pictureModel, (Function1) nextSlot10, (ValueProducer) nextSlot11, composerImpl, 0);
                    // An 8-high spacer follows every item except the last. With 3 items, spacers
                    // follow indices 0 and 1. The empty else group keeps the group structure the
                    // same in both cases.
                    if (i < this.history.size() - 1) {
                        composerImpl.startReplaceGroup(1130073168);
                        IconImage.spacer(composerImpl, SizeModifiers.height(modifierNone, 8.0f));
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1130157736);
                        composerImpl.end(false);
                    }
                    i = i2;
                }
                composerImpl.end(false);
            }
            IconImage.spacer(composerImpl, SizeModifiers.height(modifierNone, 24.0f));
            // Opens a full-width box node holding the edit button, which uses the accent color
            // from LocalColors and calls onHeaderClick.
            Modifier2 buttonRowModifier = SizeModifiers.fillMaxWidth(modifierNone, 1.0f);
            BoxPolicy boxPolicy = BoxPolicies.policyFor(colorTokens, false);
            int buttonKeyHash = Long.hashCode(composerImpl.T);
            LocalValueMap buttonLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 buttonModifier = ModifierResolver.resolve(composerImpl, buttonRowModifier);
            LayoutNodeSpec.companion.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodeOps.create);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutNodeOps.setPolicy, boxPolicy);
            NodeUpdater.set(composerImpl, LayoutNodeOps.setLocals, buttonLocals);
            Integer buttonKeyHashValue = buttonKeyHash;
            NodeUpdater.set(composerImpl, LayoutNodeOps.setKeyHash, buttonKeyHashValue);
            NodeUpdater.run(composerImpl, LayoutNodeOps.applyKeyHash);
            NodeUpdater.set(composerImpl, LayoutNodeOps.setModifier, buttonModifier);
            String stringResource6 = StringResourcesKt.stringResource(R.string.profile_details_edit_title, composerImpl);
            ColorKt2.ActionButton(0, ((AppColors) composerImpl.consume(LocalColors.LOCAL)).accentColor, composerImpl, this.onHeaderClick, stringResource6);
            composerImpl.end(true);
            // Closes the outer column node opened at the start. Everything below is emitted after
            // the column, at the same level.
            composerImpl.end(true);
            // When the isTagExpanded sink holds true, a history list of items is shown with
            // wrapped delete, select and retry callbacks.
            if (((Boolean) channelSink2.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1354502030);
                Object nextSlot16 = composerImpl.rememberedValue();
                // nowProvider is invoked only while this slot is empty. Later recompositions in
                // this group reuse that first time value instead of calling it again.
                if (nextSlot16 == ComposerEmpty.VALUE) {
                    long longValue = ((Number) this.nowProvider.invoke()).longValue();
                    nextSlot16 = longValue;
                    composerImpl.updateRememberedValue(nextSlot16);
                }
                long longValue2 = ((Number) nextSlot16).longValue();
                Object nextSlot17 = composerImpl.rememberedValue();
                if (nextSlot17 == ComposerEmpty.VALUE) {
                    nextSlot17 = new LambdaBase(channelSink2, (byte) 14);
                    composerImpl.updateRememberedValue(nextSlot17);
                }
                ValueProducer valueProducer6 = (ValueProducer) nextSlot17;
                Function1 function110 = this.onDelete;
                boolean changed9 = composerImpl.changed(function110);
                Object nextSlot13 = composerImpl.rememberedValue();
                if (changed9 || nextSlot13 == ComposerEmpty.VALUE) {
                    nextSlot13 = new ClickListener(function110, (byte) 4);
                    composerImpl.updateRememberedValue(nextSlot13);
                }
                Function1 function19 = (Function1) nextSlot13;
                final Function2 function22 = this.onSelect;
                boolean changed10 = composerImpl.changed(function22);
                Object nextSlot14 = composerImpl.rememberedValue();
                if (changed10 || nextSlot14 == ComposerEmpty.VALUE) {
                    nextSlot14 = new ValidatingFunction(function22, (byte) 1);
                    composerImpl.updateRememberedValue(nextSlot14);
                }
                Function2 function23 = (Function2) nextSlot14;
                ValueProducer valueProducer4 = this.onRetry;
                boolean changed11 = composerImpl.changed(valueProducer4);
                Object nextSlot15 = composerImpl.rememberedValue();
                if (changed11 || nextSlot15 == ComposerEmpty.VALUE) {
                    nextSlot15 = new ValueLambda(valueProducer4, (byte) 4);
                    composerImpl.updateRememberedValue(nextSlot15);
                }
                ValueProducer valueProducer5 = (ValueProducer) nextSlot15;
                HistoryList.show(this.items, longValue2, this.onEdit, valueProducer6, function19, function23, valueProducer5, false, false, null, this.onDismiss, composerImpl, 113249328, 1536);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1355188494);
                composerImpl.end(false);
            }
            // When the isDateExpanded sink holds true, an expandable section is shown. Its
            // content, action and subtitle lambdas are built from extras, onExtraAction and the
            // sink.
            if (((Boolean) channelSink3.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1355249905);
                Object nextSlot18 = composerImpl.rememberedValue();
                if (nextSlot18 == ComposerEmpty.VALUE) {
                    nextSlot18 = new LambdaBase(channelSink3, (byte) 15);
                    composerImpl.updateRememberedValue(nextSlot18);
                }
                ExtrasHolder extrasHolder = this.extras;
                ExpandableSection.show((ValueProducer) nextSlot18, ComposableLambdas.create(-1253369776, new ContentLambda2(extrasHolder, this.onExtraAction, channelSink3, (byte) 1), composerImpl), null, ComposableLambdas.create(-2119676786, new ContentActionLambda(channelSink3, (byte) 2), composerImpl), null, null, null, ComposableLambdas.create(261456281, new SubtitleLambda(extrasHolder, (byte) 1), composerImpl), composerImpl, 100666422);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1356231086);
                composerImpl.end(false);
            }
            // When the isAdvancedExpanded sink holds true, scrollable content for the owner is
            // shown. Its confirm wrapper is keyed on both onToggle and the owner instance.
            if (((Boolean) channelSink4.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1356273060);
                Object nextSlot19 = composerImpl.rememberedValue();
                if (nextSlot19 == ComposerEmpty.VALUE) {
                    nextSlot19 = new LambdaBase(channelSink4, (byte) 16);
                    composerImpl.updateRememberedValue(nextSlot19);
                }
                ValueProducer valueProducer9 = (ValueProducer) nextSlot19;
                final Function2 function25 = this.onToggle;
                final PolygonSource polygonSource2 = this.owner;
                boolean changed12 = composerImpl.changed(function25) | composerImpl.changedInstance(polygonSource2);
                Object nextSlot20 = composerImpl.rememberedValue();
                if (changed12 || nextSlot20 == ComposerEmpty.VALUE) {
                    nextSlot20 = new DispatchTask3(function25, polygonSource2, channelSink4, (byte) 20);
                    composerImpl.updateRememberedValue(nextSlot20);
                }
                ColorKt2.ScrollableContent(valueProducer9, (ValueProducer) nextSlot20, ComposableLambdas.create(-2086569905, new SelectionListener(polygonSource2, (byte) 10), composerImpl), composerImpl, 390);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1356651694);
                composerImpl.end(false);
            }
            // When the isStartExpanded sink holds true, a title dialog is shown. It uses the
            // surface color and a wrapper around onOpenLink, and that wrapper also captures the
            // sink.
            if (((Boolean) channelSink.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1356709261);
                long j2 = ((AppColors) composerImpl.consume(LocalColors.LOCAL)).surfaceColor;
                boolean changed13 = composerImpl.changed(function13);
                Object nextSlot21 = composerImpl.rememberedValue();
                if (changed13 || nextSlot21 == ComposerEmpty.VALUE) {
                    nextSlot21 = new ToggleLambda(function13, channelSink, (byte) 2);
                    composerImpl.updateRememberedValue(nextSlot21);
                }
                Function1 function111 = (Function1) nextSlot21;
                Object nextSlot22 = composerImpl.rememberedValue();
                if (nextSlot22 == ComposerEmpty.VALUE) {
                    nextSlot22 = new LambdaBase(channelSink, (byte) 17);
                    composerImpl.updateRememberedValue(nextSlot22);
                }
                TitleDialog.show(this.title, function111, (ValueProducer) nextSlot22, new ColorValue(j2), composerImpl, 384, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1357058414);
                composerImpl.end(false);
            }
        } else {
            // When the flag check fails, the previously emitted content for this group is kept
            // unchanged.
            composerImpl.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}
