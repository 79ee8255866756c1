/*
 * Builds the screen for editing a sequence of points, and adds helpers for stored data and
 * bundles. EditScreen reads the current state and the point list, and remembers ten handlers bound
 * to that state. It passes them to EditContent, which lays out the points, BottomActions,
 * labeledField, a toolbar made of ActionButton calls, and an optional discard dialog. Each UI
 * function checks its arguments in flag words and emits its layout node through the same sequence
 * of setters. On its normal path it stores a restart block holding its arguments. The other
 * methods decode serialized URI sets and int lists, parse MIME type strings, map int codes to and
 * from work-scheduling enums, and copy map-related Parcelables through a nested "map_state"
 * bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Holds only static members, so it is never used as an instance.
 */
public abstract class AppUtils {

    /**
     * Draws one toolbar slot: a box of height 50 that takes a weight-1 share of the row, runs xa
     * on click and shows the icon num if one is given. When the caller sets bit 16 in i2, the dim
     * flag z3 defaults to the inverse of z.
     */
    public static final void ActionButton(Integer num, boolean z, String str, ValueProducer xa, boolean z3, Composer g, int i, int i2) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(-946716731);
        ColumnLayout columnLayout = ColumnLayout.INSTANCE;
        // Change flags: two bits per parameter, recorded only when the caller left them unset
        int $dirty;
        // Each argument owns a three-bit slot in $dirty, placed three bits after the previous one:
        // columnLayout uses mask 6, num 48, z 384, str 3072, xa 24576 and z3 196608. Within a
        // slot, 4 means the value differs from the recorded one and 2 means it is equal. A slot
        // the caller already filled (for example 6) is left untouched.
        if ((i & 6) == 0) {
            $dirty = (q.g(columnLayout) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= q.g(num) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $dirty |= q.h(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            $dirty |= q.g(str) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            $dirty |= q.i(xa) ? 16384 : 8192;
        }
        // Bit 16 of i2 marks z3 as defaulted, so its slot is forced to the "equal" code 65536
        // instead of comparing the passed value.
        if ((196608 & i) == 0) {
            int i3;
            if ((i2 & 16) == 0 && q.h(z3)) {
                i3 = 131072;
            } else {
                i3 = 65536;
            }
            $dirty |= i3;
        }
        // The second argument is false only when every slot holds the "equal" bit and bit 0 is
        // clear. With six slots that target value is 2+16+128+1024+8192+65536 = 74898. Any slot
        // holding 4 or 0 therefore makes it true.
        if (q.P(1 & $dirty, (74899 & $dirty) != 74898)) {
            q.U();
            // In this branch the default for z3 is not recomputed, but its slot is still cleared
            // when the argument was defaulted.
            if ((i & 1) != 0 && !q.z()) {
                q.S();
                if ((i2 & 16) != 0) {
                    // -458753 is the complement of 7<<16, so this clears z3's three-bit slot (bits
                    // 16 to 18) and leaves the other slots unchanged.
                    $dirty &= -458753;
                }
            } else if ((i2 & 16) != 0) {
                // Default: dimmed whenever the button is disabled
                z3 = !z;
                $dirty &= -458753;
            }
            q.r();
            // The true argument passed with weight 1.0 lets each button fill its equal share of
            // the row. The enabled flag z is passed along with the click handler xa.
            Modifier2 modifier2 = GraphLayerInfo.clickable(14, xa, SizeModifiers.height(columnLayout.weight(ModifierNone.INSTANCE, 1.0f, true), 50.0f), null, z);
            BoxLayoutPolicy g2 = BoxLayouts.measurePolicy(Alignments.CENTER, false);
            int $dirty2 = Long.hashCode(q.T);
            ComposerScope localMap = q.m();
            Modifier2 hu = BitMatrixUtils.materialize(q, modifier2);
            RememberHelper2.COMPANION.getClass();
            ApplierFunction ui = ComposeUi.CONSTRUCTOR;
            // The branch on q.S picks between handing the node constructor to q.l and calling
            // q.k0. After that, every layout in this class sets measure policy, locals, key hash
            // and modifier on the node in this same order.
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, ComposeUi.SET_MEASURE_POLICY, g2);
            ComposerUpdater.set(q, ComposeUi.SET_LOCALS, localMap);
            ComposerUpdater.set(q, ComposeUi.SET_KEY_HASH, Integer.valueOf($dirty2));
            ComposerUpdater.update(q, ComposeUi.APPLY_KEY_HASH);
            ComposerUpdater.set(q, ComposeUi.SET_MODIFIER, hu);
            // With no icon the clickable weighted box is still emitted, so an empty slot keeps its
            // width in the row.
            if (num != null) {
                q.Y(-1266364040);
                // ($dirty >> 3) & 14 moves num's slot from bits 4-6 down to bits 1-3 for the
                // painter. ($dirty >> 6) & 112 moves str's slot from bits 10-12 to bits 4-6, the
                // second slot of IconButton.render. When z3 is set, the icon is drawn at alpha 0.6
                // instead of 1.0.
                IconButton.render(IconResources.painter(num, q, ($dirty >> 3) & 14), str, null, ColorKt.withAlpha(((TextStyleData) q.k(LocalAppColors.LOCAL)).textColor, z3 ? 0.6f : 1.0f), q, 8 | (($dirty >> 6) & 112), 4);
                q.q(false);
            } else {
                q.Y(-1266026729);
                q.q(false);
            }
            q.q(true);
        } else {
            q.S();
        }
        // The block keeps every argument plus both flag words, so the same call can be repeated
        // with identical inputs.
        RecomposeScope q2 = q.s();
        if (q2 != null) {
            q2.d = new ActionButtonRestartBlock(num, z, str, xa, z3, i, i2, (byte) 0);
        }
    }

