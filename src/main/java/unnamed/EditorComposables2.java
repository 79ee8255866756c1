/*
 * Builds a radius-editing screen out of nested layout calls, and also holds two helpers that have
 * nothing to do with it: a service starter that tracks a wake holder, and a geometry containment
 * test. editorScreen reads the UI state and seven method references from a SettingsStore and hands
 * them to editorLayout. editorLayout places dialogActions and statusText, then radiusEditorRow
 * with its two actionButtons, then an optional discard dialog. Each layout method packs one bit
 * slot per parameter into an int and hands shifted, masked parts of it to the calls beneath it.
 * The static lock and wakeLock are shared by startWakefulService and releaseWakefulIntent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Has only static members, so it is never instantiated. The layout methods reach each other
 * directly, and the wake helpers share the two static fields below.
 */
public abstract class EditorComposables2 {

    /**
     * Created on the first startWakefulService call and never reset to null. Read and written only
     * inside synchronized (lock), and the same instance serves every later intent.
     */
    public static kn9 wakeLock;
    /**
     * Monitor for both wake helpers. It covers the lazy creation of wakeLock and the
     * read-then-write of each intent's wakeful flag, so a concurrent start and release cannot
     * interleave.
     */
    public static final Object lock = new Object();

    /**
     * Draws str with the value text style and onSurface color. Bits 1-2 of changedValue are the
     * slot for str and bits 4-5 are the slot for modifier; bit 0 travels in the low bit handed to
     * P.
     */
    public static final void indentedText(int changedValue, g51 composer, hu5 modifier, String str) {
        gd3 composerImpl = (gd3) composer;
        int changed;
        composerImpl.Z(162081199);
        // A zero slot means the caller left it unset, so it is filled here: with 4 when
        // composerImpl.g(str) is true, otherwise 2. A caller that already wrote 4 or 2 keeps its
        // value, and the check is skipped.
        if ((changedValue & 6) == 0) {
            changed = (composerImpl.g(str) ? 4 : 2) | changedValue;
        } else {
            changed = changedValue;
        }
        if ((changedValue & 48) == 0) {
            changed |= composerImpl.g(modifier) ? 32 : 16;
        }
        // The mask 19 keeps bits 0, 1 and 4. The result equals 18 only when both slots hold their
        // false-case values (2 and 16) and bit 0 is clear. Example: str gave 4 and modifier gave
        // 16, so 20 & 19 = 16, which is not 18, and the drawing branch runs.
        if (composerImpl.P(changed & 1, (changed & 19) != 18)) {
            hu5 paddedModifier = xwb.l(modifier, 0.0f, 0.0f, 15.0f, 0.0f, 11);
            cx8 textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.local)).valueStyle;
            // changed & 14 hands only the str slot (bits 1-3) to cw8.b as its own changed flags.
            // The modifier slot is left out because a padded modifier is passed instead of the
            // original.
            cw8.b(str, paddedModifier, ((AppColors) composerImpl.k(LocalAppColors.local)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, changed & 14, 0, 131064);
        } else {
            composerImpl.S();
        }
        ma7 recomposeScope = composerImpl.s();
        if (recomposeScope != null) {
            // Captures the arguments and the caller's original changedValue, not the locally
            // computed changed, so a later replay starts from the same flags the caller gave.
            recomposeScope.d = new LabelTextUpdate(str, modifier, changedValue, (byte) 0);
        }
    }

    /**
     * Shows either one resolved message for a non-null authState, or a pair of label/value texts
     * for str and str2, inside a full-width row on the surface color.
     */
    public static final void statusText(String str, String str2, AuthState authState, g51 composer, int changedValue) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(1205948748);
        // Unlike the sibling methods, this ORs in fresh results for all three slots without first
        // testing whether the caller set them. The caller here passes 0, so the result is the
        // same.
        int changed = changedValue | (composerImpl.g(str) ? 4 : 2) | (composerImpl.g(str2) ? 32 : 16) | (composerImpl.g(authState) ? 256 : 128);
        // 147 keeps bits 0, 1, 4 and 7, one false-case bit per slot. 146 means str, str2 and
        // authState all took their false-case values (2, 16, 128) and bit 0 is clear.
        if (composerImpl.P(changed & 1, (changed & 147) != 146)) {
            eu5 modifierCompanion = eu5.a;
            hu5 fullWidth = a88.d(modifierCompanion, 1.0f);
            dc2 colorsLocal = LocalAppColors.local;
            hu5 paddedModifier = xwb.l(ng3.b(fullWidth, ((AppColors) composerImpl.k(colorsLocal)).surface, g8g.a), 15.0f, 10.0f, 0.0f, 10.0f, 4);
            ub0 alignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, alignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materializedModifier = ntd.g(composerImpl, paddedModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, rowPolicy);
            qw5.f(composerImpl, y41.e, localMap);
            Integer numValueOf = Integer.valueOf(keyHash);
            qw5.f(composerImpl, y41.g, numValueOf);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, materializedModifier);

            wn7 rowScope = wn7.a;

            // Each branch opens with Y under its own key and ends with q(false), so the two
            // layouts stay apart. A null authState falls to the two-pair layout.
            if (authState != null) {
                composerImpl.Y(-2023838351);
                String message = ScopeProvider.resolveText(authState, composerImpl);
                hu5 weightedModifier = xwb.l(rowScope.a(modifierCompanion, 1.0f, true), 0.0f, 0.0f, 15.0f, 0.0f, 11);
                cx8 textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.local)).labelStyle;
                cw8.b(message, weightedModifier, ((AppColors) composerImpl.k(colorsLocal)).onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-2023528413);
                paddedText(n0h.i(2132017698, composerImpl), composerImpl, 0);
                // changed & 14 moves the str slot unchanged into indentedText's str slot. It is
                // nonzero, so indentedText skips its own check for str.
                indentedText(changed & 14, composerImpl, rowScope.a(modifierCompanion, 1.0f, true), str);
                paddedText(n0h.i(2132017812, composerImpl), composerImpl, 0);
                // str2's slot sits at bits 4-6; shifting right by 3 moves it to bits 1-3. Example:
                // 32 >> 3 = 4, and 4 & 14 = 4, so indentedText sees an already-set slot.
                indentedText((changed >> 3) & 14, composerImpl, rowScope.a(modifierCompanion, 1.0f, true), str2);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 recomposeScope = composerImpl.s();
        if (recomposeScope != null) {
            recomposeScope.d = new StatusTextUpdate(str, str2, authState, changedValue, (byte) 0);
        }
    }

    /**
     * Builds a column with a bar background, then a fixed 56-height toolbar row. The row holds the
     * cancel control, a weighted gap, and a clickable uppercase label wired to onSaveClicked.
     */
    public static final void dialogActions(boolean isNewLayout, xa3 onCancelClicked, xa3 onSaveClicked, g51 composer, int changedValue) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(275598574);
        int changed;
        if ((changedValue & 6) == 0) {
            changed = (composerImpl.h(isNewLayout) ? 4 : 2) | changedValue;
        } else {
            changed = changedValue;
        }
        if ((changedValue & 48) == 0) {
            changed |= composerImpl.i(onCancelClicked) ? 32 : 16;
        }
        if ((changedValue & 384) == 0) {
            changed |= composerImpl.i(onSaveClicked) ? 256 : 128;
        }
        // Same test as statusText: 147 picks the false-case bits of the isNewLayout,
        // onCancelClicked and onSaveClicked slots plus bit 0.
        if (composerImpl.P(changed & 1, (changed & 147) != 146)) {
            eu5 modifierCompanion = eu5.a;
            hu5 fullWidth = a88.d(modifierCompanion, 1.0f);
            w01 columnPolicy = v01.a(kx.c, my3.w, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materializedModifier = ntd.g(composerImpl, fullWidth);
            z41.l.getClass();
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            rm policySetter = y41.f;
            qw5.f(composerImpl, policySetter, columnPolicy);
            rm localsSetter = y41.e;
            qw5.f(composerImpl, localsSetter, localMap);
            Integer numValueOf = Integer.valueOf(keyHash);
            rm hashSetter = y41.g;
            qw5.f(composerImpl, hashSetter, numValueOf);
            pg nodeHook = y41.h;
            qw5.d(composerImpl, nodeHook);
            rm modifierSetter = y41.d;
            qw5.f(composerImpl, modifierSetter, materializedModifier);

            hu5 barFill = a88.d(modifierCompanion, 1.0f);
            WeakHashMap insetsHolders = lq9.w;
            // Bar padding comes from dec.b(composerImpl).f, applied to a full-width modifier
            // before the bar background is drawn behind it.
            hu5 insetsPadded = kgg.e(barFill, dec.b(composerImpl).f);
            long barBackground = ((AppColors) composerImpl.k(LocalAppColors.local)).barBackground;
            tq3 rectangle = g8g.a;
            xxg.b(composerImpl, ng3.b(insetsPadded, barBackground, rectangle));
            hu5 toolbarSize = a88.e(a88.d(modifierCompanion, 1.0f), 56.0f);
            dc2 toolbarColorsLocal = LocalColors.local;
            hu5 toolbarModifier = ng3.b(toolbarSize, ((ToolbarColors) composerImpl.k(toolbarColorsLocal)).background, rectangle);
            ub0 alignment = my3.t;
            un7 rowPolicy = tn7.a(kx.a, alignment, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            fl6 rowLocalMap = composerImpl.m();
            hu5 rowModifier = ntd.g(composerImpl, toolbarModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, policySetter, rowPolicy);
            qw5.f(composerImpl, localsSetter, rowLocalMap);
            NodeUpdater.setKeyHashAndApply(rowKeyHash, composerImpl, hashSetter, composerImpl, nodeHook);
            qw5.f(composerImpl, modifierSetter, rowModifier);
            // onCancelClicked's slot (bits 4-6) is shifted down to bits 1-3 with & 14 to become
            // mae.a's first slot. 1572864 then sets both bits of a higher slot as a fixed flag.
            mae.a(onCancelClicked, null, false, null, null, null, ColorTokens.cancelButtonContent, composerImpl, (changed >> 3) & 14 | 1572864, 62);
            xxg.b(composerImpl, new vn4(1.0f, true));

            // Picks one of two string resources by isNewLayout. It uppercases with Locale.ROOT so
            // the label does not vary with the device language.
            String string = n0h.i(isNewLayout ? 2132017801 : 2132017839, composerImpl).toUpperCase(Locale.ROOT);
            // getClass() throws NullPointerException if the resource lookup returned null, which
            // stops here instead of inside the text call.
            string.getClass();
            hu5 buttonModifier = a88.t(xwb.j(l54.g(15, onSaveClicked, a88.c(modifierCompanion, 1.0f), null, false), 15.0f, 0.0f, 2), 2);
            cx8 textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.local)).labelStyle;
            cw8.b(string, buttonModifier, ((ToolbarColors) composerImpl.k(toolbarColorsLocal)).content, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
            // Two q(true) calls, matching the two b0() blocks this method opened: the outer column
            // and the toolbar row, closed innermost first.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        ma7 recomposeScope = composerImpl.s();
        if (recomposeScope != null) {
            recomposeScope.d = new DialogActionsUpdate(isNewLayout, onCancelClicked, onSaveClicked, changedValue, (byte) 1);
        }
    }

    /**
     * Logs at error level under the fixed tag "OMIDLIB", with the exception's stack trace
     * attached.
     */
    public static void logError(String str, Exception exc) {
        Log.e("OMIDLIB", str, exc);
    }

    /**
     * Does nothing when no holder has been created yet, or when the intent is not flagged. This
     * makes a second release of the same intent a no-op.
     */
    public static void releaseWakefulIntent(Intent intent) {
        synchronized (lock) {
            kn9 currentWakeLock = wakeLock;
            if (currentWakeLock != null) {
                // Clears the flag before calling c(), so each flagged intent triggers c() at most
                // once, even if the same intent is released again.
                if (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    currentWakeLock.c();
                }
            }
        }
    }

    /**
     * Starts the service named by intent while marking the intent with the wakeful flag. It
     * returns what Context.startService returns, which is null when no matching service exists.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        ComponentName componentNameStartService;
        synchronized (lock) {
            // Lazy creation under lock, so concurrent first calls still produce a single shared
            // holder. Its g field is set inside the holder's own a monitor.
            if (wakeLock == null) {
                kn9 newWakeLock = new kn9(context, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock = newWakeLock;
                synchronized (newWakeLock.a) {
                    newWakeLock.g = true;
                }
            }
            // The old flag is read before it is forced to true. An intent that was already flagged
            // is still started, but it does not call a(60000L) a second time.
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            componentNameStartService = context.startService(intent);
            // a(60000L) runs only when the start returned a component. A null result leaves the
            // intent flagged but adds nothing to the holder.
            if (componentNameStartService != null) {
                if (!booleanExtra) {
                    wakeLock.a(60000L);
                }
            }
        }
        return componentNameStartService;
    }

    /**
     * Runs up to three tests in order and returns true at the first that sets its flag. The
     * cheapest test goes first. False comes back when the envelope test fails or when all three
     * flags stay false.
     */
    public static boolean isContainedIn(dq6 polygon, ne3 geometry) {
        fi2 envelope = polygon.w();
        // Every later check depends on this test of the polygon's envelope against the geometry's
        // envelope; if it fails, the method returns false at once.
        if (envelope.n(geometry.w())) {
            gi2 containmentCheck = new gi2();
            containmentCheck.c = false;
            containmentCheck.b = envelope;
            // The checker is seeded with the polygon envelope and a false flag before a(geometry)
            // runs; its c field holds the outcome.
            containmentCheck.a(geometry);
            if (containmentCheck.c) {
                return true;
            }
            // The second check takes the polygon's f.f and a fresh envelope, and reports through
            // its e field, which starts false.
            re3 relation = new re3((byte) 0);
            relation.e = false;
            relation.f = polygon.f.f;
            relation.c = polygon.w();
            relation.a(geometry);
            if (relation.e) {
                return true;
            }
            re3 relation2 = new re3((byte) 1);
            relation2.e = false;
            fi2 envelope2 = polygon.w();
            relation2.c = envelope2;
            // The third check uses a vkf built on the envelope. It is given four points, each
            // pairing x from envelope2.a or .b with y from .c or .e, so every combination of the
            // two x and two y values appears once.
            vkf intersectionBuilder = new vkf();
            intersectionBuilder.a = new y26((byte) 2);
            intersectionBuilder.c = envelope2;
            double x1 = envelope2.a;
            double y1 = envelope2.c;
            intersectionBuilder.e = new ad1(x1, y1);
            double x2 = envelope2.b;
            double y2 = envelope2.e;
            intersectionBuilder.f = new ad1(x2, y2);
            intersectionBuilder.h = new ad1(x1, y2);
            intersectionBuilder.b = new ad1(x2, y1);
            relation2.f = intersectionBuilder;
            relation2.a(geometry);
            // The third flag becomes the result directly, so false here means all three checks
            // failed.
            return relation2.e;
        }
        return false;
    }


    /**
     * Lays out two columns: a top-padded block with dialogActions and statusText, a weighted gap,
     * then radiusEditorRow with bottom padding. The discard dialog is added only when
     * showDiscardDialog is set. Nine parameters fill slots 1 to 9, each three bits wide.
     */
    public static final void editorLayout(FieldCircleUiState fieldCircleUiState, hu5 modifierVar, xa3 actionFunction, xa3 actionFunction2,
                                          xa3 actionFunction3, xa3 actionFunction4, xa3 actionFunction5, xa3 actionFunction6, xa3 actionFunction7, g51 composer, int changedValue) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(655419379);
        int changed;
        if ((changedValue & 6) == 0) {
            // With bit 3 set, fieldCircleUiState is checked with composerImpl.i instead of
            // composerImpl.g. editorScreen always passes that bit.
            changed = (((changedValue & 8) == 0 ? composerImpl.g(fieldCircleUiState) : composerImpl.i(fieldCircleUiState)) ? 4 : 2) | changedValue;
        } else {
            changed = changedValue;
        }
        if ((changedValue & 48) == 0) {
            changed |= composerImpl.g(modifierVar) ? 32 : 16;
        }
        if ((changedValue & 384) == 0) {
            changed |= composerImpl.i(actionFunction) ? 256 : 128;
        }
        if ((changedValue & 3072) == 0) {
            changed |= composerImpl.i(actionFunction2) ? 2048 : 1024;
        }
        if ((changedValue & 24576) == 0) {
            changed |= composerImpl.i(actionFunction3) ? 16384 : 8192;
        }
        if ((196608 & changedValue) == 0) {
            changed |= composerImpl.i(actionFunction4) ? 131072 : 65536;
        }
        if ((1572864 & changedValue) == 0) {
            changed |= composerImpl.i(actionFunction5) ? 1048576 : 524288;
        }
        if ((12582912 & changedValue) == 0) {
            changed |= composerImpl.i(actionFunction6) ? 8388608 : 4194304;
        }
        if ((100663296 & changedValue) == 0) {
            changed |= composerImpl.i(actionFunction7) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of the false-case bits of all nine slots (2, 16, 128, 1024, 8192,
        // 65536, 524288, 4194304, 33554432). 38347923 adds bit 0, so equality needs every slot in
        // its false case.
        if (composerImpl.P(changed & 1, (38347923 & changed) != 38347922)) {
            // Shifting right by 3 lines up the action slots with the callee layouts. Slot 3 (384)
            // becomes slot 2 (48), which is where dialogActions and radiusEditorRow expect their
            // first callback.
            int shifted = changed >> 3;
            tb0 horizontalAlignment = my3.w;
            gx verticalArrangement = kx.c;
            w01 columnPolicy = v01.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int pos = Long.hashCode(composerImpl.T);
            fl6 scope = composerImpl.m();
            hu5 combinedModifier = ntd.g(composerImpl, modifierVar);
            z41.l.getClass();
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            rm policySetter = y41.f;
            qw5.f(composerImpl, policySetter, columnPolicy); // measure policy
            rm localsSetter = y41.e;
            qw5.f(composerImpl, localsSetter, scope);
            Integer numPos = Integer.valueOf(pos);
            rm hashSetter = y41.g;
            qw5.f(composerImpl, hashSetter, numPos);
            pg nodeHook = y41.h;
            qw5.d(composerImpl, nodeHook);
            rm modifierSetter = y41.d;
            qw5.f(composerImpl, modifierSetter, combinedModifier); // modifier
            eu5 modifierCompanion = eu5.a;
            hu5 topModifier = SystemBarPadding.top(modifierCompanion, composerImpl, 6);
            w01 columnPolicy2 = v01.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int pos2 = Long.hashCode(composerImpl.T);
            fl6 scope2 = composerImpl.m();
            hu5 combinedModifier2 = ntd.g(composerImpl, topModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, policySetter, columnPolicy2); // measure policy
            qw5.f(composerImpl, localsSetter, scope2);
            NodeUpdater.setKeyHashAndApply(pos2, composerImpl, hashSetter, composerImpl, nodeHook);
            qw5.f(composerImpl, modifierSetter, combinedModifier2);
            // 1008 keeps bits 4-9 of shifted. These are actionFunction's and actionFunction2's
            // slots, now at dialogActions' 48 and 384. Its isNewLayout slot stays 0 and is checked
            // there.
            dialogActions(fieldCircleUiState.isNewLayout, actionFunction, actionFunction2, composerImpl, shifted & 1008); // Cancel, Save
            // Passes 0 so that statusText works out all three of its slots itself.
            statusText(fieldCircleUiState.primaryValue, fieldCircleUiState.secondaryValue, fieldCircleUiState.authState, composerImpl, 0);
            composerImpl.q(true);
            xxg.b(composerImpl, new vn4(1.0f, true));
            hu5 bottomModifier = SystemBarPadding.bottom(modifierCompanion, composerImpl, 6);
            // 523264 keeps bits 10-18 of shifted. These are actionFunction3 to 5, moved from
            // 24576, 196608 and 1572864 down to 3072, 24576 and 196608, which are
            // radiusEditorRow's callback slots.
            radiusEditorRow(fieldCircleUiState.radiusText, fieldCircleUiState.canUndo, fieldCircleUiState.canRedo, actionFunction3, actionFunction4, actionFunction5, bottomModifier, composerImpl, shifted & 523264);
            composerImpl.q(true);

            if (fieldCircleUiState.showDiscardDialog) {
                composerImpl.Y(678756485);
                String stringDiscardChangesTitle = n0h.i(2132017456, composerImpl);
                String stringDiscardChangesMessage = n0h.i(2132017417, composerImpl);
                String stringDiscardChangesConfirm = n0h.i(2132017377, composerImpl);

                // Shifting by 18 moves actionFunction6's slot (bits 22-24) to bits 4-6 and
                // actionFunction7's slot (bits 25-27) to bits 7-9. The masks 112 and 896 keep just
                // those two.
                int i3 = changed >> 18;
                AlertButton.TitledCard(stringDiscardChangesMessage,
                        actionFunction6, actionFunction7, null, stringDiscardChangesTitle, stringDiscardChangesConfirm, true, false, composerImpl, (i3 & 112) | 12582912 | (i3 & 896), 296); // discard, dismiss

                composerImpl.q(false);
            } else {
                // The false branch still opens and closes a group under a separate key, so both
                // branches leave the same number of groups.
                composerImpl.Y(679110319);
                composerImpl.q(false);
            }
        } else {
            composerImpl.S();
        }

        ma7 scopeUpdateScope = composerImpl.s();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d =
                    new EditorLayoutUpdate(fieldCircleUiState, modifierVar, actionFunction, actionFunction2, actionFunction3, actionFunction4, actionFunction5,
                            actionFunction6, actionFunction7, changedValue, (byte) 0);
        }
    }


    /**
     * Draws str with the label style, onSurface scaled by 0.6f through f01.b, and a modifier built
     * with 5.0f. statusText uses it before each value.
     */
    public static final void paddedText(String str, g51 composer, int changedValue) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-271195607);
        // Mask 3 keeps bit 0 and the false-case bit 2 of the str slot. 2 means str took its false
        // case and bit 0 is clear. Example: a true check gives 4, 4 & 3 = 0, and drawing runs.
        int changedA = changedValue | (composerImpl.g(str) ? 4 : 2);
        if (composerImpl.P(changedA & 1, (changedA & 3) != 2)) {

            hu5 modifierVarL = xwb.l(eu5.a, 0.0f, 0.0f, 5.0f, 0.0f, 11);
            cx8 textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.local)).labelStyle;
            long color = f01.b(((AppColors) composerImpl.k(LocalAppColors.local)).onSurface, 0.6f);

            // Passes the str slot together with 48, which sets both bits of cw8.b's second slot
            // for the fixed modifier.
            cw8.b(str, modifierVarL, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, (changedA & 14) | 48, 0, 131064);
        } else {
            composerImpl.S();
        }

        ma7 scopeUpdateScope = composerImpl.s();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new SectionHeaderUpdate((byte) 4, changedValue, str);
        }
    }

    /**
     * Entry point: reads uiState from settingsStore, creates or reuses seven method references to
     * its handlers, and passes everything to editorLayout.
     */
    public static final void editorScreen(SettingsStore settingsStore, hu5 modifierVar, g51 composer, int changedValue) {
        // getClass() throws NullPointerException on a null store before anything is emitted.
        settingsStore.getClass();
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-1896394758);

        // The store slot is filled with composerImpl.i and modifierVar's slot with composerImpl.g.
        // Caller bits in those slots are ORed in rather than replaced.
        int changed = (composerImpl.i(settingsStore) ? 4 : 2) | changedValue | (composerImpl.g(modifierVar) ? 32 : 16);

        if (composerImpl.P(changed & 1, (changed & 19) != 18)) {
            FieldCircleUiState uiState = settingsStore.getUiState();

            // i == 4 means the store's slot already holds the true-case value, which forces every
            // reference below to be rebuilt without calling composerImpl.i again.
            int i = changed & 14;

            // A new reference is made and handed to h0 when the store is flagged or when M()
            // returns the marker f51.a; otherwise the object from M() is reused. The same pattern
            // repeats for all seven handlers.
            boolean cancelChanged = i == 4 || composerImpl.i(settingsStore);
            Object cancelWrapper = composerImpl.M();
            rw5 emptyMarker = f51.a;
            if (cancelChanged || cancelWrapper == emptyMarker) {
                WaylineShiftRef cancelRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onCancelClicked", "onCancelClicked()V", 0, (byte) 16);
                composerImpl.h0(cancelRef);
                cancelWrapper = cancelRef;
            }
            xa3 actionFunctionH = (xa3) (te4) cancelWrapper;

            boolean saveChanged = i == 4 || composerImpl.i(settingsStore);
            Object saveWrapper = composerImpl.M();
            if (saveChanged || saveWrapper == emptyMarker) {
                WaylineShiftRef saveRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onSaveClicked", "onSaveClicked()V", 0, (byte) 17);
                composerImpl.h0(saveRef);
                saveWrapper = saveRef;
            }
            xa3 actionFunctionH2 = (xa3) (te4) saveWrapper;

            boolean radiusChanged = i == 4 || composerImpl.i(settingsStore);
            Object radiusWrapper = composerImpl.M();
            if (radiusChanged || radiusWrapper == emptyMarker) {
                WaylineShiftRef radiusRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onRadiusClicked", "onRadiusClicked()V", 0, (byte) 18);
                composerImpl.h0(radiusRef);
                radiusWrapper = radiusRef;
            }
            xa3 actionFunctionH3 = (xa3) (te4) radiusWrapper;

            boolean undoChanged = i == 4 || composerImpl.i(settingsStore);
            Object undoWrapper = composerImpl.M();
            if (undoChanged || undoWrapper == emptyMarker) {
                WaylineShiftRef undoRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onUndoClicked", "onUndoClicked()V", 0, (byte) 19);
                composerImpl.h0(undoRef);
                undoWrapper = undoRef;
            }
            xa3 actionFunctionH4 = (xa3) (te4) undoWrapper;

            boolean redoChanged = i == 4 || composerImpl.i(settingsStore);
            Object redoWrapper = composerImpl.M();
            if (redoChanged || redoWrapper == emptyMarker) {
                WaylineShiftRef redoRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onRedoClicked", "onRedoClicked()V", 0, (byte) 20);
                composerImpl.h0(redoRef);
                redoWrapper = redoRef;
            }
            xa3 actionFunctionH5 = (xa3) (te4) redoWrapper;

            boolean discardChanged = i == 4 || composerImpl.i(settingsStore);
            Object discardWrapper = composerImpl.M();
            if (discardChanged || discardWrapper == emptyMarker) {
                WaylineShiftRef discardRef = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onDiscardConfirmed", "onDiscardConfirmed()V", 0, (byte) 21);
                composerImpl.h0(discardRef);
                discardWrapper = discardRef;
            }
            xa3 actionFunctionH6 = (xa3) (te4) discardWrapper;

            boolean dismissChanged = i == 4 || composerImpl.i(settingsStore);
            Object dismissWrapper = composerImpl.M();
            if (dismissChanged || dismissWrapper == emptyMarker) {
                // The dismiss reference is stored straight into dismissWrapper; the other six use
                // a temporary, with the same effect.
                dismissWrapper = new WaylineShiftRef(0, settingsStore, SettingsStore.class, "onDiscardDismissed", "onDiscardDismissed()V", 0, (byte) 22);
                composerImpl.h0(dismissWrapper);
            }

            // 8 sets bit 3, so editorLayout checks uiState with composerImpl.i. changed & 112
            // forwards modifierVar's slot, which sits at 16-64 in both methods.
            editorLayout(uiState, modifierVar, actionFunctionH, actionFunctionH2, actionFunctionH3, actionFunctionH4, actionFunctionH5, actionFunctionH6, (xa3) (te4) dismissWrapper, composerImpl, 8 | (changed & 112));
        } else {
            composerImpl.S();
        }

        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new DeviceInfoListLambda(settingsStore, modifierVar, changedValue, (byte) 23);
        }
    }

    /**
     * A full-width row on the surface color. It holds a clickable area of weight 3 and height 50
     * containing label and an icon, followed by undo and redo buttons.
     */
    public static final void radiusEditorRow(String label, boolean canUndo, boolean canRedo, xa3 onValueChange, xa3 onUndo, xa3 onRedo, hu5 modifier, g51 composer, int changedValue) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(794975294);

        int changedA = changedValue;
        if ((changedA & 6) == 0) {
            changedA |= composerImpl.g(label) ? 4 : 2;
        }
        if ((changedA & 48) == 0) {
            changedA |= composerImpl.h(canUndo) ? 32 : 16;
        }
        if ((changedA & 384) == 0) {
            changedA |= composerImpl.h(canRedo) ? 256 : 128;
        }
        if ((changedA & 3072) == 0) {
            changedA |= composerImpl.i(onValueChange) ? 2048 : 1024;
        }
        if ((changedA & 24576) == 0) {
            changedA |= composerImpl.i(onUndo) ? 16384 : 8192;
        }
        if ((196608 & changedA) == 0) {
            changedA |= composerImpl.i(onRedo) ? 131072 : 65536;
        }
        if ((1572864 & changedA) == 0) {
            changedA |= composerImpl.g(modifier) ? 1048576 : 524288;
        }
        // 599186 is the false-case bits of the seven slots (2 through 524288), so equality with
        // the 599187 mask needs all seven unchanged-looking and bit 0 clear.
        if (composerImpl.P(changedA & 1, (599187 & changedA) != 599186)) {

            hu5 modifierVarD = a88.d(modifier, 1.0f);
            dc2 colorsLocal = LocalAppColors.local;
            hu5 modifierVarB = hgg.e(ng3.b(modifierVarD, ((AppColors) composerImpl.k(colorsLocal)).surface, g8g.a), hgg.b);
            ub0 alignment = my3.t;
            un7 policy = tn7.a(kx.a, alignment, composerImpl, 48);
            int pos = Long.hashCode(composerImpl.T);
            fl6 scope = composerImpl.m();
            hu5 combinedModifier = ntd.g(composerImpl, modifierVarB);
            z41.l.getClass();
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            rm policySetter = y41.f;
            qw5.f(composerImpl, policySetter, policy);
            rm localsSetter = y41.e;
            qw5.f(composerImpl, localsSetter, scope);
            Integer numPos = Integer.valueOf(pos);
            rm hashSetter = y41.g;
            qw5.f(composerImpl, hashSetter, numPos);
            pg nodeHook = y41.h;
            qw5.d(composerImpl, nodeHook);
            rm modifierSetter = y41.d;
            qw5.f(composerImpl, modifierSetter, combinedModifier);
            float editWeight = 3.0F;
            // weight validation as emitted for a constant weight
            if (!(3.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            // The clickable area calls onValueChange, and its weight is 3 against the buttons'
            // weight of 1 each from actionButton's rowScope.a(..., 1.0f, true).
            hu5 modifierVarJ = xwb.j(l54.g(15, onValueChange, a88.e(new vn4(3.0F > Float.MAX_VALUE ? Float.MAX_VALUE : editWeight, true), 50.0f), null, false), 8.0f, 0.0f, 2);
            un7 policy2 = tn7.a(kx.e, alignment, composerImpl, 54);
            int pos2 = Long.hashCode(composerImpl.T);
            fl6 scope2 = composerImpl.m();
            hu5 combinedModifier2 = ntd.g(composerImpl, modifierVarJ);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, policySetter, policy2);
            qw5.f(composerImpl, localsSetter, scope2);
            NodeUpdater.setKeyHashAndApply(pos2, composerImpl, hashSetter, composerImpl, nodeHook);
            qw5.f(composerImpl, modifierSetter, combinedModifier2);
            float labelWeight = 1.0F;
            if (!(1.0F > 0.0)) {
                u04.a("invalid weight; must be greater than zero");
            }
            vn4 labelModifier = new vn4(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : labelWeight, false);
            cx8 textStyle = ((TypographyTheme) composerImpl.k(LocalTypography.local)).labelStyle;
            long color = f01.b(((AppColors) composerImpl.k(colorsLocal)).onSurface, 0.6f);
            // Only the label slot goes to cw8.b; its modifier is a new vn4, so no caller modifier
            // bits apply.
            int iMChangedValue = changedA & 14;
            cw8.b(label, labelModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, iMChangedValue, 0, 131064);
            hu3.b(zsf.B(2131231077, composerImpl, 6), "Edit radius", xwb.h(eu5.a, 8.0f), ((AppColors) composerImpl.k(colorsLocal)).onSurface, composerImpl, 440, 0);
            composerImpl.q(true);
            // canUndo's slot at 48 is shifted left by 3 to actionButton's enabled slot at 384, and
            // onUndo's slot at 24576 is kept as-is. 3126 sets both bits of the rowScope, iconRes
            // and contentDescription slots (6, 48, 3072), which are constants here.
            actionButton(2131231285, ((changedA << 3) & 896) | 3126 | (changedA & 57344), composerImpl, onUndo, "Undo", canUndo);
            // canRedo already sits at 384, and onRedo's slot at 196608 is shifted right by 3 to
            // 24576. 3126 is the same fixed-slot set as for undo.
            actionButton(2131231265, (changedA & 896) | 3126 | ((changedA >> 3) & 57344), composerImpl, onRedo, "Redo", canRedo);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }

        ma7 composerScope = composerImpl.s();
        if (composerScope != null) {
            composerScope.d = new RadiusEditorUpdate(label, canUndo, canRedo, onValueChange, onUndo, onRedo, modifier, changedValue);
        }
    }

    /**
     * Draws one icon in a clickable box of weight 1 and height 50. The box calls onClick only as
     * allowed by enabled. Slot order follows rowScope, iconRes, enabled, contentDescription,
     * onClick, not the parameter order.
     */
    public static final void actionButton(int iconRes, int changedValue, g51 composer, xa3 onClick, String contentDescription, boolean enabled) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(174312038);
        // rowScope is fixed to wn7.a, yet it still gets slot 1. Callers here fill that slot with
        // both bits set through 3126.
        wn7 rowScope = wn7.a;

        int changedA;
        if ((changedValue & 6) == 0) {
            changedA = (composerImpl.g(rowScope) ? 4 : 2) | changedValue;
        } else {
            changedA = changedValue;
        }
        if ((changedValue & 48) == 0) {
            changedA |= composerImpl.e(iconRes) ? 32 : 16;
        }
        if ((changedValue & 384) == 0) {
            changedA |= composerImpl.h(enabled) ? 256 : 128;
        }
        if ((changedValue & 3072) == 0) {
            changedA |= composerImpl.g(contentDescription) ? 2048 : 1024;
        }
        if ((changedValue & 24576) == 0) {
            changedA |= composerImpl.i(onClick) ? 16384 : 8192;
        }
        // 9362 is the false-case bits of the five slots (2, 16, 128, 1024, 8192); together with
        // bit 0 in mask 9363 it decides between drawing and S().
        if (composerImpl.P(changedA & 1, (changedA & 9363) != 9362)) {

            eu5 modifierCompanion = eu5.a;
            float fullAlpha = 1.0F;
            hu5 modifierVarS = l54.g(14, onClick, a88.e(rowScope.a(modifierCompanion, 1.0f, true), 50.0f), null, enabled);
            rj5 policy = eg0.c(my3.k, false);
            int pos = Long.hashCode(composerImpl.T);
            fl6 scope = composerImpl.m();
            hu5 combinedModifier = ntd.g(composerImpl, modifierVarS);
            z41.l.getClass();
            a61 factory = y41.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, policy);
            qw5.f(composerImpl, y41.e, scope);
            Integer numPos = Integer.valueOf(pos);
            qw5.f(composerImpl, y41.g, numPos);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, combinedModifier);
            // Shifting right by 3 moves iconRes's slot from bits 4-6 to bits 1-3 for zsf.B. Below,
            // shifting by 6 moves contentDescription's slot from 3072 to 48. The icon uses alpha
            // 0.6F when disabled and 1.0F otherwise.
            int iMChangedValue = (changedA >> 3) & 14;
            // disabled buttons are drawn with reduced alpha
            hu3.b(zsf.B(iconRes, composerImpl, iMChangedValue), contentDescription, null,
                    f01.b(((AppColors) composerImpl.k(LocalAppColors.local)).onSurface, !enabled ? 0.6F : fullAlpha), composerImpl,
                    8 | ((changedA >> 6) & 112), 4);
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }

        ma7 scopeUpdateScope = composerImpl.s();
        if (scopeUpdateScope != null) {
            // Records iconRes, enabled, contentDescription, onClick and the caller's changedValue,
            // in that order, so a replay rebuilds the same button.
            scopeUpdateScope.d = new IconButtonUpdate(iconRes, enabled, contentDescription, onClick, changedValue, (byte) 0);
        }
    }


}
