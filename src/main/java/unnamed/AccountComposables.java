/*
 * Builds an account screen from functions that each take a composer and a changed bitmask. Each
 * function combines per-argument check results into a dirty mask, builds its content only when
 * that mask passes the gd.P test, and then attaches an object holding its arguments to the scope
 * returned by gd.s(). accountContent is the entry point: it picks sections from state.status and
 * calls sectionTitle, labeledButton and optionsSection, and optionsSection builds three optionRow
 * entries. Every node follows the same call order: build the policy, read gd.T and gd.m(), call
 * gd.b0(), call gd.l or gd.k0 depending on gd.S, run the qw5 setters, and close with a matching
 * gd.q(true).
 */
package unnamed;

import android.view.View;

import java.util.Locale;

import lt.aldeto.libraries.account_sdk.R;

public abstract class AccountComposables {

    /**
     * These values are computed once when the class loads and are shared by every function below.
     * In each cw8.b call, paddingSmall, paddingMedium and paddingLarge are passed as the fourth
     * argument, and colorSurface and colorOnSurface as the third.
     */
    public static final long colorSurface = nfc.d(4283782485L);
    public static final long colorOnSurface = nfc.d(4292233545L);
    public static final long paddingSmall = j6h.c(12);
    public static final long paddingMedium = j6h.c(18);
    public static final long paddingLarge = j6h.c(20);

