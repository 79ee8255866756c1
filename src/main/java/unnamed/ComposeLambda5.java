/*
 * Bundles many small two-argument callbacks into one class: the constructor stores a captured
 * object and a kind byte, and invoke switches on that kind to cast the captured object and both
 * arguments to the types that branch expects. Most branches pass the first argument, cast to g51,
 * to a composable function or to a method of the captured object and return mc9.a. The branches
 * gated on changed flags draw icon text rows, a subscription status, an option label or a legend
 * row. Other branches log and launch a rate-us request, start a map pointer job, update a merge
 * selection, or return a captured value directly.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each instance runs exactly one branch, fixed by kind at construction. If kind and the captured
 * object's type do not match, the cast fails with a ClassCastException when invoked.
 */
public final class ComposeLambda5 implements lb3 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value
     * falls to the LanguageDialog branch.
     */
    public final byte kind;
    public final Object captured;

    public ComposeLambda5(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        // mc9.a is the return value of every branch that has no value of its own.
        mc9 unit = mc9.a;
        Object captured = this.captured;
        switch(kind) {
            case 0: {
                InfoSummary summary = (InfoSummary)captured;
                gd3 composer = (gd3)((g51)arg1);
                int changedFlags = (Integer)arg2;
                // shouldCompose is false only when the low two bits of changedFlags equal 2. For
                // example, flags 6 (binary 110) give false, while 0, 1 and 3 give true; the lowest
                // bit is passed to P separately.
                boolean shouldCompose = (changedFlags & 3) != 2;
                if(composer.P(changedFlags & 1, shouldCompose)) {
                    // Draws three icon rows, each made of a localized label, a colon and one of
                    // the summary's parts, in first, second, third order.
                    TextContextMenu.IconText(2131230862, n0h.i(2132017699, composer) + ": " + summary.first, composer, 6);
                    TextContextMenu.IconText(2131230983, n0h.i(2132017462, composer) + ": " + summary.second, composer, 6);
                    TextContextMenu.IconText(2131231486, n0h.i(2132018500, composer) + ": " + summary.third, composer, 6);
                }
                else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                SubscriptionInfo info = (SubscriptionInfo)captured;
                gd3 composer = (gd3)((g51)arg1);
                int changedFlags = (Integer)arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                if(composer.P(changedFlags & 1, shouldCompose)) {
                    String label = n0h.i(2132018348, composer);
                    int stateRes;
                    // Maps state ordinals 0 to 5 to a string resource each; any higher ordinal
                    // goes to MixedRoleAdapter.throwUnsupported.
                    switch(info.state.ordinal()) {
                        case 0: {
                            stateRes = 2132018351;
                            break;
                        }
                        case 1: {
                            stateRes = 2132018607;
                            break;
                        }
                        case 2: {
                            stateRes = 2132018799;
                            break;
                        }
                        case 3: {
                            stateRes = 2132017188;
                            break;
                        }
                        case 4: {
                            stateRes = 2132018741;
                            break;
                        }
                        case 5: {
                            stateRes = 2132018734;
                            break;
                        }
                        default: {
                            MixedRoleAdapter.throwUnsupported();
                            return null;
                        }
                    }
                    TextContextMenu.IconText(2131230912, TextConcat.join(label, ": ", n0h.i(stateRes, composer)), composer, 6);
                    Long remaining = info.remaining;
                    // The remaining-time row is drawn only when remaining is non-null; each branch
                    // pairs a Y call carrying its own key with a q(false) call.
                    if(remaining != null) {
                        composer.Y(14128245);
                        String remainingLabel = n0h.i(2132017603, composer);
                        long amount = (long)remaining;
                        String remainingText;
                        // Zero becomes "<1 " plus the unit word and a period, a negative amount
                        // uses a separate string, and a positive amount such as 5 becomes "5 "
                        // plus the unit word and a period.
                        if(amount == 0L) {
                            composer.Y(-332722400);
                            remainingText = "<1 " + n0h.i(2132017399, composer) + ".";
                            composer.q(false);
                        }
                        else if(amount < 0L) {
                            composer.Y(-332720601);
                            remainingText = n0h.i(2132018740, composer);
                            composer.q(false);
                        }
                        else {
                            composer.Y(-332718749);
                            remainingText = amount + " " + n0h.i(2132017399, composer) + ".";
                            composer.q(false);
                        }
                        TextContextMenu.IconText(2131231520, TextConcat.join(remainingLabel, ": ", remainingText), composer, 6);
                        composer.q(false);
                    }
                    else {
                        composer.Y(14342548);
                        composer.q(false);
                    }
                }
                else {
                    composer.S();
                }
                return unit;
            }
            case 2: {
                ErrorReporter reporter = (ErrorReporter)captured;
                // Both RectF arguments are converted with peg.r before they are combined.
                ab7 firstRect = peg.r((RectF)arg1);
                ab7 secondRect = peg.r((RectF)arg2);
                // Reporter kind 14 combines the rectangles with h; every other kind calls a on the
                // second rectangle with c of the first.
                switch(reporter.kind) {
                    case 14: {
                        return firstRect.h(secondRect);
                    }
                    default: {
                        return secondRect.a(firstRect.c());
                    }
                }
            }
            case 3: {
                ((ComposeSettingsView)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 4: {
                RateUsController controller = (RateUsController)captured;
                String first = (String)arg1;
                String second = (String)arg2;
                // The two strings reach launchRequest in the order received, after the click is
                // logged and started is cleared.
                controller.analytics.logEvent(AnalyticsEvent.UNHAPPY_SEND_CLICK, null);
                controller.started = false;
                controller.launchRequest(first, second);
                return unit;
            }
            case 5: {
                ((GpsTransport)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 6: {
                MapController controller = (MapController)captured;
                rp6 scope = (rp6)arg1;
                q86 event = (q86)arg2;
                // Launches a MapPointerJob for the pointer event on the controller's T0 scope
                // through hu.c.
                hu.c(controller.T0(), null, null, new MapPointerJob(controller, event, null, ((byte)0)), 3);
                return unit;
            }
            case 7: {
                xf7 state = (xf7)captured;
                // The three type checks are independent, so an argument that matches several types
                // runs every matching block.
                if(arg2 instanceof n41) {
                    n41 scope = (n41)arg2;
                    mz5 scopes = (mz5)state.h;
                    // The mz5 set on state.h is created on first use and then kept, so later
                    // scopes are added to that same set.
                    if(scopes == null) {
                        mz5 empty = cu7.a;
                        scopes = new mz5();
                        state.h = scopes;
                    }
                    scopes.k(scope);
                    ((tz5)state.e).c(scope);
                }
                if(arg2 instanceof kd3) {
                    state.f(((kd3)arg2));
                }
                if(arg2 instanceof ma7) {
                    ((ma7)arg2).c();
                }
                return unit;
            }
            case 8: {
                ((ContentSection)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 9: {
                ((ProgressHost)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 10: {
                ListHolderUi.Content(((ListHolder2)captured), ((g51)arg1), aeg.b(1));
                return unit;
            }
            case 11: {
                ((ComposeSettingsView)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 12: {
                ConstantResult value = (ConstantResult)captured;
                o34 first = (o34)arg1;
                o34 second = (o34)arg2;
                // Returns the captured ConstantResult whatever the two o34 arguments are.
                return value;
            }
            case 13: {
                LabelHolder holder = (LabelHolder)captured;
                gd3 composer = (gd3)((g51)arg1);
                composer.Y(666084174);
                // Returns holder.label as the callback's value, between a Y call with a fixed key
                // and a q(false) call.
                String text = holder.label;
                composer.q(false);
                return text;
            }
            case 14: {
                ((AlertDialogBuilder)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 15: {
                g51 composer = (g51)arg1;
                ((UnitConverterView)captured).g(aeg.b(1), composer);
                return unit;
            }
            case 16: {
                BottomSheetState bottomSheetState = (BottomSheetState)captured;
                g51 composer = (g51)arg1;
                BottomSheetUtils.Content(bottomSheetState, composer, aeg.b(1));
                return unit;
            }
            case 17: {
                SelectionOption option = (SelectionOption)captured;
                gd3 composer = (gd3)((g51)arg1);
                int changedFlags = (Integer)arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                if(composer.P(changedFlags & 1, shouldCompose)) {
                    int textRes;
                    // Maps three option ordinals to text resources; any other ordinal goes to
                    // MixedRoleAdapter.throwUnsupported before returning null.
                    switch(option.ordinal()) {
                        case 0: {
                            textRes = 2132017933;
                            break;
                        }
                        case 1: {
                            textRes = 2132017932;
                            break;
                        }
                        case 2: {
                            textRes = 2132017934;
                            break;
                        }
                        default: {
                            MixedRoleAdapter.throwUnsupported();
                            return null;
                        }
                    }
                    // Passes only the chosen text and the composer; every other argument is null,
                    // zero or false.
                    cw8.b(n0h.i(textRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                }
                else {
                    composer.S();
                }
                return unit;
            }
            case 18: {
                MergeToolController controller = (MergeToolController)captured;
                List features = (List)arg1;
                boolean selected = ((Boolean)arg2).booleanValue();
                // Updates the merge selection in three passes: keep the FieldPolygon items from
                // p7h.d of the features and the style list, drop the item whose id key equals the
                // base feature's, then update featuresById.
                LinkedHashMap featuresById = controller.featuresById;
                Iterator iterator = p7h.d(features, ((List)controller.featureStyle.invoke())).iterator();
                List polygons = new ArrayList();
                while(true) {
                    if(!iterator.hasNext()) {
                        break;
                    }
                    Object object = iterator.next();
                    if(object instanceof FieldPolygon) {
                        polygons.add(object);
                    }
                }
                Iterator polygonIterator = ((ArrayList)polygons).iterator();
                List others = new ArrayList();
                while(true) {
                    if(!polygonIterator.hasNext()) {
                        break;
                    }
                    Object object = polygonIterator.next();
                    if(!((FieldPolygon)object).getIdKey().equals(controller.baseFeature.getIdKey())) {
                        others.add(object);
                    }
                }
                Iterator otherIterator = ((ArrayList)others).iterator();
                boolean changed = false;
                while(otherIterator.hasNext()) {
                    Object object = otherIterator.next();
                    String idKey = ((FieldPolygon)object).getIdKey();
                    // changed is set only when the map really changes, so selecting an id already
                    // present or deselecting an absent one is skipped. For example, with A already
                    // selected and B not, selecting [A, B] puts only B and sets changed.
                    if(selected) {
                        if(featuresById.containsKey(idKey)) {
                            continue;
                        }
                        featuresById.put(idKey, ((FieldPolygon)object));
                    }
                    else if(featuresById.remove(idKey) == null) {
                        continue;
                    }
                    changed = true;
                }
                // The merge preview is cleared and the overlays refreshed only after a real
                // change, not on every call.
                if(changed) {
                    controller.mergePreview = null;
                    controller.refreshOverlays();
                }
                return unit;
            }
            case 19: {
                ((UnitConversionDialog)captured).l(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 20: {
                gd3 composer = (gd3)((g51)arg1);
                int changedFlags = (Integer)arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                if(composer.P(changedFlags & 1, shouldCompose)) {
                    throw null;
                }
                composer.S();
                return unit;
            }
            case 21: {
                t70 repository = (GpsRepository)captured;
                g51 composer = (g51)arg1;
                repository.g(aeg.b(1), composer);
                return unit;
            }
            case 22: {
                LegendEntry entry = (LegendEntry)captured;
                gd3 composer = (gd3)((g51)arg1);
                int changedFlags = (Integer)arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                if(composer.P(changedFlags & 1, shouldCompose)) {
                    eu5 emptyModifier = eu5.a;
                    hu5 rowModifier = xwb.h(a88.d(emptyModifier, 1.0f), 16.0f);
                    ub0 alignment = my3.t;
                    un7 measurePolicy = tn7.a(kx.a, alignment, composer, 0x30);
                    // Before any child is emitted, the row node gets its measure policy, locals,
                    // composite key hash and modifier through qw5.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    fl6 localMap = composer.m();
                    hu5 materializedModifier = ntd.g(composer, rowModifier);
                    z41.l.getClass();
                    a61 nodeFactory = y41.b;
                    composer.b0();
                    if(composer.S) {
                        composer.l(nodeFactory);
                    }
                    else {
                        composer.k0();
                    }
                    qw5.f(composer, y41.f, measurePolicy);
                    qw5.f(composer, y41.e, localMap);
                    qw5.f(composer, y41.g, compositeKeyHash);
                    qw5.d(composer, y41.h);
                    qw5.f(composer, y41.d, materializedModifier);
                    Long count = entry.count;
                    Integer color = entry.color;
                    composer.Y(1695609877);
                    // A 20-unit swatch filled with the entry's color through nfc.c comes first,
                    // followed by a 16-unit spacer.
                    fl8.a(a88.m(emptyModifier, 20.0f), jn7.a, nfc.c(color), 0L, 2.0f, null, fgb.h, composer, 12779526, 88);
                    composer.q(false);
                    xxg.b(composer, a88.q(emptyModifier, 16.0f));
                    String name = entry.name;
                    dc2 typographyLocal = fa9.a;
                    cx8 nameStyle = ((da9)composer.k(typographyLocal)).k;
                    dc2 colorsLocal = m01.a;
                    long nameColor = ((k01)composer.k(colorsLocal)).q;
                    // The name is laid out with vn4(1.0f, true) and typography style k. After
                    // another 16-unit spacer, the count uses color s of the same palette.
                    cw8.b(name, new vn4(1.0f, true), nameColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 0x1FFF8);
                    xxg.b(composer, a88.q(emptyModifier, 16.0f));
                    composer.Y(1696577077);
                    String countText = String.valueOf(count.longValue());
                    cx8 countStyle = ((da9)composer.k(typographyLocal)).k;
                    cw8.b(countText, null, ((k01)composer.k(colorsLocal)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 0x1FFFA);
                    composer.q(false);
                    composer.q(true);
                }
                else {
                    composer.S();
                }
                return unit;
            }
            case 23: {
                ((ImportDialog)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 24: {
                ((PanelScreen)captured).a(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 25: {
                ((GpsParserFactory)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 26: {
                g51 composer = (g51)arg1;
                AutocompleteComposables.HelperTextRow(((JpgExportAction)captured), composer, aeg.b(1));
                return unit;
            }
            case 27: {
                ((ComposeSettingsView)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
            case 28: {
                g51 composer = (g51)arg1;
                MinScaleConstant.Content(((ScaleState)captured), composer, aeg.b(1));
                return unit;
            }
            // Any kind not listed above, such as 29, ends here and treats captured as a
            // LanguageDialog.
            default: {
                ((LanguageDialog)captured).g(aeg.b(1), ((g51)arg1));
                return unit;
            }
        }
    }

    /**
     * Keeps only captured and kind, the same as the two-argument constructor.
     */
    public ComposeLambda5(Object captured, int tag, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
