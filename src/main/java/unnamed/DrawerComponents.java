/*
 * Draws a drawer screen through a composer object: a full-height column with a status-bar strip, a
 * user card, a lazily built list, an optional promo title and a bottom inset strip.
 * CommonDrawerContent drives the rest. It passes the subscription to CommonUserSection, which
 * turns it into a UserInfo for CommonUserCard, and the card then calls CommonUserAvatar.
 * CommonStatsItem draws a single row and uses CommonBadge for its counts and tags. Each function
 * opens a restart group with a fixed key, builds a bitmask of which arguments changed, and then
 * either emits nodes or skips the group. On normal completion it stores a restarter holding its
 * arguments in the scope returned by finishRestartGroup.
 */
package unnamed;

import android.content.Context;

import lt.aldeto.libraries.account_sdk.R;
import lt.bratero.fieldsareameasure.api.session.JWTSessionModel;

/**
 * An abstract holder for the static drawing functions below and one colour constant.
 */
public abstract class DrawerComponents {

    /**
     * The background of the text badge in CommonStatsItem, computed once when the class loads.
     */
    public static final long accentColor = ColorMath.colorFromArgb(4278240866L);

    static {
        TextUnits.pack(12L, false);
    }

    /**
     * Renders a full-width clickable row padded with 12.0F that holds one string-resource title,
     * and clicking it runs clearAction. Only modifier and clearAction are tracked, each in a 3-bit
     * slot: the modifier slot holds 2 or 4 and the clearAction slot holds 16 or 32, meaning
     * unchanged or changed.
     */
    public static final void CommonSectionTitle(UiModifier modifier, DrawerAction clearAction, UiComposer composer,
                                                int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1545348973);
        // Unlike the other functions, both arguments are compared unconditionally, and the
        // caller's changed bits are ORed in.
        int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed | (composerImpl.changedInstance(clearAction) ? 32 : 16);
        // The second argument is false only when dirty & 0x13 equals 18. With changed = 0 and both
        // arguments unchanged, dirty = 2 | 16 = 18 and the row is skipped. If the modifier
        // changed, dirty = 4 | 16 = 20, 20 & 0x13 = 16, and the row is emitted.
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            // The chain is built from the inside out: fill width on the caller's modifier, then
            // the colour-resource call with a rectangle shape, then the click handler with
            // clearAction, and padding last.
            UiModifier rowModifier = GeometryUtils.paddingAll(ObjectEquality.clickableDefault(15, clearAction,
                    CommonUtils.withTimeout(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                            ColorResources.colorResource(2131099810, composerImpl), ColorFilter2.RECTANGLE), null, false),
                    12.0F);
            // The row policy combines the SPACED arrangement with the TITLE_ROW alignment token.
            RowPolicy rowPolicy = RememberHelper.rememberValue(Arrangements.SPACED, ColorTokens.TITLE_ROW, composerImpl, 6);
            // The key hash, local map and materialized modifier are read before beginNode and then
            // pushed onto the node by the setters below.
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, rowModifier);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            // On first composition a new node is built from CONSTRUCTOR. On later passes the node
            // already at this position is reused, and only the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            // Every node in this class gets its setters in the same order: measure policy, locals,
            // key hash, attach hook, then modifier.
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, rowPolicy);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_KEY_HASH, keyHashValue);
            ComposerUpdater.apply(composerImpl, UiNodeOps.ON_ATTACH);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
            String title = StringLookup.stringResource(2132017705, composerImpl);
            TextStyleSpec style = TextStyles3.SECTION_TITLE;
            long color = ColorValue.SECTION_TITLE;
            // The title gets 8.0F of padding on the second axis and uses the section-title style
            // and colour.
            Text.render(title, GeometryUtils.paddingXYDefault(ModifierNone.INSTANCE, 0.0F, 8.0F, 1), color, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 432, 12582912, 131064);
            // closeGroup(true) ends the row node opened by beginNode.
            composerImpl.closeGroup(true);
        } else {
            // Nothing tracked has changed, so the row emitted earlier is kept.
            composerImpl.skipGroup();
        }
        // The scope can be null. When it is not, it gets a PairRestarter holding the same
        // arguments and changed value that were passed in.
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestarter(modifier, clearAction, changed);
        }
    }

    /**
     * Converts the optional purchase into a UserInfo and hands it to CommonUserCard. A null
     * subscription gives a guest entry: a string-resource name, no email, an empty role, no photo
     * and signedIn false. Otherwise the name (null becomes empty), email and photo come from the
     * session, and the role label is chosen by the license tier's ordinal.
     */
    public static final void CommonUserSection(CurrentPurchase subscription, String roleText, OnItemClick onPhotoClick,
                                               DrawerAction manageClickAction, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-367833464);
        int dirty;
        // Each argument owns a 3-bit slot. When the caller has already put bits into a slot (here
        // bits 1-2), the comparison is skipped and the caller's bits are kept. Bit 3 (value 8)
        // makes the subscription comparison use changedInstance instead of changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(subscription) : composerImpl.changedInstance(subscription))
                    ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(roleText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(onPhotoClick) : composerImpl.changedInstance(onPhotoClick))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(manageClickAction) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low two bits of each slot. 1170 is the all-unchanged pattern 2
        // | 16 | 128 | 1024, so a set bit 0 or any changed argument lets the body run.
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x493) != 1170)) {
            // The context is read from the composition locals so that getString can resolve the
            // role labels.
            Context context = (Context) composerImpl.consume(LocalResources.CONTEXT);
            UserInfo userInfo;
            if (subscription == null) {
                // The null and non-null paths open replace groups with different keys, so the
                // composer can tell which branch ran. The non-null branch closes its group
                // straight away because nothing inside it is composed.
                composerImpl.beginReplaceGroup(-1664911320);
                String guestName = StringLookup.stringResource(2132017784, composerImpl);
                userInfo = new UserInfo(guestName, null, "", null, false);
                composerImpl.closeGroup(false);
            } else {
                JWTSessionModel session = subscription.session;
                composerImpl.beginReplaceGroup(-1664817390);
                composerImpl.closeGroup(false);
                String name = session.getName();
                String displayName = name == null ? "" : name;
                String email = session.getEmail();
                // Ordinals 0, 1 and 2 each pick their own string resource through
                // context.getString. Any other ordinal calls MixedRoleAdapter.throwUnsupported,
                // and the method returns.
                int ordinal = subscription.license.tier().ordinal();
                String roleLabel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            MixedRoleAdapter.throwUnsupported();
                            return;
                        }
                        roleLabel = context.getString(2132017188);
                    } else {
                        roleLabel = context.getString(2132017190);
                    }
                } else {
                    roleLabel = context.getString(2132018734);
                }
                String photo = session.getPhoto();
                userInfo = new UserInfo(displayName, email, roleLabel, photo, true);
            }
            // dirty & 0x1ff0 drops bits 0-3, so the subscription slot is not forwarded and
            // CommonUserCard compares the new UserInfo itself. The roleText, onPhotoClick and
            // action slots are kept because they sit at the same positions in both signatures.
            CommonUserCard(userInfo, roleText, onPhotoClick, manageClickAction, composerImpl, dirty & 0x1ff0);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            // CommonUserCard also uses UserRestarter; the trailing byte, 8 here and 9 there, is
            // what differs between the two.
            scope.updateBlock = new UserRestarter(subscription, roleText, onPhotoClick, manageClickAction, changed, (byte) 8);
        }
    }

    /**
     * Draws the user card as a clickable full-width box whose column holds the avatar, the name,
     * an optional email and the role line. When roleText is non-empty, a translucent overlay
     * covering the box shows roleText centred. Clicking the box runs drawerAction, and
     * onPhotoClick is passed down to the avatar.
     */
    public static final void CommonUserCard(UserInfo user, String roleText, OnItemClick onPhotoClick,
                                            DrawerAction drawerAction, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(2056728952);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(user) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(roleText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(onPhotoClick) : composerImpl.changedInstance(onPhotoClick))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(drawerAction) ? 2048 : 1024;
        }
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x493) != 1170)) {
            long nameColor = ColorResources.colorResource(2131099747, composerImpl);
            int darkBackground;
            // A background luminance below 0.5 counts as dark. At 0.2, darkBackground = 1, so the
            // email and role use one colour resource at 0.87 and 0.7 alpha. At 0.8, the email
            // reuses nameColor and the role gets its own resource.
            if (ColorMath.luminance(((ThemeColors) composerImpl.consume(LocalColors.CURRENT)).background) < 0.5F) {
                darkBackground = 1;
            } else {
                darkBackground = 0;
            }
            long emailColor;
            if (darkBackground != 0) {
                composerImpl.beginReplaceGroup(831582315);
                emailColor = ColorValue.withAlpha(ColorResources.colorResource(2131099718, composerImpl), 0.87F);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(831583105);
                composerImpl.closeGroup(false);
                emailColor = nameColor;
            }
            long roleColor;
            if (darkBackground != 0) {
                composerImpl.beginReplaceGroup(831585482);
                roleColor = ColorValue.withAlpha(ColorResources.colorResource(2131099718, composerImpl), 0.7F);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(831586396);
                roleColor = ColorResources.colorResource(2131101047, composerImpl);
                composerImpl.closeGroup(false);
            }
            ModifierNone none = ModifierNone.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(none, 1.0F);
            long goldColor = ColorResources.colorResource(R.color.gold, composerImpl);
            ShapeSpec rectangle = ColorFilter2.RECTANGLE;
            UiModifier background = CommonUtils.withTimeout(fullWidth, goldColor, rectangle);
            // The interaction source comes from the remembered slot. When that slot still holds
            // the EMPTY sentinel, ComposeSetter.newInteractionSource creates one.
            Object remembered = composerImpl.rememberedValue();
            UiModifier clickable = ObjectEquality.clickable(background,
                    (InteractionHandle) (remembered == ComposeDefaults.EMPTY ? ComposeSetter.newInteractionSource(composerImpl) : remembered),
                    ElevationSpec.ripple(0.0F, 2, ColorResources.colorResource(2131101490, composerImpl), true), false,
                    null, drawerAction, 28);
            // This is the outer box node. Its children are the column below and, when roleText is
            // non-empty, the overlay; each is added before the final closeGroup(true).
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(ColorTokens.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, clickable);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            NodeSetter setPolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposerUpdater.set(composerImpl, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            ComposerUpdater.set(composerImpl, setLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            ComposerUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeHook onAttach = UiNodeOps.ON_ATTACH;
            ComposerUpdater.apply(composerImpl, onAttach);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            ComposerUpdater.set(composerImpl, setModifier, materialized);
            // The inner column node nests inside the box. ComposeSetter.setKeyHashAndAttach is
            // passed the same key-hash setter and attach hook that the outer node applies one by
            // one.
            UiModifier columnModifier = SizeModifiers.fillMaxWidth(none, 1.0F);
            IconColors columnPolicy = ContentColorProvider.columnPolicy(Arrangements.TOP, ColorTokens.COLUMN_START,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap columnLocalMap = composerImpl.localMap();
            UiModifier columnMaterialized = BitMatrixUtils.composeOnceWithKey(composerImpl, columnModifier);
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            ComposerUpdater.set(composerImpl, setPolicy, columnPolicy);
            ComposerUpdater.set(composerImpl, setLocals, columnLocalMap);
            ComposeSetter.setKeyHashAndAttach(columnKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposerUpdater.set(composerImpl, setModifier, columnMaterialized);
            UiModifier avatarModifier = GeometryUtils.paddingEdges(none, 16.0F, 16.0F, 0.0F, 0.0F, 12);
            // Shifting by 3 moves every slot down by one. The onPhotoClick slot at bits 7-9 lands
            // at bits 4-6, the avatar's second slot. dirty & 0xe keeps the user slot in place, and
            // 0x180 fills the avatar's modifier slot so that bit 7 marks it unchanged without a
            // comparison.
            int shiftedDirty = dirty >> 3;
            CommonUserAvatar(user, onPhotoClick, avatarModifier, composerImpl, shiftedDirty & 0x70 | (dirty & 0xe | 0x180));
            Text.render(user.name, GeometryUtils.paddingEdges(none, 16.0F, 8.0F, 0.0F, 0.0F, 12), nameColor, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles3.USER_NAME, composerImpl, 48, 12582912, 131064);
            String email = user.email;
            // Both a null and an empty email skip the email line, and each path has its own
            // replace-group key.
            if (email != null && email.length() != 0) {
                composerImpl.beginReplaceGroup(216392704);
                Text.render(user.email, GeometryUtils.paddingEdges(none, 16.0F, 0.0F, 0.0F, 0.0F, 14), emailColor, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles3.USER_DETAIL, composerImpl, 48,
                        12582912, 131064);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(216627622);
                composerImpl.closeGroup(false);
            }
            Text.render(user.role, GeometryUtils.paddingEdges(none, 16.0F, 0.0F, 0.0F, 16.0F, 6), roleColor, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles3.USER_DETAIL, composerImpl, 48, 12582912, 131064);
            // Closes the column, so the overlay below goes into the box after the column.
            composerImpl.closeGroup(true);
            // The overlay appears only for a non-empty roleText, which CommonDrawerContent sets
            // from the badge flags.
            if (roleText != null && roleText.length() != 0) {
                composerImpl.beginReplaceGroup(-838310337);
                BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                BoxLayouts.box(CommonUtils.withTimeout(boxScope.fillParent(),
                        ColorValue.withAlpha(ColorResources.colorResource(R.color.gold, composerImpl), 0.7F), rectangle),
                        composerImpl, 0);
                // shiftedDirty & 0xe moves roleText's slot (bits 4-6) into Text.render's first
                // slot. The style copy adds a shadow whose offset packs 0.0F into the high 32 bits
                // and 1.0F into the low 32 bits of one long, with a blur of 2.0F.
                Text.render(roleText,
                        GeometryUtils.paddingXYDefault(SizeModifiers.fillMaxWidth(boxScope.align(none, ColorTokens.CENTER), 1.0F),
                                16.0F, 0.0F, 2), nameColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 4, 0,
                        TextStyleSpec.copyDefault(TextStyles3.ROLE_BADGE, 0L, 0L, null, null, 0L,
                        new TextShadow(ColorResources.colorResource(2131099720, composerImpl),
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL, 2.0F),
                        0L, null, null, 16769023), composerImpl, shiftedDirty & 0xe, 24576, 114680);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(-837555952);
                composerImpl.closeGroup(false);
            }
            composerImpl.closeGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UserRestarter(user, roleText, onPhotoClick, drawerAction, changed, (byte) 9);
        }
    }

    /**
     * Draws a 60.0F avatar, clipped to a circle and bordered. The fallback content depends on the
     * user: initials when there are any, one drawable for a signed-in user without initials, and
     * another that fills the box for guests. A non-empty photoUrl then adds an async image into
     * the same box after that content.
     */
    public static final void CommonUserAvatar(UserInfo user, OnItemClick onPhotoClick, UiModifier modifier,
                                              UiComposer composer, int changed) {
        // signedIn is read before the restart group opens, so user must be non-null even when the
        // body is skipped.
        boolean signedIn = user.signedIn;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(734897585);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(user) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(onPhotoClick) : composerImpl.changedInstance(onPhotoClick))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x93) != 146)) {
            // Guests always get empty initials, which selects both the plain background and the
            // guest drawable below.
            String initials = signedIn ? StringResources2.initials(user.name) : "";
            BiasAlign center = ColorTokens.CENTER;
            UiModifier sized = SizeModifiers.size(modifier, 60.0F);
            RoundShape circle = RoundShapes.CIRCLE;
            UiModifier clipped = ShapeBuilder.clip(sized, circle);
            int length = initials.length();
            UiModifier avatarBackground = ModifierNone.INSTANCE;
            // Only non-empty initials get a background, coloured by AppUtils2.avatarColor from the
            // initials; otherwise avatarBackground stays ModifierNone.
            if (length == 0) {
                composerImpl.beginReplaceGroup(1861955225);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1861955988);
                avatarBackground = CommonUtils.withTimeout(avatarBackground, AppUtils2.avatarColor(initials, composerImpl),
                        ColorFilter2.RECTANGLE);
                composerImpl.closeGroup(false);
            }
            // The chain is built as size, then the circle clip, then the optional background, then
            // a 1.0F border on the same circle.
            UiModifier bordered = BorderModifiers.border(clipped.chain(avatarBackground), 1.0F,
                    ColorResources.colorResource(2131099747, composerImpl), circle);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(center, false);
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, bordered);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, boxPolicy);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_KEY_HASH, keyHashValue);
            ComposerUpdater.apply(composerImpl, UiNodeOps.ON_ATTACH);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
            // For a signed-in user whose name yields no initials, the signed-in drawable is shown
            // instead of text.
            int initialsLength = initials.length();
            ColorTokens scale = ImageScales.DEFAULT;
            if (initialsLength > 0) {
                composerImpl.beginReplaceGroup(1510238820);
                TextStyleSpec style = TextStyles3.INITIALS;
                Text.render(initials, null, ColorResources.colorResource(2131099747, composerImpl), 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 12582912, 131066);
                composerImpl.closeGroup(false);
            } else if (signedIn) {
                composerImpl.beginReplaceGroup(880007786);
                IconImage.image(IconResources.painter(2131231131, composerImpl, 6), null, null, null, 0.0F, null,
                        composerImpl, 56, 124);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1510608092);
                IconImage.image(IconResources.painter(2131231132, composerImpl, 6), SizeModifiers.FILL_MAX_SIZE, null,
                        scale, 0.0F, null, composerImpl, 25016, 104);
                composerImpl.closeGroup(false);
            }
            String photo = user.photoUrl;
            // dirty << 3 & 0x380 moves the onPhotoClick slot (bits 4-6) to bits 7-9, which is the
            // slot of asyncImage's third argument, where onPhotoClick is passed. 0xc00c30 adds
            // fixed bits for other slots.
            if (photo != null && photo.length() != 0) {
                composerImpl.beginReplaceGroup(1510940877);
                RemoteImages.asyncImage(user.photoUrl, null, onPhotoClick, SizeModifiers.FILL_MAX_SIZE, scale, null,
                        composerImpl, dirty << 3 & 0x380 | 0xc00c30, 0, 3952);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1511194891);
                composerImpl.closeGroup(false);
            }
            composerImpl.closeGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AvatarRestarter(user, onPhotoClick, modifier, changed);
        }
    }

    /**
     * Draws one clickable list row: a 24.0F icon box, a 40.0F gap, the title from item.titleRes,
     * then optional badges. Clicking the row runs producer. item and producer fill the first two
     * dirty slots and are compared unconditionally.
     */
    public static final void CommonStatsItem(StatsItem item, ValueProducer producer, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-996158100);
        int dirty = (composerImpl.changed(item) ? 4 : 2) | changed | (composerImpl.changedInstance(producer) ? 32 : 16);
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
            long goldColor = ColorResources.colorResource(R.color.gold, composerImpl);
            ModifierNone none = ModifierNone.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(none, 1.0F);
            // Only a positive count shows the count badge, so a count of zero or below shows none.
            long count = item.count;
            UiModifier faded = WeightModifier.alpha(fullWidth, 1.0F);
            Object remembered = composerImpl.rememberedValue();
            // This uses the same remembered interaction-source lookup as CommonUserCard. The
            // ripple uses the gold colour, and the row is padded with 16.0F and 14.0F.
            UiModifier rowModifier = GeometryUtils.paddingXY(ObjectEquality.clickable(faded,
                    (InteractionHandle) (remembered == ComposeDefaults.EMPTY ? ComposeSetter.newInteractionSource(composerImpl) : remembered),
                    ElevationSpec.ripple(0.0F, 2, goldColor, true), true, null, producer, 24), 16.0F, 14.0F);
            VerticalBias rowAlignment = ColorTokens.ITEM_ROW;
            RowPolicy rowPolicy = RememberHelper.rememberValue(Arrangements.START, rowAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, rowModifier);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            NodeSetter setPolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposerUpdater.set(composerImpl, setPolicy, rowPolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            ComposerUpdater.set(composerImpl, setLocals, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            ComposerUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeHook onAttach = UiNodeOps.ON_ATTACH;
            ComposerUpdater.apply(composerImpl, onAttach);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            ComposerUpdater.set(composerImpl, setModifier, materialized);
            UiModifier iconBoxModifier = SizeModifiers.size(none, 24.0F);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(ColorTokens.CENTER, false);
            int iconKeyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap iconLocalMap = composerImpl.localMap();
            UiModifier iconMaterialized = BitMatrixUtils.composeOnceWithKey(composerImpl, iconBoxModifier);
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            ComposerUpdater.set(composerImpl, setPolicy, boxPolicy);
            ComposerUpdater.set(composerImpl, setLocals, iconLocalMap);
            ComposeSetter.setKeyHashAndAttach(iconKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            ComposerUpdater.set(composerImpl, setModifier, iconMaterialized);
            // While loading, a 24.0F spinner takes the icon's place in the same 24.0F box;
            // otherwise the drawable is tinted with a colour resource at 0.54 alpha.
            if (item.loading) {
                composerImpl.beginReplaceGroup(363013527);
                CircularProgress.show(SizeModifiers.size(none, 24.0F), 0L, 2.0F, 0L, 0, 0.0F, composerImpl, 390, 58);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(363208083);
                Icon2 icon = IconResources.painter(item.iconRes, composerImpl, 0);
                long iconTint = ColorValue.withAlpha(ColorResources.colorResource(2131101052, composerImpl), 0.54F);
                IconViews.icon(icon, null, SizeModifiers.size(none, 24.0F), iconTint, composerImpl, 440, 0);
                composerImpl.closeGroup(false);
            }
            composerImpl.closeGroup(true);
            IconImage.spacer(composerImpl, SizeModifiers.width(none, 40.0F));
            String title = StringLookup.stringResource(item.titleRes, composerImpl);
            TextStyleSpec style = TextStyles3.ITEM_LABEL;
            Text.render(title, null,
                    ColorValue.withAlpha(((ThemeColors) composerImpl.consume(LocalColors.CURRENT)).onBackground, 0.85F),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 12582912, 131066);
            // For example, count 3 shows a badge reading "3" with corner value 9.0F, and count 0
            // adds only an empty replace group.
            if (count > 0L) {
                composerImpl.beginReplaceGroup(-1410138070);
                IconImage.spacer(composerImpl, SizeModifiers.width(none, 8.0F));
                CommonBadge(String.valueOf(count), ColorResources.colorResource(2131100809, composerImpl), 9.0F,
                        composerImpl, 384);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(-1409876678);
                composerImpl.closeGroup(false);
            }
            // Only null hides the text badge; an empty string still emits the spacer and a badge
            // with no text.
            String badge = item.badge;
            if (badge == null) {
                composerImpl.beginReplaceGroup(-1409848314);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(-1409848313);
                IconImage.spacer(composerImpl, SizeModifiers.width(none, 8.0F));
                CommonBadge(badge, DrawerComponents.accentColor, 5.0F, composerImpl, 432);
                composerImpl.closeGroup(false);
            }
            composerImpl.closeGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestarter(item, producer, changed, (byte) 18);
        }
    }

    /**
     * Draws a pill of height 18.0F filled with backgroundColor, with str centred in the badge
     * style. textSizeSp only reaches RoundShapes.rounded for the shape; the text size comes from
     * TextStyles3.BADGE.
     */
    public static final void CommonBadge(String str, long backgroundColor, float textSizeSp, UiComposer composer,
                                         int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(1068912956);
        // str is always compared, and the colour only when the caller left its slot empty. The
        // float is never compared, so callers fill its slot: the count badge passes 384, and the
        // text badge passes 432, which also fills the colour slot. With 384 and an unchanged str
        // and colour, dirty = 384 | 2 | 16 = 402, and 402 & 0x93 = 146, so the badge is skipped.
        int dirty = changed | (composerImpl.changed(str) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedLong(backgroundColor) ? 32 : 16;
        }
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x93) != 146)) {
            UiModifier badgeModifier = GeometryUtils.paddingXYDefault(CommonUtils.withTimeout(
                    SizeModifiers.height(ModifierNone.INSTANCE, 18.0F), backgroundColor, RoundShapes.rounded(textSizeSp)),
                    6.0F, 0.0F, 2);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(ColorTokens.CENTER, false);
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, badgeModifier);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, boxPolicy);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_KEY_HASH, keyHashValue);
            ComposerUpdater.apply(composerImpl, UiNodeOps.ON_ATTACH);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
            TextStyleSpec style = TextStyles3.BADGE;
            Text.render(str, null, ColorResources.colorResource(2131101501, composerImpl), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, style, composerImpl, dirty & 0xe, 12582912, 131066);
            composerImpl.closeGroup(true);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BadgeRestarter(str, backgroundColor, textSizeSp, changed);
        }
    }

    /**
     * Builds the whole drawer column: the status-bar strip, the user section, a weighted lazy
     * list, an optional promo title and the bottom inset strip. modifier and insets are resolved
     * in a defaults block, and the other arguments are tracked in dirty slots.
     */
    public static final void CommonDrawerContent(DrawerUiState state, DrawerCallbacks callbacks, boolean promoEnabled,
                                                 CurrentPurchase subscription, OnItemClick onItemClick,
                                                 UiModifier modifier, ColorsHolder insets, UiComposer composer,
                                                 int changed) {
        // state.secondaryBadge is read before the restart group, so state must be non-null. The
        // flag both hides the promo and selects the second badge text.
        boolean isPromoCollapsed = state.secondaryBadge;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-162910312);
        // 0xb0000 pre-fills bit 16 of the modifier slot and bit 19 of the insets slot, so the skip
        // test always treats those two as unchanged. Only bit 0, state, callbacks, promoEnabled,
        // subscription and onItemClick decide whether the body runs.
        int dirty = changed | (composerImpl.changed(state) ? 4 : 2) | (composerImpl.changed(callbacks) ? 32 : 16)
                | (composerImpl.changedBoolean(promoEnabled) ? 256 : 128)
                | (composerImpl.changedInstance(subscription) ? 2048 : 1024)
                | (composerImpl.changed(onItemClick) ? 16384 : 8192) | 0xb0000;
        ColorsHolder resolvedInsets;
        UiModifier resolvedModifier;
        if (composerImpl.shouldRun(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.beginDefaults();
            UiModifier none = ModifierNone.INSTANCE;
            int resolvedDirty;
            // When bit 0 of changed is set and the defaults are still valid, the caller's modifier
            // and insets are kept. Otherwise insets come from InsetDefaults.current and the
            // modifier becomes ModifierNone, whatever was passed. Both paths clear bits 0x380000,
            // which is the insets slot.
            if ((changed & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipGroup();
                resolvedInsets = insets;
                resolvedDirty = dirty & ~0x380000;
                resolvedModifier = modifier;
            } else {
                resolvedInsets = InsetDefaults.current(composerImpl);
                resolvedDirty = dirty & ~0x380000;
                resolvedModifier = none;
            }
            composerImpl.finishDefaults();
            long background = ((ThemeColors) composerImpl.consume(LocalColors.CURRENT)).background;
            long promoColor = ColorResources.colorResource(2131099811, composerImpl);
            int showPromo;
            // For example, promoEnabled true with promoHidden and secondaryBadge both false gives
            // showPromo 1; setting either of those flags gives 0.
            if (promoEnabled && !state.promoHidden && !isPromoCollapsed) {
                showPromo = 1;
            } else {
                showPromo = 0;
            }
            // When the promo is shown, its alpha animates to 1 using tween(200, 400, null, 4).
            // When hidden, snap jumps to 0. The bottom colour below uses the same choice of spec
            // to move between background and promoColor.
            DpValue promoAlpha = FloatAnimations.animate(showPromo != 0 ? 1.0F : 0.0F,
                    showPromo != 0 ? ComposeDefaults3.tween(200, 400, null, 4) : ComposeDefaults3.snap(), "promoAlpha",
                    composerImpl, 3072);
            long bottomColor = showPromo == 0 ? background : promoColor;
            DpValue bottomInsetColor = ColorAnimations.animate(bottomColor,
                    showPromo != 0 ? ComposeDefaults3.tween(200, 400, null, 4) : ComposeDefaults3.snap(),
                    "drawerBottomInset", composerImpl, 384, 8);
            UiModifier filled = resolvedModifier.chain(SizeModifiers.FILL_MAX_SIZE);
            ShapeSpec rectangle = ColorFilter2.RECTANGLE;
            UiModifier columnModifier = CommonUtils.withTimeout(filled, background, rectangle);
            IconColors columnPolicy = ContentColorProvider.columnPolicy(Arrangements.TOP, ColorTokens.COLUMN_START,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.keyHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materialized = BitMatrixUtils.composeOnceWithKey(composerImpl, columnModifier);
            ApplierFunction constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.beginNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.reuseNode();
            }
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, columnPolicy);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_LOCALS, localMap);
            Integer keyHashValue = keyHash;
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_KEY_HASH, keyHashValue);
            ComposerUpdater.apply(composerImpl, UiNodeOps.ON_ATTACH);
            ComposerUpdater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
            // The top strip is as tall as resolvedInsets.top and painted with the status-bar
            // colour from SystemBarLocals.
            IconImage.spacer(composerImpl, CommonUtils.withTimeout(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0F), resolvedInsets.top),
                    ((SystemBarColors) composerImpl.consume(SystemBarLocals.CURRENT)).statusBar, rectangle));
            String badgeText;
            // primaryBadge takes priority over secondaryBadge. With neither set, badgeText is null
            // and CommonUserCard shows no overlay.
            if (state.primaryBadge) {
                composerImpl.beginReplaceGroup(456919676);
                badgeText = StringLookup.stringResource(2132017589, composerImpl);
                composerImpl.closeGroup(false);
            } else if (isPromoCollapsed) {
                composerImpl.beginReplaceGroup(456922973);
                badgeText = StringLookup.stringResource(2132017189, composerImpl);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1279791899);
                composerImpl.closeGroup(false);
                badgeText = null;
            }
            // The shifts move subscription's slot (bits 10-12) to slot 0 and onItemClick's slot
            // (bits 13-15) to slot 2. The constant 8 makes CommonUserSection compare subscription
            // with changedInstance. The roleText and card-click slots are left empty, so they are
            // compared there.
            CommonUserSection(subscription, badgeText, onItemClick, callbacks.onUserCardClick, composerImpl,
                    resolvedDirty >> 9 & 0xe | 8 | resolvedDirty >> 6 & 0x380);
            // The weight of 1.0F with fill true goes to the lazy list, which sits between the user
            // section and the footer.
            WeightElement weight = new WeightElement(1.0F, true);
            // The remembered list content is rebuilt only when callbacks (slot value 32) or state
            // (slot value 4) changed, or when the slot is still EMPTY. For example, resolvedDirty
            // & 0x70 = 16 and resolvedDirty & 0xe = 2 give 0, so the old CallbackDispatcher is
            // reused.
            int inputsChanged = ((resolvedDirty & 0x70) == 32 ? 1 : 0) | ((resolvedDirty & 0xe) == 4 ? 1 : 0);
            Object listContent = composerImpl.rememberedValue();
            if (inputsChanged != 0 || listContent == ComposeDefaults.EMPTY) {
                listContent = new CallbackDispatcher(state, callbacks, (byte) 20);
                composerImpl.updateRememberedValue(listContent);
            }
            LazyLists.lazyColumn(weight, null, null, null, null, null, false, null, (ListContentBuilder) listContent,
                    composerImpl, 0, 510);
            // The title is composed only while showPromo is set, with promoAlpha as its alpha and
            // callbacks.onTitleClick as its click.
            if (showPromo != 0) {
                composerImpl.beginReplaceGroup(1280155933);
                CommonSectionTitle(WeightModifier.alpha(none, ((Number) promoAlpha.getValue()).floatValue()),
                        callbacks.onTitleClick, composerImpl, 0);
                composerImpl.closeGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1280312576);
                composerImpl.closeGroup(false);
            }
            // The bottom strip is as tall as resolvedInsets.bottom and filled with the animated
            // colour, which moves from background to promoColor as the promo appears.
            IconImage.spacer(composerImpl, CommonUtils.withTimeout(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0F), resolvedInsets.bottom),
                    ((ColorValue) bottomInsetColor.getValue()).value, rectangle));
            composerImpl.closeGroup(true);
        } else {
            composerImpl.skipGroup();
            // When the body is skipped, the restarter gets the raw modifier and insets.
            resolvedModifier = modifier;
            resolvedInsets = insets;
        }
        RestartScope scope = composerImpl.finishRestartGroup();
        if (scope != null) {
            // When the body ran, the restarter gets the resolved modifier and insets instead of
            // the raw arguments.
            scope.updateBlock = new DrawerContentRestarter(state, callbacks, promoEnabled, subscription, onItemClick,
                    resolvedModifier, resolvedInsets, changed);
        }
    }
}