    /**
     * Builds a row aligned by my3.t that holds cjb.a for the checked state, followed by the label
     * text; the row's own modifier carries checked and onCheckedChange.
     */
    public static final void labeledButton(String label, boolean checked, ab3 onCheckedChange, hu5 modifier, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(-850607701);
        // Each checked argument sets one of two bits depending on its check: label 4 or 2, checked
        // 32 or 16, onCheckedChange 256 or 128. modifier adds no bits, so bit 1024 can only come
        // from changed.
        int dirty = changed | (gd.g(label) ? 4 : 2) | (gd.h(checked) ? 32 : 16) | (gd.i(onCheckedChange) ? 256 : 128);
        // When label, checked and onCheckedChange all give their low bits and changed supplies
        // 1024, dirty & 0x493 is 2+16+128+1024 = 1170, which makes the second argument false. Any
        // high bit, or a missing 1024, makes it true. Bit 0 is passed separately as the first
        // argument.
        if (gd.P(dirty & 1, (dirty & 0x493) != 1170)) {
            ub0 verticalAlignment = my3.t;
            // The whole row toggles the checkbox
            hu5 toggleModifier = modifier.C(new r09(checked, null, true, true, null, onCheckedChange));
            un7 rowPolicy = tn7.a(kx.a, verticalAlignment, gd, 48);
            int compositeKey = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, toggleModifier);
            a61 nodeFactory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            qw5.f(gd, y41.f, rowPolicy);
            qw5.f(gd, y41.e, localMap);
            Integer key = compositeKey;
            qw5.f(gd, y41.g, key);
            qw5.d(gd, y41.h);
            qw5.f(gd, y41.d, materialized);
            // dirty >> 3 & 0xe moves checked's 16/32 bits down to 2/4 to line up with checked as
            // cjb.a's first argument, for example 32 >> 3 = 4. 0x30 is a fixed addition.
            cjb.a(checked, null, null, false, phb.c(eic.a(2131099711, gd), 0L, 0L, gd, 62), gd, dirty >> 3 & 0xe | 0x30, 44);
            // dirty & 0xe keeps label's bits in place, because label is also cw8.b's first
            // argument.
            cw8.b(label, null, colorSurface, paddingMedium, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gd,
                    dirty & 0xe | 0x6180, 0, 262122);
            gd.q(true);
        } else {
            gd.S();
        }
        // The object stores the caller's changed value rather than dirty, so this call's own check
        // bits are not carried into it.
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new LabeledButtonUpdate(label, checked, onCheckedChange, modifier, changed);
        }
    }

    /**
     * Lays out three optionRow entries at full width with two gaps between them. Each entry's
     * click runs an ActionDispatcher3 over actions, tagged 0, 1 or 2, and each selected flag comes
     * from comparing selectedOption with a fixed value.
     */
    public static final void optionsSection(int selectedOption, OptionsActions actions, hu5 modifier, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(-638552278);
        // selectedOption sets 4 or 2 and actions sets 32 or 16. modifier adds no bits, so the 128
        // that the 0x93 test expects (146 = 2+16+128) must come from changed.
        int dirty = changed | (gd.e(selectedOption) ? 4 : 2) | (gd.i(actions) ? 32 : 16);
        if (gd.P(dirty & 1, (dirty & 0x93) != 146)) {
            hu5 rowModifier = a88.d(modifier, 1.0F);
            un7 rowPolicy = tn7.a(kx.a, my3.r, gd, 0);
            int compositeKey = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, rowModifier);
            a61 nodeFactory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            qw5.f(gd, y41.f, rowPolicy);
            qw5.f(gd, y41.e, localMap);
            Integer key = compositeKey;
            qw5.f(gd, y41.g, key);
            qw5.d(gd, y41.h);
            qw5.f(gd, y41.d, materialized);
            String firstLabel = n0h.i(2132017520, gd);
            // The rows match selectedOption values 1, 4 and 3 in that order. So selectedOption = 4
            // marks only the middle row, and a value such as 2 or 0 marks none.
            boolean firstSelected = selectedOption == 1;
            int actionsDirty = dirty & 0x70;
            boolean firstChanged = actionsDirty == 32;
            Object firstClick = gd.M();
            rw5 empty = f51.a;
            // A new dispatcher is built and stored through gd.h0 when actions set bit 32 or when
            // the slot from gd.M() still holds the f51.a sentinel; otherwise the stored instance
            // is reused. The second and third rows follow the same rule with their own tag bytes.
            if (firstChanged || firstClick == empty) {
                firstClick = new ActionDispatcher3(actions, (byte) 0);
                gd.h0(firstClick);
            }
            xa3 firstOnClick = (xa3) firstClick;
            wn7 rowScope = wn7.a;
            eu5 base = eu5.a;
            // The fractions passed to rowScope.a are 0.25, 0.125, 0.25, 0.125 and 0.25, which add
            // up to 1.0 across the three rows and the two gaps.
            optionRow(2131231349, firstLabel, firstSelected, firstOnClick, rowScope.a(base, 0.25F, true), gd, 6);
            xxg.b(gd, rowScope.a(base, 0.125F, true));
            String secondLabel = n0h.i(2132017521, gd);
            boolean secondSelected = selectedOption == 4;
            boolean secondChanged = actionsDirty == 32;
            Object secondClick = gd.M();
            if (secondChanged || secondClick == empty) {
                secondClick = new ActionDispatcher3(actions, (byte) 1);
                gd.h0(secondClick);
            }
            optionRow(2131231350, secondLabel, secondSelected, (xa3) secondClick, rowScope.a(base, 0.25F, true), gd, 6);
            xxg.b(gd, rowScope.a(base, 0.125F, true));
            String thirdLabel = n0h.i(2132017522, gd);
            boolean thirdSelected = selectedOption == 3;
            boolean thirdChanged = actionsDirty == 32;
            Object thirdClick = gd.M();
            if (thirdChanged || thirdClick == empty) {
                thirdClick = new ActionDispatcher3(actions, (byte) 2);
                gd.h0(thirdClick);
            }
            optionRow(2131231351, thirdLabel, thirdSelected, (xa3) thirdClick, rowScope.a(base, 0.25F, true), gd, 6);
            gd.q(true);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new DispatchLambda(selectedOption, actions, modifier, changed, (byte) 28);
        }
    }

    /**
     * Places a full-width box holding a gold-framed icon, followed by the label, inside an outer
     * node whose modifier from l54.g carries onClick. The text colour depends on selected.
     */
    public static final void optionRow(int icon, String label, boolean selected, xa3 onClick, hu5 modifier, g51 composer, int changed) {
        gd3 gd = (gd3) composer;
        gd.Z(-1034559395);
        // label, selected, onClick and modifier set 32/16, 256/128, 2048/1024 and 16384/8192. icon
        // is never checked, so the 2 needed by the 0x2493 test against 9362 (2+16+128+1024+8192)
        // must come from changed.
        int dirty = changed | (gd.g(label) ? 32 : 16) | (gd.h(selected) ? 256 : 128) | (gd.i(onClick) ? 2048 : 1024)
                | (gd.g(modifier) ? 16384 : 8192);
        if (gd.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            tb0 horizontalAlignment = my3.x;
            hu5 clickableModifier = l54.g(15, onClick, modifier, null, false);
            w01 columnPolicy = v01.a(kx.c, horizontalAlignment, gd, 48);
            int compositeKey = Long.hashCode(gd.T);
            fl6 localMap = gd.m();
            hu5 materialized = ntd.g(gd, clickableModifier);
            a61 nodeFactory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            rm setMeasurePolicy = y41.f;
            qw5.f(gd, setMeasurePolicy, columnPolicy);
            rm setLocalMap = y41.e;
            qw5.f(gd, setLocalMap, localMap);
            Integer key = compositeKey;
            rm setCompositeKey = y41.g;
            qw5.f(gd, setCompositeKey, key);
            pg applyKey = y41.h;
            qw5.d(gd, applyKey);
            rm setModifier = y41.d;
            qw5.f(gd, setModifier, materialized);
            eu5 base = eu5.a;
            hu5 boxModifier = a88.d(base, 1.0F);
            rj5 boxPolicy = eg0.c(my3.c, false);
            int boxKey = Long.hashCode(gd.T);
            fl6 boxLocalMap = gd.m();
            hu5 boxMaterialized = ntd.g(gd, boxModifier);
            // This inner box reuses nodeFactory and the outer setters. It is closed by the
            // gd.q(true) that follows the icon, so the label is added to the outer node after the
            // box.
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            qw5.f(gd, setMeasurePolicy, boxPolicy);
            qw5.f(gd, setLocalMap, boxLocalMap);
            // pn0.o receives the key, gd and both key setters in place of the separate key steps
            // used for the outer node.
            pn0.o(boxKey, gd, setCompositeKey, gd, applyKey);
            qw5.f(gd, setModifier, boxMaterialized);
            // Gold frame behind the icon; the icon is inset only when selected
            xxg.b(gd, ng3.b(xwb.h(jg0.a.b(), 1.0F), eic.a(R.color.gold, gd), g8g.a));
            xxg.a(zsf.B(icon, gd, 6), xwb.h(a88.d(base, 1.0F), selected ? 2.0F : 0.0F), null, yb1.c, 0.0F, null, gd, 24632, 104);
            gd.q(true);
            long textColor;
            // Both arms pair gd.Y with gd.q(false) but use different ints. The selected arm reads
            // colour field a from the value behind px8.e, and the other arm uses colorSurface.
            if (selected) {
                gd.Y(961739109);
                textColor = ((ro2) gd.k(px8.e)).a;
                gd.q(false);
            } else {
                gd.Y(961739876);
                gd.q(false);
                textColor = colorSurface;
            }
            // dirty >> 3 & 0xe shifts label's 32/16 bits down to 4/2, because label is optionRow's
            // second argument but cw8.b's first.
            cw8.b(label, xwb.j(base, 0.0F, 8.0F, 1), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gd,
                    dirty >> 3 & 0xe | 0x30, 0, 262136);
            gd.q(true);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new OptionRowUpdate(icon, label, selected, onClick, modifier, changed);
        }
    }

    /**
     * Every status gets the rootView host, the top spacer, the TopBar and the bottom spacer. ERROR
     * adds the email text and a help action, SELECTION adds section titles, and both add two
     * labeledButton rows, optionsSection and ProgressIndicator.show. PROGRESS adds a block with
     * vx6.b, the support text and a support action.
     */
    public static final void accountContent(AccountUiState state, AccountActions actions, View rootView, hu5 modifier, g51 composer, int changed) {
        tb0 centerHorizontally = my3.x;
        ActivityStatus status = state.status;
        gd3 gd = (gd3) composer;
        gd.Z(531072476);
        // The modifier is always treated as defaulted (0xc00)
        int dirty = changed | (gd.g(state) ? 4 : 2) | (gd.g(actions) ? 32 : 16) | (gd.i(rootView) ? 256 : 128) | 0xc00;
        hu5 usedModifier;
        // state, actions and rootView set 4/2, 32/16 and 256/128, and 0xc00 always supplies 1024.
        // So the test against 1170 fails only when all three checks give their low bit and bit 0
        // is clear.
        if (gd.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // insets feeds both spacers. topSpacerHeight goes to the top one. contentColor takes
            // the same a88.e position in the bottom one, and superTransparentBackground picks
            // f01.h over f01.b for it.
            ScreenInsets insets = ResponsiveSizing.responsive(gd);
            ey1 density = (ey1) gd.k(c61.h);
            nw2 fillMaxSize = a88.c;
            rj5 boxPolicy = eg0.c(my3.c, false);
            int boxKey = Long.hashCode(gd.T);
            fl6 boxLocalMap = gd.m();
            hu5 boxMaterialized = ntd.g(gd, fillMaxSize);
            a61 nodeFactory = y41.b;
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            rm setMeasurePolicy = y41.f;
            qw5.f(gd, setMeasurePolicy, boxPolicy);
            rm setLocalMap = y41.e;
            qw5.f(gd, setLocalMap, boxLocalMap);
            Integer key = boxKey;
            rm setCompositeKey = y41.g;
            qw5.f(gd, setCompositeKey, key);
            pg applyKey = y41.h;
            qw5.d(gd, applyKey);
            rm setModifier = y41.d;
            qw5.f(gd, setModifier, boxMaterialized);
            // The ViewRefHandler wrapping rootView is cached in the slot. It is rebuilt only when
            // gd.i(rootView) returns true or the slot holds the f51.a sentinel.
            boolean viewChanged = gd.i(rootView);
            Object factory = gd.M();
            rw5 empty = f51.a;
            if (viewChanged || factory == empty) {
                factory = new ViewRefHandler(rootView, (byte) 3);
                gd.h0(factory);
            }
            ab3 viewFactory = (ab3) factory;
            vb0 center = my3.e;
            jg0 boxScope = jg0.a;
            eu5 base = eu5.a;
            hv.a(viewFactory, a88.n(boxScope.a(base, center), density.V(810), density.V(660)), null, gd, 0, 4);
            long background = ((k01) gd.k(m01.a)).p;
            tq3 rectangle = g8g.a;
            hu5 columnModifier = ng3.b(fillMaxSize, background, rectangle);
            tb0 start = my3.w;
            gx top = kx.c;
            w01 columnPolicy = v01.a(top, start, gd, 0);
            int columnKey = Long.hashCode(gd.T);
            fl6 columnLocalMap = gd.m();
            hu5 columnMaterialized = ntd.g(gd, columnModifier);
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            qw5.f(gd, setMeasurePolicy, columnPolicy);
            qw5.f(gd, setLocalMap, columnLocalMap);
            pn0.o(columnKey, gd, setCompositeKey, gd, applyKey);
            qw5.f(gd, setModifier, columnMaterialized);
            hu5 topSpacer = a88.e(a88.d(base, 1.0F), insets.topSpacerHeight);
            dc2 localColors = px8.e;
            xxg.b(gd, ng3.b(topSpacer, ((ro2) gd.k(localColors)).b, rectangle));
            HeaderSection.TopBar(null, n0h.i(2132018349, gd), zsf.B(2131231202, gd, 6), actions.onBack, null, gd, 512, 17);
            hu5 contentModifier = a88.d(x01.a(1.0F), 1.0F);
            w01 contentPolicy = v01.a(top, start, gd, 0);
            int contentKey = Long.hashCode(gd.T);
            fl6 contentLocalMap = gd.m();
            hu5 contentMaterialized = ntd.g(gd, contentModifier);
            gd.b0();
            if (gd.S) {
                gd.l(nodeFactory);
            } else {
                gd.k0();
            }
            qw5.f(gd, setMeasurePolicy, contentPolicy);
            qw5.f(gd, setLocalMap, contentLocalMap);
            pn0.o(contentKey, gd, setCompositeKey, gd, applyKey);
            qw5.f(gd, setModifier, contentMaterialized);
            ActivityStatus error = ActivityStatus.ERROR;
            if (status == error) {
                gd.Y(191442119);
                cw8.b(state.email, xwb.l(a88.d(base, 1.0F), 16.0F, 16.0F, 16.0F, 0.0F, 8), colorOnSurface, paddingLarge, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, gd, 25008, 0, 262120);
                // Locale.ROOT makes the upper-casing come out the same whatever the device locale.
                String actionLabel = n0h.i(2132017807, gd).toUpperCase(Locale.ROOT);
                long primary = ((ro2) gd.k(localColors)).a;
                hu5 actionModifier = xwb.l(new lq3(centerHorizontally), 0.0F, 16.0F, 16.0F, 0.0F, 9);
                cw8.b(actionLabel, l54.g(15, actions.onHelpClick, actionModifier, null, false), primary, paddingSmall, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, gd, 24576, 0, 262120);
                gd.q(false);
            } else {
                gd.Y(192284916);
                gd.q(false);
            }
            ActivityStatus selection = ActivityStatus.SELECTION;
            if (status == selection) {
                gd.Y(192354883);
                String title = n0h.i(2132017748, gd);
                // sectionTitle takes changed first and text last. Passing 48 = 32 + 16 supplies
                // the 16 its mask test needs.
                sectionTitle(48, gd, xwb.l(base, 16.0F, 32.0F, 16.0F, 0.0F, 8), title);
                gd.q(false);
            } else {
                gd.Y(192586484);
                gd.q(false);
            }
            // This block runs for SELECTION and ERROR. The affiliation title inside it is added
            // only for SELECTION, so ERROR gets the two labeledButton rows and optionsSection
            // without it.
            if (status != selection && status != error) {
                gd.Y(193989172);
                gd.q(false);
            } else {
                gd.Y(192728340);
                // Each labeledButton is given 3072 = 2048 + 1024 as changed, which supplies the
                // 1024 its mask test expects.
                labeledButton(n0h.i(2132017720, gd), state.emailValue, actions.onEmailChanged,
                        xwb.l(base, 16.0F, 16.0F, 0.0F, 0.0F, 12), gd, 3072);
                labeledButton(n0h.i(2132017820, gd), state.password, actions.onPasswordChanged,
                        xwb.l(base, 16.0F, 16.0F, 0.0F, 0.0F, 12), gd, 3072);
                if (status == selection) {
                    gd.Y(193454763);
                    String affiliationTitle = n0h.i(2132018115, gd);
                    sectionTitle(48, gd, xwb.l(base, 16.0F, 54.0F, 16.0F, 0.0F, 8), affiliationTitle);
                    gd.q(false);
                } else {
                    gd.Y(193709428);
                    gd.q(false);
                }
                // 384 = 256 + 128 supplies the 128 that optionsSection's 0x93 test expects.
                // actions.onToggleA is passed as the whole OptionsActions value.
                optionsSection(state.selectedAffiliation, actions.onToggleA, xwb.l(base, 16.0F, 16.0F, 16.0F, 0.0F, 8), gd, 384);
                gd.q(false);
            }
            // Matches the content column's gd.b0(). The gd.q(true) after the bottom spacer then
            // matches the outer column, and the one just before usedModifier matches the box.
            gd.q(true);
            if (status != selection && status != error) {
                gd.Y(378034794);
                gd.q(false);
            } else {
                gd.Y(377640784);
                // Added for the same two statuses, but to the outer column after the content
                // column has been closed.
                ProgressIndicator.show(state.marketingOptIn, actions.onTermsChanged,
                        a88.s(a88.d(xwb.j(new lq3(centerHorizontally), 0.0F, 8.0F, 1), 0.8F), 0.0F, 450.0F, 1), false, 0L, 0L,
                        0.0F, 0.0F, gd, 0, 248);
                gd.q(false);
            }
            xxg.b(gd, ng3.b(a88.e(a88.d(base, 1.0F), insets.contentColor), insets.superTransparentBackground ? f01.h : f01.b,
                    rectangle));
            gd.q(true);
            // The PROGRESS block is a further column added to the box after the outer column is
            // closed, positioned with my3.k.
            if (status == ActivityStatus.PROGRESS) {
                gd.Y(141736883);
                hu5 progressModifier = xwb.j(a88.d(boxScope.a(base, my3.k), 1.0F), 16.0F, 0.0F, 2);
                w01 progressPolicy = v01.a(top, start, gd, 0);
                int progressKey = Long.hashCode(gd.T);
                fl6 progressLocalMap = gd.m();
                hu5 progressMaterialized = ntd.g(gd, progressModifier);
                gd.b0();
                if (gd.S) {
                    gd.l(nodeFactory);
                } else {
                    gd.k0();
                }
                qw5.f(gd, setMeasurePolicy, progressPolicy);
                qw5.f(gd, setLocalMap, progressLocalMap);
                pn0.o(progressKey, gd, setCompositeKey, gd, applyKey);
                qw5.f(gd, setModifier, progressMaterialized);
                // The result is true when state's check set 4. In that case, or when the slot
                // holds the sentinel, a new DispatchingAction2 over state is stored and later
                // passed to vx6.b.
                boolean stateChanged = (dirty & 0xe) == 4;
                Object progress = gd.M();
                if (stateChanged || progress == empty) {
                    progress = new DispatchingAction2(state, (byte) 6);
                    gd.h0(progress);
                }
                vx6.b((xa3) progress, a88.d(base, 1.0F), 0L, 0L, 0, 0.0F, null, gd, 48, 124);
                cw8.b(state.supportText, xwb.l(new lq3(centerHorizontally), 0.0F, 16.0F, 0.0F, 0.0F, 13), colorSurface, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gd, 384, 0, 262136);
                String actionLabel = n0h.i(2132017707, gd).toUpperCase(Locale.ROOT);
                long primary = ((ro2) gd.k(localColors)).a;
                tb0 end = my3.y;
                hu5 actionModifier = xwb.l(new lq3(end), 0.0F, 16.0F, 16.0F, 0.0F, 9);
                cw8.b(actionLabel, l54.g(15, actions.onSupportClick, actionModifier, null, false), primary, paddingSmall, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, gd, 24576, 0, 262120);
                // gd.q(true) matches this column's gd.b0(), and gd.q(false) matches
                // gd.Y(141736883), keeping the same pairing as the other branch.
                gd.q(true);
                gd.q(false);
            } else {
                gd.Y(143286976);
                gd.q(false);
            }
            gd.q(true);
            // In the built branch the passed modifier is never read, and eu5.a is handed on in its
            // place. The skipped branch hands on the caller's modifier.
            usedModifier = base;
        } else {
            gd.S();
            usedModifier = modifier;
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new AccountContentUpdate((byte) 16, changed, state, actions, rootView, usedModifier);
        }
    }

    /**
     * Draws text at full width with colorSurface, paddingLarge, h73.f, k89.a and bq8(3). The
     * parameter order is changed, composer, modifier, text, and both callers follow it.
     */
    public static final void sectionTitle(int changed, g51 composer, hu5 modifier, String text) {
        gd3 gd = (gd3) composer;
        gd.Z(1804704201);
        int dirty = (gd.g(text) ? 4 : 2) | changed;
        // text sets 4 or 2. The 16 in the 0x13 test against 18 must come from changed, as in the
        // 48 that both callers pass.
        if (gd.P(dirty & 1, (dirty & 0x13) != 18)) {
            k63 fontFamily = k89.a;
            h73 fontWeight = h73.f;
            hu5 textModifier = a88.d(modifier, 1.0F);
            bq8 textAlign = new bq8(3);
            // dirty & 0xe carries text's bits into cw8.b, because text is its first argument.
            cw8.b(text, textModifier, colorSurface, paddingLarge, fontWeight, fontFamily, 0L, null, textAlign, 0L, 0, false, 0, 0,
                    null, gd, dirty & 0xe | 0x186180, 0, 260904);
        } else {
            gd.S();
        }
        ma7 scope = gd.s();
        if (scope != null) {
            scope.d = new SectionTitleUpdate(text, modifier, changed, (byte) 3);
        }
    }
}
