/*
 * Adapts an owning item's action to a function call: invoke runs owner.action once and returns the
 * shared Unit2 instance.
 */
package unnamed;

public final class ByteSwitchInvoker implements ActionFunction {
    public final byte kind;
    public final ActionItem owner;

    public ByteSwitchInvoker(ActionItem owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit2 unit = Unit2.INSTANCE;

        // Both branches make the same call, so kind does not change what runs.
        switch (kind) {
            case 0:
                owner.action.invoke(); break;
            default:
                owner.action.invoke(); break;
        }

        return unit;
    }
}
