/*
 * Runs one of 25 numbered bodies or a default body through the three-argument call e. The byte
 * classId, fixed at construction, picks the body, and action holds the object that body works on.
 * Most bodies cast their arguments to a scope, a g51 and an int flag word, test two bits of the
 * flag word, and then either draw content (text, badges, an icon, nested content) or only call S
 * on the gd3. The other bodies pass their arguments on to other objects: a job reset, bitmap and
 * notification handoff, drag offsets for a selected point, a text selection range, a layout
 * measurement and a modifier chain. Every body casts first, second and third itself, so callers
 * must pass the types that the chosen case reads.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.aldeto.geocommons.LatLong;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Holds one of several lambda bodies; {@code classId} selects which one {@link #e} runs. */
public final class ComposeLambda implements nb3 {
    /**
     * Set once in a constructor and never changed. Any value outside 0 to 24, negative bytes
     * included, falls through to the default body, which expects action to be a LanguageDialog.
     */
    public final byte classId;
    /**
     * Each case casts this to its own type. A classId paired with the wrong action type is not
     * caught at construction; it throws ClassCastException only when e runs.
     */
    public final Object action;

    /**
     * Always produces a case 9 instance that stores only the h06. The extra argument is not kept,
     * so case 9 never sees it.
     */
    public ComposeLambda(h06 action, g06 extra) {
        classId = 9;
        this.action = action;
    }

