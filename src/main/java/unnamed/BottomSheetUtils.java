/*
 * Builds a device-settings screen from functions that each take a composer, cast it to gd3 and
 * pass it to every nested call. settingsScreen lays out the page and gives state and actions to a
 * card whose content comes from fm2. connectionSection, settingsSection, connectionTypeSelector
 * and deviceInfoSection render parts of DeviceSettingsState and forward the DeviceSettingsActions
 * callbacks. Shared pieces build on each other: settingDropdown turns a SettingOption into labels
 * for dropdownSelector, and deviceInfoList renders DeviceInfo through infoRow. Every function
 * keeps the same call order: open with Z, build a dirty bitmask from changed and per-argument
 * checks, run or skip the body according to P, then give the scope from s a new object holding the
 * original arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.account_sdk.R;

/**
 * Has no instance members; it is only a holder for the static text sizes and functions below.
 */
public abstract class BottomSheetUtils {
    /**
     * Text sizes made by j6h.c from 18, 15 and 12. Titles, dropdown text, info values and
     * text-only buttons use 18, labels use 15, and buttons with an icon use 12.
     */
    public static final long TITLE_TEXT_SIZE = j6h.c(18);
    public static final long LABEL_TEXT_SIZE = j6h.c(15);
    public static final long SMALL_TEXT_SIZE = j6h.c(12);

