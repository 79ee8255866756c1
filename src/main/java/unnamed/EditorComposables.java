/*
 * Builds the screen for editing a polygon's holes and vertices, plus four small helpers: a SHA-256
 * file name, a near-zero test, a bounding rectangle and rotated rectangle corners. holeScreen
 * reads the current PolygonEditState and hole list from the PolygonHoleEditor, builds thirteen
 * cached callbacks bound to its methods by name, and hands everything to vertexEditor.
 * vertexEditor lays out the hole list, a header with toolbar and labeledText, and a footer with
 * pointControls or holeControls, and adds a discard card when the state asks for one. Every UI
 * routine turns its caller's changed mask into a dirty mask with a three-bit slot per argument,
 * skips its body when no slot reports a change, and ends by storing an update object that holds
 * its arguments. Parents fill child slots by shifting their own slots into place, so argument
 * order and slot positions must stay in step.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Only static members. Every UI routine uses the same mask layout: bit 0 is separate, argument n
 * owns bits 3n+1 to 3n+3, the higher of the two low bits marks a true check and the lower marks a
 * false one.
 */
public abstract class EditorComposables {
    /**
     * Draws one icon button in the row scope wn7.a with clickable wiring from l54.g. Slots:
     * rowScope 0 (bits 1-3), iconRes 1 (bits 4-6), enabled 2 (bits 7-9), contentDescription 3
     * (bits 10-12), onClick 4 (bits 13-15).
     */
    public static final void iconButton(int iconRes, int changed, g51 composer, xa3 onClick, String contentDescription,
            boolean enabled) {
        gd3 impl = (gd3) composer;
        impl.Z(-129013290);
        wn7 rowScope = wn7.a;
        int dirty;
        // A slot the caller left at zero is filled by this routine's own check; for example, if
        // impl.g(rowScope) is true, slot 0 gets 4, otherwise 2, and OR keeps all other caller
        // bits. A caller that sets either low bit of a slot skips that check entirely.
        if ((changed & 6) == 0) {
            dirty = (impl.g(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.e(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.g(contentDescription) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.i(onClick) ? 16384 : 8192;
        }
        // Skips the body when no argument changed
        if (impl.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            eu5 modifierCompanion = eu5.a;
            float fullAlpha = 1.0F;
            // onClick and enabled both go into l54.g. The enabled flag is used a second time
            // below, for the icon's alpha.
            hu5 clickable = l54.g(14, onClick, a88.e(rowScope.a(modifierCompanion, 1.0F, true), 50.0F), null, enabled);
            rj5 boxPolicy = eg0.c(my3.k, false);
            // Long.hashCode folds the 64-bit impl.T into an int as (int)(v ^ (v >>> 32)); the
            // result is passed on through qw5.f under y41.g.
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, clickable);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            // impl.S selects impl.l(factory) or impl.k0(). The five qw5 calls that follow run in
            // both cases and keep the same order as every other layout block in this file.
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, boxPolicy);
            qw5.f(impl, y41.e, localMap);
            Integer hashKey = keyHash;
            qw5.f(impl, y41.g, hashKey);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            // Disabled buttons are drawn with reduced alpha
            hu3.b(zsf.B(iconRes, impl, dirty >> 3 & 0xe), contentDescription, null,
                    f01.b(((ro2) impl.k(px8.e)).f, !enabled ? 0.6F : fullAlpha), impl, 8 | dirty >> 6 & 0x70, 4);
            // Closes the node opened by impl.b0(). In this file every b0 opening has one matching
            // q(true).
            impl.q(true);
        } else {
            impl.S();
        }
        // Runs whether or not the body was skipped. The stored object keeps the caller's original
        // changed mask, not dirty, together with every argument.
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new IconButtonUpdate(iconRes, enabled, contentDescription, onClick, changed, (byte) 1);
        }
    }

