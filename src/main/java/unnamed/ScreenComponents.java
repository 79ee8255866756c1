/*
 * Renders screen building blocks in a composition-based UI toolkit, followed by three standalone
 * helpers. Each composable opens a restart group with a fixed key and folds its arguments into a
 * change mask of 3-bit slots. It then either emits content or skips to the group end when every
 * slot reads unchanged and bit 0 is clear. Defaulted arguments are flagged by bits in a separate
 * mask and resolved only on the emitting path. When endRestartGroup returns a session, it receives
 * a listener holding the final argument values. TitledCard and SectionHeader delegate to
 * ToggleSection, which wraps its content in ActionPopup; the helpers link measurables to registry
 * nodes, wrap executors and escape bytes.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

// Compose UI building blocks: sections, rows, badges and text elements.
public abstract class ScreenComponents {

    // Collapsible section built on ToggleSection, showing title and subtitle content
    public static final void TitledCard(String text_Strings, ValueProducer tvController_ViewModel, ValueProducer monitor,
            Modifier2 mainShape, String padding, String currentInput, boolean animated, boolean capital,
            UiComposer dashboardState, int _invertibility, int accent) {
        // Calling getClass on each required argument throws NullPointerException as soon as one is
        // null, before startRestartGroup runs, so a null text, producer or monitor never leaves a
        // group half opened.
        text_Strings.getClass();
        tvController_ViewModel.getClass();
        monitor.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        // The key 65215423 identifies this call's restart group. It is closed by endRestartGroup
        // below on both the emitting and the skipping path, so every branch in between must keep
        // its own groups balanced.
        composerimpl.startRestartGroup(65215423);
        int dirty;
        // Slot 0 (bits 0 to 2, bit 0 being the forced-run flag) belongs to text_Strings. If the
        // caller left the slot empty, the text is compared with the previous composition: 4 marks
        // a change and 2 no change; otherwise the caller's verdict is kept.
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changed(text_Strings) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        // Slot 1 (mask 0x70) holds the producer, checked with changedInstance; 32 marks a change
        // and 16 none.
        if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changedInstance(tvController_ViewModel) ? 32 : 16;
        }
        // monitor takes slot 2 (128 or 256), and 0xc00 puts value 6 into slot 3 without any
        // comparison, so mainShape alone can never make this body run.
        int dirtyWithMonitor = ((_invertibility & 0x180) == 0
                ? dirty | (composerimpl.changedInstance(monitor) ? 256 : 128) : dirty) | 0xc00;
        // padding is compared in slot 4 (8192 or 16384); slot 5 is forced to 0x30000, value 6,
        // with no argument compared for it.
        int dirtyWithTexts = ((_invertibility & 0x6000) == 0
                ? dirtyWithMonitor | (composerimpl.changed(padding) ? 16384 : 8192) : dirtyWithMonitor) | 0x30000;
        // currentInput lands in slot 6 (bits 18 to 20), not slot 5, so any flag remapping must
        // read it from that position.
        if ((0x180000 & _invertibility) == 0) {
            dirtyWithTexts |= composerimpl.changed(currentInput) ? 1048576 : 524288;
        }
        // Bit 0x80 of accent marks animated as defaulted; slot 7 is then set to 0xc00000 (value 6)
        // instead of comparing the passed boolean, which is replaced only on the emitting path.
        int animatedDefault = accent & 0x80;
        if (animatedDefault != 0) {
            dirtyWithTexts |= 0xc00000;
        } else if ((0xc00000 & _invertibility) == 0) {
            dirtyWithTexts |= composerimpl.changed(animated) ? 8388608 : 4194304;
        }
        // Slot 8 is forced to value 6 for capital, which is never compared here.
        int dirtyAll = dirtyWithTexts | 0x6000000;
        Modifier2 modifier;
        // The mask 0x2492493 keeps bit 0 and the middle bit of each of the nine slots; it equals
        // 0x2492492 (38347922) only when bit 0 is clear and every slot holds 2 or 6. Example: if
        // padding changed, slot 4 holds 4, bit 0x2000 is clear, the comparison differs and the
        // body runs.
        if (composerimpl.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            // A defaulted animated becomes false only here, so on the skipping path the caller's
            // value reaches the listener instead.
            if (animatedDefault != 0) {
                animated = false;
            }
            // The section body is a composable lambda under key -163435484 capturing padding,
            // currentInput, monitor, text, producer and the resolved animated flag; ToggleSection
            // only sees it as an opaque slot.
            ContentSlot content = ComposableLambdas.composableLambda(-163435484,
                    new SectionContent(padding, currentInput, monitor, text_Strings, tvController_ViewModel, animated),
                    composerimpl);
            // Shifting right by 6 lines up this function's slots 2 and 3 with ToggleSection's
            // slots 0 and 1 (monitor as its producer, mainShape's forced value as its modifier).
            // 0x6000 gives ToggleSection's content slot value 6, and dirtyAll >> 15 & 0x1c00 moves
            // slot 8 into its slot 3 for capital. The defaults mask 4 sets no default, because
            // ToggleSection tests only bits 2 and 8.
            int shifted = dirtyAll >> 6;
            ModifierNone none = ModifierNone.INSTANCE;
            ToggleSection(monitor, none, false, true, content, composerimpl,
                    shifted & 0x70 | (shifted & 0xe | 0x6000) | dirtyAll >> 15 & 0x1c00, 4);
            // The emitting path always uses ModifierNone and capital true regardless of the
            // arguments, and records those values for the listener.
            modifier = none;
            capital = true;
        } else {
            // On skip the earlier output stays; mainShape and the passed flags go to the listener
            // untouched.
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        // When endRestartGroup returns a session, its innerListener receives the resolved
        // arguments together with the original flag words _invertibility and accent.
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ContentCallback(text_Strings, tvController_ViewModel, monitor, modifier,
                    padding, currentInput, animated, capital, _invertibility, accent);
        }
    }

    // Section shown through ActionPopup, with a remembered visibility state passed to its content
    public static final void ToggleSection(ValueProducer valueProducer, Modifier2 mainShape, boolean animated,
            boolean capital, ContentSlot contentSlot, UiComposer dashboardState, int _invertibility, int accent) {
        // Only valueProducer is null-checked up front; the other reference arguments go straight
        // into the slot comparisons.
        valueProducer.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(1228689215);
        int dirty;
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changedInstance(valueProducer) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        // Bit 2 of accent marks the modifier as defaulted: slot 1 then gets 0x30 (value 6) and is
        // not compared; otherwise mainShape is compared unless the caller already filled the slot.
        int modifierDefault = accent & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changed(mainShape) ? 32 : 16;
        }
        // Slot 2 for animated is always forced to 0x180, so the passed animated never triggers a
        // run; bit 8 of accent defaults capital and also fixes slot 3 (0xd80 is 0x180 | 0xc00).
        int dirtyWithFlags = dirty | 0x180;
        int capitalDefault = accent & 8;
        if (capitalDefault != 0) {
            dirtyWithFlags = dirty | 0xd80;
        } else if ((_invertibility & 0xc00) == 0) {
            dirtyWithFlags |= composerimpl.changed(capital) ? 2048 : 1024;
        }
        // contentSlot sits in slot 4 (8192 or 16384) and is compared with changedInstance unless
        // the caller filled that slot; TitledCard and SectionHeader both fill it with 0x6000.
        int dirtyAll = (_invertibility & 0x6000) == 0
                ? dirtyWithFlags | (composerimpl.changedInstance(contentSlot) ? 16384 : 8192) : dirtyWithFlags;
        Modifier2 modifier;
        // 0x2493 keeps bit 0 and the middle bits of slots 0 to 4; 9362 is 0x2492, meaning every
        // slot unchanged or static and no forced run.
        if (composerimpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults resolve only on the emitting path: a defaulted modifier becomes
            // ModifierNone, and a defaulted capital becomes true even when the caller passed
            // false, as SectionHeader does with mask 12.
            if (modifierDefault != 0) {
                modifier = ModifierNone.INSTANCE;
            } else {
                modifier = mainShape;
            }
            if (capitalDefault != 0) {
                capital = true;
            }
            // The visibility state is created once, as Boolean.TRUE through
            // LazyFactory2.createState, while the slot still holds ComposeDefaults.EMPTY; later
            // compositions read back the stored object, so the popup content keeps one state
            // across recompositions.
            Object remembered = composerimpl.rememberedValue();
            if (remembered == ComposeDefaults.EMPTY) {
                remembered = LazyFactory2.createState(Boolean.TRUE);
                composerimpl.updateRememberedValue(remembered);
            }
            ChannelSink state = (ChannelSink) remembered;
            // Only the lowest slot of dirtyAll is forwarded, carrying valueProducer's change
            // status, and 0x180 marks ActionPopup's third argument, the lambda, as static. That
            // lambda is built under key 826389590 and captures the resolved modifier, producer,
            // capital, content and state.
            ActionPopup.show(valueProducer, new PopupOptions(228, false, false, false),
                    ComposableLambdas.composableLambda(826389590,
                            new ToggleLambda(modifier, valueProducer, capital, contentSlot, state), composerimpl),
                    composerimpl, dirtyAll & 0xe | 0x180);
            // After emitting, animated is recorded as true for the listener whatever the caller
            // passed.
            animated = true;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ToggleSectionRecompose(valueProducer, modifier, animated, capital,
                    contentSlot, _invertibility, accent);
        }
    }

    // Full-width padded row that hosts the given content
    public static final void ContentColumn(Modifier2 mainShape, ContentSlot contentSlot, UiComposer dashboardState,
            int _invertibility) {
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(1803133552);
        // OR-ing 6 fixes slot 0 at static for mainShape, and contentSlot in slot 1 is never
        // compared, so running depends on the caller's slot-1 bits. With no caller bits, (dirty &
        // 0x13) is 0x02, not 18, and the body runs.
        int dirty = _invertibility | 6;
        if (composerimpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierNone none = ModifierNone.INSTANCE;
            // The row is built on ModifierNone rather than mainShape, fills the width and is
            // padded by ComponentDefaults.paddingMedium.
            Modifier2 paddedModifier = GeometryUtils.padding(LayoutModifiers.fillMaxWidth(none, 1.0F),
                    ComponentDefaults.paddingMedium);
            // The measure policy comes from RememberHelper with spaceBetween as the arrangement
            // and vertical centering.
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.spaceBetween,
                    ColorTokens.centerVerticalAlignment, composerimpl, 54);
            // Node emission follows a fixed order: read the compound key hash and current locals,
            // materialize the modifier, start the node, then set measure policy, locals and key
            // hash, run the init block and set the modifier. StatusBadge, LabelRow, HeaderText,
            // ItemCard, ActionButtons and ExpandingPanel repeat this sequence.
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, paddedModifier);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            // When composerimpl.inserting is set, a node is built with ComposeUi.constructor;
            // otherwise useNode continues with the node already at this position.
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, ComposeUi.setMeasurePolicy, rowPolicy);
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositionContext, locals);
            Integer integer = hashCode;
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositeKeyHash, integer);
            ComposerUpdater.init(composerimpl, ComposeUi.initBlock);
            ComposerUpdater.set(composerimpl, ComposeUi.setModifier, materialized);
            // The content runs between startNode and endGroup(true), so whatever it emits becomes
            // children of this row; ColumnLayout.INSTANCE is handed to it as its scope.
            contentSlot.invoke(ColumnLayout.INSTANCE, composerimpl, 54);
            composerimpl.endGroup(true);
            // mainShape is overwritten with ModifierNone after emitting, so the listener gets the
            // modifier actually used.
            mainShape = none;
        } else {
            composerimpl.skipToGroupEnd();
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ContentColumnRecompose(mainShape, contentSlot, _invertibility, (byte) 0);
        }
    }

    // Clickable badge with text and optional trailing icon, styled by BadgeStyle
    public static final void StatusBadge(String text_Strings, ValueProducer tvController_ViewModel, Modifier2 mainShape,
            BadgeStyle dataClass_InMemory, boolean animated, Icon2 icon, UiComposer dashboardState, int _invertibility,
            int accent) {
        // iconValue starts as the passed icon and becomes null when the icon is defaulted, so the
        // listener receives the resolved icon rather than the raw argument.
        Icon2 iconValue = icon;
        text_Strings.getClass();
        tvController_ViewModel.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-1392601490);
        int dirty;
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changed(text_Strings) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changedInstance(tvController_ViewModel) ? 32 : 16;
        }
        // Slot 2 for mainShape is always static (0x180); bit 8 of accent defaults the style and
        // also fixes slot 3 (0xd80).
        int dirtyWithStyle = dirty | 0x180;
        int styleDefault = accent & 8;
        if (styleDefault != 0) {
            dirtyWithStyle = dirty | 0xd80;
        } else if ((_invertibility & 0xc00) == 0) {
            // The style is compared through its ordinal, with -1 used when it is null; 2048 marks
            // a change in slot 3.
            dirtyWithStyle |= composerimpl.changed(dataClass_InMemory == null ? -1 : dataClass_InMemory.ordinal())
                    ? 2048 : 1024;
        }
        int animatedDefault = accent & 0x10;
        if (animatedDefault != 0) {
            dirtyWithStyle |= 0x6000;
        } else if ((_invertibility & 0x6000) == 0) {
            dirtyWithStyle |= composerimpl.changed(animated) ? 16384 : 8192;
        }
        // Slot 5 for the icon starts at 196608 (0x30000, static). When the icon is not defaulted
        // and the caller left the slot empty, bit 0x40000 of the caller flags picks
        // changedInstance over changed, and 131072 or 65536 is written instead.
        int iconDefault = accent & 0x20;
        int iconFlags = 196608;
        if (iconDefault == 0) {
            if ((0x30000 & _invertibility) == 0) {
                iconFlags = ((0x40000 & _invertibility) == 0 ? composerimpl.changed(icon)
                        : composerimpl.changedInstance(icon)) ? 131072 : 65536;
                dirtyWithStyle |= iconFlags;
            }
        } else {
            dirtyWithStyle |= iconFlags;
        }
        Modifier2 modifier;
        BadgeStyle style;
        // Six slots are tested: 0x12493 keeps bit 0 and each middle bit, and 74898 is 0x12492.
        // Example: if animated flipped, slot 4 holds 16384, the middle bit 0x2000 is clear and the
        // body runs.
        if (composerimpl.shouldExecute(dirtyWithStyle & 1, (0x12493 & dirtyWithStyle) != 74898)) {
            // A defaulted style becomes BadgeStyle.Primary, a defaulted animated becomes true and
            // a defaulted icon becomes null.
            if (styleDefault != 0) {
                style = BadgeStyle.Primary;
            } else {
                style = dataClass_InMemory;
            }
            if (animatedDefault != 0) {
                animated = true;
            }
            if (iconDefault != 0) {
                iconValue = null;
            }
            // The text style is picked by ordinal: 1 gives badgeSecondary, 2 gives badgeTertiary
            // and any other ordinal badgeDefault. Each branch reads TextStyles2 from
            // LocalTextColor.textStyles inside its own replaceable group with a distinct key, so
            // each choice occupies a separately keyed group.
            int ordinal = style.ordinal();
            TextLayout textStyle;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composerimpl.startReplaceableGroup(1739779098);
                    textStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).badgeDefault;
                    composerimpl.endGroup(false);
                } else {
                    composerimpl.startReplaceableGroup(1739777536);
                    textStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).badgeTertiary;
                    composerimpl.endGroup(false);
                }
            } else {
                composerimpl.startReplaceableGroup(1739775139);
                textStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).badgeSecondary;
                composerimpl.endGroup(false);
            }
            // A second switch on the same ordinal picks the color: 0 or 1 uses
            // AppColors.contentColor, 2 the accentColor of the extended colors and 3
            // highlightColor. Any other ordinal closes an empty group, calls
            // MixedRoleAdapter.throwUnsupported and returns.
            int colorOrdinal = style.ordinal();
            long color;
            if (colorOrdinal != 0 && colorOrdinal != 1) {
                if (colorOrdinal != 2) {
                    if (colorOrdinal != 3) {
                        composerimpl.startReplaceableGroup(1739780472);
                        composerimpl.endGroup(false);
                        MixedRoleAdapter.throwUnsupported();
                        return;
                    }
                    composerimpl.startReplaceableGroup(1739788371);
                    color = ((AppColors) composerimpl.consume(LocalColors.colors)).highlightColor;
                    composerimpl.endGroup(false);
                } else {
                    composerimpl.startReplaceableGroup(1739785908);
                    color = ((TextStyleData) composerimpl.consume(LocalContentColor.extendedColors)).accentColor;
                    composerimpl.endGroup(false);
                }
            } else {
                composerimpl.startReplaceableGroup(1739783831);
                color = ((AppColors) composerimpl.consume(LocalColors.colors)).contentColor;
                composerimpl.endGroup(false);
            }
            // The badge is clipped to the small shape of AppShapes.defaults, made clickable and
            // then padded by ComponentDefaults.paddingExtra.
            Shape2 shape = AppShapes.defaults.small;
            ModifierNone none = ModifierNone.INSTANCE;
            Modifier2 clipped = ShapeBuilder.clip(none, shape);
            // The interaction source is taken from the remembered slot, or from
            // ComposeSetter.createPointerCallback while that slot still holds
            // ComposeDefaults.EMPTY. animated goes into clickable's fourth position and the
            // producer into its sixth, next to ClickableState(0).
            Object remembered = composerimpl.rememberedValue();
            Modifier2 clickable = GeometryUtils.padding(ObjectEquality.clickable(clipped,
                    (ChannelSource) (remembered == ComposeDefaults.EMPTY
                            ? ComposeSetter.createPointerCallback(composerimpl) : remembered),
                    ElevationSpec.create(0.0F, 7, 0L, false), animated, new ClickableState(0), tvController_ViewModel,
                    8), ComponentDefaults.paddingExtra);
            // A centered box holds a start-aligned, vertically centered row, so two nodes are
            // opened; the two endGroup(true) calls after the icon group close the row first and
            // then the box.
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(ColorTokens.centerAlignment, false);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 boxModifier = BitMatrixUtils.composeOnceWithKey(composerimpl, clickable);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
            ComposerUpdater.set(composerimpl, setMeasurePolicy, boxPolicy);
            NodeSetter setCompositionContext = ComposeUi.setCompositionContext;
            ComposerUpdater.set(composerimpl, setCompositionContext, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            ComposerUpdater.set(composerimpl, setCompositeKeyHash, integer);
            NodeInitializer initBlock = ComposeUi.initBlock;
            ComposerUpdater.init(composerimpl, initBlock);
            NodeSetter setModifier = ComposeUi.setModifier;
            ComposerUpdater.set(composerimpl, setModifier, boxModifier);
            VerticalAlignment centerVertical = ColorTokens.centerVerticalAlignment;
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.start, centerVertical, composerimpl, 48);
            // The inner row reads its own key hash and locals after the box node has started.
            // applyCompositeKeyHash receives the hash, the key-hash setter and the init block, in
            // place of the separate set and init calls used for the box.
            int rowHashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap rowLocals = composerimpl.currentCompositionContext();
            Modifier2 rowModifier = BitMatrixUtils.composeOnceWithKey(composerimpl, none);
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, setMeasurePolicy, rowPolicy);
            ComposerUpdater.set(composerimpl, setCompositionContext, rowLocals);
            ComposeSetter.applyCompositeKeyHash(rowHashCode, composerimpl, setCompositeKeyHash, composerimpl, initBlock);
            ComposerUpdater.set(composerimpl, setModifier, rowModifier);
            // The text is drawn in the full color when animated is true and at 0.4 alpha
            // otherwise; only slot 0 of the flags (dirtyWithStyle & 0xe) is forwarded, carrying
            // the text's change status.
            TextComposables.text(text_Strings, null, animated ? color : ColorValue.withAlpha(color, 0.4F), 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerimpl, dirtyWithStyle & 0xe, 0, 131066);
            // An icon, when present, gets size 24 with 8 as its first padding value, in the same
            // full or dimmed color; dirtyWithStyle >> 15 & 0xe moves slot 5 into the icon's slot
            // 0. Without an icon an empty group with another key takes its place.
            if (iconValue != null) {
                composerimpl.startReplaceableGroup(-1740541042);
                IconComposables.icon(iconValue, null,
                        LayoutModifiers.size(GeometryUtils.paddingFromDefault(none, 8.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F),
                        !animated ? ColorValue.withAlpha(color, 0.4F) : color, composerimpl,
                        0x1b8 | dirtyWithStyle >> 15 & 0xe, 0);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-1740206614);
                composerimpl.endGroup(false);
            }
            composerimpl.endGroup(true);
            composerimpl.endGroup(true);
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
            // On skip no defaults are resolved, so style, modifier and iconValue reach the
            // listener as passed.
            style = dataClass_InMemory;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new StatusBadgeRecompose(text_Strings, tvController_ViewModel, modifier, style,
                    animated, iconValue, _invertibility, accent);
        }
    }

    // Toggle control with a trailing text label; the whole row toggles the value
    public static final void LabelRow(boolean tokenTypes, ValueCallback diagnosticDetail, String meshPartsList,
            Modifier2 mainShape, boolean animated, UiComposer dashboardState, int _invertibility, int accent) {
        diagnosticDetail.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-1929250812);
        // As in HeaderText, ActionButtons and SectionHeader, the first three slots are compared
        // unconditionally here, ignoring any verdict already in _invertibility for them; the
        // caller's bits are still OR-ed in.
        int dirty = _invertibility | (composerimpl.changed(tokenTypes) ? 4 : 2)
                | (composerimpl.changedInstance(diagnosticDetail) ? 32 : 16)
                | (composerimpl.changed(meshPartsList) ? 256 : 128);
        // mainShape's slot 3 is always static (0xc00); a defaulted animated (bit 0x10 of accent)
        // also fixes slot 4, giving 0x6c00 together.
        int dirtyWithModifier = dirty | 0xc00;
        int animatedDefault = accent & 0x10;
        int dirtyAll;
        if (animatedDefault != 0) {
            dirtyAll = dirty | 0x6c00;
        } else {
            dirtyAll = dirtyWithModifier | (composerimpl.changed(animated) ? 16384 : 8192);
        }
        Modifier2 modifier;
        if (composerimpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (animatedDefault != 0) {
                animated = false;
            }
            ModifierNone none = ModifierNone.INSTANCE;
            // The row is built on ModifierNone rather than mainShape, fills the width and gets
            // paddings 16, 10 and 10 in its first three positions with 0 last.
            Modifier2 paddedModifier = GeometryUtils.paddingFromDefault(LayoutModifiers.fillMaxWidth(none, 1.0F), 16.0F,
                    10.0F, 10.0F, 0.0F, 8);
            Object remembered = composerimpl.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            ChannelSource interactionSource = (ChannelSource) (remembered == empty
                    ? ComposeSetter.createPointerCallback(composerimpl) : remembered);
            ClickableState role = new ClickableState(1);
            // invalid is 1 when tokenTypes changed (slot 0 equals 4) or the callback changed (slot
            // 1 equals 32). Only then, or while nothing is stored, is a new LabelProducer built
            // from both and remembered; otherwise the stored click handler is reused. A slot value
            // of 6 (static) does not count as a change.
            int invalid = ((dirtyAll & 0xe) == 4 ? 1 : 0) | ((dirtyAll & 0x70) == 32 ? 1 : 0);
            Object onClick = composerimpl.rememberedValue();
            if (invalid != 0 || onClick == empty) {
                onClick = new LabelProducer(diagnosticDetail, tokenTypes, (byte) 2);
                composerimpl.updateRememberedValue(onClick);
            }
            // The row's clickable gets ClickableState(1), null in its third position and the
            // remembered handler.
            Modifier2 clickable = ObjectEquality.clickable(paddedModifier, interactionSource, null, false, role,
                    (ValueProducer) onClick, 12);
            VerticalAlignment centerVertical = ColorTokens.centerVerticalAlignment;
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.start, centerVertical, composerimpl, 48);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, clickable);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, ComposeUi.setMeasurePolicy, rowPolicy);
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositionContext, locals);
            Integer integer = hashCode;
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositeKeyHash, integer);
            ComposerUpdater.init(composerimpl, ComposeUi.initBlock);
            ComposerUpdater.set(composerimpl, ComposeUi.setModifier, materialized);
            LocalKey colorsKey = LocalColors.colors;
            // The checked color is always accentColor; the track color is highlightColor when
            // animated is true and mutedColor otherwise, each read inside its own keyed group.
            long checkedColor = ((AppColors) composerimpl.consume(colorsKey)).accentColor;
            long trackColor;
            if (animated) {
                composerimpl.startReplaceableGroup(794608179);
                trackColor = ((AppColors) composerimpl.consume(colorsKey)).highlightColor;
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(794684904);
                trackColor = ((AppColors) composerimpl.consume(colorsKey)).mutedColor;
                composerimpl.endGroup(false);
            }
            // ToggleControl receives tokenTypes and diagnosticDetail as its first two arguments,
            // so dirtyAll & 0x7e forwards both slots without shifting.
            ToggleControl.render(tokenTypes, diagnosticDetail, null, false,
                    ToggleColorDefaults.toggleColors(checkedColor, trackColor, 0L, composerimpl, 60), composerimpl,
                    dirtyAll & 0x7e, 44);
            Modifier2 labelModifier = GeometryUtils.paddingFromDefault(none, 4.0F, 0.0F, 0.0F, 0.0F, 14);
            TextLayout textStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).caption;
            long labelColor;
            // Both branches open a replaceable group, and the single endGroup(false) after the
            // if/else closes whichever one was opened; an exit inside either branch would leave a
            // group open.
            if (animated) {
                composerimpl.startReplaceableGroup(1272570861);
                labelColor = ((AppColors) composerimpl.consume(colorsKey)).highlightColor;
            } else {
                composerimpl.startReplaceableGroup(1272571796);
                labelColor = ComponentDefaults.getPackedSize(composerimpl);
            }
            composerimpl.endGroup(false);
            // dirtyAll >> 6 & 0xe moves meshPartsList's slot 2 into the text's slot 0, and 0x30
            // marks the modifier slot static.
            TextComposables.text(meshPartsList, labelModifier, labelColor, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, textStyle, composerimpl, dirtyAll >> 6 & 0xe | 0x30, 0, 131064);
            composerimpl.endGroup(true);
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new LabelRowRecompose(tokenTypes, diagnosticDetail, meshPartsList, modifier,
                    animated, _invertibility, accent);
        }
    }

    // Header row with title, optional subtitle and optional trailing icon; clickable when a click handler is given
    public static final void HeaderText(String text_Strings, Modifier2 mainShape, String padding, Icon2 icon,
            ValueProducer tvController_ViewModel, UiComposer dashboardState, int _invertibility) {
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-1889272643);
        // Slot 1 for mainShape is always static; text, padding, icon and producer occupy slots 0,
        // 2, 3 and 4 and are compared every time, whatever the caller's flags say for them.
        int dirty = _invertibility | (composerimpl.changed(text_Strings) ? 4 : 2) | 0x30
                | (composerimpl.changed(padding) ? 256 : 128) | (composerimpl.changedInstance(icon) ? 2048 : 1024)
                | (composerimpl.changedInstance(tvController_ViewModel) ? 16384 : 8192);
        Modifier2 modifier;
        if (composerimpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierNone none = ModifierNone.INSTANCE;
            Modifier2 fullWidth = LayoutModifiers.fillMaxWidth(none, 1.0F);
            Modifier2 clickable;
            // Only with a producer does the header become clickable: clickable then gets the
            // remembered interaction source, ClickableState(0) and the producer, with false in its
            // fourth position. Without one an empty keyed group keeps the group structure and
            // clickable stays ModifierNone.
            if (tvController_ViewModel != null) {
                composerimpl.startReplaceableGroup(-2069551943);
                Object remembered = composerimpl.rememberedValue();
                clickable = ObjectEquality.clickable(none,
                        (ChannelSource) (remembered == ComposeDefaults.EMPTY
                                ? ComposeSetter.createPointerCallback(composerimpl) : remembered),
                        ElevationSpec.create(0.0F, 7, 0L, false), false, new ClickableState(0), tvController_ViewModel,
                        12);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-2069256203);
                composerimpl.endGroup(false);
                clickable = none;
            }
            // The clickable part is chained after fillMaxWidth, and symmetric padding of 16 and 8
            // wraps both.
            Modifier2 paddedModifier = GeometryUtils.paddingSymmetric(fullWidth.then(clickable), 16.0F, 8.0F);
            VerticalAlignment centerVertical = ColorTokens.centerVerticalAlignment;
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.start, centerVertical, composerimpl, 48);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, paddedModifier);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
            ComposerUpdater.set(composerimpl, setMeasurePolicy, rowPolicy);
            NodeSetter setCompositionContext = ComposeUi.setCompositionContext;
            ComposerUpdater.set(composerimpl, setCompositionContext, locals);
            Integer integer = hashCode;
            NodeSetter setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            ComposerUpdater.set(composerimpl, setCompositeKeyHash, integer);
            NodeInitializer initBlock = ComposeUi.initBlock;
            ComposerUpdater.init(composerimpl, initBlock);
            NodeSetter setModifier = ComposeUi.setModifier;
            ComposerUpdater.set(composerimpl, setModifier, materialized);
            // The title column is built on FillModifier(1.0F, true) and laid out with the policy
            // from ColorSchemeDefaults.rowPolicy, using spaceEvenly and endAlignment.
            FillModifier weight = new FillModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColorSchemeDefaults.rowPolicy(ColorScheme2.spaceEvenly,
                    ColorTokens.endAlignment, composerimpl, 0);
            int columnHashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap columnLocals = composerimpl.currentCompositionContext();
            Modifier2 columnModifier = BitMatrixUtils.composeOnceWithKey(composerimpl, weight);
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, setMeasurePolicy, columnPolicy);
            ComposerUpdater.set(composerimpl, setCompositionContext, columnLocals);
            ComposeSetter.applyCompositeKeyHash(columnHashCode, composerimpl, setCompositeKeyHash, composerimpl,
                    initBlock);
            ComposerUpdater.set(composerimpl, setModifier, columnModifier);
            LocalKey stylesKey = LocalTextColor.textStyles;
            TextLayout titleStyle = ((TextStyles2) composerimpl.consume(stylesKey)).headline;
            LocalKey colorsKey = LocalColors.colors;
            // The title uses the headline style in contentColor; only slot 0 is forwarded as its
            // flags.
            TextComposables.text(text_Strings, null, ((AppColors) composerimpl.consume(colorsKey)).contentColor, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerimpl, dirty & 0xe, 0, 131066);
            // padding, when not null, is shown as a second text in the subheadline style at 0.6
            // alpha of contentColor; dirty >> 6 & 0xe moves its slot 2 into that text's slot 0.
            if (padding != null) {
                composerimpl.startReplaceableGroup(-953995758);
                TextLayout subtitleStyle = ((TextStyles2) composerimpl.consume(stylesKey)).subheadline;
                TextComposables.text(padding, null,
                        ColorValue.withAlpha(((AppColors) composerimpl.consume(colorsKey)).contentColor, 0.6F), 0L,
                        null, null, 0L, null, null, 0L, 0, false, 8, 0, subtitleStyle, composerimpl,
                        dirty >> 6 & 0xe, 24576, 114682);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-953754113);
                composerimpl.endGroup(false);
            }
            // This endGroup(true) closes the column, so the icon that follows becomes the row's
            // next child rather than a child of the column.
            composerimpl.endGroup(true);
            if (icon != null) {
                composerimpl.startReplaceableGroup(-2078368802);
                // The icon gets size 24 with 8 as its first padding value, in contentColor; dirty
                // >> 9 & 0xe moves slot 3 into the icon's slot 0.
                IconComposables.icon(icon, null,
                        LayoutModifiers.size(GeometryUtils.paddingFromDefault(none, 8.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F),
                        ((AppColors) composerimpl.consume(colorsKey)).contentColor, composerimpl,
                        0x1b8 | dirty >> 9 & 0xe, 0);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-2078081463);
                composerimpl.endGroup(false);
            }
            // Closes the row node opened above; modifier is then recorded as ModifierNone for the
            // listener.
            composerimpl.endGroup(true);
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ScopeUpdate(text_Strings, modifier, padding, icon, tvController_ViewModel,
                    _invertibility);
        }
    }

    // Padded labeled input row with an optional title slot
    public static final void DetailRow(String stepProgress, ValueCallback diagnosticDetail, Modifier2 mainShape,
            String padding, String currentInput, String content, int settingsManagerInstance, boolean animated,
            float _sinCumulative, UiComposer dashboardState, int _invertibility, int accent) {
        stepProgress.getClass();
        diagnosticDetail.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-1348022837);
        int dirty;
        // Slots follow parameter order: stepProgress 0, diagnosticDetail 1, mainShape 2, padding
        // 3, currentInput 4, content 5, settingsManagerInstance 6, animated 7 and _sinCumulative
        // 8. The accent bits 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 default slots 2 to 8.
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changed(stepProgress) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changedInstance(diagnosticDetail) ? 32 : 16;
        }
        int modifierDefault = accent & 4;
        // modifier, label, title and description are copied from the arguments in every branch
        // here, so a skipped composition passes the caller's values on; defaults replace them only
        // after shouldExecute.
        Modifier2 modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier = mainShape;
        } else if ((_invertibility & 0x180) == 0) {
            modifier = mainShape;
            dirty |= composerimpl.changed(mainShape) ? 256 : 128;
        } else {
            modifier = mainShape;
        }
        int labelDefault = accent & 8;
        String label;
        if (labelDefault != 0) {
            dirty |= 0xc00;
            label = padding;
        } else if ((_invertibility & 0xc00) == 0) {
            label = padding;
            dirty |= composerimpl.changed(padding) ? 2048 : 1024;
        } else {
            label = padding;
        }
        int titleDefault = accent & 0x10;
        String title;
        if (titleDefault != 0) {
            dirty |= 0x6000;
            title = currentInput;
        } else if ((_invertibility & 0x6000) == 0) {
            title = currentInput;
            dirty |= composerimpl.changed(currentInput) ? 16384 : 8192;
        } else {
            title = currentInput;
        }
        int descriptionDefault = accent & 0x20;
        String description;
        if (descriptionDefault != 0) {
            dirty |= 0x30000;
            description = content;
        } else if ((0x30000 & _invertibility) == 0) {
            description = content;
            dirty |= composerimpl.changed(content) ? 131072 : 65536;
        } else {
            description = content;
        }
        int countDefault = accent & 0x40;
        if (countDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & _invertibility) == 0) {
            dirty |= composerimpl.changed(settingsManagerInstance) ? 1048576 : 524288;
        }
        int animatedDefault = accent & 0x80;
        if (animatedDefault != 0) {
            dirty |= 0xc00000;
        } else if ((_invertibility & 0xc00000) == 0) {
            dirty |= composerimpl.changed(animated) ? 8388608 : 4194304;
        }
        int spacingDefault = accent & 0x100;
        if (spacingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((_invertibility & 0x6000000) == 0) {
            dirty |= composerimpl.changed(_sinCumulative) ? 67108864 : 33554432;
        }
        // count starts at 1, the value kept when settingsManagerInstance is defaulted; otherwise
        // it becomes the passed number.
        int count = 1;
        // 0x2492493 against 38347922 (0x2492492) tests bit 0 and all nine slots, the same check as
        // in TitledCard.
        if (composerimpl.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            // Defaults: ModifierNone, an empty label, no title, no description, animated true and
            // a spacing of 26.0F.
            if (modifierDefault != 0) {
                modifier = ModifierNone.INSTANCE;
            }
            if (labelDefault != 0) {
                label = "";
            }
            ContentSlot titleSlot = null;
            if (titleDefault != 0) {
                title = null;
            }
            if (descriptionDefault != 0) {
                description = null;
            }
            if (countDefault == 0) {
                count = settingsManagerInstance;
            }
            if (animatedDefault != 0) {
                animated = true;
            }
            if (spacingDefault != 0) {
                _sinCumulative = 26.0F;
            }
            // _sinCumulative is used for both the first and third padding values around the
            // full-width modifier, with 10 and 0 for the second and fourth; with the default this
            // gives 26, 10, 26, 0.
            Modifier2 paddedModifier = GeometryUtils.paddingFromDefault(LayoutModifiers.fillMaxWidth(modifier, 1.0F),
                    _sinCumulative, 10.0F, _sinCumulative, 0.0F, 8);
            // A title slot is built only for a non-null title, as a composable lambda wrapping
            // SectionHeaderUpdate; the two groups' keys differ by one so each case keeps its own
            // group, and titleSlot otherwise stays null.
            if (title == null) {
                composerimpl.startReplaceableGroup(-1003404575);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-1003404574);
                titleSlot = ComposableLambdas.composableLambda(-1967509729, new SectionHeaderUpdate((byte) 3, title),
                        composerimpl);
                composerimpl.endGroup(false);
            }
            // The flags are remapped to LabeledToggle's argument order. Slot 7 (animated) shifts
            // down to slot 1 and slot 3 (label) to slot 2. Slots 0 and 1 move up nine bits to
            // slots 3 and 4, and slots 5 and 6 move up three bits to slots 6 and 7. Slot 0 for the
            // modifier and slot 5 for titleSlot stay zero.
            int shiftedBy9 = dirty << 9;
            int shiftedBy3 = dirty << 3;
            LabeledToggle.render(paddedModifier, animated, label, stepProgress, diagnosticDetail, titleSlot,
                    description, count, composerimpl,
                    dirty >> 18 & 0x70 | dirty >> 3 & 0x380 | shiftedBy9 & 0x1c00 | shiftedBy9 & 0xe000
                            | 0x380000 & shiftedBy3 | shiftedBy3 & 0x1c00000,
                    0);
        } else {
            composerimpl.skipToGroupEnd();
            // On skip, count takes the passed number even when it was defaulted, so the listener
            // receives settingsManagerInstance as given.
            count = settingsManagerInstance;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new DetailRowRecompose(stepProgress, diagnosticDetail, modifier, label, title,
                    description, count, animated, _sinCumulative, _invertibility, accent);
        }
    }

    // Clickable list row with an optional leading icon surface or placeholder, main text and trailing text
    public static final void ItemCard(String text_Strings, ValueProducer tvController_ViewModel, Modifier2 mainShape,
            Icon2 icon, boolean animated, boolean capital, DpValue dp, ColorValue unit, String text, boolean background,
            UiComposer dashboardState, int _invertibility, int accent, int accent2) {
        text_Strings.getClass();
        tvController_ViewModel.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(1079151801);
        int dirty;
        // The flags span two words. accent carries the change slot for background, and accent2
        // carries the default bits for mainShape, icon, animated, capital, dp, unit, text and
        // background: 4, 8, 0x10, 0x20, 0x40, 0x80, 0x200 and 0x400.
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changed(text_Strings) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changedInstance(tvController_ViewModel) ? 32 : 16;
        }
        int modifierDefault = accent2 & 4;
        Modifier2 modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier = mainShape;
        } else if ((_invertibility & 0x180) == 0) {
            modifier = mainShape;
            dirty |= composerimpl.changed(mainShape) ? 256 : 128;
        } else {
            modifier = mainShape;
        }
        int iconDefault = accent2 & 8;
        int dirtyWithIcon;
        if (iconDefault != 0) {
            dirtyWithIcon = dirty | 0xc00;
        } else {
            // The icon is compared whatever the caller put in slot 3; bit 0x1000 of _invertibility
            // selects changedInstance over changed.
            dirtyWithIcon = dirty | (((_invertibility & 0x1000) == 0 ? composerimpl.changed(icon)
                    : composerimpl.changedInstance(icon)) ? 2048 : 1024);
        }
        int animatedDefault = accent2 & 0x10;
        if (animatedDefault != 0) {
            dirtyWithIcon |= 0x6000;
        } else if ((_invertibility & 0x6000) == 0) {
            dirtyWithIcon |= composerimpl.changed(animated) ? 16384 : 8192;
        }
        int compactDefault = accent2 & 0x20;
        if (compactDefault != 0) {
            dirtyWithIcon |= 0x30000;
        } else if ((0x30000 & _invertibility) == 0) {
            dirtyWithIcon |= composerimpl.changed(capital) ? 131072 : 65536;
        }
        int sizeDefault = accent2 & 0x40;
        if (sizeDefault != 0) {
            dirtyWithIcon |= 0x180000;
        } else if ((_invertibility & 0x180000) == 0) {
            dirtyWithIcon |= composerimpl.changed(dp) ? 1048576 : 524288;
        }
        int colorDefault = accent2 & 0x80;
        int dirtyWithColor;
        if (colorDefault != 0) {
            dirtyWithColor = dirtyWithIcon | 0xc00000;
        } else {
            // unit is compared whenever it is not defaulted, without consulting the caller's slot
            // 7.
            dirtyWithColor = dirtyWithIcon | (composerimpl.changed(unit) ? 8388608 : 4194304);
        }
        // Slot 8 is fixed at 0x6000000 (value 6) with no argument compared for it; text takes slot
        // 9 (268435456 or 536870912), and a defaulted text sets both slots through 0x36000000.
        int dirtyWithPlaceholder = dirtyWithColor | 0x6000000;
        int textDefault = accent2 & 0x200;
        int dirtyAll;
        String trailing;
        if (textDefault != 0) {
            dirtyAll = dirtyWithColor | 0x36000000;
            trailing = text;
        } else {
            trailing = text;
            dirtyAll = dirtyWithPlaceholder | (composerimpl.changed(text) ? 536870912 : 268435456);
        }
        // background lives in slot 0 of the second word: 6 when defaulted, otherwise compared
        // unless the caller already filled it.
        int backgroundDefault = accent2 & 0x400;
        int dirtySecond;
        if (backgroundDefault != 0) {
            dirtySecond = 6;
        } else if ((accent & 6) == 0) {
            dirtySecond = accent | (composerimpl.changed(background) ? 4 : 2);
        } else {
            dirtySecond = accent;
        }
        ColorValue surfaceColor;
        Icon2 iconValue;
        String trailingText;
        DpValue size;
        // The body runs when the ten-slot check of the first word fails (0x12492493 against
        // 0x12492492) or when background's slot is not exactly 2. Example: a defaulted background
        // gives 6, whose low two bits are 2, so it never forces a run by itself.
        if (composerimpl.shouldExecute(dirtyAll & 1,
                (dirtyAll & 0x12492493) != 306783378 || (dirtySecond & 3) != 2)) {
            // Defaults: ModifierNone, no icon, animated false, capital false, no size, no surface
            // color, no trailing text and no background placeholder.
            ModifierNone none = ModifierNone.INSTANCE;
            if (modifierDefault != 0) {
                modifier = none;
            }
            trailingText = null;
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            if (animatedDefault != 0) {
                animated = false;
            }
            if (compactDefault != 0) {
                capital = false;
            }
            if (sizeDefault != 0) {
                size = null;
            } else {
                size = dp;
            }
            if (colorDefault != 0) {
                surfaceColor = null;
            } else {
                surfaceColor = unit;
            }
            if (textDefault == 0) {
                trailingText = trailing;
            }
            if (backgroundDefault != 0) {
                background = false;
            }
            long textColor;
            // The main text color is highlightColor when animated and contentColor otherwise, both
            // at 0.8 alpha; the same value is later handed to the leading icon.
            if (animated) {
                composerimpl.startReplaceableGroup(1181487911);
                textColor = ColorValue.withAlpha(ShapeBuilder.currentColors(composerimpl).highlightColor, 0.8F);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(1181559459);
                textColor = ColorValue.withAlpha(ShapeBuilder.currentColors(composerimpl).contentColor, 0.8F);
                composerimpl.endGroup(false);
            }
            float iconSize;
            // The leading size is the explicit dp when given, else 24 when capital is true, else
            // ComponentDefaults.defaultIconSize; capital also picks vertical text padding 8
            // instead of 16.
            if (size != null) {
                iconSize = size.value;
            } else if (capital) {
                iconSize = 24.0F;
            } else {
                iconSize = ComponentDefaults.defaultIconSize;
            }
            float verticalPadding;
            if (capital) {
                verticalPadding = 8.0F;
            } else {
                verticalPadding = 16.0F;
            }
            // A leading surface is drawn when either an icon or a surface color is set, so a
            // surface color without an icon still produces the surface, with PainterIcon receiving
            // a null icon.
            int hasLeading = iconValue == null && surfaceColor == null ? 0 : 1;
            Modifier2 fullWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            Object remembered = composerimpl.rememberedValue();
            // The full-width row becomes clickable with the producer and ClickableState(0), then
            // gets symmetric padding values 16 and 0.
            Modifier2 clickable = GeometryUtils.paddingSymmetricDefault(ObjectEquality.clickable(fullWidth,
                    (ChannelSource) (remembered == ComposeDefaults.EMPTY
                            ? ComposeSetter.createPointerCallback(composerimpl) : remembered),
                    ElevationSpec.create(0.0F, 7, 0L, false), false, new ClickableState(0), tvController_ViewModel, 12),
                    16.0F, 0.0F, 2);
            VerticalAlignment centerVertical = ColorTokens.centerVerticalAlignment;
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.start, centerVertical, composerimpl, 48);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, clickable);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, ComposeUi.setMeasurePolicy, rowPolicy);
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositionContext, locals);
            Integer integer = hashCode;
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositeKeyHash, integer);
            ComposerUpdater.init(composerimpl, ComposeUi.initBlock);
            ComposerUpdater.set(composerimpl, ComposeUi.setModifier, materialized);
            // Three keyed groups cover the leading area: the surface; otherwise, when background
            // is true, a spacer of size iconSize with 16 as its first padding value, matching the
            // surface's size; otherwise nothing.
            if (hasLeading != 0) {
                composerimpl.startReplaceableGroup(-594218181);
                Modifier2 leadingModifier = LayoutModifiers.size(
                        GeometryUtils.paddingFromDefault(none, 16.0F, 4.0F, 0.0F, 4.0F, 4), iconSize);
                Shape2 leadingShape = AppShapes.medium;
                long leadingColor;
                // Without a surface color the theme's surfaceColor fills the surface; otherwise
                // the given ColorValue's value is used after an empty group, keeping both cases as
                // keyed groups.
                if (surfaceColor == null) {
                    composerimpl.startReplaceableGroup(-573349732);
                    leadingColor = ShapeBuilder.currentColors(composerimpl).surfaceColor;
                    composerimpl.endGroup(false);
                } else {
                    composerimpl.startReplaceableGroup(-573351096);
                    composerimpl.endGroup(false);
                    leadingColor = surfaceColor.value;
                }
                // The surface content is a composable lambda drawing PainterIcon with the icon,
                // the text color and iconSize, so the icon shares the color chosen for the text.
                Surfaces.surface(leadingModifier, leadingShape, leadingColor, 0L, 2.0F, null,
                        ComposableLambdas.composableLambda(628369887, new PainterIcon(iconValue, textColor, iconSize),
                                composerimpl),
                        composerimpl, 12779520, 88);
                composerimpl.endGroup(false);
            } else if (background) {
                composerimpl.startReplaceableGroup(-593425697);
                Spacers.spacer(composerimpl, LayoutModifiers.size(
                        GeometryUtils.paddingFromDefault(none, 16.0F, 0.0F, 0.0F, 0.0F, 14), iconSize));
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-593350739);
                composerimpl.endGroup(false);
            }
            // The main text takes the remaining width through FillModifier(1.0F, true), with
            // padding 16 and the vertical padding chosen from capital.
            Modifier2 textModifier = GeometryUtils.paddingSymmetric(new FillModifier(1.0F, true), 16.0F,
                    verticalPadding);
            LocalKey stylesKey = LocalTextColor.textStyles;
            TextComposables.text(text_Strings, textModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, ((TextStyles2) composerimpl.consume(stylesKey)).body, composerimpl, dirtyAll & 0xe, 0, 131064);
            // Trailing text is drawn in body style at 0.4 alpha of contentColor, with 16 as its
            // third padding value; dirtyAll >> 27 & 0xe moves slot 9 into its slot 0.
            if (trailingText != null) {
                composerimpl.startReplaceableGroup(-593028587);
                Modifier2 trailingModifier = GeometryUtils.paddingFromDefault(none, 0.0F, 0.0F, 16.0F, 0.0F, 11);
                TextLayout trailingStyle = ((TextStyles2) composerimpl.consume(stylesKey)).body;
                TextComposables.text(trailingText, trailingModifier,
                        ColorValue.withAlpha(ShapeBuilder.currentColors(composerimpl).contentColor, 0.4F), 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, trailingStyle, composerimpl,
                        dirtyAll >> 27 & 0xe | 0x30, 0, 131064);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-592780339);
                composerimpl.endGroup(false);
            }
            composerimpl.endGroup(true);
        } else {
            // On skip every raw argument is kept for the listener and no defaults are applied.
            composerimpl.skipToGroupEnd();
            iconValue = icon;
            size = dp;
            trailingText = trailing;
            surfaceColor = unit;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ItemCardRecompose(text_Strings, tvController_ViewModel, modifier, iconValue,
                    animated, capital, size, surfaceColor, trailingText, background, _invertibility, accent, accent2);
        }
    }

    // Caption text with small padding
    public static final void Caption(int _invDefault, int changedFlags, UiComposer dashboardState, Modifier2 mainShape,
            String text_Strings) {
        // Parameter order differs from the other composables: the two ints come first and the text
        // last. changedFlags is the change mask here, and _invDefault is not read before it is
        // recorded for the listener.
        text_Strings.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(764638902);
        // Slot 0 is the text, and 0x1b0 forces slots 1 and 2 static, so (dirty & 0x93) matches 146
        // (0x92) only when the text is unchanged and bit 0 is clear.
        int dirty = ((changedFlags & 6) == 0
                ? changedFlags | (composerimpl.changed(text_Strings) ? 4 : 2) : changedFlags) | 0x1b0;
        Modifier2 modifier;
        if (composerimpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierNone none = ModifierNone.INSTANCE;
            // The text is laid out on ModifierNone with full width and paddingSmall, in the
            // caption style, colored by ComponentDefaults.getPackedSize.
            Modifier2 paddedModifier = GeometryUtils.padding(LayoutModifiers.fillMaxWidth(none, 1.0F),
                    ComponentDefaults.paddingSmall);
            TextLayout textStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).caption;
            TextComposables.text(text_Strings, paddedModifier, ComponentDefaults.getPackedSize(composerimpl), 0L, null,
                    null, 0L, null, null, 0L, 0, false, 8, 0, textStyle, composerimpl, dirty & 0xe, 24576, 114680);
            // After emitting, _invDefault is set to 8 and mainShape to ModifierNone; both go to
            // TextRecompose with byte 1, while Subtitle uses the same class with byte 0.
            _invDefault = 8;
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new TextRecompose(text_Strings, modifier, _invDefault, changedFlags, (byte) 1);
        }
    }

    // Row that either shows an editable field with a leading button, or the value with an edit button and an optional extra action
    public static final void ActionButtons(String contentToShow, boolean icon, ValueCallback onHide, String exclude,
            ValueCallback _excludeWrapper, Modifier2 mainShape, ValueProducer _screenTitleOverrides,
            UiComposer dashboardState, int _invertibility, int accent) {
        // Four arguments are null-checked up front; the optional action is tested for null before
        // use further down.
        contentToShow.getClass();
        onHide.getClass();
        exclude.getClass();
        _excludeWrapper.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-738401902);
        // contentToShow, icon, onHide, exclude and _excludeWrapper fill slots 0 to 4 and are
        // compared every time. Slot 5 for mainShape is always static (0x30000), and the action
        // takes slot 6, fixed together with slot 5 at 0x1b0000 when bit 0x40 of accent defaults
        // it.
        int dirty = _invertibility | (composerimpl.changed(contentToShow) ? 4 : 2) | (composerimpl.changed(icon) ? 32 : 16)
                | (composerimpl.changedInstance(onHide) ? 256 : 128) | (composerimpl.changed(exclude) ? 2048 : 1024)
                | (composerimpl.changedInstance(_excludeWrapper) ? 16384 : 8192);
        int dirtyWithModifier = 0x30000 | dirty;
        int actionDefault = accent & 0x40;
        int dirtyAll;
        ValueProducer action;
        if (actionDefault != 0) {
            dirtyAll = dirty | 0x1b0000;
            action = _screenTitleOverrides;
        } else {
            action = _screenTitleOverrides;
            dirtyAll = dirtyWithModifier | (composerimpl.changedInstance(_screenTitleOverrides) ? 1048576 : 524288);
        }
        Modifier2 modifier;
        // Seven slots are tested: 0x92493 against 599186 (0x92492).
        if (composerimpl.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (actionDefault != 0) {
                action = null;
            }
            ModifierNone none = ModifierNone.INSTANCE;
            // The row is built on ModifierNone, fills the width, is vertically centered and gets
            // paddings 16, 4 and 8 in its first three positions with 0 last.
            Modifier2 paddedModifier = GeometryUtils.paddingFromDefault(LayoutModifiers.fillMaxWidth(none, 1.0F), 16.0F,
                    4.0F, 8.0F, 0.0F, 8);
            VerticalAlignment centerVertical = ColorTokens.centerVerticalAlignment;
            RowPolicy rowPolicy = RememberHelper.rememberValue(ColorScheme2.start, centerVertical, composerimpl, 48);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, paddedModifier);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, ComposeUi.setMeasurePolicy, rowPolicy);
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositionContext, locals);
            Integer integer = hashCode;
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositeKeyHash, integer);
            ComposerUpdater.init(composerimpl, ComposeUi.initBlock);
            ComposerUpdater.set(composerimpl, ComposeUi.setModifier, materialized);
            float maxWeight = Float.MAX_VALUE;
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // icon selects the layout: true gives a leading button beside an input; false gives
            // the value text with an edit button and the optional action.
            if (icon) {
                composerimpl.startReplaceableGroup(-1181537997);
                // invalid is set when onHide's slot 2 equals 256 or _excludeWrapper's slot 4
                // equals 16384. Then, or while nothing is stored, a new ActionLambda over both
                // callbacks replaces the remembered one; otherwise the stored instance is passed
                // to the button again.
                int wrapperFlags = 0xe000 & dirtyAll;
                int invalid = ((dirtyAll & 0x380) == 256 ? 1 : 0) | (wrapperFlags == 16384 ? 1 : 0);
                Object onConfirm = composerimpl.rememberedValue();
                if (invalid != 0 || onConfirm == empty) {
                    onConfirm = new ActionLambda(onHide, _excludeWrapper, (byte) 22);
                    composerimpl.updateRememberedValue(onConfirm);
                }
                ButtonComposable.compose((ValueProducer) onConfirm, null, false, null, null, null, ButtonSlots.leading,
                        composerimpl, 1572864, 62);
                if (!(1.0F > 0.0)) {
                    Checks.require("invalid weight; must be greater than zero");
                }
                // The input is LabeledToggle with weight 1, an empty label, exclude as its value,
                // _excludeWrapper as its callback, ButtonSlots.label as title and count 0. Slots 3
                // and 4 pass through in place because they match LabeledToggle's fourth and fifth
                // arguments, and 0x30180 fixes its slots 2 and 5.
                LabeledToggle.render(new FillModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, "",
                        exclude, _excludeWrapper, ButtonSlots.label, null, 0, composerimpl,
                        dirtyAll & 0x1c00 | 0x30180 | wrapperFlags, 194);
                composerimpl.endGroup(false);
            } else {
                composerimpl.startReplaceableGroup(-1180584871);
                if (!(1.0F > 0.0)) {
                    Checks.require("invalid weight; must be greater than zero");
                }
                // The value text takes the remaining width with weight 1 and paddings 10, 10, 10
                // and 0, in the title style and contentColor.
                Modifier2 labelModifier = GeometryUtils.paddingFromDefault(
                        new FillModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true), 10.0F, 10.0F, 10.0F, 0.0F,
                        8);
                TextLayout titleStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).title;
                TextComposables.text(contentToShow, labelModifier,
                        ((AppColors) composerimpl.consume(LocalColors.colors)).contentColor, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, titleStyle, composerimpl, dirtyAll & 0xe, 0, 131064);
                // The edit handler wraps onHide in a SelectionProducer and is rebuilt only when
                // onHide's slot equals 256 or nothing is stored yet.
                int invalid = (dirtyAll & 0x380) == 256 ? 1 : 0;
                Object onEdit = composerimpl.rememberedValue();
                if (invalid != 0 || onEdit == empty) {
                    onEdit = new SelectionProducer(onHide, (byte) 3);
                    composerimpl.updateRememberedValue(onEdit);
                }
                ButtonComposable.compose((ValueProducer) onEdit, null, false, null, null, null, ButtonSlots.primary,
                        composerimpl, 1572864, 62);
                // The extra action is only shown when not null; dirtyAll >> 18 & 0xe moves slot 6
                // into the button's slot 0, with ButtonSlots.secondary as its content.
                if (action != null) {
                    composerimpl.startReplaceableGroup(-1179944194);
                    ButtonComposable.compose(action, null, false, null, null, null, ButtonSlots.secondary, composerimpl,
                            dirtyAll >> 18 & 0xe | 0x180000, 62);
                    composerimpl.endGroup(false);
                } else {
                    composerimpl.startReplaceableGroup(-1179623220);
                    composerimpl.endGroup(false);
                }
                composerimpl.endGroup(false);
            }
            // Closes the row node; each layout closes its own replaceable group before this.
            composerimpl.endGroup(true);
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new DispatchAction(contentToShow, icon, onHide, exclude, _excludeWrapper,
                    modifier, action, _invertibility, accent);
        }
    }

    // Full-size overlay whose content animates in and out with the visible flag
    public static final void ExpandingPanel(boolean animated, ValueProducer capital, Modifier2 mainShape,
            ValueProducer dp, boolean width, long unit, ContentSlot yPos, UiComposer dashboardState,
            int _invertibility, int accent) {
        // Slots: animated 0 (the visibility flag), capital 1, mainShape 2, dp 3, width 4, unit 5
        // and yPos 6; accent bits 4, 8, 0x10 and 0x20 default the modifier, dp, width and unit.
        capital.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-1120353495);
        int dirty;
        if ((_invertibility & 6) == 0) {
            dirty = (composerimpl.changed(animated) ? 4 : 2) | _invertibility;
        } else {
            dirty = _invertibility;
        }
        if ((_invertibility & 0x30) == 0) {
            dirty |= composerimpl.changedInstance(capital) ? 32 : 16;
        }
        int modifierDefault = accent & 4;
        Modifier2 modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier = mainShape;
        } else if ((_invertibility & 0x180) == 0) {
            modifier = mainShape;
            dirty |= composerimpl.changed(mainShape) ? 256 : 128;
        } else {
            modifier = mainShape;
        }
        int callbackDefault = accent & 8;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
        } else if ((_invertibility & 0xc00) == 0) {
            dirty |= composerimpl.changedInstance(dp) ? 2048 : 1024;
        }
        int clickableDefault = accent & 0x10;
        if (clickableDefault != 0) {
            dirty |= 0x6000;
        } else if ((_invertibility & 0x6000) == 0) {
            dirty |= composerimpl.changed(width) ? 16384 : 8192;
        }
        if ((0x30000 & _invertibility) == 0) {
            // When bit 0x20 defaults unit, the comparison is skipped and 65536 (unchanged) is
            // written; the slot is cleared later once the theme color is known.
            dirty |= (accent & 0x20) == 0 && composerimpl.changed(unit) ? 131072 : 65536;
        }
        if ((0x180000 & _invertibility) == 0) {
            dirty |= composerimpl.changedInstance(yPos) ? 1048576 : 524288;
        }
        ValueProducer onVisibilityChange;
        // 0x92493 against 599186 (0x92492) tests bit 0 and the seven slots.
        if (composerimpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults are resolved between startDefaults and endDefaults. If bit 0 of
            // _invertibility is set and getDefaultsInvalid is false, that region is skipped: dp is
            // used as given, and slot 5 is cleared when unit was defaulted, so the passed unit
            // stays.
            composerimpl.startDefaults();
            Modifier2 clickModifier = ModifierNone.INSTANCE;
            EmptyMarker empty = ComposeDefaults.EMPTY;
            if ((_invertibility & 1) != 0 && !composerimpl.getDefaultsInvalid()) {
                composerimpl.skipToGroupEnd();
                onVisibilityChange = dp;
                dirty = (accent & 0x20) != 0 ? dirty & ~0x70000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier = clickModifier;
                }
                // A defaulted callback is a DefaultCallback(28) created once and remembered, so
                // later compositions get the same instance.
                if (callbackDefault != 0) {
                    Object remembered = composerimpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DefaultCallback((byte) 28);
                        composerimpl.updateRememberedValue(remembered);
                    }
                    onVisibilityChange = (ValueProducer) remembered;
                } else {
                    onVisibilityChange = dp;
                }
                // width defaults to true, which later makes the overlay clickable; a defaulted
                // unit becomes the theme's surfaceColor and its slot 5 is cleared with ~0x70000.
                if (clickableDefault != 0) {
                    width = true;
                }
                if ((accent & 0x20) != 0) {
                    Shape2 shape = ComponentDefaults.shape;
                    unit = ((AppColors) composerimpl.consume(LocalColors.colors)).surfaceColor;
                    dirty &= ~0x70000;
                }
            }
            composerimpl.endDefaults();
            // The interaction source and the visibility state come from consecutive remembered
            // slots; the state is created once as DualValueState(Boolean.FALSE), so it begins at
            // false whatever animated is.
            Object rememberedSource = composerimpl.rememberedValue();
            ChannelSource interactionSource = (ChannelSource) (rememberedSource == empty
                    ? ComposeSetter.createPointerCallback(composerimpl) : rememberedSource);
            Object rememberedState = composerimpl.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new DualValueState(Boolean.FALSE);
                composerimpl.updateRememberedValue(rememberedState);
            }
            DualValueState visibleState = (DualValueState) rememberedState;
            Boolean visible = animated;
            // The sync effect, a SuspendBlock over the state and the flag, is rebuilt when the
            // state instance changed or slot 0 equals 4 (animated changed), and is launched with
            // the boxed flag as key.
            boolean stateChanged = composerimpl.changedInstance(visibleState);
            int visibleFlags = dirty & 0xe;
            boolean syncInvalid = stateChanged | visibleFlags == 4;
            Object syncEffect = composerimpl.rememberedValue();
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new SuspendBlock(visibleState, animated, null, (byte) 13);
                composerimpl.updateRememberedValue(syncEffect);
            }
            Constants2.launchedEffect(composerimpl, (EffectBlock) syncEffect, visible);
            // The notify effect is keyed on the state's current and target values and rebuilt when
            // animated changed, the state changed or dp's slot 3 equals 2048; it carries the
            // resolved onVisibilityChange.
            Boolean currentState = visibleState.currentState();
            Object targetState = visibleState.targetState.getValue();
            boolean notifyInvalid = visibleFlags == 4 | composerimpl.changedInstance(visibleState)
                    | (dirty & 0x1c00) == 2048;
            Object notifyEffect = composerimpl.rememberedValue();
            if (notifyInvalid || notifyEffect == empty) {
                notifyEffect = new CoroutineTask(animated, visibleState, onVisibilityChange, null);
                composerimpl.updateRememberedValue(notifyEffect);
            }
            Constants2.launchedEffectWithKeys(currentState, targetState, (EffectBlock) notifyEffect, composerimpl);
            FillModifierElement fillMaxSize = LayoutModifiers.fillMaxSize;
            Shape2 defaultShape = ComponentDefaults.shape;
            // The overlay fills the whole size with the extended colors' overlayColor as
            // background, using ColorFilter2.defaultShape as the shape.
            Modifier2 backgroundModifier = CommonUtils.background(fillMaxSize,
                    ((TextStyleData) composerimpl.consume(LocalContentColor.extendedColors)).overlayColor,
                    ColorFilter2.defaultShape);
            // Only when width is true does the overlay become clickable, calling capital with the
            // remembered interaction source; otherwise clickModifier stays ModifierNone.
            if (width) {
                clickModifier = ObjectEquality.clickable(clickModifier, interactionSource, null, false, null, capital,
                        28);
            }
            Modifier2 combined = backgroundModifier.then(clickModifier);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(ColorTokens.startAlignment, false);
            int hashCode = Long.hashCode(composerimpl.compoundKeyHash);
            LocalValueMap locals = composerimpl.currentCompositionContext();
            Modifier2 materialized = BitMatrixUtils.composeOnceWithKey(composerimpl, combined);
            ComposeHelpers2.helpers.getClass();
            ApplierFunction constructor = ComposeUi.constructor;
            composerimpl.startNode();
            if (composerimpl.inserting) {
                composerimpl.createNode(constructor);
            } else {
                composerimpl.useNode();
            }
            ComposerUpdater.set(composerimpl, ComposeUi.setMeasurePolicy, boxPolicy);
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositionContext, locals);
            Integer integer = hashCode;
            ComposerUpdater.set(composerimpl, ComposeUi.setCompositeKeyHash, integer);
            ComposerUpdater.init(composerimpl, ComposeUi.initBlock);
            ComposerUpdater.set(composerimpl, ComposeUi.setModifier, materialized);
            // Enter and exit both use AnimationSpecs.tween(200, 0, null, 6), so they are
            // symmetric; ExpandingPanelContent receives the resolved modifier, color and yPos
            // inside a start-aligned box.
            VisibilityAnimations.animatedVisibility(visibleState, null,
                    VisibilityTransitions.enterTransition(AnimationSpecs.tween(200, 0, null, 6), 2),
                    VisibilityTransitions.exitTransition(AnimationSpecs.tween(200, 0, null, 6), 2), null,
                    ComposableLambdas.composableLambda(-929129589, new ExpandingPanelContent(modifier, unit, yPos),
                            composerimpl),
                    composerimpl, 200064, 18);
            composerimpl.endGroup(true);
        } else {
            composerimpl.skipToGroupEnd();
            // On skip onVisibilityChange is the raw dp, even when it was defaulted.
            onVisibilityChange = dp;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ExpandingPanelRecompose(animated, capital, modifier, onVisibilityChange,
                    width, unit, yPos, _invertibility, accent);
        }
    }

    // Title text with large padding
    public static final void Subtitle(int _invDefault, int defaultFlags, UiComposer dashboardState, Modifier2 mainShape,
            String text_Strings) {
        // Here _invDefault is the change mask and defaultFlags holds default bits; bit 2 defaults
        // the modifier, whose slot 1 then becomes static 0x30.
        text_Strings.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(-505257528);
        int dirty;
        if ((_invDefault & 6) == 0) {
            dirty = _invDefault | (composerimpl.changed(text_Strings) ? 4 : 2);
        } else {
            dirty = _invDefault;
        }
        int modifierDefault = defaultFlags & 2;
        int dirtyAll;
        Modifier2 modifier;
        if (modifierDefault != 0) {
            dirtyAll = dirty | 0x30;
            modifier = mainShape;
        } else {
            modifier = mainShape;
            dirtyAll = dirty | (composerimpl.changed(mainShape) ? 32 : 16);
        }
        // 0x13 against 18 tests bit 0 and slots 0 and 1; the full-width modifier is padded with
        // paddingLarge and the text uses the title style in contentColor.
        if (composerimpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = ModifierNone.INSTANCE;
            }
            Modifier2 paddedModifier = GeometryUtils.padding(LayoutModifiers.fillMaxWidth(modifier, 1.0F),
                    ComponentDefaults.paddingLarge);
            TextLayout titleStyle = ((TextStyles2) composerimpl.consume(LocalTextColor.textStyles)).title;
            TextComposables.text(text_Strings, paddedModifier,
                    ((AppColors) composerimpl.consume(LocalColors.colors)).contentColor, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, titleStyle, composerimpl, dirtyAll & 0xe, 0, 131064);
        } else {
            composerimpl.skipToGroupEnd();
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            // The listener gets both flag words unchanged, and unlike Caption no value is
            // rewritten after emitting.
            viewsession.innerListener = new TextRecompose(text_Strings, modifier, _invDefault, defaultFlags, (byte) 0);
        }
    }

    // ToggleSection whose content shows a header built from the given texts
    public static final void SectionHeader(String text_Strings, ValueProducer tvController_ViewModel, Modifier2 mainShape,
            String padding, String currentInput, UiComposer dashboardState, int _invertibility) {
        text_Strings.getClass();
        tvController_ViewModel.getClass();
        UiComposerImpl composerimpl = (UiComposerImpl) dashboardState;
        composerimpl.startRestartGroup(1719879509);
        // Slot 2 for mainShape is static; the other four slots are compared unconditionally.
        int dirty = _invertibility | (composerimpl.changed(text_Strings) ? 4 : 2)
                | (composerimpl.changedInstance(tvController_ViewModel) ? 32 : 16) | 0x180
                | (composerimpl.changed(padding) ? 2048 : 1024) | (composerimpl.changed(currentInput) ? 16384 : 8192);
        Modifier2 modifier;
        if (composerimpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The content lambda, key -1788820912, captures padding, currentInput, text and
            // producer for SectionHeaderContent.
            ContentSlot content = ComposableLambdas.composableLambda(-1788820912,
                    new SectionHeaderContent(padding, currentInput, text_Strings, tvController_ViewModel, (byte) 3),
                    composerimpl);
            ModifierNone none = ModifierNone.INSTANCE;
            // dirty >> 3 & 0xe moves the producer's slot 1 into ToggleSection's slot 0, and 0x6030
            // marks its modifier and content slots static. The defaults mask 12 includes bit 8, so
            // ToggleSection replaces the passed false with capital true; bit 4 is not tested
            // there.
            ToggleSection(tvController_ViewModel, none, false, false, content, composerimpl,
                    dirty >> 3 & 0xe | 0x6030, 12);
            modifier = none;
        } else {
            composerimpl.skipToGroupEnd();
            modifier = mainShape;
        }
        ViewSession viewsession = composerimpl.endRestartGroup();
        if (viewsession != null) {
            viewsession.innerListener = new ScopeUpdate(text_Strings, tvController_ViewModel, modifier, padding,
                    currentInput, _invertibility);
        }
    }

    // Links each child to the registry node found under its key
    public static final void registerChildren(NodeRegistry inmemorystate, List inmemorystate2) {
        // Walks the list by index; an empty list does nothing.
        int size = inmemorystate2.size();
        for (int i = 0; i < size; i++) {
            MeasurableItem item = (MeasurableItem) inmemorystate2.get(i);
            // Each item's key comes from MeasurableKeys.keyOf; a null key falls back to a
            // FallbackKey(12), and lookup still goes through its toString.
            Object key = MeasurableKeys.keyOf(item);
            if (key == null) {
                item.release();
                key = new FallbackKey((byte) 12);
            }
            // Nodes are found by the key's string form, so keys with the same toString reach the
            // same node. A found node and its linked node, if any, both get the item, and a later
            // item overwrites an earlier one on the same node.
            KeyedMeasurable node = inmemorystate.findNode(key.toString());
            if (node != null) {
                node.measurable = item;
                LinkedMeasurable linked = node.linked;
                if (linked != null) {
                    linked.measurable = item;
                }
            }
            // release is called on each item after its lookup, whether or not a node matched.
            item.release();
        }
    }

    // Returns the executor itself when it runs inline, otherwise a wrapper bound to the listener
    public static Executor wrapExecutor(Executor executor, ExecutorListener executorlistener) {
        // A null executor throws NullPointerException here; the listener is passed on without a
        // check.
        executor.getClass();
        // The comparison is by identity: only the InlineExecutor.INSTANCE singleton comes back
        // unwrapped, and any other executor is wrapped in a new ListeningExecutor together with
        // the listener.
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        return new ListeningExecutor(executor, executorlistener, (byte) 0);
    }

    // Escapes bytes as a C-style literal, using octal escapes for non-printable bytes
    public static String escapeBytes(ByteSequence byteSequence) {
        // The builder starts at the input length, enough when nothing needs escaping; each escape
        // makes it grow.
        StringBuilder sb = new StringBuilder(byteSequence.length());
        for (int i = 0; i < byteSequence.length(); i++) {
            byte b = byteSequence.byteAt(i);
            // Bytes 7 to 13 map to their named escapes, and double quote, single quote and
            // backslash each get a leading backslash.
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    if (b < 32 || b > 126) { // Non-printable ASCII
                        // Java bytes are signed, so every byte from 0x80 up arrives negative and
                        // takes this branch along with control bytes and 127. The shifts work on
                        // the int-widened value, but the masks keep exactly three octal digits:
                        // 0xFF arrives as -1 and gives \377, 0 gives \000 and 127 gives \177.
                        sb.append('\\');
                        sb.append((char) ('0' + ((b >>> 6) & 0x3)));
                        sb.append((char) ('0' + ((b >>> 3) & 0x7)));
                        sb.append((char) ('0' + ((b) & 0x7)));
                    } else sb.append((char) b);
                    break;
            }
        }
        return sb.toString();
    }
}
