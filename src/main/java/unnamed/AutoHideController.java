/*
 * Wires a controller around the given rz5 scope: a tp1 wraps a dispatcher bound to this object's
 * scheduleHide()V, an n90 and an ErrorCallback2 are bound to this, and g6e.a combines eu5.a with
 * that callback.
 */
package unnamed;

public final class AutoHideController {
    public final hu5 visibleState;
    public final tp1 hideScheduler;
    public final n90 hideAction;
    public final zh0 events;
    public final rz5 scope;

    public AutoHideController(rz5 scope) {
        this.scope = scope;
        this.hideScheduler = new tp1(new ActionDispatcher4(0, this, AutoHideController.class, "scheduleHide", "scheduleHide()V", 0, (byte) 8));
        this.hideAction = new n90(this, (byte) 1);
        ErrorCallback2 $this$combine$iv = new ErrorCallback2(this, (byte) 17);
        this.visibleState = g6e.a(eu5.a, $this$combine$iv);
        this.events = uka.b(Integer.MAX_VALUE, 6, null);
    }
}
