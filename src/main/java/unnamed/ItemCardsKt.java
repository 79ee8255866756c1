/*
 * Draws the cards for a list of items: ItemList lays items out in a lazy grid, and ItemCard or
 * ItemDetailCard renders one item. Both cards share DistanceLabel for the thumbnail and its
 * distance and attachment badge, Divider for the selection marker and highlightColor for the
 * selected background; ItemDetailCard also uses Header and Description for its text rows. Every
 * composable follows the same protocol: open a restart group, fold a change bit per parameter into
 * a dirty mask, run the body or skip it, then store a restart object on the returned scope. The
 * image loader reaches DistanceLabel through mapLocal, which Avatar provides to its content.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import lt.aldeto.libraries.account_sdk.R;
import lt.aldeto.libraries.unitslibrary.UnitVariable;
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer;
import lt.aldeto.libraries.unitslibrary.Units;

public abstract class ItemCardsKt {
    /**
     * Composition key for the AvatarImage loader. Avatar binds a value to it with provides, and
     * DistanceLabel reads it with consume to build its AsyncPainter, so a card uses the loader of
     * the Avatar that encloses it.
     */
    public static final Codec mapLocal;
    /**
     * Side of the Divider box. The marker square drawn inside it is IconSize minus 16, so 32 gives
     * a 16 by 16 square.
     */
    public static final float IconSize;

    static {
        DefaultLocalProvider defaultProvider = new DefaultLocalProvider((byte) 28);
        mapLocal = new Codec(defaultProvider, (byte) 1);
        IconSize = 32.0F;
    }

    /**
     * Renders one full-width text on a strip filled with a resource colour and padded by 8. When
     * centered is true the text gets alignment value 3; when it is false no alignment is passed.
     */
    public static final void Caption(String text, long fontSize, boolean centered, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-386705242);
        // Each parameter owns a three-bit slot in the dirty mask. Only text is compared here,
        // adding 4 if it changed and 2 if it did not; the bits for fontSize and centered come from
        // the caller's changed value.
        int dirty = changed | (startRestartGroup.changed(text) ? 4 : 2);
        // The body is skipped only when bit 0 is clear and every masked slot reads "same".
        // ItemCard passes 432 (0x1B0), so an unchanged text gives 2 | 0x10 | 0x80 = 146 and the
        // caption is skipped.
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long textColor = ((AppColors) startRestartGroup.consume(LocalColors.key)).onSurface;
            TextAlignValue textAlign = centered ? new TextAlignValue(3) : null;
            TextComposables.text(text, PaddingModifiers.padding(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                    ColorResources.colorResource(2131101474, startRestartGroup), Shapes.rectangle), 8.0F), textColor, fontSize, null, null, 0L, null,
                    textAlign, 0L, 2, false, 1, 0, null, startRestartGroup, dirty & 0xe | 0x6000, 24960, 240616);
        } else {
            // Skipping keeps the emitted text from the last run, so the group still lines up with
            // what is already stored.
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            // The restart object captures this call's arguments, so the runtime can re-run Caption
            // on its own when something it read becomes invalid. A null scope means nothing was
            // read that could invalidate it.
            scope.block = new CaptionRestart(fontSize, changed, text, centered);
        }
    }

    /**
     * Lays out a row with an icon and a light 14sp text, both in the onSurface colour, centred
     * vertically. iconRes and labelRes resolve the icon painter and its content description; text
     * is shown as given.
     */
    public static final void Header(int iconRes, int labelRes, String text, Modifier modifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(557583492);
        // text sits in slot 2 (256 changed, 128 same) and modifier sits in slot 3 (2048 or 1024);
        // slots 0 and 1 for the two resource ids are taken from changed unchecked.
        int dirty = changed | (startRestartGroup.changed(text) ? 256 : 128) | (startRestartGroup.changed(modifier) ? 2048 : 1024);
        // With changed = 54 from ItemDetailCard and both text and modifier unchanged, the masked
        // value is 2 + 16 + 128 + 1024 = 1170, so the row is skipped.
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            // Full width comes first and the caller's modifier is appended after it, so caller
            // sizing acts on a row that already fills the width.
            Modifier rowModifier = SizeModifiers.fillMaxWidth(empty, 1.0F).then(modifier);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, startRestartGroup, 48);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, rowModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            // Node emission order: open a reusable node, create it on first insertion or reuse it
            // otherwise, then set the measure policy, local map and key hash, and the modifier
            // last. Closing the node later with end(true) must match this open.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setKeyHash, keyHashValue);
            NodeUpdater.apply(startRestartGroup, UiNodeSetters.keyHashApplier);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setModifier, materialized);
            Painter icon = PainterResources.painterResource(iconRes, startRestartGroup, 6);
            String label = StringResources.stringResource(labelRes, startRestartGroup);
            // The icon side is 14sp converted to dp with the current density, so it follows the
            // font scale in step with the 14sp text beside it.
            Modifier iconModifier = SizeModifiers.size(empty, ((Density) startRestartGroup.consume(UiLocals.density)).toDp(SpUnits.sp(14)));
            Codec colorsKey = LocalColors.key;
            IconComposables.icon(icon, label, iconModifier, ((AppColors) startRestartGroup.consume(colorsKey)).onSurface, startRestartGroup, 8, 0);
            TextWeight light = TextWeight.light;
            long fontSize = SpUnits.sp(14);
            long textColor = ((AppColors) startRestartGroup.consume(colorsKey)).onSurface;
            // Only the start padding of 4 is given; the mask 14 asks for the defaults of the other
            // three sides.
            TextComposables.text(text, PaddingModifiers.paddingWithDefaults(empty, 4.0F, 0.0F, 0.0F, 0.0F, 14), textColor, fontSize, light, FontFamilies.standard, 0L, null, null, 0L, 0, false, 0, 0, null,
                    startRestartGroup, dirty >> 6 & 0xe | 0x186030, 0, 261928);
            // Closes the row node opened by startReusableNode.
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderRestart(iconRes, labelRes, text, modifier, changed, (byte) 4);
        }
    }

    /**
     * Draws one item as a rounded card with the item name as a caption underneath, inside a box
     * that can host the Divider in its overlay corner. Selection shrinks the box and tints its
     * background, and the content inside the card comes from ItemCardContent.
     */
    public static final void ItemCard(ImageFile item, boolean isSelected, ContextMenuState menuState, boolean compactListMode, ValueProducer onClick, ValueProducer onLongClick, Modifier modifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-717814500);
        // Each of the first six parameters adds its changed or same bit. 0x180000 fills the
        // modifier slot (bits 19 and 20), so that slot always reads as settled.
        int dirty = changed | (startRestartGroup.changedInstance(item) ? 4 : 2) | (startRestartGroup.changedBoolean(isSelected) ? 32 : 16) | (startRestartGroup.changedInstance(menuState) ? 256 : 128) | (startRestartGroup.changedBoolean(compactListMode) ? 2048 : 1024)
                | (startRestartGroup.changedInstance(onClick) ? 16384 : 8192) | (startRestartGroup.changedInstance(onLongClick) ? 131072 : 65536) | 0x180000;
        Modifier usedModifier;
        // 0x92493 keeps bit 0 plus the low two bits of slots 0 to 6; 599186 (0x92492) means all
        // seven slots read "same", and in that case the whole card is skipped.
        if (startRestartGroup.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The name loses every newline and then is trimmed. For example "  Lake\nHouse "
            // becomes "LakeHouse", and a null name ends up as the empty string.
            String nameString = item.feature.getData().getNameString();
            String name = "";
            String trimmed;
            if (nameString != null) {
                trimmed = StringTrims.trim(StringReplacements.replace(nameString, "\n", "")).toString();
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                name = trimmed;
            }
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0F);
            float scale;
            // A selected card is scaled to 95 percent on both axes, which, together with the
            // highlight colour, marks the selection.
            if (isSelected) {
                scale = 0.95F;
            } else {
                scale = 1.0F;
            }
            Modifier scaled = ScaleModifiers.scale(fullWidth, scale, scale);
            // Moves the isSelected slot (bits 4 to 6) down to slot 0 for Divider's first
            // parameter; a changed selection gives 32 >> 3 = 4.
            int selectedDirty = dirty >> 3 & 0xe;
            Modifier withBackground = BackgroundModifiers.background(scaled, highlightColor(isSelected, startRestartGroup), Shapes.rectangle);
            // The interaction source is read from the remembered slot; on the first run the slot
            // is empty and ComposeHelpers.newInteractionSource supplies one.
            Object interactionSource = startRestartGroup.rememberedValue();
            // The same highlighted, scaled modifier takes both gestures: onClick for taps and
            // onLongClick for long presses, with a ripple as the indication.
            Modifier clickableModifier = ClickModifiers.combinedClickable(withBackground,
                    (InteractionSource) (interactionSource == ComposerEmpty.EMPTY ? ComposeHelpers.newInteractionSource(startRestartGroup) : interactionSource),
                    Ripples.ripple(0.0F, 7, 0L, false), onLongClick, onClick, 444);
            BoxAlignment overlayCorner = Alignments.overlayCorner;
            // The outer box aligns its children to the overlay corner, which places the Divider
            // added at the end of the body.
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(overlayCorner, false);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, clickableModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(startRestartGroup, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.set(startRestartGroup, setKeyHash, keyHashValue);
            KeyHashApplier keyHashApplier = UiNodeSetters.keyHashApplier;
            NodeUpdater.apply(startRestartGroup, keyHashApplier);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(startRestartGroup, setModifier, materialized);
            // A column inside the box stacks the card and, when compact mode is off, the caption
            // below it.
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, startRestartGroup, 0);
            int columnKeyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap columnLocalMap = startRestartGroup.getCurrentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(startRestartGroup, empty);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(startRestartGroup, setLocalMap, columnLocalMap);
            // Sets the key hash through the helper instead of the inline set-then-apply pair,
            // using the same setter and applier as the outer box.
            ComposeHelpers.setKeyHash(columnKeyHash, startRestartGroup, setKeyHash, startRestartGroup, keyHashApplier);
            NodeUpdater.set(startRestartGroup, setModifier, columnMaterialized);
            RoundedShape cardShape = RoundedShapes.rounded(12.0F);
            long surface = ((AppColors) startRestartGroup.consume(LocalColors.key)).surface;
            String caption = name;
            // A card with 12-radius corners, elevation 2 and the surface colour, padded by 4. Its
            // content lambda is remembered under a fixed key so recomposition reuses it while the
            // captured item, menu state, caption and mode are unchanged.
            CardComposables.card(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(empty, 1.0F), 4.0F), cardShape, surface, 0L, 2.0F, null,
                    ComposableSupport.rememberLambda(1526256037, new ItemCardContent((byte) 5, item, menuState, caption, compactListMode), startRestartGroup), startRestartGroup, 12779526, 88);
            // The centred 16sp caption appears only in the non-compact layout. The empty replace
            // group in the compact branch keeps group positions stable when the mode flips.
            if (!compactListMode) {
                startRestartGroup.startReplaceGroup(-790847450);
                long captionSize = SpUnits.sp(16);
                usedModifier = empty;
                Caption(caption, captionSize, true, startRestartGroup, 432);
                startRestartGroup.end(false);
            } else {
                usedModifier = empty;
                startRestartGroup.startReplaceGroup(-790759038);
                startRestartGroup.end(false);
            }
            // Closes the column node; the end(true) after the divider block closes the outer box.
            startRestartGroup.end(true);
            // The selection marker is drawn only when the menu state asks for actions; it is
            // aligned to the box's overlay corner.
            if (menuState.showActions) {
                startRestartGroup.startReplaceGroup(860751551);
                Divider(isSelected, BoxScopeImpl.INSTANCE.align(usedModifier, overlayCorner), startRestartGroup, selectedDirty);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(860856300);
                startRestartGroup.end(false);
            }
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
            // When skipped, the restart object gets the caller's modifier; after a full run it
            // gets the empty modifier.
            usedModifier = modifier;
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemCardRestart(item, isSelected, menuState, compactListMode, onClick, onLongClick, usedModifier, changed);
        }
    }

    /**
     * Draws one item as a row: a 90-size thumbnail from DistanceLabel, then a column with the bold
     * name, type-dependent detail rows and the group name. In compact mode a creation date sits in
     * a corner of the box. The measurement summary behind the detail rows is remembered per
     * composition and also shared across cards through a static LRU cache.
     */
    public static final void ItemDetailCard(ImageFile item, boolean isSelected, ContextMenuState menuState, boolean compactListMode, ValueProducer onClick, ValueProducer onLongClick, Modifier modifier, Composer composer, int changed) {
        FeatureItem feature = item.feature;
        ItemFormatter formatter = menuState.formatter;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-892156888);
        int partialDirty = (startRestartGroup.changedInstance(item) ? 4 : 2) | changed | (startRestartGroup.changedBoolean(isSelected) ? 32 : 16) | (startRestartGroup.changedInstance(menuState) ? 256 : 128);
        // The compactListMode bit is compared here only when the caller has left slot 3 (0xc00)
        // clear; otherwise the caller's bits are trusted as they are.
        int dirty = ((changed & 0xc00) == 0 ? partialDirty | (startRestartGroup.changedBoolean(compactListMode) ? 2048 : 1024) : partialDirty)
                | (startRestartGroup.changedInstance(onClick) ? 16384 : 8192) | (startRestartGroup.changedInstance(onLongClick) ? 131072 : 65536) | 0x180000;
        // Same skip rule as ItemCard: all seven parameter slots, including the forced modifier
        // slot, must read "same" for the body to be skipped.
        boolean shouldRun = (0x92493 & dirty) != 599186;
        Modifier usedModifier;
        if (startRestartGroup.shouldExecute(dirty & 1, shouldRun)) {
            ItemData data = feature.getData();
            int itemDirty = dirty & 0xe;
            // The remembered summary is recomputed when the item slot says it changed (4), when
            // the item fails an equality check, or when the formatter changed.
            boolean invalid = (itemDirty == 4 || startRestartGroup.changed(item)) | startRestartGroup.changed(formatter);
            Object summary = startRestartGroup.rememberedValue();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            String groupName = null;
            if (invalid || summary == emptyMarker) {
                // Saved items share computed summaries through a cache keyed by units, locale and item keys
                String cacheKey;
                // Items with an id of zero or less get no cache key, so their summary is computed
                // fresh every time the remembered value is invalidated.
                if (feature.getData().getId() <= 0L) {
                    cacheKey = null;
                } else {
                    String unitsKey = formatter.unitsKey;
                    String languageTag = Locale.getDefault().toLanguageTag();
                    String idKey = feature.getIdKey();
                    String summaryKey = feature.getSummaryKey();
                    cacheKey = ComposeHelpers.concat(StringJoins.join(unitsKey, "|", languageTag, "|", idKey), "|", summaryKey);
                }
                if (cacheKey == null) {
                    summary = formatter.summarize(feature.getData());
                } else {
                    LruCache cache = ItemFormatter.summaryCache;
                    // On a cache miss the summary is computed once and stored, so later cards with
                    // the same key read it from the cache.
                    summary = (MeasureSummary) cache.get(cacheKey);
                    if (summary == null) {
                        MeasureSummary created = formatter.summarize(feature.getData());
                        cache.put(cacheKey, created);
                        summary = created;
                    }
                }
                // Stores the summary in this composition's slot, so recompositions that do not
                // invalidate it touch neither the formatter nor the cache.
                startRestartGroup.updateRememberedValue(summary);
            }
            MeasureSummary measureSummary = (MeasureSummary) summary;
            int shifted = dirty >> 3;
            // Selection bits for Divider, shifted into slot 0 as in ItemCard; shifted itself is
            // reused below to pass menuState's slot to DistanceLabel.
            int selectedDirty = shifted & 0xe;
            long background = highlightColor(isSelected, startRestartGroup);
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            Modifier withBackground = BackgroundModifiers.background(SizeModifiers.fillMaxWidth(empty, 1.0F), background, Shapes.rectangle);
            Object interactionSource = startRestartGroup.rememberedValue();
            Modifier cardModifier = PaddingModifiers.paddingSymmetric(ClickModifiers.combinedClickable(withBackground,
                    (InteractionSource) (interactionSource == emptyMarker ? ComposeHelpers.newInteractionSource(startRestartGroup) : interactionSource),
                    Ripples.ripple(0.0F, 3, ColorResources.colorResource(R.color.gold, startRestartGroup), false), onLongClick, onClick, 444), 16.0F, 8.0F);
            BoxAlignment overlayCorner = Alignments.overlayCorner;
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(overlayCorner, false);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, cardModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(startRestartGroup, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.set(startRestartGroup, setKeyHash, keyHashValue);
            KeyHashApplier keyHashApplier = UiNodeSetters.keyHashApplier;
            NodeUpdater.apply(startRestartGroup, keyHashApplier);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(startRestartGroup, setModifier, materialized);
            Modifier fullWidth = SizeModifiers.fillMaxWidth(empty, 1.0F);
            float scale;
            if (isSelected) {
                scale = 0.95F;
            } else {
                scale = 1.0F;
            }
            // Only the inner row is scaled, so a selected card shrinks to 95 percent while its
            // padded background keeps its full size.
            Modifier scaled = ScaleModifiers.scale(fullWidth, scale, scale);
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.rowTop, startRestartGroup, 0);
            int rowKeyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap rowLocalMap = startRestartGroup.getCurrentLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(startRestartGroup, scaled);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(startRestartGroup, setLocalMap, rowLocalMap);
            ComposeHelpers.setKeyHash(rowKeyHash, startRestartGroup, setKeyHash, startRestartGroup, keyHashApplier);
            NodeUpdater.set(startRestartGroup, setModifier, rowMaterialized);
            // Flags 0xd88 mark the item to be compared by instance (bit 3) and the modifier and
            // size slots as settled, and shifted & 0x70 carries menuState's bits into slot 1. The
            // defaults value 48 (0x30) sets both the iconSize and clip bits, so DistanceLabel uses
            // icon size 18 and clipping, ignoring the 0 and false passed here.
            DistanceLabel(item, menuState, SizeModifiers.size(empty, 90.0F), ItemSize.Small, 0.0F, false, startRestartGroup, 0xd88 | itemDirty | shifted & 0x70, 48);
            Modifier columnPadding = PaddingModifiers.paddingWithDefaults(empty, 16.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.columnStart, startRestartGroup, 0);
            int columnKeyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap columnLocalMap = startRestartGroup.getCurrentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(startRestartGroup, columnPadding);
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(startRestartGroup, setLocalMap, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, startRestartGroup, setKeyHash, startRestartGroup, keyHashApplier);
            NodeUpdater.set(startRestartGroup, setModifier, columnMaterialized);
            String nameString = data.getNameString();
            String trimmed;
            if (nameString != null) {
                trimmed = StringTrims.trim(StringReplacements.replace(nameString, "\n", "")).toString();
            } else {
                trimmed = null;
            }
            // Same cleanup as ItemCard: newlines removed, then trimmed, with null giving the empty
            // string.
            String name = trimmed == null ? "" : trimmed;
            TextWeight bold = TextWeight.bold;
            long titleSize = SpUnits.sp(18);
            Codec colorsKey = LocalColors.key;
            long titleColor = ((AppColors) startRestartGroup.consume(colorsKey)).onSurface;
            Modifier titleModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
            FontFamilyValue family = FontFamilies.standard;
            // The title is bold 18sp in onSurface and fills the width, with options that appear to
            // allow at most 2 lines.
            TextComposables.text(name, titleModifier, titleColor, titleSize, bold, family, 0L, null, null, 0L, 2, false, 1, 0, null, startRestartGroup, 1597488, 24960, 241448);
            Modifier compactModifier;
            // In compact mode the detail rows paint the highlight colour behind themselves;
            // otherwise they add no drawing.
            if (compactListMode) {
                compactModifier = ComposableSupport.drawBehind(empty, new ColorDrawLambda(background, (byte) 4));
            } else {
                compactModifier = empty;
            }
            // The detail rows depend on the type ordinal: 0 gives one distance Header, 1 gives an
            // area Header and a distance Header, 2 gives the description when it is not empty, and
            // any other ordinal adds nothing. Each branch opens its own replace group, so
            // switching type does not disturb the slots of the others.
            int ordinal = data.getType().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        startRestartGroup.startReplaceGroup(1352108620);
                        startRestartGroup.end(false);
                    } else {
                        startRestartGroup.startReplaceGroup(-1034365413);
                        String descriptionString = data.getDescriptionString();
                        // An empty description is treated like a null one, so no empty text row is
                        // emitted.
                        if (descriptionString == null || descriptionString.length() <= 0) {
                            descriptionString = null;
                        }
                        if (descriptionString == null) {
                            // The empty-description branch still opens a group, with a key one
                            // lower than the filled branch, and the end(false) below closes it
                            // whichever branch ran.
                            startRestartGroup.startReplaceGroup(-1034365414);
                        } else {
                            startRestartGroup.startReplaceGroup(-1034365413);
                            Description(0, startRestartGroup, compactModifier, descriptionString);
                        }
                        startRestartGroup.end(false);
                        startRestartGroup.end(false);
                    }
                } else {
                    startRestartGroup.startReplaceGroup(-1035215030);
                    // Both Headers show text resolved from the remembered summary; changed = 54
                    // marks their two resource-id slots as settled.
                    Header(2131230862, 2132017698, TextResolver.resolve(measureSummary.area, startRestartGroup), compactModifier, startRestartGroup, 54);
                    Header(2131231260, 2132017812, TextResolver.resolve(measureSummary.distance, startRestartGroup), compactModifier, startRestartGroup, 54);
                    startRestartGroup.end(false);
                }
            } else {
                startRestartGroup.startReplaceGroup(1352094334);
                Header(2131231260, 2132017734, TextResolver.resolve(measureSummary.distance, startRestartGroup), compactModifier, startRestartGroup, 54);
                startRestartGroup.end(false);
            }
            // A missing group model or group name shows as the empty string, so the light 14sp
            // group row is always emitted.
            Group groupModel = data.getGroupModel();
            if (groupModel != null) {
                groupName = groupModel.getName();
            }
            String groupText = groupName == null ? "" : groupName;
            TextWeight light = TextWeight.light;
            long groupSize = SpUnits.sp(14);
            long groupColor = ColorResources.colorResource(2131100168, startRestartGroup);
            TextComposables.text(groupText, SizeModifiers.fillMaxWidth(empty, 1.0F).then(compactModifier), groupColor, groupSize, light, family, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1597440, 0,
                    261928);
            // The first end(true) closes the text column and the second closes the row, leaving
            // the outer box open for the date and the divider.
            startRestartGroup.end(true);
            startRestartGroup.end(true);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Only compact mode shows the creation date, placed in the box's date corner.
            if (compactListMode) {
                startRestartGroup.startReplaceGroup(1666975085);
                Number itemCreationDate = data.getItemCreationDate();
                String dateText;
                if (itemCreationDate != null) {
                    long longValue = itemCreationDate.longValue();
                    // The creation timestamp is formatted with the menu state's date format; a
                    // missing timestamp or a null result both display N/A.
                    dateText = menuState.dateFormat.format(new Date(longValue));
                    if (dateText == null) {
                        dateText = "N/A";
                    }
                } else {
                    dateText = "N/A";
                }
                long dateSize = SpUnits.sp(14);
                long dateColor = ((AppColors) startRestartGroup.consume(colorsKey)).onSurface;
                TextComposables.text(dateText, boxScope.align(empty, Alignments.dateCorner), dateColor, dateSize, light, family, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup, 1597440, 0,
                        261928);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(1667391508);
                startRestartGroup.end(false);
            }
            // As in ItemCard, the selection marker appears only when actions are shown, aligned to
            // the overlay corner.
            if (menuState.showActions) {
                startRestartGroup.startReplaceGroup(1667431591);
                Divider(isSelected, boxScope.align(empty, overlayCorner), startRestartGroup, selectedDirty);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(1667536340);
                startRestartGroup.end(false);
            }
            startRestartGroup.end(true);
            // After a full run the restart object gets the empty modifier; after a skip it keeps
            // the caller's.
            usedModifier = empty;
        } else {
            startRestartGroup.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemDetailCardRestart(item, isSelected, menuState, compactListMode, onClick, onLongClick, usedModifier, changed);
        }
    }

    /**
     * Shows the item's thumbnail, loaded asynchronously, in a box clipped to 12-radius corners
     * when clip is set. Over the thumbnail it can draw a badge with the distance from the user and
     * an attachment icon. Bits 0x10 and 0x20 of defaults mean iconSize and clip were not given and
     * take 18 and true.
     */
    public static final void DistanceLabel(ImageFile item, ContextMenuState menuState, Modifier modifier, ItemSize size, float iconSize, boolean clip, Composer composer, int changed, int defaults) {
        Modifier original = modifier;
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(142110716);
        int dirty;
        // Bit 3 of changed chooses how item is compared: instance comparison when it is set,
        // equality when it is clear. Either check runs only when the caller left slot 0 clear.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startRestartGroup.changed(item) : startRestartGroup.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changedInstance(menuState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // size is compared by its ordinal, so two equal ItemSize values always count as
            // unchanged.
            dirty |= startRestartGroup.changedInt(size.ordinal()) ? 2048 : 1024;
        }
        // A defaulted parameter's slot is filled with settled bits (0x6000 or 0x30000) instead of
        // being compared, since its value is replaced anyway.
        int iconSizeDefault = defaults & 0x10;
        if (iconSizeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startRestartGroup.changedFloat(iconSize) ? 16384 : 8192;
        }
        int clipDefault = defaults & 0x20;
        if (clipDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= startRestartGroup.changedBoolean(clip) ? 131072 : 65536;
        }
        // 0x12493 checks bit 0 and slots 0 to 5; 74898 (0x12492) means all six read "same", and
        // then the thumbnail is skipped.
        if (startRestartGroup.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Defaults are applied only inside the executed branch; the restart object below
            // receives the parameter values after these assignments.
            iconSize = iconSizeDefault != 0 ? 18.0F : iconSize;
            if (clipDefault != 0) {
                clip = true;
            }
            Context context = (Context) startRestartGroup.consume(AndroidLocals.localContext);
            FeatureItem feature = item.feature;
            boolean noAttachments = feature.getAttachments().isEmpty();
            // Without clip the caller's modifier is used as it stands.
            Modifier boxModifier = clip ? ClipModifiers.clip(modifier, RoundedShapes.rounded(12.0F)) : original;
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.overlayCorner, false);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, boxModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(startRestartGroup, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.set(startRestartGroup, setKeyHash, keyHashValue);
            KeyHashApplier keyHashApplier = UiNodeSetters.keyHashApplier;
            NodeUpdater.apply(startRestartGroup, keyHashApplier);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(startRestartGroup, setModifier, materialized);
            // The image request is rebuilt when the item slot reads changed (4), or when bit 3 is
            // set and an equality check finds the item changed; otherwise the remembered request
            // is reused.
            int requestInvalid = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !startRestartGroup.changed(item)) ? 0 : 1;
            Object request = startRestartGroup.rememberedValue();
            if (requestInvalid != 0 || request == ComposerEmpty.EMPTY) {
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                // The request data wraps the item's data; the context is the one read from the
                // local above.
                builder.data = new ImageData(feature.getData());
                request = builder.build();
                startRestartGroup.updateRememberedValue(request);
            }
            ImageRequest imageRequest = (ImageRequest) request;
            // The loader is whatever the nearest Avatar provided through mapLocal.
            AvatarImage imageLoader = (AvatarImage) startRestartGroup.consume(ItemCardsKt.mapLocal);
            // The same resource id serves as the loading, error and fallback painter.
            Painter loadingPainter = PainterResources.painterResource(2131231090, startRestartGroup, 6);
            Painter errorPainter = PainterResources.painterResource(2131231090, startRestartGroup, 6);
            Painter fallbackPainter = PainterResources.painterResource(2131231090, startRestartGroup, 6);
            FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BoxAlignment center = Alignments.center;
            AsyncPainter painter = new AsyncPainter(imageRequest, (PainterEnvironment) startRestartGroup.consume(PainterLocals.environment), imageLoader);
            int filterQuality = ImageFilters.defaultQuality;
            // The placeholder states are dropped only if all three painters are null; the image
            // fills the box, centred, with the default content scale.
            ImageComposables.image(painter, null, fillMaxSize, loadingPainter == null && fallbackPainter == null && errorPainter == null ? Placeholders.NONE : new PainterStates(loadingPainter, errorPainter, fallbackPainter, (byte) 27),
                    null, center, ContentScales.defaultScale, 1.0F, null, 1, true, startRestartGroup, 1573296, 0);
            boolean showDistance = menuState.showDistance;
            // The badge is shown when distance display is on or the item has attachments; with
            // neither, an empty replace group keeps the slots aligned.
            if (!showDistance && noAttachments) {
                startRestartGroup.startReplaceGroup(-742369088);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(-743726330);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                BoxAlignment badgeCorner = Alignments.badgeCorner;
                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                ModifierCompanion empty = ModifierCompanion.INSTANCE;
                // The badge sits in the badge corner, clipped by a partial 6-radius rounding (the
                // mask 14 picks which corners take defaults), filled with a resource colour and
                // padded by 2.
                Modifier badgeModifier = PaddingModifiers.padding(BackgroundModifiers.background(ClipModifiers.clip(boxScope.align(empty, badgeCorner), RoundedShapes.roundedPartial(6.0F, 14)),
                        ColorResources.colorResource(2131101463, startRestartGroup), Shapes.rectangle), 2.0F);
                RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.center, centerVertically, startRestartGroup, 54);
                int rowKeyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
                LocalValueMap rowLocalMap = startRestartGroup.getCurrentLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(startRestartGroup, badgeModifier);
                startRestartGroup.startReusableNode();
                if (startRestartGroup.inserting) {
                    startRestartGroup.createNode(constructor);
                } else {
                    startRestartGroup.useNode();
                }
                NodeUpdater.set(startRestartGroup, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(startRestartGroup, setLocalMap, rowLocalMap);
                ComposeHelpers.setKeyHash(rowKeyHash, startRestartGroup, setKeyHash, startRestartGroup, keyHashApplier);
                NodeUpdater.set(startRestartGroup, setModifier, rowMaterialized);
                if (showDistance) {
                    startRestartGroup.startReplaceGroup(1493233117);
                    ItemFormatter formatter = menuState.formatter;
                    ItemData data = feature.getData();
                    LatLng userLocation = menuState.userLocation;
                    Units units = formatter.units;
                    // Distance from the user to the item's first coordinate
                    Double distance = null;
                    // Without a user location or without any coordinate, distance stays null and
                    // the badge shows 0 meters.
                    if (userLocation != null) {
                        LatLng firstPoint = (LatLng) Lists.firstOrNull(data.getCoordinateList());
                        if (firstPoint != null) {
                            distance = Distances.between(firstPoint, userLocation);
                        }
                    }
                    UnitVariableRenderer renderer = ItemFormatter.renderer;
                    // The distance in meters becomes a unit variable with pattern "#.#". The units
                    // object must have a METER unit; requireNonNull throws if it is null.
                    UnitVariable variable = new UnitVariable(distance != null ? distance.doubleValue() : 0.0,
                            Objects.requireNonNull(units.METER), "#.#");
                    List preferredUnits = formatter.preferredUnits;
                    // The renderer picks the best unit from the formatter's preferred units; when
                    // none are set, meters are the only candidate.
                    UnitVariable optimalUnitVariable = renderer.getOptimalUnitVariable(variable,
                            preferredUnits.isEmpty() ? ListBuilders.listOf(units.METER) : preferredUnits);
                    String value = UnitFormatting.formatValue(optimalUnitVariable);
                    String unitString = optimalUnitVariable.getUnitString();
                    // Value and unit are joined with a space, for example 1.2 and km give "1.2
                    // km", and the result is passed through BidiText.wrap before display.
                    String distanceText = BidiText.wrap(new StringBuilder(value).append(" ").append(unitString).toString());
                    // Size ordinal 0 takes the label style from AppTypography and 1 takes it from
                    // MaterialTypography. Any other ordinal closes its group, calls
                    // WhenErrors.noBranchMatched and returns.
                    int ordinal = size.ordinal();
                    TextStyleValue style;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            startRestartGroup.startReplaceGroup(-1198752775);
                            startRestartGroup.end(false);
                            WhenErrors.noBranchMatched();
                            return;
                        }
                        startRestartGroup.startReplaceGroup(-1198747221);
                        style = ((MaterialTypography) startRestartGroup.consume(MaterialTypographyLocal.key)).label;
                        startRestartGroup.end(false);
                    } else {
                        startRestartGroup.startReplaceGroup(-1198750099);
                        style = ((AppTypography) startRestartGroup.consume(AppTypographyLocal.key)).label;
                        startRestartGroup.end(false);
                    }
                    // The distance text uses the overlay text colour; size and weight come only
                    // from the chosen style.
                    TextComposables.text(distanceText, null, ((OverlayColors) startRestartGroup.consume(OverlayColorLocals.key)).text, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, startRestartGroup,
                            0, 0, 131066);
                    startRestartGroup.end(false);
                } else {
                    startRestartGroup.startReplaceGroup(1493685345);
                    startRestartGroup.end(false);
                }
                // With attachments the icon is shown; a 4-wide spacer separates it from the
                // distance only when the distance is shown too.
                if (!noAttachments) {
                    startRestartGroup.startReplaceGroup(1493731752);
                    if (showDistance) {
                        startRestartGroup.startReplaceGroup(-1198739811);
                        BasicComposables.spacer(startRestartGroup, SizeModifiers.width(empty, 4.0F));
                    } else {
                        startRestartGroup.startReplaceGroup(1493798433);
                    }
                    startRestartGroup.end(false);
                    Painter attachmentIcon = PainterResources.painterResource(2131231262, startRestartGroup, 6);
                    long tint = ColorValues.foreground;
                    ColorFilterValue tintFilter = new ColorFilterValue(tint, 5);
                    // The icon side is iconSize, 18 when defaulted, tinted with the foreground
                    // colour.
                    BasicComposables.image(attachmentIcon, SizeModifiers.size(empty, iconSize), null, null, 0.0F, tintFilter, startRestartGroup, 1572920, 56);
                    startRestartGroup.end(false);
                } else {
                    startRestartGroup.startReplaceGroup(1494124801);
                    startRestartGroup.end(false);
                }
                // end(true) closes the badge row node and end(false) closes the badge replace
                // group; the final end(true) closes the thumbnail box.
                startRestartGroup.end(true);
                startRestartGroup.end(false);
            }
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new DistanceLabelRestart(item, menuState, modifier, size, iconSize, clip, changed, defaults);
        }
    }

    /**
     * Shows a centred placeholder column that fills the available space: a tinted icon above a
     * light 18sp label, centred, with 25 padding on top. Both the tint and the text colour come
     * from the same colour resource.
     */
    public static final void SectionTitle(Modifier modifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(667370845);
        int dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        // modifier is the only parameter, so the check reduces to bit 0 clear and slot 0 reading
        // "same" (2).
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier fillModifier = modifier.then(SizeModifiers.FILL_MAX_SIZE);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.center, centerHorizontally, startRestartGroup, 54);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, fillModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setKeyHash, keyHashValue);
            NodeUpdater.apply(startRestartGroup, UiNodeSetters.keyHashApplier);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setModifier, materialized);
            Painter icon = PainterResources.painterResource(2131230992, startRestartGroup, 6);
            long tint = ColorResources.colorResource(2131101049, startRestartGroup);
            BasicComposables.image(icon, null, null, null, 0.0F, new ColorFilterValue(tint, 5), startRestartGroup, 56, 60);
            String label = StringResources.stringResource(2132018291, startRestartGroup);
            TextWeight light = TextWeight.light;
            long fontSize = SpUnits.sp(18);
            long textColor = ColorResources.colorResource(2131101049, startRestartGroup);
            Modifier textModifier = PaddingModifiers.paddingWithDefaults(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 25.0F, 0.0F, 0.0F, 13);
            TextAlignValue textAlign = new TextAlignValue(3);
            TextComposables.text(label, textModifier, textColor, fontSize, light, FontFamilies.standard, 0L, null, textAlign, 0L, 0, false, 0, 0, null, startRestartGroup, 1597488, 0, 260904);
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionTitleRestart(modifier, changed, (byte) 5);
        }
    }

    /**
     * Lays out the items in a lazy grid with a fixed number of columns, with header and footer
     * slots and a gesture handler tied to the content transition. The grid content is built by
     * ItemListContent and remembered until one of the inputs it captures changes. presenter and
     * contentPadding go straight to the grid.
     */
    public static final void ItemList(List items, int columnCount, Callback1 itemKey, ContextMenuState menuState, Presenter presenter, TransitionState contentTransition, PaddingValues contentPadding,
            SlotProvider header, SlotProvider footer, Callback2 itemContent, Modifier modifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(222993564);
        // Ten parameters fill ten three-bit slots, up to bit 30; modifier does not fit and gets
        // its own changed or same value in modifierDirty.
        int dirty = changed | (startRestartGroup.changed(items) ? 4 : 2) | (startRestartGroup.changedInt(columnCount) ? 32 : 16) | (startRestartGroup.changedInstance(itemKey) ? 256 : 128) | (startRestartGroup.changedInstance(menuState) ? 2048 : 1024)
                | (startRestartGroup.changed(presenter) ? 16384 : 8192) | (startRestartGroup.changed(contentTransition) ? 131072 : 65536) | (startRestartGroup.changed(contentPadding) ? 1048576 : 524288)
                | (startRestartGroup.changedInstance(header) ? 8388608 : 4194304) | (startRestartGroup.changedInstance(footer) ? 67108864 : 33554432) | (startRestartGroup.changedInstance(itemContent) ? 536870912 : 268435456);
        int modifierDirty = startRestartGroup.changed(modifier) ? 4 : 2;
        // The grid is recomposed when any of the ten slots is not "same" (0x12492492 is all
        // "same") or when the modifier changed.
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (modifierDirty & 3) != 2)) {
            // The transition and item content bits are shifted into slots 0 and 1 of the observer
            // call: bits 15 to 17 for the transition and 24 to 26 for the content.
            ListEffects.observe(contentTransition, itemContent, startRestartGroup, dirty >> 15 & 0xe | dirty >> 24 & 0x70);
            // A column count of zero or less is raised to 1; for example 0 gives one column.
            FixedColumns columns = new FixedColumns(Math.max(columnCount, 1));
            // The pointer input is keyed on contentTransition, so a new transition restarts the
            // gesture handler.
            Modifier gestureModifier = GestureModifiers.pointerInput(modifier, contentTransition, new ItemListGestureHandler(contentTransition, itemContent, (byte) 1));
            // The remembered content is rebuilt when items, columnCount, itemKey,
            // contentTransition, header, footer or itemContent read changed, or when menuState
            // fails an instance check; presenter, contentPadding and modifier are not part of this
            // check.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | (dirty & 0x70000) == 131072
                    | (dirty & 0x70000000) == 536870912 | (dirty & 0xe000000) == 67108864 | (dirty & 0x70) == 32 | startRestartGroup.changedInstance(menuState)
                    | (dirty & 0x1c00000) == 8388608;
            Object content = startRestartGroup.rememberedValue();
            if (invalid || content == ComposerEmpty.EMPTY) {
                ItemListContent listContent = new ItemListContent(items, itemKey, contentTransition, itemContent, footer, columnCount, menuState, header);
                startRestartGroup.updateRememberedValue(listContent);
                content = listContent;
            }
            // The grid receives presenter and contentPadding change bits, shifted into its own
            // slot positions; the remembered content serves as the grid's item builder.
            GridComposables.lazyGrid(columns, gestureModifier, presenter, contentPadding, null, null, null, false, null, (Callback1) content, startRestartGroup, dirty >> 6 & 0x380 | dirty >> 9 & 0x1c00, 1008);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemListRestart(items, columnCount, itemKey, menuState, presenter, contentTransition, contentPadding, header, footer, itemContent, modifier, changed);
        }
    }

    /**
     * Shows a description in light 14sp onSurface text that fills the width, with the caller's
     * modifier appended. The parameters come in the order changed, composer, modifier, text.
     */
    public static final void Description(int changed, Composer composer, Modifier modifier, String text) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-2065081481);
        int dirty = (startRestartGroup.changed(text) ? 4 : 2) | changed | (startRestartGroup.changed(modifier) ? 32 : 16);
        // text sits in slot 0 and modifier in slot 1, so 18 (2 + 16) means both unchanged.
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextWeight light = TextWeight.light;
            long fontSize = SpUnits.sp(14);
            long textColor = ((AppColors) startRestartGroup.consume(LocalColors.key)).onSurface;
            TextComposables.text(text, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F).then(modifier), textColor, fontSize, light, FontFamilies.standard, 0L, null, null, 0L, 0, false, 0, 0, null, startRestartGroup,
                    dirty & 0xe | 0x186000, 0, 261928);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new DescriptionRestart(text, modifier, changed, (byte) 2);
        }
    }

    /**
     * Makes image the value of mapLocal for everything drawn by content, so each DistanceLabel
     * inside loads through that loader.
     */
    public static final void Avatar(AvatarImage image, ComposableLambda2 content, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1985476981);
        int dirty = (startRestartGroup.changed(image) ? 4 : 2) | changed;
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // 48 marks the content lambda's slot as settled for the provider call.
            LocalProviders.provide(mapLocal.provides(image), content, startRestartGroup, 48);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new AvatarRestart(image, content, changed, (byte) 13);
        }
    }

    /**
     * Draws an IconSize box in the overlay corner. When showContextMenu is true it puts a
     * foreground-coloured square, IconSize minus 16 on each side, in the middle. DividerContent
     * then draws more content with the flag while the minimum touch target local is set to NaN.
     */
    public static final void Divider(boolean showContextMenu, Modifier modifier, Composer composer, int changed) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1745163239);
        int dirty;
        // Each parameter is compared only if the caller left its slot clear; ItemCard and
        // ItemDetailCard pass the shifted selection bits, so the boolean check there is skipped.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedBoolean(showContextMenu) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            float iconSize = ItemCardsKt.IconSize;
            Modifier sized = SizeModifiers.size(modifier, iconSize);
            BoxPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(startRestartGroup.compoundKeyHash);
            LocalValueMap localMap = startRestartGroup.getCurrentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(startRestartGroup, sized);
            NodeConstructor constructor = UiNodeSetters.constructor;
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setKeyHash, keyHashValue);
            NodeUpdater.apply(startRestartGroup, UiNodeSetters.keyHashApplier);
            NodeUpdater.set(startRestartGroup, UiNodeSetters.setModifier, materialized);
            if (showContextMenu) {
                startRestartGroup.startReplaceGroup(830867826);
                // 32 minus 16 gives a 16 by 16 filled square centred in the box.
                BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.size(ModifierCompanion.INSTANCE, iconSize - 16.0F), ColorValues.foreground, Shapes.rectangle), startRestartGroup, 6);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(831036001);
                startRestartGroup.end(false);
            }
            // The content lambda is remembered under a fixed key and captures showContextMenu, so
            // it is rebuilt when the flag changes.
            LocalProviders.provide(InteractionLocals.minimumTouchTarget.provides(new Dp(Float.NaN)),
                    ComposableSupport.rememberLambda(994765921, new DividerContent((byte) 1, showContextMenu), startRestartGroup), startRestartGroup, 56);
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRestart(showContextMenu, modifier, changed, (byte) 2);
        }
    }

    /**
     * Returns the surface colour, or when selected the onSurface colour at alpha 0.067 composited
     * over the surface, which gives a faint tint of the foreground.
     */
    public static final long highlightColor(boolean selected, Composer composer) {
        Codec colorsKey = LocalColors.key;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        long surface = ((AppColors) composerImpl.consume(colorsKey)).surface;
        if (selected) {
            // Each branch opens its own replace group, so toggling selection swaps groups instead
            // of shifting the slots that follow.
            composerImpl.startReplaceGroup(-1921776012);
            long blended = ColorBlending.compositeOver(ColorValues.withAlpha(((AppColors) composerImpl.consume(colorsKey)).onSurface, 0.067F), surface);
            composerImpl.end(false);
            return blended;
        }
        composerImpl.startReplaceGroup(-1921664598);
        composerImpl.end(false);
        return surface;
    }
}