    /**
     * Draws a row of five icon buttons in this order: previous hole, delete hole, undo, redo, next
     * hole. Slots: canUndo 0, canRedo 1, canNavigate 2, onPreviousHole 3, onNextHole 4,
     * onDeleteHole 5, onUndo 6, onRedo 7.
     */
    public static final void holeControls(boolean canUndo, boolean canRedo, boolean canNavigate, xa3 onPreviousHole,
            xa3 onNextHole, xa3 onDeleteHole, xa3 onUndo, xa3 onRedo, g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(371828694);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.h(canUndo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(canRedo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(canNavigate) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.i(onPreviousHole) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.i(onNextHole) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.i(onDeleteHole) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.i(onUndo) ? 1048576 : 524288;
        }
        // The check for slot 7 (bits 22-24, onRedo) is folded into a separate variable, so dirty1
        // is the complete mask from here on.
        int dirty1 = (0xc00000 & changed) == 0 ? dirty | (impl.i(onRedo) ? 8388608 : 4194304) : dirty;
        // 0x492493 keeps bit 0 and the lower bit of all eight slots. It equals 4793490 (0x492492)
        // only when every slot holds its lower code.
        if (impl.P(dirty1 & 1, (0x492493 & dirty1) != 4793490)) {
            hu5 rowModifier = hgg.e(ng3.b(a88.d(eu5.a, 1.0F), ((ro2) impl.k(px8.e)).e, g8g.a), hgg.b);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, rowModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, localMap);
            Integer hashKey = keyHash;
            qw5.f(impl, y41.g, hashKey);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            // 0xc36 sets both low bits of iconButton slots 0, 1 and 3 (6, 0x30, 0xc00), so the
            // child skips its checks for rowScope and for the literal icon and text. dirty1 &
            // 0x380 copies canNavigate's slot straight into iconButton's enabled slot, since both
            // occupy bits 7-9.
            int navigationFlags = 0xc36 | dirty1 & 0x380;
            int dirtyShl3 = dirty1 << 3;
            // dirtyShl3 & 0xe000 lifts onPreviousHole from slot 3 (bits 10-12) to bits 13-15,
            // iconButton's onClick slot.
            iconButton(2131231236, dirtyShl3 & 0xe000 | navigationFlags, impl, onPreviousHole, "Previous hole",
                    canNavigate);
            // 0xdb6 is 0xc36 | 0x180, which also marks the enabled slot as given because the
            // argument is the literal true. The shift >> 3 moves onDeleteHole from bits 16-18 to
            // 13-15.
            iconButton(2131231210, 0xdb6 | dirty1 >> 3 & 0xe000, impl, onDeleteHole, "Delete hole", true);
            // << 6 moves canUndo from bits 1-3 to the enabled bits 7-9. >> 6 moves onUndo from
            // bits 19-21 to 13-15.
            iconButton(2131231285, dirty1 >> 6 & 0xe000 | (0xc36 | dirty1 << 6 & 0x380), impl, onUndo, "Undo",
                    canUndo);
            // dirtyShl3 & 0x380 moves canRedo from bits 4-6 to 7-9. >> 9 moves onRedo from bits
            // 22-24 to 13-15.
            iconButton(2131231265, dirty1 >> 9 & 0xe000 | (0xc36 | dirtyShl3 & 0x380), impl, onRedo, "Redo",
                    canRedo);
            // onNextHole already sits in bits 13-15, so it passes unshifted. Both navigation
            // buttons share navigationFlags and canNavigate, so they are enabled or disabled
            // together.
            iconButton(2131231266, navigationFlags | dirty1 & 0xe000, impl, onNextHole, "Next hole", canNavigate);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new HoleControlsUpdate(canUndo, canRedo, canNavigate, onPreviousHole, onNextHole, onDeleteHole,
                    onUndo, onRedo, changed);
        }
    }