    /**
     * Renders the connection block as one column: a title, a network picker shown only in some
     * states, a row holding either a refresh button or a box with vx6.a, then a connect button,
     * and last the device info list.
     */
    public static final void connectionSection(DeviceSettingsState state, DeviceSettingsActions actions, g51 composer,
            int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(1863615309);
        // Each argument adds two bits: state adds 4 when impl.g returns true and 2 otherwise, and
        // actions adds 32 or 16. Example: both checks false with changed 0 give dirty 18, so dirty
        // & 0x13 is 18 and P gets false as its second argument. A true check drops bit 2 or bit
        // 16, which makes that argument true.
        int dirty = changed | (impl.g(state) ? 4 : 2) | (impl.g(actions) ? 32 : 16);
        // When P returns false the body is skipped and only S runs; the scope step after the if
        // runs in both cases.
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            ConnectionInfo connection = state.connection;
            ConnectionStatus status = connection.status;
            eu5 base = eu5.a;
            hu5 fillWidth = a88.d(base, 1.0F);
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, fillWidth);
            a61 factory = y41.b;
            // Opens a full-width column node. Policy, locals and modifier are computed before b0,
            // l(factory) runs when impl.S is true and k0 runs otherwise, and the qw5 steps then
            // set policy, locals, key hash and modifier in that order. The node stays open until
            // the final q(true) of the body.
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(impl, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(impl, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(impl, setKeyHash, keyHashBoxed);
            pg applyKeyHash = y41.h;
            qw5.d(impl, applyKeyHash);
            rm setModifier = y41.d;
            qw5.f(impl, setModifier, materialized);
            // The title uses an inline j6h.c(14) instead of the class constants, and weight h73.t,
            // the same weight infoRow picks for bold values.
            String title = n0h.i(2132017912, impl);
            long titleSize = j6h.c(14);
            h73 titleWeight = h73.t;
            long textColor = ((k01) impl.k(m01.a)).q;
            cw8.b(title, xwb.h(xwb.l(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 5.0F), textColor, titleSize, titleWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597488, 0, 262056);
            List networks = connection.networks;
            ConnectionStatus disconnected = ConnectionStatus.DISCONNECTED;
            ConnectionStatus refreshing = ConnectionStatus.REFRESHING;
            // The network picker is only shown while disconnected or refreshing
            if (status != disconnected && status != refreshing) {
                // Both branches open a group with their own key and close it with q(false), even
                // when nothing is drawn, so every path makes matching Y and q calls. Keep that
                // pairing when a branch is edited.
                impl.Y(1955658175);
                impl.q(false);
            } else {
                impl.Y(1955114900);
                impl.Y(-491116656);
                // With no networks the picker gets a list built by a01.j from a resource string
                // instead of the empty list. hasNetworks is then false and is passed as the
                // enabled argument.
                List shownNetworks = networks.isEmpty() ? a01.j(n0h.i(2132018687, impl)) : networks;
                impl.q(false);
                int selectedIndex = connection.selectedIndex;
                boolean hasNetworks = !networks.isEmpty();
                // changed 3072 (0xc00) fills the modifier slot, so dropdownSelector skips its own
                // modifier check. defaults 0 keeps the hasNetworks value as enabled.
                dropdownSelector(shownNetworks, selectedIndex, actions.onNetworkSelected,
                        xwb.l(a88.d(base, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), hasNetworks, impl, 3072, 0);
                impl.q(false);
            }
            hu5 rowFillWidth = a88.d(base, 1.0F);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int rowKeyHash = Long.hashCode(impl.T);
            fl6 rowLocals = impl.m();
            hu5 rowMaterialized = ntd.g(impl, rowFillWidth);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, rowPolicy);
            qw5.f(impl, setLocals, rowLocals);
            // pn0.o takes the place of the separate key-hash steps the outer column runs one by
            // one, with the same setKeyHash and applyKeyHash objects.
            pn0.o(rowKeyHash, impl, setKeyHash, impl, applyKeyHash);
            qw5.f(impl, setModifier, rowMaterialized);
            wn7 rowScope = wn7.a;
            // While refreshing, a box of 55 with vx6.a fills the weighted slot that the refresh
            // button fills in every other state. The two tests are exact opposites, so each pass
            // draws one of them and never both.
            if (status == refreshing) {
                impl.Y(-65276794);
                vb0 center = my3.k;
                hu5 boxModifier = xwb.l(a88.e(rowScope.a(base, 1.0F, true), 55.0F), 0.0F, 0.0F, 15.0F, 0.0F, 11);
                rj5 boxPolicy = eg0.c(center, false);
                int boxKeyHash = Long.hashCode(impl.T);
                fl6 boxLocals = impl.m();
                hu5 boxMaterialized = ntd.g(impl, boxModifier);
                impl.b0();
                if (impl.S) {
                    impl.l(factory);
                } else {
                    impl.k0();
                }
                qw5.f(impl, setPolicy, boxPolicy);
                qw5.f(impl, setLocals, boxLocals);
                pn0.o(boxKeyHash, impl, setKeyHash, impl, applyKeyHash);
                qw5.f(impl, setModifier, boxMaterialized);
                vx6.a(null, 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 63);
                // q(true) closes the box node opened by b0, then q(false) closes the group opened
                // by Y.
                impl.q(true);
                impl.q(false);
            } else {
                impl.Y(-64965957);
                impl.q(false);
            }
            if (status != refreshing) {
                impl.Y(-64892022);
                // changed 3072 marks the icon slot, so actionButton skips its icon check. defaults
                // 16 makes it ignore the false passed for enabled and use true.
                actionButton(n0h.i(2132017832, impl), actions.onRefresh,
                        xwb.l(rowScope.a(base, 1.0F, true), 0.0F, 0.0F, 15.0F, 0.0F, 11), 2131231141, false, impl, 3072,
                        16);
                impl.q(false);
            } else {
                impl.Y(-64554277);
                impl.q(false);
            }
            ConnectionStatus connected = ConnectionStatus.CONNECTED;
            ConnectionStatus connecting = ConnectionStatus.CONNECTING;
            // The connecting and connected states pick icon 2131231043 and label 2132018684. Every
            // other state picks 2131231047 and 2132018681.
            int iconRes = status != connecting && status != connected ? 2131231047 : 2131231043;
            String connectLabel;
            if (status != connecting && status != connected) {
                impl.Y(-64157694);
                connectLabel = n0h.i(2132018681, impl);
                impl.q(false);
            } else {
                impl.Y(-64254817);
                connectLabel = n0h.i(2132018684, impl);
                impl.q(false);
            }
            // Only the refreshing state disables the connect button. defaults 0 means actionButton
            // uses this value as given.
            boolean enabled = status != refreshing;
            actionButton(connectLabel, actions.onConnect, rowScope.a(base, 1.0F, true), iconRes, enabled, impl, 0, 0);
            // Closes the row; the q(true) after deviceInfoList closes the outer column.
            impl.q(true);
            // changed 48 (0x30) marks the modifier slot of deviceInfoList. The info bits stay 0,
            // so deviceInfoList checks info itself.
            deviceInfoList(state.connectionDeviceInfo, xwb.l(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), impl, 48);
            impl.q(true);
        } else {
            impl.S();
        }
        // s is called whether or not the body ran. When it returns non-null, its d field gets an
        // fm2 holding state, actions and the caller's changed, not dirty. Byte 2 differs from the
        // bytes 1 and 3 that settingsSection and connectionTypeSelector pass to fm2.
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new fm2(state, actions, changed, (byte) 2);
        }
    }

