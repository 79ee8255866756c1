/*
 * Holds four untyped slots, first, name, second and third, whose types depend on kind. The four
 * typed constructors fix kind to 5, 7, 6 or 17 and route their arguments into particular slots,
 * while the two generic constructors take any kind with objects in first, name, second, third
 * order. Kinds 4 to 11, 13, 15 and 16 forward the slots to another method with obj as a g51 and a
 * fixed aeg.b value; kinds 0 to 3, 12, 14 and the default branch build content through obj as a
 * gd3. Every branch returns unit except kind 14's last else, which returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Several composable lambdas merged into one class; {@code kind} selects the body that runs.
 */
public final class DispatchLambda implements lb3 {
    /**
     * Read only by the switch in invoke: 0 to 16 have their own case, while 17, set by the ff8
     * constructor, and any other unlisted value fall through to the default branch.
     */
    public final byte kind;
    /**
     * Each case casts this slot to the type its kind expects, so storing a mismatched type fails
     * only later, with a ClassCastException when invoke runs.
     */
    public final Object first;
    /**
     * Despite its name, it holds a String only for kinds 0, 5, 6, 7 and the default branch; other
     * kinds keep a callback, a state, a Map or similar here.
     */
    public final Object name;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 5; the List goes to second and the String to name, which is where case 5 reads
     * them back.
     */
    public DispatchLambda(CoordinateInputPanel td, List list, String str, ab3 ab, int i) {
        this.kind = 5;
        this.first = td;
        this.second = list;
        this.name = str;
        this.third = ab;
    }

    /**
     * Fixes kind 7; case 7 reads these back from exactly these slots and hands them to
     * BottomSheetUtils.itemList in constructor order.
     */
    public DispatchLambda(String str, ListItemsState xe, ab3 ab, hu5 modifier, int i) {
        this.kind = 7;
        this.name = str;
        this.first = xe;
        this.second = ab;
        this.third = modifier;
    }

    /**
     * Fixes kind 6; case 6 passes name, second, first and third to messageDialog, which restores
     * the constructor's argument order.
     */
    public DispatchLambda(String str, String str2, xa3 xa, xa3 xa2, int i) {
        this.kind = 6;
        this.name = str;
        this.second = str2;
        this.first = xa;
        this.third = xa2;
    }

