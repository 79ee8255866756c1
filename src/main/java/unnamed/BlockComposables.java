/*
 * Renders a block list screen from plain state objects, through a composer passed into every
 * function. BlockList lays out a column with a top inset spacer, SectionHeader, the blocks
 * filtered by the group's query, shown either as list content or as EmptyState, and then an
 * optional bottom spacer. BlockItem draws one block row whose menu button can bring up BlockCard,
 * and BlockTypeHeader draws a clickable title row. Every function has the same shape: it folds
 * per-argument change bits into an int, gives the composer a skip decision, keeps callback holders
 * in remembered slots, and emits nodes through one fixed sequence of qw5 calls. At the end it
 * attaches an object holding its original arguments to the scope returned by s(). Each Y call in a
 * branch is paired with q(false), and each node begun with b0() is later followed by q(true), so
 * both arms of every conditional make matching calls.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

/**
 * Declares only static functions and a static initializer; it has no instance members.
 */
public abstract class BlockComposables {
    // Builds the sample block list; the result is not kept.
    static {
        // The array is handed straight to a01.k. Its four entries differ in id (one is negative),
        // in color, in the long argument (one is 0) and in the trailing flag (one is false).
        a01.k(new BlockInfo[]{
                new BlockInfo(-2L, new LocalizedText("Without group"), 0xFF9E9E9E, 4L, true),
                new BlockInfo(1L, new LocalizedText("North block"), 0xFF4CAF50, 12L, true),
                new BlockInfo(2L, new LocalizedText("Hidden block"), 0xFF2196F3, 3L, false),
                new BlockInfo(3L, new LocalizedText("Empty block"), 0xFFE91E63, 0L, true)});
    }