    /**
     * Builds the full page: a full-size column with theme color n, a top element sized by
     * insets.a, a bar from seg.a wired to actions.onBack, a scrolling column holding one card, and
     * a bottom element sized by insets.b.
     */
    public static final void settingsScreen(DeviceSettingsState state, DeviceSettingsActions actions, hu5 modifier,
            g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(-2016201341);
        // 0x180 is always set for the modifier slot, so modifier is never checked. The mask 0x93
        // covers bits 1, 2, 16 and 128. With both checks false, dirty & 0x93 is 2 + 16 + 128 = 146
        // and the body is passed over.
        int dirty = changed | (impl.g(state) ? 4 : 2) | (impl.g(actions) ? 32 : 16) | 0x180;
        hu5 usedModifier;
        if (impl.P(dirty & 1, (dirty & 0x93) != 146)) {
            rn8 insets = z1h.b(impl);
            nw2 fillMaxSize = a88.c;
            dc2 colors = m01.a;
            long background = ((k01) impl.k(colors)).n;
            tq3 rectangle = g8g.a;
            hu5 rootModifier = ng3.b(fillMaxSize, background, rectangle);
            tb0 startAligned = my3.w;
            gx topArrangement = kx.c;
            w01 columnPolicy = v01.a(topArrangement, startAligned, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, rootModifier);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(impl, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(impl, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(impl, setKeyHash, keyHashBoxed);
            pg applyKeyHash = y41.h;
            qw5.d(impl, applyKeyHash);
            rm setModifier = y41.d;
            qw5.f(impl, setModifier, materialized);
            eu5 base = eu5.a;
            // The insets come from z1h.b before the column opens. The top element takes its height
            // from insets.a and its color from px8.e.
            xxg.b(impl, ng3.b(a88.e(a88.d(base, 1.0F), insets.a), ((ro2) impl.k(px8.e)).b, rectangle));
            seg.a(null, n0h.i(2132017623, impl), zsf.B(2131231041, impl, 6), actions.onBack, null, impl, 512, 17);
            // The content column gets a vn4 with 1.0F and true, with u8g.b supplying the value
            // that u8g.c uses.
            hu5 scrollModifier = u8g.c(new vn4(1.0F, true), u8g.b(impl), true, true);
            w01 contentPolicy = v01.a(topArrangement, startAligned, impl, 0);
            int contentKeyHash = Long.hashCode(impl.T);
            fl6 contentLocals = impl.m();
            hu5 contentMaterialized = ntd.g(impl, scrollModifier);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, contentPolicy);
            qw5.f(impl, setLocals, contentLocals);
            pn0.o(contentKeyHash, impl, setKeyHash, impl, applyKeyHash);
            qw5.f(impl, setModifier, contentMaterialized);
            in7 cardShape = jn7.b(2.0F);
            long cardColor = ((k01) impl.k(colors)).p;
            // The card gets paddings 5, 5, 5 and 10, shape jn7.b(2.0F) and theme color p. Its
            // content is a qrd.g object wrapping fm2(state, actions).
            fl8.a(xwb.k(a88.d(base, 1.0F), 5.0F, 5.0F, 5.0F, 10.0F), cardShape, cardColor, 0L, 2.0F, null,
                    qrd.g(1176347868, new fm2(state, actions), impl), impl, 12779526, 88);
            impl.q(true);
            // The bottom element takes insets.b for its size and f01.h when insets.c is true,
            // f01.b otherwise.
            xxg.b(impl, ng3.b(a88.e(a88.d(base, 1.0F), insets.b), insets.c ? f01.h : f01.b, rectangle));
            impl.q(true);
            // The scope gets eu5.a when the body ran and the passed modifier when it was skipped.
            usedModifier = base;
        } else {
            impl.S();
            usedModifier = modifier;
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new t4((byte) 4, changed, state, actions, usedModifier);
        }
    }

    /**
     * Draws a clickable row with an optional icon and a text. The icon and enabled arguments can
     * take defaults chosen by bits of the defaults mask.
     */
    public static final void actionButton(String text, xa3 onClick, hu5 modifier, Integer icon, boolean enabled,
            g51 composer, int changed, int defaults) {
        gd3 impl = (gd3) composer;
        impl.Z(365664350);
        // Slots: text 2/4, onClick 16/32, modifier 128/256, icon 1024/2048 and enabled 8192/16384.
        // onClick is checked with impl.i and the others with impl.g or impl.h.
        int dirty = (impl.g(text) ? 4 : 2) | changed | (impl.i(onClick) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(modifier) ? 256 : 128;
        }
        // defaults bit 8 selects the default icon. Its slot is filled with 0xc00 and the icon
        // becomes null inside the body, whatever the caller passed.
        int iconDefault = defaults & 8;
        Integer iconRes;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            iconRes = icon;
        } else if ((changed & 0xc00) == 0) {
            iconRes = icon;
            dirty |= impl.g(icon) ? 2048 : 1024;
        } else {
            iconRes = icon;
        }
        // defaults bit 16 does the same for enabled, which becomes true. Example: settingsSection
        // passes null, false and defaults 24; both 24 & 8 and 24 & 16 are non-zero, so the button
        // has no icon and is enabled.
        int enabledDefault = defaults & 0x10;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x6000;
        } else {
            dirtyAll = dirty | (impl.h(enabled) ? 16384 : 8192);
        }
        // 0x2493 covers bits 1, 2, 16, 128, 1024 and 8192. 9362 is all of them except bit 1, the
        // value reached when every slot holds its lower, unchanged bit.
        if (impl.P(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (iconDefault != 0) {
                iconRes = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            ub0 centerVertically = my3.t;
            long background;
            // Enabled buttons use the color resource R.color.gold and disabled ones use f01.c.
            // Both branches keep their Y and q calls paired.
            if (enabled) {
                impl.Y(-783867175);
                background = eic.a(R.color.gold, impl);
                impl.q(false);
            } else {
                impl.Y(-783865946);
                impl.q(false);
                background = f01.c;
            }
            // l54.g gets onClick and enabled around the colored background. Text-only buttons get
            // 10 from xwb.h here; icon buttons get 0, and the 55-unit icon is wrapped in its own
            // xwb.h of 10 below.
            hu5 buttonModifier = xwb.h(l54.g(14, onClick, ng3.b(modifier, background, g8g.a), null, enabled),
                    iconRes == null ? 10.0F : 0.0F);
            un7 rowPolicy = tn7.a(kx.e, centerVertically, impl, 54);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, buttonModifier);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            eu5 base = eu5.a;
            if (iconRes != null) {
                impl.Y(428009747);
                // dirtyAll >> 9 & 0xe moves the icon bits 1024/2048 down to 2/4, the first slot of
                // zsf.B. Example: 2048 >> 9 = 4.
                xxg.a(zsf.B(iconRes, impl, dirtyAll >> 9 & 0xe), xwb.h(a88.m(base, 55.0F), 10.0F), null, null, 0.0F,
                        null, impl, 440, 120);
                impl.q(false);
            } else {
                impl.Y(428245192);
                impl.q(false);
            }
            // Buttons with an icon use the smaller text size
            long textSize = iconRes == null ? BottomSheetUtils.TITLE_TEXT_SIZE : BottomSheetUtils.SMALL_TEXT_SIZE;
            long textColor = f01.e;
            // dirtyAll & 0xe passes the text bits as cw8.b's first slot; 0x1b0 adds fixed bits for
            // other slots.
            cw8.b(text, xwb.h(base, 5.0F), textColor, textSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, dirtyAll & 0xe | 0x1b0, 0, 262120);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            // When the body ran, hm2 gets iconRes and enabled after the defaults were applied;
            // when it was skipped, it gets the raw arguments. Both cases also pass the original
            // changed and defaults.
            scope.d = new hm2(text, onClick, modifier, iconRes, enabled, changed, defaults);
        }
    }