    /**
     * Wraps content u in a box. Gesture handling is attached only when iu reports itself
     * interactive.
     */
    public static final void renderState(ListHolder2 iu, ComposableLambda2 u, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(1533506138);
        int $dirty;
        if ((i & 6) == 0) {
            $dirty = (q.i(iu) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= q.i(u) ? 32 : 16;
        }
        // Mask 19 is bit 0 plus the "equal" bit of the two slots (2 and 16). The body is skipped
        // only when both iu and u are known to be equal.
        if (q.P(1 & $dirty, ($dirty & 19) != 18)) {
            q.Y(-885604480);
            Modifier2 hu;
            // A non-interactive holder gets an empty modifier, so no pointer input is installed.
            if (!iu.isInteractive()) {
                hu = ModifierNone.INSTANCE;
            } else {
                Modifier2 input = DeviceChecksKt.pointerInput(new StateLambda(iu, null, (byte) 0));
                GestureSource source = iu.gestureSource;
                TextFieldLambda first = new TextFieldLambda(iu, null, (byte) 1);
                TextFieldLambda2 second = new TextFieldLambda2(iu, null, (byte) 0);
                TextFieldLambda3 third = new TextFieldLambda3(iu, (byte) 2);
                // The pointer-input modifier comes first and the combiner of iu's gesture source
                // and three lambdas is chained after it. All three lambdas capture the same iu.
                hu = input.then(new StateCombiner(source, first, second, third));
            }
            // u already sits in the second slot (bits 4-6) of this function's flags, which matches
            // box's second parameter, so the bits pass through unshifted.
            ListItemHelpers.box(hu, u, q, $dirty & 112);
            q.q(false);
        } else {
            q.S();
        }
        RecomposeScope q2 = q.s();
        if (q2 != null) {
            q2.d = new StateBoxRestartBlock(iu, u, i, (byte) 0);
        }
    }

    /**
     * Wraps content u in a box and attaches a pointer-input block driven by av only while z is
     * true.
     */
    public static final void renderConditional(FetchOwner av, boolean z, ComposableLambda2 u, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(-1442752422);
        int $dirty;
        if ((i & 6) == 0) {
            $dirty = (q.i(av) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= q.h(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $dirty |= q.i(u) ? 256 : 128;
        }
        // Mask 147 = 1+2+16+128 covers bit 0 and the "equal" bits of the three slots for av, z and
        // u.
        if (q.P(1 & $dirty, ($dirty & 147) != 146)) {
            q.Y(-1299459355);
            Modifier2 hu;
            if (z) {
                q.Y(-1299415211);
                // The FetchLambda is stored and reused across calls. A new one is built only when
                // av compares as changed or nothing has been stored yet.
                boolean changed = q.i(av);
                Object rememberedValue = q.M();
                if (changed || rememberedValue == ComposeDefaults.EMPTY) {
                    rememberedValue = new FetchLambda(av, null, (byte) 0);
                    q.h0(rememberedValue);
                }
                hu = DeviceChecksKt.pointerInput((SuspendBlock) rememberedValue);
                q.q(false);
            } else {
                q.Y(-1298836224);
                q.q(false);
                hu = ModifierNone.INSTANCE;
            }
            // u sits in the third slot (bits 7-9). Shifting it right by 3 and masking with 112
            // puts it in box's second slot.
            ListItemHelpers.box(hu, u, q, ($dirty >> 3) & 112);
            q.q(false);
        } else {
            q.S();
        }
        RecomposeScope q2 = q.s();
        if (q2 != null) {
            q2.d = new ConditionalBoxRestartBlock(av, z, u, i, (byte) 0);
        }
    }

    /**
     * Lays out a full-width row of five buttons: Previous, a middle slot chosen by the tier w,
     * Undo, Redo and Next. The middle slot is an empty slot, "Remove point" or "Add point". The
     * ten parameters from z to xa4 fill $dirty; xa5, xa6 and hu fill a second flag word built from
     * i2.
     */
    public static final void EditToolbar(boolean z, boolean z2, boolean z3, Tier w, boolean z4, boolean z5, ValueProducer xa, ValueProducer xa2, ValueProducer xa3, ValueProducer xa4, ValueProducer xa5, ValueProducer xa6, Modifier2 hu, Composer g, int i, int i2) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(1937794423);
        int $dirty;
        if ((i & 6) == 0) {
            $dirty = (q.h(z) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= q.h(z2) ? 32 : 16;
        }
        int i3 = 128;
        if ((i & 384) == 0) {
            $dirty |= q.h(z3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            $dirty |= q.e(w.ordinal()) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            $dirty |= q.h(z4) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            $dirty |= q.h(z5) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            $dirty |= q.i(xa) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            $dirty |= q.i(xa2) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            $dirty |= q.i(xa3) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            $dirty |= q.i(xa4) ? 536870912 : 268435456;
        }
        int i4;
        // The second flag word uses the same three-bit slots: xa5 in bits 1-3, xa6 in bits 4-6 and
        // hu in bits 7-9.
        if ((i2 & 6) == 0) {
            i4 = i2 | (q.i(xa5) ? 4 : 2);
        } else {
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= q.i(xa6) ? 32 : 16;
        }
        // i3 holds 128, the "equal" code for the modifier's slot.
        int i5 = (i2 & 384) == 0 ? i4 | (q.g(hu) ? 256 : i3) : i4;
        // 306783378 is 2 shifted into each of the ten slots of $dirty (2+16+128+… up to 2<<27),
        // and 147 checks the three slots of the second word. A change in either word lets the body
        // run.
        if (q.P(1 & $dirty, (306783379 & $dirty) != 306783378 || (i5 & 147) != 146)) {
            // The row fills the width, takes the theme's background color with a rectangular
            // shape, and is padded by the default insets.
            Modifier2 hu3 = MeasureGeometryConverter.padInsets(CommonUtils.withTimeout(SizeModifiers.fillMaxWidth(hu, 1.0f), ((TextStyleData) q.k(LocalAppColors.LOCAL)).background, ColorFilter2.RECTANGLE), MeasureGeometryConverter.DEFAULT_INSETS);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy hu4 = RememberHelper.rememberValue(ColorScheme2.START, alignment, q, 48);
            int $dirty3 = Long.hashCode(q.T);
            ComposerScope RowLayout2 = q.m();
            Modifier2 hu5 = BitMatrixUtils.materialize(q, hu3);
            RememberHelper2.COMPANION.getClass();
            ApplierFunction ui = ComposeUi.CONSTRUCTOR;
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, ComposeUi.SET_MEASURE_POLICY, hu4);
            ComposerUpdater.set(q, ComposeUi.SET_LOCALS, RowLayout2);
            ComposerUpdater.set(q, ComposeUi.SET_KEY_HASH, Integer.valueOf($dirty3));
            ComposerUpdater.update(q, ComposeUi.APPLY_KEY_HASH);
            ComposerUpdater.set(q, ComposeUi.SET_MODIFIER, hu5);
            Tier none = Tier.NONE;
            // Previous and Next are dimmed when the tier is NONE, even when navigation is enabled.
            boolean z16 = w == none;
            Integer previousIcon = 2131231236;
            // 3126 = 6|48|3072 marks the column, icon and label slots of ActionButton as
            // caller-filled, so they are never compared. $dirty & 896 keeps z3's slot at bits 7-9,
            // which is exactly ActionButton's z slot.
            int i6 = 3126 | ($dirty & 896);
            // ($dirty >> 12) & 57344 moves xa3's slot from bits 25-27 to bits 13-15,
            // ActionButton's handler slot. The final 0 means z3 is passed explicitly rather than
            // defaulted.
            ActionButton(previousIcon, z3, "Previous point", xa3, z16, q, i6 | (($dirty >> 12) & 57344), 0);
            // Ordinal 0 gives the empty slot, 1 gives "Remove point" and 2 gives "Add point".
            int ordinal = w.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        q.Y(-2048914895);
                        q.q(false);
                        // For any other ordinal this returns before the restart block below is
                        // stored.
                        MixedRoleAdapter.throwUnsupported();
                        return;
                    }
                    q.Y(-2048912833);
                    // z4 moves from bits 13-15 to 7-9 and xa5 from bits 1-3 of the second word to
                    // 13-15. Passing 16 defaults the dim flag to !z4.
                    ActionButton(2131231263, z4, "Add point", xa5, false, q, 3126 | (($dirty >> 6) & 896) | ((i5 << 12) & 57344), 16);
                    q.q(false);
                } else {
                    q.Y(-2048904247);
                    // z5 moves from bits 16-18 to 7-9 and xa6 from bits 4-6 of the second word to
                    // 13-15.
                    ActionButton(2131231251, z5, "Remove point", xa6, false, q, 3126 | (($dirty >> 9) & 896) | ((i5 << 9) & 57344), 16);
                    q.q(false);
                }
            } else {
                // Empty slot keeps the toolbar layout stable
                q.Y(-2048892647);
                Object rememberedValue = q.M();
                if (rememberedValue == ComposeDefaults.EMPTY) {
                    // The placeholder handler is created only when nothing has been stored yet, so
                    // the same instance is reused on later calls.
                    rememberedValue = new DefaultValueProvider((byte) 22);
                    q.h0(rememberedValue);
                }
                // 28086 = 6+48+384+3072+24576 marks every slot except z3 as caller-filled. With
                // the default flag 16, z3 becomes !false, which has no effect because no icon is
                // drawn.
                ActionButton(null, false, null, (ValueProducer) rememberedValue, false, q, 28086, 16);
                q.q(false);
            }
            // z moves from bits 1-3 up to 7-9, and xa from bits 19-21 down to 13-15.
            ActionButton(2131231285, z, "Undo", xa, false, q, 3126 | (($dirty << 6) & 896) | (($dirty >> 6) & 57344), 16);
            // z2 moves from bits 4-6 to 7-9, and xa2 from bits 22-24 to 13-15.
            ActionButton(2131231265, z2, "Redo", xa2, false, q, 3126 | (($dirty << 3) & 896) | (($dirty >> 9) & 57344), 16);
            boolean z17 = w == none;
            // xa4 moves from bits 28-30 to 13-15. Next reuses i6, so it shares Previous's enabled
            // flag z3 and its constant slots.
            ActionButton(2131231266, z3, "Next point", xa4, z17, q, i6 | (($dirty >> 15) & 57344), 0);
            q.q(true);
        } else {
            q.S();
        }
        RecomposeScope q2 = q.s();
        if (q2 != null) {
            q2.d = new EditToolbarRestartBlock(z, z2, z3, w, z4, z5, xa, xa2, xa3, xa4, xa5, xa6, hu, i, i2);
        }
    }

