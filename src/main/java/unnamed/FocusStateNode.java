/*
 * Node that owns a focus node wired to onFocusStateChange. On v0 it looks up an ir4 handle through
 * fde.e.
 */
package unnamed;

/*
 * A node that listens to focus state changes.
 */
public final class FocusStateNode extends fx1 implements j86, x51 {
    public final y53 focusNode;
    public ir4 disposableHandle;

    public FocusStateNode() {
        v53 callback = new v53(2, this, FocusStateNode.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, ((byte)0));
        y53 node = new y53(0, callback, 9);
        this.f1(node);
        this.focusNode = node;
    }

    @Override
    public final void v0() {
        mc7 ref = new mc7();
        fde.e(this, new mg(ref, this, ((byte)5)));
        ir4 parent = (ir4)ref.a;
        // Only when this check passes does it call b on the handle held before and a on the new
        // one, then store the new one; otherwise the old handle stays.
        if(this.focusNode.k1().a()) {
            ir4 previous = this.disposableHandle;
            if(previous != null) {
                previous.b();
            }
            if(parent != null) {
                parent.a();
            }
            this.disposableHandle = parent;
        }
    }
}