    /**
     * Emits one block row: a marker dot, the name, an optional count, a visibility toggle and a
     * menu button whose remembered flag decides whether BlockCard appears. The block,
     * onToggleVisibility and onMenuAction arguments each add a changed/unchanged pair to the
     * caller's bits (4/2, 32/16 and 256/128).
     */
    public static final void BlockItem(int composerFlags, g51 composer, xa3 onToggleVisibility, ab3 onMenuAction, BlockInfo block) {
        gd3 $composer = (gd3) composer;
        $composer.Z(1817639620);
        // Example: when all three arguments report unchanged, flags gains 2|16|128 = 146. The test
        // (flags & 0x93) != 146 is then false only if the caller left bit 0 and the other bits of
        // these slots clear.
        int flags = composerFlags | ($composer.g(block) ? 4 : 2) | ($composer.i(onToggleVisibility) ? 32 : 16)
                | ($composer.i(onMenuAction) ? 256 : 128);
        if ($composer.P(flags & 1, (flags & 0x93) != 146)) {
            // The menu flag starts as Boolean.FALSE and is created only when the slot holds empty.
            // Later passes reuse the same holder, and the BlockCard branch below reads it.
            Object remembered = $composer.M();
            rw5 empty = f51.a;
            if (remembered == empty) {
                remembered = qxg.b(Boolean.FALSE);
                $composer.h0(remembered);
            }
            rz5 showMenu = (rz5) remembered;
            eu5 modifierRoot = eu5.a;
            hu5 rowModifier = xwb.k(a88.g(a88.d(modifierRoot, 1.0F), 56.0F, 0.0F, 2), 10.0F, 10.0F, 10.0F, 10.0F);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, $composer, 48);
            // Node setup: the key from T and the current locals are captured before b0(). If S is
            // set, a node is made from nodeFactory; otherwise k0() runs. Measure policy, locals,
            // key and modifier are then written in this fixed order, and the same sequence repeats
            // for every node in this class.
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, rowModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            rm setMeasurePolicy = y41.f;
            qw5.f($composer, setMeasurePolicy, rowPolicy);
            rm setLocals = y41.e;
            qw5.f($composer, setLocals, locals);
            Integer keyValue = compositeKey;
            rm setCompositeKey = y41.g;
            qw5.f($composer, setCompositeKey, keyValue);
            pg updateCompositeKey = y41.h;
            qw5.d($composer, updateCompositeKey);
            rm setModifier = y41.d;
            qw5.f($composer, setModifier, materialized);
            // visible feeds every alpha factor in the row (0.3F when false), and count decides
            // whether the count text exists.
            boolean visible = block.visible;
            long count = block.count;
            // Colored marker dot, dimmed when the block is hidden
            eg0.a(ng3.b(a88.m(d2h.a(modifierRoot, visible ? 1.0F : 0.3F), 20.0F), nfc.c(block.color), jn7.a), $composer, 0);
            String name = LocalizedTexts.resolve(block.name, $composer);
            long fontSize = j6h.c(16);
            dc2 localColors = m01.a;
            long textColor = ((k01) $composer.k(localColors)).q;
            // The name gets vn4(1.0F, true), the construction this class elsewhere names
            // weightModifier, plus padding and the same visibility alpha.
            cw8.b(name, d2h.a(xwb.l(new vn4(1.0F, true), 10.0F, 0.0F, 16.0F, 0.0F, 10), visible ? 1.0F : 0.3F), textColor,
                    fontSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, $composer, 24576, 24960, 241640);
            // Count text appears only for a positive count; for example, 12 renders as "12" via
            // String.valueOf. With a count of 0, the else arm still makes its Y/q(false) pair so
            // both arms match.
            if (count > 0L) {
                $composer.Y(724867643);
                String countText = String.valueOf(count);
                long countFontSize = j6h.c(16);
                // The count uses the name's color field q with 0.6F applied through f01.b.
                long countColor = f01.b(((k01) $composer.k(localColors)).q, 0.6F);
                cw8.b(countText, d2h.a(xwb.l(modifierRoot, 0.0F, 0.0F, 16.0F, 0.0F, 11), visible ? 1.0F : 0.3F), countColor,
                        countFontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262120);
                $composer.q(false);
            } else {
                $composer.Y(725191810);
                $composer.q(false);
            }
            // flags & 0x70 forwards onToggleVisibility's change bits into IconButton's onClick
            // slot. defaultsFlags 4 makes IconButton ignore the null modifier and use the root.
            // The icon resource switches with visible.
            IconButton(visible ? 2131231171 : 2131231172, onToggleVisibility, null, $composer, flags & 0x70, 4);
            rj5 boxPolicy = eg0.c(my3.c, false);
            int boxCompositeKey = Long.hashCode($composer.T);
            fl6 boxLocals = $composer.m();
            hu5 boxModifier = ntd.g($composer, modifierRoot);
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, setMeasurePolicy, boxPolicy);
            qw5.f($composer, setLocals, boxLocals);
            pn0.o(boxCompositeKey, $composer, setCompositeKey, $composer, updateCompositeKey);
            qw5.f($composer, setModifier, boxModifier);
            // openMenu depends only on showMenu, whose holder is itself created once, so building
            // openMenu only when the slot is empty is enough.
            Object openMenu = $composer.M();
            if (openMenu == empty) {
                openMenu = new StateHolder(showMenu, (byte) 21);
                $composer.h0(openMenu);
            }
            // 54 is 0x36, which fills IconButton's icon slot (0x6) and onClick slot (0x30), so
            // IconButton skips its own compares for those two arguments. defaultsFlags 0 means the
            // passed modifier is compared.
            IconButton(2131231252, (xa3) openMenu, d2h.a(modifierRoot, visible ? 1.0F : 0.3F), $composer, 54, 0);
            // BlockCard is emitted only while showMenu holds true. The other arm only keeps the
            // Y/q pair balanced.
            if ((Boolean) showMenu.getValue()) {
                $composer.Y(-2144162919);
                // (flags & 0x380) == 256 holds when onMenuAction reported changed, so the holder
                // capturing it is rebuilt. Otherwise the stored holder is kept.
                int actionChanged = (flags & 0x380) == 256 ? 1 : 0;
                Object rememberedAction = $composer.M();
                if (actionChanged != 0 || rememberedAction == empty) {
                    rememberedAction = new AdHolderAction(onMenuAction, showMenu, (byte) 1);
                    $composer.h0(rememberedAction);
                }
                ab3 cardAction = (ab3) rememberedAction;
                Object onDismiss = $composer.M();
                if (onDismiss == empty) {
                    onDismiss = new StateHolder(showMenu, (byte) 22);
                    $composer.h0(onDismiss);
                }
                // Passes the block's bits (flags & 0xe) and a fixed 0x180 for BlockCard's third
                // slot. onDismiss, like openMenu, is built once from showMenu.
                BlockCard(flags & 0xe | 0x180, $composer, (xa3) onDismiss, cardAction, block);
                $composer.q(false);
            } else {
                $composer.Y(-2143880385);
                $composer.q(false);
            }
            $composer.q(true);
            $composer.q(true);
        } else {
            $composer.S();
        }
        // Both the emitting and the skipping path reach here. A non-null scope gets a
        // BlockRecompose holding the original arguments and composerFlags, not the computed flags.
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new BlockRecompose(block, onToggleVisibility, onMenuAction, composerFlags);
        }
    }

    /**
     * Draws a full-width clickable row with a title and an icon chosen by type's ordinal. Change
     * bits come from the ordinal (4/2) and onClick (32/16).
     */
    public static final void BlockTypeHeader(BlockType type, xa3 onClick, g51 composer, int composerFlags) {
        gd3 $composer = (gd3) composer;
        $composer.Z(608417932);
        int flags = composerFlags | ($composer.e(type.ordinal()) ? 4 : 2) | ($composer.i(onClick) ? 32 : 16);
        if ($composer.P(flags & 1, (flags & 0x13) != 18)) {
            // Title string and icon for each block type
            oh6 config;
            // Ordinals 0 to 4 each map to a title and icon resource pair held in oh6, read back as
            // Number through a and b. Any other ordinal calls wa1.d() and returns immediately, so
            // the scope update at the end is not reached.
            switch (type.ordinal()) {
                case 0:
                    config = new oh6(2132018862, 2131231246);
                    break;
                case 1:
                    config = new oh6(2132018861, 2131231241);
                    break;
                case 2:
                    config = new oh6(2132017739, 2131231214);
                    break;
                case 3:
                    config = new oh6(2132017729, 2131231210);
                    break;
                case 4:
                    config = new oh6(2132017846, 2131231275);
                    break;
                default:
                    wa1.d();
                    return;
            }
            int titleRes = ((Number) config.a).intValue();
            int iconRes = ((Number) config.b).intValue();
            eu5 modifierRoot = eu5.a;
            // onClick goes into l54.g together with the full-width modifier, and 10.0F is then
            // applied through xwb.h.
            hu5 rowModifier = xwb.h(l54.g(15, onClick, a88.d(modifierRoot, 1.0F), null, false), 10.0F);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.g, verticalAlignment, $composer, 54);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, rowModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, rowPolicy);
            qw5.f($composer, y41.e, locals);
            Integer keyValue = compositeKey;
            qw5.f($composer, y41.g, keyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, materialized);
            String title = n0h.i(titleRes, $composer);
            long fontSize = j6h.c(16);
            dc2 localColors = m01.a;
            long textColor = ((k01) $composer.k(localColors)).q;
            cw8.b(title, xwb.l(modifierRoot, 12.0F, 8.0F, 0.0F, 8.0F, 4), textColor, fontSize, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, $composer, 24624, 0, 262120);
            // The icon is tinted with the same color field q as the title text.
            kh6 icon = zsf.B(iconRes, $composer, 0);
            long iconTint = ((k01) $composer.k(localColors)).q;
            hu3.b(icon, null, a88.m(xwb.l(modifierRoot, 16.0F, 0.0F, 16.0F, 0.0F, 10), 24.0F), iconTint, $composer, 440, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new TypeHeaderRecompose(type, onClick, composerFlags, (byte) 5);
        }
    }

    /**
     * Shows block details through jk.a, passing onDismiss and content built from BlockCardContent
     * around block and onAction. Only block (4/2) and onAction (32/16) are compared. The fixed
     * 0x180 from BlockItem supplies the 128 bit that the value 146 expects in the third slot.
     */
    public static final void BlockCard(int composerFlags, g51 composer, xa3 onDismiss, ab3 onAction, BlockInfo block) {
        gd3 $composer = (gd3) composer;
        $composer.Z(-268440351);
        int flags = ($composer.g(block) ? 4 : 2) | composerFlags | ($composer.i(onAction) ? 32 : 16);
        if ($composer.P(flags & 1, (flags & 0x93) != 146)) {
            jk.a(new r6b((byte) 2, true), onDismiss, new zr6(30),
                    qrd.g(-1625400701, new BlockCardContent(block, onAction, (byte) 1), $composer), $composer, 3504, 0);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            // The re-entry object receives the callbacks in the order onAction, then onDismiss.
            scope.d = new BlockRecompose(block, onAction, onDismiss, composerFlags);
        }
    }

    /**
     * Centered column with an image, a title and a description. The description uses
     * secondaryColor, read from a color resource, at size 16. The title uses the theme color q at
     * size 18.
     */
    public static final void EmptyState(hu5 modifier, g51 composer, int composerFlags) {
        gd3 $composer = (gd3) composer;
        $composer.Z(-1745048765);
        int flags = composerFlags | ($composer.g(modifier) ? 4 : 2);
        // Only modifier is compared. When it is unchanged it adds 2, so (flags & 3) != 2 is false
        // only if bit 0 is also clear.
        if ($composer.P(flags & 1, (flags & 3) != 2)) {
            long secondaryColor = eic.a(2131101049, $composer);
            hu5 columnModifier = modifier.C(a88.c);
            tb0 horizontalAlignment = my3.x;
            w01 columnPolicy = v01.a(kx.e, horizontalAlignment, $composer, 54);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, columnModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, columnPolicy);
            qw5.f($composer, y41.e, locals);
            Integer keyValue = compositeKey;
            qw5.f($composer, y41.g, keyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, materialized);
            kh6 image = zsf.B(2131231079, $composer, 6);
            eu5 modifierRoot = eu5.a;
            xxg.a(image, a88.p(modifierRoot, 0.0F, 0.0F, 400.0F, 3), null, null, 0.0F, null, $composer, 440, 120);
            String title = n0h.i(2132018291, $composer);
            long titleSize = j6h.c(18);
            long titleColor = ((k01) $composer.k(m01.a)).q;
            hu5 titleModifier = xwb.j(a88.d(modifierRoot, 1.0F), 16.0F, 0.0F, 2);
            bq8 centerAlign = new bq8(3);
            he3 fontFamily = g63.b;
            cw8.b(title, titleModifier, titleColor, titleSize, null, fontFamily, 0L, null, centerAlign, 0L, 0, false, 0, 0,
                    null, $composer, 24624, 0, 260968);
            String description = n0h.i(2132018291, $composer);
            h73 descriptionWeight = h73.n;
            long descriptionSize = j6h.c(16);
            cw8.b(description, xwb.l(a88.s(modifierRoot, 0.0F, 250.0F, 1), 0.0F, 16.0F, 0.0F, 0.0F, 13), secondaryColor,
                    descriptionSize, descriptionWeight, fontFamily, 0L, null, new bq8(3), 0L, 0, false, 0, 0, null, $composer,
                    1597488, 0, 260904);
            $composer.q(true);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new EmptyStateRecompose(modifier, composerFlags, (byte) 0);
        }
    }

    /**
     * Lays out the whole screen: a background-filled column, a top inset spacer, SectionHeader,
     * and then either the filtered block content or EmptyState inside a weighted box. A bottom
     * spacer follows unless the bottom inset is consumed.
     */
    public static final void BlockList(BlockGroup group, BlockListState state, hu5 modifier, ResourceColorHolder insets,
                                       g51 composer, int composerFlags) {
        String query = group.query;
        gd3 $composer = (gd3) composer;
        $composer.Z(-994189329);
        // 0x580 fills the modifier and insets slots with fixed bits, so skipping depends only on
        // group, state and bit 0. With both unchanged, 2|16|0x580 masked by 0x493 gives 0x492 =
        // 1170.
        int flags = composerFlags | ($composer.g(group) ? 4 : 2) | ($composer.g(state) ? 32 : 16) | 0x580;
        ResourceColorHolder currentInsets;
        hu5 currentModifier;
        if ($composer.P(flags & 1, (flags & 0x493) != 1170)) {
            $composer.U();
            hu5 modifierRoot = eu5.a;
            int defaultsFlags;
            // Bit 0 of the caller's flags, with z() false, selects the first path, which keeps the
            // passed insets and modifier. On the other path, insets come from
            // InsetDefaults.remember and the modifier becomes the root, so the caller's modifier
            // is not used there. Both paths clear the 0x1c00 insets slot.
            if ((composerFlags & 1) != 0 && !$composer.z()) {
                $composer.S();
                currentInsets = insets;
                defaultsFlags = flags & ~0x1c00;
                currentModifier = modifier;
            } else {
                currentInsets = InsetDefaults.remember($composer);
                defaultsFlags = flags & ~0x1c00;
                currentModifier = modifierRoot;
            }
            $composer.r();
            hu5 fillModifier = currentModifier.C(a88.c);
            long background = ((k01) $composer.k(m01.a)).p;
            tq3 rectangle = g8g.a;
            hu5 columnModifier = ng3.b(fillModifier, background, rectangle);
            w01 columnPolicy = v01.a(kx.c, my3.w, $composer, 0);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, columnModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, columnPolicy);
            qw5.f($composer, y41.e, locals);
            Integer keyValue = compositeKey;
            qw5.f($composer, y41.g, keyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, materialized);
            hu5 topSpacerModifier = a88.d(modifierRoot, 1.0F);
            // The insets are read once here. bottomInsetConsumed later decides whether the bottom
            // spacer is emitted.
            float topInset = currentInsets.topInset;
            boolean bottomInsetConsumed = currentInsets.bottomInsetConsumed;
            xxg.b($composer, ng3.b(a88.e(topSpacerModifier, topInset), ((ro2) $composer.k(px8.e)).b, rectangle));
            // searchActive becomes the header's isExpanded, and query becomes its blockName.
            // Shifting by 3 moves state's bits from 0x70 into SectionHeader's 0x380 slot; for
            // example, 32 (changed) becomes 256, the value SectionHeader tests for. The first two
            // slots arrive as 0, so SectionHeader compares those arguments itself.
            SectionHeader(group.searchActive, query, state, $composer, defaultsFlags << 3 & 0x380);
            Context context = (Context) $composer.k(kh.b);
            boolean contextChanged = $composer.i(context);
            Object remembered = $composer.M();
            rw5 empty = f51.a;
            // BlockFilter is built from context, so it is rebuilt when context reports changed or
            // the slot is empty.
            if (contextChanged || remembered == empty) {
                remembered = new BlockFilter(context, (byte) 0);
                $composer.h0(remembered);
            }
            ab3 nameResolver = (ab3) remembered;
            Iterable<?> blocks = group.blocks;
            // Keep blocks whose resolved name contains the query, ignoring case
            ArrayList<Object> filtered = new ArrayList<>();
            for (Object item : blocks) {
                String name = (String) nameResolver.invoke((BlockInfo) item);
                // An empty query keeps every block, even one whose name resolves to null, because
                // the length test runs first. With a non-empty query, a null name is dropped.
                if (query.length() == 0 || name != null && jh8.w(name, query, true)) {
                    filtered.add(item);
                }
            }
            vn4 weightModifier = new vn4(1.0F, true);
            rj5 boxPolicy = eg0.c(my3.c, false);
            int boxCompositeKey = Long.hashCode($composer.T);
            fl6 boxLocals = $composer.m();
            hu5 boxModifier = ntd.g($composer, weightModifier);
            a61 boxNodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(boxNodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, boxPolicy);
            qw5.f($composer, y41.e, boxLocals);
            Integer boxKeyValue = boxCompositeKey;
            qw5.f($composer, y41.g, boxKeyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, boxModifier);
            // EmptyState appears only when nothing matched and the group is not loading; while
            // loading, the list branch runs even with an empty filtered list. Both branches pad
            // their bottom by contentBottomPadding().
            if (filtered.isEmpty() && !group.isLoading) {
                $composer.Y(-413429275);
                EmptyState(xwb.l(modifierRoot, 0.0F, 0.0F, 0.0F, currentInsets.contentBottomPadding(), 7), $composer, 0);
                $composer.q(false);
            } else {
                $composer.Y(-413265006);
                nw2 fillMaxSize = a88.c;
                ig6 contentPadding = xwb.b(0.0F, 0.0F, 0.0F, currentInsets.contentBottomPadding(), 7);
                // BlockListContent is rebuilt when state reported changed (32 in its slot) or when
                // filtered reports changed. filtered is a new list on every pass.
                boolean contentChanged = (defaultsFlags & 0x70) == 32 | $composer.i(filtered);
                Object content = $composer.M();
                if (contentChanged || content == empty) {
                    content = new BlockListContent(filtered, state, (byte) 27);
                    $composer.h0(content);
                }
                qhh.a(fillMaxSize, null, contentPadding, null, null, null, false, null, (ab3) content, $composer, 6, 506);
                $composer.q(false);
            }
            $composer.q(true);
            // This arm is reached only when the inset is not consumed, so the ternary below always
            // yields bottomInset.
            if (!bottomInsetConsumed) {
                $composer.Y(-952151400);
                xxg.b($composer, ng3.b(a88.e(a88.d(modifierRoot, 1.0F), bottomInsetConsumed ? 0.0F : currentInsets.bottomInset),
                        f01.b, rectangle));
                $composer.q(false);
            } else {
                $composer.Y(-951962083);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            // A skipped pass keeps the incoming modifier and insets, so the recompose object
            // receives them as they were passed.
            $composer.S();
            currentModifier = modifier;
            currentInsets = insets;
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new BlockListRecompose((byte) 8, composerFlags, group, state, currentModifier, currentInsets);
        }
    }

    /**
     * Top bar that shows either a title (collapsed) or a focused text field for blockName
     * (expanded). It also has a toggle icon, an action icon that is always shown and, when
     * collapsed, an icon wired to state.onMoreClick.
     */
    public static final void SectionHeader(boolean isExpanded, String blockName, BlockListState state, g51 composer,
                                           int composerFlags) {
        gd3 $composer = (gd3) composer;
        $composer.Z(855328075);
        int flags;
        // Each argument is compared only when the caller left its slot at 0. BlockList supplies
        // the state slot, so from there only isExpanded and blockName are checked.
        if ((composerFlags & 6) == 0) {
            flags = ($composer.h(isExpanded) ? 4 : 2) | composerFlags;
        } else {
            flags = composerFlags;
        }
        if ((composerFlags & 0x30) == 0) {
            flags |= $composer.g(blockName) ? 32 : 16;
        }
        if ((composerFlags & 0x180) == 0) {
            flags |= $composer.g(state) ? 256 : 128;
        }
        if ($composer.P(flags & 1, (flags & 0x93) != 146)) {
            Context context = (Context) $composer.k(kh.b);
            boolean contextChanged = $composer.g(context);
            Object remembered = $composer.M();
            rw5 empty = f51.a;
            // The bar height is computed once per context and reused from the slot afterwards.
            if (contextChanged || remembered == empty) {
                // Bar height follows the theme's action bar size, 56 if it is not set
                TypedValue value = new TypedValue();
                float actionBarHeight;
                if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // complexToDimensionPixelSize gives pixels, and dividing by density converts
                    // them to density-independent units; for example, 168 px at density 3.0 gives
                    // 56.0.
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, displayMetrics) / displayMetrics.density;
                } else {
                    actionBarHeight = 56.0F;
                }
                remembered = new l72(actionBarHeight);
                $composer.h0(remembered);
            }
            float barHeight = ((l72) remembered).a;
            dc2 localColors = m01.a;
            long contentColor = ((k01) $composer.k(localColors)).b;
            eu5 modifierRoot = eu5.a;
            hu5 barModifier = ng3.b(owg.a(bpd.c(a88.e(a88.d(modifierRoot, 1.0F), barHeight), 1.0F), 6.0F, null, 30),
                    ((k01) $composer.k(localColors)).a, g8g.a);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, $composer, 48);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, barModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            rm setMeasurePolicy = y41.f;
            qw5.f($composer, setMeasurePolicy, rowPolicy);
            rm setLocals = y41.e;
            qw5.f($composer, setLocals, locals);
            Integer keyValue = compositeKey;
            rm setCompositeKey = y41.g;
            qw5.f($composer, setCompositeKey, keyValue);
            pg updateCompositeKey = y41.h;
            qw5.d($composer, updateCompositeKey);
            rm setModifier = y41.d;
            qw5.f($composer, setModifier, materialized);
            int expandedBits = flags & 0xe;
            int stateBits = flags & 0x380;
            // The toggle holder is rebuilt when isExpanded (4 in its slot) or state (256 in its
            // slot) reported changed, because ToggleLambda captures both.
            int toggleChanged = (expandedBits == 4 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object onToggle = $composer.M();
            if (toggleChanged != 0 || onToggle == empty) {
                onToggle = new ToggleLambda(isExpanded, state);
                $composer.h0(onToggle);
            }
            // 3078 is 0xC06, which marks the icon and size slots as caller-supplied. IconWithSize
            // therefore compares tint and onClick but not size, and uses 25.0F as given.
            IconWithSize(2131231116, contentColor, (xa3) onToggle, 25.0F, $composer, 3078, 0);
            if (isExpanded) {
                $composer.Y(1408015675);
                Object rememberedFocus = $composer.M();
                // The focus requester and the callback wrapping it are each created only when
                // their slot holds empty. The callback is then passed to tsd.d with the fixed
                // mc9.a.
                if (rememberedFocus == empty) {
                    rememberedFocus = new m53();
                    $composer.h0(rememberedFocus);
                }
                m53 focusRequester = (m53) rememberedFocus;
                Object requestFocus = $composer.M();
                if (requestFocus == empty) {
                    requestFocus = new ProcessCallback(focusRequester, null, (byte) 12);
                    $composer.h0(requestFocus);
                }
                tsd.d($composer, (lb3) requestFocus, mc9.a);
                if (!(1.0F > 0.0)) {
                    u04.a("invalid weight; must be greater than zero");
                }
                vn4 weightModifier = new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                rj5 boxPolicy = eg0.c(my3.h, false);
                int boxCompositeKey = Long.hashCode($composer.T);
                fl6 boxLocals = $composer.m();
                hu5 boxModifier = ntd.g($composer, weightModifier);
                $composer.b0();
                if ($composer.S) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.k0();
                }
                qw5.f($composer, setMeasurePolicy, boxPolicy);
                qw5.f($composer, setLocals, boxLocals);
                pn0.o(boxCompositeKey, $composer, setCompositeKey, $composer, updateCompositeKey);
                qw5.f($composer, setModifier, boxModifier);
                // state.queryChanged is passed as the field's change handler. flags >> 3 & 0xe
                // moves blockName's bits from 0x30 into the field's first slot; for example, 32
                // becomes 4.
                QueryCallback onQueryChange = state.queryChanged;
                cx8 textStyle = cx8.a((cx8) $composer.k(cw8.a), contentColor, j6h.c(18), null, null, 0L, null, 0L, null, null,
                        16777212);
                ub8 cursorBrush = new ub8(contentColor);
                na0.d(blockName, onQueryChange, q6e.c(a88.d(modifierRoot, 1.0F), focusRequester), false, textStyle, null, null,
                        true, 0, 0, null, null, null, cursorBrush, null, $composer, flags >> 3 & 0xe | 0x6000000, 0, 48856);
                // Placeholder text is shown only while blockName is empty, drawn in contentColor
                // at 0.6F.
                if (blockName.length() == 0) {
                    $composer.Y(160533001);
                    cw8.b(n0h.i(2132017840, $composer), null, f01.b(contentColor, 0.6F), j6h.c(18), null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                    $composer.q(false);
                } else {
                    $composer.Y(160766524);
                    $composer.q(false);
                }
                $composer.q(true);
                $composer.q(false);
            } else {
                $composer.Y(1408987649);
                xxg.b($composer, a88.q(modifierRoot, 16.0F));
                String title = n0h.i(2132017467, $composer);
                long titleSize = j6h.c(20);
                h73 titleWeight = h73.f;
                if (!(1.0F > 0.0)) {
                    u04.a("invalid weight; must be greater than zero");
                }
                cw8.b(title, new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), contentColor, titleSize,
                        titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 1597440, 0, 262056);
                $composer.q(false);
            }
            // Rebuilt under the same conditions as the toggle holder. This ToggleLambda takes
            // state first, then isExpanded.
            int actionChanged = (expandedBits == 4 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object onAction = $composer.M();
            if (actionChanged != 0 || onAction == empty) {
                onAction = new ToggleLambda(state, isExpanded);
                $composer.h0(onAction);
            }
            // Size 0.0F with defaultsFlags 8 makes IconWithSize replace the size with 24.0F.
            IconWithSize(2131231148, contentColor, (xa3) onAction, 0.0F, $composer, 6, 8);
            // The icon wired to state.onMoreClick appears only while collapsed. That callback is
            // passed directly rather than remembered.
            if (!isExpanded) {
                $composer.Y(1409690977);
                IconWithSize(2131231038, contentColor, state.onMoreClick, 0.0F, $composer, 6, 8);
                $composer.q(false);
            } else {
                $composer.Y(1409869723);
                $composer.q(false);
            }
            $composer.q(true);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new SectionHeaderRecompose((byte) 1, composerFlags, blockName, state, isExpanded);
        }
    }

    /**
     * Draws a 48-size clickable box around a 24-size icon at 0.38F through d2h.a, tinted by q. The
     * slots are iconRes 0x6, onClick 0x30 and modifier 0x180, and each is compared only if the
     * caller left it at 0.
     */
    public static final void IconButton(int iconRes, xa3 onClick, hu5 modifier, g51 composer, int composerFlags,
                                        int defaultsFlags) {
        gd3 $composer = (gd3) composer;
        $composer.Z(-1285655069);
        int flags;
        if ((composerFlags & 6) == 0) {
            flags = composerFlags | ($composer.e(iconRes) ? 4 : 2);
        } else {
            flags = composerFlags;
        }
        if ((composerFlags & 0x30) == 0) {
            flags |= $composer.i(onClick) ? 32 : 16;
        }
        // Bit 4 in defaultsFlags marks the modifier as defaulted. Its slot is filled with 0x180
        // without a compare, and the body swaps currentModifier for the root; on a skipped pass it
        // stays as passed, and the recompose object carries defaultsFlags so the swap repeats.
        int modifierDefault = defaultsFlags & 4;
        int allFlags;
        hu5 currentModifier;
        if (modifierDefault != 0) {
            allFlags = flags | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            allFlags = flags | ($composer.g(modifier) ? 256 : 128);
        }
        if ($composer.P(allFlags & 1, (allFlags & 0x93) != 146)) {
            eu5 modifierRoot = eu5.a;
            if (modifierDefault != 0) {
                currentModifier = modifierRoot;
            }
            hu5 sizedModifier = a88.m(currentModifier, 48.0F);
            // The slot value is used as the interaction source unless it equals f51.a, in which
            // case pn0.d($composer) supplies one.
            Object interactionSource = $composer.M();
            hu5 clickableModifier = l54.f(sizedModifier,
                    (qy5) (interactionSource == f51.a ? pn0.d($composer) : interactionSource),
                    cm7.a(24.0F, 4, 0L, false), false, null, onClick, 28);
            rj5 boxPolicy = eg0.c(my3.k, false);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, clickableModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, boxPolicy);
            qw5.f($composer, y41.e, locals);
            Integer keyValue = compositeKey;
            qw5.f($composer, y41.g, keyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, materialized);
            // allFlags & 0xe forwards the icon resource's change bits to zsf.B.
            kh6 icon = zsf.B(iconRes, $composer, allFlags & 0xe);
            long tint = ((k01) $composer.k(m01.a)).q;
            hu3.b(icon, null, d2h.a(a88.m(modifierRoot, 24.0F), 0.38F), tint, $composer, 440, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            scope.d = new IconButtonRecompose(iconRes, onClick, currentModifier, composerFlags, defaultsFlags);
        }
    }

    /**
     * Draws a 56-size clickable box around an icon of the given size and tint. The slots are tint
     * 0x30, onClick 0x180 and size 0xc00. No bits are computed for iconRes, so the 2 bit that 1170
     * expects must come from the caller; both callers pass 6 or 3078, which include it.
     */
    public static final void IconWithSize(int iconRes, long tint, xa3 onClick, float size, g51 composer, int composerFlags,
                                          int defaultsFlags) {
        gd3 $composer = (gd3) composer;
        $composer.Z(934180594);
        int flags = ($composer.f(tint) ? 32 : 16) | composerFlags | ($composer.i(onClick) ? 256 : 128);
        int sizeDefault = defaultsFlags & 8;
        // Bit 8 in defaultsFlags fills the size slot with 0xc00 and later sets size to 24.0F.
        // Otherwise size is compared only if the caller left 0xc00 clear.
        if (sizeDefault != 0) {
            flags |= 0xc00;
        } else if ((composerFlags & 0xc00) == 0) {
            flags |= $composer.d(size) ? 2048 : 1024;
        }
        if ($composer.P(flags & 1, (flags & 0x493) != 1170)) {
            if (sizeDefault != 0) {
                size = 24.0F;
            }
            eu5 modifierRoot = eu5.a;
            hu5 sizedModifier = a88.m(modifierRoot, 56.0F);
            Object interactionSource = $composer.M();
            hu5 clickableModifier = l54.f(sizedModifier,
                    (qy5) (interactionSource == f51.a ? pn0.d($composer) : interactionSource),
                    cm7.a(24.0F, 4, 0L, false), false, null, onClick, 28);
            rj5 boxPolicy = eg0.c(my3.k, false);
            int compositeKey = Long.hashCode($composer.T);
            fl6 locals = $composer.m();
            hu5 materialized = ntd.g($composer, clickableModifier);
            a61 nodeFactory = y41.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(nodeFactory);
            } else {
                $composer.k0();
            }
            qw5.f($composer, y41.f, boxPolicy);
            qw5.f($composer, y41.e, locals);
            Integer keyValue = compositeKey;
            qw5.f($composer, y41.g, keyValue);
            qw5.d($composer, y41.h);
            qw5.f($composer, y41.d, materialized);
            // flags << 6 & 0x1c00 moves tint's bits from 0x70 into hu3.b's fourth slot, and 0x38
            // is ORed in as a fixed value.
            hu3.b(zsf.B(iconRes, $composer, 6), null, a88.m(modifierRoot, size), tint, $composer, 0x38 | flags << 6 & 0x1c00, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        ma7 scope = $composer.s();
        if (scope != null) {
            // After the body runs, the object holds the defaulted size. With defaultsFlags still
            // carrying 8, the size is defaulted again on re-entry.
            scope.d = new IconWithSizeRecompose(iconRes, tint, onClick, size, composerFlags, defaultsFlags);
        }
    }
}