    /**
     * Fixes kind 17, which has no case in invoke, so these values are read by the default branch.
     */
    public DispatchLambda(xa3 onClick, ff8 containerColor, ff8 contentColor, String str) {
        this.kind = 17;
        this.first = onClick;
        this.second = containerColor;
        this.third = contentColor;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once per call: unit is what almost every branch returns, empty is the value a
        // stored object is compared with before a new lambda is built, and modifierCompanion is
        // the starting value passed to the a88 and xwb helpers.
        eu5 modifierCompanion = eu5.a;
        rw5 empty = f51.a;
        mc9 unit = mc9.a;
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                String str = (String) this.name;
                String str2 = (String) this.second;
                f01 tint = (f01) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                // The body runs only when composer.P returns true for these two values; otherwise
                // composer.S() runs instead. For intValue 2 the second argument is false, since 2
                // & 3 == 2, and for intValue 3 it is true. The same guard opens cases 1, 2, 3, 12,
                // 14 and the default.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    nw2 fillMaxSize = a88.c;
                    hu5 paddingAll = xwb.h(fillMaxSize, 12.0F);
                    rj5 boxPolicy = eg0.c(my3.k, false);
                    // These values are read before composer.b0 and passed to qw5 after it, in the
                    // order measure policy, local map, hash, init block, modifier; the same order
                    // recurs in every layout below.
                    int hashCodeCurrent = Long.hashCode(composer.T);
                    fl6 localMap = composer.m();
                    hu5 composeOnceWithKey = ntd.g(composer, paddingAll);
                    z41.l.getClass();
                    a61 constructor = y41.b;
                    composer.b0();
                    // When composer.S is true the constructor is handed to composer.l, otherwise
                    // composer.k0 runs; each such sequence is matched later by a composer.q(true),
                    // here at the end of the branch.
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    qw5.f(composer, y41.f, boxPolicy);
                    qw5.f(composer, y41.e, localMap);
                    qw5.f(composer, y41.g, Integer.valueOf(hashCodeCurrent));
                    qw5.d(composer, y41.h);
                    qw5.f(composer, y41.d, composeOnceWithKey);
                    jv3 builder = new jv3(context);
                    builder.c = str;
                    builder.e = str2;
                    // str2 is used three times: for builder fields e and g and again as the second
                    // argument to axg.a.
                    builder.g = str2;
                    builder.b(64, 64);
                    nv3 build = builder.a();
                    ce0 colorFilterValue;
                    // A null tint gives axg.a a null filter; otherwise tint.a is wrapped in a ce0
                    // with the constant 5.
                    if (tint != null) {
                        long color = tint.a;
                        colorFilterValue = new ce0(color, 5);
                    } else {
                        colorFilterValue = null;
                    }
                    axg.a(build, str2, fillMaxSize, colorFilterValue, composer, 384, 1784);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                rz5 textState = (rz5) this.first;
                ab3 function1 = (ab3) this.name;
                xa3 xa = (xa3) this.second;
                PictureModel pictureModel = (PictureModel) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    hu5 paddingAll = xwb.h(a88.d(modifierCompanion, 1.0F), 12.0F);
                    ub0 centerVertically = my3.t;
                    // The row's children are, in order, the picture box, the text field and the
                    // action button drawn by mae.a.
                    un7 rowPolicy = tn7.a(new ix(12.0F, true, new ColorFilter2((byte) 21)), centerVertically, composer, 54);
                    int hashCodeCurrent = Long.hashCode(composer.T);
                    fl6 localMap = composer.m();
                    hu5 composeOnceWithKey = ntd.g(composer, paddingAll);
                    z41.l.getClass();
                    a61 constructor = y41.b;
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    rm setMeasurePolicy = y41.f;
                    qw5.f(composer, setMeasurePolicy, rowPolicy);
                    rm setLocalMap = y41.e;
                    qw5.f(composer, setLocalMap, localMap);
                    rm setHash = y41.g;
                    qw5.f(composer, setHash, Integer.valueOf(hashCodeCurrent));
                    pg initBlock = y41.h;
                    qw5.d(composer, initBlock);
                    rm setModifier = y41.d;
                    qw5.f(composer, setModifier, composeOnceWithKey);
                    hu5 pictureModifier = ng3.b(nvb.a(a88.m(modifierCompanion, 80.0F), jn7.b(4.0F)), ((k01) composer.k(m01.a)).r, g8g.a);
                    // The picture box repeats the layout sequence, reusing constructor and the qw5
                    // setters from the row, and is matched by the composer.q(true) after the
                    // picture branch.
                    rj5 pictureBoxPolicy = eg0.c(my3.c, false);
                    int hashCodeCurrent2 = Long.hashCode(composer.T);
                    fl6 localMap2 = composer.m();
                    hu5 composeOnceWithKey2 = ntd.g(composer, pictureModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    qw5.f(composer, setMeasurePolicy, pictureBoxPolicy);
                    qw5.f(composer, setLocalMap, localMap2);
                    // pn0.o receives the hash, setHash and initBlock that the row passed to qw5.f
                    // and qw5.d separately.
                    pn0.o(hashCodeCurrent2, composer, setHash, composer, initBlock);
                    qw5.f(composer, setModifier, composeOnceWithKey2);
                    String pictureUrl = pictureModel.getPictureUrl();
                    // A null or empty URL, for example "", takes the else branch and shows the
                    // IconResourceHolder painter in a nested full-size box instead of calling
                    // axg.a. Each branch opens with composer.Y and its own key and ends with
                    // composer.q(false).
                    if (pictureUrl != null && pictureUrl.length() != 0) {
                        composer.Y(769561834);
                        axg.a(pictureUrl, "Photo", a88.c, null, composer, 1573296, 1976);
                        composer.q(false);
                    } else {
                        composer.Y(769859279);
                        nw2 fillMaxSize = a88.c;
                        rj5 iconBoxPolicy = eg0.c(my3.k, false);
                        int hashCodeCurrent3 = Long.hashCode(composer.T);
                        fl6 localMap3 = composer.m();
                        hu5 composeOnceWithKey3 = ntd.g(composer, fillMaxSize);
                        composer.b0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.k0();
                        }
                        qw5.f(composer, setMeasurePolicy, iconBoxPolicy);
                        qw5.f(composer, setLocalMap, localMap3);
                        pn0.o(hashCodeCurrent3, composer, setHash, composer, initBlock);
                        qw5.f(composer, setModifier, composeOnceWithKey3);
                        kh6 painter = IconResourceHolder.painter(2131231199, composer, 6);
                        long iconTint = f01.d;
                        hu3.b(painter, null, a88.m(modifierCompanion, 32.0F), iconTint, composer, 3512, 0);
                        // Pairs with the nested icon box; the q(false) that follows pairs with the
                        // Y call above.
                        composer.q(true);
                        composer.q(false);
                    }
                    // Pairs with the picture box opened before the URL check.
                    composer.q(true);
                    // The field text is read from textState on each run of the body and shown in
                    // the text field.
                    String str5 = (String) textState.getValue();
                    vn4 fillModifier = new vn4(1.0F, true);
                    // The TaggedLambda capturing function1 and textState is rebuilt and stored
                    // through h0 when either changed according to composer.g or nothing is stored
                    // yet; otherwise the stored instance is reused.
                    boolean changed = composer.g(textState) | composer.g(function1);
                    Object rememberedValue = composer.M();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new TaggedLambda(function1, textState, (byte) 3);
                        composer.h0(rememberedValue);
                    }
                    ComponentId.textField(fillModifier, false, "", str5, (ab3) rememberedValue, GeometryUtil.textFieldLabel, null, 0, composer, 196992, 194);
                    mae.a(xa, a88.m(modifierCompanion, 40.0F), false, null, null, null, GeometryUtil.actionIcon, composer, 1572912, 60);
                    // Pairs with the row sequence opened at the top of the branch.
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 2: {
                xa3 onClose = (xa3) this.first;
                xa3 onNavigate = (xa3) this.name;
                NativeAdViewState state = (NativeAdViewState) this.second;
                xa3 onSubtitleClick = (xa3) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    hu5 paddingAll = xwb.h(modifierCompanion, 8.0F);
                    ub0 centerVertically = my3.t;
                    // Row order: close button, a column with the title and an optional subtitle,
                    // then the navigate button.
                    un7 rowPolicy = tn7.a(kx.a, centerVertically, composer, 48);
                    int hashCodeCurrent = Long.hashCode(composer.T);
                    fl6 localMap = composer.m();
                    hu5 composeOnceWithKey = ntd.g(composer, paddingAll);
                    z41.l.getClass();
                    a61 constructor = y41.b;
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    rm setMeasurePolicy = y41.f;
                    qw5.f(composer, setMeasurePolicy, rowPolicy);
                    rm setLocalMap = y41.e;
                    qw5.f(composer, setLocalMap, localMap);
                    rm setHash = y41.g;
                    qw5.f(composer, setHash, Integer.valueOf(hashCodeCurrent));
                    pg initBlock = y41.h;
                    qw5.d(composer, initBlock);
                    rm setModifier = y41.d;
                    qw5.f(composer, setModifier, composeOnceWithKey);
                    dc2 localColors = m01.a;
                    // Both buttons take their color from the m01.a scheme: q for close here, a for
                    // navigate at the end.
                    ActionIconButtons.iconButton(2131231208, 54, ((k01) composer.k(localColors)).q, composer, onClose, "Close");
                    hu5 columnModifier = xwb.j(new vn4(1.0F, true), 8.0F, 0.0F, 2);
                    w01 columnPolicy = v01.a(kx.c, my3.w, composer, 0);
                    int hashCodeCurrent2 = Long.hashCode(composer.T);
                    fl6 localMap2 = composer.m();
                    hu5 composeOnceWithKey2 = ntd.g(composer, columnModifier);
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    qw5.f(composer, setMeasurePolicy, columnPolicy);
                    qw5.f(composer, setLocalMap, localMap2);
                    pn0.o(hashCodeCurrent2, composer, setHash, composer, initBlock);
                    qw5.f(composer, setModifier, composeOnceWithKey2);
                    // The title renders on every run of the body; only the subtitle below depends
                    // on state.
                    String resolve = NotificationContent.resolve(state.title, composer);
                    dc2 localTypography = fa9.a;
                    cx8 titleStyle = ((da9) composer.k(localTypography)).h;
                    h73 fontWeight = h73.r;
                    cw8.b(resolve, null, ((k01) composer.k(localColors)).q, 0L, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle, composer,
                            1572864, 24960, 110522);
                    ViewState viewState = state.subtitle;
                    String str6;
                    // A null subtitle skips NotificationContent.resolve entirely; either way the
                    // composer.Y call is paired with q(false).
                    if (viewState == null) {
                        composer.Y(-650655919);
                        composer.q(false);
                        str6 = null;
                    } else {
                        composer.Y(671747760);
                        str6 = NotificationContent.resolve(viewState, composer);
                        composer.q(false);
                    }
                    // An empty resolved subtitle is dropped too: resolve returning "" gives length
                    // 0, str6 becomes null, and the subtitle text with its onSubtitleClick handler
                    // is not emitted.
                    if (str6 == null || str6.length() <= 0) {
                        str6 = null;
                    }
                    if (str6 == null) {
                        composer.Y(-650600460);
                        composer.q(false);
                    } else {
                        composer.Y(-650600459);
                        cx8 subtitleStyle = ((da9) composer.k(localTypography)).l;
                        long subtitleColor = f01.b(((k01) composer.k(localColors)).q, 0.8F);
                        // onSubtitleClick is used only in this l54.g call, so it has no effect
                        // when the subtitle is absent.
                        cw8.b(str6, l54.g(15, onSubtitleClick, xwb.l(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), null, false), subtitleColor, 0L, null,
                                null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110584);
                        composer.q(false);
                    }
                    // Pairs with the column; the final q(true) below pairs with the row.
                    composer.q(true);
                    ActionIconButtons.iconButton(2131231246, 54, ((k01) composer.k(localColors)).a, composer, onNavigate, "Navigate");
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 3: {
                hu5 modifier = (hu5) this.first;
                rz5 state = (rz5) this.name;
                u31 content = (u31) this.second;
                OverlayHost overlayHost = (OverlayHost) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Both lambdas in this case are rebuilt only when the stored value is empty;
                    // unlike cases 1 and 12, no composer.g check on state is made.
                    Object rememberedValue = composer.M();
                    if (rememberedValue == empty) {
                        rememberedValue = new StateSetterLambda(state, (byte) 1);
                        composer.h0(rememberedValue);
                    }
                    hu5 boxModifier = ywf.c(modifier, (ab3) rememberedValue);
                    rj5 boxPolicy = eg0.c(my3.c, true);
                    int hashCodeCurrent = Long.hashCode(composer.T);
                    fl6 localMap = composer.m();
                    hu5 composeOnceWithKey = ntd.g(composer, boxModifier);
                    z41.l.getClass();
                    a61 constructor = y41.b;
                    composer.b0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    qw5.f(composer, y41.f, boxPolicy);
                    qw5.f(composer, y41.e, localMap);
                    qw5.f(composer, y41.g, Integer.valueOf(hashCodeCurrent));
                    qw5.d(composer, y41.h);
                    qw5.f(composer, y41.d, composeOnceWithKey);
                    // content is invoked inside the box before overlayHost.show, so the overlay is
                    // emitted after the content in the same box.
                    content.invoke(composer, 0);
                    Object rememberedValue2 = composer.M();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new StateActionLambda(state, (byte) 1);
                        composer.h0(rememberedValue2);
                    }
                    overlayHost.show(6, composer, (xa3) rememberedValue2);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 4: {
                BlockGroup blockGroup = (BlockGroup) this.first;
                xa3 xa7 = (xa3) this.name;
                xa3 xa8 = (xa3) this.second;
                hu5 hu = (hu5) this.third;
                // obj2 is unboxed but its value is dropped; blockGroup receives the fixed aeg.b(1)
                // instead. Kinds 5 to 11, 13, 15 and 16 follow the same pattern with their own
                // constants.
                g51 g2 = (g51) obj;
                ((Integer) obj2).intValue();
                BlockComposables.blockGroup(blockGroup, xa7, xa8, hu, g2, aeg.b(1));
                return unit;
            }
            case 5: {
                CoordinateInputPanel td2 = (CoordinateInputPanel) this.first;
                List list = (List) this.second;
                String str7 = (String) this.name;
                ab3 ab3 = (ab3) this.third;
                g51 g3 = (g51) obj;
                ((Integer) obj2).intValue();
                // render takes its arguments in another order than the slots: the aeg.b value,
                // composer, callback, string, then list.
                td2.render(aeg.b(1), g3, ab3, str7, list);
                return unit;
            }
            case 6: {
                String str8 = (String) this.name;
                String str9 = (String) this.second;
                xa3 xa9 = (xa3) this.first;
                xa3 xa10 = (xa3) this.third;
                g51 g4 = (g51) obj;
                ((Integer) obj2).intValue();
                // The aeg.b constant varies by kind: 3457 here, 9 for kinds 9 and 11, 3073 for 13,
                // 513 for 16 and 1 for the rest.
                FormComposables.messageDialog(str8, str9, xa9, xa10, g4, aeg.b(3457));
                return unit;
            }
            case 7: {
                String str10 = (String) this.name;
                ListItemsState xe = (ListItemsState) this.first;
                ab3 ab4 = (ab3) this.second;
                hu5 hu2 = (hu5) this.third;
                g51 g5 = (g51) obj;
                ((Integer) obj2).intValue();
                BottomSheetUtils.itemList(str10, xe, ab4, hu2, g5, aeg.b(1));
                return unit;
            }
            case 8: {
                BlockState blockState = (BlockState) this.first;
                BlockListState blockListState = (BlockListState) this.name;
                hu5 hu3 = (hu5) this.second;
                ColorsHolder colorsHolder = (ColorsHolder) this.third;
                g51 g6 = (g51) obj;
                ((Integer) obj2).intValue();
                BlockListComposables.blockList(blockState, blockListState, hu3, colorsHolder, g6, aeg.b(1));
                return unit;
            }
            case 9: {
                PriceViewState priceViewState = (PriceViewState) this.first;
                xa3 xa11 = (xa3) this.name;
                xa3 xa12 = (xa3) this.second;
                hu5 hu4 = (hu5) this.third;
                g51 g7 = (g51) obj;
                ((Integer) obj2).intValue();
                PriceComposables.priceView(priceViewState, xa11, xa12, hu4, g7, aeg.b(9));
                return unit;
            }
            case 10: {
                xa3 xa13 = (xa3) this.first;
                hu5 hu5 = (hu5) this.name;
                ButtonMeta mr = (ButtonMeta) this.second;
                ButtonColor cr = (ButtonColor) this.third;
                g51 g8 = (g51) obj;
                ((Integer) obj2).intValue();
                ButtonComposable.button(xa13, hu5, mr, cr, g8, aeg.b(1));
                return unit;
            }
            case 11: {
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.first;
                EventDispatcher eventDispatcher = (EventDispatcher) this.name;
                xa3 xa14 = (xa3) this.second;
                hu5 hu6 = (hu5) this.third;
                g51 g9 = (g51) obj;
                ((Integer) obj2).intValue();
                FormComposables.registrationPanel(registrationViewModel, eventDispatcher, xa14, hu6, g9, aeg.b(9));
                return unit;
            }
            case 12: {
                ResultCollector ww = (ResultCollector) this.first;
                Map map = (Map) this.name;
                MapInteractionListener la = (MapInteractionListener) this.second;
                MapFilterState sa = (MapFilterState) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // Only ResultCollector.TYPE draws the filter list; any other value runs an
                    // empty Y and q(false) pair with another key.
                    if (ww == ResultCollector.TYPE) {
                        composer.Y(-389689035);
                        // Builds one TypeFilterItem per map entry, in the map's iteration order:
                        // the value string first, then the key's code, then whether
                        // sa.selectedTypes holds the key. A two-entry map with one key selected
                        // gives two items, one flagged true; an empty map gives an empty list.
                        ArrayList arrayList = new ArrayList<>(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            GeometryType key = (GeometryType) entry.getKey();
                            String str11 = (String) entry.getValue();
                            arrayList.add(new TypeFilterItem(str11, key.code, sa.selectedTypes.contains(key)));
                        }
                        // Both callbacks are rebuilt only when la changes according to composer.g
                        // or nothing is stored, since la is their only captured value.
                        boolean changed = composer.g(la);
                        Object rememberedValue = composer.M();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ListenerLambda(la, (byte) 23);
                            composer.h0(rememberedValue);
                        }
                        ab3 onToggle = (ab3) rememberedValue;
                        boolean changed2 = composer.g(la);
                        Object rememberedValue2 = composer.M();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ListenerActionLambda(la, (byte) 0);
                            composer.h0(rememberedValue2);
                        }
                        FilterComposables.typeFilterList(arrayList, false, onToggle, (xa3) rememberedValue2, composer, 48);
                        composer.q(false);
                    } else {
                        composer.Y(-388991349);
                        composer.q(false);
                    }
                } else {
                    composer.S();
                }
                return unit;
            }
            case 13: {
                k01 colorScheme = (k01) this.first;
                s48 s = (s48) this.name;
                da9 da = (da9) this.second;
                u31 u = (u31) this.third;
                g51 g11 = (g51) obj;
                ((Integer) obj2).intValue();
                uh5.b(colorScheme, s, da, u, g11, aeg.b(3073));
                return unit;
            }
            case 14: {
                MeasureContentState measureContentState = (MeasureContentState) this.first;
                Callback te = (Callback) this.name;
                MeasureController zk = (MeasureController) this.second;
                MeasureOptions options = (MeasureOptions) this.third;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    // States are tested in order: MeasureEmpty draws nothing, MeasureLoading shows
                    // the loading content, and a MeasureContent instance shows its content; each
                    // branch pairs composer.Y with q(false).
                    if (l54.b(measureContentState, MeasureEmpty.INSTANCE)) {
                        composer.Y(1349290021);
                        composer.q(false);
                    } else if (l54.b(measureContentState, MeasureLoading.INSTANCE)) {
                        composer.Y(1349291830);
                        IconResourceHolder.loadingContent(0, composer);
                        composer.q(false);
                    } else if (measureContentState instanceof MeasureContent) {
                        composer.Y(1349294703);
                        MeasureContent measureContent = (MeasureContent) measureContentState;
                        // te is a Callback cast to ab3, so the passed object must implement both
                        // or this cast throws ClassCastException.
                        ab3 ab6 = (ab3) te;
                        boolean active = zk.isActive();
                        MeasureOverlay overlay = zk.overlay;
                        // The overlay reaches measureContent only when options.enabled is true;
                        // otherwise null is passed while isActive is still read.
                        IconResourceHolder.measureContent(measureContent, ab6, active, options.enabled ? overlay : null, composer, 4104, 0);
                        composer.q(false);
                    } else {
                        composer.Y(1349288544);
                        composer.q(false);
                        // Any other state calls Unreachable.noWhenBranchMatched; if that returns,
                        // invoke returns null instead of unit.
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                } else {
                    composer.S();
                }
                return unit;
            }
            case 15: {
                xa3 xa15 = (xa3) this.first;
                xa3 xa16 = (xa3) this.name;
                xa3 xa17 = (xa3) this.second;
                xa3 xa18 = (xa3) this.third;
                g51 g13 = (g51) obj;
                ((Integer) obj2).intValue();
                ComposeScreens2.actionScreen(xa15, xa16, xa17, xa18, g13, aeg.b(1));
                return unit;
            }
            case 16: {
                AccountState accountState = (AccountState) this.first;
                AccountOptions accountOptions = (AccountOptions) this.name;
                View view = (View) this.second;
                hu5 hu7 = (hu5) this.third;
                g51 g14 = (g51) obj;
                ((Integer) obj2).intValue();
                AccountComposables.accountView(accountState, accountOptions, view, hu7, g14, aeg.b(513));
                return unit;
            }
            default: {
                xa3 xa19 = (xa3) this.first;
                ff8 containerColor = (ff8) this.second;
                ff8 contentColor = (ff8) this.third;
                String str12 = (String) this.name;
                int intValue = (Integer) obj2;
                gd3 composer = (gd3) obj;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    hu5 size = a88.m(modifierCompanion, 40.0F);
                    // Both color holders are read through getValue on every run, so the button
                    // follows their current values.
                    long container = ((f01) containerColor.getValue()).a;
                    long content = ((f01) contentColor.getValue()).a;
                    long disabledContainer = f01.i;
                    // disabledContent derives from content with f01.b and factor 0.38, while
                    // disabledContainer is the fixed f01.i.
                    long disabledContent = f01.b(content, 0.38F);
                    k01 colorScheme = (k01) composer.k(m01.a);
                    long localContent = ((f01) composer.k(jb1.a)).a;
                    du3 buttonColors = colorScheme.c0;
                    // colorScheme.c0 is filled lazily on the shared scheme from f01.h and the
                    // current local content color, then reused; once set, later runs keep those
                    // values even if localContent changes.
                    if (buttonColors == null) {
                        long transparent = f01.h;
                        buttonColors = new du3(transparent, localContent, transparent, f01.b(localContent, 0.38F));
                        colorScheme.c0 = buttonColors;
                    }
                    // buttonColors.a gets this button's four colors, and str12 is captured in a
                    // SectionHeaderUpdate of kind 9.
                    mae.a(xa19, size, false, buttonColors.a(container, content, disabledContainer, disabledContent), null, e48.b,
                            qrd.g(380317280, new SectionHeaderUpdate((byte) 9, str12), composer), composer, 1572864, 20);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }

    /**
     * Generic form with kind first: slots are filled in first, name, second, third order, unlike
     * the typed constructors, which each use their own order.
     */
    public DispatchLambda(byte b, int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = b;
        this.first = obj;
        this.name = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Same slot order as above, but kind comes last and there is no int parameter.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.name = obj2;
        this.second = obj3;
        this.third = obj4;
    }
}