    /**
     * Returns mc9.a from every body with four exceptions: case 19 returns the result of l0, case
     * 21 returns a Boolean, and case 22 returns the modified hu5. The fourth exception is the
     * fallback ordinals of cases 14 and 15, which return null. If third is null where a case
     * unboxes it as an Integer, Float or Boolean, the unboxing throws NullPointerException.
     */
    @Override
    public final Object e(Object first, Object second, Object third) {
        byte id = this.classId;
        // Default text resource shared by cases 14 and 15. In both cases, a mode ordinal of 1
        // leaves this value unchanged, so it is the text that gets drawn.
        int textRes = 2132017862;
        // Stays null until case 14 or 15 reaches its drawing end. The fallback ordinals in those
        // cases return it while it is still null.
        mc9 resultUnit = null;
        // Read only by case 21. It stays true unless that case's guard fails.
        boolean handled = true;
        // Never reassigned, so every "comparison ? true : falseFlag" below is the same as the bare
        // comparison.
        boolean falseFlag = false;
        Object target = this.action;
        switch (id) {
            case 0:
                {
                    // One badge whose enabled state follows viewModel.selectedIndex. A null
                    // selection draws the badge disabled.
                    SliderTextViewModel viewModel = (SliderTextViewModel) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    // getClass is called only to throw NullPointerException early on a null scope.
                    // The same idiom is used on labels and keys throughout.
                    scope.getClass();
                    // Masks bits 0 and 4 of changed. Only bit 4 set with bit 0 clear makes this
                    // false: 16 and 18 give false, while 0, 1 and 17 give true. The result goes to
                    // P together with force, which is bit 0.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    // composer arrives typed as g51 and must also be a gd3, or this cast throws.
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = viewModel.getContext().getString(2132017839);
                        label.getClass();
                        boolean enabled = viewModel.selectedIndex != null;
                        // The stored click action is replaced only when i(viewModel) returns true
                        // or M returned the f51.a sentinel. Otherwise the object M returned is
                        // passed to the badge unchanged.
                        boolean targetChanged = impl.i(viewModel);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == f51.a) {
                            onClick = new DispatchingAction(viewModel, (byte) 20);
                            impl.h0(onClick);
                        }
                        // Passes no ButtonStyle, unlike the Secondary badges elsewhere, and uses
                        // the enabled flag computed above.
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, null, enabled, null, impl, 0, 44);
                    } else {
                        // When P returns false this is the only call made: no string is read and
                        // no action is built.
                        impl.S();
                    }
                    return mc9.a;
                }
            case 1:
                {
                    // Draws two disabled badges in fixed call order. The first uses
                    // ButtonStyle.Secondary with FragmentHolderAction byte 0; the second uses the
                    // default style with byte 1.
                    FragmentHolder holder = (FragmentHolder) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    // Read once so that both sentinel checks below compare against the same f51.a
                    // value.
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = holder.getContext().getString(2132018309);
                        label.getClass();
                        boolean targetChanged = impl.i(holder);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == empty) {
                            onClick = new FragmentHolderAction(holder, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                        String secondLabel = holder.getContext().getString(2132018308);
                        secondLabel.getClass();
                        // i is called again for the second action instead of reusing
                        // targetChanged, so each of the two M/h0 exchanges has its own check.
                        boolean targetChangedAgain = impl.i(holder);
                        Object secondOnClick = impl.M();
                        if (targetChangedAgain || secondOnClick == empty) {
                            secondOnClick = new FragmentHolderAction(holder, (byte) 1);
                            impl.h0(secondOnClick);
                        }
                        ScreenComponents.StatusBadge(secondLabel, (xa3) secondOnClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 2:
                {
                    // Same two-badge layout as case 1, for a MapDialog with MapDialogAction bytes
                    // 0 and 1. The second label uses the same resource as case 0.
                    MapDialog dialog = (MapDialog) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = dialog.getContext().getString(2132017712);
                        label.getClass();
                        boolean targetChanged = impl.i(dialog);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == empty) {
                            onClick = new MapDialogAction(dialog, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                        String secondLabel = dialog.getContext().getString(2132017839);
                        secondLabel.getClass();
                        boolean targetChangedAgain = impl.i(dialog);
                        Object secondOnClick = impl.M();
                        if (targetChangedAgain || secondOnClick == empty) {
                            secondOnClick = new MapDialogAction(dialog, (byte) 1);
                            impl.h0(secondOnClick);
                        }
                        ScreenComponents.StatusBadge(secondLabel, (xa3) secondOnClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 3:
                {
                    // When P passes, calls content.invoke with the gd3 and 0. The oo scope is only
                    // null-checked.
                    u31 content = (u31) target;
                    oo scope = (oo) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        content.invoke(impl, 0);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 4:
                {
                    // Draws an icon, a spacer and item.timestamp formatted as a date, in that
                    // order.
                    DateItem item = (DateItem) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    // Same bit test as case 0; the falseFlag ternary does not change the result.
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        kh6 icon = zsf.B(2131231068, impl, 6);
                        eu5 modifier = eu5.a;
                        hu3.b(icon, null, a88.m(modifier, 18.0F), 0L, impl, 440, 8);
                        xxg.b(impl, a88.q(modifier, 8.0F));
                        // The DateFormat is rebuilt only when M returns the sentinel. There is no
                        // i check here, so a change of item plays no part in whether it is
                        // rebuilt.
                        Object format = impl.M();
                        if (format == f51.a) {
                            // Style 2 is DateFormat.MEDIUM, taken in the default locale at the
                            // moment of creation.
                            format = DateFormat.getDateInstance(2, Locale.getDefault());
                            impl.h0(format);
                        }
                        // The Date constructor takes milliseconds since the epoch, so
                        // item.timestamp must be in milliseconds.
                        String dateText = ((DateFormat) format).format(new Date(item.timestamp));
                        dateText.getClass();
                        cw8.b(dateText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 5:
                {
                    // Passes the hu5 held in action straight to ItemCardsKt.SectionTitle with
                    // flags 0.
                    hu5 modifier = (hu5) target;
                    oo scope = (oo) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        ItemCardsKt.SectionTitle(modifier, impl, 0);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 6:
                {
                    AlertDialogBuilder builder = (AlertDialogBuilder) target;
                    // builder.buttonText is cast to qi6, so the field must hold a qi6 whenever
                    // this case runs.
                    qi6 buttonText = (qi6) builder.buttonText;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        // TextUtils.isEmpty is true for both null and zero-length text, so either
                        // case falls back to the resource string. Any non-empty value, including
                        // whitespace only, is shown as it is.
                        String label = TextUtils.isEmpty((String) buttonText.getValue()) ? builder.getContext().getString(2132017807)
                                : (String) buttonText.getValue();
                        label.getClass();
                        boolean targetChanged = impl.i(builder);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == f51.a) {
                            onClick = new DispatchingAction(builder, (byte) 29);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 7:
                {
                    // Draws one Secondary badge for an ActionDialog with ActionDialogAction byte
                    // 0. Its label resource is the same as in case 17.
                    ActionDialog dialog = (ActionDialog) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = dialog.getContext().getString(2132017707);
                        label.getClass();
                        boolean targetChanged = impl.i(dialog);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == f51.a) {
                            onClick = new ActionDialogAction(dialog, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 8:
                {
                    // Builds four MeasureTool actions, each under its own i/M check in a fixed
                    // order. They are passed to ComposeScreens2.SelectionToggle as select visible,
                    // deselect visible, select all, deselect all.
                    MeasureTool tool = (MeasureTool) target;
                    ig0 scope = (ig0) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        boolean changedForSelectVisible = impl.i(tool);
                        Object selectVisible = impl.M();
                        if (changedForSelectVisible || selectVisible == empty) {
                            // The name and descriptor strings must match the MeasureTool methods
                            // exactly; "()V" is the JVM descriptor for no parameters and a void
                            // return. Bytes 5 to 8 tell the four instances apart.
                            selectVisible = new ActionSwitchLambda(0, tool, MeasureTool.class, "onSelectVisible", "onSelectVisible()V", 0, (byte) 5);
                            impl.h0(selectVisible);
                        }
                        // The double cast checks at runtime that the stored object is both a te4
                        // and an xa3.
                        xa3 onSelectVisible = (xa3) (te4) selectVisible;
                        boolean changedForDeselectVisible = impl.i(tool);
                        Object deselectVisible = impl.M();
                        if (changedForDeselectVisible || deselectVisible == empty) {
                            deselectVisible = new ActionSwitchLambda(0, tool, MeasureTool.class, "onDeselectVisible", "onDeselectVisible()V", 0, (byte) 6);
                            impl.h0(deselectVisible);
                        }
                        xa3 onDeselectVisible = (xa3) (te4) deselectVisible;
                        boolean changedForSelectAll = impl.i(tool);
                        Object selectAll = impl.M();
                        if (changedForSelectAll || selectAll == empty) {
                            selectAll = new ActionSwitchLambda(0, tool, MeasureTool.class, "onSelectAll", "onSelectAll()V", 0, (byte) 7);
                            impl.h0(selectAll);
                        }
                        xa3 onSelectAll = (xa3) (te4) selectAll;
                        boolean changedForDeselectAll = impl.i(tool);
                        Object deselectAll = impl.M();
                        if (changedForDeselectAll || deselectAll == empty) {
                            deselectAll = new ActionSwitchLambda(0, tool, MeasureTool.class, "onDeselectAll", "onDeselectAll()V", 0, (byte) 8);
                            impl.h0(deselectAll);
                        }
                        ComposeScreens2.SelectionToggle(onSelectVisible, onDeselectVisible, onSelectAll, (xa3) (te4) deselectAll, impl, 0);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 9:
                {
                    // Clears job's h06.n field and then calls job.l(null). cause, unit and context
                    // are cast but never read, so only their types matter, and null passes all
                    // three casts.
                    h06 job = (h06) target;
                    Throwable cause = (Throwable) first;
                    mc9 unit = (mc9) second;
                    lg1 context = (lg1) third;
                    h06.n.set(job, null);
                    job.l(null);
                    return mc9.a;
                }
            case 10:
                {
                    // Draws text.label in upper case with font family k89.a and weight or style
                    // h73.c.
                    LocaleText text = (LocaleText) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        // Locale.ROOT keeps the result independent of the device locale: 'i'
                        // always becomes 'I', never the dotted capital used by Turkish rules.
                        String upper = text.label.toUpperCase(Locale.ROOT);
                        upper.getClass();
                        k63 fontFamily = k89.a;
                        cw8.b(upper, null, 0L, 0L, h73.c, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0,
                                261950);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 11:
                {
                    // The argument order here is bitmap, key, request. key and request are
                    // null-checked, but bitmap is not, so a null bitmap reaches showNotification.
                    NotificationHelper helper = (NotificationHelper) target;
                    Bitmap bitmap = (Bitmap) first;
                    String key = (String) second;
                    gg7 request = (gg7) third;
                    key.getClass();
                    request.getClass();
                    helper.showNotification(key, bitmap, request);
                    return mc9.a;
                }
            case 12:
                {
                    // Uses the same empty-or-null fallback label as case 6, here for an
                    // ActionDialog backed by ActionDialogTextAction.
                    ActionDialog dialog = (ActionDialog) target;
                    qi6 buttonText = dialog.buttonText;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = TextUtils.isEmpty((String) buttonText.getValue()) ? dialog.getContext().getString(2132017807)
                                : (String) buttonText.getValue();
                        label.getClass();
                        boolean targetChanged = impl.i(dialog);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == f51.a) {
                            onClick = new ActionDialogTextAction(dialog, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 13:
                {
                    // Records where the pointer is relative to the selected point. For example, a
                    // touch at (120, 80) on a point drawn at (100, 50) stores pendingX 20 and
                    // pendingY 30. With no selection, no position or no screen point, both values
                    // are 0.
                    SelectionPainter painter = (SelectionPainter) target;
                    mc9 unit = (mc9) first;
                    float x = (Float) second;
                    float y = (Float) third;
                    unit.getClass();
                    // Copied before the offset is computed, so pending mirrors selected even when
                    // the offset falls back to zero.
                    painter.pending = painter.selected;
                    Float zero = 0.0F;
                    MapPoint selected = painter.selected;
                    LatLong position;
                    oh6 offset;
                    if (selected != null && (position = selected.position) != null) {
                        // A null result from toScreenPoint means the point has no screen position,
                        // which is handled like a missing selection.
                        oh6 screenPoint = painter.toScreenPoint(position);
                        if (screenPoint == null) {
                            offset = new oh6(zero, zero);
                        } else {
                            offset = new oh6(x - ((Number) screenPoint.a).floatValue(),
                                    y - ((Number) screenPoint.b).floatValue());
                        }
                    } else {
                        offset = new oh6(zero, zero);
                    }
                    painter.pendingX = ((Number) offset.a).floatValue();
                    painter.pendingY = ((Number) offset.b).floatValue();
                    return mc9.a;
                }
            case 14:
                {
                    ThemeHolder holder = (ThemeHolder) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        // Ordinal 0 draws resource 2132017703 and ordinal 1 keeps the initial
                        // textRes. Any other ordinal calls wa1.d() and returns null without
                        // drawing.
                        int ordinal = holder.mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                wa1.d();
                                return resultUnit;
                            }
                        } else {
                            textRes = 2132017703;
                        }
                        cw8.b(n0h.i(textRes, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ly6.e, impl, 0,
                                12582912, 131070);
                    } else {
                        impl.S();
                    }
                    resultUnit = mc9.a;
                    return resultUnit;
                }
            case 15:
                {
                    ModeHolder holder = (ModeHolder) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        // Ordinal 0 maps to 2132017705 and ordinal 1 keeps the initial textRes.
                        // Ordinal 2 maps to 2132017896 and ordinal 3 to 2132017895. Any other
                        // ordinal calls wa1.d() and returns null without drawing.
                        int ordinal = holder.mode.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        wa1.d();
                                        return resultUnit;
                                    }
                                    textRes = 2132017895;
                                } else {
                                    textRes = 2132017896;
                                }
                            }
                        } else {
                            textRes = 2132017705;
                        }
                        cw8.b(n0h.i(textRes, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, pk6.c, impl, 0,
                                12582912, 131070);
                    } else {
                        impl.S();
                    }
                    resultUnit = mc9.a;
                    return resultUnit;
                }
            case 16:
                {
                    // Draws two badges for an InfoBannerView, each taking its label from its own
                    // qi6 or from a resource fallback. Both fallbacks use the same resources as
                    // the default case, and TwoTextAction bytes 0 and 1 separate the two clicks.
                    InfoBannerView banner = (InfoBannerView) target;
                    qi6 secondButtonText = banner.secondButtonText;
                    qi6 firstButtonText = banner.firstButtonText;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = TextUtils.isEmpty((String) firstButtonText.getValue()) ? banner.getContext().getString(2132017803)
                                : (String) firstButtonText.getValue();
                        label.getClass();
                        boolean targetChanged = impl.i(banner);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == empty) {
                            onClick = new TwoTextAction(banner, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                        String secondLabel = TextUtils.isEmpty((String) secondButtonText.getValue()) ? banner.getContext().getString(2132017889)
                                : (String) secondButtonText.getValue();
                        secondLabel.getClass();
                        boolean targetChangedAgain = impl.i(banner);
                        Object secondOnClick = impl.M();
                        if (targetChangedAgain || secondOnClick == empty) {
                            secondOnClick = new TwoTextAction(banner, (byte) 1);
                            impl.h0(secondOnClick);
                        }
                        ScreenComponents.StatusBadge(secondLabel, (xa3) secondOnClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 17:
                {
                    // This assignment compiles only because CountryPickerViewModel is a Dialog, so
                    // getContext below is the Dialog method. The badge uses DispatchingAction2
                    // byte 11.
                    Dialog dialog = (CountryPickerViewModel) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16 ? true : falseFlag;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = dialog.getContext().getString(2132017707);
                        label.getClass();
                        boolean targetChanged = impl.i(dialog);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == f51.a) {
                            onClick = new DispatchingAction2(dialog, (byte) 11);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 18:
                {
                    // Calls c on the d08. The three arguments are only cast, never read.
                    d08 holder = (d08) target;
                    Throwable cause = (Throwable) first;
                    mc9 unit = (mc9) second;
                    lg1 context = (lg1) third;
                    holder.c();
                    return mc9.a;
                }
            case 19:
                {
                    j98 layout = (j98) target;
                    tj5 scope = (tj5) first;
                    // Measures by calling s on the second argument with field a of the third. The
                    // placeable's a and b then serve as width and height.
                    om6 placeable = ((ci5) second).s(((na1) third).a);
                    // If l72.c(NaN, NaN) is true, position is half of placeable.a when layout.m is
                    // Vertical and half of placeable.b otherwise; for example a = 201 gives 100 by
                    // integer division. If it is false, scope.B0(NaN) supplies the value.
                    int position = l72.c(Float.NaN, Float.NaN) ? layout.m == md6.Vertical ? placeable.a / 2 : placeable.b / 2 : scope.B0(Float.NaN);
                    int width = placeable.a;
                    int height = placeable.b;
                    // singletonMap gives an immutable map with exactly the one entry g98.f mapped
                    // to position. Any put on it throws UnsupportedOperationException.
                    Map map = Collections.singletonMap(g98.f, position);
                    map.getClass();
                    // Returns whatever l0 builds from the size, the map and a LayoutClickHandler
                    // bound to the placeable, not mc9.a.
                    return scope.l0(width, height, map, new LayoutClickHandler(placeable, (byte) 12));
                }
            case 20:
                {
                    // The first label comes from a resource through n0h.i and the second from the
                    // SettingsModel label through og3.c. section.model must be a SettingsModel, or
                    // the cast throws.
                    ContentSection section = (ContentSection) target;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = n0h.i(2132017979, impl);
                        boolean targetChanged = impl.i(section);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == empty) {
                            onClick = new SettingsAction(section, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                        String secondLabel = og3.c(((SettingsModel) section.model).label, impl);
                        boolean targetChangedAgain = impl.i(section);
                        Object secondOnClick = impl.M();
                        if (targetChangedAgain || secondOnClick == empty) {
                            secondOnClick = new SettingsAction(section, (byte) 1);
                            impl.h0(secondOnClick);
                        }
                        ScreenComponents.StatusBadge(secondLabel, (xa3) secondOnClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
            case 21:
                {
                    // Requests the text selection start..end and returns whether the request was
                    // accepted.
                    is8 state = (is8) target;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean transformed = (Boolean) third;
                    f39 fieldState = state.y;
                    qr8 value;
                    // transformed decides which value is read here and, further down, whether k or
                    // j writes the range. The bounds check and the comparison therefore use the
                    // same view as the write.
                    if (transformed) {
                        value = fieldState.a.c();
                    } else {
                        value = fieldState.d();
                    }
                    // Read with start in the high 32 bits and end in the low 32 bits. For start 3
                    // and end 7 the long is (3L << 32) | 7, and the shifts below recover 3 and 7.
                    long selection = value.e;
                    // Rejected, returning false, when state.C is false or either end lies outside
                    // 0 to the length of value.c. Both ends may equal the length, and start may
                    // exceed end because min and max are used.
                    if (state.C && Math.min(start, end) >= 0 && Math.max(start, end) <= value.c.length()) {
                        int emptyRange = qw8.c;
                        // If the range already equals the current selection, nothing is written,
                        // but the method still returns true.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            long range = u5h.a(start, end);
                            // Only an untransformed range with start != end sets fx8.Selection. A
                            // caret (start == end) or any transformed request sets fx8.None.
                            if (!transformed && start != end) {
                                state.A.x(fx8.Selection);
                            } else {
                                state.A.x(fx8.None);
                            }
                            f39 currentState = state.y;
                            if (transformed) {
                                currentState.k(range);
                            } else {
                                currentState.j(range);
                            }
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 22:
                {
                    // Builds and returns a modifier. third is only unboxed. Y is called on entry
                    // and q(false) just before the single return, so every read and h0 call in
                    // between is bracketed, and there is no early exit that could skip q.
                    ListHolder2 holder = (ListHolder2) target;
                    hu5 modifier = (hu5) first;
                    g51 composer = (g51) second;
                    ((Integer) third).getClass();
                    gd3 impl = (gd3) composer;
                    impl.Y(1980580247);
                    ey1 local = (ey1) impl.k(c61.h);
                    // The qxg.b state seeded with an o34 of 0L is created only when M returns the
                    // sentinel, with no dependency check. Both callbacks below capture this same
                    // object.
                    Object stateValue = impl.M();
                    rw5 empty = f51.a;
                    if (stateValue == empty) {
                        stateValue = qxg.b(new o34(0L));
                        impl.h0(stateValue);
                    }
                    rz5 state = (rz5) stateValue;
                    boolean holderChanged = impl.i(holder);
                    Object firstCallback = impl.M();
                    // onStart is rebuilt when i(holder) returns true, while onUpdate below is
                    // rebuilt when g(local) does, so each follows a different input.
                    if (holderChanged || firstCallback == empty) {
                        firstCallback = new CompositeActionTask(holder, state, (byte) 10);
                        impl.h0(firstCallback);
                    }
                    xa3 onStart = (xa3) firstCallback;
                    boolean localChanged = impl.g(local);
                    Object secondCallback = impl.M();
                    if (localChanged || secondCallback == empty) {
                        secondCallback = new StateUpdateAction(local, state, (byte) 1);
                        impl.h0(secondCallback);
                    }
                    ab3 onUpdate = (ab3) secondCallback;
                    dp unusedValue = dz7.a;
                    // Wraps both callbacks in ComposeLambda4 with byte 16 and applies that to the
                    // incoming modifier through ntd.a. The resulting hu5 is returned instead of
                    // mc9.a.
                    hu5 modified = ntd.a(modifier, new ComposeLambda4(onStart, onUpdate, (byte) 16));
                    impl.q(false);
                    return modified;
                }
            case 23:
                {
                    // The argument order here is key, bitmap, request. After the null checks, a
                    // BitmapTask carrying the bitmap, holder, key and request goes to hu.a
                    // together with holder.scope cast to du4 and the flag value 3.
                    TypedHolder holder = (TypedHolder) target;
                    String key = (String) first;
                    Bitmap bitmap = (Bitmap) second;
                    w75 request = (w75) third;
                    key.getClass();
                    request.getClass();
                    hu.a((du4) holder.scope, null, new BitmapTask(bitmap, holder, key, request, null, (byte) 8), 3);
                    return mc9.a;
                }
            case 24:
                {
                    // Handles a finished bitmap load for one key. All three arguments are
                    // null-checked first.
                    MapMarkerManager manager = (MapMarkerManager) target;
                    tf5 loadTarget = (tf5) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) third;
                    loadTarget.getClass();
                    key.getClass();
                    bitmap.getClass();
                    // releaseTarget runs before the key state is set to 1 and before the listener
                    // is called, so the listener always sees the key already marked.
                    manager.releaseTarget(loadTarget);
                    manager.keyStates.put(key, 1);
                    // The listener is itself a ComposeLambda and receives key, bitmap, options in
                    // that order, which is the String-first order case 23 reads. A body that reads
                    // the Bitmap first, as case 11 does, would fail its casts. A null listener
                    // skips the callback.
                    ComposeLambda listener = manager.listener;
                    if (listener != null) {
                        listener.e(key, bitmap, manager.options);
                    }
                    return mc9.a;
                }
            default:
                {
                    // Reached by classId 25 and every other unlisted byte. It has the same
                    // two-badge layout and fallback labels as case 16, for a LanguageDialog backed
                    // by TwoTextAction2 bytes 0 and 1.
                    LanguageDialog dialog = (LanguageDialog) target;
                    qi6 secondButtonText = dialog.secondButtonText;
                    // firstButtonText is cast to qi6 here, while secondButtonText is used without
                    // a cast.
                    qi6 firstButtonText = (qi6) dialog.firstButtonText;
                    vn7 scope = (vn7) first;
                    g51 composer = (g51) second;
                    int changed = (Integer) third;
                    rw5 empty = f51.a;
                    scope.getClass();
                    boolean shouldRender = (changed & 0x11) != 16;
                    int force = changed & 1;
                    gd3 impl = (gd3) composer;
                    if (impl.P(force, shouldRender)) {
                        String label = TextUtils.isEmpty((String) firstButtonText.getValue()) ? dialog.getContext().getString(2132017803)
                                : (String) firstButtonText.getValue();
                        label.getClass();
                        boolean targetChanged = impl.i(dialog);
                        Object onClick = impl.M();
                        if (targetChanged || onClick == empty) {
                            onClick = new TwoTextAction2(dialog, (byte) 0);
                            impl.h0(onClick);
                        }
                        ScreenComponents.StatusBadge(label, (xa3) onClick, null, ButtonStyle.Secondary, false, null, impl, 3072, 52);
                        String secondLabel = TextUtils.isEmpty((String) secondButtonText.getValue()) ? dialog.getContext().getString(2132017889)
                                : (String) secondButtonText.getValue();
                        secondLabel.getClass();
                        boolean targetChangedAgain = impl.i(dialog);
                        Object secondOnClick = impl.M();
                        if (targetChangedAgain || secondOnClick == empty) {
                            secondOnClick = new TwoTextAction2(dialog, (byte) 1);
                            impl.h0(secondOnClick);
                        }
                        ScreenComponents.StatusBadge(secondLabel, (xa3) secondOnClick, null, null, false, null, impl, 0, 60);
                    } else {
                        impl.S();
                    }
                    return mc9.a;
                }
        }
    }

    /**
     * Accepts any classId. action must be the type that classId's case casts it to, and nothing
     * here checks that the pair matches.
     */
    public ComposeLambda(Object action, byte classId) {
        this.classId = classId;
        this.action = action;
    }
}