    /**
     * Reads the edit state and the point list from x, and binds ten of x's click methods as
     * remembered handlers for EditContent.
     */
    public static final void EditScreen(DistanceEditLocalMapState x, Modifier2 hu, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(77155633);
        // Both slots are always compared here; the caller's flags in i are only OR-ed in.
        int $dirty = i | (q.i(x) ? 4 : 2) | (q.g(hu) ? 32 : 16);
        if (q.P($dirty & 1, ($dirty & 19) != 18)) {
            EditState t = x.currentState();
            // The point list is read from the drag handler's MutableState on each run, so its
            // current value is passed down.
            List pointsSnapshot = (List) ((MutableState) x.dragHandler.state).getValue();
            int i4 = $dirty & 14;
            // Each handler is a remembered reference to a state method, refreshed when the state changes
            boolean invalid$iv = i4 == 4 || q.i(x);
            Object value$iv = q.M();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            if (invalid$iv || value$iv == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onCancelClicked", "onCancelClicked()V", 0, (byte) 12);
                q.h0(reference);
                value$iv = reference;
            }
            ValueProducer xa = (ValueProducer) value$iv;
            boolean invalid$iv2 = i4 == 4 || q.i(x);
            Object value$iv2 = q.M();
            if (invalid$iv2 || value$iv2 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onSaveClicked", "onSaveClicked()V", 0, (byte) 14);
                q.h0(reference);
                value$iv2 = reference;
            }
            ValueProducer xa2 = (ValueProducer) value$iv2;
            boolean invalid$iv3 = i4 == 4 || q.i(x);
            Object value$iv3 = q.M();
            if (invalid$iv3 || value$iv3 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onUndoClicked", "onUndoClicked()V", 0, (byte) 15);
                q.h0(reference);
                value$iv3 = reference;
            }
            ValueProducer xa3 = (ValueProducer) value$iv3;
            boolean invalid$iv4 = i4 == 4 || q.i(x);
            Object value$iv4 = q.M();
            if (invalid$iv4 || value$iv4 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onRedoClicked", "onRedoClicked()V", 0, (byte) 16);
                q.h0(reference);
                value$iv4 = reference;
            }
            ValueProducer xa4 = (ValueProducer) value$iv4;
            boolean invalid$iv5 = i4 == 4 || q.i(x);
            Object value$iv5 = q.M();
            if (invalid$iv5 || value$iv5 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onPreviousVertexClicked", "onPreviousVertexClicked()V", 0, (byte) 17);
                q.h0(reference);
                value$iv5 = reference;
            }
            ValueProducer xa5 = (ValueProducer) value$iv5;
            boolean invalid$iv6 = i4 == 4 || q.i(x);
            Object value$iv6 = q.M();
            if (invalid$iv6 || value$iv6 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onNextVertexClicked", "onNextVertexClicked()V", 0, (byte) 18);
                q.h0(reference);
                value$iv6 = reference;
            }
            ValueProducer xa6 = (ValueProducer) value$iv6;
            boolean invalid$iv7 = i4 == 4 || q.i(x);
            Object value$iv7 = q.M();
            if (invalid$iv7 || value$iv7 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onAddVertexClicked", "onAddVertexClicked()V", 0, (byte) 19);
                q.h0(reference);
                value$iv7 = reference;
            }
            ValueProducer xa7 = (ValueProducer) value$iv7;
            boolean invalid$iv8 = i4 == 4 || q.i(x);
            Object value$iv8 = q.M();
            if (invalid$iv8 || value$iv8 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onRemoveVertexClicked", "onRemoveVertexClicked()V", 0, (byte) 20);
                q.h0(reference);
                value$iv8 = reference;
            }
            ValueProducer xa8 = (ValueProducer) value$iv8;
            boolean invalid$iv9 = i4 == 4 || q.i(x);
            Object value$iv9 = q.M();
            if (invalid$iv9 || value$iv9 == empty) {
                MethodReference reference = new MethodReference(0, x, DistanceEditLocalMapState.class, "onDiscardConfirmed", "onDiscardConfirmed()V", 0, (byte) 21);
                q.h0(reference);
                value$iv9 = reference;
            }
            ValueProducer xa9 = (ValueProducer) value$iv9;
            boolean invalid$iv10 = i4 == 4 || q.i(x);
            Object value$iv10 = q.M();
            if (invalid$iv10 || value$iv10 == empty) {
                value$iv10 = new MethodReference(0, x, DistanceEditLocalMapState.class, "onDiscardDismissed", "onDiscardDismissed()V", 0, (byte) 13);
                q.h0(value$iv10);
            }
            // ($dirty << 3) & 896 moves hu from bits 4-6 to EditContent's modifier slot (bits
            // 7-9). Bit 8 makes EditContent check t with q.i rather than q.g.
            EditContent(t, pointsSnapshot, hu, xa, xa2, xa3, xa4, xa5, xa6, xa7, xa8, xa9, (ValueProducer) value$iv10, q, (($dirty << 3) & 896) | 8, 0);
        } else {
            q.S();
        }
        RecomposeScope q2 = q.s();
        if (q2 != null) {
            q2.d = new TwoArgRestartBlock(x, hu, i, (byte) 19);
        }
    }