    /**
     * Lays out the whole editor inside a box. Slots in changed: state 0, holes 1, modifier 2,
     * onCancel 3, onDone 4, onPreviousHole 5, onNextHole 6, onDeleteHole 7, onUndo 8, onRedo 9.
     * Slots in changed1: onPreviousVertex 0, onNextVertex 1, onAddVertex 2, onRemoveVertex 3,
     * onDiscardConfirmed 4, onDiscardDismissed 5.
     */
    public static final void vertexEditor(PolygonEditState state, List holes, hu5 modifier, xa3 onCancel, xa3 onDone,
            xa3 onPreviousHole, xa3 onNextHole, xa3 onDeleteHole, xa3 onUndo, xa3 onRedo, xa3 onPreviousVertex,
            xa3 onNextVertex, xa3 onAddVertex, xa3 onRemoveVertex, xa3 onDiscardConfirmed, xa3 onDiscardDismissed,
            g51 composer, int changed, int changed1) {
        gd3 impl = (gd3) composer;
        impl.Z(-635891319);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 (value 8) of changed selects impl.i instead of impl.g for state. Bit 6 (0x40)
            // does the same for holes. No other slot here has this choice.
            dirty = (((changed & 8) == 0 ? impl.g(state) : impl.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // changedSlot1 holds the higher code of slot 1; the sameSlot values hold the lower codes
        // of slots 2-5. They are reused when building dirty1, because changed1 uses the same bit
        // positions.
        int changedSlot1 = 32;
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? impl.g(holes) : impl.i(holes)) ? 32 : 16;
        }
        int sameSlot2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(modifier) ? 256 : 128;
        }
        int sameSlot3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= impl.i(onCancel) ? 2048 : 1024;
        }
        int sameSlot4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= impl.i(onDone) ? 16384 : 8192;
        }
        int sameSlot5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= impl.i(onPreviousHole) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= impl.i(onNextHole) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.i(onDeleteHole) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.i(onUndo) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.i(onRedo) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (impl.i(onPreviousVertex) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            // The condition is inverted compared with its neighbours, but the result is the same:
            // 32 when impl.i(onNextVertex) is true, 16 when it is false.
            dirty1 |= !impl.i(onNextVertex) ? 16 : changedSlot1;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= impl.i(onAddVertex) ? 256 : sameSlot2;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= impl.i(onRemoveVertex) ? 2048 : sameSlot3;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= impl.i(onDiscardConfirmed) ? 16384 : sameSlot4;
        }
        int dirty2 = (changed1 & 0x30000) == 0 ? dirty1 | (impl.i(onDiscardDismissed) ? 131072 : sameSlot5) : dirty1;
        // The body runs if either mask shows a change. 0x12492493 covers bit 0 and the ten slots
        // of dirty, with 306783378 = 0x12492492. 0x12493 covers bit 0 and the six slots of dirty2,
        // with 74898 = 0x12492. Only dirty supplies the bit-0 argument.
        if (impl.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x12493) != 74898)) {
            rj5 boxPolicy = eg0.c(my3.c, false);
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            int dirtyShr6 = dirty >> 6;
            hu5 materialized = ntd.g(impl, modifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(impl, setPolicy, boxPolicy);
            rm setLocals = y41.e;
            qw5.f(impl, setLocals, localMap);
            Integer hashKey = keyHash;
            rm setHash = y41.g;
            qw5.f(impl, setHash, hashKey);
            pg applyHash = y41.h;
            qw5.d(impl, applyHash);
            rm setModifier = y41.d;
            qw5.f(impl, setModifier, materialized);
            // The hole list is drawn first inside the box. Its slot moves from bits 4-6 to bits
            // 1-3.
            ItemList.draw(dirty >> 3 & 0xe, impl, null, holes);
            nw2 fillMaxSize = a88.c;
            tb0 start = my3.w;
            gx top = kx.c;
            // Opens the outer column. The header column and footer column nest inside it, so four
            // nodes are open at once. The header closes after labeledText, the footer and outer
            // column close after the controls, and the box closes after the discard card.
            w01 outerPolicy = v01.a(top, start, impl, 0);
            int outerHash = Long.hashCode(impl.T);
            fl6 outerLocals = impl.m();
            hu5 outerModifier = ntd.g(impl, fillMaxSize);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, outerPolicy);
            qw5.f(impl, setLocals, outerLocals);
            // Receives the hash together with the same setHash and applyHash values that the box
            // block passes to qw5.f and qw5.d.
            pn0.o(outerHash, impl, setHash, impl, applyHash);
            qw5.f(impl, setModifier, outerModifier);
            eu5 modifierCompanion = eu5.a;
            hu5 headerInsets = bc5.c(modifierCompanion, impl, 6);
            w01 headerPolicy = v01.a(top, start, impl, 0);
            int headerHash = Long.hashCode(impl.T);
            fl6 headerLocals = impl.m();
            hu5 headerModifier = ntd.g(impl, headerInsets);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, headerPolicy);
            qw5.f(impl, setLocals, headerLocals);
            pn0.o(headerHash, impl, setHash, impl, applyHash);
            qw5.f(impl, setModifier, headerModifier);
            int dirtyShr9 = dirty >> 9;
            // dirtyShr9 & 0x7e moves onCancel from bits 10-12 and onDone from bits 13-15 down to
            // toolbar's slots at bits 1-3 and 4-6.
            toolbar(onCancel, onDone, impl, dirtyShr9 & 0x7e);
            // Called with 0, so labeledText runs all three checks on the state fields itself.
            labeledText(state.label, state.value, state.isPlaceholder, impl, 0);
            impl.q(true);
            // Placed between the header column and the footer column, inside the outer column.
            xxg.b(impl, new vn4(1.0F, true));
            hu5 footerInsets = bc5.b(modifierCompanion, impl, 6);
            w01 footerPolicy = v01.a(top, start, impl, 0);
            int footerHash = Long.hashCode(impl.T);
            fl6 footerLocals = impl.m();
            hu5 footerModifier = ntd.g(impl, footerInsets);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, footerPolicy);
            qw5.f(impl, setLocals, footerLocals);
            pn0.o(footerHash, impl, setHash, impl, applyHash);
            qw5.f(impl, setModifier, footerModifier);
            // Vertex mode shows pointControls; otherwise holeControls is shown. Each branch opens
            // its own impl.Y key and closes with impl.q(false).
            if (state.isVertexMode) {
                impl.Y(-2029626608);
                boolean canUndo = state.canUndo;
                boolean canRedo = state.canRedo;
                boolean canNavigateVertices = state.canNavigateVertices;
                boolean isAddingVertex = state.isAddingVertex;
                boolean canRemoveVertex = state.canRemoveVertex;
                // dirtyShr9 & 0x3f0000 moves onUndo and onRedo from slots 8-9 into pointControls
                // slots 5-6 (bits 16-21). Shifting dirty2 left by 21 moves onPreviousVertex,
                // onNextVertex and onAddVertex from bits 1-9 to bits 22-30, which are
                // pointControls slots 7-9. dirty2 >> 9 & 0xe puts onRemoveVertex into the first
                // slot of the child's second mask. The five boolean slots are left at zero, so
                // pointControls checks them itself.
                int dirty2Shl21 = dirty2 << 21;
                pointControls(canUndo, canRedo, canNavigateVertices, isAddingVertex, canRemoveVertex, onUndo, onRedo,
                        onPreviousVertex, onNextVertex, onAddVertex, onRemoveVertex, impl,
                        dirtyShr9 & 0x3f0000 | 0x1c00000 & dirty2Shl21 | 0xe000000 & dirty2Shl21
                                | dirty2Shl21 & 0x70000000,
                        dirty2 >> 9 & 0xe);
                impl.q(false);
            } else {
                impl.Y(-2029067895);
                // dirtyShr6 & 0x1fffc00 moves slots 5-9 (bits 16-30) down to bits 10-24. Those are
                // holeControls slots 3-7, which hold the same five callbacks in the same order.
                // The three booleans stay unchecked here.
                holeControls(state.canUndo, state.canRedo, state.canNavigateHoles, onPreviousHole, onNextHole,
                        onDeleteHole, onUndo, onRedo, impl, dirtyShr6 & 0x1fffc00);
                impl.q(false);
            }
            impl.q(true);
            impl.q(true);
            // The else branch still opens and closes an empty group under a different impl.Y key.
            if (state.showDiscardDialog) {
                impl.Y(-2057878379);
                String title = n0h.i(2132017456, impl);
                String message = n0h.i(2132017417, impl);
                String confirmLabel = n0h.i(2132017377, impl);
                int dirty2Shr9 = dirty2 >> 9;
                // dirty2Shr9 moves onDiscardConfirmed from bits 13-15 and onDiscardDismissed from
                // bits 16-18 down to bits 4-9. These match their second and third positions in
                // TitledCard's arguments.
                ScreenComponents.TitledCard(message, onDiscardConfirmed, onDiscardDismissed, null, title,
                        confirmLabel, true, false, impl, dirty2Shr9 & 0x70 | 0xc00000 | dirty2Shr9 & 0x380, 296);
                impl.q(false);
            } else {
                impl.Y(-2057524545);
                impl.q(false);
            }
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            // Keeps both caller masks, changed and changed1, together with all sixteen arguments.
            scope.d = new VertexEditorUpdate(state, holes, modifier, onCancel, onDone, onPreviousHole, onNextHole,
                    onDeleteHole, onUndo, onRedo, onPreviousVertex, onNextVertex, onAddVertex, onRemoveVertex,
                    onDiscardConfirmed, onDiscardDismissed, changed, changed1);
        }
    }

    /**
     * Entry point that takes a PolygonHoleEditor. Slots: viewModel 0 and modifier 1. This routine
     * owns the thirteen callbacks it passes down.
     */
    public static final void holeScreen(PolygonHoleEditor viewModel, hu5 modifier, g51 composer, int changed) {
        // Throws NullPointerException on a null viewModel before the composer is touched.
        viewModel.getClass();
        gd3 impl = (gd3) composer;
        impl.Z(-1551811542);
        // Unlike the other routines, neither check is guarded by the caller's bits. Both always
        // run and are ORed over changed.
        int dirty = changed | (impl.i(viewModel) ? 4 : 2) | (impl.g(modifier) ? 32 : 16);
        // 0x13 keeps bit 0 and the lower bits of both slots; 18 is 0x12.
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            PolygonEditState state = viewModel.currentState();
            // The hole list is read through holeStore.state cast to qi6, once per pass that runs
            // the body.
            List holes = (List) ((qi6) viewModel.holeStore.state).getValue();
            int viewModelDirty = dirty & 0xe;
            // Each callback is remembered and only rebuilt when the view model changes
            int cancelChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object cancelCached = impl.M();
            rw5 empty = f51.a;
            // A rebuild also happens when impl.M() returns the f51.a value. The new callback is
            // handed to impl.h0 and replaces the local; otherwise the value read back is reused.
            if (cancelChanged != 0 || cancelCached == empty) {
                // The arguments are 0, the viewModel, the owning class, the method name, its JVM
                // descriptor "()V" (no parameters, void return), 0 and a byte tag. Each of the
                // thirteen callbacks has a different tag.
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class, "onCancelClicked",
                        "onCancelClicked()V", 0, (byte) 7);
                impl.h0(callback);
                cancelCached = callback;
            }
            // The value is cast through te4 to xa3, the callback type every child routine accepts.
            xa3 onCancel = (xa3) (te4) cancelCached;
            int doneChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object doneCached = impl.M();
            if (doneChanged != 0 || doneCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class, "onDoneClicked",
                        "onDoneClicked()V", 0, (byte) 12);
                impl.h0(callback);
                doneCached = callback;
            }
            xa3 onDone = (xa3) (te4) doneCached;
            int previousHoleChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object previousHoleCached = impl.M();
            if (previousHoleChanged != 0 || previousHoleCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onPreviousHoleClicked", "onPreviousHoleClicked()V", 0, (byte) 13);
                impl.h0(callback);
                previousHoleCached = callback;
            }
            xa3 onPreviousHole = (xa3) (te4) previousHoleCached;
            int nextHoleChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object nextHoleCached = impl.M();
            if (nextHoleChanged != 0 || nextHoleCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onNextHoleClicked", "onNextHoleClicked()V", 0, (byte) 14);
                impl.h0(callback);
                nextHoleCached = callback;
            }
            xa3 onNextHole = (xa3) (te4) nextHoleCached;
            int deleteHoleChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object deleteHoleCached = impl.M();
            if (deleteHoleChanged != 0 || deleteHoleCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onDeleteCurrentHoleClicked", "onDeleteCurrentHoleClicked()V", 0, (byte) 15);
                impl.h0(callback);
                deleteHoleCached = callback;
            }
            xa3 onDeleteHole = (xa3) (te4) deleteHoleCached;
            int undoChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object undoCached = impl.M();
            if (undoChanged != 0 || undoCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class, "onUndoClicked",
                        "onUndoClicked()V", 0, (byte) 16);
                impl.h0(callback);
                undoCached = callback;
            }
            xa3 onUndo = (xa3) (te4) undoCached;
            int redoChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object redoCached = impl.M();
            if (redoChanged != 0 || redoCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class, "onRedoClicked",
                        "onRedoClicked()V", 0, (byte) 17);
                impl.h0(callback);
                redoCached = callback;
            }
            xa3 onRedo = (xa3) (te4) redoCached;
            int previousVertexChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object previousVertexCached = impl.M();
            if (previousVertexChanged != 0 || previousVertexCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onPreviousVertexClicked", "onPreviousVertexClicked()V", 0, (byte) 18);
                impl.h0(callback);
                previousVertexCached = callback;
            }
            xa3 onPreviousVertex = (xa3) (te4) previousVertexCached;
            int nextVertexChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object nextVertexCached = impl.M();
            if (nextVertexChanged != 0 || nextVertexCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onNextVertexClicked", "onNextVertexClicked()V", 0, (byte) 19);
                impl.h0(callback);
                nextVertexCached = callback;
            }
            xa3 onNextVertex = (xa3) (te4) nextVertexCached;
            int addVertexChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object addVertexCached = impl.M();
            if (addVertexChanged != 0 || addVertexCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onAddVertexClicked", "onAddVertexClicked()V", 0, (byte) 8);
                impl.h0(callback);
                addVertexCached = callback;
            }
            xa3 onAddVertex = (xa3) (te4) addVertexCached;
            int removeVertexChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object removeVertexCached = impl.M();
            if (removeVertexChanged != 0 || removeVertexCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onRemoveVertexClicked", "onRemoveVertexClicked()V", 0, (byte) 9);
                impl.h0(callback);
                removeVertexCached = callback;
            }
            xa3 onRemoveVertex = (xa3) (te4) removeVertexCached;
            int discardConfirmedChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object discardConfirmedCached = impl.M();
            if (discardConfirmedChanged != 0 || discardConfirmedCached == empty) {
                EditorCallback callback = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onDiscardConfirmed", "onDiscardConfirmed()V", 0, (byte) 10);
                impl.h0(callback);
                discardConfirmedCached = callback;
            }
            xa3 onDiscardConfirmed = (xa3) (te4) discardConfirmedCached;
            int discardDismissedChanged = viewModelDirty != 4 && !impl.i(viewModel) ? 0 : 1;
            Object discardDismissedCached = impl.M();
            if (discardDismissedChanged != 0 || discardDismissedCached == empty) {
                // Writes straight into the cached variable instead of using a temporary. The
                // result is the same as in the other twelve blocks.
                discardDismissedCached = new EditorCallback(0, viewModel, PolygonHoleEditor.class,
                        "onDiscardDismissed", "onDiscardDismissed()V", 0, (byte) 11);
                impl.h0(discardDismissedCached);
            }
            // dirty << 3 & 0x380 moves the modifier slot from bits 4-6 to vertexEditor's slot 2.
            // The state and holes slots stay zero, and changed1 is 0, so vertexEditor checks those
            // arguments and all six vertex and discard callbacks itself.
            vertexEditor(state, holes, modifier, onCancel, onDone, onPreviousHole, onNextHole, onDeleteHole, onUndo,
                    onRedo, onPreviousVertex, onNextVertex, onAddVertex, onRemoveVertex, onDiscardConfirmed,
                    (xa3) (te4) discardDismissedCached, impl, dirty << 3 & 0x380, 0);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new HoleScreenUpdate(viewModel, modifier, changed, (byte) 26);
        }
    }

    /**
     * Draws a full-width row. It shows either one placeholder text or two header-and-text pairs
     * for label and value. Slots: label 0, value 1, isPlaceholder 2. All three checks always run.
     */
    public static final void labeledText(String label, String value, boolean isPlaceholder, g51 composer,
            int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(427610757);
        int dirty = (impl.g(label) ? 4 : 2) | changed | (impl.g(value) ? 32 : 16) | (impl.h(isPlaceholder) ? 256 : 128);
        // 0x93 keeps bits 0, 1, 4 and 7; 146 is 0x92.
        if (impl.P(dirty & 1, (dirty & 0x93) != 146)) {
            eu5 modifierCompanion = eu5.a;
            hu5 fillWidth = a88.d(modifierCompanion, 1.0F);
            dc2 colorsLocal = px8.e;
            hu5 rowModifier = xwb.l(ng3.b(fillWidth, ((ro2) impl.k(colorsLocal)).e, g8g.a), 15.0F, 10.0F, 0.0F,
                    10.0F, 4);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, rowModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, localMap);
            Integer hashKey = keyHash;
            qw5.f(impl, y41.g, hashKey);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            wn7 rowScope = wn7.a;
            // The placeholder branch ignores label and value and shows only the string from n0h.i.
            if (isPlaceholder) {
                impl.Y(-187244420);
                String placeholder = n0h.i(2132018105, impl);
                hu5 textModifier = xwb.l(rowScope.a(modifierCompanion, 1.0F, true), 0.0F, 0.0F, 15.0F, 0.0F, 11);
                cx8 style = ((da9) impl.k(fa9.a)).k;
                cw8.b(placeholder, textModifier, ((ro2) impl.k(colorsLocal)).f, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, style, impl, 0, 0, 131064);
                impl.q(false);
            } else {
                impl.Y(-186907574);
                sectionHeader(n0h.i(2132017698, impl), impl, 0);
                // The label slot already sits in bits 1-3, labelText's text slot. The modifier
                // slot is left zero, so labelText checks the weighted modifier itself.
                labelText(dirty & 0xe, impl, rowScope.a(modifierCompanion, 1.0F, true), label);
                sectionHeader(n0h.i(2132017812, impl), impl, 0);
                // dirty >> 3 & 0xe moves the value slot from bits 4-6 into labelText's text slot.
                labelText(dirty >> 3 & 0xe, impl, rowScope.a(modifierCompanion, 1.0F, true), value);
                impl.q(false);
            }
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            // The arguments go in the order label, changed, value, isPlaceholder, which differs
            // from this method's parameter order.
            scope.d = new LambdaWrapper(label, changed, value, isPlaceholder);
        }
    }

    /**
     * Draws a full-width column: an inset spacer, then a row with the cancel button, a xxg.b
     * spacer and clickable done text. Slots: onCancel 0 and onDone 1.
     */
    public static final void toolbar(xa3 onCancel, xa3 onDone, g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(-195630196);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.i(onCancel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.i(onDone) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the lower bits of both slots; 18 is 0x12.
        if (impl.P(dirty & 1, (dirty & 0x13) != 18)) {
            eu5 modifierCompanion = eu5.a;
            hu5 fillWidth = a88.d(modifierCompanion, 1.0F);
            dc2 colorsLocal = px8.e;
            hu5 columnModifier = ng3.b(fillWidth, ((ro2) impl.k(colorsLocal)).e, g8g.a);
            w01 columnPolicy = v01.a(kx.c, my3.w, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, columnModifier);
            z41.l.getClass();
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
            qw5.f(impl, setLocals, localMap);
            Integer hashKey = keyHash;
            rm setHash = y41.g;
            qw5.f(impl, setHash, hashKey);
            pg applyHash = y41.h;
            qw5.d(impl, applyHash);
            rm setModifier = y41.d;
            qw5.f(impl, setModifier, materialized);
            hu5 insetsWidth = a88.d(modifierCompanion, 1.0F);
            WeakHashMap insetViews = lq9.w;
            // Spacer that reserves the window inset above the bar
            xxg.b(impl, kgg.e(insetsWidth, dec.b(impl).f));
            hu5 barModifier = a88.e(a88.d(modifierCompanion, 1.0F), 56.0F);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            fl6 rowLocals = impl.m();
            // This row is the second open node. It and the column are closed by the two q(true)
            // calls at the end of the body.
            hu5 rowMaterialized = ntd.g(impl, barModifier);
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, setPolicy, rowPolicy);
            qw5.f(impl, setLocals, rowLocals);
            pn0.o(rowHash, impl, setHash, impl, applyHash);
            qw5.f(impl, setModifier, rowMaterialized);
            // onCancel keeps its slot at bits 1-3, and the 0x180000 bits are fixed. The icon
            // content comes from EditorComposableSingletons.cancelIcon.
            mae.a(onCancel, null, false, null, null, null, EditorComposableSingletons.cancelIcon, impl,
                    dirty & 0xe | 0x180000, 62);
            xxg.b(impl, new vn4(1.0F, true));
            String doneText = n0h.i(2132017735, impl);
            // The done text is made clickable by the same l54.g helper that iconButton uses, here
            // with 15 and a false last argument instead of 14 and enabled.
            hu5 doneModifier = a88.t(xwb.j(l54.g(15, onDone, a88.c(modifierCompanion, 1.0F), null, false), 15.0F,
                    0.0F, 2), 2);
            cx8 style = ((da9) impl.k(fa9.a)).k;
            cw8.b(doneText, doneModifier, ((ro2) impl.k(colorsLocal)).f, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, style, impl, 0, 0, 131064);
            impl.q(true);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            // Keeps onCancel, onDone and the caller's original changed mask.
            scope.d = new ZipInvokeAdapter(onCancel, onDone, changed, (byte) 1);
        }
    }

    /**
     * Draws a row of five icon buttons: previous point, then add or remove depending on isAdding,
     * then undo, redo and next point. Slots in changed: canUndo 0, canRedo 1, canNavigate 2,
     * isAdding 3, canRemove 4, onUndo 5, onRedo 6, onPreviousPoint 7, onNextPoint 8, onAddPoint 9.
     * changed1 slot 0 holds onRemovePoint.
     */
    public static final void pointControls(boolean canUndo, boolean canRedo, boolean canNavigate, boolean isAdding,
            boolean canRemove, xa3 onUndo, xa3 onRedo, xa3 onPreviousPoint, xa3 onNextPoint, xa3 onAddPoint,
            xa3 onRemovePoint, g51 composer, int changed, int changed1) {
        gd3 impl = (gd3) composer;
        impl.Z(1820170977);
        // changedSlot0 is the higher code of slot 0, used for onRemovePoint in dirty1.
        int changedSlot0 = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.h(canUndo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(canRedo) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(canNavigate) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(isAdding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(canRemove) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.i(onUndo) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.i(onRedo) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.i(onPreviousPoint) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= impl.i(onNextPoint) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= impl.i(onAddPoint) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!impl.i(onRemovePoint) ? 2 : changedSlot0);
        } else {
            dirty1 = changed1;
        }
        // 0x12492493 against 0x12492492 covers bit 0 and the ten slots of dirty. (dirty1 & 3) != 2
        // checks bit 0 and the lower bit of onRemovePoint's slot.
        if (impl.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            hu5 rowModifier = hgg.e(ng3.b(a88.d(eu5.a, 1.0F), ((ro2) impl.k(px8.e)).e, g8g.a), hgg.b);
            ub0 centerVertically = my3.t;
            un7 rowPolicy = tn7.a(kx.a, centerVertically, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            fl6 localMap = impl.m();
            hu5 materialized = ntd.g(impl, rowModifier);
            z41.l.getClass();
            a61 factory = y41.b;
            impl.b0();
            if (impl.S) {
                impl.l(factory);
            } else {
                impl.k0();
            }
            qw5.f(impl, y41.f, rowPolicy);
            qw5.f(impl, y41.e, localMap);
            Integer hashKey = keyHash;
            qw5.f(impl, y41.g, hashKey);
            qw5.d(impl, y41.h);
            qw5.f(impl, y41.d, materialized);
            // Copies canNavigate's bits 7-9 into iconButton's enabled slot, with 0xc36 marking the
            // constant slots as given. Shifting by 9 moves onPreviousPoint from bits 22-24 to
            // 13-15.
            int navigationFlags = dirty & 0x380 | 0xc36;
            iconButton(2131231236, navigationFlags | dirty >> 9 & 0xe000, impl, onPreviousPoint, "Previous point",
                    canNavigate);
            if (isAdding) {
                impl.Y(-990004703);
                // The add button is always enabled. 0xdb6 marks its literal true, and >> 15 moves
                // onAddPoint from bits 28-30 to 13-15.
                iconButton(2131231263, 0xdb6 | dirty >> 15 & 0xe000, impl, onAddPoint, "Add point", true);
                impl.q(false);
            } else {
                impl.Y(-989779953);
                // << 12 moves onRemovePoint from dirty1 bits 1-3 to 13-15. >> 6 moves canRemove
                // from bits 13-15 to the enabled bits 7-9.
                iconButton(2131231251, dirty1 << 12 & 0xe000 | (0xc36 | dirty >> 6 & 0x380), impl, onRemovePoint,
                        "Remove point", canRemove);
                impl.q(false);
            }
            // << 6 moves canUndo to bits 7-9. >> 3 moves onUndo from bits 16-18 to 13-15.
            iconButton(2131231285, 0xc36 | dirty << 6 & 0x380 | dirty >> 3 & 0xe000, impl, onUndo, "Undo", canUndo);
            // << 3 moves canRedo to bits 7-9. >> 6 moves onRedo from bits 19-21 to 13-15.
            iconButton(2131231265, 0xc36 | dirty << 3 & 0x380 | dirty >> 6 & 0xe000, impl, onRedo, "Redo", canRedo);
            // >> 12 moves onNextPoint from bits 25-27 to 13-15. Both navigation buttons share
            // canNavigate.
            iconButton(2131231266, navigationFlags | dirty >> 12 & 0xe000, impl, onNextPoint, "Next point",
                    canNavigate);
            impl.q(true);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new PointControlsUpdate(canUndo, canRedo, canNavigate, isAdding, canRemove, onUndo, onRedo,
                    onPreviousPoint, onNextPoint, onAddPoint, onRemovePoint, changed, changed1);
        }
    }

    /**
     * Draws a text in color f at 0.6 alpha with style k. The text slot is relayed, and 0x30 marks
     * cw8.b's second slot, the fixed padding value, as given.
     */
    public static final void sectionHeader(String text, g51 composer, int changed) {
        gd3 impl = (gd3) composer;
        impl.Z(-1814391207);
        int dirty = changed | (impl.g(text) ? 4 : 2);
        if (impl.P(dirty & 1, (dirty & 3) != 2)) {
            hu5 padding = xwb.l(eu5.a, 0.0F, 0.0F, 5.0F, 0.0F, 11);
            cx8 style = ((da9) impl.k(fa9.a)).k;
            cw8.b(text, padding, f01.b(((ro2) impl.k(px8.e)).f, 0.6F), 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, style, impl, dirty & 0xe | 0x30, 0, 131064);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new SectionHeaderUpdate((byte) 7, changed, text);
        }
    }

    /**
     * The parameter order starts with changed, but the slots follow text (0) and then modifier
     * (1). Text is drawn in full color f with style j, where sectionHeader uses k at 0.6 alpha.
     */
    public static final void labelText(int changed, g51 composer, hu5 modifier, String text) {
        gd3 impl = (gd3) composer;
        impl.Z(-1161427105);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier check runs only if the caller left slot 1 empty. dirty1 is the complete
        // mask from here on.
        int dirty1 = (changed & 0x30) == 0 ? dirty | (impl.g(modifier) ? 32 : 16) : dirty;
        if (impl.P(dirty1 & 1, (dirty1 & 0x13) != 18)) {
            hu5 padded = xwb.l(modifier, 0.0F, 0.0F, 15.0F, 0.0F, 11);
            cx8 style = ((da9) impl.k(fa9.a)).j;
            cw8.b(text, padded, ((ro2) impl.k(px8.e)).f, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                    impl, dirty1 & 0xe, 0, 131064);
        } else {
            impl.S();
        }
        ma7 scope = impl.s();
        if (scope != null) {
            scope.d = new LabelTextUpdate(text, modifier, changed, (byte) 2);
        }
    }

    // Lower-case hex SHA-256 of the input with a ".jpeg" suffix
    public static String sha256FileName(String input) throws NoSuchAlgorithmException {
        // A null input throws NullPointerException here.
        input.getClass();
        MessageDigest algorithm = MessageDigest.getInstance("SHA-256");
        // The input is encoded with the charset in et0.a, so the same text under another encoding
        // would hash to different bytes.
        byte[] bytes = input.getBytes(et0.a);
        bytes.getClass();
        byte[] digest = algorithm.digest(bytes);
        digest.getClass();
        // A SHA-256 digest is 32 bytes, which gives 64 hex characters, so the builder is sized
        // exactly. The result is 69 characters with the suffix.
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // & 255 removes sign extension. For example, byte -1 becomes 255 and so "ff", rather
            // than a negative value.
            String hexString = Integer.toHexString(b & 255);
            // Bytes below 16 give one digit. For example, 0x0a gives "a" and is padded to "0a",
            // which keeps every byte at two characters.
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString() + ".jpeg";
    }

    public static final boolean isNearZero(float value) {
        // NaN counts as near zero. The bound is strict: -0.3 and 0.49 return true, while 0.5 and
        // either infinity return false.
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }

    /**
     * Scans every point once, keeping the minimum and maximum of x and y. For example, (1,5) and
     * (4,2) give Rect(1, 2, 4, 5). A null list throws NullPointerException.
     */
    public static Rect boundingRect(List<Point> points) {
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (Point p : points) {
            if (p.x < minX) minX = p.x;
            if (p.x > maxX) maxX = p.x;
            if (p.y < minY) minY = p.y;
            if (p.y > maxY) maxY = p.y;
        }
        // Right and bottom are the largest coordinates themselves, so a single point gives a
        // zero-size rectangle. An empty list returns left and top of Integer.MAX_VALUE and right
        // and bottom of Integer.MIN_VALUE, so left is greater than right.
        return new Rect(minX, minY, maxX, maxY);
    }

    // Corners of a rectangle rotated by angle degrees around its first corner
    public static List rectCorners(PointSource rect) {
        // Corner 1 is length units from corner 0 along the angle. Corner 2 is width units from
        // corner 1 along the perpendicular direction (-sin, cos). For example, x=10, y=20,
        // length=30, width=5 at 0 degrees gives (10,20), (40,20), (40,25), (10,25).
        double radians = Math.toRadians(rect.angle);
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        Point[] corners = new Point[4];
        corners[0] = new Point(rect.x, rect.y);
        // Each cast to int truncates toward zero, so 12.9 becomes 12 and -12.9 becomes -12. Corner
        // 2 builds on the already truncated corner 1.
        corners[1] = new Point((int) (((double) rect.x) + (((double) rect.length) * cos)), (int) (((double) rect.y) + (((double) rect.length) * sin)));
        corners[2] = new Point((int) (((double) corners[1].x) - (((double) rect.width) * sin)), (int) (((double) corners[1].y) + (((double) rect.width) * cos)));
        // Completes the parallelogram as corner 0 plus corner 2 minus corner 1, using integer
        // values. In the example above, 10 + 40 - 40 = 10 and 20 + 25 - 20 = 25.
        corners[3] = new Point((corners[0].x + corners[2].x) - corners[1].x, (corners[0].y + corners[2].y) - corners[1].y);
        // Arrays.asList returns a fixed-size list backed by the array, so callers can replace
        // corners but cannot add or remove them.
        return Arrays.asList(corners);
    }
}
