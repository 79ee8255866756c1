/*
 * Builds a profile-style screen from composable functions that share one pattern. Each opens a
 * restart group, folds per-parameter change codes into a flags integer, and then either emits
 * layout nodes or skips to the group end. screenScaffold collects the view model's state and hosts
 * a content surface plus a message host. detailsSection stacks a heading, infoPanel (which wraps
 * thumbnailCard and an optional loading overlay), sortOptions and a footer link. Parents pass
 * shifted slices of their own flags so each child's parameter slots line up with the arguments it
 * receives. Each composable ends by attaching a restart lambda built from its arguments and the
 * caller's original flags.
 */
package unnamed;

public abstract class CardUi {

    /**
     * Draws a 100-unit circular avatar: a coloured, bordered circle showing avatarText or a
     * placeholder picture, with the photo from photoUrl laid over it when present. The flags give
     * three bits per parameter above bit 0: user uses bits 1-3, action bits 4-6 and the modifier
     * bits 7-9.
     */
    public static final void thumbnailCard(ReLoginUiState user, AvatarImageLoader action, Modifier2 defaultModifier, UiComposer composer, int changed) {
        int ss;
        long jj;
        UiComposerImpl rh = (UiComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end. Every path in between
        // must leave the start and end calls balanced.
        rh.startRestartGroup(1870831593);
        // When the caller left the user slot empty, the composer is asked whether user differs
        // from the last run. Bit 8 picks changedInstance over changed. 0x4 records a change and
        // 0x2 records none.
        if (((changed & 6) ==  0)) {
            ss = (changed | ((((changed & 8) ==  0 ? rh.changed(user) : rh.changedInstance(user)) ?  0x4 :  0x2)));
        } else {
            ss = changed;
        }
        if (((changed & 0x30) ==  0)) {
            // Same check for action in the second slot: bit 0x40 picks the comparison, and the
            // codes are 0x20 (changed) and 0x10 (unchanged).
            ss |= (((changed & 0x40) ==  0 ? rh.changed(action) : rh.changedInstance(action)) ?  0x20 :  0x10);
        }
        // The modifier slot is filled with fixed bits, so the mask below always sees it as
        // unchanged.
        ss |= 0x180;
        // The second argument is false only when bit 0 is clear and both slots hold their
        // unchanged codes. Example: user changed and action unchanged gives 0x4|0x10|0x180 =
        // 0x194; 0x194 & 0x93 = 0x90, which is not 0x92, so the body runs. Both unchanged gives
        // 0x192 & 0x93 = 0x92, and the function skips.
        if (rh.shouldExecute(ss & 1, (ss & 0x93) != 0x92)) {
            Alignments2 alignment = Alignments.center;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 sized = ModifierOffset.size(companion, 100.0f);
            CornerShape cornerShape = CornerShapes.circle;
            Modifier2 shaped = ShapeBuilder.clip(sized, cornerShape);
            String initials = user.avatarText;
            // Each branch opens a replace group with its own key, so the composer can tell which
            // branch ran last time. An empty avatarText takes the fixed fallback colour; otherwise
            // the colour is picked from the text.
            if (initials.length() ==  0) {
                rh.startReplaceGroup(-1722126316);
                jj = ColorAlpha.fallback;
                rh.end(false);
            } else {
                rh.startReplaceGroup(-1722125757);
                jj = AppUtils2.pickColorForText(initials, rh);
                rh.end(false);
            }
            // The clip comes before the background, so the fill is circular. The 1-unit border
            // reuses the same circle shape.
            Modifier2 background = BorderModifier.border(BackgroundModifier.background(shaped, jj, ColorFilter2.rectangle), 1.0f, AppPalette.border, cornerShape);
            BoxLayoutPolicy measurer = BoxLayouts.measurePolicy(alignment, false);
            // The compound key hash of this position is stored on the node further down.
            int density = Long.hashCode(rh.compoundKeyHash);
            ComposerScope kmDimension = rh.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(rh, background);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
            // The node at this position is reused when recomposing; a new one is created only
            // while the composer is inserting new content.
            rh.startReusableNode();
            if (rh.inserting) {
                rh.createNode(factory);
            } else {
                rh.useNode();
            }
            // Node properties are pushed in a fixed order: measure policy, composition locals, key
            // hash followed by the setter update, then the materialized modifier. The same
            // sequence recurs for every node in this file.
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setMeasurePolicy, measurer);
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setLocalMap, kmDimension);
            Integer dh = density;
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setKeyHash, dh);
            NodeUpdater.update(rh, ComposeUiNodeCompanion.keyHashSetter);
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setModifier, materialized);
            // This repeats the emptiness test used for the colour, so text is only ever drawn on a
            // colour picked from that same text.
            if (!(initials.length() ==  0)) {
                rh.startReplaceGroup(-301072987);
                String formatted = user.avatarText;
                long textColor = AppPalette.textPrimary;
                TextStyleSpec style = StyleDefaults.avatar;
                long textColor2 = textColor;
                TextComposable.text(formatted, null, textColor2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, rh, 0, 0, 131066);
                rh.end(false);
            } else {
                rh.startReplaceGroup(-301261932);
                // placeholder picture when there is no text to show
                ButtonRowDrawer.image(BiasAlignmentAbsolute.painter(2131231131, rh, 6), null, null, null, 0.0f, null, rh, 56, 124);
                rh.end(false);
            }
            String photoUrl = user.photoUrl;
            // When there is no photo URL (null or empty), an empty replace group keeps the group
            // layout identical between the two cases.
            if (!(photoUrl == null || photoUrl.isEmpty())) {
                rh.startReplaceGroup(-300793491);
                String decodedName = photoUrl;
                AvatarImageLoader imageClickLambda = action;
                Modifier2 modifier2 = ShapeBuilder.clip(ModifierOffset.fillMaxSize, cornerShape);
                ButtonShape scheme = ButtonShape.crop;
                // The action slot (bits 4-6) is shifted into bits 7-9, the slot of asyncImage's
                // third argument, which receives action. Example: ss action code 0x20 << 3 =
                // 0x100. The fixed bits 0xc00030 are added to it.
                int decodedPath3 = ss << 3 & 0x380 | 0xc00030;
                // The photo is emitted after the text or placeholder inside the same box. It fills
                // the circle and is clipped to it with the crop scheme.
                RemoteImage.asyncImage(decodedName, null, imageClickLambda, modifier2, scheme, null, rh, decodedPath3, 0, 3952);
                rh.end(false);
            } else {
                rh.startReplaceGroup(-300489505);
                rh.end(false);
            }
            // Closes the box node opened by startReusableNode.
            rh.end(true);
            // After a run, the restart lambda receives the companion modifier rather than the
            // passed value.
            defaultModifier = companion;
        } else {
            // Nothing relevant changed, so the composer keeps the previous output of this group.
            rh.skipToGroupEnd();
        }
        // A null scope means nothing needs restarting. Otherwise the block holds the arguments and
        // the caller's original changed flags, not ss.
        RestartScope y = rh.endRestartGroup();
        if (y != null) {
            y.block = new ProfileRestartLambda(user, action, defaultModifier, changed, (byte) 1);
        }
    }

    /**
     * Shows a toggle whose second callback is rebuilt from the current selected and enabled
     * values. selected occupies bits 1-3 and enabled bits 4-6, and both are compared with
     * changedFlag.
     */
    public static final void booleanToggle(boolean selected, boolean enabled, UiComposer p2, int changed) {
        int selected1;
        UiComposerImpl other = (UiComposerImpl) p2;
        other.startRestartGroup(-1214999552);
        if ((changed & 6) == 0) {
            selected1 = (changed | (other.changedFlag(selected) ?  0x4 :  0x2));
        } else {
            selected1 = changed;
        }
        if ((changed &  0x30) == 0) {
            selected1 |= (other.changedFlag(enabled) ?  0x20 :  0x10);
        }
        // Mask 0x13 covers bit 0 and the unchanged codes of both slots. Example: selected changed
        // and enabled unchanged gives 0x14, and 0x14 & 0x13 = 0x10, so the body runs.
        if (other.shouldExecute(selected1 & 1, (selected1 & 0x13) != 0x12)) {
            byte b = 28;
            // Remembered values are read and written in a fixed order on each run, so the two
            // slots here must keep this sequence. The first slot is created only once, when it
            // still holds the empty marker.
            Object remembered = other.rememberedValue();
            EmptyMarker composer$Companion = Composer_jvmKt.empty;
            if (remembered == composer$Companion) {
                remembered = new SharedLambda(b);
                other.updateRememberedValue(remembered);
            }
            ValueCallback onToggle = (ValueCallback) remembered;
            int enabled1 = 0;
            // Each local is 1 only when its slot holds the changed code. Example: selected1 = 0x14
            // gives selected2 = 1 (0x14 & 14 = 4) and enabled1 = 0 (0x14 & 0x70 = 0x10), so the
            // cell below is rebuilt.
            int selected2 = ((selected1 & 14) ==  4 ? 1 : 0) | enabled1;
            enabled1 = ((selected1 &  0x70) ==  0x20 ? 1 : 0) | enabled1;
            // the second callback is rebuilt whenever either flag changed
            Object cell = other.rememberedValue();
            if ((selected2 | enabled1) != 0 || cell == composer$Companion) {
                cell = new ToggleChangeLambda(selected, enabled);
                other.updateRememberedValue(cell);
            }
            // The toggle receives the onToggle that was created once and the cell that follows the
            // state.
            ToggleSwitch.toggle(onToggle, null, (ValueCallback) cell, other, 6, 2);
        } else {
            other.skipToGroupEnd();
        }
        RestartScope scope = other.endRestartGroup();
        if (scope != null) {
            ToggleRestartLambda restart = new ToggleRestartLambda(changed, selected, enabled);
            scope.block = restart;
        }
    }

    /**
     * Emits a full-width section heading in the section style, using the section colour read from
     * the colours local. Unlike the other functions, it always asks the composer about text,
     * whatever the caller's slot bits hold.
     */
    public static final void plainText(int changed, UiComposer composer, Modifier2 modifier, String text) {
        int i;
        byte b = 4;
        // Calling getClass on a null text throws NullPointerException before any group is opened.
        text.getClass();
        UiComposerImpl other = (UiComposerImpl) composer;
        other.startRestartGroup(50649160);
        // 0x30 marks the modifier slot as unchanged. Example: changed = 0 and text unchanged give
        // 0x32; 0x32 & 0x13 = 0x12, so the body is skipped.
        i = (other.changed(text) ?  0x4 :  0x2) | changed | 0x30;
        if (other.shouldExecute(i & 1, (i & 0x13) !=  0x12)) {
            TextStyleSpec textStyle = SettingsTypography.section;
            long color = ((AppColors) other.consume(ColorsLocal.local)).sectionText;
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            Modifier2 modifier23 = ModifierOffset.fillMaxWidth(modifier2, 1.0f);
            float f = 16f;
            // The padding values are 16, 24, 16 and 0, with default mask 8.
            modifier23 = PaddingModifier.paddingWithDefaults(modifier23, f, 24f, f, 0f, 8);

            // i & 14 forwards the change code of text as the first slot of the text call, because
            // text is also its first argument.
            TextComposable.text(text, modifier23, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, other, i & 14, 12582912, 131064);
            modifier = modifier2;
        } else {
            other.skipToGroupEnd();
        }
        RestartScope position = other.endRestartGroup();
        if (position != null) {
            // Carries the modifier left by the run, plus the original changed value and tag 4.
            position.block = new TextRestartLambda(text, modifier, changed, b);
        }
    }

    /**
     * Lays out a clickable row: a column taking the remaining width with the title and an optional
     * subtitle, then a booleanToggle when checked is non-null. Bits 8, 0x10 and 0x20 of defaults
     * mark subtitle, checked and enabled as omitted.
     */
    public static final void labeledChoice(String title, ActionFunction onClick, Modifier2 modifier, String subtitle, Boolean checked, boolean enabled, UiComposer composer, int changed, int defaults) {
        // Both calls fail with NullPointerException on a null title or onClick before the group
        // opens.
        title.getClass();
        onClick.getClass();
        UiComposerImpl other = (UiComposerImpl) composer;
        other.startRestartGroup(-1165608883);
        int dirty;
        int i;
        if ((changed & 6) == 0) {
            dirty = (changed | (other.changed(title) ?  0x4 :  0x2));
        } else {
            dirty = changed;
        }
        if ((changed &  0x30) == 0) {
            dirty |= (other.changedInstance(onClick) ?  0x20 :  0x10);
        }
        // The modifier slot is fixed at 0x180, so it never forces a run.
        dirty |= 0x180;
        // An omitted parameter gets 0xc00 in its slot. That value includes the unchanged bit
        // 0x400, so defaults never trigger a run. Otherwise 0x400 is set first and replaced by the
        // changed code 0x800 if the composer reports a change.
        if ((defaults & 8) !=  0) {
            i = dirty |  0xd80;
        } else {
            i = dirty |  0x400;
            if (other.changed(subtitle)) {
                i = (i & ~0x400) | 0x800;
            }
        }
        if ((defaults &  0x10) !=  0) {
            dirty = i |  0x6000;
        } else {
            dirty = i |  0x2000;
            if (other.changed(checked)) {
                dirty = (dirty & ~0x2000) | 0x4000;
            }
        }
        if ((defaults &  0x20) !=  0) {
            dirty |= 0x30000;
        } else {
            if (other.changedFlag(enabled)) {
                dirty |= 0x20000;
            } else {
                dirty |= 0x10000;
            }
        }
        // Mask 0x12493 holds bit 0 and the unchanged code of each of the six slots. Example: all
        // unchanged gives 0x2|0x10|0x180|0x400|0x2000|0x10000 = 0x12592; 0x12592 & 0x12493 =
        // 0x12492, so the body is skipped.
        if (other.shouldExecute(dirty & 1, (dirty &  0x12493) != 0x12492)) {
            // Defaults are substituted only inside the body. defaults goes to the restart lambda
            // unchanged, so each restart applies the same substitutions again.
            if ((defaults & 8) !=  0) {
                subtitle = null;
            }
            if ((defaults &  0x10) !=  0) {
                checked = null;
            }
            if ((defaults &  0x20) !=  0) {
                enabled = true;
            }
            // The label colour comes from the colours local and the ripple colour from the
            // extended colours local.
            long labelColor = ((AppColors) other.consume(ColorsLocal.local)).labelText;
            long rippleColor = ((AppColors2) other.consume(LocalAppColors.extended)).ripple;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 modifier23 = ModifierOffset.fillMaxWidth(companion, 1.0f);
            // The remembered slot is read here. When it is still empty, an interaction source is
            // built through the composer helper and handed to clickable.
            Object cursor = other.rememberedValue();
            // The row fills the width and is clickable with a ripple indication in rippleColor. It
            // is disabled when enabled is false, fires onClick, and takes symmetric padding of 16
            // and 8.
            Modifier2 modifier24 = PaddingModifier.paddingSymmetric(
                    ClickableModifier.clickable(modifier23,
                            (PointerCallback) (cursor == Composer_jvmKt.empty ? ComposerUtils.createInteractionSource(other) : cursor),
                            ElevationSpec.indication(0.0f, 2, rippleColor, true), enabled, null, onClick, 24),
                    16f, 8f);
            VerticalBias verticalAlignment = Alignments.centerVertically;
            // Children are placed from the start and centred vertically.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, other, 48);
            int hashKey = Long.hashCode(other.compoundKeyHash);
            ComposerScope localMap = other.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(other, modifier24);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
            other.startReusableNode();
            if (other.inserting) {
                other.createNode(factory);
            } else {
                other.useNode();
            }
            ComposeUpdateKey setPolicy = ComposeUiNodeCompanion.setMeasurePolicy;
            NodeUpdater.set(other, setPolicy, rowPolicy);
            ComposeUpdateKey setLocals = ComposeUiNodeCompanion.setLocalMap;
            NodeUpdater.set(other, setLocals, localMap);
            Integer hashValue = hashKey;
            ComposeUpdateKey setHash = ComposeUiNodeCompanion.setKeyHash;
            NodeUpdater.set(other, setHash, hashValue);
            ComposeSetter hashSetter = ComposeUiNodeCompanion.keyHashSetter;
            NodeUpdater.update(other, hashSetter);
            ComposeUpdateKey setModifier = ComposeUiNodeCompanion.setModifier;
            NodeUpdater.set(other, setModifier, materialized);
            // text column takes the remaining row width
            LayoutWeight weight = new LayoutWeight(1.0f, true);
            // The nested column is placed from the top and aligned to the start.
            ColumnPolicy columnPolicy = ColorSchemeDefaults.columnMeasurePolicy(Arrangements.top, Alignments.start, other, 0);
            int hashKey1 = Long.hashCode(other.compoundKeyHash);
            ComposerScope localMap1 = other.currentCompositionLocalMap();
            Modifier2 materialized1 = ModifierMaterializer.materialize(other, weight);
            other.startReusableNode();
            if (other.inserting) {
                other.createNode(factory);
            } else {
                other.useNode();
            }
            NodeUpdater.set(other, setPolicy, columnPolicy);
            NodeUpdater.set(other, setLocals, localMap1);
            // This helper performs the key-hash set and setter update in a single call, matching
            // the two separate steps on the row node.
            ComposerUtils.applyCompositeKey(hashKey1, other, setHash, other, hashSetter);
            NodeUpdater.set(other, setModifier, materialized1);
            TextStyleSpec textStyle = SettingsTypography.label;

            // dirty & 0xe forwards the title's slot. The title is fully opaque when enabled and at
            // 0.4 alpha when disabled.
            TextComposable.text(title, null, ColorAlpha.withAlpha(labelColor, enabled ? 1.0f : 0.4f), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, other, dirty & 0xe, 12582912, 131066);
            if (subtitle != null) {
                other.startReplaceGroup(194537060);
                TextStyleSpec boldStyle = SettingsTypography.caption;
                // dirty >> 9 & 0xe moves the subtitle slot (bits 9-11) into the first slot,
                // because subtitle is the text call's first argument. Example: 0x800 >> 9 = 0x4.
                // Its alpha is 0.6 when enabled and 0.3 when disabled.
                TextComposable.text(subtitle, null, ColorAlpha.withAlpha(labelColor, enabled ? 0.6f : 0.3f), 0L, null, null, 0L, null, null, 0L, 1, false, 8, 0, boldStyle, other, dirty >> 9 & 0xe, 12607872, 110586);
                other.end(false);
            } else {
                other.startReplaceGroup(194899791);
                other.end(false);
            }
            // Closes the column node, so the toggle that follows sits in the row after the
            // weighted column.
            other.end(true);
            if (checked != null) {
                other.startReplaceGroup(-560610743);
                // dirty >> 12 & 0x7e moves checked (bits 12-14) to bits 0-2 and enabled (bits
                // 15-17) to bits 3-5, and clears bit 0. This matches booleanToggle's parameter
                // order. Example: 0x4000 >> 12 = 0x4.
                booleanToggle(checked, enabled, other, dirty >> 12 &  0x7e);
                other.end(false);
            } else {
                other.startReplaceGroup(-560533863);
                other.end(false);
            }
            // Closes the row node.
            other.end(true);
            modifier = companion;
        } else {
            other.skipToGroupEnd();
        }
        RestartScope baseElement = other.endRestartGroup();
        if (baseElement != null) {
            ChoiceRestartLambda baseElement2 = new ChoiceRestartLambda(title, onClick, modifier, subtitle, checked, enabled, changed, defaults);
            baseElement.block = baseElement2;
        }
    }

    /**
     * Shows up to four options in a column. Slots hold user (bits 1-3), then onOptionOne,
     * onOptionTwo, onOptionFour and onOptionThree (bits 4-15), and the modifier in bits 16-18.
     */
    public static final void sortOptions(ReLoginUiState user, ActionFunction onOptionOne, ActionFunction onOptionTwo, ActionFunction onOptionFour, ActionFunction onOptionThree, Modifier2 defaultModifier, UiComposer composer, int changed) {
        int ss;
        UiComposerImpl rh = (UiComposerImpl) composer;
        rh.startRestartGroup(2015521139);

        // Same user check as in thumbnailCard: bit 8 chooses changedInstance, 0x4 means changed
        // and 0x2 unchanged.
        if ((changed & 6) == 0) {
            ss = (changed | (((changed & 8) == 0 ? rh.changed(user) : rh.changedInstance(user)) ?  0x4 :  0x2));
        } else {
            ss = changed;
        }

        if ((changed & 48) == 0) {
            ss = (ss | (rh.changedInstance(onOptionOne) ?  0x20 :  0x10));
        }

        if ((changed & 384) == 0) {
            ss = (ss | (rh.changedInstance(onOptionTwo) ?  0x100 :  0x80));
        }

        if ((changed & 3072) == 0) {
            ss = (ss | (rh.changedInstance(onOptionFour) ?  0x800 :  0x400));
        }

        if ((changed & 24576) == 0) {
            ss = (ss | (rh.changedInstance(onOptionThree) ?  0x4000 :  0x2000));
        }

        // 196608 is 0x30000, the fixed modifier slot, which the mask below sees as unchanged.
        ss = (ss | 196608);

        // Mask 0x12493 tests bit 0 and the unchanged codes of the five argument slots and the
        // fixed modifier slot.
        if (rh.shouldExecute(ss & 1, (ss & 0x12493) != 0x12492)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;

            // The column takes 80% of the width, and its height is limited to at most 450.
            Modifier2 columnModifier = ModifierOffset.heightIn(ModifierOffset.fillMaxWidth(companion, 0.8f), 0f, 450f, 1);

            ColumnPolicy columnPolicy = ColorSchemeDefaults.columnMeasurePolicy(Arrangements.top, Alignments.start, rh, 0);

            int hashKey = Long.hashCode(rh.compoundKeyHash);
            ComposerScope composerScope = rh.currentCompositionLocalMap();

            Modifier2 materializedModifier = ModifierMaterializer.materialize(rh, columnModifier);

            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeCompanion.factory;

            rh.startReusableNode();
            if (rh.inserting) {
                rh.createNode(composeUiNodeFactory);
            } else {
                rh.useNode();
            }

            NodeUpdater.set(rh, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setLocalMap, composerScope);
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setKeyHash, Integer.valueOf(hashKey));
            NodeUpdater.update(rh, ComposeUiNodeCompanion.keyHashSetter);
            NodeUpdater.set(rh, ComposeUiNodeCompanion.setModifier, materializedModifier);

            // Mode and loading are read once, and every entry below uses these values.
            int option = user.mode;
            boolean inProgress = user.loading;

            // the first three entries only appear for their matching mode
            if (option == 1) {
                rh.startReplaceGroup(1557342072);
                String optionOneLabel = StringResources.string(2132018004, rh);
                float spacing = OptionDefaults.spacing;

                Modifier2 paddingModifier1 = PaddingModifier.padding(
                        ModifierOffset.fillMaxWidth(companion, 1f), 8f, 8f, 8f, 4f);

                // onOptionOne's slot (bits 4-6) is shifted into bits 7-9, the item's third
                // argument. Example: 0x20 << 3 = 0x100. 0x6 fills the first slot and 0x30000 the
                // sixth, which receives the literal true.
                int flags = 0x30000 |
                        ((ss << 3) & 0x380) |
                        0x6;

                SortOptionItem.item(2131231128, optionOneLabel, onOptionOne, paddingModifier1, !inProgress, true, spacing, rh, flags, 0);
                rh.end(false);
            } else {
                rh.startReplaceGroup(1557844985);
                rh.end(false);
            }

            if (option == 2) {
                rh.startReplaceGroup(1557938822);
                String optionTwoLabel = StringResources.string(2132018003, rh);
                float spacing = OptionDefaults.spacing;

                Modifier2 paddingModifier2 = PaddingModifier.padding(
                        ModifierOffset.fillMaxWidth(companion, 1f), 8f, 4f, 8f, 4f);

                // onOptionTwo already occupies bits 7-9, so its code is masked in without a shift.
                int flags = 0x30000 |
                        (ss & 896) |
                        0x6;

                SortOptionItem.item(2131230997, optionTwoLabel, onOptionTwo, paddingModifier2, !inProgress, true, spacing, rh, flags, 0);
                rh.end(false);
            } else {
                rh.startReplaceGroup(1558428281);
                rh.end(false);
            }

            if (option == 4) {
                rh.startReplaceGroup(1558518615);
                String optionFourLabel = StringResources.string(2132018001, rh);

                Modifier2 paddingModifier3 = PaddingModifier.padding(
                        ModifierOffset.fillMaxWidth(companion, 1f), 8f, 4f, 8f, 8f);

                // onOptionFour's slot (bits 10-12) is shifted down by 3 into bits 7-9. Example:
                // 0x800 >> 3 = 0x100.
                int flags = 0x30000 |
                        ((ss >> 3) & 0x380) |
                        0x6;

                // Unlike the first two entries, this one is always passed false for enabled, zero
                // spacing and a final argument of 80.
                SortOptionItem.item(2131231509, optionFourLabel, onOptionFour, paddingModifier3, false, true, 0f, rh, flags, 80);
                rh.end(false);
            } else {
                rh.startReplaceGroup(1558991737);
                rh.end(false);
            }

            // always shown, marked when the mode is 3
            String s = StringResources.string(2132018002, rh);
            // The last entry is shown in every mode and is enabled unless loading. Its sixth
            // argument is true only for mode 3.
            boolean logoColor = option == 3;

            Modifier2 paddingModifier4 = PaddingModifier.padding(
                    ModifierOffset.fillMaxWidth(companion, 1f), 8f, 4f, 8f, 8f);

            // onOptionThree (bits 13-15) is shifted down by 6 into bits 7-9. No 0x30000 is added
            // because the sixth argument varies here.
            int flags = ((ss >> 6) & 896) | 0x6;

            SortOptionItem.item(2131231100, s, onOptionThree, paddingModifier4, !inProgress, logoColor, 0f, rh, flags, 64);

            // Closes the column node.
            rh.end(true);
            defaultModifier = companion;
        } else {
            rh.skipToGroupEnd();
        }

        // On restart, the lambda gets the original changed value and tag 2.
        RestartScope recomposeScope = rh.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new OptionsRestartLambda(user, onOptionOne, onOptionTwo, onOptionFour, onOptionThree, defaultModifier, changed, (byte) 2);
        }
    }

    /**
     * Stacks a heading, infoPanel, sortOptions and a footer link in a horizontally centred column.
     * The flags are built by asking the composer about all eight parameters, in slots 0-7, without
     * looking at the caller's slot bits.
     */
    public static final void detailsSection(ReLoginUiState user, AvatarImageLoader action, ActionFunction onOptionOne, ActionFunction onOptionTwo, ActionFunction onOptionFour, ActionFunction onOptionThree, ActionFunction onFooterClick, Modifier2 modifier, UiComposer composer, int changed) {
        UiComposerImpl other = (UiComposerImpl) composer;
        other.startRestartGroup(196867390);
        int i = changed
                | (other.changed(user) ?  0x4 :  0x2)
                | (other.changed(action) ?  0x20 :  0x10)
                | (other.changedInstance(onOptionOne) ?  0x100 :  0x80)
                | (other.changedInstance(onOptionTwo) ?  0x800 :  0x400)
                | (other.changedInstance(onOptionFour) ?  0x4000 :  0x2000)
                | (other.changedInstance(onOptionThree) ?  0x20000 :  0x10000)
                | (other.changedInstance(onFooterClick) ?  0x100000 :  0x80000)
                | (other.changed(modifier) ?  0x800000 :  0x400000);
        // Mask 0x492493 is bit 0 plus the unchanged code of each of the eight slots (0x2, 0x10,
        // ... 0x400000). The body is skipped only when every parameter reports unchanged.
        if (other.shouldExecute(i & 1, (i &  0x492493) != 0x492492)) {
            HorizontalBias alignment = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColorSchemeDefaults.columnMeasurePolicy(Arrangements.top, alignment, other, 48);
            int hashKey = Long.hashCode(other.compoundKeyHash);
            ComposerScope localMap = other.currentCompositionLocalMap();

            Modifier2 toSet = ModifierMaterializer.materialize(other, modifier);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory requires = ComposeUiNodeCompanion.factory;

            other.startReusableNode();
            if (other.inserting) {
                other.createNode(requires);
            } else {
                other.useNode();
            }

            NodeUpdater.set(other, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(other, ComposeUiNodeCompanion.setLocalMap, localMap);
            Integer num = hashKey;
            NodeUpdater.set(other, ComposeUiNodeCompanion.setKeyHash, num);
            NodeUpdater.update(other, ComposeUiNodeCompanion.keyHashSetter);
            NodeUpdater.set(other, ComposeUiNodeCompanion.setModifier, toSet);
            ModifierCompanion element = ModifierCompanion.INSTANCE;
            ButtonRowDrawer.spacer(other, ModifierOffset.height(element, 32.0f));
            String heading = StringResources.string(2132017589, other);
            TextStyleSpec headingStyle = StyleDefaults.heading;
            long color = AppPalette.textPrimary;

            // The heading fills the width at 0.975 alpha, with padding of 24, 18, 24 and 20.
            TextComposable.text(heading, PaddingModifier.padding(WeightModifier.alpha(ModifierOffset.fillMaxWidth(element, 1.0f), 0.975f), 24.0f, 18.0f, 24.0f, 20.0f), color, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, headingStyle, other, 0, 0, 130040);
            ButtonRowDrawer.spacer(other, ModifierOffset.height(element, 32.0f));

            // infoPanel takes user and action in the same positions, so i & 0x7e forwards both
            // slots unshifted.
            infoPanel(user, action, null, other, i & 0x7e);

            // A weight-1 spacer sits on each side of sortOptions, each next to a fixed 16-unit
            // spacer, so the leftover height is shared equally above and below the options.
            ButtonRowDrawer.spacer(other, ColumnWeight2.weight(1.0f));
            ButtonRowDrawer.spacer(other, ModifierOffset.height(element, 16.0f));

            // shift the callback flags into sortOptions' parameter slots
            int decodedPath2 = i >> 3;
            // user keeps bits 1-3. Each callback moves down one slot: onOptionOne from bits 7-9 to
            // 4-6, onOptionTwo to 7-9, onOptionFour to 10-12 and onOptionThree to 13-15. The
            // action slot is dropped. Example: onOptionTwo changed sets 0x800, and 0x800 >> 3 =
            // 0x100.
            int decodedPath = decodedPath2 & 0xe000 | (i & 0xe | decodedPath2 & 0x70 | decodedPath2 & 0x380 | decodedPath2 & 0x1c00);

            sortOptions(user, onOptionOne, onOptionTwo, onOptionFour, onOptionThree, null, other, decodedPath);

            ButtonRowDrawer.spacer(other, ModifierOffset.height(element, 16.0f));
            ButtonRowDrawer.spacer(other, ColumnWeight2.weight(1.0f));

            String text = StringResources.string(2132017785, other);
            TextStyleSpec shape = StyleDefaults.link;
            long accent = AppPalette.accent;
            // hidden and disabled while loading
            Modifier2 footerModifier = PaddingModifier.paddingAll(ClickableModifier.clickableWithDefaults(14, onFooterClick, WeightModifier.alpha(element, user.loading ? 0.0f : 1.0f), null, !user.loading), 16.0f);
            TextComposable.text(text, footerModifier, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, shape, other, 0, 0, 131064);
            // Closes the column node.
            other.end(true);
        } else {
            other.skipToGroupEnd();
        }
        RestartScope scope = other.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailsRestartLambda(user, action, onOptionOne, onOptionTwo, onOptionFour, onOptionThree, onFooterClick, modifier, changed, (byte) 2);
        }
    }

    /**
     * Root screen: a full-size box with the base colour as background, holding a content surface
     * and a message host. viewModel occupies bits 1-3 and the modifier bits 4-6.
     */
    public static final void screenScaffold(LoginViewModel viewModel, Modifier2 defaultModifier, UiComposer composerParam, int defaultFlags) {
        int resultFlags;
        UiComposerImpl composer = (UiComposerImpl) composerParam;
        composer.startRestartGroup(-2056801546);

        if ((defaultFlags & 0x6) == 0) {
            // Bit 8 picks changedInstance. 0x4 records a changed view model and 0x2 an unchanged
            // one.
            resultFlags = (defaultFlags | (((defaultFlags & 0x8) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 0x4 : 0x2));
        } else {
            resultFlags = defaultFlags;
        }

        // 0x30 fixes the modifier slot as unchanged for the 0x13 mask below.
        resultFlags |= 0x30;

        if (composer.shouldExecute(resultFlags & 0x1, (resultFlags & 0x13) != 0x12)) {
            // The view model's state is collected through the composer on each run, and the holder
            // is given to the content lambda.
            StateHolder uiState = ConnectionState.collect(viewModel.uiState, composer);
            // Only the bottom inset is used, as bottom padding for the surface.
            Insets insets = ResponsiveSizing.insets(composer);
            FillModifier fillMaxSize = ModifierOffset.fillMaxSize;
            Modifier2 background = BackgroundModifier.background(fillMaxSize, AppPalette.base, ColorFilter2.rectangle);
            // Children are aligned to the top start of the full-size box.
            BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int density = Long.hashCode(composer.compoundKeyHash);
            ComposerScope localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, background);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, ComposeUiNodeCompanion.setLocalMap, localMap);
            Integer hashValue = density;
            NodeUpdater.set(composer, ComposeUiNodeCompanion.setKeyHash, hashValue);
            NodeUpdater.update(composer, ComposeUiNodeCompanion.keyHashSetter);
            NodeUpdater.set(composer, ComposeUiNodeCompanion.setModifier, materialized);

            // content is padded above the bottom inset
            ContentSurface.surface(PaddingModifier.paddingWithDefaults(fillMaxSize, 0.0f, 0.0f, 0.0f, insets.bottom(), 7), null,
                    ComposableLambdas.composableLambda(849610194, new ScreenContentLambda(viewModel, uiState, (byte) 3), composer),
                    composer, 3072, 6);
            // The surface is emitted first, bottom-padded by the inset, with content from a keyed
            // composable lambda built from viewModel and the collected state. The message host for
            // viewModel.messages follows as a second child of the same box.
            MessageHost.show(viewModel.messages, null, composer, 0);
            // Closes the box node.
            composer.end(true);
            defaultModifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart carries the original defaultFlags and tag 0.
            ScreenRestartLambda restart = new ScreenRestartLambda(viewModel, defaultModifier, defaultFlags, (byte) 0);
            scope.block = restart;
        }
    }

    /**
     * Builds a horizontally centred column: a 100-unit avatar box, then displayName as a title and
     * subtitle below it. Its slots match thumbnailCard's: user in bits 1-3 and action in bits 4-6.
     */
    public static final void infoPanel(ReLoginUiState user, AvatarImageLoader action, Modifier2 defaultModifier, UiComposer composer, int changed) {
        int ss;
        UiComposerImpl rh = (UiComposerImpl) composer;
        rh.startRestartGroup(414233129);

        if ((changed & 6) == 0) {
            ss = (changed | (((changed & 8) == 0 ? rh.changed(user) : rh.changedInstance(user)) ?  0x4 :  0x2));
        } else {
            ss = changed;
        }

        if ((changed & 0x30) == 0) {
            ss = (ss | (((changed & 0x40) == 0 ? rh.changed(action) : rh.changedInstance(action)) ?  0x20 :  0x10));
        }

        // 384 is 0x180, the fixed modifier slot that the 0x93 mask sees as unchanged.
        ss = (ss | 384);

        if (rh.shouldExecute(ss & 1, (ss & 0x93) != 0x92)) {
            HorizontalBias horizontalAlignment = Alignments.centerHorizontally;

            ColumnPolicy columnPolicy = ColorSchemeDefaults.columnMeasurePolicy(Arrangements.top, horizontalAlignment, rh, 48);

            int hashKey = Long.hashCode(rh.compoundKeyHash);
            ComposerScope composerScope = rh.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier2 materializedModifier = ModifierMaterializer.materialize(rh, companion);

            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeCompanion.factory;

            rh.startReusableNode();
            if (rh.inserting) {
                rh.createNode(composeUiNodeFactory);
            } else {
                rh.useNode();
            }

            ComposeUpdateKey setPolicy = ComposeUiNodeCompanion.setMeasurePolicy;
            NodeUpdater.set(rh, setPolicy, columnPolicy);
            ComposeUpdateKey setLocals = ComposeUiNodeCompanion.setLocalMap;
            NodeUpdater.set(rh, setLocals, composerScope);
            Integer hashValue = hashKey;
            ComposeUpdateKey setHash = ComposeUiNodeCompanion.setKeyHash;
            NodeUpdater.set(rh, setHash, hashValue);
            ComposeSetter hashSetter = ComposeUiNodeCompanion.keyHashSetter;
            NodeUpdater.update(rh, hashSetter);
            ComposeUpdateKey setModifier = ComposeUiNodeCompanion.setModifier;
            NodeUpdater.set(rh, setModifier, materializedModifier);

            Alignments2 center = Alignments.center;
            // The avatar box matches thumbnailCard's 100-unit size, so the loading overlay covers
            // the avatar exactly.
            Modifier2 avatarSize = ModifierOffset.size(companion, 100f);

            BoxLayoutPolicy placeable = BoxLayouts.measurePolicy(center, false);
            int decodedBuffer = Long.hashCode(rh.compoundKeyHash);
            ComposerScope decodedInput = rh.currentCompositionLocalMap();
            Modifier2 stringifiedData = ModifierMaterializer.materialize(rh, avatarSize);

            rh.startReusableNode();
            if (rh.inserting) {
                rh.createNode(composeUiNodeFactory);
            } else {
                rh.useNode();
            }

            NodeUpdater.set(rh, setPolicy, placeable);
            NodeUpdater.set(rh, setLocals, decodedInput);
            ComposerUtils.applyCompositeKey(decodedBuffer, rh, setHash, rh, hashSetter);
            NodeUpdater.set(rh, setModifier, stringifiedData);

            // thumbnailCard takes user and action in the same positions, so ss & 0x7e forwards
            // both slots unshifted.
            thumbnailCard(user, action, null, rh, ss & 0x7e);

            // dimmed overlay with a progress indicator while loading
            if (user.loading) {
                // The overlay is a nested node emitted after thumbnailCard inside the same box.
                // end(true) closes that node and end(false) closes the replace group.
                rh.startReplaceGroup(1605870853);

                Modifier2 shapedColor = BackgroundModifier.background(ModifierOffset.fillMaxSize, AppPalette.overlay, ColorFilter2.rectangle);
                BoxLayoutPolicy layoutMeasure = BoxLayouts.measurePolicy(center, false);

                int hashCode = Long.hashCode(rh.compoundKeyHash);
                ComposerScope hostContext = rh.currentCompositionLocalMap();
                Modifier2 composedModifier = ModifierMaterializer.materialize(rh, shapedColor);

                rh.startReusableNode();
                if (rh.inserting) {
                    rh.createNode(composeUiNodeFactory);
                } else {
                    rh.useNode();
                }

                NodeUpdater.set(rh, setPolicy, layoutMeasure);
                NodeUpdater.set(rh, setLocals, hostContext);
                ComposerUtils.applyCompositeKey(hashCode, rh, setHash, rh, hashSetter);
                NodeUpdater.set(rh, setModifier, composedModifier);

                long indicatorColor = AppPalette.base;
                // An 80-unit progress indicator in the base colour is centred in the overlay.
                CircularProgress.indicator(ModifierOffset.size(companion, 80f), indicatorColor, 0f, 0L, 0, 0f, rh, 0, 60);
                rh.end(true);
                rh.end(false);
            } else {
                rh.startReplaceGroup(1606299893);
                rh.end(false);
            }

            // Closes the avatar box node.
            rh.end(true);

            String name = user.displayName;
            TextStyleSpec titleStyle = StyleDefaults.title;
            long titleColor = AppPalette.textPrimary;

            // The title gets top padding of 16 and 0.975 alpha, with flags 0x30 for its modifier
            // slot.
            TextComposable.text(
                    name,
                    WeightModifier.alpha(PaddingModifier.paddingWithDefaults(companion, 0f, 16f, 0f, 0f, 13), 0.975f),
                    titleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    new TextAlignValue(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    rh,
                    0x30,
                    0,
                    130040
            );

            String subtitle = user.subtitle;
            TextStyleSpec bodyStyle = StyleDefaults.body;
            long subtitleColor = AppPalette.textSecondary;

            // The subtitle gets top padding of 8, in the body style and secondary colour.
            TextComposable.text(
                    subtitle,
                    WeightModifier.alpha(PaddingModifier.paddingWithDefaults(companion, 0f, 8f, 0f, 0f, 13), 0.975f),
                    subtitleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    new TextAlignValue(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    rh,
                    0x30,
                    0,
                    130040
            );
            // Closes the outer column node.
            rh.end(true);
            defaultModifier = companion;
        } else {
            rh.skipToGroupEnd();
        }

        RestartScope scope = rh.endRestartGroup();
        if (scope != null) {
            // This function shares ProfileRestartLambda with thumbnailCard, which passes tag 1
            // instead of 0.
            scope.block = new ProfileRestartLambda(user, action, defaultModifier, changed, (byte) 0);
        }
    }

    // throws unless [offset, offset + byteCount) lies inside [0, l)
    public static final void checkRange(long l, long offset, long byteCount) {
        // Ors the two values together, which is negative exactly when either one is negative.
        // Comparing l - offset rather than offset + byteCount avoids overflow. Example: l = 10,
        // offset = 4, byteCount = 6 passes because 6 is not less than 6; byteCount = 7 throws.
        if (((offset | byteCount) < 0L || offset > l || l - offset < byteCount)) {
            throw new ArrayIndexOutOfBoundsException("size=" + l + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
