/*
 * Modifier node that reacts to pointer and drag events by setting or clearing an anchor held in a
 * composition local. On the main pass, the first qualifying pointer change either starts handling,
 * which sets a pending flag and may push this node's anchor, or finishes it; stop and cancel
 * callbacks also finish. Finishing hands the anchor role to a matching node found by traversal, or
 * clears the anchor when none is found.
 */
package unnamed;

import java.util.List;

public abstract class ScrollableNode
extends ModifierNode
implements PointerInputNode,
DragEventListener,
ExtraHandler {
    /**
     * True between a start and the next finish; finishDrag returns at once while it is false, so
     * only the first finish after a start acts.
     */
    public boolean dismissPending;
    public p72 scope;
    public Anchor anchor;

    public ScrollableNode(Anchor parentAnchorProvider, p72 scope) {
        this.scope = scope;
        this.anchor = parentAnchorProvider;
    }

    @Override
    public final void onPointerEvent(jp6 event, kp6 pass, long bounds) {
        // Only the main pass is handled; other passes return at once.
        if (pass != kp6.Main) {
            return;
        }
        List changes = event.a;
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            // Only the first qualifying change is examined: a value of 4 on the event starts
            // handling, 5 finishes it, and any other value returns without acting.
            if (this.isDragEventType(((PointerChange)changes.get(i)).type)) {
                int n2 = event.f;
                if (n2 == 4) {
                    this.dismissPending = true;
                    this.handleDragStart();
                    return;
                }
                if (n2 == 5) {
                    this.finishDrag();
                    return;
                }
                return;
            }
        }
    }

    public boolean isDragEventType(int type) {
        // Types 3 and 4 are excluded and every other type qualifies; subclasses may override this.
        return type != 3 && type != 4;
    }

    @Override
    public final void onDragStopped() {
        this.finishDrag();
    }

    @Override
    public final void onDragCancelled() {
        this.finishDrag();
    }

    public final void finishDrag() {
        if (!this.dismissPending) {
            return;
        }
        this.dismissPending = false;
        // The flag is already cleared when a detached node returns here, so a later finish will
        // not act either.
        if (!this.isAttached) {
            return;
        }
        mc7 objectRef = new mc7();
        NodeTraversal.forEachMatching(this, new ParentFinder(objectRef, (byte)1));
        ScrollableNode parentFinder = (ScrollableNode)objectRef.a;
        if (parentFinder != null) {
            parentFinder.propagateToParent();
            return;
        }
        this.setParentAnchor(null);
    }

    public final void handleDragStart() {
        FinishState state = new FinishState();
        state.value = true;
        NodeTraversal.forEachNode(this, new FinishAction(state, (byte)22));
        // The state starts true and the traversal action may set it false; this node pushes an
        // anchor only if it stays true.
        if (state.value) {
            this.propagateToParent();
        }
    }

    public final void propagateToParent() {
        mc7 t = new mc7();
        NodeTraversal.forEachMatching(this, new DispatchFunction3(t));
        ScrollableNode t2 = (ScrollableNode)t.a;
        Anchor it;
        // Falls back to this node's own anchor when no matching node is found or the found node
        // has no anchor.
        if (t2 == null || (it = t2.anchor) == null) {
            it = this.anchor;
        }
        this.setParentAnchor(it);
    }

    public void setParentAnchor(ParentAnchor parentAnchor) {
        ParentAnchorHolder holder = (ParentAnchorHolder)CompositionLocals.read(this, CompositionLocalKeys.parentAnchorLocal);
        // With no holder provided through the composition local, the anchor change is dropped.
        if (holder != null) {
            ((ParentAnchorNode)holder).anchor = parentAnchor;
        }
    }

    @Override
    public final long measureInsets() {
        if (this.scope != null) {
            ey1 it = ksf.i(this).K;
            int flags = ExpansionDefaults.FLAGS;
            // With a scope present, 10 and 40 are converted through an object read from this node
            // and packed as four values; without a scope a fixed default is returned.
            return InsetsUtils.pack(it.B0(10.0f), it.B0(40.0f), it.B0(10.0f), it.B0(40.0f));
        }
        return ExpansionDefaults.NONE;
    }
}
