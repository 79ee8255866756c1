/*
 * Packs eighteen numbered behaviours and one fallback into a single three-argument callback. Each
 * instance keeps two captured objects and a byte, and e() switches on that byte to choose the
 * behaviour. Most branches treat the arguments as a scope, a gd3 object and an int of flags. They
 * use the flags and P() to decide whether to build content or call S(), and they pass cached
 * callback objects to screen-level methods for login, reset-password, menus and subscription
 * plans. Every cached object follows one pattern: it is read with M(), rebuilt when the f51.a
 * sentinel comes back or a change check passes, and stored with h0. Cases 11, 14, 16 and 17
 * delegate to private helpers, and the default branch returns a modifier instead of mc9.a.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import lt.aldeto.libraries.unitslibrary.Unit;

/**
 * Implements nb3's three-argument e(). The branch that runs is fixed at construction by caseIndex,
 * so one class serves every call site listed in the switch.
 */
public final class ComposeLambda4 implements nb3 {

    /**
     * Selects the switch branch in e(). Values 0 to 17 have their own cases. Any other value falls
     * to the default branch, including negative ones, since byte is signed.
     */
    public final byte caseIndex;
    /**
     * Each branch casts the captures to its own types: a view model in cases 0 and 2, a LazySource
     * in the default branch. A caseIndex that does not match its captures fails with
     * ClassCastException when e() runs, not when the object is built.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * The argument order differs from the field order: the two captures come first and the branch
     * selector comes last.
     */
    public ComposeLambda4 (Object firstCapture, Object secondCapture, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public Object e(Object o, Object o2, Object o3) {
        byte index = this.caseIndex;
        // These values are read once before the switch and shared by several branches. kx.c goes
        // to v01.a in cases 0 to 3, 5 and 13. f51.a is the sentinel that every cache check
        // compares against by identity. mc9.a is the return value of most branches.
        gx arrangement = kx.c;
        eu5 empty = eu5.a;
        rw5 emptyMarker = f51.a;
        mc9 unit = mc9.a;
        boolean fallback = false;
        Object second = secondCapture;
        Object first = firstCapture;
        switch (index) {
            case 0: {
                EmailLoginViewModel viewModel = (EmailLoginViewModel) first;
                ff8 state = (ff8) second;
                lg0 scope = (lg0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                // The code calls g(scope) only when both bits of mask 6 are clear, then adds 4 if
                // it returns true and 2 if false. Flags that already carry either bit are left
                // unchanged. For example, incoming 0 with g returning true becomes 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((gd3) composer).g(scope) ? 4 : 2;
                }
                // Mask 0x13 is 19, covering bits 0, 1 and 4. The test is false only when the
                // masked value equals 18, for example flags 18 or 22 (22 & 19 = 18). It is true
                // otherwise, for example 4 & 19 = 0.
                boolean needsRestart = (intValue & 0x13) != 18;
                // The lowest flag bit goes into P() together with needsRestart. When P() returns
                // false, the branch skips all building and calls S() instead.
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    // scope.a() is read before any building starts and is later passed to a88.g as
                    // the second argument of the content modifier.
                    float scale = scope.a();
                    hu5 modifier = u8g.c(a88.c, u8g.b(impl), true, true);
                    w01 measurePolicy = v01.a(arrangement, my3.w, impl, 0);
                    // Long.hashCode folds the 64-bit T into an int as the XOR of its high and low
                    // halves; for T = 0x100000002 that is 1 ^ 2 = 3. The boxed result is stored
                    // under y41.g below.
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    // b0() comes before the choice. When the boolean field S is true,
                    // l(nodeFactory) runs; otherwise k0() runs. This field is a different member
                    // from the S() method called in the else-branch when P() fails.
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    // Five values go through qw5 against the y41 keys in a fixed order: measure
                    // policy, local map, hash, the d() call on y41.h, then the keyed modifier. The
                    // same sequence recurs in cases 1, 2, 3, 5 and 13.
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    // The UI state is read from state.getValue() only inside the built block, so a
                    // pass that takes the S() path never reads it.
                    EmailLoginUiState value = (EmailLoginUiState) state.getValue();
                    // The content modifier applies a88.d with 1.0, then a88.g with the scope's
                    // value as the second argument; the trailing 0.0 and 2 are fixed.
                    hu5 contentModifier = a88.g(a88.d(empty, 1.0f), scale, 0.0f, 2);
                    xe7 emailRegex = EmailLoginViewModel.EMAIL_REGEX;
                    EmailLoginContent.screen(viewModel, value, contentModifier, impl, 8);
                    // q(true) pairs with the b0() call above. Both sit only on the path where P()
                    // returned true.
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 1: {
                // Uses the same frame as case 0, but the content needs seven callbacks bound to
                // loginViewModel, each stored in its own cache slot.
                LoginViewModel loginViewModel = (LoginViewModel) first;
                ff8 state = (ff8) second;
                lg0 scope = (lg0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((gd3) composer).g(scope) ? 4 : 2;
                }
                boolean needsRestart = (intValue & 0x13) != 18;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    float scale = scope.a();
                    hu5 modifier = u8g.c(a88.c, u8g.b(impl), true, true);
                    w01 measurePolicy = v01.a(arrangement, my3.w, impl, 0);
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    LoginUiState value = (LoginUiState) state.getValue();
                    // A callback is rebuilt when i(loginViewModel) reports true or the slot read
                    // by M() still holds the f51.a sentinel. The new object is then stored with h0
                    // so later passes reuse it. i() is called again before every slot, not once
                    // for all seven.
                    boolean changed = impl.i(loginViewModel);
                    Object rememberedValue = impl.M();
                    if (changed || rememberedValue == emptyMarker) {
                        // Each of the six ActionDispatcher5 instances gets its own trailing byte,
                        // 5 to 10, next to the method name and descriptor it is built with.
                        rememberedValue = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onGoogleClicked", "onGoogleClicked()V", 0, (byte) 5);
                        impl.h0(rememberedValue);
                    }
                    // Each cached object is cast to xa3 only after its slot is settled. An object
                    // of another type in that slot would therefore throw ClassCastException at
                    // this cast.
                    xa3 valueProducer = (xa3) rememberedValue;
                    boolean changed2 = impl.i(loginViewModel);
                    Object rememberedValue2 = impl.M();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onFacebookClicked", "onFacebookClicked()V", 0, (byte) 6);
                        impl.h0(rememberedValue2);
                    }
                    xa3 valueProducer2 = (xa3) rememberedValue2;
                    boolean changed3 = impl.i(loginViewModel);
                    Object rememberedValue3 = impl.M();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onAppleClicked", "onAppleClicked()V", 0, (byte) 7);
                        impl.h0(rememberedValue3);
                    }
                    xa3 valueProducer3 = (xa3) rememberedValue3;
                    boolean changed4 = impl.i(loginViewModel);
                    Object rememberedValue4 = impl.M();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onEmailClicked", "onEmailClicked()V", 0, (byte) 8);
                        impl.h0(rememberedValue4);
                    }
                    xa3 valueProducer4 = (xa3) rememberedValue4;
                    boolean changed5 = impl.i(loginViewModel);
                    Object rememberedValue5 = impl.M();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onSignUpClicked", "onSignUpClicked()V", 0, (byte) 9);
                        impl.h0(rememberedValue5);
                    }
                    xa3 valueProducer5 = (xa3) rememberedValue5;
                    boolean changed6 = impl.i(loginViewModel);
                    Object rememberedValue6 = impl.M();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new ActionDispatcher5(0, loginViewModel, LoginViewModel.class, "onPrivacyPolicyClicked", "onPrivacyPolicyClicked()V", 0, (byte) 10);
                        impl.h0(rememberedValue6);
                    }
                    xa3 valueProducer6 = (xa3) rememberedValue6;
                    boolean changed7 = impl.i(loginViewModel);
                    Object rememberedValue7 = impl.M();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        // The consent callback differs from the other six in three ways: its first
                        // argument is 1 instead of 0, its descriptor takes a boolean (Z), and it
                        // is passed on cast to ab3 rather than xa3.
                        rememberedValue7 = new FunctionAdapter(1, loginViewModel, LoginViewModel.class, "onConsentCheckedChange", "onConsentCheckedChange(Z)V", 0, (byte) 26);
                        impl.h0(rememberedValue7);
                    }
                    // The argument order is state, then the Google, Facebook, Apple, email,
                    // sign-up and privacy callbacks, then consent, modifier, impl and 0. The six
                    // xa3 values share one type, so swapping two would compile but wire buttons to
                    // the wrong methods.
                    LoginScreenContent.screen(value, valueProducer, valueProducer2, valueProducer3, valueProducer4, valueProducer5, valueProducer6, (ab3) rememberedValue7, a88.g(a88.d(empty, 1.0f), scale, 0.0f, 2), impl, 0);
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 2: {
                // Uses the same frame as case 0 for a reset-password view model. Only the cast
                // types and the final int passed to screen, 72 instead of 8, differ.
                ResetPasswordViewModel resetViewModel = (ResetPasswordViewModel) first;
                ff8 state = (ff8) second;
                lg0 scope = (lg0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((gd3) composer).g(scope) ? 4 : 2;
                }
                boolean needsRestart = (intValue & 0x13) != 18;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    float scale = scope.a();
                    hu5 modifier = u8g.c(a88.c, u8g.b(impl), true, true);
                    w01 measurePolicy = v01.a(arrangement, my3.w, impl, 0);
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    ResetPasswordUiState value = (ResetPasswordUiState) state.getValue();
                    ResetPasswordComposables.screen(resetViewModel, value, a88.g(a88.d(empty, 1.0f), scale, 0.0f, 2), impl, 72);
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 3: {
                // Uses the same frame as case 1, with callbacks bound to a ConnectionState. A
                // logout callback takes the place of the sign-up, privacy and consent callbacks.
                ConnectionState connectionState = (ConnectionState) first;
                ff8 state = (ff8) second;
                lg0 scope = (lg0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((gd3) composer).g(scope) ? 4 : 2;
                }
                boolean needsRestart = (intValue & 0x13) != 18;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    float scale = scope.a();
                    hu5 modifier = u8g.c(a88.c, u8g.b(impl), true, true);
                    w01 measurePolicy = v01.a(arrangement, my3.w, impl, 0);
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    ReLoginUiState value = (ReLoginUiState) state.getValue();
                    // The image is read directly from the captured connectionState, not from the
                    // UI state obtained just above.
                    ReLoginImage info = connectionState.reLoginImage;
                    boolean changed = impl.i(connectionState);
                    Object rememberedValue = impl.M();
                    if (changed || rememberedValue == emptyMarker) {
                        // The five ActionDispatcher4 instances carry tags 1 to 5. Each is checked
                        // against i(connectionState) and the sentinel before it is reused.
                        rememberedValue = new ActionDispatcher4(0, connectionState, ConnectionState.class, "onGoogleClicked", "onGoogleClicked()V", 0, (byte) 1);
                        impl.h0(rememberedValue);
                    }
                    xa3 valueProducer = (xa3) rememberedValue;
                    boolean changed2 = impl.i(connectionState);
                    Object rememberedValue2 = impl.M();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new ActionDispatcher4(0, connectionState, ConnectionState.class, "onFacebookClicked", "onFacebookClicked()V", 0, (byte) 2);
                        impl.h0(rememberedValue2);
                    }
                    xa3 valueProducer2 = (xa3) rememberedValue2;
                    boolean changed3 = impl.i(connectionState);
                    Object rememberedValue3 = impl.M();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new ActionDispatcher4(0, connectionState, ConnectionState.class, "onAppleClicked", "onAppleClicked()V", 0, (byte) 3);
                        impl.h0(rememberedValue3);
                    }
                    xa3 valueProducer3 = (xa3) rememberedValue3;
                    boolean changed4 = impl.i(connectionState);
                    Object rememberedValue4 = impl.M();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new ActionDispatcher4(0, connectionState, ConnectionState.class, "onEmailClicked", "onEmailClicked()V", 0, (byte) 4);
                        impl.h0(rememberedValue4);
                    }
                    xa3 valueProducer4 = (xa3) rememberedValue4;
                    boolean changed5 = impl.i(connectionState);
                    Object rememberedValue5 = impl.M();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ActionDispatcher4(0, connectionState, ConnectionState.class, "onLogoutClicked", "onLogoutClicked()V", 0, (byte) 5);
                        impl.h0(rememberedValue5);
                    }
                    // The logout callback is cast inline. The argument order is state, image,
                    // Google, Facebook, Apple, email, logout, then the modifier.
                    CardUi.reLoginScreen(value, info, valueProducer, valueProducer2, valueProducer3, valueProducer4, (xa3) rememberedValue5, a88.g(a88.d(empty, 1.0f), scale, 0.0f, 2), impl, 0);
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 4: {
                // Forwards three things to xee.b: the captured block, the uncast second capture,
                // and o3 cast to lg1. o must be a Throwable, or the cast fails with
                // ClassCastException before xee.b runs.
                ab3 block = (ab3) first;
                Throwable error = (Throwable) o;
                xee.b(block, second, (lg1) o3);
                return unit;
            }
            case 5: {
                // Builds a promotion column in this order: title, subtitle, an image sized from
                // screen height, an optional discounted price, a buy button and the regular price
                // text.
                CloudPromoUiState promo = (CloudPromoUiState) first;
                xa3 onBuy = (xa3) second;
                x01 columnScope = (x01) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                columnScope.getClass();
                // This case does not probe the flag bits. With mask 17 (bits 0 and 4), the test is
                // false only when the masked value is 16, for example flags 16 or 20 (20 & 17 =
                // 16). It is true for flags such as 0, 1 or 17.
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    tb0 alignment = my3.x;
                    hu5 modifier = u8g.c(empty, u8g.b(impl), true, true);
                    // This column differs from cases 0 to 3 in three ways: it uses alignment
                    // my3.x, passes 48 as the last argument, and starts its modifier from empty
                    // instead of a88.c.
                    w01 measurePolicy = v01.a(arrangement, alignment, impl, 48);
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    xxg.b(impl, a88.e(empty, 16.0f));
                    // The title text gets a new bq8(3) and TextStyleDefaults.title. The discounted
                    // price below uses the same call shape with TextStyleDefaults.subtitle.
                    cw8.b(n0h.i(2132018526, impl), a88.d(empty, 1.0f), ColorDefaults.textColor, 0L, null, null, 0L, null, new bq8(3), 0L, 0, false, 0, 0, TextStyleDefaults.title, impl, 48, 0, 130040);
                    xxg.b(impl, a88.e(empty, 16.0f));
                    String subtitle = n0h.i(2132018508, impl);
                    TextFields.bodyText(48, impl, xwb.j(a88.d(empty, 1.0f), 16.0f, 0.0f, 2), subtitle);
                    xxg.b(impl, a88.e(empty, 32.0f));
                    // The image height is 35% of Configuration.screenHeightDp, read through
                    // k(kh.a); a screen 800 dp tall gives 280.
                    float heightFraction = ((Configuration) impl.k(kh.a)).screenHeightDp * 0.35f;
                    xxg.a(IconResources.resolve(2131230930, impl, 6), a88.e(a88.d(empty, 1.0f), heightFraction), null, yb1.b, 0.0f, null, impl, 24632, 104);
                    // With a discounted price, the values 40 and 8 are placed around its text;
                    // without one, a single 48 is used. Each path passes its own key to Y() and
                    // ends with q(false), so the two layouts never open under the same key.
                    if (promo.discountedPrice != null) {
                        impl.Y(217087018);
                        xxg.b(impl, a88.e(empty, 40.0f));
                        cw8.b(promo.discountedPrice, xwb.l(a88.d(empty, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), ColorDefaults.textColor, 0L, null, null, 0L, null, new bq8(3), 0L, 0, false, 0, 0, TextStyleDefaults.subtitle, impl, 48, 0, 130040);
                        xxg.b(impl, a88.e(empty, 8.0f));
                        impl.q(false);
                    } else {
                        impl.Y(217559210);
                        xxg.b(impl, a88.e(empty, 48.0f));
                        impl.q(false);
                    }
                    dc2 colorKey = LocalColors.colors;
                    // Both colours come from the same AppColors object read through k(colorKey).
                    // They are passed to filledButton as primary then secondary.
                    long primaryColor = ((AppColors) impl.k(colorKey)).primary;
                    long secondaryColor = ((AppColors) impl.k(colorKey)).secondary;
                    // The button content is a LambdaDispatcher built from promo with tag 9 and
                    // wrapped by qrd.g under a fixed key. onBuy is the captured second value.
                    ActionBar.filledButton(onBuy, a88.d(empty, 0.7f), null, primaryColor, secondaryColor, null, qrd.g(-1601567173, new LambdaDispatcher(promo, (byte) 9), impl), impl, 12582960, 100);
                    xxg.b(impl, a88.e(empty, 16.0f));
                    np priceText = promo.priceText;
                    // Unlike the texts above, this uses cw8.c and receives an np. Its style is
                    // field b of the pp2 read through k(k89.d).
                    cw8.c(priceText, xwb.l(a88.d(empty, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), ColorDefaults.textColor, 0L, 0L, new bq8(3), 0L, 0, false, 0, 0, null, null, ((pp2) impl.k(k89.d)).b, impl, 48, 0, 261112);
                    xxg.b(impl, a88.e(empty, 24.0f));
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 6: {
                ab3 block = (ab3) first;
                // Renders a list of clickable items that the captured block fills on each pass.
                ClickState clickState = (ClickState) second;
                x01 columnScope = (x01) o;
                g51 composer = (g51) o2;
                boolean needsRestart = (((Integer) o3).intValue() & 17) != 16;
                int group = ((Integer) o3).intValue() & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    // The check has no change condition, so the ClickHandler is created only while
                    // the slot still holds the sentinel. Later passes reuse the instance stored
                    // with h0.
                    Object rememberedValue = impl.M();
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new ClickHandler();
                        impl.h0(rememberedValue);
                    }
                    ClickHandler handler = (ClickHandler) rememberedValue;
                    // Clearing before block.invoke stops items from piling up. Each pass rebuilds
                    // the list from scratch, so two passes of three items each still end with
                    // three items, not six.
                    handler.items.clear();
                    block.invoke(handler);
                    handler.render(clickState, impl, 0);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 7: {
                // Draws a toolbar button plus a more-menu for distance editing. All five callbacks
                // are ActionDispatcher instances bound to distanceState, with tags 24 to 28.
                DistanceEditLocalMapState distanceState = (DistanceEditLocalMapState) first;
                DistanceMenuState menuState = (DistanceMenuState) second;
                ig0 scope = (ig0) o;
                g51 composer = (g51) o2;
                boolean needsRestart = (((Integer) o3).intValue() & 17) != 16;
                int group = ((Integer) o3).intValue() & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    boolean changed = impl.i(distanceState);
                    Object rememberedValue = impl.M();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new ActionDispatcher(0, distanceState, DistanceEditLocalMapState.class, "onMoreClicked", "onMoreClicked()V", 0, (byte) 24);
                        impl.h0(rememberedValue);
                    }
                    // The more-tools button receives the first cached callback directly; its icon
                    // id and label text are fixed.
                    ToolbarButton.render((xa3) rememberedValue, 2131231252, "More tools", 0L, null, impl, 432, 24);
                    boolean canEdit = menuState.canEdit;
                    boolean canRemove = menuState.canRemove;
                    boolean changed2 = impl.i(distanceState);
                    Object rememberedValue2 = impl.M();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new ActionDispatcher(0, distanceState, DistanceEditLocalMapState.class, "onDismissMoreMenu", "onDismissMoreMenu()V", 0, (byte) 25);
                        impl.h0(rememberedValue2);
                    }
                    xa3 valueProducer = (xa3) rememberedValue2;
                    boolean changed3 = impl.i(distanceState);
                    Object rememberedValue3 = impl.M();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new ActionDispatcher(0, distanceState, DistanceEditLocalMapState.class, "onCoordinatesListClicked", "onCoordinatesListClicked()V", 0, (byte) 26);
                        impl.h0(rememberedValue3);
                    }
                    xa3 valueProducer2 = (xa3) rememberedValue3;
                    // Each menu entry takes two resource ids, a callback and a flag. Coordinates
                    // always passes true, while move and duplicate pass the negation of canRemove,
                    // so canRemove true gives false for both.
                    MoreMenuEntry coordsEntry = new MoreMenuEntry(2132017720, 2131231243, valueProducer2, true);
                    boolean changed4 = impl.i(distanceState);
                    Object rememberedValue4 = impl.M();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new ActionDispatcher(0, distanceState, DistanceEditLocalMapState.class, "onMovePolygonClicked", "onMovePolygonClicked()V", 0, (byte) 27);
                        impl.h0(rememberedValue4);
                    }
                    xa3 valueProducer3 = (xa3) rememberedValue4;
                    MoreMenuEntry moveEntry = new MoreMenuEntry(2132017799, 2131231253, valueProducer3, canRemove ? false : true);
                    boolean changed5 = impl.i(distanceState);
                    Object rememberedValue5 = impl.M();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ActionDispatcher(0, distanceState, DistanceEditLocalMapState.class, "onDuplicateClicked", "onDuplicateClicked()V", 0, (byte) 28);
                        impl.h0(rememberedValue5);
                    }
                    xa3 valueProducer4 = (xa3) rememberedValue5;
                    // moreMenu receives the dismiss callback, the entry list that a01.k builds
                    // from the array (kept in coordinates, move, duplicate order) and canEdit.
                    PolygonRealmUtils.moreMenu(0, impl, valueProducer, a01.k(new MoreMenuEntry[]{coordsEntry, moveEntry, new MoreMenuEntry(2132017738, 2131231065, valueProducer4, canRemove ? false : true)}), canEdit);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 8: {
                UnitConverterView unitView = (UnitConverterView) first;
                rz5 channel = (rz5) second;
                x01 columnScope = (x01) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                columnScope.getClass();
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    // Iterates over the list currently held in unitView.unitList. Each unit gets a
                    // content lambda and its own cached click dispatcher.
                    for (Unit unit2 : (List<Unit>) unitView.unitList.getValue()) {
                        u31 content = qrd.g(2070910022, new UnitLambda(unit2, (byte) 0), impl);
                        // Uses the non-short-circuit |, so i() runs for both unitView and the unit
                        // on every iteration, even when the first call already reports a change.
                        boolean changed = impl.i(unitView) | impl.i(unit2);
                        Object rememberedValue = impl.M();
                        if (changed || rememberedValue == emptyMarker) {
                            // The dispatcher captures the view, the unit and the channel from the
                            // second capture. The channel is not part of the change check, so a
                            // new channel alone does not rebuild it.
                            rememberedValue = new ActionDispatcher2(unitView, unit2, channel, (byte) 10);
                            impl.h0(rememberedValue);
                        }
                        jj.b(content, (xa3) rememberedValue, null, null, false, null, null, impl, 6, 508);
                    }
                } else {
                    impl.S();
                }
                return unit;
            }
            case 9: {
                // This is the smallest rendering case: a P() gate and one titleItem call with the
                // captured title and callback, with no cached values.
                String title = (String) first;
                xa3 onClick = (xa3) second;
                vn7 itemScope = (vn7) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                itemScope.getClass();
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    ScreenComponents.titleItem(title, onClick, null, null, false, null, impl, 0, 60);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 10: {
                // A more-menu for circle-field editing with five entries whose flags come from
                // circleUi. The callbacks are MapActionTask instances (tags 25 to 29) and
                // MenuActionReference instances (tags 0 and 1).
                FieldCircleEditState circleEdit = (FieldCircleEditState) first;
                FieldCircleUiState circleUi = (FieldCircleUiState) second;
                ig0 scope = (ig0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    boolean changed = impl.i(circleEdit);
                    Object rememberedValue = impl.M();
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new MapActionTask(0, circleEdit, FieldCircleEditState.class, "onMoreClicked", "onMoreClicked()V", 0, (byte) 25);
                        impl.h0(rememberedValue);
                    }
                    ToolbarButton.render((xa3) rememberedValue, 2131231252, "More tools", 0L, null, impl, 432, 24);
                    boolean canUndo = circleUi.canUndo;
                    boolean canRedo = circleUi.canRedo;
                    boolean changed2 = impl.i(circleEdit);
                    Object rememberedValue2 = impl.M();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new MapActionTask(0, circleEdit, FieldCircleEditState.class, "onDismissMoreMenu", "onDismissMoreMenu()V", 0, (byte) 26);
                        impl.h0(rememberedValue2);
                    }
                    xa3 valueProducer = (xa3) rememberedValue2;
                    boolean canMove = circleUi.canMove;
                    boolean changed3 = impl.i(circleEdit);
                    Object rememberedValue3 = impl.M();
                    if (changed3 || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new MapActionTask(0, circleEdit, FieldCircleEditState.class, "onMovePolygonClicked", "onMovePolygonClicked()V", 0, (byte) 27);
                        impl.h0(rememberedValue3);
                    }
                    xa3 valueProducer2 = (xa3) rememberedValue3;
                    MoreMenuEntry moveEntry = new MoreMenuEntry(2132017799, 2131231253, valueProducer2, canMove);
                    boolean changed4 = impl.i(circleEdit);
                    Object rememberedValue4 = impl.M();
                    if (changed4 || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new MapActionTask(0, circleEdit, FieldCircleEditState.class, "onMergeClicked", "onMergeClicked()V", 0, (byte) 28);
                        impl.h0(rememberedValue4);
                    }
                    xa3 valueProducer3 = (xa3) rememberedValue4;
                    // Merge is passed true only when canRedo is false. The split flag also
                    // requires splitBlocked to be false: canRedo false with splitBlocked true
                    // gives canSplit false, and only both false gives true.
                    MoreMenuEntry mergeEntry = new MoreMenuEntry(2132017789, 2131231250, valueProducer3, canRedo ? false : true);
                    boolean canSplit = !canRedo && !circleUi.splitBlocked;
                    boolean changed5 = impl.i(circleEdit);
                    Object rememberedValue5 = impl.M();
                    if (changed5 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new MapActionTask(0, circleEdit, FieldCircleEditState.class, "onSplitClicked", "onSplitClicked()V", 0, (byte) 29);
                        impl.h0(rememberedValue5);
                    }
                    xa3 valueProducer4 = (xa3) rememberedValue5;
                    MoreMenuEntry splitEntry = new MoreMenuEntry(2132017860, 2131231276, valueProducer4, canSplit);
                    boolean changed6 = impl.i(circleEdit);
                    Object rememberedValue6 = impl.M();
                    if (changed6 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new MenuActionReference(0, circleEdit, FieldCircleEditState.class, "onCutToSurroundingsClicked", "onCutToSurroundingsClicked()V", 0, (byte) 0);
                        impl.h0(rememberedValue6);
                    }
                    xa3 valueProducer5 = (xa3) rememberedValue6;
                    // Cut-to-surroundings always passes true, and cut-hole uses canCut directly.
                    MoreMenuEntry cutSurEntry = new MoreMenuEntry(2132017872, 2131231234, valueProducer5, true);
                    boolean canCut = circleUi.canCut;
                    boolean changed7 = impl.i(circleEdit);
                    Object rememberedValue7 = impl.M();
                    if (changed7 || rememberedValue7 == emptyMarker) {
                        rememberedValue7 = new MenuActionReference(0, circleEdit, FieldCircleEditState.class, "onCutHoleClicked", "onCutHoleClicked()V", 0, (byte) 1);
                        impl.h0(rememberedValue7);
                    }
                    // canUndo goes to moreMenu in the position where case 7 passes canEdit. The
                    // entry order is move, merge, split, cut-to-surroundings, cut-hole.
                    PolygonRealmUtils.moreMenu(0, impl, valueProducer, a01.k(new MoreMenuEntry[]{moveEntry, mergeEntry, splitEntry, cutSurEntry, new MoreMenuEntry(2132018104, 2131231209, (xa3) rememberedValue7, canCut)}), canUndo);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 11: {
                // Delegates to moreToolsMenu, which reads both captures from the fields rather
                // than taking them as arguments.
                return moreToolsMenu(o, o2, o3);
            }
            case 12: {
                MeasureDetailsViewModel vm = (MeasureDetailsViewModel) first;
                MeasureContent measure = (MeasureContent) second;
                ig0 scope = (ig0) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                scope.getClass();
                // fallback is false, so this reduces to the same (flags & 17) != 16 test the other
                // cases use.
                boolean needsRestart = (intValue & 17) != 16 ? true : fallback;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    IconResources.measureDetails(vm, measure, null, impl, 72);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 13: {
                // Builds menu items for an action dialog, one per LabelEntry in the captured list;
                // the dialog is the second capture.
                Iterable entries = (List) first;
                ActionDialog actionDialog = (ActionDialog) second;
                oo visibilityScope = (oo) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                visibilityScope.getClass();
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    // The outer modifier here is the plain eu5.a, keyed directly, with no size
                    // chain. The column uses kx.c with my3.w.
                    w01 measurePolicy = v01.a(arrangement, my3.w, impl, 0);
                    int hashCode = Long.hashCode(impl.T);
                    fl6 localMap = impl.m();
                    eu5 modifier = eu5.a;
                    hu5 modifierWithKey = ntd.g(impl, modifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    impl.b0();
                    if (impl.S) {
                        impl.l(nodeFactory);
                    } else {
                        impl.k0();
                    }
                    qw5.f(impl, y41.f, measurePolicy);
                    qw5.f(impl, y41.e, localMap);
                    Integer hashValue = hashCode;
                    qw5.f(impl, y41.g, hashValue);
                    qw5.d(impl, y41.h);
                    qw5.f(impl, y41.d, modifierWithKey);
                    // Y(-1397840153) covers the whole loop and is matched by the first q(false)
                    // after it. Inside the loop, each entry has its own Y(-1383075663) and
                    // q(false) around the icon lookup. The final q(true) pairs with b0().
                    impl.Y(-1397840153);
                    for (LabelEntry labelEntry : (Iterable<LabelEntry>) entries) {
                        hu5 entryModifier = xwb.l(modifier, 24.0f, 0.0f, 0.0f, 0.0f, 14);
                        String entryLabel = labelEntry.label;
                        Number entryIcon = labelEntry.icon;
                        impl.Y(-1383075663);
                        // entryIcon is a Number, so a null icon throws NullPointerException at
                        // intValue().
                        kh6 entryIcon2 = IconResources.resolve(entryIcon.intValue(), impl, 0);
                        impl.q(false);
                        // The dialog is checked with i() and the entry with g(). Because | is
                        // used, both calls run on every iteration.
                        boolean changed = impl.i(actionDialog) | impl.g(labelEntry);
                        Object rememberedValue = impl.M();
                        if (changed || rememberedValue == emptyMarker) {
                            // Creates one DispatchTask2 per entry, capturing the dialog and that
                            // entry, so each item's callback is tied to its own entry.
                            rememberedValue = new DispatchTask2(actionDialog, labelEntry, (byte) 25);
                            impl.h0(rememberedValue);
                        }
                        ScreenComponents.menuItem(entryLabel, (xa3) rememberedValue, entryModifier, entryIcon2, false, true, null, null, null, false, impl, 201088, 0, 2000);
                    }
                    impl.q(false);
                    impl.q(true);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 14: {
                // Returns a boxed Float rather than mc9.a; snapOffset decides which bound it is.
                return snapOffset(o, o2, o3);
            }
            case 15: {
                ThemeHolder theme = (ThemeHolder) first;
                PlanActions planActions = (PlanActions) second;
                x01 columnScope = (x01) o;
                g51 composer = (g51) o2;
                int intValue = (Integer) o3;
                columnScope.getClass();
                boolean needsRestart = (intValue & 17) != 16;
                int group = intValue & 1;
                gd3 impl = (gd3) composer;
                if (impl.P(group, needsRestart)) {
                    // The plan list receives onSelect and whether the feature list is non-empty,
                    // so an empty features list passes false. The details render after the list
                    // and receive onDetails.
                    List items = theme.plans;
                    boolean hasFeatures = !theme.features.isEmpty();
                    SubscriptionPlans.planList(0, impl, planActions.onSelect, items, hasFeatures);
                    SubscriptionPlans.planDetails(theme, planActions.onDetails, impl, 0);
                } else {
                    impl.S();
                }
                return unit;
            }
            case 16: {
                // Returns the hu5 produced by the second capture rather than mc9.a.
                return rememberAnimatedState(o, o2, o3);
            }
            case 17: {
                // Sets a span on the captured Spannable and returns mc9.a.
                return applyTypefaceSpan(o, o2, o3);
            }
            default: {
                // Runs for any caseIndex outside 0 to 17. It builds and returns a modifier that
                // connects pointer input to the captured sources, instead of returning mc9.a.
                LazySource source = (LazySource) first;
                ChannelSource channelSource = (ChannelSource) second;
                hu5 modifier4 = (hu5) o;
                g51 composer = (g51) o2;
                ((Integer) o3).intValue();
                gd3 impl = (gd3) composer;
                // Y(-102778667) is matched by q(false) just before the return. This branch has a
                // single path through it.
                impl.Y(-102778667);
                // The scope from tsd.h and the sink from qxg.b(null) are each created once,
                // guarded only by the sentinel, and reused on later passes.
                Object rememberedValue = impl.M();
                if (rememberedValue == emptyMarker) {
                    rememberedValue = tsd.h(impl);
                    impl.h0(rememberedValue);
                }
                wg1 coroutineScope = (wg1) rememberedValue;
                Object rememberedValue2 = impl.M();
                if (rememberedValue2 == emptyMarker) {
                    rememberedValue2 = qxg.b(null);
                    impl.h0(rememberedValue2);
                }
                rz5 channelSink = (rz5) rememberedValue2;
                // Unlike the two values above, qxg.c runs on every pass with the captured source.
                // Its result is part of the PointerHandler change check.
                rz5 currentSource = qxg.c(source, impl);
                // The collector is rebuilt when g(channelSource) reports true, and it is passed to
                // tsd.a together with channelSource.
                boolean changed = impl.g(channelSource);
                Object rememberedValue3 = impl.M();
                if (changed || rememberedValue3 == emptyMarker) {
                    rememberedValue3 = new ChannelCollector(channelSink, channelSource, (byte) 16);
                    impl.h0(rememberedValue3);
                }
                tsd.a(channelSource, (ab3) rememberedValue3, impl);
                // All three checks run on every pass because | is used. If any one reports true,
                // or the slot holds the sentinel, a new PointerHandler is built over the scope,
                // sink, channel and current source.
                boolean changed2 = impl.i(coroutineScope) | impl.g(channelSource) | impl.g(currentSource);
                Object rememberedValue4 = impl.M();
                if (changed2 || rememberedValue4 == emptyMarker) {
                    rememberedValue4 = new PointerHandler(coroutineScope, channelSink, channelSource, currentSource);
                    impl.h0(rememberedValue4);
                }
                // ol8.b attaches the handler to empty, keyed by channelSource, and its result is
                // what this branch returns.
                hu5 modifier5 = ol8.b(empty, channelSource, (PointerInputEventHandler) rememberedValue4);
                impl.q(false);
                return modifier5;
            }
        }
    }

    /**
     * Serves case 11: a toolbar button plus a tools menu with eight callbacks. Each
     * MenuActionReference (tags 16 to 24) is cached like the other branches and checked with
     * i(mapState). It compares against f51.a directly because the locals of e() are not in scope
     * here.
     */
    private Object moreToolsMenu(Object o, Object o2, Object o3) {
        FieldEditLocalMapState mapState = (FieldEditLocalMapState) this.firstCapture;
        VertexPanelState panelState = (VertexPanelState) this.secondCapture;
        ig0 scope = (ig0) o;
        g51 composer = (g51) o2;
        int intValue = (Integer) o3;
        scope.getClass();
        boolean needsRestart = false;
        // Equivalent to (flags & 17) != 16 in e(): the test is false only when the masked value is
        // 16.
        if ((intValue & 17) != 16) {
            needsRestart = true;
        }
        int group = intValue & 1;
        gd3 composer2 = (gd3) composer;
        if (composer2.P(group, needsRestart)) {
            boolean changed = composer2.i(mapState);
            Object rememberedValue = composer2.M();
            if (changed || rememberedValue == f51.a) {
                rememberedValue = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onMoreClicked", "onMoreClicked()V", 0, (byte) 16);
                composer2.h0(rememberedValue);
            }
            ToolbarButton.render((xa3) rememberedValue, 2131231252, "More tools", 0L, null, composer2, 432, 24);
            // Five flags are read once from panelState. They are passed unchanged, in this order,
            // as the first five arguments of PointEditorComposables.moreToolsMenu.
            boolean canUndo = panelState.canUndo;
            boolean canRedo = panelState.canRedo;
            boolean canMove = panelState.canMove;
            boolean canMerge = panelState.canMerge;
            boolean canCut = panelState.canCut;
            boolean changed2 = composer2.i(mapState);
            Object rememberedValue2 = composer2.M();
            if (changed2 || rememberedValue2 == f51.a) {
                rememberedValue2 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onDismissMoreMenu", "onDismissMoreMenu()V", 0, (byte) 17);
                composer2.h0(rememberedValue2);
            }
            xa3 valueProducer2 = (xa3) rememberedValue2;
            boolean changed3 = composer2.i(mapState);
            Object rememberedValue3 = composer2.M();
            if (changed3 || rememberedValue3 == f51.a) {
                rememberedValue3 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onCoordinatesListClicked", "onCoordinatesListClicked()V", 0, (byte) 18);
                composer2.h0(rememberedValue3);
            }
            xa3 valueProducer3 = (xa3) rememberedValue3;
            boolean changed4 = composer2.i(mapState);
            Object rememberedValue4 = composer2.M();
            if (changed4 || rememberedValue4 == f51.a) {
                rememberedValue4 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onMovePolygonClicked", "onMovePolygonClicked()V", 0, (byte) 19);
                composer2.h0(rememberedValue4);
            }
            xa3 valueProducer4 = (xa3) rememberedValue4;
            boolean changed5 = composer2.i(mapState);
            Object rememberedValue5 = composer2.M();
            if (changed5 || rememberedValue5 == f51.a) {
                rememberedValue5 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onDuplicateClicked", "onDuplicateClicked()V", 0, (byte) 20);
                composer2.h0(rememberedValue5);
            }
            xa3 valueProducer5 = (xa3) rememberedValue5;
            boolean changed6 = composer2.i(mapState);
            Object rememberedValue6 = composer2.M();
            if (changed6 || rememberedValue6 == f51.a) {
                rememberedValue6 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onMergeClicked", "onMergeClicked()V", 0, (byte) 21);
                composer2.h0(rememberedValue6);
            }
            xa3 valueProducer6 = (xa3) rememberedValue6;
            boolean changed7 = composer2.i(mapState);
            Object rememberedValue7 = composer2.M();
            if (changed7 || rememberedValue7 == f51.a) {
                rememberedValue7 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onSplitClicked", "onSplitClicked()V", 0, (byte) 22);
                composer2.h0(rememberedValue7);
            }
            xa3 valueProducer7 = (xa3) rememberedValue7;
            boolean changed8 = composer2.i(mapState);
            Object rememberedValue8 = composer2.M();
            if (changed8 || rememberedValue8 == f51.a) {
                rememberedValue8 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onCutToSurroundingsClicked", "onCutToSurroundingsClicked()V", 0, (byte) 23);
                composer2.h0(rememberedValue8);
            }
            xa3 valueProducer8 = (xa3) rememberedValue8;
            boolean changed9 = composer2.i(mapState);
            Object rememberedValue9 = composer2.M();
            if (changed9 || rememberedValue9 == f51.a) {
                rememberedValue9 = new MenuActionReference(0, mapState, FieldEditLocalMapState.class, "onCutHoleClicked", "onCutHoleClicked()V", 0, (byte) 24);
                composer2.h0(rememberedValue9);
            }
            // The eight callbacks follow the flags in creation order: dismiss, coordinates, move,
            // duplicate, merge, split, cut-to-surroundings, cut-hole. All are xa3, so swapping two
            // would still compile.
            PointEditorComposables.moreToolsMenu(canUndo, canRedo, canMove, canMerge, canCut, valueProducer2, valueProducer3, valueProducer4, valueProducer5, valueProducer6, valueProducer7, valueProducer8, (xa3) rememberedValue9, composer2, 0);
        } else {
            composer2.S();
        }
        return mc9.a;
    }

    /**
     * Chooses between the bounds passed in o2 and o3, using the velocity in o and the state in the
     * first capture. The chosen bound is returned boxed as a Float.
     */
    private Object snapOffset(Object o, Object o2, Object o3) {
        fh6 pagerState = (fh6) this.firstCapture;
        nm4 layoutDirection = (nm4) this.secondCapture;
        float velocity = (Float) o;
        float lowerBound = (Float) o2;
        float upperBound = (Float) o3;
        // vrf.k gives the initial forward preference from the state and velocity. The orientation
        // check below may invert it.
        boolean shouldSnapForward = vrf.k(pagerState, velocity);
        md6 orientation = pagerState.m().e;
        md6 vertical = md6.Vertical;
        // direction encodes the velocity: 0 when it is below the threshold, 1 when positive, 2
        // when negative.
        int direction = 0;
        // horizontal layouts in right-to-left direction snap the other way
        if (orientation != vertical && layoutDirection != nm4.Ltr) {
            shouldSnapForward = !shouldSnapForward;
        }
        int itemSize = pagerState.m().b;
        float offsetInPx;
        // A zero item size gives an offset of 0 instead of dividing by zero. That leads to
        // fraction 0 and the small-offset path below.
        if (itemSize == 0) {
            offsetInPx = 0.0f;
        } else {
            offsetInPx = vrf.e(pagerState) / itemSize;
        }
        // The int cast truncates toward zero, so fraction keeps the offset's sign: 2.3 gives 0.3
        // and -2.7 gives -0.7, whose absolute value 0.7 counts as past half.
        float fraction = offsetInPx - (int) offsetInPx;
        ey1 density = pagerState.n;
        // Velocities whose magnitude is at least density.m0(400) set direction from the sign: 1
        // for positive, 2 otherwise. Slower velocities leave direction at 0.
        if (!(Math.abs(velocity) < density.m0(400.0f))) {
            if (velocity > 0.0f) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        if (direction == 0) {
            // In the slow case, more than half an item past a boundary picks the upper bound when
            // snapping forward and keeps the lower bound otherwise.
            if (Math.abs(fraction) > 0.5f) {
                if (shouldSnapForward) {
                    lowerBound = upperBound;
                }
            } else {
                // Otherwise the offset's magnitude is compared with |min(m0(56), o()/2) / o()|. At
                // or above that value, the upper bound is picked when shouldSnapForward is false.
                // Below it, the bound with the smaller magnitude wins.
                float abs = Math.abs(offsetInPx);
                ey1 density2 = pagerState.n;
                gh6 snapDefaults = hh6.a;
                // Tie example: lower -50 and upper 50 below the threshold give !(50 < 50) = true,
                // so the upper bound is returned. Lower -30 and upper 50 keep the lower bound.
                if (abs >= Math.abs(Math.min(density2.m0(56.0f), pagerState.o() / 2.0f) / pagerState.o()) ? !shouldSnapForward
                        : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                    lowerBound = upperBound;
                }
            }
        } else if (direction != 1) {
            if (direction != 2) {
                lowerBound = 0.0f;
            }
        } else {
            // A fast positive velocity returns the upper bound; a fast negative one returns the
            // lower bound as passed.
            lowerBound = upperBound;
        }
        return lowerBound;
    }

    /**
     * Serves case 16. It keeps a value from the producer in state and builds an object from it
     * with the dz7 converter and threshold. block2 receives a lambda over that object's field c,
     * and whatever block2 returns is the result.
     */
    private Object rememberAnimatedState(Object o, Object o2, Object o3) {
        xa3 producer = (xa3) this.firstCapture;
        ab3 block2 = (ab3) this.secondCapture;
        hu5 modifier2 = (hu5) o;
        g51 composer2 = (g51) o2;
        ((Integer) o3).intValue();
        gd3 composer = (gd3) composer2;
        // Y(759876635) pairs with the q(false) just before the return.
        composer.Y(759876635);
        Object rememberedValue = composer.M();
        if (rememberedValue == f51.a) {
            // The check has no change condition, so fb8.b(producer) runs only while the slot holds
            // the sentinel. A later producer in this slot is not picked up.
            rememberedValue = fb8.b(producer);
            composer.h0(rememberedValue);
        }
        ff8 state = (ff8) rememberedValue;
        Object rememberedValue2 = composer.M();
        if (rememberedValue2 == f51.a) {
            // Built once from the state's value at that moment. The visibility threshold wraps
            // dz7.c, and 8 is passed as the last argument.
            q86 initialValue = (q86) state.getValue();
            long pointerId = initialValue.a;
            a69 converter = dz7.b;
            long threshold = dz7.c;
            q86 visibilityThreshold = new q86(threshold);
            rememberedValue2 = new an(initialValue, converter, visibilityThreshold, 8);
            composer.h0(rememberedValue2);
        }
        an animatable = (an) rememberedValue2;
        boolean changed = composer.i(animatable);
        Object rememberedValue3 = composer.M();
        if (changed || rememberedValue3 == f51.a) {
            // The SwitchingSuspendLambda (tag 15) links the state and the built object and is
            // rebuilt when i(animatable) reports true. tsd.d receives it with mc9.a as the key.
            rememberedValue3 = new SwitchingSuspendLambda(state, animatable, null, (byte) 15);
            composer.h0(rememberedValue3);
        }
        tsd.d(composer, (lb3) rememberedValue3, mc9.a);
        ap animationState = animatable.c;
        boolean changed2 = composer.g(animationState);
        Object rememberedValue4 = composer.M();
        if (changed2 || rememberedValue4 == f51.a) {
            rememberedValue4 = new AnimationStateLambda(animationState, (byte) 2);
            composer.h0(rememberedValue4);
        }
        // block2 receives the AnimationStateLambda, not the state itself. Its result is cast to
        // hu5 and returned after q(false).
        hu5 result = (hu5) block2.invoke((xa3) rememberedValue4);
        composer.q(false);
        return result;
    }

    /**
     * Serves case 17. It resolves a Typeface from the style in o and sets it as a span from start
     * to end of the captured Spannable.
     */
    private Object applyTypefaceSpan(Object o, Object o2, Object o3) {
        Spannable spannable = (Spannable) this.firstCapture;
        pj typefaceSpanHolder = (pj) this.secondCapture;
        hc8 it = (hc8) o;
        // start and end are unboxed from Integer, so a null in either throws NullPointerException
        // here.
        int start = (Integer) o2;
        int end = (Integer) o3;
        g63 fontFamily = it.f;
        h73 fontWeight = it.c;
        // Before the lookup, a null weight falls back to h73.p, a null slant to 0 and a null
        // stretch to 65535.
        if (fontWeight == null) {
            fontWeight = h73.p;
        }
        d73 fontSlant = it.d;
        int i = fontSlant != null ? fontSlant.a : 0;
        e73 fontStretch = it.e;
        int synthesis = fontStretch != null ? fontStretch.a : 65535;
        qj fontCacheState = (qj) typefaceSpanHolder.b;
        // The lookup through field f of the holder returns one of two kinds of result. A w99 has
        // its field a used directly. Any other result is prepended to fontCacheState.p as a new
        // fne and read from that fne's field e.
        x99 result = ((h63) fontCacheState.f).b(fontFamily, fontWeight, i, synthesis);
        Typeface typeface = null;
        if (!(result instanceof w99)) {
            // In one expression, the new fne takes the previous p as its link, becomes the new p,
            // and has its e read.
            Object tertiary = (fontCacheState.p = new fne(result, fontCacheState.p)).e;
            if (tertiary != null) {
                typeface = (Typeface) tertiary;
            } else {
                // Both branches throw NullPointerException with this message when the resolved
                // object is null, so a span is never set without a Typeface.
                throw new NullPointerException("null cannot be cast to non-null type android.graphics.Typeface");
            }
        } else {
            Object value = ((w99) result).a;
            if (value != null) {
                typeface = (Typeface) value;
            } else {
                throw new NullPointerException("null cannot be cast to non-null type android.graphics.Typeface");
            }
        }
        // The Typeface goes into a j63 wrapper with tag 1, which is attached over start to end
        // with flags 33.
        spannable.setSpan(new j63(typeface, (byte) 1), start, end, 33);
        return mc9.a;
    }
}
