/*
 * Supplies the small composable bodies for icon buttons, search hints, a segmented picker and an
 * empty state, all behind one two-argument function whose branch is picked by the byte given at
 * construction. Each branch casts its first argument to a composer and its second to integer
 * change flags, derives an active bit and a force bit from those flags, and lets the composer
 * decide whether to emit; if it decides not to, the branch skips the group. Colors and text styles
 * come from composition locals read on the same composer. Several selectors produce identical
 * content, and three emit nothing at all.
 */
package unnamed;

/**
 * One instance stands for one fixed piece of content, and the selector is its only state, so
 * invoke runs the same branch on every call.
 */
public final class ActionButtonContent implements Function2 {
    /**
     * Branch selector fixed for the instance's life. Values 0 to 28 pick an explicit case, and
     * every other value falls to the default branch, including negatives, since byte is signed.
     */
    public final byte classId;

    public ActionButtonContent(byte classId) {
        this.classId = classId;
    }

    /**
     * Runs the branch for classId against the given composer. obj must be a ComposerImpl and obj2
     * a boxed Integer, otherwise the casts throw, and a null obj2 fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte classId = this.classId;
        // This companion modifier is the base that every sized or padded branch builds on;
        // branches that need no size pass null instead.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Every branch returns this singleton, so the caller gets the same value whether or not
        // anything was drawn.
        Unit2 unit = Unit2.INSTANCE;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // active is false only when the low two bits equal exactly 2. For example, changed
                // = 6 (binary 110) gives false, while 5 or 7 give true. force is the lowest bit
                // alone, so 5 gives force 1. The branches below derive both values in the same
                // way.
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // If the composer says the group must run, this draws an icon button described as
                // "Cancel recording" in the theme's iconTint; otherwise skipToGroupEnd is called
                // instead of emitting anything.
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231208, impl, 6), "Cancel recording", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).iconTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                // Returned on both paths, so the caller cannot tell from the result whether
                // content was drawn or skipped.
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Icon button described as "Close search" in primaryTint. Selector 8 emits exactly
                // the same call.
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231202, impl, 6), "Close search", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Resolves the hint text from a string resource on the composer. It is drawn
                    // in the typography theme's text style with contentTint reduced to 0.6 alpha.
                    // Selector 9 repeats this branch unchanged.
                    String hint = StringResourcesKt.stringResource(2132017840, impl);
                    TextStyle2 style = ((TypographyTheme) impl.consume(LocalTypography.LOCAL)).textStyle;
                    // Every optional text argument is left at zero, null or false, and only the
                    // color and style are supplied; the trailing mask differs from the plain text
                    // call in selector 28.
                    Text.draw(hint, null, ColorOp.withAlpha(((AppColors) impl.consume(LocalColors.LOCAL)).contentTint, 0.6F),
                            0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, style, impl, 0, 0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Icon button described as "Search" in primaryTint; selector 10 is identical.
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231272, impl, 6), "Search", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Same pattern as the buttons above, with the description "add" and primaryTint.
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231263, impl, 6), "add", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Unlike the hardcoded descriptions above, this description is resolved from a
                // string resource. The tint is passed as 0L with different trailing arguments
                // instead of a theme color. Selector 6 emits the same button.
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231202, impl, 6),
                            StringResourcesKt.stringResource(2132017702, impl), null, 0L, impl, 8, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231202, impl, 6),
                            StringResourcesKt.stringResource(2132017702, impl), null, 0L, impl, 8, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Emits nothing on either path: when the group should run, no call is made, and
                // otherwise the group is skipped. Selectors 25 and 26 behave the same way.
                if (!impl.shouldExecute(force, active)) {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Duplicate of selector 1, down to the icon resource, description and tint.
                    IconButton.draw(IconResolver.resolve(2131231202, impl, 6), "Close search", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    String hint = StringResourcesKt.stringResource(2132017840, impl);
                    TextStyle2 style = ((TypographyTheme) impl.consume(LocalTypography.LOCAL)).textStyle;
                    Text.draw(hint, null, ColorOp.withAlpha(((AppColors) impl.consume(LocalColors.LOCAL)).contentTint, 0.6F),
                            0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, style, impl, 0, 0, 131066);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    IconButton.draw(IconResolver.resolve(2131231272, impl, 6), "Search", null,
                            ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint, impl, 56, 4);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // From here on, several branches pass an explicit size modifier built on the
                // companion modifier instead of null. This one sizes the "Clear selection" button
                // to 28 and tints it with selectedTint.
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231210, impl, 6);
                    long selectedTint = ((AppColors) impl.consume(LocalColors.LOCAL)).selectedTint;
                    IconButton.draw(icon, "Clear selection", SizeModifiers.size(modifier, 28.0F), selectedTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Expand button at size 32 in activeTint. Selector 13 is identical, and selector
                // 24 reuses the same icon resource at size 14.
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231283, impl, 6);
                    long activeTint = ((AppColors) impl.consume(LocalColors.LOCAL)).activeTint;
                    IconButton.draw(icon, "Expand to see all icons", SizeModifiers.size(modifier, 32.0F), activeTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231283, impl, 6);
                    long activeTint = ((AppColors) impl.consume(LocalColors.LOCAL)).activeTint;
                    IconButton.draw(icon, "Expand to see all icons", SizeModifiers.size(modifier, 32.0F), activeTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Selectors 14 to 16 draw icons with no content description, all at size 24 in
                // iconTint. They differ only in the icon resource they resolve, and 16 uses the
                // same resource as the "Search" buttons.
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231249, impl, 6);
                    long iconTint = ((AppColors) impl.consume(LocalColors.LOCAL)).iconTint;
                    IconButton.draw(icon, null, SizeModifiers.size(modifier, 24.0F), iconTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231273, impl, 6);
                    long iconTint = ((AppColors) impl.consume(LocalColors.LOCAL)).iconTint;
                    IconButton.draw(icon, null, SizeModifiers.size(modifier, 24.0F), iconTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231272, impl, 6);
                    long iconTint = ((AppColors) impl.consume(LocalColors.LOCAL)).iconTint;
                    IconButton.draw(icon, null, SizeModifiers.size(modifier, 24.0F), iconTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    Icon2 icon = IconResolver.resolve(2131231075, impl, 6);
                    // The description comes from a string resource rather than a literal, and is
                    // combined with size 24 and primaryTint.
                    String description = StringResourcesKt.stringResource(2132017380, impl);
                    long primaryTint = ((AppColors) impl.consume(LocalColors.LOCAL)).primaryTint;
                    IconButton.draw(icon, description, SizeModifiers.size(modifier, 24.0F), primaryTint, impl, 392, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // Builds a layout node by hand. A sizeIn modifier is made from 143 and 0, and
                // content colors are provided from the surface token. The node also captures the
                // composer's compound key hash and composition context before it is started.
                if (impl.shouldExecute(force, active)) {
                    Modifier2 widthModifier = SizeModifiers.sizeIn(modifier, 143.0F, 0.0F, 2);
                    ProvidedColors colors = ContentColorProvider.provide(ColorScheme2.scheme, ColorTokens.surfaceToken, impl, 0);
                    // Folds the 64-bit key hash into an int by XOR of its two halves. For example,
                    // 0x1_0000_0002 becomes 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(impl.compoundKeyHash);
                    CompositionContext2 context = impl.getCompositionContext();
                    Modifier2 composedModifier = BitMatrixUtils.composeOnceWithKey(impl, widthModifier);
                    ComposeHelpers2.COMPANION.getClass();
                    NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
                    // startNode must come before the create-or-use choice. While inserting, a
                    // fresh node is built from the constructor; otherwise the current node is
                    // reused, and endNode(true) below closes it after the five items.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    // Node properties are written in this fixed order: colors, context, key hash,
                    // the init step, then the composed modifier.
                    ComposerUpdater.set(impl, ComposeUi.SET_COLORS, colors);
                    ComposerUpdater.set(impl, ComposeUi.SET_CONTEXT, context);
                    Integer hash = hashCode;
                    ComposerUpdater.set(impl, ComposeUi.SET_HASH, hash);
                    ComposerUpdater.init(impl, ComposeUi.INIT);
                    ComposerUpdater.set(impl, ComposeUi.SET_MODIFIER, composedModifier);
                    // Each item reads the next remembered slot. On first composition the slot
                    // holds the EMPTY sentinel, so a DefaultValueProvider tagged 1 is stored;
                    // later compositions get that same instance back. Slots are matched by call
                    // order, so inserting or reordering items here would give an item another
                    // item's provider.
                    Object first = impl.rememberedValue();
                    EmptySentinel empty = ComposeDefaults.EMPTY;
                    // The check is an identity comparison with the shared sentinel, which is how
                    // an unfilled slot is told apart from a stored provider.
                    if (first == empty) {
                        first = new DefaultValueProvider((byte) 1);
                        impl.updateRememberedValue(first);
                    }
                    // The items are labelled "DD", three empty strings and "Other", in that order.
                    // Each is wired to the provider tagged with its own position, 1 to 5.
                    SegmentedControl.item("DD", "", (Function0) first, impl, 438);
                    Object second = impl.rememberedValue();
                    if (second == empty) {
                        second = new DefaultValueProvider((byte) 2);
                        impl.updateRememberedValue(second);
                    }
                    SegmentedControl.item("", "", (Function0) second, impl, 438);
                    Object third = impl.rememberedValue();
                    if (third == empty) {
                        third = new DefaultValueProvider((byte) 3);
                        impl.updateRememberedValue(third);
                    }
                    SegmentedControl.item("", "", (Function0) third, impl, 438);
                    Object fourth = impl.rememberedValue();
                    if (fourth == empty) {
                        fourth = new DefaultValueProvider((byte) 4);
                        impl.updateRememberedValue(fourth);
                    }
                    SegmentedControl.item("", "", (Function0) fourth, impl, 438);
                    Object fifth = impl.rememberedValue();
                    if (fifth == empty) {
                        fifth = new DefaultValueProvider((byte) 5);
                        impl.updateRememberedValue(fifth);
                    }
                    SegmentedControl.item("Other", "", (Function0) fifth, impl, 438);
                    // Closes the node opened by startNode, after all five items have been emitted
                    // inside it.
                    impl.endNode(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Emits the shared empty-state content with a null first argument and zero
                    // change flags.
                    EmptyStateKt.EmptyState(null, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Button described as "Focus measure" with tint 0L. It has the same argument
                    // shape as the "Close" button in selector 22.
                    IconButton.draw(IconResolver.resolve(2131231298, impl, 6), "Focus measure", null, 0L, impl, 56, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Description resolved from a string resource, with the same argument shape as
                    // selectors 5 and 27.
                    IconButton.draw(IconResolver.resolve(2131231275, impl, 6),
                            StringResourcesKt.stringResource(2132017846, impl), null, 0L, impl, 8, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Uses the same icon resource as selector 0, but with the description "Close"
                    // and tint 0L instead of iconTint.
                    IconButton.draw(IconResolver.resolve(2131231208, impl, 6), "Close", null, 0L, impl, 56, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Padding is applied before size, so the size of 14 governs the area inside
                    // the 4 of padding around it.
                    IconButton.draw(IconResolver.resolve(2131231208, impl, 6), "Remove photo",
                            SizeModifiers.size(PaddingModifiers.padding(modifier, 4.0F), 14.0F), 0L, impl, 440, 8);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Undescribed icon at size 14 in contentTint, reusing the resource of the
                    // expand buttons in selectors 12 and 13.
                    IconButton.draw(IconResolver.resolve(2131231283, impl, 6), null, SizeModifiers.size(modifier, 14.0F),
                            ((AppColors) impl.consume(LocalColors.LOCAL)).contentTint, impl, 440, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.shouldExecute(force, active)) {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (!impl.shouldExecute(force, active)) {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // The description is the same string resource that selector 28 shows as plain
                    // text.
                    IconButton.draw(IconResolver.resolve(2131231252, impl, 6),
                            StringResourcesKt.stringResource(2132017739, impl), null, 0L, impl, 8, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Plain text with every optional argument at its zero or null value, including
                    // the style. This differs from the hint branches, which pass the theme's text
                    // style.
                    Text.draw(StringResourcesKt.stringResource(2132017739, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, impl, 0, 0, 262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean active = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(force, active)) {
                    // Reached for any selector outside 0 to 28. It draws an icon button with no
                    // description and tint 0L.
                    IconButton.draw(IconResolver.resolve(2131231214, impl, 6), null, null, 0L, impl, 56, 12);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