    /**
     * Stacks the point layer and a full-size column in a top-start box. The column holds, in
     * order: a top-inset block with BottomActions and labeledField, a weight-1 spacer, and the
     * EditToolbar. The discard dialog is emitted after the column only when the state asks for it.
     */
    public static final void EditContent(EditState t, List list, Modifier2 hu, ValueProducer xa, ValueProducer xa2, ValueProducer xa3, ValueProducer xa4, ValueProducer xa5, ValueProducer xa6, ValueProducer xa7, ValueProducer xa8, ValueProducer xa9, ValueProducer xa10, Composer g, int i, int i2) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(552928564);
        int $dirty;
        if ((i & 6) == 0) {
            // Bit 3 (value 8) of i picks q.i over q.g for t, and bit 6 (value 64) does the same
            // for list.
            $dirty = (((i & 8) == 0 ? q.g(t) : q.i(t)) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= ((i & 64) == 0 ? q.g(list) : q.i(list)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $dirty |= q.g(hu) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            $dirty |= q.i(xa) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            $dirty |= q.i(xa2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            $dirty |= q.i(xa3) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            $dirty |= q.i(xa4) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            $dirty |= q.i(xa5) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            $dirty |= q.i(xa6) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            $dirty |= q.i(xa7) ? 536870912 : 268435456;
        }
        int $dirty2;
        if ((i2 & 6) == 0) {
            $dirty2 = i2 | (q.i(xa8) ? 4 : 2);
        } else {
            $dirty2 = i2;
        }
        if ((i2 & 48) == 0) {
            $dirty2 |= q.i(xa9) ? 32 : 16;
        }
        int i4 = (i2 & 384) == 0 ? $dirty2 | (q.i(xa10) ? 256 : 128) : $dirty2;
        // i5 keeps $dirty shifted right by 6, which brings xa and xa2 into the low slots used by
        // BottomActions.
        if (q.P($dirty & 1, ($dirty & 306783379) != 306783378 || (i4 & 147) != 146)) {
            int i5 = $dirty >> 6;
            BoxLayoutPolicy g2 = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(q.T);
            ComposerScope localMap = q.m();
            Modifier2 hu8 = BitMatrixUtils.materialize(q, hu);
            RememberHelper2.COMPANION.getClass();
            ApplierFunction ui = ComposeUi.CONSTRUCTOR;
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            NodeSetter setPolicy = ComposeUi.SET_MEASURE_POLICY;
            ComposerUpdater.set(q, setPolicy, g2);
            NodeSetter setLocals = ComposeUi.SET_LOCALS;
            ComposerUpdater.set(q, setLocals, localMap);
            NodeSetter setKeyHash = ComposeUi.SET_KEY_HASH;
            ComposerUpdater.set(q, setKeyHash, Integer.valueOf(hashCode));
            NodeUpdater applyKeyHash = ComposeUi.APPLY_KEY_HASH;
            ComposerUpdater.update(q, applyKeyHash);
            NodeSetter setModifier = ComposeUi.SET_MODIFIER;
            ComposerUpdater.set(q, setModifier, hu8);
            // ($dirty >> 3) & 14 moves list's slot from bits 4-6 down to bits 1-3 for
            // renderPoints.
            ItemHelper.renderPoints(($dirty >> 3) & 14, q, null, list);
            DefaultShape fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            HorizontalAlignment start = Alignments.START;
            VerticalArrangement top = ColorScheme2.TOP;
            IconColors columnPolicy = ContentColorProvider.columnPolicy(top, start, q, 0);
            int hashCode1 = Long.hashCode(q.T);
            ComposerScope localMap1 = q.m();
            Modifier2 hu9 = BitMatrixUtils.materialize(q, fillMaxSize);
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, setPolicy, columnPolicy);
            ComposerUpdater.set(q, setLocals, localMap1);
            KeyHashHelper.setKeyHash(hashCode1, q, setKeyHash, q, applyKeyHash);
            ComposerUpdater.set(q, setModifier, hu9);
            ModifierNone none = ModifierNone.INSTANCE;
            // The inner column is padded by the top inset, so the bottom actions and the name row
            // sit below it.
            Modifier2 hu10 = SpacerHelper.topInsetPadding(none, q, 6);
            IconColors columnPolicy2 = ContentColorProvider.columnPolicy(top, start, q, 0);
            int hashCode2 = Long.hashCode(q.T);
            ComposerScope localMap2 = q.m();
            Modifier2 hu11 = BitMatrixUtils.materialize(q, hu10);
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, setPolicy, columnPolicy2);
            ComposerUpdater.set(q, setLocals, localMap2);
            KeyHashHelper.setKeyHash(hashCode2, q, setKeyHash, q, applyKeyHash);
            ComposerUpdater.set(q, setModifier, hu11);
            // i5 & 1008 keeps xa (bits 4-6) and xa2 (bits 7-9) in BottomActions' handler slots.
            // The slot for isNew stays 0, so it is compared there.
            BottomActions(t.isNew, xa, xa2, q, i5 & 1008);
            // Flags 0 make labeledField compare both the name and the auth state itself.
            labeledField(t.name, t.authState, q, 0);
            q.q(true);
            // The weighted spacer takes the leftover height, which pushes the toolbar to the
            // bottom of the column.
            ViewSession.spacer(q, new ColumnWeight(1.0f, true));
            Modifier2 hu12 = SpacerHelper.bottomInsetPadding(none, q, 6);
            // Shifting $dirty left by 3 moves xa3 to xa6 from slots 5-8 to slots 6-9, the
            // toolbar's handler slots. Mask 2146959360 keeps bits 19-30. The second word takes xa7
            // from bits 28-30 and xa8 from bits 1-3 of i4.
            EditToolbar(t.canUndo, t.canRedo, t.canNavigate, t.tier, t.canAddPoint, t.canRemovePoint, xa3, xa4, xa5, xa6, xa7, xa8, hu12, q, ($dirty << 3) & 2146959360, (($dirty >> 27) & 14) | ((i4 << 3) & 112));
            q.q(true);
            if (t.showDiscardDialog) {
                q.Y(-477442486);
                String positive$iv = StringResourcesKt.stringResource(2132017456, q);
                // xa9 and xa10 already sit in slots 1 and 2 of i4, which match the dialog's
                // confirm and dismiss parameters, so they pass unshifted. 12582912 marks one
                // further slot as caller-filled.
                TextFieldValues.confirmDialog(StringResourcesKt.stringResource(2132017417, q), xa9, xa10, null, positive$iv, StringResourcesKt.stringResource(2132017377, q), true, false, q, (i4 & 112) | 12582912 | (i4 & 896), 296);
                q.q(false);
            } else {
                q.Y(-477088652);
                q.q(false);
            }
            q.q(true);
        } else {
            q.S();
        }
        RecomposeScope q4 = q.s();
        if (q4 != null) {
            q4.d = new EditContentRestartBlock(t, list, hu, xa, xa2, xa3, xa4, xa5, xa6, xa7, xa8, xa9, xa10, i, i2);
        }
    }