    /**
     * Renders DeviceInfo as a column of infoRow entries. Which rows appear depends on info.type,
     * and three final rows appear for every type.
     */
    public static final void deviceInfoList(DeviceInfo info, hu5 modifier, g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(406388081);
        // Only info is checked here; the modifier slot depends on bits the caller puts in changed.
        // Without bit 16 in changed, dirty & 0x13 can never be 18, so P always gets true. Both
        // callers pass 48.
        int dirty = (impl.g(info) ? 4 : 2) | changed;
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            hu5 fillWidth = a88.d(modifier, 1.0F);
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, fillWidth);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, columnPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            ConnectionType type = info.type;
            ConnectionType internal = ConnectionType.INTERNAL;
            // Which rows are shown depends on the connection type
            if (type != internal) {
                impl.Y(1858218145);
                // Only the headline is bold. changed 384 marks the bold slot (0x180) and defaults
                // 0 keeps true, while the other rows pass defaults 4, which makes bold false.
                infoRow(n0h.i(2132017863, impl), info.headline, true, impl, 384, 0);
                impl.q(false);
            } else {
                impl.Y(1858316167);
                impl.q(false);
            }
            if (type != ConnectionType.USB) {
                impl.Y(1858351011);
                infoRow(n0h.i(2132018683, impl), info.detail, false, impl, 0, 4);
                impl.q(false);
            } else {
                impl.Y(1858447111);
                impl.q(false);
            }
            if (type != internal) {
                impl.Y(1858486171);
                infoRow(n0h.i(2132018691, impl), info.externalDetail, false, impl, 0, 4);
                impl.q(false);
            } else {
                impl.Y(1858589959);
                impl.q(false);
            }
            if (type != internal) {
                impl.Y(1858622695);
                infoRow(n0h.i(2132018686, impl), info.externalExtra, false, impl, 0, 4);
                impl.q(false);
            } else {
                impl.Y(1858714951);
                impl.q(false);
            }
            if (type == internal) {
                impl.Y(1858751624);
                infoRow(n0h.i(2132017217, impl), info.internalDetail, false, impl, 0, 4);
                impl.q(false);
            } else {
                impl.Y(1858842919);
                impl.q(false);
            }
            // The label for pairedValue comes from yl2.n, given two resource strings with "/"
            // between them.
            infoRow(yl2.n(n0h.i(2132018110, impl), "/", n0h.i(2132018114, impl)), info.pairedValue, false, impl, 0,
                    4);
            infoRow(n0h.i(2132018725, impl), info.extraValue, false, impl, 0, 4);
            infoRow(n0h.i(2132017869, impl), info.summaryValue, false, impl, 0, 4);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new x5(info, modifier, changed, (byte) 22);
        }
    }

    /**
     * Shows a title at size 18 above deviceInfoList, which is offset 10 from the top by xwb.l.
     */
    public static final void deviceInfoSection(DeviceInfo info, g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(1386692695);
        // The mask 3 covers bits 1 and 2 only. When info is unchanged, dirty & 3 is 2 and the body
        // is passed over.
        int dirty = changed | (impl.g(info) ? 4 : 2);
        if (impl.P(dirty & 1, (dirty & 3) != 2)) {
            eu5 base = eu5.a;
            hu5 fillWidth = a88.d(base, 1.0F);
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, fillWidth);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, columnPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            cw8.b(n0h.i(2132017913, impl), null, ((k01) impl.k(m01.a)).q, BottomSheetUtils.TITLE_TEXT_SIZE, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, impl, 24576, 0, 262122);
            // dirty & 0xe hands info's own result down, and 0x30 marks deviceInfoList's modifier
            // slot; deviceInfoList still ORs in its own info check.
            deviceInfoList(info, xwb.l(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), impl, dirty & 0xe | 0x30);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new w5(info, changed, (byte) 16);
        }
    }

    /**
     * Draws one clickable icon per ConnectionType entry in a full-width row of height 50, choosing
     * each image from availability and selection.
     */
    public static final void connectionTypeSelector(DeviceSettingsState state, DeviceSettingsActions actions,
            g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(286891853);
        int dirty = (impl.g(state) ? 4 : 2) | changed | (impl.g(actions) ? 32 : 16);
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            hu5 rowModifier = xwb.l(a88.e(a88.d(eu5.a, 1.0F), 50.0F), 0.0F, 0.0F, 0.0F, 5.0F, 7);
            un7 rowPolicy = tn7.a(kx.a, my3.r, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, rowModifier);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            impl.Y(1157909664);
            // Ordinals 0, 1 and 2 read firstTypeAvailable, secondTypeAvailable and
            // thirdTypeAvailable. Any other ordinal calls wa1.d and returns from the whole
            // function at once, so nothing after the loop runs for that pass, including the scope
            // step.
            for (ConnectionType type : (Iterable<ConnectionType>) ConnectionType.ENTRIES) {
                int ordinal = type.ordinal();
                boolean available;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            wa1.d();
                            return;
                        }
                        available = state.thirdTypeAvailable;
                    } else {
                        available = state.secondTypeAvailable;
                    }
                } else {
                    available = state.firstTypeAvailable;
                }
                int selected;
                if (state.selectedType == type) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                int iconOrdinal = type.ordinal();
                // Each type has a selected, available and unavailable icon
                int iconRes;
                if (iconOrdinal != 0) {
                    if (iconOrdinal != 1) {
                        if (iconOrdinal != 2) {
                            wa1.d();
                            return;
                        }
                        iconRes = available && selected != 0 ? 2131231167 : available ? 2131231168 : 2131231169;
                    } else {
                        iconRes = available && selected != 0 ? 2131231044 : available ? 2131231045 : 2131231046;
                    }
                } else {
                    iconRes = available && selected != 0 ? 2131231093 : available ? 2131231094 : 2131231095;
                }
                kh6 painter = zsf.B(iconRes, impl, 0);
                ce0 tint;
                // Only an available, unselected icon gets a ce0 tint from the theme's q color;
                // selected or unavailable icons get null.
                if (available && selected == 0) {
                    impl.Y(-1180190966);
                    long textColor = ((k01) impl.k(m01.a)).q;
                    tint = new ce0(textColor, 5);
                    impl.q(false);
                } else {
                    impl.Y(-1180094277);
                    impl.q(false);
                    tint = null;
                }
                hu5 itemModifier = a88.d(new vn4(1.0F, true), 1.0F);
                // The non-short-circuit | makes impl.h and impl.e run for every item even when an
                // earlier term is true. The handler is rebuilt when any term is true or the slot
                // still holds the f51.a sentinel; otherwise the km2 stored by an earlier pass is
                // reused.
                boolean invalid = impl.h(available) | (dirty & 0x70) == 32 | impl.e(type.ordinal());
                Object onClick = impl.M();
                if (invalid || onClick == f51.a) {
                    onClick = new km2(available, actions, type, (byte) 0);
                    impl.h0(onClick);
                }
                xxg.a(painter, xwb.h(l54.g(15, (xa3) onClick, itemModifier, null, false), 10.0F), null, null, 0.0F,
                        tint, impl, 56, 56);
            }
            // q(false) closes the group opened by Y before the loop; q(true) then closes the row.
            impl.q(false);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new fm2(state, actions, changed, (byte) 3);
        }
    }

    /**
     * Shows the selected item as text that opens a menu, with the open flag kept in a slot across
     * passes.
     */
    public static final void dropdownSelector(List items, int selectedIndex, ab3 onSelected, hu5 modifier,
            boolean enabled, g51 composer, int changed, int defaults) {
        gd3 impl = (gd3) composer;
        impl.Z(204380213);
        int dirty;
        // When changed has no bits for items, bit 8 of changed chooses between impl.i and impl.g
        // for the items check. Each other argument is checked only when changed leaves its two-bit
        // slot empty.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.g(items) : impl.i(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.e(selectedIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.i(onSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.g(modifier) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.h(enabled) ? 16384 : 8192;
        }
        if (impl.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The open flag is created once with qxg.b(Boolean.FALSE) and stored with h0. Later
            // passes get the same object back from M instead of resetting it to false.
            Object expandedState = impl.M();
            rw5 empty = f51.a;
            if (expandedState == empty) {
                expandedState = qxg.b(Boolean.FALSE);
                impl.h0(expandedState);
            }
            rz5 expanded = (rz5) expandedState;
            rj5 boxPolicy = eg0.c(my3.c, false);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, modifier);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, boxPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            // zz0.G gets the index and the list. A null result shows an empty text instead of
            // failing the cast.
            String selected = (String) zz0.G(selectedIndex, items);
            if (selected == null) {
                selected = "";
            }
            long textColor = ((k01) impl.k(m01.a)).q;
            hu5 fillWidth = a88.d(eu5.a, 1.0F);
            // The text is clickable only when enabled is true and items is non-empty.
            boolean clickable = enabled && !items.isEmpty();
            Object openMenu = impl.M();
            if (openMenu == empty) {
                // The kl objects with byte 10 and byte 11 are built once over the same expanded
                // object and kept in slots. The first is the text's click handler and the second
                // is jj.a's second argument.
                openMenu = new kl(expanded, (byte) 10);
                impl.h0(openMenu);
            }
            cw8.b(selected, xwb.j(l54.g(14, (xa3) openMenu, fillWidth, null, clickable), 0.0F, 8.0F, 1), textColor,
                    BottomSheetUtils.TITLE_TEXT_SIZE, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    24576, 0, 262120);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object dismissMenu = impl.M();
            if (dismissMenu == empty) {
                dismissMenu = new kl(expanded, (byte) 11);
                impl.h0(dismissMenu);
            }
            // jj.a gets the current open flag. Its content is a qrd.g object over rd1, which holds
            // items, onSelected and expanded.
            jj.a(isExpanded, (xa3) dismissMenu, null, 0L, null, null, null, 0L, 0.0F,
                    qrd.g(1955144864, new rd1(items, onSelected, expanded, (byte) 1), impl), impl, 48, 2044);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            // When the body ran, im2 gets enabled after the default was applied.
            scope.d = new im2(items, selectedIndex, onSelected, modifier, enabled, changed, defaults);
        }
    }

    /**
     * A row with the label at size 15 and 8 after it, then the value at size 18 in a weighted cell
     * aligned by bq8(6).
     */
    public static final void infoRow(String label, String value, boolean bold, g51 composer, int changed,
            int defaults) {
        gd3 impl = (gd3) composer;
        impl.Z(1568073211);
        int dirty = (impl.g(label) ? 4 : 2) | changed | (impl.g(value) ? 32 : 16);
        // defaults bit 4 fills the bold slot with 0x180 and makes bold false in the body.
        // Otherwise bold is checked with impl.h only when changed leaves that slot empty.
        int boldDefault = defaults & 4;
        if (boldDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.h(bold) ? 256 : 128;
        }
        if (impl.P(dirty & 1, (dirty & 0x93) != 146)) {
            if (boldDefault != 0) {
                bold = false;
            }
            eu5 base = eu5.a;
            hu5 fillWidth = a88.d(base, 1.0F);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, fillWidth);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            dc2 colors = m01.a;
            long labelColor = ((k01) impl.k(colors)).q;
            // dirty & 0xe passes the label's bits as cw8.b's first slot.
            cw8.b(label, xwb.l(base, 0.0F, 0.0F, 8.0F, 0.0F, 11), labelColor, BottomSheetUtils.LABEL_TEXT_SIZE, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6030, 0, 262120);
            h73 weight = bold ? h73.t : h73.p;
            long valueColor = ((k01) impl.k(colors)).q;
            hu5 valueModifier = xwb.l(new vn4(1.0F, true), 0.0F, 10.0F, 10.0F, 10.0F, 1);
            bq8 textAlign = new bq8(6);
            // dirty >> 3 & 0xe moves the value's bits 16/32 down to 2/4 for cw8.b's first slot.
            // Example: 32 >> 3 = 4.
            cw8.b(value, valueModifier, valueColor, BottomSheetUtils.TITLE_TEXT_SIZE, weight, null, 0L, null,
                    textAlign, 0L, 0, false, 0, 0, null, impl, dirty >> 3 & 0xe | 0x6000, 0, 261032);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new jm2(label, value, bold, changed, defaults, (byte) 0);
        }
    }

    /**
     * Renders a titled column with two rows of paired setting dropdowns, a third row with one
     * dropdown and a button, a second button aligned by my3.x, and the settings device info list.
     */
    public static final void settingsSection(DeviceSettingsState state, DeviceSettingsActions actions, g51 composer,
            int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(1171617443);
        int dirty = changed | (impl.g(state) ? 4 : 2) | (impl.g(actions) ? 32 : 16);
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            eu5 base = eu5.a;
            hu5 fillWidth = a88.d(base, 1.0F);
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, fillWidth);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(impl, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(impl, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            rm setKeyHash = y41.g;
            qw5.f(impl, setKeyHash, keyHashBoxed);
            pg applyKeyHash = y41.h;
            qw5.d(impl, applyKeyHash);
            rm setModifier = y41.d;
            qw5.f(impl, setModifier, materialized);
            String title = n0h.i(2132017921, impl);
            long textColor = ((k01) impl.k(m01.a)).q;
            cw8.b(title, xwb.l(base, 0.0F, 0.0F, 0.0F, 10.0F, 7), textColor, BottomSheetUtils.TITLE_TEXT_SIZE, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24624, 0, 262120);
            hu5 firstRowWidth = a88.d(base, 1.0F);
            ub0 topAligned = my3.r;
            fx startArrangement = kx.a;
            un7 firstRowPolicy = tn7.a(startArrangement, topAligned, impl, 0);
            int firstRowKeyHash = Long.hashCode(impl.T);
            fl6 firstRowLocals = impl.m();
            hu5 firstRowMaterialized = ntd.g(impl, firstRowWidth);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, firstRowPolicy);
            qw5.f(impl, setLocals, firstRowLocals);
            pn0.o(firstRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
            qw5.f(impl, setModifier, firstRowMaterialized);
            String firstRowStartLabel = n0h.i(2132018680, impl);
            SettingsOptions settings = state.settings;
            SettingOption firstRowStart = settings.firstRowStart;
            // actionsDirty is 32 only when the actions check returned true and changed adds no
            // other bit within 0x70. Then every dropdown handler below is rebuilt; otherwise the
            // gm2 stored on the first pass, found by comparing with f51.a, is reused.
            int actionsDirty = dirty & 0x70;
            int actionsChanged = actionsDirty == 32 ? 1 : 0;
            Object firstRowStartHandler = impl.M();
            rw5 empty = f51.a;
            if (actionsChanged != 0 || firstRowStartHandler == empty) {
                // The handlers differ only in their gm2 byte: 1 and 2 for the first row, 3 and 4
                // for the second, 0 for the third. Keep each byte with its option when moving
                // dropdowns.
                firstRowStartHandler = new gm2(actions, (byte) 1);
                impl.h0(firstRowStartHandler);
            }
            ab3 onFirstRowStartSelected = (ab3) firstRowStartHandler;
            wn7 rowScope = wn7.a;
            // Both dropdowns in a row get rowScope.a with 1.0F and true as their modifier.
            settingDropdown(firstRowStartLabel, firstRowStart, onFirstRowStartSelected, rowScope.a(base, 1.0F, true),
                    impl, 0);
            String firstRowEndLabel = n0h.i(2132018688, impl);
            SettingOption firstRowEnd = settings.firstRowEnd;
            int firstRowEndChanged = actionsDirty == 32 ? 1 : 0;
            Object firstRowEndHandler = impl.M();
            if (firstRowEndChanged != 0 || firstRowEndHandler == empty) {
                firstRowEndHandler = new gm2(actions, (byte) 2);
                impl.h0(firstRowEndHandler);
            }
            settingDropdown(firstRowEndLabel, firstRowEnd, (ab3) firstRowEndHandler, rowScope.a(base, 1.0F, true),
                    impl, 0);
            impl.q(true);
            hu5 secondRowWidth = a88.d(base, 1.0F);
            un7 secondRowPolicy = tn7.a(startArrangement, topAligned, impl, 0);
            int secondRowKeyHash = Long.hashCode(impl.T);
            fl6 secondRowLocals = impl.m();
            hu5 secondRowMaterialized = ntd.g(impl, secondRowWidth);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, secondRowPolicy);
            qw5.f(impl, setLocals, secondRowLocals);
            pn0.o(secondRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
            qw5.f(impl, setModifier, secondRowMaterialized);
            String secondRowStartLabel = n0h.i(2132018682, impl);
            SettingOption secondRowStart = settings.secondRowStart;
            int secondRowStartChanged = actionsDirty == 32 ? 1 : 0;
            Object secondRowStartHandler = impl.M();
            if (secondRowStartChanged != 0 || secondRowStartHandler == empty) {
                secondRowStartHandler = new gm2(actions, (byte) 3);
                impl.h0(secondRowStartHandler);
            }
            settingDropdown(secondRowStartLabel, secondRowStart, (ab3) secondRowStartHandler,
                    rowScope.a(base, 1.0F, true), impl, 0);
            String secondRowEndLabel = n0h.i(2132018692, impl);
            SettingOption secondRowEnd = settings.secondRowEnd;
            int secondRowEndChanged = actionsDirty == 32 ? 1 : 0;
            Object secondRowEndHandler = impl.M();
            if (secondRowEndChanged != 0 || secondRowEndHandler == empty) {
                secondRowEndHandler = new gm2(actions, (byte) 4);
                impl.h0(secondRowEndHandler);
            }
            settingDropdown(secondRowEndLabel, secondRowEnd, (ab3) secondRowEndHandler, rowScope.a(base, 1.0F, true),
                    impl, 0);
            impl.q(true);
            hu5 thirdRowWidth = a88.d(base, 1.0F);
            un7 thirdRowPolicy = tn7.a(startArrangement, my3.u, impl, 48);
            int thirdRowKeyHash = Long.hashCode(impl.T);
            fl6 thirdRowLocals = impl.m();
            hu5 thirdRowMaterialized = ntd.g(impl, thirdRowWidth);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, thirdRowPolicy);
            qw5.f(impl, setLocals, thirdRowLocals);
            pn0.o(thirdRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
            qw5.f(impl, setModifier, thirdRowMaterialized);
            String thirdRowLabel = n0h.i(2132018685, impl);
            SettingOption thirdRow = settings.thirdRow;
            int thirdRowChanged = actionsDirty == 32 ? 1 : 0;
            Object thirdRowHandler = impl.M();
            if (thirdRowChanged != 0 || thirdRowHandler == empty) {
                thirdRowHandler = new gm2(actions, (byte) 0);
                impl.h0(thirdRowHandler);
            }
            settingDropdown(thirdRowLabel, thirdRow, (ab3) thirdRowHandler, rowScope.a(base, 1.0F, true), impl, 0);
            // changed 384 fills actionButton's modifier slot so it skips that check. defaults 24
            // drops the icon and sets enabled true, whatever null and false are passed.
            actionButton(n0h.i(2132018690, impl), actions.onRowButtonClick, xwb.l(base, 0.0F, 0.0F, 5.0F, 0.0F, 11),
                    null, false, impl, 384, 24);
            impl.q(true);
            String bottomButtonLabel = n0h.i(2132017697, impl);
            mm2 onBottomButtonClick = actions.onBottomButtonClick;
            tb0 endAligned = my3.x;
            // This button sits outside the rows, placed by lq3 with my3.x. Its changed of 0 makes
            // actionButton check its modifier.
            actionButton(bottomButtonLabel, onBottomButtonClick, xwb.l(new lq3(endAligned), 0.0F, 0.0F, 5.0F, 0.0F, 11),
                    null, false, impl, 0, 24);
            // changed 48 marks deviceInfoList's modifier slot, as in connectionSection, but this
            // list shows settingsDeviceInfo.
            deviceInfoList(state.settingsDeviceInfo, xwb.l(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), impl, 48);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new fm2(state, actions, changed, (byte) 1);
        }
    }

    /**
     * Shows the label at size 15 above a full-width dropdownSelector built from the option's
     * choice labels.
     */
    public static final void settingDropdown(String label, SettingOption option, ab3 onSelected, hu5 modifier,
            g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(-2122945710);
        // 0x493 covers bits 1, 2, 16, 128 and 1024. With changed 0 and all four checks false,
        // dirty & 0x493 is 1170 and the body is passed over.
        int dirty = changed | (impl.g(label) ? 4 : 2) | (impl.g(option) ? 32 : 16) | (impl.i(onSelected) ? 256 : 128)
                | (impl.g(modifier) ? 2048 : 1024);
        if (impl.P(dirty & 1, (dirty & 0x493) != 1170)) {
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 locals = impl.m();
            hu5 materialized = ntd.g(impl, modifier);
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, columnPolicy);
            qw5.f(impl, y41.e, locals);
            Integer keyHashBoxed = keyHash;
            qw5.f(impl, y41.g, keyHashBoxed);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            long textColor = ((k01) impl.k(m01.a)).q;
            eu5 base = eu5.a;
            cw8.b(label, xwb.l(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), textColor, BottomSheetUtils.LABEL_TEXT_SIZE, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, dirty & 0xe | 0x6030, 0, 262120);
            Iterable choices = option.choices;
            // labels gets a size from a01.d(choices, 10) and is filled with each choice's label in
            // iteration order, so option.selectedIndex refers to the same order.
            ArrayList labels = new ArrayList<>(a01.d(choices, 10));
            for (SettingChoice choice : (Iterable<SettingChoice>) choices) {
                labels.add(choice.label);
            }
            // dirty & 0x380 passes onSelected's bits, which sit in the same slot in both
            // functions, and 0xc00 marks the modifier slot. defaults 16 turns the false argument
            // into enabled true. The items slot gets no bits, so dropdownSelector checks the new
            // labels list itself.
            dropdownSelector(labels, option.selectedIndex, onSelected,
                    xwb.l(a88.d(base, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), false, impl, dirty & 0x380 | 0xc00, 16);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new ku3(label, option, onSelected, modifier, changed);
        }
    }
}
