/*
 * Builds place-screen UI through the gd3 composer, and also holds two separate helpers: a geometry
 * offset routine and a one-shot Poly1305 tag. PlaceListScreen reads results, loading and selection
 * from MapSearchViewModel, keeps one keyed effect and five cached callbacks, and hands them all to
 * ContentScaffold. ContentScaffold fills in a defaulted modifier, query and padding, keeps its own
 * query state and passes a content lambda to AppScaffold.scaffold. ContactDetails stacks three
 * InfoRow calls, while SectionHeader, HistoryItem and MessageCard are standalone row builders.
 * bufferGeometry offsets each geometry part and passes the results to collectLeaves, and
 * computeMac does all its byte packing through readUnsignedIntLe and writeUnsignedIntLe.
 */
package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every member is static, so the class is used without instances.
 */
public abstract class PlaceInfoComposables {
    public static final SharedLambda lambda = new SharedLambda((byte) 17);

    /**
     * Draws a column of three InfoRow entries with fixed sample text. Only the low pair of changed
     * decides whether the body runs, and the body is skipped when (changed & 3) equals 2.
     * Whichever way that goes, the same modifier and the incoming changed are captured in scope.d
     * at the end.
     */
    public static final void ContactDetails(hu5 modifier, g51 composer, int changed) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(1216498833);
        if (composerImpl.P(changed & 1, (changed & 3) != 2)) {
            // The four values 20, 20, 20 and 16 are applied on top of a background taken from the
            // p field of the m01.a color holder.
            hu5 paddedModifier = xwb.k(ng3.b(modifier, ((k01) composerImpl.k(m01.a)).p, g8g.a), 20.0F, 20.0F, 20.0F, 16.0F);
            w01 columnPolicy = v01.a(kx.c, my3.w, composerImpl, 0);
            // Every layout block in this file keeps the same order: read the key hash and the
            // local map, materialize the modifier, call b0, then either l(factory) or k0 depending
            // on S, then set the policy, local map, key hash, updater and modifier. Each b0 is
            // closed by a later q(true), and each Y(...) by a q(false). Adding or removing a child
            // must keep those pairs balanced.
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materialized = ntd.g(composerImpl, paddedModifier);
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, columnPolicy);
            qw5.f(composerImpl, y41.e, localMap);
            Integer keyHashValue = keyHash;
            qw5.f(composerImpl, y41.g, keyHashValue);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, materialized);
            // 390 is 0x186. It presets the groups for iconRes (0x6) and value (0x180), so InfoRow
            // only tests title. Defaults 8 makes InfoRow use its own modifier instead of the null
            // passed here.
            InfoRow(2131231189, n0h.i(2132018370, composerImpl), "Sample Street 1, Example City", null, composerImpl, 390, 8);
            String secondTitle = n0h.i(2132018177, composerImpl);
            eu5 companion = eu5.a;
            // 3462 is 0xD86: the same presets as the first row plus the modifier group 0xc00,
            // because this row passes an explicit modifier with defaults 0. The modifier built by
            // xwb.l has 26 as its only non-zero value.
            InfoRow(2131231182, secondTitle, "My field 15", xwb.l(companion, 0.0F, 26.0F, 0.0F, 0.0F, 13), composerImpl, 3462, 0);
            InfoRow(2131231185, n0h.i(2132017720, composerImpl), "27.854875, 34.3125778", xwb.l(companion, 0.0F, 26.0F, 0.0F, 0.0F, 13), composerImpl,
                    3462, 0);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        // The restart lambda captures the caller's changed rather than any computed bits, so a
        // re-run starts from the original flags.
        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new ComposeBlock(modifier, changed, (byte) 6);
        }
    }

    /**
     * Lays out a full-width row: a 50-unit icon, then a column holding the title and the value.
     * Each parameter owns a three-bit group in changed: iconRes 0x6, title 0x30, value 0x180 and
     * modifier 0xc00. Only title and modifier are ever tested here, so iconRes and value rely on
     * the caller presetting their groups, as ContactDetails does.
     */
    public static final void InfoRow(int iconRes, String title, String value, hu5 modifier, g51 composer, int changed, int defaults) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-321479896);
        int dirty = (composerImpl.g(title) ? 32 : 16) | changed;
        // Bit 8 of defaults is the slot for parameter index 3, the modifier. When it is set, the
        // group is forced to 0xc00 and eu5.a replaces the modifier below.
        int modifierDefault = defaults & 8;
        hu5 rowModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low code bit of each of the four groups, and 1170 is 0x492 =
        // 2 + 16 + 128 + 1024. If title's group holds 32 (picked when g(title) returned true), the
        // 16 bit is missing, the masked value differs from 1170 and the body runs.
        if (composerImpl.P(dirty & 1, (dirty & 0x493) != 1170)) {
            eu5 companion = eu5.a;
            if (modifierDefault != 0) {
                rowModifier = companion;
            }
            hu5 fillModifier = a88.d(rowModifier, 1.0F);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materialized = ntd.g(composerImpl, fillModifier);
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composerImpl, setPolicy, rowPolicy);
            rm setLocalMap = y41.e;
            qw5.f(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composerImpl, setKeyHash, keyHashValue);
            pg keyHashUpdater = y41.h;
            qw5.d(composerImpl, keyHashUpdater);
            rm setModifier = y41.d;
            qw5.f(composerImpl, setModifier, materialized);
            kh6 icon = zsf.B(iconRes, composerImpl, 6);
            dc2 localColors = m01.a;
            // All three shades come from the same q color: factor 0.2 for the icon, the color
            // unchanged for the title, and factor 0.6 for the value.
            long iconTint = f01.b(((k01) composerImpl.k(localColors)).q, 0.2F);
            hu3.b(icon, null, a88.m(companion, 50.0F), iconTint, composerImpl, 440, 0);
            // The column starts with a 16 on its first side and is chained with vn4(1.0F, true),
            // the same element that MessageCard stores as weight.
            hu5 columnModifier = xwb.l(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14).C(new vn4(1.0F, true));
            w01 columnPolicy = v01.a(kx.c, my3.w, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            fl6 columnLocalMap = composerImpl.m();
            hu5 columnMaterialized = ntd.g(composerImpl, columnModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, setPolicy, columnPolicy);
            qw5.f(composerImpl, setLocalMap, columnLocalMap);
            // pn0.o receives the same key-hash setter and updater that the outer row passes
            // through qw5.f and qw5.d.
            pn0.o(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            qw5.f(composerImpl, setModifier, columnMaterialized);
            long textColor = ((k01) composerImpl.k(localColors)).q;
            dc2 localTypography = fa9.a;
            // The title's flags are dirty >> 3 & 0xe, which moves title's 0x30 group down into
            // 0x6, the first group of cw8.b. For example, 32 >> 3 = 4.
            cw8.b(title, null, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((da9) composerImpl.k(localTypography)).j, composerImpl,
                    dirty >> 3 & 0xe, 24960, 110586);
            long valueColor = f01.b(((k01) composerImpl.k(localColors)).q, 0.6F);
            cx8 valueStyle = cx8.a(((da9) composerImpl.k(localTypography)).k, 0L, 0L, h73.c, null, 0L, null, 0L, null, null, 16777211);
            // 54 is 0x36, which presets both the text group 0x6 and the next group 0x30. The value
            // is therefore never tested for change, just as InfoRow never tests it itself.
            cw8.b(value, xwb.l(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), valueColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, valueStyle,
                    composerImpl, 54, 24960, 110584);
            // The first q(true) closes the inner column and the second closes the outer row,
            // matching the two b0 calls above.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            // rowModifier is captured here, so after a run that used the default the restart gets
            // eu5.a, while defaults still carries bit 8.
            scope.d = new InfoRowLambda(iconRes, title, value, rowModifier, changed, defaults);
        }
    }

    /**
     * Connects MapSearchViewModel to ContentScaffold. It observes three states (results, loading
     * and selection), keys one effect on padding, selection, view model, context and a message
     * string, and builds five callbacks, each rebuilt only when its keys change.
     */
    public static final void PlaceListScreen(MapSearchViewModel viewModel, hu5 modifier, ScaffoldPadding padding, g51 composer, int changed) {
        // getClass() on a null view model throws NullPointerException before any composer call is
        // made.
        viewModel.getClass();
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-454831576);
        int dirty;
        // viewModel's group is 0x6, with codes 4 and 2, and 8 is an extra flag that picks i over
        // g. modifier uses 0x30 (32 or 16) and padding uses 0x180 (256 or 128).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.g(viewModel) : composerImpl.i(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(padding) ? 256 : 128;
        }
        // 146 is 0x92 = 2 + 16 + 128, the lower code in all three groups, so the body is skipped
        // only when none of them holds its upper code.
        if (composerImpl.P(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.U();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
            }
            composerImpl.r();
            Context context = (Context) composerImpl.k(kh.b);
            ff8 resultsState = hig.c(viewModel.results, composerImpl);
            ff8 loadingState = hig.c(viewModel.loading, composerImpl);
            ff8 selectionState = hig.c(viewModel.selection, composerImpl);
            String message = n0h.i(2132018271, composerImpl);
            PlaceInfo selection = (PlaceInfo) selectionState.getValue();
            // Java applies & before ^, so this is (dirty & 0x380) ^ 0x180, which exceeds 256 only
            // when bit 0x200 is set. For example, 0x280 gives 0x300 and leads to g(padding), while
            // 0x100 gives 0x80 and falls to the == 256 test. The non-short-circuit | makes
            // g(selectionState) run every time.
            boolean paddingOrSelectionChanged = ((dirty & 0x380 ^ 0x180) > 256 && composerImpl.g(padding) || (dirty & 0x180) == 256)
                    | composerImpl.g(selectionState);
            // A value of 4 means the view model's group holds its upper code. The & 8 path instead
            // asks i(viewModel) when the flag bit is set.
            int viewModelDirty = dirty & 0xe;
            boolean effectKeysChanged = paddingOrSelectionChanged
                    | (viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel)) | composerImpl.i(context)
                    | composerImpl.g(message);
            Object effect = composerImpl.M();
            rw5 empty = f51.a;
            // The effect is rebuilt and passed to h0 only when a key test reported a change or the
            // slot returned the f51.a marker. Otherwise the object returned by M() is reused.
            if (effectKeysChanged || effect == empty) {
                PlaceEffect placeEffect = new PlaceEffect(padding, viewModel, context, message, selectionState, null, (byte) 5);
                composerImpl.h0(placeEffect);
                effect = placeEffect;
            }
            tsd.d(composerImpl, (lb3) effect, selection);
            List results = (List) resultsState.getValue();
            boolean loading = (Boolean) loadingState.getValue();
            PlaceInfo currentSelection = (PlaceInfo) selectionState.getValue();
            // searchActive is read straight from viewModel.searchActive and query from a plain
            // field, not through hig.c like the three states above.
            boolean searchActive = (Boolean) viewModel.searchActive.getValue();
            String query = viewModel.query;
            // The callbacks below repeat the same view-model test. onItemAction and onSearch also
            // include i(context), because ContactLambda and ScrollLambda capture the context.
            boolean backChanged = viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel);
            Object backValue = composerImpl.M();
            if (backChanged || backValue == empty) {
                backValue = new ContentAction(viewModel, (byte) 1);
                composerImpl.h0(backValue);
            }
            xa3 onBack = (xa3) backValue;
            boolean queryChanged = viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel);
            Object queryValue = composerImpl.M();
            if (queryChanged || queryValue == empty) {
                queryValue = new ItemLambda(viewModel, (byte) 0);
                composerImpl.h0(queryValue);
            }
            ab3 onQueryChange = (ab3) queryValue;
            boolean itemClickChanged = viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel);
            Object itemClickValue = composerImpl.M();
            if (itemClickChanged || itemClickValue == empty) {
                itemClickValue = new ItemLambda(viewModel, (byte) 1);
                composerImpl.h0(itemClickValue);
            }
            ab3 onItemClick = (ab3) itemClickValue;
            boolean itemActionChanged = composerImpl.i(context) | (viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel));
            Object itemActionValue = composerImpl.M();
            if (itemActionChanged || itemActionValue == empty) {
                itemActionValue = new ContactLambda(context, viewModel, (byte) 8);
                composerImpl.h0(itemActionValue);
            }
            ab3 onItemAction = (ab3) itemActionValue;
            boolean searchChanged = (viewModelDirty == 4 || (dirty & 8) != 0 && composerImpl.i(viewModel)) | composerImpl.i(context);
            Object searchValue = composerImpl.M();
            if (searchChanged || searchValue == empty) {
                searchValue = new ScrollLambda(viewModel, context, (byte) 4);
                composerImpl.h0(searchValue);
            }
            // changed gets dirty << 24 & 0x70000000, which moves modifier's 0x70 group into
            // ContentScaffold's slot for parameter 9; for example, 0x20 becomes 0x20000000. 0x200
            // sets the flag that makes ContentScaffold test selection with i. changed1 gets
            // padding's 0x380 group shifted down by 3 into 0x70, and defaults 0 means no fallback
            // values are used.
            ContentScaffold(results, loading, currentSelection, searchActive, onBack, onQueryChange, onItemClick, onItemAction, (xa3) searchValue,
                    modifier, query, padding, composerImpl, dirty << 24 & 0x70000000 | 0x200, dirty >> 3 & 0x70, 0);
        } else {
            composerImpl.S();
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new ScaffoldLambda((byte) 18, changed, viewModel, modifier, padding);
        }
    }

    /**
     * Resolves defaults for modifier, query and padding, keeps a text state seeded from the query,
     * keys a suspend effect on it, and wraps the list body in a content lambda for
     * AppScaffold.scaffold. Parameter n (0 to 9) uses bits 3n+1 to 3n+3 of changed, with the top
     * bit of each group as a flag. query and padding use changed1 the same way. Defaults bits
     * 0x200, 0x400 and 0x800 mark modifier, query and padding as omitted.
     */
    public static final void ContentScaffold(List results, boolean loading, PlaceInfo selection, boolean searchActive, xa3 onBack,
            ab3 onQueryChange, ab3 onItemClick, ab3 onItemAction, xa3 onSearch, hu5 modifier, String query, ScaffoldPadding padding,
            g51 composer, int changed, int changed1, int defaults) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(925481156);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.g(results) : composerImpl.i(results)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(loading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.g(selection) : composerImpl.i(selection)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(searchActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onQueryChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(onItemClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.i(onItemAction) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.i(onSearch) ? 67108864 : 33554432;
        }
        int modifierDefault = defaults & 0x200;
        hu5 screenModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked as settled with 0x30000000, so no g(modifier) test is
            // made on a value that will be replaced.
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(modifier) ? 536870912 : 268435456;
        }
        int queryDefault = defaults & 0x400;
        int dirty1;
        String initialQuery = query;
        if (queryDefault != 0) {
            // Setting 6 fills query's group when query is omitted, so query is never tested in
            // that case.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.g(query) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            // Padding is tested only when it is not defaulted. An omitted padding gets the lower
            // code 16.
            dirty1 |= (defaults & 0x800) == 0 && composerImpl.g(padding) ? 32 : 16;
        }
        ScaffoldPadding screenPadding;
        // 306783378 is 0x12492492, the lower code in each of the ten groups. 0x12492493 adds bit
        // 0. In changed1, 18 is the lower code for query and padding. The body runs when either
        // word differs.
        if (composerImpl.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composerImpl.U();
            ScaffoldPadding resolvedPadding;
            // When bit 0 of changed is set and z() is false, the arguments are kept as passed, and
            // only padding's group is cleared if padding was defaulted. Otherwise an omitted
            // modifier, query or padding becomes eu5.a, an empty string or
            // ScaffoldPadding.DEFAULT.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
                if ((defaults & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                resolvedPadding = padding;
            } else {
                if (modifierDefault != 0) {
                    screenModifier = eu5.a;
                }
                if (queryDefault != 0) {
                    initialQuery = "";
                }
                if ((defaults & 0x800) != 0) {
                    // Clearing padding's group makes paddingDirty 0 below, so the effect test
                    // computes 0 ^ 0x30 = 48 > 32 and compares the substituted padding through g.
                    dirty1 &= ~0x70;
                    resolvedPadding = ScaffoldPadding.DEFAULT;
                } else {
                    resolvedPadding = padding;
                }
            }
            composerImpl.r();
            Object rememberedQuery = composerImpl.M();
            rw5 empty = f51.a;
            // No key test guards this state, so it is built from initialQuery only when the slot
            // returns f51.a. A later change in the query argument does not reseed it.
            if (rememberedQuery == empty) {
                rememberedQuery = qxg.b(initialQuery);
                composerImpl.h0(rememberedQuery);
            }
            rz5 queryState = (rz5) rememberedQuery;
            boolean zeroWidth = selection instanceof ZeroWidthPlace;
            // History shows only when search is inactive and the selection is not a
            // ZeroWidthPlace. If either one is true, showHistory is false.
            boolean showHistory = !searchActive && !zeroWidth;
            String currentQuery = (String) queryState.getValue();
            int paddingDirty = dirty1 & 0x70;
            // Example: if padding's group is 0x10, then 0x10 ^ 0x30 = 32, which is not > 32, and
            // 0x10 is not 32, so padding adds no change. The value 131072 is 0x20000, the upper
            // code of onQueryChange's 0x70000 group.
            boolean effectChanged = ((paddingDirty ^ 0x30) > 32 && composerImpl.g(resolvedPadding) || (dirty1 & 0x30) == 32)
                    | ((dirty & 0x70000) == 131072);
            Object queryEffect = composerImpl.M();
            if (effectChanged || queryEffect == empty) {
                // The effect captures the resolved padding, onQueryChange and queryState, and
                // tsd.d pairs it with the current query text.
                queryEffect = new SwitchingSuspendLambda(resolvedPadding, onQueryChange, queryState, null, (byte) 14);
                composerImpl.h0(queryEffect);
            }
            screenPadding = resolvedPadding;
            tsd.d(composerImpl, (lb3) queryEffect, currentQuery);
            u31 content = qrd.g(-1162876422,
                    new ListContentLambda(loading, zeroWidth, onBack, onItemClick, showHistory, onSearch, queryState, results, onItemAction),
                    composerImpl);
            // dirty >> 21 & 0x380 moves modifier's group 0x70000000 down into the scaffold's third
            // group; for example, 0x20000000 becomes 0x100. 0xc06 presets the groups of
            // ScreenMode.FullScreen (0x6) and the content (0xc00), and paddingDirty already sits
            // in 0x70.
            AppScaffold.scaffold(ScreenMode.FullScreen, screenPadding, screenModifier, content, composerImpl,
                    paddingDirty | 0xc06 | dirty >> 21 & 0x380);
        } else {
            composerImpl.S();
            screenPadding = padding;
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            // The restart captures the resolved modifier and padding together with the unchanged
            // defaults, so a re-run substitutes the same fallbacks again.
            scope.d = new ContentScaffoldLambda(results, loading, selection, searchActive, onBack, onQueryChange, onItemClick, onItemAction,
                    onSearch, screenModifier, initialQuery, screenPadding, changed, changed1, defaults);
        }
    }

    /**
     * Builds a full-width row on the p background with 8 on all sides. It holds a title text
     * chained with vn4(1.0F, true) and a button wired to onClick. Although onClick is last in the
     * signature, it takes the first group 0x6 of changed (4 or 2), and only dirty & 3 decides
     * skipping.
     */
    public static final void SectionHeader(int changed, g51 composer, xa3 onClick) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-1117325654);
        int dirty = changed | (composerImpl.i(onClick) ? 4 : 2);
        if (composerImpl.P(dirty & 1, (dirty & 3) != 2)) {
            eu5 companion = eu5.a;
            hu5 fillModifier = a88.d(companion, 1.0F);
            dc2 localColors = m01.a;
            hu5 headerModifier = xwb.h(ng3.b(fillModifier, ((k01) composerImpl.k(localColors)).p, g8g.a), 8.0F);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materialized = ntd.g(composerImpl, headerModifier);
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, rowPolicy);
            qw5.f(composerImpl, y41.e, localMap);
            Integer keyHashValue = keyHash;
            qw5.f(composerImpl, y41.g, keyHashValue);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, materialized);
            String title = n0h.i(2132018858, composerImpl);
            long textColor = ((k01) composerImpl.k(localColors)).q;
            cx8 titleStyle = cx8.a(((da9) composerImpl.k(fa9.a)).k, 0L, 0L, h73.t, null, 0L, null, 0L, null, null, 16777211);
            cw8.b(title, xwb.l(companion, 4.0F, 0.0F, 0.0F, 0.0F, 14).C(new vn4(1.0F, true)), textColor, 0L, null, null, 0L, null, null, 0L,
                    0, false, 2, 0, titleStyle, composerImpl, 0, 24576, 114680);
            ig6 buttonDefaults = fj0.a;
            ej0 buttonColors = fj0.a(((k01) composerImpl.k(localColors)).a, 0L, composerImpl, 14);
            // dirty & 0xe hands onClick's group to the button call as that call's own first group.
            pq0.a(onClick, xwb.l(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11), false, null, buttonColors, null, null, null,
                    ComposableDefaults.buttonContent, composerImpl, dirty & 0xe | 0x30000030, 492);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new SectionHeaderLambda(changed, onClick);
        }
    }

    /**
     * Draws one clickable full-width row per PlaceInfoRow: an icon chosen by type, a column with
     * the name and an optional line that shows when details is null, and a trailing date when
     * timestamp is positive. placeInfoRow uses group 0x6 (4 or 2) and onClick uses 0x30 (32 or
     * 16). 0x13 compared with 18 skips the body only when both hold their lower code.
     */
    public static final void HistoryItem(PlaceInfoRow placeInfoRow, xa3 onClick, g51 composer, int changed) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-1020529952);
        int dirty = changed | (composerImpl.i(placeInfoRow) ? 4 : 2) | (composerImpl.i(onClick) ? 32 : 16);
        if (composerImpl.P(dirty & 1, (dirty & 0x13) != 18)) {
            eu5 companion = eu5.a;
            // l54.g receives onClick with the full-width modifier, and xwb.i then adds the two
            // values of 16.
            hu5 itemModifier = xwb.i(l54.g(15, onClick, a88.d(companion, 1.0F), null, false), 16.0F, 16.0F);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materialized = ntd.g(composerImpl, itemModifier);
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composerImpl, setPolicy, rowPolicy);
            rm setLocalMap = y41.e;
            qw5.f(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(composerImpl, setKeyHash, keyHashValue);
            pg keyHashUpdater = y41.h;
            qw5.d(composerImpl, keyHashUpdater);
            rm setModifier = y41.d;
            qw5.f(composerImpl, setModifier, materialized);
            int type = placeInfoRow.type;
            long timestamp = placeInfoRow.timestamp;
            byte poiType = ShapeKind.POI.kind.id;
            // POI and COORDINATE keep this initial icon. PLACE, and any type matching none of the
            // listed kinds, use 2131231223. AREA and DISTANCE each get their own resource.
            int iconRes = 2131231485;
            if (type != poiType) {
                if (type != ShapeKind.PLACE.kind.id) {
                    if (type == ShapeKind.AREA.kind.id) {
                        iconRes = 2131230862;
                    } else if (type == ShapeKind.DISTANCE.kind.id) {
                        iconRes = 2131230983;
                    } else if (type != ShapeKind.COORDINATE.kind.id) {
                        iconRes = 2131231223;
                    }
                } else {
                    iconRes = 2131231223;
                }
            }
            kh6 icon = zsf.B(iconRes, composerImpl, 0);
            dc2 localColors = m01.a;
            long iconTint = f01.b(((k01) composerImpl.k(localColors)).q, 0.8F);
            hu3.b(icon, null, a88.m(companion, 32.0F), iconTint, composerImpl, 440, 0);
            hu5 columnModifier = xwb.l(companion, 16.0F, 0.0F, 0.0F, 0.0F, 14).C(new vn4(1.0F, true));
            w01 columnPolicy = v01.a(kx.c, my3.w, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            fl6 columnLocalMap = composerImpl.m();
            hu5 columnMaterialized = ntd.g(composerImpl, columnModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, setPolicy, columnPolicy);
            qw5.f(composerImpl, setLocalMap, columnLocalMap);
            pn0.o(columnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdater);
            qw5.f(composerImpl, setModifier, columnMaterialized);
            String name = placeInfoRow.name;
            // A null name renders as an empty title rather than failing.
            String title = name == null ? "" : name;
            long textColor = ((k01) composerImpl.k(localColors)).q;
            dc2 localTypography = fa9.a;
            cx8 titleStyle = ((da9) composerImpl.k(localTypography)).j;
            h73 fontWeight = h73.c;
            cw8.b(title, null, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    cx8.a(titleStyle, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211), composerImpl, 0, 24960, 110586);
            // Only the nullness of details is used here. When it is null, a line from a string
            // resource is drawn in the w color. When it is non-null, the else branch draws
            // nothing.
            if (placeInfoRow.details == null) {
                composerImpl.Y(-1094259755);
                cw8.b(n0h.i(2132017380, composerImpl), null, ((k01) composerImpl.k(localColors)).w, 0L, null, null, 0L, null, null, 0L, 2, false,
                        1, 0, cx8.a(((da9) composerImpl.k(localTypography)).l, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211),
                        composerImpl, 0, 24960, 110586);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-1093900868);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // A timestamp of zero or below shows no date at all.
            if (timestamp > 0L) {
                composerImpl.Y(1928471489);
                // The formatted string is cached and rebuilt only when f(timestamp) reports a
                // change, so formatting runs once per distinct value.
                boolean timestampChanged = composerImpl.f(timestamp);
                Object formatted = composerImpl.M();
                if (timestampChanged || formatted == f51.a) {
                    // The value is read as milliseconds since the epoch and formatted with the
                    // default date style of the default locale.
                    formatted = DateFormat.getDateInstance().format(new Date(timestamp));
                    composerImpl.h0(formatted);
                }
                String date = (String) formatted;
                long dateColor = f01.b(((k01) composerImpl.k(localColors)).q, 0.5F);
                cx8 dateStyle = cx8.a(((da9) composerImpl.k(localTypography)).k, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211);
                cw8.b(date, xwb.l(companion, 8.0F, 0.0F, 0.0F, 0.0F, 14), dateColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        dateStyle, composerImpl, 48, 24576, 114680);
                composerImpl.q(false);
            } else {
                composerImpl.Y(1928916742);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new HistoryItemLambda(placeInfoRow, onClick, changed, (byte) 28);
        }
    }

    /**
     * Builds a 56-unit-high full-width bar: a back button, a weighted text field, an optional
     * progress element and a trailing search button. text uses group 0x6, loading 0x30, onBack
     * 0xc00 and onSearch 0x6000. onValueChange's group 0x180 is never tested, so its bits come
     * only from changed.
     */
    public static final void MessageCard(String text, boolean loading, ab3 onValueChange, xa3 onBack, xa3 onSearch, g51 composer, int changed) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(907673697);
        int dirty = changed | (composerImpl.g(text) ? 4 : 2) | (composerImpl.h(loading) ? 32 : 16) | (composerImpl.i(onBack) ? 2048 : 1024)
                | (composerImpl.i(onSearch) ? 16384 : 8192);
        // 9362 is 0x2492 = 2 + 16 + 128 + 1024 + 8192, the lower code in all five groups.
        if (composerImpl.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            eu5 companion = eu5.a;
            hu5 barSize = a88.e(a88.d(companion, 1.0F), 56.0F);
            dc2 localColors = m01.a;
            hu5 barModifier = ng3.b(barSize, ((k01) composerImpl.k(localColors)).p, g8g.a);
            ub0 verticalAlignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materialized = ntd.g(composerImpl, barModifier);
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, rowPolicy);
            qw5.f(composerImpl, y41.e, localMap);
            Integer keyHashValue = keyHash;
            qw5.f(composerImpl, y41.g, keyHashValue);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, materialized);
            // dirty >> 9 & 0xe moves onBack's group into the button's first group; for example,
            // 2048 >> 9 = 4.
            mae.a(onBack, a88.m(companion, 56.0F), false, null, null, null, ComposableDefaults.leadingIcon, composerImpl,
                    dirty >> 9 & 0xe | 0x180030, 60);
            vn4 weight = new vn4(1.0F, true);
            cx8 textStyle = cx8.a(((da9) composerImpl.k(fa9.a)).j, ((k01) composerImpl.k(localColors)).q, 0L, null, null, 0L, null, 0L, null,
                    null, 16777214);
            zg4 keyboardOptions = new zg4(0, 0, 3, 119);
            // The keyboard action is rebuilt only when onSearch's group holds its upper code,
            // 16384.
            boolean searchChanged = (dirty & 0xe000) == 16384;
            Object searchAction = composerImpl.M();
            if (searchChanged || searchAction == f51.a) {
                searchAction = new SearchActionLambda(onSearch, (byte) 5);
                composerImpl.h0(searchAction);
            }
            ab3 onKeyboardAction = (ab3) searchAction;
            xg4 keyboardActions = new xg4(47, onKeyboardAction);
            long transparent = f01.h;
            // The transparent color fills several slots of the field colors, and the remaining
            // slots are passed as 0.
            rr8 fieldColors = xf9.s(0L, 0L, 0L, 0L, transparent, transparent, transparent, 0L, 0L, 0L, transparent, transparent, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 2147477391, 4095);
            // The text's group passes through unchanged as dirty & 0xe, the field's first group.
            y4h.c(text, onValueChange, weight, false, textStyle, ComposableDefaults.placeholder, null, keyboardOptions, keyboardActions, true, 0,
                    0, null, fieldColors, composerImpl, dirty & 0xe | 0xc00030, 12779520, 3964760);
            // While loading is true, a 32-unit element is added, placed on a modifier whose only
            // non-zero value is 8.
            if (loading) {
                composerImpl.Y(-614662734);
                vx6.a(a88.m(xwb.l(companion, 0.0F, 0.0F, 8.0F, 0.0F, 11), 32.0F), 0L, 3.0F, 0L, 0, 0.0F, composerImpl, 390, 58);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-614459963);
                composerImpl.q(false);
            }
            // The trailing button appears only when jh8.F(text) is false. Its flags use dirty >>
            // 12 & 0xe; for example, 16384 >> 12 = 4.
            if (!jh8.F(text)) {
                composerImpl.Y(-614414207);
                mae.a(onSearch, a88.m(companion, 56.0F), false, null, null, null, ComposableDefaults.trailingIcon, composerImpl,
                        dirty >> 12 & 0xe | 0x180030, 60);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-614041339);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 scope = composerImpl.s();
        if (scope != null) {
            // The restart captures the incoming changed, not the computed dirty bits.
            scope.d = new MessageCardLambda(text, loading, onValueChange, onBack, onSearch, changed);
        }
    }

    // Adds the non-empty leaf geometries, flattening collections.
    public static void collectLeaves(ne3 geometry, ArrayList list) {
        // H() is checked before the type test, so a collection that returns true is dropped whole.
        // Otherwise recursion runs depth first through oe3.f, and leaves land in list in stored
        // order.
        if (!geometry.H()) {
            if (geometry instanceof oe3) {
                ne3[] parts = ((oe3) geometry).f;
                for (int i = 0; i < parts.length; i++) {
                    collectLeaves(parts[i], list);
                }
                return;
            }
            list.add(geometry);
        }
    }

    // Computes the offset curve of every non-collection part; points produce nothing.
    public static void bufferGeometry(ne3 geometry, bvb mapOp, ArrayList list) {
        // Parts are read through B() and x(index). Nested oe3 parts recurse with the same mapOp
        // and list, so the leaves from every level end up in one flat list.
        for (int index = 0; index < geometry.B(); index++) {
            ne3 part = geometry.x(index);
            if (part instanceof oe3) {
                bufferGeometry(part, mapOp, list);
            } else {
                ne3 curve;
                if (part instanceof yo6) {
                    curve = null;
                } else {
                    // Only dq6 parts take the ph0 route. Any part that is not yo6, oe3 or dq6 must
                    // be a qv4, because of the cast below.
                    boolean polygonal = part instanceof dq6;
                    // The e44 in mapOp.a supplies the signed distance from its a field, the line
                    // factory from c and the buffer parameters from e.
                    e44 offsetCurve = (e44) mapOp.a;
                    double distance = offsetCurve.a;
                    if (polygonal) {
                        curve = new ph0(part).d(distance).p();
                        // A bw4 result is rebuilt as a plain qv4 from the same points and factory.
                        if (curve instanceof bw4) {
                            qv4 ring = (bw4) curve;
                            se3 factory = curve.b;
                            bd1 points = ring.f;
                            curve = new qv4(points, factory);
                        }
                    } else {
                        qv4 line = (qv4) part;
                        se3 factory = (se3) offsetCurve.c;
                        // A line with fewer than two coordinates yields factory.d().
                        if (line.f.c.length >= 2) {
                            bd1 points = line.f;
                            int length = points.c.length;
                            double lineLength;
                            // Length is the sum of the hypot distances between consecutive points.
                            // For example, (0,0), (3,4), (3,10) gives 5 + 6 = 11.
                            if (length <= 1) {
                                lineLength = 0.0;
                            } else {
                                ad1 coordinate = points.b();
                                points.c(0, coordinate);
                                double prevX = coordinate.a;
                                double prevY = coordinate.b;
                                lineLength = 0.0;
                                for (int i = 1; i < length; i++) {
                                    points.c(i, coordinate);
                                    double x = coordinate.a;
                                    double y = coordinate.b;
                                    lineLength = Math.hypot(x - prevX, y - prevY) + lineLength;
                                    prevX = x;
                                    prevY = y;
                                }
                            }
                            // A zero-length line yields factory.d(), and a zero distance returns
                            // line.i() with no offset work.
                            if (lineLength != 0.0) {
                                if (distance == 0.0) {
                                    curve = line.i();
                                } else {
                                    ad1[] coords = line.f.c;
                                    // A two-point line is offset at fractions 0.0 and 1.0 of its
                                    // single segment by the signed distance.
                                    if (coords.length == 2) {
                                        ad1[] offsetPoints = new ad1[2];
                                        pv4 segment = new pv4(coords[0], coords[1]);
                                        offsetPoints[0] = segment.b(0.0, distance);
                                        offsetPoints[1] = segment.b(1.0, distance);
                                        curve = factory.e(offsetPoints);
                                    } else {
                                        rh0 bufferParams = (rh0) offsetCurve.e;
                                        ad1[] cleanCoords = m9c.e(coords);
                                        a96 builder = new a96(line.b.a, bufferParams);
                                        builder.c = distance;
                                        ad1[] rawCurve;
                                        if (distance == 0.0) {
                                            rawCurve = null;
                                        } else {
                                            boolean negative = distance < 0.0;
                                            z86 generator = builder.f(Math.abs(distance));
                                            pv4 offsetSegment = generator.m;
                                            if (cleanCoords.length <= 1) {
                                                builder.d(cleanCoords[0], generator);
                                            } else {
                                                double absDistance = Math.abs(builder.c);
                                                // Simplification tolerance is 1% of the absolute
                                                // distance. A distance of −20 gives 0.2, which is
                                                // passed as −0.2 on the negative side.
                                                double tolerance = absDistance * 0.01;
                                                // A negative distance walks the simplified points
                                                // from the last two back to index 0. A positive
                                                // distance starts with points 0 and 1 and walks
                                                // forward.
                                                if (negative) {
                                                    ad1[] simplified = nh0.b(cleanCoords, -tolerance);
                                                    int simplifiedLength = simplified.length;
                                                    generator.f(simplified[simplifiedLength - 1], simplified[simplifiedLength - 2], 1);
                                                    // offsetSegment.a is appended right after the first
                                                    // segment, and offsetSegment.b after the last one.
                                                    generator.c.b(offsetSegment.a);
                                                    for (int i = simplifiedLength - 3; i >= 0; i--) {
                                                        generator.d(simplified[i], true);
                                                    }
                                                } else {
                                                    ad1[] simplified = nh0.b(cleanCoords, tolerance);
                                                    int last = simplified.length - 1;
                                                    generator.f(simplified[0], simplified[1], 1);
                                                    generator.c.b(offsetSegment.a);
                                                    for (int i = 2; i <= last; i++) {
                                                        generator.d(simplified[i], true);
                                                    }
                                                }
                                                generator.c.b(offsetSegment.b);
                                            }
                                            // The collected points become rawCurve. For a negative
                                            // distance, m9c.g is then applied to that array.
                                            rawCurve = (ad1[]) ((ArrayList) generator.c.e).toArray(a96.f);
                                            if (negative) {
                                                m9c.g(rawCurve);
                                            }
                                        }
                                        ArrayList sections = new ArrayList<>();
                                        if (rawCurve.length != 0) {
                                            ne3 bufferResult = ph0.b(line, Math.abs(distance), bufferParams);
                                            dq6 polygon;
                                            // With several parts, the one with the largest o() is
                                            // kept, and ties keep the earlier one. For example,
                                            // areas 4, 9, 9 pick the second part.
                                            if (bufferResult.B() == 1) {
                                                polygon = (dq6) bufferResult;
                                            } else {
                                                polygon = null;
                                                double maxArea = 0.0;
                                                for (int i = 0; i < bufferResult.B(); i++) {
                                                    dq6 candidate = (dq6) bufferResult.x(i);
                                                    double area = candidate.o();
                                                    if (polygon == null || area > maxArea) {
                                                        polygon = candidate;
                                                        maxArea = area;
                                                    }
                                                }
                                            }
                                            // For a negative distance, the chosen polygon is
                                            // replaced by polygon.L() before the sections are cut.
                                            if (distance < 0.0) {
                                                polygon = polygon.L();
                                            }
                                            // Sections are gathered against the shell first and
                                            // then each hole in order, all into one list.
                                            offsetCurve.a(polygon.f.f.c, rawCurve, sections);
                                            for (int i = 0; i < polygon.h.length; i++) {
                                                offsetCurve.a(polygon.h[i].f.c, rawCurve, sections);
                                            }
                                        }
                                        // Zero sections yields factory.d(), one yields a single
                                        // line, and several are sorted and wrapped in uw5.
                                        if (sections.size() == 0) {
                                            curve = factory.d();
                                        } else if (sections.size() == 1) {
                                            curve = factory.e(((r86) sections.get(0)).a);
                                        } else {
                                            Collections.sort(sections);
                                            qv4[] lines = new qv4[sections.size()];
                                            for (int i = 0; i < sections.size(); i++) {
                                                lines[i] = factory.e(((r86) sections.get(i)).a);
                                            }
                                            curve = new uw5(lines, factory);
                                        }
                                    }
                                }
                            } else {
                                curve = factory.d();
                            }
                        } else {
                            curve = factory.d();
                        }
                    }
                }
                // Only non-null results with H() false are flattened into list, so yo6 parts
                // contribute nothing.
                if (curve != null && !curve.H()) {
                    collectLeaves(curve, list);
                }
            }
        }
    }

    /**
     * Computes a 16-byte Poly1305 tag in one pass. Key bytes 0 to 15 give the clamped multiplier r
     * and bytes 16 to 31 give the final addend s, so key needs at least 32 bytes. An empty message
     * skips the loop, and the tag is just s.
     */
    public static byte[] computeMac(byte[] key, byte[] message) {
        // Poly1305 モード

        // 一時データを計算に使う
        long t0,t1,t2,t3,t4;
        // h = 5つの26ビットワード、32ビットレジスタに4つの積+次の成分を保持します
        long h0,h1,h2,h3,h4;

        // Offsets 0, 3, 6, 9 and 12 with shifts 0, 2, 4, 6 and 8 start each limb at bit 0, 26, 52,
        // 78 and 104 (for example, 3 × 8 + 2 = 26). Each mask both cuts its limb to 26 bits and
        // clears the bits that the Poly1305 clamp removes from r.
        t0 = readUnsignedIntLe(0, key) & 0x03ffffff;
        t1 = (readUnsignedIntLe(3, key) >> 2) & 0x03ffff03;
        t2 = (readUnsignedIntLe(6, key) >> 4) & 0x03ffc0ff;
        t3 = (readUnsignedIntLe(9, key) >> 6) & 0x03f03fff;
        t4 = (readUnsignedIntLe(12, key) >> 8) & 0x000fffff;

        long r0 = t0;
        long r1 = t1;
        long r2 = t2;
        long r3 = t3;
        long r4 = t4;

        h0 = 0;
        h1 = 0;
        h2 = 0;
        h3 = 0;
        h4 = 0;

        // The spare 17th byte carries the 2^128 marker for a full block. The buffer is reused for
        // every block, which is why short blocks must zero their tail.
        byte[] bytes = new byte[17];

        for (int i = 0; i < message.length; i += 16)
        {
            int numBytes = Math.min(16, message.length - i);
            System.arraycopy(message, i, bytes, 0, numBytes);

            // The 1 byte goes right after the data. For a full block it lands at bytes[16]; for a
            // 5-byte tail it lands at bytes[5], and bytes 6 to 16 are zeroed.
            bytes[numBytes] = 1;
            if (numBytes != 16) {
                int off = numBytes + 1;
                Arrays.fill(bytes, off, 17,(byte)0);
            }

            // h + c
            h0 += readUnsignedIntLe(0, bytes) & 0x03ffffff;
            h1 += (readUnsignedIntLe(3, bytes) >> 2) & 0x03ffffff;
            h2 += (readUnsignedIntLe(6, bytes) >> 4) & 0x03ffffff;
            h3 += (readUnsignedIntLe(9, bytes) >> 6) & 0x03ffffff;
            // Bytes 13 to 15 give 24 bits, and bytes[16] << 24 adds bit 128 (104 + 24). bytes[16]
            // is only 0 or 1.
            h4 += (readUnsignedIntLe(12, bytes) >> 8) | ( bytes[16] << 24 );

            // h *= r
            t0 = h0*r0 + h1*(r4*5) + h2*(r3*5) + h3*(r2*5) + h4*(r1*5);
            t1 = h0*r1 + h1* r0    + h2*(r4*5) + h3*(r3*5) + h4*(r2*5);
            t2 = h0*r2 + h1* r1    + h2* r0    + h3*(r4*5) + h4*(r3*5);
            t3 = h0*r3 + h1* r2    + h2* r1    + h3* r0    + h4*(r4*5);
            t4 = h0*r4 + h1* r3    + h2* r2    + h3* r1    + h4* r0   ;

            // (部分的な) h %= p
            h0 = t0 & 0x03ffffff;
            t1 += t0 >> 26;
            h1 = t1 & 0x03ffffff;
            t2 += t1 >> 26;
            h2 = t2 & 0x03ffffff;
            t3 += t2 >> 26;
            h3 = t3 & 0x03ffffff;
            t4 += t3 >> 26;
            h4 = t4 & 0x03ffffff;
            // The carry out of the top limb is worth 2^130 per unit, so it re-enters the bottom
            // limb multiplied by 5.
            h0 += (t4 >> 26) * 5;
            h1 += h0 >> 26; h0 &= 0x03ffffff;
        }

        // 完全な h %= p
        h2 += h1 >> 26; h1 &= 0x03ffffff;
        h3 += h2 >> 26; h2 &= 0x03ffffff;
        h4 += h3 >> 26; h3 &= 0x03ffffff;
        h0 += (h4 >> 26) * 5; h4 &= 0x03ffffff;
        h1 += h0 >> 26; h0 &= 0x03ffffff;

        // h + -p
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26); g0 &= 0x03ffffff;
        long g2 = h2 + (g1 >> 26); g1 &= 0x03ffffff;
        long g3 = h3 + (g2 >> 26); g2 &= 0x03ffffff;
        // g is h + 5 − 2^130 computed limb by limb, with 1 << 26 on the top limb standing for
        // 2^130. g4 is negative exactly when h is below the modulus.
        long g4 = h4 + (g3 >> 26) - (1 << 26); g3 &= 0x03ffffff;
        // An arithmetic shift by 63 turns g4's sign into all ones or zero, so the choice below
        // needs no branch.
        long mask = g4 >> (64-1);

        // h < p なら h、そうでなければ g = h - p を選ぶ
        h0 &= mask;
        h1 &= mask;
        h2 &= mask;
        h3 &= mask;
        h4 &= mask;
        g0 &= ~mask;
        g1 &= ~mask;
        g2 &= ~mask;
        g3 &= ~mask;
        g4 &= ~mask;
        h0 |= g0;
        h1 |= g1;
        h2 |= g2;
        h3 |= g3;
        h4 |= g4;

        // mac = (h + pad) % (2 ^ 128)
        h0 = (h0 | (h1 << 26)) & 0xffffffffL;
        h1 = ((h1 >> 6) | (h2 << 20)) & 0xffffffffL;
        h2 = ((h2 >> 12) | (h3 << 14)) & 0xffffffffL;
        h3 = ((h3 >> 18) | (h4 << 8)) & 0xffffffffL;

        // s is added word by word, each >> 32 carrying the previous word's overflow. The carry out
        // of h3 is discarded by the masks below, which gives the reduction modulo 2^128.
        h0 += readUnsignedIntLe(16, key);
        h1 += readUnsignedIntLe(20, key) + (h0 >> 32);
        h2 += readUnsignedIntLe(24, key) + (h1 >> 32);
        h3 += readUnsignedIntLe(28, key) + (h2 >> 32);

        g0 = h0 & 0xffffffffL;
        g1 = h1 & 0xffffffffL;
        g2 = h2 & 0xffffffffL;
        g3 = h3 & 0xffffffffL;

        // The four words are written least significant first, giving the 16-byte little-endian
        // tag.
        byte[] mac = new byte[16];
        writeUnsignedIntLe(g0, mac, 0);
        writeUnsignedIntLe(g1, mac, 4);
        writeUnsignedIntLe(g2, mac, 8);
        writeUnsignedIntLe(g3, mac, 12);

        return mac;
    }

    public static long readUnsignedIntLe(int off, byte[] buf)
    {
        // & 0xff strips byte sign extension. The << 24 term is an int that can be negative and
        // widens with its high bits set, which the closing & 0xffffffffL clears. For example,
        // bytes 00 00 00 80 yield 2147483648. buf must hold four bytes from off.
        long n = buf[    off] & 0xff;
        n |= (buf[++off] & 0xff) <<  8;
        n |= (buf[++off] & 0xff) << 16;
        n |= (buf[++off] & 0xff) << 24;
        return n & 0xffffffffL;
    }

    public static void writeUnsignedIntLe(long n, byte[] buf, int off)
    {
        // Writes the low 32 bits of n least significant byte first, since (byte) n keeps only the
        // low 8 bits each time. For example, 0x01020304 becomes 04 03 02 01. buf must have four
        // bytes from off.
        for (int i = 0; i < 4; i++)
        {
            buf[    off] = (byte)n;
            n >>= 8;
            off++;
        }
    }
}