    /**
     * Draws a padded full-width row. If vb is non-null, it shows text formatted from vb; otherwise
     * it shows a caption followed by the value s.
     */
    public static final void labeledField(String s, AuthState vb, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(-960873915);
        // Both slots are always compared, whatever the caller put in i.
        int i2 = (q.g(s) ? 4 : 2) | i | (q.g(vb) ? 32 : 16);
        if (q.P(i2 & 1, (i2 & 19) != 18)) {
            ModifierNone none = ModifierNone.INSTANCE;
            float weight = 1.0f;
            Modifier2 hu = SizeModifiers.fillMaxWidth(none, 1.0f);
            ThemeKey a2 = LocalAppColors.LOCAL;
            // The row fills the width, takes the theme background and is padded 15 at the start
            // and 10 at top and bottom.
            Modifier2 em = PaddingModifier.padding(CommonUtils.withTimeout(hu, ((TextStyleData) q.k(a2)).background, ColorFilter2.RECTANGLE), 15.0f, 10.0f, 0.0f, 10.0f, 4);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy hu2 = RememberHelper.rememberValue(ColorScheme2.START, alignment, q, 48);
            int $dirty = Long.hashCode(q.T);
            ComposerScope localMap = q.m();
            Modifier2 hu3 = BitMatrixUtils.materialize(q, em);
            RememberHelper2.COMPANION.getClass();
            ApplierFunction ui = ComposeUi.CONSTRUCTOR;
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, ComposeUi.SET_MEASURE_POLICY, hu2);
            ComposerUpdater.set(q, ComposeUi.SET_LOCALS, localMap);
            ComposerUpdater.set(q, ComposeUi.SET_KEY_HASH, Integer.valueOf($dirty));
            ComposerUpdater.update(q, ComposeUi.APPLY_KEY_HASH);
            ComposerUpdater.set(q, ComposeUi.SET_MODIFIER, hu3);
            // When vb is present, s is not shown at all; only the text formatted from vb appears.
            if (vb != null) {
                q.Y(-1362716200);
                String s2 = LifecycleScopesKt.formatText(vb, q);
                // With the literal 1.0f this check always passes and the clamp below keeps 1.0, so
                // the text takes a weight-1 share of the row.
                if (!(1.0f > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                Modifier2 hu4 = PaddingModifier.padding(new ColumnWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 0.0f, 0.0f, 15.0f, 0.0f, 11);
                TextLayout h = ((TypographyTheme) q.k(LocalTypography.LOCAL)).bodyStyle;
                Text.render(s2, hu4, ((TextStyleData) q.k(a2)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, h, q, 0, 0, 131064);
                q.q(false);
            } else {
                q.Y(-1362410323);
                captionText(StringResourcesKt.stringResource(2132017734, q), q, 0);
                if (!(1.0f > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // i2 & 14 passes s's comparison slot unchanged as bodyText's first slot. bodyText
                // takes its flags first and its string last.
                bodyText(i2 & 14, q, new ColumnWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), s);
                q.q(false);
            }
            q.q(true);
        } else {
            q.S();
        }
        RecomposeScope q5 = q.s();
        if (q5 != null) {
            q5.d = new TwoArgRestartBlock(s, vb, i, (byte) 18);
        }
    }

    /**
     * Draws a full-width column: a divider-colored spacer as tall as the top inset, then a 56-high
     * toolbar row. The row holds an icon button running xa, a weight-1 spacer and a clickable text
     * label running xa2.
     */
    public static final void BottomActions(boolean z, ValueProducer xa, ValueProducer xa2, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(-425220282);
        int i2;
        if ((i & 6) == 0) {
            i2 = (q.h(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= q.i(xa) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= q.i(xa2) ? 256 : 128;
        }
        if (q.P(i2 & 1, (i2 & 147) != 146)) {
            ModifierNone none = ModifierNone.INSTANCE;
            Modifier2 hu = SizeModifiers.fillMaxWidth(none, 1.0f);
            IconColors icon$iv = ContentColorProvider.columnPolicy(ColorScheme2.TOP, Alignments.START, q, 0);
            int $dirty = Long.hashCode(q.T);
            ComposerScope localMap = q.m();
            Modifier2 hu2 = BitMatrixUtils.materialize(q, hu);
            RememberHelper2.COMPANION.getClass();
            ApplierFunction ui = ComposeUi.CONSTRUCTOR;
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            NodeSetter setPolicy = ComposeUi.SET_MEASURE_POLICY;
            ComposerUpdater.set(q, setPolicy, icon$iv);
            NodeSetter setLocals = ComposeUi.SET_LOCALS;
            ComposerUpdater.set(q, setLocals, localMap);
            NodeSetter setKeyHash = ComposeUi.SET_KEY_HASH;
            ComposerUpdater.set(q, setKeyHash, Integer.valueOf($dirty));
            NodeUpdater applyKeyHash = ComposeUi.APPLY_KEY_HASH;
            ComposerUpdater.update(q, applyKeyHash);
            NodeSetter setModifier = ComposeUi.SET_MODIFIER;
            ComposerUpdater.set(q, setModifier, hu2);
            Modifier2 hu3 = SizeModifiers.fillMaxWidth(none, 1.0f);
            WeakHashMap weakHashMap = WeakCache.CACHE;
            // The spacer's height follows the current top insets, so the divider color fills the
            // area behind them.
            Modifier2 hu4 = ModifierUtils.insetHeight(hu3, ViewStateDefaults.current(q).topInsets);
            long dividerColor = ((TextStyleData) q.k(LocalAppColors.LOCAL)).dividerColor;
            OutlineShapeFactory shape$iv = ColorFilter2.RECTANGLE;
            ViewSession.spacer(q, CommonUtils.withTimeout(hu4, dividerColor, shape$iv));
            Modifier2 hu5 = SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0f), 56.0f);
            ThemeKey a2 = LocalColors.LOCAL;
            Modifier2 em2 = CommonUtils.withTimeout(hu5, ((AppColors) q.k(a2)).toolbarBackground, shape$iv);
            VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy hu6 = RememberHelper.rememberValue(ColorScheme2.START, alignment, q, 48);
            int $dirty2 = Long.hashCode(q.T);
            ComposerScope localMap1 = q.m();
            Modifier2 hu7 = BitMatrixUtils.materialize(q, em2);
            q.b0();
            if (q.S) {
                q.l(ui);
            } else {
                q.k0();
            }
            ComposerUpdater.set(q, setPolicy, hu6);
            ComposerUpdater.set(q, setLocals, localMap1);
            KeyHashHelper.setKeyHash($dirty2, q, setKeyHash, q, applyKeyHash);
            ComposerUpdater.set(q, setModifier, hu7);
            // ((i2 >> 3) & 14) moves xa's slot from bits 4-6 down to bits 1-3, the icon button's
            // first parameter.
            ButtonComposable.iconButton(xa, null, false, null, null, null, TextDefaults.ICON_CONTENT, q, ((i2 >> 3) & 14) | 1572864, 62);
            ViewSession.spacer(q, new ColumnWeight(1.0f, true));
            // z selects which of two string resources labels the action. Upper-casing with
            // Locale.ROOT avoids locale-specific case rules, such as the Turkish dotted and
            // dotless i.
            String str = StringResourcesKt.stringResource(z ? 2132017801 : 2132017839, q).toUpperCase(Locale.ROOT);
            // The label's click area spans the full row height and is padded 15 horizontally,
            // while its width wraps the text.
            Modifier2 hu8 = SizeModifiers.wrapContentWidth(PaddingModifier.paddingSymmetric(GraphLayerInfo.clickable(15, xa2, SizeModifiers.fillMaxHeight(none, 1.0f), null, false), 15.0f, 0.0f, 2), 2);
            TextLayout h = ((TypographyTheme) q.k(LocalTypography.LOCAL)).bodyStyle;
            Text.render(str, hu8, ((AppColors) q.k(a2)).toolbarContent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, h, q, 0, 0, 131064);
            q.q(true);
            q.q(true);
        } else {
            q.S();
        }
        RecomposeScope q7 = q.s();
        if (q7 != null) {
            q7.d = new BottomActionsRestartBlock(z, xa, xa2, i, (byte) 0);
        }
    }

    /**
     * Shows s in the body style at 60% alpha of the theme text color, padded 5 at the end.
     */
    public static final void captionText(String s, Composer g, int i) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(691570822);
        int i2 = i | (q.g(s) ? 4 : 2);
        if (q.P(i2 & 1, (i2 & 3) != 2)) {
            Modifier2 hu = PaddingModifier.padding(ModifierNone.INSTANCE, 0.0f, 0.0f, 5.0f, 0.0f, 11);
            TextLayout h = ((TypographyTheme) q.k(LocalTypography.LOCAL)).bodyStyle;
            // (i2 & 14) passes s's slot as Text's first slot, and 48 marks the modifier slot as
            // caller-filled.
            Text.render(s, hu, ColorKt.withAlpha(((TextStyleData) q.k(LocalAppColors.LOCAL)).textColor, 0.6f), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, h, q, (i2 & 14) | 48, 0, 131064);
        } else {
            q.S();
        }
        RecomposeScope q4 = q.s();
        if (q4 != null) {
            q4.d = new SectionHeaderUpdate((byte) 1, i, s);
        }
    }

    /**
     * Shows str in the value style with 15 end padding on top of the caller's modifier hu. The
     * flags come first and the string last.
     */
    public static final void bodyText(int i, Composer g, Modifier2 hu, String str) {
        ComposerImpl q = (ComposerImpl) g;
        q.Z(574086848);
        // str occupies slot 0 and hu slot 1, and both are always compared.
        int i2 = (q.g(str) ? 4 : 2) | i | (q.g(hu) ? 32 : 16);
        if (q.P(i2 & 1, (i2 & 19) != 18)) {
            Modifier2 hu2 = PaddingModifier.padding(hu, 0.0f, 0.0f, 15.0f, 0.0f, 11);
            TextLayout h = ((TypographyTheme) q.k(LocalTypography.LOCAL)).valueStyle;
            Text.render(str, hu2, ((TextStyleData) q.k(LocalAppColors.LOCAL)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, h, q, i2 & 14, 0, 131064);
        } else {
            q.S();
        }
        RecomposeScope q4 = q.s();
        if (q4 != null) {
            q4.d = new BodyTextLambda(str, hu, i, (byte) 0);
        }
    }

    /**
     * Reads a set written as an int count followed by that many pairs of a UTF string and a
     * boolean. Each pair becomes a UriEntry, and the set keeps entries in insertion order.
     */
    public static final LinkedHashSet deserializeUris(byte[] bArr) throws IOException {
        LinkedHashSet uris = new LinkedHashSet<>();
        // An empty array returns an empty set without opening any stream.
        if (bArr.length == 0) {
            return uris;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bArr);
        try {
            try {
                // A bad stream header throws IOException here, and the catch below then returns
                // the empty set.
                ObjectInputStream ois = new ObjectInputStream(bais);
                try {
                    int size = ois.readInt();
                    // A negative or zero count skips the loop. For example, count 2 with ("a",
                    // true) and ("b", false) yields two entries in that order.
                    for (int i = 0; i < size; i++) {
                        Uri uri = Uri.parse(ois.readUTF());
                        boolean keep = ois.readBoolean();
                        // requireNonNull stops a null result from Uri.parse from entering the set.
                        uris.add(new UriEntry(keep, Objects.requireNonNull(uri)));
                    }
                } catch (Throwable th) {
                    // This mirrors try-with-resources: the stream is passed to closeWithSuppressed
                    // together with the failure, and the failure is then rethrown.
                    GeoUtils.closeWithSuppressed(ois, th);
                    throw th;
                }
                ois.close();
            } catch (IOException e) {
                // Unreadable data keeps the entries read so far
                e.printStackTrace();
            }
        } catch (Throwable th) {
            // Failures other than IOException propagate after the byte stream is handed to
            // closeWithSuppressed.
            GeoUtils.closeWithSuppressed(bais, th);
            throw th;
        }
        bais.close();
        return uris;
    }

    /**
     * Splits a MIME string into a lower-cased type and subtype plus a flat list of parameters
     * stored as name, value, name, value. The original string is kept unchanged in the result.
     */
    public static MediaType parseMimeType(String str) {
        MatchResult matchResult = MediaType.TYPE_SUBTYPE.matchAt(0, str);
        // When no type/subtype match starts at index 0, RealmLog2.fail is called and null is
        // returned.
        if (matchResult == null) {
            RealmLog2.fail(TextJoiner.join('"', "No subtype found for: \"", str));
            return null;
        }
        String type = (String) ((MatchGroups) matchResult.getGroupValues()).get(1);
        Locale locale = Locale.ROOT;
        // Only type and subtype are lower-cased, using Locale.ROOT; parameter names and values
        // keep their case.
        String lowerCase = type.toLowerCase(locale);
        String subtype = ((String) ((MatchGroups) matchResult.getGroupValues()).get(2)).toLowerCase(locale);
        ArrayList parameters = new ArrayList<>();
        // start holds the index of the last character consumed so far; each round tries to match
        // just after it.
        int start = matchResult.getRange().last;
        int nextPart;
        while (true) {
            // When the last match ends at the final character, nextPart reaches the length and
            // parsing succeeds.
            nextPart = start + 1;
            if (nextPart >= str.length()) {
                return new MediaType(str, lowerCase, subtype, (String[]) parameters.toArray(new String[0]));
            }
            MatchResult matchEntire = MediaType.PARAMETER.matchAt(nextPart, str);
            // A non-matching tail leaves the loop and ends in the IllegalArgumentException below.
            if (matchEntire == null) {
                break;
            }
            MatchGroupCollection groups = matchEntire.groups;
            MatchGroup nameGroup = groups.get(1);
            String name = nameGroup == null ? null : nameGroup.value;
            // A match without a name group still advances start, so that text is skipped.
            if (name == null) {
                start = matchEntire.getRange().last;
                continue;
            }
            MatchGroup group = groups.get(2);
            String value = group == null ? null : group.value;
            // The value comes from group 2, or from group 3 when group 2 is absent. Only group-2
            // values are unquoted: "'abc'" becomes "abc", while "''" is kept because its length is
            // not over 2.
            if (value == null) {
                MatchGroup group2 = groups.get(3);
                value = group2.value;
            } else if (value.length() > 0 && CharUtils.charsEqual(value.charAt(0), '\'', false) && StringUtils.endsWithChar(value, '\'') && value.length() > 2) {
                // Strip the surrounding single quotes
                value = value.substring(1, value.length() - 1);
            }
            // Name and value are appended as a consecutive pair, so the array's length is always
            // even.
            parameters.add(name);
            parameters.add(value);
            start = matchEntire.getRange().last;
        }
        // The message quotes the unparsed tail starting at nextPart together with the whole input.
        String message = "Parameter is not formatted correctly: \"" + str.substring(nextPart) + "\" for: \"" + str + "\"";
        throw new IllegalArgumentException(message);
    }

    /**
     * Maps the stored code 0 to EXPONENTIAL and 1 to LINEAR.
     */
    public static final BackoffPolicy toBackoffPolicy(int i) {
        BackoffPolicy backoffPolicy;
        if (i == 0) {
            backoffPolicy = BackoffPolicy.EXPONENTIAL;
        } else if (i == 1) {
            backoffPolicy = BackoffPolicy.LINEAR;
        } else {
            // Any other code is passed to RealmLog2.fail and yields null.
            RealmLog2.fail(StringFormats.surround(i, "Could not convert ", " to BackoffPolicy"));
            backoffPolicy = null;
        }
        return backoffPolicy;
    }

    /**
     * Maps stored codes 0 to 4 to network types in the order below. Code 5 is accepted only on API
     * 30 or later.
     */
    public static final NetworkType toNetworkType(int i) {
        NetworkType networkType;
        if (i == 0) {
            networkType = NetworkType.NOT_REQUIRED;
        } else if (i == 1) {
            networkType = NetworkType.CONNECTED;
        } else if (i == 2) {
            networkType = NetworkType.UNMETERED;
        } else if (i == 3) {
            networkType = NetworkType.NOT_ROAMING;
        } else if (i == 4) {
            networkType = NetworkType.METERED;
        } else if (Build.VERSION.SDK_INT >= 30 && i == 5) {
            networkType = NetworkType.TEMPORARILY_UNMETERED;
        } else {
            RealmLog2.fail(StringFormats.surround(i, "Could not convert ", " to NetworkType"));
            networkType = null;
        }
        return networkType;
    }

    /**
     * Maps code 0 to running the request as non-expedited work and code 1 to dropping it; other
     * codes fail and give null.
     */
    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(int i) {
        OutOfQuotaPolicy outOfQuotaPolicy;
        if (i == 0) {
            outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        } else if (i == 1) {
            outOfQuotaPolicy = OutOfQuotaPolicy.DROP_WORK_REQUEST;
        } else {
            RealmLog2.fail(StringFormats.surround(i, "Could not convert ", " to OutOfQuotaPolicy"));
            outOfQuotaPolicy = null;
        }
        return outOfQuotaPolicy;
    }

    /**
     * Maps codes 0 to 5 to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED; any other
     * code fails and gives null.
     */
    public static final WorkInfoState toWorkState(int i) {
        WorkInfoState workInfoState;
        if (i == 0) {
            workInfoState = WorkInfoState.ENQUEUED;
        } else if (i == 1) {
            workInfoState = WorkInfoState.RUNNING;
        } else if (i == 2) {
            workInfoState = WorkInfoState.SUCCEEDED;
        } else if (i == 3) {
            workInfoState = WorkInfoState.FAILED;
        } else if (i == 4) {
            workInfoState = WorkInfoState.BLOCKED;
        } else if (i == 5) {
            workInfoState = WorkInfoState.CANCELLED;
        } else {
            RealmLog2.fail(StringFormats.surround(i, "Could not convert ", " to State"));
            workInfoState = null;
        }
        return workInfoState;
    }

    /**
     * Returns the ordinal itself for 0 to 5. It inverts toWorkState only while the enum constants
     * are declared in the order ENQUEUED to CANCELLED.
     */
    public static final int stateToInt(WorkInfoState us) {
        switch (us.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                MixedRoleAdapter.throwUnsupported();
                return 0;
        }
    }

    /**
     * Reads two int arrays, each written as a count followed by that many ints. The first array is
     * the added values and the second the removed values.
     */
    public static final IntLists deserializeIntLists(byte[] bArr) throws IOException {
        int i = 0;
        // Below API 28, or for empty input, this returns an IntLists built from null without
        // reading anything.
        if (Build.VERSION.SDK_INT < 28 || bArr.length == 0) {
            return new IntLists(null);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bArr);
        IntLists intLists;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            try {
                // A negative count makes the array allocation throw. Unlike deserializeUris, no
                // exception is caught here.
                int addedSize = ois.readInt();
                int[] added = new int[addedSize];
                for (int i2 = 0; i2 < addedSize; i2++) {
                    added[i2] = ois.readInt();
                }
                int removedSize = ois.readInt();
                int[] removed = new int[removedSize];
                while (i < removedSize) {
                    removed[i] = ois.readInt();
                    i++;
                }
                // The removed array is passed first, the reverse of the order in which the arrays
                // were read.
                intLists = ProcessNameUtils.fromArrays(removed, added);
            } catch (Throwable th) {
                GeoUtils.closeWithSuppressed(ois, th);
                throw th;
            }
            ois.close();
        } catch (Throwable th) {
            GeoUtils.closeWithSuppressed(bais, th);
            throw th;
        }
        bais.close();
        return intLists;
    }

    /**
     * Returns the Parcelable stored under key str inside the nested "map_state" bundle of bundle,
     * or null when that nested bundle is missing.
     */
    public static Parcelable getMapParcelable(String str, Bundle bundle) {
        ClassLoader classLoader = AppUtils.class.getClassLoader();
        Preconditions2.checkNotNull(classLoader);
        // Both bundles get this class's loader before reading, so Parcelable classes of the app
        // can be rebuilt when unparcelled.
        bundle.setClassLoader(classLoader);
        Bundle bundle2 = bundle.getBundle("map_state");
        // A missing nested bundle gives null instead of creating one.
        if (bundle2 == null) {
            return null;
        }
        // The nested bundle needs its own loader, because setting one on the outer bundle does not
        // pass it to bundles stored inside.
        bundle2.setClassLoader(classLoader);
        return bundle2.getParcelable(str);
    }

    /**
     * Copies the map options, street view options and camera Parcelables from bundle's nested
     * state into bundle2's, plus the "position" string and the low-bit ambient flag.
     */
    public static void copyMapOptions(Bundle bundle, Bundle bundle2) {
        Bundle bundle3 = bundle;
        Bundle bundle4 = bundle2;
        // If either bundle is null, nothing is copied.
        if (!(bundle3 == null || bundle4 == null)) {
            Bundle options = bundle3;
            Parcelable mapParcelable = getMapParcelable("MapOptions", bundle);
            // Only keys that are present are written, so missing entries never overwrite values
            // already in bundle2.
            if (mapParcelable != null) {
                putMapParcelable(bundle4, "MapOptions", mapParcelable);
            }
            Parcelable value = getMapParcelable("StreetViewPanoramaOptions", bundle);
            if (value != null) {
                putMapParcelable(bundle4, "StreetViewPanoramaOptions", value);
            }
            Parcelable value2 = getMapParcelable("camera", bundle);
            if (value2 != null) {
                putMapParcelable(bundle4, "camera", value2);
            }
            // These two keys are copied at the top level of the bundle, not inside "map_state".
            if (options.containsKey("position")) {
                bundle4.putString("position", options.getString("position"));
            }
            // When the key is present but holds no boolean, false is written.
            if (options.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                bundle4.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", options.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    /**
     * Stores parcelable under key str inside bundle's nested "map_state" bundle, creating the
     * nested bundle when it is absent.
     */
    public static void putMapParcelable(Bundle bundle, String str, Parcelable parcelable) {
        ClassLoader classLoader = AppUtils.class.getClassLoader();
        Preconditions2.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        // A new nested bundle exists only locally until the putBundle below attaches it.
        if (mapState == null) {
            mapState = new Bundle();
        }
        Bundle it = mapState;
        it.setClassLoader(classLoader);
        it.putParcelable(str, parcelable);
        // The nested bundle is written back every time, so a newly created one is stored and an
        // existing one is re-stored under the same key.
        bundle.putBundle("map_state", mapState);
    }
}
